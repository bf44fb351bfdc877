/*
 * Drives the sign-up screen. The user enters a mobile number and confirms it in a dialog to get a
 * verification code sent. They then submit the number, code, password and, when needed, an
 * invitation code. onClick routes the protocol, send-code and sign-up buttons. Send-code goes
 * through showSendCodeDialog and then sendCode, which disables its button and runs a countdown
 * Timer whose ticks are moved onto the UI thread. Sign-up checks the fields in a fixed order. On
 * server success it stores the mobile number as the saved username and opens LoginActivity.
 */
package com.valdavan.kdz.activity.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.ProtocolActivity;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class RegActivity extends BaseActivity implements View.OnClickListener {
    private EditText mPasswordText;
    private EditText mPassword2Text;
    private EditText mVerifyText;
    private EditText mMobileText;
    private EditText mInvitedText;

    private Button mTitleButton;
    private Button mSinupButton;
    private ImageButton mBackButton;
    private Button mSendcodeButton;
    private TextView mWarnView;

    private TextView mProtocolButton;
    /**
     * Read once from the "isinvited" extra in onCreate. When true, the invitation row is shown, an
     * empty code blocks sign-up and the code goes into the request; otherwise null is sent as the
     * code.
     */
    private boolean isInvited;
    private RelativeLayout inivitedlayout;

    /**
     * Seconds left on the send-code countdown. It is reset to 59 on each successful send and
     * decremented before it is displayed, so the first label, one second in, reads 58.
     */
    private int recLen = 59;
    /**
     * The Timer and task of the current countdown. Both are cancelled and replaced on every
     * successful send, so only one countdown ticks against recLen at a time.
     */
    private Timer timer;
    private TimerTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_new);

        this.inivitedlayout = (RelativeLayout) findViewById(R.id.rl_inivited);
        this.mBackButton = (ImageButton) findViewById(R.id.btn_back);
        // The chat button is made visible and routed to this activity's onClick, which passes
        // every click to super.onClick first.
        this.mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        this.mChatButton.setVisibility(View.VISIBLE);
        this.mChatButton.setOnClickListener(this);
        this.mTitleButton = (Button) findViewById(R.id.tv_title);
        this.mWarnView = (TextView) findViewById(R.id.tv_warn);

        // Html.fromHtml renders the font tag, so the middle phrase of the warning shows in red.
        String warnstring = "\"天天试\"APP<font color = '#e51c23'>用户注册都是完全免费的</font>，请不要相信任何利用平台注册收取费用的骗子信息。";

        mWarnView.setText(Html.fromHtml(warnstring));
        this.mSinupButton = (Button) findViewById(R.id.btn_signup);

        this.mPasswordText = (EditText) findViewById(R.id.et_password);
        this.mPasswordText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        this.mPassword2Text = (EditText) findViewById(R.id.et_password_repeat);
        this.mPassword2Text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        this.mInvitedText =(EditText)findViewById(R.id.et_invited);
        this.mInvitedText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        this.mTitleButton.setText(R.string.signup);

        this.mBackButton.setOnClickListener(this);
        this.mSinupButton.setOnClickListener(this);

        this.mProtocolButton=(TextView)findViewById(R.id.btn_protocol);
        this.mProtocolButton.setOnClickListener(this);

        this.mMobileText=(EditText)findViewById(R.id.et_mobile);
        this.mMobileText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        this.mVerifyText=(EditText)findViewById(R.id.et_verify);
        this.mVerifyText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        this.mSendcodeButton=(Button)findViewById(R.id.btn_mobile_send);
        this.mSendcodeButton.setOnClickListener(this);

        // Defaults to false when the starter passes no extra, which leaves the invitation row at
        // its layout visibility and makes the code optional.
        isInvited=getIntent().getBooleanExtra("isinvited", false);
        if (isInvited){
            inivitedlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        // Base handling runs first for every click, then the view id picks the action; ids not
        // matched below get only the base handling.
        super.onClick(v);
        if (v.getId() == R.id.btn_protocol) {
            Intent i = new Intent(getApplicationContext(), ProtocolActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }else if (v.getId()==R.id.btn_mobile_send){
            String mobile = mMobileText.getText().toString().trim();
            if (mobile.length() == 0) {
                Util.toastShortShow(getBaseContext(), "请输入手机号码");
            }else if(!mobile.matches("^(1)\\d{10}$")){
                Util.toastShortShow(getBaseContext(), "请输入正确的手机号码格式");
            }else{
                showSendCodeDialog(mobile);
            }
        }else if (v.getId() == R.id.btn_signup) {
            // All fields are trimmed, so surrounding spaces are not part of a password, and a
            // password of only spaces counts as empty.
            final String password = mPasswordText.getText().toString().trim();
            final String password2 = mPassword2Text.getText().toString().trim();
            final String mobile = mMobileText.getText().toString().trim();
            final String verify = mVerifyText.getText().toString().trim();
            final String invitedid = mInvitedText.getText().toString().trim();
            // Checks run in this order and stop at the first failure, each with its own toast. The
            // verification code is only checked for presence, not for length or format.
            if (mobile.length() == 0) {
                Util.toastShortShow(getBaseContext(), "手机号码不能为空");
            }else if(!mobile.matches("^(1)\\d{10}$")){
                Util.toastShortShow(getBaseContext(), "请输入正确的手机号码格式");
            }else if (verify.length()==0){
                Util.toastShortShow(getBaseContext(), "手机验证码不能为空");
            }else if (password.length() == 0) {
                Util.toastShortShow(getBaseContext(), "密码不能为空");
            }else if(Util.sLength(password)<6){
                Util.toastShortShow(getBaseContext(), "密码不能少于6位");
            }else if (!password.equals(password2)) {
                Util.toastShortShow(getBaseContext(), "密码输入错误，请重试");
            }else if(isInvited && invitedid.length()==0){
                Util.toastShortShow(getBaseContext(), "邀请码未填写");
            }else{
                // The progress dialog and the disabled button keep a second submit from starting;
                // both callbacks below undo them before anything else.
                showDialog("注册中", "");
                mSinupButton.setEnabled(false);
                String code=null;
                if (isInvited){
                    code = invitedid;
                }

                OkHttpNetManager.getInstance().requestRegister(mobile, password, verify, code, new StringCallback(){

                    @Override
                    public void onResponse(String s) {
                        Log.e("response", s);
                        dismissDialog();
                        mSinupButton.setEnabled(true);

                        // On success, stored account data is cleared, leaving only the mobile
                        // number under key_username. This activity then finishes, so back does not
                        // return to the filled form.
                        BaseResult result = JSON.parseObject(s, BaseResult.class);
                        if (result.isSuccess()){
                            Util.toastShortShow(getApplicationContext(), "注册成功");
                            Intent i=new Intent(getApplicationContext(), LoginActivity.class);
                            mApplication.clearAccountData();
                            mApplication.setAccountData("key_username", mobile);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            finish();
                        }else{

                            // Failures the server reports go to onHttpError with the parsed
                            // result, while transport failures below go to onHeepException with
                            // the exception.
                            onHttpError(result);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception error) {
                        dismissDialog();
                        mSinupButton.setEnabled(true);
                        onHeepException(error);
                    }
                });
            }
        }

    }

    /**
     * Asks the user to confirm the number before any code is sent. Only the enter button calls
     * sendCode; any other click just closes the dialog.
     */
    private void showSendCodeDialog(final String mobile) {
        View view = this.getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgView = (TextView) view.findViewById(R.id.msg);
        // The number is formatted into HTML so it shows in red. The layout's secondary text view
        // is hidden because only the message is used.
        msgView.setText(Html.fromHtml(String.format("输入的手机号码<font color=red>%s</font>确认为自己日常使用的号码?", mobile)));
        TextView textView=(TextView)view.findViewById(R.id.text);
        textView.setVisibility(View.GONE);
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {
                if (v.getId() == R.id.btn_enter) {
                    alert.dismiss();
                    sendCode(mobile);
                } else {
                    alert.dismiss();
                }
            }
        };

        Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
        enterBtn.setText("是");
        enterBtn.setOnClickListener(listener);

        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        cancelBtn.setVisibility(View.VISIBLE);
        cancelBtn.setText("否");
        cancelBtn.setOnClickListener(listener);

        // setView with zero spacing removes the dialog's default padding around the inflated
        // layout.
        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

    /**
     * Disables the send button at once so it cannot be tapped again while the request or countdown
     * runs. It is re-enabled on request error, on a failed result, or when the countdown ends.
     */
    private void sendCode(final String mobile) {
        mSendcodeButton.setEnabled(false);
        showDialog("发送中", "");;
        OkHttpNetManager.getInstance().requestSendCode(null, mobile, 3, new StringCallback(){

            @Override
            public void onResponse(String s) {
                dismissDialog();
                BaseResult result = JSON.parseObject(s, BaseResult.class);
                if (result.isSuccess()){
                    Util.toastShortShow(getApplicationContext(), "验证码已经成功发送");
                    // Any earlier countdown is cancelled before a new Timer is built, so repeated
                    // successful sends do not run two tickers on the shared recLen.
                    recLen = 59;
                    try{
                        if (timer != null) {
                            timer.cancel();
                        }
                        if (task != null) {
                            task.cancel();
                        }
                        timer = new Timer();
                        task = new TimerTask() {
                            @Override
                            public void run() {
                                // Timer runs its task on a background thread. The label change is
                                // posted to the UI thread because Android views may only be
                                // touched there.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        --recLen;
                                        mSendcodeButton.setText(recLen + "秒");
                                        // Trace: starting from 59, the 60th tick (about 60 seconds
                                        // after sending) takes recLen to -1. That tick cancels the
                                        // timer and task, re-enables the button and restores its
                                        // label in the same run.
                                        if (recLen < 0) {
                                            timer.cancel();
                                            task.cancel();
                                            mSendcodeButton.setEnabled(true);
                                            mSendcodeButton.setText("发送验证码");
                                        }
                                    }
                                });
                            }
                        };
                        // The first tick comes after one second, then one every second.
                        timer.schedule(task, 1000, 1000);
                    }catch (Exception e){
                    }
                }else{
                    mSendcodeButton.setEnabled(true);
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception error) {
                dismissDialog();
                mSendcodeButton.setEnabled(true);
                onHeepException(error);
            }
        });
    }
}
