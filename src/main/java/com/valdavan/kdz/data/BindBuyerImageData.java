/*
 * Wraps a list of BimgData; unlike its items it does not extend BaseData.
 */
package com.valdavan.kdz.data;

import java.util.List;

public class BindBuyerImageData {

    private List<BimgData> data;

    public List<BimgData> getData() {
        return data;
    }

    public void setData(List<BimgData> data) {
        this.data = data;
    }
}
