// Stand-in for the SuperListView library, which can't be had here: a ListView with a loading spinner, an empty text, pull-to-refresh and load-more, built in code.
package com.quentindommerc.superlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SuperListview extends FrameLayout implements AbsListView.OnScrollListener {

    private final SwipeRefreshLayout mPtrLayout;
    private final ListView mList;
    private final ProgressBar mProgress;
    private final ProgressBar mMoreProgress;
    private final TextView mEmpty;

    private ListAdapter mAdapter;
    private OnMoreListener mOnMoreListener;
    private int mItemLeftToLoadMore;
    private boolean mLoadingMore;
    private SwipeDismissListViewTouchListener mDismissListener;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            hideProgress();
        }
    };

    public SuperListview(Context context) {
        this(context, null);
    }

    public SuperListview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperListview(Context context, AttributeSet attrs, int defStyle) {
        // The attrs go only to FrameLayout: none of the library's own list attributes, such as its
        // empty-view or more-progress layouts, are read, so setting them in XML changes nothing
        // here.
        super(context, attrs, defStyle);
        mList = new ListView(context);
        mList.setOnScrollListener(this);
        mPtrLayout = new SwipeRefreshLayout(context);
        // Pulling does nothing until a refresh listener is set.
        mPtrLayout.setEnabled(false);
        mPtrLayout.addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mPtrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mEmpty = new TextView(context);
        mEmpty.setText("暂无数据");
        mEmpty.setTextColor(0xff999999);
        mEmpty.setVisibility(GONE);
        addView(mEmpty, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mMoreProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mMoreProgress.setVisibility(GONE);
        addView(mMoreProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mList.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
            // An adapter that already has rows needs no spinner; an empty one waits for its data.
            if (adapter.getCount() > 0) {
                hideProgress();
            }
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mList.setOnItemClickListener(listener);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mPtrLayout.setEnabled(listener != null);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshingColor(int... colorResIds) {
        mPtrLayout.setColorSchemeResources(colorResIds);
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return mPtrLayout;
    }

    // Ends the first load (and any pull-to-refresh): the list shows, or the empty text when it
    // has no rows.
    public void hideProgress() {
        mProgress.setVisibility(GONE);
        mPtrLayout.setRefreshing(false);
        boolean empty = mAdapter == null || mAdapter.getCount() == 0;
        mEmpty.setVisibility(empty ? VISIBLE : GONE);
    }

    // A null listener turns load-more off; max is how many rows may remain below the last visible
    // one before the next page is asked for.
    public void setupMoreListener(OnMoreListener onMoreListener, int max) {
        mOnMoreListener = onMoreListener;
        mItemLeftToLoadMore = max;
    }

    // Ends a load-more, so that the next scroll near the end may ask again.
    public void hideMoreProgress() {
        mLoadingMore = false;
        mMoreProgress.setVisibility(GONE);
    }

    public void setupSwipeToDismiss(SwipeDismissListViewTouchListener.DismissCallbacks callbacks, boolean autoRemove) {
        mDismissListener = new SwipeDismissListViewTouchListener(mList, callbacks, autoRemove);
        mList.setOnTouchListener(mDismissListener);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mDismissListener != null) {
            mDismissListener.setEnabled(scrollState != SCROLL_STATE_TOUCH_SCROLL);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int lastVisible = firstVisibleItem + visibleItemCount;
        if (mOnMoreListener != null && !mLoadingMore && totalItemCount > 0
                && totalItemCount - lastVisible <= mItemLeftToLoadMore) {
            mLoadingMore = true;
            mMoreProgress.setVisibility(VISIBLE);
            mOnMoreListener.onMoreAsked(totalItemCount, mItemLeftToLoadMore, lastVisible);
        }
    }
}
