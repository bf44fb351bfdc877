/*
 * Wraps the inflated activity_main_new layout, finding its views once and holding them in public
 * fields so callers skip repeated lookups. The static block maps each view id to a slot in the
 * array that mapBindings fills from the view tree, and the constructor casts each slot to its
 * field. All the static inflate and bind overloads end in that constructor. No variables or
 * observables are bound, so the dirty flag only records that a rebind is pending, and
 * executeBindings simply clears it.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdavan.kdz.R;

public class ActivityMainNewBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings there are no included layouts to bind, so only sViewsWithIds guides
     * the walk.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout content;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final RadioButton rbBarAppeal;
    public final RadioButton rbBarHome;
    public final RadioButton rbBarMessage;
    public final RadioButton rbBarTask;
    public final RadioButton rbBarUser;
    public final RadioGroup rgBottomBar;
    public final RelativeLayout rlBottomBar;
    public final RelativeLayout rlPointAppeal;
    public final RelativeLayout rlPointMsg;
    public final RelativeLayout rlPointTask;
    public final RelativeLayout rlPointUser;
    public final TextView tvAppealNumber;
    public final TextView tvMessageNumber;
    public final TextView tvTaskNumber;

    static {
        // Slots run from 1 to 15 and the root takes 0, so the array needs 16 entries, the size
        // passed to mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_bottom_bar, 1);
        sViewsWithIds.put(R.id.rg_bottom_bar, 2);
        sViewsWithIds.put(R.id.rb_bar_home, 3);
        sViewsWithIds.put(R.id.rb_bar_task, 4);
        sViewsWithIds.put(R.id.rb_bar_appeal, 5);
        sViewsWithIds.put(R.id.rb_bar_message, 6);
        sViewsWithIds.put(R.id.rb_bar_user, 7);
        sViewsWithIds.put(R.id.rl_point_task, 8);
        sViewsWithIds.put(R.id.tv_task_number, 9);
        sViewsWithIds.put(R.id.rl_point_appeal, 10);
        sViewsWithIds.put(R.id.tv_appeal_number, 11);
        sViewsWithIds.put(R.id.rl_point_msg, 12);
        sViewsWithIds.put(R.id.tv_message_number, 13);
        sViewsWithIds.put(R.id.rl_point_user, 14);
        sViewsWithIds.put(R.id.content, 15);
    }

    public ActivityMainNewBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable local fields; none are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0);
        // -1 sets every bit until invalidateAll below narrows it to the single bit this binding
        // uses.
        this.mDirtyFlags = -1;
        // Walks the view tree once and places each view by the map, e.g. the view with
        // R.id.content lands at bindings[15] and the root at bindings[0].
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.content = (FrameLayout) bindings[15];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root once it has been consumed; setRootTag below then
        // attaches this binding to root.
        this.mboundView0.setTag(null);
        this.rbBarAppeal = (RadioButton) bindings[5];
        this.rbBarHome = (RadioButton) bindings[3];
        this.rbBarMessage = (RadioButton) bindings[6];
        this.rbBarTask = (RadioButton) bindings[4];
        this.rbBarUser = (RadioButton) bindings[7];
        this.rgBottomBar = (RadioGroup) bindings[2];
        this.rlBottomBar = (RelativeLayout) bindings[1];
        this.rlPointAppeal = (RelativeLayout) bindings[10];
        this.rlPointMsg = (RelativeLayout) bindings[12];
        this.rlPointTask = (RelativeLayout) bindings[8];
        this.rlPointUser = (RelativeLayout) bindings[14];
        this.tvAppealNumber = (TextView) bindings[11];
        this.tvMessageNumber = (TextView) bindings[13];
        this.tvTaskNumber = (TextView) bindings[9];
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used here and means everything is dirty; the lock keeps this write
            // atomic with the reads in hasPendingBindings and executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    /**
     * The layout declares no variables, so every id is refused with false and callers work through
     * the public view fields instead.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag: there are no expressions to push into views, so a rebind leaves them
     * as callers set them.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMainNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates and binds in one step; a non-null root supplies layout params, and
     * attachToRoot also adds the view to it.
     */
    public static ActivityMainNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main_new, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no container layout params apply, and the result goes through
     * the tag check in bind.
     */
    public static ActivityMainNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main_new, null, false), bindingComponent);
    }

    public static ActivityMainNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only the root of activity_main_new, recognised by its layout tag; any other view,
     * including one with a null tag, throws with that tag in the message.
     */
    public static ActivityMainNewBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_main_new_0".equals(view.getTag())) {
            return new ActivityMainNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
