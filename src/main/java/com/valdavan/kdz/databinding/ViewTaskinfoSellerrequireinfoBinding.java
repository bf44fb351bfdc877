/*
 * Keeps tvTaskdnote2, the only bound view of the seller-requirement layout, showing the remark
 * text of a TaskTaoBaseViewModel. Three dirty bits drive it: 0x1 when the view model is replaced
 * or all its properties change, 0x2 when the remark changes, and 0x4 for the full refresh set by
 * invalidateAll. Any set bit makes executeBindings call getRemarkString again and set the text.
 * The other views, tvTaskdnote1, the picture row and its three ImageViews, are only exposed as
 * fields found by their ids.
 */
package com.valdavan.kdz.databinding;

import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;

/**
 * Binds the seller's extra requirements (remark) to the view_taskinfo_sellerrequireinfo layout,
 * whose two top-level views are the title row and the content. The requirement pictures are loaded by
 * the screens.
 */
public class ViewTaskinfoSellerrequireinfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views are found by id into slots 3 to 7. None of them is bound, so the
        // constructor leaves their tags alone.
        sViewsWithIds.put(R.id.tv_taskdnote1, 3);
        sViewsWithIds.put(R.id.lin_requirepic, 4);
        sViewsWithIds.put(R.id.iv_require1, 5);
        sViewsWithIds.put(R.id.iv_require2, 6);
        sViewsWithIds.put(R.id.iv_require3, 7);
    }
    // views
    public final android.widget.ImageView ivRequire1;
    public final android.widget.ImageView ivRequire2;
    public final android.widget.ImageView ivRequire3;
    public final android.widget.LinearLayout linRequirepic;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView tvTaskdnote1;
    public final android.widget.TextView tvTaskdnote2;
    // variables
    private com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel mViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    public ViewTaskinfoSellerrequireinfoBinding(android.databinding.DataBindingComponent bindingComponent, View[] root) {
        // 1 is the count of observed slots; index 0 holds the view model.
        super(bindingComponent, root[0], 1);
        // Eight slots: the two LinearLayouts at 0 and 1, tvTaskdnote2 at 2, and the five id-mapped
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivRequire1 = (android.widget.ImageView) bindings[5];
        this.ivRequire2 = (android.widget.ImageView) bindings[6];
        this.ivRequire3 = (android.widget.ImageView) bindings[7];
        this.linRequirepic = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTaskdnote1 = (android.widget.TextView) bindings[3];
        // The only bound text view, so it is the only one besides the two layouts whose tag is
        // cleared.
        this.tvTaskdnote2 = (android.widget.TextView) bindings[2];
        this.tvTaskdnote2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright; the read mask 0x7 already includes it, so no other pending
                // bit is needed.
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
            // Variable id 211 is the only one taken; any other id returns false.
            case 211 :
                setViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel) {
        // Moves observation to the new view model, whose changes then arrive at onFieldChange with
        // local id 0; null stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Any of the three bits is enough to reread the remark.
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
        // Field id 0 means every property changed and sets 0x1. Id 158 is remarkString (0x2), as
        // the flag mapping shows. Any other id returns false and does not trigger a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 158: {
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
        // Taken and cleared together under the lock, so a change arriving during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRemarkString = null;
        com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, and the single view depends on all of them, so every test
        // here uses the same mask. A remark change gives 0x2, and 0x2 & 0x7 is non-zero, so the
        // text is read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x7L) != 0) {
                        // Without a view model the remark stays null, and tvTaskdnote2 is given
                        // null text.
                        if (viewModel != null) {
                            // read viewModel.remarkString
                            viewModelRemarkString = viewModel.getRemarkString();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskdnote2, viewModelRemarkString);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.remarkString
        flag 2 (0x4L): null
    flag mapping end*/

    public static ViewTaskinfoSellerrequireinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoSellerrequireinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates view_taskinfo_sellerrequireinfo and returns this binding for it.
        return android.databinding.DataBindingUtil.<ViewTaskinfoSellerrequireinfoBinding>inflate(inflater, com.valdavan.kdz.R.layout.view_taskinfo_sellerrequireinfo, root, attachToRoot, bindingComponent);
    }
}
