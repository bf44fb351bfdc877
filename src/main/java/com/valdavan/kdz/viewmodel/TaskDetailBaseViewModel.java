/*
 * Base view model for task detail screens, built around a single TaskData. setTaskData stores the
 * task and notifies the bound properties, and each getter derives display text, drawables or flags
 * from it. Every getter handles a null task by returning an empty string, a default drawable,
 * false, or a hidden visibility. Several texts depend on status thresholds: below 5 the task is
 * shown as not done, and below 4 no confirm time is shown.
 */
package com.valdavan.kdz.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.ViewUtil;

public class TaskDetailBaseViewModel extends BaseObservable{
    /**
     * Protected so subclasses can compute their own properties from the same task. It is null
     * until setTaskData is called.
     */
    protected TaskData taskData;

    @Bindable
    public TaskData getTaskData() {
        return taskData;
    }

    /**
     * Any getter a layout binds to must be notified here, or its view keeps the value it had
     * before the task changed.
     */
    public void setTaskData(TaskData taskData) {
        this.taskData = taskData;

        notifyPropertyChanged(BR.taskData);
        notifyPropertyChanged(BR.tbshopname);
        notifyPropertyChanged(BR.sname);
        notifyPropertyChanged(BR.searchPrice);
        notifyPropertyChanged(BR.taskTypePic);
        notifyPropertyChanged(BR.platPic);
        notifyPropertyChanged(BR.statusString);
        notifyPropertyChanged(BR.statusNoteString);
        notifyPropertyChanged(BR.remarkString);
        notifyPropertyChanged(BR.sellerIDString);
        notifyPropertyChanged(BR.doneTimeString);
        notifyPropertyChanged(BR.doneEarnString);
        notifyPropertyChanged(BR.confirmTimeString);
        notifyPropertyChanged(BR.actionIDString);
        notifyPropertyChanged(BR.actionTBPriceString);
        notifyPropertyChanged(BR.actionTBUserString);
        notifyPropertyChanged(BR.actionTimeString);
        notifyPropertyChanged(BR.action1Enabled);
        notifyPropertyChanged(BR.action2Enabled);
        notifyPropertyChanged(BR.action3Enabled);
        notifyPropertyChanged(BR.connectViewVisibility);
        notifyPropertyChanged(BR.taskInfoArrowVisibility);
        notifyPropertyChanged(BR.taskInfoLayoutClickable);
        notifyPropertyChanged(BR.tryOriPriceString);
    }

    @Bindable
    public String getSearchPrice() {
        return taskData == null ? "" : taskData.getTbprice() + "元";
    }

    @Bindable
    public String getSellerIDString() {
        // For example, seller id 123 gives "商家ID:123".
        return taskData == null ? "" : TEXT_SELLER_PROFIX + taskData.getSelluserid();
    }

    @Bindable
    public Drawable getTaskTypePic() {
        // Default icons are used before a task is set, so image views never bind to a missing
        // drawable.
        return taskData == null
                ? ViewUtil.getDrawableResourceInteger(R.drawable.shoujirenwu) :
                TaskDataUtil.getTaskTypeDrawable(taskData.getTask_type());
    }

    @Bindable
    public Drawable getPlatPic() {
        return taskData == null
                ? ViewUtil.getDrawableResourceInteger(R.drawable.taobao) :
                TaskDataUtil.getPlatDrawable(taskData);
    }

    @Bindable
    public String getStatusString() {
        return taskData == null ? "" : String.format(TEXT_STATUS_PREFIX,taskData.getStatusString());
    }

    @Bindable
    public String getStatusNoteString() {
        return taskData == null ? "" : String.format(TEXT_STATUS_NOTE_PREFIX,taskData.getStatusNote());
    }

    /**
     * An empty or null remark shows the fixed no-extra-requirements text. Otherwise the remark
     * follows the requirement prefix.
     */
    @Bindable
    public String getRemarkString() {
        String remarkString = "";
        if (taskData == null) {
            remarkString = "";
        } else {
            String remark = taskData.getRemark();
            if (TextUtils.isEmpty(remark)) {
                remarkString = TEXT_DETAIL_REQUIRED_DEFAULT;
            } else {
                remarkString = TEXT_DETAIL_REQUIRED_PREFIX + taskData.getRemark();
            }
        }

        return remarkString;

    }

