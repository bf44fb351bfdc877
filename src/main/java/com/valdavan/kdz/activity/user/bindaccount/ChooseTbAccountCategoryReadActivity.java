/*
 * Lets the user pick exactly three shopping categories for the buyer account named by the "buyer"
 * extra, then submits them for the binding given by the "id" extra. CategoryAdapter shows the
 * categories from a string-array resource as a three-column grid of checkboxes. Every checkbox
 * shares one listener, which writes into the adapter's per-position checks and keeps chooseCount
 * up to date. At three checks the listener disables the other visible boxes, and it enables them
 * again when the count drops back to two. Saving checks the count, builds an index string, asks
 * for confirmation and sends the request. Leaving with any box checked asks the user first.
 */
package com.valdavan.kdz.activity.user.bindaccount;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.databinding.ActivityChooseAccountCategoryReadBinding;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.MiscUtils;
import com.valdavan.kdz.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChooseTbAccountCategoryReadActivity extends BaseActivity {


    private ActivityChooseAccountCategoryReadBinding binding;

    /**
     * Buyer name from the launching intent, shown in red inside the instruction note.
     */
    private String tbBuyer;
    /**
     * Binding id from the launching intent, sent with the save request.
     */
    private String id;

    private CategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any access to binding, because it inflates the layout and creates the
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_account_category_read);

        binding.layoutHeader.tvTitle.setText("购物类目选择");

        tbBuyer = getIntent().getStringExtra("buyer");
        id=getIntent().getStringExtra("id");

        // If either extra is missing, a retry toast is shown and back navigation starts.
        // chooseCount is still 0 here, so onBackPressed goes straight to the default back handling
        // without a prompt. Setup below still runs.
        if (TextUtils.isEmpty(tbBuyer)||MiscUtils.isEmpty(id)) {
            Util.toastShortShow(getApplicationContext(), "请重试");
            onBackPressed();
        }

        initData();

        initRecyclerView();

        initButtonListener();

    }

    private void initData() {
        // String.format puts the buyer name into the %s slot, and Html.fromHtml turns the font tag
        // into red styled text.
        binding.layoutChooseTbCategory.tvNote.setText(Html.fromHtml(String.format("请任意选择淘宝号<font color=red>%s</font>经常购买的三个商品类目，提交后不可自行修改，如需修改请联系人工客服处理；只有选择了购买类目的买手才能接手相关要求的任务", tbBuyer)));
    }

    private void initRecyclerView() {
        // A span count of 3 gives three categories per row.
        binding.layoutChooseTbCategory.recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CategoryAdapter();
        binding.layoutChooseTbCategory.recyclerview.setAdapter(adapter);
        // Posted so it runs after the first layout pass, when the rows exist as children. The
        // adapter also sets the listener on every row it binds.
        binding.layoutChooseTbCategory.recyclerview.post(new Runnable() {
            @Override
            public void run() {
                // Only rows currently attached as children are reached here. Rows bound later get
                // the listener from onBindViewHolder.
                int childCount = binding.layoutChooseTbCategory.recyclerview.getChildCount();

                for (int i = 0; i < childCount; i++) {
                    View v = binding.layoutChooseTbCategory.recyclerview.getChildAt(i);
                    CheckBox cb = (CheckBox) v.findViewById(R.id.rb);
                    cb.setOnCheckedChangeListener(onCheckedChangeListener);
                }

            }
        });

    }

    @Override
    public void initButtonListener() {
        super.initButtonListener();
        binding.layoutHeader.btnBack.setOnClickListener(this);
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // chooseCount is the first gate. The index string is checked again because it is
                // rebuilt from the per-position checks, not from the counter.
                if (chooseCount != 3) {
                    Util.toastShortShow(getApplicationContext(), "请先选择三个购物类目");
                } else {
                    String selectCategoryIndexString = getSelectCategoryIndex();
                    if (TextUtils.isEmpty(selectCategoryIndexString)) {
                        Util.toastShortShow(getApplicationContext(), "请先选择三个购物类目");
                    } else {
                        showCommitDialog(selectCategoryIndexString);
                    }
                }


            }
        });
    }

    /**
     * Builds 1-based adapter positions of the checked categories, each followed by a comma. A
     * checked last category is written as "100" with no comma. Example: nine categories with 0, 2
     * and 8 checked gives "1,3,100". With 0, 2 and 4 checked it gives "1,3,5,".
     */
    private String getSelectCategoryIndex() {
        // Equals data.length, the same length as checked, so indexing checked[i] stays in range.
        int childCount = adapter.getItemCount();

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < childCount; i++) {
            if (adapter.checked[i]) {
                int index=i+1;
                if (i != childCount - 1) {
                    sb.append(String.valueOf(index)).append(",");
                } else {
                    sb.append("100");
                }

            }
        }

        return sb.toString();
    }


    private void showCommitDialog(final String selectCategoryIndexString) {
        // Positive dismisses and submits, neutral only dismisses. A touch outside or the back key
        // cancels without submitting.
        new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .title("提示")
                .buttonsGravity(GravityEnum.CENTER)
                .content("确认提交所选类目后不可自行修改，如需修改必须联系人工客服处理，确认提交选择吗？")
                .positiveColor(getResources().getColor(R.color.green_normal))
                .positiveText("确认提交")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        requestSave(selectCategoryIndexString);
                    }
                })
                .neutralColor(getResources().getColor(R.color.green_normal))
                .neutralText("返回修改")
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build().show();
    }

    private void requestSave(String selectCategoryIndexString) {
        // Progress dialog, dismissed in both the error and the response callback.
        showDialog();
        OkHttpNetManager.getInstance().requestBindTbCategory(id,selectCategoryIndexString, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                // Parses the body into BaseResult with fastjson, and isSuccess decides which
                // branch runs.
                BaseResult result = JSON.parseObject(s, BaseResult.class);
                if (result.isSuccess()) {

                    Util.toastShortShow(getApplicationContext(), "提交成功");
                    // popActivity is called twice on the application object, the same pair used
                    // after a successful save in ChooseTbAccountIDReadActivity.
                    mApplication.popActivity();
                    mApplication.popActivity();


                } else {
                    onHttpError(result);
                }
            }
        });
    }

    /**
     * Count of checked categories. It drives the three-item limit, the save gate and the back
     * prompt.
     */
    private int chooseCount;

    /**
     * Shared by the posted loop and every bind. The tag holds the adapter position set in
     * onBindViewHolder, so the Integer cast relies on that tag being set first.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The per-position check is stored before counting, so getSelectCategoryIndex sees the
            // same state as chooseCount.
            adapter.checked[(Integer) buttonView.getTag()] = isChecked;
            if (isChecked) {
                chooseCount++;

                ///如果已经选择了三个，disable其他控件
                if (chooseCount == 3) {
                    int childCount = binding.layoutChooseTbCategory.recyclerview.getChildCount();

                    for (int i = 0; i < childCount; i++) {
                        View v = binding.layoutChooseTbCategory.recyclerview.getChildAt(i);
                        CheckBox cb = (CheckBox) v.findViewById(R.id.rb);
                        if (!cb.isChecked()) {
                            // Changing enabled state does not fire onCheckedChanged, so the count
                            // is not touched by this loop.
                            cb.setEnabled(false);
                        }
                    }
                }


            } else {
                chooseCount--;


                ///如果选择了三个以下了，enable其他控件
                if (chooseCount == 2) {
                    int childCount = binding.layoutChooseTbCategory.recyclerview.getChildCount();

                    for (int i = 0; i < childCount; i++) {
                        View v = binding.layoutChooseTbCategory.recyclerview.getChildAt(i);
                        CheckBox cb = (CheckBox) v.findViewById(R.id.rb);
                        cb.setEnabled(true);

                    }
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // A nonzero count means some box is checked but not yet submitted.
        if (chooseCount != 0) {
            new MaterialDialog.Builder(this)
                    .canceledOnTouchOutside(true)
                    .cancelable(true)
                    .title("提示")
                    .buttonsGravity(GravityEnum.CENTER)
                    .content("您的选择还没有保存哦，是否要退出该页面？")
                    .positiveColor(getResources().getColor(R.color.green_normal))
                    .positiveText("确认退出")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            // The qualified super call skips this override, so confirming does not
                            // reopen the same prompt.
                            ChooseTbAccountCategoryReadActivity.super.onBackPressed();
                        }
                    })
                    .neutralColor(getResources().getColor(R.color.green_normal))
                    .neutralText("返回保存")
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build().show();
        } else {
            super.onBackPressed();
        }

    }


    /**
     * An inner class, so it can read the activity's chooseCount and onCheckedChangeListener
     * directly.
     */
    class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {


        String[] data;
        boolean[] checked;

        public CategoryAdapter() {
            // The category labels come from a resource array. checked is a parallel array of the
            // same length, and all its entries start false.
            data = mApplication.getApplication().getResources().getStringArray(R.array.arrays_tb_category);
            checked = new boolean[data.length];
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView attaches the row view itself.
            MyViewHolder holder = new MyViewHolder(LayoutInflater.from(ChooseTbAccountCategoryReadActivity.this).inflate(R.layout.layout_radiobutton_pick, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Checked and enabled state are restored from the per-position checks.
            holder.radioButton.setOnCheckedChangeListener(null);
            holder.radioButton.setText(data[position]);
            holder.radioButton.setTag(position);
            holder.radioButton.setChecked(checked[position]);
            // Example: with three boxes checked, a recycled unchecked row is disabled, while a
            // checked row stays enabled so it can still be unchecked.
            holder.radioButton.setEnabled(checked[position] || chooseCount < 3);
            // The listener is attached only after setChecked, so restoring a recycled row's state
            // does not change chooseCount or checked.
            holder.radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
        }

        @Override
        public int getItemCount() {
            return data.length;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            CheckBox radioButton;

            public MyViewHolder(View view) {
                super(view);
                // R.id.rb is cast to CheckBox, which matches the cast used in the activity's
                // loops.
                radioButton = (CheckBox) view.findViewById(R.id.rb);
            }
        }
    }
}
