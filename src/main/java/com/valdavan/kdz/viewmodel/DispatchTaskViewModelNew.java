/*
 * View model for a data-binding screen that shows up to four platform account panels, keyed by the
 * prefixes tb, jd, mls and mgj, plus a completion rate and a user ID. setTakeAccountsResult takes
 * a server result, copies its four counts and sends each list item, by its plat code, to the
 * matching setXxxData. That setter stores the item, tells the bound views which derived properties
 * to re-read, and sets the platform's checked flag from the item's status. Each checked flag is
 * also written to the application's account data under its own key, where getXxxCheckStatus reads
 * it back. The shared isTaskDispatching flag changes the account labels and switches the panels'
 * enabled state and the switch visibility.
 */
package com.valdavan.kdz.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.data.TakeAccountsData;
import com.valdavan.kdz.data.TakeAccountsResult;
import com.valdavan.kdz.utils.TaskDataUtil;

import java.util.List;

public class DispatchTaskViewModelNew extends BaseObservable{

    /**
     * Shared by all four platforms: while true, an account name whose platform is checked gets the
     * in-progress suffix, the switch is GONE and every panel's enabled property is false; only
     * setTaskDispatching changes it.
     */
    private  boolean isTaskDispatching;

    //记录店铺接单或者停止接单的状态（单独记录）
    private boolean isTbChecked;
    private boolean isJdChecked;
    private boolean isMlsChecked;
    private boolean isMgjChecked;

    /**
     * Last result passed to setTakeAccountsResult; getRateString uses it and returns an empty
     * string until it is set.
     */
    private TakeAccountsResult takeAccountsResult;
    /**
     * The list from the last result. It is kept only as a reference, because each item is copied
     * into the per-platform field that matches its plat code.
     */
    private List<TakeAccountsData> takeAccountList;

    /**
     * Per-platform account data, null until a list item with that plat code arrives. Null selects
     * the setup panel, and non-null selects either the status panel or the accepted-account panel.
     */
    private TakeAccountsData tbData;
    private TakeAccountsData jdData;
    private TakeAccountsData mlsData;
    private TakeAccountsData mgjData;

    /**
     * Per-platform counts copied from the result on each setTakeAccountsResult call. They are not
     * bindable and fire no notification.
     */
    private int tbplatnum;
    private int jdplatnum;
    private int mlsplatnum;
    private int mgjplatnum;

    public TakeAccountsData getTbData() {
        return tbData;
    }

    public TakeAccountsData getJdData() {
        return jdData;
    }

    public TakeAccountsData getMlsData() {
        return mlsData;
    }

    public TakeAccountsData getMgjData() {
        return mgjData;
    }

    public int getTbplatnum() {
        return tbplatnum;
    }

    public int getJdplatnum() {
        return jdplatnum;
    }

    public int getMgjplatnum() {
        return mgjplatnum;
    }

    public int getMlsplatnum() {
        return mlsplatnum;
    }
    /**
     * The argument must be non-null because its status is read at the end. Listeners are notified
     * before the checked flag changes, and setTbChecked then sends its own isTbChecked
     * notification.
     */
    public void setTbData(TakeAccountsData tbData) {
        this.tbData = tbData;
        notifyPropertyChanged(BR.tbFlSetVisibility);
        notifyPropertyChanged(BR.tbFlSetNoVisibility);
        notifyPropertyChanged(BR.tbFlSetGetVisibility);
        notifyPropertyChanged(BR.tbModeString);
        notifyPropertyChanged(BR.tbNumString);
        notifyPropertyChanged(BR.tbUserGetString);
        notifyPropertyChanged(BR.tbFlSetNoVisibility);
        notifyPropertyChanged(BR.tbCheckStatus);
        notifyPropertyChanged(BR.tbUserNoString);

        // Status 0 means checked: it sets the field and stores "true" under the tb key, and any
        // other status stores "false".
        setTbChecked(tbData.getStatus() == 0);

    }

    /**
     * Same pattern as setTbData: store, notify the jd-derived properties, then derive the checked
     * flag from status 0.
     */
    public void setJdData(TakeAccountsData jdData) {
        this.jdData = jdData;
        notifyPropertyChanged(BR.jdFlSetVisibility);
        notifyPropertyChanged(BR.jdFlSetNoVisibility);
        notifyPropertyChanged(BR.jdFlSetGetVisibility);
        notifyPropertyChanged(BR.jdModeString);
        notifyPropertyChanged(BR.jdNumString);
        notifyPropertyChanged(BR.jdUserGetString);
        notifyPropertyChanged(BR.jdFlSetNoVisibility);
        notifyPropertyChanged(BR.jdCheckStatus);
        notifyPropertyChanged(BR.jdUserNoString);

        setJdChecked(jdData.getStatus() == 0);
    }

