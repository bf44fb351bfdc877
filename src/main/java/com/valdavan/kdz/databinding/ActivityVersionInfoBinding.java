/*
 * Binds the version-info screen's view tree without any variables or expressions, so the binding
 * only locates its views and an included header binding. Its update cycle clears its own single
 * dirty bit and forwards the real work to the header binding. The logo and the three text views
 * are exposed as public fields for direct use.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdavan.kdz.R;

public class ActivityVersionInfoBinding extends ViewDataBinding {

    /**
     * Six slots: the root LinearLayout at 0, the included header at 1, and four views with ids at
     * 2 to 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.version_logo, 2);
        sViewsWithIds.put(R.id.tv_version_now, 3);
        sViewsWithIds.put(R.id.tv_version_title, 4);
        sViewsWithIds.put(R.id.tv_note, 5);
    }

    public final TextView tvNote;

    public final TextView tvVersionNow;

    public final TextView tvVersionTitle;

    public final ImageView versionLogo;

    /**
     * Starts fully set so hasPendingBindings reports work before the constructor's invalidateAll
     * narrows it to 0x1; no other bit is ever used.
     */
    private long mDirtyFlags = -1L;

    /**
     * Holds the header binding from slot 1, while mboundView01 holds the root at slot 0.
     */
    private final LayoutHeaderBinding mboundView0;

    private final LinearLayout mboundView01;

    public ActivityVersionInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, so onFieldChange never receives anything to track.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.tvNote = (TextView) bindings[5];
        this.tvVersionNow = (TextView) bindings[3];
        this.tvVersionTitle = (TextView) bindings[4];
        this.versionLogo = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Also invalidates the header, whose flags are kept separately, and then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout declares no variables, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are read and cleared only to mark the pass as done; this binding has nothing of
     * its own to update, so all remaining work belongs to the header.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }

    public static ActivityVersionInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVersionInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityVersionInfoBinding>inflate(inflater, com.valdavan.kdz.R.layout.activity_version_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityVersionInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then binds the result.
     */
    public static ActivityVersionInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.valdavan.kdz.R.layout.activity_version_info, null, false), bindingComponent);
    }

    public static ActivityVersionInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view carries this layout's binding tag, which rules out
     * views from other layouts and views with a null tag.
     */
    public static ActivityVersionInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_version_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVersionInfoBinding(bindingComponent, view);
    }
}
