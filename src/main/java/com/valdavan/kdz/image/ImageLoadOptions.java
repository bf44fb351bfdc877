/*
 * Shared Universal Image Loader DisplayImageOptions presets, each built once as a static constant.
 * They combine placeholder and failure drawables, memory and disk caching, a bitmap config and a
 * scale type. Callers pick a preset by purpose: cached scaled images, uncached originals, upload
 * results or circular avatars.
 */
package com.valdavan.kdz.image;

import android.graphics.Bitmap;

import com.valdavan.kdz.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * LOADING_NOCACHE_OPTIONS and LOADING_OPTIONS_NOCACHE are built with identical settings.
 * EXACTLY_STRETCHED scales the decoded bitmap to the target view size, while NONE_SAFE keeps the
 * original size unless it is too large to draw. UPLOADOVER_LOADING_OPTIONS and
 * DISPLAY_ROUND_OPTIONS set no scale type, so the builder's default applies to them. NIUBI_OPTIONS
 * sets no loading or failure drawable, so nothing is shown until decoding succeeds.
 */
public class ImageLoadOptions {

    /** 默认图片加载Options Bitmap.Config使用RGB_565，没有透明通道，比ARGB_8888能节省一半内存 */
    public static final DisplayImageOptions LOADING_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.shensu_xiaotu_jiazaizhong).showImageOnFail(R.drawable.rwxq_tupian)
            .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

    /** 原图加载Options Bitmap.Config使用ARGB_8888，有透明通道 */
    public static final DisplayImageOptions LOADING_ORIGIN_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.shensu_xiaotu_jiazaizhong).showImageOnFail(R.drawable.rwxq_tupian)
            .cacheInMemory(false).cacheOnDisk(false).bitmapConfig(Bitmap.Config.ARGB_8888).imageScaleType(ImageScaleType.NONE_SAFE).build();

    /** 无缓存图片加载Options Bitmap.Config使用RGB_565，没有透明通道，比ARGB_8888能节省一半内存 */
    public static final DisplayImageOptions LOADING_NOCACHE_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.shensu_xiaotu_jiazaizhong).showImageOnFail(R.drawable.rwxq_tupian)
            .cacheInMemory(false).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

    /** 上传成功后的图片 Bitmap.Config使用RGB_565 */
    public static final DisplayImageOptions UPLOADOVER_LOADING_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.uploadoverloading)
            .showImageOnFail(R.drawable.uploadoverloading)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    /** 圆形图片加载 Bitmap.Config使用RGB_565，没有透明通道，比ARGB_8888能节省一半内存 */
    public static final DisplayImageOptions DISPLAY_ROUND_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnFail(R.drawable.defaultavatar).cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).displayer(new CircleDisplayer())
            .build();

    /** 无缓存图片加载Options Bitmap.Config使用RGB_565，没有透明通道，比ARGB_8888能节省一半内存 */
    public static final DisplayImageOptions LOADING_OPTIONS_NOCACHE = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.shensu_xiaotu_jiazaizhong).showImageOnFail(R.drawable.rwxq_tupian)
            .cacheInMemory(false).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

    /** 无缓存、无占位图的原图加载 Bitmap.Config使用ARGB_8888 */
    public static final DisplayImageOptions NIUBI_OPTIONS = new DisplayImageOptions.Builder()
            .cacheOnDisk(false).cacheInMemory(false)
            .bitmapConfig(Bitmap.Config.ARGB_8888).imageScaleType(ImageScaleType.NONE_SAFE).build();

}
