/*
 * Gives code a handle on layout_choose_tb_category's note text and recycler view; no data flows
 * into them. Every static inflate and bind path ends in the constructor. The constructor maps the
 * root and the two id'd views into three slots, marks the binding dirty and schedules a rebind.
 * With no variables and no observed fields, executeBindings only clears the dirty flags, so
 * setVariable and onFieldChange always return false.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdavan.kdz.R;

/**
 * Binds the category picker shared by the two category screens: the note and the grid of
 * category check boxes. It has no variables.
 */
public class LayoutChooseTbCategoryBinding extends ViewDataBinding {

    /**
     * Sized for the three binding slots, but no included layouts are registered on it in this
     * class.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root, so tv_note goes to slot 1 and recyclerview to slot 2, the
        // indexes the constructor casts back from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_note, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }

    public final RecyclerView recyclerview;
    public final TextView tvNote;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    public LayoutChooseTbCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll below narrows it to 1. Either way
        // hasPendingBindings reports true until executeBindings runs.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind checked, now that mapBindings has read it. A
        // second bind on this view therefore fails the tag check.
        this.mboundView0.setTag(null);
        this.tvNote = (TextView) bindings[1];
        this.recyclerview = (RecyclerView) bindings[2];
        // Stores this binding on the root so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings instead of running it now, so several invalidations collapse
        // into one pass.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole job here, since no view takes a bound value.
            this.mDirtyFlags = 0;
        }
    }

    public static LayoutChooseTbCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutChooseTbCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutChooseTbCategoryBinding>inflate(inflater, R.layout.layout_choose_tb_category, root, attachToRoot, bindingComponent);
    }

    public static LayoutChooseTbCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutChooseTbCategoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so the root gets no layout params from a
        // container; bind then checks the tag.
        return bind(inflater.inflate(R.layout.layout_choose_tb_category, null, false), bindingComponent);
    }

    public static LayoutChooseTbCategoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutChooseTbCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a fresh root of layout_choose_tb_category carries this tag. Any other view, or one
        // whose tag the constructor already cleared, gets a RuntimeException.
        if (!"layout/layout_choose_tb_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChooseTbCategoryBinding(bindingComponent, view);
    }
}
