/*
 * Asks the server for a Qiniu upload token once, from the constructor, and keeps it for
 * getUpToken. The answer arrives later through the StringCallback. A failure is passed to the
 * given activity and leaves the token null, and no new request is made.
 */
package com.valdavan.kdz.utils;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.UptokenResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 为一个界面取七牛上传凭证：创建时即请求，取到前 getUpToken() 为 null
 */
public class UpTokenHelper {

    private String upToken;

    public UpTokenHelper(final BaseActivity activity, int type) {
        OkHttpNetManager.getInstance().requestUptoken(type, new StringCallback() {
            @Override
            public void onResponse(String s) {
                UptokenResult result;
                try {
                    // An unparsable response only shows a toast and leaves the token null.
                    result = JSON.parseObject(s, UptokenResult.class);
                } catch (Exception e) {
                    Util.toastShortShow(activity.getApplicationContext(), "请重试~");
                    return;
                }
                if (result.isSuccess()) {
                    upToken = result.getUptoken();
                } else {
                    // A failed result goes to the activity's own error handling, and upToken stays
                    // null.
                    activity.onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // Network failures are handed to the activity as well.
                activity.onHeepException(e);
            }
        });
    }

    public String getUpToken() {
        return upToken;
    }

    /**
     * 上传后图片的访问地址前缀，后接上传时的文件名
     */
    public String getVisite() {
        return ApiConstant.QINIU_URL;
    }
}
