/*
 * Screen where a buyer submits proof of an advance payment for a task: three screenshots, the
 * amount actually paid and an order number. On creation it starts two asynchronous requests, one
 * for an upload token and one for task details, and builds the grid of upload slots from resource
 * arrays. Slot uploads wait for the token. Images reach slots one at a time through
 * onActivityResult, or as a batch through the image_selected broadcast handled by onReceive and
 * uploadAllImg. The confirm handler checks that every slot has a server URL and validates the
 * amount and order number. It then sends one of two update requests, chosen by taskType, and on
 * success broadcasts a status change and pops two activities.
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
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.ImageData;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.data.OrderbuyInfoResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.data.UptokenResult;
import com.valdavan.kdz.databinding.ActivityTaskTaoSpecialPayBinding;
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
 * 特殊任务 买家垫付款提交
 */
public class TaskTaoSpecialPayActivity extends BaseActivity implements View.OnLongClickListener {

  ActivityTaskTaoSpecialPayBinding binding;

  String taskID;

  /**
   * Stays 0 in the shown code. It is appended to the task ID to form the account-data key cleared
   * on success, and is passed to the image age checks and the non-try update request.
   */
  private int isflow = 0;

  /**
   * Set only when the token request succeeds. If that request fails it stays false, and tapping a
   * slot only shows a try-again toast.
   */
  private boolean isGetToken;//是否获取上传凭证

  /**
   * Replaced by the server's orderbuy object in getTaskinfo; the empty instance keeps the field
   * non-null until the response arrives.
   */
  private TaskData taskData = new TaskData();

  TaskTaoSpecialViewModel viewModel;

  /**
   * A new handler is created for each batch in uploadAllImg, and that batch's UploadPicThread
   * workers report through it.
   */
  private UploadUtil.MyUpTaoHandler<TaskTaoSpecialPayActivity> myHandler;

  private String key = "";

  /**
   * Values 13 and 14 select the try-order update request on confirm; 14 alone also selects its own
   * example pages.
   */
  private int taskType;

  private int type;

  /**
   * View IDs of the step-one upload slots. Their order fixes the order of the URLs sent on
   * confirm, which reads indexes 0 to 2, so at least three entries are required.
   */
  private int[] idStep1Array;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The content view must be set before ViewUtils.inject, which finds the views for the @OnClick
    // methods.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_task_tao_special_pay);

    ViewUtils.inject(this);

    // Loaded here because initUpLoadView, uploadAllImg and getImgLists all read it.
    idStep1Array =
        getResources().getIntArray(R.array.uploadImageViewID_pay_tasktaospecial_step1);

    mBackButton = (ImageButton) findViewById(R.id.btn_back);
    mBackButton.setOnClickListener(this);
    mChatButton = (ImageButton) findViewById(R.id.btn_chat);
    mChatButton.setOnClickListener(this);

    mTitleButton = (Button) findViewById(R.id.tv_title);

    viewModel = new TaskTaoSpecialViewModel();
    taskID = getIntent().getStringExtra("taskid");
    taskType = getIntent().getIntExtra("taskType", 0);
    type = getIntent().getIntExtra("type", 0);
    key = getIntent().getExtras().getString("key", "");
    mTitleButton.setText("操作任务");
    viewModel.setType(type);
    viewModel.setTakType(taskType);
    viewModel.setTaskID(taskID);

    Log.e("task", viewModel.getTaskID());

    binding.setViewModel(viewModel);

    binding.tvSeeFirstExample.setOnClickListener(this);
    binding.tvSeeSecondExample.setOnClickListener(this);

