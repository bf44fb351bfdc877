/*
 * Shows the user's promotion summary: inviter ID, invite count, buyer and seller counts, total
 * reward money and the invite code. All of these come from one invite request made in onCreate
 * through onRefresh. Whether the inviter row is visible is cached in account data, so the row
 * shows or hides immediately on later openings before the response arrives. Tapping the
 * total-invite row or any radio button opens a WebActivity page whose URL carries the login
 * parameters. The invite button builds a promotion link, asks for a short form and copies a share
 * message to the clipboard. onResume and onCheckedChanged share the isFromBack flag so that
 * clearing the radio groups does not open a page.
 */
package com.valdavan.kdz.activity.user;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.MessageDetailActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.InviteResult;
import com.valdavan.kdz.data.SinaUrlResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class PromoteActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener {

    private Button mInviteButton;
    private TextView mInviteCode;
    private TextView mInviteCodeTips;
    /**
     * Invite code from the last successful refresh. It is used both for the long-press copy and in
     * the promotion link.
     */
    private String uid;
    private TextView mTotalView;
    RelativeLayout mTotalInviteLayout;
    private Button mInviteChatButton;
    private TextView mMyInviterView;
    private RadioGroup mBuyerRadioGroup;
    private RadioButton mBuyerRb1;
    private RadioButton mBuyerRb2;
    private RadioButton mSellerRb1;
    private RadioButton mSellerRb2;
    /**
     * When true, onCheckedChanged consumes the next check-change event and resets the flag instead
     * of opening a page.
     */
    private boolean isFromBack;
    private RadioGroup mSellerRadioGroup;
    RelativeLayout mMyInviterLayout;
    /**
     * -1 means no inviter is known. It stays -1 until a response carries a real ID.
     */
    int mMyInviterId = -1;
    private TextView mMoneyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote_new);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("推广赚金");

        mInviteCode = (TextView) findViewById(R.id.tv_invite_code);
        mInviteCodeTips = (TextView) findViewById(R.id.tv_invite_tips);

        mTotalInviteLayout = (RelativeLayout) findViewById(R.id.layout_totalinvite);
        mTotalInviteLayout.setOnClickListener(this);

        mMyInviterLayout = (RelativeLayout) findViewById(R.id.layout_myinviter);
        mMyInviterLayout.setOnClickListener(this);

        mInviteChatButton = (Button) findViewById(R.id.btn_myinviter_chat);
        mInviteChatButton.setOnClickListener(this);

        mMyInviterView = (TextView) findViewById(R.id.tv_myinviter_detail);
        mTotalView = (TextView) findViewById(R.id.tv_totalinvite);

        mMoneyView = (TextView) findViewById(R.id.tv_rewordmoney);

        mInviteButton = (Button) findViewById(R.id.btn_invite);
        mInviteButton.setOnClickListener(this);

        mBuyerRadioGroup = (RadioGroup) findViewById(R.id.rg_buyer);
        mSellerRadioGroup = (RadioGroup) findViewById(R.id.rg_seller);
        mBuyerRadioGroup.setOnCheckedChangeListener(this);
        mSellerRadioGroup.setOnCheckedChangeListener(this);

        mBuyerRb1 = (RadioButton) findViewById(R.id.rb_buyer_rb1);
        mBuyerRb2 = (RadioButton) findViewById(R.id.rb_buyer_rb3);

        mSellerRb1 = (RadioButton) findViewById(R.id.rb_seller_rb1);
        mSellerRb2 = (RadioButton) findViewById(R.id.rb_seller_rb3);

        // Restores the inviter row's visibility from the value cached by the previous refresh. If
        // nothing is cached yet, the layout's own visibility stands until the response arrives.
        if (mApplication.hasAccountData(ApiConstant.MYINVITERVIEW_VISIBILITY)) {
            if (mApplication.getAccountData(ApiConstant.MYINVITERVIEW_VISIBILITY).equals("VISIBILE")) {
                mMyInviterLayout.setVisibility(View.VISIBLE);
            } else
                mMyInviterLayout.setVisibility(View.GONE);

        }

        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before each clearCheck so that a change event produced by clearing a
        // group is swallowed rather than treated as a tap.
        isFromBack = true;
        mBuyerRadioGroup.clearCheck();
        isFromBack = true;
        mSellerRadioGroup.clearCheck();
    }

    @Override
    public void onRefresh() {
        OkHttpNetManager.getInstance().requestInvite(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);
            }

            @Override
            public void onResponse(String s) {
                InviteResult result = JSON.parseObject(s, InviteResult.class);
                if (result.isSuccess()) {
                    try {
                        // If invitedata or myinviter is null, this throws NullPointerException.
                        // The catch below then skips all the view updates that follow, leaving
                        // earlier values on screen.
                        mMyInviterId = result.getInvitedata().getMyinviter().intValue();
                        // -1 from the server hides the row and caches "GONE". Any other ID is
                        // shown and its visible state cached.
                        if (mMyInviterId != -1) {
                            mMyInviterLayout.setVisibility(View.VISIBLE);
                            mMyInviterView.setText("ID:" + mMyInviterId);
                            mApplication.setAccountData(ApiConstant.MYINVITERVIEW_VISIBILITY, "VISIBILE");
                        } else {
                            mMyInviterLayout.setVisibility(View.GONE);
                            mApplication.setAccountData(ApiConstant.MYINVITERVIEW_VISIBILITY, "GONE");
                        }
                        // Each count falls back to 0 when the server omits it. For example, a
                        // missing takecount still renders the buyer label with 0.
                        if (result.getInvitedata().getInvitecount() != null) {
                            mTotalView.setText(String.valueOf(result.getInvitedata().getInvitecount()));
                        } else {
                            mTotalView.setText(String.valueOf(0));
                        }

                        if (result.getInvitedata().getTakecount() != null) {
                            mBuyerRb1.setText("已接单" + result.getInvitedata().getTakecount() + "人");
                        } else {
                            mBuyerRb1.setText("已接单" + 0 + "人");
                        }

                        if (result.getInvitedata().getActivationbuy() != null) {
                            mBuyerRb2.setText("已完成" + result.getInvitedata().getActivationbuy() + "人");
                        } else {
                            mBuyerRb2.setText("已完成" + 0 + "人");
                        }


                        if (result.getInvitedata().getSendcount() != null) {
                            mSellerRb1.setText("已发单" + result.getInvitedata().getSendcount() + "人");
                        } else {
                            mSellerRb1.setText("已发单" + 0 + "人");
                        }

                        if (result.getInvitedata().getActivationsell() != null) {
                            mSellerRb2.setText("已完成" + result.getInvitedata().getActivationsell() + "人");
                        } else {
                            mSellerRb2.setText("已完成" + 0 + "人");
                        }

                        if (result.getInvitedata().getAllinvitemoney() != null) {
                            mMoneyView.setText(Util.doubleTrans(result.getInvitedata().getAllinvitemoney().doubleValue()));
                        } else {
                            mMoneyView.setText(String.valueOf(0));
                        }

                        // An empty or null invite code hides the invite button and shows the
                        // no-qualification text. Otherwise the code is kept in uid, and a long
                        // press copies it.
                        if (TextUtils.isEmpty(result.getInvitedata().getInviteCode())) {
                            mInviteCode.setText("我的邀请码：暂无邀请资格");
                            mInviteCodeTips.setText("(认真按要求完成任务，系统会自动给优秀的用户发放邀请码)");
                            mInviteButton.setVisibility(View.GONE);
                        } else {
                            uid = result.getInvitedata().getInviteCode();
                            mInviteCode.setText("我的邀请码：" + result.getInvitedata().getInviteCode());
                            mInviteCodeTips.setText("(长按可复制邀请码)");

                            // A new listener replaces the old one on each refresh. Returning false
                            // leaves the long press unconsumed.
                            mInviteCode.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    Util.clipString(getApplicationContext(), uid);
                                    Util.toastShortShow(getApplicationContext(), "邀请码已复制");
                                    return false;
                                }
                            });
                            mInviteButton.setVisibility(View.VISIBLE);
                        }
                    } catch (NullPointerException e) {
                        /**
                         * 不处理
                         */
                    }
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // Dispatch by view id happens only after the base class has had its turn.
        super.onClick(v);
        if (v.getId() == R.id.btn_invite) {
            getPromoteUrlAndClip();
        } else if (v.getId() == R.id.layout_totalinvite) {
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The page URL is built by logrequest from the endpoint plus the current login
            // parameters, so the web page opens in the user's session.
            String url = OkHttpNetManager.getInstance().logrequest(ApiConstant.MYINVITE_URL, OkHttpNetManager.getInstance().getLoginParams());
            intent.putExtra("title", "推广的用户");
            intent.putExtra("url", url);
            startActivity(intent);
        } else if (v.getId() == R.id.btn_myinviter_chat) {
            // Chat opens only after a refresh has supplied a real inviter ID. Until then the tap
            // does nothing.
            if (mMyInviterId != -1) {
                Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
                intent.putExtra("s_userid", mApplication.getAccountData("key_userid"));
                intent.putExtra("r_userid", String.valueOf(mMyInviterId));
                intent.putExtra("shopname", "与邀请人聊天中");
                startActivity(intent);
            }
        }
    }

    private void getPromoteUrlAndClip() {
        // A missing CHANNEL value falls back to a fixed channel name.
        String channel = mApplication.getMetaData("CHANNEL");
        if (channel == null) channel = "koudaizhuang";

        // For example, with uid "AB12" and no channel metadata, the link is PROMOTE_URL followed
        // by "uid=AB12&channel=koudaizhuang".
        final String promoteText = String.format(ApiConstant.PROMOTE_URL + "uid=%s&channel=%s", uid, channel);

        showDialog("", "");
        // Each outcome still copies a share message. A network error or an unparsable response
        // uses the long link, and success uses the first short URL returned.
        OkHttpNetManager.getInstance().requestShortUrl(promoteText, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
                clipToboard(String.format("天天试，轻松赚零花，随时随地，简单安全，记得注册时邀请填我的邀请码:%s可领3元奖励哦! %s 请复制链接后粘贴到自带浏览器中打开并下载应用~", uid, promoteText));
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                try {
                    List<SinaUrlResult> urlResults = JSON.parseArray(s, SinaUrlResult.class);
                    clipToboard(String.format("天天试，轻松赚零花，随时随地，简单安全，记得注册时邀请填我的邀请码:%s可领3元奖励哦! %s 请复制链接后粘贴到自带浏览器中打开并下载应用~", uid, urlResults.get(0).getUrl_short()));
                } catch (Exception e) {
                    clipToboard(String.format("天天试，轻松赚零花，随时随地，简单安全，记得注册时邀请填我的邀请码:%s可领3元奖励哦! %s 请复制链接后粘贴到自带浏览器中打开并下载应用~", uid, promoteText));
                }
            }
        });
    }

    private void clipToboard(String text) {
        // From API 11, the content ClipboardManager with a plain-text ClipData is used. Older
        // devices use the text ClipboardManager. Either way, the confirmation toast follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager cmb = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", text);
            cmb.setPrimaryClip(clip);
        } else {
            // 得到剪贴板管理器
            android.text.ClipboardManager cmb = (android.text.ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(text);
        }

        Util.toastShortShow(getBaseContext(), "推广链接已复制，可以分享给微信、QQ和微博好友哦");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (isFromBack) {
            isFromBack = false;
        } else {
            String title = "";
            String url = "";
            mApplication.getAccountData("key_userid");
            // checkedId is -1 when a group is cleared, so nothing opens. For a real check, the
            // group picks the buyer or seller title. Within a group, the first button opens the
            // first URL, and any other button opens the "acted" URL.
            if (checkedId != -1) {
                if (group.getId() == R.id.rg_buyer) {
                    title = "激活用户";
                    if (checkedId == R.id.rb_buyer_rb1) {
                        url = OkHttpNetManager.getInstance().logrequest(ApiConstant.ACTIVATION_BUYER_URL, OkHttpNetManager.getInstance().getLoginParams());
                    } else {
                        url = OkHttpNetManager.getInstance().logrequest(ApiConstant.ACTIVATION_BUYER_ACTED_URL, OkHttpNetManager.getInstance().getLoginParams());
                    }

                } else if (group.getId() == R.id.rg_seller) {
                    title = "激活商家";
                    if (checkedId == R.id.rb_seller_rb1) {
                        url = OkHttpNetManager.getInstance().logrequest(ApiConstant.ACTIVATION_SELLER_URL, OkHttpNetManager.getInstance().getLoginParams());
                    } else {
                        url = OkHttpNetManager.getInstance().logrequest(ApiConstant.ACTIVATION_SELLER_ACTED_URL, OkHttpNetManager.getInstance().getLoginParams());
                    }
                }

                // NEW_TASK matches the application-context launch used for the total-invite page.
                Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        }
    }
}
