/*
 * Keeps two text views of the view_taskinfo_collection_baseinfo layout in step with a
 * TaskTaoBaseViewModel: the product name comes from the view model's TaskData, and the search
 * price comes straight from the view model. Observers sit on the view model (slot 1) and on its
 * current TaskData (slot 0). Their changes reach onFieldChange, which only ORs bits into
 * mDirtyFlags. executeBindings later takes those bits and reads and writes just the values whose
 * masks they hit. Every access to mDirtyFlags is under the instance lock, so a bit set by a change
 * callback is not lost while a rebind swaps the flags out.
 */
package com.valdavan.kdz.databinding;

import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;

/**
 * Binds the target goods of a flow task (name and search price) to the
 * view_taskinfo_collection_baseinfo layout. The pictures are loaded by the screens.
 */
public class ViewTaskinfoCollectionBaseinfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding expression, each mapped to its index in the array
     * mapBindings fills; indexes 0 to 2 are the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_tasktype, 3);
        sViewsWithIds.put(R.id.iv_product, 4);
    }
    // views
    public final android.widget.ImageView ivProduct;
    public final android.widget.ImageView ivTasktype;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvProductname;
    public final android.widget.TextView tvSearchprice;
    // variables
    private com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel mViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    public ViewTaskinfoCollectionBaseinfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots: slot 0 for the current TaskData and slot 1 for the
        // view model, matching the ids passed to updateRegistration.
        super(bindingComponent, root, 2);
        // Fills an array of 5 views, one per index used below; each cast relies on the layout
        // having that view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivProduct = (android.widget.ImageView) bindings[4];
        this.ivTasktype = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each bound view carried so mapBindings could find it; from here on the
        // views are reached through these fields.
        this.mboundView0.setTag(null);
        this.tvProductname = (android.widget.TextView) bindings[1];
        this.tvProductname.setTag(null);
        this.tvSearchprice = (android.widget.TextView) bindings[2];
        this.tvSearchprice.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views would show the layout's defaults
        // until some value changed.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 lies in both write masks, 0x17 and 0x1a, so it forces every value to
                // be read and both text views to be rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Any other variable id returns false, telling the caller that this binding has no
            // such variable.
            case 211 :
                setViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel) {
        // Moves slot 1's observer from the previous view model to this one, so changes on a
        // replaced model stop reaching this binding.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both masks, so a new view model, or null, refreshes both the name and the
            // price.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 always holds the TaskData read in the last executeBindings, and slot 1
                // holds the view model.
                return onChangeViewModelTaskData((com.valdavan.kdz.data.TaskData) object, fieldId);
            case 1 :
                return onChangeViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTaskData(com.valdavan.kdz.data.TaskData ViewModelTaskData, int fieldId) {
        // Id 0 flags the whole TaskData (0x1) and id 164 flags only its sname (0x4); both fall
        // inside mask 0x17, so either one rewrites the product name.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 164: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel, int fieldId) {
        // Id 0 flags the view model (0x2), 181 its taskData (0x1) and 159 its searchPrice (0x8);
        // for example, 0x8 & 0x1a is 8 but 0x8 & 0x17 is 0, so only tvSearchprice is rewritten.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 181: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 159: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives during the
            // rebind sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchPrice = null;
        com.valdavan.kdz.data.TaskData viewModelTaskData = null;
        java.lang.String viewModelTaskDataSname = null;
        // A null view model leaves every value null, and both texts are then set to null.
        com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x1a is 0x10 | 0x8 | 0x2: a full refresh, a searchPrice change or a new view
                // model.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.searchPrice
                            viewModelSearchPrice = viewModel.getSearchPrice();
                        }
                }

                if ((dirtyFlags & 0x17L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.taskData
                            viewModelTaskData = viewModel.getTaskData();
                        }
                        // Re-registers slot 0 on whatever TaskData the view model now returns, or
                        // on null, dropping the observer on the previous object so it stops
                        // triggering rebinds.
                        updateRegistration(0, viewModelTaskData);

                        if ((dirtyFlags & 0x17L) != 0) {
                            if (viewModelTaskData != null) {
                                // read viewModel.taskData.sname
                                viewModelTaskDataSname = viewModelTaskData.getSname();
                            }
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x17L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductname, viewModelTaskDataSname);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchprice, viewModelSearchPrice);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel.taskData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.taskData.sname
        flag 3 (0x8L): viewModel.searchPrice
        flag 4 (0x10L): null
    flag mapping end*/

    public static ViewTaskinfoCollectionBaseinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoCollectionBaseinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewTaskinfoCollectionBaseinfoBinding>inflate(inflater, com.valdavan.kdz.R.layout.view_taskinfo_collection_baseinfo, root, attachToRoot, bindingComponent);
    }

    public static ViewTaskinfoCollectionBaseinfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoCollectionBaseinfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the returned root directly.
        return bind(inflater.inflate(com.valdavan.kdz.R.layout.view_taskinfo_collection_baseinfo, null, false), bindingComponent);
    }

    public static ViewTaskinfoCollectionBaseinfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoCollectionBaseinfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root that carries this layout's own tag and throws otherwise, so a view
        // from another layout is never bound here.
        if (!"layout/view_taskinfo_collection_baseinfo_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new ViewTaskinfoCollectionBaseinfoBinding(bindingComponent, view);
    }
}
