/*
 * Binds a TaskTaoBaseViewModel to view_task_detail_owntask_require_mvvm. The root's visibility
 * comes from one getter, and each of seven limit rows takes its text and visibility from a string
 * getter and a visibility getter. setViewModel, or setVariable with id 211, registers the model in
 * observable slot 0. onChangeViewModel then turns each property id into its own dirty bit, sixteen
 * in all, plus bit 16 for a full rebind. executeBindings snapshots and clears the bits under the
 * lock. It calls only the getters whose masks match and then writes the same subset to the views,
 * so a change to one property touches one view attribute.
 */
package com.valdavan.kdz.databinding;

import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;

/**
 * Binds the buyer limits of a task (place, age, sex, Huabei, level, favourite, repurchase
 * days) to the view_task_detail_owntask_require_mvvm layout; each row shows only when its limit is
 * set, and the whole block only for tasks with limits.
 */
public class ViewTaskDetailOwntaskRequireMvvmBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here has a bound value and is found by its binding tag, not by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The seven limit rows; each one's text and visibility are both bound.
     */
    public final android.widget.TextView tvLimitAge;
    public final android.widget.TextView tvLimitBack;
    public final android.widget.TextView tvLimitCollection;
    public final android.widget.TextView tvLimitHb;
    public final android.widget.TextView tvLimitLevel;
    public final android.widget.TextView tvLimitPlace;
    public final android.widget.TextView tvLimitSex;
    // variables
    private com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel mViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    public ViewTaskDetailOwntaskRequireMvvmBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, filled by setViewModel at index 0.
        super(bindingComponent, root, 1);
        // Eight slots: 0 is the root LinearLayout, and 1 to 7 are the rows in the order place,
        // age, sex, Hb, level, collection, back.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared after mapping has used it.
        this.mboundView0.setTag(null);
        this.tvLimitAge = (android.widget.TextView) bindings[2];
        this.tvLimitAge.setTag(null);
        this.tvLimitBack = (android.widget.TextView) bindings[7];
        this.tvLimitBack.setTag(null);
        this.tvLimitCollection = (android.widget.TextView) bindings[6];
        this.tvLimitCollection.setTag(null);
        this.tvLimitHb = (android.widget.TextView) bindings[4];
        this.tvLimitHb.setTag(null);
        this.tvLimitLevel = (android.widget.TextView) bindings[5];
        this.tvLimitLevel.setTag(null);
        this.tvLimitPlace = (android.widget.TextView) bindings[1];
        this.tvLimitPlace.setTag(null);
        this.tvLimitSex = (android.widget.TextView) bindings[3];
        this.tvLimitSex.setTag(null);
        // Lets the library find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 is bit 16, included in every read mask, so the next pass calls all
                // sixteen getters.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setViewModel, onChangeViewModel or invalidateAll, means a
            // pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // The only variable id handled; every other id returns false.
            case 211 :
                setViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel) {
        // Moves the property listener from any previous model to this one, so only the current
        // model's changes arrive.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new model, or null, refreshes every row and the
            // root.
            mDirtyFlags |= 0x1L;
        }
        // Informs listeners of this binding that viewModel changed; requestRebind then schedules
        // the pass.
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
                // Slot 0 is the only observable registered, so other slots never cause a rebind.
                return onChangeViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the whole-model bit, which re-reads everything.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // From here each property id sets a single bit in the flag mapping's order. A row's
            // string and visibility take adjacent bits; for example, ids 99 and 100 set 0x4 and
            // 0x8 for the place row.
            case 135: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 99: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 100: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Ids 89 and 90 drive the age row, bits 0x10 and 0x20.
            case 89: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 90: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // Ids 101 and 102 drive the sex row, bits 0x40 and 0x80.
            case 101: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 102: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // Ids 95 and 96 drive the Hb row, bits 0x100 and 0x200.
            case 95: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 96: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // Ids 97 and 98 drive the level row, bits 0x400 and 0x800.
            case 97: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 98: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            // Ids 93 and 94 drive the collection row, bits 0x1000 and 0x2000.
            case 93: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 94: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            // Ids 91 and 92 drive the back row, bits 0x4000 and 0x8000.
            case 91: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 92: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        // Unknown property ids return false, so the library schedules no rebind for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change that arrives while the getters
        // run sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults that reach the views when the model is null: visibility 0, which is
        // View.VISIBLE, and null text.
        int viewModelOwnTaskRequireVisibility = 0;
        java.lang.String viewModelLimitPlaceString = null;
        int viewModelLimitPlaceVisibility = 0;
        java.lang.String viewModelLimitAgeString = null;
        int viewModelLimitAgeVisibility = 0;
        java.lang.String viewModelLimitSexString = null;
        int viewModelLimitSexVisibility = 0;
        java.lang.String viewModelLimitHBString = null;
        int viewModelLimitHBVisibility = 0;
        java.lang.String viewModelLimitLevelString = null;
        int viewModelLimitLevelVisibility = 0;
        java.lang.String viewModelLimitCollectionString = null;
        int viewModelLimitCollectionVisibility = 0;
        java.lang.String viewModelLimitBackString = null;
        int viewModelLimitBackVisibility = 0;
        com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        // 0x1ffff covers bits 0 to 16, so this is true whenever anything is dirty.
        if ((dirtyFlags & 0x1ffffL) != 0) {

                // Each mask is 0x10000 | 0x1 | the property's own bit. Here 0x10003 adds 0x2 for
                // the whole block's visibility.
                if ((dirtyFlags & 0x10003L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.ownTaskRequireVisibility
                            viewModelOwnTaskRequireVisibility = viewModel.getOwnTaskRequireVisibility();
                        }
                }

                if ((dirtyFlags & 0x10005L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.limitPlaceString
                            viewModelLimitPlaceString = viewModel.getLimitPlaceString();
                        }
                }

                if ((dirtyFlags & 0x10009L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.limitPlaceVisibility
                            viewModelLimitPlaceVisibility = viewModel.getLimitPlaceVisibility();
                        }
                }

                // Example: a change to field 89 alone leaves 0x10. Among the read masks only
                // 0x10011 matches, so only getLimitAgeString runs, and later only tvLimitAge's
                // text is set; its visibility mask 0x10021 fails.
                if ((dirtyFlags & 0x10011L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.limitAgeString
                            viewModelLimitAgeString = viewModel.getLimitAgeString();
                        }
                }

                if ((dirtyFlags & 0x10021L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.limitAgeVisibility
                            viewModelLimitAgeVisibility = viewModel.getLimitAgeVisibility();
                        }
                }

                if ((dirtyFlags & 0x10041L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.limitSexString
                            viewModelLimitSexString = viewModel.getLimitSexString();
                        }
                }

                if ((dirtyFlags & 0x10081L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.limitSexVisibility
                            viewModelLimitSexVisibility = viewModel.getLimitSexVisibility();
                        }
                }

                if ((dirtyFlags & 0x10101L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.limitHBString
                            viewModelLimitHBString = viewModel.getLimitHBString();
                        }
                }

                if ((dirtyFlags & 0x10201L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.limitHBVisibility
                            viewModelLimitHBVisibility = viewModel.getLimitHBVisibility();
                        }
                }

                if ((dirtyFlags & 0x10401L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.limitLevelString
                            viewModelLimitLevelString = viewModel.getLimitLevelString();
                        }
                }

                if ((dirtyFlags & 0x10801L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.limitLevelVisibility
                            viewModelLimitLevelVisibility = viewModel.getLimitLevelVisibility();
                        }
                }

                if ((dirtyFlags & 0x11001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.limitCollectionString
                            viewModelLimitCollectionString = viewModel.getLimitCollectionString();
                        }
                }

                if ((dirtyFlags & 0x12001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.limitCollectionVisibility
                            viewModelLimitCollectionVisibility = viewModel.getLimitCollectionVisibility();
                        }
                }

                // 0x14001 and 0x18001 below are the back row's text and visibility, bits 0x4000
                // and 0x8000.
                if ((dirtyFlags & 0x14001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.limitBackString
                            viewModelLimitBackString = viewModel.getLimitBackString();
                        }
                }

                if ((dirtyFlags & 0x18001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.limitBackVisibility
                            viewModelLimitBackVisibility = viewModel.getLimitBackVisibility();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10003L) != 0) {
            // All writes come after all reads and use the same masks, so a view is set only when
            // its value was just read.
            this.mboundView0.setVisibility(viewModelOwnTaskRequireVisibility);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            // The writes follow field-name order, not row order. The order does not matter, since
            // each write is independent and guarded by its own mask.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitAge, viewModelLimitAgeString);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            this.tvLimitAge.setVisibility(viewModelLimitAgeVisibility);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitBack, viewModelLimitBackString);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.tvLimitBack.setVisibility(viewModelLimitBackVisibility);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitCollection, viewModelLimitCollectionString);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            this.tvLimitCollection.setVisibility(viewModelLimitCollectionVisibility);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitHb, viewModelLimitHBString);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            this.tvLimitHb.setVisibility(viewModelLimitHBVisibility);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitLevel, viewModelLimitLevelString);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            this.tvLimitLevel.setVisibility(viewModelLimitLevelVisibility);
        }
        // The place row uses bits 0x4 and 0x8, the lowest row bits, though it is written near the
        // end.
        if ((dirtyFlags & 0x10005L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitPlace, viewModelLimitPlaceString);
        }
        if ((dirtyFlags & 0x10009L) != 0) {
            this.tvLimitPlace.setVisibility(viewModelLimitPlaceVisibility);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitSex, viewModelLimitSexString);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            this.tvLimitSex.setVisibility(viewModelLimitSexVisibility);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.ownTaskRequireVisibility
        flag 2 (0x4L): viewModel.limitPlaceString
        flag 3 (0x8L): viewModel.limitPlaceVisibility
        flag 4 (0x10L): viewModel.limitAgeString
        flag 5 (0x20L): viewModel.limitAgeVisibility
        flag 6 (0x40L): viewModel.limitSexString
        flag 7 (0x80L): viewModel.limitSexVisibility
        flag 8 (0x100L): viewModel.limitHBString
        flag 9 (0x200L): viewModel.limitHBVisibility
        flag 10 (0x400L): viewModel.limitLevelString
        flag 11 (0x800L): viewModel.limitLevelVisibility
        flag 12 (0x1000L): viewModel.limitCollectionString
        flag 13 (0x2000L): viewModel.limitCollectionVisibility
        flag 14 (0x4000L): viewModel.limitBackString
        flag 15 (0x8000L): viewModel.limitBackVisibility
        flag 16 (0x10000L): null
    flag mapping end*/

    public static ViewTaskDetailOwntaskRequireMvvmBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskDetailOwntaskRequireMvvmBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates this class from the layout id with the given parent and attach
        // flag.
        return android.databinding.DataBindingUtil.<ViewTaskDetailOwntaskRequireMvvmBinding>inflate(inflater, com.valdavan.kdz.R.layout.view_task_detail_owntask_require_mvvm, root, attachToRoot, bindingComponent);
    }

    public static ViewTaskDetailOwntaskRequireMvvmBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskDetailOwntaskRequireMvvmBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and unattached, then checked in bind.
        return bind(inflater.inflate(com.valdavan.kdz.R.layout.view_task_detail_owntask_require_mvvm, null, false), bindingComponent);
    }

    public static ViewTaskDetailOwntaskRequireMvvmBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskDetailOwntaskRequireMvvmBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only an unbound root of this layout carries the tag; anything else throws a
        // RuntimeException.
        if (!"layout/view_task_detail_owntask_require_mvvm_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new ViewTaskDetailOwntaskRequireMvvmBinding(bindingComponent, view);
    }
}
