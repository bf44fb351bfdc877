/*
 * Holds app-wide constants; the image cache path is built once, from the external storage root,
 * when the class is first initialized.
 */
package com.valdavan.kdz.constant;

import android.os.Environment;

public class AppConstant {

    /** 随请求上报的客户端版本，与清单的 versionName 一致 */
    public static final String VERSION = "1.0";

    /** 图片缓存目录，以 / 结尾，文件名直接拼在后面 */
    public static final String IMAGECACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/koudaizhuang/imagecache/";
}
