/*
 * Binds one TextView, tvTbshopname, to the tbshopname of the TaskData held by a
 * TaskTaoBaseViewModel. setViewModel and the observer callbacks only set bits in mDirtyFlags.
 * executeBindings snapshots those bits, and because its mask covers every defined bit, any change
 * re-reads taskData, moves observer slot 0 to it and rewrites the text. Unlike the findinfo
 * binding, slot 0 here is taskData and slot 1 is the view model. The static bind methods build the
 * binding from an existing view after checking its layout tag.
 */
package com.valdavan.kdz.databinding;

import android.view.View;
import com.valdavan.kdz.BR;

public class ViewTaskinfoPayShopnameinfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; both mapped views come from the two slots whose
     * tags are cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvTbshopname;
    // variables
    private com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel mViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Takes a single root view, and super is given 2 observer slots. mapBindings fills slot 0 with
     * the root layout and slot 1 with the text view.
     */
    public ViewTaskinfoPayShopnameinfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTbshopname = (android.widget.TextView) bindings[1];
        this.tvTbshopname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x8, the bit with no source property. Mask 0xf includes it, which forces a full
     * read and write.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Accepts only variable id 211, which goes to setViewModel; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 211 :
                setViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Registers the view model in slot 1, then sets 0x2. Since 0xf holds that bit, the shop name
     * is re-read even when the new view model is null, in which case the text is set from a null
     * value.
     */
    public void setViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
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
                return onChangeViewModelTaskData((com.valdavan.kdz.data.TaskData) object, fieldId);
            case 1 :
                return onChangeViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 (the whole object) sets 0x1, and id 200 sets 0x4. executeBindings treats both the
     * same, because its single mask covers all bits.
     */
    private boolean onChangeViewModelTaskData(com.valdavan.kdz.data.TaskData ViewModelTaskData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 200: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 181 marks taskData dirty (0x1), so replacing the TaskData re-registers slot 0 on the next
     * pass. fieldId 0 sets the view-model bit.
     */
    private boolean onChangeViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel, int fieldId) {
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving during binding
        // queues a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTaskDataTbshopname = null;
        com.valdavan.kdz.data.TaskData viewModelTaskData = null;
        com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        // 0xf covers flags 0 to 3. Every defined bit leads here, so nothing is selected per flag.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.taskData
                    viewModelTaskData = viewModel.getTaskData();
                }
                // Moves slot 0 to the current TaskData and drops the old one. With null, the slot
                // is unobserved and the name stays null.
                updateRegistration(0, viewModelTaskData);


                if (viewModelTaskData != null) {
                    // read viewModel.taskData.tbshopname
                    viewModelTaskDataTbshopname = viewModelTaskData.getTbshopname();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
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

    public static ViewTaskinfoPayShopnameinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoPayShopnameinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns this binding type for the
        // view_taskinfo_pay_shopnameinfo layout.
        return android.databinding.DataBindingUtil.<ViewTaskinfoPayShopnameinfoBinding>inflate(inflater, com.valdavan.kdz.R.layout.view_taskinfo_pay_shopnameinfo, root, attachToRoot, bindingComponent);
    }

    public static ViewTaskinfoPayShopnameinfoBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates without a parent through the overload below, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoPayShopnameinfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result through bind, so
        // the tag check applies.
        return bind(inflater.inflate(com.valdavan.kdz.R.layout.view_taskinfo_pay_shopnameinfo, null, false), bindingComponent);
    }

    public static ViewTaskinfoPayShopnameinfoBinding bind(android.view.View view) {
        // Binds with the default component from DataBindingUtil.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoPayShopnameinfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // throws RuntimeException before any binding is built.
        if (!"layout/view_taskinfo_pay_shopnameinfo_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new ViewTaskinfoPayShopnameinfoBinding(bindingComponent, view);
    }
}
