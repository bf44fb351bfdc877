/*
 * Queries MediaStore once for every image's path and added time into mImages, then shows them in a
 * grid whose check marks come from mSelected. mSelected starts from the stored picks and is edited
 * in place by taps. Each change redraws the whole grid and the done button's count. Only the done
 * button writes mSelected back; the back button closes with the stored picks left as they were.
 */
package com.galleno.imagechooser.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galleno.imagechooser.utils.Util;
import com.valdavan.kdz.R;
import com.valdavan.kdz.data.ImageData;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;

/**
 * 图片选择器
 * Shows the phone's pictures, newest first, and lets the user pick up to "picnum" of them. "完成"
 * saves the picks under ConfigUtil.C_SELECTED_IMAGES and sends the image_selected broadcast with
 * the caller's "viewid", then closes.
 */
public class ImageChooserActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Cap on picks, 1 when the caller sent no "picnum"; it only stops additions, so stored picks
     * already over the cap are kept.
     */
    private int mPicNum;
    /**
     * Handed back untouched in the broadcast; 0 when the caller sent no "viewid".
     */
    private int mViewId;
    /**
     * Every image row, newest first; grid positions index straight into this list.
     */
    private ArrayList<ImageData> mImages = new ArrayList<ImageData>();
    /**
     * Picks in the order they were made, which is the number each cell shows; matched against
     * mImages by path alone.
     */
    private ArrayList<ImageData> mSelected;
    private Button mDoneButton;
    private ImageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_chooser);
        mPicNum = getIntent().getIntExtra("picnum", 1);
        mViewId = getIntent().getIntExtra("viewid", 0);

        findViewById(R.id.btn_back).setOnClickListener(this);
        mDoneButton = (Button) findViewById(R.id.btn_done);
        mDoneButton.setOnClickListener(this);

        // Picks still stored from last time start out checked; callers clear them before opening.
        mSelected = Util.getSeletedImages(getApplicationContext());
        loadImages();

        GridView gridView = (GridView) findViewById(R.id.gv_images);
        gridView.setEmptyView(findViewById(R.id.tv_empty));
        mAdapter = new ImageAdapter();
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(this);
        updateDoneButton();
    }

    private void loadImages() {
        // Only the path and added-time columns are asked for, so cursor columns 0 and 1 below
        // follow this projection order.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // The resolver gives null when there is no media provider to ask.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            long addedSeconds = cursor.getLong(1);
            // DATE_ADDED is in seconds and Date wants milliseconds, e.g. 1000 seconds becomes
            // 1000000 ms.
            mImages.add(new ImageData(path, new Date(addedSeconds * 1000)));
        }
        cursor.close();
    }

    /**
     * Linear search by path; gives the position in selection order, or -1 when the image is not
     * picked.
     */
    private int indexOfSelected(ImageData image) {
        for (int i = 0; i < mSelected.size(); i++) {
            if (mSelected.get(i).getPath().equals(image.getPath())) {
                return i;
            }
        }
        return -1;
    }

    private void updateDoneButton() {
        // E.g. 2 picks with a cap of 9 read 完成(2/9); with no picks the button is disabled, so an
        // empty selection is never saved.
        mDoneButton.setText(String.format("完成(%d/%d)", mSelected.size(), mPicNum));
        mDoneButton.setEnabled(mSelected.size() > 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageData image = mImages.get(position);
        int index = indexOfSelected(image);
        // Unpicking is always allowed, even at the cap; adding is refused with a toast once the
        // cap is reached, and the grid is then left as is.
        if (index >= 0) {
            // Later picks move up one, e.g. removing pick 1 of 3 makes the former 2 and 3 show as
            // 1 and 2.
            mSelected.remove(index);
        } else if (mSelected.size() >= mPicNum) {
            Toast.makeText(getApplicationContext(), String.format("最多只能选择%d张图片", mPicNum), Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(image);
        }
        // The whole grid is redrawn because the numbers on other cells can change.
        mAdapter.notifyDataSetChanged();
        updateDoneButton();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.btn_done) {
            // Picks are stored before the broadcast goes out, so a receiver can read the new
            // selection from storage.
            Util.saveSelectedImags(getApplicationContext(), mSelected);
            Intent intent = new Intent("com.valdavan.kdz.image_selected");
            intent.putExtra("viewid", mViewId);
            sendBroadcast(intent);
            finish();
        }
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views are reused; only new rows are inflated.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_image_chooser, parent, false);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_image);
            TextView checkView = (TextView) convertView.findViewById(R.id.tv_check);
            ImageData image = mImages.get(position);
            ImageLoader.getInstance().displayImage("file://" + image.getPath(), imageView, ImageLoadOptions.LOADING_OPTIONS);
            // A picked image shows its place in the selection order.
            int index = indexOfSelected(image);
            checkView.setSelected(index >= 0);
            // E.g. the third pick shows "3"; unpicked cells get empty text because a recycled view
            // may still hold an old number.
            checkView.setText(index >= 0 ? String.valueOf(index + 1) : "");
            return convertView;
        }
    }
}
