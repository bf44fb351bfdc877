/*
 * Runs the screen where a user completes a task by uploading screenshots into one or two grids of
 * image cells and then submits their remote URLs. onCreate reads intent extras into fields and a
 * view model, starts an upload-token request and builds the step-1 grid, plus a step-2 grid
 * assembled from whichever goods, cart and shop flags equal 1 when the view model shows the attach
 * section. Images come in one at a time through onActivityResult after a cell tap, or in batches
 * through the broadcast handled by onReceive, which queues uploads on a single-thread pool.
 * updateTaskStatusClick gathers every cell's ImageData in grid order, checks that all are uploaded
 * and that cells 1 and 2 differ by at least two minutes, then posts the joined URLs and broadcasts
 * the status change.
 */
package com.valdavan.kdz.activity.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.ImageData;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.data.UptokenResult;
import com.valdavan.kdz.databinding.ActivityTaskTaoSpecialFlowBinding;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.UploadUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.viewmodel.TaskTaoSpecialViewModel;
import com.valdavan.kdz.widgets.UpLoadImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

/**
 * Long presses on an uploaded cell open a full-screen viewer; ordinary taps arrive through the
 * overridden onClick.
 */
public class TaskTaoSpecialFlowActivity extends BaseActivity implements View.OnLongClickListener {

