/*
 * Shows the view model's note string in tvNote of the view_taskinfo_collection_carenoteinfo
 * layout. A single observer slot watches the view model, and its change callback marks dirty bits
 * that executeBindings turns into one setText call. Because the layout has more than one top-level
 * view, construction works on an array of roots, and the first of them serves as the binding's
 * root.
 */
package com.valdavan.kdz.databinding;

import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;

/**
 * Binds the task rule notes of a flow task to the view_taskinfo_collection_carenoteinfo layout,
 * whose two top-level views are the title row and the content.
 */
public class ViewTaskinfoCollectionCarenoteinfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are known by id alone; all three indexes come from bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView tvNote;
    // variables
    private com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel mViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * root[0] is handed to the superclass as the root view, while mapBindings searches all the
     * roots for the three bound views.
     */
    public ViewTaskinfoCollectionCarenoteinfoBinding(android.databinding.DataBindingComponent bindingComponent, View[] root) {
        // One observer slot, slot 0, for the view model.
        super(bindingComponent, root[0], 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvNote = (android.widget.TextView) bindings[2];
        this.tvNote.setTag(null);
        // Marks every root in the array with this binding, not only the first.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the only mask, 0x7, so it forces the note to be read and written.
                mDirtyFlags = 0x4L;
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
            case 211 :
                setViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel) {
        // Moves slot 0's observer to the new view model, so notes from a replaced model no longer
        // trigger rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel, int fieldId) {
        // Id 0 (the whole view model) sets 0x1 and id 132 sets the noteString bit 0x2; both are in
        // mask 0x7, and any other id returns false so no rebind is requested.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 132: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a change that arrives mid-bind for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoteString = null;
        com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        // Every flag feeds the one text, so any dirty bit rewrites tvNote; with a null view model
        // the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x7L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.noteString
                            viewModelNoteString = viewModel.getNoteString();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, viewModelNoteString);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.noteString
        flag 2 (0x4L): null
    flag mapping end*/

    public static ViewTaskinfoCollectionCarenoteinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoCollectionCarenoteinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Hands this layout's id to DataBindingUtil, attaching the roots to root only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<ViewTaskinfoCollectionCarenoteinfoBinding>inflate(inflater, com.valdavan.kdz.R.layout.view_taskinfo_collection_carenoteinfo, root, attachToRoot, bindingComponent);
    }
}
