/*
 * Loads bitmaps for ImageViews through three tiers: the shared in-memory LruMemoryCache, a disk
 * cache, and an HTTP download. loadImage checks memory on the caller's thread. A miss is handed to
 * a two-thread pool, where BitmapLoader tries disk, then the network, and stores the result back
 * into both caches. Results and failure codes reach the listener on the UI thread through
 * InformUiThreadUpdate, which is posted via the ImageView's context, so that context must be an
 * Activity.
 */
package appframe.utils.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
	
	private static final String TAG="MyImageLoader";
	private static ImageLoader instance=null;
	
	/**
	 * 50 * 1024 * 1024 = 52,428,800 bytes, the size limit handed to DiskLruCache.openCache.
	 */
	private static final int DISK_CACHE_SIZE=50*1024*1024;
	
	private Context mContext;
	/**
	 * Stays null when no cache directory path exists, which is why every disk access checks it
	 * first.
	 */
	public static DiskLruCache sDiskLruCache;
	private LruMemoryCache mMemoryCache=LruMemoryCache.getInstance();
	private OnImageDownloadedListener mListener;
	private ExecutorService mExecutorService;
	
	private ImageLoader(Context context){
		mContext=context;
		String diskCacheDirPath=FileUtil.getImageCacheDirPath();
		if(diskCacheDirPath!=null){
			sDiskLruCache=DiskLruCache.openCache(new File(diskCacheDirPath), DISK_CACHE_SIZE);
		}
		// Two worker threads, so at most two loads run at once and later tasks wait in the queue.
		mExecutorService=Executors.newFixedThreadPool(2);
	}
	
	/**
	 * Only the context from the first call is kept; contexts passed in later calls are ignored.
	 */
	public static synchronized ImageLoader getInstance(Context context){
		if(instance==null)
			instance=new ImageLoader(context);
		
		return instance;
	}
	
	/**
	 * With cacheOnly true, a memory miss returns without starting a load or calling back.
	 */
	public void loadImage(String url,ImageView imageView,boolean cacheOnly){
		Bitmap bitmap=mMemoryCache.getBitmapFromMemCache(url);
		if((bitmap!=null) & (mListener!=null))
			mListener.onImageloaded(bitmap, imageView);
		else if(!cacheOnly)
			mExecutorService.submit(new BitmapLoader(url, imageView));
	}
	
	/**
	 * Runs on a pool thread; a disk hit returns at once without touching the network.
	 */
	private Bitmap loadBitmap(String url,ImageView imageView){
		Bitmap bitmap=null;
		
		if(FileUtil.hasSDCard()&&(sDiskLruCache!=null))
			bitmap=sDiskLruCache.get(url);		
		if(bitmap!=null)
			return bitmap;
		
		bitmap=downloadBitmp(url, imageView);
		// The bitmap is written to disk only when an SD card is present with free space, the
		// decode succeeded, and the cache is open.
		if(FileUtil.hasSDCard()&&FileUtil.isSDHasFree()&(bitmap!=null)&(sDiskLruCache!=null))
			sDiskLruCache.put(url, bitmap);
		
		return bitmap;
	}
	
    
    private Bitmap downloadBitmp(String urlString,ImageView imageView){
		
		// The view's context is assumed to be an Activity so that callbacks can be posted to its
		// UI thread.
		Activity activity=(Activity)imageView.getContext();
		
		if(!HttpUtil.hasInternet(mContext)){
			activity.runOnUiThread(new InformUiThreadUpdate(OnImageDownloadedListener.NO_NET));
			return null;
		}
		
		urlString=HttpUtil.encodeUTF8(urlString);
		URL url = null;
		try {
			url = new URL(urlString);
		} catch (MalformedURLException e1) {
			if(mListener!=null){
				activity.runOnUiThread(new InformUiThreadUpdate(OnImageDownloadedListener.URL_FORMAT_ERROR));
			}
			return null;
		}
		
		HttpURLConnection urlConnection=null;
		try{
			urlConnection =(HttpURLConnection) url.openConnection();
		}catch(IOException e){
			if(mListener!=null){
				activity.runOnUiThread(new InformUiThreadUpdate(OnImageDownloadedListener.CONN_TIME_OUT));
			}
			return null;
		}
		
		// 30 * 1000 = 30,000 ms, used for both the connect timeout and the read timeout.
		urlConnection.setConnectTimeout(30*1000);
		urlConnection.setReadTimeout(30*1000);
		urlConnection.setInstanceFollowRedirects(true);
		
		InputStream input=null;
		try {
			input=urlConnection.getInputStream();
		} catch (IOException e) {
			urlConnection.disconnect();
			if(mListener!=null)
				activity.runOnUiThread(new InformUiThreadUpdate(OnImageDownloadedListener.READ_TIME_OUT));
			return null;
		}
		
		// decodeStream yields null for undecodable data; that null is returned with no failure
		// code, and BitmapLoader then drops it.
		Bitmap bitmap=BitmapFactory.decodeStream(input);
		
		try {
			input.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return bitmap;
	}
	
	public void setOnImageDownloadListener(OnImageDownloadedListener listener){
		this.mListener=listener;
	}
	
	/**
	 * Failure codes 0 to 3 identify which step failed and are passed to onDowndloadFailure.
	 */
	public static interface OnImageDownloadedListener {
		
		public static final int NO_NET=0x00;
		public static final int URL_FORMAT_ERROR=NO_NET+0x01;
		public static final int CONN_TIME_OUT=NO_NET+0x02;
		public static final int READ_TIME_OUT=NO_NET+0x03;
		
		public void onImageloaded(Bitmap bitmap,ImageView imageView);
		
		public void onDowndloadFailure(int errorCode);
	}
	
	class BitmapLoader implements Runnable{
		
		private ImageView mImageView;
		private String mUrl;
		
		public BitmapLoader(String url,ImageView imageView){
			mImageView=imageView;
			mUrl=url;
		}

		@Override
		public void run() {
			// A null result ends the task quietly, because any failure code was already posted
			// inside downloadBitmp.
			Bitmap bitmap=loadBitmap(mUrl, mImageView);
			if(bitmap==null)
				return;
			mMemoryCache.addBitmapToMemoryCache(mUrl, bitmap);
			((Activity)mImageView.getContext()).runOnUiThread(new InformUiThreadUpdate(bitmap,mImageView));
		}
	}
	
	class InformUiThreadUpdate implements Runnable{
		
		private Bitmap mBitmap;
		/**
		 * -1 marks a success update; any other value is a failure code.
		 */
		private int mOperation=-1;
		private ImageView mImageView;
		
		public InformUiThreadUpdate(Bitmap bitmap,ImageView imageView){
			mImageView=imageView;
			mBitmap=bitmap;
		}
		
		public InformUiThreadUpdate(int operation){
			mOperation=operation;
		}

		@Override
		public void run() {
			// The listener is read when this runs on the UI thread, so a listener set after
			// submission still receives the result.
			if(mListener!=null)
				if(mOperation==-1)
					mListener.onImageloaded(mBitmap, mImageView);
				else
					mListener.onDowndloadFailure(mOperation);	
		}
	}
}
