/*
 * Maps activity_change_user_name_step1 into a user id label, a verification input, a send button
 * and a confirm button. It also keeps the included header binding tied to this one. The header is
 * the one observed object: its field-0 changes set bit 1 through onChangeLayoutHeader, while
 * invalidateAll sets bit 2. executeBindings resets both bits and runs the header's bindings, so
 * the caller fills and wires the four views itself.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdavan.kdz.R;

/**
 * Binding for activity_change_user_name_step1. It declares no variables; the header is rebound
 * with it.
 */
public class ActivityChangeUserNameStep1Binding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnConfirm;
    public final Button btnMobileSend;
    public final EditText etVerify;
    /**
     * Holds the header binding from slot 1; the root LinearLayout is kept in mboundView01.
     */
    private final LayoutHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    /**
     * Set to -1 in the constructor and then to 2 by invalidateAll.
     */
    private long mDirtyFlags;
    public final TextView tvUserid;

    static {
        // Six slots, the same number the constructor passes to mapBindings.
        sIncludes = new IncludedLayouts(6);
        // The include is declared under slot 0, the root, and its binding is stored at slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        // Each index is read back by a cast in the constructor, so the two must stay in step.
        sViewsWithIds.put(R.id.tv_userid, 2);
        sViewsWithIds.put(R.id.et_verify, 3);
        sViewsWithIds.put(R.id.btn_mobile_send, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }

    public ActivityChangeUserNameStep1Binding(DataBindingComponent bindingComponent, View root) {
        // The header is the single observed local, delivered to onFieldChange as local field 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slot 0 is the root, 1 the header binding, 2 to 5 the views in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[5];
        this.btnMobileSend = (Button) bindings[4];
        this.etVerify = (EditText) bindings[3];
        this.mboundView0 = (LayoutHeaderBinding) bindings[1];
        // Making the header contained sends its rebind requests through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Removing the root's layout tag makes a repeat bind on this view fail.
        this.mboundView01.setTag(null);
        this.tvUserid = (TextView) bindings[2];
        setRootTag(root);
        // Sets bit 2 and schedules the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is a full rebind; bit 1 is set when the header reports a change.
            this.mDirtyFlags = 2;
        }
        // Invalidating the header here keeps both bindings on the same rebind pass.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending state counts too, so this can be true while the local flags are 0.
        return this.mboundView0.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        // There is no variable to set; every id gives false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 is handled; anything else returns false without marking
                // dirty.
                return onChangeLayoutHeader((LayoutHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutHeader(LayoutHeaderBinding layoutHeader, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Example: 2 becomes 3, or 0 becomes 1. Returning true lets the base class
                    // request the rebind.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Resetting before the header runs keeps a change reported during that run, which sets
            // bit 1 again.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView0);
    }

    public static ActivityChangeUserNameStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeUserNameStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding from the new root;
        // attachToRoot decides whether the tree joins root.
        return (ActivityChangeUserNameStep1Binding) DataBindingUtil.inflate(inflater, R.layout.activity_change_user_name_step1, root, attachToRoot, bindingComponent);
    }

    public static ActivityChangeUserNameStep1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeUserNameStep1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means layout attributes on the root element are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.activity_change_user_name_step1, null, false), bindingComponent);
    }

    public static ActivityChangeUserNameStep1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeUserNameStep1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Only the untouched root of this layout has the expected tag. Any other view throws.
        if ("layout/activity_change_user_name_step1_0".equals(view.getTag())) {
            return new ActivityChangeUserNameStep1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
