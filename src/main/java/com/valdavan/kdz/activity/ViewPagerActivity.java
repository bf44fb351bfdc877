/*
 * Shows a set of images full screen in a swipeable pager with a dot indicator and a
 * semi-transparent title bar. The url array from the intent supplies the pages in order, and an
 * optional map keyed by page index supplies each page's title, name and id. The starting page
 * comes either from an id looked up in that map or from a plain position extra. When the
 * change-image button is enabled, it broadcasts the id and position of the page being shown and
 * then closes the activity.
 */
package com.valdavan.kdz.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.adapter.PhotoDetailAdapter;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.widgets.CirclePageIndicator;
import com.valdavan.kdz.widgets.PhotoViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 全屏图片查看器
 */

public class ViewPagerActivity extends Activity implements View.OnClickListener {
    PhotoViewPager mPhotoViewPager;
    TextView mTitleView;
    RelativeLayout mLayout;
    Button mButton;
    /**
     * Index of the shown page. Together with mCurrentId it is updated by the adapter's item-change
     * listener and read by onClick.
     */
    int mCurrentPosition;
    int mCurrentId;
    private CirclePageIndicator indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_view_pager);
        // Page i of the pager shows urls[i]. The "imgdatas" map must use those same indices as
        // keys, because both the start lookup and the item-change listener treat its keys as page
        // positions.
        String[] urls = (String[]) getIntent().getExtras().get("urls"); // intent
                                                                        // 传递 url
                                                                        // 数组过来
        final HashMap<Integer, ImgData> ImgDatas = (HashMap<Integer, ImgData>) getIntent().getSerializableExtra("imgdatas");
        // This extra must be present, because casting a missing value to Integer and unboxing it
        // throws. A value of -1 means no id was given.
        mCurrentId = (Integer) getIntent().getExtras().get("currentPositionId");
        boolean isCanChangeImg = getIntent().getExtras().getBoolean("canchangeimg", false);
        mPhotoViewPager = (PhotoViewPager) findViewById(R.id.viewer);
        mTitleView = (TextView) findViewById(R.id.tv_title);
        mButton = (Button) findViewById(R.id.btn_changeimg);
        if (isCanChangeImg) {
            mButton.setOnClickListener(this);
            mButton.setVisibility(View.VISIBLE);
        }
        mLayout = (RelativeLayout) findViewById(R.id.rl_title);
        // An alpha of 120 out of 255 makes the title bar's background roughly half transparent
        // over the image.
        mLayout.getBackground().setAlpha(120);
        final Integer imgid = mCurrentId;
        // Scans the map for the entry whose position id equals the requested id and uses its key
        // as the start page. For example, with {0→id 7, 1→id 9} and id 9, the start page is 1. If
        // nothing matches, mCurrentPosition keeps its default of 0.
        if (imgid != -1) {
            Iterator iter = ImgDatas.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                ImgData val = (ImgData) entry.getValue();
                if (val.getmPositionId() == imgid) {
                    mCurrentPosition = (Integer) entry.getKey();
                    break;
                }
            }
        } else {
            mCurrentPosition = (Integer) getIntent().getExtras().get("currentposition"); // intent传递int位置过来
        }

        List<String> items = new ArrayList<String>();

        Collections.addAll(items, urls);
        PhotoDetailAdapter pagerAdapter = new PhotoDetailAdapter(items, this);

        // Updates the title and the tracked id and position only when the map has an entry for the
        // new page. A page without data leaves the previous values in place, so the button reports
        // the last page that did have data.
        pagerAdapter.setOnItemChangeListener(new PhotoDetailAdapter.OnItemChangeListener() {
            @Override
            public void onItemChange(int currentPosition) {
                if (ImgDatas != null) {
                    ImgData imgdata = ImgDatas.get(currentPosition);
                    if (imgdata != null) {
                        mTitleView.setText(imgdata.getmTitle() + ":" + imgdata.getmName());
                        mCurrentId = imgdata.getmPositionId();
                        mCurrentPosition = currentPosition;
                    }
                }

            }
        });

        mPhotoViewPager.setOffscreenPageLimit(0);
        mPhotoViewPager.setAdapter(pagerAdapter);
        indicator = (CirclePageIndicator) findViewById(R.id.circle);
        indicator.setViewPager(mPhotoViewPager);
        indicator.setSnap(true);
        indicator.setRadius(6);
        indicator.setStrokeColor(getResources().getColor(R.color.color_transparent));
        indicator.setPageColor(getResources().getColor(R.color.indicator_background_color));
        indicator.setFillColor(getResources().getColor(R.color.fill_color));
        // This is set last, after the adapter and the indicator are attached, so both start on the
        // chosen page rather than on page 0.
        mPhotoViewPager.setCurrentItem(mCurrentPosition);// 设置当前应该被显示的

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_changeimg:
                // Any receiver registered for this action learns which image to change through
                // "viewid", and the position through the "currentoosition" key exactly as spelled
                // here.
                Intent intent = new Intent("event_taskimg_change");
                intent.putExtra("viewid", mCurrentId);
                intent.putExtra("currentoosition", mCurrentPosition);
                sendBroadcast(intent);
                Log.i("finish", "已销毁");
                ViewPagerActivity.this.finish();
                break;
            default:
                break;
        }

    }
}
