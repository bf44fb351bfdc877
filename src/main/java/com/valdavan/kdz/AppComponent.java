/*
 * Routes android:src bindings through an instance adapter: data binding gets the single
 * ImageAdapter from this component, and its method puts the bound Drawable on the ImageView.
 */
package com.valdavan.kdz;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class AppComponent implements DataBindingComponent {
    ImageAdapter imageAdapter = new ImageAdapter();

    @Override
    public ImageAdapter getImageAdapter() {
        return imageAdapter;
    }

    public class ImageAdapter {
        @BindingAdapter(value = {"android:src"}, requireAll = false)
        public void setImageUrl(ImageView view, Drawable url) {
            view.setImageDrawable(url);
        }
    }
}
