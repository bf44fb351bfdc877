/*
 * Wraps the fragment_account_new view tree, whose only bound part is the included action bar
 * header. The constructor maps the root and the include into slots, links the header as a child
 * binding and marks everything dirty. executeBindings then only clears the flags and runs the
 * header's pending bindings. Changes the header reports arrive through onFieldChange and mark this
 * binding dirty, so a rebind reaches the header. The static inflate and bind methods are the entry
 * points, and bind rejects any view whose root tag names another layout.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valdavan.kdz.R;

/**
 * Binding for fragment_account_new. It declares no variables and only holds the header.
 */
public class FragmentAccountNewBinding extends ViewDataBinding {
    /**
     * Records that layout slot 0 holds one include, the header layout, which is placed in binding
     * slot 1.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Left empty because no other view in this layout needs a field.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ActionbarActivityMainBinding layoutHeader;
    private final LinearLayout mboundView0;
    /**
     * Bit set of pending work: any nonzero value makes hasPendingBindings true, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"actionbar_activity_main"}, new int[]{1}, new int[]{R.layout.actionbar_activity_main});
        sViewsWithIds = new SparseIntArray();
    }

    public FragmentAccountNewBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; field 0 is the header, which onFieldChange
        // matches in its case 0.
        super(bindingComponent, root, 1);
        // Starts with every bit set until invalidateAll narrows it to 2 at the end of the
        // constructor.
        this.mDirtyFlags = -1;
        // Slot 0 is the root, 1 the header binding.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutHeader = (ActionbarActivityMainBinding) bindings[1];
        // Links the header so its changes come back through onFieldChange.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, which bind has already checked to pick this class.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with everything dirty so the first pass binds the header.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is a full rebind; bit 1 is set when the header reports a change.
            this.mDirtyFlags = 2;
        }
        // The header keeps its own flags, so it is invalidated as well; hasPendingBindings also
        // consults it.
        this.layoutHeader.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // No work of its own is pending, so the answer depends on whether the header still has
        // any.
        return this.layoutHeader.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists, the header linked in the constructor.
                return onChangeLayoutHeader((ActionbarActivityMainBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutHeader(ActionbarActivityMainBinding layoutHeader, int fieldId) {
        switch (fieldId) {
            // Any change the header reports under field 0 sets bit 1 and returns true, so a rebind
            // follows.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the header runs, so a change reported during
            // that run is kept for the next pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layoutHeader);
    }

    public static FragmentAccountNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAccountNewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_account_new, root, attachToRoot, bindingComponent);
    }

    public static FragmentAccountNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.fragment_account_new, null, false), bindingComponent);
    }

    public static FragmentAccountNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only an exact tag match is accepted; a null tag or another layout's tag throws.
        if ("layout/fragment_account_new_0".equals(view.getTag())) {
            return new FragmentAccountNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
