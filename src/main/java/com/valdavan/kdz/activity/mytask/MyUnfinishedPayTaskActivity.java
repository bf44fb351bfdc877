/*
 * Shows unfinished advance-payment tasks under four tabs, each backed by a
 * MyPayTaskContentFragment placed in R.id.content. A tab click sets mSort and calls switchSort,
 * which restyles the tab row and then calls switchContent. switchContent reuses fragments the
 * FragmentManager already holds under the tags "action", "money", "trans" and "all", hides every
 * tracked fragment, and shows or adds only the chosen one. Each fragment created or restored is
 * also kept in mFragments, so onReceive can pass task status broadcasts to all of them. The same
 * receiver refreshes two count badges from the application's CountResult.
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

public class MyUnfinishedPayTaskActivity extends BaseActivity {


    /**
     * Tab indexes; they match the values of mSort, the row order of mAllSort and the cases in
     * switchContent.
     */
    public final static int POSITION_ACTION = 0;
    public final static int POSITION_MONEY = 1;
    public final static int POSITION_CARGO = 2;
    public final static int POSITION_ALL = 3;

    private FragmentManager mFragmentManager;

    private TextView tvSendingNumber;
    private TextView tvWaitOperation;

    private BaseFragment mActionFragment;
    private BaseFragment mMoneyFragment;
    private BaseFragment mCommentFragment;
    private BaseFragment mCancelFragment;
    private BaseFragment mAllFragment;

    private TextView mTextSort1, mTextSort2, mTextSort3, mTextSort4;
    private TextView mLineSort1, mLineSort2, mLineSort3, mLineSort4;
    /**
     * One row per tab, with the label at [i][0] and its underline at [i][1]; it is built in
     * onCreate, so switchSort must not run before that.
     */
    private TextView[][] mAllSort;
    private RelativeLayout mLayoutSort1, mLayoutSort2, mLayoutSort3, mLayoutSort4;


    /**
     * Index of the selected tab, 0 to 3; it starts at 0, so the first tab is shown when the screen
     * opens.
     */
    private int mSort;

    /**
     * Every fragment created or restored in switchContent; onReceive walks this list to forward
     * status changes.
     */
    ArrayList<BaseFragment> mFragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_unfinished_pay_task);

        tvSendingNumber = (TextView) findViewById(R.id.tv_sending_number);
        tvWaitOperation = (TextView) findViewById(R.id.tv_wait_operation);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("未完成垫付任务");

        mSearchButton = (ImageButton) findViewById(R.id.btn_search_header);
        mSearchButton.setVisibility(View.VISIBLE);
        mSearchButton.setOnClickListener(this);


        mFragments = new ArrayList<BaseFragment>();

        // The first tab is styled as selected here to match the default mSort of 0; switchSort
        // applies the same styling again.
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

        mTextSort4 = (TextView) findViewById(R.id.tv_sort4);
        mLineSort4 = (TextView) findViewById(R.id.tv_selectline4);
        mLayoutSort4 = (RelativeLayout) findViewById(R.id.layout_sort4);
        mLayoutSort4.setOnClickListener(this);


        mAllSort = new TextView[][]{{mTextSort1, mLineSort1}, {mTextSort2, mLineSort2}, {mTextSort3, mLineSort3}, {mTextSort4, mLineSort4}};

        // Builds or restores the fragment for the default tab; after a recreation, restore by tag
        // keeps the fragment already attached instead of adding a second one.
        switchSort(mSort);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each tab acts only when it is not already selected, so a repeat click starts no fragment
        // transaction.
        if (v.getId() == R.id.layout_sort1) {
            if (mSort != 0) {
                mSort = 0;
                switchSort(mSort);

            }
        } else if (v.getId() == R.id.layout_sort2) {
            if (mSort != 1) {
                mSort = 1;
                switchSort(mSort);

            }
        } else if (v.getId() == R.id.layout_sort3) {
            if (mSort != 2) {
                mSort = 2;
                switchSort(mSort);

            }
        } else if (v.getId() == R.id.layout_sort4) {
            if (mSort != 3) {
                mSort = 3;
                switchSort(mSort);
            }
        }else if(v.getId() == R.id.btn_search_header){
            goTaskSearchActivity();
        }
    }


    private void goTaskSearchActivity() {
        Intent intent = new Intent(getApplicationContext(), TaskSearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isflow", 0);
        intent.putExtra("isover", 0);
        startActivity(intent);

    }


    /**
     * Walks all four rows: the chosen one gets the green selected label and a visible underline,
     * every other one gets the plain label color and an INVISIBLE underline, which still takes its
     * space in the layout. It then swaps the content; for example, sort 2 highlights row 2 and
     * clears rows 0, 1 and 3.
     */
    private void switchSort(int sort) {

        for (int i = 0; i < mAllSort.length; i++) {
            if (i == sort) {
                mAllSort[sort][0].setSelected(true);
                mAllSort[sort][0].setTextColor(getResources().getColor(R.color.textcolor_appealfrg_bartvgreen));
                mAllSort[sort][1].setVisibility(View.VISIBLE);
            } else {
                mAllSort[i][0].setSelected(false);
                mAllSort[i][0].setTextColor(getResources().getColor(R.color.text_msg_title));
                mAllSort[i][1].setVisibility(View.INVISIBLE);
            }
        }

        switchContent(sort);
    }


    /**
     * Before each switch it fills any null fragment field from the FragmentManager by tag, so
     * fragments that survived a recreation are reused. It then hides all tracked fragments in one
     * transaction and shows the chosen one, creating it and adding it under its tag only when no
     * fragment with that tag exists yet. Hiding instead of replacing keeps each tab's fragment
     * alive between switches.
     */
    private void switchContent(int sort) {
        // restoreFragment reads mFragmentManager, so the manager is fetched before the restore
        // calls.
        mFragmentManager = getFragmentManager();
        if (mActionFragment == null) mActionFragment = restoreFragment("action");
        if (mMoneyFragment == null) mMoneyFragment = restoreFragment("money");
        if (mCommentFragment == null) mCommentFragment = restoreFragment("trans");
        if (mAllFragment == null) mAllFragment = restoreFragment("all");
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);
        switch (sort) {
            case POSITION_ACTION:
                if (mActionFragment == null) {
                    mActionFragment = MyPayTaskContentFragment.newInstance(POSITION_ACTION);
                    mFragments.add(mActionFragment);
                }

                if (mFragmentManager.findFragmentByTag("action") == null) {
                    fragmentTransaction.add(R.id.content, mActionFragment, "action");
                }
                fragmentTransaction.show(mActionFragment);
                break;
            case POSITION_MONEY:
                if (mMoneyFragment == null) {
                    mMoneyFragment = MyPayTaskContentFragment.newInstance(POSITION_MONEY);
                    mFragments.add(mMoneyFragment);
                }

                if (mFragmentManager.findFragmentByTag("money") == null) {
                    fragmentTransaction.add(R.id.content, mMoneyFragment, "money");
                }
                fragmentTransaction.show(mMoneyFragment);
                break;
            case POSITION_CARGO:
                if (mCommentFragment == null) {
                    // Built from mSort+1 rather than from the constant; when reached through a tab
                    // click mSort equals sort, so this passes 3 here and 4 for the last tab.
                    mCommentFragment = MyPayTaskContentFragment.newInstance(mSort+1);
                    mFragments.add(mCommentFragment);
                }

                if (mFragmentManager.findFragmentByTag("trans") == null) {
                    fragmentTransaction.add(R.id.content, mCommentFragment, "trans");
                }
                fragmentTransaction.show(mCommentFragment);
                break;
            case POSITION_ALL:
                if (mAllFragment == null) {
                    mAllFragment = MyPayTaskContentFragment.newInstance(mSort+1);
                    mFragments.add(mAllFragment);
                }

                if (mFragmentManager.findFragmentByTag("all") == null) {
                    fragmentTransaction.add(R.id.content, mAllFragment, "all");
                }
                fragmentTransaction.show(mAllFragment);
                break;
            default:
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * Looks a fragment up by tag and records it in mFragments when found; it returns null when
     * none is attached, which leaves switchContent to create it. Callers invoke it only while the
     * field is null, so this path does not list a fragment twice.
     */
    private BaseFragment restoreFragment(String tag) {
        BaseFragment fragment = (BaseFragment) mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            mFragments.add(fragment);
        }
        return fragment;
    }

    /**
     * Only fragments already created or restored are hidden; tabs never opened are still null and
     * are skipped.
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (mAllFragment != null) {
            fragmentTransaction.hide(mAllFragment);
        }
        if (mActionFragment != null) {
            fragmentTransaction.hide(mActionFragment);
        }
        if (mMoneyFragment != null) {
            fragmentTransaction.hide(mMoneyFragment);
        }
        if (mCommentFragment != null) {
            fragmentTransaction.hide(mCommentFragment);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A task status change is forwarded to every listed fragment with the task id and new
        // status, but only when isflow is 0; a missing isflow reads as -1 and is ignored.
        // CancelTaskActivity sends this action with status 25.
        if (intent.getAction().equals("event_task_status_changed")) {
        int status = intent.getIntExtra("status", -1);
        int isflow = intent.getIntExtra("isflow", -1);
        String id = intent.getStringExtra("id");
        if (isflow != 0 || mFragments == null) {
            return;
        }
        for (BaseFragment fragment : mFragments) {
            if (fragment != null) {
                fragment.onDataSourceChanged(id, status);
            }
        }

        }  else if(intent.getAction().equals("com.valdavan.kdz.count_received")){
            // Counts come from the application object. Each badge shows its number only when it is
            // above zero and is otherwise hidden while keeping its space; for example, a wait
            // count of 3 shows "3" and a count of 0 hides the badge.
            CountResult count = mApplication.getCountResult();
            if (count.getWaittaskcount() > 0) {
                tvWaitOperation.setVisibility(View.VISIBLE);
                tvWaitOperation.setText("" + count.getWaittaskcount());
            } else {
                tvWaitOperation.setVisibility(View.INVISIBLE);
            }
            if (count.getMsgetaskcount() > 0) {
                tvSendingNumber.setVisibility(View.VISIBLE);
                tvSendingNumber.setText("" + count.getMsgetaskcount());
            } else {
                tvSendingNumber.setVisibility(View.INVISIBLE);
            }
        }
    }
}
