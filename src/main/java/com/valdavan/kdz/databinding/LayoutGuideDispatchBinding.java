/*
 * Exposes the thirteen views of layout_guide_dispatch: a root RelativeLayout holding four steps,
 * each a RelativeLayout with a text and a next control. No values are bound, so the class only
 * locates views and keeps the dirty-flag cycle the library expects. The constructor fills the
 * fields from mapBindings slots, clears the root's layout tag, attaches the binding and requests a
 * first rebind. executeBindings then just resets the flags. Callers change what the guide shows by
 * toggling these views themselves.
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
import android.widget.TextView;

import com.valdavan.kdz.R;

/**
 * Holds the views of layout_guide_dispatch, the four-step guide that DispatchTaskActivityNew
 * inflates from its ViewStub. The layout has no variables; every view is reached by id.
 */
public class LayoutGuideDispatchBinding extends ViewDataBinding {

    /**
     * The guide includes no other binding layouts, so mapBindings gets null.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each step takes three consecutive slots in the order container, text, next control. For
        // example, step 3 is rl_guide3 in 7, tv_guide3 in 8 and iv_next3 in 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_guide1, 1);
        sViewsWithIds.put(R.id.tv_guide1, 2);
        sViewsWithIds.put(R.id.iv_next1, 3);
        sViewsWithIds.put(R.id.rl_guide2, 4);
        sViewsWithIds.put(R.id.tv_guide2, 5);
        sViewsWithIds.put(R.id.iv_next2, 6);
        sViewsWithIds.put(R.id.rl_guide3, 7);
        sViewsWithIds.put(R.id.tv_guide3, 8);
        sViewsWithIds.put(R.id.iv_next3, 9);
        sViewsWithIds.put(R.id.rl_guide4, 10);
        sViewsWithIds.put(R.id.tv_guide4, 11);
        sViewsWithIds.put(R.id.iv_next4, 12);
    }

    public final TextView ivNext1;
    public final TextView ivNext2;
    public final TextView ivNext3;
    public final TextView ivNext4;
    /**
     * The root from slot 0; it has no id entry, so mapBindings finds it as the root itself.
     */
    public final RelativeLayout rlGuide;
    public final RelativeLayout rlGuide1;
    public final RelativeLayout rlGuide2;
    public final RelativeLayout rlGuide3;
    public final RelativeLayout rlGuide4;
    public final TextView tvGuide1;
    public final TextView tvGuide2;
    public final TextView tvGuide3;
    public final TextView tvGuide4;
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1;

    public LayoutGuideDispatchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots: 0 is the root, 1 to 12 the views in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivNext1 = (TextView) bindings[3];
        this.ivNext2 = (TextView) bindings[6];
        this.ivNext3 = (TextView) bindings[9];
        this.ivNext4 = (TextView) bindings[12];
        this.rlGuide = (RelativeLayout) bindings[0];
        // Removes the layout tag string after mapping, so calling bind again on this root fails
        // the tag check.
        this.rlGuide.setTag(null);
        this.rlGuide1 = (RelativeLayout) bindings[1];
        this.rlGuide2 = (RelativeLayout) bindings[4];
        this.rlGuide3 = (RelativeLayout) bindings[7];
        this.rlGuide4 = (RelativeLayout) bindings[10];
        this.tvGuide1 = (TextView) bindings[2];
        this.tvGuide2 = (TextView) bindings[5];
        this.tvGuide3 = (TextView) bindings[8];
        this.tvGuide4 = (TextView) bindings[11];
        // Records this binding on the root so the library can return it for the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Queues executeBindings for the next pass instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The guide has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The whole bind step is clearing the flags, as no view receives a value.
            mDirtyFlags = 0;
        }
    }

    public static LayoutGuideDispatchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutGuideDispatchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The cast is needed because this inflate call is untyped; DataBindingUtil builds the
        // matching class from the layout id.
        return (LayoutGuideDispatchBinding) DataBindingUtil.inflate(inflater, R.layout.layout_guide_dispatch,
                root, attachToRoot, bindingComponent);
    }

    public static LayoutGuideDispatchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutGuideDispatchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated unattached and without a parent, so the root's layout params come only from the
        // XML.
        return bind(inflater.inflate(R.layout.layout_guide_dispatch, null, false), bindingComponent);
    }

    public static LayoutGuideDispatchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutGuideDispatchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the unbound root of layout_guide_dispatch carries this tag; anything else raises a
        // RuntimeException.
        if (!"layout/layout_guide_dispatch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGuideDispatchBinding(bindingComponent, view);
    }
}
