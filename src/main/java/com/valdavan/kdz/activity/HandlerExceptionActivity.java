/*
 * Displays error text passed in the "info" intent extra on a data-bound screen.
 */
package com.valdavan.kdz.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.valdavan.kdz.R;
import com.valdavan.kdz.databinding.ActivityHandlerExceptionBinding;

public class HandlerExceptionActivity extends BaseActivity {

    ActivityHandlerExceptionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_handler_exception);
        String errorInfo = getIntent().getStringExtra("info");
        // A missing or empty extra leaves the layout's own text in place.
        if (!TextUtils.isEmpty(errorInfo)) {
            binding.tvInfo.setText(errorInfo);
        }
    }

}
