/*
 * Gives code a handle on layout_choose_tbid's order-number EditText and paste button; no data is
 * bound into either. The static inflate and bind methods all reach the constructor. The
 * constructor pulls the root and the two id'd views out of three slots, clears the root's layout
 * tag, attaches the binding and schedules a rebind. executeBindings only resets the dirty flags,
 * because the layout declares no variables and observes no fields.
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
 * Binds the order-number field and its paste button, shared by the two order-number screens.
 */
public class LayoutChooseTbidBinding extends ViewDataBinding {

    /**
     * Three slots wide, matching the mapBindings count; no included layouts are added to it here.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root LinearLayout, so et_biningid is slot 1 and btn_paste slot 2. The
        // casts in the constructor depend on these numbers staying in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_biningid, 1);
        sViewsWithIds.put(R.id.btn_paste, 2);
    }

    public final Button btnPaste;
    public final EditText etBiningid;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    public LayoutChooseTbidBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits set at first; invalidateAll then leaves just bit 1, which still counts as
        // pending.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag string once mapBindings has used it, so bind on the same view later
        // throws.
        this.mboundView0.setTag(null);
        this.etBiningid = (EditText) bindings[1];
        this.btnPaste = (Button) bindings[2];
        // Ties this binding to the root view for later lookups through the library.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Defers the work to executeBindings on the next rebind pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to write to the views; clearing the flags ends the pending state.
            this.mDirtyFlags = 0;
        }
    }

    public static LayoutChooseTbidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutChooseTbidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses this class from the layout id and passes the parent and attach
        // flag through.
        return DataBindingUtil.<LayoutChooseTbidBinding>inflate(inflater, R.layout.layout_choose_tbid, root, attachToRoot, bindingComponent);
    }

    public static LayoutChooseTbidBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutChooseTbidBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated detached with no parent, then checked and bound by bind.
        return bind(inflater.inflate(R.layout.layout_choose_tbid, null, false), bindingComponent);
    }

    public static LayoutChooseTbidBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutChooseTbidBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not freshly inflated from layout_choose_tbid, including one already bound,
        // fails here with a RuntimeException.
        if (!"layout/layout_choose_tbid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChooseTbidBinding(bindingComponent, view);
    }
}
