/*
 * Picture descriptor whose three fields are set only by the constructor; the class has no setters.
 */
package com.valdavan.kdz.data;

import java.io.Serializable;

/**
 * One picture shown by ViewPagerActivity: the id of the view it belongs to, and the name and
 * title that make its caption "title:name".
 */
public class ImgData implements Serializable {

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape and a
     * changed field set breaks reading earlier copies.
     */
    private int mPositionId;
    private String mName;
    private String mTitle;

    public ImgData(int positionId, String name, String title) {
        mPositionId = positionId;
        mName = name;
        mTitle = title;
    }

    public int getmPositionId() {
        return mPositionId;
    }

    public String getmName() {
        return mName;
    }

    public String getmTitle() {
        return mTitle;
    }
}
