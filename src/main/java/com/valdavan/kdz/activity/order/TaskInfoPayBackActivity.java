/*
 * Shows the details of one task order, fetched from the server by the task ID and type passed in
 * the intent. onCreate binds a TaskTaoBaseViewModel to the layout and calls getTaskinfo. When the
 * response succeeds, getTaskinfo fills the view model and then calls loadPic, which reads that
 * model to load images. Any failure closes the screen. The click handlers read the same view model
 * to open a full-screen image viewer or a chat screen, so they rely on a successful load having
 * run first.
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
import com.valdavan.kdz.databinding.ActivityTaskInfoPayBackBinding;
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

public class TaskInfoPayBackActivity extends BaseActivity {
    ActivityTaskInfoPayBackBinding binding;
    TaskTaoBaseViewModel viewModel;
    String taskID;
    int taskType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_info_pay_back);
        View view = binding.getRoot();
        ViewUtils.inject(this);
        mBackButton = (ImageButton) view.findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) view.findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) view.findViewById(R.id.tv_title);

        viewModel = new TaskTaoBaseViewModel();
        binding.setViewModel(viewModel);
        // Both values come from the intent for the first request and are later overwritten by the
        // values the server returns.
        taskID = this.getIntent().getStringExtra("taskID");
        taskType = this.getIntent().getIntExtra("taskType", 0);
        // The title is the task type's name followed by "详情" (details).
        mTitleButton.setText(TaskDataUtil.getTaskTypeString(taskType) + "详情");

        binding.layoutSellerrequireinfo.tvTaskdnote2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String str = binding.layoutSellerrequireinfo.tvTaskdnote2.getText().toString();
                Util.clipString(getApplicationContext(), str);
                Util.toastShortShow(getApplicationContext(), "商家额外要求已复制");
                // Returning false leaves the long press unconsumed, so the text is copied without
                // taking over the event.
                return false;
            }
        });
        // The request starts only after the binding and the view model are in place, because the
        // callback writes into both.
        getTaskinfo();
    }


    private void getTaskinfo() {
        showDialog("获取信息中...", "");
        OkHttpNetManager.getInstance().requestOrderBuyinfo(taskID, taskType, new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
                // A network failure closes the screen; there is no retry.
                TaskInfoPayBackActivity.this.finish();
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                OrderbuyInfoResult result = JSON.parseObject(s, OrderbuyInfoResult.class);
                if (result.isSuccess()) {
                    TaskData taskData = result.getOrderbuy();
                    if (taskData == null) {
                        Util.toastShortShow(getBaseContext(), "获取任务详情失败，请重试");
                        // A successful response with no order body is treated as a failure and
                        // closes the screen.
                        finish();
                    } else {
                        viewModel.setTaskData(taskData);
                        KeywordData keywordData = result.getOrderbuy_keyword();
                        viewModel.setKeywordData(keywordData);
                        viewModel.setmAddDatas(result.getOrderselllist_com());
                        viewModel.setTuwenData(result.getOrderselllist_tw());
                        // The ID and type are replaced with the server's values. loadPic uses
                        // taskType for the type icon, and the chat handler uses taskID.
                        taskID = taskData.getId();
                        taskType = taskData.getTask_type();
                        // This must run after the view model setters, since loadPic reads the task
                        // data and the add-data list from the model.
                        loadPic();
                    }
                } else {
                    onHttpError(result);
                    finish();
                }
            }
        });
    }

    private void loadPic() {
        String remarkpic = "";
        // remark_img is a comma-separated list of URLs. When it is missing or empty, the
        // seller-picture row is hidden and none of its views are set up.
        if (!TextUtils.isEmpty(viewModel.getTaskData().getRemark_img())) {
            remarkpic = viewModel.getTaskData().getRemark_img();
        }
        if (TextUtils.isEmpty(remarkpic))
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.GONE);
        else {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.VISIBLE);
            // The map is keyed by position 0 to 2, and each ImgData holds the view ID of its
            // thumbnail. The viewer gets this map together with the full URL array.
            final HashMap<Integer, ImgData> mRequirePicsMap = new HashMap<Integer, ImgData>();
            final String[] requirePicStrings = remarkpic.split(",");
            View.OnClickListener picListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(),
                            ViewPagerActivity.class);
                    intent.putExtra("imgdatas", mRequirePicsMap);
                    // The clicked thumbnail's view ID matches the view ID stored in one ImgData
                    // entry, which selects the starting picture.
                    intent.putExtra("currentPositionId", v.getId());// 设置显示第几张的id
                    intent.putExtra("urls", requirePicStrings);
                    startActivity(intent);
                }
            };

            ImageView[] imageViewIDs = new ImageView[]{binding.layoutSellerrequireinfo.ivRequire1, binding.layoutSellerrequireinfo.ivRequire2, binding.layoutSellerrequireinfo.ivRequire3};
            // At most three thumbnails exist. For example, "a,b,c,d" gives max 3, and the URL
            // array passed to the viewer still holds all four entries. With "a" only the first
            // view is made visible, and the other two keep their layout visibility.
            int max = requirePicStrings.length > 3 ? 3 : requirePicStrings.length;
            for (int i = 0; i < max; i++) {
                imageViewIDs[i].setVisibility(View.VISIBLE);
                mRequirePicsMap.put(i, new ImgData(imageViewIDs[i].getId(),
                        "图片" + (i + 1), "商家备注"));
                ImageLoader.getInstance().displayImage(requirePicStrings[i],
                        imageViewIDs[i],
                        ImageLoadOptions.LOADING_OPTIONS);
                imageViewIDs[i].setOnClickListener(picListener);
            }
        }
        // If there is no product picture URL, the default file icon is shown instead.
        if (viewModel.getTaskData() != null && viewModel.getTaskData().getPic() != null)
            ImageLoader.getInstance().displayImage(viewModel.getTaskData().getPic(), binding.layoutBaseinfo.ivProduct,
                    ImageLoadOptions.LOADING_OPTIONS);
        else
            binding.layoutBaseinfo.ivProduct.setImageResource(R.drawable.icon_file_default);

        // The extra-product images index entries 0 and 1 of the add-data list only when the view
        // model reports those rows as visible.
        if (viewModel.getComShop1Visibility() == View.VISIBLE)
            ImageLoader.getInstance().displayImage(
                    viewModel.getmAddDatas().get(0).getPic(), binding.layoutBaseinfo.ivCom1product,
                    ImageLoadOptions.LOADING_OPTIONS);
        if (viewModel.getComShop2Visibility() == View.VISIBLE)
            ImageLoader.getInstance().displayImage(
                    viewModel.getmAddDatas().get(1).getPic(), binding.layoutBaseinfo.ivCom2product,
                    ImageLoadOptions.LOADING_OPTIONS);

        // This uses taskType as updated from the server response, not the value from the intent.
        binding.layoutBaseinfo.ivTasktype.setImageDrawable(TaskDataUtil.getTaskTypeDrawable(taskType));


    }

    /**
     * ViewUtils.inject in onCreate wires this method to the three product image views. Each click
     * opens the viewer with a one-entry map and a single URL.
     */
    @OnClick({R.id.iv_product, R.id.iv_com1product, R.id.iv_com2product})
    public void loadProductBigPicClick(View v) {

        final HashMap<Integer, ImgData> mProductDatas = new HashMap<Integer, ImgData>();
        String picUrl;
        if (v.getId() == R.id.iv_product) {
            picUrl = viewModel.getTaskData().getPic();
            mProductDatas.put(0, new ImgData(v.getId(),
                    "商品图片", "操作任务"));
        } else if (v.getId() == R.id.iv_com1product) {
            picUrl = viewModel.getmAddDatas().get(0).getPic();
            mProductDatas.put(0, new ImgData(v.getId(),
                    "附加商品图片1", "操作任务"));
        } else {
            picUrl = viewModel.getmAddDatas().get(1).getPic();
            mProductDatas.put(0, new ImgData(v.getId(),
                    "附加商品图片2", "操作任务"));
        }
        Intent intent = new Intent(getApplicationContext(),
                ViewPagerActivity.class);
        intent.putExtra("imgdatas", mProductDatas);
        intent.putExtra("currentPositionId", v.getId());// 设置显示第几张的id
        intent.putExtra("urls", new String[]{picUrl});
        startActivity(intent);

    }

    /**
     * Opens a chat keyed by the task ID. The sender is the logged-in user's stored ID, and the
     * receiver is the task's seller.
     */
    @OnClick({R.id.ll_taskconnect})
    public void goConnectActivityClick(View view) {

        Intent intent = new Intent(getApplicationContext(),
                MessageDetailActivity.class);
        intent.putExtra("bid", taskID);
        intent.putExtra("s_userid", mApplication.getAccountData("key_userid"));
        intent.putExtra("r_userid", viewModel.getTaskData().getSelluserid());
        intent.putExtra("tasktype",viewModel.getTaskData().getTask_type());
        startActivity(intent);

    }
}
