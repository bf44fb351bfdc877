/*
 * Builds the bound display values for a refund-type task detail screen from a TaskData and up to
 * two AddData item rows. setTaskData and setmAddDatas store their input and then fire change
 * events for the derived properties so the views re-read the getters. Status thresholds decide
 * which texts show and which of the four steps are enabled, and the refund button's state combines
 * status with the canrefund and is_refundtype flags. A self-reposting Handler runnable started in
 * the constructor refreshes the countdown each second until stopTimer clears it.
 */
package com.valdavan.kdz.viewmodel;

import android.databinding.Bindable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.data.AddData;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.loggerutil.L;

import java.util.Date;
import java.util.List;

public class TaskDetailSpecialRefundViewModel extends TaskDetailBaseViewModel {

    /**
     * Bound to the Looper of the constructing thread, so ticks run there.
     */
    Handler handler = new Handler();
    // refreshes the countdown once a second
    Runnable runnable = new Runnable() {
        @Override
        public void run () {
            setGetTime();
            handler.postDelayed(this, 1000);
        }
    };

    protected List<AddData> mAddDatas;

    public TaskDetailSpecialRefundViewModel() {
        // Starts the one-second loop at construction; nothing stops it except stopTimer.
        handler.post(runnable);
    }

    public void stopTimer() {
        // A null token clears all pending callbacks and messages, which ends the self-reposting
        // loop.
        handler.removeCallbacksAndMessages(null);
    }



    @Override
    public void setTaskData(TaskData taskData) {
        super.setTaskData(taskData);

        // generated data binding property ids
        notifyPropertyChanged(BR.buyPriceString);
        notifyPropertyChanged(BR.buyCountString);
        notifyPropertyChanged(BR.buyMessageString);
        notifyPropertyChanged(BR.commentTimeString);
        notifyPropertyChanged(BR.commentTypeString);
        notifyPropertyChanged(BR.commentButtonTextString);
        notifyPropertyChanged(BR.commentButtonEnabled);
        notifyPropertyChanged(BR.commentTimeString);
        notifyPropertyChanged(BR.payTimeString);
        notifyPropertyChanged(BR.getTime);
        notifyPropertyChanged(BR.step1Enabled);
        notifyPropertyChanged(BR.step2Enabled);
        notifyPropertyChanged(BR.step3Enabled);
        notifyPropertyChanged(BR.step4Enabled);
    }

    @Bindable
    public String getGetTime () {
        String joinTime = "";
        if (taskData == null) {
            joinTime = "";
        } else if (taskData.getStatus() == 0) {

            try {
                Date closeTime = Util.parseDate(taskData.getExpirestime());
                // Remaining milliseconds, e.g. an expiry 30 seconds ahead gives 30000.
                long day = closeTime.getTime() - System.currentTimeMillis();
                if (day < 0) {
                    return "";
                }

                L.d("msg", "timerrun");
                joinTime = "提交倒计时:" + Util.getTimeCountdown(day);

            } catch (Exception e) {
                joinTime = "";
            }

        }
        return joinTime;
    }


    /**
     * Fires the change only, making the binding call getGetTime again on each tick.
     */
    public void setGetTime() {
        notifyPropertyChanged(BR.getTime);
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
        return taskData == null ? "" : TextUtils.isEmpty(taskData.getMessage1()) ? "订单留言：此订单无需留言" : "订单留言：" + taskData.getMessage1();
    }


    @Bindable
    public String getPayTimeString() {
        return taskData == null ? "" : taskData.getStatus() < 1 ? "未完成" : taskData.getPaytime();
    }

    @Bindable
    public String getCommentTimeString() {
        return taskData == null ? "" : taskData.getStatus() < 3 ? "未完成" : taskData.getMsgtime();
    }

    @Bindable
    public String getCommentTypeString() {
        // Formats refundday into the day count, e.g. 7 puts 7 in the text.
        return taskData == null ? "" : String.format("付款后%d天去退款", Integer.valueOf(taskData.getRefundday()));
    }


    @Bindable
    public String getCommentButtonTextString() {
        // Up to status 3 the button offers refunding; above that it offers viewing the screenshot.
        return taskData == null ? "" : taskData.getStatus() <= 3 ? "去退款" : "查看截图";

    }

    @Bindable
    public boolean getCommentButtonEnabled() {
        // Any canrefund of 1 enables the button; otherwise it is disabled below status 3 or when
        // canrefund is 0, and at status 3 with is_refundtype 1; other cases, e.g. canrefund 2 at
        // status 4, are enabled.
        return taskData == null ? false :
                taskData.getIs_refundtype() == 1 && taskData.getCanrefund() == 1 ? true : taskData.getCanrefund() == 1 ? true : taskData.getStatus() < 3 || taskData.getCanrefund() == 0 ? false : taskData.getIs_refundtype() == 1 && taskData.getStatus() == 3 ? false : true;

    }

    @Bindable
    public boolean getStep1Enabled () {
        return taskData != null && taskData.getStatus() >= 0;
    }

    @Bindable
    public boolean getStep2Enabled () {
        return taskData != null && taskData.getStatus() >= 1;
    }

    @Bindable
    public boolean getStep3Enabled () {
        // Steps 3 and 4 need status 4 and 5, so status 3 enables only steps 1 and 2.
        return taskData != null && taskData.getStatus() >= 4;
    }

    @Bindable
    public boolean getStep4Enabled () {
        return taskData != null && taskData.getStatus() >= 5;
    }

    @Bindable
    public List<AddData> getmAddDatas () {
        return mAddDatas;
    }

    /**
     * Stores the list by reference and notifies every derived item-row property.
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
        return mAddDatas == null || mAddDatas.size() == 0 ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public String getComShop1Price () {
        // The visibility check keeps get(0) from running on a null or empty list.
        return getComShop1Visibility() == View.GONE ? "" : (mAddDatas.get(0).getPrice() + "元");
    }

    @Bindable
    public String getComShop1BuyNum () {
        return getComShop1Visibility() == View.GONE ? "" : (mAddDatas.get(0).getBuynum() + "件");
    }

    @Bindable
    public int getComShop2Visibility () {
        // Unlike the first row, this needs exactly two entries: a list of three hides the second
        // row.
        return mAddDatas == null || mAddDatas.size() != 2 ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public String getComShop2Price () {
        return getComShop2Visibility() == View.GONE ? "" : (mAddDatas.get(1).getPrice() + "元");
    }

    @Bindable
    public String getComShop2BuyNum () {
        return getComShop2Visibility() == View.GONE ? "" : (mAddDatas.get(1).getBuynum() + "件");
    }


}
