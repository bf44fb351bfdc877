/*
 * Exposes the views of layout_header: back, search and chat image buttons, an extra button, a
 * right-hand text and a title that is itself a Button. No values are bound. The constructor takes
 * the views from seven mapBindings slots, clears the root's layout tag, attaches the binding and
 * schedules a rebind. executeBindings only resets the dirty flags. The inflate overloads either
 * let DataBindingUtil build the binding or inflate detached and pass through bind, which checks
 * the root's tag first.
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
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdavan.kdz.R;

/**
 * Binding for layout_header, the header included by most screens. It declares no variables and
 * only holds its views.
 */
public class LayoutHeaderBinding extends ViewDataBinding {
    /**
     * The header includes no other binding layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageButton btnBack;
    public final ImageButton btnChat;
    public final Button btnOther;
    public final ImageButton btnSearchHeader;
    /**
     * Starts at 0 and is set to -1, then 1, in the constructor; any nonzero value means a rebind
     * is pending.
     */
    private long mDirtyFlags;
    /**
     * The header's root; kept only so its layout tag can be cleared.
     */
    private final RelativeLayout mboundView0;
    public final TextView tvRight;
    public final Button tvTitle;

    static {
        // Slot numbers follow the declaration order here, not the field order: btn_back 1,
        // tv_title 2, btn_other 3, tv_right 4, btn_search_header 5, btn_chat 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_other, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
        sViewsWithIds.put(R.id.btn_search_header, 5);
        sViewsWithIds.put(R.id.btn_chat, 6);
    }

    public LayoutHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll below replaces it with 1.
        this.mDirtyFlags = -1;
        // Slot 0 is the root, 1 to 6 the views in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[1];
        this.btnChat = (ImageButton) bindings[6];
        this.btnOther = (Button) bindings[3];
        this.btnSearchHeader = (ImageButton) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag string once read, so a later bind on the same root throws.
        this.mboundView0.setTag(null);
        this.tvRight = (TextView) bindings[4];
        this.tvTitle = (Button) bindings[2];
        // Lets the library find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs executeBindings on a later pass, not inline.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings runs after construction or after invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // The header declares no variables, so no id is accepted.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound into the header, so resetting the flags completes the pass.
            this.mDirtyFlags = 0;
        }
    }

    public static LayoutHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil returns a ViewDataBinding here, hence the cast; it picks this class by
        // the layout id.
        return (LayoutHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.layout_header, root, attachToRoot, bindingComponent);
    }

    public static LayoutHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so nothing is attached; the tag is checked in bind.
        return bind(inflater.inflate(R.layout.layout_header, null, false), bindingComponent);
    }

    public static LayoutHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A matching tag means an unbound header root; everything else, including a header already
        // bound, falls through to the exception.
        if ("layout/layout_header_0".equals(view.getTag())) {
            return new LayoutHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
