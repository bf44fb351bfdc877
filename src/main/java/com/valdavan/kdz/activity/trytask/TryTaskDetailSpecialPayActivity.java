/*
 * Shows a paid trial order and lets the user replace its screenshots. onCreate fills the grid with
 * three placeholder slots, asks for an upload token and fetches the order. The fetch response sets
 * mTask, mTuwen and mWenzi, and updateView then fills the product picture, the step-2 grid from
 * the comma-separated itemimgs1, and the step-5 pair from msgimg. A long press starts a gallery
 * pick whose request code is either a grid position or a view id. onActivityResult shrinks the
 * picked image to a file and routes it to a uploadImg overload, which uploads it with the Qiniu
 * UploadManager and then sends the rebuilt URL list to the server.
 */
package com.valdavan.kdz.activity.trytask;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.MessageDetailActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.activity.appeal.AppealAddActivity;
import com.valdavan.kdz.activity.order.CancelTaskActivity;
import com.valdavan.kdz.activity.order.TaskCommentActivity;
import com.valdavan.kdz.adapter.UpLoadImgListAdapter;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.ImageData;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.data.OrderbuyInfoResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.data.TuwenData;
import com.valdavan.kdz.data.UpLoadImgData;
import com.valdavan.kdz.data.UptokenResult;
import com.valdavan.kdz.data.WenziData;
import com.valdavan.kdz.databinding.ActivityTryTaskDetailSpecialBinding;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.viewmodel.TaskDetailPayViewModel;
import com.valdavan.kdz.widgets.NoScrollGridView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 任务详情   --- 已付款
 */
public class TryTaskDetailSpecialPayActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnLongClickListener {

    /**
     * Number of screenshot slots in the step-2 grid. It also splits request codes in
     * onActivityResult: codes below it are grid positions and any other code is a view id.
     */
    public static final int ORIGIN_IMG_COUNT = 3;
    NoScrollGridView mGridView;

    ActivityTryTaskDetailSpecialBinding mBinding;
    TaskDetailPayViewModel mViewModel;

