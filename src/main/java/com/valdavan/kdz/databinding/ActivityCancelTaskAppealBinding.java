/*
 * Maps the inflated activity_cancel_task_appeal view tree into typed public fields and keeps the
 * included header binding in step with this one. The constructor runs mapBindings once, stores
 * each slot and then calls invalidateAll. Later rebinds come from the header reporting a change
 * through onFieldChange, which sets a dirty bit. executeBindings clears the bits and only
 * delegates to the header, so text and listeners on the other views are left to whoever holds the
 * fields.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valdavan.kdz.R;

/**
 * Holds the views of activity_cancel_task_appeal: the header, the cancel note, the reason group
 * that CancelTaskAppealActivity fills, the rule link and the submit button.
 */
public class ActivityCancelTaskAppealBinding extends ViewDataBinding {

    /**
     * Six slots: the root, the header binding and the four views listed in sViewsWithIds. The
     * count must match the size the constructor passes to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The header include is a direct child of the root (slot 0); its binding takes slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        // Keys are view ids and values are slot indexes in the array mapBindings returns; the
        // constructor reads the slots by these same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel_title, 2);
        sViewsWithIds.put(R.id.rg_cancel_reason, 3);
        sViewsWithIds.put(R.id.btn_cancel_rule, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
    }

    public final Button btnCancel;
    public final TextView btnCancelRule;
    public final LayoutHeaderBinding layoutHeader;
    private final LinearLayout mboundView0;
    public final RadioGroup rgCancelReason;
    public final TextView tvCancelTitle;
    /**
     * Starts with every bit set, so the binding counts as pending from creation. Later, bit 2
     * means a full rebind and bit 1 a header change.
     */
    private long mDirtyFlags = -1;

    public ActivityCancelTaskAppealBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local: the header binding, reported as local field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Each cast below must match the view type the layout puts in that slot, or construction
        // fails with a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[5];
        this.btnCancelRule = (TextView) bindings[4];
        this.layoutHeader = (LayoutHeaderBinding) bindings[1];
        // Marking the header as contained routes its rebind requests through this binding instead
        // of scheduling them on its own.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string on the root, so a later bind on this same view fails the
        // tag check.
        this.mboundView0.setTag(null);
        this.rgCancelReason = (RadioGroup) bindings[3];
        this.tvCancelTitle = (TextView) bindings[2];
        setRootTag(root);
        // Replaces the all-ones start value with bit 2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: 0 becomes 2 here, a header change then ORs in 1 to give 3, and
            // executeBindings resets it to 0.
            this.mDirtyFlags = 2;
        }
        this.layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the header counts as pending here, even when this binding's own
        // flags are 0.
        return this.layoutHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding stores no variable, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutHeader((LayoutHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutHeader(LayoutHeaderBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only field id 0 sets bit 1, and returning true tells the base class to
                    // request a rebind. Other ids change nothing.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before the header runs means a header change reported during that run sets
            // bit 1 again instead of being erased.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layoutHeader);
    }

    public static ActivityCancelTaskAppealBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCancelTaskAppealBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // With attachToRoot true the new tree is added to root. With false, root only supplies
        // layout parameters.
        return (ActivityCancelTaskAppealBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cancel_task_appeal,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityCancelTaskAppealBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCancelTaskAppealBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout attributes on the root element are not resolved
        // against any container.
        return bind(inflater.inflate(R.layout.activity_cancel_task_appeal, null, false), bindingComponent);
    }

    public static ActivityCancelTaskAppealBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCancelTaskAppealBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view from another layout, and also a root this class already bound, because
        // the constructor set that tag to null.
        if (!"layout/activity_cancel_task_appeal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCancelTaskAppealBinding(bindingComponent, view);
    }
}
