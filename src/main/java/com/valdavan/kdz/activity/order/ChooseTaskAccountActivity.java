/*
 * Lets the user pick which bound buyer account takes tasks on one platform and set that account's
 * task filters, then saves them to the server. onCreate reads the platform code, the bound-account
 * count and any saved settings from the intent, registers listeners, and restores the radio groups
 * and price seek bar. Each onResume reloads the account list and rebuilds the account radio group.
 * onCheckedChanged keeps dependent options consistent on platform 1. saveHabit (directly or via
 * saveAction) and checkIsChanged read the same widget state through the get*Status helpers, so the
 * two must apply the same rules about which fields count.
 */
package com.valdavan.kdz.activity.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.user.bindaccount.BindBuyerActivity;
import com.valdavan.kdz.activity.user.bindaccount.BindBuyerDetailActivity;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.BuyerData;
import com.valdavan.kdz.data.BuyerlistResult;
import com.valdavan.kdz.data.TakeAccountsData;
import com.valdavan.kdz.databinding.ActivityChooseTaskAccountBinding;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.rangeseekbar.MyRangeSeekBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Listens to five radio groups and the price seek bar itself; onClick comes from BaseActivity and
 * is overridden below.
 */
public class ChooseTaskAccountActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, MyRangeSeekBar.OnRangeSeekBarChangeListener {
    /**
     * Generated data binding for activity_choose_task_account; set in onCreate before any other
     * method touches a view.
     */
    ActivityChooseTaskAccountBinding binding;
    /**
     * Number of accounts already bound, from the "num" extra (0 when absent); compared with the
     * server's bind limit to decide whether the add-account row is shown.
     */
    int num;
    /**
     * Platform code from the "plat" extra, default 1. Only platform 1 gets the task, device, Tmall
     * and pay-type filters; other platforms only use payback type and price range.
     */
    int plat = 1;
    /**
     * Previously saved settings parsed from the "takeAccountsData" extra; stays null when the
     * extra is missing or fails to parse, and null makes initView use defaults and checkIsChanged
     * report no change.
     */
    TakeAccountsData takeAccountsData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_task_account);
        // Read before initView and getBindBuyerData, both of which depend on the platform.
        plat = getIntent().getIntExtra("plat",1);
        num = getIntent().getIntExtra("num",num);
        // A parse failure is swallowed so the screen still opens with default settings.
        if(getIntent().hasExtra("takeAccountsData")){
            try {
                takeAccountsData = JSON.parseObject(getIntent().getStringExtra("takeAccountsData"), TakeAccountsData.class);
            }catch (Exception e){

            }
        }
        // Listeners are registered before initView so the programmatic setChecked calls there run
        // through onCheckedChanged and apply the same show/hide and enable rules as a user tap.
        initButtonListener();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first start, so the list picks up accounts added or
        // changed in the bind screens opened from here.
        getBindBuyerData();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every branch below acts only when plat is 1, because the affected sections are only
        // shown for that platform.
        if(group.getId() == R.id.rg_accounts){
            // 判断是否有选择账号
            if(plat == 1) {
                // Checked ids are the list indexes set in addNormalRadioButton; the tag holds the
                // BuyerData of that row.
                RadioButton checkRb = (RadioButton) group.findViewById(checkedId);
                if (checkRb != null) {
                    BuyerData buyerData = (BuyerData) checkRb.getTag();
                    if (buyerData != null) {
                        int status = buyerData.getStatus();
                        // Any status other than 1 restricts the pay type to option 2 and hides
                        // payback type; checking the flow button also fires this listener for
                        // rg_pay_type.
                        if (status != 1) {
                            binding.rbPayTypeAll.setEnabled(false);
                            binding.rbPayTypePay.setEnabled(false);
                            binding.rbPayTypeFlow.setChecked(true);
                            binding.flPaybacktype.setVisibility(View.GONE);
                        } else {
                            binding.rbPayTypeAll.setEnabled(true);
                            binding.rbPayTypePay.setEnabled(true);
                            // For a status-1 account, payback type shows unless pay type 2 is
                            // selected, matching the rg_pay_type branch.
                            if (getPayTypeStatus() == 2) {
                                binding.flPaybacktype.setVisibility(View.GONE);
                            }
                            else{
                                binding.flPaybacktype.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }
        else if(group.getId() == R.id.rg_task){
            if(plat == 1) {
                // Special type 2 hides the device and Tmall sections; saveHabit and checkIsChanged
                // likewise ignore those two values in that case.
                if (getSpecialTypeStatus() != 2) {
                    binding.flDevicetype.setVisibility(View.VISIBLE);
                    binding.flTbplattype.setVisibility(View.VISIBLE);
                } else {
                    binding.flDevicetype.setVisibility(View.GONE);
                    binding.flTbplattype.setVisibility(View.GONE);
                }
            }
        }
        else if(group.getId() == R.id.rg_pay_type){
            if(plat == 1) {
                // Payback type is hidden only for pay type 2, while the price range is shown only
                // for pay type 1; with pay type 0 saveHabit sends the default 0-1550 range.
                if (getPayTypeStatus() != 2) {
                    binding.flPaybacktype.setVisibility(View.VISIBLE);
                } else {
                    binding.flPaybacktype.setVisibility(View.GONE);
                }
                if (getPayTypeStatus() == 1){
                    binding.flMoneyrange.setVisibility(View.VISIBLE);
                }
                else{
                    binding.flMoneyrange.setVisibility(View.GONE);
                }
            }
        }
        else if(group.getId() == R.id.rg_device_type){
            if(plat == 1) {
                // Device type 2 forces Tmall option 1 and locks the other two. Checking rbTbplatTb
                // fires the rg_tb_plat branch with status 1, which re-enables the device buttons,
                // so the two rules do not lock each other.
                if (getDeviceTypeStatus() == 2) {
                    binding.rbTbplatTb.setChecked(true);
                    binding.rbTbplatAll.setEnabled(false);
                    binding.rbTbplatTmall.setEnabled(false);
                }
                else{
                    binding.rbTbplatAll.setEnabled(true);
                    binding.rbTbplatTmall.setEnabled(true);
                }
            }
        }
        else if(group.getId() == R.id.rg_tb_plat){
            if(plat == 1) {
                // Mirror of the rule above: Tmall option 2 forces device option 1 and disables
                // device options 0 and 2.
                if (getTbPlatTypeStatus() == 2) {
                    binding.rbDevicetypeMob.setChecked(true);
                    binding.rbDevicetypeAll.setEnabled(false);
                    binding.rbDevicetypePc.setEnabled(false);
                } else {
                    binding.rbDevicetypeAll.setEnabled(true);
                    binding.rbDevicetypePc.setEnabled(true);
                }
            }
        }
    }

    private void initView(){
        binding.header.btnBack.setVisibility(View.VISIBLE);
        // Title and labels use the platform name from TaskDataUtil; the right header text becomes
        // the save button.
        binding.header.tvTitle.setText(TaskDataUtil.getPlatString(plat) + "账号设置");
        binding.header.tvRight.setVisibility(View.VISIBLE);
        binding.tvPlat.setText(TaskDataUtil.getPlatString(plat));
        binding.header.tvRight.setText("保存");

        // Non-1 platforms hide the add-account row and the Taobao section and show only the
        // other-platform section.
        if(plat != 1){
            binding.tvPickTitle.setText(TaskDataUtil.getPlatString(plat) + "接单账号选择");
            binding.flAddAccount.setVisibility(View.GONE);
            binding.flPlatTb.setVisibility(View.GONE);
            binding.flPlatOther.setVisibility(View.VISIBLE);

            if(takeAccountsData != null){
                setBackTypeRb(takeAccountsData.getBacktype());
                setMoneyRangeMin(takeAccountsData.getPrice_min());
                setMoneyRangeMax(takeAccountsData.getPrice_max());
            }
            else{
                // Defaults when nothing was saved: payback 0, min 0 and max 1550, which
                // setMoneyRangeMax clamps to the bar's absolute maximum when that is lower.
                setBackTypeRb(0);
                setMoneyRangeMin(0);
                setMoneyRangeMax(1550);
            }
        }
        else{
            // Platform 1 marks account choice as required; saveHabit rejects a save without a
            // checked account.
            binding.tvPickTitle.setText(TaskDataUtil.getPlatString(plat) + "接单账号选择(必选)");
            if(takeAccountsData != null){
                setSpecialTypeRb(takeAccountsData.getSpecialtype());
                setDeviceTypeRb(takeAccountsData.getDevicetype());
                setTbPlatTypeRb(takeAccountsData.getTmallplat());
                setPayTypeRb(takeAccountsData.getPaytype());
                setBackTypeRb(takeAccountsData.getBacktype());
                setMoneyRangeMin(takeAccountsData.getPrice_min());
                setMoneyRangeMax(takeAccountsData.getPrice_max());
            }
            else{
                setSpecialTypeRb(0);
                setDeviceTypeRb(0);
                setTbPlatTypeRb(0);
                setPayTypeRb(0);
                setBackTypeRb(0);
                setMoneyRangeMin(0);
                setMoneyRangeMax(1550);
            }
            binding.flPlatTb.setVisibility(View.VISIBLE);
            binding.flPlatOther.setVisibility(View.GONE);
        }
    }

    @Override
    public void initButtonListener(){
        super.initButtonListener();
        // All five groups share one listener; onCheckedChanged tells them apart by group id.
        binding.rgAccounts.setOnCheckedChangeListener(this);
        binding.rgTask.setOnCheckedChangeListener(this);
        binding.rgPayType.setOnCheckedChangeListener(this);
        binding.rgDeviceType.setOnCheckedChangeListener(this);
        binding.rgTbPlat.setOnCheckedChangeListener(this);
        binding.flAddAccount.setOnClickListener(this);
        binding.header.btnBack.setOnClickListener(this);
        binding.header.tvRight.setOnClickListener(this);
        // With notify-while-dragging on, the price labels update continuously instead of only on
        // release.
        binding.myseekbar.setNotifyWhileDragging(true);
        binding.myseekbar.setOnRangeSeekBarChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // BaseActivity.onClick runs first; these ids add the extra handling for the add-account
        // row and the header save text.
        if(v.getId() == R.id.fl_add_account){
            goAddBuyerActivity();
        }
        else if(v.getId() == R.id.tv_right){
            saveHabit();
        }
    }

    private void getBindBuyerData() {
        // Loading dialog is closed in both callbacks before anything else.
        showDialog("","");
        // Asks for the buyer list of this platform; the second argument is always "0" here.
        OkHttpNetManager.getInstance().requestBuyerlist(plat, "0", new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                BuyerlistResult result;
                try {
                    result = JSON.parseObject(response, BuyerlistResult.class);
                }catch(JSONException e){
                    Util.toastShortShow(getApplicationContext(), "请重试~");
                    finish();
                    return;
                }
                if(result.isSuccess()){
                    // Example: num 2 with limitbind 3 shows the add row; num 3 hides it.
                    if(num < result.getLimitbind()){
                        binding.flAddAccount.setVisibility(View.VISIBLE);
                    }
                    else{
                        binding.flAddAccount.setVisibility(View.GONE);
                    }
                    // The group is cleared before rebuilding so repeated onResume calls don't
                    // duplicate rows.
                    binding.rgAccounts.removeAllViews();
                    List<BuyerData> buyerDataList = result.getList();
                    if(buyerDataList != null && buyerDataList.size() > 0){
                        for(int i = 0; i < buyerDataList.size(); i++){
                            final BuyerData buyerData = buyerDataList.get(i);
                            int status = buyerData.getStatus();
                            // Only status 1 becomes a selectable radio button; status 0 and every
                            // other status become a plain row that opens showPickNoDialog.
                            if(status == 0){
                                addNoRadioButton(buyerData);
                            }
                            else if(status == 1){
                                addNormalRadioButton(i, buyerData, status);
                            }
                            else{
                                addNoRadioButton(buyerData);
                            }

                            // A 1dp divider in the bg colour follows every account row, including
                            // the last.
                            TextView textView = new TextView(ChooseTaskAccountActivity.this);
                            textView.setBackgroundColor(getResources().getColor(R.color.bg));
                            textView.setLayoutParams(new RadioGroup.LayoutParams(
                                    RadioGroup.LayoutParams.MATCH_PARENT, Util.dip2px(getApplicationContext(), 1.0F)));
                            binding.rgAccounts.addView(textView);
                        }
                    }
                }else{
                    onHttpError(result);
                }
            }
        });
    }

    /**
     * Builds a non-selectable row for an account that cannot take tasks; it has no tag, so it
     * never feeds onCheckedChanged or saveHabit.
     */
    private void addNoRadioButton(final BuyerData buyerData){
        TextView textButton = (TextView) LayoutInflater.from(ChooseTaskAccountActivity.this).inflate(R.layout.item_rb_task_account_freeze, null);
        Drawable platDrawable = TaskDataUtil.getPlatDrawableRoundSmallGray(plat);
        platDrawable.setBounds(0, 0, platDrawable.getIntrinsicWidth(), platDrawable.getIntrinsicHeight());
        Drawable rightDrawable = getResources().getDrawable(R.drawable.more);
        // The right icon is sized as a square using the platform icon's intrinsic width for both
        // sides.
        rightDrawable.setBounds(0, 0, platDrawable.getIntrinsicWidth(),platDrawable.getIntrinsicWidth());
        textButton.setCompoundDrawables(platDrawable, null, rightDrawable, null);
        textButton.setText(buyerData.getTbuser() + "(" + buyerData.getPickStatusString() + ")");
        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickNoDialog(buyerData);
            }
        });
        binding.rgAccounts.addView(textButton, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds a selectable row. The view id is the list index i, which becomes the group's checked
     * id, and the tag carries the BuyerData read back in onCheckedChanged, checkIsChanged and
     * saveHabit.
     */
    private void addNormalRadioButton(final int i, final BuyerData buyerData, final int status){
        RadioButton radioButton = (RadioButton) LayoutInflater.from(ChooseTaskAccountActivity.this).inflate(R.layout.item_rb_task_account, null);
        radioButton.setId(i);
        radioButton.setTag(buyerData);
        Drawable platDrawable = TaskDataUtil.getPlatDrawableRoundSmall(plat);
        platDrawable.setBounds(0, 0, platDrawable.getIntrinsicWidth(), platDrawable.getIntrinsicHeight());
        Drawable rightDrawable = getResources().getDrawable(R.drawable.selector_cancel_drawable_button_task_account);
        rightDrawable.setBounds(0, 0, platDrawable.getIntrinsicWidth(),platDrawable.getIntrinsicWidth());
        radioButton.setCompoundDrawables(platDrawable, null, rightDrawable, null);
        // Callers pass status 1 here, so the plain account name is used; the else branch appends
        // the status text.
        if(status == 1) {
            radioButton.setText(buyerData.getTbuser());
        }
        else{
            radioButton.setText(buyerData.getTbuser() + "(" + buyerData.getPickStatusString() + ")");
        }
        binding.rgAccounts.addView(radioButton, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        // 用户习惯
        if(takeAccountsData!= null  && buyerData.getId() != null && buyerData.getId().equals(takeAccountsData.getBindid())){
            radioButton.setChecked(true);
        }
        else{
            radioButton.setChecked(false);
        }
    }

    /**
     * Explains why an unselectable account can't take tasks and offers a way to the bind screen.
     */
    private void showPickNoDialog(final BuyerData buyerData) {
        int status = buyerData.getStatus();
        // Status 0 only gets a toast (account under review) and no dialog.
        if(status == 0){
            Util.toastShortShow(getApplicationContext(), "账号正在审核中，审核通过才能接任务哦");
            return;
        }
        // Built as HTML so the account name is coloured; the reason text from BuyerData is
        // inserted as-is.
        String message = "你绑定的账号<font color='#009bdf'>" + buyerData.getTbuser()+ "</font>" + buyerData.getPickStatusString()
                + "，原因：" + buyerData.getReason();
        String messageText2 = "查看账号详情";
        // Status 2 changes the neutral button label to a modify-and-resubmit prompt; both labels
        // open BindBuyerActivity.
        if(status == 2) {
            messageText2 = "修改重新提交";
        }
        // The positive button is labelled cancel and only dismisses.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .buttonsGravity(GravityEnum.CENTER)
                .title("提示")
                .content(Html.fromHtml(message))
                .positiveText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .neutralText(messageText2)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        goBindBuyerActivity();
                    }
                })
                .build();
        materialDialog.show();
    }

    /**
     * Opens the bind list for this platform; onResume reloads the accounts when the user comes
     * back.
     */
    private void goBindBuyerActivity() {
        Intent intent = new Intent(getApplicationContext(), BindBuyerActivity.class);
        intent.putExtra("plat", plat);
        startActivity(intent);
    }

    /**
     * Opens the detail screen in add mode ("isfromnew" true) for this platform.
     */
    private void goAddBuyerActivity() {
        Intent intent = new Intent(getApplicationContext(), BindBuyerDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isfromnew", true);
        intent.putExtra("plat", plat);
        startActivity(intent);
    }

    @Override
    public void onBackPressed(){
        // Leaves directly when nothing differs from the saved settings, otherwise asks whether to
        // save.
        boolean isChanged = checkIsChanged();
        if(isChanged){
            showBackDialog();
        }
        else{
            super.onBackPressed();
        }
    }

    /**
     * Compares the current widgets with takeAccountsData and returns false when there are no saved
     * settings. The checks follow the same conditions as saveHabit, so values hidden or not sent
     * for the current choices don't count as changes.
     */
    private boolean checkIsChanged(){
        boolean result = false;
        if(takeAccountsData != null) {
            if (plat != 1) {
                // For other platforms a payback difference counts only when some account is
                // checked.
                if (binding.rgAccounts.getCheckedRadioButtonId() != -1
                        && takeAccountsData.getBacktype() != getBackTypeCheckedStatus()) {
                    result = true;
                } else if (getMoneyRangeMax() != takeAccountsData.getPrice_max()) {
                    // A saved max of 0 means no upper limit and setMoneyRangeMax shows it at the
                    // absolute maximum. That pair is not a change: saved 0 with the bar at
                    // absolute max (e.g. 155, so 1550) returns false, while any other mismatch
                    // returns true.
                    if (getMoneyRangeMax() != binding.myseekbar.getAbsoluteMaxValue().intValue() * 10 || takeAccountsData.getPrice_max() != 0) {
                        result = true;
                    }
                }
            } else {
                // On platform 1 nothing counts as changed until an account is checked.
                int checkRbId = binding.rgAccounts.getCheckedRadioButtonId();
                if (checkRbId != -1) {
                    RadioButton checkedRb = (RadioButton) binding.rgAccounts.findViewById(checkRbId);
                    BuyerData buyerData = (BuyerData) checkedRb.getTag();
                    if (buyerData != null) {
                        String checkBindId = buyerData.getId();
                        // Choosing a different account than the saved bindid is a change
                        // regardless of the filters.
                        if (!checkBindId.equals(takeAccountsData.getBindid())) {
                            result = true;
                        } else {
                            int status = buyerData.getStatus();
                            if (takeAccountsData.getSpecialtype() != getSpecialTypeStatus()) {
                                result = true;
                            } else if (getSpecialTypeStatus() != 2 && (takeAccountsData.getDevicetype() != getDeviceTypeStatus() ||
                                    takeAccountsData.getTmallplat() != getTbPlatTypeStatus())) {
                                result = true;
                            } else if (takeAccountsData.getPaytype() != getPayTypeStatus()) {
                                result = true;
                            } else if (getPayTypeStatus() != 2 && status != 0) {
                                if (takeAccountsData.getBacktype() != getBackTypeCheckedStatus()) {
                                    result = true;
                                } else if (getPayTypeStatus() != 0) {
                                    if (getMoneyRangeMin() != takeAccountsData.getPrice_min()) {
                                        result = true;
                                    } else if (getMoneyRangeMax() != takeAccountsData.getPrice_max()) {
                                        if (getMoneyRangeMax() != binding.myseekbar.getAbsoluteMaxValue().intValue() * 10 || takeAccountsData.getPrice_max() != 0) {
                                            result = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Shown from onBackPressed when settings differ.
     */
    private void showBackDialog() {
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .buttonsGravity(GravityEnum.CENTER)
                .title("提示")
                .content("你的设置已更改，是否需要保存新的设置？ ")
                .positiveText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // Calls the superclass directly, since this class's onBackPressed would
                        // run checkIsChanged again and reopen this dialog.
                        ChooseTaskAccountActivity.super.onBackPressed();
                    }
                })
                .neutralText("保存")
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // Saves instead of leaving; on success the request callback closes the
                        // screen.
                        saveHabit();
                    }
                })
                .build();
        materialDialog.show();
    }

    /**
     * Maps a saved code 0/1/2 to the task-type buttons; any other code falls back to option 0.
     */
    public void setSpecialTypeRb(int status){
        switch (status){
            case 0:
                binding.rbTaskAll.setChecked(true);
                break;
            case 1:
                binding.rbTaskNormal.setChecked(true);
                break;
            case 2:
                binding.rbTaskSpecial.setChecked(true);
                break;
            default:
                binding.rbTaskAll.setChecked(true);
                break;
        }
    }

    /**
     * Inverse of setSpecialTypeRb: the option 0 button, no selection (-1) or an unknown id all
     * give 0.
     */
    public int getSpecialTypeStatus(){
        int checkedID = binding.rgTask.getCheckedRadioButtonId();
        int result = 0;
        switch (checkedID){
            case R.id.rb_task_normal:
                result = 1;
                break;
            case R.id.rb_task_special:
                result = 2;
                break;
        }
        return result;
    }

    /**
     * Same mapping for device type: 0, 1 and 2 select a button, other codes select option 0.
     */
    public void setDeviceTypeRb(int status){
        switch (status){
            case 0:
                binding.rbDevicetypeAll.setChecked(true);
                break;
            case 1:
                binding.rbDevicetypeMob.setChecked(true);
                break;
            case 2:
                binding.rbDevicetypePc.setChecked(true);
                break;
            default:
                binding.rbDevicetypeAll.setChecked(true);
                break;
        }
    }

    /**
     * Returns 1 or 2 for the matching button and 0 for option 0 or no selection.
     */
    public int getDeviceTypeStatus(){
        int checkedID = binding.rgDeviceType.getCheckedRadioButtonId();
        int result = 0;
        switch (checkedID){
            case R.id.rb_devicetype_mob:
                result = 1;
                break;
            case R.id.rb_devicetype_pc:
                result = 2;
                break;
        }
        return result;
    }

    /**
     * Same mapping for the Tmall platform group, unknown codes selecting option 0.
     */
    public void setTbPlatTypeRb(int status){
        switch (status){
            case 0:
                binding.rbTbplatAll.setChecked(true);
                break;
            case 1:
                binding.rbTbplatTb.setChecked(true);
                break;
            case 2:
                binding.rbTbplatTmall.setChecked(true);
                break;
            default:
                binding.rbTbplatAll.setChecked(true);
                break;
        }
    }

    /**
     * Returns 1 or 2 for the matching button and 0 otherwise.
     */
    public int getTbPlatTypeStatus(){
        int checkedID = binding.rgTbPlat.getCheckedRadioButtonId();
        int result = 0;
        switch (checkedID){
            case R.id.rb_tbplat_tb:
                result = 1;
                break;
            case R.id.rb_tbplat_tmall:
                result = 2;
                break;
        }
        return result;
    }

    /**
     * Same mapping for pay type; other codes select option 0.
     */
    public void setPayTypeRb(int status){
        switch (status){
            case 0:
                binding.rbPayTypeAll.setChecked(true);
                break;
            case 1:
                binding.rbPayTypePay.setChecked(true);
                break;
            case 2:
                binding.rbPayTypeFlow.setChecked(true);
                break;
            default:
                binding.rbPayTypeAll.setChecked(true);
                break;
        }
    }

    /**
     * Returns 1 or 2 for the matching button and 0 otherwise; several branches above and in
     * saveHabit key off this value.
     */
    public int getPayTypeStatus(){
        int checkedID = binding.rgPayType.getCheckedRadioButtonId();
        int result = 0;
        switch (checkedID){
            case R.id.rb_pay_type_pay:
                result = 1;
                break;
            case R.id.rb_pay_type_flow:
                result = 2;
                break;
        }
        return result;
    }

    /**
     * Same mapping for payback type; other codes select option 0.
     */
    public void setBackTypeRb(int status){
        switch (status){
            case 0:
                binding.rbPayBackAll.setChecked(true);
                break;
            case 1:
                binding.rbPayBackPlat.setChecked(true);
                break;
            case 2:
                binding.rbPayBackSeller.setChecked(true);
                break;
            default:
                binding.rbPayBackAll.setChecked(true);
                break;
        }
    }

    /**
     * Returns 1 or 2 for the matching button and 0 otherwise.
     */
    public int getBackTypeCheckedStatus() {
        int checkedID = binding.rgPaybackType.getCheckedRadioButtonId();
        int result = 0;
        switch (checkedID) {
            case R.id.rb_pay_back_plat:
                result = 1;
                break;
            case R.id.rb_pay_back_seller:
                result = 2;
                break;
        }
        return result;
    }

    /**
     * The bar holds prices in units of 10, so a selected 12 reads as 120.
     */
    public int getMoneyRangeMin(){
        return binding.myseekbar.getSelectedMinValue().intValue() * 10;
    }

    public int getMoneyRangeMax(){
        return binding.myseekbar.getSelectedMaxValue().intValue() * 10;
    }

    /**
     * Converts to bar units with integer division, so 125 becomes 12 and reads back as 120; values
     * below the absolute minimum are clamped to it.
     */
    public void setMoneyRangeMin(int min){
        if(min/10 < binding.myseekbar.getAbsoluteMinValue().intValue()){
            binding.myseekbar.setSelectedMinValue(binding.myseekbar.getAbsoluteMinValue());
        }
        else{
            binding.myseekbar.setSelectedMinValue(min/10);
        }
    }

    public void setMoneyRangeMax(int max){
        // 0 stands for no upper limit and is shown at the absolute maximum, as is any value above
        // it; otherwise e.g. 800 selects 80.
        if(max == 0 || max > binding.myseekbar.getAbsoluteMaxValue().intValue() * 10){
            binding.myseekbar.setSelectedMaxValue(binding.myseekbar.getAbsoluteMaxValue());
        }
        else{
            binding.myseekbar.setSelectedMaxValue(max/10);
        }
    }

    /**
     * Validates the chosen account, gathers the settings the current choices allow, and posts
     * them. The gathered values must match the gates in checkIsChanged and the copy in saveAction.
     */
    public void saveHabit() {
        int checkBuyerId = binding.rgAccounts.getCheckedRadioButtonId();
        if (checkBuyerId == -1) {
            Util.toastShortShow(getApplicationContext(), "未选择接单账号");
        } else {
            RadioButton checkBuyerRb = (RadioButton) binding.rgAccounts.findViewById(checkBuyerId);
            // Missing view or tag closes the screen with a failure toast instead of posting.
            if (checkBuyerRb == null) {
                Util.toastShortShow(getApplicationContext(),"保存失败");
                finish();
                return;
            }
            final BuyerData buyerData = (BuyerData) checkBuyerRb.getTag();
            if(buyerData == null){
                Util.toastShortShow(getApplicationContext(),"保存失败");
                finish();
                return;
            }
            // Loading dialog opened before the confirmation branch; both confirmation buttons and
            // the request callbacks close it.
            showDialog("","");
            String bindId = buyerData.getId();
            int status = buyerData.getStatus();
            // Defaults sent for any value the current choices leave out: 0 for each code, 0 and
            // 1550 for the price range.
            int _spacialType = 0;
            int _deviceType = 0;
            int _payType = 0;
            int _backType = 0;
            int _tmallPlat = 0;
            int _moneyMin = 0;
            int _moneyMax = 1550;

            // Other platforms send only payback type and price range from the widgets.
            if(plat != 1){
                _backType = getBackTypeCheckedStatus();
                _moneyMin = getMoneyRangeMin();
                _moneyMax = getMoneyRangeMax();
            }
            else{
                _spacialType = getSpecialTypeStatus();
                _payType = getPayTypeStatus();
                // Device and Tmall values are sent only when special type is not 2, matching their
                // hidden sections.
                if(getSpecialTypeStatus() != 2){
                    _deviceType = getDeviceTypeStatus();
                    _tmallPlat = getTbPlatTypeStatus();
                }
                // Payback and price come from the widgets only for accounts whose status isn't 0,
                // with pay type not 2 and, for price, not 0.
                if(status != 0){
                    if(getPayTypeStatus() != 2){
                        _backType = getBackTypeCheckedStatus();
                        if(getPayTypeStatus() != 0){
                            _moneyMin = getMoneyRangeMin();
                            _moneyMax = getMoneyRangeMax();
                        }
                    }
                }
            }

            // A nonzero recaddr_status with pay type 1 asks for confirmation first. Back-to-edit
            // closes both dialogs; confirm hands off to saveAction, which reads the widgets again.
            if(buyerData.getRecaddr_status() != 0 && _payType == 1){
                MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                        .canceledOnTouchOutside(true)
                        .cancelable(true)
                        .buttonsGravity(GravityEnum.CENTER)
                        .title("提示")
                        .content("账号地址修改审核中，暂时只能接浏览任务")
                        .positiveText("返回修改")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                dismissDialog();
                            }
                        })
                        .neutralText("确认")
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                saveAction(buyerData);
                            }
                        })
                        .build();
                materialDialog.show();
            }
            else{
                // Final copies so the anonymous callback below can capture them.
                final int spacialType = _spacialType;
                final int deviceType = _deviceType;
                final int payType = _payType;
                final int backType = _backType;
                final int tmallPlat = _tmallPlat;
                final int moneyMin = _moneyMin;
                final int moneyMax = _moneyMax;
                OkHttpNetManager.getInstance().requestSaveSendAcc(plat, bindId, spacialType, deviceType, payType, backType, tmallPlat, moneyMin, moneyMax, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissDialog();
                        onHeepException(e);
                    }
                    @Override
                    public void onResponse(String response) {
                        dismissDialog();
                        BaseResult baseResult = null;
                        try {
                            baseResult = JSON.parseObject(response, BaseResult.class);
                        }catch (JSONException e){
                            Util.toastShortShow(getApplicationContext(),"请重试");
                            finish();
                            return;
                        }
                        // Success closes the screen; a failed result is passed to onHttpError and
                        // the user stays here.
                        if(baseResult.isSuccess()){
                            Util.toastShortShow(getApplicationContext(),"保存成功");
                            finish();
                        }
                        else{
                            onHttpError(baseResult);
                        }
                    }
                });
            }
        }
    }

    /**
     * Confirmed-save path from saveHabit's dialog. It repeats saveHabit's gathering and request,
     * so any change to those rules has to be made in both places.
     */
    private void saveAction(BuyerData buyerData){
        String bindId = buyerData.getId();
        int status = buyerData.getStatus();
        int _spacialType = 0;
        int _deviceType = 0;
        int _payType = 0;
        int _backType = 0;
        int _tmallPlat = 0;
        int _moneyMin = 0;
        int _moneyMax = 1550;

        // Same platform and status gates as saveHabit, applied to the widgets as they are at
        // confirmation time.
        if(plat != 1){
            _backType = getBackTypeCheckedStatus();
            _moneyMin = getMoneyRangeMin();
            _moneyMax = getMoneyRangeMax();
        }
        else{
            _spacialType = getSpecialTypeStatus();
            _payType = getPayTypeStatus();
            if(getSpecialTypeStatus() != 2){
                _deviceType = getDeviceTypeStatus();
                _tmallPlat = getTbPlatTypeStatus();
            }
            if(status != 0){
                if(getPayTypeStatus() != 2){
                    _backType = getBackTypeCheckedStatus();
                    if(getPayTypeStatus() != 0){
                        _moneyMin = getMoneyRangeMin();
                        _moneyMax = getMoneyRangeMax();
                    }
                }
            }
        }
        final int spacialType = _spacialType;
        final int deviceType = _deviceType;
        final int payType = _payType;
        final int backType = _backType;
        final int tmallPlat = _tmallPlat;
        final int moneyMin = _moneyMin;
        final int moneyMax = _moneyMax;
        // Same request and callback handling as saveHabit: loading dialog closed, success toasts
        // and finishes.
        OkHttpNetManager.getInstance().requestSaveSendAcc(plat, bindId, spacialType, deviceType, payType, backType, tmallPlat, moneyMin, moneyMax, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }
            @Override
            public void onResponse(String response) {
                dismissDialog();
                BaseResult baseResult = null;
                try {
                    baseResult = JSON.parseObject(response, BaseResult.class);
                }catch (JSONException e){
                    Util.toastShortShow(getApplicationContext(),"请重试");
                    finish();
                    return;
                }
                if(baseResult.isSuccess()){
                    Util.toastShortShow(getApplicationContext(),"保存成功");
                    finish();
                }
                else{
                    onHttpError(baseResult);
                }
            }
        });
    }

    @Override
    public void onRangeSeekBarValuesChanged(MyRangeSeekBar bar, Number minValue, Number maxValue) {
        // Max at the absolute max means no upper bound: with min also at the minimum the label
        // reads 不限制 (unlimited), otherwise e.g. min 20 shows 200元以上.
        if(maxValue.intValue() == bar.getAbsoluteMaxValue().intValue()){
            if(minValue.intValue() == bar.getAbsoluteMinValue().intValue()){
                binding.tvMoneyrange.setText("不限制");
            }
            else{
                binding.tvMoneyrange.setText(minValue.intValue() *10 + "元以上");
            }
        }
        else{
            // Bounded range, e.g. bar 10 and 80 shows 100-800元.
            binding.tvMoneyrange.setText(minValue.intValue() *10 + "-" + maxValue.intValue()*10 + "元");
        }
        // The commission line uses the same yuan values via getUserGetMoneyRange.
        binding.tvGetmoneyRange.setText(String.format("(可获佣金%s,加赏不算在内)",getUserGetMoneyRange(minValue.intValue() *10, maxValue.intValue()*10)));
    }

    /**
     * Turns a price range into a commission range via getMoney. A max of 1550 or more prints only
     * the lower bound; e.g. 120 to 300 on platform 1 gives 4.20-5.55元.
     */
    public String getUserGetMoneyRange(int min, int max){
        double minMoney = getMoney(min);
        double maxMoney = getMoney(max);
        String text;
        // 1550 here matches the default max used in initView and saveHabit.
        if(max < 1550) {
            text = String.format("%.2f-%.2f元", minMoney, maxMoney);
        }
        else{
            text = String.format("%.2f元以上", minMoney);
        }
        return text;
    }

    /**
     * Commission for a price in yuan. Up to 50 it is 3.3 on platform 1 and 2.48 elsewhere. Above
     * 50 every platform gets 3.3 plus 0.45 per started 50 beyond 50.
     */
    public double getMoney(int money){
        double result = 3.3;
        if(money > 50 || plat != 1) {
            if(money <= 50) {
                result = 2.48;
            }
            else {
                // 每超出50（不足50按50算）加0.45
                int aMin = (money - 50) % 50;
                int bMin = (money - 50)/50;
                result = 3.3 + (aMin > 0 ? bMin + 1 : bMin) * 0.45;
            }
        }
        return result;
    }

}
