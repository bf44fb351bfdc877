/*
 * Shows the binding state of the user's buyer accounts, ID card, pay accounts and QQ, and sends
 * each row to its binding screen. onResume fires three independent requests: user info, bank list
 * and buyer accounts. Each fills only its own status views, so they may finish in any order. The
 * user info is also kept in mUserData, which the ID card and QQ rows need before they can open.
 * Running the requests on every resume makes changes made on the binding screens show up on
 * return.
 */
package com.valdavan.kdz.activity.user.bindaccount;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.home.bindinfo.BindIDCardActivity;
import com.valdavan.kdz.activity.home.bindinfo.BindPayActivity;
import com.valdavan.kdz.activity.home.bindinfo.BindQQActivity;
import com.valdavan.kdz.activity.user.ChangeQQActivity;
import com.valdavan.kdz.adapter.BindBuyerAccAdapter;
import com.valdavan.kdz.data.BankData;
import com.valdavan.kdz.data.BanklistResult;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.BindBuyerAccData;
import com.valdavan.kdz.data.LoginResult;
import com.valdavan.kdz.data.UserData;
import com.valdavan.kdz.databinding.ActivityBindUserBinding;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 账号绑定: the buyer accounts of each platform, the ID card, the pay accounts and QQ, each row
 * opening its binding screen, and today's orders of every bound account. Refreshed on resume.
 */
public class BindUserActivity extends BaseActivity {

