/*
 * Shows the detail screen for one refund-type order and lets the user chat, appeal, cancel or open
 * related screens for it. onCreate fills the screenshot grid with placeholder slots and requests
 * an upload token. It then fetches the order by the id and type passed in the intent. On success
 * the order is stored in mTask, handed to the view model, and drawn by updateView according to its
 * status. The click handlers and the cancel flow read mTask, so they rely on that fetch having
 * finished. Status-change broadcasts disable the three action buttons and fetch the order again.
 */
package com.valdavan.kdz.activity.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.MessageDetailActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.activity.appeal.AppealAddActivity;
import com.valdavan.kdz.adapter.UpLoadImgListAdapter;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.data.OrderbuyInfoResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.data.UpLoadImgData;
import com.valdavan.kdz.data.UptokenResult;
import com.valdavan.kdz.databinding.ActivityTaskDetailSpecialRefundBinding;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.viewmodel.TaskDetailSpecialRefundViewModel;
import com.valdavan.kdz.widgets.NoScrollGridView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Also acts as the item-click listener for the screenshot grid, so tapping a screenshot opens it
 * full screen.
 */
public class TaskDetailSpecialRefundActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    ActivityTaskDetailSpecialRefundBinding mBinding;
    private String mTaskID;
    /**
     * Read from the "taskType" intent extra, defaulting to 0, and sent with the id when the order
     * is requested.
     */
    int mTaskType;
    TaskDetailSpecialRefundViewModel mViewModel;

    /**
     * Status cached by updateView and read later by showBigStep5Pic to decide whether the refund
     * screenshot can be opened.
     */
    int mTaskStatus;
    TaskData mTask;
    /**
     * Stays 0 in this class. It is sent to the cancel screen and the cancel request, becomes part
     * of an account-data key, and is matched against incoming broadcasts.
     */
    int isflow = 0;

    NoScrollGridView mGridView;
    UpLoadImgListAdapter mAdapter;
    ArrayList<UpLoadImgData> mUpLoadList;
    /**
     * Screenshot URLs split from the order's itemimgs1 field. This stays null until loadStep2Pic
     * runs with a non-null value, and it is passed as the URL list to the full-screen viewer.
     */
    private String[] mImgUris1;

    /**
     * Number of placeholder slots the grid shows before the real screenshot URLs arrive.
     */
    public static final int ORIGIN_IMG_COUNT = 3;

    /**
     * Set to true only after a successful token response has been stored in account data.
     */
    boolean isGetToken;
    int mPlat = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound before ViewUtils.inject runs, so the views exist when the @OnClick
        // handlers below are attached.
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_task_detail_special_refund);
        ViewUtils.inject(this);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mViewModel = new TaskDetailSpecialRefundViewModel();
        mBinding.setViewModel(mViewModel);

        // placeholder entries until the task screenshots are loaded
        mUpLoadList = new ArrayList<>();
        // These three entries are replaced wholesale by loadStep2Pic. They remain if the order has
        // no screenshot list.
        for(int i=0;i<ORIGIN_IMG_COUNT;i++){
            UpLoadImgData data = new UpLoadImgData();
            data.setStatus(4);
            data.setType(1);
            mUpLoadList.add(data);
        }
        mGridView = mBinding.gvImgSpecial;
        mGridView.setSelector(new ColorDrawable(0));
        mGridView.setOnItemClickListener(this);
        mAdapter = new UpLoadImgListAdapter(getApplicationContext());
        mGridView.setAdapter(mAdapter);
        mAdapter.setData(mUpLoadList);
        isGetToken = false;
        // The token request runs alongside the order fetch and shows no progress dialog. The token
        // is saved under "key_uptoken_image" for later use.
        getUptoken();

        mTitleButton.setText("退款任务");

        mTaskType = getIntent().getIntExtra("taskType",0);
        // A missing "id" extra leaves this null, and null is then passed to the order request.
        mTaskID = getIntent().getStringExtra("id");

        getTaskinfo();
    }

    /**
     * Shows a blocking progress dialog while the order loads. A network error, a non-success
     * result or a null order each close the screen through onBackPressed, because the screen has
     * nothing to show without mTask. The method is also called again from onReceive to refresh the
     * order.
     */
    private void getTaskinfo(){
        super.showDialog("获取任务详情", "");
        OkHttpNetManager.getInstance().requestOrderBuyinfo(mTaskID, mTaskType, new StringCallback() {
            @Override
            public void onError(Call call, Exception error) {
                dismissDialog();
                onHeepException(error);
                onBackPressed();
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                OrderbuyInfoResult result = JSON.parseObject(response,OrderbuyInfoResult.class);
                if(result.isSuccess()){
                    mTask = result.getOrderbuy();
                    if (mTask==null){
                        Util.toastShortShow(getApplicationContext(), "任务详情获取失败");
                        onBackPressed();
                    }else{
                        mViewModel.setTaskData(mTask);
                        updateView();
                    }
                }else{
                    onHttpError(result);
                    onBackPressed();
                }

            }
        });
    }


    /**
     * Status thresholds are cumulative. For example, status 3 loads only the grid screenshots,
     * while status 4 or above also loads the refund screenshot into the step-5 image.
     */
    private void updateView() {
        ImageLoader.getInstance().displayImage(mTask.getPic(),mBinding.ivProduct, ImageLoadOptions.LOADING_OPTIONS);
        mTaskStatus = mTask.getStatus();
        if (mTask.getStatus() >= 1) {
            loadStep2Pic();
        }
        if (mTask.getStatus() >= 4) {
            loadStep5Pic();
        }
    }

    /**
     * Rebuilds the grid from the comma-separated URL list. For example, "a,b,c" gives three
     * entries with status 5 and URLs a, b and c, so the grid size follows the URL count rather
     * than ORIGIN_IMG_COUNT. A value made only of commas splits to an empty array, and the
     * placeholders then stay.
     */
    private void loadStep2Pic() {
        if (mTask.getItemimgs1()!=null){
            mImgUris1 = mTask.getItemimgs1().split(",");
        if(mImgUris1.length>0){
            mUpLoadList.clear();;
            for(int i=0;i<mImgUris1.length;i++){
                UpLoadImgData data = new UpLoadImgData();
                data.setStatus(5);
                data.setUrl(mImgUris1[i]);
                mUpLoadList.add(data);
            }
            mAdapter.notifyDataSetChanged();
        }

        }

    }

    /**
     * The order's msgimg URL is shown as the step-5 image.
     */
    private void loadStep5Pic(){
                ImageLoader.getInstance().displayImage(mTask.getMsgimg(),mBinding.ivStep5imgExpress,ImageLoadOptions.LOADING_OPTIONS);

    }

    @OnClick(R.id.btn_chat)
    public void goConnectActivityClick(View v) {
        // Chat is refused once the order status is 5. Otherwise the chat screen gets the order id,
        // the current user id from account data, the seller's id and the task type.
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

    @OnClick(R.id.btn_task_action1)
    public void action1ButtonClick(View v){
        // TaskDataUtil chooses the target screen from the task type and id, and this screen adds a
        // fixed title.
        Intent intent = TaskDataUtil.getTaskTaoIntent(getApplicationContext(),mTask.getTask_type(),mTask.getId());
        intent.putExtra("title","退款任务");
        startActivity(intent);
    }

    @OnClick(R.id.btn_task_action2)
    public void action2ButtonClick(View v){
        Intent intent = new Intent(getApplicationContext(),AppealAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The whole order is serialized to JSON, so the appeal screen receives every field of the
        // loaded task.
        intent.putExtra("task", JSON.toJSONString(mTask));
        startActivity(intent);
    }

    @OnClick(R.id.btn_task_action3)
    public void action3ButtonClick(View v){
        goCancelTaskActivity();
    }

    /**
     * Passes the order id, isflow and the order's gettime value to the cancel screen.
     */
    private void goCancelTaskActivity() {
        Intent intent = new Intent(getApplicationContext(),CancelTaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("taskId",mTask.getId());
        intent.putExtra("isFlow",isflow);
        intent.putExtra("getTime",mTask.getGettime());
        startActivity(intent);
    }

    @OnClick(R.id.tv_tasktitle)
    public void goTaskInfoActivityClick(View v){
        Intent intent = TaskDataUtil.getTaskInfoIntent(getApplicationContext(),mTask.getTask_type(),mTask.getId());
        startActivity(intent);
    }

    @OnClick(R.id.iv_checkprocess)
    public void goCommentActivity(View v){
        goToRefundActivity();
    }

    /**
     * Both step-5 labels open the same single image. The tapped view's id serves as both the image
     * key's id and the current position id.
     */
    @OnClick({R.id.step5_textView1,R.id.step5_textView2})
    public void showBigStep5Pic(View v){
        // Nothing happens below status 4, because the refund screenshot is only loaded from that
        // status on.
        if(mTaskStatus >=4 ){
            Intent intent = new Intent(getApplicationContext(),ViewPagerActivity.class);
            HashMap<Integer,ImgData> mStep5ImgDatas = new HashMap<>();
            mStep5ImgDatas.put(0,new ImgData(v.getId(),"退款截图","图片"));
            intent.putExtra("imgdatas",mStep5ImgDatas);
            intent.putExtra("currentPositionId",v.getId());
            intent.putExtra("urls", new String[]{mTask.getMsgimg()});
            startActivity(intent);
        }
    }


    /**
     * Lists the cancel reasons from a string array in a custom alert. Reason codes start at 1, so
     * tapping the third reason sends 3 on to the confirmation dialog.
     */
    private void showCancelTaskReasonDialog() {
        final CharSequence[] items = getResources().getStringArray(
                R.array.reason_cancel_task_taskdetail);
        final AlertDialog alert = new AlertDialog.Builder(this).create();

        final ArrayAdapter<CharSequence> mAdapter = new ArrayAdapter<CharSequence>(this, R.layout.listview_item_alert, items);
        AdapterView.OnItemClickListener mlItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> mAdapterView, View view,
                                    int position, long id) {
                alert.dismiss();
                showCancelTaskDialog(position+1);
            }
        };

        View mView = getLayoutInflater().inflate(R.layout.alert_select, null);
        ListView mListView = (ListView) mView.findViewById(R.id.lv_list);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mlItemClickListener);

        ((TextView)mView.findViewById(R.id.title)).setText("选择取消任务的原因");
        alert.setView(mView, 0, 0, 0, 0);
        alert.show();
    }

    private void showCancelTaskDialog(final int position){

        View view= getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        ((TextView)view.findViewById(R.id.msg)).setText("确定取消此任务？取消任务将扣除1金，如果是接单5分钟内取消不扣金。");
        ((TextView)view.findViewById(R.id.text)).setText("");

        final AlertDialog alert = new AlertDialog.Builder(this).create();
        // One listener serves both buttons. Only the confirm button triggers cancelTask, and every
        // other click just closes the dialog.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(v.getId() ==R.id.btn_enter){

                    cancelTask(position);
                    alert.dismiss();
                }
                else{
                    alert.dismiss();
                }

            }
        };
        Button enterBtn =(Button)view.findViewById(R.id.btn_enter);
        enterBtn.setText("是");
        enterBtn.setOnClickListener(listener);
        Button cancelBtn =(Button)view.findViewById(R.id.btn_cancel);
        cancelBtn.setText("否");
        cancelBtn.setOnClickListener(listener);
        alert.setView(view, 0, 0, 0, 0);

        alert.show();

    }
    /**
     * The reason code is passed to the server as the cancel reason. On failure the error is
     * reported and the screen stays open, unlike getTaskinfo.
     */
    private void cancelTask(final int position) {
        showDialog("取消任务", "");

        OkHttpNetManager.getInstance().requestCancelTask(mTask.getId(), isflow, position, new StringCallback() {
            @Override
            public void onError(Call call, Exception error) {
                dismissDialog();
                onHeepException(error);
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                OrderbuyInfoResult result = JSON.parseObject(response, OrderbuyInfoResult.class);
                if (result.isSuccess()) {
                    // The key is the order id followed by isflow, so id 123 with isflow 0 gives
                    // "1230". Any data stored under that key is dropped once the order is
                    // cancelled.
                    if (mApplication.hasAccountData("" + mTask.getId() + isflow)) {
                        mApplication.removeAccountData("" + mTask.getId() + isflow);
                    }
                    Intent intent = new Intent("event_task_status_changed");
                    // Status 25 marks this screen's own cancel broadcast. onReceive ignores it, so
                    // the screen does not refetch an order it is about to leave.
                    intent.putExtra("status",25);
                    intent.putExtra("isflow",isflow);
                    intent.putExtra("id", mTask.getId());
                    sendBroadcast(intent);
                    Util.toastShortShow(getApplicationContext(), "任务已取消");
                    finish();
                }else{
                    onHttpError(result);
                }
            }
        });
    }

    private void goToRefundActivity() {
        Intent intent = new Intent(getApplicationContext(),TaskRefundActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("taskid", mTask.getId());
        // Above status 3 the refund screen is opened with the "isonlyshow" flag and the existing
        // screenshot URL. Otherwise only the order id is passed.
        if(mTask.getStatus()>3){
            intent.putExtra("isonlyshow",true);
            intent.putExtra("showImgUrl",mTask.getMsgimg());
        }
        startActivity(intent);
    }

    /**
     * A failed token request is only reported, and the screen stays usable.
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
            public void onError(Call call, Exception error) {
                onHeepException(error);
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Taps are ignored while the status is 0. The viewer gets three fixed labels keyed 0 to 2
        // with id -1, and opens at the tapped index within mImgUris1.
        if (mTask.getStatus()!=0){
            Intent intent = new Intent(getApplicationContext(),ViewPagerActivity.class);
            HashMap<Integer,ImgData> mAllImgMap = new HashMap<>();
            mAllImgMap.put(0, new ImgData(-1,"搜索入口页","任务截图"));
            mAllImgMap.put(1,new ImgData(-1,"目标商品","任务截图"));
            mAllImgMap.put(2,new ImgData(-1,"订单详情","任务截图"));
            intent.putExtra("currentPositionId",-1);
            intent.putExtra("currentposition",position);
            intent.putExtra("imgdatas",mAllImgMap);
            intent.putExtra("urls", mImgUris1);
            startActivity(intent);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A broadcast is handled when it has no isflow extra or its isflow matches this screen,
        // and its status is not 25. The action buttons are disabled first so they cannot be used
        // on stale data while the order reloads.
        if (intent.getAction().equals("event_task_status_changed")) {
            // status 25 is the cancel broadcast sent by this screen itself
            if ((!intent.hasExtra("isflow") || intent.getIntExtra("isflow",-1)==isflow)&&(intent.getIntExtra("status", -1) != 25)) {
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
        // Stops the view model's timer so it does not keep running after the screen is gone.
        mViewModel.stopTimer();
    }
}
