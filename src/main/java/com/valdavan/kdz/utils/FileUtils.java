/*
 * Makes sure a valdavan directory exists at the root of external storage, creating any missing
 * parents.
 */
package com.valdavan.kdz.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * 建好存放拍照、压缩图片的目录
     */
    public static void init() {
        File dir = new File(Environment.getExternalStorageDirectory(), "valdavan");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
