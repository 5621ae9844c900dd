/*
 * Locates the image cache folder on external storage and checks that the storage is usable.
 * getImageCacheDirPath returns an "images" path inside the application's external cache directory,
 * or null when storage is unmounted, the application instance is missing or the system gives no
 * cache directory. It only builds the path and does not create the folder. isSDHasFree adds a
 * free-space test so callers can skip writing.
 */
package appframe.utils.ImageLoader;

import android.os.Environment;
import android.os.StatFs;

import com.torrivio.fzuser.app.MyApplication;

import java.io.File;

/**
 * 外部存储（SD 卡）相关
 */
public class FileUtil {

    private static final String IMAGE_CACHE_DIR = "images";
    //剩余空间不足 10M 时不再写缓存
    private static final long MIN_FREE_BYTES = 10L * 1024 * 1024;

    /**
     * 应用在外部存储上的图片缓存目录；没有 SD 卡时为 null
     */
    public static String getImageCacheDirPath() {
        if (!hasSDCard() || MyApplication.getInstance() == null) {
            return null;
        }
        File cacheDir = MyApplication.getInstance().getExternalCacheDir();
        if (cacheDir == null) {
            return null;
        }
        return new File(cacheDir, IMAGE_CACHE_DIR).getAbsolutePath();
    }

    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSDHasFree() {
        if (!hasSDCard()) {
            return false;
        }
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // The block count is widened to long before multiplying, so large cards don't overflow
            // int (4,000,000 blocks of 4096 bytes is about 16.4 GB). Free space must be strictly
            // more than 10,485,760 bytes.
            return (long) statFs.getAvailableBlocks() * statFs.getBlockSize() > MIN_FREE_BYTES;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