    /**
     * Backing list of the grid adapter. Entry i matches request code i from a grid long press, and
     * the entries' URLs are joined in list order whenever the server copy is updated.
     */
    ArrayList<UpLoadImgData> mUpLoadList;
    UpLoadImgListAdapter mAdapter;
    int mTaskType;
    /**
     * Sent with cancel requests, used in the account-data key removed after a cancel, and compared
     * with broadcast extras in onReceive; it is never reassigned here, so it stays 0.
     */
    int isflow = 0;
    private String mTaskID;
    TaskData mTask;
    TuwenData mTuwen;
    WenziData mWenzi;
    private int canevaluate;
    int mPlat = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must set the content view before ViewUtils.inject runs, so the views named
        // by the @OnClick annotations below already exist when their handlers are attached.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_try_task_detail_special);
        ViewUtils.inject(this);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);

        mViewModel = new TaskDetailPayViewModel();
        mBinding.setViewModel(mViewModel);

        // Three placeholder entries with status 4 and type 1 give the grid three empty slots until
        // the order arrives; loadStep2Pic clears them once the order has images.
        mUpLoadList = new ArrayList<>();
        for (int i = 0; i < ORIGIN_IMG_COUNT; i++) {
            UpLoadImgData data = new UpLoadImgData();
            data.setStatus(4);
            data.setType(1);
            mUpLoadList.add(data);
        }
        mGridView = mBinding.gvImgSpecial;
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGridView.setOnItemClickListener(this);

        mAdapter = new UpLoadImgListAdapter(getApplicationContext());
        mGridView.setAdapter(mAdapter);
        mAdapter.setData(mUpLoadList);
        // Stays false until getUptoken's success callback stores a token; onLongClick refuses to
        // start a pick while it is false.
        isGetToken = false;
        getUptoken();
        mTitleButton.setText("试用特别任务详情");
        // taskType and id are sent with every order request made here; a missing taskType falls
        // back to 0.
        mTaskType = getIntent().getIntExtra("taskType", 0);
        canevaluate = getIntent().getIntExtra("canevaluate", 0);
        mTaskID = getIntent().getStringExtra("id");
        // The fetch is asynchronous, so mTask is only set later, inside the success callback of
        // getTaskinfo.
        getTaskinfo();
        onLongClickListener();


    }

    /**
     * Registers the grid long press, the two step-5 long presses, and the click handler of the
     * first action button.
     */
    private void onLongClickListener() {
        mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid pick is only offered while the order status is below 3. The position
                // becomes the request code, so a press on the second cell returns as code 1 and
                // goes to uploadImg(1, path).
                if (mTask.getStatus() < 3) {
                    pickOnePhoto(position);
                }
                return true;
            }
        });

        mBinding.ivStep5msg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The request code is this view's resource id, which is never below 3, so
                // onActivityResult sends the result to uploadImg(String, int). Returning false
                // leaves the long press unconsumed, so the view's click handler may still run when
                // the finger lifts.
                Intent localIntent = new Intent("android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                localIntent.setType("image/*");
                Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
                startActivityForResult(localIntent2, R.id.iv_step5msg);
                return false;
            }
        });
        mBinding.ivStep5imgExpress.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent localIntent = new Intent("android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                localIntent.setType("image/*");
                Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
                // Same gallery chooser as above, keyed by the express image's id so its upload
                // fills the second step-5 slot.
                startActivityForResult(localIntent2, R.id.iv_step5img_express);
                return false;
            }
        });

        mBinding.btnTaskAction1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLoginParams supplies the session parameters and logrequest builds the URL
                // that WebActivity loads. onlydetail is 0 here, while goTaskInfoActivityClick
                // sends 1 to the same endpoint.
                Intent intent = new Intent(TryTaskDetailSpecialPayActivity.this, WebActivity.class);
                HashMap<String, String> params = OkHttpNetManager.getInstance().getLoginParams();
                params.put("id", String.valueOf(mTaskID));
                params.put("task_type", String.valueOf(mTaskType));
                params.put("onlydetail", String.valueOf(0));
                String url = OkHttpNetManager.getInstance().logrequest(ApiConstant.ORDERDETAIL_URL, params);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("title", TaskDataUtil.getTaskTypeString(mTaskType));
                intent.putExtra("url", url);
                intent.putExtra("id", mTaskID);
                intent.putExtra("tasktype", mTaskType);
                intent.putExtra("isshowpopwindow", true);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns a result code other than RESULT_OK and is ignored.
        if (resultCode == Activity.RESULT_OK) {
            int btnid = requestCode;
            // The temp file is named after the request code, so a pick for grid position 1 writes
            // .../koudaizhuang/1.jpg and a later pick for the same slot overwrites that file.
            String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/koudaizhuang/%d.jpg", requestCode);
            Uri selectedImageUri = data.getData();
            if (null != selectedImageUri) {
                try {
                    String mPath = Util.getFilePathByUri(getContentResolver(), selectedImageUri);
                    // The picked image is scaled to fit within 640 by 640 and written at quality
                    // 60 before it is uploaded.
                    Bitmap bitmap = Util.resizeBitmapByOptions(mPath, 640, 640);
                    Util.bitmapToFile(bitmap, temppath, 60);
                    // Small codes 0 to 2 are grid positions, so they go to the (int, String)
                    // overload. View ids are large resource numbers, so they go to the (String,
                    // int) overload that handles the step-5 pictures.
                    if (btnid < ORIGIN_IMG_COUNT) {
                        uploadImg(btnid, temppath);
                    } else {
                        uploadImg(temppath, btnid);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Runs at creation and again from onReceive. A network error or an unsuccessful result closes
     * the screen through onBackPressed.
     */
    private void getTaskinfo() {
        super.showDialog("获取任务详情", "");
        OkHttpNetManager.getInstance().requestTryOrderBuyinfo(mTaskID, mTaskType, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
                onBackPressed();
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                Log.e("taskInfo", "" + response);
                // fastjson maps the response onto OrderbuyInfoResult, which carries the order plus
                // optional picture-and-text and text-only entries.
                OrderbuyInfoResult result = JSON.parseObject(response, OrderbuyInfoResult.class);
                if (result.isSuccess()) {
                    mTask = result.getOrderbuy();
                    mTuwen = result.getOrderselllist_tw();
                    mWenzi = result.getOrderselllist_wz();
                    // A successful response that has no order is treated the same as a failure,
                    // and the screen closes.
                    if (mTask == null) {
                        Util.toastShortShow(getApplicationContext(), "任务详情获取失败");
                        onBackPressed();
                    } else {
                        mViewModel.setTaskData(mTask);
                        updateView();
                    }
                } else {
                    onHttpError(result);
                    onBackPressed();
                }
            }
        });
    }

    private void updateView() {
        ImageLoader.getInstance().displayImage(mTask.getPic(), mBinding.ivProduct, ImageLoadOptions.LOADING_OPTIONS);
        // mTaskStatus keeps a copy of the status for showBigStep5Pic and onLongClick, which read
        // this copy instead of mTask.
        mTaskStatus = mTask.getStatus();

        // The thresholds are cumulative. Status 2 loads only the grid, while status 4 or higher
        // loads both the grid and the step-5 pictures.
        if (mTask.getStatus() >= 1) {
            loadStep2Pic();
        }
        if (mTask.getStatus() >= 4) {
            loadStep5Pic();
        }

    }

    /**
     * mImgUris1 holds the grid URLs shown by the viewer in onItemClick. mStep5Imgs holds one or
     * two step-5 URLs, and the uploads change it in place.
     */
    private String[] mImgUris1;
    private String[] mStep5Imgs;

    private void loadStep2Pic() {
        if (mTask.getItemimgs1() != null) {
            // Java's split drops trailing empty strings, so "a,b,c," gives three URLs, and each
            // becomes a slot with status 5.
            mImgUris1 = mTask.getItemimgs1().split(",");
            if (mImgUris1.length > 0) {
                // Clearing removes the placeholders, so the list size now equals the number of
                // URLs rather than ORIGIN_IMG_COUNT.
                mUpLoadList.clear();
                for (int i = 0; i < mImgUris1.length; i++) {
                    UpLoadImgData data = new UpLoadImgData();
                    data.setStatus(5);
                    data.setUrl(mImgUris1[i]);
                    mUpLoadList.add(data);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void loadStep5Pic() {
        String step5img = mTask.getMsgimg();
        // "u1,u2" fills both views as {u1, u2}. A value with no comma is taken as the single
        // message image, so the array has length 1 until uploadImg(String, int) widens it.
        if (step5img.contains(",")) {
            mStep5Imgs = step5img.split(",");
            ImageLoader.getInstance().displayImage(mStep5Imgs[0], mBinding.ivStep5msg, ImageLoadOptions.LOADING_OPTIONS);
            ImageLoader.getInstance().displayImage(mStep5Imgs[1], mBinding.ivStep5imgExpress, ImageLoadOptions.LOADING_OPTIONS);
        } else {
            mStep5Imgs = new String[]{step5img};
            ImageLoader.getInstance().displayImage(step5img, mBinding.ivStep5msg, ImageLoadOptions.LOADING_OPTIONS);
        }
    }

    @OnClick(R.id.btn_connect_business)
    public void goConnectActivityClick(View v) {

        // Contacting the seller is blocked only at status 5. Otherwise the sender is the current
        // user id from account data and the receiver is the order's seller.
        if (mTask.getStatus() != 5) {
            Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
            intent.putExtra("bid", mTask.getId());
            intent.putExtra("s_userid", mApplication.getAccountData("key_userid"));
            intent.putExtra("r_userid", mTask.getSelluserid());
            intent.putExtra("key", "try");
            intent.putExtra("tasktype", mTask.getTask_type());
            startActivity(intent);
        } else {
            Util.toastShortShow(getApplicationContext(), "订单已完成，无法联系卖家");
        }
    }

    //申诉纠纷
    @OnClick(R.id.btn_task_action2)
    public void action2ButtonClick(View v) {
        // The whole order is serialised to JSON so the appeal screen gets every field without
        // fetching it again.
        Intent intent = new Intent(getApplicationContext(), AppealAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("task", JSON.toJSONString(mTask));
        startActivity(intent);
    }

    //取消任务原因
    @OnClick(R.id.btn_task_action3)
    public void action3ButtonClick(View v) {
        goCancelTaskActivity();
    }


    private void goCancelTaskActivity() {
        // Only the order id and the "try" key are passed; CancelTaskActivity handles the rest.
        Intent intent = new Intent(getApplicationContext(), CancelTaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("taskId", mTask.getId());
        intent.putExtra("key", "try");
        startActivity(intent);
    }

    @OnClick(R.id.btn_task_info)
    public void goTaskInfoActivityClick(View v) {
        Intent intent = new Intent(this, WebActivity.class);
        HashMap<String, String> params = OkHttpNetManager.getInstance().getLoginParams();
        params.put("id", String.valueOf(mTaskID));
        params.put("task_type", String.valueOf(mTaskType));
        // onlydetail is 1 here, unlike the first action button, which sends 0.
        params.put("onlydetail", String.valueOf(1));
        String url = OkHttpNetManager.getInstance().logrequest(ApiConstant.ORDERDETAIL_URL, params);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", TaskDataUtil.getTaskTypeString(mTaskType));
        intent.putExtra("url", url);
        intent.putExtra("id", mTaskID);
        intent.putExtra("tasktype", mTaskType);
        intent.putExtra("isshowpopwindow", true);
        startActivity(intent);
    }

    @OnClick(R.id.btn_hurrymoney)
    public void hurryMoneyClick(View v) {
        doHurryMoney();
    }

    @OnClick(R.id.btn_goto_commit)
    public void goCommentActivity(View v) {
        // At status 3 the user must confirm before the editable comment screen opens. Every other
        // status goes straight to the read-only view.
        if (mTask.getStatus() == 3) {
            showGoToCommitAlert();
        } else {
            goCommentActivityOnlyShow();
        }
    }

    @OnClick({R.id.iv_step5msg, R.id.iv_step5img_express})
    public void showBigStep5Pic(View v) {
        // The viewer opens only from status 4, once step-5 pictures are loaded. Both captions
        // carry the clicked view's id, and urls may hold one or two entries.
        if (mTaskStatus >= 4) {
            Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
            HashMap<Integer, ImgData> mStep5ImgDatas = new HashMap<>();
            mStep5ImgDatas.put(0, new ImgData(v.getId(), "评价截图", "收货好评"));
            mStep5ImgDatas.put(1, new ImgData(v.getId(), "物流截图", "收货好评"));
            intent.putExtra("imgdatas", mStep5ImgDatas);
            intent.putExtra("currentPositionId", v.getId());
            intent.putExtra("urls", mStep5Imgs);
            startActivity(intent);
        }
    }

    /* 点击更换图片 */
    int mTaskStatus;

    @Override
    public boolean onLongClick(View v) {
        // Requires an upload token first. Then, only at status 1 or 2, starts a pick for any view
        // except the message image, using that view's id as the request code.
        if (isGetToken) {
            if (mTaskStatus == 1 && v.getId() != R.id.iv_step5msg) {
                pickOnePhoto(v.getId());
            }
            if (mTaskStatus == 2 && v.getId() != R.id.iv_step5msg) {
                pickOnePhoto(v.getId());
            }
        } else {
            Util.toastShortShow(getBaseContext(), "请稍后再试");
        }
        return true;
    }

    /**
     * The request code passed in is returned unchanged to onActivityResult, where it decides which
     * uploadImg overload handles the picked file.
     */
    private void pickOnePhoto(int viewid) {
        Intent localIntent = new Intent("android.intent.action.PICK",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        localIntent.setType("image/*");
        Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
        startActivityForResult(localIntent2, viewid);
    }

    // 更变图片
    public void uploadImg(int viewid, String path, ArrayList<ImageData> selImgs) {
        // The storage key is userid-taskid-millis.jpg. For example, user 7, task 42 and millis
        // 123456 give "7-42-123456.jpg", so repeated uploads for one order get distinct keys.
        String xwcId = mApplication.getAccountData("key_userid");
        String taskId = String.valueOf(mTask.getId());
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String root = String.format("%s-%s-%s", xwcId, taskId, timeStamp) + ".jpg";
        String uptoken = mApplication.getAccountData("key_uptoken_image");
        final ImageView iv = (ImageView) findViewById(viewid);
        // Shows an "uploading" drawable until the upload callback replaces it with the new image.
        iv.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, root, uptoken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject result) {
                // On success, the public URL is QINIU_URL followed by the key. The list entry is
                // updated, every URL is concatenated in list order, and the result is sent with
                // code 11; the image and toast update only when that request answers.
                if (info.isOK()) {
                    String uploadPath = ApiConstant.QINIU_URL + root;
                    com.zhy.http.okhttp.callback.Callback<String> callBack = new StringCallback() {
                        @Override
                        public void onResponse(String response) {
                            ImageLoader.getInstance().displayImage(uploadPath, iv, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                            Util.toastShortShow(getApplicationContext(), "更改成功");
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            Util.toastShortShow(getApplicationContext(), "上传失败，请检查网络");
                        }
                    };

                    mUpLoadList.get(viewid).setUrl(uploadPath);
                    StringBuilder sp = new StringBuilder();
                    for (int i = 0; i < mUpLoadList.size(); i++) {
                        sp.append(mUpLoadList.get(i).getUrl());
                    }
                    String imgsUriStr1 = sp.toString();
                    OkHttpNetManager.getInstance().requestUpdateTryOrderBuy(mTask.getId(), 11, imgsUriStr1,
                            null, null, null, null, null, callBack);
                } else {
                    // If the upload fails, the server is not contacted and only a toast is shown.
                    Util.toastShortShow(getBaseContext(), "图片更换失败");
                }
            }
        }, null);
    }

    // 取消任务
    private void showCancelTaskReasonDialog() {
        // Each reason's position is passed on plus one, so the first reason in the array is sent
        // as 1.
        CharSequence[] items = getResources().getStringArray(R.array.reason_cancel_task_taskdetail);
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        ArrayAdapter<CharSequence> mAdapter = new ArrayAdapter<CharSequence>(this, R.layout.listview_item_alert, items);
        AdapterView.OnItemClickListener mlItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> mAdapterView, View view, int position, long id) {
                alert.dismiss();
                showCancelTaskDialog(position + 1);
            }
        };
        View mView = getLayoutInflater().inflate(R.layout.alert_select, null);
        ListView mListView = (ListView) mView.findViewById(R.id.lv_list);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mlItemClickListener);
        ((TextView) mView.findViewById(R.id.title)).setText("选择取消任务的原因");
        alert.setView(mView, 0, 0, 0, 0);
        alert.show();
    }

    private void showCancelTaskDialog(final int position) {
        final View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgTextView = (TextView) view.findViewById(R.id.msg);
        // Only the confirm button calls cancelTask; both buttons close the dialog.
        msgTextView.setText("确定取消此任务？取消任务将扣除1金，如果是接单5分钟内取消不扣金。");
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText("");
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_enter) {
                    cancelTask(position);
                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };
        Button btn1 = (Button) view.findViewById(R.id.btn_enter);
        btn1.setText("是");
        btn1.setOnClickListener(listener);
        Button btn2 = (Button) view.findViewById(R.id.btn_cancel);
        btn2.setText("否");
        btn2.setOnClickListener(listener);
        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

    /**
     * On success, the cached entry keyed by id followed by isflow is removed (id 42 with isflow 0
     * gives "420"). A status 25 broadcast is sent and the screen finishes; onReceive skips status
     * 25, so this screen does not refetch its own cancellation.
     */
    private void cancelTask(final int position) {
        showDialog("取消任务", "");
        OkHttpNetManager.getInstance().requestCancelTask(mTask.getId(), isflow, position, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                OrderbuyInfoResult result = JSON.parseObject(response, OrderbuyInfoResult.class);
                if (result.isSuccess()) {
                    if (mApplication.hasAccountData("" + mTask.getId() + isflow)) {
                        mApplication.removeAccountData("" + mTask.getId() + isflow);
                    }
                    Intent intent = new Intent("event_task_status_changed");
                    intent.putExtra("status", 25);
                    intent.putExtra("isflow", isflow);
                    intent.putExtra("id", mTask.getId());
                    sendBroadcast(intent);
                    Util.toastShortShow(getApplicationContext(), "任务已取消");
                    finish();
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    /* 去评价之前的说明 */
    private void showGoToCommitAlert() {
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgView = (TextView) view.findViewById(R.id.msg);
        // Html.fromHtml renders the font tags so the two key conditions appear in red.
        msgView.setText(Html.fromHtml("务必确认物流信息已显示<font color=red>签收</font>，且距离付款时间至少满<font color=red>3天</font>。"));
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setVisibility(View.GONE);
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        // The window animation is set before show so the dialog uses it on its first appearance.
        alert.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_enter) {
                    alert.dismiss();
                    goToCommit();
                } else {
                    alert.dismiss();
                }
            }
        };
        Button btn1 = (Button) view.findViewById(R.id.btn_enter);
        btn1.setText("是");
        btn1.setOnClickListener(listener);
        Button btn2 = (Button) view.findViewById(R.id.btn_cancel);
        btn2.setVisibility(View.VISIBLE);
        btn2.setText("否");
        btn2.setOnClickListener(listener);
        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

    /**
     * The picture-and-text entry travels as JSON, but for the text-only entry only its keyword
     * string is sent.
     */
    private void goToCommit() {
        Intent intent = new Intent(getApplicationContext(), TryTaskCommentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("task", JSON.toJSONString(mTask));
        if (mTuwen != null) {
            intent.putExtra("tuwen", JSON.toJSONString(mTuwen));
        }
        if (mWenzi != null) {
            String wenzi = mWenzi.getKeyword();
            intent.putExtra("wenzi", wenzi);
        }
        startActivity(intent);
    }

    boolean isGetToken;

    /**
     * The token is stored under key_uptoken_image, where every uploadImg reads it back. isGetToken
     * turns true only on success; a failure leaves it false, so onLongClick keeps refusing picks.
     */
    private void getUptoken() {
        OkHttpNetManager.getInstance().requestUptoken(new StringCallback() {
            @Override
            public void onResponse(String response) {
                UptokenResult result = JSON.parseObject(response, UptokenResult.class);
                if (result.isSuccess()) {
                    mApplication.setAccountData("key_uptoken_image", result.getUptoken());
                    isGetToken = true;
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

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Tapping a cell opens the viewer unless the status is 0. The three captions are fixed for
        // positions 0 to 2, and the urls come from mImgUris1, which only loadStep2Pic sets.
        if (mTask.getStatus() != 0) {
            Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);

            HashMap<Integer, ImgData> mAllImgMap = new HashMap<>();
            mAllImgMap.put(0, new ImgData(-1, "搜索入口页", "任务截图"));
            mAllImgMap.put(1, new ImgData(-1, "目标商品", "任务截图"));
            mAllImgMap.put(2, new ImgData(-1, "订单详情", "任务截图"));

            intent.putExtra("currentPositionId", -1);
            intent.putExtra("currentposition", position);
            intent.putExtra("imgdatas", mAllImgMap);
            intent.putExtra("urls", mImgUris1);
            startActivity(intent);
        }
    }

    private void doHurryMoney() {
        showDialog();
        // The task id and the type as a string identify which order's merchant is reminded.
        OkHttpNetManager.getInstance().requestHurryMoney(mTaskID, mTaskType + "", new StringCallback() {
            @Override
            public void onResponse(String response) {
                dismissDialog();
                BaseResult result = JSON.parseObject(response, BaseResult.class);
                if (result.isSuccess()) {
                    // The toast wording depends on whether backmoneymode is 1.
                    if (mTask.getBackmoneymode() == 1) {
                        Util.toastShortShow(getApplicationContext(), "已提醒商家尽快确认；催返款间隔时间为3小时");
                    } else {
                        Util.toastShortShow(getApplicationContext(), "已提醒商家尽快返款；催返款间隔时间为3小时");
                    }
                    // The button stays disabled for the rest of this screen's life once a reminder
                    // has gone out.
                    mBinding.btnHurrymoney.setEnabled(false);
                } else {
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }
        });
    }

    // 打开只能显示不能编辑的评价页
    private void goCommentActivityOnlyShow() {
        // isonlyshow makes the comment screen read-only, and the raw msgimg string is passed so it
        // can show the step-5 pictures.
        Intent intent = new Intent(getApplicationContext(), TaskCommentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("task", JSON.toJSONString(mTask));
        if (mTuwen != null) {
            intent.putExtra("tuwen", JSON.toJSONString(mTuwen));
        }
        if (mWenzi != null) {
            String wenzi = mWenzi.getKeyword();
            intent.putExtra("wenzi", wenzi);
        }
        intent.putExtra("isonlyshow", true);
        intent.putExtra("showImgUrl", mTask.getMsgimg());
        startActivity(intent);

    }


    @Override
    public void onReceive(Context context, Intent data) {
        // super is called first so BaseActivity still handles the broadcast before the
        // status-change logic below.
        super.onReceive(context, data);
        if (data.getAction().equals("event_task_status_changed")) {
            if (data.hasExtra("isflow")) {
                // Broadcasts that carry a different isflow belong to another flow and are ignored;
                // a broadcast without the extra is accepted.
                if (data.getIntExtra("isflow", -1) != isflow) {
                    return;
                }
            }
            // Status 25 comes from cancelTask, which already finishes the screen, so no refetch is
            // needed.
            if (data.getIntExtra("status", -1) == 25) {
                return;
            }
            // The action buttons stay disabled while the order is fetched again.
            mBinding.btnTaskAction1.setEnabled(false);
            mBinding.btnTaskAction2.setEnabled(false);
            mBinding.btnTaskAction3.setEnabled(false);
            getTaskinfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model's timer is stopped here so it does not keep running after the screen is
        // gone.
        mViewModel.stopTimer();
    }


    // 上传图片
    ImageView ib;

    /**
     * Handles uploads whose request code is a step-5 view id, using the same key scheme as the
     * other overloads. Only view ids above ORIGIN_IMG_COUNT get the "uploading" drawable, which is
     * kept in ib so a failure can reset it.
     */
    public void uploadImg(String path, int btnid) {
        String temppath = path;
        String xwcId = mApplication.getAccountData("key_userid");
        String taskId = String.valueOf(mTask.getId());
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String root = String.format("%s-%s-%s", xwcId, taskId, timeStamp) + ".jpg";
        String uptoken = mApplication.getAccountData("key_uptoken_image");
        if (btnid > ORIGIN_IMG_COUNT) {
            ib = (ImageView) findViewById(btnid);
            ib.setImageResource(R.drawable.fqss_tupianshangchuangzhong);
        }
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(temppath, root, uptoken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject result) {
                Log.e("uoload", "" + com.alibaba.fastjson.JSONObject.toJSONString(info));
                if (info.isOK()) {
                    // A successful upload fills the matching step-5 slot and shows it at once; any
                    // other code is treated as a grid position.
                    if (btnid == R.id.iv_step5msg) {
                        mStep5Imgs[0] = ApiConstant.QINIU_URL + root;
                        ImageLoader.getInstance().displayImage(mStep5Imgs[0], mBinding.ivStep5msg, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                    } else if (btnid == R.id.iv_step5img_express) {
                        // An order that had only a message image yields a one-element array, so it
                        // is widened to two before the express URL is stored at index 1.
                        if (mStep5Imgs.length < 2) {
                            mStep5Imgs = new String[]{mStep5Imgs[0], null};
                        }
                        mStep5Imgs[1] = ApiConstant.QINIU_URL + root;
                        ImageLoader.getInstance().displayImage(mStep5Imgs[1], mBinding.ivStep5imgExpress, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                    } else {
                        mUpLoadList.get(btnid).setUrl(ApiConstant.QINIU_URL + root);
                    }

                    // Every grid URL is followed by a comma, so {a, b, c} gives "a,b,c,"; the
                    // trailing comma disappears when loadStep2Pic splits it again.
                    StringBuilder url = new StringBuilder();
                    for (int i = 0; i < mUpLoadList.size(); i++) {
                        url.append(mUpLoadList.get(i).getUrl()).append(",");
                    }
                    StringBuilder url2 = new StringBuilder();
                    // The step-5 string is "m" or "m,e", depending on how many step-5 slots the
                    // array holds.
                    if (mStep5Imgs != null) {
                        url2.append(mStep5Imgs[0]);
                        if (mStep5Imgs.length > 1) {
                            url2.append(",").append(mStep5Imgs[1]);
                        }
                    }
                    // Code 14 sends both the grid string and the step-5 string, so the server
                    // keeps the unchanged grid while one step-5 picture is replaced.
                    OkHttpNetManager.getInstance().requestUpdateTryOrderBuy(mTask.getId(), 14,
                            url.toString(), null, null, null, url2.toString(), null, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            dismissDialog();
                            onHeepException(e);
                        }

                        @Override
                        public void onResponse(String response) {
                            dismissDialog();
                            BaseResult result = JSON.parseObject(response, BaseResult.class);
                            if (result.isSuccess()) {
                                Util.toastShortShow(getApplicationContext(), "替换成功！");
                            } else {
                                onHttpError(result);
                            }
                        }
                    });
                } else {
                    // A failed upload puts back the "add picture" drawable on the view held in ib
                    // and shows a toast.
                    ib.setImageResource(R.drawable.fqss_tianjiatupian);
                    Util.toastShortShow(getBaseContext(), "评论图片上传失败");
                }

            }

        }, null);
    }


    /**
     * Handles uploads whose request code is a grid position from 0 to 2. Because positions are not
     * above ORIGIN_IMG_COUNT, ib is not set and the slot keeps its old image until the adapter
     * redraws.
     */
    public void uploadImg(int btnid, String path) {
        String temppath = path;
        String xwcId = mApplication.getAccountData("key_userid");
        String taskId = String.valueOf(mTask.getId());
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String root = String.format("%s-%s-%s", xwcId, taskId, timeStamp) + ".jpg";
        String uptoken = mApplication.getAccountData("key_uptoken_image");
        if (btnid > ORIGIN_IMG_COUNT) {
            ib = (ImageView) findViewById(btnid);
            ib.setImageResource(R.drawable.fqss_tupianshangchuangzhong);
        }
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(temppath, root, uptoken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject result) {
                Log.e("uoload", "" + com.alibaba.fastjson.JSONObject.toJSONString(info));
                if (info.isOK()) {
                    if (btnid == R.id.iv_step5msg) {
                        mStep5Imgs[0] = ApiConstant.QINIU_URL + root;
                        ImageLoader.getInstance().displayImage(mStep5Imgs[0], mBinding.ivStep5msg, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                    } else if (btnid == R.id.iv_step5img_express) {
                        mStep5Imgs[1] = ApiConstant.QINIU_URL + root;
                        ImageLoader.getInstance().displayImage(mStep5Imgs[1], mBinding.ivStep5imgExpress, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                    } else {
                        mUpLoadList.get(btnid).setUrl(ApiConstant.QINIU_URL + root);
                    }

                    StringBuilder url = new StringBuilder();
                    for (int i = 0; i < mUpLoadList.size(); i++) {
                        // Placeholder slots have no URL and are skipped, so {a, null, c} is sent
                        // as "a,c,".
                        if (mUpLoadList.get(i).getUrl() != null) {
                            url.append(mUpLoadList.get(i).getUrl()).append(",");
                        }
                    }
                    // The grid is redrawn here so the new URL shows before the server answers.
                    mAdapter.notifyDataSetChanged();
                    // Code 11 sends only the grid string; the step-5 pictures are left out of this
                    // request.
                    OkHttpNetManager.getInstance().requestUpdateTryOrderBuy(mTask.getId(), 11, url.toString(), null, null, null, null, null, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            dismissDialog();
                            onHeepException(e);
                        }

                        @Override
                        public void onResponse(String response) {
                            dismissDialog();
                            BaseResult result = JSON.parseObject(response, BaseResult.class);
                            if (result.isSuccess()) {
                                Util.toastShortShow(getApplicationContext(), "替换成功！");
                            } else {
                                onHttpError(result);
                            }
                        }
                    });
                } else {
                    // ib is only assigned for view ids above ORIGIN_IMG_COUNT, so for grid
                    // positions a failure shows just the toast.
                    if (btnid > ORIGIN_IMG_COUNT) {
                        ib.setImageResource(R.drawable.fqss_tianjiatupian);
                    }
                    Util.toastShortShow(getBaseContext(), "评论图片上传失败");
                }

            }
        }, null);
    }
}
