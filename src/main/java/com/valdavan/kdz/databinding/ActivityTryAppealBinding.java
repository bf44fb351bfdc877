/*
 * Holds typed references to the views of the activity_try_appeal layout, which declares no data
 * variables, and forwards rebinds to its included action-bar header. The constructor maps ten
 * slots, adopts the header as a contained binding and schedules a first pass with invalidateAll.
 * Each later pass only clears the local dirty bits and rebinds the header; the sort tabs, counters
 * and list are left to the caller through the public fields.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.quentindommerc.superlistview.SuperListview;

public class ActivityTryAppealBinding extends ViewDataBinding {
    /**
     * Places the action-bar include at slot 1 under the root at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the id-only views slots 2 to 9; none of them is set by an expression here.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ActionbarActivityMainBinding layoutHeader;
    public final LinearLayout layoutSort;
    public final RelativeLayout layoutSort1;
    public final RelativeLayout layoutSort2;
    public final SuperListview listview;
    private long mDirtyFlags; // = -1
    private final RelativeLayout mboundView0;
    public final TextView tvGetappealNumber;
    public final TextView tvMyAppealNumber;
    public final TextView tvSort1;
    public final TextView tvSort2;

    public ActivityTryAppealBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, number 0, used for the header.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Maps 10 slots: 0 is the root, 1 the include, and 2 to 9 the views listed in
        // sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.layoutHeader = (ActionbarActivityMainBinding) bindings[1];
        setContainedBinding(this.layoutHeader);
        this.layoutSort = (LinearLayout) bindings[2];
        this.layoutSort1 = (RelativeLayout) bindings[3];
        this.layoutSort2 = (RelativeLayout) bindings[6];
        this.listview = (SuperListview) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root had a binding tag to clear; the other views are found by id.
        this.mboundView0.setTag(null);
        this.tvGetappealNumber = (TextView) bindings[8];
        this.tvMyAppealNumber = (TextView) bindings[5];
        this.tvSort1 = (TextView) bindings[4];
        this.tvSort2 = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh, because bit 1 is taken by header changes; the header is
            // then invalidated as well.
            this.mDirtyFlags = 2L;
        }
        this.layoutHeader.invalidateAll();
        requestRebind();
    }

    /**
     * True while either bit is set here or the header still has its own pending bindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutHeader((ActionbarActivityMainBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Header field 0 sets bit 1 and returns true, which schedules a pass. Other field ids return
     * false and schedule nothing.
     */
    private boolean onChangeLayoutHeader(ActionbarActivityMainBinding layoutHeader, int fieldId) {
        switch (fieldId) {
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
        // The flags are read and zeroed under the lock; nothing in this layout depends on which
        // bits were set.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Rebinding the header is the only work a pass does.
        executeBindingsOn(this.layoutHeader);
    }

    public static ActivityTryAppealBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTryAppealBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTryAppealBinding) DataBindingUtil.inflate(inflater, R.layout.activity_try_appeal, root, attachToRoot, bindingComponent);
    }

    public static ActivityTryAppealBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then validates the root tag through bind.
     */
    public static ActivityTryAppealBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_try_appeal, null, false), bindingComponent);
    }

    public static ActivityTryAppealBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTryAppealBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout, a null tag included, makes bind throw a
        // RuntimeException.
        if ("layout/activity_try_appeal_0".equals(view.getTag())) {
            return new ActivityTryAppealBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"actionbar_activity_main"}, new int[]{1}, new int[]{R.layout.actionbar_activity_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_sort, 2);
        sViewsWithIds.put(R.id.layout_sort1, 3);
        sViewsWithIds.put(R.id.tv_sort1, 4);
        sViewsWithIds.put(R.id.tv_my_appeal_number, 5);
        sViewsWithIds.put(R.id.layout_sort2, 6);
        sViewsWithIds.put(R.id.tv_sort2, 7);
        sViewsWithIds.put(R.id.tv_getappeal_number, 8);
        sViewsWithIds.put(R.id.listview, 9);
    }
}