    ActivityTaskTaoSpecialFlowBinding binding;
    TaskTaoSpecialViewModel viewModel;
    private int type;
    String taskID;
    /**
     * Always 1; used in the overtime checks, the submit request, the account-data key and the
     * status broadcast.
     */
    private int isflow = 1;
    /**
     * The order of these ids decides each step-1 cell's index in getImgLists, and so which URLs
     * form imageParams1 and which two cells the time check compares.
     */
    private int[] idStep1Array;
    /**
     * Stays null unless initUpLoadView builds step 2, which is why getImgLists checks it.
     */
    private int[] idStep2Array;
    private String[] titleStep2Array;
    private UploadUtil.MyUpTaoHandler<TaskTaoSpecialFlowActivity> myHandler;
    /**
     * Becomes true only after a successful token response; until then single-cell taps only show a
     * "try later" toast.
     */
    private boolean isGetToken;
    private int taskType;
    private int is_fav_goods;
    private int is_fav_cart;
    private int is_fav_shop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_task_tao_special_flow);

        ViewUtils.inject(this);

        // Must be loaded before initUpLoadView and before any click, since both read it.
        idStep1Array = getResources().getIntArray(R.array.uploadImageViewID_collection_tasktaospecial_step1);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);

        viewModel = new TaskTaoSpecialViewModel();
        taskID = getIntent().getStringExtra("taskid");
        taskType = getIntent().getIntExtra("taskType", 0);
        type = getIntent().getIntExtra("type",0);
        is_fav_goods = getIntent().getIntExtra("is_fav_goods",0);
        is_fav_cart = getIntent().getIntExtra("is_fav_cart",0);
        is_fav_shop = getIntent().getIntExtra("is_fav_shop",0);
        // For type 4 with none of the three flags set, all three are forced to 1 so step 2 shows
        // every group.
        if (type == 4 && is_fav_cart == 0 && is_fav_shop == 0 & is_fav_goods == 0) {
            is_fav_cart = 1;
            is_fav_shop = 1;
            is_fav_goods = 1;
        }
        mTitleButton.setText("操作任务");
        viewModel.setType(type);
        viewModel.setTakType(taskType);
        viewModel.setTaskID(taskID);
        viewModel.setIs_fav_shop(is_fav_shop);
        viewModel.setIs_fav_cart(is_fav_cart);
        viewModel.setIs_fav_goods(is_fav_goods);
        binding.setViewModel(viewModel);

        // 获取图片上传的token
        getUptoken();

        // Runs after the view model is filled in, because initUpLoadView reads its attach-section
        // visibility.
        initUpLoadView();
    }

    // 按照步骤动态添加上传图片按钮
    private void initUpLoadView() {
        String[] titleStep1Array = getResources().getStringArray(R.array.uploadImageViewTitle_collection_tasktaospecial_step1);
        // Each cell's width is the screen width split evenly over the grid columns, e.g. 1080 px
        // over 3 columns gives 360 px.
        int width = Util.getWidthPixels()/binding.gridLayoutStep1.getColumnCount();
        UploadUtil.createGridLayoutItemByUploadImageView(this,binding.gridLayoutStep1,width,idStep1Array,titleStep1Array);
        if (viewModel.getAttachTaskVisibility() == View.VISIBLE) {
            // Starts empty and appends goods, cart, then shop in that fixed order; this order
            // fixes which cells take index 3 onward in getImgLists and in imageParams2.
            idStep2Array = new int[]{};
            titleStep2Array = new String[]{};

            if (is_fav_goods == 1) {
                int[] idStep2ArrayAdd1 = getResources().getIntArray(R.array.uploadImageViewID_collection_goods);
                String[] titleStep2ArrayAdd1 = getResources().getStringArray(R.array.uploadImageViewTitle_collection_goods);
                idStep2Array = Util.arrayConcat(idStep2Array,idStep2ArrayAdd1);
                titleStep2Array = Util.arrayConcat(titleStep2Array,titleStep2ArrayAdd1);
            }

            if (is_fav_cart == 1) {
                int[] idStep2ArrayAdd2 = getResources().getIntArray(R.array.uploadImageViewID_collection_cart);
                String[] titleStep2ArrayAdd2 = getResources().getStringArray(R.array.uploadImageViewTitle_collection_cart);
                idStep2Array = Util.arrayConcat(idStep2Array,idStep2ArrayAdd2);
                titleStep2Array = Util.arrayConcat(titleStep2Array,titleStep2ArrayAdd2);
            }

            if (is_fav_shop == 1) {
                int[] idStep2ArrayAdd3 = getResources().getIntArray(R.array.uploadImageViewID_collection_shop);
                String[] titleStep2ArrayAdd3 = getResources().getStringArray(R.array.uploadImageViewTitle_collection_shop);
                idStep2Array = Util.arrayConcat(idStep2Array,idStep2ArrayAdd3);
                titleStep2Array = Util.arrayConcat(titleStep2Array,titleStep2ArrayAdd3);
            }

            UploadUtil.createGridLayoutItemByUploadImageView(this,binding.gridLayoutStep2,width,idStep2Array,titleStep2Array);
            // The label counts the cells actually built, e.g. two groups of two ids read
            // "一次上传4张图片".
            binding.btnStep2uploadall.setText("一次上传" + idStep2Array.length + "张图片");
        }
    }

    private void getUptoken() {
        // Asynchronous; the grid is built before the token arrives, and the token is stored in
        // account data under "key_uptoken_image".
        OkHttpNetManager.getInstance().requestUptoken(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);
            }

            @Override
            public void onResponse(String json) {
                UptokenResult uptokenBean = JSON.parseObject(json, UptokenResult.class);
                // On failure isGetToken stays false and onHttpError handles the result.
                if (uptokenBean.isSuccess()) {
                    mApplication.setAccountData("key_uptoken_image", uptokenBean.getUptoken());
                    isGetToken = true;
                } else {
                    onHttpError(uptokenBean);
                }
            }
        });
    }

    @OnClick({R.id.btn_step2uploadall, R.id.btn_step1uploadall})
    public void uploadPicsClick(View view) {
        // The pick limit equals the number of cells in the matching grid; uploadAllImg later
        // matches the broadcast's viewid against these two button ids.
        if (view.getId() == R.id.btn_step1uploadall) {
            UploadUtil.pickPhoto(this,view.getId(),idStep1Array.length);
        } else {
            UploadUtil.pickPhoto(this,view.getId(),idStep2Array.length);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // If any selected image fails the isImageOverTime check, the whole batch is dropped and
        // nothing is uploaded.
        if (intent.getAction().equals("com.valdavan.kdz.image_selected")) {
            ArrayList<ImageData> selImgs = com.galleno.imagechooser.utils.Util.getSeletedImages(getApplicationContext());
            if (selImgs == null) {
                return;
            }
            for (ImageData imageData : selImgs) {
                if (TaskDataUtil.isImageOverTime(imageData.getPath(),1,viewModel.getTaskID(),isflow)) {
                    return;
                }
            }
            // Passes a null path, the only case uploadAllImg acts on.
            uploadAllImg(intent.getIntExtra("viewid",0),null,selImgs);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only image cells start a pick; the cell id is passed along, and onActivityResult treats
        // the request code as the target cell id.
        if (view instanceof UpLoadImageView) {
            if (isGetToken) {
                UploadUtil.pickOnePhoto(this,view.getId());
            } else {
                Util.toastShortShow(getBaseContext(),"请稍后再试");
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (view instanceof UpLoadImageView) {
            ImageData imageData = ((UpLoadImageView)view).getImageData();
            // Only a cell holding ImageData with a remote path opens the viewer; the method
            // returns true in every case, consuming the long press.
            if (imageData != null) {
                String httpPath = imageData.getHttpPath();
                if (httpPath != null) {
                    Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("currentPositionId",view.getId());
                    intent.putExtra("urls",new String[]{httpPath});
                    HashMap<Integer, ImgData> imgDatas = new HashMap<>();
                    // A single entry keyed 0, matching the single URL in the array.
                    imgDatas.put(0,new ImgData(view.getId(),"查看","任务图片"));
                    intent.putExtra("imgdatas",imgDatas);
                    startActivity(intent);
                }
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The request code is both the cell to upload into and the temp file name, e.g.
            // request code 5 writes 5.jpg in that external-storage folder.
            int postion = requestCode;
            String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/%d.jpg", requestCode);
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                try {
                    String path = Util.getFilePathByUri(getContentResolver(), selectedImageUri);
                    if (TaskDataUtil.isImageOverTime(path,1,taskID,isflow)) {
                        return;
                    }
                    // The picked file is resized with a 640x640 limit and re-encoded at quality 65
                    // into the temp path, which is what gets uploaded; the original file's
                    // modification time is passed too.
                    Bitmap bm = Util.resizeBitmapByOptions(path, 640, 640);
                    Util.bitmapToFile(bm, temppath, 65);
                    UploadUtil.uploadImgByUploadImageView(this,postion,viewModel.getTaskID(),temppath,null,new File(path).lastModified());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void uploadAllImg(int viewid, String path, ArrayList<ImageData> selImgs) {
        // 是多张图片
        if (selImgs != null) {
            if (path == null) {
                int[] imgViews = null;
                // Picks the target cell ids by the button that started the batch and shows the
                // uploading placeholder on every cell before any upload runs.
                if(viewid == R.id.btn_step1uploadall) {
                    imgViews = idStep1Array;
                    for (int viewID : idStep1Array) {
                        ImageView imgview = (ImageView) findViewById(viewID);
                        imgview.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
                    }
                } else if(viewid == R.id.btn_step2uploadall) {
                    imgViews = idStep2Array;
                    for (int viewID : idStep2Array) {
                        ImageView imgview = (ImageView) findViewById(viewID);
                        imgview.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
                    }
                }

                myHandler = new UploadUtil.MyUpTaoHandler<>(this);
                // A one-thread pool runs the uploads one after another in submission order; thread
                // i gets index i and the target id array, and results return through myHandler,
                // bound to this activity.
                ExecutorService pool = Executors.newFixedThreadPool(1);
                for (int i = 0; i < imgViews.length; i++) {
                    Thread myThread = new UploadUtil.UploadPicThread(myHandler,selImgs,i,imgViews,viewModel.getTaskID());
                    pool.execute(myThread);
                }
                // Shutdown lets queued uploads finish but accepts no new ones.
                pool.shutdown();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation first; only the btn_enter button finishes the screen, while any
        // other button just closes the dialog.
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msg = (TextView) view.findViewById(R.id.msg);
        msg.setText("返回后将不保存所做操作,下次需要重新上传截图哦,确定要返回吗？");
        TextView orderNoText = (TextView) view.findViewById(R.id.text);
        orderNoText.setText("");
        final AlertDialog alert = new AlertDialog.Builder(this).create();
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

    /**
     * Returns step-1 cells then step-2 cells in id-array order; an entry is null for a cell
     * holding no ImageData.
     */
    protected ArrayList<ImageData> getImgLists() {
        ArrayList<ImageData> lists = new ArrayList<>();
        for(int i = 0;i<idStep1Array.length;i++) {
            UpLoadImageView child  = (UpLoadImageView)binding.gridLayoutStep1.findViewById(idStep1Array[i]);
            lists.add(child.getImageData());
        }

        if(idStep2Array != null) {
            for(int i = 0;i<idStep2Array.length;i++) {
                UpLoadImageView child  = (UpLoadImageView)binding.gridLayoutStep2.findViewById(idStep2Array[i]);
                lists.add(child.getImageData());
            }
        }
        return lists;
    }

    @OnClick(R.id.btn_confirm)
    public void updateTaskStatusClick(View view) {

        ArrayList<ImageData> mImgList = getImgLists();

        if (mImgList == null ||mImgList.size() == 0) {
            return;
        }
        int size = mImgList.size();
        // Checks each cell in order: null ImageData or no local path means no image was picked,
        // and no httpPath means its upload has not finished; the first failure stops the submit
        // with a toast.
        for (int i = 0;i < size ; i++) {
            ImageData upLoadImData = mImgList.get(i);
            if (upLoadImData == null) {
                Util.toastShortShow(getBaseContext(), "请先上传截图");
                return;
            }
            if (upLoadImData.getPath() == null) {
                Util.toastShortShow(getBaseContext(), "请先上传截图");
                return;
            }
            if (upLoadImData.getHttpPath() == null) {
                Util.toastShortShow(getBaseContext(), "请等待截图上传完成后再提交任务");
                return;
            }
        }

        // Compares the second and third cells; 120000 ms is the two minutes named in the toast, so
        // 60,000 ms apart is rejected while 130,000 ms passes, in either order because of abs.
        long time = Math.abs(mImgList.get(2).getCreateTime() - mImgList.get(1).getCreateTime());
        if(time >= 0 && time < 120000) {
            Util.toastLongShow(getApplicationContext(),"你的目标商品头部和尾部截图时间的间隔不足两分钟，请重新浏览并截取目标商品尾部图片上传");
            return;
        }

        int mType = viewModel.getType();

        // Both callbacks below dismiss this progress dialog.
        showDialog();


        //第一步的截图
        String imageParams1;

        //第二部的截图
        String imageParams2 = "";


        // imageParams1 takes exactly the first three cells, joined by commas.
        imageParams1 = String.format("%s,%s,%s",mImgList.get(0).getHttpPath(),mImgList.get(1).getHttpPath(),mImgList.get(2).getHttpPath());

        // Only type 4 fills imageParams2: the cells from index 3 on, joined by commas with no
        // trailing comma, e.g. a, b, c gives "a,b,c"; other types send an empty string.
        if (mType == 4) {
            for(int i = 3;i <mImgList.size();i++) {
                if(mImgList.size() - 1 == i) {
                    imageParams2 = imageParams2 + mImgList.get(i).getHttpPath();
                    break;
                }
                imageParams2 = imageParams2 + mImgList.get(i).getHttpPath() + ",";
            }
        }

        Log.e("taskId", taskID);

        // isflow and the literal 1 here are the same values passed to isImageOverTime in this
        // class.
        OkHttpNetManager.getInstance().requestUpdateOrderBuy(taskID,isflow,1,imageParams1,imageParams2,null,null,null,null,0,new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }

            @Override
            public void onResponse(String json) {
                dismissDialog();
                BaseResult baseResult = JSON.parseObject(json, BaseResult.class);
                if (baseResult.isSuccess()) {
                    // The key is taskID followed by isflow, e.g. task "123" gives "1231".
                    if(mApplication.hasAccountData("" + taskID + isflow)) {
                        mApplication.removeAccountData("" + taskID +isflow);
                    }

                    // Tells listeners the task moved to status 4, with isflow and id identifying
                    // which task.
                    Intent intent = new Intent("event_task_status_changed");
                    intent.putExtra("status",4);
                    intent.putExtra("isflow",isflow);
                    intent.putExtra("id",taskID);
                    sendBroadcast(intent);

                    Util.toastShortShow(getBaseContext(), baseResult.getMsg());

                    // Calls the application's popActivity twice.
                    mApplication.popActivity();
                    mApplication.popActivity();
                } else {
                    dismissDialog();
                    onHttpError(baseResult);
                }
            }
        });
    }
}
