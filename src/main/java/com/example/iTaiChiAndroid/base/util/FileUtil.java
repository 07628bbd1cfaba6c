/*
 * Small helpers for files given by path: existence, deletion and a readable size.
 */
package com.example.iTaiChiAndroid.base.util;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtil {

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        // Returns false instead of throwing when the file is missing or can't be removed.
        return new File(path).delete();
    }

    /**
     * A byte count as B, KB, MB or GB with two decimals, e.g. 1572864 gives "1.50MB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Sizes under 1024 are whole bytes with no decimals, e.g. 512 gives "512B".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        // Everything from 1 GiB up stays in GB, e.g. 3221225472 gives "3.00GB".
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
