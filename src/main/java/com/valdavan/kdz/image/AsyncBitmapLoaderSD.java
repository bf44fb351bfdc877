package com.valdavan.kdz.image;

/**
 * The loader that ImageManager holds for the whole app. Images are loaded and cached on the SD
 * card by Universal Image Loader (see XwcApplicationLike.initImageLoader), so nothing is asked of
 * it yet.
 */
public class AsyncBitmapLoaderSD {
}
