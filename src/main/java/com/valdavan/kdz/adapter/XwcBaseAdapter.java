/*
 * Holds the list behind the app's ListView adapters and supplies count, item and id, leaving
 * getView to subclasses. Subclasses inflate rows with the shared inflater and read resources
 * through the shared context.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类
 * setData keeps the caller's list itself, so a screen may change that list and then call
 * notifyDataSetChanged; echoData, echoDatas and clearData change the held list and notify.
 */
public abstract class XwcBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    /**
     * Starts as an empty ArrayList, so echoData and clearData work before any setData call.
     */
    protected List<T> mDatas = new ArrayList<T>();

    public XwcBaseAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setData(List<T> datas) {
        // getCount treats a null list as empty, while echoData, echoDatas and clearData require a
        // non-null list.
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * 追加一项
     */
    public void echoData(T data) {
        mDatas.add(data);
        notifyDataSetChanged();
    }

    /**
     * 追加多项
     */
    public void echoDatas(List<T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }
}
