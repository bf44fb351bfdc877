/*
 * Keeps the shop-name TextView of the view_taskinfo_collection_shopnameinfo layout in step with
 * the view model's TaskData. Setting the view model, or a change reported by the view model or its
 * TaskData, only ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock, reads getTaskData().getTbshopname() and writes it to the
 * TextView. The view model is watched in listener slot 1 and its TaskData in slot 0, and each pass
 * moves slot 0 to the TaskData it has just read.
 */
package com.valdavan.kdz.databinding;

import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;

/**
 * Binds the shop name of a flow task to the view_taskinfo_collection_shopnameinfo layout.
 */
public class ViewTaskinfoCollectionShopnameinfoBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts and no id-only views, so every view here is found through its binding
     * tag.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvTbshopname;
    // variables
    private com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel mViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    public ViewTaskinfoCollectionShopnameinfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the number of listener slots (0 for TaskData, 1 for the view model); mapBindings is
        // also told 2, for bound views 0 (root) and 1 (the text view).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings has just used to find this view.
        this.mboundView0.setTag(null);
        this.tvTbshopname = (android.widget.TextView) bindings[1];
        this.tvTbshopname.setTag(null);
        setRootTag(root);
        // Makes sure a first pass runs even if no view model is ever set; with a null view model
        // it writes null text.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 3 falls inside every 0xf test in executeBindings,
                // so the next pass re-reads and rewrites everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the executeBindings pass that clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // The only variable id this binding takes; any other id returns false, so callers can
            // see it was not used here.
            case 211 :
                setViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel) {
        // Moves listener slot 1 from the old view model to the new one, or drops it on null, so
        // later slot-1 callbacks come from the current object.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the pass; the view is not written until executeBindings runs.
        super.requestRebind();
    }
    public com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaskData((com.valdavan.kdz.data.TaskData) object, fieldId);
            case 1 :
                return onChangeViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTaskData(com.valdavan.kdz.data.TaskData ViewModelTaskData, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the data binding library's "all properties" id; it is mapped to the
            // taskData bit so the whole chain is re-read.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 200 sets flag 2, the tbshopname bit.
            case 200: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field 181 sets the taskData bit, so a new TaskData on the view model is read and
            // watched on the next pass.
            case 181: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving during the pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavan.kdz.data.TaskData viewModelTaskData = null;
        java.lang.String viewModelTaskDataTbshopname = null;
        com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        // Every flag leads to the same single text, so any of the four bits re-reads the whole
        // chain; for example a tbshopname change gives 0x4, and 0x4 & 0xf is nonzero.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xfL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.taskData
                            viewModelTaskData = viewModel.getTaskData();
                        }
                        // Called even when the TaskData is null, which drops the listener on a
                        // previous TaskData.
                        updateRegistration(0, viewModelTaskData);

                        if ((dirtyFlags & 0xfL) != 0) {
                            if (viewModelTaskData != null) {
                                // read viewModel.taskData.tbshopname
                                viewModelTaskDataTbshopname = viewModelTaskData.getTbshopname();
                            }
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // Writes null when the view model or its TaskData is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTbshopname, viewModelTaskDataTbshopname);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel.taskData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.taskData.tbshopname
        flag 3 (0x8L): null
    flag mapping end*/

    public static ViewTaskinfoCollectionShopnameinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoCollectionShopnameinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewTaskinfoCollectionShopnameinfoBinding>inflate(inflater, com.valdavan.kdz.R.layout.view_taskinfo_collection_shopnameinfo, root, attachToRoot, bindingComponent);
    }

    public static ViewTaskinfoCollectionShopnameinfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoCollectionShopnameinfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.valdavan.kdz.R.layout.view_taskinfo_collection_shopnameinfo, null, false), bindingComponent);
    }

    public static ViewTaskinfoCollectionShopnameinfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoCollectionShopnameinfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from a different layout has a different tag and is rejected before any casts in
        // the constructor.
        if (!"layout/view_taskinfo_collection_shopnameinfo_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new ViewTaskinfoCollectionShopnameinfoBinding(bindingComponent, view);
    }
}
