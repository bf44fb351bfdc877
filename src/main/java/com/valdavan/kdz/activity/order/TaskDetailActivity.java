/*
 * Shows one order task fetched from the server, builds grids of screenshot slots for three steps
 * plus two step-five images, and lets the user view, replace and upload those images. onCreate
 * starts the upload-token request and the detail request at the same time. When the detail
 * response arrives it fills mTask and the view model, and updateView then builds the grids. Each
 * slot id is mapped both to its index within its step and to a running index in mAllImgMap that
 * follows the order of mAllImgUris. A long press or a broadcast opens the system picker;
 * onActivityResult resizes the chosen image, uploadImg sends it through the Qiniu UploadManager
 * and an order-update request, and the step array and mAllImgUris are then rewritten. Buttons open
 * chat, appeal, cancellation, comment and payment-reminder flows, and a status broadcast triggers
 * a refetch.
 */
package com.valdavan.kdz.activity.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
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
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.MessageDetailActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.activity.appeal.AppealAddActivity;
import com.valdavan.kdz.data.AddData;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.ImageData;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.data.OrderbuyInfoResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.data.TuwenData;
import com.valdavan.kdz.data.UptokenResult;
import com.valdavan.kdz.data.WenziData;
import com.valdavan.kdz.databinding.ActivityTaskDetailNewBinding;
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The activity is itself the long-click listener handled by onLongClick, and it overrides
 * BaseActivity's onClick to handle taps on image slots.
 */
public class TaskDetailActivity extends BaseActivity implements View.OnLongClickListener {

    ActivityTaskDetailNewBinding mBinding;
    TaskDetailPayViewModel mViewModel;
    /**
     * Viewer metadata keyed by a running image index that starts at 0 and continues across steps
     * 1–3, in the same order as mAllImgUris, so ViewPagerActivity can pair each entry with its
     * URL.
     */
    HashMap<Integer, ImgData> mAllImgMap;
    /**
     * Maps a step-1 slot view id to its index inside mImgUris1, which uploadImg uses to find the
     * entry to replace; the step-2 and step-3 maps work the same way.
     */
    private HashMap<Integer, Integer> mStep1ImgPosition;
    private HashMap<Integer, Integer> mStep2ImgPosition;
    private HashMap<Integer, Integer> mStep3ImgPosition;
    /**
     * Per-step URL lists split from the task's comma-joined itemimgs strings; each stays null when
     * its string is empty.
     */
    private String[] mImgUris1;
    private String[] mImgUris2;
    private String[] mImgUris3;
    /**
     * All step 1–3 URLs in display order, passed as "urls" to the viewer.
     */
    private String[] mAllImgUris;
    /**
     * Step-five URLs: index 0 belongs to iv_step5msg and index 1 to iv_step5img_express.
     */
    private String[] mStep5Imgs;


    /**
     * Target view of the most recent uploadImg call; the upload callbacks read this field when
     * they run, not when the upload starts.
     */
    ImageView iv;
    /**
     * Set once getUptoken succeeds; onLongClick refuses to pick a photo until then.
     */
    boolean isGetToken;
    private String mTaskID;
    TaskData mTask;
    TuwenData mTuwen;
    WenziData mWenzi;
    private List<AddData> mAddDatas;
    int mTaskType;
    /**
     * Copied from mTask in updateView; it gates the image views: 0 opens nothing, 1 allows
     * replacement, and 4 or more enables the step-five viewer.
     */
    int mTaskStatus;
    /**
     * Never reassigned in this class; it is sent with cancel and update requests and compared
     * against the isflow extra of status broadcasts.
     */
    int isflow = 0;
    int mPlat = 1;

