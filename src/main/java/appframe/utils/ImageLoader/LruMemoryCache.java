/*
 * Holds decoded bitmaps in memory for a singleton shared by every loader, using two levels: a
 * byte-bounded LruCache and an access-ordered map of soft references that catches entries pushed
 * out of it. Lookups try the strong cache first, then the soft map, each under its own lock.
 */
package appframe.utils.ImageLoader;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

public class LruMemoryCache {
	
	private static final String TAG="LruMemoryCache";
	private static final int SOFT_CACHE_CAPACITY=16;
	/**
	 * Access order is true, so reads refresh an entry's position; 16 is only the initial capacity,
	 * not a limit.
	 */
	private static LinkedHashMap<String,SoftReference<Bitmap>> softMemoryCache=new LinkedHashMap<String,SoftReference<Bitmap>>(SOFT_CACHE_CAPACITY,0.75f,true);
	private static LruMemoryCache instance=null;
	
	private int mCacheSize=8*1024*1024;
	private LruCache<String,Bitmap> mMemoryCache=new LruCache<String,Bitmap>(mCacheSize){
		@Override
		protected int sizeOf(String key,Bitmap value){
			// Cost is counted in bytes, so a bitmap 100 rows tall with 400 row bytes counts as
			// 40,000 of the budget.
			return value.getRowBytes()*value.getHeight();
		}
		
		@Override
		protected void entryRemoved(boolean evicted,String key,Bitmap oldValue,Bitmap newValue){
			// Runs on both eviction and replacement, keeping the displaced bitmap reachable until
			// the garbage collector clears it.
			softMemoryCache.put(key, new SoftReference<Bitmap>(oldValue));
		}
	};
	
	public static synchronized LruMemoryCache getInstance(){
		if(instance==null)
			instance=new LruMemoryCache();
		
		return instance;
	}
	
	public void addBitmapToMemoryCache(String url,Bitmap bitmap){
		// Because the lookup also checks the soft map, a URL found there is not put back into the
		// strong cache.
		if((getBitmapFromMemCache(url)==null)&&(bitmap!=null)){
			synchronized (mMemoryCache){
				mMemoryCache.put(url,bitmap);
			}
		}
	}
	
	public Bitmap getBitmapFromMemCache(String url){
		synchronized (mMemoryCache){
			Bitmap bitmap=mMemoryCache.get(url);
			if(bitmap!=null)
				return bitmap;
			else
				synchronized(softMemoryCache){
					SoftReference<Bitmap> softBitmap=softMemoryCache.get(url);
					if(softBitmap!=null){
						bitmap=softBitmap.get();
						if(bitmap!=null)
							return bitmap;
					}else{
						softMemoryCache.remove(url);
					}	
					
				}
		}
		return null;
	}
	
}
