/*
 * Shows the details of a trial task. It takes a task ID and type from the launching intent, asks
 * the server for the order information, and passes the result to a bound view model, which fills
 * most of the layout. loadPic then sets the images and buttons the binding does not set. It reads
 * from the view model, so it runs only after the response has been stored. The click handlers for
 * product images, the keyword button and chat read the same view model and the taskID field. A
 * failed request, a server error or a missing task closes the screen.
 */
package com.valdavan.kdz.activity.trytask;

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

public class TryTaskInfoActivity extends BaseActivity {

    ActivityTaskInfoBinding binding;

    TaskTaoBaseViewModel viewModel;

    /**
     * These start as the intent extras, and a successful response replaces them with the server's
     * values. The chat handler and the task-type icon therefore use the server's ID and type.
     */
    String taskID;
    int taskType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_info);
        View view = binding.getRoot();
        // Wires the @OnClick methods below to their views. Without this call, the product-image,
        // keyword and chat handlers would never fire.
        ViewUtils.inject(this);

        mBackButton = (ImageButton) view.findViewById(R.id.btn_back);
        // The back and chat buttons also get the activity as a plain click listener, which
        // BaseActivity is expected to handle.
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) view.findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) view.findViewById(R.id.tv_title);

        viewModel = new TaskTaoBaseViewModel();
        binding.setViewModel(viewModel);

        taskID = this.getIntent().getStringExtra("taskID");
        // Falls back to type 0 when the extra is missing. The title is set from this value before
        // the server answers.
        taskType = this.getIntent().getIntExtra("taskType", 0);
        mTitleButton.setText(TaskDataUtil.getTaskTypeString(taskType));

        // A long press copies the seller's extra requirement text to the clipboard. Returning
        // false leaves the long click unconsumed, so other long-click handling can still run.
        binding.layoutSellerrequireinfo.tvTaskdnote2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String shopNote = binding.layoutSellerrequireinfo.tvTaskdnote2.getText().toString();
                Util.clipString(getApplicationContext(), shopNote);
                Util.toastShortShow(getApplicationContext(), "商家额外要求已复制");
                return false;
            }
        });

        getTaskinfo();
    }

    private void getTaskinfo() {
        showDialog("获取信息中...","");
        OkHttpNetManager.getInstance().requestTryOrderBuyinfo(taskID, taskType, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                // A network failure is reported through BaseActivity and the screen is closed,
                // because there is nothing to show.
                onHeepException(e);
                finish();
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                OrderbuyInfoResult httpResult = JSON.parseObject(s, OrderbuyInfoResult.class);
                if (httpResult.isSuccess()) {
                    TaskData sellTask = httpResult.getOrderbuy();
                    // A successful reply with no task object is treated as a failure. Without this
                    // check, loadPic would dereference a null task.
                    if(sellTask == null) {
                        Util.toastShortShow(getBaseContext(), "获取任务详情失败，请重试");
                        finish();
                        return;
                    }
                    viewModel.setTaskData(sellTask);
                    KeywordData keywordData = httpResult.getOrderbuy_keyword();
                    viewModel.setKeywordData(keywordData);

                    viewModel.setmAddDatas(httpResult.getOrderselllist_com());
                    viewModel.setTuwenData(httpResult.getOrderselllist_tw());

                    taskID = sellTask.getId();
                    taskType = sellTask.getTask_type();

                    // Runs only here, after the view model has been filled, because every step in
                    // loadPic reads task, keyword or add-on data from it.
                    loadPic();
                } else {
                    onHttpError(httpResult);
                    finish();
                }
            }
        });
    }

    private void loadPic() {
        String remarkPicString = viewModel.getTaskData().getRemark_img();
        if(TextUtils.isEmpty(remarkPicString)) {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.GONE);
        } else {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.VISIBLE);

            // Maps each slot index (0 to 2) to the image data for that slot. The full map goes to
            // the viewer whichever image is tapped.
            final HashMap<Integer, ImgData> mRequirePicsMap = new HashMap<>();

            // The remark images arrive as one comma-separated URL string. For example, "a,b,c,d"
            // gives four URLs, but only three are shown, while the viewer still gets all four.
            final String[] requirePicStrings = remarkPicString.split(",");
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("imgdatas", mRequirePicsMap);
                    // The tapped view's id is passed along, and it matches the id stored in that
                    // slot's ImgData. This is how the viewer knows which image to open first.
                    intent.putExtra("currentPositionId", v.getId());
                    intent.putExtra("urls", requirePicStrings);
                    startActivity(intent);
                }
            };
            final ImageView[] imageViewIDs = {binding.layoutSellerrequireinfo.ivRequire1, binding.layoutSellerrequireinfo.ivRequire2, binding.layoutSellerrequireinfo.ivRequire3};
            // Capped at three because the layout has only three require-image views. Any extra URL
            // would index past imageViewIDs.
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

        // The keyword button appears only when a keyword exists and the task is not a PC task.
        if(!TextUtils.isEmpty(viewModel.getKeywordData().getKeyword()) && !TaskDataUtil.isPCTask(viewModel.getTaskData().getTask_type())) {
            binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.VISIBLE);
        } else {
            binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.GONE);
        }

        // A missing product picture URL falls back to the default file icon instead of loading
        // nothing.
        if(viewModel.getTaskData() != null && viewModel.getTaskData().getPic() != null)
            ImageLoader.getInstance().displayImage(viewModel.getTaskData().getPic(), binding.layoutBaseinfo.ivProduct, ImageLoadOptions.LOADING_OPTIONS);
        else
            binding.layoutBaseinfo.ivProduct.setImageResource(R.drawable.icon_file_default);

        // The view model's visibility flags guard the add-on list. Entry 0 or 1 is read only when
        // its slot is shown, which avoids indexing a shorter list.
        if(viewModel.getComShop1Visibility() == View.VISIBLE) {
            ImageLoader.getInstance().displayImage(((AddData) viewModel.getmAddDatas().get(0)).getPic(), binding.layoutBaseinfo.ivCom1product, ImageLoadOptions.LOADING_OPTIONS);
        }

        if(viewModel.getComShop2Visibility() == View.VISIBLE) {
            ImageLoader.getInstance().displayImage(((AddData) viewModel.getmAddDatas().get(1)).getPic(), binding.layoutBaseinfo.ivCom2product, ImageLoadOptions.LOADING_OPTIONS);
        }

        // Uses the task type from the response rather than the intent's value.
        binding.layoutBaseinfo.ivTasktype.setImageDrawable(TaskDataUtil.getTaskTypeDrawable(taskType));

    }

    /**
     * Handles all three product images. The final else branch stands for the second add-on image
     * and reads list entry 1.
     */
    @OnClick({R.id.iv_product, R.id.iv_com1product, R.id.iv_com2product})
    public void loadProductBigPicClick(View v) {
        final HashMap<Integer, ImgData> mProductDatas = new HashMap<>();
        String picUrl;
        if(v.getId() == R.id.iv_product) {
            picUrl = viewModel.getTaskData().getPic();
            mProductDatas.put(0, new ImgData(v.getId(), "商品图片", "操作任务"));
        } else if(v.getId() == R.id.iv_com1product) {
            picUrl = ((AddData) viewModel.getmAddDatas().get(0)).getPic();
            mProductDatas.put(0, new ImgData(v.getId(), "附加商品图片1", "操作任务"));
        } else {
            picUrl = ((AddData) viewModel.getmAddDatas().get(1)).getPic();
            mProductDatas.put(0, new ImgData(v.getId(), "附加商品图片2", "操作任务"));
        }

        Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
        intent.putExtra("imgdatas", mProductDatas);
        intent.putExtra("currentPositionId", v.getId());
        // Passes a one-element URL array, so the viewer shows only the tapped picture.
        intent.putExtra("urls", new String[]{picUrl});
        startActivity(intent);
    }

    @OnClick(R.id.btn_tao_keyword)
    public void goAPPClientClick(View v) {
        // The keyword is copied first, so it is already on the clipboard when the shopping client
        // opens.
        Util.clipString(getBaseContext(), viewModel.getKeywordData().getKeyword());
        Util.toastShortShow(getBaseContext(), "关键词已复制");
        TaskDataUtil.startAPPClientAndToast(getApplicationContext(), viewModel.getTaskData());
    }

    @OnClick(R.id.btn_chat)
    public void goConnectActivityClick(View v)
    {
        Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
        intent.putExtra("bid", taskID);
        // The sender is the logged-in account's user id and the receiver is the task's seller.
        intent.putExtra("s_userid", mApplication.getAccountData("key_userid"));
        intent.putExtra("r_userid", viewModel.getTaskData().getSelluserid());
        intent.putExtra("tasktype", viewModel.getTaskData().getTask_type());
        intent.putExtra("key", "try"); //试用任务
        startActivity(intent);
    }
}
