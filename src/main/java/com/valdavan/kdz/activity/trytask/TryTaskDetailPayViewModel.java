/*
 * Exposes a task's purchase, refund, comment and countdown details as data-binding properties for
 * a task detail screen. Every getter reads the inherited taskData (or the mAddDatas list) and
 * falls back to an empty string, false or GONE when that data is absent, so the layout can bind
 * before data arrives. setTaskData and setmAddDatas store new data and then fire change
 * notifications, making the binding layer call the matching getters again. A Handler started in
 * the constructor re-announces the countdown property once a second until stopTimer is called.
 */
package com.valdavan.kdz.activity.trytask;

import android.databinding.Bindable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.data.AddData;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.viewmodel.TaskDetailBaseViewModel;
import com.valdavan.kdz.widgets.loggerutil.L;

import java.util.Date;
import java.util.List;

/**
 * Status thresholds drive most getters: below 1 counts as unpaid, below 2 hides refund details,
 * and below 3 marks the comment as unfinished.
 */
public class TryTaskDetailPayViewModel extends TaskDetailBaseViewModel {
    /**
     * Holds up to two extra purchase entries shown beside the main item; only indexes 0 and 1 are
     * ever read.
     */
    protected List<AddData> mAddDatas;


    // 每秒刷新一次倒计时
    Handler handler = new Handler();

    /**
     * Field initializers run before this body, so runnable is already assigned when it is posted
     * here.
     */
    public TryTaskDetailPayViewModel() {
        handler.post(runnable);
    }

    /**
     * Passing null removes every pending callback on this handler, which ends the self-reposting
     * countdown loop; without this call it keeps rescheduling itself.
     */
    public void stopTimer() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Recomputes nothing itself; it only notifies getTime so the binding calls getGetTime again,
     * then schedules the next tick.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            setGetTime();



            L.d("msg", "timerrun");
            // Reposting this same runnable after 1000 ms is what makes the loop repeat.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void setTaskData(TaskData taskData) {
        // The base class stores the data first, because the notifications below cause getters to
        // read taskData right away.
        super.setTaskData(taskData);

        notifyPropertyChanged(BR.buyPriceString);
        notifyPropertyChanged(BR.buyCountString);

        notifyPropertyChanged(BR.buyMessageString);
        notifyPropertyChanged(BR.backMoneyModeString);

        notifyPropertyChanged(BR.hurryMoneyButtonEnabled);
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
        // Notifying getTime here refreshes the countdown at once instead of waiting up to a second
        // for the next tick.
        notifyPropertyChanged(BR.getTime);