    TextView tvCopy;
    /**
     * Slot view ids for each step grid, read from resource arrays in updateView; idStep2Array
     * grows when the order has additional items.
     */
    int[] idStep1Array;
    int[] idStep2Array;
    int[] idStep3Array;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout, and ViewUtils.inject then wires the @OnClick methods
        // below to their views.
        mBinding = DataBindingUtil.setContentView(
                this, R.layout.activity_task_detail_new);
        ViewUtils.inject(this);
        // The back and chat buttons route to onClick, which calls BaseActivity's handler first.
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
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
        // The token request and the detail request run concurrently; only the long-press path
        // checks isGetToken, so nothing waits for the token.
        isGetToken = false;
        getUptoken();
        // The task type picks both the title and the detail request, so it must be read before
        // getTaskinfo runs.
        mTaskType = getIntent().getIntExtra("taskType", 0);
        mTaskID = getIntent().getStringExtra("id");
        mTitleButton.setText(TaskDataUtil.getTaskTypeString(mTaskType));
        getTaskinfo();
        onLongClickListener();
    }

    @Override
    public void onReceive(Context arg0, Intent data) {
        super.onReceive(arg0, data);

        // A status broadcast whose isflow extra differs from this screen's isflow is ignored; a
        // broadcast without that extra always applies.
        if (data.getAction().equals("event_task_status_changed")) {
            if (data.hasExtra("isflow")) {
                if (data.getIntExtra("isflow", -1) != isflow) return;
            }

            // Status 25 is what cancelTask broadcasts, and that path already finishes this
            // activity. Any other status disables the three action buttons and refetches the task,
            // and the new response rebuilds the grids.
            if (data.getIntExtra("status", -1) != 25) {
                mBinding.btnTaskAction1.setEnabled(false);

                mBinding.btnTaskAction2.setEnabled(false);
                mBinding.btnTaskAction3.setEnabled(false);
                getTaskinfo();
            }
        }


        // The view id sent with this event becomes the picker's request code, so onActivityResult
        // and uploadImg target that slot.
        if (data.getAction().equals("event_taskimg_change")) {
            int viewid = data.getExtras().getInt("viewid");
            pickOnePhoto(viewid);

        }

    }

    /**
     * Long-pressing either step-five image opens the gallery picker with request code 105 or 106.
     * uploadImg maps those codes back to the two step-five views, because those views are not in
     * the step position maps.
     */
    private void onLongClickListener() {
        mBinding.ivStep5msg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent localIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                localIntent.setType("image/*");
                Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
                startActivityForResult(localIntent2, 105);
                return false;
            }
        });

        mBinding.ivStep5imgExpress.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent localIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                localIntent.setType("image/*");
                Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
                startActivityForResult(localIntent2, 106);
                return false;
            }
        });

        // Copies the view model's action id string to the clipboard and shows a toast only when
        // the copy reports success.
        mBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.clipTextToBoard(TaskDetailActivity.this,mViewModel.getActionIDString())) {
                    ToastUtil.showToast(TaskDetailActivity.this, "订单号已复制成功");
                }
            }
        });
    }

    /**
     * Loads the order behind a progress dialog. Every failure (network error, unparsable JSON,
     * null result, unsuccessful flag or missing orderbuy) reports an error and leaves through
     * onBackPressed, so updateView only runs with a non-null mTask.
     */
    private void getTaskinfo() {
        super.showDialog("获取任务详情", "");
        OkHttpNetManager.getInstance().requestOrderBuyinfo(mTaskID, mTaskType, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
                onBackPressed();
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                OrderbuyInfoResult info;
                try {
                    info = JSON.parseObject(response, OrderbuyInfoResult.class);
                } catch (JSONException e) {
                    Util.toastShortShow(getApplicationContext(), "任务详情获取失败");
                    onBackPressed();
                    return;
                }

                if (info != null) {

                    if (info.isSuccess()) {
                        mTask = info.getOrderbuy();
                        mTuwen = info.getOrderselllist_tw();
                        mWenzi = info.getOrderselllist_wz();
                        mAddDatas = info.getOrderselllist_com();
                        if (mTask == null) {
                            Util.toastShortShow(getApplicationContext(), "任务详情获取失败");
                            onBackPressed();
                        } else {
                            mViewModel.setTaskData(mTask);
                            mViewModel.setmAddDatas(mAddDatas);

                            updateView();
                        }
                    } else {
                        onHttpError(info);
                        onBackPressed();
                    }
                } else {
                    Util.toastShortShow(getApplicationContext(), "任务详情获取失败");
                    onBackPressed();
                }
            }
        });
    }


    /**
     * Rebuilds the three grids and the index-to-slot map. The grids are emptied first because a
     * status broadcast calls this again, and the slots would otherwise be appended twice.
     */
    private void updateView() {
        mBinding.gridLayoutStep1.removeAllViews();
        mBinding.gridLayoutStep2.removeAllViews();
        mBinding.gridLayoutStep3.removeAllViews();
        //第1步
        idStep1Array = getResources().getIntArray(R.array.uploadImageViewID_pay_step1);
        // Slot width is 220dp in pixels divided evenly over the grid's columns; for example, 660px
        // on a 3x screen with 3 columns gives 220px per slot.
        int widthStep1 = Util.dp2px(getApplicationContext(), 220) / mBinding.gridLayoutStep1.getColumnCount();
        UploadUtil.createGridLayoutItemWithRightGravity(this, mBinding.gridLayoutStep1, widthStep1, idStep1Array);
        UploadUtil.putViewPositionToMap(mStep1ImgPosition, idStep1Array);
        //第2步
        int widthStep2 = Util.dp2px(getApplicationContext(), 220) / mBinding.gridLayoutStep2.getColumnCount();
        int[] idStep2ArrayNoadd = getResources().getIntArray(R.array.uploadImageViewID_pay_step2_noadd);
        int[] idStep2ArrayAdd1 = getResources().getIntArray(R.array.uploadImageViewID_pay_step2_add1);
        int[] idStep2ArrayAdd2 = getResources().getIntArray(R.array.uploadImageViewID_pay_step2_add2);
        //第3步
        idStep3Array = getResources().getIntArray(R.array.uploadImageViewID_pay_step3);
        int widthStep3 = Util.dp2px(getApplicationContext(), 220) / mBinding.gridLayoutStep3.getColumnCount();

        // Running indexes: step 1 takes 0–2 and the four base step-2 slots take 3–6. This
        // numbering must match the order of the URLs in mAllImgUris.
        mAllImgMap.put(0, new ImgData(idStep1Array[0], "搜索结果", "货比三家"));
        mAllImgMap.put(1, new ImgData(idStep1Array[1], "商品1", "货比三家"));
        mAllImgMap.put(2, new ImgData(idStep1Array[2], "商品2", "货比三家"));

        idStep2Array = idStep2ArrayNoadd;
        mAllImgMap.put(3, new ImgData(idStep2Array[0], "店内商品1", "浏览店铺"));
        mAllImgMap.put(4, new ImgData(idStep2Array[1], "店内商品2", "浏览店铺"));
        mAllImgMap.put(5, new ImgData(idStep2Array[2], "目标商品头部", "浏览店铺"));
        mAllImgMap.put(6, new ImgData(idStep2Array[3], "目标商品尾部", "浏览店铺"));

        ImageLoader.getInstance().displayImage(mTask.getPic(), mBinding.ivProduct, ImageLoadOptions.LOADING_OPTIONS);
        mTaskStatus = mTask.getStatus();
        // With no additional items, step 3 follows at 7–8, for 9 images in all. With one item, its
        // head and tail slots take 7–8 and step 3 moves to 9–10. With exactly two items, the items
        // take 7–10 and step 3 takes 11–12. Any other non-zero size takes the one-item branch.
        if (mAddDatas == null || mAddDatas.size() == 0) {
            mAllImgMap.put(7, new ImgData(idStep3Array[0], "聊天", "聊天下单支付"));
            mAllImgMap.put(8, new ImgData(idStep3Array[1], "下单支付", "聊天下单支付"));
        } else {
            AddData myAddData1 = mAddDatas.get(0);
            ImageLoader.getInstance().displayImage(myAddData1.getPic(), mBinding.ivCom1product, ImageLoadOptions.LOADING_OPTIONS);
            idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd1);
            if (mAddDatas.size() == 2) {
                AddData myAddData2 = mAddDatas.get(1);
                ImageLoader.getInstance().displayImage(myAddData2.getPic(), mBinding.ivCom2product, ImageLoadOptions.LOADING_OPTIONS);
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

        // The step-2 grid is built only after idStep2Array reaches its final length, so slots for
        // additional items are created as well.
        UploadUtil.createGridLayoutItemWithRightGravity(this, mBinding.gridLayoutStep2, widthStep2, idStep2Array);
        UploadUtil.putViewPositionToMap(mStep2ImgPosition, idStep2Array);

        UploadUtil.createGridLayoutItemWithRightGravity(this, mBinding.gridLayoutStep3, widthStep3, idStep3Array);
        UploadUtil.putViewPositionToMap(mStep3ImgPosition, idStep3Array);


        // Saved step screenshots are loaded from status 1 and the step-five images from status 4;
        // earlier statuses keep empty slots.
        if (mTask.getStatus() >= 1) loadStep2Pic();
        if (mTask.getStatus() >= 4) loadStep5Pic();
    }

    /**
     * msgimg holds either one URL or a comma-separated pair. The first URL goes to the message
     * image and the second to the express image, and mStep5Imgs keeps the split for the viewer and
     * for uploads.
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

    /**
     * Fills all three step grids from the task's comma-joined URL strings, using the i-th URL for
     * the i-th slot id. A list shorter than its id array throws inside the loop, and the shared
     * catch then stops loading the remaining steps. mAllImgUris is still rebuilt after the catch.
     */
    private void loadStep2Pic() {
        ImageView iv;
        try {
            if (!TextUtils.isEmpty(mTask.getItemimgs1())) {
                mImgUris1 = mTask.getItemimgs1().split(",");

                for (int i = 0; i < idStep1Array.length; i++) {
                    iv = (ImageView) mBinding.gridLayoutStep1.findViewById(idStep1Array[i]);
                    ImageLoader.getInstance().displayImage(mImgUris1[i], iv, ImageLoadOptions.LOADING_OPTIONS);
                }
            }
            if (!TextUtils.isEmpty(mTask.getItemimgs2())) {
                mImgUris2 = mTask.getItemimgs2().split(",");
                for (int i = 0; i < idStep2Array.length; i++) {
                    iv = (ImageView) mBinding.gridLayoutStep2.findViewById(idStep2Array[i]);
                    ImageLoader.getInstance().displayImage(mImgUris2[i], iv, ImageLoadOptions.LOADING_OPTIONS);
                }
            }
            if (!TextUtils.isEmpty(mTask.getItemimgs3())) {
                mImgUris3 = mTask.getItemimgs3().split(",");

                for (int i = 0; i < idStep3Array.length; i++) {
                    iv = (ImageView) mBinding.gridLayoutStep3.findViewById(idStep3Array[i]);
                    ImageLoader.getInstance().displayImage(mImgUris3[i], iv, ImageLoadOptions.LOADING_OPTIONS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Joins the three raw strings in step order so that positions line up with the running
        // indexes in mAllImgMap; for example, 3 + 4 + 2 URLs give indexes 0–8.
        mAllImgUris = (mTask.getItemimgs1() + "," + mTask.getItemimgs2() + "," + mTask.getItemimgs3()).split(",");

    }

    /**
     * Chat with the seller is refused once status is 5. Otherwise MessageDetailActivity receives
     * the order id, the user's own id from account data, the seller id and the task type.
     */
    @OnClick(R.id.btn_connect)
    public void goConnectActivityClick(View view) {
        if (mTask.getStatus() != 5) {
            Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
            intent.putExtra("bid", mTask.getId());
            intent.putExtra("s_userid", mApplication.getAccountData("key_userid"));
            intent.putExtra("r_userid", mTask.getSelluserid());
            intent.putExtra("tasktype", mTask.getTask_type());
            startActivity(intent);
        } else {
            Util.toastShortShow(getApplicationContext(), "订单已完成，无法联系卖家");
        }
    }

    /**
     * Opens the intent that TaskDataUtil builds for this task type and id.
     */
    @OnClick(R.id.btn_task_action_1)
    public void action1ButtonClick(View view) {
        Intent intent = TaskDataUtil.getTaskTaoIntent(getApplicationContext(), mTask.getTask_type(), mTask.getId());
        startActivity(intent);
    }

    /**
     * The appeal screen receives the whole task serialized as JSON.
     */
    @OnClick(R.id.btn_task_action_2)
    public void action2ButtonClick(View view) {
        Intent intent = new Intent(getApplicationContext(), AppealAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("task", JSON.toJSONString(mTask));
        startActivity(intent);
    }

    @OnClick(R.id.btn_task_action_3)
    public void action3ButtonClick(View view) {
        goCancelTaskActivity();
    }

    @OnClick(R.id.rl_taskinfo)
    public void goTaskInfoActivityClick(View view) {
        Intent intent = TaskDataUtil.getTaskInfoIntent(getApplicationContext(), mTask.getTask_type(), mTask.getId());
        startActivity(intent);
    }

    @OnClick(R.id.btn_hurrymoney)
    public void hurryMoneyClick(View view) {
        doHurryMoney();
    }

    /**
     * At status 3 a confirmation dialog comes before the comment screen; every other status opens
     * that screen with the read-only flag.
     */
    @OnClick(R.id.btn_step5)
    public void goCommentActivity(View view) {
        if (mTask.getStatus() == 3) {
            showGoToCommitAlert();
        } else {
            goCommentActivityOnlyShow();
        }
    }

    /**
     * The step-five viewer opens only from status 4, with a fresh two-entry metadata map. The
     * tapped view id tells the viewer which page to show, and mStep5Imgs supplies the URLs; it can
     * hold a single entry when msgimg had no comma.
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
     * Handles taps on image slots after BaseActivity's own handling. The back and chat buttons are
     * ImageButtons, which extend ImageView, so their ids are excluded explicitly. Nothing opens at
     * status 0, and the step-five views are left to showBigStep5Pic.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v instanceof ImageView && v.getId() != R.id.btn_back && v.getId() != R.id.btn_chat) {
            if (mTaskStatus == 0) {
                return;
            }

            if (v.getId() == R.id.iv_step5msg || v.getId() == R.id.iv_step5img_express) {
                return;
            }

            // The viewer receives the running-index map and the matching URL list; at status 1 it
            // is also told that images may be changed.
            Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
            intent.putExtra("currentPositionId", v.getId());
            intent.putExtra("imgdatas", mAllImgMap);
            intent.putExtra("urls", mAllImgUris);
            if (mTaskStatus == 1)
                intent.putExtra("canchangeimg", true);
            startActivity(intent);
        }
    }

    /**
     * Asks the server to send a reminder. On success the button is disabled for the rest of this
     * screen's life, and the toast wording depends on whether backmoneymode is 1 or any other
     * value.
     */
    private void doHurryMoney() {
        showDialog();
        OkHttpNetManager.getInstance().requestHurryMoney(mTaskID, mTaskType + "", new StringCallback() {

            @Override
            public void onResponse(String response) {
                dismissDialog();
                BaseResult result = JSON.parseObject(response, BaseResult.class);
                if (result.isSuccess()) {
                    if (mTask.getBackmoneymode() == 1) {
                        Util.toastShortShow(getApplicationContext(), "已提醒商家尽快确认；催返款间隔时间为3小时");
                    } else {
                        Util.toastShortShow(getApplicationContext(), "已提醒商家尽快返款；催返款间隔时间为3小时");
                    }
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

    /**
     * Opens the comment screen read-only, with the task JSON, the optional tuwen JSON and wenzi
     * keyword, the isonlyshow flag and the raw msgimg string.
     */
    private void goCommentActivityOnlyShow() {
        Intent intent = new Intent(getApplicationContext(), TaskCommentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("task", JSON.toJSONString(mTask));
        if (mTuwen != null)
            intent.putExtra("tuwen", JSON.toJSONString(mTuwen));
        if (mWenzi != null) {
            String wenzi = mWenzi.getKeyword();
            intent.putExtra("wenzi", wenzi);
        }
        intent.putExtra("isonlyshow", true);
        intent.putExtra("showImgUrl", mTask.getMsgimg());

        startActivity(intent);
    }

    /**
     * Lists the cancellation reasons from a string array and passes the tapped row on as a 1-based
     * reason code; for example, the first reason becomes 1.
     */
    private void showCancelTaskReasonDialog() {
        CharSequence[] items = getResources().getStringArray(R.array.reason_cancel_task_taskdetail);
        final AlertDialog alert = new AlertDialog.Builder(TaskDetailActivity.this).create();

        ArrayAdapter<CharSequence> mAdapter = new ArrayAdapter<CharSequence>(TaskDetailActivity.this, R.layout.listview_item_alert, items);
        AdapterView.OnItemClickListener mlItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> mAdapterView, View view, int position, long arg3) {
                alert.dismiss();
                showCancelTaskDialog(position + 1);
            }
        };
        View mView = getLayoutInflater().inflate(R.layout.alert_select, null);
        ListView mListView = (ListView) mView.findViewById(R.id.lv_list);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mlItemClickListener);
        TextView tvTitle = (TextView) mView.findViewById(R.id.title);
        tvTitle.setText("选择取消任务的原因");
        alert.setView(mView, 0, 0, 0, 0);
        alert.show();
    }

    /**
     * The enter button starts cancelTask with the reason code; both buttons close the dialog.
     */
    private void showCancelTaskDialog(final int position) {
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.msg);
        tvMsg.setText("确定取消此任务？取消任务将扣除1金，如果是接单5分钟内取消不扣金。");
        TextView tvText = (TextView) view.findViewById(R.id.text);
        tvText.setText("");

        final AlertDialog alert = new AlertDialog.Builder(TaskDetailActivity.this).create();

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
     * Cancels the task on the server. On success it removes the account entry stored under the
     * task id combined with isflow, then broadcasts status 25 with isflow and id so other screens
     * update, and finishes. onReceive here skips status 25, so this screen does not refetch.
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

                    if (mApplication.hasAccountData(String.valueOf(mTask.getId() + isflow))) {
                        mApplication.removeAccountData(String.valueOf(mTask.getId() + isflow));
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


    /**
     * Fetches the image upload token and stores it in account data, where uploadImg reads it. A
     * parse failure only shows a toast and leaves isGetToken false.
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
     * Uploads a local file and then saves its URL into the order. The object key joins user id,
     * task id and millisecond time; for example, user 7, task 42 and time 1000 give 7-42-1000.jpg.
     * Codes 105 and 106 stand for the step-five views, and any other value is used directly as a
     * view id.
     */
    public void uploadImg(final int viewid, final String path, ArrayList<ImageData> selImgs) {
        String xwcId = mApplication.getAccountData("key_userid");
        String taskId = String.valueOf(mTask.getId());
        String timeStamp = String.valueOf(System.currentTimeMillis());
        final String root = String.format("%s-%s-%s", xwcId, taskId, timeStamp) + ".jpg";
        String uptoken = mApplication.getAccountData("key_uptoken_image");
        if (viewid == 105) {
            iv = (ImageView) findViewById(R.id.iv_step5msg);
        } else if (viewid == 106) {
            iv = (ImageView) findViewById(R.id.iv_step5img_express);
        } else {
            iv = (ImageView) findViewById(viewid);
        }

        // Shows an uploading placeholder until the save request succeeds and the new URL is
        // displayed.
        iv.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, root, uptoken, new UpCompletionHandler() {
            @Override
            public void complete(String arg0, ResponseInfo info, JSONObject arg2) {
                if (info.isOK()) {
                    // The public URL is the configured base URL plus the object key.
                    final String uploadPath = ApiConstant.QINIU_URL + root;
                    StringCallback callBack = new StringCallback() {

                        @Override
                        public void onResponse(String response) {
                            BaseResult result;
                            try {
                                result = JSON.parseObject(response, BaseResult.class);
                            } catch (JSONException e) {
                                result = null;
                            }
                            // A parse failure becomes null, so only a real server result goes to
                            // onHttpError; a null result gets a generic failure toast instead.
                            if (result != null && result.isSuccess()) {
                                ImageLoader.getInstance().displayImage(uploadPath, iv, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                                Util.toastShortShow(getApplicationContext(), "更改成功");
                            } else if (result != null) {
                                onHttpError(result);
                            } else {
                                Util.toastShortShow(getApplicationContext(), "图片更换失败");
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            Util.toastShortShow(getApplicationContext(), "上传失败，请检查网络");
                        }
                    };

                    // The slot id decides the step. That step's entry is replaced, the step is
                    // rejoined, and mAllImgUris is rebuilt so the viewer shows the new image. The
                    // other steps are sent as joined by joinImgUris, all with code 11.
                    if (mStep1ImgPosition.containsKey(viewid)) {
                        mImgUris1[mStep1ImgPosition.get(viewid)] = uploadPath;
                        // Arrays.toString gives "[a, b, c]", and stripping brackets and whitespace
                        // yields "a,b,c", the comma form the task strings use.
                        String imgsUriStr1 = Arrays.toString(mImgUris1).replaceAll("[\\[\\]\\s]", "");
                        mAllImgUris = (imgsUriStr1 + "," + Util.joinImgUris(mImgUris2, mTask.getItemimgs2()) + "," + Util.joinImgUris(mImgUris3, mTask.getItemimgs3())).split(",");
                        OkHttpNetManager.getInstance().requestUpdateOrderBuy(mTask.getId(), isflow, 11, imgsUriStr1, Util.joinImgUris(mImgUris2, mTask.getItemimgs2()), Util.joinImgUris(mImgUris3, mTask.getItemimgs3()), null, null, null, 0, callBack);
                    } else if (mStep2ImgPosition.containsKey(viewid)) {
                        mImgUris2[mStep2ImgPosition.get(viewid)] = uploadPath;
                        String imgsUriStr2 = Arrays.toString(mImgUris2).replaceAll("[\\[\\]\\s]", "");
                        mAllImgUris = (Util.joinImgUris(mImgUris1, mTask.getItemimgs1()) + "," + imgsUriStr2 + "," + Util.joinImgUris(mImgUris3, mTask.getItemimgs3())).split(",");
                        OkHttpNetManager.getInstance().requestUpdateOrderBuy(mTask.getId(), isflow, 11, Util.joinImgUris(mImgUris1, mTask.getItemimgs1()), imgsUriStr2, Util.joinImgUris(mImgUris3, mTask.getItemimgs3()), null, null, null, 0, callBack);
                    } else if (mStep3ImgPosition.containsKey(viewid)) {
                        mImgUris3[mStep3ImgPosition.get(viewid)] = uploadPath;
                        String imgsUriStr3 = Arrays.toString(mImgUris3).replaceAll("[\\[\\]\\s]", "");
                        mAllImgUris = (Util.joinImgUris(mImgUris1, mTask.getItemimgs1()) + "," + Util.joinImgUris(mImgUris2, mTask.getItemimgs2()) + "," + imgsUriStr3).split(",");
                        OkHttpNetManager.getInstance().requestUpdateOrderBuy(mTask.getId(), isflow, 11, Util.joinImgUris(mImgUris1, mTask.getItemimgs1()), Util.joinImgUris(mImgUris2, mTask.getItemimgs2()), imgsUriStr3, null, null, null, 0, callBack);
                    } else if (viewid == 105) {
                        // A missing step-five list is created holding the new URL; otherwise only
                        // the first entry is replaced, and any second URL is kept.
                        if (mStep5Imgs == null) mStep5Imgs = new String[]{uploadPath};
                        mStep5Imgs[0] = uploadPath;
                        // Step-5 changes send code 14, with the step-5 URLs joined by a comma, as
                        // in msgimg.
                        OkHttpNetManager.getInstance().requestUpdateOrderBuy(mTask.getId(), isflow, 14, Util.joinImgUris(mImgUris1, mTask.getItemimgs1()), Util.joinImgUris(mImgUris2, mTask.getItemimgs2()), null, null, TextUtils.join(",", mStep5Imgs), null, 0, callBack);
                    } else if (viewid == 106) {
                        // The express image needs two slots. A shorter list is widened, keeping an
                        // existing first URL or using an empty string, then index 1 takes the new
                        // URL, and both are sent as "first,second".
                        if (mStep5Imgs == null || mStep5Imgs.length < 2) {
                            mStep5Imgs = new String[]{mStep5Imgs == null ? "" : mStep5Imgs[0], uploadPath};
                        }
                        mStep5Imgs[1] = uploadPath;
                        OkHttpNetManager.getInstance().requestUpdateOrderBuy(mTask.getId(), isflow, 14, null, null, null, null, mStep5Imgs[0] + "," + mStep5Imgs[1], null, 0, callBack);
                    }
                } else {

                    // When the Qiniu upload fails, the view keeps showing the uploading
                    // placeholder.
                    Util.toastShortShow(getBaseContext(), "图片更换失败");
                }
            }
        }, null);
    }

    /**
     * The slot's view id doubles as the request code, so onActivityResult knows which view to
     * update.
     */
    private void pickOnePhoto(int viewid) {
        Intent localIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        localIntent.setType("image/*");
        Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
        startActivityForResult(localIntent2, viewid);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored. The chosen image is resolved to a file path, resized by
        // resizeBitmapByOptions with 640 and 640, and written by bitmapToFile with 65 to a file
        // named after the request code (for example .../koudaizhuang/105.jpg). It is then
        // uploaded, and any exception is only printed.
        if (resultCode == RESULT_OK) {
            int postion = requestCode;
            String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/%d.jpg", requestCode);
            Uri selectedImageUri = data.getData();
            if (null != selectedImageUri) {
                try {
                    String path = Util.getFilePathByUri(getContentResolver(), selectedImageUri);
                    // The upload is skipped when isImageOverTime returns true for this path, task
                    // id and isflow.
                    if (!TaskDataUtil.isImageOverTime(path, 2, mTask.getId(), isflow)) {
                        Util.bitmapToFile(Util.resizeBitmapByOptions(path, 640, 640), temppath, 65);
                        uploadImg(postion, temppath, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }


    /**
     * Long-press replacement is blocked with a toast until the upload token arrives, and is
     * allowed only at status 1 for views other than iv_step5msg. Returning true consumes the press
     * in every case.
     */
    @Override
    public boolean onLongClick(View v) {
        if (!isGetToken) {
            Util.toastShortShow(getBaseContext(), "请稍后再试");
            return true;
        }
        if (mTaskStatus == 1 && v.getId() != R.id.iv_step5msg) pickOnePhoto(v.getId());
        return true;
    }


    /**
     * Confirmation before the comment screen: the enter button dismisses the dialog and calls
     * goToCommit, and the cancel button only dismisses. The secondary text view is hidden and the
     * cancel button is made visible.
     */
    private void showGoToCommitAlert() {
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.msg);
        tvMsg.setText(Html.fromHtml("\t务必确认物流信息已显示<font color=red>签收</font>，且距离付款时间至少满<font color=red>3天</font>。"));
        TextView tvText = (TextView) view.findViewById(R.id.text);
        tvText.setVisibility(View.GONE);

        final AlertDialog alert = new AlertDialog.Builder(TaskDetailActivity.this).create();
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

        Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
        enterBtn.setText("是");
        enterBtn.setOnClickListener(listener);
        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        cancelBtn.setVisibility(View.VISIBLE);
        cancelBtn.setText("否");
        cancelBtn.setOnClickListener(listener);

        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

    /**
     * Sends the same extras as goCommentActivityOnlyShow except isonlyshow and showImgUrl.
     */
    private void goToCommit() {
        Intent intent = new Intent(getApplicationContext(), TaskCommentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("task", JSON.toJSONString(mTask));
        if (mTuwen != null)
            intent.putExtra("tuwen", JSON.toJSONString(mTuwen));
        if (mWenzi != null) {
            String wenzi = mWenzi.getKeyword();
            intent.putExtra("wenzi", wenzi);
        }
        startActivity(intent);
    }

    /**
     * Action button 3 opens CancelTaskActivity with the task id, isflow and the task's gettime.
     */
    private void goCancelTaskActivity() {
        Intent intent = new Intent(getApplicationContext(), CancelTaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("taskId", mTask.getId());
        intent.putExtra("isFlow", isflow);
        intent.putExtra("getTime", mTask.getGettime());
        startActivity(intent);
    }

    /**
     * Stops the view model's timer when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewModel.stopTimer();
    }
}
