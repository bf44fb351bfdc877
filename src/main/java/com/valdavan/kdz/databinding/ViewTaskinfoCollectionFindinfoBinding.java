/*
 * Fills seven views of the view_taskinfo_collection_findinfo layout from a TaskTaoBaseViewModel:
 * six texts (task type detail, keyword, position, person count, city, price range) and an image on
 * btnTaoKeyword. Three observer slots watch the view model (slot 2), its current KeywordData (slot
 * 0) and its current TaskData (slot 1). Their callbacks map each reported field to one of ten
 * dirty bits, and 0x400 marks a full refresh. executeBindings reads only the values whose masks
 * meet the dirty bits, and it re-registers the two child objects whenever they may have been
 * replaced. The image goes through the ImageAdapter of the supplied binding component, so this
 * binding cannot run without one.
 */
package com.valdavan.kdz.databinding;

import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;

/**
 * Binds how to find the goods of a flow task (type, keyword, sort, place, price range) to the
 * view_taskinfo_collection_findinfo layout, whose two top-level views are the title row and the
 * content.
 */
public class ViewTaskinfoCollectionFindinfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * line1 and line2 have ids but no bindings, so they sit at indexes 9 and 10, after the bound
     * views at 0 to 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.line2, 10);
    }
    // views
    public final android.widget.ImageButton btnTaoKeyword;
    /**
     * No value is ever written to line1 or line2 here; they are exposed only as view references.
     */
    public final android.widget.TextView line1;
    public final android.widget.TextView line2;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView tvCity;
    public final android.widget.TextView tvKeyword;
    public final android.widget.TextView tvPerson;
    public final android.widget.TextView tvPosition;
    public final android.widget.TextView tvSprice;
    public final android.widget.TextView tvTasktypestring;
    // variables
    private com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel mViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    public ViewTaskinfoCollectionFindinfoBinding(android.databinding.DataBindingComponent bindingComponent, View[] root) {
        // Three observer slots: 0 for KeywordData, 1 for TaskData and 2 for the view model.
        super(bindingComponent, root[0], 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Fails at construction rather than at the first bind when no binding component with an
        // ImageAdapter was given, since executeBindings calls getImageAdapter on it.
        ensureBindingComponentIsNotNull(com.valdavan.kdz.AppComponent.ImageAdapter.class);
        this.btnTaoKeyword = (android.widget.ImageButton) bindings[4];
        this.btnTaoKeyword.setTag(null);
        this.line1 = (android.widget.TextView) bindings[9];
        this.line2 = (android.widget.TextView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCity = (android.widget.TextView) bindings[7];
        this.tvCity.setTag(null);
        this.tvKeyword = (android.widget.TextView) bindings[3];
        this.tvKeyword.setTag(null);
        this.tvPerson = (android.widget.TextView) bindings[6];
        this.tvPerson.setTag(null);
        this.tvPosition = (android.widget.TextView) bindings[5];
        this.tvPosition.setTag(null);
        this.tvSprice = (android.widget.TextView) bindings[8];
        this.tvSprice.setTag(null);
        this.tvTasktypestring = (android.widget.TextView) bindings[2];
        this.tvTasktypestring.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x400 lies in all seven write masks, so the first pass sets every bound view.
                mDirtyFlags = 0x400L;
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
        // Moves slot 2's observer to the new view model so a replaced model stops triggering
        // rebinds.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every mask, so swapping the view model rereads every value and moves both
            // child observers.
            mDirtyFlags |= 0x4L;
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
            // Slot numbers match updateRegistration: slots 0 and 1 are set in executeBindings, and
            // slot 2 in setViewModel.
            case 0 :
                return onChangeViewModelKeywordData((com.valdavan.kdz.data.KeywordData) object, fieldId);
            case 1 :
                return onChangeViewModelTaskData((com.valdavan.kdz.data.TaskData) object, fieldId);
            case 2 :
                return onChangeViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeywordData(com.valdavan.kdz.data.KeywordData ViewModelKeywordData, int fieldId) {
        // Id 0 sets the keywordData bit 0x1 and id 82 sets the keyword bit 0x8; both lie only in
        // mask 0x40d, so only tvKeyword is rewritten.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 82: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTaskData(com.valdavan.kdz.data.TaskData ViewModelTaskData, int fieldId) {
        // Id 0 sets the taskData bit 0x2 and id 35 sets the city bit 0x10; both lie only in mask
        // 0x416, so only tvCity is rewritten.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 35: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel, int fieldId) {
        // Each view model property id selects one bit: 83 keywordData 0x1, 181 taskData 0x2, 188
        // task type string 0x20, 179 image 0x40, 144 position 0x80, 139 person count 0x100, 145
        // price range 0x200; id 0 sets the view model bit 0x4 that every mask contains.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 83: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 181: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 188: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 179: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 144: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 139: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 145: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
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
            // Clearing under the lock keeps a change that arrives mid-bind for the next pass
            // instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTaskTypeStringDetailString = null;
        android.graphics.drawable.Drawable viewModelTaoKeyPic = null;
        // Position is a Spanned rather than a String, so any styling in it carries into
        // tvPosition.
        android.text.Spanned viewModelPositionString = null;
        java.lang.String viewModelPersonNumberString = null;
        java.lang.String viewModelPriceRange = null;
        com.valdavan.kdz.data.KeywordData viewModelKeywordData = null;
        java.lang.String viewModelKeywordDataKeyword = null;
        com.valdavan.kdz.data.TaskData viewModelTaskData = null;
        java.lang.String viewModelTaskDataCity = null;
        com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        // 0x7ff is all eleven bits, so this outer test skips the reads only when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {

                // Each mask is the value's own bit plus 0x4 (view model) and 0x400 (full refresh);
                // for example, 0x424 is 0x400 | 0x20 | 0x4.
                if ((dirtyFlags & 0x424L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.taskTypeStringDetailString
                            viewModelTaskTypeStringDetailString = viewModel.getTaskTypeStringDetailString();
                        }
                }

                if ((dirtyFlags & 0x444L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.taoKeyPic
                            viewModelTaoKeyPic = viewModel.getTaoKeyPic();
                        }
                }

                if ((dirtyFlags & 0x484L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.positionString
                            viewModelPositionString = viewModel.getPositionString();
                        }
                }

                if ((dirtyFlags & 0x504L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.personNumberString
                            viewModelPersonNumberString = viewModel.getPersonNumberString();
                        }
                }

                // For example, id 145 leaves only 0x200 set: 0x604 & 0x200 is nonzero but every
                // other mask gives 0, so only the price range is read and only tvSprice is
                // rewritten.
                if ((dirtyFlags & 0x604L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.priceRange
                            viewModelPriceRange = viewModel.getPriceRange();
                        }
                }

                // 0x40d adds the keywordData bit 0x1 and the keyword bit 0x8, so replacing the
                // KeywordData object or changing its keyword both reread the keyword.
                if ((dirtyFlags & 0x40dL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.keywordData
                            viewModelKeywordData = viewModel.getKeywordData();
                        }
                        // Moves slot 0's observer to the KeywordData now returned, or removes it
                        // when that is null, so a replaced object stops triggering rebinds.
                        updateRegistration(0, viewModelKeywordData);

                        if ((dirtyFlags & 0x40dL) != 0) {
                            if (viewModelKeywordData != null) {
                                // read viewModel.keywordData.keyword
                                viewModelKeywordDataKeyword = viewModelKeywordData.getKeyword();
                            }
                        }
                }

                if ((dirtyFlags & 0x416L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.taskData
                            viewModelTaskData = viewModel.getTaskData();
                        }
                        // Does the same for slot 1 and the current TaskData; mask 0x416 covers
                        // every bit set when the TaskData may have been swapped.
                        updateRegistration(1, viewModelTaskData);

                        if ((dirtyFlags & 0x416L) != 0) {
                            if (viewModelTaskData != null) {
                                // read viewModel.taskData.city
                                viewModelTaskDataCity = viewModelTaskData.getCity();
                            }
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x444L) != 0) {
            // Passes the Drawable from getTaoKeyPic to the component's ImageAdapter for the
            // button; a null view model passes null.
            this.mBindingComponent.getImageAdapter().setImageUrl(this.btnTaoKeyword, viewModelTaoKeyPic);
        }
        if ((dirtyFlags & 0x416L) != 0) {
            // All writes follow all reads, each under the same mask as its read, so a view is
            // touched only when its value was recomputed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, viewModelTaskDataCity);
        }
        if ((dirtyFlags & 0x40dL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvKeyword, viewModelKeywordDataKeyword);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPerson, viewModelPersonNumberString);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, viewModelPositionString);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSprice, viewModelPriceRange);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTasktypestring, viewModelTaskTypeStringDetailString);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel.keywordData
        flag 1 (0x2L): viewModel.taskData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.keywordData.keyword
        flag 4 (0x10L): viewModel.taskData.city
        flag 5 (0x20L): viewModel.taskTypeStringDetailString
        flag 6 (0x40L): viewModel.taoKeyPic
        flag 7 (0x80L): viewModel.positionString
        flag 8 (0x100L): viewModel.personNumberString
        flag 9 (0x200L): viewModel.priceRange
        flag 10 (0x400L): null
    flag mapping end*/

    public static ViewTaskinfoCollectionFindinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoCollectionFindinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Hands this layout's id to DataBindingUtil, attaching the roots to root only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<ViewTaskinfoCollectionFindinfoBinding>inflate(inflater, com.valdavan.kdz.R.layout.view_taskinfo_collection_findinfo, root, attachToRoot, bindingComponent);
    }
}
