/*
 * Wraps the fragment_message_seller view tree: a relative layout root holding one SuperListview.
 * Nothing in it is observed or bound, so the dirty flags only track whether the one-time bind pass
 * has run. The constructor resolves the list into a public field and invalidates itself. The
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
 * Binding for fragment_message_seller, the list of conversations with sellers. It declares no
 * variables.
 */
public class FragmentMessageSellerBinding extends ViewDataBinding {
    /**
     * No includes, so mapBindings receives null for this argument.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * The list is the only view with an id, placed in slot 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final SuperListview lvMessagelist;
    private final RelativeLayout mboundView0;
    /**
     * Set to 1 by invalidateAll and reset to 0 by executeBindings; nothing else changes it.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_messagelist, 1);
    }

    public FragmentMessageSellerBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange is never given a field of its own.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slot 0 is the root, 1 the view in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.lvMessagelist = (SuperListview) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, already checked by bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag so one empty bind pass runs and clears it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules the pass instead of running it now.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // No child bindings exist, so a zero flag means nothing is pending.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared; every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can trigger a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no view has a bound value.
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentMessageSellerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageSellerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, which builds this class for the
        // layout.
        return (FragmentMessageSellerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_message_seller, root, attachToRoot, bindingComponent);
    }

    public static FragmentMessageSellerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageSellerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the tag.
        return bind(inflater.inflate(R.layout.fragment_message_seller, null, false), bindingComponent);
    }

    public static FragmentMessageSellerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageSellerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root tag names this layout exactly.
        if ("layout/fragment_message_seller_0".equals(view.getTag())) {
            return new FragmentMessageSellerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
