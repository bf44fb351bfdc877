/*
 * Shows one task's detail screen and lets the user replace the screenshots already uploaded for
 * it. onCreate starts two requests: one for an upload token and one for the task itself. The task
 * response fills the view model and drives updateView, which builds three image grids from
 * resource id arrays and records, per image, its view id, its position in its step, and its
 * running index in mAllImgMap. A long press or a broadcast opens the gallery, with the view id (or
 * 105/106 for the step-5 views) as the request code. onActivityResult compresses the chosen
 * picture, and uploadImg sends it to Qiniu, patches the matching URL list and posts the whole list
 * back to the server. Most handlers read mTask, so they rely on the task response having arrived.
 */
package com.valdavan.kdz.activity.trytask;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.MessageDetailActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.activity.appeal.AppealAddActivity;
import com.valdavan.kdz.activity.order.CancelTaskActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.AddData;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.ImageData;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.data.OrderbuyInfoResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.data.TuwenData;
import com.valdavan.kdz.data.UptokenResult;
import com.valdavan.kdz.data.WenziData;
import com.valdavan.kdz.databinding.ActivityTryTaskBinding;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.UploadUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.viewmodel.TaskDetailPayViewModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sobot.chat.utils.ToastUtil;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class TryTaskActivity extends BaseActivity implements OnLongClickListener {

    /**
     * Stays 0 in this class. It is sent with the cancel request, compared with the extra of
     * incoming status broadcasts, and combined with the task id for the account-data key and the
     * image-age check.
     */
    int isflow = 0;
    int mPlat = 1;
    /**
     * Copied from mTask in updateView. It gates the image viewer in onClick, the step-5 viewer and
     * the long-press photo picking.
     */
    int mTaskStatus;// 订单状态
    ActivityTryTaskBinding mBinding;
    TaskDetailPayViewModel mViewModel;
    /**
     * Becomes true only after a successful token response. onLongClick refuses to pick photos
     * until then.
     */
    boolean isGetToken = false;
    private String mTaskID;
    TaskData mTask;
    private List<AddData> mAddDatas;

    /**
     * Step-5 image URLs. Index 0 feeds iv_step5msg and index 1 feeds iv_step5img_express. Filled
     * by loadStep5Pic or by a step-5 upload.
     */
    private String[] mStep5Imgs;
    /**
     * View ids for the step grids, read from integer-array resources. idStep2Array is rebuilt in
     * each updateView and gains ids for each attached extra goods item.
     */
    int[] idStep1Array;
    int[] idStep2Array;
    int[] idStep3Array;
    /**
     * Per-step URL lists split from the task's itemimgs strings. Each stays null until
     * loadStep2Pic finds a non-empty string, and index i belongs to the view at index i of the
     * matching id array.
     */
    private String[] mImgUris1;
    private String[] mImgUris2;
    private String[] mImgUris3;
    /**
     * Key is the running image index across all three steps. The value holds the view id, the
     * image label and the step title. It is passed to ViewPagerActivity together with mAllImgUris,
     * so key n must describe URL n.
     */
    HashMap<Integer, ImgData> mAllImgMap;
    /**
     * Flat list of all three steps' URLs in step order, aligned with the keys of mAllImgMap.
     */
    private String[] mAllImgUris;
    /**
     * Map a grid view id to that view's index in its step's URL array. uploadImg uses the key test
     * to find which step a changed view belongs to.
     */
    private HashMap<Integer, Integer> mStep1ImgPosition;
    private HashMap<Integer, Integer> mStep2ImgPosition;
    private HashMap<Integer, Integer> mStep3ImgPosition;

    TextView tvCopy;
    /**
     * Set by uploadImg to the view being replaced. The upload callback displays into whatever view
     * this field holds when the callback runs.
     */
    ImageView iv;
    int mTaskType;
    WenziData mWenzi;
    TuwenData mTuwen;

    /**
     * Builds the screen, then starts the token and task requests in parallel. Everything that
     * depends on task data waits for getTaskinfo's response.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ViewUtils.inject, because the xUtils @OnClick methods
        // below are bound to views inside it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_try_task);
        ViewUtils.inject(this);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        // Back and chat clicks reach this class's onClick, which passes them to super first.
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mViewModel = new TaskDetailPayViewModel();
        mBinding.setViewModel(mViewModel);
        mAllImgMap = new HashMap<>();
        mStep1ImgPosition = new HashMap<>();
        mStep2ImgPosition = new HashMap<>();
        mStep3ImgPosition = new HashMap<>();
        // The flag is reset before the request, so long presses are rejected until the token
        // arrives.
        isGetToken = false;
        getUptoken();
        // Both extras are needed for the detail request and the title. taskType falls back to 0
        // when absent.
        mTaskType = getIntent().getIntExtra("taskType", 0);
        mTaskID = getIntent().getStringExtra("id");
        mTitleButton.setText(TaskDataUtil.getTaskTypeString(mTaskType));
        getTaskinfo();
        // Installs the step-5 long-press pickers and the copy action. These are independent of the
        // task data.
        onLongClickListener();
    }

    /**
     * Reacts to two broadcast actions: a task status change, and a request to pick a new image for
     * a given view.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction().equals("event_task_status_changed")) {
            // A broadcast for the other isflow value is ignored. A broadcast with no isflow extra
            // passes this check.
            if (intent.hasExtra("isflow") && intent.getIntExtra("isflow", -1) != isflow) {
                return;
            }
            // Status 25 is what cancelTask broadcasts just before this screen finishes, so that
            // value causes no reload. Any other value, including a missing status (-1), disables
            // the three action buttons and fetches the task again.
            if (intent.getIntExtra("status", -1) != 25) {
                mBinding.btnTaskAction1.setEnabled(false);
                mBinding.btnTaskAction2.setEnabled(false);
                mBinding.btnTaskAction3.setEnabled(false);
                getTaskinfo();
            }
        }
        // The viewid extra becomes the request code, so onActivityResult uploads the picked photo
        // for that view.
        if (intent.getAction().equals("event_taskimg_change")) {
            Bundle mBundle = intent.getExtras();
            int viewid = mBundle.getInt("viewid");
            pickOnePhoto(viewid);
        }
    }

    /**
     * These listeners use the fixed request codes 105 and 106 instead of view ids. uploadImg maps
     * those codes back to the two step-5 views. The listeners do not check isGetToken or the task
     * status.
     */
    private void onLongClickListener() {
        mBinding.ivStep5msg.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent localIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                localIntent.setType("image/*");
                Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
                startActivityForResult(localIntent2, 105);
                // Returning false leaves the long press unconsumed, so Android may still deliver a
                // click on release.
                return false;
            }
        });
        mBinding.ivStep5imgExpress.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent localIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                localIntent.setType("image/*");
                Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
                startActivityForResult(localIntent2, 106);
                return false;
            }
        });
        mBinding.tvCopy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the view model's action id string and shows a toast only when the
                // clipboard call reports success.
                boolean isSuccess = Util.clipTextToBoard(TryTaskActivity.this, mViewModel.getActionIDString());
                if (isSuccess) {
                    ToastUtil.showToast(TryTaskActivity.this, "订单号已复制成功");
                }
            }
        });
    }

    /**
     * 获取任务详情信息
     */
    private void getTaskinfo() {
        // A progress dialog stays up until either callback dismisses it.
        super.showDialog("获取任务详情", "");
        OkHttpNetManager.getInstance().requestTryOrderBuyinfo(mTaskID, mTaskType, new StringCallback() {

            // On any network failure the user is sent back out of this screen.
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
                onBackPressed();
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                OrderbuyInfoResult result;
                // A malformed body, a null result or a missing order all end the same way: a
                // failure toast and leaving the screen.
                try {
                    result = JSON.parseObject(response, OrderbuyInfoResult.class);
                } catch (JSONException e) {
                    Util.toastShortShow(getApplicationContext(), "任务详情获取失败");
                    onBackPressed();
                    return;
                }

                if (result == null) {
                    Util.toastShortShow(getApplicationContext(), "任务详情获取失败");
                    onBackPressed();
                    return;
                }

                // On success, three parts of the response are kept for the comment screens: the
                // graphic text (tuwen), the text (wenzi) and the extra goods (com). A missing
                // order is still treated as a failure.
                if (result.isSuccess()) {

                    mTask = result.getOrderbuy();
                    mTuwen = result.getOrderselllist_tw();
                    mWenzi = result.getOrderselllist_wz();
                    mAddDatas = result.getOrderselllist_com();

                    if (mTask == null) {
                        Util.toastShortShow(getApplicationContext(), "任务详情获取失败");
                        onBackPressed();
                        return;
                    }

                    // The view model must hold the task before updateView reads mTask, because the
                    // binding shows the view model's fields.
                    mViewModel.setTaskData(mTask);
                    mViewModel.setmAddDatas(mAddDatas);
                    updateView();
                } else {
                    onHttpError(result);
                    onBackPressed();
                }
            }
        });
    }

    /**
     * 更新试客任务详情数据
     */
    private void updateView() {
        // Clears the grids and position maps so that a reload from onReceive rebuilds them from
        // scratch instead of appending.
        mBinding.gridLayoutStep1.removeAllViews();// 清空
        mBinding.gridLayoutStep2.removeAllViews();
        mBinding.gridLayoutStep3.removeAllViews();
        mStep1ImgPosition.clear();
        mStep2ImgPosition.clear();
        mStep3ImgPosition.clear();
        idStep1Array = getResources().getIntArray(R.array.uploadImageViewID_pay_step1);
        // Each cell is 220dp split evenly over the grid's columns. For example, at density 2 with
        // 3 columns, 440px / 3 gives 146px per cell.
        int widthStep1 = Util.dp2px(getApplicationContext(), 220) / mBinding.gridLayoutStep1.getColumnCount();
        UploadUtil.createGridLayoutItemWithRightGravity(this, mBinding.gridLayoutStep1, widthStep1, idStep1Array);
        UploadUtil.putViewPositionToMap(mStep1ImgPosition, idStep1Array);
        int widthStep2 = Util.dp2px(getApplicationContext(), 220) / mBinding.gridLayoutStep2.getColumnCount();
        int[] idStep2ArrayNoadd = getResources().getIntArray(R.array.uploadImageViewID_pay_step2_noadd);
        int[] idStep2ArrayAdd1 = getResources().getIntArray(R.array.uploadImageViewID_pay_step2_add1);
        int[] idStep2ArrayAdd2 = getResources().getIntArray(R.array.uploadImageViewID_pay_step2_add2);
        idStep3Array = getResources().getIntArray(R.array.uploadImageViewID_pay_step3);
        int widthStep3 = Util.dp2px(getApplicationContext(), 220) / mBinding.gridLayoutStep3.getColumnCount();

        // Keys 0-2 are step 1 and keys 3-6 are step 2. This is the same order in which
        // loadStep2Pic joins itemimgs1, itemimgs2 and itemimgs3 into mAllImgUris.
        mAllImgMap.put(0, new ImgData(idStep1Array[0], "搜索结果", "货比三家"));
        mAllImgMap.put(1, new ImgData(idStep1Array[1], "商品1", "货比三家"));
        mAllImgMap.put(2, new ImgData(idStep1Array[2], "商品2", "货比三家"));
        // The step-2 array starts from the no-extra ids on every call. Extra-goods ids are then
        // appended, so repeated calls do not pile them up.
        idStep2Array = idStep2ArrayNoadd;
        mAllImgMap.put(3, new ImgData(idStep2Array[0], "店内商品1", "浏览店铺"));
        mAllImgMap.put(4, new ImgData(idStep2Array[1], "店内商品2", "浏览店铺"));
        mAllImgMap.put(5, new ImgData(idStep2Array[2], "目标商品头部", "浏览店铺"));
        mAllImgMap.put(6, new ImgData(idStep2Array[3], "目标商品尾部", "浏览店铺"));

        ImageLoader.getInstance().displayImage(mTask.getPic(), mBinding.ivProduct, ImageLoadOptions.LOADING_OPTIONS);// 显示目标商品图片
        mTaskStatus = mTask.getStatus();// 任务状态

        // The step-3 keys shift with the number of extra goods. With none they are 7-8, with one
        // they are 9-10 after the extra's 7-8, and with two they are 11-12 after keys 7-10.
        if (mAddDatas == null || mAddDatas.size() == 0) {
            mAllImgMap.put(7, new ImgData(idStep3Array[0], "聊天", "聊天下单支付"));
            mAllImgMap.put(8, new ImgData(idStep3Array[1], "下单支付", "聊天下单支付"));
        } else {
            AddData myAddData1 = mAddDatas.get(0);
            ImageLoader.getInstance().displayImage(myAddData1.getPic(), mBinding.ivCom1product, ImageLoadOptions.LOADING_OPTIONS);// 显示附加商品图片

            // Appending the first extra's ids makes idStep2Array[4] and [5] exist for the keys
            // below. Any list size other than 2 uses only the first extra.
            idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd1);
            if (mAddDatas.size() == 2) {
                AddData myAddData2 = mAddDatas.get(1);
                ImageLoader.getInstance().displayImage(myAddData2.getPic(), mBinding.ivCom2product, ImageLoadOptions.LOADING_OPTIONS);// 显示附加商品图片
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd2);

                mAllImgMap.put(7, new ImgData(idStep2Array[4], "附加商品1头部", "浏览店铺"));
                mAllImgMap.put(8, new ImgData(idStep2Array[5], "附加商品1尾部", "浏览店铺"));
                mAllImgMap.put(9, new ImgData(idStep2Array[6], "附加商品2头部", "浏览店铺"));
                mAllImgMap.put(10, new ImgData(idStep2Array[7], "附加商品2尾部", "浏览店铺"));
                mAllImgMap.put(11, new ImgData(idStep3Array[0], "聊天", "聊天下单支付"));
                mAllImgMap.put(12, new ImgData(idStep3Array[1], "下单支付", "聊天下单支付"));

            } else {
                mAllImgMap.put(7, new ImgData(idStep2Array[4], "附加商品1头部", "浏览店铺"));
                mAllImgMap.put(8, new ImgData(idStep2Array[5], "附加商品1尾部", "浏览店铺"));
                mAllImgMap.put(9, new ImgData(idStep3Array[0], "聊天", "聊天下单支付"));
                mAllImgMap.put(10, new ImgData(idStep3Array[1], "下单支付", "聊天下单支付"));
            }
        }
        // 上面动态生成图片数据结构

        UploadUtil.createGridLayoutItemWithRightGravity(this, mBinding.gridLayoutStep2, widthStep2, idStep2Array);
        UploadUtil.putViewPositionToMap(mStep2ImgPosition, idStep2Array);
        UploadUtil.createGridLayoutItemWithRightGravity(this, mBinding.gridLayoutStep3, widthStep3, idStep3Array);
        UploadUtil.putViewPositionToMap(mStep3ImgPosition, idStep3Array);

        // Existing step 1-3 screenshots are loaded once the status is at least 1, and step-5 ones
        // once it is at least 4.
        if (mTask.getStatus() >= 1) loadStep2Pic();
        if (mTask.getStatus() >= 4) loadStep5Pic();
    }

    /**
     * Splits msgimg on commas. For "a.jpg,b.jpg", a.jpg goes to the message view and b.jpg to the
     * express view. Without a comma, only the message view is filled.
     */
    private void loadStep5Pic() {
        String step5img = mTask.getMsgimg();
        if (step5img.contains(",")) {
            mStep5Imgs = step5img.split(",");

            ImageLoader.getInstance().displayImage(mStep5Imgs[0], mBinding.ivStep5msg, ImageLoadOptions.LOADING_OPTIONS);
            ImageLoader.getInstance().displayImage(mStep5Imgs[1], mBinding.ivStep5imgExpress, ImageLoadOptions.LOADING_OPTIONS);

        } else {
            mStep5Imgs = new String[]{step5img};
            ImageLoader.getInstance().displayImage(step5img, mBinding.ivStep5msg, ImageLoadOptions.LOADING_OPTIONS);
        }
    }

    // 加载前三步已上传的截图
    private void loadStep2Pic() {
        try {
            // Each loop runs over the id array's length and reads the URL at the same index. A
            // list shorter than its grid throws, which the catch below prints, and the remaining
            // steps are then not displayed.
            if (!TextUtils.isEmpty(mTask.getItemimgs1())) {
                mImgUris1 = mTask.getItemimgs1().split(",");
                for (int i = 0; i < idStep1Array.length; i++) {
                    ImageView iv = (ImageView) mBinding.gridLayoutStep1.findViewById(idStep1Array[i]);
                    ImageLoader.getInstance().displayImage(mImgUris1[i], iv, ImageLoadOptions.LOADING_OPTIONS);
                }
            }

            if (!TextUtils.isEmpty(mTask.getItemimgs2())) {
                mImgUris2 = mTask.getItemimgs2().split(",");
                for (int i = 0; i < idStep2Array.length; i++) {
                    ImageView iv = (ImageView) mBinding.gridLayoutStep2.findViewById(idStep2Array[i]);
                    ImageLoader.getInstance().displayImage(mImgUris2[i], iv, ImageLoadOptions.LOADING_OPTIONS);
                }
            }

            if (!TextUtils.isEmpty(mTask.getItemimgs3())) {
                mImgUris3 = mTask.getItemimgs3().split(",");
                for (int i = 0; i < idStep3Array.length; i++) {
                    ImageView iv = (ImageView) mBinding.gridLayoutStep3.findViewById(idStep3Array[i]);
                    ImageLoader.getInstance().displayImage(mImgUris3[i], iv, ImageLoadOptions.LOADING_OPTIONS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after an exception above. For example, "a,b,c" + "d,e,f,g" + "h,i" gives 9
        // URLs, and index 7 ("h") matches key 7 (chat) when there are no extra goods.
        mAllImgUris = (mTask.getItemimgs1() + "," + mTask.getItemimgs2() + "," + mTask.getItemimgs3()).split(",");
    }

    /**
     * Opens the chat with the task id, this user's id from account data and the seller's id. At
     * status 5 it only shows a toast saying the order is finished.
     */
    @OnClick(R.id.iv_connect_buyer_arrow)
    public void goConnectActivityClick(View v) {
        if (mTask.getStatus() != 5){
            Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
            intent.putExtra("bid", mTask.getId());
            intent.putExtra("s_userid", mApplication.getAccountData("key_userid"));
            intent.putExtra("r_userid", mTask.getSelluserid());
            intent.putExtra("tasktype", mTask.getTask_type());
            intent.putExtra("key", "try");
            startActivity(intent);
        } else {
            Util.toastShortShow(getApplicationContext(), "订单已完成，无法联系卖家");
        }
    }

    /**
     * Type 14 opens a web page and type 13 opens the operation screen. Any other task type does
     * nothing.
     */
    @OnClick(R.id.btn_task_action1)
    public void action1ButtonClick(View v) {
        if (mTaskType == 14){
            Intent intent = new Intent(TryTaskActivity.this, WebActivity.class);
            // The login parameters plus id, task_type and onlydetail=0 are combined by logrequest
            // into the URL that WebActivity loads.
            HashMap<String, String> params = OkHttpNetManager.getInstance().getLoginParams();
            params.put("id", String.valueOf(mTaskID));
            params.put("task_type", String.valueOf(mTaskType));
            params.put("onlydetail", String.valueOf(0));
            final String url = OkHttpNetManager.getInstance().logrequest(ApiConstant.ORDERDETAIL_URL, params);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", TaskDataUtil.getTaskTypeString(mTaskType));
            intent.putExtra("url", url);
            intent.putExtra("id", mTaskID);
            intent.putExtra("tasktype", mTaskType);
            intent.putExtra("isshowpopwindow", true);
            startActivity(intent);
        } else if(mTaskType == 13){
            Intent intent = new Intent(TryTaskActivity.this, TryTaskOperationActivity.class);
            intent.putExtra("taskID", mTaskID);
            intent.putExtra("taskType", mTaskType);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_task_action2)
    public void action2ButtonClick(View v) {
        // The appeal screen receives the whole task serialized by fastjson.
        Intent intent = new Intent(getApplicationContext(), AppealAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("task", JSON.toJSONString(mTask));
        startActivity(intent);
    }

    @OnClick(R.id.btn_task_action3)
    public void action3ButtonClick(View v) {
        goCancelTaskActivity();
    }

    /**
     * Opens the task information screen with the id and type taken from the loaded task rather
     * than from the intent extras.
     */
    @OnClick(R.id.iv_product)
    public void goTaskInfoActivityClick(View v) {
        Intent intent = new Intent(TryTaskActivity.this, TryTaskInfoActivity.class);
        intent.putExtra("taskID", mTask.getId());
        intent.putExtra("taskType", mTask.getTask_type());
        intent.putExtra("tryTask", "try");
        startActivity(intent);
    }

    @OnClick(R.id.btn_task_action_hurry_money)
    public void hurryMoneyClick(View v) {
        doHurryMoney();
    }

    /**
     * 评价
     */
    @OnClick(R.id.btn_main_task_action_comment)
    public void goCommentActivity(View v) {
        if (mTask.getStatus() == 3) {
            showGoToCommitAlert();
        } else {
            goCommentActivityOnlyShow();
        }
    }

    /**
     * Builds a fresh two-entry map whose keys 0 and 1 match the indices of mStep5Imgs.
     * currentPositionId tells the viewer which of the two was tapped.
     */
    @OnClick({R.id.iv_step5msg, R.id.iv_step5img_express})
    public void showBigStep5Pic(View v) {
        if (mTaskStatus >= 4) {
            Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
            HashMap<Integer, ImgData> mStep5ImgDatas = new HashMap<>();
            mStep5ImgDatas.put(0, new ImgData(R.id.iv_step5msg, "评价截图", "收货好评"));
            mStep5ImgDatas.put(1, new ImgData(R.id.iv_step5img_express, "物流截图", "收货好评"));
            intent.putExtra("imgdatas", mStep5ImgDatas);
            intent.putExtra("currentPositionId", v.getId());
            intent.putExtra("urls", mStep5Imgs);
            startActivity(intent);
        }
    }

    /**
     * Opens the full-screen viewer for a tapped grid image.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back and chat buttons are ImageButtons, which are ImageViews too, so their ids are
        // excluded explicitly.
        if (v instanceof ImageView) {
            if (v.getId() != R.id.btn_back && v.getId() != R.id.btn_chat) {
                // At status 0 no screenshots have been loaded, so there is nothing to show.
                if (mTaskStatus == 0) {
                    return;
                }
                // The step-5 views are handled by showBigStep5Pic, so they are skipped here.
                if (v.getId() != R.id.iv_step5msg && v.getId() != R.id.iv_step5img_express) {
                    Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("currentPositionId", v.getId());
                    intent.putExtra("imgdatas", mAllImgMap);
                    intent.putExtra("urls", mAllImgUris);
                    // Only at status 1 does the viewer get the flag that allows replacing an
                    // image.
                    if (mTaskStatus == 1) {
                        intent.putExtra("canchangeimg", true);
                    }
                    startActivity(intent);
                }

            }
        }
    }

    /**
     * 催返款
     */

    private void doHurryMoney() {
        showDialog();
        OkHttpNetManager.getInstance().requestHurryMoney(mTaskID, mTaskType + "", new StringCallback() {
            @Override
            public void onResponse(String response) {
                dismissDialog();
                BaseResult result = JSON.parseObject(response, BaseResult.class);
                if (result.isSuccess()) {
                    // The toast text depends on backmoneymode: 1 asks the seller to confirm,
                    // anything else asks for the refund. Both mention a three-hour interval
                    // between reminders.
                    if (mTask.getBackmoneymode() == 1) {
                        Util.toastShortShow(getApplicationContext(), "已提醒商家尽快确认；催返款间隔时间为3小时");
                    } else {
                        Util.toastShortShow(getApplicationContext(), "已提醒商家尽快返款；催返款间隔时间为3小时");
                    }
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

    /**
     * Sends the same extras as goToCommit, plus isonlyshow=true and the raw msgimg string, so the
     * comment screen opens read-only.
     */
    private void goCommentActivityOnlyShow() {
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
        intent.putExtra("isonlyshow", true);
        intent.putExtra("showImgUrl", mTask.getMsgimg());
        startActivity(intent);
    }

    /**
     * Lists the cancel reasons from a string-array resource in a custom dialog layout.
     */
    private void showCancelTaskReasonDialog() {
        CharSequence[] items = getResources().getStringArray(R.array.reason_cancel_task_taskdetail);

        final AlertDialog alert = new AlertDialog.Builder(TryTaskActivity.this).create();
        ArrayAdapter<CharSequence> mAdapter = new ArrayAdapter<CharSequence>(this, R.layout.listview_item_alert, items);

        AdapterView.OnItemClickListener mlItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> mAdapterView, View view, int position, long id) {
                alert.dismiss();
                // Reason numbers are 1-based, so tapping the first row passes 1.
                showCancelTaskDialog(position + 1);
            }
        };

        View mView = getLayoutInflater().inflate(R.layout.alert_select, null);

        ListView mListView = (ListView) mView.findViewById(R.id.lv_list);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mlItemClickListener);

        TextView alertTitle = (TextView) mView.findViewById(R.id.title);
        alertTitle.setText("选择取消任务的原因");

        alert.setView(mView, 0, 0, 0, 0);
        alert.show();
    }

    /**
     * @param position 取消原因的序号
     */
    private void showCancelTaskDialog(final int position) {
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgView = (TextView) view.findViewById(R.id.msg);
        // The message warns that cancelling costs 1 gold, except within five minutes of taking the
        // order.
        msgView.setText("确定取消此任务？取消任务将扣除1金，如果是接单5分钟内取消不扣金。");
        TextView msg2View = (TextView) view.findViewById(R.id.text);
        msg2View.setText("");

        final AlertDialog alert = new AlertDialog.Builder(TryTaskActivity.this).create();

        OnClickListener listener = new OnClickListener() {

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
        Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
        enterBtn.setText("是");
        enterBtn.setOnClickListener(listener);
        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        cancelBtn.setText("否");
        cancelBtn.setOnClickListener(listener);

        alert.setView(view, 0, 0, 0, 0);
        alert.show();

    }

    /**
     * Sends the cancel request with the task id, isflow and reason number.
     */
    private void cancelTask(int position) {
        showDialog("取消任务", "");
        OkHttpNetManager.getInstance().requestCancelTask(mTaskID, isflow, position, new StringCallback() {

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
                    // Removes any account entry stored under a key built from the task id and
                    // isflow.
                    if (mApplication.hasAccountData(String.valueOf(mTask.getId() + isflow))) {
                        mApplication.removeAccountData(String.valueOf(mTask.getId() + isflow));
                    }
                    // The broadcast carries status 25, isflow and the id. This screen's own
                    // onReceive ignores status 25, and the screen finishes right after.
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

    /**
     * Stores the Qiniu upload token in account data under key_uptoken_image, where uploadImg reads
     * it. Only a successful response sets isGetToken.
     */
    private void getUptoken() {
        OkHttpNetManager.getInstance().requestUptoken(new StringCallback() {

            @Override
            public void onResponse(String response) {
                UptokenResult result;
                try {
                    result = JSON.parseObject(response, UptokenResult.class);
                } catch (Exception e) {
                    Util.toastShortShow(getApplicationContext(), "请重试~");
                    return;
                }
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

    /**
     * @param selImgs 选中图片列表
     */
    public void uploadImg(final int viewid, String path, ArrayList<ImageData> selImgs) {
        // 指定存储位置
        String xwcId = mApplication.getAccountData("key_userid");
        // Uploads a compressed file to Qiniu under a new key, then sends the updated URL lists for
        // the step that owns viewid. The display updates only after the server call returns.
        String taskId = String.valueOf(mTask.getId());
        String timeStamp = String.valueOf(System.currentTimeMillis());
        final String root;
        // Each upload gets a unique key of the form <userid>-<taskid>-<millis>.jpg, which is then
        // appended to QINIU_URL.
        root = String.format("%s-%s-%s", xwcId, taskId, timeStamp) + ".jpg";
        final String uptoken = mApplication.getAccountData("key_uptoken_image");
        // 显示正在上传

        if (viewid == 105) {
            // Request codes 105 and 106 are not view ids, so they are mapped to the two step-5
            // views. Any other code is used as a view id.
            iv = (ImageView) findViewById(R.id.iv_step5msg);
        } else if (viewid == 106) {
            iv = (ImageView) findViewById(R.id.iv_step5img_express);
        } else {
            iv = (ImageView) findViewById(viewid);
        }

        // The view shows an uploading placeholder until the new image is displayed.
        iv.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
        // upload file
        UploadManager uploadManager = new UploadManager();
        // The last argument is null, so the upload uses Qiniu's default upload options.
        uploadManager.put(path, root, uptoken, new UpCompletionHandler() {

            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    final String uploadPath = ApiConstant.QINIU_URL + root;
                    // The new image is shown and the success toast appears once the update request
                    // gets any response. The body is not checked.
                    Callback<String> callBack = new StringCallback() {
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

                    // This branch needs mImgUris1 to already hold the step's list from
                    // loadStep2Pic. Arrays.toString gives "[a, b]", and the regex strips the
                    // brackets and whitespace to leave "a,b".
                    if (mStep1ImgPosition.containsKey(viewid)) {
                        mImgUris1[mStep1ImgPosition.get(viewid)] = uploadPath;
                        String imgsUriStr1 = Arrays.toString(mImgUris1).replaceAll("[\\[\\]\\s]", "");
                        // The other steps come from their current lists, or from mTask when not
                        // loaded, so the viewer list keeps the same order as mAllImgMap.
                        mAllImgUris = (imgsUriStr1 + "," + Util.joinImgUris(mImgUris2, mTask.getItemimgs2()) + "," + Util.joinImgUris(mImgUris3, mTask.getItemimgs3())).split(",");
                        // Sends all three step strings with code 11. The three later fields stay
                        // null.
                        OkHttpNetManager.getInstance().requestUpdateTryOrderBuy(mTask.getId(), 11, imgsUriStr1, Util.joinImgUris(mImgUris2, mTask.getItemimgs2()), Util.joinImgUris(mImgUris3, mTask.getItemimgs3()), null, null, null, callBack);
                    } else if (mStep2ImgPosition.containsKey(viewid)) {
                        // Same as step 1, but patches the step-2 list and rebuilds mAllImgUris
                        // with step 2 in the middle.
                        mImgUris2[mStep2ImgPosition.get(viewid)] = uploadPath;
                        String imgsUriStr2 = Arrays.toString(mImgUris2).replaceAll("[\\[\\]\\s]", "");
                        mAllImgUris = (Util.joinImgUris(mImgUris1, mTask.getItemimgs1()) + "," + imgsUriStr2 + "," + Util.joinImgUris(mImgUris3, mTask.getItemimgs3())).split(",");
                        OkHttpNetManager.getInstance().requestUpdateTryOrderBuy(mTask.getId(), 11, Util.joinImgUris(mImgUris1, mTask.getItemimgs1()), imgsUriStr2, Util.joinImgUris(mImgUris3, mTask.getItemimgs3()), null, null, null, callBack);
                    } else if (mStep3ImgPosition.containsKey(viewid)) {
                        // Same again for step 3. The other two steps come from their lists or from
                        // the task strings.
                        mImgUris3[mStep3ImgPosition.get(viewid)] = uploadPath;
                        String imgsUriStr3 = Arrays.toString(mImgUris3).replaceAll("[\\[\\]\\s]", "");
                        mAllImgUris = (Util.joinImgUris(mImgUris1, mTask.getItemimgs1()) + "," + Util.joinImgUris(mImgUris2, mTask.getItemimgs2()) + "," + imgsUriStr3).split(",");
                        OkHttpNetManager.getInstance().requestUpdateTryOrderBuy(mTask.getId(), 11, Util.joinImgUris(mImgUris1, mTask.getItemimgs1()), Util.joinImgUris(mImgUris2, mTask.getItemimgs2()), imgsUriStr3, null, null, null, callBack);
                    } else if (viewid == 105) {
                        // Replaces the message screenshot and sends the joined step-5 list with
                        // code 14, together with the step 1 and 2 strings.
                        if (mStep5Imgs == null) mStep5Imgs = new String[]{""};
                        mStep5Imgs[0] = uploadPath;
                        OkHttpNetManager.getInstance().requestUpdateTryOrderBuy(mTask.getId(), 14, Util.joinImgUris(mImgUris1, mTask.getItemimgs1()), Util.joinImgUris(mImgUris2, mTask.getItemimgs2()), null, null, TextUtils.join(",", mStep5Imgs), null, callBack);
                    } else if (viewid == 106) {
                        if (mStep5Imgs == null) mStep5Imgs = new String[]{""};
                        // Pads the array to two entries. Starting from null, it becomes {""}, then
                        // {"", null}, then {"", url}, which joins to ",url".
                        if (mStep5Imgs.length < 2) mStep5Imgs = Arrays.copyOf(mStep5Imgs, 2);
                        mStep5Imgs[1] = uploadPath;
                        OkHttpNetManager.getInstance().requestUpdateTryOrderBuy(mTask.getId(), 14, null, null, null, null, TextUtils.join(",", mStep5Imgs), null, callBack);
                    }
                } else {
                    // On upload failure the view keeps the placeholder image.
                    Util.toastShortShow(getBaseContext(), "图片更换失败");
                }
            }
        }, null);
    }


    /**
     * The view id becomes the request code, so the result can be routed back to the view it came
     * from.
     */
    private void pickOnePhoto(int viewid) {
        Intent localIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        localIntent.setType("image/*");
        Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
        startActivityForResult(localIntent2, viewid);

    }

    /**
     * Handles every picker result, whether from a long press, a broadcast or a step-5 view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            final int postion = requestCode;
            // The temp file name depends only on the request code, so a later pick for the same
            // view overwrites it.
            String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/" + "%d.jpg", requestCode);
            // 缩放获取到的图片并上传（单图片）
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                try {
                    String path = Util.getFilePathByUri(getContentResolver(), selectedImageUri);
                    // The upload goes ahead only when TaskDataUtil.isImageOverTime returns false
                    // for the chosen file.
                    if (!TaskDataUtil.isImageOverTime(path, 2, mTask.getId(), isflow)) {
                        // 先压缩
                        Bitmap bitmap = Util.resizeBitmapByOptions(path, 640, 640);
                        Util.bitmapToFile(bitmap, temppath, 65);
                        uploadImg(postion, temppath, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Long-press handler for views that use this activity as their listener. It always consumes
     * the event.
     */
    @Override
    public boolean onLongClick(View v) {
        if (isGetToken) {
            // Picking is allowed at status 1 or 2, except on the step-5 message view, which has
            // its own listener.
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
     * Warns that the delivery must show as signed for and that at least three days must have
     * passed since payment. Only "yes" continues to the comment screen.
     */
    private void showGoToCommitAlert() {
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgView = (TextView) view.findViewById(R.id.msg);
        msgView.setText(Html.fromHtml("\t务必确认物流信息已显示<font color=red>签收</font>，且距离付款时间至少满<font color=red>3天</font>。"));
        TextView msg2View = (TextView) view.findViewById(R.id.text);
        msg2View.setVisibility(View.GONE);

        final AlertDialog alert = new AlertDialog.Builder(TryTaskActivity.this).create();
        // Applies the dialog animation style to the window before the dialog is shown.
        alert.getWindow().setWindowAnimations(R.style.dialogWindowAnim);

        OnClickListener listener = new OnClickListener() {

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
        Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
        enterBtn.setText("是");
        enterBtn.setOnClickListener(listener);
        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        // The cancel button is made visible explicitly, since the shared layout is also used
        // elsewhere.
        cancelBtn.setVisibility(View.VISIBLE);
        cancelBtn.setText("否");
        cancelBtn.setOnClickListener(listener);

        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

    /**
     * Opens the comment screen in editable mode with the task and any graphic-text or text data
     * from the detail response.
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

    /**
     * Cancelling goes through a separate screen that receives the task id and the "try" key.
     */
    private void goCancelTaskActivity() {
        Intent intent = new Intent(getApplicationContext(), CancelTaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("taskId", mTaskID);
        intent.putExtra("key", "try");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model's timer is stopped so it does not keep running after the screen is gone.
        mViewModel.stopTimer();
    }

}