    /**
     * Same pattern as setTbData, for the mls fields and key.
     */
    public void setMlsData(TakeAccountsData mlsData) {
        this.mlsData = mlsData;
        notifyPropertyChanged(BR.mlsFlSetVisibility);
        notifyPropertyChanged(BR.mlsFlSetNoVisibility);
        notifyPropertyChanged(BR.mlsFlSetGetVisibility);
        notifyPropertyChanged(BR.mlsModeString);
        notifyPropertyChanged(BR.mlsNumString);
        notifyPropertyChanged(BR.mlsUserGetString);
        notifyPropertyChanged(BR.mlsFlSetNoVisibility);
        notifyPropertyChanged(BR.mlsCheckStatus);
        notifyPropertyChanged(BR.mlsUserNoString);

        setMlsChecked(mlsData.getStatus() == 0);
    }

    /**
     * Same pattern as setTbData, for the mgj fields and key.
     */
    public void setMgjData(TakeAccountsData mgjData) {
        this.mgjData = mgjData;
        notifyPropertyChanged(BR.mgjFlSetVisibility);
        notifyPropertyChanged(BR.mgjFlSetNoVisibility);
        notifyPropertyChanged(BR.mgjFlSetGetVisibility);
        notifyPropertyChanged(BR.mgjModeString);
        notifyPropertyChanged(BR.mgjNumString);
        notifyPropertyChanged(BR.mgjUserGetString);
        notifyPropertyChanged(BR.mgjFlSetNoVisibility);
        notifyPropertyChanged(BR.mgjCheckStatus);
        notifyPropertyChanged(BR.mgjUserNoString);

        setMgjChecked(mgjData.getStatus() == 0);
    }


    /**
     * The result must be non-null, since its counts are read at once. If the list is null or
     * empty, no platform setter runs and the earlier per-platform data and checked flags stay as
     * they were.
     */
    public void setTakeAccountsResult(TakeAccountsResult result) {
        takeAccountsResult = result;
        tbplatnum=takeAccountsResult.getTbplatnum();
        jdplatnum=takeAccountsResult.getJdplatnum();
        mlsplatnum=takeAccountsResult.getMlsplatnum();
        mgjplatnum=takeAccountsResult.getMgjplatnum();

        takeAccountList = result.getList();

        if (takeAccountList != null && takeAccountList.size() > 0) {
            int plat = 0;
            // Items are handled in list order, so a second item with the same plat code replaces
            // the first one. Codes other than 1 to 4 are ignored.
            for (TakeAccountsData item : takeAccountList) {
                plat = item.getPlat();
                switch (plat) {
                    case 1: {//淘宝
                        setTbData(item);
                        break;
                    }
                    case 2: {//美丽说
                        setMlsData(item);
                        break;
                    }
                    case 3:{//京东
                        setJdData(item);
                        break;
                    }
                    case 4:{//蘑菇街
                        setMgjData(item);
                    }
                }
            }
        }
        // Rate and user ID are notified even when the list is empty, because they depend only on
        // the result and the stored account data.
        notifyPropertyChanged(BR.rateString);
        notifyPropertyChanged(BR.userIdString);
    }

    @Bindable
    public String getRateString() {
        // For example, a rate of 85 gives "完成率:85%".
        return takeAccountsResult == null ? "" : "完成率:" + takeAccountsResult.getRate() + "%";
    }

    @Bindable
    public String getUserIdString() {
        // Reads the stored user id on every evaluation, so the text changes only when this
        // property is re-read.
        return "ID:" + XwcApplicationLike.getInstance().getAccountData("key_userid");
    }


    /*---------淘宝设置的相关属性---------*/

