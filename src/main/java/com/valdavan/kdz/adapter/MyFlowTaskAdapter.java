/*
 * Reuses MyPayTaskAdapter unchanged, including its one-second countdown timer, which the owning
 * screen must stop with stopTimer.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;

/**
 * 我的浏览任务列表
 * The rows are those of MyPayTaskAdapter: flow task types show no price, and the task type text
 * names the flow services (浏览/收藏/购物车).
 */
public class MyFlowTaskAdapter extends MyPayTaskAdapter {

    public MyFlowTaskAdapter(Context context) {
        super(context);
    }
}
