/*
 * Binds the activity_setting layout: the constructor pulls each view with an id out of the mapped
 * view tree into a public field and also takes the binding of the included layout_header, making
 * this binding its container. That header binding is the one observable this class tracks, so
 * invalidateAll, hasPendingBindings and executeBindings each handle this binding's own dirty flag
 * and then forward to the header. The static inflate and bind overloads all end in the tag-checked
 * bind that calls the constructor.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdavan.kdz.R;

public class ActivitySettingBinding extends ViewDataBinding {
    /**
     * Sized 23 to match the bindings array; the static block records the single include in it.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(23);
    private static final SparseIntArray sViewsWithIds;
    public final ImageView iconBubble;
    public final ImageView iconChangepwd;
    public final ImageView iconClearcache;
    public final ImageView iconExit;
    public final ImageView iconVibrate;
    public final ImageView iconVoice;
    public final ImageView ivClose;
    public final LayoutHeaderBinding layoutHeader;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    public final RelativeLayout rlBubble;
    public final RelativeLayout rlChangepwd;
    public final RelativeLayout rlClearcache;
    public final RelativeLayout rlExit;
    public final RelativeLayout rlGuide;
    public final RelativeLayout rlVibrate;
    public final RelativeLayout rlVoice;
    public final SwitchCompat switchBubble;
    public final SwitchCompat switchVibrate;
    public final SwitchCompat switchVoice;
    public final TextView tvCache;
    public final TextView tvNote;
    public final TextView tvTitleCache;

    static {
        // Says the view in slot 1 contains an include of layout_header whose binding goes in slot
        // 2, so mapBindings stores the header's binding there instead of its root view.
        sIncludes.setIncludes(1, new String[]{"layout_header"}, new int[]{2}, new int[]{R.layout.layout_header});
        // Ids take slots 3 to 22, because slots 0 to 2 are the root, the LinearLayout holding the
        // include and the header binding, giving 23 in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_changepwd, 3);
        sViewsWithIds.put(R.id.icon_changepwd, 4);
        sViewsWithIds.put(R.id.rl_clearcache, 5);
        sViewsWithIds.put(R.id.icon_clearcache, 6);
        sViewsWithIds.put(R.id.tv_title_cache, 7);
        sViewsWithIds.put(R.id.tv_cache, 8);
        sViewsWithIds.put(R.id.rl_bubble, 9);
        sViewsWithIds.put(R.id.icon_bubble, 10);
        sViewsWithIds.put(R.id.switch_bubble, 11);
        sViewsWithIds.put(R.id.rl_voice, 12);
        sViewsWithIds.put(R.id.icon_voice, 13);
        sViewsWithIds.put(R.id.switch_voice, 14);
        sViewsWithIds.put(R.id.rl_vibrate, 15);
        sViewsWithIds.put(R.id.icon_vibrate, 16);
        sViewsWithIds.put(R.id.switch_vibrate, 17);
        sViewsWithIds.put(R.id.tv_note, 18);
        sViewsWithIds.put(R.id.rl_exit, 19);
        sViewsWithIds.put(R.id.icon_exit, 20);
        sViewsWithIds.put(R.id.rl_guide, 21);
        sViewsWithIds.put(R.id.iv_close, 22);
    }

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // 1 observable local field: the header binding, reported as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.iconBubble = (ImageView) bindings[10];
        this.iconChangepwd = (ImageView) bindings[4];
        this.iconClearcache = (ImageView) bindings[6];
        this.iconExit = (ImageView) bindings[20];
        this.iconVibrate = (ImageView) bindings[16];
        this.iconVoice = (ImageView) bindings[13];
        this.ivClose = (ImageView) bindings[22];
        // Slot 2 holds a binding rather than a view because of the include entry in the static
        // block.
        this.layoutHeader = (LayoutHeaderBinding) bindings[2];
        // Makes this binding the header's container, so the header's rebind requests are routed
        // through this binding.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no id in the map; it is the parent named in setIncludes, and its tag is
        // cleared like the root's.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlBubble = (RelativeLayout) bindings[9];
        this.rlChangepwd = (RelativeLayout) bindings[3];
        this.rlClearcache = (RelativeLayout) bindings[5];
        this.rlExit = (RelativeLayout) bindings[19];
        this.rlGuide = (RelativeLayout) bindings[21];
        this.rlVibrate = (RelativeLayout) bindings[15];
        this.rlVoice = (RelativeLayout) bindings[12];
        this.switchBubble = (SwitchCompat) bindings[11];
        this.switchVibrate = (SwitchCompat) bindings[17];
        this.switchVoice = (SwitchCompat) bindings[14];
        this.tvCache = (TextView) bindings[8];
        this.tvNote = (TextView) bindings[18];
        this.tvTitleCache = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is this binding's all-dirty bit; bit 1 is kept for header changes reported through
            // onChangeLayoutHeader.
            this.mDirtyFlags = 2;
        }
        // Without this, a full invalidate would leave the header's own views stale.
        this.layoutHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; only when they are clear does the answer depend on the
            // header, so a pending header change still counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.layoutHeader.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutHeader((LayoutHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutHeader(LayoutHeaderBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole header changed: bit 1 is set and true is returned so the
            // base class requests a rebind; other field ids are ignored.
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
        synchronized (this) {
            // Clears both bits before running the header's bindings, since this layout binds no
            // expressions of its own; the header then clears its own flags.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layoutHeader);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through DataBindingUtil, which runs the tag check and constructor itself; root supplies
     * layout params and attachToRoot decides whether the view is added.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflated with no parent, so no container layout params apply, then checked and bound by
     * bind.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only the root of activity_setting carries this tag; any other view, or one with a null tag,
     * throws with the tag in the message.
     */
    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
