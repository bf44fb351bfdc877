/*
 * Lets the user switch the app's API base addresses between a test server and a release server. It
 * does this by overwriting the static URLPREFIX and URLPREFIX1 fields in ApiConstant. The change
 * happens as soon as a radio button is checked, and nothing is saved from this screen.
 */
package com.valdavan.kdz.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.valdavan.kdz.R;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.databinding.ActivityApiDevBinding;

public class ApiDevActivity extends BaseActivity {
    ActivityApiDevBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_api_dev);
        binding.layout.btnBack.setVisibility(View.VISIBLE);
        binding.layout.tvTitle.setText("测试/正式地址切换");
        binding.layout.btnBack.setOnClickListener(this);

        initView();
    }

    private void initView() {
        binding.rbDebug.setText("测试 http://203.0.113.10:8092/");
        binding.rbRelease.setText("正式 http://203.0.113.20/");
        // Only URLPREFIX is compared. If it matches neither address, no button starts checked.
        if (ApiConstant.URLPREFIX.equals("http://203.0.113.10:8092/")) {
            binding.rbDebug.setChecked(true);
        }else if (ApiConstant.URLPREFIX.equals("http://203.0.113.20/")) {
            binding.rbRelease.setChecked(true);
        }

        binding.rgApi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each choice sets both prefixes together, so the two stay paired for the same
                // server.
                if (checkedId == binding.rbDebug.getId()) {
                    ApiConstant.URLPREFIX = "http://203.0.113.10:8092/";
                    ApiConstant.URLPREFIX1 = "http://203.0.113.10:8093/";
                }else if (checkedId == binding.rbRelease.getId()) {
                    ApiConstant.URLPREFIX = "http://203.0.113.20/";
                    ApiConstant.URLPREFIX1 = "http://m.app.example/";
                }
            }
        });
    }
}
