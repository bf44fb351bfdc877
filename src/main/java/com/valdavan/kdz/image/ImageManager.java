/*
 * Lazily created singleton with no instance state; the shared AsyncBitmapLoaderSD is a static
 * field created when the class loads.
 */
package com.valdavan.kdz.image;

public class ImageManager {
    private static ImageManager instance = null;

    public static ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    public static AsyncBitmapLoaderSD asyncBitmapLoader = new AsyncBitmapLoaderSD();// 集中管理图片的加载和filecache图片
}
