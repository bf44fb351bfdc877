/*
 * Static helpers that turn numeric task-type, platform and preference codes from TaskData,
 * TakeAccountsData and DispatchHabitData into display labels, icons and launch Intents. A small
 * set of predicates (isFlowTask, isSpecialTask, isPCTask, isTMallTask) feeds the label builders,
 * icon pickers and intent routers, so changing which codes a predicate accepts changes text,
 * images and target screens together. The intent routers send special tasks to a WebActivity with
 * a URL built by OkHttpNetManager, flow tasks to collection screens, and the rest to standard or
 * pay-back screens. Other helpers check screenshot timestamps against a start time kept in the
 * application's account data, open customer chat or a marketplace client, and build example-page
 * URLs. The class holds no state of its own.
 */
package com.valdavan.kdz.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import com.valdavan.kdz.ApkFile;
import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.activity.order.TaskDetailActivity;
import com.valdavan.kdz.activity.order.TaskDetailCollectionActivity;
import com.valdavan.kdz.activity.order.TaskDetailPayBackActivity;
import com.valdavan.kdz.activity.order.TaskDetailSpecialPayActivity;
import com.valdavan.kdz.activity.order.TaskDetailSpecialRefundActivity;
import com.valdavan.kdz.activity.order.TaskInfoActivity;
import com.valdavan.kdz.activity.order.TaskInfoCollectionActivity;
import com.valdavan.kdz.activity.order.TaskInfoPayBackActivity;
import com.valdavan.kdz.activity.order.TaskTaoCollectionNewActivity;
import com.valdavan.kdz.activity.order.TaskTaoNewActivity;
import com.valdavan.kdz.activity.order.TaskTaoPayBackActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.DispatchHabitData;
import com.valdavan.kdz.data.TakeAccountsData;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class TaskDataUtil {

    /**
     * Maps a special channel code to its label; any code not listed, including unknown values,
     * gets the same label as code 20, so the result is never empty.
     */
    public static String getSpecialTypeString(int flashType){
        switch (flashType) {
            case 5:
                return "淘口令";
            case 6:
                return "淘客秒拍";
            case 7:
                return "聚划算";
            case 8:
                return "淘金币";
            case 9:
                return "天天特价";
            case 10:
                return "淘抢购";
            case 20:
                return "其他渠道";
        }
        return "其他渠道";
    }

    /**
     * Returns "" for codes not listed (for example 12), so a caller using the text as a screen
     * title gets a blank title. Codes 13 and 14 appear here but not in getTaskTypePushString.
     */
    public static String getTaskTypeString(int tasktype){
        switch (tasktype) {
            case 1:
                return "手机淘宝任务";
            case 2:
                return "电脑淘宝任务";
            case 3:
                return "手机浏览任务";
            case 4:
                return "手机美丽说任务";
            case 5:
                return "电脑美丽说任务";
            case 6:
                return "手机天猫任务";
            case 7:
                return "特别垫付任务";
            case 8:
                return "电脑浏览任务";
            case 9:
                return "特别浏览任务";
            case 10:
                return "手机京东任务";
            case 11:
                return "手机蘑菇街任务";
            case 13:
                return "试用任务详情";
            case 14:
                return "试用特别任务详情";

            case 88:
                return "专属浏览任务";
            case 99:
                return "专属垫付任务";

        }
        return "";
    }

    /**
     * Push-message variant of getTaskTypeString: codes 1, 2 and 6 carry the extra 垫付 word, and
     * codes 13 and 14 fall through to "".
     */
    public static String getTaskTypePushString(int tasktype){

        switch (tasktype) {
            case 1:
                return "手机淘宝垫付任务";
            case 2:
                return "电脑淘宝垫付任务";
            case 3:
                return "手机浏览任务";
            case 4:
                return "手机美丽说任务";
            case 5:
                return "电脑美丽说任务";
            case 6:
                return "手机天猫垫付任务";
            case 7:
                return "特别垫付任务";
            case 8:
                return "电脑浏览任务";
            case 9:
                return "特别浏览任务";
            case 10:
                return "手机京东任务";
            case 11:
                return "手机蘑菇街任务";

            case 88:
                return "专属浏览任务";
            case 99:
                return "专属垫付任务";

        }
        return "";
    }

    /**
     * 获取任务类型中文字符串
     */
    public static String getTaskTypeString2(TaskData taskData){
        // Builds "device + task kind (platform)". Example: task_type 8, type 4, all favourite
        // flags 0, plat 1, istmallflow 1 gives 电脑 (8 is a PC code), 浏览+收藏+购物车 (flow code, type 4,
        // no flags set) and 天猫, so "电脑浏览+收藏+购物车(天猫)".
        int tasktype=taskData.getTask_type();
        String devtypestr;
        if(isPCTask(tasktype)){
            devtypestr="电脑";
        }else {
            devtypestr="手机";
        }

        String taskstr;
        if (isFlowTask(tasktype)){
            taskstr=getFlowAddServiceString(taskData);
        }else {
            // Codes 13 and 14 are the trial types named in getTaskTypeString; every other non-flow
            // code is labelled as advance payment.
            if (tasktype==13||tasktype==14){
                taskstr="试用";
            }else {
                taskstr="垫付";
            }
        }
        String platstr;
        // Only platform 1 splits into two labels through isTMallTask; other codes go through
        // getPlatString, which returns "" outside 1 to 4 and so leaves the parentheses empty.
        if (taskData.getPlat()==1){
            if (isTMallTask(taskData)){
                platstr="天猫";
            }else {
                platstr="淘宝";
            }
        }else {
            platstr=getPlatString(taskData.getPlat());
        }
        return String.format("%s%s(%s)",devtypestr,taskstr,platstr);
    }

    /**
     * 返回天猫标识加浏览,收藏,购物车等服务
     */
    public static String getFlowTasServiceString(TaskData taskData){
        String tmallstr;
        // Any nonzero istmallflow adds the prefix here, whereas isTMallTask accepts only the value
        // 1.
        if (taskData.getIstmallflow()==0){
            tmallstr="";
        }else {
            tmallstr="天猫";
        }
        String servicestr=getFlowAddServiceString(taskData);
        return String.format("%s%s", tmallstr, servicestr);
    }

    /**
     * 返回:浏览,收藏,购物车等
     */
    public static String getFlowAddServiceString(TaskData taskData){
        String addserstr;
        // Only type 4 tasks list extra services; every other type yields plain 浏览.
        if (taskData.getType() == 4) {
            String taskstr = "浏览";
            // All three flags at 0 is read as "every service", so the full three-part label is
            // produced.
            if (taskData.getIs_fav_goods() == 0 && taskData.getIs_fav_cart() == 0
                    && taskData.getIs_fav_shop() == 0) {
                addserstr = "浏览+收藏+购物车";
            } else {
                String followstr, shoustr;

                // Goods and shop favourites share one +收藏 segment. Flags count only when exactly
                // 1, so goods=2 with the others 0 passes no test above or here and gives plain 浏览.
                if (taskData.getIs_fav_goods() == 1
                        || taskData.getIs_fav_shop() == 1) {
                    followstr = "+收藏";
                } else {
                    followstr = "";
                }
                if (taskData.getIs_fav_cart() == 1) {
                    shoustr = "+购物车";
                } else {
                    shoustr = "";
                }
                addserstr = String.format("%s%s%s", taskstr, followstr, shoustr);
            }
        }else {
            addserstr="浏览";
        }
        return addserstr;
    }

    /**
     * Code 9 is accepted both here and by isSpecialTask, so the order in which a router tests the
     * two decides where type 9 goes.
     */
    public static boolean isFlowTask(int tasktype){
        return tasktype==3||tasktype==8
                ||tasktype==9||tasktype==88;
    }
    public static boolean isSpecialTask(int tasktype){
        return tasktype==7
                ||tasktype==9;
    }
    /**
     * Consulted for the label, icon and client app only when plat is 1.
     */
    public static boolean isTMallTask(TaskData taskData){
        return taskData.getTask_type()==6
                ||taskData.getIstmallflow()==1;
    }

    public static boolean isMLSTask(TaskData taskData){
        return taskData.getTask_type()==4
                ||taskData.getTask_type()==5;
    }

    /**
     * Decides 电脑 versus 手机 in getTaskTypeString2, the shorter 直通车 text in getPositionString and
     * the web versus mobile segment of example URLs.
     */
    public static boolean isPCTask(int tasktype){
        return tasktype==8
                ||tasktype==5
                ||tasktype==2;
    }

    /**
     * Accepts codes 1, 2, 6, 88 and 99 only; flow and special codes such as 3, 7, 8 and 9 return
     * false.
     */
    public static boolean isPickChooseBuyer(int tasktype){
        return tasktype==1
                ||tasktype==2
                ||tasktype==6
                ||tasktype==99
                ||tasktype==88;
    }

    /**
     * True for every code except 4, 5, 7 and 11, unknown codes included; isTaoBaoOrJD below
     * applies the identical test.
     */
    public static boolean isCheckLinkUrl(int tasktype){
        return tasktype!=4&&tasktype!=7
                &&tasktype!=5&&tasktype!=11;
    }

    public static boolean isTaoBaoOrJD(int tasktype){
        return tasktype!=4&&tasktype!=7
                &&tasktype!=5&&tasktype!=11;
    }
    public static boolean isOwnTask(int tasktype){
        return tasktype==99||tasktype==88;
    }
    /**
     * Delegates with ispayback 0, so ordinary tasks open TaskInfoActivity rather than the pay-back
     * screen.
     */
    public static Intent getTaskInfoIntent(Context mContext,int tasktype,String taskid){
        return getTaskInfoIntent(mContext,tasktype,taskid,0);
    }
    /**
     * Special codes are tested before flow codes, so type 9, which is both, opens the web page
     * here. Any ispayback other than 0 selects the pay-back screen.
     */
    public static Intent getTaskInfoIntent(Context mContext,int tasktype,String taskid,int ispayback){
        Intent intent=null;
        if (isSpecialTask(tasktype)){
            Log.e("tasktype","task"+tasktype);
            // Starts from the login parameters supplied by OkHttpNetManager and adds the task id,
            // type and onlydetail=1; logrequest turns them into the URL the web page loads.
            // getTaskTaoIntent repeats these steps with onlydetail=0.
            HashMap<String, String> keyMap = OkHttpNetManager.getInstance().getLoginParams();
            keyMap.put("id",String.valueOf(taskid));
            keyMap.put("task_type",String.valueOf(tasktype));
            keyMap.put("onlydetail", String.valueOf(1));
            String newUrl = OkHttpNetManager.getInstance().logrequest(ApiConstant.ORDERDETAIL_URL, keyMap);

            intent = new Intent(mContext, WebActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity Context; only the
            // web branches set it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title",getTaskTypeString(tasktype));
            intent.putExtra("url", newUrl);
            // The web screen receives "id" and "tasktype", while the native screens below receive
            // "taskID" and "taskType"; the receiving screens depend on these exact keys.
            intent.putExtra("id", taskid);
            intent.putExtra("tasktype",tasktype);
            intent.putExtra("isshowpopwindow",false);
        }else if (isFlowTask(tasktype)){
            intent=new Intent(mContext,TaskInfoCollectionActivity.class);
            intent.putExtra("taskID", taskid);
            intent.putExtra("taskType", tasktype);
        }else {
            if (ispayback==0){
                intent=new Intent(mContext,TaskInfoActivity.class);
                intent.putExtra("taskID", taskid);
                intent.putExtra("taskType", tasktype);
            }else {
                intent=new Intent(mContext,TaskInfoPayBackActivity.class);
                intent.putExtra("taskID", taskid);
                intent.putExtra("taskType", tasktype);
            }

        }
        return intent;
    }

    /**
     * Unlike getTaskInfoIntent, flow codes are tested before special ones here, so type 9 opens
     * TaskDetailCollectionActivity. Only the value 1 of isspecialrefund or isPayBackTask selects
     * the alternative screen, and the returned Intent carries no extras, so the caller adds them.
     */
    public static Intent getTaskDetailIntent(Context mContext,int tasktype,int isspecialrefund,int isPayBackTask){
        Intent intent=null;
        if (TaskDataUtil.isFlowTask(tasktype)){
            intent=new Intent(mContext,TaskDetailCollectionActivity.class);
        }else if (TaskDataUtil.isSpecialTask(tasktype)){
            if (isspecialrefund==1){
                intent=new Intent(mContext,TaskDetailSpecialRefundActivity.class);
            }else {
                intent=new Intent(mContext,TaskDetailSpecialPayActivity.class);
            }
        }else {
            if (isPayBackTask==1){
                intent=new Intent(mContext,TaskDetailPayBackActivity.class);
            }else {
                intent=new Intent(mContext,TaskDetailActivity.class);
            }

        }
        return intent;
    }

    /**
     * Reports the first limit that is used up: month, then week, otherwise today. Example: month
     * 5, week 0, day 3 gives "(本周可接0单)" because the month test fails and the week test passes;
     * month 5, week 2, day 3 shows the day count 3.
     */
    public static String getDetailNumString(int mouthavailnum,int weekavailnum,int dayavailnum){
        String availnum;
        if (mouthavailnum<=0){
            availnum=String.format("(本月可接%d单)",mouthavailnum);
        }else if (weekavailnum<=0){
            availnum=String.format("(本周可接%d单)",weekavailnum);
        }else {
            availnum=String.format("(今日可接%d单)",dayavailnum);
        }
        return availnum;
    }

    /**
     * Delegates with isPayBackTask 0, so ordinary tasks open TaskTaoNewActivity.
     */
    public static Intent getTaskTaoIntent(Context mContext,int taskType,String taskID){
        return getTaskTaoIntent(mContext,taskType,taskID,0);
    }

    /**
     * Mirrors getTaskInfoIntent's routing order (special before flow), but opens the working
     * screens, requests the web page with onlydetail=0 and asks it to show its popup window.
     */
    public static Intent getTaskTaoIntent(Context mContext, int taskType, String taskID,int isPayBackTask) {
        Intent intent;
        if (isSpecialTask(taskType)){
            HashMap<String, String> keyMap = OkHttpNetManager.getInstance().getLoginParams();
            keyMap.put("id", String.valueOf(taskID));
            keyMap.put("task_type", String.valueOf(taskType));
            keyMap.put("onlydetail", String.valueOf(0));
            String newUrl = OkHttpNetManager.getInstance().logrequest(ApiConstant.ORDERDETAIL_URL, keyMap);

            intent = new Intent(mContext, WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title",getTaskTypeString(taskType));
            intent.putExtra("url", newUrl);
            intent.putExtra("id", taskID);
            intent.putExtra("tasktype",taskType);
            intent.putExtra("isshowpopwindow",true);
        }else if (isFlowTask(taskType)){
            intent=new Intent(mContext,TaskTaoCollectionNewActivity.class);
            intent.putExtra("taskID", taskID);
            intent.putExtra("taskType", taskType);
        }else {
            // Any nonzero isPayBackTask selects the pay-back screen; both native screens get the
            // same two extras.
            if (isPayBackTask==0){
                intent=new Intent(mContext,TaskTaoNewActivity.class);
                intent.putExtra("taskID", taskID);
                intent.putExtra("taskType", taskType);
            }else {
                intent=new Intent(mContext,TaskTaoPayBackActivity.class);
                intent.putExtra("taskID", taskID);
                intent.putExtra("taskType", taskType);
            }

        }

        return intent;
    }

    /**
     * Only codes 2 and 5 get diannaodan and codes 3, 8 and 9 get liuliangrenwu; every other code,
     * including 88, 99 and unknown values, gets shoujirenwu.
     */
    public static Drawable getTaskTypeDrawable(int tasktype) {
        Drawable drawable;
        switch (tasktype) {
            case 1:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.shoujirenwu);
                break;
            case 2:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.diannaodan);
                break;
            case 3:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.liuliangrenwu);
                break;
            case 4:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.shoujirenwu);
                break;
            case 5:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.diannaodan);
                break;
            case 6:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.shoujirenwu);
                break;
            case 7:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.shoujirenwu);
                break;
            case 8:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.liuliangrenwu);
                break;
            case 9:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.liuliangrenwu);
                break;
            case 10:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.shoujirenwu);
                break;
            case 11:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.shoujirenwu);
                break;
            default:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.shoujirenwu);
                break;
        }
        return drawable;
    }

    /**
     * Platform codes outside 1 to 4 fall back to the platform 1 image; this is the only platform
     * icon helper that gives tasks accepted by isTMallTask their own image.
     */
    public static Drawable getPlatDrawable(TaskData taskData) {
        Drawable drawable;
        int platType = taskData.getPlat();
        if (platType == 1) {
            if (isTMallTask(taskData)){
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.tianmoxiao);
            }else {
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.taobao);
            }

        } else if (platType == 2) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.meilishuo);
        } else if (platType == 3) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.jingdong_xiao);
        } else if (platType == 4) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.mogujie_xiao);
        } else {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.taobao);
        }
        return drawable;
    }
    /**
     * Same code-to-image mapping as the other platform icon helpers, with unknown codes showing
     * the platform 1 icon.
     */
    public static Drawable getPlatDrawableRound(int platType) {
        Drawable drawable;
        if (platType == 1) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.icon_taobao);
        } else if (platType == 2) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.icon_meilishuo);
        } else if (platType == 3) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.icon_jingdong);
        } else if (platType == 4) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.icon_mogujie);
        } else {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.icon_taobao);
        }
        return drawable;
    }

    /**
     * Small selected-state icon per platform; unknown codes use the platform 1 image.
     */
    public static Drawable getPlatDrawableRoundSmall(int platType) {
        Drawable drawable;
        if (platType == 1) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_taobao);
        } else if (platType == 2) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_meilishuo);
        } else if (platType == 3) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_jingdong);
        } else if (platType == 4) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_mogujie);
        } else {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_taobao);
        }
        return drawable;
    }
    /**
     * Gray counterpart of getPlatDrawableRoundSmall with the same fallback to the platform 1
     * image.
     */
    public static Drawable getPlatDrawableRoundSmallGray(int platType) {
        Drawable drawable;
        if (platType == 1) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_taobao_gray);
        } else if (platType == 2) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_meilishuo_gray);
        } else if (platType == 3) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_jingdong_gray);
        } else if (platType == 4) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_mogujie_gray);
        } else {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_taobao_gray);
        }
        return drawable;
    }
    /**
     * Account icon shown when binding a buyer account, with the same fallback to the platform 1
     * image.
     */
    public static Drawable getPlatDrawableBindBuyer(int platType) {
        Drawable drawable;
        if (platType == 1) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.rwgl_wangwang);
        } else if (platType == 2) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.bdmh_meilishuologo);
        } else if (platType == 3) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.zhanghaoz_jd);
        } else if (platType == 4) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.zhanghao_mogujie);
        } else {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.rwgl_wangwang);
        }
        return drawable;
    }

    /**
     * Returns "" for any code outside 1 to 4; callers embed the result without checking it.
     */
    public static String getPlatString(int platType) {
        String s = "";
        if (platType == 1) {
            s = "淘宝";
        } else if (platType == 2) {
            s = "美丽说";
        } else if (platType == 3) {
            s = "京东";
        } else if (platType == 4) {
            s = "蘑菇街";
        }
        return s;
    }

    /**
     * Types 10, 11 and 4 show the server text unchanged as HTML; for other types sortMsg is
     * matched against fixed words, and anything other than 综合 or 直通车 is shown as 销量排序. sortMsg
     * must be non-null for those types because equals is called on it.
     */
    public static Spanned getPositionString(int taskType, String sortMsg) {
        if (taskType == 10
                || taskType == 11
                || taskType == 4){
            return  Html.fromHtml(sortMsg);
        }else if (sortMsg.equals("综合")) {
            return  Html.fromHtml("综合排序");
        } else if (sortMsg.equals("直通车")) {
            // PC tasks get the highlighted 直通车 text without the hot-badge hint.
            if (isPCTask(taskType)) {
                return  Html.fromHtml("综合排序 <font color='#ff5722'>直通车</font>");
            } else {
                return  Html.fromHtml("综合排序 <font color='#ff5722'>直通车(左上角有hot标)</font>");
            }
        }else {
            return  Html.fromHtml("销量排序");
        }
    }

    /**
     * Returns true when the screenshot at path must be rejected, after showing a toast. False
     * means accepted or not checkable: null path, missing file, or a lastModified of 0.
     */
    public static boolean isImageOverTime(String path, int step,String ordercode,int requestnum) {
        long screenshotTime=-1;
        // The task start time sits in account data under ordercode followed by requestnum, so
        // "A100" with 2 gives key "A1002". A missing key or non-numeric value leaves
        // screenshotTime at -1, which selects the age check below.
        if (XwcApplicationLike.getInstance().hasAccountData(""+ordercode+requestnum)){
            try {
                screenshotTime= Long.valueOf(XwcApplicationLike.getInstance().getAccountData("" + ordercode + requestnum));
            }catch (NumberFormatException e){
            }

        }
        if (path!=null){
            File imgFile = new File(path);
            if(imgFile.exists()){
                long fileDate = imgFile.lastModified();
                if(fileDate!=0){
                    // With a stored start time only ordering matters: a file modified before the
                    // start is rejected however recent it is, and any later file passes.
                    if (screenshotTime!=-1){
                        // 截图必须晚于任务开始时间
                        long currentableTime = fileDate - screenshotTime;
                        if (currentableTime < 0) {
                            Util.toastShortShow(XwcApplicationLike.getInstance().getApplication(),"请上传开始操作任务后的截图");
                            return true;
                        } else {
                            return false;
                        }
                    }else {
                        // Without a start time the file must be at most step hours old; step 2
                        // allows 2 × 3,600,000 = 7,200,000 ms.
                        long currentableTime = System.currentTimeMillis() - fileDate;
                        if (currentableTime > 1000 * 60 * 60 * step) {
                            Util.toastShortShow(XwcApplicationLike.getInstance().getApplication(),"请上传"+step+"小时内的任务截图");
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Platform 1 opens the Sobot chat SDK with the stored user id as both uid and nickname; other
     * platforms open ApiConstant.OPENQQ_URL through ACTION_VIEW when a specific app package is
     * installed, and toast otherwise.
     */
    public static void startChatService(Context mContext, int plat) {
        if (plat == 1) {
            Information information = new Information();
            String APPKEY = "YOUR_SOBOT_APP_KEY";
            information.setAppKey(APPKEY);
            information.setColor("");
            information.setUid(XwcApplicationLike.getInstance().getAccountData("key_userid"));
            information.setNickName(XwcApplicationLike.getInstance().getAccountData("key_userid"));
            information.setPhone("");
            information.setEmail("");
            information.setBackOrClose(true);
            SobotApi.startSobotChat(mContext, information);
        }else {
            if (ApkFile.isAPKinstall(mContext, "com.tencent.mobileqq")){
                Uri uri = Uri.parse(ApiConstant.OPENQQ_URL);
                // No FLAG_ACTIVITY_NEW_TASK is added here, unlike the web intents above, so the
                // intent is started directly from mContext.
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(it);
            }else {
                Util.toastShortShow(mContext,"请先安装手机QQ");
            }

        }
    }

    /**
     * Picks the client app package for the task's platform and lets Util.startAPPClientAndToast
     * launch it or show the install prompt; platform codes outside 1 to 4 do nothing.
     */
    public static void startAPPClientAndToast(Context mContext,TaskData taskData) {
        int plat=taskData.getPlat();
        if (plat== 1){
            if (isTMallTask(taskData)){
                Util.startAPPClientAndToast(mContext, "com.tmall.wireless", "请先安装手机天猫客户端");
            }else {
                Util.startAPPClientAndToast(mContext, "com.taobao.taobao", "请先安装手机淘宝客户端");
            }
        }else if (plat== 2){
            Util.startAPPClientAndToast(mContext, "com.meilishuo", "请先安装手机美丽说客户端");
        }else if (plat== 3){
            Util.startAPPClientAndToast(mContext, "com.jingdong.app.mall", "请先安装手机京东客户端");
        }else if (plat== 4){
            Util.startAPPClientAndToast(mContext, "com.mogujie", "请先安装手机蘑菇街客户端");
        }

    }

    /**
     * Code 0 and unknown codes both give ""; getDispatchModeString tests for 0 before calling this
     * and the following label helpers.
     */
    public static String getIsSpecialTypeString(int specialtype) {
        String devstr;
        switch (specialtype){
            case 0:
                devstr="";
                break;
            case 1:
                devstr="普通";
                break;
            case 2:
                devstr="特别";
                break;
            default:
                devstr="";
                break;
        }
        return devstr;
    }
    public static String getDeviceTypeString(int devicetype) {
        String devstr;
        switch (devicetype){
            case 0:
                devstr="";
                break;
            case 1:
                devstr="手机";
                break;
            case 2:
                devstr="电脑";

                break;
            default:
                devstr="";
                break;
        }
        return devstr;
    }
    public static String getPayBackTypeString(int paybacktype){
        String paybackstr;
        switch (paybacktype){
            case 0:
                paybackstr="";
                break;
            case 1:
                paybackstr="平台返款";
                break;
            case 2:
                paybackstr="商家返款";
                break;
            default:
                paybackstr="";
                break;
        }
        return paybackstr;
    }
    public static String getTbPlatTypeString(int tbplattype){
        String tbplattypestr;
        switch (tbplattype){
            case 0:
                tbplattypestr="";
                break;
            case 1:
                tbplattypestr="淘宝";
                break;
            case 2:
                tbplattypestr="天猫";
                break;
            default:
                tbplattypestr="";
                break;
        }
        return tbplattypestr;
    }

    public static String getPayTypeString(int paytype){
        String payTypeStr;
        switch (paytype){
            case 0:
                payTypeStr="";
                break;
            case 1:
                payTypeStr="垫付任务";
                break;
            case 2:
                payTypeStr="浏览任务";
                break;
            default:
                payTypeStr="";
                break;
        }
        return payTypeStr;
    }

    /**
     * A price_max of exactly 1550 makes the range open-ended: (200, 1550) gives "200元以上", while
     * (50, 300) gives "50-300元". A price_max above 1550 is formatted as a closed range.
     */
    public static String getMoneyRange(int price_min, int price_max) {
        if (price_max==1550){
            return price_min+"元以上";
        }else {
            return String.format("%d-%d元",price_min,price_max);
        }
    }

    @Deprecated
    public static String getDispatchModeString(int plat, DispatchHabitData dispatchHabitData) {
        return getDispatchModeString(plat,dispatchHabitData.getDevicetype(),
                dispatchHabitData.getTmallplat(),dispatchHabitData.getPaytype(),dispatchHabitData.getBacktype());
    }

    /**
     * Unpacks all eight preference fields of TakeAccountsData into the full overload.
     */
    public static String getDispatchModeString(TakeAccountsData takeAccountsData) {
        return getDispatchModeString(takeAccountsData.getPlat(),takeAccountsData.getSpecialtype(),takeAccountsData.getDevicetype(),
                takeAccountsData.getTmallplat(),takeAccountsData.getPaytype(),takeAccountsData.getBacktype(),
                takeAccountsData.getPrice_min(),takeAccountsData.getPrice_max());
    }

    /**
     * Builds the slash-separated summary of dispatch preferences. For platform 1 each set value
     * adds a segment: specialtype 2, devtype 1, tbplatType 2, paytype 1, paybacktype 1, prices 0
     * and 0 give "特别/垫付任务/平台返款". Other platforms always begin with 手机, the platform name and 垫付任务.
     */
    public static String getDispatchModeString(int plat, int specialtype, int devtype, int tbplatType, int paytype, int paybacktype, int price_min,
            int price_max) {
        String plteForChooseStr;
        if (plat==1){
            ArrayList<String> chooseStrList=new ArrayList<>();
            if (specialtype!=0){
                chooseStrList.add(getIsSpecialTypeString(specialtype));
            }
            // Special type 2 drops the device and store segments even when they are set.
            if (specialtype!=2){
                if (devtype!=0){
                    chooseStrList.add(getDeviceTypeString(devtype));
                }
                if (tbplatType!=0){
                    chooseStrList.add(getTbPlatTypeString(tbplatType));
                }
            }
            if (paytype!=0){
                chooseStrList.add(getPayTypeString(paytype));
            }
            // The pay-back segment is left out when paytype is 2, the 浏览任务 kind.
            if (paytype!=2&&paybacktype!=0){
                chooseStrList.add(getPayBackTypeString(paybacktype));
            }
            // A range is shown when a minimum is set or the maximum is below 1550: (100, 1550)
            // gives "100元以上", (0, 500) gives "0-500元", while (0, 0) and (0, 1550) add nothing.
            if (price_min!=0||(price_max!=0&&price_max<1550)){
                chooseStrList.add(getMoneyRange(price_min,price_max));
            }

            // No setting chosen gives the "system default, all" label.
            if (chooseStrList.size()==0){
                plteForChooseStr="系统默认全部";
            }else {
                StringBuilder stringBuilder=new StringBuilder();
                // Places "/" between entries and none after the last one.
                for (int i=0;i<=chooseStrList.size()-1;i++){
                    if (i==chooseStrList.size()-1){
                        stringBuilder.append(chooseStrList.get(i));
                    }else {
                        stringBuilder.append(chooseStrList.get(i)+"/");
                    }
                }
                plteForChooseStr=stringBuilder.toString();
            }
        }else {
            if (paybacktype==0){
                // This test is the exact negation of the one used for platform 1, so the price
                // range appears under the same conditions on both paths; the range comes before
                // the pay-back label.
                if (price_min==0&&(price_max==0||price_max>=1550)) {
                    plteForChooseStr = String.format("手机/%s/垫付任务", getPlatString(plat));
                }else {
                    plteForChooseStr = String.format("手机/%s/垫付任务/%s", getPlatString(plat), getMoneyRange(price_min, price_max));
                }
            }else {
                if (price_min==0&&(price_max==0||price_max>=1550)) {
                    plteForChooseStr = String.format("手机/%s/垫付任务/%s", getPlatString(plat), getPayBackTypeString(paybacktype));
                }else {
                    plteForChooseStr = String.format("手机/%s/垫付任务/%s/%s", getPlatString(plat), getMoneyRange(price_min, price_max), getPayBackTypeString(paybacktype));
                }

            }
        }
        return plteForChooseStr;
    }

    @Deprecated
    public static String getDispatchModeString(int plat, int devtype, int tbplatType, int paytype, int paybacktype) {
        String plteForChooseStr;
        if (plat==1){
            ArrayList<String> chooseStrList=new ArrayList<>();
            if (devtype!=0){
                chooseStrList.add(getDeviceTypeString(devtype));
            }
            if (tbplatType!=0){
                chooseStrList.add(getTbPlatTypeString(tbplatType));
            }
            if (paytype!=0){
                chooseStrList.add(getPayTypeString(paytype));
            }
            if (paytype!=2&&paybacktype!=0){
                chooseStrList.add(getPayBackTypeString(paybacktype));
            }

            if (chooseStrList.size()==0){
                plteForChooseStr="系统默认全部";
            }else {
                StringBuilder stringBuilder=new StringBuilder();
                for (int i=0;i<=chooseStrList.size()-1;i++){
                    if (i==chooseStrList.size()-1){
                        stringBuilder.append(chooseStrList.get(i));
                    }else {
                        stringBuilder.append(chooseStrList.get(i)+"/");
                    }
                }
                plteForChooseStr=stringBuilder.toString();
            }
        }else {
            if (paybacktype==0){
                plteForChooseStr =String.format("手机/%s/垫付任务",getPlatString(plat));
            }else {
                plteForChooseStr =String.format("手机/%s/垫付任务/%s",getPlatString(plat),getPayBackTypeString(paybacktype));
            }
        }
        return plteForChooseStr;
    }

    /**
     * Codes 0 to 3 map to review states; anything else is shown as 未知.
     */
    public static String getBuyerStatusString(int status) {
        String statusStr;
        if (status == 0) {
            statusStr = "审核中";
        } else if (status == 1) {
            statusStr = "审核通过";
        } else if (status == 2) {
            statusStr = "审核未通过";
        } else if (status == 3) {
            statusStr = "已冻结";
        }else {
            statusStr="未知";
        }
        return statusStr;
    }
    /**
     * Example: plat 3, tasktype 8, isPayBack true, step 2 gives EXAMPLE_URL +
     * "example_web_jd_ll_2", since 8 is both a PC and a flow code.
     */
    public static String getExampleActionUrl(int plat,int tasktype,boolean isPayBack,int step){
        String platstr;
        String devstr;
        String typestr;
        switch (plat){
            // default sits before case 1 and falls through into it, so unknown platforms use "tb".
            default:
            case 1:
                platstr="tb";
                break;
            case 2:
                platstr="mls";
                break;
            case 3:
                platstr="jd";
                break;
            case 4:
                platstr="mgj";
                break;
        }

        if (TaskDataUtil.isPCTask(tasktype)){
            devstr="web";
        }else {
            devstr="mobile";
        }
        // Flow codes take "ll" regardless of isPayBack; the pay-back flag matters only for other
        // tasks.
        if (TaskDataUtil.isFlowTask(tasktype)){
            typestr="ll";
        }else if (isPayBack){
            typestr="hg";
        }else {
            typestr="df";
        }


        return String.format("%sexample_%s_%s_%s_%s", ApiConstant.EXAMPLE_URL,devstr,platstr,typestr,step);


    }
}
