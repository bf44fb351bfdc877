/*
 * Maps this app's layout resources to their data-binding classes, so the binding library can
 * attach the right binding to an inflated view. A view tag such as "layout/activity_setting_0"
 * goes into getLayoutId, which returns the matching R.layout id, or 0 when the tag is unknown.
 * That id then selects a case in one of the getDataBinder overloads. The single-view overload
 * handles every layout getLayoutId can return, while the array overload handles six layouts whose
 * bindings are built from several root views. A separate table turns numeric binding-variable ids
 * back into their names. The class keeps no per-call state; its only static data is the name table
 * and one constant.
 */
package android.databinding;

import android.view.View;

import com.valdavan.kdz.databinding.ActionbarActivityMainBinding;
import com.valdavan.kdz.databinding.ActivityApiDevBinding;
import com.valdavan.kdz.databinding.ActivityBindUserBinding;
import com.valdavan.kdz.databinding.ActivityCancelTaskAppealBinding;
import com.valdavan.kdz.databinding.ActivityCancelTaskBinding;
import com.valdavan.kdz.databinding.ActivityChangeAddressBinding;
import com.valdavan.kdz.databinding.ActivityChangeQqBinding;
import com.valdavan.kdz.databinding.ActivityChangeUserNameStep1Binding;
import com.valdavan.kdz.databinding.ActivityChangeUserNameStep2Binding;
import com.valdavan.kdz.databinding.ActivityChooseAccountCategoryBinding;
import com.valdavan.kdz.databinding.ActivityChooseAccountCategoryReadBinding;
import com.valdavan.kdz.databinding.ActivityChooseTaskAccountBinding;
import com.valdavan.kdz.databinding.ActivityChooseTbIdBinding;
import com.valdavan.kdz.databinding.ActivityChooseTbIdReadBinding;
import com.valdavan.kdz.databinding.ActivityDispatchTaskNewBinding;
import com.valdavan.kdz.databinding.ActivityHandlerExceptionBinding;
import com.valdavan.kdz.databinding.ActivityMainNewBinding;
import com.valdavan.kdz.databinding.ActivitySettingBinding;
import com.valdavan.kdz.databinding.ActivityTaskCommentNewBinding;
import com.valdavan.kdz.databinding.ActivityTaskDetailCollectionBinding;
import com.valdavan.kdz.databinding.ActivityTaskDetailNewBinding;
import com.valdavan.kdz.databinding.ActivityTaskDetailPayBackBinding;
import com.valdavan.kdz.databinding.ActivityTaskDetailSpecialBinding;
import com.valdavan.kdz.databinding.ActivityTaskDetailSpecialRefundBinding;
import com.valdavan.kdz.databinding.ActivityTaskInfoBinding;
import com.valdavan.kdz.databinding.ActivityTaskInfoCollectionBinding;
import com.valdavan.kdz.databinding.ActivityTaskInfoPayBackBinding;
import com.valdavan.kdz.databinding.ActivityTaskTaoCollectionNewBinding;
import com.valdavan.kdz.databinding.ActivityTaskTaoNewBinding;
import com.valdavan.kdz.databinding.ActivityTaskTaoPayBackBinding;
import com.valdavan.kdz.databinding.ActivityTaskTaoSpecialFlowBinding;
import com.valdavan.kdz.databinding.ActivityTaskTaoSpecialPayBinding;
import com.valdavan.kdz.databinding.ActivityTryAppealBinding;
import com.valdavan.kdz.databinding.ActivityTryMessageBinding;
import com.valdavan.kdz.databinding.ActivityTryTaskBinding;
import com.valdavan.kdz.databinding.ActivityTryTaskDetailSpecialBinding;
import com.valdavan.kdz.databinding.ActivityTryTaskOperationBinding;
import com.valdavan.kdz.databinding.ActivityVersionInfoBinding;
import com.valdavan.kdz.databinding.FragmentAccountNewBinding;
import com.valdavan.kdz.databinding.FragmentAppealNewBinding;
import com.valdavan.kdz.databinding.FragmentHomeNewBinding;
import com.valdavan.kdz.databinding.FragmentMessageNewBinding;
import com.valdavan.kdz.databinding.FragmentMessageSellerBinding;
import com.valdavan.kdz.databinding.FragmentMessageSysBinding;
import com.valdavan.kdz.databinding.FragmentTaskNewBinding;
import com.valdavan.kdz.databinding.FragmentUserNewBinding;
import com.valdavan.kdz.databinding.LayoutChooseTbCategoryBinding;
import com.valdavan.kdz.databinding.LayoutChooseTbidBinding;
import com.valdavan.kdz.databinding.LayoutGuideDispatchBinding;
import com.valdavan.kdz.databinding.LayoutHeaderBinding;
import com.valdavan.kdz.databinding.ViewGoodcheckBinding;
import com.valdavan.kdz.databinding.ViewTaskDetailOwntaskRequireMvvmBinding;
import com.valdavan.kdz.databinding.ViewTaskinfoCollectionBaseinfoBinding;
import com.valdavan.kdz.databinding.ViewTaskinfoCollectionCarenoteinfoBinding;
import com.valdavan.kdz.databinding.ViewTaskinfoCollectionFindinfoBinding;
import com.valdavan.kdz.databinding.ViewTaskinfoCollectionShopnameinfoBinding;
import com.valdavan.kdz.databinding.ViewTaskinfoPayBaseinfoBinding;
import com.valdavan.kdz.databinding.ViewTaskinfoPayCarenoteinfoBinding;
import com.valdavan.kdz.databinding.ViewTaskinfoPayFindinfoBinding;
import com.valdavan.kdz.databinding.ViewTaskinfoPayShopnameinfoBinding;
import com.valdavan.kdz.databinding.ViewTaskinfoPaybackFindinfoBinding;
import com.valdavan.kdz.databinding.ViewTaskinfoSellerrequireinfoBinding;

