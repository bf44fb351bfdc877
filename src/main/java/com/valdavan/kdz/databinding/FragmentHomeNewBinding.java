/*
 * Connects the views of the fragment_home_new layout to a HomeFragmentViewModel: seven TextViews
 * take its strings and four layouts take its visibility values, while the other fields are only
 * captured for callers. setViewModel registers the model as observed slot 0, and each property
 * change it reports reaches onChangeViewModel, which ORs one bit into mDirtyFlags and triggers a
 * rebind. executeBindings takes and clears those bits under the lock, calls only the getters whose
 * group of bits is dirty, and writes only the matching views. Every group includes bit 1 (new or
 * whole model) and bit 4096 (invalidateAll), so either one refreshes all eleven bound views.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;
import com.valdavan.kdz.fragment.viewmodel.HomeFragmentViewModel;
import com.valdavan.kdz.widgets.MyBubbleLayout;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

public class FragmentHomeNewBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12 to 38; slots 1 to 11 hold the views executeBindings writes and are
     * not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnBack;
    public final Button btnDispatch;
    public final MyBubbleLayout bubblelayout;
    public final GifImageView gifiv;
    public final ImageView iconGonggao;
    public final ImageView iconMsg;
    public final ImageView imgNewhand;
    public final ImageView imgNewhandteach;
    public final ImageView ivCircleRoate;
    public final ImageButton ivRight;
    public final RelativeLayout layoutHeader;
    public final LinearLayout layoutMoneyReport;
    public final LinearLayout layoutMoneyTotal;
    public final RelativeLayout layoutMsg;
    public final RelativeLayout layoutNewhand;
    public final RelativeLayout layoutNewhandteach;
    public final RelativeLayout layoutNotice;
    /**
     * Starts at -1, with all bits dirty; bits 1 to 2048 mark the model and its observed
     * properties, and 4096 marks a full refresh.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    /**
     * May be null; executeBindings then leaves every value at its default.
     */
    private HomeFragmentViewModel mViewModel;
    public final LinearLayout rlAction;
    public final RelativeLayout rlDispatch;
    public final RelativeLayout rlGetmoney;
    public final RelativeLayout rlRemoney;
    public final MySwipeRefreshLayout swipeContainer;
    public final TextView tvGetmoney;
    public final TextView tvGetmoneyTitle;
    public final TextView tvGonggaotitle;
    public final TextView tvMsg;
    public final TextView tvMsgtitle;
    public final TextView tvNewhandnum;
    public final TextView tvNotice;
    public final TextView tvRemoney;
    public final TextView tvRemoneyTitle;
    public final TextView tvReportMaster;
    public final TextView tvReportTask;
    public final TextView tvReportTitle;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final TextView tvTitleNewhand;
    public final TextView tvTitleNewhandteach;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 12);
        sViewsWithIds.put(R.id.btn_back, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.iv_right, 15);
        sViewsWithIds.put(R.id.swipe_container, 16);
        sViewsWithIds.put(R.id.gifiv, 17);
        sViewsWithIds.put(R.id.layout_money_total, 18);
        sViewsWithIds.put(R.id.rl_getmoney, 19);
        sViewsWithIds.put(R.id.tv_getmoney_title, 20);
        sViewsWithIds.put(R.id.rl_remoney, 21);
        sViewsWithIds.put(R.id.tv_remoney_title, 22);
        sViewsWithIds.put(R.id.layout_money_report, 23);
        sViewsWithIds.put(R.id.tv_report_title, 24);
        sViewsWithIds.put(R.id.icon_gonggao, 25);
        sViewsWithIds.put(R.id.tv_gonggaotitle, 26);
        sViewsWithIds.put(R.id.icon_msg, 27);
        sViewsWithIds.put(R.id.tv_msgtitle, 28);
        sViewsWithIds.put(R.id.img_newhand, 29);
        sViewsWithIds.put(R.id.tv_title_newhand, 30);
        sViewsWithIds.put(R.id.img_newhandteach, 31);
        sViewsWithIds.put(R.id.tv_title_newhandteach, 32);
        sViewsWithIds.put(R.id.bubblelayout, 33);
        sViewsWithIds.put(R.id.rl_action, 34);
        sViewsWithIds.put(R.id.tv_time, 35);
        sViewsWithIds.put(R.id.rl_dispatch, 36);
        sViewsWithIds.put(R.id.iv_circle_roate, 37);
        sViewsWithIds.put(R.id.btn_dispatch, 38);
    }

    public FragmentHomeNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 39 slots: 0 is the root, 1 to 11 are the views written by executeBindings, and 12 to 38
        // come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.btnBack = (TextView) bindings[13];
        this.btnDispatch = (Button) bindings[38];
        this.bubblelayout = (MyBubbleLayout) bindings[33];
        this.gifiv = (GifImageView) bindings[17];
        this.iconGonggao = (ImageView) bindings[25];
        this.iconMsg = (ImageView) bindings[27];
        this.imgNewhand = (ImageView) bindings[29];
        this.imgNewhandteach = (ImageView) bindings[31];
        this.ivCircleRoate = (ImageView) bindings[37];
        this.ivRight = (ImageButton) bindings[15];
        this.layoutHeader = (RelativeLayout) bindings[12];
        this.layoutMoneyReport = (LinearLayout) bindings[23];
        this.layoutMoneyTotal = (LinearLayout) bindings[18];
        this.layoutMsg = (RelativeLayout) bindings[7];
        // Each of slots 0 to 11 has its tag cleared after capture; setRootTag below then stores
        // this binding on the root.
        this.layoutMsg.setTag(null);
        this.layoutNewhand = (RelativeLayout) bindings[9];
        this.layoutNewhand.setTag(null);
        this.layoutNewhandteach = (RelativeLayout) bindings[11];
        this.layoutNewhandteach.setTag(null);
        this.layoutNotice = (RelativeLayout) bindings[5];
        this.layoutNotice.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAction = (LinearLayout) bindings[34];
        this.rlDispatch = (RelativeLayout) bindings[36];
        this.rlGetmoney = (RelativeLayout) bindings[19];
        this.rlRemoney = (RelativeLayout) bindings[21];
        this.swipeContainer = (MySwipeRefreshLayout) bindings[16];
        this.tvGetmoney = (TextView) bindings[1];
        this.tvGetmoney.setTag(null);
        this.tvGetmoneyTitle = (TextView) bindings[20];
        this.tvGonggaotitle = (TextView) bindings[26];
        this.tvMsg = (TextView) bindings[8];
        this.tvMsg.setTag(null);
        this.tvMsgtitle = (TextView) bindings[28];
        this.tvNewhandnum = (TextView) bindings[10];
        this.tvNewhandnum.setTag(null);
        this.tvNotice = (TextView) bindings[6];
        this.tvNotice.setTag(null);
        this.tvRemoney = (TextView) bindings[2];
        this.tvRemoney.setTag(null);
        this.tvRemoneyTitle = (TextView) bindings[22];
        this.tvReportMaster = (TextView) bindings[4];
        this.tvReportMaster.setTag(null);
        this.tvReportTask = (TextView) bindings[3];
        this.tvReportTask.setTag(null);
        this.tvReportTitle = (TextView) bindings[24];
        this.tvTime = (TextView) bindings[35];
        this.tvTitle = (TextView) bindings[14];
        this.tvTitleNewhand = (TextView) bindings[30];
        this.tvTitleNewhandteach = (TextView) bindings[32];
        setRootTag(root);
        // Sets the full-refresh bit and schedules a pass, so the bound views get their defaults
        // even before a model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 4096 alone; every mask in executeBindings includes
            // 4096, so the next pass rewrites all eleven bound views.
            this.mDirtyFlags = 4096;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no included bindings, the local flags are the whole answer.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only this id is accepted, and its value is cast to HomeFragmentViewModel, so an
            // object of another type throws ClassCastException.
            case 211:
                setViewModel((HomeFragmentViewModel) variable);
                return variableSet;
            default:
                variableSet = false;
                return variableSet;
        }
    }

    public void setViewModel(HomeFragmentViewModel ViewModel) {
        // Moves the observation in local slot 0 to the new model, so change callbacks come from it
        // instead of the previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is in every mask of executeBindings, so a new model, or null, refreshes every
            // bound view.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than running it at once.
        super.requestRebind();
    }

    public HomeFragmentViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Slot 0 is the only observed slot and holds the view model; any other slot returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HomeFragmentViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 means the whole model changed and sets bit 1, which every group in
     * executeBindings includes; each other known id sets one bit of its own. For example, id 151
     * sets 4, which only the mask 4101 (4096 | 4 | 1) contains, so the next pass calls
     * getReMoneyString and rewrites tvRemoney alone. An unknown id returns false, and no rebind
     * follows.
     */
    private boolean onChangeViewModel(HomeFragmentViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 56:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 151:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 130:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 129:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 86:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            case 134:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            case 84:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            case 133:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            case 85:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            case 131:
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            case 87:
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Every value starts at null or 0, and 0 equals View.VISIBLE, so with no model the four
        // layouts become visible and the seven TextViews are passed null.
        int layoutTeachVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Bits are read and zeroed under the lock, so changes arriving during the pass are
            // kept for the next one.
            this.mDirtyFlags = 0;
        }
        String viewModelReMoneyString = null;
        String viewModelNoticeString = null;
        int viewModelLayoutNewHandVisibility = 0;
        String viewModelGetMoneyString = null;
        int viewModelLayoutNoticeVisibility = 0;
        String viewModelMoneyPromoteString = null;
        String viewModelMoneyTodayString = null;
        String viewModelNoticeMsgString = null;
        int viewModelLayoutMsgVisibility = 0;
        HomeFragmentViewModel viewModel = this.mViewModel;
        String viewModelNewHandCountString = null;
        // 8191 covers bits 1 through 4096, so any dirty bit enters the read block.
        if ((8191 & dirtyFlags) != 0) {
            // Each getter runs only when its group is dirty and a model exists; a group is one
            // property bit plus bits 1 and 4096.
            if ((4101 & dirtyFlags) != 0 && viewModel != null) {
                viewModelReMoneyString = viewModel.getReMoneyString();
            }
            if ((4161 & dirtyFlags) != 0 && viewModel != null) {
                viewModelNoticeString = viewModel.getNoticeString();
            }
            if ((4609 & dirtyFlags) != 0 && viewModel != null) {
                viewModelLayoutNewHandVisibility = viewModel.getLayoutNewHandVisibility();
            }
            if ((4099 & dirtyFlags) != 0 && viewModel != null) {
                viewModelGetMoneyString = viewModel.getGetMoneyString();
            }
            if ((4129 & dirtyFlags) != 0 && viewModel != null) {
                viewModelLayoutNoticeVisibility = viewModel.getLayoutNoticeVisibility();
            }
            if ((4113 & dirtyFlags) != 0 && viewModel != null) {
                viewModelMoneyPromoteString = viewModel.getMoneyPromoteString();
            }
            if ((4105 & dirtyFlags) != 0 && viewModel != null) {
                viewModelMoneyTodayString = viewModel.getMoneyTodayString();
            }
            // 6145 is 4096 | 2048 | 1; the 2048 bit comes from field id 87.
            if ((6145 & dirtyFlags) != 0 && viewModel != null) {
                layoutTeachVisibility = viewModel.getLayoutTeachVisibility();
            }
            if ((4353 & dirtyFlags) != 0 && viewModel != null) {
                viewModelNoticeMsgString = viewModel.getNoticeMsgString();
            }
            if ((4225 & dirtyFlags) != 0 && viewModel != null) {
                viewModelLayoutMsgVisibility = viewModel.getLayoutMsgVisibility();
            }
            if ((5121 & dirtyFlags) != 0 && viewModel != null) {
                viewModelNewHandCountString = viewModel.getNewHandCountString();
            }
        }
        // Writes reuse the read masks, so a view is written only in a pass where its value was
        // read or left at the default for a null model.
        if ((4225 & dirtyFlags) != 0) {
            this.layoutMsg.setVisibility(viewModelLayoutMsgVisibility);
        }
        if ((4609 & dirtyFlags) != 0) {
            this.layoutNewhand.setVisibility(viewModelLayoutNewHandVisibility);
        }
        if ((6145 & dirtyFlags) != 0) {
            this.layoutNewhandteach.setVisibility(layoutTeachVisibility);
        }
        if ((4129 & dirtyFlags) != 0) {
            this.layoutNotice.setVisibility(viewModelLayoutNoticeVisibility);
        }
        if ((4099 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvGetmoney, viewModelGetMoneyString);
        }
        if ((4353 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvMsg, viewModelNoticeMsgString);
        }
        // For example, field id 131 sets 1024, which only 5121 (4096 | 1024 | 1) contains, so
        // tvNewhandnum is the only view rewritten.
        if ((5121 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvNewhandnum, viewModelNewHandCountString);
        }
        if ((4161 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvNotice, viewModelNoticeString);
        }
        if ((4101 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvRemoney, viewModelReMoneyString);
        }
        if ((4113 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvReportMaster, viewModelMoneyPromoteString);
        }
        if ((4105 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvReportTask, viewModelMoneyTodayString);
        }
    }

    public static FragmentHomeNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice; the cast
        // expects the binding it returns for this layout to be of this type.
        return (FragmentHomeNewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_new, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_home_new, null, false), bindingComponent);
    }

    public static FragmentHomeNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root tag passes; a null or other tag throws the RuntimeException
        // below.
        if ("layout/fragment_home_new_0".equals(view.getTag())) {
            return new FragmentHomeNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
