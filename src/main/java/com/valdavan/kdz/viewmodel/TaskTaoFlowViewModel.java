/*
 * Adds a step-two title to the base task view model and refreshes it whenever a new task is set.
 */
package com.valdavan.kdz.viewmodel;

import android.databinding.Bindable;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.data.TaskData;

public class TaskTaoFlowViewModel extends TaskTaoBaseViewModel{
    @Override
    public void setTaskData(TaskData taskData) {
        super.setTaskData(taskData);
        notifyPropertyChanged(BR.step2TitleString);
    }

    @Bindable
    public String getStep2TitleString() {
        // For type 4: no flags set gives 收藏+购物车任务. Goods or shop adds 收藏, and cart adds 购物车,
        // joined by +. Other types give 增值任务.
        return taskData == null ? "" :((taskData.getType() == 4) ?
                ((taskData.getIs_fav_goods() == 0 && taskData.getIs_fav_cart() == 0 && taskData.getIs_fav_shop() == 0) ? "收藏+购物车任务" :
                        ((taskData.getIs_fav_goods() == 1 || taskData.getIs_fav_shop() == 1 ? "收藏":"") +
                        (taskData.getIs_fav_cart() == 1 ? (!(taskData.getIs_fav_goods() == 1 || taskData.getIs_fav_shop() == 1)?"购物车":"+购物车"):"") +
                        "任务")
                )  : "增值任务");
    }
}
