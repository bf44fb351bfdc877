/*
 * Wraps the inflated category screen, whose root LinearLayout holds two included layouts and a
 * save button, and exposes them as public fields. The static tables tell mapBindings which array
 * slot each piece fills. The constructor then casts those slots, links the two child bindings and
 * marks everything dirty. The layout declares no variables, so a rebind only clears this binding's
 * flag and forwards to the header and picker bindings. Entry is through the static inflate and
 * bind methods, and bind rejects any view whose tag does not name this layout.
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
import android.widget.LinearLayout;

import com.valdavan.kdz.R;

/**
 * Binds the category choice of a buyer account being bound: header, picker and the confirm button.
 */
public class ActivityChooseAccountCategoryBinding extends ViewDataBinding {

    /**
     * Four slots: 0 is the root, 1 and 2 are the included header and picker, and 3 is the save
     * button. The count of 4 passed to mapBindings in the constructor must match.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both includes sit directly inside slot 0 and take slots 1 and 2 in the order of the
        // names. Reordering one array without the others would cast the wrong binding into a
        // field.
        sIncludes.setIncludes(0, new String[]{"layout_header", "layout_choose_tb_category"}, new int[]{1, 2}, new int[]{R.layout.layout_header, R.layout.layout_choose_tb_category});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_save, 3);
    }

    public final Button btnSave;
    public final LayoutChooseTbCategoryBinding layoutChooseTbCategory;
    public final LayoutHeaderBinding layoutHeader;
    /**
     * Starts at -1, is set to 1 by invalidateAll before the constructor returns, and is reset to 0
     * by executeBindings. Every read and write holds the lock on this.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    public ActivityChooseAccountCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutHeader = (LayoutHeaderBinding) bindings[1];
        // Registering the header as contained routes its rebind requests through this binding.
        setContainedBinding(this.layoutHeader);
        this.layoutChooseTbCategory = (LayoutChooseTbCategoryBinding) bindings[2];
        setContainedBinding(this.layoutChooseTbCategory);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's plain tag removes the layout marker that bind checks, so calling
        // bind a second time on the same root throws.
        this.mboundView0.setTag(null);
        this.btnSave = (Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that executeBindings uses to clear it, so an
        // invalidation landing during a rebind is not lost.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.layoutHeader.invalidateAll();
        this.layoutChooseTbCategory.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this flag or either child reports work. The children are asked
     * outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (this.layoutChooseTbCategory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flag is cleared before the children run, so an invalidateAll arriving during their
     * passes sets it again and schedules another rebind.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layoutHeader);
        executeBindingsOn(this.layoutChooseTbCategory);
    }

    public static ActivityChooseAccountCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout under root, attaching only when attachToRoot is true, and returns the
     * binding that DataBindingUtil resolves for this layout id.
     */
    public static ActivityChooseAccountCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChooseAccountCategoryBinding>inflate(inflater, R.layout.activity_choose_account_category, root, attachToRoot, bindingComponent);
    }

    public static ActivityChooseAccountCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseAccountCategoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the view through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_choose_account_category, null, false), bindingComponent);
    }

    public static ActivityChooseAccountCategoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseAccountCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag at all, fails this test, and the message
        // prints the tag it found, null included.
        if (!"layout/activity_choose_account_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseAccountCategoryBinding(bindingComponent, view);
    }
}