    @Bindable
    public int getTbFlSetVisibility() {
        // The setup panel shows only while no tb data has arrived. The two panels below return
        // GONE whenever this one is VISIBLE, so at most one of the three panels is visible.
        return tbData == null ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getTbFlSetNoVisibility() {
        // For tb, account status 0 and 1 both count as accepted and hide the status panel. For
        // example, status 2 makes this VISIBLE and the accepted panel GONE. The data is read only
        // after the null case has been ruled out by the first branch.
        return getTbFlSetVisibility() == View.VISIBLE ? View.GONE : (tbData.getAccstatus() == 0 || tbData.getAccstatus() == 1  ? View.GONE : View.VISIBLE);
    }

    @Bindable
    public int getTbFlSetGetVisibility() {
        // VISIBLE only when data exists and the status panel is hidden, which for tb means account
        // status 0 or 1.
        return getTbFlSetVisibility() == View.VISIBLE ? View.GONE : getTbFlSetNoVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public boolean getIsTbChecked() {
        return isTbChecked;
    }

    /**
     * Also called from the view when the user flips the tb switch. It persists the choice, so
     * getTbCheckStatus can read it back.
     */
    public void setTbChecked(boolean checked) {
        isTbChecked = checked;
        if (isTbChecked) {
            XwcApplicationLike.getInstance().setAccountData("tb_dispatch_task_enabled", "true");
        } else {
            XwcApplicationLike.getInstance().setAccountData("tb_dispatch_task_enabled", "false");
        }
        notifyPropertyChanged(BR.isTbChecked);
    }

    @Bindable
    public String getTbModeString() {
        // The text is empty whenever the accepted panel is hidden, so the mode helper is never
        // called with null data.
        return getTbFlSetGetVisibility() == View.GONE ? "" : "淘宝任务模式:" + TaskDataUtil.getDispatchModeString(tbData);
    }

    @Bindable
    public String getTbNumString() {

        if (getTbFlSetGetVisibility() == View.GONE) {
            return "";
        }

        // Any account status other than 0 (only 1 reaches here) shows both counts. For example,
        // daynum 3, limit 5, flow 2 and flow limit 10 give "今日已接垫付3/5单,浏览2/10单". Status 0 shows
        // only the browse counts.
        if (tbData.getAccstatus() != 0) {
            return String.format("今日已接垫付%d/%d单,浏览%d/%d单",
                    tbData.getDaynum(),
                    tbData.getLimit_day(),
                    tbData.getDaynum_flow(),
                    tbData.getLimit_day_flow());
        }

        return String.format("今日已接浏览%d/%d单",
                tbData.getDaynum_flow(),
                tbData.getLimit_day_flow());

    }

    @Bindable
    public String getTbUserGetString() {
        // The suffix order is: in progress when both tb is checked and dispatching is on,
        // otherwise no suffix for status 1, otherwise the status text in parentheses (here only
        // status 0 can reach that branch).
        return getTbFlSetGetVisibility() == View.GONE
                ? ""
                : isTbChecked && isTaskDispatching
                ? tbData.getTbuser() + "(接单中)"
                : tbData.getAccstatus() == 1 ? tbData.getTbuser() : (tbData.getTbuser() + "(" + TaskDataUtil.getBuyerStatusString(tbData.getAccstatus()) + ")");//状态为1时不显示后缀
    }


    @Bindable
    public boolean getTbCheckStatus() {
        // Reads the persisted flag instead of the isTbChecked field, and is false while the
        // accepted panel is hidden.
        return getTbFlSetGetVisibility() == View.GONE ? false : "true".equals(XwcApplicationLike.getInstance().getAccountData("tb_dispatch_task_enabled"));
    }

    @Bindable
    public String getTbUserNoString() {
        // Shown only with the status panel, so tbData is non-null and its account status is
        // neither 0 nor 1.
        return getTbFlSetNoVisibility() == View.GONE
                ? ""
                : tbData.getTbuser() + "(" + TaskDataUtil.getBuyerStatusString(tbData.getAccstatus()) + ")";
    }

    /*---------京东设置的相关属性---------*/

    @Bindable
    public int getJdFlSetVisibility() {
        return jdData == null ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getJdFlSetNoVisibility() {
        // Unlike tb, only account status 1 counts as accepted for jd. Status 0 therefore shows the
        // status panel.
        return getJdFlSetVisibility() == View.VISIBLE ? View.GONE : (jdData.getAccstatus() == 1 ? View.GONE : View.VISIBLE);
    }

    @Bindable
    public int getJdFlSetGetVisibility() {
        return getJdFlSetVisibility() == View.VISIBLE ? View.GONE : getJdFlSetNoVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public boolean getIsJdChecked() {
        return isJdChecked;
    }

    public void setJdChecked(boolean checked) {
        isJdChecked = checked;
        if (isJdChecked) {
            XwcApplicationLike.getInstance().setAccountData("jd_dispatch_task_enabled", "true");
        } else {
            XwcApplicationLike.getInstance().setAccountData("jd_dispatch_task_enabled", "false");
        }
        notifyPropertyChanged(BR.isJdChecked);
    }

    @Bindable
    public String getJdModeString() {
        return getJdFlSetGetVisibility() == View.GONE ? "" : "京东任务模式:" + TaskDataUtil.getDispatchModeString(jdData);
    }

    @Bindable
    public String getJdNumString() {
        // The jd count line has no browse counts. For example, daynum 1 and limit 4 give
        // "今日已接垫付1/4单".
        return getJdFlSetGetVisibility() == View.GONE
                ? ""
                : String.format("今日已接垫付%d/%d单", jdData.getDaynum(), jdData.getLimit_day());
    }

    @Bindable
    public String getJdUserGetString() {
        // jd adds no status suffix when not dispatching, because only account status 1 reaches
        // this branch.
        return getJdFlSetGetVisibility() == View.GONE
                ? ""
                : isJdChecked && isTaskDispatching
                ? jdData.getTbuser() + "(接单中)" :
                jdData.getTbuser();
    }

    @Bindable
    public boolean getJdCheckStatus() {
        // Same rule as getTbCheckStatus, but it reads the jd key.
        return getJdFlSetGetVisibility() == View.GONE ? false : "true".equals(XwcApplicationLike.getInstance().getAccountData("jd_dispatch_task_enabled"));
    }

    @Bindable
    public String getJdUserNoString() {
        return getJdFlSetNoVisibility() == View.GONE
                ? ""
                : jdData.getTbuser() + "(" + TaskDataUtil.getBuyerStatusString(jdData.getAccstatus()) + ")";

    }


    /*---------蘑菇街设置的相关属性---------*/

    @Bindable
    public int getMgjFlSetVisibility() {
        return mgjData == null ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getMgjFlSetNoVisibility() {
        // As for jd, only account status 1 counts as accepted for mgj.
        return getMgjFlSetVisibility() == View.VISIBLE ? View.GONE : (mgjData.getAccstatus() == 1 ? View.GONE : View.VISIBLE);
    }

    @Bindable
    public int getMgjFlSetGetVisibility() {
        return getMgjFlSetVisibility() == View.VISIBLE ? View.GONE : getMgjFlSetNoVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public boolean getIsMgjChecked() {
        return isMgjChecked;
    }

    /**
     * Persists the mgj switch state under its own key. Other platforms' flags are untouched.
     */
    public void setMgjChecked(boolean checked) {
        isMgjChecked = checked;
        if (isMgjChecked) {
            XwcApplicationLike.getInstance().setAccountData("mgj_dispatch_task_enabled", "true");
        } else {
            XwcApplicationLike.getInstance().setAccountData("mgj_dispatch_task_enabled", "false");
        }
        notifyPropertyChanged(BR.isMgjChecked);
    }

    @Bindable
    public String getMgjModeString() {
        return getMgjFlSetGetVisibility() == View.GONE ? "" : "蘑菇街任务模式:" + TaskDataUtil.getDispatchModeString(mgjData);
    }

    @Bindable
    public String getMgjNumString() {
        // Formatted like the jd count line, from daynum and limit_day.
        return getMgjFlSetGetVisibility() == View.GONE
                ? ""
                : String.format("今日已接垫付%d/%d单", mgjData.getDaynum(), mgjData.getLimit_day());
    }

    @Bindable
    public String getMgjUserGetString() {
        return getMgjFlSetGetVisibility() == View.GONE
                ? ""
                : isMgjChecked && isTaskDispatching
                ? mgjData.getTbuser() + "(接单中)" :
                mgjData.getTbuser();
    }

    @Bindable
    public boolean getMgjCheckStatus() {
        // Reads the persisted mgj flag and is false while the accepted panel is hidden.
        return getMgjFlSetGetVisibility() == View.GONE ? false : "true".equals(XwcApplicationLike.getInstance().getAccountData("mgj_dispatch_task_enabled"));
    }

    @Bindable
    public String getMgjUserNoString() {
        return getMgjFlSetNoVisibility() == View.GONE
                ? ""
                : mgjData.getTbuser() + "(" + TaskDataUtil.getBuyerStatusString(mgjData.getAccstatus()) + ")";

    }


    /**----------美丽说设置的相关属性--------**/

    @Bindable
    public int getMlsFlSetVisibility() {
        return mlsData == null ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getMlsFlSetNoVisibility() {
        // As for jd, only account status 1 counts as accepted for mls.
        return getMlsFlSetVisibility() == View.VISIBLE ? View.GONE : (mlsData.getAccstatus() == 1 ? View.GONE : View.VISIBLE);
    }

    @Bindable
    public int getMlsFlSetGetVisibility() {
        return getMlsFlSetVisibility() == View.VISIBLE ? View.GONE : getMlsFlSetNoVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public boolean getIsMlsChecked() {
        return isMlsChecked;
    }

    /**
     * Persists the mls switch state under its own key.
     */
    public void setMlsChecked(boolean checked) {
        isMlsChecked = checked;
        if (isMlsChecked) {
            XwcApplicationLike.getInstance().setAccountData("mls_dispatch_task_enabled", "true");
        } else {
            XwcApplicationLike.getInstance().setAccountData("mls_dispatch_task_enabled", "false");
        }
        notifyPropertyChanged(BR.isMlsChecked);
    }

    @Bindable
    public String getMlsModeString() {
        return getMlsFlSetGetVisibility() == View.GONE ? "" : "美丽说任务模式:" + TaskDataUtil.getDispatchModeString(mlsData);
    }

    @Bindable
    public String getMlsNumString() {
        // Formatted like the jd count line, from daynum and limit_day.
        return getMlsFlSetGetVisibility() == View.GONE
                ? ""
                : String.format("今日已接垫付%d/%d单", mlsData.getDaynum(), mlsData.getLimit_day());
    }

    @Bindable
    public String getMlsUserGetString() {
        // Follows the same suffix rule as jd and mgj.
        return getMlsFlSetGetVisibility() == View.GONE
                ? ""
                : isMlsChecked && isTaskDispatching
                ? mlsData.getTbuser() + "(接单中)" :
                mlsData.getTbuser();
    }

    @Bindable
    public boolean getMlsCheckStatus() {
        // Reads the persisted mls flag and is false while the accepted panel is hidden.
        return getMlsFlSetGetVisibility() == View.GONE ? false : "true".equals(XwcApplicationLike.getInstance().getAccountData("mls_dispatch_task_enabled"));
    }

    @Bindable
    public String getMlsUserNoString() {
        return getMlsFlSetNoVisibility() == View.GONE
                ? ""
                : mlsData.getTbuser() + "(" + TaskDataUtil.getBuyerStatusString(mlsData.getAccstatus()) + ")";

    }


    @Bindable
    public boolean getIsTaskDispatching() {
        return isTaskDispatching;
    }

    /**
     * Besides its own flag, it notifies the four account-name labels, because their in-progress
     * suffix depends on this flag. It also notifies the switch visibility and the four panel
     * enabled properties.
     */
    public void setTaskDispatching(boolean taskDispatching) {
        isTaskDispatching = taskDispatching;

        notifyPropertyChanged(BR.isTaskDispatching);
        notifyPropertyChanged(BR.switchVisibility);

        notifyPropertyChanged(BR.tbUserGetString);
        notifyPropertyChanged(BR.jdUserGetString);
        notifyPropertyChanged(BR.mlsUserGetString);
        notifyPropertyChanged(BR.mgjUserGetString);

        notifyPropertyChanged(BR.tbFlSetEnabled);
        notifyPropertyChanged(BR.jdFlSetEnabled);
        notifyPropertyChanged(BR.mlsFlSetEnabled);
        notifyPropertyChanged(BR.mgjFlSetEnabled);
    }

    @Bindable
    public int getSwitchVisibility() {
        // The switch is hidden while dispatching, so the per-platform choices can only change
        // while dispatching is off.
        return isTaskDispatching ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public boolean getTbFlSetEnabled() {
        // All four enabled getters return the same value, so every panel is locked and unlocked
        // together.
        return !isTaskDispatching;
    }

    @Bindable
    public boolean getJdFlSetEnabled() {
        return !isTaskDispatching;
    }

    @Bindable
    public boolean getMlsFlSetEnabled() {
        return !isTaskDispatching;
    }

    @Bindable
    public boolean getMgjFlSetEnabled() {
        return !isTaskDispatching;
    }
}
