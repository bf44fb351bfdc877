/*
 * Turns a task record, its search keyword, its picture-and-text data and a list of add-on items
 * into the strings, drawables and visibility flags that a task detail layout binds to. Callers
 * push data in through the setters. Each setter stores its field and calls notifyPropertyChanged
 * for the derived properties it lists, so bound views re-query those getters. Every getter
 * computes its value on demand from the stored fields, and most fall back to empty text or
 * View.GONE when their source is null. The step notes are looked up from rule text held by the
 * application singleton. The lookup key is the task type, or 99 when a repurchase limit applies.
 */
package com.valdavan.kdz.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.data.AddData;
import com.valdavan.kdz.data.KeywordData;
import com.valdavan.kdz.data.RulemsgResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.data.TuwenData;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.utils.ViewUtil;

import java.util.List;

public class TaskTaoBaseViewModel extends BaseObservable{

    /**
     * Almost every bindable reads this field. Bound views only refresh when it is changed through
     * setTaskData, because that is where the notifications are fired.
     */
    protected TaskData taskData;
    protected KeywordData keywordData;
    protected TuwenData tuwenData;
    /**
     * Read by index: element 0 feeds the first add-on row and element 1 the second. The whole list
     * is replaced through setmAddDatas.
     */
    protected List<AddData> mAddDatas;
    /**
     * Set only through setCheckViewVisibility. setTaskData does not clear it, so an override stays
     * in effect when a new task is pushed.
     */
    String checkUrl;

    @Bindable
    public TaskData getTaskData() {
        return taskData;
    }

    /**
     * Each listed id makes layouts bound to it call its getter again. A new getter that reads
     * taskData needs its BR id added here, or its view keeps the old value.
     */
    public void setTaskData(TaskData taskData) {
        this.taskData = taskData;

        notifyPropertyChanged(BR.taskData);
        notifyPropertyChanged(BR.searchPrice);
        notifyPropertyChanged(BR.tbshopname);
        notifyPropertyChanged(BR.sname);
        notifyPropertyChanged(BR.priceRange);
        notifyPropertyChanged(BR.taoKeyPic);
        notifyPropertyChanged(BR.taoKeyVisibility);
        notifyPropertyChanged(BR.city);
        notifyPropertyChanged(BR.spec1);
        notifyPropertyChanged(BR.taskTypeStringDetailString);
        notifyPropertyChanged(BR.actionExampleVisibility);
        notifyPropertyChanged(BR.ownTaskRequireVisibility);
        notifyPropertyChanged(BR.limitAgeVisibility);
        notifyPropertyChanged(BR.limitAgeString);
        notifyPropertyChanged(BR.limitCollectionVisibility);
        notifyPropertyChanged(BR.limitCollectionString);
        notifyPropertyChanged(BR.limitHBVisibility);
        notifyPropertyChanged(BR.limitHBString);
        notifyPropertyChanged(BR.limitLevelVisibility);
        notifyPropertyChanged(BR.limitLevelString);
        notifyPropertyChanged(BR.limitPlaceVisibility);
        notifyPropertyChanged(BR.limitPlaceString);
        notifyPropertyChanged(BR.limitSexVisibility);
        notifyPropertyChanged(BR.limitSexString);
        notifyPropertyChanged(BR.limitBackVisibility);
        notifyPropertyChanged(BR.limitBackString);
        notifyPropertyChanged(BR.remarkString);
        notifyPropertyChanged(BR.noteString);
        notifyPropertyChanged(BR.step1NoteString);
        notifyPropertyChanged(BR.step2NoteString);
        notifyPropertyChanged(BR.attachTaskVisibility);
        notifyPropertyChanged(BR.dealPrice);
        notifyPropertyChanged(BR.buyNumString);
        notifyPropertyChanged(BR.buyNumSpec1String);
        notifyPropertyChanged(BR.message1String);
        notifyPropertyChanged(BR.typeString);
        notifyPropertyChanged(BR.step3NoteString);
        notifyPropertyChanged(BR.allPayMoneyString);
        notifyPropertyChanged(BR.checkLayoutVisibility);
        notifyPropertyChanged(BR.sellerWangWangString);
        notifyPropertyChanged(BR.pickOrderIdHintString);
        notifyPropertyChanged(BR.pickOrderIdNoteString);
    }

