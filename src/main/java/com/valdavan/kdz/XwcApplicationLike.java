package com.valdavan.kdz;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.constant.AppConstant;
import com.valdavan.kdz.data.CheckVersionResult;
import com.valdavan.kdz.data.CountResult;
import com.valdavan.kdz.data.RulemsgResult;
import com.valdavan.kdz.data.TryMessageNumModel;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.service.DownloadService;
import com.valdavan.kdz.utils.TimeUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.tencent.tinker.loader.app.ApplicationLike;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * 全局变量
 */
public class XwcApplicationLike extends Application {

    private CountResult countResult;

    private static XwcApplicationLike instance = null;
    private ApplicationLike tinkerApplicationLike;

    private int appCount = 0;

    public int getAppCount() {
        return appCount;
    }

    AlertDialog mAlertDialog;

    public void setAppCount(int appCount) {
        this.appCount = appCount;
    }

    private List<Activity> mActivityList = new LinkedList<Activity>();

    public List<Activity> getActivityList() {
        return mActivityList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so getInstance() is non-null for the rest of onCreate and everything after
        // it.
        initApplication();
        // Registered before any activity starts, so appCount sees every start and stop.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        // Depends on getApplication(), which only works after attachBaseContext has set
        // tinkerApplicationLike.
        initImageLoader(getApplication());
        initOkHttpManager();
        AppConfig.init(this);
        //DataBinding的初始化
        DataBindingUtil.setDefaultComponent(new AppComponent());
    }

