/*
 * Changes the user's QQ number: the current number arrives as the oldQQ extra and is shown, and
 * confirm sends a different one through OkHttpNetManager.requestChangeQQ, closing the screen on
 * success.
 */
package com.valdavan.kdz.activity.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.databinding.ActivityChangeQqBinding;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChangeQQActivity extends BaseActivity {

    private ActivityChangeQqBinding mBinding;

    /**
     * Holds the oldQQ extra; commitClick compares the new entry against it.
     */
    private String oldQQ = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding  = DataBindingUtil.setContentView(this, R.layout.activity_change_qq);
        ViewUtils.inject(this);


        View view = mBinding.getRoot();

        mBackButton = (ImageButton) view.findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mTitleButton = (Button) view.findViewById(R.id.tv_title);
        mTitleButton.setText("QQ号修改");


        oldQQ = getIntent().getStringExtra("oldQQ");
        // Without a current number the screen closes; there is no return, but nothing else in
        // onCreate follows.
        if (!TextUtils.isEmpty(oldQQ)){
            mBinding.tvQqOriginal.setText(oldQQ);
        }else{
            Util.toastShortShow(getApplicationContext(), "请重试");
            finish();
        }
    }

    @OnClick(R.id.btn_confirm)
    public void commitClick(View v){
        String qqNewString = mBinding.etQqNew.getText().toString().trim();
        // An empty entry and one equal to oldQQ get the same prompt; e.g. old "123" and a typed "
        // 123 " are equal after trim.
        if (TextUtils.isEmpty(qqNewString)){
            Util.toastShortShow(getApplicationContext(),"请填写新的QQ号");
        }else if (qqNewString.equals(oldQQ)){
            Util.toastShortShow(getApplicationContext(),"请填写新的QQ号");
        }else{
            showDialog();
            OkHttpNetManager.getInstance().requestChangeQQ(qqNewString, new StringCallback() {
                @Override public void onResponse(String s) {
                    // The progress dialog is closed in both callbacks; on success the screen
                    // finishes, otherwise the result goes to onHttpError.
                    dismissDialog();
                    BaseResult result = JSON.parseObject(s, BaseResult.class);
                    if (result.isSuccess()){
                        Util.toastShortShow(getApplicationContext(),"修改成功");
                        finish();
                    }else{
                        onHttpError(result);
                    }
                }
                @Override public void onError(Call call, Exception e) {
                    dismissDialog();
                    onHeepException(e);
                }
            });
        }
    }
}
