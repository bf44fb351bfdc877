/*
 * Wraps the exception-report screen: a ScrollView root and the tv_info text view, held in two
 * slots. The binding has no includes, variables or observed fields. Its rebind therefore only
 * clears the dirty flag, and the report text is placed on tvInfo by whoever holds the binding. As
 * in the other bindings, the static inflate paths end in DataBindingUtil or in bind, which checks
 * the root's tag.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valdavan.kdz.R;

/**
 * Binding for activity_handler_exception, which shows the report of an uncaught exception. It
 * declares no variables.
 */
public class ActivityHandlerExceptionBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts, so mapBindings has no child bindings to
     * create.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0, cast to ScrollView. If the layout's root is another type, construction throws
     * ClassCastException.
     */
    private final ScrollView mboundView0;
    /**
     * Starts at -1, is set to 1 by invalidateAll in the constructor and is cleared by
     * executeBindings. It is only touched under the lock on this.
     */
    private long mDirtyFlags;
    public final TextView tvInfo;

    static {
        // tv_info is the only view found by id, mapped to slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_info, 1);
    }

    public ActivityHandlerExceptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slot 0 is the root, 1 the view in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the root's plain tag removes the layout marker, so a second bind on this view
        // throws.
        this.mboundView0.setTag(null);
        this.tvInfo = (TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass that does nothing but clear the flag.
        invalidateAll();
    }

    /**
     * There are no children to invalidate, so only the own flag is set before the rebind request.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * With no children, pending work is just a nonzero flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observables are registered, so changes never trigger a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound to tvInfo here, so the pass only resets the flag.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityHandlerExceptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHandlerExceptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_handler_exception under root, attaching only if asked,
        // and the result is cast to this class.
        return (ActivityHandlerExceptionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_handler_exception, root, attachToRoot, bindingComponent);
    }

    public static ActivityHandlerExceptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHandlerExceptionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_handler_exception, null, false), bindingComponent);
    }

    public static ActivityHandlerExceptionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHandlerExceptionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag other than this layout's marker, or a null one, falls through to the exception
        // below, which prints that tag.
        if ("layout/activity_handler_exception_0".equals(view.getTag())) {
            return new ActivityHandlerExceptionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
