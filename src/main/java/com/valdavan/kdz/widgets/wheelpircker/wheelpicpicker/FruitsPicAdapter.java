/*
 * Holds the ordered drawable resource ids for a reel and hands WheelPicView their count and the id
 * at a given index.
 */
package com.valdavan.kdz.widgets.wheelpircker.wheelpicpicker;

import java.util.List;

/**
 * 滚轮上的水果图片（drawable 资源 id），按顺序排列
 */
public class FruitsPicAdapter {

    private List<Integer> datas;

    public FruitsPicAdapter(List<Integer> datas) {
        this.datas = datas;
    }

    public int getItemsCount() {
        return datas.size();
    }

    public int getItem(int index) {
        return datas.get(index);
    }
}