    private ActivityBindUserBinding binding;
    /**
     * Builds one row view per bound buyer account. The rows are added by hand into
     * binding.linBuyerAcc rather than shown through a list view.
     */
    private BindBuyerAccAdapter mAccAdapter;
    /**
     * Null until getUserInfo succeeds with a user. onClick checks it before opening the ID card or
     * QQ screens.
     */
    private UserData mUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_user);
        binding.layoutHeader.tvTitle.setText("账号绑定");
        mAccAdapter = new BindBuyerAccAdapter(getApplicationContext());
        initButtonListener();
    }

    @Override
    public void initButtonListener() {
        super.initButtonListener();
        binding.layoutHeader.btnBack.setOnClickListener(this);
        binding.rlTb.setOnClickListener(this);
        binding.rlJd.setOnClickListener(this);
        binding.rlMgj.setOnClickListener(this);
        binding.rlMls.setOnClickListener(this);
        binding.rlIdcard.setOnClickListener(this);
        binding.rlBank.setOnClickListener(this);
        binding.rlQq.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Reloaded on every resume rather than once in onCreate, so changes made on the screens
        // opened from here appear when the user comes back.
        super.onResume();
        getUserInfo();
        getBanklist();
        getBuyerAccList();
    }

    /**
     * Sets a status text and its colour from a colour resource id. Every status row goes through
     * here, so text and colour always change together.
     */
    private void setStatus(TextView view, String text, int colorId) {
        view.setText(text);
        view.setTextColor(getResources().getColor(colorId));
    }

    private void getUserInfo() {
        OkHttpNetManager.getInstance().requestUserInfo(new StringCallback() {
            @Override
            public void onResponse(String s) {
                LoginResult result = JSON.parseObject(s, LoginResult.class);
                if (!result.isSuccess()) {
                    onHttpError(result);
                } else if (result.getUser() != null) {
                    mUserData = result.getUser();
                    // 0 未认证, 1 审核中, 2 审核通过, 3 审核不通过
                    int istatus = mUserData.getIstatus();
                    // Status 2 gets the verified colour, 1 the orange one, and 3 the failed-review
                    // colour. Anything else, including 0, gets grey. For example, status 1 shows
                    // UserData.getIstatusString(1) in orange.
                    int color = istatus == 2 ? R.color.textcolor_verifed_item_bindbuyer
                            : istatus == 1 ? R.color.textcolor_verifed_orange_item_bindbuyer
                            : istatus == 3 ? R.color.textcolor_verifing_item_bindbuyer : R.color.popwindow_gray_textcolor;
                    setStatus(binding.tvIdcardStatus, UserData.getIstatusString(istatus), color);
                    // With no QQ the row reads 未绑定 in grey; otherwise the number itself is shown
                    // as the status.
                    if (TextUtils.isEmpty(mUserData.getQq())) {
                        setStatus(binding.tvQqStatus, "未绑定", R.color.popwindow_gray_textcolor);
                    } else {
                        setStatus(binding.tvQqStatus, mUserData.getQq(), R.color.textcolor_verifed_item_bindbuyer);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);
            }
        });
    }

    private void getBanklist() {
        OkHttpNetManager.getInstance().requestBanklist(new StringCallback() {
            @Override
            public void onResponse(String s) {
                BanklistResult result = JSON.parseObject(s, BanklistResult.class);
                if (result.isSuccess()) {
                    // Bank names are joined by single spaces, so two accounts named A and B read
                    // "A B". A null or empty list leaves the builder empty and shows 未绑定 in grey.
                    StringBuilder names = new StringBuilder();
                    if (result.getList() != null) {
                        for (BankData data : result.getList()) {
                            names.append(names.length() > 0 ? " " : "").append(data.getBankname());
                        }
                    }
                    if (names.length() == 0) {
                        setStatus(binding.tvBankStatus, "未绑定", R.color.popwindow_gray_textcolor);
                    } else {
                        setStatus(binding.tvBankStatus, names.toString(), R.color.textcolor_verifed_item_bindbuyer);
                    }
                } else {
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);
            }
        });
    }

    private void getBuyerAccList() {
        OkHttpNetManager.getInstance().requestbBindbuyerAccList(new StringCallback() {
            @Override
            public void onResponse(String s) {
                // The body is parsed twice. It is read first as BaseResult for the success flag,
                // then as a plain JSON object whose "list" string becomes BindBuyerAccData items.
                BaseResult result = JSON.parseObject(s, BaseResult.class);
                if (!result.isSuccess()) {
                    onHttpError(result);
                    return;
                }
                List<BindBuyerAccData> list = JSON.parseArray(JSON.parseObject(s).getString("list"), BindBuyerAccData.class);
                // Counts per platform code: 1 淘宝, 2 美丽说, 3 京东, 4 蘑菇街.
                int[] counts = new int[5];
                // Clearing the container and the adapter first keeps repeated resumes from
                // stacking duplicate rows.
                binding.linBuyerAcc.removeAllViews();
                mAccAdapter.clearData();
                if (list != null) {
                    mAccAdapter.echoDatas(list);
                    // Each account is both counted and rendered as its own row, which the adapter
                    // builds with no view to reuse. Codes outside 1 to 4 still get a row but are
                    // not counted, and counts[0] is never used. For example, plats 1, 1 and 3 give
                    // counts[1] = 2 and counts[3] = 1.
                    for (int i = 0; i < list.size(); i++) {
                        int plat = list.get(i).getPlat();
                        if (plat > 0 && plat < counts.length) {
                            counts[plat]++;
                        }
                        binding.linBuyerAcc.addView(mAccAdapter.getView(i, null, binding.linBuyerAcc));
                    }
                }
                // The section title shows only when at least one account was added.
                binding.tvBuyerAccTitle.setVisibility(mAccAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
                setBuyerStatus(binding.tvTbStatus, counts[1]);
                setBuyerStatus(binding.tvMlsStatus, counts[2]);
                setBuyerStatus(binding.tvJdStatus, counts[3]);
                setBuyerStatus(binding.tvMgjStatus, counts[4]);
            }

            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);
            }
        });
    }

    /**
     * A positive count shows the formatted text, e.g. 2 gives 已绑定2个 in the verified colour. Zero
     * shows 未绑定 in grey.
     */
    private void setBuyerStatus(TextView view, int count) {
        if (count > 0) {
            setStatus(view, String.format("已绑定%d个", count), R.color.textcolor_verifed_item_bindbuyer);
        } else {
            setStatus(view, "未绑定", R.color.popwindow_gray_textcolor);
        }
    }

    /**
     * Opens BindBuyerActivity for one platform, passing the same plat code that getBuyerAccList
     * counts accounts by.
     */
    private void goBindBuyerActivity(int plat) {
        Intent intent = new Intent(getApplicationContext(), BindBuyerActivity.class);
        intent.putExtra("plat", plat);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Row codes match the counts indices: rl_tb 1, rl_mls 2, rl_jd 3 and rl_mgj 4, so each row
        // opens the platform whose count it displays.
        if (v.getId() == R.id.rl_tb) {
            goBindBuyerActivity(1);
        } else if (v.getId() == R.id.rl_mls) {
            goBindBuyerActivity(2);
        } else if (v.getId() == R.id.rl_jd) {
            goBindBuyerActivity(3);
        } else if (v.getId() == R.id.rl_mgj) {
            goBindBuyerActivity(4);
        } else if (v.getId() == R.id.rl_bank) {
            startActivity(new Intent(getApplicationContext(), BindPayActivity.class));
        } else if (v.getId() == R.id.rl_idcard || v.getId() == R.id.rl_qq) {
            // Both rows need the user info loaded on resume.
            if (mUserData == null) {
                Util.toastShortShow(getApplicationContext(), "请稍后再试");
            } else if (v.getId() == R.id.rl_idcard) {
                // The ID card screen receives the status, picture and name taken from mUserData.
                Intent intent = new Intent(getApplicationContext(), BindIDCardActivity.class);
                intent.putExtra("idCardStatus", mUserData.getIstatus());
                intent.putExtra("idCardPic", mUserData.getIdcardpic());
                intent.putExtra("idCardName", mUserData.getCname());
                startActivity(intent);
            } else if (TextUtils.isEmpty(mUserData.getQq())) {
                startActivity(new Intent(getApplicationContext(), BindQQActivity.class));
            } else {
                Intent intent = new Intent(getApplicationContext(), ChangeQQActivity.class);
                intent.putExtra("oldQQ", mUserData.getQq());
                startActivity(intent);
            }
        }
    }
}
