/*
 * Hosts three tabs over one content container, each a MyFlowTaskContentFragment created with a
 * different status (0, 4 and -1), together with a badge count and a search button. onCreate
 * restores any fragments the FragmentManager kept under the tags "action", "confirm" and "all".
 * switchSort then styles the selected tab, and switchContent hides every fragment, creates or adds
 * the chosen one if needed, and shows it. mFragments collects each fragment created or restored,
 * so onReceive can tell all of them to reload when a task-status broadcast for flow tasks arrives.
 * mSort holds the current tab index, which also indexes mAllSort.
 */
package com.valdavan.kdz.activity.mytask;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.BaseFragment;
import com.valdavan.kdz.activity.order.TaskSearchActivity;
import com.valdavan.kdz.data.CountResult;

import java.util.ArrayList;

public class MyUnfinishedFlowTaskActivity extends BaseActivity {
    /**
     * These positions index both the mAllSort rows and the switch in switchContent, so their order
     * must match the tab layouts.
     */
    public static final int POSITION_ACTION = 0;
    public static final int POSITION_CONFIRM = 1;
    public static final int POSITION_ALL = 2;

    private TextView mTextSort1, mTextSort2, mTextSort3,
            mLineSort1, mLineSort2, mLineSort3;
    private RelativeLayout mLayoutSort1, mLayoutSort2, mLayoutSort3;
    /**
     * One row per tab, holding the label and its underline; switchSort styles element 0 and
     * toggles the visibility of element 1.
     */
    private TextView[][] mAllSort;
    /**
     * The current tab; clicking it again is ignored.
     */
    private int mSort = POSITION_ACTION;


    private FragmentManager mFragmentManager;

