/*
 * Binds the activity_task_tao_special_flow layout to a TaskTaoSpecialViewModel: it sets the
 * visibility of the attach-task container and the text of one title view, and rebinds an included
 * header alongside. The constructor maps the tagged views, adopts the header as a contained
 * binding and calls invalidateAll. Setting the view model, or a change notice from it, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the object lock and updates only the views whose mask overlaps them. Bit 1 is the header, bit 2
 * the whole view model, bits 4 and 8 single view-model fields, and bit 16 a full refresh.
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
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;
import com.valdavan.kdz.viewmodel.TaskTaoSpecialViewModel;

public class ActivityTaskTaoSpecialFlowBinding extends ViewDataBinding {
    /**
     * Says that slot 3 of the mapped array is filled by the included header layout found under the
     * root at slot 0; it is built in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views without binding expressions to their slots 4 to 9 in the mapped
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnConfirm;
    public final Button btnStep1uploadall;
    public final Button btnStep2uploadall;
    public final GridLayout gridLayoutStep1;
    public final GridLayout gridLayoutStep2;
    public final LayoutHeaderBinding layout;
    public final LinearLayout linAttachtask;
    private long mDirtyFlags; // = -1
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private TaskTaoSpecialViewModel mViewModel;
    public final ScrollView scrollview;

    public ActivityTaskTaoSpecialFlowBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument, 2, is the number of observable slots: slot 0 for the header and slot
        // 1 for the view model.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Walks the view tree once and returns 10 slots: 0 to 2 come from binding tags, 3 from the
        // include and 4 to 9 from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[9];
        this.btnStep1uploadall = (Button) bindings[6];
        this.btnStep2uploadall = (Button) bindings[8];
        this.gridLayoutStep1 = (GridLayout) bindings[5];
        this.gridLayoutStep2 = (GridLayout) bindings[7];
        this.layout = (LayoutHeaderBinding) bindings[3];
        setContainedBinding(this.layout);
        this.linAttachtask = (LinearLayout) bindings[1];
        // Clears the binding tag that mapBindings used to find this view.
        this.linAttachtask.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.scrollview = (ScrollView) bindings[4];
        setRootTag(root);
        // Schedules the first full bind; invalidateAll overwrites the -1 set above with 16.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone makes every update in executeBindings run, because it is part of both
            // masks 22 and 26.
            this.mDirtyFlags = 16L;
        }
        this.layout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any local dirty bit is set or the header still has bindings of
     * its own to run.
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
     * Only variable id 211 is accepted and passed to setViewModel; any other id returns false,
     * which tells the caller it was not handled.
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
        // Moves the observation in slot 1 to the new model, so its later change notices reach
        // onFieldChange with localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 is in both masks 22 and 26, so both view updates rerun for the new model.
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
     * Header field 0 sets bit 1. That bit keeps hasPendingBindings true, but neither mask in
     * executeBindings tests it; the header's views are refreshed through executeBindingsOn.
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
     * Maps each notified field id to one dirty bit. Id 0 sets bit 2 (the whole model). Id 14 sets
     * bit 4, which drives only the visibility path because 4 & 26 is 0. Id 172 sets bit 8, which
     * drives only the title path because 8 & 22 is 0. Unknown ids return false and schedule
     * nothing.
     */
    private boolean onChangeViewModel(TaskTaoSpecialViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 14:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 172:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        String step2TitleString = null;
        long dirtyFlags;
        int attachTaskVisibility = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while views
        // update sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TaskTaoSpecialViewModel ViewModel = this.mViewModel;
        // Mask 30 covers bits 2, 4, 8 and 16, every case that needs a getter. For example, dirty 4
        // gives 4 & 22 = 4 and 4 & 26 = 0, so only getAttachTaskVisibility runs.
        if ((30 & dirtyFlags) != 0) {
            if ((22 & dirtyFlags) != 0) {
                // With no view model the defaults stay: visibility 0, which is View.VISIBLE, and a
                // null title.
                if (ViewModel != null) {
                    attachTaskVisibility = ViewModel.getAttachTaskVisibility();
                }
            }
            if ((26 & dirtyFlags) != 0) {
                if (ViewModel != null) {
                    step2TitleString = ViewModel.getStep2TitleString();
                }
            }
        }
        if ((22 & dirtyFlags) != 0) {
            this.linAttachtask.setVisibility(attachTaskVisibility);
        }
        if ((26 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, step2TitleString);
        }
        // Rebinds the included header on every pass, whatever bits were set.
        executeBindingsOn(this.layout);
    }

    public static ActivityTaskTaoSpecialFlowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskTaoSpecialFlowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTaskTaoSpecialFlowBinding) DataBindingUtil.inflate(inflater, R.layout.activity_task_tao_special_flow, root, attachToRoot, bindingComponent);
    }

    public static ActivityTaskTaoSpecialFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then hands the view to bind, which checks its root tag.
     */
    public static ActivityTaskTaoSpecialFlowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_task_tao_special_flow, null, false), bindingComponent);
    }

    public static ActivityTaskTaoSpecialFlowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskTaoSpecialFlowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, null included, ends in a
        // RuntimeException.
        if ("layout/activity_task_tao_special_flow_0".equals(view.getTag())) {
            return new ActivityTaskTaoSpecialFlowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{3}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.gridLayout_step1, 5);
        sViewsWithIds.put(R.id.btn_step1uploadall, 6);
        sViewsWithIds.put(R.id.gridLayout_step2, 7);
        sViewsWithIds.put(R.id.btn_step2uploadall, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }
}
