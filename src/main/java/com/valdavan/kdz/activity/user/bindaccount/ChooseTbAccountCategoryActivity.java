/*
 * Lets the user pick exactly three shopping categories from a string-array resource, shown as a
 * three-column grid of check boxes. The checked array runs parallel to categories, and chooseCount
 * keeps the number of true entries. onCreate fills both from the incoming codes, the adapter's
 * listener updates both on each tap, and the save button turns them back into codes and names.
 * Codes are the index plus one, except for the last entry, which is read and written as 100.
 */
package com.valdavan.kdz.activity.user.bindaccount;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.databinding.ActivityChooseAccountCategoryBinding;
import com.valdavan.kdz.utils.Util;

/**
 * Picks the three shopping categories of a buyer account that is being bound. An earlier choice
 * comes in the "category" extra; the new one goes back as "category" (1-based codes joined by
 * commas, 100 for the last entry) and "categoryString" (the names joined by "/").
 */
public class ChooseTbAccountCategoryActivity extends BaseActivity {

    private ActivityChooseAccountCategoryBinding binding;

    private String[] categories;
    /**
     * One flag per entry of categories, in the same order.
     */
    private boolean[] checked;
    /**
     * Number of true entries in checked. The save button requires exactly 3, and the adapter
     * disables unchecked boxes once it reaches 3.
     */
    private int chooseCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_account_category);

        binding.layoutHeader.tvTitle.setText("购物类目选择");
        binding.layoutChooseTbCategory.tvNote.setText("请选择该账号经常购买的三个商品类目；只有选择了购买类目的买手才能接手相关要求的任务");

        categories = getResources().getStringArray(R.array.arrays_tb_category);
        checked = new boolean[categories.length];
        String category = getIntent().getStringExtra("category");
        if (!TextUtils.isEmpty(category)) {
            // Each code maps back to an index: 100 goes to the last entry, and any other value to
            // value minus 1. Non-numeric, out-of-range and repeated codes are skipped without
            // raising chooseCount. For example, with ten categories "2,5,100" checks indices 1, 4
            // and 9 and sets chooseCount to 3.
            for (String code : category.split(",")) {
                try {
                    int value = Integer.valueOf(code);
                    int index = (value == 100) ? categories.length - 1 : value - 1;
                    if (index >= 0 && index < categories.length && !checked[index]) {
                        checked[index] = true;
                        chooseCount++;
                    }
                } catch (NumberFormatException e) {
                }
            }
        }

        binding.layoutChooseTbCategory.recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        binding.layoutChooseTbCategory.recyclerview.setAdapter(new CategoryAdapter());

        initButtonListener();
    }

    @Override
    public void initButtonListener() {
        super.initButtonListener();
        binding.layoutHeader.btnBack.setOnClickListener(this);
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any count other than exactly three is refused with a toast, and the screen stays
                // open.
                if (chooseCount != 3) {
                    Util.toastShortShow(getApplicationContext(), "请先选择三个购物类目");
                    return;
                }
                StringBuilder codes = new StringBuilder();
                StringBuilder names = new StringBuilder();
                // Codes and names are written in category order, not in the order tapped. With ten
                // categories and indices 0, 4 and 9 checked, "category" becomes "1,5,100" and
                // "categoryString" the three names joined by slashes.
                for (int i = 0; i < categories.length; i++) {
                    if (checked[i]) {
                        if (codes.length() > 0) {
                            codes.append(",");
                            names.append("/");
                        }
                        codes.append(i == categories.length - 1 ? 100 : i + 1);
                        names.append(categories[i]);
                    }
                }
                Intent data = new Intent();
                data.putExtra("category", codes.toString());
                data.putExtra("categoryString", names.toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * One check box per category. At three checked, the unchecked boxes are disabled.
     */
    class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent with attach set to false gives the row the grid's
            // layout params without adding it twice.
            return new MyViewHolder(LayoutInflater.from(ChooseTbAccountCategoryActivity.this).inflate(R.layout.layout_radiobutton_pick, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            // The listener is removed before setChecked, so restoring a recycled box's state does
            // not run the old listener and change chooseCount.
            holder.radioButton.setOnCheckedChangeListener(null);
            holder.radioButton.setText(categories[position]);
            holder.radioButton.setChecked(checked[position]);
            // A box is enabled when it is checked, so it can be cleared, or while fewer than three
            // are chosen.
            holder.radioButton.setEnabled(checked[position] || chooseCount < 3);
            holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // getAdapterPosition reads the row's position at tap time instead of the
                    // position passed when the holder was bound.
                    checked[holder.getAdapterPosition()] = isChecked;
                    chooseCount += isChecked ? 1 : -1;
                    // Only crossing the limit changes which boxes are enabled.
                    if (chooseCount == 3 || (chooseCount == 2 && !isChecked)) {
                        // The refresh is posted, so the rebind that resets listeners and enabled
                        // states runs after this check callback returns. For example, checking a
                        // third box (2 to 3) disables the rest, and unchecking one of three (3 to
                        // 2) enables them again. Going from 1 to 2 needs no refresh.
                        buttonView.post(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return categories.length;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            CheckBox radioButton;

            public MyViewHolder(View view) {
                super(view);
                radioButton = (CheckBox) view.findViewById(R.id.rb);
            }
        }
    }
}
