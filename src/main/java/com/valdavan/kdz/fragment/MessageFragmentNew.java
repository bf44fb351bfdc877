package com.valdavan.kdz.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.data.CountResult;
import com.valdavan.kdz.databinding.FragmentMessageNewBinding;

public class MessageFragmentNew extends BaseSupportFragment{
    FragmentMessageNewBinding binding;
    public static MessageFragmentNew newInstance() {
        MessageFragmentNew fragment = new MessageFragmentNew();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_message_new, container, false);
        // Sets the header title shown on the message page.
        binding.layoutHeader.tvTitle.setText("我的消息");

        binding.rgTopBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switchContent(checkedId);
            }
        });

        // The system-message tab is shown first on every view creation.
        switchContent(R.id.rb_bar_sys);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 0 selects the system tab and 1 the seller tab; other values are ignored. Checking a button
     * fires the listener, which calls switchContent. The view must already be created.
     */
    public void setChecked(int position)
    {
        switch (position)
        {
            case 0:
                binding.rbBarSys.setChecked(true);
                break;
            case 1:
                binding.rbBarSeller.setChecked(true);
                break;

            default:
                break;
        }
    }

    public BaseSupportFragment messageSysFragment;
    public BaseSupportFragment messageSellerFragment;
    public BaseSupportFragment currentChildFragment;
    FragmentManager fragmentManager;
    public void switchContent(int id) {
        // hideAllFragment uses this field, so it has to be assigned first.
        fragmentManager = getChildFragmentManager();
        // The hide transaction is committed before the show transaction below, so the selected
        // child ends up visible.
        hideAllFragment();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        switch (id) {
            case R.id.rb_bar_sys:
                if (messageSysFragment == null) {
                    messageSysFragment = MessageSysFragment.newInstance();
                }
                // The tag lookup keeps each child added only once, even when the field was just
                // recreated.
                if (fragmentManager.findFragmentByTag("sys") == null) {
                    ft.add(R.id.content, messageSysFragment, "sys");
                }
                if (messageSysFragment.isHidden()) {
                    ft.show(messageSysFragment);
                }
                currentChildFragment = messageSysFragment;
                break;
            case R.id.rb_bar_seller:
                if (messageSellerFragment == null) {
                    messageSellerFragment = MessageSellerFragment.newInstance();
                }
                if (fragmentManager.findFragmentByTag("seller") == null) {
                    ft.add(R.id.content, messageSellerFragment, "seller");
                }
                if (messageSellerFragment.isHidden()) {
                    ft.show(messageSellerFragment);
                }
                currentChildFragment = messageSellerFragment;
                break;
        }

        ft.commit();

    }


    private void hideAllFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (messageSysFragment != null)
            transaction.hide(messageSysFragment);
        if (messageSellerFragment != null)
            transaction.hide(messageSellerFragment);
        transaction.commit();
    }

    @Override
    public void onPageRealResume() {
        super.onPageRealResume();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Only the child currently shown is refreshed.
        if(currentChildFragment != null)
        {
            currentChildFragment.onRefresh();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Log.e("getBoardCast", "getBorald");
        if(intent.getAction().equals("com.valdavan.kdz.count_received"))
        {
            CountResult count = XwcApplicationLike.getInstance().getCountResult();
            // Badges are shown only for positive counts. INVISIBLE keeps their layout space, and
            // the number text is updated only when a badge is shown.
            if(count.getUnreadnum() > 0){
                binding.rlPointSeller.setVisibility(View.VISIBLE);
                binding.tvUserMessageNumber.setText(count.getUnreadnum() + "");
            }
            else{
                binding.rlPointSeller.setVisibility(View.INVISIBLE);
            }
            if(count.getUnreadsysnum() > 0)
            {
                binding.tvSysMessageNumber.setText(count.getUnreadsysnum() + "");
                binding.rlPointSys.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.rlPointSys.setVisibility(View.INVISIBLE);
            }
        }
        else if(intent.getAction().equals("com.valdavan.kdz.appeal_changed") || intent.getAction().equals("com.valdavan.kdz.appeal_list_changed")){
            //刷新客服消息的界面
            onRefresh();
        }
    }
}