    @Bindable
    public KeywordData getKeywordData() {
        return keywordData;
    }

    /**
     * positionString and personNumberString also read taskData, but this setter refreshes them and
     * setTaskData does not.
     */
    public void setKeywordData(KeywordData keywordData) {
        this.keywordData = keywordData;
        notifyPropertyChanged(BR.keywordData);
        notifyPropertyChanged(BR.positionString);
        notifyPropertyChanged(BR.personNumberString);
        notifyPropertyChanged(BR.keyword);
    }

    @Bindable
    public TuwenData getTuwenData() {
        return tuwenData;
    }

    public void setTuwenData(TuwenData tuwenData) {
        this.tuwenData = tuwenData;
        notifyPropertyChanged(BR.tuwenData);
        notifyPropertyChanged(BR.tuwenSpec1String);
    }

    @Bindable
    public List<AddData> getmAddDatas() {
        return mAddDatas;
    }

    /**
     * The add-on buy counts also feed buyNumSpec1String. setTaskData notifies that property; this
     * setter does not.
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
        notifyPropertyChanged(BR.comNoteVisibility);
    }

    /**
     * Stores the override and re-evaluates only checkLayoutVisibility. sellerWangWangString
     * depends on that visibility but is not notified here.
     */
    public void setCheckViewVisibility(String data){
        this.checkUrl = data;
        notifyPropertyChanged(BR.checkLayoutVisibility);
    }

    @Bindable
    public String getSearchPrice() {
        return taskData == null ? "" : taskData.getTbprice()+"元";
    }

    @Bindable
    public String getDealPrice() {
        return taskData == null ? "" : taskData.getPrice()+"元";
    }

    @Bindable
    public String getBuyNumString() {
        return taskData == null ? "" : taskData.getBuynum()+"件";
    }

    @Bindable
    public String getBuyNumSpec1String() {
        // An add-on part is left out when its getter returns empty, which happens when that row is
        // hidden. Example: buynum 2 with one add-on of buynum 1 gives 目标商品2件,附加商品一1件.
        return taskData == null ? "" : String.format("目标商品%s件%s%s",
                String.valueOf(taskData.getBuynum()),
                TextUtils.isEmpty(getComShop1BuyNum()) ? "" : ",附加商品一"+getComShop1BuyNum(),
                TextUtils.isEmpty(getComShop2BuyNum()) ? "" : ",附加商品二"+getComShop2BuyNum()
                );
    }

    @Bindable
    public String getTuwenSpec1String() {
        // A null tuwenData and a null or empty spec1 both produce the empty string.
        return tuwenData ==null ? "" : (
                TextUtils.isEmpty(tuwenData.getSpec1()) ? "" : tuwenData.getSpec1()
                );
    }

    @Bindable
    public String getMessage1String() {
        return taskData == null ? "" : (taskData.getMessage1() != null ? taskData.getMessage1() : "");
    }

    @Bindable
    public String getTypeString() {
        // An is_refundtype of 1 suppresses the type text entirely. Otherwise a null type string
        // becomes empty.
        return taskData == null ? "" : (taskData.getIs_refundtype()==1?"":(taskData.getTypeString() != null ? taskData.getTypeString() : ""));
    }

    @Bindable
    public String getAllPayMoneyString() {
        return taskData == null ? "" :String.format("应垫付金额参考：%s元 (请按实际垫付金额填写)", String.valueOf(taskData.getAllprice()));
    }

    @Bindable
    public String getPriceRange(){
        // Shows the no-filter text when the range is open on both ends (min ≤ 0 and max ≥ 99999)
        // or when max is 0. Example: min 0, max 99999 gives 无需筛选价格. Min 10, max 50 gives both
        // values, formatted by Util.doubleTrans and joined by ~.
        return taskData == null ? "" :
                (taskData.getMinprice() <= 0 && taskData.getMaxprice() >= 99999) || taskData.getMaxprice() == 0  ? "无需筛选价格"
                : Util.doubleTrans(taskData.getMinprice()) + "~" + Util.doubleTrans(taskData.getMaxprice());
    }

    @Bindable
    public String getTaskTypeStringDetailString() {
        return taskData == null ? "" :  TaskDataUtil.getTaskTypeString2(taskData);
    }

