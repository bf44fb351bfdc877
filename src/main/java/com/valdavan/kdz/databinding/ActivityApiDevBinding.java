/*
 * Maps activity_api_dev into typed fields, including a nested LayoutHeaderBinding for the included
 * header, and keeps the two bindings in step. The constructor registers the header as a contained
 * binding, so invalidateAll, hasPendingBindings and executeBindings each pass on to it after
 * handling this binding's own mDirtyFlags. onFieldChange treats local field 0 as the header, and a
 * change it reports marks this binding dirty until executeBindings clears the flags and runs the
 * header's pending work.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valdavan.kdz.R;

/**
 * Binding for activity_api_dev, the switch between the test and the release address. It
 * declares no variables.
 */
public class ActivityApiDevBinding extends ViewDataBinding {
    /**
     * Sized 5 to match the slot count; only the root, slot 0, has an include, which puts
     * layout_header into slot 1.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LayoutHeaderBinding layout;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    public final RadioButton rbDebug;
    public final RadioButton rbRelease;
    public final RadioGroup rgApi;

    static {
        sIncludes = new IncludedLayouts(5);
        // With this, mapBindings places a LayoutHeaderBinding in slot 1 instead of a plain view;
        // the view ids below then take slots 2 to 4.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_api, 2);
        sViewsWithIds.put(R.id.rb_debug, 3);
        sViewsWithIds.put(R.id.rb_release, 4);
    }

    public ActivityApiDevBinding(DataBindingComponent bindingComponent, View root) {
        // One local field, index 0, is reserved for the header that onFieldChange handles.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slot 0 is the root, 1 the header binding, 2 to 4 the views in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layout = (LayoutHeaderBinding) bindings[1];
        // setContainedBinding sends the header's rebind requests through this binding, so both are
        // updated in the same executeBindings pass.
        setContainedBinding(this.layout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbDebug = (RadioButton) bindings[3];
        this.rbRelease = (RadioButton) bindings[4];
        this.rgApi = (RadioGroup) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is a full rebind; bit 1 is set when the header reports a change.
            this.mDirtyFlags = 2;
        }
        // The header keeps its own dirty flags, so it must be invalidated as well, or
        // executeBindingsOn would find nothing pending there.
        this.layout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings runs it
        // through executeBindingsOn.
        return this.layout.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header; any other id is not observed and returns false, which asks
        // for no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutHeader((LayoutHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutHeader(LayoutHeaderBinding layoutHeader, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all change id, so any change the header reports returns true
            // and asks for a rebind; any other field id is ignored.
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
            // Clears every bit at once; no expression reads them, so the header's pass is the only
            // remaining work.
            this.mDirtyFlags = 0;
        }
        // Runs the header's pending bindings after this binding's own, keeping the nested layout
        // current.
        executeBindingsOn(this.layout);
    }

    public static ActivityApiDevBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApiDevBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityApiDevBinding) DataBindingUtil.inflate(inflater, R.layout.activity_api_dev, root, attachToRoot, bindingComponent);
    }

    public static ActivityApiDevBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApiDevBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and leaves the root tag check to bind.
        return bind(inflater.inflate(R.layout.activity_api_dev, null, false), bindingComponent);
    }

    public static ActivityApiDevBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApiDevBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_api_dev_0 is accepted; a view from another layout, or
        // a root whose tag the constructor already cleared, throws RuntimeException.
        if ("layout/activity_api_dev_0".equals(view.getTag())) {
            return new ActivityApiDevBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
