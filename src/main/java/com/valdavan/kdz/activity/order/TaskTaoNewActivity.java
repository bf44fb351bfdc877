/*
 * Runs one order task from start to submission: it loads the task by ID and type, lets the user
 * check a product link, collects screenshots in three upload grids, and sends the paid amount,
 * order number and image URLs. onCreate starts two requests at once, one for an upload token and
 * one for the task details. The grids, the read-only order field and the images are built only
 * after the task details arrive, so handlers that read the idStep arrays depend on that load. The
 * link-check result is stored in mApplication under taskID; step-2 uploads and submission read it
 * back. A first-open timestamp stored under taskID plus isflow is removed when submission
 * succeeds.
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
import com.valdavan.kdz.databinding.ActivityTaskTaoNewBinding;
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
 * Also acts as a long-click listener so that a long press on an upload slot with an uploaded URL
 * opens that image in ViewPagerActivity.
 */
public class TaskTaoNewActivity extends BaseActivity implements View.OnLongClickListener {
    /**
     * Holds the view IDs of the step-1 upload slots, read from resources in initUpLoadView. It
     * stays null until task details load, and uploadPicsClick, getImgLists and loadPic read it.
     */
    private int[] idStep1Array;
    /**
     * Step-2 slot titles, kept index-aligned with idStep2Array because both are concatenated in
     * the same steps.
     */
    private String[] titleStep2Array;
    /**
     * Base step-2 slot IDs plus one extra block per add-on product, up to two blocks.
     */
    private int[] idStep2Array;
    private int[] idStep3Array;
    /**
     * Refreshed from the task data on every link check; both the typed link and the fetched page
     * are searched for this text.
     */
    String mGoodsID;
    /**
     * Starts as the intent extra and is replaced by the server's task ID once details load. It
     * keys the stored link-check state and the first-open timestamp.
     */
    String taskID;
    int taskType;
    /**
     * These three fields hold comma-joined upload URLs for steps 1, 2 and 3, built at submit time.
     */
    String imageParams1 = "";
    String imageParams2 = "";
    String imageParams3 = "";
    /**
     * Amount and order number are kept in fields because the confirm-dialog callback reads them
     * after the click handler returns.
     */
    String paymoney;
    String pickOrder;
    /**
     * Never reassigned in this class, so it is always 0. It forms part of the timestamp key, goes
     * to isImageOverTime and is sent with the submission.
     */
    private int isflow = 0;
    /**
     * Set true only after the upload token is stored; until then, tapping a single upload slot
     * shows a retry toast.
     */
    private boolean isGetToken;
    /**
     * Recreated for each bulk upload and passed to every upload thread of that batch.
     */
    private UploadUtil.MyUpTaoHandler<TaskTaoNewActivity> myHandler;
    /**
     * 0 means the goods ID matched, 1 means a possible mismatch or failed lookup, and 2 means the
     * input was not a link. It is mirrored in mApplication and sent with the submission.
     */
    private int checkResult = 0;
    boolean isChecked = false;
    /**
     * The server's show_check_url value. "1" makes a link check mandatory before any step-2 upload
     * on task types that isTaoBaoOrJD accepts.
     */
    private String chekView = "";
    ActivityTaskTaoNewBinding binding;

    TaskTaoBaseViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters here: bind the layout, inject the @OnClick handlers, wire the
        // title-bar buttons, set the view model, and only then start the network calls whose
        // callbacks use the binding and the view model.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_tao_new);
        ViewUtils.inject(this);

