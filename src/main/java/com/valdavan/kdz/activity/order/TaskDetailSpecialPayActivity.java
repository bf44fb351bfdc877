/*
 * Shows one special task's details and lets the user replace the screenshots attached to it.
 * onCreate starts two requests: one for an upload token and one, in getTaskinfo, for the task.
 * When the task arrives, updateView fills the product image, the grid of step-2 screenshots and
 * the step-5 screenshot pair. A long press opens the gallery; onActivityResult compresses the
 * chosen image into a temp file and passes it to one of the two uploadImg overloads according to
 * the request code. Each overload uploads to Qiniu, then posts the new URL list to the server with
 * update type 11 or 14. Other buttons open chat, appeal, cancel, comment or hurry-refund flows,
 * and a status broadcast triggers a reload; almost every handler dereferences mTask, so they
 * depend on the first load having finished.
 */
package com.valdavan.kdz.activity.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.MessageDetailActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.activity.appeal.AppealAddActivity;
import com.valdavan.kdz.adapter.UpLoadImgListAdapter;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.data.OrderbuyInfoResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.data.TuwenData;
import com.valdavan.kdz.data.UpLoadImgData;
import com.valdavan.kdz.data.UptokenResult;
import com.valdavan.kdz.data.WenziData;
import com.valdavan.kdz.databinding.ActivityTaskDetailSpecialBinding;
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

public class TaskDetailSpecialPayActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Number of empty placeholder slots the grid shows before the server's step-2 screenshot list,
     * if any, replaces them.
     */
    public static final int ORIGIN_IMG_COUNT = 3;
    /**
     * Taken from the "id" intent extra; sent with both the order-info request and the hurry-money
     * request.
     */
    private String mTaskID;
    ActivityTaskDetailSpecialBinding mBinding;
    /**
     * Backs the screenshot grid; an item's index equals its grid position, which pickOnePhoto also
     * uses as the request code, so the grid overload of uploadImg writes the URL into the slot
     * that was picked.
     */
    ArrayList<UpLoadImgData> mUpLoadList;
    NoScrollGridView mGridView;
    UpLoadImgListAdapter mAdapter;
    /**
     * Set only in the grid overload of uploadImg, when btnid is above 3, and reset to the
     * add-image drawable if that upload fails.
     */
    ImageView ib;//上传图片的ImageView
    boolean isGetToken;
    /**
     * Null until getTaskinfo succeeds; handlers read it without checking, so they rely on the load
     * having completed.
     */
    TaskData mTask;
    /**
     * Copy of the status, taken in updateView; it stays 0 before the first load, which keeps
     * showBigStep5Pic from doing anything.
     */
    int mTaskStatus;
    int mTaskType;
    /**
     * Step-5 pair: index 0 is the evaluation screenshot shown in iv_step5msg and index 1 is the
     * logistics screenshot shown in iv_step5img_express, matching the labels in showBigStep5Pic.
     */
    private String[] mStep5Imgs;
    /**
     * URLs split from itemimgs1; handed to the image viewer by onItemClick.
     */
    private String[] mImgUris1;
    /**
     * Flow flag; it stays 0 because this class never assigns it. It is sent with the cancel and
     * update requests, forms part of the account-data key cleared on cancel, and filters status
     * broadcasts.
     */
    int isflow = 0;
    /**
     * From the launching intent; copied onto every freshly parsed task so the value survives
     * reloads.
     */
    private int canevaluate;
    int mPlat = 1;
    TuwenData mTuwen;
    WenziData mWenzi;
    TaskDetailPayViewModel mViewModel;  //任务数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before ViewUtils.inject so that the @OnClick methods can bind to
        // views that already exist.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_task_detail_special);
        ViewUtils.inject(this);

        // These header buttons are fields inherited from BaseActivity, and the activity itself is
        // registered as their click listener.
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);

        mViewModel = new TaskDetailPayViewModel();
        mBinding.setViewModel(mViewModel);

        mUpLoadList = new ArrayList<>();
        // Three placeholders with status 4 and type 1; loadStep2Pic swaps them for status-5
        // entries when the server has stored URLs.
        for (int i = 0; i < ORIGIN_IMG_COUNT; i++) {
            UpLoadImgData data = new UpLoadImgData();
            data.setStatus(4);
            data.setType(1);
            mUpLoadList.add(data);
        }

        mGridView = mBinding.gvImgSpecial;
        // A transparent selector removes the highlight when a grid cell is tapped.
        mGridView.setSelector(new ColorDrawable(0));
        mGridView.setOnItemClickListener(this);
        mAdapter = new UpLoadImgListAdapter(getApplicationContext());
        mGridView.setAdapter(mAdapter);
        mAdapter.setData(mUpLoadList);

        isGetToken = false;

        // Runs alongside the task request; the token is stored in account data under
        // key_uptoken_image, where both upload methods read it.
        getUptoken();

        mTitleButton.setText("特别任务");
        // taskType (default 0) and id go to the order-info request; canevaluate is applied to the
        // task after it loads.
        mTaskType = getIntent().getIntExtra("taskType", 0);
        canevaluate = getIntent().getIntExtra("canevaluate", 0);
        mTaskID = getIntent().getStringExtra("id");
        getTaskinfo();

        // The listeners read mTask only when they fire, so installing them before the load returns
        // is fine.
        onLongClickListener();
    }

    /**
     * The grid position is passed as the request code; onActivityResult then uses it both as the
     * temp file name and as the slot index.
     */
    private void pickOnePhoto(int viewid) {
        Intent localIntent = new Intent("android.intent.action.PICK",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        localIntent.setType("image/*");
        Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
        startActivityForResult(localIntent2, viewid);
    }

    private void onLongClickListener() {
        //长按进入相册更改图片
        mBinding.gvImgSpecial.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid screenshots can be replaced only while status is below 3. Returning true
                // consumes the long press, so onItemClick does not also open the viewer.
                if (mTask.getStatus() < 3) {
                    pickOnePhoto(position);
                }
                return true;
            }
        });

        // Unlike the grid, the step-5 long press has no status check, and the view id serves as
        // the request code. Returning false leaves the long press unconsumed, so lifting the
        // finger can also fire showBigStep5Pic through its click binding.
        mBinding.ivStep5msg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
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
                startActivityForResult(localIntent2, R.id.iv_step5img_express);
                return false;
            }
        });

        // Opens whichever screen TaskDataUtil picks for this task type and id.
        mBinding.btnTaskAction1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("taskType", mTask.getTask_type() + "");

                Intent intent = TaskDataUtil.getTaskTaoIntent(getApplicationContext(), (
                        mTask.getTask_type()), mTask.getId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancelled picker, is ignored; when the result is OK, data is
        // read without a null check.
        if (resultCode == RESULT_OK) {
            int btnid = requestCode;
            // The temp file is named after the request code; grid slot 1, for example, writes
            // <external storage>/koudaizhuang/1.jpg. Each slot or view therefore overwrites only
            // its own temp file.
            String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/koudaizhuang/%d.jpg", requestCode);
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                try {
                    // The picked image is decoded so it fits 640x640 and saved as JPEG at quality
                    // 60 before upload.
                    Util.bitmapToFile(Util.resizeBitmapByOptions(Util.getFilePathByUri(getContentResolver(),
                            selectedImageUri), 640, 640), temppath, 60);
                    // Request codes up to 3 are grid positions and go to the grid overload. Step-5
                    // view ids from R.id are much larger resource ids, so they go to the
                    // path-first overload, which updates the step-5 pair.
                    if (btnid > 3) {
                        uploadImg(temppath, btnid);
                    } else {
                        uploadImg(btnid, temppath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Also called from onReceive to reload the task. Every failure path, including a missing
     * orderbuy, leaves the screen through onBackPressed, so updateView only ever runs with a
     * non-null mTask.
     */
    private void getTaskinfo() {
        super.showDialog("获取任务详情", "");
        OkHttpNetManager.getInstance().requestOrderBuyinfo(mTaskID, mTaskType, new StringCallback() {

            @Override
            public void onError(Call e, Exception error) {
                dismissDialog();
                onHeepException(error);
                onBackPressed();
            }

            @Override

            public void onResponse(String response) {
                dismissDialog();
                Log.e("mTask", response);
                OrderbuyInfoResult result = JSON.parseObject(response, OrderbuyInfoResult.class);
                if (result.isSuccess()) {

                    mTask = result.getOrderbuy();
                    mTuwen = result.getOrderselllist_tw();
                    mWenzi = result.getOrderselllist_wz();


                    if (mTask == null) {
                        Util.toastShortShow(getApplicationContext(), "任务详情获取失败");
                        onBackPressed();
                    } else {
                        // The intent's canevaluate value overrides the parsed one before the task
                        // reaches the view model.
                        mTask.setCanevaluate(canevaluate);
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
        // With status 3, for example, the grid is loaded but the step-5 views keep their layout
        // images and mStep5Imgs stays null.
        mTaskStatus = mTask.getStatus();
        //产品图片
        ImageLoader.getInstance().displayImage(mTask.getPic(), mBinding.ivProduct, ImageLoadOptions.LOADING_OPTIONS);


        if (mTask.getStatus() >= 1) {  //接单后上传的图片
            loadStep2Pic();
        }
        if (mTask.getStatus() >= 4) {
            loadStep5Pic();
        }

    }

    private void loadStep2Pic() {
        // A null list keeps the three placeholders in place.
        if (mTask.getItemimgs1() == null) {
            return;
        }
        // split drops trailing empty strings, so "a,b,c,", as stored by the grid upload, comes
        // back as three URLs. A lone "," gives an empty array, which the length check handles.
        mImgUris1 = mTask.getItemimgs1().split(",");
        if (mImgUris1.length > 0) {
            // The grid size now follows the server's URL count instead of the fixed three slots.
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

    private void loadStep5Pic() {
        String step5img = mTask.getMsgimg();
        // "u1,u2" puts u1 in the evaluation view and u2 in the logistics view. Without a comma the
        // whole string is the evaluation image and the array holds one element; the path-first
        // uploadImg widens it to two before writing index 1.
        if (step5img.contains(",")) {
            mStep5Imgs = step5img.split(",");
            ImageLoader.getInstance().displayImage(mStep5Imgs[0], mBinding.ivStep5msg, ImageLoadOptions.LOADING_OPTIONS);
            ImageLoader.getInstance().displayImage(mStep5Imgs[1], mBinding.ivStep5imgExpress, ImageLoadOptions.LOADING_OPTIONS);
        } else {
            mStep5Imgs = new String[]{step5img};
            ImageLoader.getInstance().displayImage(step5img, mBinding.ivStep5msg, ImageLoadOptions.LOADING_OPTIONS);
        }
    }

    @OnClick(R.id.btn_connect)
    public void goConnectActivityClick(View v) {
        // Status 5 blocks chat with a toast saying the order is complete. Otherwise the task id
        // goes as bid, the user's own id from account data as sender, and the seller as receiver.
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


    @OnClick(R.id.btn_task_action2)
    public void action2ButtonClick(View v) {
        Intent intent = new Intent(getApplicationContext(), AppealAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The appeal screen receives the whole task serialized as JSON.
        intent.putExtra("task", JSON.toJSONString(mTask)); //把整个任务放进去
        startActivity(intent);
    }

    /**
     * 放弃任务
     *
     * @param v
     */
    @OnClick(R.id.btn_task_action3)
    public void action3ButtonClick(View v) {
        goCancelTaskActivity();
    }

    private void goCancelTaskActivity() {
        // The cancel screen receives the task id, the flow flag and the time the task was taken.
        Intent intent = new Intent(getApplicationContext(), CancelTaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("taskId", mTask.getId());
        intent.putExtra("isFlow", isflow);
        intent.putExtra("getTime", mTask.getGettime());
        startActivity(intent);
    }

    @OnClick({R.id.rl_taskinfo})
    public void goTaskInfoActivityClick(View v) {
        Intent intent = TaskDataUtil.getTaskInfoIntent(getApplicationContext(), (mTask.getTask_type()), mTask.getId());
        startActivity(intent);
    }

    @OnClick(R.id.btn_hurrymoney)
    public void hurryMoneyClick(View v) {
        doHurryMoney();
    }

    @OnClick(R.id.btn_step5)
    public void goCommentActivity(View v) {
        // Status 3 shows the confirmation and then the editable comment screen; any other status
        // opens the read-only view.
        if (mTask.getStatus() == 3) {
            showGoToCommitAlert();
        } else {
            goCommentActivityOnlyShow();
        }

    }

    @OnClick({R.id.iv_step5msg, R.id.iv_step5img_express})
    public void showBigStep5Pic(View v) {
        // Both map entries carry the tapped view's id, which is also sent as currentPositionId;
        // the urls extra is mStep5Imgs and may hold only one URL.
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

    private void showCancelTaskReasonDialog() {
        CharSequence[] items = getResources().getStringArray(R.array.reason_cancel_task_taskdetail);
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        ArrayAdapter<CharSequence> mAdapter = new ArrayAdapter<>(this,
                R.layout.listview_item_alert, items);
        AdapterView.OnItemClickListener mlItemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> mAdapterView, View view, int position, long id) {
                alert.dismiss();
                // Reasons are numbered from 1, so the first list item is sent as reason 1.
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

    /**
     * The prompt warns that cancelling costs 1 gold unless done within 5 minutes of taking the
     * task. "Yes" cancels with the chosen reason; "No" only closes the dialog.
     */
    private void showCancelTaskDialog(final int position) {
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);

        ((TextView) view.findViewById(R.id.msg)).setText("确定取消此任务？取消任务将扣除1金，如果是接单5分钟内取消不扣金。");
        ((TextView) view.findViewById(R.id.text)).setText("");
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
        Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
        enterBtn.setText("是");
        enterBtn.setOnClickListener(listener);
        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        cancelBtn.setText("否");
        cancelBtn.setOnClickListener(listener);
        alert.setView(view, 0, 0, 0, 0);
        alert.show();

    }

    private void cancelTask(final int position) {
        showDialog("取消任务", "");
        OkHttpNetManager.getInstance().requestCancelTask(mTask.getId(), isflow, position, new StringCallback() {

            @Override
            public void onError(Call e, Exception error) {
                dismissDialog();
                onHeepException(error);
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                OrderbuyInfoResult result = JSON.parseObject(response, OrderbuyInfoResult.class);
                if (result.isSuccess()) {
                    // The key is the task id concatenated with the flow flag; id 123 with isflow 0
                    // gives "1230".
                    if (mApplication.hasAccountData("" + mTask.getId() + isflow)) {
                        mApplication.removeAccountData("" + mTask.getId() + isflow);
                    }

                    // Status 25 marks a cancellation, and onReceive skips reloading for 25, so
                    // this screen does not refetch before it finishes.
                    Intent intent = new Intent("event_task_status_changed");
                    intent.putExtra("status", 25);
                    intent.putExtra("isflow", isflow);
                    intent.putExtra("id", mTask.getId());
                    sendBroadcast(intent);

                    Util.toastShortShow(getApplicationContext(), "任务已取消");
                    finish();
                } else {
                    // On failure the screen stays open and the task is unchanged.
                    onHttpError(result);
                }
            }
        });
    }

    /**
     * 显示提示去确认收货的对话框
     */
    private void showGoToCommitAlert() {
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);

        TextView msgView = (TextView) view.findViewById(R.id.msg);
        // The red HTML text asks the user to confirm that logistics show the parcel as signed and
        // that at least 3 days have passed since payment.
        msgView.setText(Html.fromHtml("务必确认物流信息已显示<font color=red>签收</font>，且距离付款时间至少满<font color=red>3天</font>。"));
        ((TextView) view.findViewById(R.id.text)).setVisibility(View.GONE);
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.getWindow().setWindowAnimations(R.style.dialogWindowAnim);// 添加动画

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
        // The "No" button is made visible explicitly here, since this dialog hides the secondary
        // text.
        cancelBtn.setVisibility(View.VISIBLE);
        cancelBtn.setText("否");
        cancelBtn.setOnClickListener(listener);
        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

    private void goToCommit() {
        Intent intent = new Intent(getApplicationContext(), TaskCommentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // tuwen is sent as full JSON but wenzi only as its keyword; extras whose data is null are
        // left out.
        intent.putExtra("task", JSON.toJSONString(mTask));
        if (mTuwen != null) {
            intent.putExtra("tuwen", JSON.toJSONString(mTuwen)); //图文
        }
        if (mWenzi != null) {
            String wenzi = mWenzi.getKeyword();
            intent.putExtra("wenzi", wenzi); //文字
        }
        startActivity(intent);
    }

    private void getUptoken() {
        OkHttpNetManager.getInstance().requestUptoken(new StringCallback() {
            @Override
            public void onResponse(String response) {
                UptokenResult result = JSON.parseObject(response, UptokenResult.class);
                if (result.isSuccess()) {
                    // The token is kept in account data, not in a field, and the upload methods
                    // read it at call time. An upload that starts before this response arrives
                    // uses whatever value was stored earlier.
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
        // Status 0 opens nothing. The three fixed labels describe the screenshot slots;
        // currentPositionId -1 sets this viewer apart from the step-5 one, which passes a view id,
        // and currentposition selects the tapped slot.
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
        // The task type is sent as a string.
        OkHttpNetManager.getInstance().requestHurryMoney(mTaskID, mTaskType + "", new StringCallback() {
            @Override
            public void onResponse(String response) {
                dismissDialog();
                BaseResult result = JSON.parseObject(response, BaseResult.class);
                if (result.isSuccess()) {
                    // backmoneymode 1 reminds the merchant to confirm, while any other value
                    // reminds them to refund; both messages mention a 3-hour interval between
                    // reminders.
                    if (mTask.getBackmoneymode() == 1) {
                        Util.toastShortShow(getApplicationContext(), "已提醒商家尽快确认；催返款间隔时间为3小时");
                    } else {
                        Util.toastShortShow(getApplicationContext(), "已提醒商家尽快返款；催返款间隔时间为3小时");
                    }

                    // Nothing in this class enables the button again after a successful reminder.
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
     * 进入评论界面（只有显示功能）
     */
    private void goCommentActivityOnlyShow() {
        Intent intent = new Intent(getApplicationContext(), TaskCommentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("task", JSON.toJSONString(mTask));
        if (mTuwen != null) {
            intent.putExtra("tuwen", JSON.toJSONString(mTuwen)); //图文
        }
        if (mWenzi != null) {
            String wenzi = mWenzi.getKeyword();
            intent.putExtra("wenzi", wenzi); //文字
        }
        // Adds the read-only flag and the raw msgimg string, which may hold two comma-joined URLs.
        intent.putExtra("isonlyshow", true); //仅显示
        intent.putExtra("showImgUrl", mTask.getMsgimg()); //显示的图片
        startActivity(intent);
    }

    @Override
    public void onReceive(Context context, Intent data) {
        super.onReceive(context, data);

        // Only this action is handled here; BaseActivity's handling has already run.
        if (data.getAction().equals("event_task_status_changed")) {

            // Broadcasts without an isflow extra get through; one carrying isflow 1 while this
            // screen has 0 is dropped.
            if (data.hasExtra("isflow") && data.getIntExtra("isflow", -1) != isflow) {
                return;
            }

            int status = data.getIntExtra("status", -1);
            // Any status except 25 disables the three action buttons and refetches the task,
            // including the -1 used when the status extra is missing.
            if (status != 25) {
                mBinding.btnTaskAction1.setEnabled(false);
                mBinding.btnTaskAction2.setEnabled(false);
                mBinding.btnTaskAction3.setEnabled(false);
                getTaskinfo();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the view model's timer together with the screen.
        mViewModel.stopTimer();
    }

    //上传图片
    public void uploadImg(final int btnid, String path) {
        // The object key is "<userid>-<taskid>-<millis>.jpg", e.g. "7-123-<millis>.jpg", so each
        // upload gets a new key instead of overwriting an old one.
        final String temppath = path;
        String xwcId = mApplication.getAccountData("key_userid");
        String taskId = String.valueOf(mTask.getId());
        String timeStamp = String.valueOf(System.currentTimeMillis());
        final String root = String.format("%s-%s-%s", xwcId, taskId, timeStamp) + ".jpg";
        final String uptoken = mApplication.getAccountData("key_uptoken_image");
        // Only a btnid above 3 is treated as a view id and gets the uploading drawable; grid
        // positions show no busy image.
        if (btnid > 3) {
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
                        ImageLoader.getInstance().displayImage(mStep5Imgs[0], mBinding.ivStep5msg,
                                ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                    } else if (btnid == R.id.iv_step5img_express) {
                        mStep5Imgs[1] = ApiConstant.QINIU_URL + root;
                        ImageLoader.getInstance().displayImage(mStep5Imgs[1],
                                mBinding.ivStep5imgExpress, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                    } else {
                        // The grid slot at index btnid gets the full URL, QINIU_URL plus the key.
                        mUpLoadList.get(btnid).setUrl(ApiConstant.QINIU_URL + root);
                    }

                    // Every grid slot that holds a URL is joined with a trailing comma, so three
                    // slots a, b, c are sent as "a,b,c,"; the whole list is resent on each single
                    // replacement.
                    StringBuilder url = new StringBuilder();
                    for (int i = 0; i < mUpLoadList.size(); i++) {
                        if (mUpLoadList.get(i).getUrl() != null) {
                            url.append(mUpLoadList.get(i).getUrl());
                            url.append(",");
                        }
                    }

                    mAdapter.notifyDataSetChanged();

                    // Update type 11 sends the rebuilt grid URL list, with every other field null
                    // or 0.
                    OkHttpNetManager.getInstance().requestUpdateOrderBuy(mTask.getId(), isflow, 11, url.toString(),
                            null, null, null, null, null, 0, new StringCallback() {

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
                    // On failure no slot URL changes and no server update is sent.
                    if (ib != null) {
                        ib.setImageResource(R.drawable.fqss_tianjiatupian);
                    }
                    Util.toastShortShow(getBaseContext(), "评论图片上传失败");
                }
            }
        }, null);
    }

    //上传图片
    public void uploadImg(String path, final int btnid) {
        final String temppath = path;
        String xwcId = mApplication.getAccountData("key_userid");
        String taskId = String.valueOf(mTask.getId());
        String timeStamp = String.valueOf(System.currentTimeMillis());
        final String root = String.format("%s-%s-%s", xwcId, taskId, timeStamp) + ".jpg";
        final String uptoken = mApplication.getAccountData("key_uptoken_image");

        // A local ib, unlike the grid overload, which writes to the ib field.
        final ImageView ib = (ImageView) findViewById(btnid);
        // Makes sure both slots exist: null becomes ["", ""] and ["u1"] becomes ["u1", ""], so
        // replacing the logistics image then sends "u1,<new>".
        if (mStep5Imgs == null || mStep5Imgs.length < 2) {
            mStep5Imgs = new String[]{mStep5Imgs != null ? mStep5Imgs[0] : "", ""};
        }
        ib.setImageResource(R.drawable.fqss_tupianshangchuangzhong);

        UploadManager uploadManager = new UploadManager();
        uploadManager.put(temppath, root, uptoken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject result) {
                Log.e("uoload", "" + com.alibaba.fastjson.JSONObject.toJSONString(info));
                if (info.isOK()) {
                    if (btnid == R.id.iv_step5msg) {
                        mStep5Imgs[0] = ApiConstant.QINIU_URL + root;
                        ImageLoader.getInstance().displayImage(mStep5Imgs[0], mBinding.ivStep5msg,
                                ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                    } else if (btnid == R.id.iv_step5img_express) {
                        mStep5Imgs[1] = ApiConstant.QINIU_URL + root;
                        ImageLoader.getInstance().displayImage(mStep5Imgs[1],
                                mBinding.ivStep5imgExpress, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                    }

                    // Update type 14 sends the pair joined by a comma in the eighth argument. An
                    // empty slot leaves an empty side, e.g. "<new>," when only the evaluation
                    // image exists.
                    OkHttpNetManager.getInstance().requestUpdateOrderBuy(mTask.getId(), isflow, 14, null, null, null,
                            null, mStep5Imgs[0] + "," + mStep5Imgs[1], null, 0, new StringCallback() {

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
                    // mStep5Imgs keeps its earlier values and no server update is sent.
                    ib.setImageResource(R.drawable.fqss_tianjiatupian);
                    Util.toastShortShow(getBaseContext(), "评论图片上传失败");
                }
            }
        }, null);
    }
}
