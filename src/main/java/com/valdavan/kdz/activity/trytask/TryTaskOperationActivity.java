/*
 * Drives the screen where a user carries out a trial-purchase task: it loads the task from the
 * server, builds three grids of screenshot slots, and lets the user verify a product link, paste
 * an order number, enter the amount paid and submit everything. onCreate starts two requests at
 * once: getUptoken unlocks single-photo picking, and getTaskInfo fills the view model and then
 * calls initUpLoadView before loadPic, which needs the slot ID arrays. Photos arrive one at a time
 * through onClick and onActivityResult, or in batches through uploadPicsClick, onReceive and
 * uploadAllImg. updateTaskStatusClick reads every slot's uploaded URL back through getImgLists.
 * The link-check flag and result, and a first-open timestamp, are kept per task in mApplication,
 * so they are shared with the rest of the app.
 */
package com.valdavan.kdz.activity.trytask;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.MessageDetailActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.AddData;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.ImageData;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.data.KeywordData;
import com.valdavan.kdz.data.OrderbuyInfoResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.data.TuwenData;
import com.valdavan.kdz.data.UptokenResult;
import com.valdavan.kdz.databinding.ActivityTryTaskOperationBinding;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.UploadUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel;
import com.valdavan.kdz.widgets.UpLoadImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * Also registered as a long-click listener so that a long press on an upload slot previews its
 * already uploaded image.
 */
public class TryTaskOperationActivity extends BaseActivity implements View.OnLongClickListener {
    /**
     * Starts as the intent extra and is replaced by the server's task ID once getTaskInfo
     * succeeds; it is the key for the per-task check state in mApplication.
     */
    String taskID;
    String mGoodsID;
    /**
     * Root of all view access; every view except the title-bar buttons is reached through this
     * binding.
     */
    ActivityTryTaskOperationBinding binding;
    private String[] titleStep2Array;
    /**
     * Resource IDs of the upload slots for steps 1–3; they stay null until initUpLoadView runs, so
     * any code that reads their lengths depends on the task having loaded.
     */
    private int[] idStep1Array, idStep2Array, idStep3Array;
    /**
     * Comma-joined uploaded URLs for each step, rebuilt on every submit attempt and read later by
     * the dialog's confirm callback.
     */
    String imageParams1 = "", imageParams2 = "", imageParams3 = "";
    String pickOrder;
    String paymoney;
    /**
     * Intent value at first, then overwritten with the task type from the server response; it
     * selects the link-check path and the task-type icon.
     */
    int taskType;

    TaskTaoBaseViewModel viewModel;


    /**
     * Created again for each batch upload and handed to every upload thread of that batch.
     */
    private UploadUtil.MyUpTaoHandler<TryTaskOperationActivity> myHandler;