        mBackButton = (ImageButton) binding.getRoot().findViewById(R.id.btn_back);
        // Title-bar clicks reach this class's onClick, which calls super first.
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) binding.getRoot().findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) binding.getRoot().findViewById(R.id.tv_title);

        viewModel = new TaskTaoBaseViewModel();
        binding.setViewModel(viewModel);

        taskID = getIntent().getStringExtra("taskID");
        // A missing extra gives type 0 until the server's task type replaces it.
        taskType = getIntent().getIntExtra("taskType", 0);
        mTitleButton.setText("操作任务");

        setListener();
        // Token and task requests run in parallel, and neither waits for the other.
        getUptoken();
        getTaskInfo();
    }

    private void setListener() {
        // Long-pressing the seller's extra note copies its text to the clipboard. Returning false
        // leaves the event unconsumed.
        binding.layoutSellerrequireinfo.tvTaskdnote2.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                String mString = binding.layoutSellerrequireinfo.tvTaskdnote2.getText().toString();
                Util.clipString(getApplicationContext(), mString);
                Util.toastShortShow(getApplicationContext(), "商家额外要求已复制");
                return false;
            }
        });

        binding.linCheckview.etCheck.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                String tempString = charSequence.toString();
                Pattern pDate = Pattern.compile("http\\S*");

                Matcher m = pDate.matcher(tempString);
                if (m.find()) {
                    tempString = m.group();
                }

                return tempString;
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
                // INVISIBLE rather than GONE keeps the clear button's space, so the row does not
                // shift as text appears.
                if (editable.length() == 0) {
                    binding.linCheckview.btnCheckClear.setVisibility(View.INVISIBLE);
                } else {
                    binding.linCheckview.btnCheckClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.btn_paste)
    public void pasteClick(View view) {
        // Fills the order field, which has no key listener, so pasting is the only way to enter an
        // order number.
        ClipboardManager mClipboardManager = (ClipboardManager) getBaseContext().getSystemService(
                Context.CLIPBOARD_SERVICE);
        // An empty but non-null clipboard text produces no toast and changes nothing.
        if (mClipboardManager.getText() == null) {
            Util.toastShortShow(getApplicationContext(), "请先去复制订单编号");
        } else {
            String pasteString = mClipboardManager.getText().toString();
            if (TextUtils.isEmpty(pasteString) == false) {
                if (Util.isNumeric(pasteString) == false) {
                    Util.toastShortShow(getApplicationContext(), "请粘贴正确的订单编号");
                } else {
                    // Only digit strings of four or more characters are accepted: "1234" is
                    // pasted, while "123" or "12a4" shows the error toast.
                    if (pasteString.length() < 4) {
                        Util.toastShortShow(getApplicationContext(), "请粘贴正确的订单编号");
                    } else {
                        binding.etPickOrderid.setText(pasteString);
                    }
                }
            }
        }
    }

    @OnClick(R.id.btn_check_clear)
    public void clearCheckLayoutClick(View view) {
        // Clears only the visible input and result; the check state stored in mApplication under
        // taskID is kept.
        binding.linCheckview.etCheck.setText("");
        binding.linCheckview.tvCheckresult.setText("");
    }

    @OnClick(R.id.tv_gocheckexp)
    public void goCheckExpActivityClick(View view) {
        String url = "";
        Intent webIntent = new Intent(getApplicationContext(), WebActivity.class);
        webIntent.putExtra("title", "操作示例");
        // Platform 1 and platform 3 each get their own example page; any other platform opens
        // WebActivity with an empty URL.
        if (viewModel.getTaskData().getPlat() == 1) {
            url = ApiConstant.CHECKGOODSIDEXP_URL;
        } else if (viewModel.getTaskData().getPlat() == 3) {
            url = ApiConstant.CHECKJDGOODSEXP_URL;
        }
        webIntent.putExtra("url", url);
        startActivity(webIntent);
    }

    @OnClick(R.id.btn_checkgoodsid_link)
    public void checkGoodsIDClick(View view) {
        // Result paths: non-link input records 2 at once; task type 10 compares the link text
        // locally; other types fetch the link and search the response. Every recorded result goes
        // to mApplication under taskID.
        mGoodsID = viewModel.getTaskData().getGoodsid();
        String mKeyWord = binding.linCheckview.etCheck.getText().toString().trim();
        if (TextUtils.isEmpty(mKeyWord)) {
            Util.displayToastShort(getApplicationContext(), "请输入商品地址再进行核对");
        } else {
            if (TextUtils.isEmpty(mGoodsID)) {
                Util.displayToastShort(getApplicationContext(), "无法核对~");
            } else {
                // Any input without the "http" prefix counts as not a link and records result 2
                // with no request.
                if (!mKeyWord.startsWith("http") && !mKeyWord.startsWith("https")) {
                    checkResult = 2;
                    isChecked = true;
                    binding.linCheckview.tvCheckresult.setVisibility(View.VISIBLE);
                    binding.linCheckview.tvCheckresult.setText("核对结果:核对失效");
                    mApplication.setOrderLinkIsChecked(taskID, isChecked, checkResult);
                } else {
                    // Hides the keyboard so the result text is not covered while the check runs.
                    if (getCurrentFocus() != null) {
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                                hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    binding.linCheckview.tvCheckresult.setVisibility(View.VISIBLE);
                    binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_red));
                    binding.linCheckview.tvCheckresult.setText("正在核对，请稍等~");

                    // For type 10 no request is made. With goods ID "12345", a link containing
                    // "id=12345" records 0, and any other link records 1.
                    if (taskType == 10) {
                        if (mKeyWord.contains(mGoodsID)) {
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

                    } else {
                        if (TaskDataUtil.isCheckLinkUrl(taskType)) {
                            // Fetches the pasted link through requestCheckGoodsId and inspects the
                            // returned text in onResponse.
                            OkHttpNetManager.getInstance().requestCheckGoodsId(mKeyWord, new StringCallback() {

                                @Override
                                public void onError(Call call, Exception error) {
                                    // On a network error only the message changes; no result is
                                    // stored, so an earlier stored check remains in effect.
                                    binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_red));
                                    binding.linCheckview.tvCheckresult.setText("核对结果:核对失败,请确认网址是否输入正确");
                                }

                                @Override
                                public void onResponse(String response) {
                                    String stringContent = response;
                                    // A page containing the goods ID anywhere counts as a match
                                    // and records 0.
                                    if (stringContent.contains(mGoodsID)) {
                                        binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_blue));
                                        binding.linCheckview.tvCheckresult.setText("核对结果:商品正确");
                                        checkResult = 0;
                                        isChecked = true;

                                    } else {
                                        binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_red));
                                        // A non-empty page that mentions either site keyword in
                                        // the condition reads as a possible wrong product;
                                        // otherwise the check reads as failed. Both cases record
                                        // 1.
                                        if (TextUtils.isEmpty(stringContent) == false
                                                && (stringContent.contains("taobao") || stringContent.contains("tmall"))) {
                                            binding.linCheckview.tvCheckresult.setText("核对结果:商品可能不正确哦~");
                                        } else {
                                            binding.linCheckview.tvCheckresult.setText("核对结果:核对失败");
                                        }
                                        checkResult = 1;

                                        isChecked = true;
                                    }
                                    mApplication.setOrderLinkIsChecked(taskID, isChecked, checkResult);
                                }

                            });

                        } else {
                            // Issues the same request and applies the same response handling as
                            // the branch above.
                            OkHttpNetManager.getInstance().requestCheckGoodsId(mKeyWord, new StringCallback() {

                                @Override
                                public void onError(Call call, Exception error) {
                                    binding.linCheckview.tvCheckresult.setTextColor(
                                            getResources().getColor(R.color.textcolor_checkgoodsid_red));
                                    binding.linCheckview.tvCheckresult.setText("核对结果:核对失败,请确认网址是否输入正确");
                                }

                                @Override
                                public void onResponse(String response) {
                                    String stringContent = response;
                                    // A page containing the goods ID records 0; any other page
                                    // records 1, with the message chosen by the site keywords.
                                    if (stringContent.contains(mGoodsID)) {
                                        binding.linCheckview.tvCheckresult.setTextColor(
                                                getResources().getColor(
                                                        R.color.textcolor_checkgoodsid_blue));

                                        binding.linCheckview.tvCheckresult.setText("核对结果:商品正确");
                                        checkResult = 0;
                                        isChecked = true;

                                    } else {
                                        binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_red));
                                        if (TextUtils.isEmpty(stringContent) == false
                                                && (stringContent.contains("taobao") || stringContent.contains("tmall"))) {
                                            binding.linCheckview.tvCheckresult.setText("核对结果:商品可能不正确哦~");
                                        } else {
                                            binding.linCheckview.tvCheckresult.setText("核对结果:核对失败");
                                        }
                                        checkResult = 1;
                                        isChecked = true;
                                    }
                                    mApplication.setOrderLinkIsChecked(taskID, isChecked, checkResult);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    private void getTaskInfo() {
        // The loading dialog covers the screen until the task response or error arrives.
        showDialog("获取信息中...", "");
        OkHttpNetManager.getInstance().requestOrderBuyinfo(taskID, taskType, new StringCallback() {

            @Override
            public void onError(Call call, Exception error) {
                // A network error closes the activity because nothing on the screen can work
                // without task data.
                dismissDialog();
                onHeepException(error);
                finish();
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                OrderbuyInfoResult buyInfoResult;
                try {
                    // An unparseable body only shows a toast. The loading overlay then stays
                    // visible, so a back press exits directly.
                    buyInfoResult = JSON.parseObject(response, OrderbuyInfoResult.class);
                } catch (JSONException e) {
                    Util.toastShortShow(getApplicationContext(), "请重试");
                    return;
                }

                if (buyInfoResult.isSuccess()) {
                    TaskData sellTask = buyInfoResult.getOrderbuy();
                    // A successful result without the order object is treated as a failure and
                    // closes the screen.
                    if (sellTask == null) {
                        Util.toastShortShow(getBaseContext(), "获取任务详情失败，请重试");
                        finish();
                    } else {
                        viewModel.setTaskData(sellTask);
                        KeywordData keywordData = buyInfoResult.getOrderbuy_keyword();
                        TuwenData tuwenData = buyInfoResult.getOrderselllist_tw();
                        viewModel.setKeywordData(keywordData);
                        viewModel.setTuwenData(tuwenData);
                        viewModel.setmAddDatas(buyInfoResult.getOrderselllist_com());
                        // The show_check_url value controls the check view through the view model
                        // and is also kept in chekView for the upload gates.
                        viewModel.setCheckViewVisibility(buyInfoResult.getShow_check_url());
                        // Server values override the intent extras, so every later key and request
                        // uses them.
                        taskID = sellTask.getId();
                        taskType = sellTask.getTask_type();
                        chekView = buyInfoResult.getShow_check_url();
                        Log.e("ssss", "" + buyInfoResult.getShow_check_url());
                        // Hiding the overlay marks the task as loaded; onBackPressed uses this
                        // visibility to decide whether to ask before leaving.
                        binding.poplayout.setVisibility(View.GONE);
                        // The timestamp is written only if absent, so reopening the same task
                        // keeps the first value. It is removed after a successful submission.
                        if (!mApplication.hasAccountData(taskID + "" + isflow)) {
                            mApplication.setAccountData(taskID + "" + isflow, String.valueOf(System.currentTimeMillis()));
                        }

                        // initUpLoadView must run before loadPic because loadPic reads the lengths
                        // of the idStep arrays for the button labels.
                        initUpLoadView();
                        initPasteOrderIdView();
                        loadPic();
                    }

                } else {
                    onHttpError(buyInfoResult);
                    finish();
                }
            }
        });
    }

    private void initPasteOrderIdView() {
        // A null key listener blocks keyboard input, so the field can only be filled through
        // pasteClick.
        binding.etPickOrderid.setKeyListener(null);
    }

    @OnClick(R.id.btn_tao_keyword)
    public void goAPPClientClick(View view) {
        // Copies the task keyword to the clipboard first, so it is ready when the client app
        // opens.
        Util.clipString(getBaseContext(), viewModel.getKeywordData().getKeyword());
        Util.toastShortShow(getBaseContext(), "关键词已复制");
        TaskDataUtil.startAPPClientAndToast(getApplicationContext(), viewModel.getTaskData());
    }

    @OnClick(R.id.ll_gosellerconnect)
    public void goConnectActivityClick(View view) {
        // Opens the chat with the seller, passing the task ID, the stored user ID as sender and
        // the seller's user ID as receiver.
        Intent mIntent = new Intent(getApplicationContext(), MessageDetailActivity.class);
        mIntent.putExtra("bid", taskID);
        mIntent.putExtra("s_userid", mApplication.getAccountData("key_userid"));
        mIntent.putExtra("r_userid", viewModel.getTaskData().getSelluserid());
        mIntent.putExtra("tasktype", viewModel.getTaskData().getTask_type());
        startActivity(mIntent);
    }

    @OnClick({R.id.tv_example1, R.id.tv_example2, R.id.tv_example3, R.id.tv_example4})
    public void goExampleActivityClick(View view) {
        // Maps the four example links to types 1 to 4; an unmatched view keeps the default of 1.
        int exType = 1;
        switch (view.getId()) {
            case R.id.tv_example1:
                exType = 1;
                break;
            case R.id.tv_example2:
                exType = 2;
                break;
            case R.id.tv_example3:
                exType = 3;
                break;
            case R.id.tv_example4:
                exType = 4;
                break;
        }

        String exuri = TaskDataUtil.getExampleActionUrl(viewModel.getTaskData().getPlat(),
                viewModel.getTaskData().getTask_type(), false, exType);
        Intent webIntent = new Intent(getApplicationContext(), WebActivity.class);
        webIntent.putExtra("title", "操作示例");
        webIntent.putExtra("url", exuri);
        startActivity(webIntent);
    }

    @OnClick({R.id.btn_step1uploadall, R.id.btn_step2uploadall, R.id.btn_step3uploadall})
    public void uploadPicsClick(View view) {
        // The requested photo count equals the number of slots in the chosen step.
        int sizeCount = 0;
        if (view.getId() == R.id.btn_step1uploadall) {
            sizeCount = idStep1Array.length;
        } else if (view.getId() == R.id.btn_step2uploadall) {
            // Step 2 is gated only when the task type passes isTaoBaoOrJD and the server asked for
            // a check. An unchecked link shows a dialog and stops the upload; a checked one
            // refreshes checkResult from the store.
            if (TaskDataUtil.isTaoBaoOrJD(taskType) && chekView.equals("1")) {
                if (!mApplication.getOrderLinkIsChecked(taskID)) {
                    showDoNotCheckedDialog();
                    return;
                } else {
                    checkResult = mApplication.getOrderLinkCheckResult(taskID);
                }
            }

            sizeCount = idStep2Array.length;
        } else {
            sizeCount = idStep3Array.length;
        }

        // The chosen images arrive later through onReceive, with the button's ID carried as
        // "viewid".
        UploadUtil.pickPhoto(this, view.getId(), sizeCount);
    }

    @OnClick({R.id.iv_product, R.id.iv_com1product, R.id.iv_com2product})
    public void loadProductBigPicClick(View view) {
        String picUrl;
        HashMap<Integer, ImgData> mProductDatas = new HashMap<Integer, ImgData>();
        if (view.getId() == R.id.iv_product) {
            // The main product uses the task picture. The two add-on views read list entries 0 and
            // 1, so they rely on that many add-ons being present.
            picUrl = viewModel.getTaskData().getPic();
            // The viewer gets a one-entry map keyed 0 and a one-element URL array, so it shows
            // this single image.
            mProductDatas.put(0, new ImgData(view.getId(), "商品图片", "操作任务"));
        } else if (view.getId() == R.id.iv_com1product) {
            picUrl = viewModel.getmAddDatas().get(0).getPic();
            mProductDatas.put(0, new ImgData(view.getId(), "附加商品图片1", "操作任务"));
        } else {
            picUrl = viewModel.getmAddDatas().get(1).getPic();
            mProductDatas.put(0, new ImgData(view.getId(), "附加商品图片2", "操作任务"));
        }
        Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
        intent.putExtra("imgdatas", mProductDatas);
        intent.putExtra("currentPositionId", view.getId());
        intent.putExtra("urls", new String[]{picUrl});
        startActivity(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Reacts only to the image-selection broadcast; other actions are left to BaseActivity.
        if (intent.getAction().equals("com.valdavan.kdz.image_selected")) {
            ArrayList<ImageData> imgList = com.galleno.imagechooser.utils.Util.getSeletedImages(getApplicationContext());
            if (imgList != null) {
                for (ImageData mImageData : imgList) {
                    // If isImageOverTime reports true for any one picked image, the whole batch is
                    // dropped and nothing uploads.
                    if (TaskDataUtil.isImageOverTime(mImageData.getPath(), 2, taskID, isflow)) {
                        return;
                    }
                }

                // The "viewid" extra defaults to 0 when absent.
                uploadAllImg(intent.getIntExtra("viewid", 0), null, imgList);
            }
        }
    }

    public void uploadAllImg(int viewid, String base64Result, ArrayList<ImageData> paths) {
        // Runs only for a path list without a base64 payload; any other combination does nothing.
        if (paths != null && base64Result == null) {
            int[] idArray = null;
            // Every slot of the chosen step shows the uploading placeholder before its upload
            // starts.
            if (viewid == R.id.btn_step1uploadall) {
                idArray = idStep1Array;
                for (int id : idStep1Array) {
                    ((ImageView) findViewById(id)).setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
                }
            } else if (viewid == R.id.btn_step2uploadall) {
                idArray = idStep2Array;
                for (int id : idStep2Array) {
                    ((ImageView) findViewById(id)).setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
                }
            } else if (viewid == R.id.btn_step3uploadall) {
                idArray = idStep3Array;
                for (int id : idStep3Array) {
                    ((ImageView) findViewById(id)).setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
                }
            }

            // A fresh handler per batch receives the results from this batch's threads.
            myHandler = new UploadUtil.MyUpTaoHandler<TaskTaoNewActivity>(this);

            // A pool with one thread runs the uploads one at a time, in slot order; each task gets
            // its slot index, the full path list and the slot ID array.
            ExecutorService pool = Executors.newFixedThreadPool(1);
            Thread myThread = null;
            for (int i = 0; i < idArray.length; i++) {
                myThread = new UploadUtil.UploadPicThread(myHandler, paths, i, idArray, viewModel.getTaskData().getId());
                pool.execute(myThread);
            }
            // shutdown accepts no new tasks but still lets the queued uploads finish.
            pool.shutdown();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            int postion = requestCode;

            // The request code names the temp file. A request code of 7 writes "<external
            // storage>/koudaizhuang/7.jpg", and a later pick with the same code overwrites it.
            String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/koudaizhuang/%d.jpg", requestCode);

            Uri selectedImageUri = data.getData();

            if (selectedImageUri != null) {
                try {
                    String filemanagerstring = Util.getFilePathByUri(getContentResolver(), selectedImageUri);
                    // The image is processed only when isImageOverTime reports false for it;
                    // otherwise the pick is silently dropped.
                    if (!TaskDataUtil.isImageOverTime(filemanagerstring, 2, taskID, isflow)) {
                        Bitmap bitmap = Util.resizeBitmapByOptions(filemanagerstring, 640, 640);
                        // The resized bitmap is written as a JPEG at quality 65 before upload.
                        Util.bitmapToFile(bitmap, temppath, 65);
                        // The request code is passed as the target slot, together with the source
                        // file's last-modified time. The upload reads the compressed temp file.
                        UploadUtil.uploadImgByUploadImageView(this, postion, viewModel.getTaskData().getId(), temppath, null, new File(filemanagerstring).lastModified());
                    }


                } catch (Exception e) {
                    // Any failure in path lookup, resizing, writing or upload start is only
                    // logged, and the slot stays as it was.
                    e.printStackTrace();
                }
            }
        }
    }

    protected ArrayList<ImageData> getImgLists() {
        // Builds the list in fixed order (step 1, then step 2, then step 3), and submit reads
        // images back by these positions. Slots without an image contribute null.
        ArrayList<ImageData> imgDatas = new ArrayList<ImageData>();

        for (int i = 0; i < idStep1Array.length; i++) {
            UpLoadImageView upLoadImageView = (UpLoadImageView) binding.gridLayoutStep1.findViewById(idStep1Array[i]);
            imgDatas.add(upLoadImageView.getImageData());
        }

        // Step 1 is read without a null check, while steps 2 and 3 are skipped when their arrays
        // are unset.
        if (idStep2Array != null) {
            for (int i = 0; i < idStep2Array.length; i++) {
                UpLoadImageView upLoadImageView = (UpLoadImageView) binding.gridLayoutStep2.findViewById(idStep2Array[i]);
                imgDatas.add(upLoadImageView.getImageData());
            }
        }

        if (idStep3Array != null) {
            for (int i = 0; i < idStep3Array.length; i++) {
                UpLoadImageView upLoadImageView = (UpLoadImageView) binding.gridLayoutStep3.findViewById(idStep3Array[i]);
                imgDatas.add(upLoadImageView.getImageData());
            }
        }

        return imgDatas;
    }

    // 提交任务
    @OnClick(R.id.btn_confirm)
    public void updateTaskStatusClick(View view) {
        // Reloads the stored check result so the value sent reflects the latest check for this
        // task.
        checkResult = mApplication.getOrderLinkCheckResult(taskID);

        ArrayList<ImageData> mImgList = getImgLists();
        if (mImgList == null || mImgList.size() == 0) {
            Util.toastShortShow(getApplicationContext(), "请确认上传全部截图");
            return;
        } else {
            // Each slot must have an image, a local path and an upload URL. The first gap stops
            // submission with a matching toast.
            for (ImageData imageData : mImgList) {
                if (imageData == null) {
                    Util.toastShortShow(getApplicationContext(), "请先上传截图");
                    return;
                } else {
                    if (imageData.getPath() == null) {
                        Util.toastShortShow(getApplicationContext(), "请先上传截图");
                        return;
                    } else {
                        if (imageData.getHttpPath() == null) {
                            Util.toastShortShow(getApplicationContext(), "请等待截图上传完成后再提交任务");
                            return;
                        }
                    }
                }
            }

            // Positions 5 and 6 are step-2 slots, and their creation times must be at least 180000
            // ms (three minutes) apart. Times t and t+150 s give 150000 ms, so the submission is
            // rejected.
            long time = Math.abs(mImgList.get(6).getCreateTime() - mImgList.get(5).getCreateTime());
            if (time >= 0 && time < 1000 * 60 * 3) {
                Util.toastLongShow(getApplicationContext(), "你的目标商品头部和尾部截图时间的间隔不足三分钟，请重新浏览并截取目标商品尾部图片上传");
                return;
            }

            paymoney = binding.etPaymoney.getText().toString().trim();
            double money = 0;
            try {
                // An empty or non-numeric amount throws here and shows the number-format toast; it
                // never reaches the empty-amount check below.
                money = Double.parseDouble(paymoney);
            } catch (NumberFormatException e) {
                Util.toastShortShow(getApplicationContext(), "请输入正确的金额数字");
                return;
            }
            // A parsed amount of zero or less, such as "0" or "-5", is rejected.
            if (paymoney == null || paymoney.length() == 0 || money <= 0) {
                Util.toastShortShow(getApplicationContext(), "请输入实际付款金额");
                return;
            } else {
                pickOrder = binding.etPickOrderid.getText().toString();
                if (TextUtils.isEmpty(pickOrder)) {
                    Util.toastShortShow(getBaseContext(), "请填写订单编号");
                    return;
                }

                List<AddData> mAddDatas = viewModel.getmAddDatas();
                // Submit reads slots by position: step 1 fills positions 0 to 2, step 2 starts at
                // 3 with four images plus two per add-on, and the last two positions are step 3.
                imageParams1 = String.format("%s,%s,%s", mImgList.get(0).getHttpPath(), mImgList.get(1).getHttpPath(), mImgList.get(2).getHttpPath());
                if (mAddDatas == null || mAddDatas.size() == 0) {
                    // With no add-on, positions 3 to 6 are sent; one add-on adds 7 and 8, and two
                    // add-ons add 7 through 10.
                    imageParams2 = String.format("%s,%s,%s,%s", mImgList.get(3).getHttpPath(), mImgList.get(4).getHttpPath(), mImgList.get(5).getHttpPath(), mImgList.get(6).getHttpPath());
                } else if (mAddDatas.size() == 1) {
                    imageParams2 = String.format("%s,%s,%s,%s,%s,%s", mImgList.get(3).getHttpPath(), mImgList.get(4).getHttpPath(), mImgList.get(5).getHttpPath(),
                            mImgList.get(6).getHttpPath(), mImgList.get(7).getHttpPath(), mImgList.get(8).getHttpPath());

                } else if (mAddDatas.size() == 2) {
                    imageParams2 = String.format("%s,%s,%s,%s,%s,%s,%s,%s", mImgList.get(3).getHttpPath(), mImgList.get(4).getHttpPath(), mImgList.get(5).getHttpPath(),
                            mImgList.get(6).getHttpPath(), mImgList.get(7).getHttpPath(), mImgList.get(8).getHttpPath(), mImgList.get(9).getHttpPath(), mImgList.get(10).getHttpPath());
                }

                // Step-3 images are taken from the end of the list, so they stay correct whatever
                // the step-2 length.
                imageParams3 = String.format("%s,%s", mImgList.get(mImgList.size() - 2).getHttpPath(), mImgList.get(mImgList.size() - 1).getHttpPath());

                // For types passing isTaoBaoOrJD, a stored result of 1 asks for confirmation
                // first. Results 0 and 2 submit at once, as do all other task types.
                if (TaskDataUtil.isTaoBaoOrJD(taskType)) {
                    if (checkResult == 1) {
                        new AlertDialog.Builder(this).setTitle("温馨提示")
                                .setMessage("商品核对未通过，是否继续提交任务?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        showDialog();
                                        Log.e("taskId", "" + taskID);
                                        // Sends the task ID, isflow, the three image strings, the
                                        // amount, the order number and checkResult.
                                        OkHttpNetManager.getInstance().requestUpdateOrderBuy(taskID, isflow, 1, imageParams1, imageParams2, imageParams3, paymoney, null, pickOrder, checkResult, new StringCallback() {

                                            @Override
                                            public void onError(Call call, Exception error) {
                                                dismissDialog();
                                                onHeepException(error);
                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                dismissDialog();
                                                BaseResult basereResult = JSON.parseObject(response,
                                                        BaseResult.class);
                                                if (basereResult.isSuccess()) {
                                                    // On success the first-open timestamp for this task
                                                    // is cleared, so reopening the task starts a new
                                                    // one.
                                                    if (mApplication.hasAccountData(taskID + "" + isflow)) {
                                                        mApplication.removeAccountData(taskID + "" + isflow);
                                                    }
                                                    // Broadcasts the status change with status 1, isflow
                                                    // and the task ID so other screens can react, then
                                                    // closes.
                                                    Intent intent = new Intent(
                                                            "event_task_status_changed");
                                                    intent.putExtra("status", 1);
                                                    intent.putExtra("isflow", isflow);
                                                    intent.putExtra("id", taskID);
                                                    sendBroadcast(intent);
                                                    Util.displayToastShort(getApplicationContext(),
                                                            basereResult.getMsg());
                                                    finish();
                                                } else {
                                                    // A server-side failure keeps the screen open so the
                                                    // user can retry.
                                                    onHttpError(basereResult);
                                                }
                                            }
                                        });
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    } else {
                        showDialog();
                        // Same request and success handling as the confirmed path, without the
                        // prompt.
                        OkHttpNetManager.getInstance().requestUpdateOrderBuy(taskID, isflow, 1, imageParams1,
                                imageParams2, imageParams3, paymoney, null, pickOrder, checkResult, new StringCallback() {

                                    @Override
                                    public void onError(Call call, Exception error) {
                                        dismissDialog();
                                        onHeepException(error);
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        dismissDialog();
                                        BaseResult basereResult = JSON.parseObject(response,
                                                BaseResult.class);
                                        if (basereResult.isSuccess()) {
                                            if (mApplication.hasAccountData(taskID + "" + isflow)) {
                                                mApplication.removeAccountData(taskID + "" + isflow);
                                            }
                                            Intent intent = new Intent(
                                                    "event_task_status_changed");
                                            intent.putExtra("status", 1);
                                            intent.putExtra("isflow", isflow);
                                            intent.putExtra("id", taskID);
                                            sendBroadcast(intent);
                                            Util.toastShortShow(getApplicationContext(),
                                                    basereResult.getMsg());
                                            finish();
                                        } else {
                                            onHttpError(basereResult);
                                        }
                                    }
                                });
                    }
                } else {
                    showDialog();
                    // Same request and success handling for task types outside isTaoBaoOrJD, which
                    // never prompt on the check result.
                    OkHttpNetManager.getInstance().requestUpdateOrderBuy(taskID, isflow, 1, imageParams1,
                            imageParams2, imageParams3, paymoney, null, pickOrder, checkResult, new StringCallback() {

                                @Override
                                public void onError(Call call, Exception error) {
                                    dismissDialog();
                                    onHeepException(error);
                                }

                                @Override
                                public void onResponse(String response) {
                                    dismissDialog();
                                    BaseResult basereResult = JSON.parseObject(response,
                                            BaseResult.class);
                                    if (basereResult.isSuccess()) {
                                        if (mApplication.hasAccountData(taskID + "" + isflow)) {
                                            mApplication.removeAccountData(taskID + "" + isflow);
                                        }
                                        Intent intent = new Intent(
                                                "event_task_status_changed");
                                        intent.putExtra("status", 1);
                                        intent.putExtra("isflow", isflow);
                                        intent.putExtra("id", taskID);
                                        sendBroadcast(intent);
                                        Util.toastShortShow(getApplicationContext(),
                                                basereResult.getMsg());
                                        finish();
                                    } else {
                                        onHttpError(basereResult);
                                    }
                                }
                            });
                }
            }
        }
    }

    private void showDoNotCheckedDialog() {
        new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("商品未核对，请先核对你找到的商品及店铺是否正确")
                .setPositiveButton("我知道了", null).show();
    }

    @Override
    public void onClick(View view) {
        // super handles the title-bar buttons; the rest of this method deals only with upload
        // slots.
        super.onClick(view);
        if (view instanceof UpLoadImageView) {
            // Single-slot picks need the upload token first; before it arrives the tap only shows
            // a toast.
            if (isGetToken) {
                // Step-2 slots get the same check gate as the bulk step-2 button.
                if (TaskDataUtil.isTaoBaoOrJD(taskType) && isBelongToStep2(view.getId()) && chekView.equals("1")) {
                    if (!mApplication.getOrderLinkIsChecked(taskID)) {
                        showDoNotCheckedDialog();
                        return;
                    } else {
                        checkResult = mApplication.getOrderLinkCheckResult(taskID);
                    }
                }

                // Starts picking one photo for this slot. For a successful pick, onActivityResult
                // then receives a request code and uses it as the target slot.
                UploadUtil.pickOnePhoto(this, view.getId());
            } else {
                Util.displayToastShort(getBaseContext(), "请稍后再试");
            }
        }
    }

    private boolean isBelongToStep2(int viewID) {
        boolean isBelong = false;

        // Linear scan of the current step-2 IDs, including any add-on blocks.
        for (int id : idStep2Array) {
            if (id == viewID) {
                isBelong = true;
                break;
            }
        }

        return isBelong;
    }

    @Override
    public boolean onLongClick(View view) {
        // Only slots whose image already has an upload URL open the viewer.
        if (view instanceof UpLoadImageView) {
            ImageData imgData = ((UpLoadImageView) view).getImageData();
            if (imgData != null) {
                String url = imgData.getHttpPath();
                if (url != null) {
                    Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("currentPositionId", view.getId());
                    intent.putExtra("urls", new String[]{url});
                    HashMap<Integer, ImgData> imgDataMap = new HashMap<Integer, ImgData>();
                    imgDataMap.put(0, new ImgData(view.getId(), "查看", "任务图片"));
                    intent.putExtra("imgdatas", imgDataMap);
                    startActivity(intent);
                }
            }
        }
        // Always returns true, so the long press is consumed even when nothing opens.
        return true;
    }

    @Override
    public void onBackPressed() {
        // A visible overlay means task details never loaded, so there is no work to lose and the
        // screen closes without asking.
        if (binding.poplayout.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            // Otherwise a custom dialog warns that uploaded screenshots are not kept; only the
            // enter button closes the activity.
            View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
            ((TextView) view.findViewById(R.id.msg)).setText("返回后将不保存所做操作,下次需要重新上传截图哦,确定要返回吗？");
            ((TextView) view.findViewById(R.id.text)).setText("");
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

            // The zero spacing lets the custom layout fill the dialog.
            alert.setView(view, 0, 0, 0, 0);
            alert.show();
        }
    }

    private void initUpLoadView() {
        // Each step's titles and IDs come from matching resource arrays, so both must have the
        // same length.
        String[] titleStep1Array = getResources().getStringArray(R.array.uploadImageViewTitle_pay_step1);
        idStep1Array = getResources().getIntArray(R.array.uploadImageViewID_pay_step1);

        // All three grids use the cell width from step 1's column count. A 1080 px screen with 30
        // dp at density 3 (90 px) and 3 columns gives (1080 - 90) / 3 = 330 px.
        int width = (Util.getWidthPixels() - Util.dp2px(getApplicationContext(), 30))
                / binding.gridLayoutStep1.getColumnCount();
        UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep1, width, idStep1Array, titleStep1Array);

        String[] titleStep2ArrayNoadd = getResources().getStringArray(
                R.array.uploadImageViewTitle_pay_step2_noadd);
        int[] idStep2ArrayNoadd = getResources().getIntArray(R.array.uploadImageViewID_pay_step2_noadd);

        String[] titleStep2ArrayAdd1 = getResources().getStringArray(R.array.uploadImageViewTitle_pay_step2_add1);
        int[] idStep2ArrayAdd1 = getResources().getIntArray(R.array.uploadImageViewID_pay_step2_add1);

        String[] titleStep2ArrayAdd2 = getResources().getStringArray(R.array.uploadImageViewTitle_pay_step2_add2);
        int[] idStep2ArrayAdd2 = getResources().getIntArray(R.array.uploadImageViewID_pay_step2_add2);

        idStep2Array = idStep2ArrayNoadd;
        titleStep2Array = titleStep2ArrayNoadd;

        List<AddData> addDatas = viewModel.getmAddDatas();
        // One add-on appends the first extra block; exactly two append both. Two add-ons turn the
        // base block into base + add1 + add2.
        if (addDatas != null && addDatas.size() > 0) {
            titleStep2Array = Util.arrayConcat(titleStep2Array, titleStep2ArrayAdd1);
            idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd1);
            if (addDatas.size() == 2) {
                titleStep2Array = Util.arrayConcat(titleStep2Array, titleStep2ArrayAdd2);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd2);
            }
        }

        UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep2, width,
                idStep2Array, titleStep2Array);

        String[] titleStep3Array = getResources().getStringArray(R.array.uploadImageViewTitle_pay_step3);
        idStep3Array = getResources().getIntArray(R.array.uploadImageViewID_pay_step3);
        UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep3, width, idStep3Array, titleStep3Array);
    }

    private void loadPic() {

        // The seller's remark images arrive as one comma-separated string.
        String remarkPicString = viewModel.getTaskData().getRemark_img();
        final String[] requirePicStrings;

        if (TextUtils.isEmpty(remarkPicString)) {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.GONE);

        } else {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.VISIBLE);
            final HashMap<Integer, ImgData> mRequirePicsMap = new HashMap<Integer, ImgData>();

            requirePicStrings = remarkPicString.split(",");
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
                    binding.layoutSellerrequireinfo.ivRequire2, binding.layoutSellerrequireinfo.ivRequire3};

            // At most three thumbnails are shown, but clicks pass the full array. "a,b,c,d" shows
            // a, b and c, while the viewer receives all four URLs.
            int size = requirePicStrings.length > 3 ? 3 : requirePicStrings.length;

            for (int i = 0; i < size; i++) {
                imageViewIDs[i].setVisibility(View.VISIBLE);
                // Each map entry is keyed by its index and carries the view's ID, which the viewer
                // gets as the current position ID.
                mRequirePicsMap.put(i, new ImgData(imageViewIDs[i].getId(), "图片" + (i + 1), "商家备注"));
                ImageLoader.getInstance().displayImage(requirePicStrings[i], imageViewIDs[i], ImageLoadOptions.LOADING_OPTIONS);
                imageViewIDs[i].setOnClickListener(onClickListener);
            }
        }

        // pc任务看不到淘口令
        if (TaskDataUtil.isPCTask(viewModel.getTaskData().getTask_type())) {
            binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.GONE);
        } else {
            binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.VISIBLE);
        }

        // Falls back to a default icon when the task has no picture.
        if (viewModel.getTaskData() != null && viewModel.getTaskData().getPic() != null) {
            ImageLoader.getInstance().displayImage(viewModel.getTaskData().getPic(),
                    binding.layoutBaseinfo.ivProduct, ImageLoadOptions.LOADING_OPTIONS);
        } else {
            binding.layoutBaseinfo.ivProduct.setImageResource(R.drawable.icon_file_default);
        }

        // Add-on images load only when the view model reports them visible, since their positions
        // 0 and 1 must exist.
        if (viewModel.getComShop1Visibility() == View.VISIBLE) {
            ImageLoader.getInstance().displayImage(viewModel.getmAddDatas().get(0).getPic(),
                    binding.layoutBaseinfo.ivCom1product, ImageLoadOptions.LOADING_OPTIONS);
        }

        if (viewModel.getComShop2Visibility() == View.VISIBLE) {
            ImageLoader.getInstance().displayImage(viewModel.getmAddDatas().get(1).getPic(),
                    binding.layoutBaseinfo.ivCom2product, ImageLoadOptions.LOADING_OPTIONS);
        }


        binding.layoutBaseinfo.ivTasktype.setImageDrawable(TaskDataUtil.getTaskTypeDrawable(taskType));
        // Labels show each step's slot count; a step with 3 slots reads "一次上传3张图片".
        binding.btnStep1uploadall.setText("一次上传" + idStep1Array.length + "张图片");
        binding.btnStep2uploadall.setText("一次上传" + idStep2Array.length + "张图片");
        binding.btnStep3uploadall.setText("一次上传" + idStep3Array.length + "张图片");
    }

    private void getUptoken() {
        // Requests the image upload token once, with no retry.
        OkHttpNetManager.getInstance().requestUptoken(new StringCallback() {

            @Override
            public void onResponse(String response) {
                UptokenResult result = JSON.parseObject(response, UptokenResult.class);
                if (result.isSuccess()) {
                    // Stores the token under "key_uptoken_image" before enabling single-slot
                    // picks.
                    mApplication.setAccountData("key_uptoken_image", result.getUptoken());
                    isGetToken = true;
                } else {
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // On failure isGetToken stays false, so single-slot taps keep showing the retry
                // toast until the screen is reopened.
                onHeepException(e);
            }
        });
    }
}
