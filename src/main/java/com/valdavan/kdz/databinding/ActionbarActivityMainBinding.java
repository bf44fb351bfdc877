/*
 * Turns an inflated actionbar_activity_main tree into typed fields: the constructor asks
 * mapBindings for one slot per indexed view, casts each slot, then marks the binding dirty and
 * requests a first rebind. mDirtyFlags is the only state; invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reports it, each under the object's own lock. The static
 * inflate and bind overloads all end in the constructor, either through DataBindingUtil or through
 * a tag check in bind.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdavan.kdz.R;

/**
 * Binding for actionbar_activity_main, the header of the main tabs and of the screens styled like
 * them. It declares no variables and only holds its views.
 */
public class ActionbarActivityMainBinding extends ViewDataBinding {
    /**
     * No other layout is included, so sIncludes stays null and mapBindings has no nested binding
     * to build.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; the root takes slot 0, so these
     * slots start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageButton btnBack;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final TextView tvTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public ActionbarActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed local fields; it is 0 because this layout
        // binds no expressions.
        super(bindingComponent, root, 0);
        // -1 sets every bit, so the binding counts as pending until the first executeBindings
        // clears it.
        this.mDirtyFlags = -1;
        // Slot 0 is the root, 1 and 2 the views in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that bind checks, so the same view
        // cannot be bound a second time; setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Schedules the first pass, and executeBindings then only resets the flag, because nothing
        // here is bound by an expression.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this layout defines, so a full invalidation sets just that
            // bit.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never a change to react to.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ActionbarActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActionbarActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.actionbar_activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActionbarActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, and then relies on bind to
        // check the root tag.
        return bind(inflater.inflate(R.layout.actionbar_activity_main, null, false), bindingComponent);
    }

    public static ActionbarActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/actionbar_activity_main_0 is accepted; a view from another
        // layout, or a root whose tag the constructor already cleared, throws RuntimeException.
        if ("layout/actionbar_activity_main_0".equals(view.getTag())) {
            return new ActionbarActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
