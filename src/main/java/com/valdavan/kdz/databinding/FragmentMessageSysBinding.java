/*
 * Wraps the fragment_message_sys view tree: a relative layout root holding one SuperListview. No
 * variables or observed fields exist, so binding amounts to clearing a flag once after
 * construction. The constructor resolves the list into a public field and invalidates itself. The
 * static inflate and bind methods create instances, and bind checks the root tag first.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valdavan.kdz.R;
import com.quentindommerc.superlistview.SuperListview;

/**
 * Binding for fragment_message_sys, the list of system messages. It declares no variables.
 */
public class FragmentMessageSysBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * One entry: the list view's id mapped to slot 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final SuperListview listview;
    private final RelativeLayout mboundView0;
    /**
     * Only invalidateAll sets it, to 1, and executeBindings clears it.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listview, 1);
    }

    public FragmentMessageSysBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields are registered.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slot 0 is the root, 1 the view in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.listview = (SuperListview) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once bind has matched it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending pass, which clears the flag and writes nothing.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no child bindings, a zero flag is the whole answer.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused, since the layout declares none.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets the flag; no view takes a bound value.
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentMessageSysBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageSysBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, which builds this class for the
        // layout.
        return (FragmentMessageSysBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_message_sys, root, attachToRoot, bindingComponent);
    }

    public static FragmentMessageSysBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageSysBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_message_sys, null, false), bindingComponent);
    }

    public static FragmentMessageSysBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageSysBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws RuntimeException.
        if ("layout/fragment_message_sys_0".equals(view.getTag())) {
            return new FragmentMessageSysBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
