/*
 * Shows an image, GIF or not, in a GifImageView and caches it on disk under
 * AppConstant.IMAGECACHE_PATH, using the URL-encoded URL as the file name. showGIF reuses the
 * cached file only when it exists and the "path_main_gif" account key is set. Otherwise it deletes
 * any such file and downloads through OkHttpNetManager, whose success callback stores the path and
 * then calls showGIFByPath.
 */
package com.valdavan.kdz.image;

import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.constant.AppConstant;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.net.URLEncoder;

import okhttp3.Call;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GIFHelper {
    public static void showGIF(GifImageView mGIFImageTip, String url) {
        File fileDir = new File(AppConstant.IMAGECACHE_PATH);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The encoded URL forms a single path segment, so each distinct URL maps to its own file.
        String fileName = AppConstant.IMAGECACHE_PATH + URLEncoder.encode(url);
        File file = new File(fileName);

        // Only the presence of the key is checked; the stored path value is not compared with
        // fileName here.
        if (file.exists()
                && XwcApplicationLike.getInstance().hasAccountData("path_main_gif")) {
            showGIFByPath(mGIFImageTip, fileName);//避免URL改变后path仍旧沿用旧的
        } else {
            // A cached file with no recorded path is removed first, so the download writes a fresh
            // copy.
            if (file.exists()) {
                file.delete();
            }
            downloadFromUrl(mGIFImageTip, url);
        }
    }

    public static void downloadFromUrl(final GifImageView mGIFImageTip, final String url) {
        OkHttpNetManager.getInstance().download(url, new FileCallBack(AppConstant.IMAGECACHE_PATH, URLEncoder.encode(url)) {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(File file) {
                // The path is stored before display, and showGIFByPath reads it back from account
                // data.
                XwcApplicationLike.getInstance().setAccountData("path_main_gif", AppConstant.IMAGECACHE_PATH + URLEncoder.encode(url));
                showGIFByPath(mGIFImageTip, XwcApplicationLike.getInstance().getAccountData("path_main_gif"));
            }

            @Override
            public void inProgress(float progress, long total) {
            }
        });
    }

    public static void showGIFByPath(GifImageView mGIFImageTip, String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            try {
                // The case-insensitive suffix test decides the decoder: a path ending in "gif"
                // goes to GifDrawable, and any other path goes to Universal Image Loader as a file
                // URI.
                if (fileName.toLowerCase().endsWith("gif")) {
                    GifDrawable gifFromPath = new GifDrawable(fileName);
                    mGIFImageTip.setImageDrawable(gifFromPath);
                } else {
                    ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(fileName), mGIFImageTip);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
