/*
 * Adds no behaviour of its own: both constructors pass straight to SwipeRefreshLayout, so refresh
 * listeners and the refreshing state work as in the base class.
 */
package com.valdavan.kdz.widgets.myswiperefreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新布局；界面实现 MySwipeRefreshLayout.OnRefreshListener 接收刷新
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
