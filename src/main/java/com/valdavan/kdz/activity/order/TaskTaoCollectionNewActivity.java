/*
 * Runs the Taobao collection-task screen: it loads a task from the server, builds grids of
 * screenshot slots, lets the user check a product link, uploads screenshots and submits them.
 * onCreate starts the upload-token request and the task request side by side. The task response
 * fills the view model, records a start time keyed by taskID plus isflow, then builds the upload
 * grids and loads the pictures. Tapping a single slot needs both isGetToken, set by the token
 * request, and isChecked, set by any goods-check attempt. Submit reads the slots back in grid
 * order, joins their remote paths and posts them together with checkResult.
 */
package com.valdavan.kdz.activity.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.MessageDetailActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.ImageData;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.data.KeywordData;
import com.valdavan.kdz.data.OrderbuyInfoResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.data.UptokenResult;
import com.valdavan.kdz.databinding.ActivityTaskTaoCollectionNewBinding;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.UploadUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.viewmodel.TaskTaoFlowViewModel;
import com.valdavan.kdz.widgets.UpLoadImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 采集任务(新流程，淘宝）
 */
public class TaskTaoCollectionNewActivity extends BaseActivity implements View.OnLongClickListener {

    // 第一步上传截图的控件id
    private int[] idStep1Array;

    /**
     * Starts as the intent extra and is replaced by the server's id once the task loads; later
     * requests and cache keys use the replaced value.
     */
    String taskID;
    int taskType;
    /**
     * Always 1 here. It is appended to taskID to form the start-time cache key, and it is sent
     * with the submit request and the status broadcast.
     */
    private int isflow = 1;

    ActivityTaskTaoCollectionNewBinding binding;

    TaskTaoFlowViewModel viewModel;

    /**
     * Replaced on every batch upload, so only the most recent batch's threads report through the
     * current handler.
     */
    private UploadUtil.MyUpTaoHandler<TaskTaoCollectionNewActivity> myHandler;

    // 第二步(收藏商品/加购物车/收藏店铺)截图的控件id与标题
    private int[] idStep2Array;
    /**
     * Built only in initUpLoadView and only when the attach-task section is shown; otherwise both
     * step-two arrays stay null.
     */
    private String[] titleStep2Array;

    boolean isChecked = false;//商品是否核对过
    int checkResult = 0;//核对结果 0:成功 1:失败 2:失效
    /**
     * Becomes true only after the upload-token request succeeds; until then single-slot taps show
     * a retry toast.
     */
    private boolean isGetToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the layout is inflated because only resources are needed here;
        // initUpLoadView later uses these ids to create the step-one slots.
        idStep1Array = getResources().getIntArray(R.array.uploadImageViewID_collection_step1);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_tao_collection_new);
        ViewUtils.inject(this);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);

        viewModel = new TaskTaoFlowViewModel();
        binding.setViewModel(viewModel);

        taskID = getIntent().getStringExtra("taskID");
        taskType = getIntent().getIntExtra("taskType", 0);

        mTitleButton.setText("操作任务");

        // The token and task requests run at the same time, so isGetToken may still be false when
        // the task screen first appears.
        setListener();
        getUptoken();
        getTaskInfo();
    }

    /**
     * 获取任务信息
     */
    private void getTaskInfo() {
        // The progress dialog is dismissed in both callbacks; every failure path also finishes the
        // activity, because the screen cannot work without a task.
        showDialog("获取信息中...", "");

        OkHttpNetManager.getInstance().requestOrderBuyinfo(taskID, taskType, new StringCallback() {
            @Override
            public void onError(Call call, Exception error) {
                dismissDialog();
                onHeepException(error);
                finish();
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();

                OrderbuyInfoResult result;
                try {
                    // A body that does not parse as JSON closes the screen after a retry toast
                    // instead of falling through with a null result.
                    result = JSON.parseObject(response, OrderbuyInfoResult.class);
                } catch (Exception e) {
                    Util.toastShortShow(getApplicationContext(), "请重试~");
                    finish();
                    return;
                }

                if (result.isSuccess()) {

                    TaskData sellTask = result.getOrderbuy();
                    if (sellTask == null) {
                        Util.toastShortShow(getBaseContext(), "获取任务详情失败，请重试");
                        finish();
                    } else {
                        viewModel.setTaskData(sellTask);

                        KeywordData keywordData = result.getOrderbuy_keyword();
                        viewModel.setKeywordData(keywordData);

                        viewModel.setmAddDatas(result.getOrderselllist_com());

                        viewModel.setTuwenData(result.getOrderselllist_tw());

                        // Overwrites the intent values, so the cache key, the submit and the chat
                        // screen all use the ids the server returned.
                        taskID = sellTask.getId();
                        taskType = sellTask.getTask_type();

                        viewModel.setCheckViewVisibility(result.getShow_check_url());
                        // Hiding poplayout marks the task as loaded; onBackPressed uses its
                        // visibility to choose between leaving at once and asking first.
                        binding.poplayout.setVisibility(View.GONE);

                        // The start time is written only once per task and flow, so reopening the
                        // screen keeps the first time. The same taskID and isflow are passed to
                        // TaskDataUtil.isImageOverTime, and a successful submit removes the key.
                        if (!mApplication.hasAccountData(taskID + isflow)) {
                            mApplication.setAccountData(taskID + isflow, String.valueOf(System.currentTimeMillis()));
                        }

                        // initUpLoadView must run before any batch upload of step two, because it
                        // is the only place idStep2Array is filled.
                        initUpLoadView();
                        loadPic();
                    }
                } else {
                    onHttpError(result);
                    finish();
                }
            }
        });
    }


    @OnClick(R.id.tv_taobaoclient)
    public void goAPPClientClick(View v) {
        // The search keyword is put on the clipboard before the client app is launched, so the
        // user can paste it there.
        Util.clipString(getBaseContext(), viewModel.getKeywordData().getKeyword());
        Util.toastShortShow(getBaseContext(), "关键词已复制");

        TaskDataUtil.startAPPClientAndToast(getApplicationContext(), viewModel.getTaskData());
    }


    @OnClick(R.id.btn_contact_zhizhu)
    public void goConnectActivityClick(View v) {
        Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
        intent.putExtra("bid", taskID);
        // The sender is the logged-in user stored under key_userid; the receiver is the seller id
        // taken from the task.
        intent.putExtra("s_userid", mApplication.getAccountData("key_userid"));
        intent.putExtra("r_userid", viewModel.getTaskData().getSelluserid());
        intent.putExtra("tasktype", viewModel.getTaskData().getTask_type());
        startActivity(intent);
    }

    private void setListener() {
        binding.layoutSellerrequireinfo.tvTaskdnote2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                String content = binding.layoutSellerrequireinfo.tvTaskdnote2.getText().toString();
                Util.clipString(getApplicationContext(), content);
                Util.toastShortShow(getApplicationContext(), "商家额外要求已复制");
                // Returning false leaves the long press unconsumed, so the view's own long-click
                // handling still runs after the copy.
                return false;
            }
        });
        // 输入内容中只保留链接部分
        binding.linCheckview.etCheck.setFilters(new InputFilter[]{new InputFilter(){
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                String str=source.toString();
                String regexStr="http\\S*";
                Pattern pattern = Pattern.compile(regexStr);
                Matcher matcher=pattern.matcher(str);
                if(matcher.find()){
                    str=matcher.group();
                }
                return str;
            }
        }});
        binding.linCheckview.etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the field has text; INVISIBLE keeps its
                // space in the layout.
                if (s.length()==0){
                    binding.linCheckview.btnCheckClear.setVisibility(View.INVISIBLE);
                }else{
                    binding.linCheckview.btnCheckClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    @OnClick(R.id.btn_check_clear)
    public void clearCheckLayoutClick(View view){
        binding.linCheckview.etCheck.setText("");
        // Clearing also wipes the shown result, but isChecked and checkResult keep the outcome of
        // the last attempt.
        binding.linCheckview.tvCheckresult.setText("");
    }

    @OnClick(R.id.tv_gocheckexp)
    public void goCheckExpActivityClick(View view) {
        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
        intent.putExtra("title", "操作示例");
        String url = ApiConstant.CHECKGOODSIDEXP_URL;
        intent.putExtra("url", url);
        startActivity(intent);
    }
    @OnClick(R.id.btn_checkgoodsid_link)
    public void checkGoodsIDClick(View view) {
        final String mGoodsID = viewModel.getTaskData().getGoodsid();
        // The field holds a product URL; the code calls it a keyword, but it is compared against
        // the task's goods id.
        final String mKeyWord = binding.linCheckview.etCheck.getText().toString().trim();
        if (TextUtils.isEmpty(mKeyWord)) {
            Util.toastShortShow(getApplicationContext(), "请输入商品地址再进行核对");
        } else if (TextUtils.isEmpty(mGoodsID)) {
            Util.toastShortShow(getApplicationContext(), "无法核对~");
        } else {
            // Input that does not start with http is marked as expired (result 2) without a
            // network request. This outcome is also stored through setOrderLinkIsChecked under
            // taskID.
            if (!mKeyWord.startsWith("http")&&!mKeyWord.startsWith("https")){
                checkResult = 2;
                isChecked = true;
                binding.linCheckview.tvCheckresult.setVisibility(View.VISIBLE);
                binding.linCheckview.tvCheckresult.setText("核对结果:核对失效");
                mApplication.setOrderLinkIsChecked(taskID,isChecked,checkResult);
            }else {
                // The keyboard is hidden only when some view has focus, because the window token
                // comes from the focused view.
                if (getCurrentFocus() != null) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                binding.linCheckview.tvCheckresult.setVisibility(View.VISIBLE);
                binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_red));
                binding.linCheckview.tvCheckresult.setText("正在核对，请稍等~");
                // The fetched page body is searched for the task's goods id as plain text, so any
                // page that contains that id counts as a match.
                OkHttpNetManager.getInstance().requestCheckGoodsId(mKeyWord, new StringCallback() {
                    @Override
                    public void onResponse(String s) {
                        // Every answer, match or not, sets isChecked, which unlocks single-slot
                        // picking in onClick.
                        isChecked = true;

                        String stringContent = s;
                        if (stringContent.contains(mGoodsID)) {
                            binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_blue));
                            binding.linCheckview.tvCheckresult.setText("核对结果:商品正确");
                            checkResult = 0;
                        } else {
                            checkResult = 1;
                            binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_red));
                            // A mismatch on a page that still mentions taobao or tmall is reported
                            // as "maybe wrong"; any other mismatch, including an empty body, is
                            // reported as a failed check. Both set checkResult to 1.
                            if (!TextUtils.isEmpty(stringContent) && (stringContent.contains("taobao") || stringContent.contains("tmall"))) {
                                binding.linCheckview.tvCheckresult.setText("核对结果:商品可能不正确哦~");
                            } else {
                                binding.linCheckview.tvCheckresult.setText("核对结果:核对失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A network error also counts as a completed check with result 1, so the
                        // user can still upload and later submits with a confirmation prompt.
                        checkResult = 1;
                        isChecked = true;
                        binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_red));
                        binding.linCheckview.tvCheckresult.setText("核对结果:核对失败,请确认网址是否输入正确");
                    }
                });
            }
        }
    }

    @OnClick({R.id.tv_example1, R.id.tv_example2})
    public void goExampleActivityClick(View v) {
        // Defaults to 1; only the two bound ids reach here, and each maps to its own example type
        // for TaskDataUtil.getExampleActionUrl.
        int type = 1;
        switch (v.getId()) {
            case R.id.tv_example1:
                type = 1;
                break;
            case R.id.tv_example2:
                type = 2;
                break;
        }

        String exuri = TaskDataUtil.getExampleActionUrl(viewModel.getTaskData().getPlat(), viewModel.getTaskData().getTask_type(),false,type);
        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
        intent.putExtra("title", "操作示例");
        intent.putExtra("url", exuri);
        startActivity(intent);
    }

    @OnClick({R.id.btn_step1uploadall, R.id.btn_step2uploadall})
    public void uploadPicsClick(View v) {
        // The picker is told how many images to allow, which is the slot count of the chosen step.
        // For step two this needs initUpLoadView to have built idStep2Array. Unlike tapping a
        // single slot, this path does not check isGetToken or isChecked.
        if (v.getId()==R.id.btn_step1uploadall){
            UploadUtil.pickPhoto(this, v.getId(), idStep1Array.length);
        }
        else {
            UploadUtil.pickPhoto(this, v.getId(), idStep2Array.length);
        }
    }

    /**
     * 查看商品大图
     */
    @OnClick(R.id.iv_product)
    public void loadProductBigPicClick(View v) {
        HashMap<Integer, ImgData> mProductDatas = new HashMap<>();
        String picUrl = viewModel.getTaskData().getPic();
        // A single-entry map keyed 0 pairs the product image view with its viewer titles, matching
        // the one-element urls array.
        mProductDatas.put(0, new ImgData(v.getId(), "商品图片", "操作任务"));

        Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
        intent.putExtra("imgdatas", mProductDatas);
        intent.putExtra("currentPositionId", v.getId());
        intent.putExtra("urls", new String[]{picUrl});
        startActivity(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // This broadcast comes from the batch picker; its viewid extra names the batch button that
        // started it.
        if (intent.getAction().equals("com.valdavan.kdz.image_selected")) {
            ArrayList<ImageData> selImgs = com.galleno.imagechooser.utils.Util.getSeletedImages(getApplicationContext());
            if (null != selImgs) {
                //1.判断是否可以上传
                for (ImageData data : selImgs) {
                    boolean isTimeValid = TaskDataUtil
                            .isImageOverTime(data.getPath(), 1, viewModel.getTaskData().getId(), isflow);
                    // If TaskDataUtil.isImageOverTime reports true for any selected image, the
                    // whole batch is dropped and nothing is uploaded.
                    if (isTimeValid) {
                        return;
                    }
                }

                //2.上传图片,处理UI
                uploadAllImg(intent.getIntExtra("viewid", 0), null, selImgs);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Only upload slots react here. The slot's view id is used as the request code, and
        // onActivityResult receives it back to know which slot to fill.
        if (v instanceof UpLoadImageView) {
            if (isGetToken) {
                if (isChecked) {
                    // 选择单张
                   UploadUtil.pickOnePhoto(this, v.getId());
                } else {
                    showDoNotCheckedDialog();
                }
            } else {
                Util.toastShortShow(getBaseContext(), "请稍后再试");
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v instanceof UpLoadImageView) {
            ImageData imageData = ((UpLoadImageView) v).getImageData();
            // Only slots that already hold an uploaded image, with a remote path, open the viewer.
            // Returning true consumes the long press in every case.
            if (imageData != null) {
                String httpPath = imageData.getHttpPath();
                if (httpPath != null) {
                    Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("currentPositionId", v.getId());
                    intent.putExtra("urls", new String[]{httpPath});
                    HashMap<Integer, ImgData> map = new HashMap<Integer, ImgData>();
                    map.put(0, new ImgData(v.getId(), "查看", "任务图片"));
                    intent.putExtra("imgdatas", map);
                    startActivity(intent);
                }
            }
        }
        return true;
    }

    /**
     * {@link UploadUtil#pickOnePhoto(Activity, int)} 的回调方法
     *
     * @param requestCode ImageView的id
     * @param resultCode  {@link Activity#RESULT_OK}
     * @param data        {@link Intent}
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The request code is the id of the slot view that started the pick, as set by
            // UploadUtil.pickOnePhoto in onClick.
            final int postion = requestCode;
            // Each slot gets its own temp file named after its view id under the koudaizhuang
            // folder, so picks for different slots do not overwrite each other.
            final String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/" + "%d.jpg", requestCode);

            Uri selectedImageUri = data.getData();

            if (selectedImageUri != null) {
                try {
                    String path = Util.getFilePathByUri(getContentResolver(), selectedImageUri);

                    // The image is resized to fit 640 by 640 and rewritten as JPEG at quality 65
                    // before upload. The source file's last-modified time is sent along. Any
                    // exception is printed and the pick is ignored.
                    if (!TaskDataUtil.isImageOverTime(path, 1, taskID, isflow)) {
                        Bitmap bitmap = Util.resizeBitmapByOptions(path, 640, 640);
                        Util.bitmapToFile(bitmap, temppath, 65);
                        UploadUtil.uploadImgByUploadImageView(this, postion, viewModel.getTaskData().getId(), temppath, null, new File(path).lastModified());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public void uploadAllImg(int viewid, String path, ArrayList<ImageData> selImgs) {
        int[] imgViews = null;

        // Only batch uploads are handled: path must be null and selImgs present, otherwise nothing
        // happens.
        if (path == null) {
            if (selImgs != null) {
                // Every slot of the chosen step shows the uploading image first, even slots that
                // may not receive a picture.
                if (viewid == R.id.btn_step1uploadall) {
                    imgViews = idStep1Array;
                    for (int viewID : idStep1Array) {
                        ImageView imageView = (ImageView) findViewById(viewID);
                        imageView.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
                    }
                } else if (viewid == R.id.btn_step2uploadall) {
                    imgViews = idStep2Array;
                    for (int viewID : idStep2Array) {
                        ImageView imageView = (ImageView) findViewById(viewID);
                        imageView.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
                    }
                }

                myHandler = new UploadUtil.MyUpTaoHandler<>(this);

                // A single-thread pool runs the per-slot upload tasks one after another in slot
                // order. shutdown lets the queued tasks finish but accepts no new ones; each task
                // reports through myHandler.
                ExecutorService pool = Executors.newFixedThreadPool(1);
                for (int i = 0; i < imgViews.length; i++) {
                    Thread myThread = new UploadUtil.UploadPicThread(myHandler, selImgs, i, imgViews, viewModel.getTaskData().getId());
                    pool.execute(myThread);
                }
                pool.shutdown();
            }
        }
    }


    @Override
    public void onBackPressed() {

        // While poplayout is visible the task has not loaded, so there is nothing to lose and the
        // screen closes at once. Otherwise a confirm dialog warns that the uploaded screenshots
        // are not kept.
        if (binding.poplayout.getVisibility() == View.VISIBLE) {
            this.finish();
        } else {
            View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
            ((TextView) view.findViewById(R.id.msg)).setText("返回后将不保存所做操作,下次需要重新上传截图哦,确定要返回吗？");
            ((TextView) view.findViewById(R.id.text)).setText("");
            final AlertDialog alert = new AlertDialog.Builder(this).create();
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the confirm button finishes the activity; the cancel button just closes
                    // the dialog.
                    if (v.getId() == R.id.btn_enter) {
                        finish();
                        alert.dismiss();
                    } else {
                        alert.dismiss();
                    }
                }
            };
            Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
            enterBtn.setOnClickListener(listener);
            Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
            cancelBtn.setOnClickListener(listener);
            alert.setView(view, 0, 0, 0, 0);
            alert.show();
        }
    }

    /**
     * Entries follow grid order, step one then step two, and hold null for slots with no image.
     * Submit relies on this order to split the screenshots into two lists.
     */
    protected ArrayList<ImageData> getImgLists() {
        ArrayList<ImageData> lists = new ArrayList<ImageData>();
        for (int i = 0; i < idStep1Array.length; i++) {
            UpLoadImageView child = (UpLoadImageView) binding.gridLayoutStep1.findViewById(idStep1Array[i]);
            lists.add(child.getImageData());
        }

        if (idStep2Array != null) {
            for (int i = 0; i < idStep2Array.length; i++) {
                UpLoadImageView child = (UpLoadImageView) binding.gridLayoutStep2.findViewById(idStep2Array[i]);
                lists.add(child.getImageData());
            }
        }

        return lists;
    }


    @OnClick(R.id.btn_submit)
    public void updateTaskStatusClick(View v) {
        ArrayList<ImageData> mImgList = getImgLists();
        if (mImgList == null || mImgList.size() == 0) {
            return;
        }

        // Every slot must be filled: a null entry or a missing local path means no upload yet, and
        // a missing remote path means the upload has not finished.
        for (int i = 0; i < mImgList.size(); i++) {
            ImageData item = mImgList.get(i);
            if (item == null) {
                Util.toastShortShow(getBaseContext(), "请先上传截图");
                return;
            } else if (item.getPath() == null) {
                Util.toastShortShow(getBaseContext(), "请先上传截图");
                return;
            } else if (item.getHttpPath() == null) {
                Util.toastShortShow(getBaseContext(), "请等待截图上传完成后再提交任务");
                return;
            }
        }

        int mType = viewModel.getTaskData().getType();

        // The progress dialog opens before the possible confirm prompt. The cancel branch
        // dismisses it, and submitTask dismisses it in both callbacks.
        showDialog();
        // pic always joins exactly the first three entries in grid order with commas, so the
        // layout must yield at least three slots.
        final String pic = String.format("%s,%s,%s", mImgList.get(0).getHttpPath(), mImgList.get(1).getHttpPath(), mImgList.get(2).getHttpPath());

        String picq = "";
        // Only tasks of type 4 send the remaining entries as picq. For example, five entries give
        // picq "u3,u4"; with other types picq stays empty.
        if (mType == 4) {
            for (int i = 3; i < (mImgList.size()); i++) {
                if (i != (mImgList.size() - 1)) {
                    picq = picq + mImgList.get(i).getHttpPath() + ",";
                } else {
                    picq = picq + mImgList.get(i).getHttpPath();
                }
            }
        }
        // A failed check (1) needs an explicit confirm before submitting. An expired check (2) and
        // a successful check (0) submit directly, and checkResult is sent in every case.
        if (checkResult==1){
            final String finalPicq = picq;
            new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("商品核对未通过，是否继续提交任务?")
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            submitTask(pic, finalPicq);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dismissDialog();
                        }
                    }).show();
            return;
        }
        submitTask(pic, picq);
    }

    private void submitTask(String pic, String picq) {
        // Sends taskID, isflow, the fixed value 1, both picture lists and checkResult; the four
        // nulls are left empty for this flow.
        OkHttpNetManager.getInstance().requestUpdateOrderBuy(taskID, isflow, 1, pic, picq, null, null, null, null, checkResult, new StringCallback() {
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
                    //清除缓存的任务开始时间
                    if (mApplication.hasAccountData(taskID + isflow)) {
                        mApplication.removeAccountData(taskID + isflow);
                    }
                    // Other screens learn through this broadcast that the task moved to status 4,
                    // identified by id and isflow.
                    Intent intent = new Intent("event_task_status_changed");
                    intent.putExtra("status", 4);
                    intent.putExtra("isflow", isflow);
                    intent.putExtra("id", taskID);
                    sendBroadcast(intent);
                    Util.toastShortShow(getBaseContext(), result.getMsg());
                    finish();
                } else {
                    onHttpError(result);
                }
            }
        });
    }


    private void loadPic() {
        // 商家备注图片
        String remarkPicString = viewModel.getTaskData().getRemark_img();
        if (TextUtils.isEmpty(remarkPicString)) {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.GONE);
        } else {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.VISIBLE);
            final HashMap<Integer, ImgData> mRequirePicsMap = new HashMap<>();
            // The seller's remark pictures arrive as one comma-separated string of URLs.
            final String[] requirePicStrings = remarkPicString.split(",");

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("imgdatas", mRequirePicsMap);
                    intent.putExtra("currentPositionId", v.getId());
                    intent.putExtra("urls", requirePicStrings);
                    startActivity(intent);
                }
            };

            ImageView imageViewIDs[] = {binding.layoutSellerrequireinfo.ivRequire1, binding.layoutSellerrequireinfo.ivRequire2, binding.layoutSellerrequireinfo.ivRequire3};
            // At most three thumbnails are shown. For example "a,b,c,d" shows a, b and c, yet the
            // viewer still gets all four URLs while the map has only keys 0 to 2.
            int size = requirePicStrings.length;
            if (size > 3) {
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                imageViewIDs[i].setVisibility(View.VISIBLE);
                mRequirePicsMap.put(i, new ImgData(imageViewIDs[i].getId(), "图片" + String.valueOf(i + 1), "商家备注"));
                ImageLoader.getInstance().displayImage(requirePicStrings[i],
                        imageViewIDs[i], ImageLoadOptions.LOADING_OPTIONS);
                imageViewIDs[i].setOnClickListener(onClickListener);
            }
        }

        // PC tasks hide the keyword button; all other task types show it.
        if (TaskDataUtil.isPCTask(viewModel.getTaskData().getTask_type())) {
            binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.GONE);
        } else {
            binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.VISIBLE);
        }

        // When the task has no product picture, a default icon is used instead of loading nothing.
        if (viewModel.getTaskData() != null && viewModel.getTaskData().getPic() != null) {
            ImageLoader.getInstance().displayImage(viewModel.getTaskData().getPic(), binding.layoutBaseinfo.ivProduct, ImageLoadOptions.LOADING_OPTIONS);
        } else {
            binding.layoutBaseinfo.ivProduct.setImageResource(R.drawable.icon_file_default);
        }

        binding.layoutBaseinfo.ivTasktype.setImageDrawable(TaskDataUtil.getTaskTypeDrawable(taskType));
    }

    private void initUpLoadView() {
        String[] titleStep1Array = getResources().getStringArray(R.array.uploadImageViewTitle_collection_step1);
        // Each slot's width is the screen width minus 30dp, divided by the grid's column count.
        // For example, 1080px at 3x density gives (1080 - 90) / 3 = 330px with three columns.
        int width = (Util.getWidthPixels() - Util.dp2px(getApplicationContext(), 30)) / binding.gridLayoutStep1.getColumnCount();
        UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep1, width, idStep1Array, titleStep1Array);

        // The step-two grid is built only when the view model reports the attach-task section as
        // visible (0); otherwise idStep2Array stays null and getImgLists skips it.
        if (viewModel.getAttachTaskVisibility() == 0) {
            // 未指定任何收藏项时，默认全部需要
            if (viewModel.getTaskData().getIs_fav_goods() == 0 && viewModel.getTaskData().getIs_fav_cart() == 0 && viewModel.getTaskData().getIs_fav_shop() == 0) {
                // These setters change the shared task data, so later reads of the favourite flags
                // also see 1.
                viewModel.getTaskData().setIs_fav_goods(1);
                viewModel.getTaskData().setIs_fav_cart(1);
                viewModel.getTaskData().setIs_fav_shop(1);
            }
            // Slots are added in the fixed order goods, cart, shop, and ids and titles are
            // concatenated in step so their indexes keep matching.
            idStep2Array = new int[]{};
            titleStep2Array = new String[]{};
            if (viewModel.getTaskData().getIs_fav_goods() == 1) {
                int[] idStep2ArrayAdd = getResources().getIntArray(R.array.uploadImageViewID_collection_goods);
                String[] titleStep2ArrayAdd = getResources().getStringArray(R.array.uploadImageViewTitle_collection_goods);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd);
                titleStep2Array = Util.arrayConcat(titleStep2Array, titleStep2ArrayAdd);
            }
            if(viewModel.getTaskData().getIs_fav_cart()==1){
                int[] idStep2ArrayAdd = getResources().getIntArray(R.array.uploadImageViewID_collection_cart);
                String[] titleStep2ArrayAdd = getResources().getStringArray(R.array.uploadImageViewTitle_collection_cart);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd);
                titleStep2Array = Util.arrayConcat(titleStep2Array, titleStep2ArrayAdd);
            }
            if (viewModel.getTaskData().getIs_fav_shop() == 1) {
                int[] idStep2ArrayAdd = getResources().getIntArray(R.array.uploadImageViewID_collection_shop);
                String[] titleStep2ArrayAdd = getResources().getStringArray(R.array.uploadImageViewTitle_collection_shop);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd);
                titleStep2Array = Util.arrayConcat(titleStep2Array, titleStep2ArrayAdd);
            }
            UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep2, width, idStep2Array, titleStep2Array);
            // The batch button shows how many step-two slots were built, for example "一次上传6张图片"
            // when six slots exist.
            binding.btnStep2uploadall.setText("一次上传" + idStep2Array.length + "张图片");
        }
    }

    private void getUptoken() {
        OkHttpNetManager.getInstance().requestUptoken(new StringCallback() {
            @Override
            public void onResponse(String s) {
                UptokenResult result;
                try {
                    result = JSON.parseObject(s, UptokenResult.class);
                } catch (Exception e) {
                    Util.toastShortShow(getApplicationContext(), "请重试~");
                    return;
                }
                if (result.isSuccess()) {
                    // The token is stored in account data under key_uptoken_image for the upload
                    // code to read; isGetToken is set only after it is saved.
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



    private void showDoNotCheckedDialog() {
        // Shown when a slot is tapped before any goods check; the button only closes the dialog.
        new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("商品未核对，请先核对你找到的商品及店铺是否正确")
                .setPositiveButton("我知道了",null).show();
    }
}
