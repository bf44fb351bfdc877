/*
 * Binds a task-detail layout of 44 view slots to a TaskTaoBaseViewModel. It fills ten TextViews
 * and one ImageButton from view-model getters and from the view model's nested keywordData and
 * taskData objects. setViewModel and the observer callbacks routed through onFieldChange record
 * what changed as bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, re-reads only the getters whose masks match, and writes the results into the
 * views. The view model and the two nested objects each sit in their own observer slot, and the
 * nested slots are re-pointed on every read, so a replaced object stops notifying.
 */
package com.valdavan.kdz.databinding;

import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;

public class ViewTaskinfoPayFindinfoBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array filled by mapBindings. These id-mapped views
     * use slots 13 to 43. Slots 0 to 12 hold the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number here must agree with the index the constructor casts from bindings, and
        // it must stay below the array size of 44 passed to mapBindings.
        sViewsWithIds.put(R.id.iv_icon_wfq, 13);
        sViewsWithIds.put(R.id.tv_title_appeal, 14);
        sViewsWithIds.put(R.id.rl_tasktype, 15);
        sViewsWithIds.put(R.id.tv_tasktypeti, 16);
        sViewsWithIds.put(R.id.rl_comment, 17);
        sViewsWithIds.put(R.id.tv_pjyqti, 18);
        sViewsWithIds.put(R.id.line7, 19);
        sViewsWithIds.put(R.id.rl_keyword, 20);
        sViewsWithIds.put(R.id.tv_ssgjzti, 21);
        sViewsWithIds.put(R.id.line1, 22);
        sViewsWithIds.put(R.id.rl_spec, 23);
        sViewsWithIds.put(R.id.tv_jshjgti, 24);
        sViewsWithIds.put(R.id.line5, 25);
        sViewsWithIds.put(R.id.rl_position, 26);
        sViewsWithIds.put(R.id.tv_pxwzti, 27);
        sViewsWithIds.put(R.id.line4, 28);
        sViewsWithIds.put(R.id.rl_person, 29);
        sViewsWithIds.put(R.id.tv_pxrs, 30);
        sViewsWithIds.put(R.id.linex, 31);
        sViewsWithIds.put(R.id.rl_city, 32);
        sViewsWithIds.put(R.id.tv_szdti, 33);
        sViewsWithIds.put(R.id.line3, 34);
        sViewsWithIds.put(R.id.rl_sprice, 35);
        sViewsWithIds.put(R.id.tv_jgqjti, 36);
        sViewsWithIds.put(R.id.line2, 37);
        sViewsWithIds.put(R.id.rl_spec1, 38);
        sViewsWithIds.put(R.id.tv_ggsm, 39);
        sViewsWithIds.put(R.id.line8, 40);
        sViewsWithIds.put(R.id.rl_tnote, 41);
        sViewsWithIds.put(R.id.tv_ddlyti, 42);
        sViewsWithIds.put(R.id.line6, 43);
    }
    // views
    public final android.widget.ImageButton btnTaoKeyword;
    public final android.widget.ImageView ivIconWfq;
    public final android.widget.TextView line1;
    public final android.widget.TextView line2;
    public final android.widget.TextView line3;
    public final android.widget.TextView line4;
    public final android.widget.TextView line5;
    public final android.widget.TextView line6;
    public final android.widget.TextView line7;
    public final android.widget.TextView line8;
    public final android.widget.TextView linex;
    /**
     * The root RelativeLayout and the LinearLayout in slot 1 are never read by executeBindings;
     * they are used only in the constructor, where their tags are cleared.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.RelativeLayout rlCity;
    public final android.widget.RelativeLayout rlComment;
    public final android.widget.RelativeLayout rlKeyword;
    public final android.widget.RelativeLayout rlPerson;
    public final android.widget.RelativeLayout rlPosition;
    public final android.widget.RelativeLayout rlSpec;
    public final android.widget.RelativeLayout rlSpec1;
    public final android.widget.RelativeLayout rlSprice;
    public final android.widget.RelativeLayout rlTasktype;
    public final android.widget.RelativeLayout rlTnote;
    public final android.widget.TextView tvCity;
    public final android.widget.TextView tvComment;
    public final android.widget.TextView tvDdlyti;
    public final android.widget.TextView tvGgsm;
    public final android.widget.TextView tvJgqjti;
    public final android.widget.TextView tvJshjgti;
    public final android.widget.TextView tvKeyword;
    public final android.widget.TextView tvPerson;
    public final android.widget.TextView tvPjyqti;
    public final android.widget.TextView tvPosition;
    public final android.widget.TextView tvPxrs;
    public final android.widget.TextView tvPxwzti;
    public final android.widget.TextView tvSpec;
    public final android.widget.TextView tvSpec1;
    public final android.widget.TextView tvSprice;
    public final android.widget.TextView tvSsgjzti;
    public final android.widget.TextView tvSzdti;
    public final android.widget.TextView tvTasktypestring;
    public final android.widget.TextView tvTasktypeti;
    public final android.widget.TextView tvTitleAppeal;
    public final android.widget.TextView tvTnote;
    // variables
    private com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel mViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Takes the root views as an array and binds from root[0]. One mapBindings pass fills all 44
     * slots, and invalidateAll then schedules the first full bind.
     */
    public ViewTaskinfoPayFindinfoBinding(android.databinding.DataBindingComponent bindingComponent, View[] root) {
        // The 3 is the number of observer slots, matching localFieldId 0 (keywordData), 1
        // (taskData) and 2 (the view model) in onFieldChange.
        super(bindingComponent, root[0], 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        // Throws at construction when no DataBindingComponent is given, because executeBindings
        // calls mBindingComponent.getImageAdapter() for btnTaoKeyword.
        ensureBindingComponentIsNotNull(com.valdavan.kdz.AppComponent.ImageAdapter.class);
        this.btnTaoKeyword = (android.widget.ImageButton) bindings[5];
        // Tags are cleared only on slots 0 to 12: the two containers plus every view that
        // executeBindings writes to. The id-mapped views keep their tags.
        this.btnTaoKeyword.setTag(null);
        this.ivIconWfq = (android.widget.ImageView) bindings[13];
        this.line1 = (android.widget.TextView) bindings[22];
        this.line2 = (android.widget.TextView) bindings[37];
        this.line3 = (android.widget.TextView) bindings[34];
        this.line4 = (android.widget.TextView) bindings[28];
        this.line5 = (android.widget.TextView) bindings[25];
        this.line6 = (android.widget.TextView) bindings[43];
        this.line7 = (android.widget.TextView) bindings[19];
        this.line8 = (android.widget.TextView) bindings[40];
        this.linex = (android.widget.TextView) bindings[31];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlCity = (android.widget.RelativeLayout) bindings[32];
        this.rlComment = (android.widget.RelativeLayout) bindings[17];
        this.rlKeyword = (android.widget.RelativeLayout) bindings[20];
        this.rlPerson = (android.widget.RelativeLayout) bindings[29];
        this.rlPosition = (android.widget.RelativeLayout) bindings[26];
        this.rlSpec = (android.widget.RelativeLayout) bindings[23];
        this.rlSpec1 = (android.widget.RelativeLayout) bindings[38];
        this.rlSprice = (android.widget.RelativeLayout) bindings[35];
        this.rlTasktype = (android.widget.RelativeLayout) bindings[15];
        this.rlTnote = (android.widget.RelativeLayout) bindings[41];
        this.tvCity = (android.widget.TextView) bindings[9];
        this.tvCity.setTag(null);
        this.tvComment = (android.widget.TextView) bindings[3];
        this.tvComment.setTag(null);
        this.tvDdlyti = (android.widget.TextView) bindings[42];
        this.tvGgsm = (android.widget.TextView) bindings[39];
        this.tvJgqjti = (android.widget.TextView) bindings[36];
        this.tvJshjgti = (android.widget.TextView) bindings[24];
        this.tvKeyword = (android.widget.TextView) bindings[4];
        this.tvKeyword.setTag(null);
        this.tvPerson = (android.widget.TextView) bindings[8];
        this.tvPerson.setTag(null);
        this.tvPjyqti = (android.widget.TextView) bindings[18];
        this.tvPosition = (android.widget.TextView) bindings[7];
        this.tvPosition.setTag(null);
        this.tvPxrs = (android.widget.TextView) bindings[30];
        this.tvPxwzti = (android.widget.TextView) bindings[27];
        this.tvSpec = (android.widget.TextView) bindings[6];
        this.tvSpec.setTag(null);
        this.tvSpec1 = (android.widget.TextView) bindings[11];
        this.tvSpec1.setTag(null);
        this.tvSprice = (android.widget.TextView) bindings[10];
        this.tvSprice.setTag(null);
        this.tvSsgjzti = (android.widget.TextView) bindings[21];
        this.tvSzdti = (android.widget.TextView) bindings[33];
        this.tvTasktypestring = (android.widget.TextView) bindings[2];
        this.tvTasktypestring.setTag(null);
        this.tvTasktypeti = (android.widget.TextView) bindings[16];
        this.tvTitleAppeal = (android.widget.TextView) bindings[14];
        this.tvTnote = (android.widget.TextView) bindings[12];
        this.tvTnote.setTag(null);
        setRootTag(root);
        // Sets only flag 14 (0x4000). Every mask in executeBindings contains that bit, so the
        // first pass reads every getter.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4000 rather than ORing it in. Because every read and write mask
     * includes that bit, the next executeBindings refreshes all eleven bound views, whatever other
     * bits were pending.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. The -1L initial value keeps every bit set until the
     * first invalidateAll replaces it.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 211 and routes it to setViewModel; any other id returns false. A
     * value of the wrong type throws ClassCastException at the cast.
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
     * Registers the new view model in observer slot 2 before storing it, so its property changes
     * arrive at onFieldChange case 2. Flag 0x4 is in every executeBindings mask, so swapping the
     * view model refreshes all bound views. With null, every value read stays null.
     */
    public void setViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its viewModel variable changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when an object observed in one of the three slots reports a change: localFieldId
     * picks the object and fieldId the property. Returns true only when a dirty bit was set, so
     * unmapped ids are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeywordData((com.valdavan.kdz.data.KeywordData) object, fieldId);
            case 1 :
                return onChangeViewModelTaskData((com.valdavan.kdz.data.TaskData) object, fieldId);
            case 2 :
                return onChangeViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a change to the whole object and sets flag 0; id 82 sets flag 3. Both bits sit
     * in mask 0x400d, so either one re-reads keywordData and rewrites tvKeyword.
     */
    private boolean onChangeViewModelKeywordData(com.valdavan.kdz.data.KeywordData ViewModelKeywordData, int fieldId) {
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
    /**
     * fieldId 0 sets flag 1 and id 35 sets flag 4. Both fall in mask 0x4016, which re-reads
     * taskData and its city into tvCity.
     */
    private boolean onChangeViewModelTaskData(com.valdavan.kdz.data.TaskData ViewModelTaskData, int fieldId) {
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
    /**
     * fieldId 0 sets flag 2, the same bit setViewModel sets, so a whole-object change refreshes
     * every view. Ids 83 and 181 set the keywordData and taskData flags, which makes
     * executeBindings fetch those objects again and move their observer slots to the new
     * instances. Each remaining id sets exactly one flag from the mapping below.
     */
    private boolean onChangeViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel, int fieldId) {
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
            case 206: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 179: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // The ids here are not in numeric order; each must set the bit whose mask reads the
            // matching getter. For example, 25 sets 0x100, which among the per-view masks only
            // 0x4104 contains, so only tvSpec is refreshed.
            case 25: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 144: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 139: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 145: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 203: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 109: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the queued bind in two passes. The first computes the values whose masks match the
     * snapshot; the second applies them to views under the same masks, so a view is written only
     * when its source was re-read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change reported during binding then
        // sets fresh bits for the next pass instead of being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelTaoKeyPic = null;
        java.lang.String viewModelTypeString = null;
        java.lang.String viewModelTuwenSpec1String = null;
        java.lang.String viewModelKeywordDataKeyword = null;
        java.lang.String viewModelMessage1String = null;
        java.lang.String viewModelBuyNumSpec1String = null;
        com.valdavan.kdz.data.KeywordData viewModelKeywordData = null;
        java.lang.String viewModelTaskTypeStringDetailString = null;
        com.valdavan.kdz.data.TaskData viewModelTaskData = null;
        java.lang.String viewModelPersonNumberString = null;
        java.lang.String viewModelPriceRange = null;
        java.lang.String viewModelTaskDataCity = null;
        android.text.Spanned viewModelPositionString = null;
        com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        // 0x7fff covers flags 0 to 14, all the defined bits, so any pending change enters the read
        // block.
        if ((dirtyFlags & 0x7fffL) != 0) {


                // Each mask is the getter's own flag plus 0x4 (new view model) and 0x4000
                // (invalidateAll). For example, 0x4084 = 0x4000 | 0x80 | 0x4, so taoKeyPic is
                // fetched on those three flags only.
                if ((dirtyFlags & 0x4084L) != 0) {
                        // With a null view model every getter is skipped, and its local stays
                        // null; that null is what the view then receives.
                        if (viewModel != null) {
                            // read viewModel.taoKeyPic
                            viewModelTaoKeyPic = viewModel.getTaoKeyPic();
                        }
                }
                if ((dirtyFlags & 0x4044L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.typeString
                            viewModelTypeString = viewModel.getTypeString();
                        }
                }
                if ((dirtyFlags & 0x5004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tuwenSpec1String
                            viewModelTuwenSpec1String = viewModel.getTuwenSpec1String();
                        }
                }
                if ((dirtyFlags & 0x6004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.message1String
                            viewModelMessage1String = viewModel.getMessage1String();
                        }
                }
                if ((dirtyFlags & 0x4104L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.buyNumSpec1String
                            viewModelBuyNumSpec1String = viewModel.getBuyNumSpec1String();
                        }
                }

                // 0x400d = 0x4000 | 0x8 | 0x4 | 0x1, so a new view model, a replaced keywordData
                // (flag 0) or a changed keyword (flag 3) re-reads the chain. For a keyword-only
                // change, 0x8 matches here and in the matching write below but in no other mask,
                // so only tvKeyword is touched.
                if ((dirtyFlags & 0x400dL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.keywordData
                            viewModelKeywordData = viewModel.getKeywordData();
                        }
                        // Points observer slot 0 at the keywordData just read and drops any
                        // earlier instance. With null, the slot observes nothing and the keyword
                        // stays null.
                        updateRegistration(0, viewModelKeywordData);


                        if (viewModelKeywordData != null) {
                            // read viewModel.keywordData.keyword
                            viewModelKeywordDataKeyword = viewModelKeywordData.getKeyword();
                        }
                }
                if ((dirtyFlags & 0x4024L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.taskTypeStringDetailString
                            viewModelTaskTypeStringDetailString = viewModel.getTaskTypeStringDetailString();
                        }
                }

                // 0x4016 = 0x4000 | 0x10 | 0x4 | 0x2, combining the invalidateAll bit, the city
                // flag, the view-model flag and the taskData flag.
                if ((dirtyFlags & 0x4016L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.taskData
                            viewModelTaskData = viewModel.getTaskData();
                        }
                        // Re-points slot 1 to the taskData just read, as slot 0 is re-pointed
                        // above, so city changes on a replaced TaskData still reach
                        // onChangeViewModelTaskData.
                        updateRegistration(1, viewModelTaskData);


                        if (viewModelTaskData != null) {
                            // read viewModel.taskData.city
                            viewModelTaskDataCity = viewModelTaskData.getCity();
                        }
                }
                if ((dirtyFlags & 0x4404L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.personNumberString
                            viewModelPersonNumberString = viewModel.getPersonNumberString();
                        }
                }
                if ((dirtyFlags & 0x4804L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.priceRange
                            viewModelPriceRange = viewModel.getPriceRange();
                        }
                }
                if ((dirtyFlags & 0x4204L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.positionString
                            viewModelPositionString = viewModel.getPositionString();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4084L) != 0) {
            // The Drawable goes through the ImageAdapter taken from the binding component checked
            // in the constructor.
            this.mBindingComponent.getImageAdapter().setImageUrl(this.btnTaoKeyword, viewModelTaoKeyPic);
        }
        if ((dirtyFlags & 0x4016L) != 0) {
            // Each write repeats its read mask exactly. A mask that differed would either write a
            // null local that was never read or skip a value that was just read.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, viewModelTaskDataCity);
        }
        if ((dirtyFlags & 0x4044L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, viewModelTypeString);
        }
        if ((dirtyFlags & 0x400dL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvKeyword, viewModelKeywordDataKeyword);
        }
        if ((dirtyFlags & 0x4404L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPerson, viewModelPersonNumberString);
        }
        if ((dirtyFlags & 0x4204L) != 0) {
            // positionString is a Spanned and is passed to tvPosition as a CharSequence; every
            // other text here is a plain String.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, viewModelPositionString);
        }
        if ((dirtyFlags & 0x4104L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, viewModelBuyNumSpec1String);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec1, viewModelTuwenSpec1String);
        }
        if ((dirtyFlags & 0x4804L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSprice, viewModelPriceRange);
        }
        if ((dirtyFlags & 0x4024L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTasktypestring, viewModelTaskTypeStringDetailString);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTnote, viewModelMessage1String);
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
        flag 6 (0x40L): viewModel.typeString
        flag 7 (0x80L): viewModel.taoKeyPic
        flag 8 (0x100L): viewModel.buyNumSpec1String
        flag 9 (0x200L): viewModel.positionString
        flag 10 (0x400L): viewModel.personNumberString
        flag 11 (0x800L): viewModel.priceRange
        flag 12 (0x1000L): viewModel.tuwenSpec1String
        flag 13 (0x2000L): viewModel.message1String
        flag 14 (0x4000L): null
    flag mapping end*/
    public static ViewTaskinfoPayFindinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. If none has been set, the constructor's
        // component check fails.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoPayFindinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the view_taskinfo_pay_findinfo layout and returns this binding
        // for it, attaching to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ViewTaskinfoPayFindinfoBinding>inflate(inflater, com.valdavan.kdz.R.layout.view_taskinfo_pay_findinfo, root, attachToRoot, bindingComponent);
    }
}
