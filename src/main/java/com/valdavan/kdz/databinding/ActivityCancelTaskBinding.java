/*
 * Maps the activity_cancel_task tree into typed public fields: an icon, two text views, a radio
 * group with four radio buttons, two buttons, and the included header as its own binding. Nothing
 * is observed here, because the super call registers zero locals and onFieldChange always returns
 * false. As a result, invalidateAll is the only thing that makes this binding dirty.
 * executeBindings resets the single bit and runs the header's bindings; no value is ever written
 * to the other views.
 */
package com.valdavan.kdz.databinding;

import android.view.View;

import com.valdavan.kdz.R;

/**
 * Binding of the cancel task screen; the screen sets every text itself.
 */
public class ActivityCancelTaskBinding extends android.databinding.ViewDataBinding  {

    /**
     * Twelve slots: the root at 0, the header at 1 and ten views at 2 to 11.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // Declares one include under slot 0, the root: tag name layout_header, stored at slot 1,
        // inflated from R.layout.layout_header.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header"},
            new int[] {1},
            new int[] {R.layout.layout_header});
        // These indexes are the ones the constructor casts. Moving a view to another slot means
        // changing both places together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_cancel_title, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.rg_cancel_reason, 5);
        sViewsWithIds.put(R.id.rb1, 6);
        sViewsWithIds.put(R.id.rb2, 7);
        sViewsWithIds.put(R.id.rb3, 8);
        sViewsWithIds.put(R.id.rb4, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
        sViewsWithIds.put(R.id.btn_cancel_rule, 11);
    }
    // views
    public final android.widget.Button btnCancel;
    public final android.widget.TextView btnCancelRule;
    public final android.widget.ImageView ivIcon;
    public final com.valdavan.kdz.databinding.LayoutHeaderBinding layoutHeader;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton rb1;
    public final android.widget.RadioButton rb2;
    public final android.widget.RadioButton rb3;
    public final android.widget.RadioButton rb4;
    public final android.widget.RadioGroup rgCancelReason;
    public final android.widget.TextView tvCancelTitle;
    public final android.widget.TextView tvTips;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityCancelTaskBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed locals, so no object is registered for change callbacks into
        // onFieldChange.
        super(bindingComponent, root, 0);
        // Slot 0 receives the root and slot 1 the header binding, as declared in sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[10];
        this.btnCancelRule = (android.widget.TextView) bindings[11];
        this.ivIcon = (android.widget.ImageView) bindings[2];
        this.layoutHeader = (com.valdavan.kdz.databinding.LayoutHeaderBinding) bindings[1];
        // Registering the header as contained makes its rebind requests go through this binding.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag string from the root, so calling bind again on the same view
        // throws.
        this.mboundView0.setTag(null);
        this.rb1 = (android.widget.RadioButton) bindings[6];
        this.rb2 = (android.widget.RadioButton) bindings[7];
        this.rb3 = (android.widget.RadioButton) bindings[8];
        this.rb4 = (android.widget.RadioButton) bindings[9];
        this.rgCancelReason = (android.widget.RadioGroup) bindings[5];
        this.tvCancelTitle = (android.widget.TextView) bindings[3];
        this.tvTips = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Overwrites the all-ones start value and schedules the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier value, including -1, ends up as
                // 1.
                mDirtyFlags = 0x1L;
        }
        // The header is invalidated as well, so its own flags are set and it rebinds in the same
        // pass.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header may still hold work after this binding's flag is back to 0; that also counts
        // as pending.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored by this binding, so every id returns false and nothing changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed locals, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The reset uses the same lock as invalidateAll, so an invalidateAll that runs after
            // this block leaves the flag at 1 and pending again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(layoutHeader);
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static ActivityCancelTaskBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCancelTaskBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding from the inflated root, so the result is
        // typed as this class.
        return android.databinding.DataBindingUtil.<ActivityCancelTaskBinding>inflate(inflater, com.valdavan.kdz.R.layout.activity_cancel_task, root, attachToRoot, bindingComponent);
    }

    public static ActivityCancelTaskBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCancelTaskBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent drops any parent-dependent layout parameters of the root
        // element.
        return bind(inflater.inflate(com.valdavan.kdz.R.layout.activity_cancel_task, null, false), bindingComponent);
    }

    public static ActivityCancelTaskBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCancelTaskBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag ends in _0, the root of this layout. A mismatched or already-cleared
        // tag throws before any field is set.
        if (!"layout/activity_cancel_task_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new ActivityCancelTaskBinding(bindingComponent, view);
    }
}
