/*
 * Provides shared behaviour for the app's support-library fragments: paging counters, handling of
 * server errors and network failures, and refresh hooks. onResume calls onPageRealResume only when
 * the hosting MainActivityNew reports this fragment as its current one, and onHiddenChanged calls
 * onRefresh when the fragment is shown again. The base onRefresh asks the application object to
 * fetch count info. Several lifecycle methods and hooks have empty bodies for subclasses to
 * override.
 */
package com.valdavan.kdz.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.activity.login.LoginActivity;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.CountResult;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;

public class BaseSupportFragment extends Fragment implements MySwipeRefreshLayout.OnRefreshListener {

    /**
     * Host saved in onAttach; onResume checks whether it is MainActivityNew.
     */
    Context context;
    protected int mPageIndex;
    /**
     * Paging state for subclasses; mPageSize sets 20 rows per request by default.
     */
    protected int mPageSize = 20;
    protected int mListCount;

    protected ImageButton mMenuButton;
    protected ImageButton mChatButton;
    protected ImageView mPointView;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the fragment currently shown by the main activity reloads its page
        if( context != null && context instanceof MainActivityNew) {
            MainActivityNew mainActivity = (MainActivityNew)context;
            if( this.equals(mainActivity.currentFragment) ) {
                onPageRealResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Empty hook that a subclass overrides to load data when its page really becomes visible.
     */
    public void onPageRealResume() {

    }

    /**
     * Both getActivity checks skip the toast and the logout when the reply arrives after the
     * fragment has detached.
     */
    public void onHttpError(BaseResult result) {
        if (getActivity() != null) {
            Util.toastShortShow(getActivity().getBaseContext(), result.getMsg());
        }
        // Status 102: log out and return to the login screen
        if (result.getStatus() == 102) {
            if( getActivity() != null ) {
                XwcApplicationLike.getInstance().exit();

                Intent intent = new Intent(getActivity().getApplicationContext(),
                        LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * The stack trace is printed even when detached; the toast appears only while attached.
     */
    public void onHeepException(Exception e) {
        e.printStackTrace();
        if (getActivity() != null) {
            Util.toastShortShow(getActivity().getBaseContext(), "网络连接异常，请稍后重试");
        }
    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.valdavan.kdz.count_received")) {
            CountResult count = XwcApplicationLike.getInstance().getCountResult();

            if( (count.getWaittaskcount() + count.getMsgetaskcount() + count.getAppealcount()
                    + count.getUnreadnum() + count.getWaitflowtaskcount() + count.getWaitattachcount()) > 0 ) {
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean shouldBackPressed()
    {
        return true;
    }

    protected void initButtonListener() {

    }




    /**
     * Sets four progress colours on the given refresh layout.
     */
    protected void initSwipeRefreshLayout(final MySwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorScheme(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a refresh, so when hidden fragments are swapped, the one
        // that appears reloads.
        if( !hidden ) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        XwcApplicationLike.getInstance().getCountInfo();
    }
}