    @Bindable
    public Spanned getPositionString(){
        // Returns an empty Spanned when keywordData or taskData is null or sortmsg is empty.
        return keywordData == null || taskData == null ? Html.fromHtml("") :
                (TextUtils.isEmpty(keywordData.getSortmsg()) ? Html.fromHtml("") :
                        TaskDataUtil.getPositionString(taskData.getTask_type(), keywordData.getSortmsg()));
    }

    @Bindable
    public String getPersonNumberString() {
        // Labels are chosen in order of precedence. A PC task with a 直通车 sort and no position
        // points to the seller's extra requirements; otherwise an empty position gives "". After
        // that, Tmall tasks show monthly sales, type 10 shows the raw position, types 4 and 11
        // show a favourites count, a 销量 sort shows a received count, and anything else shows a
        // payer count. Example: a non-Tmall task of another type with sort 销量 and position 300
        // gives 约300人收货.
        return keywordData == null ? "" :
                (taskData == null ? "" :
                        (TaskDataUtil.isPCTask(taskData.getTask_type()) && keywordData.getSortmsg().equals("直通车") && TextUtils.isEmpty(keywordData.getPosition())
                                ? "请查看商家额外要求"
                                : (TextUtils.isEmpty(keywordData.getPosition()) ? "" :
                                (TaskDataUtil.isTMallTask(taskData) ? String.format("月销约%s笔", keywordData.getPosition())
                                        : (taskData.getTask_type() == 10 ? keywordData.getPosition()
                                        : ((taskData.getTask_type() == 4 || taskData.getTask_type() == 11) ? String.format("约%s人收藏", keywordData.getPosition()) :
                                        (keywordData.getSortmsg().equals("销量") ? String.format("约%s人收货", keywordData.getPosition())
                                                : String.format("约%s人付款", keywordData.getPosition()))
                                        )))))
                        );
    }

    @Bindable
    public Drawable getTaoKeyPic(){
        // The Tmall check wins over plat. Plat 2, 3 and 4 each pick their own drawable. Null
        // taskData and any other plat use the copy-link drawable.
        return taskData == null ? ViewUtil.getDrawableResourceInteger(R.drawable.zcrw_fuzhilianjie) :
                (TaskDataUtil.isTMallTask(taskData) ? ViewUtil.getDrawableResourceInteger(R.drawable.kaitianmao) :
                (taskData.getPlat() == 2 ? ViewUtil.getDrawableResourceInteger(R.drawable.zcrw_fzlj_meilishuo) :
                        (taskData.getPlat() == 3 ? ViewUtil.getDrawableResourceInteger(R.drawable.dakaijd) :
                                (taskData.getPlat() == 4 ? ViewUtil.getDrawableResourceInteger(R.drawable.dakaimogu) : ViewUtil.getDrawableResourceInteger(R.drawable.zcrw_fuzhilianjie)))));
    }
    @Bindable
    public int getTaoKeyVisibility() {
        // Shown only for tasks that TaskDataUtil.isPCTask rejects.
        return taskData != null && (!TaskDataUtil.isPCTask(taskData.getTask_type()))  ?
                View.VISIBLE : View.GONE;
    }
    @Bindable
    public int getOwnTaskRequireVisibility() {
        // A non-zero is_add gates all the seller-requirement rows below. Each limit row also needs
        // its own flag to be non-zero.
        return taskData != null && taskData.getIs_add() != 0 ? View.VISIBLE:View.GONE;
    }