    @Bindable
    public String getDoneTimeString() {
        // Status below 5 shows the not-done text in place of the end time.
        return taskData == null ? "" : taskData.getStatus() < 5 ?TEXT_ADDINFORMATION_STATUS_NONE:taskData.getEndtime();
    }

    @Bindable
    public String getDoneEarnString() {
        // For example, status 5 with a commission of 12.5 gives "获得本金:12.5金"; below status 5 the
        // text is empty.
        return taskData == null ? "" : taskData.getStatus() < 5 ? "" : String.format(TEXT_ADDINFORMATION_EARN_PREFIX, String.valueOf(taskData.getUsergetcommission()));
    }

    @Bindable
    public String getTryOriPriceString() {
        // Below status 5 only the label is shown. From status 5 on, a pay price of 30 gives
        // "本金：30元".
        return taskData == null ? "" :taskData.getStatus() < 5 ? TEXT_ADDINFORMATION_EXP :String.format(TEXT_ADDINFORMATION_EXP_PREFIX, String.valueOf(taskData.getPayprice()));
    }

    @Bindable
    public String getTaskIsDoneString() {
        return taskData == null ? "" : taskData.getStatus() < 5 ?TEXT_ADDINFORMATION_STATUS_NONE:TEXT_ADDINFORMATION_STATUS_DONE;
    }

    @Bindable
    public String getConfirmTimeString() {
        // The confirm time shows from status 4 on, one step earlier than the end time.
        return taskData == null ? "" : taskData.getStatus() < 4 ?TEXT_ADDINFORMATION_STATUS_NONE:taskData.getPaytime();
    }

    @Bindable
    public String getActionTimeString() {
        return taskData == null ? "" : taskData.getGettime();
    }

    @Bindable
    public String getActionIDString() {
        return taskData == null ? "" : String.valueOf(taskData.getId());
    }

    @Bindable
    public String getActionTBPriceString() {
        return taskData == null ? "" : String.valueOf(taskData.getTbprice())+"元";
    }

    @Bindable
    public String getActionTBUserString() {
        return taskData == null ? "" : taskData.getTbuser();
    }

    @Bindable
    public boolean getAction1Enabled() {
        // Needs status 0 and also a taskstatus other than 4, while getAction3Enabled needs status
        // 0 only.
        return taskData != null && taskData.getTaskstatus() != 4 && taskData.getStatus() == 0;
    }

    @Bindable
    public boolean getAction2Enabled() {
        // Depends only on the appeal flag being 0, not on the task status.
        return taskData != null && taskData.getIsappeal() == 0;
    }

    @Bindable
    public boolean getAction3Enabled() {
        return taskData != null && taskData.getStatus() == 0;
    }

    @Bindable
    public int getConnectViewVisibility() {
        // INVISIBLE, not GONE, so the view keeps its layout space when status is 5 or no task is
        // set.
        return taskData != null && taskData.getStatus() != 5 ? View.VISIBLE : View.INVISIBLE;
    }

    @Bindable
    public int getTaskInfoArrowVisibility() {
        // The arrow and the clickable state share the rule status != 0, so the info row is
        // tappable exactly when the arrow shows.
        return taskData != null && taskData.getStatus() != 0 ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public boolean getTaskInfoLayoutClickable() {
        return taskData != null && taskData.getStatus() != 0;
    }

    /**
     * Format patterns; the %s is filled by String.format in the matching getter.
     */
    private static final String TEXT_STATUS_PREFIX = "任务状态:%s";
    private static final String TEXT_STATUS_NOTE_PREFIX = "提示:%s";
    /**
     * Plain prefixes joined by concatenation, not formatted.
     */
    private static final String TEXT_DETAIL_REQUIRED_PREFIX = "商家要求：";
    private static final String TEXT_DETAIL_REQUIRED_DEFAULT = "商家要求：此商家没有额外要求";

    private static final String TEXT_ADDINFORMATION_EARN_PREFIX = "获得本金:%s金";
    private static final String TEXT_ADDINFORMATION_EXP = "本金：";
    private static final String TEXT_ADDINFORMATION_EXP_PREFIX = "本金：%s元";
    private static final String TEXT_ADDINFORMATION_STATUS_DONE = "已完成";
    private static final String TEXT_ADDINFORMATION_STATUS_NONE = "未完成";

    private static final String TEXT_SELLER_PROFIX = "商家ID:";

}
