/*
 * Binds a TaskTaoBaseViewModel to view_goodcheck. The root LinearLayout's visibility follows the
 * model's check-layout value, and tvSellerwangwang shows its seller string; the other views are
 * exposed by id only. setViewModel, or setVariable with id 211, registers the model in observable
 * slot 0, so its property changes come back through onFieldChange as dirty bits. executeBindings
 * takes and clears those bits under the lock, re-reads only the getters whose masks match, and
 * then writes those values to the views. The flag mapping at the end names each bit.
 */
package com.valdavan.kdz.databinding;

import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;

/**
 * Binds the goods-link check block of a task screen: it shows only for task types whose link is
 * checked (or as the backend says), with the seller's shop or wangwang name.
 */
public class ViewGoodcheckBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Numbering starts at 2 because slot 1 is tvSellerwangwang, a bound view located by its
        // binding tag rather than by id. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_gocheckexp, 2);
        sViewsWithIds.put(R.id.et_check, 3);
        sViewsWithIds.put(R.id.btn_check_clear, 4);
        sViewsWithIds.put(R.id.btn_checkgoodsid_link, 5);
        sViewsWithIds.put(R.id.tv_checkresult, 6);
    }
    // views
    public final android.widget.Button btnCheckClear;
    public final android.widget.Button btnCheckgoodsidLink;
    public final android.widget.EditText etCheck;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvCheckresult;
    public final android.widget.TextView tvGocheckexp;
    public final android.widget.TextView tvSellerwangwang;
    // variables
    private com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel mViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    public ViewGoodcheckBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setViewModel fills at index 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCheckClear = (android.widget.Button) bindings[4];
        this.btnCheckgoodsidLink = (android.widget.Button) bindings[5];
        this.etCheck = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCheckresult = (android.widget.TextView) bindings[6];
        this.tvGocheckexp = (android.widget.TextView) bindings[2];
        this.tvSellerwangwang = (android.widget.TextView) bindings[1];
        // The bound view's tag is cleared once mapping has found it.
        this.tvSellerwangwang.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in both read masks (0xb and 0xd), so the next pass re-reads both
                // values even if nothing in the model changed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by setViewModel, onFieldChange or invalidateAll counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only this id is handled; it routes to setViewModel. Every other id returns false,
            // telling the caller the variable is not part of this layout.
            case 211 :
                setViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel) {
        // Moves the property-change listener from any previous model to this one; with null, only
        // the old listener is dropped.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in both read masks, so a new model, or null, refreshes both the
            // visibility and the text.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that its viewModel changed; the rebind is requested
        // separately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the view model, so any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel, int fieldId) {
        // Field id 0 sets the whole-model bit, so both values are refreshed. Ids 34 and 162 set
        // the single bits the flag mapping names. Any other id returns false and triggers no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 34: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 162: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving during the reads
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model is null: 0, which is View.VISIBLE, and a null string.
        int viewModelCheckLayoutVisibility = 0;
        java.lang.String viewModelSellerWangWangString = null;
        com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        // 0xf is every bit at once; the inner masks then pick individual values.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb = 0x8|0x2|0x1, meaning full rebind, new model or visibility change. Example:
                // a change to field 34 alone leaves 0x2, which passes here but fails 0xd, so only
                // the visibility is read and written.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.checkLayoutVisibility
                            viewModelCheckLayoutVisibility = viewModel.getCheckLayoutVisibility();
                        }
                }

                // 0xd = 0x8|0x4|0x1 covers the seller string.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.sellerWangWangString
                            viewModelSellerWangWangString = viewModel.getSellerWangWangString();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // Writes reuse the read masks, so a value that was not re-read never overwrites a view
            // with its default.
            this.mboundView0.setVisibility(viewModelCheckLayoutVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The string goes through TextViewBindingAdapter, null included when there is no
            // model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellerwangwang, viewModelSellerWangWangString);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.checkLayoutVisibility
        flag 2 (0x4L): viewModel.sellerWangWangString
        flag 3 (0x8L): null
    flag mapping end*/

    public static ViewGoodcheckBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewGoodcheckBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil builds this class from the layout id and uses the given parent and
        // attach flag.
        return android.databinding.DataBindingUtil.<ViewGoodcheckBinding>inflate(inflater, com.valdavan.kdz.R.layout.view_goodcheck, root, attachToRoot, bindingComponent);
    }

    public static ViewGoodcheckBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewGoodcheckBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and unattached, then validated by bind.
        return bind(inflater.inflate(com.valdavan.kdz.R.layout.view_goodcheck, null, false), bindingComponent);
    }

    public static ViewGoodcheckBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewGoodcheckBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view not freshly inflated from view_goodcheck, or already bound, fails with a
        // RuntimeException.
        if (!"layout/view_goodcheck_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new ViewGoodcheckBinding(bindingComponent, view);
    }
}
