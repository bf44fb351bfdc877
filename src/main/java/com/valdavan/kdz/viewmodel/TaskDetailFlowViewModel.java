/*
 * Extends the task detail view model with a submit countdown that refreshes once a second and with
 * three step flags based on the task status. The constructor starts a Handler loop, tied to the
 * constructing thread's Looper, that re-notifies the countdown property every second. The loop
 * keeps running until stopTimer removes every pending callback. setTaskData adds the subclass's
 * own notifications after the base ones.
 */
package com.valdavan.kdz.viewmodel;

import android.databinding.Bindable;
import android.os.Handler;
import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.utils.Util;

import java.util.Date;

/**
 * 流量任务详情的ViewModel
 */
public class TaskDetailFlowViewModel extends TaskDetailBaseViewModel {
    Handler handler = new Handler();

    /**
     * It notifies first and then re-posts itself, so exactly one callback is pending at any time
     * until stopTimer clears it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            setGetTime();
            handler.postDelayed(this, 1000);
        }
    };

    public TaskDetailFlowViewModel() {
        handler.post(runnable);
    }

    /**
     * Passing null removes all of the handler's callbacks and messages. Without this call, the
     * runnable keeps re-posting itself and keeps this view model reachable.
     */
    public void stopTimer() {
        handler.removeCallbacksAndMessages(null);
    }

    @Bindable
    public String getGetTime() {

        String timeString = "";

        // The countdown appears only for status 0 with a future expiry time. It is empty when
        // there is no task, when the status is not 0, when the expiry time has passed, or when
        // parsing fails and the exception is swallowed.
        if (taskData == null) {
            timeString = "";
        } else if (taskData.getStatus() != 0) {
            timeString = "";
        } else {
            try {
                Date closeTime = Util.parseDate(taskData.getExpirestime());
                long ms = closeTime.getTime() - System.currentTimeMillis();
                if (ms < 0) {
                    timeString = "";
                } else {
                    timeString = "提交倒计时:" + Util.getTimeCountdown(ms);
                }
            } catch (Exception e) {
            }
        }
        return timeString;
    }

    public void setGetTime() {
        notifyPropertyChanged(BR.getTime);
    }



    @Bindable
    public boolean getStep1Enabled() {
        // The steps turn on in order as the status rises: step 1 at 0, step 2 at 4 and step 3 at
        // 5.
        return taskData != null && taskData.getStatus() >= 0;
    }

    @Bindable
    public boolean getStep2Enabled() {
        return taskData != null && taskData.getStatus() >= 4;
    }

    @Bindable
    public boolean getStep3Enabled() {
        return taskData != null && taskData.getStatus() >= 5;
    }

    @Bindable
    public int getAttachLayoutVisibility() {
        // Every task type except 3 shows the attachment layout.
        return taskData != null && taskData.getType() != 3 ? View.VISIBLE : View.GONE;
    }

    @Override
    public void setTaskData(TaskData taskData) {
        super.setTaskData(taskData);

        notifyPropertyChanged(BR.step1Enabled);
        notifyPropertyChanged(BR.step2Enabled);
        notifyPropertyChanged(BR.step3Enabled);
        notifyPropertyChanged(BR.attachLayoutVisibility);
        notifyPropertyChanged(BR.getTime);
    }
}