    /**
     * Each is null until it is restored by tag or created the first time its tab is shown.
     */
    private BaseFragment mActionFragment, mConfirmFragment, mAllFragment;
    /**
     * Every fragment restored or created here; onReceive walks this list to push reloads.
     */
    ArrayList<BaseFragment> mFragments;
    private TextView tvWaitOperationNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_unfinshed_flow);
        tvWaitOperationNumber = (TextView) findViewById(R.id.tv_wait_operation_number);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("未完成浏览任务");
        mSearchButton = (ImageButton) findViewById(R.id.btn_search_header);
        mSearchButton.setVisibility(View.VISIBLE);
        mSearchButton.setOnClickListener(this);

        // Must exist before restoreFragment runs, since restoreFragment adds to it.
        mFragments = new ArrayList<BaseFragment>();
        // After the activity is recreated, the FragmentManager may still hold these fragments;
        // reusing them avoids adding a second copy under the same tag.
        mActionFragment = restoreFragment("action");
        mConfirmFragment = restoreFragment("confirm");
        mAllFragment = restoreFragment("all");

        mTextSort1 = (TextView) findViewById(R.id.tv_sort1);
        mTextSort1.setSelected(true);
        mTextSort1.setTextColor(getResources().getColor(R.color.textcolor_appealfrg_bartvgreen));
        mLineSort1 = (TextView) findViewById(R.id.tv_selectline1);
        mLineSort1.setVisibility(View.VISIBLE);
        mLayoutSort1 = (RelativeLayout) findViewById(R.id.layout_sort1);
        mLayoutSort1.setOnClickListener(this);

        mTextSort2 = (TextView) findViewById(R.id.tv_sort2);
        mLineSort2 = (TextView) findViewById(R.id.tv_selectline2);
        mLayoutSort2 = (RelativeLayout) findViewById(R.id.layout_sort2);
        mLayoutSort2.setOnClickListener(this);

        mTextSort3 = (TextView) findViewById(R.id.tv_sort3);
        mLineSort3 = (TextView) findViewById(R.id.tv_selectline3);
        mLayoutSort3 = (RelativeLayout) findViewById(R.id.layout_sort3);
        mLayoutSort3.setOnClickListener(this);
        mAllSort = new TextView[][]{
                {mTextSort1, mLineSort1}, {mTextSort2, mLineSort2}, {mTextSort3, mLineSort3}
        };
        // Shows the first tab's fragment on start; the styling set above is applied again here.
        switchSort(mSort);
        initCount();
    }

    private void initCount() {
        CountResult countResult = mApplication.getCountResult();
        // The badge shows only a positive count; zero or less hides it but keeps its space,
        // because it is set INVISIBLE rather than GONE.
        if (countResult.getWaitflowtaskcount() > 0) {
            tvWaitOperationNumber.setVisibility(View.VISIBLE);
            tvWaitOperationNumber.setText(countResult.getWaitflowtaskcount() + "");
        } else {
            tvWaitOperationNumber.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.layout_sort1) {
            // Selecting the current tab again does nothing, so no transaction runs.
            if (mSort != POSITION_ACTION) {
                mSort = POSITION_ACTION;
                switchSort(POSITION_ACTION);
            }
        } else if (v.getId() == R.id.layout_sort2) {
            if (mSort != POSITION_CONFIRM) {
                mSort = POSITION_CONFIRM;
                switchSort(POSITION_CONFIRM);
            }
        } else if (v.getId() == R.id.layout_sort3) {
            if (mSort != POSITION_ALL) {
                mSort = POSITION_ALL;
                switchSort(POSITION_ALL);
            }

        } else if (v.getId() == R.id.btn_search_header) {
            goTaskSearchActivity();
        }
    }

    private void goTaskSearchActivity() {
        Intent intent = new Intent(getApplicationContext(), TaskSearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Opens search limited to flow tasks, with isflow 1 and isover 0.
        intent.putExtra("isflow", 1);
        intent.putExtra("isover", 0);

        startActivity(intent);
    }

    /**
     * 切换sort
     */
    private void switchSort(int i) {
        // Only the tab at index i is styled as selected and every other tab is reset, so only one
        // underline is visible.
        for (int j = 0; j < mAllSort.length; j++) {
            if (j == i) {
                final TextView[] selectSort = mAllSort[i];
                selectSort[0].setSelected(true);
                selectSort[0].setTextColor(getResources().getColor(R.color.textcolor_appealfrg_bartvgreen));
                selectSort[1].setVisibility(View.VISIBLE);
            } else {
                final TextView[] unSelectSort = mAllSort[j];
                unSelectSort[0].setSelected(false);
                unSelectSort[0].setTextColor(getResources().getColor(R.color.text_msg_title));
                unSelectSort[1].setVisibility(View.INVISIBLE);
            }
        }
        switchContent(i);
    }

    private void switchContent(int sort) {

        mFragmentManager = getFragmentManager();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // Hiding all fragments first leaves only the chosen one visible after commit.
        hideAllFragment(ft);
        switch (sort) {

            case POSITION_ACTION:
                if (mActionFragment == null) {
                    // This tab uses status 0; the confirm tab uses 4 and the all tab -1.
                    mActionFragment = MyFlowTaskContentFragment.newInstance(0);
                    mFragments.add(mActionFragment);
                }

                // The fragment is added only when none carries its tag yet; a restored or
                // earlier-added one is just shown.
                if (mFragmentManager.findFragmentByTag("action") == null) {
                    ft.add(R.id.content, mActionFragment, "action");
                }
                ft.show(mActionFragment);
                break;
            case POSITION_CONFIRM:
                if (mConfirmFragment == null) {
                    mConfirmFragment = MyFlowTaskContentFragment.newInstance(4);
                    mFragments.add(mConfirmFragment);
                }

                if (mFragmentManager.findFragmentByTag("confirm") == null) {
                    ft.add(R.id.content, mConfirmFragment, "confirm");
                }

                ft.show(mConfirmFragment);
                break;
            case POSITION_ALL:
                if (mAllFragment == null) {
                    mAllFragment = MyFlowTaskContentFragment.newInstance(-1);
                    mFragments.add(mAllFragment);
                }
                if (mFragmentManager.findFragmentByTag("all") == null) {
                    ft.add(R.id.content, mAllFragment, "all");
                }

                ft.show(mAllFragment);
                break;

        }
        ft.commit();
    }

    private BaseFragment restoreFragment(String tag) {
        // Returns null on a first start, so switchContent later creates the fragment.
        BaseFragment fragment = (BaseFragment) getFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            mFragments.add(fragment);
        }
        return fragment;
    }

    private void hideAllFragment(FragmentTransaction ft) {
        if (mActionFragment != null) {
            ft.hide(mActionFragment);
        }
        if (mConfirmFragment != null) {
            ft.hide(mConfirmFragment);
        }
        if (mAllFragment != null) {
            ft.hide(mAllFragment);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Only this action is handled here; other actions get only the base class handling above.
        if (intent.getAction().equals("event_task_status_changed")) {
            final int status = intent.getIntExtra("status", -1);
            final int isflow = intent.getIntExtra("isflow", -1);
            final String id = intent.getStringExtra("id");
            // Events for non-flow tasks are ignored, including those with no isflow extra, which
            // yields -1.
            if (isflow == 1 && mFragments != null) {
                for (BaseFragment fragment : mFragments) {
                    if (fragment != null) {
                        // Every known fragment reloads, whichever tab is visible and whichever
                        // task id changed.
                        fragment.onDataSourceChanged(id, status);
                    }
                }
            }
        }

    }

}
