// Stand-in for SuperListView's SwipeDismissListViewTouchListener, which can't be had here: a row swiped sideways past half its width is dismissed, if the callbacks allow it.
package com.quentindommerc.superlistview;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class SwipeDismissListViewTouchListener implements View.OnTouchListener {

    public interface DismissCallbacks {
        boolean canDismiss(int position);

        void onDismiss(ListView listView, int[] reverseSortedPositions);
    }

    private final ListView mListView;
    private final DismissCallbacks mCallbacks;
    // Whether a dismissed row is also taken out of an ArrayAdapter; other adapters are left to
    // onDismiss.
    private final boolean mAutoRemove;
    private final int mSlop;

    private boolean mEnabled = true;
    private float mDownX;
    private int mDownPosition = ListView.INVALID_POSITION;
    private View mDownView;
    private boolean mSwiping;

    public SwipeDismissListViewTouchListener(ListView listView, DismissCallbacks callbacks, boolean autoRemove) {
        mListView = listView;
        mCallbacks = callbacks;
        mAutoRemove = autoRemove;
        mSlop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
    }

    // Off while the list scrolls, so a vertical fling never swipes a row.
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownView = null;
                mSwiping = false;
                if (!mEnabled) {
                    return false;
                }
                int position = mListView.pointToPosition((int) event.getX(), (int) event.getY());
                if (position != ListView.INVALID_POSITION && mCallbacks.canDismiss(position)) {
                    mDownPosition = position;
                    mDownView = mListView.getChildAt(position - mListView.getFirstVisiblePosition());
                    mDownX = event.getRawX();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mDownView == null) {
                    return false;
                }
                float deltaX = event.getRawX() - mDownX;
                if (!mSwiping && Math.abs(deltaX) > mSlop) {
                    mSwiping = true;
                    mListView.requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    mListView.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    // Only distance counts in this stub: a fast fling that ends under half the
                    // row's width is never dismissed, and the row snaps back with no animation,
                    // unlike the library's listener, which also dismisses on a quick enough fling
                    // and animates the row away before onDismiss.
                    mDownView.setTranslationX(deltaX);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDownView == null) {
                    return false;
                }
                boolean dismiss = event.getActionMasked() == MotionEvent.ACTION_UP && mSwiping
                        && Math.abs(event.getRawX() - mDownX) > mDownView.getWidth() / 2;
                mDownView.setTranslationX(0);
                mDownView = null;
                if (dismiss) {
                    if (mAutoRemove && mListView.getAdapter() instanceof ArrayAdapter) {
                        ArrayAdapter adapter = (ArrayAdapter) mListView.getAdapter();
                        adapter.remove(adapter.getItem(mDownPosition));
                    }
                    mCallbacks.onDismiss(mListView, new int[]{mDownPosition});
                }
                boolean swiped = mSwiping;
                mSwiping = false;
                return swiped;
        }
        return false;
    }
}
