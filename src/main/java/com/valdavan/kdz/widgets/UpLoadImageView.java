/*
 * ImageView that carries an ImageData next to the picture it shows, so upload code can read the
 * data back from the view. The field is only stored and returned, and setting it does not change
 * the displayed image.
 */
package com.valdavan.kdz.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valdavan.kdz.data.ImageData;

public class UpLoadImageView extends ImageView {
    private ImageData imageData;

    public UpLoadImageView(Context context) {
        this(context, null);
    }

    public UpLoadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpLoadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageData getImageData() {
        return imageData;
    }

    public void setImageData(ImageData imageData) {
        this.imageData = imageData;
    }
}