    // 地域范围
    @Bindable
    public int getLimitPlaceVisibility() {
        return taskData != null && taskData.getIs_add() != 0 && taskData.getIs_limit_province() != 0 ?
                View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getLimitPlaceString() {
        // The text is built only while the row is visible. Example: limit_province "X" gives
        // 除X外可接单.
        return taskData != null && taskData.getIs_add() != 0 ?
                (getLimitPlaceVisibility() == View.GONE ? "" :  ("除" + taskData.getLimit_province() + "外可接单")) : "";
    }

    // 年龄限制
    @Bindable
    public int getLimitAgeVisibility() {
        return taskData != null && taskData.getIs_add() != 0 && taskData.getIs_limit_age() != 0 ?
                View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getLimitAgeString() {
        if (taskData != null && taskData.getIs_add() != 0) {
            if (getLimitAgeVisibility() == View.GONE)
                return "";
            // Codes 1 to 3 map to age bands. Any other non-zero code leaves age empty, giving
            // 限可接单.
            int ageRange = taskData.getIs_limit_age();
            String age = "";
            if (ageRange == 1) {
                age = "18-25岁";
            } else if (ageRange == 2) {
                age = "26-35岁";
            } else if (ageRange == 3) {
                age = "35岁以上";
            }
            return "限" + age + "可接单";
        } else return "";
    }

    // 性别限制
    @Bindable
    public int getLimitSexVisibility() {
        return taskData != null && taskData.getIs_add() != 0 && taskData.getIs_limit_sex() != 0 ?
                View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getLimitSexString() {
        return taskData != null && taskData.getIs_add() != 0 ?
                (getLimitSexVisibility() == View.GONE ? "" :  (taskData.getIs_limit_sex() == 1 ? "限男性可接单" :  "限女性可接单"))
                :"";
    }

    // 花呗限制
    @Bindable
    public int getLimitHBVisibility() {
        return taskData != null && taskData.getIs_add() != 0   && taskData.getIs_limit_hb() != 0 ?
                View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getLimitHBString() {
        return taskData != null && taskData.getIs_add() != 0   ?
                (getLimitHBVisibility() == View.GONE ? "" : "限花呗用户可接单") : "";
    }

    // 等级限制
    @Bindable
    public int getLimitLevelVisibility() {
        return taskData != null && taskData.getIs_add() != 0  && taskData.getIs_limit_tblevel() != 0 ?
                View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getLimitLevelString(){
        if(taskData != null && taskData.getIs_add() != 0){
            if(getLimitLevelVisibility() == View.GONE)
                return "";
            // Plat 1 always gives the diamond-account text. Plat 3 maps levels 1 to 5 to member
            // tiers. Other platforms, and plat-3 levels outside 1 to 5, fall through to the
            // diamond text.
            if (taskData.getPlat() == 1)
                return "限钻号接单";
            else if (taskData.getPlat() == 3) {
                switch (taskData.getIs_limit_tblevel()) {
                    case 1:
                        return "限注册会员以上接单";
                    case 2:
                        return "限铜牌会员以上接单";
                    case 3:
                        return "限银牌会员以上接单";
                    case 4:
                        return "限金牌会员以上接单";
                    case 5:
                        return "限钻石会员以上接单";
                    default:
                        break;
                }
            }
            return "限钻号接单";
        }else return "";
    }

    // 未收藏商品限制
    @Bindable
    public int getLimitCollectionVisibility() {
        return taskData != null && taskData.getIs_add() != 0 && taskData.getIs_limit_fav() != 0 ?
                View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getLimitCollectionString(){
        return taskData != null && taskData.getIs_add() != 0 ?
                (getLimitCollectionVisibility() == View.GONE ? "" : "限收藏或加购过该商品的账号接单") :"";
    }

    @Bindable
    public String getRemarkString() {
        // A null or empty remark is replaced by the no-extra-requirements text.
        return taskData == null ? "" : (taskData.getRemark() != null && taskData.getRemark().length() > 0 ? taskData.getRemark() : "此商家没有额外要求");
    }

    // 限制回购时间
    @Bindable
    public int getLimitBackVisibility() {
        return taskData != null && taskData.getIs_add() != 0 && taskData.getIs_limit_back() != 0 ?
                View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getLimitBackString(){
        // The backdays value fills %s. Example: 30 gives 距上次购买该商品30天后的用户可以接手.
        return taskData != null && taskData.getIs_add() != 0 ?
                (getLimitBackVisibility() == View.GONE ? "" : String.format("距上次购买该商品%s天后的用户可以接手", taskData.getLimit_backdays())) :"";
    }

    @Bindable
    public int getActionExampleVisibility() {
        // Hidden for task types 10 and 11. Also hidden when there is no task.
        return taskData != null && taskData.getTask_type() != 10 && taskData.getTask_type() != 11? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getNoteString() {
        // Rule key 99 is used when a repurchase-day limit applies (is_add and is_limit_back both
        // non-zero); otherwise the task type is the key. The three step-note getters repeat this
        // same choice, so a change to the key must be made in all four.
        RulemsgResult rulemsgResult = null;
        if(taskData != null){
            if(taskData.getIs_add() != 0  && taskData.getIs_limit_back() !=0){
                rulemsgResult = XwcApplicationLike.getInstance().getRuleResult(99);
            }else{
                rulemsgResult =  XwcApplicationLike.getInstance().getRuleResult(taskData.getTask_type());
            }
            if(rulemsgResult != null && rulemsgResult.getMsg1() != null){
                String result = "";
                try {
                    // The regex \\n matches a literal backslash followed by n in the rule text.
                    // The replacement backslash-newline yields a real newline.
                    result = rulemsgResult.getMsg1().replaceAll("\\\\n", "\\\n");
                }catch (NullPointerException e){
                    result = rulemsgResult.getMsg1();
                }
                // For Tmall-flow tasks (istmallflow 1), every occurrence of 淘宝 is renamed 天猫. The
                // contains check only skips the regex call when there is nothing to replace.
                if(taskData.getIstmallflow()==1){
                    if(result.contains("淘宝")){
                        result = result.replaceAll("淘宝", "天猫");
                    }
                }
                return result;
            }
        }
        return "";
    }
    @Bindable
    public Spanned getStep1NoteString() {
        RulemsgResult rulemsgResult = null;
        if(taskData != null){
            if(taskData.getIs_add() != 0  && taskData.getIs_limit_back() !=0){
                rulemsgResult = XwcApplicationLike.getInstance().getRuleResult(99);
            }else{
                rulemsgResult =  XwcApplicationLike.getInstance().getRuleResult(taskData.getTask_type());
            }
            if(rulemsgResult != null && rulemsgResult.getMsg2() != null){
                String result = "";
                try {
                    // The escape becomes <br> instead of a newline because the result is parsed as
                    // HTML, where plain newlines collapse into whitespace.
                    result = rulemsgResult.getMsg2().replaceAll("\\\\n", "<br>");
                }catch (NullPointerException e){
                    result = rulemsgResult.getMsg2();
                }
                if(result.contains("#buyerid#")){
                    // The buyer's account name is wrapped in a font tag so that Html.fromHtml
                    // renders it in orange.
                    result = result.replaceAll("#buyerid#", "<font color='#ff5722'>"+taskData.getTbuser()+"</font>");
                }
                if(taskData.getIstmallflow()==1){
                    if(result.contains("淘宝")){
                        result = result.replaceAll("淘宝", "天猫");
                    }
                }
                return Html.fromHtml(result);
            }
        }
        // Without rule text this returns a single-space Spanned, unlike the other notes, which
        // return "".
        return Html.fromHtml(" ");
    }

    @Bindable
    public String getStep2NoteString() {
        RulemsgResult rulemsgResult = null;
        if(taskData != null){
            if(taskData.getIs_add() != 0  && taskData.getIs_limit_back() !=0){
                rulemsgResult = XwcApplicationLike.getInstance().getRuleResult(99);
            }else{
                rulemsgResult =  XwcApplicationLike.getInstance().getRuleResult(taskData.getTask_type());
            }
            if(rulemsgResult != null && rulemsgResult.getMsg3() != null){
                String result = "";
                try {
                    // Unlike step 1, this note stays plain text: the escape becomes a real newline
                    // and the buyer name is inserted without markup.
                    result = rulemsgResult.getMsg3().replaceAll("\\\\n", "\\\n");
                }catch (NullPointerException e){
                    result = rulemsgResult.getMsg3();
                }
                if(result.contains("#buyerid#")){
                    result = result.replaceAll("#buyerid#", taskData.getTbuser());
                }
                if(taskData.getIstmallflow()==1){
                    if(result.contains("淘宝")){
                        result = result.replaceAll("淘宝", "天猫");
                    }
                }
                return result;
            }
        }
        return "";
    }

    @Bindable
    public String getStep3NoteString() {
        RulemsgResult rulemsgResult = null;
        if(taskData != null){
            if(taskData.getIs_add() != 0  && taskData.getIs_limit_back() !=0){
                rulemsgResult = XwcApplicationLike.getInstance().getRuleResult(99);
            }else{
                rulemsgResult =  XwcApplicationLike.getInstance().getRuleResult(taskData.getTask_type());
            }
            if(rulemsgResult != null && rulemsgResult.getMsg4() != null){
                String result = "";
                try {
                    // Applies the same plain-text conversion as step 2, but to msg4.
                    result = rulemsgResult.getMsg4().replaceAll("\\\\n", "\\\n");
                }catch (NullPointerException e){
                    result = rulemsgResult.getMsg4();
                }
                if(result.contains("#buyerid#")){
                    result = result.replaceAll("#buyerid#", taskData.getTbuser());
                }
                if(taskData.getIstmallflow()==1){
                    if(result.contains("淘宝")){
                        result = result.replaceAll("淘宝", "天猫");
                    }
                }
                return result;
            }
        }
        return "";
    }

    // 附属步骤
    @Bindable
    public int getAttachTaskVisibility() {
        // Type 4 is also the type that TaskTaoFlowViewModel treats as a favourite/cart task.
        return taskData != null && taskData.getType() == 4  ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getComShop1Visibility() {
        // Any non-empty list shows row one. A list with more than one item shows row one whatever
        // its size.
        return mAddDatas != null && mAddDatas.size() != 0 ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getComShop1Price() {
        // The visibility check runs first, so a null or empty list yields "" before get(0) is
        // reached.
        return getComShop1Visibility() == View.GONE ? "" :  mAddDatas.get(0).getPrice()+"元";
    }

    @Bindable
    public String getComShop1BuyNum() {
        return getComShop1Visibility() == View.GONE ? "" :  mAddDatas.get(0).getBuynum()+"件";
    }

    @Bindable
    public int getComShop2Visibility() {
        // Row two needs exactly two items. A list of three or more shows row one only.
        return mAddDatas != null && mAddDatas.size() == 2 ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getComShop2Price() {
        return getComShop2Visibility() == View.GONE ? "" :  mAddDatas.get(1).getPrice()+"元";
    }

    @Bindable
    public String getComShop2BuyNum() {
        return getComShop2Visibility() == View.GONE ? "" :  mAddDatas.get(1).getBuynum()+"件";
    }

    @Bindable
    public int getComNoteVisibility() {
        // The add-on note follows row one, so it is shown whenever at least one add-on exists.
        return getComShop1Visibility();
    }

    // checkUrl "1"/"0" forces the layout shown/hidden; otherwise the task type decides
    @Bindable
    public int getCheckLayoutVisibility() {
        if (!TextUtils.isEmpty(checkUrl)) {
            if (checkUrl.equals("1"))
                return View.VISIBLE;
            else if (checkUrl.equals("0"))
                return View.GONE;
        }

        // Without an override, the layout is shown only when TaskDataUtil.isCheckLinkUrl accepts
        // the task type.
        return taskData == null ? View.GONE :
                    ( !TaskDataUtil.isCheckLinkUrl(taskData.getTask_type()) ? View.GONE : View.VISIBLE);
    }

    @Bindable
    public String getSellerWangWangString() {
        // Empty whenever the check layout is hidden. Type 10 labels the seller as a shop name and
        // other types as a wangwang name. A blank seller name points the user to step two.
        return taskData == null || getCheckLayoutVisibility() == View.GONE ? "" :
                (
                        taskData.getTask_type() == 10 ? (TextUtils.isEmpty(taskData.getSelltbuser()) ? "请看第二步" : "商家店铺名:"+ taskData.getSelltbuser()):
                        (TextUtils.isEmpty(taskData.getSelltbuser()) ? "请看第二步" : "商家旺旺名:" + taskData.getSelltbuser())
                );
    }

    @Bindable
    public String getPickOrderIdHintString() {
        // The platform name comes from TaskDataUtil.getPlatString(plat) and is inserted into the
        // paste prompt.
        return taskData == null ? "" :
                (String.format("请粘贴%s订单编号", TaskDataUtil.getPlatString(taskData.getPlat())));
    }

    @Bindable
    public String getPickOrderIdNoteString() {
        return taskData == null ? "" :
                (String.format("订单编号可在%s订单详情中复制", TaskDataUtil.getPlatString(taskData.getPlat())));
    }

    @Bindable
    public int getPasteButtonVisibility() {
        // Shown only for plat 1 or 3. pasteButtonVisibility is not among the ids that setTaskData
        // notifies.
        return taskData == null ? View.GONE :
                (taskData.getPlat() == 1 || taskData.getPlat() == 3 ? View.VISIBLE : View.GONE);
    }
}