    private void initOkHttpManager() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // The request logger is attached only when ApiConstant.DEBUG is set.
        if (ApiConstant.DEBUG) {
            okHttpClientBuilder.addInterceptor(new LoggerInterceptor("url"));
        }
        OkHttpUtils.initClient(okHttpClientBuilder.build());
    }

    @TargetApi(14)
    @Override
    public void attachBaseContext(Context base) {
        // super must run first so the base context exists; MultiDex.install must come before any
        // class from a secondary dex file is loaded.
        super.attachBaseContext(base);
        Log.i("tag", "attachBaseContext");
        MultiDex.install(base);
        // getApplication() reads this field, so nothing may call getApplication() before
        // attachBaseContext has run.
        tinkerApplicationLike = TinkerPatchApplicationLike.getTinkerPatchApplicationLike();
        TinkerPatch.init(tinkerApplicationLike)
                .reflectPatchLibrary()
                .setPatchRollbackOnScreenOff(true)
                .setPatchRestartOnSrceenOff(true);
        TinkerPatch.with().fetchPatchUpdate(false);
    }

    private void initApplication() {
        if (instance == null)
            instance = this;
    }

    public static XwcApplicationLike getInstance() {
        return instance;
    }

    public static void initImageLoader(Context context) {

        // The cache directory is created up front because UnlimitedDiskCache writes into it.
        File cacheDir = new File(AppConstant.IMAGECACHE_PATH);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // 使用ImageLoaderConfiguration.Builder()创建ImageLoaderConfiguration
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .memoryCacheExtraOptions(800, 800)
                // max width, max height，即保存的每个缓存文件的最大长宽
                .diskCacheExtraOptions(800, 800, null)
                // Can slow ImageLoader, use it carefully (Better don't use it)设置缓存的详细信息，最好不要设置这个
                .threadPoolSize(3)
                // 线程池内加载的数量
                .threadPriority(4)
                /*
                 * When you display an image in a small ImageView and later
				 * you try to display this image (from identical URI) in a
				 * larger ImageView so decoded image of bigger size will be
				 * cached in memory as a previous decoded image of smaller
				 * size.So the default behavior may be changed To deny the
				 * caching of multiple sizes of one image
				 */
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024).memoryCacheSizePercentage(13)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                // 默认缓存的文件大小
                .diskCacheSize(500 * 1024 * 1024).diskCacheFileCount(500)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(context))
                .build();
        // The memory limits are 2 * 1024 * 1024 = 2,097,152 bytes. The disk size is 500 * 1024 *
        // 1024 = 524,288,000 bytes, capped at 500 files.
        ImageLoader.getInstance().init(config);
    }

    /**
     * add Activity
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * Finishes every tracked activity, skipping null entries, then empties the list.
     */
    public void exit() {
        try {
            try {
                for (Activity activity : mActivityList) {
                    if (activity != null)
                        activity.finish();
                }
                mActivityList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
        }

    }

    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity,
                                      Bundle savedInstanceState) {
            Log.i("App", "onActivityCreated");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Log.i("App", "onActivityStarted");
            // appCount counts started, not-yet-stopped activities, so a value above 0 means at
            // least one activity is visible.
            appCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.i("App", "onActivityPaused");

        }

        @Override
        public void onActivityStopped(Activity activity) {
            Log.i("App", "onActivityStopped");
            appCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity,
                                                Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * 程序内存过低的时候进行回收
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Only a hint; the VM may ignore it.
        System.gc();
    }

    public void popActivity() {
        try {
            try {
                // Does nothing on an empty list; otherwise finishes the most recently added
                // activity. remove drops the first equal entry in the list.
                if (mActivityList.size() > 0) {
                    Activity activity = mActivityList.get(mActivityList.size()
                            - 1);
                    if (activity != null) {
                        activity.finish();
                        mActivityList.remove(activity);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
        }
    }

    // 保存用户数据用的SharedPreferences
    private SharedPreferences sharedPreferences;

    @SuppressLint("InlinedApi")
    public void initPreferences() {
        // Lazy: every accessor below calls this first, so sharedPreferences is non-null after it.
        if (sharedPreferences == null) {

            // From API 11, MODE_MULTI_PROCESS lets other processes of the app see commits to this
            // file; earlier versions open it in private mode 0.
            if (Build.VERSION.SDK_INT >= 11)
                sharedPreferences = getApplication().getSharedPreferences(
                        "user_preferences", Context.MODE_MULTI_PROCESS);
            else
                sharedPreferences = getApplication().getSharedPreferences(
                        "user_preferences", 0);
        }
    }

    public void setAccountData(String key, String value) {
        initPreferences();
        // commit writes synchronously, so the value is on disk when this returns.
        sharedPreferences.edit().putString(key, value).commit();
    }

    public boolean hasAccountData(String key) {
        initPreferences();
        return sharedPreferences.contains(key);
    }

    public String getAccountData(String key) {
        initPreferences();
        // A missing key reads as ""; use hasAccountData to tell a missing key from a stored empty
        // value.
        String value = sharedPreferences.getString(key, "");
        return value;
    }

    public void removeAccountData(String key) {
        initPreferences();
        sharedPreferences.edit().remove(key).commit();
    }

    public void clearAccountData() {
        removeAccountData("key_userid");
        removeAccountData("key_password");
        removeAccountData("key_username");
        removeAccountData("key_token");
        removeAccountData("key_mobile");
        removeAccountData("key_avatar");
        removeAccountData("key_count");
        removeAccountData("last_time_token");
    }

    /**
     * Same as clearAccountData except "key_username" is kept.
     */
    public void clearAccountDataWithoutName() {
        removeAccountData("key_userid");
        removeAccountData("key_password");
        removeAccountData("key_token");
        removeAccountData("key_mobile");
        removeAccountData("key_avatar");
        removeAccountData("key_count");
        removeAccountData("last_time_token");
    }


    public void getCountInfo() {

        // The two requests run independently and may answer in either order. This one replaces the
        // stored CountResult, keeping the try counts if the try response has already arrived.
        final TryMessageNumModel[] tryResult = new TryMessageNumModel[1];
        OkHttpNetManager.getInstance().requestCount(new StringCallback() {
            // Network failures are dropped silently; the previously stored counts stay in place.
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(String s) {
                try {
                    CountResult result = JSON.parseObject(s, CountResult.class);
                    if (result.isSuccess()) {
                        if (tryResult[0] != null) {
                            result.setTrySysMessageNum(tryResult[0].getUnreadsysmsgnum());
                            result.setTryUserMessageNum(tryResult[0].getUnreadnewscount());
                        }
                        XwcApplicationLike.this.setCountResult(result);
                        // Both responses send this same broadcast; receivers should re-read
                        // getCountResult() rather than expect data in the intent.
                        Intent intent = new Intent("com.valdavan.kdz.count_received");
                        getApplication().sendBroadcast(intent);
                        // The daily cancel counters go back to 0 whenever TimeUtils reports
                        // another day against the saved "cancel_order_count_time".
                        if (TimeUtils.isAnotherDay(XwcApplicationLike.getInstance().getAccountData("cancel_order_count_time"))) {
                            XwcApplicationLike.getInstance().setCancelOrderCount(0);
                            XwcApplicationLike.getInstance().setCancelFlowOrderCount(0);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        // This one only overwrites the two try counts on the stored CountResult, or on a new one
        // if none is stored. Other counts already saved are kept.
        OkHttpNetManager.getInstance().requestTryMessageCount(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(String s) {
                try {
                    Log.e("TRYmESSAGESASDASD", s);
                    TryMessageNumModel result = JSON.parseObject(s, TryMessageNumModel.class);
                    if (result.isSuccess()) {
                        tryResult[0] = result;
                        CountResult countResult;
                        if (XwcApplicationLike.this.getCountResult() == null) {
                            countResult = new CountResult();
                        } else {
                            countResult = XwcApplicationLike.this.getCountResult();
                        }
                        countResult.setTrySysMessageNum(result.getUnreadsysmsgnum());
                        countResult.setTryUserMessageNum(result.getUnreadnewscount());
                        XwcApplicationLike.this.setCountResult(countResult);
                        Intent intent = new Intent("com.valdavan.kdz.count_received");
                        getApplication().sendBroadcast(intent);
                        if (TimeUtils.isAnotherDay(XwcApplicationLike.getInstance().getAccountData("cancel_order_count_time"))) {
                            XwcApplicationLike.getInstance().setCancelOrderCount(0);
                            XwcApplicationLike.getInstance().setCancelFlowOrderCount(0);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public boolean setOrderLinkIsChecked(String key, boolean value, int result) {
        try {
            initPreferences();
            sharedPreferences.edit().putBoolean(String.valueOf(key), value).commit();
            // Two separate commits: the flag under key and the result under key + "result". One
            // can land without the other. Returns false only if an exception is thrown.
            sharedPreferences.edit().putInt(key + "result", result).commit();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public int getOrderLinkCheckResult(String key) {
        try {
            initPreferences();
            // 1 is returned both when nothing was stored and on any failure.
            int value = sharedPreferences.getInt(key + "result", 1);
            return value;
        } catch (Exception e) {
            return 1;
        }
    }

    public boolean getOrderLinkIsChecked(String key) {
        try {
            initPreferences();
            boolean value = sharedPreferences.getBoolean(String.valueOf(key), false);
            return value;
        } catch (Exception e) {
            return false;

        }
    }


    //检查app更新
    public void checkAppVersion(final Context context) {
        OkHttpNetManager.getInstance().requestVersion(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(String s) {
                try {
                    CheckVersionResult result = JSON.parseObject(s, CheckVersionResult.class);
                    if (result.isSuccess()) {
                        // The latest name and code are saved before any comparison, even when no
                        // dialog follows.
                        XwcApplicationLike.getInstance().setAccountData("lastest_version", result.getName());
                        XwcApplicationLike.getInstance().setAccountData("lastest_codeversion", String.valueOf(result.getCode()));
                        PackageInfo pinfo = null;
                        // An unknown package name throws NameNotFoundException, which the generic
                        // catch below swallows.
                        pinfo = context.getPackageManager().getPackageInfo("com.valdavan.kdz",
                                PackageManager.GET_CONFIGURATIONS);
                        int versionCode = pinfo.versionCode;
                        // Type 2 never prompts, and neither does a server code at or below the
                        // installed versionCode. For example, server 12 with installed 12 returns
                        // here.
                        if (result.getType() == 2 || result.getCode() <= versionCode) {
                            return;
                        }
                        // Type 1 ignores the user's "ignore this version" choice. Every other type
                        // is skipped when the code equals the ignored one.
                        if (result.getType() != 1 && XwcApplicationLike.this.getAccountData("ignore_version_code").equals(String.valueOf(result.getCode()))) {
                            return;
                        }
                        checkUpdate(result, context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void checkUpdate(final CheckVersionResult result, Context context) {
        showAlertDialog(result, context);
    }

    private boolean isShow = false;

    public void showAlertDialog(final CheckVersionResult result, Context context) {
        // isShow stops a second dialog while one is open; each button resets it before dismissing.
        if (mAlertDialog == null && !isShow) {
            // context must be able to host a window, such as an Activity; an application context
            // cannot show an AlertDialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle("有新版本可以更新")
                    .setMessage("版本:" + result.getName() + " \n更新内容:\n" + result.getMessage().replace("\\n", "\n"))
                    .setCancelable(false)
                    .setPositiveButton("马上更新", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            XwcApplicationLike.getInstance().updateApp(result.getUrl(), result.getCode());
                            isShow = false;
                            dialog.dismiss();
                        }
                    });
            // Only type 0 offers "later" and "ignore". Other types show a non-cancelable dialog
            // whose only button starts the update.
            if (result.getType() == 0) {
                builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        isShow = false;
                        dialog.dismiss();
                    }
                });
                builder.setNeutralButton("忽略本次更新", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Stores the code as a string; checkAppVersion compares it with
                        // String.valueOf(result.getCode()).
                        setAccountData("ignore_version_code", String.valueOf(result.getCode()));
                        isShow = false;
                        dialog.dismiss();
                    }
                });
            }
            AlertDialog alert = builder.create();
            alert.show();
            isShow = true;
        }
    }


    public void updateApp(String updateUrl, int versionCode) {
        Intent intent = new Intent(this, DownloadService.class);
        // Only the url reaches DownloadService.
        intent.putExtra("url", updateUrl);
        startService(intent);
    }

    /**
     * Re-parses the persisted JSON on every call. If parsing throws, the last in-memory value is
     * returned instead.
     */
    public CountResult getCountResult() {
        String json = getInstance().getAccountData("key_count");
        try {
            countResult = JSON.parseObject(json, CountResult.class);
        } catch (Exception e) {
        }
        return countResult;
    }

    public void setCountResult(CountResult countResult) {
        this.countResult = countResult;
        // Persisted as JSON under "key_count", so clearAccountData also clears it.
        getInstance().setAccountData("key_count", JSON.toJSONString(countResult));
    }

    public void setCancelOrderCount(int count) {
        getInstance().setAccountData("cancel_order_count_days", "" + count);
    }

    public int getCancelOrderCount() {
        // Stored as a decimal string; an unset or empty value reads as 0.
        return TextUtils.isEmpty(getInstance().getAccountData("cancel_order_count_days")) ? 0 : Integer.valueOf(getInstance().getAccountData("cancel_order_count_days"));
    }

    public void setCancelFlowOrderCount(int count) {
        getInstance().setAccountData("flow_cancel_order_count_days", "" + count);
    }

    public int getCancelFlowOrderCount() {
        return TextUtils.isEmpty(getInstance().getAccountData("flow_cancel_order_count_days")) ? 0 : Integer.valueOf(getInstance().getAccountData("flow_cancel_order_count_days"));
    }

    public RulemsgResult getRuleResult(int type) {
        RulemsgResult rulemsgResult;
        String json;
        // Each type reads its own preference key. Types 13 and 14 share "key_rule_try_taobao", and
        // any unlisted type falls back to "key_rule_tb", same as type 1.
        switch (type) {
            case 1:
                json = getInstance().getAccountData("key_rule_tb");
                try {
                    rulemsgResult = JSON.parseObject(json, RulemsgResult.class);
                    return rulemsgResult;
                } catch (Exception e) {

                }
                break;
            case 2:
                json = getInstance().getAccountData("key_rule_pctb");
                try {
                    rulemsgResult = JSON.parseObject(json, RulemsgResult.class);
                    return rulemsgResult;
                } catch (Exception e) {

                }
                break;
            case 4:
                json = getInstance().getAccountData("key_rule_mls");
                try {
                    rulemsgResult = JSON.parseObject(json, RulemsgResult.class);
                    return rulemsgResult;
                } catch (Exception e) {

                }
                break;
            case 5:
                json = getInstance().getAccountData("key_rule_pcmls");
                try {
                    rulemsgResult = JSON.parseObject(json, RulemsgResult.class);
                    return rulemsgResult;
                } catch (Exception e) {

                }
                break;
            case 6:
                json = getInstance().getAccountData("key_rule_tmall");
                try {
                    rulemsgResult = JSON.parseObject(json, RulemsgResult.class);
                    return rulemsgResult;
                } catch (Exception e) {

                }
                break;
            case 7:
                json = getInstance().getAccountData("key_rule_special");
                try {
                    rulemsgResult = JSON.parseObject(json, RulemsgResult.class);
                    return rulemsgResult;
                } catch (Exception e) {

                }
                break;
            case 10:
                json = getInstance().getAccountData("key_rule_jd");
                try {
                    rulemsgResult = JSON.parseObject(json, RulemsgResult.class);
                    return rulemsgResult;
                } catch (Exception e) {

                }
                break;
            case 11:
                json = getInstance().getAccountData("key_rule_mgj");
                try {
                    rulemsgResult = JSON.parseObject(json, RulemsgResult.class);
                    return rulemsgResult;
                } catch (Exception e) {

                }
                break;
            case 3:
                json = getInstance().getAccountData("key_rule_flowtb");
                try {
                    rulemsgResult = JSON.parseObject(json, RulemsgResult.class);
                    return rulemsgResult;
                } catch (Exception e) {

                }
                break;
            case 9:
                json = getInstance().getAccountData("key_rule_flowspecial");
                try {
                    rulemsgResult = JSON.parseObject(json, RulemsgResult.class);
                    return rulemsgResult;
                } catch (Exception e) {

                }

                break;
            case 8:
                json = getInstance().getAccountData("key_rule_pcflowtaobao");
                try {
                    rulemsgResult = JSON.parseObject(json, RulemsgResult.class);
                    return rulemsgResult;
                } catch (Exception e) {

                }
                break;
            case 13:
                json = getInstance().getAccountData("key_rule_try_taobao");
                try {
                    rulemsgResult = JSON.parseObject(json, RulemsgResult.class);
                    return rulemsgResult;
                } catch (Exception e) {

                }
                break;
            case 14:
                json = getInstance().getAccountData("key_rule_try_taobao");
                try {
                    rulemsgResult = JSON.parseObject(json, RulemsgResult.class);
                    return rulemsgResult;
                } catch (Exception e) {

                }
                break;
            case 99:
                json = getInstance().getAccountData("key_rule_payback");
                try {
                    rulemsgResult = JSON.parseObject(json, RulemsgResult.class);
                    return rulemsgResult;
                } catch (Exception e) {

                }
                break;
            default:
                json = getInstance().getAccountData("key_rule_tb");
                try {
                    rulemsgResult = JSON.parseObject(json, RulemsgResult.class);
                    return rulemsgResult;
                } catch (Exception e) {

                }
                break;
        }
        // Reached only when parsing the stored JSON throws.
        return null;
    }


    /**
     * Returns null when the key is absent or the package lookup fails.
     */
    public String getMetaData(String metaname) {
        String s = null;
        try {
            ApplicationInfo appinfo = getApplication().getPackageManager()
                    .getApplicationInfo(getApplication().getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appinfo.metaData.containsKey(metaname)) {
                s = appinfo.metaData.getString(metaname);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return s;
    }

    public Application getApplication() {
        return tinkerApplicationLike.getApplication();
    }
}
