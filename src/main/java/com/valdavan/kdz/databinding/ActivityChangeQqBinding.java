/*
 * Maps activity_change_qq into a text view, an input field and a button, and keeps the included
 * header binding in step with this one. The header is the only observed local. When it reports
 * field 0, onChangeLayoutHeader sets bit 1 and a rebind is requested; invalidateAll sets bit 2
 * instead. executeBindings clears both bits and delegates to the header, so this class never
 * writes to its own views.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdavan.kdz.R;

/**
 * Binding for activity_change_qq. It declares no variables; the header is rebound with it.
 */
public class ActivityChangeQqBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnConfirm;
    public final EditText etQqNew;
    /**
     * Holds the header binding read from slot 1; the root LinearLayout is kept in mboundView01.
     */
    private final LayoutHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    /**
     * Set to -1 in the constructor and replaced by 2 when invalidateAll runs at its end.
     */
    private long mDirtyFlags;
    public final TextView tvQqOriginal;

    static {
        // Five slots, matching the count the constructor passes to mapBindings.
        sIncludes = new IncludedLayouts(5);
        // The header include sits under the root slot 0 and is stored at slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_qq_original, 2);
        sViewsWithIds.put(R.id.et_qq_new, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }

    public ActivityChangeQqBinding(DataBindingComponent bindingComponent, View root) {
        // Registers one observed local, the header, which onFieldChange receives as local field 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slot 0 is the root, 1 the header binding, 2 to 4 the views in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[4];
        this.etQqNew = (EditText) bindings[3];
        this.mboundView0 = (LayoutHeaderBinding) bindings[1];
        // As a contained binding, the header sends its rebind requests through this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared, so the same view cannot pass the bind tag check twice.
        this.mboundView01.setTag(null);
        this.tvQqOriginal = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is a full rebind; bit 1 is set when the header reports a change.
            this.mDirtyFlags = 2;
        }
        // The header is invalidated in the same call so that both rebind together.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // True while the header still has work, even after this binding's own flags are 0.
        return this.mboundView0.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored by this binding, so every id returns false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Any local field other than 0 is unknown here and returns false.
                return onChangeLayoutHeader((LayoutHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutHeader(LayoutHeaderBinding layoutHeader, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Example: flags of 2 after invalidateAll become 3 here. Any other field id
                    // leaves them unchanged and returns false.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the header runs, so a header change during that run sets bit 1 again.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView0);
    }

    public static ActivityChangeQqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeQqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding from the inflated root; the cast narrows it
        // to this class.
        return (ActivityChangeQqBinding) DataBindingUtil.inflate(inflater, R.layout.activity_change_qq, root, attachToRoot, bindingComponent);
    }

    public static ActivityChangeQqBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeQqBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so root-level layout attributes are not resolved.
        return bind(inflater.inflate(R.layout.activity_change_qq, null, false), bindingComponent);
    }

    public static ActivityChangeQqBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeQqBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must be the root of activity_change_qq. Any other tag, including the null left
        // after an earlier bind, falls through to the throw.
        if ("layout/activity_change_qq_0".equals(view.getTag())) {
            return new ActivityChangeQqBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
