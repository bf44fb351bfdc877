/*
 * Turns the inflated activity_change_address tree into typed fields for four text inputs and two
 * buttons, and holds the included header as a separate binding. No local is observed, so
 * invalidateAll is the only source of dirty state. executeBindings clears that state and then runs
 * the header's pending bindings. The form's values are never written by this class.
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
 * Binds the receiving-details form of a bound buyer account. The screen fills the fields itself.
 */
public class ActivityChangeAddressBinding extends ViewDataBinding {

    /**
     * Eight slots: root 0, header 1, and the six views of sViewsWithIds at 2 to 7.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include belongs to slot 0, the root, and its binding is stored at slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_person, 2);
        sViewsWithIds.put(R.id.et_mobile, 3);
        sViewsWithIds.put(R.id.et_city, 4);
        sViewsWithIds.put(R.id.btn_select_city, 5);
        sViewsWithIds.put(R.id.et_detail_address, 6);
        // Numbers 2 to 7 must line up with the casts in the constructor.
        sViewsWithIds.put(R.id.btn_confirm, 7);
    }

    public final Button btnConfirm;
    public final Button btnSelectCity;
    public final EditText etCity;
    public final EditText etDetailAddress;
    public final EditText etMobile;
    public final EditText etPerson;
    public final LayoutHeaderBinding layoutHeader;
    /**
     * Set to -1 right after super, then narrowed to 1 by invalidateAll at the end of the
     * constructor.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    public ActivityChangeAddressBinding(DataBindingComponent bindingComponent, View root) {
        // No observed locals, so header changes never arrive through onFieldChange here.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.layoutHeader = (LayoutHeaderBinding) bindings[1];
        // As a contained binding, the header forwards its rebind requests to this one.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag string on the root makes a second bind on the same view fail the tag
        // check.
        this.mboundView0.setTag(null);
        this.etPerson = (EditText) bindings[2];
        this.etMobile = (EditText) bindings[3];
        this.etCity = (EditText) bindings[4];
        this.btnSelectCity = (Button) bindings[5];
        this.etDetailAddress = (EditText) bindings[6];
        this.btnConfirm = (Button) bindings[7];
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: -1 or any other value becomes 1, and executeBindings later brings it back
            // to 0.
            this.mDirtyFlags = 1;
        }
        // The header is invalidated in the same call, so it also rebinds on the next pass.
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
        // A header with its own pending work keeps this binding reported as pending.
        if (this.layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists to set, so every id yields false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no object is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the header runs, so an invalidateAll made during that run sets 1
            // again and is not lost.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layoutHeader);
    }

    public static ActivityChangeAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is given, the new tree is added to root.
        return DataBindingUtil.<ActivityChangeAddressBinding>inflate(inflater, R.layout.activity_change_address, root, attachToRoot, bindingComponent);
    }

    public static ActivityChangeAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the root element's layout parameters are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.activity_change_address, null, false), bindingComponent);
    }

    public static ActivityChangeAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_change_address carries this tag. Any other view, or one whose
        // tag was cleared by an earlier bind, throws.
        if (!"layout/activity_change_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeAddressBinding(bindingComponent, view);
    }
}