    // Both requests return asynchronously, while the slots are built at once below without waiting
    // for either.
    getUptoken();
    getTaskinfo();
    initUpLoadView();
  }

  @OnClick(R.id.btn_step1uploadall) public void uploadPicsClick(View v) {
    // Passes the clicked button's ID; uploadAllImg later accepts only this button's ID as the
    // viewid of a batch.
    UploadUtil.pickPhoto(this, v.getId(), 3);
  }

  /**
   * The order field is made non-typeable in initUpLoadView, so pasting is how it gets filled.
   * Clipboard text is accepted only if it is numeric and at least four characters long: "123" is
   * rejected and "12345" is accepted. Empty text is ignored silently.
   */
  @OnClick(R.id.btn_paste) public void pasteClick(View v) {
    ClipboardManager cmb =
        (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
    if (cmb.getText() == null) {
      Util.toastShortShow(getApplicationContext(), "请先去复制订单编号");
    } else {
      String orderner = cmb.getText().toString();
      if (!TextUtils.isEmpty(orderner)) {
        if (!Util.isNumeric(orderner)) {
          Util.toastShortShow(getApplicationContext(), "请粘贴正确的订单编号");
        } else if (orderner.length() < 4) {
          Util.toastShortShow(getApplicationContext(), "请粘贴正确的订单编号");
        } else {
          binding.etOrderid.setText(orderner);
        }
      }
    }
  }

  @Override public void onReceive(Context context, Intent intent1) {
    super.onReceive(context, intent1);

    // If the age check fails for any one selected image, the whole batch returns before anything
    // is uploaded.
    if (intent1.getAction().equals("com.valdavan.kdz.image_selected")) {

      ArrayList<ImageData> selImgs =
          com.galleno.imagechooser.utils.Util.getSeletedImages(getApplicationContext());

      if (selImgs != null) {

        for (ImageData data : selImgs) {
          if (TaskDataUtil.isImageOverTime(data.getPath(), 1, viewModel.getTaskID(), isflow)) {
            return;
          }
        }
        // Path is passed as null because uploadAllImg returns early for any non-null path.
        uploadAllImg(intent1.getIntExtra("viewid", 0), null, selImgs);
      }
    }
  }

  @Override public void onClick(View v) {
    super.onClick(v);

    // A slot tap opens a single-image picker keyed by the slot's view ID, and onActivityResult
    // then treats that requestCode as the slot position.
    if (v instanceof UpLoadImageView) {
      if(isGetToken){
        UploadUtil.pickOnePhoto(this, v.getId());
      }else{
        Util.toastShortShow(getBaseContext(),"请稍后再试");
      }
    } else if (v == binding.tvSeeFirstExample) {
      Intent intent = new Intent(getApplicationContext(), WebActivity.class);
      intent.putExtra("title", "操作示例");
      // Task type 14 has its own example page; every other type shares the refund examples.
      if (taskType == 14) {
        intent.putExtra("url", ApiConstant.SPECIAL_TB_SY_1);
      } else {
        intent.putExtra("url", ApiConstant.SPECAIL_REFUND_FIRST_EXAMPLE);
      }
      startActivity(intent);
    } else if (v == binding.tvSeeSecondExample) {
      Intent intent = new Intent(getApplicationContext(), WebActivity.class);
      intent.putExtra("title", "操作示例");
      if (taskType == 14) {
        intent.putExtra("url", ApiConstant.SPECIAL_TB_SY_2);
      } else {
        intent.putExtra("url", ApiConstant.SPECAIL_REFUND_SECOND_EXAMPLE);
      }
      startActivity(intent);
    }
  }

  /**
   * A long press previews the slot's uploaded image in ViewPagerActivity. Slots with no image data
   * or no server URL do nothing. The method always returns true, so the event is consumed either
   * way.
   */
  @Override public boolean onLongClick(View v) {
    if (v instanceof UpLoadImageView) {
      UpLoadImageView imageView = (UpLoadImageView) v;
      ImageData id = imageView.getImageData();
      if (id == null) {
        return true;
      }

      String httpPath = id.getHttpPath();
      if (httpPath == null) {
        return true;
      }

      Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
      intent.putExtra("currentPositionId", v.getId());
      intent.putExtra("urls", new String[] { httpPath });

      HashMap<Integer, ImgData> imgdatas = new HashMap<Integer, ImgData>();
      imgdatas.put(0, new ImgData(v.getId(), "查看", "任务图片"));

      intent.putExtra("imgdatas", imgdatas);
      startActivity(intent);
    }
    return true;
  }

  /**
   * requestCode serves as both the slot position and the temp file name: requestCode 7 writes
   * .../koudaizhuang/7.jpg. The picked image is scaled to fit 640x640, re-encoded at quality 65
   * and uploaded along with the original file's last-modified time. Any exception is only printed,
   * which leaves the slot unchanged.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    if (resultCode == RESULT_OK) {
      int postion = requestCode;
      String temppath =
          String.format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/%d.jpg",
              requestCode);
      Uri selectedImageUri = data.getData();
      if (null != selectedImageUri) {

        try {
          String path = Util.getFilePathByUri(getContentResolver(), selectedImageUri);

          // An image that fails the age check is dropped before any resizing or upload.
          if (TaskDataUtil.isImageOverTime(path, 2, taskID, isflow)) {
            return;
          }

          Bitmap bitmap = Util.resizeBitmapByOptions(path, 640, 640);
          Util.bitmapToFile(bitmap, temppath, 65);
          UploadUtil.uploadImgByUploadImageView(this, postion, viewModel.getTaskID(), temppath,
              null,
              new File(path).lastModified());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Acts only on a batch, meaning a non-null list and a null path, aimed at the step-one button;
   * any other view ID returns with nothing shown. Each slot first gets an uploading placeholder.
   * Then one UploadPicThread per slot index is queued.
   */
  public void uploadAllImg(int viewid, String path, ArrayList<ImageData> selImgs) {

    if (selImgs == null || path != null) {
      return;
    }
    final int[] imgViews;
    if (viewid == R.id.btn_step1uploadall) {
      imgViews = idStep1Array;
      for(int item:idStep1Array){
        ((ImageView)findViewById(item)).setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
      }
    } else {
      return;
    }

    myHandler = new UploadUtil.MyUpTaoHandler<>(TaskTaoSpecialPayActivity.this);
    // The pool has one thread, so the slot uploads run one after another in index order. shutdown
    // lets queued uploads finish but accepts no new ones.
    ExecutorService pool = Executors.newFixedThreadPool(1);
    for (int i = 0; i < imgViews.length; i++) {
      Thread myThread =
          new UploadUtil.UploadPicThread(myHandler, selImgs, i, imgViews, viewModel.getTaskID());
      pool.execute(myThread);
    }
    pool.shutdown();
  }

  /**
   * Asks for confirmation because uploaded screenshots are not kept. Only the enter button
   * finishes the screen. The failure paths in getTaskinfo also call this, so a failed detail load
   * shows this dialog rather than closing at once.
   */
  @Override public void onBackPressed() {
    final LayoutInflater inflater = getLayoutInflater();
    View v = inflater.inflate(R.layout.alert_picklistconfirm, null);
    TextView msgTextView = (TextView) v.findViewById(R.id.msg);
    msgTextView.setText("返回后将不保存所做操作,下次需要重新上传截图哦,确定要返回吗？");
    TextView textView1 = (TextView) v.findViewById(R.id.text);
    textView1.setText("");
    final AlertDialog alert = new AlertDialog.Builder(this).create();
    View.OnClickListener onclickListenerDelay1 = new View.OnClickListener() {
      @Override public void onClick(View v) {

        if (v.getId() == R.id.btn_enter) {
          finish();
          alert.dismiss();
        } else {
          alert.dismiss();
        }
      }
    };

    Button mEntererBtn = (Button) v.findViewById(R.id.btn_enter);
    mEntererBtn.setOnClickListener(onclickListenerDelay1);
    Button mCancelBtn = (Button) v.findViewById(R.id.btn_cancel);
    mCancelBtn.setOnClickListener(onclickListenerDelay1);

    alert.setView(v, 0, 0, 0, 0);
    alert.show();
  }

  /**
   * Returns one entry per slot in idStep1Array order; a slot that has never been filled gives a
   * null entry.
   */
  protected ArrayList<ImageData> getImgLists() {
    ArrayList<ImageData> lists = new ArrayList<>();
    for (int i = 0; i < idStep1Array.length; i++) {
      UpLoadImageView child =
          (UpLoadImageView) binding.gridLayoutStep1.findViewById(idStep1Array[i]);
      lists.add(child.getImageData());
    }
    return lists;
  }

  /**
   * Checks run in a fixed order: every slot has an image with a local path and a server URL, then
   * the amount, then the order number. The first failure shows a toast and stops.
   */
  @OnClick(R.id.btn_confirm) public void updateTaskStatusClick(View v) {
    ArrayList<ImageData> mImgList = getImgLists();

    if (mImgList == null || mImgList.size() == 0) {
      return;
    }

    for (int i = 0; i < mImgList.size(); i++) {
      ImageData item = mImgList.get(i);
      if (item == null) {
        Util.toastShortShow(getBaseContext(), "请先上传截图");
        return;
      }
      if (item.getPath() == null) {
        Util.toastShortShow(getBaseContext(), "请先上传截图");
        return;
      }
      if (item.getHttpPath() == null) {
        Util.toastShortShow(getBaseContext(), "请等待截图上传完成后再提交任务");
        return;
      }
    }

    String payMoney = binding.etPaymoney.getText().toString();

    // Parsing comes before the length check, so empty input fails here and gets the number-format
    // toast. "0" parses but fails money <= 0, while "12.5" passes. The original text, not the
    // parsed value, is what gets sent.
    double money = 0;
    try {
      money = Double.parseDouble(payMoney);
    } catch (NumberFormatException e) {
      Util.toastShortShow(getApplicationContext(), "请输入正确的金额数字");
      return;
    }
    if (payMoney.length() == 0 || money <= 0) {
      Util.toastShortShow(getBaseContext(), "请填写实际支付金额");
      return;
    }

    String pickOrder = binding.etOrderid.getText().toString();
    if (TextUtils.isEmpty(pickOrder)) {
      Util.toastShortShow(getBaseContext(), "请填写订单编号");
      return;
    }

    showDialog("操作中...", "");
    // Joins the first three slot URLs with commas; any slot after the third is ignored.
    String imageParams1 =
        String.format("%s,%s,%s", mImgList.get(0).getHttpPath(), mImgList.get(1).getHttpPath(),
            mImgList.get(2).getHttpPath());

    // Try-order types 13 and 14 send a fixed 2 and no isflow. All other types use the order-buy
    // request with isflow, 1 and 0. The success handling is the same in both branches.
    if (taskType == 13 || taskType == 14) {
      OkHttpNetManager.getInstance()
          .requestUpdateTryOrderBuy(viewModel.getTaskID(), 2,
              imageParams1, null, null, payMoney, null, pickOrder, new StringCallback() {
            @Override public void onError(Call call, Exception e) {
              dismissDialog();
              onHeepException(e);
            }

            @Override public void onResponse(String response) {
              dismissDialog();

              BaseResult datas = JSON.parseObject(response, BaseResult.class);
              if (datas.isSuccess()) {
                // Clears the saved account data under the task ID joined with isflow, so task "88"
                // gives the key "880".
                if (mApplication.hasAccountData(viewModel.getTaskID() + isflow + "")) {
                  mApplication.removeAccountData(viewModel.getTaskID() + isflow + "");
                }
                // Status 1 with the task ID and isflow lets receivers of event_task_status_changed
                // update that task. The two popActivity calls then close this screen and the one
                // beneath it.
                Intent intent = new Intent("event_task_status_changed");

                intent.putExtra("status", 1);
                intent.putExtra("id", viewModel.getTaskID());
                intent.putExtra("isflow", isflow);

                sendBroadcast(intent);
                Util.toastLongShow(getBaseContext(), datas.getMsg());
                mApplication.popActivity();
                mApplication.popActivity();
              } else {
                onHttpError(datas);
              }
            }
          });
    } else {
      OkHttpNetManager.getInstance()
          .requestUpdateOrderBuy(viewModel.getTaskID(), isflow, 1,
              imageParams1, null, null, payMoney, null, pickOrder, 0, new StringCallback() {
            @Override public void onError(Call call, Exception e) {
              dismissDialog();
              onHeepException(e);
            }

            @Override public void onResponse(String response) {
              dismissDialog();

              // Same success handling as the try-order branch: clear the saved data, broadcast,
              // toast the server message and pop two activities.
              BaseResult datas = JSON.parseObject(response, BaseResult.class);
              if (datas.isSuccess()) {
                if (mApplication.hasAccountData(viewModel.getTaskID() + isflow + "")) {
                  mApplication.removeAccountData(viewModel.getTaskID() + isflow + "");
                }
                Intent intent = new Intent("event_task_status_changed");

                intent.putExtra("status", 1);
                intent.putExtra("id", viewModel.getTaskID());
                intent.putExtra("isflow", isflow);

                sendBroadcast(intent);
                Util.toastLongShow(getBaseContext(), datas.getMsg());
                mApplication.popActivity();
                mApplication.popActivity();
              } else {
                onHttpError(datas);
              }
            }
          });
    }
  }

  private void initUpLoadView() {
    // With the key listener removed the order field can't be typed into, so pasteClick is the way
    // to fill it.
    binding.etOrderid.setKeyListener(null);
    String[] titleStep1Array =
        getResources().getStringArray(R.array.uploadImageViewTitle_pay_tasktaospecial_step1);
    // Each slot gets an equal share of the screen width, so 1080 px over 3 columns gives 360 px.
    int width = Util.getWidthPixels() / binding.gridLayoutStep1.getColumnCount();

    UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep1, width,
        idStep1Array, titleStep1Array);
  }

  private void getUptoken() {
    OkHttpNetManager.getInstance().requestUptoken(new StringCallback() {
      @Override public void onResponse(String response) {

        UptokenResult datas = JSON.parseObject(response, UptokenResult.class);
        if (datas.isSuccess()) {
          // The token is stored in application account data under key_uptoken_image, and the flag
          // then enables slot picking.
          mApplication.setAccountData("key_uptoken_image", datas.getUptoken());
          isGetToken = true;
        } else {
          onHttpError(datas);
        }
      }

      @Override public void onError(Call call, Exception e) {
        onHeepException(e);
      }
    });
  }

  /**
   * A network error, a server failure or a missing orderbuy object all lead to the
   * back-confirmation dialog. Only a valid task is handed to the view model.
   */
  private void getTaskinfo() {
    super.showDialog("获取任务详情", "");
    OkHttpNetManager.getInstance()
        .requestOrderBuyinfo(taskID, taskType, new StringCallback() {
          @Override public void onError(Call call, Exception e) {
            dismissDialog();
            onHeepException(e);
            onBackPressed();
          }

          @Override public void onResponse(String response) {
            dismissDialog();

            OrderbuyInfoResult datas = JSON.parseObject(response, OrderbuyInfoResult.class);
            if (datas.isSuccess()) {
              taskData = datas.getOrderbuy();

              if (taskData == null) {
                Util.toastShortShow(getApplicationContext(), "任务详情获取失败");
                onBackPressed();
              } else {
                viewModel.setTaskData(taskData);
              }
            } else {
              onHttpError(datas);
              onBackPressed();
            }
          }
        });
  }
}
