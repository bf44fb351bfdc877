/*
 * Keeps five text views of the repurchase find-info layout in step with a TaskTaoBaseViewModel.
 * Replacing the view model, or a change to one of its observed properties, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears all bits in one step,
 * calls only the getters whose bits are set, and writes those strings to their TextViews. Bit 0x40
 * means everything is stale. invalidateAll sets it from the constructor, so the first pass fills
 * every view, with null text while no view model is set.
 */
package com.valdavan.kdz.databinding;

import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;

/**
 * Binds how to find and buy the goods of a repurchase task (type, review, count, spec, order
 * note) to the view_taskinfo_payback_findinfo layout, whose two top-level views are the title row and
 * the content.
 */
public class ViewTaskinfoPaybackFindinfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only line1 is found by its id, and it lands in bindings[7]; it shows no bound text, which is
     * why the constructor never clears its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line1, 7);
    }
    // views
    public final android.widget.TextView line1;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView tvComment;
    public final android.widget.TextView tvSpec;
    public final android.widget.TextView tvSpec1;
    public final android.widget.TextView tvTasktypestring;
    public final android.widget.TextView tvTnote;
    // variables
    private com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel mViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    public ViewTaskinfoPaybackFindinfoBinding(android.databinding.DataBindingComponent bindingComponent, View[] root) {
        // root[0] becomes the binding's root, and 1 is the number of observed slots; the single
        // slot, index 0, is the one setViewModel registers.
        super(bindingComponent, root[0], 1);
        // Eight slots, bindings[0] to bindings[7]: the two LinearLayouts, the five bound TextViews
        // and line1.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.line1 = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvComment = (android.widget.TextView) bindings[3];
        this.tvComment.setTag(null);
        this.tvSpec = (android.widget.TextView) bindings[4];
        this.tvSpec.setTag(null);
        this.tvSpec1 = (android.widget.TextView) bindings[5];
        this.tvSpec1.setTag(null);
        this.tvTasktypestring = (android.widget.TextView) bindings[2];
        this.tvTasktypestring.setTag(null);
        this.tvTnote = (android.widget.TextView) bindings[6];
        this.tvTnote.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all five views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 is part of every read mask and so already
                // covers any other pending bit.
                mDirtyFlags = 0x40L;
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
            // Only variable id 211 is accepted; any other id returns false to tell the caller this
            // binding does not hold it.
            case 211 :
                setViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel) {
        // Moves observation from the previous view model to this one, so its property changes
        // reach onFieldChange with local id 0; passing null stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every read mask, so a new view model refreshes all five views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed slot, the view model registered in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel, int fieldId) {
        // Turns a property id into a dirty bit, following the flag mapping at the end: 188 is
        // taskTypeStringDetailString (0x2), 206 typeString (0x4), 25 buyNumSpec1String (0x8), 203
        // tuwenSpec1String (0x10), 109 message1String (0x20). Returning true asks for a rebind; an
        // unknown id returns false and changes nothing.
        switch (fieldId) {
            // Field id 0 reports that every property changed, so it sets 0x1, which all read masks
            // include.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 188: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 206: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 25: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 203: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 109: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock. A change arriving during this pass sets a
        // new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTaskTypeStringDetailString = null;
        java.lang.String viewModelTypeString = null;
        java.lang.String viewModelBuyNumSpec1String = null;
        java.lang.String viewModelTuwenSpec1String = null;
        java.lang.String viewModelMessage1String = null;
        // Read once, so the whole pass uses the same view model even if setViewModel runs
        // meanwhile.
        com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        // 0x7f covers all seven bits; with none set, no getter runs and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x43 is 0x40 or 0x2 or 0x1. If only taskTypeStringDetailString changed, the
                // flags are 0x2: this getter alone runs and only tvTasktypestring is written,
                // because every other mask misses 0x2.
                if ((dirtyFlags & 0x43L) != 0) {
                        // With no view model the string stays null, so the view below gets null
                        // text.
                        if (viewModel != null) {
                            // read viewModel.taskTypeStringDetailString
                            viewModelTaskTypeStringDetailString = viewModel.getTaskTypeStringDetailString();
                        }
                }

                if ((dirtyFlags & 0x45L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.typeString
                            viewModelTypeString = viewModel.getTypeString();
                        }
                }

                if ((dirtyFlags & 0x49L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.buyNumSpec1String
                            viewModelBuyNumSpec1String = viewModel.getBuyNumSpec1String();
                        }
                }

                if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tuwenSpec1String
                            viewModelTuwenSpec1String = viewModel.getTuwenSpec1String();
                        }
                }

                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.message1String
                            viewModelMessage1String = viewModel.getMessage1String();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x45L) != 0) {
            // typeString goes to tvComment and buyNumSpec1String to tvSpec; the view names do not
            // follow the property names.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, viewModelTypeString);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, viewModelBuyNumSpec1String);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec1, viewModelTuwenSpec1String);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTasktypestring, viewModelTaskTypeStringDetailString);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTnote, viewModelMessage1String);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.taskTypeStringDetailString
        flag 2 (0x4L): viewModel.typeString
        flag 3 (0x8L): viewModel.buyNumSpec1String
        flag 4 (0x10L): viewModel.tuwenSpec1String
        flag 5 (0x20L): viewModel.message1String
        flag 6 (0x40L): null
    flag mapping end*/

    public static ViewTaskinfoPaybackFindinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoPaybackFindinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates view_taskinfo_payback_findinfo and returns this binding for it.
        return android.databinding.DataBindingUtil.<ViewTaskinfoPaybackFindinfoBinding>inflate(inflater, com.valdavan.kdz.R.layout.view_taskinfo_payback_findinfo, root, attachToRoot, bindingComponent);
    }
}
