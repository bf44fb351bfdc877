/*
 * Base fragment for the app's screens: it caches the application instance, runs the app version
 * check on every resume, and gives the same HTTP-error and network-failure toasts as BaseActivity,
 * each guarded against a detached fragment. The remaining methods are defaults or hooks that
 * subclasses override.
 */
package com.valdavan.kdz.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.activity.login.LoginActivity;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.CountResult;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;

public class BaseFragment extends Fragment {
	protected XwcApplicationLike mApplication;

	protected ImageButton mMenuButton;
	protected ImageButton mChatButton;
	protected ImageView mPointView;

	protected int mListCount;
	protected int mPageSize = 20;
	protected int mPageIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApplication = XwcApplicationLike.getInstance();
	}

    
	@Override
	public void onStart() {
        super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// getActivity() can be null if the fragment has been detached, and it is passed straight
		// to the version check.
		XwcApplicationLike.getInstance().checkAppVersion(this.getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
	}
    
	/**
	 * Unlike BaseActivity, the message is shown even when empty. Both steps run only while an
	 * activity is attached, and a status of 102 exits the application and opens LoginActivity in a
	 * new task.
	 */
	public void onHttpError(BaseResult result) {
		if(getActivity() != null) {
			Util.toastShortShow(getActivity().getBaseContext(), result.getMsg());
		}
		if(result.getStatus() == 102 && getActivity()!=null) {
			XwcApplicationLike.getInstance().exit();
			Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);  
		}
	}

    public void onHeepException(Exception exception) {
        exception.printStackTrace();
        if(getActivity() != null)
            Util.toastShortShow(getActivity().getBaseContext(), "网络连接异常，请稍后重试");
    }

	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("com.valdavan.kdz.count_received")){
            CountResult countResult = XwcApplicationLike.getInstance().getCountResult();
            if (countResult.getWaittaskcount() + countResult.getMsgetaskcount()
                    + countResult.getAppealcount() + countResult.getUnreadnum()+countResult.getWaitflowtaskcount()+countResult.getWaitattachcount() > 0) {
            } else {
            }
		}
	}

    public void onDataSourceChanged(String type,int position) {
    }
    

	/**
	 * Does not call super, so results are dropped unless a subclass overrides this again.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	/**
	 * Defaults to true; subclasses override it to return false.
	 */
	public boolean shouldBackPressed() {
		return true;
	}

    protected void initButtonListener() {

    }

    /**
     * Uses the same four refresh colours as BaseActivity so lists look alike in both.
     */
    protected void initSwipeRefreshLayout(MySwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }
    
}
