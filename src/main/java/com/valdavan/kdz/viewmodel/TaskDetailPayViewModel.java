/*
 * Turns a TaskData into display strings, enabled flags and visibilities for a data-bound task
 * detail screen, plus up to two extra item rows built from a list of AddData. setTaskData stores
 * the task through the base class and then fires a change for each derived property, so the bound
 * views re-read the getters; setmAddDatas does the same for the item rows. Most getters return an
 * empty or default value when taskData is null and otherwise branch on the numeric status, showing
 * more fields as it rises. A Handler loop started in the constructor fires the countdown property
 * every second until stopTimer is called.
 */
package com.valdavan.kdz.viewmodel;

import android.databinding.Bindable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.data.AddData;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.utils.MiscUtils;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.loggerutil.L;

import java.util.Date;
import java.util.List;

public class TaskDetailPayViewModel extends TaskDetailBaseViewModel {
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * the view model, and every tick runs on that thread.
     */
    Handler handler=new Handler();
    // refreshes the countdown once a second
    Runnable runnable=new Runnable() {
        @Override
        public void run () {
            setGetTime();
            // Re-posting itself keeps the loop running indefinitely; only stopTimer ends it.
            handler.postDelayed(this, 1000);

        }
    };

    protected List<AddData>  mAddDatas;

    public TaskDetailPayViewModel() {
        // Starts ticking at construction, before any task is set; getGetTime returns an empty
        // string until taskData arrives.
        handler.post(runnable);
    }

    public void stopTimer() {
        // A null token removes every pending callback and message on this handler, including the
        // self-reposting runnable.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setTaskData(TaskData taskData) {
        super.setTaskData(taskData);

        // generated data binding property ids
        notifyPropertyChanged(BR.buyPriceString);
        notifyPropertyChanged(BR.buyCountString);
        notifyPropertyChanged(BR.buyMessageString);
        notifyPropertyChanged(BR.backMoneyModeString);
        notifyPropertyChanged(BR.hurryMoneyButtonEnabled);
        notifyPropertyChanged(BR.hurryMoneyButtonVisibility);
        notifyPropertyChanged(BR.payTimeString);
        notifyPropertyChanged(BR.refundMoneyBankString);
        notifyPropertyChanged(BR.refundMoneyAccountString);
        notifyPropertyChanged(BR.refundTimeString);
        notifyPropertyChanged(BR.refundMoneyString);
        notifyPropertyChanged(BR.refundOrderIdString);
        notifyPropertyChanged(BR.refundOrderIdTitleString);
        notifyPropertyChanged(BR.commentTimeString);
        notifyPropertyChanged(BR.commentTypeString);
        notifyPropertyChanged(BR.commentButtonTextString);
        notifyPropertyChanged(BR.commentButtonEnabled);
        notifyPropertyChanged(BR.step1Enabled);
        notifyPropertyChanged(BR.step2Enabled);
        notifyPropertyChanged(BR.step3Enabled);
        notifyPropertyChanged(BR.step4Enabled);
        notifyPropertyChanged(BR.step5Enabled);
        notifyPropertyChanged(BR.getTime);
        notifyPropertyChanged(BR.commentPicClcikable);
        notifyPropertyChanged(BR.longClickVisibility);
        notifyPropertyChanged(BR.expressNumberString);
        notifyPropertyChanged(BR.taskIsDelivrGoods);
    }
    /**
     * Shows a countdown only while status is 0; any other status, or no task, yields an empty
     * string.
     */
    @Bindable
    public String getGetTime() {
        String  joinTime="";
        if (taskData == null) {
            joinTime="";
        }else if (taskData.getStatus()==0){


            try {
                Date closeTime = Util.parseDate(taskData.getExpirestime());
                // Holds the remaining milliseconds despite its name, e.g. an expiry 90 seconds
                // ahead gives 90000.
                long day = closeTime.getTime() - System.currentTimeMillis();
                // Once the expiry has passed, the text is blanked rather than showing a negative
                // time.
                if (day<0){
                   return "";
                }

                L.d("msg",  "timerrun" );
                joinTime = "提交倒计时:"+Util.getTimeCountdown(day);

            }catch (Exception e){
                // Any exception thrown while parsing the expiry or formatting the countdown blanks
                // the text instead of reaching the binding.
                joinTime ="";
            }

        }
        return joinTime;
    }
    /**
     * Stores nothing; it only fires the change so the binding calls getGetTime again, which is how
     * the timer refreshes the text.
     */
    public void setGetTime() {
        notifyPropertyChanged(BR.getTime);
    }