    /**
     * Stays 0 throughout this class; it is appended to taskID to build the timestamp key and is
     * sent in the status-change broadcast.
     */
    private int isflow = 0;
    /**
     * Link-check outcome: 0 means the product ID matched, 1 means it did not match or the check
     * failed, and 2 means the input was not a link; only 1 triggers the confirmation dialog on
     * submit.
     */
    private int checkResult = 0;
    boolean isChecked = false;
    /**
     * Server flag from show_check_url; the value "1" makes a link check mandatory before step-2
     * photos can be added.
     */
    private String chekView = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_try_task_operation);
        ViewUtils.inject(this);
        mBackButton = (ImageButton) binding.getRoot().findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) binding.getRoot().findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) binding.getRoot().findViewById(R.id.tv_title);

        viewModel = new TaskTaoBaseViewModel();
        binding.setViewModel(viewModel);

        taskID = getIntent().getStringExtra("taskID");
        taskType = getIntent().getIntExtra("taskType", 0);

        mTitleButton.setText("操作任务");
        setListener();
        getUptoken();
        getTaskInfo();


    }

    /**
     * Attaches listeners that need no task data: copying the seller's note, and filtering and
     * watching the link input box.
     */
    private void setListener() {
        //长按复制卖家要求
        binding.layoutSellerrequireinfo.tvTaskdnote2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String text = binding.layoutSellerrequireinfo.tvTaskdnote2.getText().toString();
                Util.clipString(getApplicationContext(), text);
                Util.toastShortShow(getApplicationContext(), "商家额外要求已复制");
                // Returning false leaves the long press unconsumed, so the view's own long-click
                // handling can still run after the copy.
                return false;
            }
        });


        binding.linCheckview.etCheck.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                String content = charSequence.toString();
                Pattern pattern = Pattern.compile("http\\S*");
                Matcher matcher = pattern.matcher(content);
                if (matcher.find()) {
                    content = matcher.group();
                }
                return content;
            }
        }});

        binding.linCheckview.etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.length() == 0) {
                    binding.linCheckview.btnCheckClear.setVisibility(View.INVISIBLE);
                } else {
                    binding.linCheckview.btnCheckClear.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * 粘贴订单编号
     */
    @OnClick(R.id.btn_paste)
    public void pasteClick(View v) {
        android.text.ClipboardManager clipboardManager =
                (android.text.ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager.getText() == null) {
            Util.toastShortShow(getApplicationContext(), "请先去复制订单编号");
        } else {
            String text = clipboardManager.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                if (!Util.isNumeric(text)) {
                    Util.toastShortShow(getApplicationContext(), "请粘贴正确的订单编号");
                } else {
                    if (text.length()<4){
                        Util.toastShortShow(getApplicationContext(), "请粘贴正确的订单编号");
                        return;
                    }
                    binding.etPickOrderid.setText(text);
                }
            }
        }
    }


    @OnClick(R.id.btn_check_clear)
    public void clearCheckLayoutClick(View v) {
        binding.linCheckview.etCheck.setText("");
        binding.linCheckview.tvCheckresult.setText("");
    }

    @OnClick(R.id.tv_gocheckexp)
    public void goCheckExpActivityClick(View v) {
        String url = "";
        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
        intent.putExtra("title", "操作示例");
        if (viewModel.getTaskData().getPlat() == 1)
            url = ApiConstant.CHECKGOODSIDEXP_URL;
        else if (viewModel.getTaskData().getPlat() == 3)
            url = ApiConstant.CHECKJDGOODSEXP_URL;
        intent.putExtra("url", url);
        startActivity(intent);
    }


    /**
     * 核对商品ID
     */
    @OnClick(R.id.btn_checkgoodsid_link)
    public void checkGoodsIDClick(View v) {
        mGoodsID = viewModel.getTaskData().getGoodsid();
        final String mKeyWord = binding.linCheckview.etCheck.getText().toString().trim();
        if (TextUtils.isEmpty(mKeyWord)) {
            Util.displayToastShort(getApplicationContext(), "请输入商品地址再进行核对");
            return;
        }
        if (TextUtils.isEmpty(mGoodsID)) {
            Util.displayToastShort(getApplicationContext(), "无法核对~");
            return;
        }
        // Input that does not start with "http" is recorded as result 2 and marked checked without
        // any request, so the step-2 gates open even though no real check took place.
        if (!mKeyWord.startsWith("http") && !mKeyWord.startsWith("https")) {
            checkResult = 2;
            isChecked = true;
            binding.linCheckview.tvCheckresult.setVisibility(View.VISIBLE);
            binding.linCheckview.tvCheckresult.setText("核对结果:核对失效");
            mApplication.setOrderLinkIsChecked(taskID, isChecked, checkResult);
            return;
        }
        // Hides the soft keyboard before the result text changes, so the user can see it.
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        binding.linCheckview.tvCheckresult.setVisibility(View.VISIBLE);
        binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_red));
        binding.linCheckview.tvCheckresult.setText("正在核对，请稍等~");

        // Task type 10 is checked offline: the link text itself only has to contain the goods ID.
        // For example, goods ID 555 and link ".../item?id=555" count as a match.
        if (taskType == 10) {
            if (mKeyWord.contains(mGoodsID)) {             //包含商品id
                binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_blue));
                binding.linCheckview.tvCheckresult.setText("核对结果:商品正确");
                checkResult = 0;
                isChecked = true;
            } else {
                binding.linCheckview.tvCheckresult.setText("核对结果:商品可能不正确哦~");
                checkResult = 1;
                isChecked = true;
            }
            mApplication.setOrderLinkIsChecked(taskID, isChecked, checkResult);
            return;
        }

        // Both branches send the link and then search the returned page body for the goods ID. A
        // body that has no ID match but contains either marketplace host word gives "may be
        // incorrect"; any other body gives "check failed". In both cases the result is 1.
        if (TaskDataUtil.isCheckLinkUrl(taskType)) {
            OkHttpNetManager.getInstance().requestCheckGoodsId(mKeyWord, new StringCallback() {
                @Override
                public void onResponse(String s) {
                    String stringContent = s;
                    if (stringContent.contains(mGoodsID)) {             //包含商品id
                        binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_blue));
                        binding.linCheckview.tvCheckresult.setText("核对结果:商品正确");
                        checkResult = 0;
                        isChecked = true;
                    } else {
                        binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_red));
                        if (!TextUtils.isEmpty(stringContent) && (stringContent.contains("taobao") || stringContent.contains("tmall")))
                            binding.linCheckview.tvCheckresult.setText("核对结果:商品可能不正确哦~");
                        else
                            binding.linCheckview.tvCheckresult.setText("核对结果:核对失败");
                        checkResult = 1;
                        isChecked = true;
                    }
                    mApplication.setOrderLinkIsChecked(taskID, isChecked, checkResult);
                }

                @Override
                public void onError(Call call, Exception e) {
                    binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_red));
                    binding.linCheckview.tvCheckresult.setText("核对结果:核对失败,请确认网址是否输入正确");
                }
            });
        } else {
            OkHttpNetManager.getInstance().requestCheckGoodsId(mKeyWord, new StringCallback() {
                @Override
                public void onResponse(String s) {
                    String stringContent = s;
                    if (stringContent.contains(mGoodsID)) {             //包含商品id
                        binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_blue));
                        binding.linCheckview.tvCheckresult.setText("核对结果:商品正确");
                        checkResult = 0;
                        isChecked = true;
                    } else {
                        binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_red));
                        if (!TextUtils.isEmpty(stringContent) && (stringContent.contains("taobao") || stringContent.contains("tmall")))
                            binding.linCheckview.tvCheckresult.setText("核对结果:商品可能不正确哦~");
                        else
                            binding.linCheckview.tvCheckresult.setText("核对结果:核对失败");
                        checkResult = 1;
                        isChecked = true;
                    }
                    mApplication.setOrderLinkIsChecked(taskID, isChecked, checkResult);
                }

                @Override
                public void onError(Call call, Exception e) {
                    binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_red));
                    binding.linCheckview.tvCheckresult.setText("核对结果:核对失败,请确认网址是否输入正确");
                }
            });
        }


    }


    /**
     * 获取任务数据
     */
    private void getTaskInfo() {
        showDialog("获取信息中...", "");
        OkHttpNetManager.getInstance().requestTryOrderBuyinfo(taskID, taskType, new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
                finish();
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                OrderbuyInfoResult result = null;
                try {
                    result = JSON.parseObject(s, OrderbuyInfoResult.class);
                } catch (JSONException e) {
                    Util.toastShortShow(getApplicationContext(), "请重试");
                    return;
                }

                if (result.isSuccess()) {

                    TaskData sellTask = result.getOrderbuy();
                    if (null == sellTask) {
                        Util.toastShortShow(getBaseContext(), "获取任务详情失败，请重试");
                        finish();
                    } else {
                        viewModel.setTaskData(sellTask);
                        KeywordData keywordData = result.getOrderbuy_keyword();
                        TuwenData tuwen = result.getOrderselllist_tw();

                        viewModel.setKeywordData(keywordData);
                        viewModel.setTuwenData(tuwen);
                        viewModel.setmAddDatas(result.getOrderselllist_com());
                        viewModel.setCheckViewVisibility(result.getShow_check_url());
                        // Takes the ID and type from the server's data, so every later request and
                        // check uses these values rather than the intent extras.
                        taskID = sellTask.getId();
                        taskType = sellTask.getTask_type();
                        chekView = result.getShow_check_url();


                        Log.e("ssss", "" + result.getShow_check_url());

                        // Hiding this layer also changes onBackPressed: once the data has loaded,
                        // leaving asks for confirmation.
                        binding.poplayout.setVisibility(View.GONE);


                        // Records the time the task was first opened under the key taskID + isflow
                        // (for example "123" + 0 gives "1230"), and only if it is not already
                        // stored, so reopening the task keeps the first time. Submitting
                        // successfully removes this entry.
                        if (!mApplication.hasAccountData(taskID + isflow)) {
                            mApplication.setAccountData(taskID + isflow, String.valueOf(System.currentTimeMillis()));
                        }
                        // initUpLoadView has to run before loadPic, because loadPic labels the
                        // upload buttons with the lengths of the ID arrays it creates.
                        initUpLoadView();
                        initPasteOrderIdView();
                        loadPic();
                    }
                } else {
                    onHttpError(result);
                    finish();
                }
            }
        });
    }

    private void initPasteOrderIdView() {
        // A null key listener makes the box ignore keyboard input, so the order number can only
        // come from pasteClick.
        binding.etPickOrderid.setKeyListener(null);
    }

    /**
     * 打开app客户端
     */
    @OnClick(R.id.btn_tao_keyword)
    public void goAPPClientClick(View v) {
        // Copies the search keyword before switching apps, so the user can paste it into the
        // search inside the other app.
        Util.clipString(getBaseContext(), viewModel.getKeywordData().getKeyword());
        Util.toastShortShow(getBaseContext(), "关键词已复制");
        TaskDataUtil.startAPPClientAndToast(getApplicationContext(), viewModel.getTaskData());
    }

    /**
     * 联系商家
     */
    @OnClick(R.id.btn_chat)
    public void goConnectActivityClick(View v) {
        Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
        intent.putExtra("bid", taskID);
        intent.putExtra("s_userid", mApplication.getAccountData("key_userid"));
        intent.putExtra("r_userid", viewModel.getTaskData().getSelluserid());
        intent.putExtra("tasktype", viewModel.getTaskData().getTask_type());
        intent.putExtra("key", "try");
        startActivity(intent);
    }

    /**
     * 步骤1-4的说明的点击
     */
    @OnClick({R.id.tv_example1, R.id.tv_example2, R.id.tv_example3, R.id.tv_example4})
    public void goExampleActivityClick(View v) {
        int type = 0;
        switch (v.getId()) {
            case R.id.tv_example1:
                type = 1;
                break;
            case R.id.tv_example2:
                type = 2;
                break;
            case R.id.tv_example3:
                type = 3;
                break;
            case R.id.tv_example4:
                type = 4;
                break;
        }
        String exuri = ApiConstant.EXAMPLE_URL + "example_mobile_tb_sy_" + type;
        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
        intent.putExtra("title", "操作示例");
        intent.putExtra("url", exuri);
        startActivity(intent);

    }


    /**
     * 批量上传图片
     */
    @OnClick({R.id.btn_step1uploadall, R.id.btn_step2uploadall, R.id.btn_step3uploadall})
    public void uploadPicsClick(View v) {


        int picNum;
        if (v.getId() == R.id.btn_step1uploadall) {
            picNum = idStep1Array.length;
        } else if (v.getId() == R.id.btn_step2uploadall) {
            // For step 2, when the task type and the server flag require it, the user must check
            // the product link first; the stored result is then copied into checkResult.
            if (TaskDataUtil.isTaoBaoOrJD(taskType) && chekView.equals("1")) {
                if (!mApplication.getOrderLinkIsChecked(taskID)) {
                    showDoNotCheckedDialog();
                    return;
                }
                checkResult = mApplication.getOrderLinkCheckResult(taskID);
            }
            picNum = idStep2Array.length;
        } else {
            picNum = idStep3Array.length;
        }
        UploadUtil.pickPhoto(this, v.getId(), picNum);


    }


    /**
     * 商品图片点击事件
     */
    @OnClick({R.id.iv_product, R.id.iv_com1product, R.id.iv_com2product})
    public void loadProductBigPicClick(View v) {
        String picUrl;
        HashMap<Integer, ImgData> mProductDatas = new HashMap<>();

        if (v.getId() == R.id.iv_product) {
            picUrl = viewModel.getTaskData().getPic();
            mProductDatas.put(0, new ImgData(v.getId(), "商品图片", "操作任务"));
        } else if (v.getId() == R.id.iv_com1product) {
            picUrl = viewModel.getmAddDatas().get(0).getPic();
            mProductDatas.put(0, new ImgData(v.getId(), "附加商品图片1", "操作任务"));
        } else {
            picUrl = viewModel.getmAddDatas().get(1).getPic();
            mProductDatas.put(0, new ImgData(v.getId(), "附加商品图片2", "操作任务"));
        }
        Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
        intent.putExtra("imgdatas", mProductDatas);
        intent.putExtra("currentPositionId", v.getId());
        intent.putExtra("urls", new String[]{picUrl});
        startActivity(intent);
    }


    /**
     * 接收到发送的广播
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (intent.getAction().equals("com.valdavan.kdz.image_selected")) {
            ArrayList<ImageData> selImgs = com.galleno.imagechooser.utils.Util.getSeletedImages(getApplicationContext());
            if (selImgs == null) {
                return;
            }
            for (ImageData image : selImgs) {
                if (TaskDataUtil.isImageOverTime(image.getPath(), 2, taskID, isflow))
                    return;
            }
            // The "viewid" extra tells which step's button started the pick; its default of 0
            // matches no step button.
            uploadAllImg(intent.getIntExtra("viewid", 0), null, selImgs);
        }
    }

    /**
     * 上传图片到云
     * 单张上传或多张上传
     */
    public void uploadAllImg(int viewid, String path, ArrayList<ImageData> selImgs) {
        if (selImgs == null || path != null) {
            return;
        }
        int[] imgViews = null;
        if (viewid == R.id.btn_step1uploadall) {
            imgViews = idStep1Array;
            for (int viewID : idStep1Array)
                ((ImageView) findViewById(viewID)).setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
        } else if (viewid == R.id.btn_step2uploadall) {
            imgViews = idStep2Array;
            for (int viewID : idStep2Array)
                ((ImageView) findViewById(viewID)).setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
        } else if (viewid == R.id.btn_step3uploadall) {
            imgViews = idStep3Array;
            for (int viewID : idStep3Array)
                ((ImageView) findViewById(viewID)).setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
        }
        myHandler = new UploadUtil.MyUpTaoHandler<TryTaskOperationActivity>(TryTaskOperationActivity.this);
        ExecutorService pool = Executors.newFixedThreadPool(1);
        Thread myThread;
        // The number of jobs follows the number of slots, not the number of selected images; each
        // job gets the whole list along with its own index.
        for (int i = 0; i < imgViews.length; ++i) {
            myThread = new UploadUtil.UploadPicThread(myHandler, selImgs, i, imgViews, viewModel.getTaskData().getId());
            pool.execute(myThread);
        }
        // shutdown only stops new jobs from being accepted; the jobs already queued still run to
        // the end.
        pool.shutdown();
    }

    /**
     * 接收选取的照片
     *
     * @param requestCode 可作为标识符
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        if (resultCode == RESULT_OK) {
            {
                int postion = requestCode;
                String filename = "koudaizhuang";
                String extName = ".jpg"; //照片格式
                String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + filename + "/" + "%d" + extName, requestCode);
                Uri selectedImageUri = data.getData();
                if (selectedImageUri != null) {
                    try {
                        String path = Util.getFilePathByUri(getContentResolver(), selectedImageUri);
                        // A photo that fails the same time check as batch uploads is quietly
                        // ignored.
                        if (TaskDataUtil.isImageOverTime(path, 2, taskID, isflow))
                            return;
                        //计算最合适的尺寸
                        //压缩图片
                        Util.bitmapToFile(Util.resizeBitmapByOptions(path, 640, 640), temppath, 65);

                        UploadUtil.uploadImgByUploadImageView(this, postion, viewModel.getTaskData().getId(), temppath, null, new File(path).lastModified());


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * 获取截图列表
     */

    protected ArrayList<ImageData> getImgLists() {
        ArrayList<ImageData> lists = new ArrayList<>();
        for (int i = 0; i < idStep1Array.length; i++) {
            UpLoadImageView child = (UpLoadImageView) binding.gridLayoutStep1.findViewById(idStep1Array[i]);
            lists.add(child.getImageData());
        }

        if (idStep2Array != null)
            for (int i = 0; i < idStep2Array.length; i++) {
                UpLoadImageView child = (UpLoadImageView) binding.gridLayoutStep2.findViewById(idStep2Array[i]);
                lists.add(child.getImageData());
            }

        if (idStep3Array != null)
            for (int i = 0; i < idStep3Array.length; i++) {
                UpLoadImageView child = (UpLoadImageView) binding.gridLayoutStep3.findViewById(idStep3Array[i]);
                lists.add(child.getImageData());
            }

        return lists;
    }


    /**
     * 提交任务
     */
    @OnClick(R.id.btn_confirm)
    public void updateTaskStatusClick(View v) {
        checkResult = mApplication.getOrderLinkCheckResult(taskID);
        final ArrayList<ImageData> mImgList = getImgLists();
        if (mImgList == null || mImgList.size() == 0) {
            Util.toastShortShow(getApplicationContext(), "请确认上传全部截图");
            return;
        }
        // Each slot must hold an image with a local path and an uploaded URL; the first slot that
        // fails stops the submit, with a message for what is missing.
        for (ImageData image : mImgList) {
            if (image == null) {
                Util.toastShortShow(getApplicationContext(), "请先上传截图");
                return;
            } else if (image.getPath() == null) {
                Util.toastShortShow(getApplicationContext(), "请先上传截图");
                return;
            } else if (image.getHttpPath() == null) {
                Util.toastShortShow(getApplicationContext(), "请等待截图上传完成后再提交任务");
                return;
            }
        }
        paymoney = binding.etPaymoney.getText().toString().trim();
        double money;
        // An empty or non-numeric amount throws and is reported as "not a number"; values such as
        // "0" or "-5" parse and are then rejected by the check below.
        try {
            money = Double.parseDouble(paymoney);
        } catch (NumberFormatException e) {
            Util.toastShortShow(getApplicationContext(), "请输入正确的金额数字");
            return;
        }
        if (paymoney == null || paymoney.length() == 0 || money <= 0) {
            Util.toastShortShow(getApplicationContext(), "请输入实际付款金额");
            return;
        }


        pickOrder = binding.etPickOrderid.getText().toString();
        if (TextUtils.isEmpty(pickOrder)) {
            Util.toastShortShow(getBaseContext(), "请填写订单编号");
            return;
        }

        //附加商品数量
        List<AddData> mAddDatas = viewModel.getmAddDatas();

        // The indices assume step 1 fills positions 0–2 and step 2 starts at 3 with 4, 6 or 8
        // slots for 0, 1 or 2 add-on items. Step 3 is taken as the last two entries; for example,
        // with one add-on the list has 11 entries, so imageParams3 uses indices 9 and 10.
        imageParams1 = String.format("%s,%s,%s", mImgList.get(0).getHttpPath(), mImgList.get(1).getHttpPath(),
                mImgList.get(2).getHttpPath());
        if (mAddDatas == null || mAddDatas.size() == 0) {
            imageParams2 = String.format("%s,%s,%s,%s", mImgList.get(3).getHttpPath(), mImgList.get(4).getHttpPath(),
                    mImgList.get(5).getHttpPath(), mImgList.get(6).getHttpPath());
        } else {
            if (mAddDatas.size() == 1) {
                imageParams2 = String.format("%s,%s,%s,%s,%s,%s", mImgList.get(3).getHttpPath(), mImgList.get(4).getHttpPath(),
                        mImgList.get(5).getHttpPath(), mImgList.get(6).getHttpPath(), mImgList.get(7).getHttpPath(),
                        mImgList.get(8).getHttpPath());
            } else if (mAddDatas.size() == 2) {
                imageParams2 = String.format("%s,%s,%s,%s,%s,%s,%s,%s", mImgList.get(3).getHttpPath(), mImgList.get(4).getHttpPath(),
                        mImgList.get(5).getHttpPath(), mImgList.get(6).getHttpPath(), mImgList.get(7).getHttpPath(),
                        mImgList.get(8).getHttpPath(), mImgList.get(9).getHttpPath(), mImgList.get(10).getHttpPath());
            }
        }
        imageParams3 = String.format("%s,%s", mImgList.get(mImgList.size() - 2).getHttpPath(), mImgList.get(mImgList.size() - 1).getHttpPath());

        // This path asks for confirmation and sends a single space as the seventh argument; the
        // direct path below sends null.
        if (checkResult == 1) {
            new AlertDialog.Builder(TryTaskOperationActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("商品核对未通过，是否继续提交任务?")
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    showDialog();
                                    Log.e("params ", "taskID:" + taskID + "  status:" + 2
                                            + "  img1:" + imageParams1 + " img2L:" + imageParams2 + "  img3:" + imageParams3
                                            + "  money: " + paymoney + "  pcikOrder:" + pickOrder);
                                    OkHttpNetManager.getInstance().requestUpdateTryOrderBuy(taskID, 2, imageParams1, imageParams2, imageParams3, paymoney, " ", pickOrder, new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e) {
                                            dismissDialog();
                                            onHeepException(e);
                                        }

                                        @Override
                                        public void onResponse(String s) {
                                            dismissDialog();
                                            BaseResult result = JSON.parseObject(s, BaseResult.class);
                                            if (result.isSuccess()) {
                                                // On success the first-open timestamp is removed,
                                                // other screens are told through the status-change
                                                // broadcast (status 1, with isflow and the task ID),
                                                // the server's message is shown and the screen
                                                // closes.
                                                if (mApplication.hasAccountData(taskID + isflow)) {
                                                    mApplication.removeAccountData(taskID + isflow);
                                                }
                                                Intent intent = new Intent("event_task_status_changed");
                                                intent.putExtra("status", 1);
                                                intent.putExtra("isflow", isflow);
                                                intent.putExtra("id", taskID);
                                                sendBroadcast(intent);
                                                Util.displayToastShort(getApplicationContext(), result.getMsg());
                                                finish();
                                            } else {
                                                onHttpError(result);
                                            }
                                        }
                                    });
                                }
                            })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).show();
        } else {
            Log.e("params ", "taskID:" + taskID + "  status:" + 2
                    + "  img1:" + imageParams1 + " img2L:" + imageParams2 + "  img3:" + imageParams3
                    + "  money: " + paymoney + "  pcikOrder:" + pickOrder);
            OkHttpNetManager.getInstance().requestUpdateTryOrderBuy(taskID, 2, imageParams1, imageParams2, imageParams3, paymoney, null, pickOrder, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    dismissDialog();
                    onHeepException(e);
                }

                @Override
                public void onResponse(String s) {
                    dismissDialog();
                    BaseResult result = JSON.parseObject(s, BaseResult.class);
                    if (result.isSuccess()) {
                        if (mApplication.hasAccountData(taskID + isflow)) {
                            mApplication.removeAccountData(taskID + isflow);
                        }
                        Intent intent = new Intent("event_task_status_changed");
                        intent.putExtra("status", 1);
                        intent.putExtra("isflow", isflow);
                        intent.putExtra("id", taskID);
                        sendBroadcast(intent);
                        Util.displayToastShort(getApplicationContext(), result.getMsg());
                        finish();
                    } else {
                        onHttpError(result);
                    }
                }
            });
        }


    }

    /**
     * Shown when step-2 photos are requested before the product link has been checked; it only
     * informs the user and has no action of its own.
     */
    private void showDoNotCheckedDialog() {
        new AlertDialog.Builder(TryTaskOperationActivity.this)
                .setTitle("温馨提示")
                .setMessage("商品未核对，请先核对你找到的商品及店铺是否正确")
                .setPositiveButton("我知道了", null).show();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v instanceof UpLoadImageView) {
            if (isGetToken) {
                if (TaskDataUtil.isTaoBaoOrJD(taskType) && isBelongToStep2(v.getId()) && chekView.equals("1")) {
                    if (!mApplication.getOrderLinkIsChecked(taskID)) {
                        showDoNotCheckedDialog();
                        return;
                    }
                    checkResult = mApplication.getOrderLinkCheckResult(taskID);
                }
                UploadUtil.pickOnePhoto(this, v.getId());
            } else {
                Util.displayToastShort(getBaseContext(), "请稍后再试");
            }
        }

    }

    /**
     * Linear search of the step-2 IDs; it needs initUpLoadView to have run, or the loop would
     * iterate over null.
     */
    private boolean isBelongToStep2(int id) {
        boolean isBelong = false;
        int[] ids = idStep2Array;
        for (int i : ids) {
            if (i == id) {
                isBelong = true;
                break;
            }
        }
        return isBelong;
    }


    @Override
    public boolean onLongClick(View v) {
        if (v instanceof UpLoadImageView) {
            UpLoadImageView upLoadImageView = (UpLoadImageView) v;
            ImageData imageData = upLoadImageView.getImageData();
            if (imageData != null) {
                String httpPath = imageData.getHttpPath();
                if (httpPath != null) {
                    Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("currentPositionId", v.getId());
                    intent.putExtra("urls", new String[]{httpPath});
                    HashMap<Integer, ImgData> map = new HashMap<>();
                    map.put(0, new ImgData(v.getId(), "查看", "任务图片"));
                    intent.putExtra("imgdatas", map);
                    startActivity(intent);
                }
            }
        }
        return true;
    }


    @Override
    public void onBackPressed() {
        if (binding.poplayout.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            final AlertDialog alert;
            View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
            ((TextView) view.findViewById(R.id.msg)).setText("返回后将不保存所做操作,下次需要重新上传截图哦,确定要返回吗？");
            ((TextView) view.findViewById(R.id.text)).setText("");
            alert = new AlertDialog.Builder(this).create();
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * 根据不同截图需求初始化UpLoadImageView，并添加到gridlayout中 ,附加商品的截图需来自于webservice
     */
    private void initUpLoadView() {
        //步骤1
        String[] titleStep1Array = getResources().getStringArray(R.array.uploadImageViewTitle_pay_step1);
        idStep1Array = getResources().getIntArray(R.array.uploadImageViewID_pay_step1);
        int width = (Util.getWidthPixels() - Util.dp2px(getApplicationContext(), 30)) / binding.gridLayoutStep1.getColumnCount();
        UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep1, width, idStep1Array, titleStep1Array);
        //步骤2
        String[] titleStep2ArrayNoadd = getResources().getStringArray(R.array.uploadImageViewTitle_pay_step2_noadd);
        int[] idStep2ArrayNoadd = getResources().getIntArray(R.array.uploadImageViewID_pay_step2_noadd);
        String[] titleStep2ArrayAdd1 = getResources().getStringArray(R.array.uploadImageViewTitle_pay_step2_add1);
        int[] idStep2ArrayAdd1 = getResources().getIntArray(R.array.uploadImageViewID_pay_step2_add1);
        String[] titleStep2ArrayAdd2 = getResources().getStringArray(R.array.uploadImageViewTitle_pay_step2_add2);
        int[] idStep2ArrayAdd2 = getResources().getIntArray(R.array.uploadImageViewID_pay_step2_add2);
        idStep2Array = idStep2ArrayNoadd;
        titleStep2Array = titleStep2ArrayNoadd;


        List<AddData> addDatas = viewModel.getmAddDatas();
        if (addDatas != null && addDatas.size() > 0) {
            // Concatenating titles and IDs in the same order keeps each title at the same position
            // as its slot ID.
            titleStep2Array = Util.arrayConcat(titleStep2Array, titleStep2ArrayAdd1);
            idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd1);
            if (addDatas.size() == 2) {
                titleStep2Array = Util.arrayConcat(titleStep2Array, titleStep2ArrayAdd2);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd2);
            }
        }


        UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep2, width, idStep2Array, titleStep2Array);
        //步骤3
        String[] titleStep3Array = getResources().getStringArray(R.array.uploadImageViewTitle_pay_step3);
        idStep3Array = getResources().getIntArray(R.array.uploadImageViewID_pay_step3);
        UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep3, width, idStep3Array, titleStep3Array);

    }


    /**
     * 根据不同任务类型加载相应图片
     */
    private void loadPic() {

        String remarkPicString = viewModel.getTaskData().getRemark_img();
        if (TextUtils.isEmpty(remarkPicString)) {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.GONE);
        } else {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.VISIBLE);
            final HashMap<Integer, ImgData> mRequirePicsMap = new HashMap<>();
            // The comma-separated list is capped at three views, but the viewer gets every URL.
            // For "a,b,c,d", views show a–c while the viewer's URL array holds all four.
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
            ImageView[] imageViewIDs = new ImageView[]{binding.layoutSellerrequireinfo.ivRequire1,
                    binding.layoutSellerrequireinfo.ivRequire2,
                    binding.layoutSellerrequireinfo.ivRequire3};
            int size = requirePicStrings.length;
            if (size > 3) {
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                imageViewIDs[i].setVisibility(View.VISIBLE);
                mRequirePicsMap.put(i, new ImgData(imageViewIDs[i].getId(), "图片" + (i + 1), "商家备注"));
                ImageLoader.getInstance().displayImage(requirePicStrings[i], imageViewIDs[i], ImageLoadOptions.LOADING_OPTIONS);
                imageViewIDs[i].setOnClickListener(onClickListener);
            }
        }

        // Tasks that TaskDataUtil.isPCTask accepts hide the button that copies the keyword and
        // opens the app.
        if (TaskDataUtil.isPCTask(viewModel.getTaskData().getTask_type())) {
            binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.GONE);
        } else {
            binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.VISIBLE);
        }

        if (viewModel.getTaskData() != null && viewModel.getTaskData().getPic() != null) {
            ImageLoader.getInstance().displayImage(viewModel.getTaskData().getPic(), binding.layoutBaseinfo.ivProduct, ImageLoadOptions.LOADING_OPTIONS);
        } else {
            binding.layoutBaseinfo.ivProduct.setImageResource(R.drawable.icon_file_default);
        }


        // The view model's visibility values decide whether add-on entries 0 and 1 exist; the
        // images are loaded only for the visible ones.
        if (viewModel.getComShop1Visibility() == View.VISIBLE) {
            ImageLoader.getInstance().displayImage(viewModel.getmAddDatas().get(0).getPic(), binding.layoutBaseinfo.ivCom1product, ImageLoadOptions.LOADING_OPTIONS);
        }

        if (viewModel.getComShop2Visibility() == View.VISIBLE) {
            ImageLoader.getInstance().displayImage(viewModel.getmAddDatas().get(1).getPic(), binding.layoutBaseinfo.ivCom2product, ImageLoadOptions.LOADING_OPTIONS);
        }


        binding.layoutBaseinfo.ivTasktype.setImageDrawable(TaskDataUtil.getTaskTypeDrawable(taskType));

        binding.btnStep1uploadall.setText("一次上传" + idStep1Array.length + "张图片");
        binding.btnStep2uploadall.setText("一次上传" + idStep2Array.length + "张图片");
        binding.btnStep3uploadall.setText("一次上传" + idStep3Array.length + "张图片");

    }


    /**
     * Set only once an upload token has been stored; until then, tapping a slot shows "try again
     * later" instead of opening the picker.
     */
    private boolean isGetToken;

    /**
     * 获取uptoken
     */
    private void getUptoken() {
        OkHttpNetManager.getInstance().requestUptoken(new StringCallback() {
            @Override
            public void onResponse(String s) {

                UptokenResult result = JSON.parseObject(s, UptokenResult.class);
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

}
