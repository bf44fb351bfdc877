package com.valdavan.kdz.activity.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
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
import com.valdavan.kdz.data.AddData;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.ImageData;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.data.KeywordData;
import com.valdavan.kdz.data.OrderbuyInfoResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.data.TuwenData;
import com.valdavan.kdz.data.UptokenResult;
import com.valdavan.kdz.databinding.ActivityTaskTaoPayBackBinding;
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

import okhttp3.Call;

/**
 * Screen for the paid-order step: the user fills both screenshot grids, pastes an order number,
 * enters the amount paid and submits. The upload slot counts depend on how many extra products the
 * task has.
 */
public class TaskTaoPayBackActivity extends BaseActivity implements View.OnLongClickListener {
    TaskTaoBaseViewModel viewModel;
    String taskID;
    int taskType;
    private int isflow = 0;
    private String[] titleStep1Array;
    private int[] idStep1Array;
    private int[] idStep2Array;
    private boolean isGetToken;

    private UploadUtil.MyUpTaoHandler<TaskTaoPayBackActivity> myHandler;
    ActivityTaskTaoPayBackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_tao_pay_back);
        ViewUtils.inject(this);

        mBackButton = (ImageButton) binding.getRoot().findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) binding.getRoot().findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) binding.getRoot().findViewById(R.id.tv_title);

        viewModel = new TaskTaoBaseViewModel();
        binding.setViewModel(viewModel);

        // Both extras are replaced by the server's values once the task loads.
        taskID = getIntent().getStringExtra("taskID");
        taskType = getIntent().getIntExtra("taskType", 0);
        mTitleButton.setText("操作任务");

        // The token and the task info are requested in parallel. Upload slots refuse clicks until
        // the token callback sets isGetToken.
        getUptoken();
        getTaskInfo();

        setListener();
    }

    private void setListener() {
        binding.layoutSellerrequireinfo.tvTaskdnote2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final String text = binding.layoutSellerrequireinfo.tvTaskdnote2.getText().toString();
                Util.clipString(getApplicationContext(), text);
                Util.toastShortShow(getApplicationContext(), "商家额外要求已复制");
                // Returning false leaves the long-click unconsumed.
                return false;
            }
        });
    }

    private void getTaskInfo() {
        showDialog("获取信息中...", "");
        OkHttpNetManager.getInstance().requestOrderBuyinfo(taskID, taskType, new StringCallback(){

            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
                // A network failure closes the screen, since it has nothing to show without the
                // task.
                finish();

            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                OrderbuyInfoResult result = null;
                try {
                    result = JSON.parseObject(response, OrderbuyInfoResult.class);
                } catch (JSONException e) {
                    // A parse failure keeps the screen open with the loading overlay still
                    // visible, so Back exits without the confirm dialog.
                    Util.toastShortShow(getApplicationContext(), "请重试");
                    return;
                }

                if (result.isSuccess()) {
                    TaskData sellTask = result.getOrderbuy();
                    if (sellTask == null) {
                        Util.toastShortShow(getBaseContext(), "获取任务详情失败，请重试");
                        finish();
                    }
                    else {
                        viewModel.setTaskData(sellTask);
                        KeywordData keywordData = result.getOrderbuy_keyword();
                        TuwenData tuwen = result.getOrderselllist_tw();
                        viewModel.setKeywordData(keywordData);
                        viewModel.setTuwenData(tuwen);
                        viewModel.setmAddDatas(result.getOrderselllist_com());

                        // Later calls and the first-open key use the server's id and type rather
                        // than the intent extras.
                        taskID = sellTask.getId();
                        taskType = sellTask.getTask_type();
                        // Hiding this overlay is what makes onBackPressed ask for confirmation
                        // from now on.
                        binding.poplayout.setVisibility(View.GONE);

                        // remember when this task was first opened
                        if (!mApplication.hasAccountData(taskID + "" + isflow)) {
                            // The key is taskID followed by isflow, e.g. task "123" with isflow 0
                            // gives "1230". It is written only when absent, so reopening keeps the
                            // first timestamp. It is removed after a successful submit.
                            mApplication.setAccountData(taskID + "" + isflow, String.valueOf(System.currentTimeMillis()));
                        }

                        // Keep this order: loadPic reads idStep1Array and idStep2Array, which
                        // initUpLoadView fills.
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

    @OnClick(R.id.btn_pickorder)
    public void pasteClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) getBaseContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty clipboard text falls through silently. Numeric text shorter than 4 characters
        // is rejected.
        if (clipboard.getText() == null) {
            Util.toastShortShow(getApplicationContext(), "请先去复制订单编号");
        } else {
            String oderId = clipboard.getText().toString();
            if (!TextUtils.isEmpty(oderId)) {
                if (!Util.isNumeric(oderId)) {
                    Util.toastShortShow(getApplicationContext(), "请粘贴正确的订单编号");
                } else if (oderId.length() < 4) {
                    Util.toastShortShow(getApplicationContext(), "请粘贴正确的订单编号");
                } else {
                    // This is the only way to fill the order field, because initUpLoadView removes
                    // its key listener.
                    binding.etPickOrderid.setText(oderId);
                }
            }
        }
    }

    @OnClick(R.id.btn_connect_seller)
    public void goConnectActivityClick(View v) {
        final Intent gotoActivity = new Intent(getApplicationContext(), MessageDetailActivity.class);
        gotoActivity.putExtra("bid", taskID);
        gotoActivity.putExtra("s_userid", mApplication.getAccountData("key_userid"));
        gotoActivity.putExtra("r_userid", viewModel.getTaskData().getSelluserid());
        gotoActivity.putExtra("tasktype", viewModel.getTaskData().getTask_type());
        startActivity(gotoActivity);
    }

    @OnClick({R.id.tv_example1, R.id.tv_example2, R.id.tv_example3})
    public void goExampleActivityClick(View v) {
        // Any other view falls back to step 1.
        int stepid = 1;
        switch (v.getId()) {
            case R.id.tv_example1:
                stepid = 1;
                break;
            case R.id.tv_example2:
                stepid = 2;
                break;
            case R.id.tv_example3:
                stepid = 3;
                break;
            default:
                break;
        }

        String exuri = TaskDataUtil.getExampleActionUrl(viewModel.getTaskData().getPlat(), viewModel.getTaskData().getTask_type(), true, stepid);
        final Intent intent = new Intent(getApplicationContext(), WebActivity.class);
        intent.putExtra("title", "操作示例");
        intent.putExtra("url", exuri);
        startActivity(intent);
    }

    @OnClick({R.id.btn_step1uploadall, R.id.btn_step2uploadall})
    public void uploadPicsClick(View v) {
        // The picker is capped at the number of slots in the grid that was tapped.
        final int count = v.getId() == R.id.btn_step1uploadall ? idStep1Array.length : idStep2Array.length;
        UploadUtil.pickPhoto(this, v.getId(), count);
    }

    @OnClick({R.id.iv_product, R.id.iv_com1product, R.id.iv_com2product})
    public void loadProductBigPicClick(View v) {
        final HashMap<Integer, ImgData> mProductDatas = new HashMap<>();
        String picUrl;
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

        final Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
        intent.putExtra("imgdatas", mProductDatas);
        intent.putExtra("currentPositionId", v.getId());
        intent.putExtra("urls", new String[]{picUrl});
        startActivity(intent);
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        super.onReceive(context, intent);
        // If any selected image fails the time check, the whole batch is dropped and nothing is
        // uploaded.
        if (intent.getAction().equals("com.valdavan.kdz.image_selected")) {
            final ArrayList<ImageData> selImgs = com.galleno.imagechooser.utils.Util.getSeletedImages(getApplicationContext());
            if (selImgs != null) {
                for (ImageData img : selImgs) {
                    if (TaskDataUtil.isImageOverTime(img.getPath(), 2, taskID, isflow)) {
                        return;
                    }
                }

                // The extra "viewid" selects which grid receives the images.
                uploadAllImg(intent.getIntExtra("viewid", 0), null, selImgs);

            }
        }
    }

    public void uploadAllImg(int viewid, String imgOntPath, ArrayList<ImageData> selImgs) {
        // Only the batch path is handled here: a list is given and no single path.
        if (selImgs != null && imgOntPath == null) {
            int[] idList = null;
            if (viewid == R.id.btn_step1uploadall) {
                idList = idStep1Array;

                // Every slot in the grid shows the uploading placeholder before any thread starts.
                for (int id : idStep1Array) {
                    ((ImageView) findViewById(id)).setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
                }

            } else if (viewid == R.id.btn_step2uploadall) {
                idList = idStep2Array;

                for (int id : idStep2Array) {
                    ((ImageView) findViewById(id)).setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
                }
            }

            // A single-thread pool runs the uploads one after another in slot order. shutdown()
            // lets the queued uploads finish but accepts no more. Each thread gets its slot index
            // and the whole id list.
            myHandler = new UploadUtil.MyUpTaoHandler<>(this);
            ExecutorService pool = Executors.newFixedThreadPool(1);
            for (int i = 0; i < idList.length; i++) {
                Thread myThread = new UploadUtil.UploadPicThread(myHandler, selImgs, i, idList, viewModel.getTaskData().getId());
                pool.execute(myThread);
            }
            pool.shutdown();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The request code doubles as the slot position passed to the upload.
            int postion = requestCode;
            // The temp file is named after the request code, e.g. ".../koudaizhuang/<code>.jpg",
            // so each slot reuses its own file.
            String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/%d.jpg", requestCode);
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                try {
                    String path = Util.getFilePathByUri(getContentResolver(), selectedImageUri);
                    if (TaskDataUtil.isImageOverTime(path, 2, taskID, isflow)) {
                        return;
                    }
                    // The image is scaled within 640x640 bounds and written at quality 65 before
                    // upload.
                    Util.bitmapToFile(Util.resizeBitmapByOptions(path, 640, 640), temppath, 65);

                    // The source file's modification time is passed, not the temp file's.
                    UploadUtil.uploadImgByUploadImageView(this,
                            postion, viewModel.getTaskData().getId(), temppath, null, new File(path).lastModified());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Order matters: all step-1 slots come first, then step-2. Submit reads fixed indices and the
     * last two entries. An entry is null while its slot has no image.
     */
    protected ArrayList<ImageData> getImgLists() {
        final ArrayList<ImageData> lists = new ArrayList<>();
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

    @OnClick(R.id.btn_doit)
    public void updateTaskStatusClick(View v) {
        ArrayList<ImageData> mImgList = getImgLists();
        // Each slot must have a local path and a finished remote URL before anything else is
        // checked.
        if (mImgList == null || mImgList.size() == 0) {
            Util.toastShortShow(getApplicationContext(), "请确认上传全部截图");
            return;
        } else {
            for (Object obj : mImgList) {
                if (obj == null) {
                    Util.toastShortShow(getApplicationContext(), "请先上传截图");
                    return;
                } else {
                    ImageData img = (ImageData) obj;
                    if (img.getPath() == null) {
                        Util.toastShortShow(getApplicationContext(), "请先上传截图");
                        return;
                    } else if (img.getHttpPath() == null) {
                        Util.toastShortShow(getApplicationContext(), "请等待截图上传完成后再提交任务");
                        return;
                    }
                }
            }

            // head and tail screenshots of the target product must be at least three minutes apart
            long diff = Math.abs(mImgList.get(2).getCreateTime() - mImgList.get(1).getCreateTime());
            // 1000 * 60 * 3 = 180000 ms. Entries 1 and 2 are the product's head and tail shots,
            // taken from step-1 grid order.
            if (diff >= 0 && diff < 1000 * 60 * 3) {
                Util.toastLongShow(getApplicationContext(), "你的目标商品头部和尾部截图时间的间隔不足三分钟，请重新浏览并截取目标商品尾部图片上传");
                return;
            }

            final String paymoney = binding.etPaymoney.getText().toString().trim();
            double money;
            try {
                // An empty or non-numeric field lands in the catch.
                money = Double.parseDouble(paymoney);
            } catch (NumberFormatException e) {
                Util.toastShortShow(getApplicationContext(), "请输入正确的金额数字");
                return;
            }
            // Zero and negative amounts are rejected.
            if (paymoney == null || paymoney.length() == 0 || money <= 0) {
                Util.toastShortShow(getApplicationContext(), "请输入实际付款金额");
                return;
            }

            String pickOrder = binding.etPickOrderid.getText().toString();
            // The order id can only come from the paste button.
            if (TextUtils.isEmpty(pickOrder)) {
                Util.toastShortShow(getBaseContext(), "请填写订单编号");
                return;
            }

            int mPlat = viewModel.getTaskData().getPlat();

            final List<AddData> mAddDatas = viewModel.getmAddDatas();
            String step1pics = "";
            String step2pics = "";
            String step3pics = "";
            // On other platforms the picture strings stay empty and are sent that way.
            if (mPlat == 1 || mPlat == 2) {
                if (mAddDatas == null || mAddDatas.size() == 0) {
                    // The number of step-1 URLs must match the grid built in initUpLoadView: 3
                    // base slots plus 2 per extra product, giving 3, 5 or 7.
                    step1pics = String.format("%s,%s,%s", mImgList.get(0).getHttpPath(), mImgList.get(1).getHttpPath(), mImgList.get(2).getHttpPath());
                } else if (mAddDatas.size() == 1) {
                    step1pics = String.format("%s,%s,%s,%s,%s", mImgList.get(0).getHttpPath(), mImgList.get(1).getHttpPath(),
                            mImgList.get(2).getHttpPath(), mImgList.get(3).getHttpPath(), mImgList.get(4).getHttpPath());
                } else if (mAddDatas.size() == 2) {
                    step1pics = String.format("%s,%s,%s,%s,%s,%s,%s", mImgList.get(0).getHttpPath(), mImgList.get(1).getHttpPath(),
                            mImgList.get(2).getHttpPath(), mImgList.get(3).getHttpPath(), mImgList.get(4).getHttpPath(),
                            mImgList.get(5).getHttpPath(), mImgList.get(6).getHttpPath());
                }

                // The last two entries come from the step-2 grid because getImgLists appends it
                // after step 1. This assumes that grid has two slots.
                step2pics = String.format("%s,%s", mImgList.get(mImgList.size() - 2).getHttpPath(), mImgList.get(mImgList.size() - 1).getHttpPath());
            }

            showDialog();
            // Submits status 1 with step3pics always empty.
            OkHttpNetManager.getInstance().requestUpdateOrderBuy(taskID, isflow, 1, step1pics, step2pics, step3pics, paymoney, null, pickOrder, 0, new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    // A failure closes the dialog and tells the user, who can submit again.
                    dismissDialog();
                    onHeepException(e);
                }

                @Override
                public void onResponse(String response) {
                    dismissDialog();
                    BaseResult result = JSON.parseObject(response, BaseResult.class);
                    if (result.isSuccess()) {
                        // The first-open time is cleared only on success, so a failed submit keeps
                        // it.
                        if (mApplication.hasAccountData(taskID + "" + isflow)) {
                            mApplication.removeAccountData(taskID + "" + isflow);
                        }

                        // Listeners refresh the task with this id, isflow and new status.
                        final Intent refreshIntent = new Intent("event_task_status_changed");
                        final int status = 1;
                        refreshIntent.putExtra("status", status);
                        refreshIntent.putExtra("isflow", isflow);
                        refreshIntent.putExtra("id", taskID);
                        sendBroadcast(refreshIntent);

                        Util.toastShortShow(getApplicationContext(), result.getMsg());
                        finish();
                    } else {
                        onHttpError(result);
                    }
                }
            });

        }
}


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v instanceof UpLoadImageView) {
            // Picking is blocked until the upload token has arrived.
            if (isGetToken) {
                UploadUtil.pickOnePhoto(this, v.getId());
            } else {
                Util.toastShortShow(getBaseContext(), "请稍后再试");
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v instanceof UpLoadImageView) {
            final ImageData imageData = ((UpLoadImageView)v).getImageData();
            // The viewer opens only after the slot has a remote URL. The event is consumed either
            // way.
            if (imageData != null) {
                final String bigPicUrl = imageData.getHttpPath();
                if (bigPicUrl != null) {
                    final Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("currentPositionId", v.getId());
                    intent.putExtra("urls", new String[]{bigPicUrl});
                    final HashMap<Integer, ImgData> map = new HashMap<>();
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
        // While the loading overlay is up there is nothing to lose, so Back leaves at once.
        // Otherwise it asks first, since uploads are not kept.
        if (binding.poplayout.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            final View viewRoot = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
            TextView tv_msg = (TextView) viewRoot.findViewById(R.id.msg);
            tv_msg.setText("返回后将不保存所做操作,下次需要重新上传截图哦,确定要返回吗？");
            ((TextView) viewRoot.findViewById(R.id.text)).setText("");
            final AlertDialog alert = new AlertDialog.Builder(this).create();
            final View.OnClickListener listener = new View.OnClickListener() {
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

            ((Button) viewRoot.findViewById(R.id.btn_enter)).setOnClickListener(listener);
            ((Button) viewRoot.findViewById(R.id.btn_cancel)).setOnClickListener(listener);

            alert.setView(viewRoot, 0, 0, 0, 0);
            alert.show();
        }
    }

    private void initUpLoadView() {
        // Removing the key listener makes the order field paste-only.
        binding.etPickOrderid.setKeyListener(null);

        // Cell width is the screen width minus 30dp, split over the grid's columns. For example, a
        // 1080 px screen at 3x density gives 1080 - 90 = 990, which is 330 px per cell with 3
        // columns.
        int with = Util.getWidthPixels() - Util.dp2px(getApplicationContext(), 30);
        int width = with / binding.gridLayoutStep1.getColumnCount();
        String[] titleStep1ArrayNoadd = getResources().getStringArray(R.array.uploadImageViewTitle_payback_step1_noadd);
        int[] idStep1ArrayNoadd = getResources().getIntArray(R.array.uploadImageViewID_payback_step1_noadd);

        String[] titleStep1ArrayAdd1 = getResources().getStringArray(R.array.uploadImageViewTitle_payback_step1_add1);
        int[] idStep1ArrayAdd1 = getResources().getIntArray(R.array.uploadImageViewID_payback_step1_add1);

        String[] titleStep1ArrayAdd2 = getResources().getStringArray(R.array.uploadImageViewTitle_payback_step1_add2);
        int[] idStep1ArrayAdd2 = getResources().getIntArray(R.array.uploadImageViewID_payback_step1_add2);

        idStep1Array = idStep1ArrayNoadd;
        titleStep1Array = titleStep1ArrayNoadd;

        List<AddData> addDatas = viewModel.getmAddDatas();
        // One extra product appends the add1 slots. Exactly two appends add1 and add2. Any other
        // non-zero count gets only add1.
        if(addDatas != null && addDatas.size() >0)
        {
            titleStep1Array = Util.arrayConcat(titleStep1Array, titleStep1ArrayAdd1);
            idStep1Array = Util.arrayConcat(idStep1Array, idStep1ArrayAdd1);

            if(addDatas.size() == 2)
            {
                titleStep1Array = Util.arrayConcat(titleStep1Array, titleStep1ArrayAdd2);
                idStep1Array = Util.arrayConcat(idStep1Array, idStep1ArrayAdd2);
            }
        }

        UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep1, width, idStep1Array, titleStep1Array);

        String[] titleStep2Array = getResources().getStringArray(R.array.uploadImageViewTitle_payback_step2);
        idStep2Array = getResources().getIntArray(R.array.uploadImageViewID_payback_step2);
        UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep2, width, idStep2Array, titleStep2Array);
    }

    private void loadPic() {
        // Remark images are comma-separated URLs. At most three are shown, but the viewer receives
        // the full list.
        final String remarkPicString = viewModel.getTaskData().getRemark_img();
        if (TextUtils.isEmpty(remarkPicString)) {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.GONE);
        } else {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.VISIBLE);
            final HashMap<Integer, ImgData> mRequirePicsMap = new HashMap<>();
            final String[] requirePicStrings = remarkPicString.split(",");

            final View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("imgdatas", mRequirePicsMap);
                    intent.putExtra("currentPositionId", v.getId());
                    intent.putExtra("urls", requirePicStrings);
                    startActivity(intent);
                }
            };

            final ImageView[] imageViewIDs = new ImageView[]{binding.layoutSellerrequireinfo.ivRequire1,
                    binding.layoutSellerrequireinfo.ivRequire2, binding.layoutSellerrequireinfo.ivRequire3};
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

        if (viewModel.getTaskData() != null && viewModel.getTaskData().getPic() != null) {
            ImageLoader.getInstance().displayImage(viewModel.getTaskData().getPic(), binding.layoutBaseinfo.ivProduct, ImageLoadOptions.LOADING_OPTIONS);
        } else {
            binding.layoutBaseinfo.ivProduct.setImageResource(R.drawable.icon_file_default);
        }

        // Index 0 and index 1 of the extra products are read only when the view model reports
        // those slots visible.
        if(viewModel.getComShop1Visibility() == View.VISIBLE)
        {
            ImageLoader.getInstance().displayImage(viewModel.getmAddDatas().get(0).getPic(),binding.layoutBaseinfo.ivCom1product, ImageLoadOptions.LOADING_OPTIONS);
        }

        if(viewModel.getComShop2Visibility() == View.VISIBLE)
        {
            ImageLoader.getInstance().displayImage(viewModel.getmAddDatas().get(1).getPic(),binding.layoutBaseinfo.ivCom2product, ImageLoadOptions.LOADING_OPTIONS);
        }

        binding.layoutBaseinfo.ivTasktype.setImageDrawable(TaskDataUtil.getTaskTypeDrawable(taskType));

        // The labels use the slot counts fixed in initUpLoadView, which must run first.
        binding.btnStep1uploadall.setText("一次上传" + idStep1Array.length + "张图片");
        binding.btnStep2uploadall.setText("一次上传" + idStep2Array.length + "张图片");
    }

    /**
     * Fetches the image upload token.
     */
    private void getUptoken() {
        OkHttpNetManager.getInstance().requestUptoken(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                UptokenResult result = JSON.parseObject(response, UptokenResult.class);
                if (result.isSuccess()) {
                    // The token is stored under "key_uptoken_image" for later uploads.
                    mApplication.setAccountData("key_uptoken_image", result.getUptoken());
                    isGetToken = true;
                } else {
                    onHttpError(result);
                }
            }
        });
    }
}
