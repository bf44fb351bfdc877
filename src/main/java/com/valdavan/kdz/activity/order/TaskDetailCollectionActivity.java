/*
 * Loads one buy-order task by the id from the launching intent, then shows its product image, a
 * grid of step-one screenshot slots and, when the view model's attach layout is visible, step-two
 * slots for the goods, cart and shop extras. onCreate requests an upload token and the task
 * details in parallel. Long-pressing a slot is refused until the token has arrived and the task
 * has loaded. After that it opens the gallery with the slot's view id as request code, and
 * onActivityResult scales the pick, uploads it to Qiniu and sends both steps' comma-joined URL
 * lists to the server. The URL arrays are shared by loadPic, uploadImg and the full-screen viewer,
 * and status-change broadcasts trigger a refetch that rebuilds both grids.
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
import android.text.TextUtils;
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
import com.valdavan.kdz.data.ImageData;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.data.OrderbuyInfoResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.data.UptokenResult;
import com.valdavan.kdz.databinding.ActivityTaskDetailCollectionBinding;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.UploadUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.viewmodel.TaskDetailFlowViewModel;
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

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Implements OnLongClickListener for the image slots; short clicks arrive through the inherited
 * onClick, which this class extends to open the image viewer.
 */
public class TaskDetailCollectionActivity extends BaseActivity implements
        View.OnLongClickListener {
    int[] idStep1Array;// 第一步子图id
    int[] idStep2Array;// 第二步子图id
    /**
     * Keys 0 to 2 hold the step-one slots and keys from 3 up hold the step-two slots in goods,
     * cart, shop order; the whole map is handed to ViewPagerActivity.
     */
    HashMap<Integer, ImgData> mAllImgMap;// 全部图片数据

    /**
     * Maps a slot's view id to its index in mImgUris1 or mImgUris2, and tells uploadImg which step
     * a view id belongs to.
     */
    private HashMap<Integer, Integer> mStep1ImgPosition;
    private HashMap<Integer, Integer> mStep2ImgPosition;

    /**
     * Filled from the server lists in loadPic or rebuilt after each upload; the viewer receives it
     * as "urls".
     */
    private String[] mAllImgUris;// 全部图片路径数组
    private String[] mImgUris1;// 第一步图片路径数组
    private String[] mImgUris2;// 第二步图片路径数组

    /**
     * Only getUptoken sets this to true; until then onLongClick refuses to start an upload.
     */
    boolean isGetToken;// 获取Token的标记

    ActivityTaskDetailCollectionBinding mBinding;

    TaskData mTask;
    private String mTaskID;
    TaskDetailFlowViewModel mViewModel;
    int mTaskType;
    /**
     * Sent unchanged with every update and cancel request, and used to filter status broadcasts in
     * onReceive.
     */
    int isflow = 1;
    int mPlat = 1;
    /**
     * Stays 0 until updateView copies the loaded task's status, so both onLongClick and the viewer
     * click stay inert before the first fetch.
     */
    int mTaskStatus; // 任务状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_task_detail_collection);
        ViewUtils.inject(this);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);

        mViewModel = new TaskDetailFlowViewModel();
        mBinding.setViewModel(mViewModel);

        // Only the first three ids get positions and map entries below, so the resource array must
        // hold at least three.
        idStep1Array = getResources().getIntArray(
                R.array.uploadImageViewID_collection_step1);
        mStep1ImgPosition = new HashMap<>();
        mStep2ImgPosition = new HashMap<>();
        mStep1ImgPosition.put(idStep1Array[0], 0);
        mStep1ImgPosition.put(idStep1Array[1], 1);
        mStep1ImgPosition.put(idStep1Array[2], 2);

        // The step-one entries are added here; updateView adds the step-two entries once the task
        // flags are known.
        mAllImgMap = new HashMap<>();
        mAllImgMap.put(0, new ImgData(idStep1Array[0], "搜索结果页", "浏览任务"));
        mAllImgMap.put(1, new ImgData(idStep1Array[1], "目标商品头部", "浏览任务"));
        mAllImgMap.put(2, new ImgData(idStep1Array[2], "目标商品尾部", "浏览任务"));

        // Cleared before the request so a long press made while the token is in flight is
        // rejected.
        isGetToken = false;
        getUptoken();

        // The task type sets the title now and is also sent with the detail request in
        // getTaskinfo.
        mTaskType = getIntent().getIntExtra(
                "taskType", 0);
        mTaskID = getIntent().getStringExtra("id");
        Log.e("mTaskID", mTaskID);
        mTitleButton.setText(TaskDataUtil.getTaskTypeString(mTaskType));

        // Runs asynchronously; mTask stays null until the response arrives, and the click handlers
        // that read mTask assume it has loaded.
        getTaskinfo();

        // Copies the view model's action id string to the clipboard; the toast appears only when
        // the copy reports success.
        mBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.clipTextToBoard(TaskDetailCollectionActivity.this,
                        mViewModel.getActionIDString())) {
                    ToastUtil.showToast(TaskDetailCollectionActivity.this, "订单号已复制成功");
                }
            }
        });

    }

    /**
     * Fetches the upload token and stores it in account data under "key_uptoken_image", where
     * uploadImg reads it back.
     */
    private void getUptoken() {
        OkHttpNetManager.getInstance().requestUptoken(
                new StringCallback() {

                    @Override
                    public void onResponse(String s) {

                        UptokenResult result;
                        try {
                            // A body that cannot be parsed closes the activity, since no upload
                            // could be made without a token.
                            result = JSON.parseObject(s, UptokenResult.class);
                        } catch (Exception e) {
                            Util.toastShortShow(
                                    getApplicationContext(), "请重试~");
                            finish();
                            return;
                        }
                        if (result.isSuccess()) {
                            mApplication.setAccountData(
                                    "key_uptoken_image", result.getUptoken());
                            isGetToken = true;
                        } else {
                            onHttpError(result);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception error) {
                        onHeepException(error);
                    }
                }
        );
    }

    @Override
    public boolean onLongClick(View v) {

        // Both conditions are needed: the upload key uses mTask's id and the request is signed
        // with the stored token.
        if (!isGetToken || mTaskStatus == 0) {
            Util.toastShortShow(getBaseContext(), "请稍后再试");
            return true;
        }

        // The view id becomes the request code, which is how onActivityResult learns which slot
        // the picked photo belongs to.
        pickOnePhoto(v.getId());
        return true;
    }

    /**
     * 相册选择
     */
    private void pickOnePhoto(int viewid) {
        // ACTION_PICK on the external images collection is wrapped in a chooser so the user can
        // pick the gallery app.
        Intent localIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        localIntent.setType("image/*");
        Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
        // The result comes back to onActivityResult with requestCode equal to viewid.
        startActivityForResult(localIntent2, viewid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled pick does nothing, so the slot keeps its current image.
        if (resultCode == RESULT_OK) {
            int postion = requestCode;
            // Each slot gets its own temporary file named after its view id, e.g. request code 42
            // gives "<external storage>/koudaizhuang/42.jpg", so a new pick for the same slot
            // overwrites the previous file.
            String temppath = String.format(Environment
                    .getExternalStorageDirectory().getAbsolutePath()
                    + "/koudaizhuang" + "/%d.jpg", requestCode);
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                try {
                    String path = Util.getFilePathByUri(
                            getContentResolver(), selectedImageUri);
                    // 是否超时
                    if (TaskDataUtil.isImageOverTime(path, 1, mTask.getId(), isflow)) {
                        return;
                    }
                    // The picked image is resized within 640 by 640 and written to the temporary
                    // path, and the upload reads that file rather than the original.
                    Util.bitmapToFile(Util.resizeBitmapByOptions(path,
                            640,
                            640), temppath, 65);
                    // The request code is passed on as the view id, so uploadImg finds the
                    // ImageView with findViewById.
                    uploadImg(postion, temppath, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * 上传图片
     */
    public void uploadImg(int viewid, final String path, final ArrayList<ImageData> selImgs) {

        // The object key combines user id, task id and the current time, e.g.
        // "u7-15-1700000000000.jpg", so every upload gets a new key and a new URL.
        String xwcId = mApplication.getAccountData("key_userid");
        String taskId = String.valueOf(mTask.getId());
        String timeStamp = String.valueOf(System.currentTimeMillis());

        final String root = String.format("%s-%s-%s", xwcId, taskId, timeStamp) + ".jpg";
        String uptoken = mApplication.getAccountData("key_uptoken_image");
        final ImageView iv = (ImageView) findViewById(viewid);
        // The placeholder shown during upload is replaced only when the server update succeeds; on
        // failure it stays.
        iv.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
        UploadManager uploadManager = new UploadManager();
        // Qiniu upload of the local file under the generated key and the stored token; the
        // completion handler runs when the upload finishes.
        uploadManager.put(
                path, root, uptoken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject result) {
                        // Only a successful storage upload leads to the server update; otherwise a
                        // failure toast is shown and no URL list changes.
                        if (info.isOK()) {
                            // The public URL is the configured Qiniu base plus the key; this
                            // string is what goes into the step arrays.
                            final String uploadPath = ApiConstant.QINIU_URL
                                    + root;
                            // Shared by both branches below; it shows the uploaded image in the
                            // slot only after the server has accepted the new lists.
                            Callback<String> callBack = new StringCallback() {

                                @Override
                                public void onResponse(String s) {
                                    // 更新图片
                                    ImageLoader.getInstance().displayImage(
                                            // 上传完成后，设置显示，去掉上传中字样
                                            uploadPath,
                                            iv,
                                            ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);

                                    Util.toastShortShow(
                                            getApplicationContext(),
                                            "更改成功");
                                }

                                @Override
                                public void onError(Call call,
                                                    Exception error) {
                                    Util.toastShortShow(
                                            getApplicationContext(),
                                            "上传失败，请检查网络");
                                }

                            };

                            // The view id decides which step's list is replaced. The other step's
                            // string comes from its local array when that is filled, otherwise
                            // from mTask as the last task fetch returned it. An unfilled array for
                            // the replaced step starts with empty slots.
                            if (mStep1ImgPosition.containsKey(viewid)) {

                                if (mImgUris1 == null) {
                                    mImgUris1 = new String[idStep1Array.length];
                                    Arrays.fill(mImgUris1, "");
                                }
                                mImgUris1[mStep1ImgPosition.get(viewid)] = uploadPath;

                                String imgsUriStr1 = Arrays.toString(mImgUris1).replaceAll(
                                        "[\\[\\]\\s]",
                                        "");
                                String imgsUriStr2 = Util.joinImgUris(mImgUris2, mTask.getItemimgs2());
                                // String.split drops trailing empty entries, so with ",u," plus a
                                // blank step two the result is ["", "u"], shorter than the slot
                                // count.
                                mAllImgUris = (imgsUriStr1 + "," + imgsUriStr2).split(",");
                                // Both steps' lists are always sent together, with the constant 11
                                // and the other optional fields null or 0.
                                OkHttpNetManager.getInstance().requestUpdateOrderBuy(
                                        mTask.getId(),
                                        isflow,
                                        11,
                                        imgsUriStr1,
                                        imgsUriStr2,
                                        null, null, null, null, 0, callBack
                                );
                            } else if (mStep2ImgPosition.containsKey(viewid)) {
                                if (mImgUris2 == null) {
                                    mImgUris2 = new String[idStep2Array.length];
                                    Arrays.fill(mImgUris2, "");
                                }
                                mImgUris2[mStep2ImgPosition.get(viewid)] = uploadPath;

                                String imgsUriStr2 = Arrays.toString(mImgUris2).replaceAll(
                                        "[\\[\\]\\s]",
                                        "");
                                String imgsUriStr1 = Util.joinImgUris(mImgUris1, mTask.getItemimgs1());
                                mAllImgUris = (imgsUriStr1 + "," + imgsUriStr2).split(",");
                                OkHttpNetManager.getInstance().requestUpdateOrderBuy(
                                        mTask.getId(),
                                        isflow,
                                        11,
                                        imgsUriStr1,
                                        imgsUriStr2,
                                        null, null, null, null, 0, callBack
                                );
                            }


                        } else {
                            Util.toastShortShow(
                                    getBaseContext(),
                                    "图片更换失败"
                            );
                        }
                    }
                }, null
        );
    }

    private void updateView() {
        mBinding.gridLayoutStep1.removeAllViews();
        mBinding.gridLayoutStep2.removeAllViews();

        ImageLoader.getInstance().displayImage(
                mTask.getPic(),
                mBinding.ivProduct,
                ImageLoadOptions.LOADING_OPTIONS);

        // Each cell's width is a 220dp strip divided by the column count, using integer division;
        // for example 440 px over 3 columns gives 146 px.
        int widthStep1 = Util.dp2px(getApplicationContext(), 220)
                / mBinding.gridLayoutStep1.getColumnCount();
        UploadUtil.createGridLayoutItemWithRightGravity(this,
                mBinding.gridLayoutStep1, widthStep1, idStep1Array);

        // Step-two slots exist only while the attach layout is visible; otherwise idStep2Array is
        // left as it was.
        if (mViewModel.getAttachLayoutVisibility() == View.VISIBLE) {
            // When no extra is flagged, all three are switched on in the view model's task data,
            // so the step-two grid shows goods, cart and shop.
            if (mViewModel.getTaskData().getIs_fav_goods() == 0
                    && mViewModel.getTaskData().getIs_fav_cart() == 0
                    && mViewModel.getTaskData().getIs_fav_shop() == 0) {
                mViewModel.getTaskData().setIs_fav_goods(1);
                mViewModel.getTaskData().setIs_fav_cart(1);
                mViewModel.getTaskData().setIs_fav_shop(1);
            }
            int widthStep2 = Util.dp2px(getApplicationContext(), 220)
                    / mBinding.gridLayoutStep2.getColumnCount();

            // count is the next step-two index and the offset from map key 3; with only cart and
            // shop enabled, cart gets position 0 and key 3, and shop gets position 1 and key 4.
            int count = 0;
            idStep2Array = new int[]{};
            // Each enabled flag adds its resource ids to idStep2Array, and the id at index count
            // is then registered for position lookup and the viewer map.
            if (mViewModel.getTaskData().getIs_fav_goods() == 1) {
                int[] idStep2ArrayAdd1 = getResources().getIntArray(
                        R.array.uploadImageViewID_collection_goods);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd1);

                mStep2ImgPosition.put(idStep2Array[count], count);
                mAllImgMap.put(3,
                        new ImgData(idStep2Array[count], "收藏目标商品", "增值任务"));
                count++;
            }
            if (mViewModel.getTaskData().getIs_fav_cart() == 1) {
                int[] idStep2ArrayAdd2 = getResources().getIntArray(
                        R.array.uploadImageViewID_collection_cart);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd2);

                mStep2ImgPosition.put(idStep2Array[count], count);
                mAllImgMap.put(3 + count,
                        new ImgData(idStep2Array[count], "加入购物车", "增值任务"));
                count++;
            }
            if (mViewModel.getTaskData().getIs_fav_shop() == 1) {
                int[] idStep2ArrayAdd3 = getResources().getIntArray(
                        R.array.uploadImageViewID_collection_shop);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd3);

                mStep2ImgPosition.put(idStep2Array[count], count);
                mAllImgMap.put(3 + count,
                        new ImgData(idStep2Array[count], "收藏店铺", "增值任务"));
            }

            // The step-two grid is built from whichever arrays were concatenated above, in goods,
            // cart, shop order.
            UploadUtil.createGridLayoutItemWithRightGravity(this,
                    mBinding.gridLayoutStep2, widthStep2, idStep2Array);
        }

        // This is where the gate used by onLongClick and onClick is opened; it is done after both
        // grids exist.
        mTaskStatus = mTask.getStatus();
        // Stored screenshots are loaded only from status 4 upward; below that the slots keep the
        // images the grid builder gave them.
        if (mViewModel.getTaskData().getStatus() >= 4) {
            loadPic();
        }

    }

    /**
     * Reads the server's comma-separated image lists into the shared arrays and shows each URL in
     * its slot.
     */
    private void loadPic() {
        try {
            // Rebuilds mAllImgUris from the server strings, replacing any list built by earlier
            // uploads.
            mAllImgUris = (mTask.getItemimgs1() + "," + mTask.getItemimgs2()).split(
                    ",");
            if (!TextUtils.isEmpty(mTask.getItemimgs1())) {
                mImgUris1 = mTask.getItemimgs1().split(",");
                // The slot count drives the loop; if the stored list has fewer entries, the index
                // error is caught below and the later slots keep their placeholder.
                for (int i = 0; i < idStep1Array.length; i++) {
                    ImageView iv = (ImageView) mBinding.gridLayoutStep1
                            .findViewById(idStep1Array[i]);
                    ImageLoader.getInstance().displayImage(mImgUris1[i], iv,
                            ImageLoadOptions.LOADING_OPTIONS);
                }
            }
            // Step two is loaded only when the server string is non-empty; otherwise mImgUris2
            // keeps its previous value.
            if (!TextUtils.isEmpty(mTask.getItemimgs2())) {
                mImgUris2 = mTask.getItemimgs2().split(",");
                for (int i = 0; i < idStep2Array.length; i++) {
                    ImageView iv = (ImageView) mBinding.gridLayoutStep2
                            .findViewById(idStep2Array[i]);
                    ImageLoader.getInstance().displayImage(mImgUris2[i], iv,
                            ImageLoadOptions.LOADING_OPTIONS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取任务详情
     */
    private void getTaskinfo() {
        // The progress dialog is dismissed at the top of both callbacks, before any other
        // handling.
        super.showDialog("获取任务详情", "");

        OkHttpNetManager.getInstance().requestOrderBuyinfo(
                mTaskID,
                mTaskType,
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception error) {
                        dismissDialog();
                        onHeepException(error);
                        // A network error leaves the screen, since nothing on it works without
                        // mTask.
                        onBackPressed();
                    }

                    @Override
                    public void onResponse(String s) {
                        dismissDialog();
                        Log.e("mtaskID", s);
                        OrderbuyInfoResult result;
                        try {
                            result = JSON.parseObject(s, OrderbuyInfoResult.class);
                        } catch (Exception e1) {
                            Util.toastShortShow(getApplicationContext(),
                                    "请重试~");
                            finish();
                            return;
                        }
                        if (result.isSuccess()) {
                            mTask = result.getOrderbuy();
                            // A successful response without an order body is treated like a
                            // failure and also leaves the screen.
                            if (mTask == null) {
                                Util.toastShortShow(getApplicationContext(),
                                        "任务详情获取失败");
                                onBackPressed();
                                return;
                            }
                            mViewModel.setTaskData(mTask);
                            updateView();
                        } else {
                            onHttpError(result);
                            onBackPressed();
                        }
                    }
                });
    }

    /**
     * 联系卖家
     *
     * @param v
     */
    @OnClick(R.id.btn_connect)
    public void goConnectActivityClick(View v) {
        // Status 5 is the completed state according to the toast below; chat is offered for every
        // other status.
        if (mTask.getStatus() != 5) {
            Intent intent = new Intent(getApplicationContext(),
                    MessageDetailActivity.class);
            intent.putExtra("bid", mTask.getId());
            intent.putExtra("s_userid", mApplication.getAccountData("key_userid"));
            intent.putExtra("r_userid", mTask.getSelluserid());
            intent.putExtra("tasktype", mTask.getTask_type());
            startActivity(intent);
        } else {
            Util.toastShortShow(getApplicationContext(), "订单已完成，无法联系卖家");
        }
    }

    @OnClick(R.id.btn_task_action_1)
    public void action1ButtonClick(View v) {
        // TaskDataUtil builds the intent from the task type and id; this screen only starts it.
        Intent intent = TaskDataUtil.getTaskTaoIntent(
                getApplicationContext(), mTask.getTask_type(),
                mTask.getId());
        startActivity(intent);

    }

    /**
     * 申请仲裁
     *
     * @param v
     */
    @OnClick(R.id.btn_task_action_2)
    public void action2ButtonClick(View v) {

        Intent intent = new
                Intent(getApplicationContext(),
                AppealAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The appeal screen receives the whole task serialized as JSON rather than just its id.
        intent.putExtra("task", JSON.toJSONString(mTask));
        startActivity(intent);
    }

    /**
     * 取消任务
     *
     * @param v
     */
    @OnClick(R.id.btn_task_action_3)
    public void action3ButtonClick(View v) {
        goCancelTaskActivity();
    }

    private void goCancelTaskActivity() {
        Intent intent = new Intent(getApplicationContext(), CancelTaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The cancel screen gets the task id, this screen's isflow value and the task's get time.
        intent.putExtra("taskId", mTask.getId());
        intent.putExtra("isFlow", isflow);
        intent.putExtra("getTime", mTask.getGettime());
        startActivity(intent);
    }


    @OnClick(R.id.rl_taskinfo)
    public void goTaskInfoActivityClick(View v) {
        Intent intent = TaskDataUtil.getTaskInfoIntent(getApplicationContext(),
                mTask.getTask_type(), mTask.getId());
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back and chat buttons are ImageButtons, and so also ImageViews, which is why their
        // ids are excluded here; any other ImageView opens the viewer once the task has loaded.
        if ((v instanceof ImageView) && (v.getId() != R.id.btn_back)
                && (v.getId() != R.id.btn_chat) && mTaskStatus != 0) {
            //查看图片

            Intent intent = new Intent(getApplicationContext(),
                    ViewPagerActivity.class);
            // The viewer is given the tapped view id to pick its start page, plus the slot map and
            // URL array; a change request from it comes back as the "event_taskimg_change"
            // broadcast handled in onReceive.
            intent.putExtra("currentPositionId", v.getId());
            intent.putExtra("imgdatas", mAllImgMap);
            intent.putExtra("urls", mAllImgUris);
            intent.putExtra("canchangeimg", true);
            startActivity(intent);

        }
    }

    private void showCancelTaskReasonDialog() {

        CharSequence[] items = getResources().getStringArray(
                R.array.reason_cancel_task_taskdetail);
        // A list dialog of cancel reasons from resources; choosing one closes it and opens the
        // confirmation.
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        ArrayAdapter<CharSequence> mAdapter = new ArrayAdapter<>(this,
                R.layout.listview_item_alert, items);
        AdapterView.OnItemClickListener mlItemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> mAdapterView, View view,
                                    int position, long id) {
                alert.dismiss();
                // Reasons are sent 1-based: the first list entry becomes reason 1.
                showCancelTaskDialog(position + 1);
            }
        };

        View mView = getLayoutInflater().inflate(R.layout.alert_select, null);

        final ListView mListView = (ListView) mView.findViewById(R.id.lv_list);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mlItemClickListener);

        ((TextView) mView.findViewById(R.id.title)).setText("选择取消任务的原因");

        alert.setView(mView, 0, 0, 0, 0);
        alert.show();

    }

    private void showCancelTaskDialog(final int position) {

        View mView;
        Button enterBtn;
        Button cancelBtn;

        mView = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        ((TextView) mView.findViewById(R.id.msg)).setText("确定取消此任务？取消任务将扣除0.2金，如果是接单5分钟内取消不扣金。");
        ((TextView) mView.findViewById(R.id.text)).setText("");

        final AlertDialog alert = new AlertDialog.Builder(this).create();
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_enter) {
                    // Only the confirm button sends the cancel request; both buttons close the
                    // dialog.
                    cancelTask(position);
                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };

        enterBtn = (Button) mView.findViewById(R.id.btn_enter);
        enterBtn.setText("是");
        enterBtn.setOnClickListener(listener);
        cancelBtn = (Button) mView.findViewById(R.id.btn_cancel);
        cancelBtn.setText("否");
        cancelBtn.setOnClickListener(listener);

        alert.setView(mView, 0, 0, 0, 0);
        alert.show();
    }

    private void cancelTask(final int position) {
        showDialog("取消任务", "");
        // Sends the cancel with the task id, isflow and the chosen reason number.
        OkHttpNetManager.getInstance().requestCancelTask(
                mTask.getId(),
                isflow,
                position,
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception error) {
                        dismissDialog();
                        onHeepException(error);
                    }

                    @Override
                    public void onResponse(String s) {
                        dismissDialog();
                        OrderbuyInfoResult result =
                                JSON.parseObject(s, OrderbuyInfoResult.class);
                        if (result.isSuccess()) {

                            // Cached account data kept under the task id followed by isflow, e.g.
                            // "151" for task 15 with isflow 1, is removed once the task is
                            // cancelled.
                            if (mApplication.hasAccountData(mTask.getId()
                                    + "" + isflow)) {
                                mApplication.removeAccountData(mTask.getId()
                                        + "" + isflow);
                            }

                            // The broadcast carries status 25 and the task id, and this activity
                            // finishes right after; its own onReceive ignores status 25.
                            Intent intent = new Intent(
                                    "event_task_status_changed");
                            intent.putExtra("status",
                                    25);
                            intent.putExtra("isflow", isflow);
                            intent.putExtra("id", mTask.getId());
                            sendBroadcast(intent);
                            Util.toastShortShow(getApplicationContext(), "任务已取消");
                            finish();
                        } else {
                            onHttpError(result);
                        }
                    }
                }
        );
    }

    @Override
    public void onReceive(Context context, Intent data) {
        super.onReceive(context, data);

        if (data.getAction().equals("event_task_status_changed")) {

            // A broadcast carrying a different isflow is ignored; one without the extra is
            // handled.
            if (data.hasExtra("isflow")
                    && data.getIntExtra("isflow", -1) != isflow) {
                return;
            }
            // Any status other than 25 disables the three action buttons and refetches the task,
            // which rebuilds both grids through updateView.
            if (data.getIntExtra("status", -1) != 25) {
                mBinding.btnTaskAction1.setEnabled(false);
                mBinding.btnTaskAction2.setEnabled(false);
                mBinding.btnTaskAction3.setEnabled(false);
                getTaskinfo();
            }
        }
        // The viewer's change request reopens the gallery for the given slot, just as a long press
        // does, but without the token and status check.
        if (data.getAction().equals("event_taskimg_change")) {
            int viewid = data.getExtras().getInt("viewid");
            pickOnePhoto(viewid);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model's timer is stopped here so it does not keep running after the screen is
        // gone.
        mViewModel.stopTimer();
    }
}
