/*
 * Decides where the app goes at launch. onCreate installs a default uncaught-exception handler and
 * starts a chain of callbacks. The register-state request saves its flag and always calls
 * askSystemState, whose reply either opens the maintenance notice or calls startAPP. startAPP
 * sends the first launch of a new version code to the pre-login screen. Otherwise it uses a token
 * younger than twelve hours, or else logs in with stored credentials, each after a two-second
 * delay. Every path ends by starting PreloginActivity or MainWebViewActivity, and successful
 * logins register with the push service first.
 */
package com.valdavan.kdz.activity.login;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.MainWebViewActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.common.DefaultExceptionHandler;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.LoginResult;
import com.valdavan.kdz.data.RegisterData;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.service.GeTuiPushService;
import com.valdavan.kdz.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 开屏页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout and the network calls; every later step in this class reads or
        // writes through mApplication's account data.
        mApplication.initPreferences();
        getWindow();
        // requestWindowFeature has to run before setContentView. The fullscreen flag set
        // afterwards is cleared in onStop and set again in onRestart.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getApplicationContext()));

        getRegisterState();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getWindow();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void getRegisterState(){
        // Both the error and the response path go on to askSystemState, so launch continues
        // whatever this request returns.
        OkHttpNetManager.getInstance().registerState(new StringCallback(){

            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
                askSystemState();
            }

            @Override
            public void onResponse(String s) {
                // The empty default stays if parsing throws. If parseObject returns null, the
                // guard below skips saving and register_state keeps its earlier value.
                RegisterData result = new RegisterData();
                Log.e(getLocalClassName(), "s" + s);

                try {
                    result = JSON.parseObject(s, RegisterData.class);
                } catch (Exception e) {

                }
                if (result != null && result.getData() != null) {
                    mApplication.setAccountData("register_state",
                            result.getData().getColse_register());
                }

                askSystemState();
            }
        });
    }

    /**
     * Checks run in order: new version first, then a fresh token, then stored credentials, then
     * the username alone.
     */
    private void startAPP() {
        try {
            // A missing package lands in the catch and falls through to the token checks, as if
            // the version were unchanged.
            PackageInfo pinfo = getPackageManager().getPackageInfo(
                    "com.valdavan.kdz", PackageManager.GET_CONFIGURATIONS);
            String newVersion = String.valueOf(pinfo.versionCode);

            // Example: a stored last_version of 5 with versionCode 5 skips ahead to the token
            // checks. A versionCode of 6 saves 6 and opens the pre-login screen, so each new
            // version code shows that screen once.
            if (mApplication.hasAccountData("last_version")
                    && mApplication.getAccountData("last_version").equals(
                    newVersion)) {

            } else {
                // 保存最后版本
                mApplication.setAccountData("last_version", newVersion);
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        startPreloginActivity();
                    }

                }, 2000);
                // Returning here keeps the token and login branches below from also scheduling a
                // start.
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (checkLocalData()) {
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    initPushManager();
                    startMainWebViewActivity();
                }

            }, 2000);
        } else {
            final String username = mApplication.getAccountData("key_username");
            final String password = mApplication.getAccountData("key_password");
            // With both credentials stored, login runs silently. Otherwise a stored username alone
            // still opens the main screen, and no username opens the pre-login screen.
            if (username.length() > 0 && password.length() > 0) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        autologin(username, password);
                    }

                }, 2000);
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        if (TextUtils.isEmpty(username)){
                            startPreloginActivity();
                        }else{
                            startMainWebViewActivity();
                        }
                    }

                }, 2000);

            }
        }
    }

    /**
     * A token counts only when token, user id, level and last_time_token all exist, the token is
     * non-empty and the timestamp parses as a long.
     */
    private boolean checkLocalData() {
        if (mApplication.hasAccountData("key_token")
                && !TextUtils.isEmpty(mApplication.getAccountData("key_token"))
                && mApplication.hasAccountData("key_userid")
                && mApplication.hasAccountData("key_level")
                && mApplication.hasAccountData("last_time_token")) {
            try {
                Long.valueOf(mApplication.getAccountData("last_time_token"));
            } catch (Exception e) {
                return false;
            }
            // Example: a token saved 10 hours ago gives 36000000 ms, under 43200000, so the result
            // is true; 13 hours gives 46800000, so it is false.
            long lastTime = Long.valueOf(mApplication
                    .getAccountData("last_time_token"));
            // token is considered valid for 12 hours
            if (System.currentTimeMillis() - lastTime < 43200000L)
                return true;
            else
                return false;
        } else {
            return false;
        }
    }

    private void startSystemMaintainActivity() {
        // Unlike startMainWebViewActivity, this does not finish the splash activity.
        mApplication.exit();
        Intent i = new Intent(getApplicationContext(), WebActivity.class);
        i.putExtra("title","公告");
        i.putExtra("url", ApiConstant.SYSTEM_MAINTENANCE_URL);
        startActivity(i);
    }

    private void autologin(final String username, final String password) {
        OkHttpNetManager.getInstance().requestLogin(username, password, new StringCallback() {
            @Override
            public void onResponse(String s) {
                try {
                    // A successful login stores user id, token, level and the current time.
                    // checkLocalData reads these on the next launch and skips this request for
                    // twelve hours.
                    LoginResult result = JSON.parseObject(s, LoginResult.class);
                    if (result.isSuccess()) {
                        mApplication.setAccountData("key_userid", result.getUser().getUserid());
                        mApplication.setAccountData("key_token", result.getUser().getToken());
                        mApplication.setAccountData("key_level", String.valueOf(result.getUser().getUlevel()));
                        mApplication.setAccountData("last_time_token", String.valueOf(System.currentTimeMillis()));

                        initPushManager();
                        startMainWebViewActivity();

                    } else {
                        onHttpError(result);
                        startPreloginActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    startPreloginActivity();
                }
            }

            @Override
            public void onError(Call call, Exception error) {
                onHeepException(error);
                startPreloginActivity();
            }
        });
    }

    private void initPushManager() {
        PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
        Tag mTag = new Tag();
        mTag.setName(mApplication.getAccountData("key_userid"));
        // The user id is the only push tag and the alias is the MD5 of the device id, so
        // key_userid must already be stored before this runs.
        PushManager.getInstance().setTag(getApplicationContext(), new Tag[]{mTag}, "001");
        PushManager.getInstance().bindAlias(getApplicationContext(), Util.MD5(Util.getDeviceid(mApplication.getApplication())));
    }

    private void startPreloginActivity() {
        mApplication.exit();
        Intent intent = new Intent(getApplicationContext(), PreloginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void startMainWebViewActivity() {
        Intent intent = new Intent(getApplicationContext(), MainWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        this.finish();
    }

    private void askSystemState() {
        OkHttpNetManager.getInstance().requestAskSystemState(new StringCallback() {
            @Override
            public void onResponse(String s) {
                String result = s;
                // Only a body of exactly "1" means maintenance; an empty body, any other value or
                // a failed request go on to startAPP.
                if (!TextUtils.isEmpty(result) && result.equals("1")) {
                    startSystemMaintainActivity();
                } else {
                    startAPP();
                }
            }

            @Override
            public void onError(Call call, Exception error) {
                startAPP();
            }
        });
    }
}
