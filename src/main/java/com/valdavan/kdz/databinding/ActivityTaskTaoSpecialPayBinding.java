/*
 * Binds the activity_task_tao_special_pay layout to a TaskTaoSpecialViewModel: it shows the total
 * pay amount in one TextView and applies one visibility value to both see-example links. An
 * included header is rebound on each pass. The view model's change notices become bits in
 * mDirtyFlags. executeBindings snapshots and clears those bits, then runs only the getters and
 * view updates whose masks they hit. The bit layout matches the flow screen's binding: 1 header, 2
 * view model, 4 and 8 fields, 16 full refresh. Here bit 4 drives visibility and bit 8 drives text.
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
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;
import com.valdavan.kdz.viewmodel.TaskTaoSpecialViewModel;

public class ActivityTaskTaoSpecialPayBinding extends ViewDataBinding {
    /**
     * Places the included header at slot 4 of the mapped array, under the root at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the id-only views slots 5 to 11. tvStep1Note is among them, so no expression sets its
     * text here.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnConfirm;
    public final Button btnPaste;
    public final Button btnStep1uploadall;
    public final EditText etOrderid;
    public final EditText etPaymoney;
    public final GridLayout gridLayoutStep1;
    public final LayoutHeaderBinding layout;
    private long mDirtyFlags; // = -1
    private final LinearLayout mboundView0;
    private final TextView mboundView3;
    private TaskTaoSpecialViewModel mViewModel;
    public final TextView tvSeeFirstExample;
    public final TextView tvSeeSecondExample;
    public final TextView tvStep1Note;

    public ActivityTaskTaoSpecialPayBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the header and 1 for the view model.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Maps 12 slots: 0 to 3 are tagged bound views, 4 is the include and 5 to 11 come from
        // sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[11];
        this.btnPaste = (Button) bindings[9];
        this.btnStep1uploadall = (Button) bindings[7];
        this.etOrderid = (EditText) bindings[10];
        this.etPaymoney = (EditText) bindings[8];
        this.gridLayoutStep1 = (GridLayout) bindings[6];
        this.layout = (LayoutHeaderBinding) bindings[4];
        setContainedBinding(this.layout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvSeeFirstExample = (TextView) bindings[1];
        // Clears the binding tags of the views that expressions update, so those tags are free
        // once mapping is done.
        this.tvSeeFirstExample.setTag(null);
        this.tvSeeSecondExample = (TextView) bindings[2];
        this.tvSeeSecondExample.setTag(null);
        this.tvStep1Note = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in masks 22 and 26, so the next pass reruns both the visibility and the
            // text update.
            this.mDirtyFlags = 16L;
        }
        this.layout.invalidateAll();
        requestRebind();
    }

    /**
     * True while a local bit is set or the header has its own pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 211 is the only variable; anything else is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 211:
                setViewModel((TaskTaoSpecialViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(TaskTaoSpecialViewModel ViewModel) {
        // Re-registers slot 1 on the new model, so its property changes arrive as localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 hits both masks, so both updates rerun; a null model then leaves the defaults
            // 0 (View.VISIBLE) and a null string.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public TaskTaoSpecialViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayout((LayoutHeaderBinding) object, fieldId);
            case 1:
                return onChangeViewModel((TaskTaoSpecialViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Header field 0 sets bit 1, which only keeps hasPendingBindings true; the header's views are
     * refreshed by executeBindingsOn.
     */
    private boolean onChangeLayout(LayoutHeaderBinding Layout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Field id 12 sets bit 8, which feeds the pay-money text (8 & 26 = 8, 8 & 22 = 0). Field id
     * 160 sets bit 4, which feeds both example visibilities (4 & 22 = 4, 4 & 26 = 0). Id 0 sets
     * bit 2 and refreshes both. Other ids return false.
     */
    private boolean onChangeViewModel(TaskTaoSpecialViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 12:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 160:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        String allPayMoneyString = null;
        long dirtyFlags;
        int seeExampleVisibility = 0;
        // The bits are taken and zeroed under the lock, so a notice that arrives during the view
        // updates schedules a new pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TaskTaoSpecialViewModel ViewModel = this.mViewModel;
        // Mask 30 skips both getters when only bit 1 is set. For example, a header-only change
        // (dirty 1) gives 1 & 30 = 0, and only the header rebinds.
        if ((30 & dirtyFlags) != 0) {
            if ((22 & dirtyFlags) != 0) {
                if (ViewModel != null) {
                    seeExampleVisibility = ViewModel.getSeeExampleVisibility();
                }
            }
            if ((26 & dirtyFlags) != 0) {
                if (ViewModel != null) {
                    allPayMoneyString = ViewModel.getAllPayMoneyString();
                }
            }
        }
        if ((26 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, allPayMoneyString);
        }
        if ((22 & dirtyFlags) != 0) {
            // Both example links share one value, so they are always shown or hidden together.
            this.tvSeeFirstExample.setVisibility(seeExampleVisibility);
            this.tvSeeSecondExample.setVisibility(seeExampleVisibility);
        }
        // The header is rebound unconditionally at the end of every pass.
        executeBindingsOn(this.layout);
    }

    public static ActivityTaskTaoSpecialPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskTaoSpecialPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTaskTaoSpecialPayBinding) DataBindingUtil.inflate(inflater, R.layout.activity_task_tao_special_pay, root, attachToRoot, bindingComponent);
    }

    public static ActivityTaskTaoSpecialPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and checks the root tag through bind.
     */
    public static ActivityTaskTaoSpecialPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_task_tao_special_pay, null, false), bindingComponent);
    }

    public static ActivityTaskTaoSpecialPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskTaoSpecialPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, null included, makes bind throw a RuntimeException.
        if ("layout/activity_task_tao_special_pay_0".equals(view.getTag())) {
            return new ActivityTaskTaoSpecialPayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{4}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_step1_note, 5);
        sViewsWithIds.put(R.id.gridLayout_step1, 6);
        sViewsWithIds.put(R.id.btn_step1uploadall, 7);
        sViewsWithIds.put(R.id.et_paymoney, 8);
        sViewsWithIds.put(R.id.btn_paste, 9);
        sViewsWithIds.put(R.id.et_orderid, 10);
        sViewsWithIds.put(R.id.btn_confirm, 11);
    }
}
