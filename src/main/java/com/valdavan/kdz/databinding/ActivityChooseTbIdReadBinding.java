/*
 * Holds the order-number screen for an account already bound: a root LinearLayout with the
 * included header and layout_choose_tbid bindings plus a save button. A single mapBindings call
 * fills four slots, and the constructor casts them, links both children and schedules the first
 * rebind. Because no variables or observed fields exist, a rebind resets the one flag and executes
 * the children's pending bindings. All static inflate paths end in DataBindingUtil or in the
 * tag-checked bind.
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

import com.valdavan.kdz.R;

/**
 * Binds the order-number screen of an account already bound: header, field and submit button.
 */
public class ActivityChooseTbIdReadBinding extends ViewDataBinding {

    /**
     * Four slots: root 0, header 1, layout_choose_tbid 2 and btn_save 3. The count in the
     * constructor must match.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The arrays line up by position, which ties each include name to its slot and layout id.
        sIncludes.setIncludes(0, new String[]{"layout_header", "layout_choose_tbid"}, new int[]{1, 2}, new int[]{R.layout.layout_header, R.layout.layout_choose_tbid});
        sViewsWithIds = new SparseIntArray();
        // btn_save is the only view found by id, placed after the two includes in slot 3.
        sViewsWithIds.put(R.id.btn_save, 3);
    }

    public final Button btnSave;
    public final LayoutChooseTbidBinding layoutChooseTbid;
    public final LayoutHeaderBinding layoutHeader;
    /**
     * Nonzero while a pass is due. It starts at -1, becomes 1 in invalidateAll and returns to 0 in
     * executeBindings.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    public ActivityChooseTbIdReadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutHeader = (LayoutHeaderBinding) bindings[1];
        // Once contained, the header asks this binding to rebind instead of scheduling its own
        // pass.
        setContainedBinding(this.layoutHeader);
        this.layoutChooseTbid = (LayoutChooseTbidBinding) bindings[2];
        setContainedBinding(this.layoutChooseTbid);
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this, the root no longer carries the layout marker, so bind cannot wrap the same
        // view a second time.
        this.mboundView0.setTag(null);
        // Cast to Button, so a layout that changes btn_save's type throws ClassCastException here.
        this.btnSave = (Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the lock and then invalidates both children, so one requested pass
        // covers all three.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.layoutHeader.invalidateAll();
        this.layoutChooseTbid.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work if this flag, the header or layout_choose_tbid has any, stopping at the first
     * that does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (this.layoutChooseTbid.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared, so false is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed fields exist, so changes are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The reset happens before the children bind, so an invalidation during their passes
        // remains set for the next frame.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layoutHeader);
        executeBindingsOn(this.layoutChooseTbid);
    }

    public static ActivityChooseTbIdReadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseTbIdReadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_choose_tb_id_read under root, attaching only on
        // request, and returns its binding.
        return DataBindingUtil.<ActivityChooseTbIdReadBinding>inflate(inflater, R.layout.activity_choose_tb_id_read, root, attachToRoot, bindingComponent);
    }

    public static ActivityChooseTbIdReadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseTbIdReadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A parentless inflate that still goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_choose_tb_id_read, null, false), bindingComponent);
    }

    public static ActivityChooseTbIdReadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseTbIdReadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, including null, ends in the exception with the
        // tag in its message.
        if (!"layout/activity_choose_tb_id_read_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseTbIdReadBinding(bindingComponent, view);
    }
}
