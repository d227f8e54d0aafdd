/*
 * Measures and empties the app's internal cache directory, and also the external cache directory
 * when external storage is mounted. Sizes are summed recursively in bytes and shown with two
 * decimals in K, MB or GB. Clearing deletes the contents but keeps the cache directories
 * themselves.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存工具：统计并清理内部缓存目录与外部缓存目录
 */
public class CacheUtil {

    /**
     * 获取缓存总大小（内部缓存 + 外部缓存）
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // External cache is counted only while storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static String getCacheSize(Context context) throws Exception {
        return getTotalCacheSize(context);
    }

    /**
     * 清除全部缓存
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        // A null directory gives null here, and so does listFiles when the path is not a directory
        // or cannot be read; either way nothing is deleted.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied first because File.delete only removes empty directories.
            if (child.isDirectory()) deleteContents(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        // A plain file counts its length in bytes; a missing path counts 0.
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }

    /**
     * 格式化单位
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything below 1024 bytes, including an empty cache, shows as 0K.
        if (kiloByte < 1) return "0K";
        double megaByte = kiloByte / 1024;
        // Example: 1,572,864 bytes gives 1536 KB and then 1.5 MB, which is below 1024 MB, so the
        // result is 1.50MB.
        if (megaByte < 1) return scale(kiloByte) + "KB";
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) return scale(megaByte) + "MB";
        return scale(gigaByte) + "GB";
    }

    private static String scale(double value) {
        // Going through Double.toString rounds the decimal digits as printed, so 1.005 becomes
        // 1.01 and not 1.00.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
