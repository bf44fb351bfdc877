/*
 * Observable view model for a task screen. It turns the task kind and three add-on flags into a
 * visibility and a title for the attached step, and turns a TaskData into a payment hint and an
 * example-link visibility. Each setter stores its value, then notifies its own property and every
 * derived property that reads it, so bound views recompute. Derived getters compute on demand with
 * no cache, and a null TaskData makes them return empty text or GONE.
 */
package com.valdavan.kdz.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.data.TaskData;

public class TaskTaoSpecialViewModel extends BaseObservable {
    //关注商品
    private int is_fav_goods;

    //加入购物车
    private int is_fav_cart;

    //关注店铺
    private int is_fav_shop;

    private int takType;

    //任务ID
    private String taskID;

    //任务类型
    private int type;

    /**
     * 有关任务信息的数据
     */
    private TaskData taskData;

    public TaskTaoSpecialViewModel(TaskData taskData) {
        this.taskData = taskData;

        notifyPropertyChanged(BR.allPayMoneyString);
    }

    public void setTaskData(TaskData taskData) {
        this.taskData = taskData;
        // Both derived properties read taskData, so both must be re-notified or one of the bound
        // views keeps showing the old task.
        notifyPropertyChanged(BR.allPayMoneyString);
        notifyPropertyChanged(BR.seeExampleVisibility);
    }

    public TaskTaoSpecialViewModel() {
    }

    @Bindable
    public int getIs_fav_goods() {
        return is_fav_goods;
    }

    public void setIs_fav_goods(int is_fav_goods) {
        this.is_fav_goods = is_fav_goods;
        notifyPropertyChanged(BR.is_fav_goods);
        // The step 2 title reads all three flags and type, so each flag setter re-notifies it as
        // well as its own property.
        notifyPropertyChanged(BR.step2TitleString);
    }

    @Bindable
    public int getIs_fav_cart() {
        return is_fav_cart;
    }

    public void setIs_fav_cart(int is_fav_cart) {
        this.is_fav_cart = is_fav_cart;
        notifyPropertyChanged(BR.is_fav_cart);
        notifyPropertyChanged(BR.step2TitleString);
    }

    @Bindable
    public int getIs_fav_shop() {
        return is_fav_shop;
    }

    public void setIs_fav_shop(int is_fav_shop) {
        this.is_fav_shop = is_fav_shop;
        notifyPropertyChanged(BR.is_fav_shop);
        notifyPropertyChanged(BR.step2TitleString);
    }

    @Bindable
    public int getTakType() {
        return takType;
    }

    public void setTakType(int takType) {
        this.takType = takType;
        notifyPropertyChanged(BR.takType);
    }

    @Bindable
    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
        notifyPropertyChanged(BR.taskID);
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        //对附属任务的处理
        notifyPropertyChanged(BR.type);
        // type drives both the attached-task visibility and the step 2 title, so both are
        // refreshed here.
        notifyPropertyChanged(BR.attachTaskVisibility);
        notifyPropertyChanged(BR.step2TitleString);
    }

    //附属任务的显示
    @Bindable
    public int getAttachTaskVisibility() {
        // Only type 4 shows the attached-task section; every other value hides it with GONE.
        return (type == 4) ? View.VISIBLE : View.GONE;
    }

    /**
     * 附加任务的标题
     * */
    @Bindable
    public String getStep2TitleString() {
        // The flags are only compared with 0 and 1. Example with type 4, goods 0, cart 1, shop 1:
        // "收藏", then "+购物车", then "任务" gives "收藏+购物车任务". If all flags are 2, none matches, so the
        // result is just "任务".
        String serviceString = "";

        if(type == 4) {
            // When no flag is set, the title falls back to the combined favourite and cart text.
            if (is_fav_goods == 0 && is_fav_cart == 0 && is_fav_shop == 0) {
                serviceString = "收藏+购物车";
            } else {
                if (is_fav_goods == 1 || is_fav_shop == 1) {
                    serviceString = "收藏";
                }

                if (is_fav_cart == 1) {
                    if (TextUtils.isEmpty(serviceString)) serviceString = "购物车";
                    else serviceString += "+购物车";
                }
            }

            serviceString += "任务";
        } else {
            serviceString = "增值任务";
        }

        return serviceString;
    }

    @Bindable
    public String getActualDianFuMoney() {
        // Always returns an empty string, whatever the task data holds.
        return "";
    }
    @Bindable
    public String getAllPayMoneyString() {
        // The total comes from String.valueOf(getAllprice()). A null taskData yields an empty hint
        // instead of a formatted string.
        return (taskData != null)
                ? String.format("应垫付金额参考：%s元 (请按实际垫付金额填写)",
                String.valueOf(taskData.getAllprice()))
                : "";
    }
    @Bindable
    public int getSeeExampleVisibility() {
        int visibility = View.GONE;
        if(taskData != null) {
            // The example link shows for task_type 7 only when is_refundtype is 1, and for
            // task_type 13 or 14 regardless of refund type.
            if (taskData.getTask_type() == 7 && taskData.getIs_refundtype() == 1) {
                visibility = View.VISIBLE;
            } else if (taskData.getTask_type() == 13 || taskData.getTask_type() == 14) {
                visibility = View.VISIBLE;
            }
        }

        return visibility;
    }
}