        notifyPropertyChanged(BR.commentPicClcikable);
        notifyPropertyChanged(BR.longClickVisibility);
    }


    /**
     * Bound through the getTime property that the timer notifies, so it runs roughly once per
     * second while the timer is active.
     */
    @Bindable
    public String getGetTime() {
        if (taskData == null) {
            return "";
        } else {
            // The countdown is shown only for status 0; any later status yields an empty string.
            if (taskData.getStatus()!=0) {

                return "";
            }

            String getTimeString = "";
            try {
                Date closeTime = Util.parseDate(taskData.getExpirestime());

                // Milliseconds left until expiry; for example, an expiry 90 seconds ahead gives
                // 90000, which Util.getTimeCountdown formats.
                long calculateTiem = closeTime.getTime() - System.currentTimeMillis();
                // Once expiry has passed the label disappears rather than showing a negative time.
                if (calculateTiem < 0)
                    return "";

                L.d("msg", "timerrun");
                getTimeString = "提交倒计时:" + Util.getTimeCountdown(calculateTiem);

            } catch (Exception e) {


            }

            return getTimeString;
        }
    }

    public void setGetTime() {
        notifyPropertyChanged(BR.getTime);
    }


    /**
     * The five step flags form a cumulative ladder over status: for example, status 3 enables
     * steps 1, 2 and 3 but not 4 or 5.
     */
    @Bindable
    public boolean getStep1Enabled() {
        if (taskData == null) {
            return false;
        } else {
            return taskData.getStatus() >= 0;
        }
    }

    @Bindable
    public boolean getStep2Enabled() {
        if (taskData == null) {
            return false;
        } else {
            return taskData.getStatus() >= 1;
        }
    }

    @Bindable
    public boolean getStep3Enabled() {
        if (taskData == null) {
            return false;
        } else {
            return taskData.getStatus() >= 3;
        }
    }


    @Bindable
    public boolean getStep4Enabled() {
        if (taskData == null) {
            return false;
        } else {
            return taskData.getStatus() >= 4;
        }
    }

    @Bindable
    public boolean getStep5Enabled() {
        if (taskData == null) {
            return false;
        } else {
            return taskData.getStatus() >= 5;
        }
    }

    @Bindable
    public String getBuyPriceString() {
        if (taskData == null) {
            return "";
        } else {
            return String.valueOf(taskData.getPrice()) + "元";
        }
    }

    @Bindable
    public String getBuyCountString() {
        if (taskData == null) {
            return "";
        } else {
            return String.valueOf(taskData.getBuynum()) + "件";
        }
    }

    @Bindable
    public String getBuyMessageString() {
        if (taskData == null) {
            return "";
        } else {
            if (TextUtils.isEmpty(taskData.getMessage1())) {
                return "订单留言：此订单无需留言";
            } else {
                return "订单留言：" + taskData.getMessage1();

            }
        }
    }

    // 1平台返款，0商家返款
    @Bindable
    public String getBackMoneyModeString() {
        if (taskData == null) {
            return "";
        } else {
            // Any value other than 1 is treated as merchant refund, including unexpected codes.
            if (taskData.getBackmoneymode() == 1) {
                return "平台返款";
            } else {
                return "商家返款";
            }
        }

    }

    // 返款加急按钮可用否
    @Bindable
    public boolean getHurryMoneyButtonEnabled() {
        if (taskData == null) {
            return false;
        } else {
            // Any nonzero flag enables the button, not just 1.
            return taskData.getCanhurry() != 0;
        }
    }


    // “付款时间”，未付款时为“未完成”
    @Bindable
    public String getPayTimeString() {
        if (taskData == null) {
            return "";
        } else {
            // Before payment (status 0 or negative) a fixed placeholder is shown instead of the
            // pay time.
            if (taskData.getStatus() < 1) {
                return "未完成";
            } else {
                return taskData.getPaytime();
            }
        }
    }

    // “返款银行”
    @Bindable
    public String getRefundMoneyBankString() {
        if (taskData == null) {
            return "";
        } else {
            // Refund bank, account, order id and amount all stay blank until status reaches 2.
            if (taskData.getStatus() < 2) {
                return "";
            } else {
                // Platform refunds show a fixed label instead of a bank name, matching
                // getBackMoneyModeString.
                if (taskData.getBackmoneymode() == 1) {
                    return "平台返款";
                } else {
                    return taskData.getRefundbank();
                }
            }
        }
    }

    // “返款账户”
    @Bindable
    public String getRefundMoneyAccountString() {
        if (taskData == null) {
            return "";
        } else {
            if (taskData.getStatus() < 2) {
                return "";
            } else {
                if (taskData.getBackmoneymode() == 1) {
                    return "天天试本金账户";
                } else {
                    // The raw account goes through Util.spiltBankAccount before display rather
                    // than being shown as stored.
                    return Util.spiltBankAccount(taskData.getRefundaccount());
                }
            }
        }
    }


    // 订单编号标题
    @Bindable
    public String getRefundOrderIdTitleString() {
        if (taskData == null) {
            return "";
        } else {
            return TaskDataUtil.getPlatString(taskData.getPlat()) + "订单编号";
        }
    }


    // 订单编号
    @Bindable
    public String getRefundOrderIdString() {
        if (taskData == null) {
            return "";
        } else {
            if (taskData.getStatus() < 2) {
                return "";
            } else {
                // String.valueOf keeps this from failing on a numeric or null order id.
                return String.valueOf(taskData.getOtherplatorderid());
            }
        }
    }

    // “返款时间”
    @Bindable
    public String getRefundTimeString() {
        if (taskData == null) {
            return "";
        } else {
            if (taskData.getStatus() < 2) {
                return "未完成";
            } else {
                return taskData.getRefundtime();
            }
        }
    }

    // “返款的_/_/_金额”
    @Bindable
    public String getRefundMoneyString() {
        if (taskData == null) {
            return "";
        } else {
            if (taskData.getStatus() < 2) {
                return "";
            } else {
                return taskData.getRefundprice() + "元";
            }
        }
    }


    // "评论时间"
    @Bindable
    public String getCommentTimeString() {
        if (taskData == null) {
            return "";
        } else {
            if (taskData.getStatus() < 3) {
                return "未完成";
            } else {
                return taskData.getMsgtime();
            }
        }
    }


    // "此单为_/_/_评论"
    @Bindable
    public String getCommentTypeString() {
        if (taskData == null) {
            return "";
        } else {
            return "此单为" + taskData.getTypeString();
        }
    }


    @Bindable
    public String getCommentButtonTextString() {
        if (taskData == null) {
            return "";
        } else {
            if (taskData.getStatus() <=3) {
                return "提交报告";
            } else {
                return "提交报告";
            }
        }
    }

    // 提交报告按钮是否可点击
    @Bindable
    public boolean getCommentButtonEnabled() {
        if (taskData == null) {
            return false;
        } else {
            // Enabled after status 3 or whenever canevaluate is nonzero; for example, status 2
            // with canevaluate 1 enables it, while status 3 with canevaluate 0 does not.
            return taskData.getStatus() > 3 || taskData.getCanevaluate() != 0;
        }
    }


    @Bindable
    public int getLongClickVisibility() {
        if (taskData == null) {
            return View.GONE;
        } else {
            // Visible only at exactly status 4, the same condition as getCommentPicClcikable, so
            // both change together.
            return (taskData.getStatus() == 4) ? View.VISIBLE : View.GONE;
        }
    }

    @Bindable
    public boolean getCommentPicClcikable() {
        if (taskData == null) {
            return false;
        } else {
            return (taskData.getStatus() == 4);
        }
    }


    @Bindable
    public List<AddData> getmAddDatas() {
        return mAddDatas;
    }

    /**
     * Every property derived from the list is notified here, because the visibility, price and
     * count getters all read mAddDatas directly.
     */
    public void setmAddDatas(List<AddData> mAddDatas) {
        this.mAddDatas = mAddDatas;
        notifyPropertyChanged(BR.mAddDatas);
        notifyPropertyChanged(BR.comShop1Visibility);
        notifyPropertyChanged(BR.comShop2Visibility);

        notifyPropertyChanged(BR.comShop1BuyNum);
        notifyPropertyChanged(BR.comShop2BuyNum);
        notifyPropertyChanged(BR.comShop1Price);
        notifyPropertyChanged(BR.comShop2Price);
    }

    @Bindable
    public int getComShop1Visibility() {

        // An empty or null list hides the first entry; one or more items show it.
        if (mAddDatas == null || mAddDatas.size() == 0)
            return View.GONE;

        return View.VISIBLE;
    }

    @Bindable
    public String getComShop1Price() {
        // Checking visibility first guarantees index 0 exists before get(0) is called.
        if (getComShop1Visibility() == View.GONE)
            return "";

        return mAddDatas.get(0).getPrice() + "元";
    }


    @Bindable
    public String getComShop1BuyNum() {
        if (getComShop1Visibility() == View.GONE)
            return "";

        return mAddDatas.get(0).getBuynum() + "件";
    }


    @Bindable
    public int getComShop2Visibility() {
        // The second entry shows only when the list has exactly two items; a list of three shows
        // the first entry but hides this one.
        if (mAddDatas == null || mAddDatas.size() != 2)
            return View.GONE;

        return View.VISIBLE;
    }


    @Bindable
    public String getComShop2Price() {
        if (getComShop2Visibility() == View.GONE)
            return "";

        // Reached only when the size is exactly 2, so index 1 is always present.
        return mAddDatas.get(1).getPrice() + "元";
    }


    @Bindable
    public String getComShop2BuyNum() {
        if (getComShop2Visibility() == View.GONE)
            return "";

        return mAddDatas.get(1).getBuynum() + "件";
    }

}
