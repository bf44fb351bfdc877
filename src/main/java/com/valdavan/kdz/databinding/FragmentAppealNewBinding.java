/*
 * Captures the views of the fragment_appeal_new layout into public fields and keeps the included
 * header binding in step with this one. The static tables tell mapBindings which slot each view
 * lands in, and the constructor casts those slots to fields. invalidateAll, hasPendingBindings and
 * executeBindings each pass work on to layoutHeader. Callers get instances from the inflate
 * overloads or from bind, which accepts only a view carrying this layout's tag.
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

public class FragmentAppealNewBinding extends ViewDataBinding {
    /**
     * Ten slots in all; the view in slot 0 contains the included actionbar_activity_main layout,
     * and that layout's binding is stored in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 9 so mapBindings can find these views and capture them into
     * fields.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ActionbarActivityMainBinding layoutHeader;
    public final LinearLayout layoutSort;
    public final RelativeLayout layoutSort1;
    public final RelativeLayout layoutSort2;
    public final SuperListview listview;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 2; bit 1 is set by header changes.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final TextView tvGetappealNumber;
    public final TextView tvMyAppealNumber;
    public final TextView tvSort1;
    public final TextView tvSort2;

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

    public FragmentAppealNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The count 10 must match sIncludes, and every index read below is a slot in this array.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.layoutHeader = (ActionbarActivityMainBinding) bindings[1];
        // Marks this binding as the container of the header binding.
        setContainedBinding(this.layoutHeader);
        this.layoutSort = (LinearLayout) bindings[2];
        this.layoutSort1 = (RelativeLayout) bindings[3];
        this.layoutSort2 = (RelativeLayout) bindings[6];
        this.listview = (SuperListview) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.tvGetappealNumber = (TextView) bindings[8];
        this.tvMyAppealNumber = (TextView) bindings[5];
        this.tvSort1 = (TextView) bindings[4];
        this.tvSort2 = (TextView) bindings[7];
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the header is bound even if
        // nothing changes later.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.layoutHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits first; only when they are clear does the header's
            // state decide the answer.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.layoutHeader.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are handled here, so every id is refused with false.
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
     * Field 0 from the header sets bit 1 and returns true so a rebind follows; any other field id
     * returns false and is ignored.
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
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and zeroed under the lock, so a change arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The pass consists of running the included header's pending bindings.
        executeBindingsOn(this.layoutHeader);
    }

    public static FragmentAppealNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAppealNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAppealNewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_appeal_new, root, attachToRoot, bindingComponent);
    }

    public static FragmentAppealNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAppealNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_appeal_new, null, false), bindingComponent);
    }

    public static FragmentAppealNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAppealNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag of this layout's root passes; a null or other tag reaches the
        // RuntimeException below.
        if ("layout/fragment_appeal_new_0".equals(view.getTag())) {
            return new FragmentAppealNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
