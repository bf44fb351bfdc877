package com.valdavan.kdz.activity.trytask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.data.CountResult;
import com.valdavan.kdz.databinding.FragmentMessageNewBinding;
import com.valdavan.kdz.fragment.BaseSupportFragment;

/**
 * 试客所有消息列表的页面
 */
public class TryMessageActivity extends BaseActivity {
    FragmentMessageNewBinding binding;

    FragmentManager fragmentManager;
    public BaseSupportFragment messageSysFragment;
    public BaseSupportFragment messageSellerFragment;

    public BaseSupportFragment currentChildFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_try_message);

        // Asks for fresh counters. The tab badges are filled in onReceive when count_received
        // arrives.
        mApplication.getCountInfo();

        binding = DataBindingUtil.setContentView(this, R.layout.fragment_message_new);
        binding.layoutHeader.tvTitle.setText("我的消息");
        binding.layoutHeader.btnBack.setVisibility(View.VISIBLE);
        binding.layoutHeader.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TryMessageActivity.this.finish();
                setResult(Activity.RESULT_OK);
            }
        });

        binding.rgTopBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switchContent(checkedId);
            }
        });

        // Shows the system tab first through the same path a tab tap takes. This sets
        // currentChildFragment before onResume calls onRefresh.
        switchContent(R.id.rb_bar_sys);
    }

    /**
     * 按位置选中顶部标签
     *
     * @param position
     */
    public void setChecked(int position) {
        // 0 selects the system tab and 1 the seller tab. Other values do nothing. Checking a
        // button fires onCheckedChanged, which switches the content.
        switch (position) {
            case 0:
                binding.rbBarSys.setChecked(true);
                break;
            case 1:
                binding.rbBarSeller.setChecked(true);
                break;
        }
    }

    /**
     * Each tab fragment is created once and kept. The tag check stops a second copy from being
     * added when a tab is chosen again.
     */
    public void switchContent(int checkedId) {
        fragmentManager = getSupportFragmentManager();

        hideAllFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        switch (checkedId) {
            case R.id.rb_bar_sys:
                if (messageSysFragment == null) {
                    messageSysFragment = TryMessageSysFragment.newInstance();
                }
                if (fragmentManager.findFragmentByTag("sys") == null) {
                    transaction.add(R.id.content, messageSysFragment, "sys");
                }
                if (messageSysFragment.isHidden()) {
                    transaction.show(messageSysFragment);
                }
                currentChildFragment = messageSysFragment;
                break;
            case R.id.rb_bar_seller:
                if (messageSellerFragment == null) {
                    messageSellerFragment = TryMessageSellerFragment.newInstance();
                }
                if (fragmentManager.findFragmentByTag("seller") == null) {
                    transaction.add(R.id.content, messageSellerFragment, "seller");
                }
                if (messageSellerFragment.isHidden()) {
                    transaction.show(messageSellerFragment);
                }
                currentChildFragment = messageSellerFragment;
                break;

        }
        transaction.commit();
    }

    /**
     * Hides every fragment that exists, in its own transaction, before switchContent shows the
     * chosen one.
     */
    private void hideAllFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (messageSysFragment != null) {
            transaction.hide(messageSysFragment);
        }
        if (messageSellerFragment != null) {
            transaction.hide(messageSellerFragment);
        }
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible tab reloads on resume. The other one reloads when it is selected next
        // time its onRefresh runs.
        onRefresh();
    }

    public void onRefresh() {
        if (currentChildFragment != null) {
            currentChildFragment.onRefresh();
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction().equals("com.valdavan.kdz.count_received")) {
            CountResult count = XwcApplicationLike.getInstance().getCountResult();
            if (count.getTryUserMessageNum() > 0) {
                binding.rlPointSeller.setVisibility(View.VISIBLE);
                binding.tvUserMessageNumber.setText(count.getTryUserMessageNum() + "");
            } else {
                // INVISIBLE, not GONE, keeps the badge's space reserved in the layout.
                binding.rlPointSeller.setVisibility(View.INVISIBLE);
            }
            if (count.getTrySysMessageNum() > 0) {
                binding.tvSysMessageNumber.setText(count.getTrySysMessageNum() + "");
                binding.rlPointSys.setVisibility(View.VISIBLE);
            } else {
                binding.rlPointSys.setVisibility(View.INVISIBLE);
            }


        } else if (intent.getAction().equals("com.valdavan.kdz.appeal_changed")
                || intent.getAction().equals("com.valdavan.kdz.appeal_list_changed")) {
            // Only the visible tab reloads on these broadcasts.
            onRefresh();
        }

    }

    @Override
    public void finish() {
        // 结果须在 finish 之前设置才会传回调用方
        setResult(Activity.RESULT_OK);
        super.finish();
    }


}
