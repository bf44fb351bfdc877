/*
 * Saves and restores the selected images as one string under a config key. Each image is stored as
 * "path:milliseconds," and loading splits that string on commas, then on colons, to rebuild the
 * ImageData objects.
 */
package com.galleno.imagechooser.utils;

import android.content.Context;
import android.text.TextUtils;

import com.valdavan.kdz.data.ImageData;

import java.util.ArrayList;
import java.util.Date;

public class Util {

    /**
     * 获取上次已经选中的图片
     */
    public static ArrayList<ImageData> getSeletedImages(Context context) {
        ArrayList<ImageData> selectedList = new ArrayList<ImageData>();
        // 从缓存里加载
        String images = ConfigUtil.getInstance(context).get(ConfigUtil.C_SELECTED_IMAGES);
        if (!TextUtils.isEmpty(images)) {
            String[] imgArr = images.split(",");
            for (String item : imgArr) {
                if (!TextUtils.isEmpty(item)) {
                    String[] imgData = item.split(":");
                    // A path that contains a colon splits into more than two parts, so that entry
                    // is skipped.
                    if (imgData.length == 2) {
                        // A time that is not a number makes Long.valueOf throw
                        // NumberFormatException.
                        ImageData image = new ImageData(imgData[0], new Date(Long.valueOf(imgData[1])));
                        selectedList.add(image);
                    }
                }
            }
        }
        return selectedList;
    }

    /**
     * 保存本次已经选中的图片
     */
    public static void saveSelectedImags(Context context, ArrayList<ImageData> imgList) {
        // A null list leaves the stored value as it was. An empty list stores "", which loads back
        // as an empty list.
        if (imgList != null) {
            StringBuffer result = new StringBuffer("");
            for (ImageData item : imgList) {
                result.append(item.getPath()).append(":").append(item.getTime().getTime()).append(",");
            }
            ConfigUtil.getInstance(context).save(ConfigUtil.C_SELECTED_IMAGES, result.toString());
        }
    }

}
