package appframe.utils.ImageLoader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 图片磁盘缓存：每个地址一个文件（文件名为地址的 MD5），总大小超过上限时先删最久未用的文件
 */
public class DiskLruCache {

    private static final String CACHE_FILE_SUFFIX = ".cache";

    private final File mCacheDir;
    private final long mMaxSize;

    private DiskLruCache(File cacheDir, long maxSize) {
        mCacheDir = cacheDir;
        mMaxSize = maxSize;
    }

    /**
     * 目录不存在时创建；目录不可写时返回 null
     */
    public static DiskLruCache openCache(File cacheDir, int maxByteSize) {
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return null;
        }
        if (cacheDir.isDirectory() && cacheDir.canWrite()) {
            return new DiskLruCache(cacheDir, maxByteSize);
        }
        return null;
    }

    //命中时刷新文件的使用时间
    public synchronized Bitmap get(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            file.delete();
            return null;
        }
        file.setLastModified(System.currentTimeMillis());
        return bitmap;
    }

    public synchronized void put(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            return;
        }
        File file = fileFor(key);
        OutputStream out = null;
        boolean written = false;
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!written) {
            file.delete();
            return;
        }
        trimToSize();
    }

    private void trimToSize() {
        File[] files = mCacheDir.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        if (size <= mMaxSize) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                long d = a.lastModified() - b.lastModified();
                return d < 0 ? -1 : (d > 0 ? 1 : 0);
            }
        });
        for (File f : files) {
            if (size <= mMaxSize) {
                break;
            }
            if (f.getName().endsWith(CACHE_FILE_SUFFIX)) {
                long length = f.length();
                if (f.delete()) {
                    size -= length;
                }
            }
        }
    }

    private File fileFor(String key) {
        return new File(mCacheDir, md5(key) + CACHE_FILE_SUFFIX);
    }

    private static String md5(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            return String.valueOf(key.hashCode());
        }
    }
}
