/*
 * Turns the activity_try_message layout into typed view fields and links the binding of its
 * included header layout into this binding's rebind cycle. Two static tables give the slot of the
 * include and of each view with an id. The constructor fills an 11-slot array with mapBindings and
 * casts each slot into a field. Dirty flags, guarded by the instance lock, record pending work,
 * and executeBindings clears them and passes the work on to the header binding. The static inflate
 * and bind methods create instances, and bind first checks the root view's tag.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdavan.kdz.R;

public class ActivityTryMessageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout content;
    public final ActionbarActivityMainBinding layoutHeader;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final RadioButton rbBarSeller;
    public final RadioButton rbBarSys;
    public final RadioGroup rgTopBar;
    public final RelativeLayout rlPointSeller;
    public final RelativeLayout rlPointSys;
    public final RelativeLayout rlTopBar;
    public final TextView tvSysMessageNumber;
    public final TextView tvUserMessageNumber;

    static {
        // Eleven slots: slot 0 is the root, slot 1 the included header, and slots 2 to 10 the
        // views with ids listed below.
        sIncludes = new IncludedLayouts(11);
        // Tells mapBindings that the view at slot 0 includes actionbar_activity_main, and that the
        // include's binding belongs in slot 1.
        sIncludes.setIncludes(0, new String[]{"actionbar_activity_main"}, new int[]{1}, new int[]{R.layout.actionbar_activity_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_bar, 2);
        sViewsWithIds.put(R.id.rg_top_bar, 3);
        sViewsWithIds.put(R.id.rb_bar_sys, 4);
        sViewsWithIds.put(R.id.rb_bar_seller, 5);
        sViewsWithIds.put(R.id.rl_point_sys, 6);
        sViewsWithIds.put(R.id.tv_sys_message_number, 7);
        sViewsWithIds.put(R.id.rl_point_seller, 8);
        sViewsWithIds.put(R.id.tv_user_message_number, 9);
        sViewsWithIds.put(R.id.content, 10);
    }

    public ActivityTryMessageBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 passed to super is the number of observed local fields; the header binding is
        // local field 0, the case onFieldChange handles.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.content = (FrameLayout) bindings[10];
        this.layoutHeader = (ActionbarActivityMainBinding) bindings[1];
        // Registers the header as a contained binding, so its field changes come back here through
        // onFieldChange.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on the root; setRootTag then stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.rbBarSeller = (RadioButton) bindings[5];
        this.rbBarSys = (RadioButton) bindings[4];
        this.rgTopBar = (RadioGroup) bindings[3];
        this.rlPointSeller = (RelativeLayout) bindings[8];
        this.rlPointSys = (RelativeLayout) bindings[6];
        this.rlTopBar = (RelativeLayout) bindings[2];
        this.tvSysMessageNumber = (TextView) bindings[7];
        this.tvUserMessageNumber = (TextView) bindings[9];
        setRootTag(root);
        // Marks everything dirty, so the first frame runs executeBindings for this binding and the
        // header.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 sets bit 1, which marks a full rebind and is separate from bit 0, set by
            // onChangeLayoutHeader; hasPendingBindings treats any nonzero value as pending.
            this.mDirtyFlags = 2;
        }
        this.layoutHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending work for this binding.
        if (this.layoutHeader.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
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

    private boolean onChangeLayoutHeader(ActionbarActivityMainBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0 records a header change, and returning true asks the framework to
                    // schedule a rebind.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and reset under the lock, so changes that arrive during this pass
            // set fresh bits for the next one.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so executing its bindings only runs the
        // header's.
        executeBindingsOn(this.layoutHeader);
    }

    public static ActivityTryMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component use the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTryMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTryMessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_try_message, root, attachToRoot, bindingComponent);
    }

    public static ActivityTryMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTryMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached anywhere; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_try_message, null, false), bindingComponent);
    }

    public static ActivityTryMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTryMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag confirms the view came from this layout: a view inflated from any other layout
        // carries a different tag and raises the exception below.
        if ("layout/activity_try_message_0".equals(view.getTag())) {
            return new ActivityTryMessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
