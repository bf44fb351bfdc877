/*
 * Shows a one-page about screen: a ViewPager holding a single full-size ImageView, with a circle
 * page indicator tied to it. The back and chat buttons use this activity as their click listener,
 * so their taps go to the inherited onClick.
 */
package com.valdavan.kdz.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.adapter.ViewPagerAdapter;
import com.valdavan.kdz.widgets.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity {

    private ViewPager vp;
    private CirclePageIndicator indicator;
    private List<View> views;
    private ViewPagerAdapter vpAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("关于示例应用");
        vp = (ViewPager) findViewById(R.id.pager);
        vp.setPageMargin(0);
        views = new ArrayList<>();

        // The loop runs once, so the pager has exactly one page. No image is set on it here.
        for (int i = 0; i < 1; i++) {
            ImageView imgView = new ImageView(getApplicationContext());
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imgView.setLayoutParams(mParams);
            views.add(imgView);
        }

        vpAdapter = new ViewPagerAdapter(getApplicationContext(), views);
        indicator = (CirclePageIndicator) findViewById(R.id.circle);
        vp.setAdapter(vpAdapter);
        // The indicator takes its page count from the pager, so the adapter must be set first. It
        // snaps between pages and fills with the red color resource.
        indicator.setViewPager(vp);
        indicator.setSnap(true);
        indicator.setFillColor(getResources().getColor(R.color.red));
    }


}
