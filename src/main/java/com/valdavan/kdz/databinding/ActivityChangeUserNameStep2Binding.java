/*
 * Maps activity_change_user_name_step2 into three inputs (new user name, verification code,
 * password), a send button and a confirm button. It keeps the included header binding tied to this
 * one. Dirty state comes from two places: invalidateAll sets bit 2, and a field-0 change in the
 * header, the only observed local, sets bit 1. executeBindings clears the bits and runs the
 * header's bindings, so the five views are never written here.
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

import com.valdavan.kdz.R;

/**
 * Binding for activity_change_user_name_step2. It declares no variables; the header is rebound
 * with it.
 */
public class ActivityChangeUserNameStep2Binding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnConfirm;
    public final Button btnMobileSend;
    public final EditText etPassword;
    public final EditText etUsernameNew;
    public final EditText etVerify;
    /**
     * Holds the header binding stored at slot 1; the root LinearLayout sits in mboundView01.
     */
    private final LayoutHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    /**
     * Set to -1 in the constructor and narrowed to 2 once invalidateAll runs.
     */
    private long mDirtyFlags;

    static {
        // Seven slots, equal to the count the constructor passes to mapBindings.
        sIncludes = new IncludedLayouts(7);
        // The include is attached to the root slot 0 and bound into slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        // The views are numbered 2 to 6 in layout order here, and the constructor casts them back
        // by these numbers.
        sViewsWithIds.put(R.id.et_username_new, 2);
        sViewsWithIds.put(R.id.et_verify, 3);
        sViewsWithIds.put(R.id.btn_mobile_send, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }

    public ActivityChangeUserNameStep2Binding(DataBindingComponent bindingComponent, View root) {
        // One observed local, the header, which onFieldChange sees as local field 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slot 0 is the root, 1 the header binding, 2 to 6 the views in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[6];
        // Slot 4 is the send button, which sits between the verification input and the password
        // input in sViewsWithIds.
        this.btnMobileSend = (Button) bindings[4];
        this.etPassword = (EditText) bindings[5];
        this.etUsernameNew = (EditText) bindings[2];
        this.etVerify = (EditText) bindings[3];
        this.mboundView0 = (LayoutHeaderBinding) bindings[1];
        // The contained header forwards its rebind requests to this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared, so bind on this view a second time throws.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Writes bit 2 and schedules the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is a full rebind; bit 1 is set when the header reports a change.
            this.mDirtyFlags = 2;
        }
        // The header is invalidated alongside, so both rebind in one pass.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true while only the header has pending work.
        return this.mboundView0.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        // With no variable to store, every id is refused with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local fields other than 0 do not exist here and return false.
                return onChangeLayoutHeader((LayoutHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutHeader(LayoutHeaderBinding layoutHeader, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Example: after invalidateAll the flags are 2, and a header change here makes
                    // them 3. Other field ids leave them unchanged.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a header change raised while the header runs marks this binding
            // dirty again.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView0);
    }

    public static ActivityChangeUserNameStep2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeUserNameStep2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The generic result of DataBindingUtil.inflate is cast to this class; with attachToRoot
        // true the tree is added to root.
        return (ActivityChangeUserNameStep2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_change_user_name_step2, root, attachToRoot, bindingComponent);
    }

    public static ActivityChangeUserNameStep2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeUserNameStep2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root element's layout attributes are not resolved.
        return bind(inflater.inflate(R.layout.activity_change_user_name_step2, null, false), bindingComponent);
    }

    public static ActivityChangeUserNameStep2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeUserNameStep2Binding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the root of activity_change_user_name_step2 with its tag intact. Other
        // views, or a root already bound once, throw.
        if ("layout/activity_change_user_name_step2_0".equals(view.getTag())) {
            return new ActivityChangeUserNameStep2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