    /**
     * Steps unlock cumulatively by status: status 2 enables steps 1 and 2 only, because step 3
     * needs status 3.
     */
    @Bindable
    public boolean getStep1Enabled() {
        return taskData != null && taskData.getStatus() >= 0;
    }

    @Bindable
    public boolean getStep2Enabled() {
        return taskData != null && taskData.getStatus() >= 1;
    }

    @Bindable
    public boolean getStep3Enabled() {
        return taskData != null && taskData.getStatus() >= 3;
    }

    @Bindable
    public boolean getStep4Enabled() {
        return taskData != null && taskData.getStatus() >= 4;
    }

    @Bindable
    public boolean getStep5Enabled() {
        return taskData != null && taskData.getStatus() >= 5;
    }

    @Bindable
    public String getBuyPriceString() {
        return taskData == null ? "" : String.valueOf(taskData.getPrice()) + "元";
    }

    @Bindable
    public String getBuyCountString() {
        return taskData == null ? "" : String.valueOf(taskData.getBuynum()) + "件";
    }

    @Bindable
    public String getBuyMessageString() {
        // An empty message gets a fixed no-message text instead of an empty label.
        return taskData == null ? "" : TextUtils.isEmpty(taskData.getMessage1()) ? "订单留言：此订单无需留言" : "订单留言：" + taskData.getMessage1();
    }

    @Bindable
    public String getBackMoneyModeString() {
        // Mode 1 gets the platform label; every other value gets the merchant label.
        return taskData == null ? "" : taskData.getBackmoneymode() == 1 ? "平台返款" : "商家返款";
    }

