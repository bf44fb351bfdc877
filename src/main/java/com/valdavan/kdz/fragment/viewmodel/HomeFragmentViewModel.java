/*
 * Holds the home screen's notice, message and count-result objects and exposes values derived from
 * them as data-binding properties. Each setter stores its object and then fires
 * notifyPropertyChanged for the properties computed from it, so bound views re-read only those
 * getters. While a source object is null, its string getters return "" and its visibility getters
 * return GONE. The visibility getters also write "GONE" or "VISIBILE" into the application's
 * account data under an ApiConstant key on every read, so the stored value follows the last
 * visibility computed.
 */
package com.valdavan.kdz.fragment.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.CountResult;
import com.valdavan.kdz.data.MessageHomeData;
import com.valdavan.kdz.data.NoticeData;
import com.valdavan.kdz.utils.Util;

public class HomeFragmentViewModel extends BaseObservable{
    private NoticeData noticeData;

    /**
     * Only the two BR ids whose getters read noticeData are fired; a new getter based on
     * noticeData must be notified here too, or bound views will not refresh it.
     */
    public void setNoticeData(NoticeData noticeData) {
        this.noticeData = noticeData;
        notifyPropertyChanged(BR.layoutNoticeVisibility);
        notifyPropertyChanged(BR.noticeString);
    }

    public void setMessageData(MessageHomeData messageData) {
        this.messageData = messageData;
        notifyPropertyChanged(BR.layoutMsgVisibility);
        notifyPropertyChanged(BR.noticeMsgString);
    }

    /**
     * All seven count-based properties are refreshed together, including teach visibility,
     * although that getter also depends on a stored level.
     */
    public void setCountResult(CountResult countResult) {
        this.countResult = countResult;
        notifyPropertyChanged(BR.getMoneyString);
        notifyPropertyChanged(BR.reMoneyString);
        notifyPropertyChanged(BR.layoutNewHandVisibility);
        notifyPropertyChanged(BR.newHandCountString);
        notifyPropertyChanged(BR.layoutTeachVisibility);
        notifyPropertyChanged(BR.moneyTodayString);
        notifyPropertyChanged(BR.moneyPromoteString);
    }

    /**
     * Null until the matching setter runs; each getter checks this before reading it.
     */
    private MessageHomeData messageData;

    private CountResult countResult;

    /**
     * Calling this is not side-effect free: besides returning the visibility, it records the
     * result in account data.
     */
    @Bindable
    public int getLayoutNoticeVisibility() {
        int visibility = View.VISIBLE;
        if (noticeData == null) {
            visibility = View.GONE;
            XwcApplicationLike.getInstance().setAccountData(ApiConstant.NOTICE_VISIBILITY, "GONE");
        } else {
            XwcApplicationLike.getInstance().setAccountData(ApiConstant.NOTICE_VISIBILITY, "VISIBILE");
        }
        return visibility;
    }

    @Bindable
    public String getNoticeString() {
        if (noticeData == null) {
            return "";
        } else {
            return noticeData.getTitle();
        }
    }

    @Bindable
    public String getNoticeMsgString() {
        if (messageData == null) {
            return "";
        } else {
            return messageData.getLastcontent();
        }
    }

    @Bindable
    public int getLayoutMsgVisibility() {
        int visibility = View.VISIBLE;
        if (messageData == null) {
            visibility = View.GONE;
            XwcApplicationLike.getInstance().setAccountData(ApiConstant.MYMESSAGEVIEW_VISIBILITY, "GONE");
        } else {
            // A message with status 1 is hidden exactly like a missing message; any other status
            // shows it.
            if (messageData.getStatus() == 1) {
                visibility = View.GONE;
                XwcApplicationLike.getInstance().setAccountData(ApiConstant.MYMESSAGEVIEW_VISIBILITY, "GONE");
            } else {
                XwcApplicationLike.getInstance().setAccountData(ApiConstant.MYMESSAGEVIEW_VISIBILITY, "VISIBILE");
            }
        }
        return visibility;
    }

    @Bindable
    public String getGetMoneyString() {
        if (countResult == null) {
            return "";
        } else {
            return Util.doubleTrans(countResult.getGold());
        }
    }

    @Bindable
    public String getReMoneyString() {
        if (countResult == null) {
            return "";
        } else {
            return Util.doubleTrans(countResult.getMoney());
        }
    }

    @Bindable
    public String getNewHandCountString() {
        if (countResult == null) {
            return "";
        } else {
            // For example, a task count of 3 is rendered as "(3)".
            return "(" + String.valueOf(countResult.getUsertaskcount()) + ")";
        }
    }

    @Bindable
    public int getLayoutNewHandVisibility() {
        int visibility = View.VISIBLE;
        if (countResult == null) {
            visibility = View.GONE;
            XwcApplicationLike.getInstance().setAccountData(ApiConstant.NEWHANDVIEW_VISIBILITY, "GONE");
        } else {
            // Only a positive count shows the block; a count of 0 or below hides it.
            if (countResult.getUsertaskcount() > 0) {
                XwcApplicationLike.getInstance().setAccountData(ApiConstant.NEWHANDVIEW_VISIBILITY, "VISIBILE");
            } else {
                visibility = View.GONE;
                XwcApplicationLike.getInstance().setAccountData(ApiConstant.NEWHANDVIEW_VISIBILITY, "GONE");
            }
        }
        return visibility;
    }

    @Bindable
    public int getLayoutTeachVisibility() {
        int visibility = View.VISIBLE;
        if (countResult == null) {
            visibility = View.GONE;
            XwcApplicationLike.getInstance().setAccountData(ApiConstant.NEWHANDTEACHVIEW_VISIBILITY, "GONE");
        } else {
            // The decision uses the stored "key_level" value, not countResult's fields: level 0 or
            // 1 shows the block and 2 or more hides it. A stored value that is not a decimal
            // integer makes Integer.valueOf throw NumberFormatException during binding. This
            // property is notified only from setCountResult, so a level change on its own does not
            // refresh it.
            if (Integer.valueOf(XwcApplicationLike.getInstance().getAccountData("key_level")) <= 1) {
                XwcApplicationLike.getInstance().setAccountData(ApiConstant.NEWHANDTEACHVIEW_VISIBILITY, "VISIBILE");
            } else {
                visibility = View.GONE;
                XwcApplicationLike.getInstance().setAccountData(ApiConstant.NEWHANDTEACHVIEW_VISIBILITY, "GONE");
            }
        }
        return visibility;
    }


    @Bindable
    public String getMoneyTodayString() {
        if (countResult == null) {
            return "";
        } else {
            // Wraps Util.doubleTrans's text for the amount in a fixed prefix, a space and a fixed
            // suffix.
            return "任务收入" + " " + Util.doubleTrans(countResult.getTodaymoney()) + "金";
        }
    }

    @Bindable
    public String getMoneyPromoteString() {
        if (countResult == null) {
            return "";
        } else {
            return "推广奖励" + " " + Util.doubleTrans(countResult.getTeachermoney()) + "金";
        }
    }
}