/**
 * Package-private, so only code in android.databinding can use it. All three lookup tables are
 * switch statements, so an unknown layout or tag becomes null or 0 for the caller to handle, and
 * no exception is thrown. A layout added to the app must be added in three places to be fully
 * supported: getLayoutId, the single-view getDataBinder, and, if its binding takes a view array,
 * the array overload as well.
 */
class DataBinderMapper {
    /**
     * Compile-time constant of 16, kept as a package-visible field; no method in this class reads
     * it.
     */
    final static int TARGET_MIN_SDK = 16;
    /**
     * Stateless, so one instance can serve every lookup, and calling it more than once has no
     * effect beyond creating another instance.
     */
    public DataBinderMapper() {
    }
    /**
     * Resolves a layout id to a new binding attached to one inflated root view. Most layouts go
     * through their binding class's static bind(view, component). Six layouts instead call a
     * constructor that takes a View array, passing a one-element array that wraps the single view.
     * The bindingComponent is passed through unchanged in every branch. An id that matches no case
     * falls out of the switch and returns null, so a caller holding an id from another module or a
     * 0 from getLayoutId gets null rather than an error.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels are R.layout constants, so the switch depends on those ids being
        // compile-time constants within this module. Each branch returns directly, so no case
        // falls through to the next.
        switch(layoutId) {
                // The cases follow the same layout order as getLayoutId. That makes it easier to
                // check that each id getLayoutId can return has a binding here.
                case com.valdavan.kdz.R.layout.actionbar_activity_main:
                    return ActionbarActivityMainBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_api_dev:
                    return ActivityApiDevBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_bind_user:
                    return ActivityBindUserBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_cancel_task:
                    return ActivityCancelTaskBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_cancel_task_appeal:
                    return ActivityCancelTaskAppealBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_change_address:
                    return ActivityChangeAddressBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_change_qq:
                    return ActivityChangeQqBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_change_user_name_step1:
                    return ActivityChangeUserNameStep1Binding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_change_user_name_step2:
                    return ActivityChangeUserNameStep2Binding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_choose_account_category:
                    return ActivityChooseAccountCategoryBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_choose_account_category_read:
                    return ActivityChooseAccountCategoryReadBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_choose_task_account:
                    return ActivityChooseTaskAccountBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_choose_tb_id:
                    return ActivityChooseTbIdBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_choose_tb_id_read:
                    return ActivityChooseTbIdReadBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_dispatch_task_new:
                    return ActivityDispatchTaskNewBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_handler_exception:
                    return ActivityHandlerExceptionBinding.bind(view, bindingComponent);
                // Activity layouts, fragment layouts and reusable view layouts are handled alike;
                // the prefix of a layout's name does not change how it is bound.
                case com.valdavan.kdz.R.layout.activity_main_new:
                    return ActivityMainNewBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_setting:
                    return ActivitySettingBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_task_comment_new:
                    return ActivityTaskCommentNewBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_task_detail_collection:
                    return ActivityTaskDetailCollectionBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_task_detail_new:
                    return ActivityTaskDetailNewBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_task_detail_pay_back:
                    return ActivityTaskDetailPayBackBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_task_detail_special:
                    return ActivityTaskDetailSpecialBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_task_detail_special_refund:
                    return ActivityTaskDetailSpecialRefundBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_task_info:
                    return ActivityTaskInfoBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_task_info_collection:
                    return ActivityTaskInfoCollectionBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_task_info_pay_back:
                    return ActivityTaskInfoPayBackBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_task_tao_collection_new:
                    return ActivityTaskTaoCollectionNewBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_task_tao_new:
                    return ActivityTaskTaoNewBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_task_tao_pay_back:
                    return ActivityTaskTaoPayBackBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_task_tao_special_flow:
                    return ActivityTaskTaoSpecialFlowBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_task_tao_special_pay:
                    return ActivityTaskTaoSpecialPayBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_try_appeal:
                    return ActivityTryAppealBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_try_message:
                    return ActivityTryMessageBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_try_task:
                    return ActivityTryTaskBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_try_task_detail_special:
                    return ActivityTryTaskDetailSpecialBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_try_task_operation:
                    return ActivityTryTaskOperationBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.activity_version_info:
                    return ActivityVersionInfoBinding.bind(view, bindingComponent);
                // Fragment layouts use the same static bind call as activity layouts, taking the
                // fragment's root view and the component.
                case com.valdavan.kdz.R.layout.fragment_account_new:
                    return FragmentAccountNewBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.fragment_appeal_new:
                    return FragmentAppealNewBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.fragment_home_new:
                    return FragmentHomeNewBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.fragment_message_new:
                    return FragmentMessageNewBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.fragment_message_seller:
                    return FragmentMessageSellerBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.fragment_message_sys:
                    return FragmentMessageSysBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.fragment_task_new:
                    return FragmentTaskNewBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.fragment_user_new:
                    return FragmentUserNewBinding.bind(view, bindingComponent);
                // Layouts with the layout_ prefix follow the same pattern, one static bind per
                // layout id.
                case com.valdavan.kdz.R.layout.layout_choose_tb_category:
                    return LayoutChooseTbCategoryBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.layout_choose_tbid:
                    return LayoutChooseTbidBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.layout_guide_dispatch:
                    return LayoutGuideDispatchBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.layout_header:
                    return LayoutHeaderBinding.bind(view, bindingComponent);
                // View layouts start here; some keep the static bind while others need the array
                // constructor below.
                case com.valdavan.kdz.R.layout.view_goodcheck:
                    return ViewGoodcheckBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.view_task_detail_owntask_require_mvvm:
                    return ViewTaskDetailOwntaskRequireMvvmBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.view_taskinfo_collection_baseinfo:
                    return ViewTaskinfoCollectionBaseinfoBinding.bind(view, bindingComponent);
                // First of the six layouts whose binding constructor takes a View array instead of
                // offering bind(view, component). Wrapping the single view in a new one-element
                // array lets a lone root reach the same constructor the array overload uses. For
                // example, a collection carenote layout inflated as one view arrives here as an
                // array of length one.
                case com.valdavan.kdz.R.layout.view_taskinfo_collection_carenoteinfo:
                    return new ViewTaskinfoCollectionCarenoteinfoBinding(bindingComponent, new View[]{view});
                // Same one-element wrapping as above. The array overload builds this layout's
                // binding with the same constructor when several root views are present.
                case com.valdavan.kdz.R.layout.view_taskinfo_collection_findinfo:
                    return new ViewTaskinfoCollectionFindinfoBinding(bindingComponent, new View[]{view});
                case com.valdavan.kdz.R.layout.view_taskinfo_collection_shopnameinfo:
                    // Back to the static bind path; this shopname layout does not appear in the
                    // array overload, so it is bound only from a single view.
                    return ViewTaskinfoCollectionShopnameinfoBinding.bind(view, bindingComponent);
                case com.valdavan.kdz.R.layout.view_taskinfo_pay_baseinfo:
                    return ViewTaskinfoPayBaseinfoBinding.bind(view, bindingComponent);
                // Pay carenote layout, wrapped in a one-element View array like its collection
                // counterpart.
                case com.valdavan.kdz.R.layout.view_taskinfo_pay_carenoteinfo:
                    return new ViewTaskinfoPayCarenoteinfoBinding(bindingComponent, new View[]{view});
                // Pay findinfo layout; its binding is constructed from a View array in both
                // overloads.
                case com.valdavan.kdz.R.layout.view_taskinfo_pay_findinfo:
                    return new ViewTaskinfoPayFindinfoBinding(bindingComponent, new View[]{view});
                case com.valdavan.kdz.R.layout.view_taskinfo_pay_shopnameinfo:
                    return ViewTaskinfoPayShopnameinfoBinding.bind(view, bindingComponent);
                // Payback findinfo layout, also built from a one-element View array here.
                case com.valdavan.kdz.R.layout.view_taskinfo_payback_findinfo:
                    return new ViewTaskinfoPaybackFindinfoBinding(bindingComponent, new View[]{view});
                // Last of the six array-built layouts. Any layout added to the array overload
                // should get a matching case here that wraps one view, or single-view binding of
                // it will return null.
                case com.valdavan.kdz.R.layout.view_taskinfo_sellerrequireinfo:
                    return new ViewTaskinfoSellerrequireinfoBinding(bindingComponent, new View[]{view});
        }
        // Reached only when no case matched. The null tells the caller that this module has no
        // binding for the id.
        return null;
    }
    /**
     * Overload for layouts whose inflated result is several root views. It covers only the six
     * layouts whose bindings take a View array and passes the array to the constructor unchanged.
     * An id for a layout bound with bind(view, component), such as activity_setting, matches no
     * case and yields null here, even though the single-view overload would bind it.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only array-constructed layouts appear as cases, so this switch is a strict subset of the
        // single-view one.
        switch(layoutId) {
                // The array is handed over as is, with no length or null check here; any checks
                // happen inside the binding constructor.
                case com.valdavan.kdz.R.layout.view_taskinfo_collection_carenoteinfo:
                    return new ViewTaskinfoCollectionCarenoteinfoBinding(bindingComponent, views);
                case com.valdavan.kdz.R.layout.view_taskinfo_collection_findinfo:
                    return new ViewTaskinfoCollectionFindinfoBinding(bindingComponent, views);
                case com.valdavan.kdz.R.layout.view_taskinfo_pay_carenoteinfo:
                    return new ViewTaskinfoPayCarenoteinfoBinding(bindingComponent, views);
                case com.valdavan.kdz.R.layout.view_taskinfo_pay_findinfo:
                    return new ViewTaskinfoPayFindinfoBinding(bindingComponent, views);
                case com.valdavan.kdz.R.layout.view_taskinfo_payback_findinfo:
                    // Payback findinfo layout, built directly from the caller's array.
                    return new ViewTaskinfoPaybackFindinfoBinding(bindingComponent, views);
                case com.valdavan.kdz.R.layout.view_taskinfo_sellerrequireinfo:
                    // Seller-require-info layout, the last case; each of the six is also wrapped
                    // for a single view in the other overload.
                    return new ViewTaskinfoSellerrequireinfoBinding(bindingComponent, views);
        }
        // Null signals that the id does not name one of the six array-built layouts.
        return null;
    }
    /**
     * Turns a view tag into a layout resource id. Each known tag has the form "layout/" + layout
     * name + "_0". The method switches on the tag's String.hashCode, then confirms with equals
     * before returning R.layout for that name. An unknown tag, a hash collision with a different
     * string, or a null tag all return 0, which works as the not-found value because Android
     * resource ids are never 0.
     */
    int getLayoutId(String tag) {
        // The null check comes before hashCode, which would otherwise throw on a null tag. An
        // untagged view therefore maps to 0 like any unknown tag.
        if (tag == null) {
            return 0;
        }
        // Computed once and used as the switch key, so the method does one hash and at most one
        // equals call, rather than comparing the tag against every known string in turn.
        final int code = tag.hashCode();
        // Case labels are String.hashCode values of the expected tags. They must be recomputed if
        // a tag's text changes, or the matching case will never be reached and the tag will map to
        // 0.
        switch(code) {
            // Each case has the same shape: a hash match, then an exact string check, then either
            // a return or a break that leads to the final return 0.
            case 1131304339: {
                // The equals check is needed because different strings can share a hash. Without
                // it, an unrelated tag with the same hash would be given this layout id.
                if(tag.equals("layout/actionbar_activity_main_0")) {
                    return com.valdavan.kdz.R.layout.actionbar_activity_main;
                }
                // Break leaves the switch, and the method then returns 0. This is the path a hash
                // collision takes, so it must not fall through into the next case's checks.
                break;
            }
            case 1282877942: {
                if(tag.equals("layout/activity_api_dev_0")) {
                    return com.valdavan.kdz.R.layout.activity_api_dev;
                }
                break;
            }
            case -241499245: {
                if(tag.equals("layout/activity_bind_user_0")) {
                    return com.valdavan.kdz.R.layout.activity_bind_user;
                }
                break;
            }
            case 2096848048: {
                if(tag.equals("layout/activity_cancel_task_0")) {
                    return com.valdavan.kdz.R.layout.activity_cancel_task;
                }
                break;
            }
            case 625165568: {
                if(tag.equals("layout/activity_cancel_task_appeal_0")) {
                    return com.valdavan.kdz.R.layout.activity_cancel_task_appeal;
                }
                break;
            }
            case -1438647967: {
                if(tag.equals("layout/activity_change_address_0")) {
                    return com.valdavan.kdz.R.layout.activity_change_address;
                }
                break;
            }
            case -1537716843: {
                if(tag.equals("layout/activity_change_qq_0")) {
                    return com.valdavan.kdz.R.layout.activity_change_qq;
                }
                break;
            }
            // Worked example of the hashing: the step1 and step2 tags differ only in the digit,
            // with two characters ("_0") after it. Their hashes therefore differ by 1 × 31², which
            // is 961, and indeed -1944885741 minus -1944886702 is 961.
            case -1944886702: {
                if(tag.equals("layout/activity_change_user_name_step1_0")) {
                    return com.valdavan.kdz.R.layout.activity_change_user_name_step1;
                }
                break;
            }
            // Step2 tag, whose hash is the step1 hash plus 961 because '2' is one more than '1' at
            // the same position.
            case -1944885741: {
                if(tag.equals("layout/activity_change_user_name_step2_0")) {
                    return com.valdavan.kdz.R.layout.activity_change_user_name_step2;
                }
                break;
            }
            case 1419186558: {
                if(tag.equals("layout/activity_choose_account_category_0")) {
                    return com.valdavan.kdz.R.layout.activity_choose_account_category;
                }
                break;
            }
            case 1099622201: {
                if(tag.equals("layout/activity_choose_account_category_read_0")) {
                    return com.valdavan.kdz.R.layout.activity_choose_account_category_read;
                }
                break;
            }
            case 929793505: {
                if(tag.equals("layout/activity_choose_task_account_0")) {
                    return com.valdavan.kdz.R.layout.activity_choose_task_account;
                }
                break;
            }
            case -114375072: {
                if(tag.equals("layout/activity_choose_tb_id_0")) {
                    return com.valdavan.kdz.R.layout.activity_choose_tb_id;
                }
                break;
            }
            case -1924468841: {
                if(tag.equals("layout/activity_choose_tb_id_read_0")) {
                    return com.valdavan.kdz.R.layout.activity_choose_tb_id_read;
                }
                break;
            }
            case -1504693615: {
                if(tag.equals("layout/activity_dispatch_task_new_0")) {
                    return com.valdavan.kdz.R.layout.activity_dispatch_task_new;
                }
                break;
            }
            case -605192608: {
                if(tag.equals("layout/activity_handler_exception_0")) {
                    return com.valdavan.kdz.R.layout.activity_handler_exception;
                }
                break;
            }
            // For example, "layout/activity_main_new_0" hashes to this case, passes equals and
            // returns R.layout.activity_main_new. That id is then accepted by the single-view
            // getDataBinder.
            case 390699030: {
                if(tag.equals("layout/activity_main_new_0")) {
                    return com.valdavan.kdz.R.layout.activity_main_new;
                }
                break;
            }
            case -1398886442: {
                if(tag.equals("layout/activity_setting_0")) {
                    return com.valdavan.kdz.R.layout.activity_setting;
                }
                break;
            }
            case -835818494: {
                if(tag.equals("layout/activity_task_comment_new_0")) {
                    return com.valdavan.kdz.R.layout.activity_task_comment_new;
                }
                break;
            }
            case 453117902: {
                if(tag.equals("layout/activity_task_detail_collection_0")) {
                    return com.valdavan.kdz.R.layout.activity_task_detail_collection;
                }
                break;
            }
            case -1618124494: {
                if(tag.equals("layout/activity_task_detail_new_0")) {
                    return com.valdavan.kdz.R.layout.activity_task_detail_new;
                }
                break;
            }
            case -1374362866: {
                if(tag.equals("layout/activity_task_detail_pay_back_0")) {
                    return com.valdavan.kdz.R.layout.activity_task_detail_pay_back;
                }
                break;
            }
            case 413973899: {
                if(tag.equals("layout/activity_task_detail_special_0")) {
                    return com.valdavan.kdz.R.layout.activity_task_detail_special;
                }
                break;
            }
            case 248349550: {
                if(tag.equals("layout/activity_task_detail_special_refund_0")) {
                    return com.valdavan.kdz.R.layout.activity_task_detail_special_refund;
                }
                break;
            }
            case 1864514926: {
                if(tag.equals("layout/activity_task_info_0")) {
                    return com.valdavan.kdz.R.layout.activity_task_info;
                }
                break;
            }
            case -1164952879: {
                if(tag.equals("layout/activity_task_info_collection_0")) {
                    return com.valdavan.kdz.R.layout.activity_task_info_collection;
                }
                break;
            }
            case -1769342255: {
                if(tag.equals("layout/activity_task_info_pay_back_0")) {
                    return com.valdavan.kdz.R.layout.activity_task_info_pay_back;
                }
                break;
            }
            case -1443617348: {
                if(tag.equals("layout/activity_task_tao_collection_new_0")) {
                    return com.valdavan.kdz.R.layout.activity_task_tao_collection_new;
                }
                break;
            }
            case -1681657979: {
                if(tag.equals("layout/activity_task_tao_new_0")) {
                    return com.valdavan.kdz.R.layout.activity_task_tao_new;
                }
                break;
            }
            case -1050062693: {
                if(tag.equals("layout/activity_task_tao_pay_back_0")) {
                    return com.valdavan.kdz.R.layout.activity_task_tao_pay_back;
                }
                break;
            }
            case -1755857935: {
                if(tag.equals("layout/activity_task_tao_special_flow_0")) {
                    return com.valdavan.kdz.R.layout.activity_task_tao_special_flow;
                }
                break;
            }
            case -1017555577: {
                if(tag.equals("layout/activity_task_tao_special_pay_0")) {
                    return com.valdavan.kdz.R.layout.activity_task_tao_special_pay;
                }
                break;
            }
            case 1681665423: {
                if(tag.equals("layout/activity_try_appeal_0")) {
                    return com.valdavan.kdz.R.layout.activity_try_appeal;
                }
                break;
            }
            case 1449536457: {
                if(tag.equals("layout/activity_try_message_0")) {
                    return com.valdavan.kdz.R.layout.activity_try_message;
                }
                break;
            }
            case 630269893: {
                if(tag.equals("layout/activity_try_task_0")) {
                    return com.valdavan.kdz.R.layout.activity_try_task;
                }
                break;
            }
            case -330842233: {
                if(tag.equals("layout/activity_try_task_detail_special_0")) {
                    return com.valdavan.kdz.R.layout.activity_try_task_detail_special;
                }
                break;
            }
            case -1402760019: {
                if(tag.equals("layout/activity_try_task_operation_0")) {
                    return com.valdavan.kdz.R.layout.activity_try_task_operation;
                }
                break;
            }
            case 1738812785: {
                if(tag.equals("layout/activity_version_info_0")) {
                    return com.valdavan.kdz.R.layout.activity_version_info;
                }
                break;
            }
            case 1601979797: {
                if(tag.equals("layout/fragment_account_new_0")) {
                    return com.valdavan.kdz.R.layout.fragment_account_new;
                }
                break;
            }
            case -1088142581: {
                if(tag.equals("layout/fragment_appeal_new_0")) {
                    return com.valdavan.kdz.R.layout.fragment_appeal_new;
                }
                break;
            }
            case -1938964261: {
                if(tag.equals("layout/fragment_home_new_0")) {
                    return com.valdavan.kdz.R.layout.fragment_home_new;
                }
                break;
            }
            case 913731567: {
                if(tag.equals("layout/fragment_message_new_0")) {
                    return com.valdavan.kdz.R.layout.fragment_message_new;
                }
                break;
            }
            case -702715886: {
                if(tag.equals("layout/fragment_message_seller_0")) {
                    return com.valdavan.kdz.R.layout.fragment_message_seller;
                }
                break;
            }
            case 918941148: {
                if(tag.equals("layout/fragment_message_sys_0")) {
                    return com.valdavan.kdz.R.layout.fragment_message_sys;
                }
                break;
            }
            case -1865585407: {
                if(tag.equals("layout/fragment_task_new_0")) {
                    return com.valdavan.kdz.R.layout.fragment_task_new;
                }
                break;
            }
            case -1243490617: {
                if(tag.equals("layout/fragment_user_new_0")) {
                    return com.valdavan.kdz.R.layout.fragment_user_new;
                }
                break;
            }
            case -753574904: {
                if(tag.equals("layout/layout_choose_tb_category_0")) {
                    return com.valdavan.kdz.R.layout.layout_choose_tb_category;
                }
                break;
            }
            case -761281006: {
                if(tag.equals("layout/layout_choose_tbid_0")) {
                    return com.valdavan.kdz.R.layout.layout_choose_tbid;
                }
                break;
            }
            case -328239266: {
                if(tag.equals("layout/layout_guide_dispatch_0")) {
                    return com.valdavan.kdz.R.layout.layout_guide_dispatch;
                }
                break;
            }
            case 208848782: {
                if(tag.equals("layout/layout_header_0")) {
                    return com.valdavan.kdz.R.layout.layout_header;
                }
                break;
            }
            case 293959943: {
                if(tag.equals("layout/view_goodcheck_0")) {
                    return com.valdavan.kdz.R.layout.view_goodcheck;
                }
                break;
            }
            case 1656774408: {
                if(tag.equals("layout/view_task_detail_owntask_require_mvvm_0")) {
                    return com.valdavan.kdz.R.layout.view_task_detail_owntask_require_mvvm;
                }
                break;
            }
            case 640801818: {
                if(tag.equals("layout/view_taskinfo_collection_baseinfo_0")) {
                    return com.valdavan.kdz.R.layout.view_taskinfo_collection_baseinfo;
                }
                break;
            }
            // The tags for array-built layouts map to ids here in the same way. Which
            // getDataBinder overload is used later depends on whether the caller has one root view
            // or several.
            case -1456579252: {
                if(tag.equals("layout/view_taskinfo_collection_carenoteinfo_0")) {
                    return com.valdavan.kdz.R.layout.view_taskinfo_collection_carenoteinfo;
                }
                break;
            }
            case 1563360514: {
                if(tag.equals("layout/view_taskinfo_collection_findinfo_0")) {
                    return com.valdavan.kdz.R.layout.view_taskinfo_collection_findinfo;
                }
                break;
            }
            case -1468492086: {
                if(tag.equals("layout/view_taskinfo_collection_shopnameinfo_0")) {
                    return com.valdavan.kdz.R.layout.view_taskinfo_collection_shopnameinfo;
                }
                break;
            }
            case -261467618: {
                if(tag.equals("layout/view_taskinfo_pay_baseinfo_0")) {
                    return com.valdavan.kdz.R.layout.view_taskinfo_pay_baseinfo;
                }
                break;
            }
            case 376713552: {
                if(tag.equals("layout/view_taskinfo_pay_carenoteinfo_0")) {
                    return com.valdavan.kdz.R.layout.view_taskinfo_pay_carenoteinfo;
                }
                break;
            }
            case 661091078: {
                if(tag.equals("layout/view_taskinfo_pay_findinfo_0")) {
                    return com.valdavan.kdz.R.layout.view_taskinfo_pay_findinfo;
                }
                break;
            }
            case 364800718: {
                if(tag.equals("layout/view_taskinfo_pay_shopnameinfo_0")) {
                    return com.valdavan.kdz.R.layout.view_taskinfo_pay_shopnameinfo;
                }
                break;
            }
            case -905590721: {
                if(tag.equals("layout/view_taskinfo_payback_findinfo_0")) {
                    return com.valdavan.kdz.R.layout.view_taskinfo_payback_findinfo;
                }
                break;
            }
            // Final tag case. Every tag listed here has a matching case in the single-view
            // getDataBinder.
            case -960308082: {
                if(tag.equals("layout/view_taskinfo_sellerrequireinfo_0")) {
                    return com.valdavan.kdz.R.layout.view_taskinfo_sellerrequireinfo;
                }
                break;
            }
        }
        // Reached when no hash case matched, or when a matching hash failed its equals check.
        // Returning 0 lets callers treat the tag as unknown without exceptions.
        return 0;
    }
    /**
     * Maps a numeric binding-variable id to its name by indexing the static key table. Id 0 gives
     * "_all" and id 1 gives "accountTypeIcon". Any id outside the table, whether negative or at
     * least the table length, gives null rather than throwing.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked before indexing, so a negative id or one past the end returns
        // null instead of raising ArrayIndexOutOfBoundsException. This also makes InnerBrLookup's
        // first use happen here, which triggers its static initialisation.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // The position in the array is the id itself. An entry inserted or removed anywhere in the
        // list shifts every later id onto the wrong name.
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Nested holder for the name table. As a static nested class it is initialised by the JVM on
     * first access, so the array is built only when an id is first converted.
     */
    private static class InnerBrLookup {
        /**
         * Names indexed by binding-variable id, starting with "_all" at index 0. The table has no
         * gaps, so each index from 0 to length − 1 has a name. Lookups use only the array's length
         * and contents, so keeping the entries in id order is the one rule an edit must keep.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"accountTypeIcon"
            ,"action1Enabled"
            ,"action2Enabled"
            ,"action3Enabled"
            ,"actionExampleVisibility"
            ,"actionIDString"
            ,"actionTBPriceString"
            ,"actionTBUserString"
            ,"actionTimeString"
            ,"actualDianFuMoney"
            ,"addressString"
            ,"allPayMoneyString"
            ,"attachLayoutVisibility"
            ,"attachTaskVisibility"
            ,"backMoneyModeString"
            ,"bankData"
            ,"bankDetailString"
            ,"bankNameString"
            ,"bankNameViewVisibility"
            ,"bankStatusDetailColor"
            ,"bankTagString"
            ,"bankTextString"
            ,"buyCountString"
            ,"buyMessageString"
            ,"buyNumSpec1String"
            ,"buyNumString"
            ,"buyPriceString"
            ,"buyerInfoString"
            ,"buyerList"
            ,"buyerStatusDetailColor"
            ,"buyerStatusDetailString"
            ,"buyerTagString"
            ,"changeAddressVisibility"
            ,"checkLayoutVisibility"
            ,"city"
            ,"comNoteVisibility"
            ,"comShop1BuyNum"
            ,"comShop1Price"
            ,"comShop1Visibility"
            ,"comShop2BuyNum"
            ,"comShop2Price"
            ,"comShop2Visibility"
            ,"commentButtonEnabled"
            ,"commentButtonTextString"
            ,"commentPicClcikable"
            ,"commentTimeString"
            ,"commentTypeString"
            ,"confirmTimeString"
            ,"connectViewVisibility"
            ,"creditString"
            ,"dealPrice"
            ,"deviceTypeViewVisibility"
            ,"doneEarnString"
            ,"doneTimeString"
            ,"expressNumberString"
            ,"getMoneyString"
            ,"getTime"
            ,"hurryMoneyButtonEnabled"
            ,"hurryMoneyButtonVisibility"
            ,"iDCardDetailString"
            ,"iDCardStatusDetailColor"
            ,"iDCardTagString"
            ,"isJdChecked"
            ,"isMgjChecked"
            ,"isMlsChecked"
            ,"isTaskDispatching"
            ,"isTbChecked"
            ,"is_fav_cart"
            ,"is_fav_goods"
            ,"is_fav_shop"
            ,"jDBuyerStatusDetailColor"
            ,"jDBuyerStatusDetailString"
            ,"jdCheckStatus"
            ,"jdFlSetEnabled"
            ,"jdFlSetGetVisibility"
            ,"jdFlSetNoVisibility"
            ,"jdFlSetVisibility"
            ,"jdModeString"
            ,"jdNumString"
            ,"jdUserGetString"
            ,"jdUserNoString"
            ,"keyword"
            ,"keywordData"
            ,"layoutMsgVisibility"
            ,"layoutNewHandVisibility"
            ,"layoutNoticeVisibility"
            ,"layoutTeachVisibility"
            ,"levelString"
            ,"limitAgeString"
            ,"limitAgeVisibility"
            ,"limitBackString"
            ,"limitBackVisibility"
            ,"limitCollectionString"
            ,"limitCollectionVisibility"
            ,"limitHBString"
            ,"limitHBVisibility"
            ,"limitLevelString"
            ,"limitLevelVisibility"
            ,"limitPlaceString"
            ,"limitPlaceVisibility"
            ,"limitSexString"
            ,"limitSexVisibility"
            ,"longClickVisibility"
            ,"mAddDatas"
            ,"mELISHUOBuyerStatusDetailColor"
            ,"mELISHUOBuyerStatusDetailString"
            ,"mGJBuyerStatusDetailColor"
            ,"mGJBuyerStatusDetailString"
            ,"message1String"
            ,"mgjCheckStatus"
            ,"mgjFlSetEnabled"
            ,"mgjFlSetGetVisibility"
            ,"mgjFlSetNoVisibility"
            ,"mgjFlSetVisibility"
            ,"mgjModeString"
            ,"mgjNumString"
            ,"mgjUserGetString"
            ,"mgjUserNoString"
            ,"mlsCheckStatus"
            ,"mlsFlSetEnabled"
            ,"mlsFlSetGetVisibility"
            ,"mlsFlSetNoVisibility"
            ,"mlsFlSetVisibility"
            ,"mlsModeString"
            ,"mlsNumString"
            ,"mlsUserGetString"
            ,"mlsUserNoString"
            ,"modeString"
            ,"moneyPromoteString"
            ,"moneyTodayString"
            ,"newHandCountString"
            ,"noteString"
            ,"noticeMsgString"
            ,"noticeString"
            ,"ownTaskRequireVisibility"
            ,"pasteButtonVisibility"
            ,"payTimeString"
            ,"payTypeViewVisibility"
            ,"personNumberString"
            ,"pickOrderIdHintString"
            ,"pickOrderIdNoteString"
            ,"platIconDrawable"
            ,"platPic"
            ,"positionString"
            ,"priceRange"
            ,"qQDetailColor"
            ,"qQDetailString"
            ,"qQTagColor"
            ,"qQTagString"
            ,"rateString"
            ,"reMoneyString"
            ,"refundMoneyAccountString"
            ,"refundMoneyBankString"
            ,"refundMoneyString"
            ,"refundOrderIdString"
            ,"refundOrderIdTitleString"
            ,"refundTimeString"
            ,"remarkString"
            ,"searchPrice"
            ,"seeExampleVisibility"
            ,"sellerIDString"
            ,"sellerWangWangString"
            ,"sexString"
            ,"sname"
            ,"spec1"
            ,"statusNoteString"
            ,"statusString"
            ,"step1Enabled"
            ,"step1NoteString"
            ,"step2Enabled"
            ,"step2NoteString"
            ,"step2TitleString"
            ,"step3Enabled"
            ,"step3NoteString"
            ,"step4Enabled"
            ,"step5Enabled"
            ,"switchVisibility"
            ,"takType"
            ,"taoKeyPic"
            ,"taoKeyVisibility"
            ,"taskData"
            ,"taskID"
            ,"taskInfoArrowVisibility"
            ,"taskInfoLayoutClickable"
            ,"taskIsDelivrGoods"
            ,"taskIsDoneString"
            ,"taskTypePic"
            ,"taskTypeStringDetailString"
            ,"tbCheckStatus"
            ,"tbFlSetEnabled"
            ,"tbFlSetGetVisibility"
            ,"tbFlSetNoVisibility"
            ,"tbFlSetVisibility"
            ,"tbModeString"
            ,"tbNumString"
            ,"tbPlatViewVisibility"
            ,"tbUserGetString"
            ,"tbUserNoString"
            ,"tbUserString"
            ,"tbshopname"
            ,"tryOriPriceString"
            ,"tuwenData"
            ,"tuwenSpec1String"
            ,"tvPersonString"
            ,"type"
            ,"typeString"
            ,"userData"
            ,"userIDString"
            ,"userIdString"
            ,"userNameString"
            ,"viewModel"
        };
    }
}
