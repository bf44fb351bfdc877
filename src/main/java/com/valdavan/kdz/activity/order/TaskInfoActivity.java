/*
 * Shows a buyer's task details. onCreate reads the task ID and type from the launching Intent,
 * sets the title and calls getTaskinfo. getTaskinfo fetches the order behind a progress dialog
 * and, on success, fills the shared view model bound to the layout. loadPic then draws images and
 * the keyword button from that model. The click handlers read the same model, so they depend on a
 * completed successful fetch. Every failure path closes the activity.
 */
package com.valdavan.kdz.activity.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.MessageDetailActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.data.AddData;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.data.KeywordData;
import com.valdavan.kdz.data.OrderbuyInfoResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.databinding.ActivityTaskInfoBinding;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 *
 *         买手-任务详情
 *
 */
public class TaskInfoActivity extends BaseActivity {

    /**
     * Generated binding for activity_task_info, whose nested layouts (seller requirements, find
     * info, base info) supply the views used below.
     */
    ActivityTaskInfoBinding binding;

    /**
     * Starts from the Intent extras and is overwritten with the server's values once a fetch
     * succeeds.
     */
    int taskType;
    String taskID;

    /**
     * Bound to the layout in onCreate and filled only in onResponse, so its task and keyword data
     * are unset until the fetch returns.
     */
    TaskTaoBaseViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_info);
        View view = binding.getRoot();
        // Runs after setContentView so the @OnClick methods below can be wired to views that now
        // exist.
        ViewUtils.inject(this);
        mBackButton = (ImageButton) view.findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) view.findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) view.findViewById(R.id.tv_title);

        // Created and bound before the request, so layout expressions first see an empty model and
        // update when the setters run.
        viewModel = new TaskTaoBaseViewModel();
        binding.setViewModel(viewModel);

        taskID = getIntent().getStringExtra("taskID");
        // Falls back to type 0 when the extra is missing. That value drives the title here and the
        // first request.
        taskType = getIntent().getIntExtra("taskType",0);
        mTitleButton.setText(TaskDataUtil.getTaskTypeString(taskType) + "详情");
        // Long-pressing the merchant's extra-requirement text copies it to the clipboard.
        // Returning false leaves the long click unconsumed.
        binding.layoutSellerrequireinfo.tvTaskdnote2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String notePlus = binding.layoutSellerrequireinfo.tvTaskdnote2.getText().toString();
                Util.clipString(getApplicationContext(), notePlus);
                Util.toastShortShow(getApplicationContext(), "商家额外要求已复制");
                return false;
            }
        });
        getTaskinfo();
    }

    /**
     * Loads the task by the current taskID and taskType and finishes the activity on a network
     * error, an unsuccessful result or a missing order.
     */
    private void getTaskinfo() {
        showDialog("获取信息中...", "");
        OkHttpNetManager.getInstance().requestOrderBuyinfo(taskID, taskType, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // The dialog is dismissed first on every outcome, before finish can close the
                // activity.
                dismissDialog();
                TaskInfoActivity.this.onHeepException(e);
                finish();
            }

            @Override
            public void onResponse(String msg) {
                dismissDialog();
                // The raw response string is parsed into OrderbuyInfoResult. isSuccess separates
                // server-side failure from a usable payload.
                OrderbuyInfoResult result = JSON.parseObject(msg, OrderbuyInfoResult.class);
                if (result.isSuccess()) {
                    TaskData sellTask = result.getOrderbuy();
                    // A successful response without an order is still treated as a failure: the
                    // user gets a toast and the screen closes.
                    if (sellTask == null) {
                        Util.toastShortShow(getBaseContext(), "获取任务详情失败，请重试");
                        finish();
                    } else {
                        // The task data must be set before loadPic, which reads remark images,
                        // type and picture from it.
                        viewModel.setTaskData(sellTask);
                        //设置关键字
                        KeywordData keywordData = result.getOrderbuy_keyword();
                        viewModel.setKeywordData(keywordData);
                        //淘宝和天猫附加浏览
                        viewModel.setmAddDatas(result.getOrderselllist_com());
                        //图文任务备注图片
                        viewModel.setTuwenData(result.getOrderselllist_tw());

                        // The server's ID and type replace the Intent values. The chat handler
                        // later uses this taskID and loadPic uses this taskType for the icon.
                        taskID = sellTask.getId();
                        taskType = sellTask.getTask_type() ;
                        loadPic();
                    }
                } else {
                    // onHttpError handles the unsuccessful result before the activity closes.
                    onHttpError(result);
                    finish();
                }
            }
        });
    }

    /**
     * Fills the image areas from the view model. It expects the task and keyword data set by
     * onResponse.
     */
    private void loadPic() {
        final HashMap<Integer, ImgData> mRequirePicsMap;
        // 任务要求图片
        String remarkPicString = viewModel.getTaskData().getRemark_img();
        if (TextUtils.isEmpty(remarkPicString)) {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.GONE);
        } else {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.VISIBLE);
            mRequirePicsMap = new HashMap<Integer, ImgData>();
            // 用逗号分隔
            final String[] requirePicStrings = remarkPicString.split(",");
            // One listener serves all requirement images. It passes the whole URL array and the
            // slot map, and the clicked view's id tells the viewer which image to open first.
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
            ImageView[] imageViewIDs = new ImageView[]{
                    binding.layoutSellerrequireinfo.ivRequire1, binding.layoutSellerrequireinfo.ivRequire2,
                    binding.layoutSellerrequireinfo.ivRequire3};
            // Caps the count at the three slots: "u1,u2" gives 2, while "u1,u2,u3,u4" gives 3 and
            // the fourth URL is only passed on through the click Intent.
            int length = imageViewIDs.length > requirePicStrings.length ? requirePicStrings.length : 3;
            for (int i = 0; i < length; i++) {
                imageViewIDs[i].setVisibility(View.VISIBLE);
                // Keys are slot indexes 0..2. Each ImgData stores the slot view's id, which
                // matches the currentPositionId sent on click.
                mRequirePicsMap.put(i, new ImgData(imageViewIDs[i].getId(), "图片" + (i + 1), "商家备注"));
                ImageLoader.getInstance().displayImage(requirePicStrings[i], imageViewIDs[i],
                        ImageLoadOptions.LOADING_OPTIONS);
                imageViewIDs[i].setOnClickListener(onClickListener);
            }
        }

        // The copy-keyword button appears only when a keyword exists and the task type is not a PC
        // task.
        if (!TextUtils.isEmpty(viewModel.getKeywordData().getKeyword()) && !TaskDataUtil.isPCTask(viewModel.getTaskData().getTask_type())) {
            binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.VISIBLE);
        } else {
            binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.GONE);
        }

        // 主图大图
        if (viewModel.getTaskData() != null && viewModel.getTaskData().getPic() != null) {
            ImageLoader.getInstance().displayImage(viewModel.getTaskData().getPic(), binding.layoutBaseinfo.ivProduct,
                    ImageLoadOptions.LOADING_OPTIONS);
        } else {
            binding.layoutBaseinfo.ivProduct.setImageResource(R.drawable.icon_file_default);
        }
        // 附加浏览大图
        if (viewModel.getComShop1Visibility() == View.VISIBLE) {
            ImageLoader.getInstance().displayImage(((AddData) viewModel.getmAddDatas().get(0)).getPic(), binding.layoutBaseinfo.ivCom1product,
                    ImageLoadOptions.LOADING_OPTIONS);
        }

        if (viewModel.getComShop2Visibility() == View.VISIBLE) {
            ImageLoader.getInstance().displayImage(((AddData) viewModel.getmAddDatas().get(1)).getPic(), binding.layoutBaseinfo.ivCom2product,
                    ImageLoadOptions.LOADING_OPTIONS);
        }

        // Uses taskType as updated from the server response.
        binding.layoutBaseinfo.ivTasktype.setImageDrawable(TaskDataUtil.getTaskTypeDrawable(taskType));
    }

    /**
     * One handler serves all three product images. Any id other than the main or first extra image
     * falls to the second extra image, element 1.
     */
    @OnClick({R.id.iv_product,R.id.iv_com1product,R.id.iv_com2product})
    public void loadProductBigPicClick(View v) {
        String picUrl ;
        HashMap<Integer, ImgData> mProductDatas = new HashMap<Integer, ImgData>();
        if(v.getId() == R.id.iv_product){
            picUrl = viewModel.getTaskData().getPic();
            mProductDatas.put(0, new ImgData(v.getId(), "商品图片", "操作任务"));
        }else if(v.getId() == R.id.iv_com1product){
            picUrl = ((AddData) viewModel.getmAddDatas().get(0)).getPic();
            mProductDatas.put(0, new ImgData(v.getId(), "附加商品图片1", "操作任务"));
        }else{
            picUrl = ((AddData) viewModel.getmAddDatas().get(1)).getPic();
            mProductDatas.put(0, new ImgData(v.getId(), "附加商品图片2", "操作任务"));
        }

        // Opens the viewer with a single URL and a one-entry map keyed 0.
        Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
        intent.putExtra("imgdatas", mProductDatas);
        intent.putExtra("currentPositionId", v.getId());
        intent.putExtra("urls", new String[]{picUrl});
        startActivity(intent);
    }

    @OnClick(R.id.btn_tao_keyword)
    public void goAPPClientClick(View v){
        // Copies the keyword to the clipboard before TaskDataUtil launches the app client for this
        // task.
        Util.clipString(getBaseContext(), viewModel.getKeywordData().getKeyword());
        Util.toastShortShow(getBaseContext(), "关键词已复制");
        TaskDataUtil.startAPPClientAndToast(getApplicationContext(), viewModel.getTaskData());
    }

    @OnClick(R.id.btn_chat)
    public void goConnectActivityClick(View v) {
        // Opens a chat about this task, with the logged-in user from account data as sender and
        // the task's seller as receiver.
        Intent mIntent = new Intent(getApplicationContext(), MessageDetailActivity.class);
        mIntent.putExtra("bid", taskID);
        mIntent.putExtra("s_userid", mApplication.getAccountData("key_userid"));
        mIntent.putExtra("r_userid", viewModel.getTaskData().getSelluserid());
        mIntent.putExtra("tasktype", viewModel.getTaskData().getTask_type());
        startActivity(mIntent);
    }
}
