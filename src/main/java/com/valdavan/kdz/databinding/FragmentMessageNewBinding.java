/*
 * Wraps the fragment_message_new view tree: an included action bar header, a radio group with two
 * buttons, two badge containers with their count texts, and a frame that child pages go into. The
 * constructor resolves every view into a fixed slot and keeps a public field for each, so callers
 * reach views without lookups. Only the header takes part in binding: invalidateAll,
 * hasPendingBindings and executeBindings all pass through to it, and its reported changes mark
 * this binding dirty. The static inflate and bind methods are the only entry points, and bind
 * throws unless the root tag names this layout.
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

/**
 * Binding for fragment_message_new, the messages tab: the system/seller switch, their unread
 * badges and the container of the two child pages. It declares no variables.
 */
public class FragmentMessageNewBinding extends ViewDataBinding {
    /**
     * Layout slot 0 has one include, the header, placed in binding slot 1.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its binding slot; the constructor must read the same slot numbers back.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout content;
    public final ActionbarActivityMainBinding layoutHeader;
    private final LinearLayout mboundView0;
    /**
     * Any nonzero value means work is pending; only invalidateAll and the header's change callback
     * set it.
     */
    private long mDirtyFlags;
    public final RadioButton rbBarSeller;
    public final RadioButton rbBarSys;
    public final RadioGroup rgTopBar;
    public final RelativeLayout rlPointSeller;
    public final RelativeLayout rlPointSys;
    public final TextView tvSysMessageNumber;
    public final TextView tvUserMessageNumber;

    static {
        // Sized 10 to match the slot count passed to mapBindings: root, header, and eight views.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"actionbar_activity_main"}, new int[]{1}, new int[]{R.layout.actionbar_activity_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_top_bar, 2);
        sViewsWithIds.put(R.id.rb_bar_sys, 3);
        sViewsWithIds.put(R.id.rb_bar_seller, 4);
        sViewsWithIds.put(R.id.rl_point_sys, 5);
        sViewsWithIds.put(R.id.tv_sys_message_number, 6);
        sViewsWithIds.put(R.id.rl_point_seller, 7);
        sViewsWithIds.put(R.id.tv_user_message_number, 8);
        // The frame for the child pages takes the last slot, 9.
        sViewsWithIds.put(R.id.content, 9);
    }

    public FragmentMessageNewBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the header, handled as field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slot 0 is the root, 1 the header binding, 2 to 9 the views in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout at that slot, or construction throws
        // ClassCastException.
        this.content = (FrameLayout) bindings[9];
        this.layoutHeader = (ActionbarActivityMainBinding) bindings[1];
        // Links the header so its changes return through onFieldChange.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after use; bind has already checked it.
        this.mboundView0.setTag(null);
        this.rbBarSeller = (RadioButton) bindings[4];
        this.rbBarSys = (RadioButton) bindings[3];
        this.rgTopBar = (RadioGroup) bindings[2];
        this.rlPointSeller = (RelativeLayout) bindings[7];
        this.rlPointSys = (RelativeLayout) bindings[5];
        this.tvSysMessageNumber = (TextView) bindings[6];
        this.tvUserMessageNumber = (TextView) bindings[8];
        setRootTag(root);
        // Marks everything dirty so the first pass also binds the header.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is a full rebind; bit 1 is set when the header reports a change.
            this.mDirtyFlags = 2;
        }
        // The header holds separate flags, so it must be invalidated itself for its bindings to
        // rerun.
        this.layoutHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports work still pending in the header even when this binding's flags are 0.
        return this.layoutHeader.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id returns false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the only one registered, the header.
                return onChangeLayoutHeader((ActionbarActivityMainBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutHeader(ActionbarActivityMainBinding layoutHeader, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Sets bit 1; returning true tells the caller the change needs a rebind.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the header runs, so a change reported during that run is not lost.
            this.mDirtyFlags = 0;
        }
        // None of the eight views has a bound value; only the header has work.
        executeBindingsOn(this.layoutHeader);
    }

    public static FragmentMessageNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, which builds this class for the
        // layout.
        return (FragmentMessageNewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_message_new, root, attachToRoot, bindingComponent);
    }

    public static FragmentMessageNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_message_new, null, false), bindingComponent);
    }

    public static FragmentMessageNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this layout's tag exactly; anything else, null included, throws.
        if ("layout/fragment_message_new_0".equals(view.getTag())) {
            return new FragmentMessageNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