    @Bindable
    public String getTaskIsDelivrGoods(){

        // A missing task and any status below 3 both produce the not-shipped text.
        return taskData==null?"商家未发货" :taskData.getStatus()<3?"商家未发货":"商家已发货";
    }
    @Bindable
    public boolean getHurryMoneyButtonEnabled() {
        // Any nonzero canhurry enables the button; the visibility getter below uses the same test,
        // so the button is shown exactly when it is enabled.
        return taskData != null && taskData.getCanhurry() != 0;
    }
    @Bindable
    public int getHurryMoneyButtonVisibility() {
        return taskData != null && taskData.getCanhurry() != 0 ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getPayTimeString() {
        return taskData == null ? "" : taskData.getStatus() < 1 ? "未完成" : taskData.getPaytime();
    }

    @Bindable
    public String getRefundMoneyBankString() {
        // Below status 2 the bank is blank; mode 1 shows a fixed platform label instead of the
        // bank name.
        return taskData == null ? "" : taskData.getStatus()<2?"":taskData.getBackmoneymode() == 1?"平台返款":taskData.getRefundbank();
    }

    @Bindable
    public String getExpressNumberString() {
        String kuaiDiString;
        if (taskData == null){
            kuaiDiString = "";
        }
        else{
            Log.e("ExpressNo","" + taskData.getExpressno());
            // A null, empty or "0" express number all count as no shipment and give an empty
            // string.
            if(MiscUtils.isEmpty(taskData.getExpressno())){
                kuaiDiString = "";
            }else if(taskData.getExpressno().equals("0")){
                kuaiDiString = "";
            }else {
                // Joins the carrier name and the number with two spaces.
                kuaiDiString = taskData.getExpressname()+"  "+ taskData.getExpressno();
            }
        }

        return kuaiDiString;
    }

    @Bindable
    public String getRefundMoneyAccountString() {
        // Mode 1 shows a fixed account label; otherwise the account passes through
        // Util.spiltBankAccount before display.
        return taskData == null ? "" : taskData.getStatus()<2?"":taskData.getBackmoneymode() == 1?"天天试本金账户":Util.spiltBankAccount(taskData.getRefundaccount());
    }

    @Bindable
    public String getRefundOrderIdTitleString() {
        return taskData == null ? "" : TaskDataUtil.getPlatString(taskData.getPlat()) + "订单编号";
    }

    @Bindable
    public String getRefundOrderIdString() {
        return taskData == null ? "" : taskData.getStatus() < 2 ? "" : String.valueOf(taskData.getOtherplatorderid());
    }

    @Bindable
    public String getRefundTimeString() {
        return taskData == null ? "" : taskData.getStatus() < 2 ? "未完成" : taskData.getRefundtime();
    }

    @Bindable
    public String getRefundMoneyString() {
        return taskData == null ? "" : taskData.getStatus() < 2 ? "" : taskData.getRefundprice() + "元";
    }

    @Bindable
    public String getCommentTimeString() {
        return taskData == null ? "" : taskData.getStatus() < 3 ? "未完成" : taskData.getMsgtime();
    }

    @Bindable
    public String getCommentTypeString() {
        return taskData == null ? "" : "此单为" + taskData.getTypeString();
    }

    @Bindable
    public String getCommentButtonTextString() {
        // Up to status 3, task types 13 and 14 get one label and all other types another; above
        // status 3 every type gets the same label.
        return taskData == null ? "" : taskData.getStatus() <= 3 ? (taskData.getTask_type() == 13||taskData.getTask_type()==14)?"提交报告":"去收货":"查看要求";
    }

    @Bindable
    public boolean getCommentButtonEnabled() {
        boolean btnEnableBoolean = false;
        if (taskData == null ){
            btnEnableBoolean = false;
        }else if (taskData != null && ( taskData.getStatus() <= 3  && taskData.getCanevaluate()==0)){
            Log.e("taskInfo","taskInfo" +(taskData.getStatus() <= 3  && taskData.getCanevaluate()==0)+"  "+taskData.getStatus()+ "   "+taskData.getCanevaluate());
        }else{
            btnEnableBoolean = true;
        }

        return btnEnableBoolean;
    }


    @Bindable
    public int getLongClickVisibility() {
        // True only at status exactly 4, so status 5 hides the long-click hint again.
        return taskData != null && taskData.getStatus() == 4?View.VISIBLE:View.GONE;
    }
    @Bindable
    public boolean getCommentPicClcikable(){
        return taskData != null && taskData.getStatus() == 4;
    }

    @Bindable
    public List<AddData> getmAddDatas () {
        return mAddDatas;
    }

    /**
     * Keeps the caller's list by reference and notifies each derived row property, since the row
     * getters read the list on every call.
     */
    public void setmAddDatas (List<AddData> mData) {
        mAddDatas = mData;
        notifyPropertyChanged(BR.mAddDatas);
        notifyPropertyChanged(BR.comShop1Visibility);
        notifyPropertyChanged(BR.comShop2Visibility);
        notifyPropertyChanged(BR.comShop1BuyNum);
        notifyPropertyChanged(BR.comShop2BuyNum);
        notifyPropertyChanged(BR.comShop1Price);
        notifyPropertyChanged(BR.comShop2Price);
    }

    @Bindable
    public int getComShop1Visibility () {
        return mAddDatas == null || mAddDatas.size() == 0?View.GONE:View.VISIBLE;
    }

    @Bindable
    public String getComShop1Price () {
        // The visibility check guards the index 0 access, so a null or empty list never reaches
        // get(0).
        return getComShop1Visibility() == View.GONE ? "" : (mAddDatas.get(0).getPrice() + "元");
    }

    @Bindable
    public String getComShop1BuyNum () {
        return getComShop1Visibility() == View.GONE ? "" : (mAddDatas.get(0).getBuynum() + "件");
    }

    @Bindable
    public int getComShop2Visibility () {
        // The second item shows whenever there are at least two entries.
        return mAddDatas == null || mAddDatas.size() < 2?View.GONE:View.VISIBLE;
    }

    @Bindable
    public String getComShop2Price () {
        // Reuses the two-entry check, so get(1) is only reached when the list has at least two
        // elements.
        return getComShop2Visibility() == View.GONE ? "" : (mAddDatas.get(1).getPrice() + "元");
    }

    @Bindable
    public String getComShop2BuyNum() {
        return getComShop2Visibility() == View.GONE ? "" : (mAddDatas.get(1).getBuynum() + "件");
    }


}
