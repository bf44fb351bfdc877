/*
 * Holds the views of the collection task layout and keeps the step texts and the attached-task
 * block in step with a TaskTaoFlowViewModel. The constructor finds every slot in one walk of the
 * inflated tree, keeps typed references, then calls invalidateAll so the first pass fills
 * everything. Later changes come in two ways: setViewModel for a new model, or onFieldChange when
 * the observed model reports a property change. Both only OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes the bits, calls only the getters whose bits are set, writes
 * the matching views, and passes the model to the included sections before running their passes.
 */
package com.valdavan.kdz.databinding;

import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;

/**
 * Binds the flow task operation screen: the step notes, the attached collect/cart step and its
 * title come from a TaskTaoFlowViewModel, which it also passes to the sections it includes.
 */
public class ActivityTaskTaoCollectionNewBinding extends android.databinding.ViewDataBinding  {

    /**
     * Says where each included layout sits and which slot its binding takes: container 0 holds the
     * header (slot 7), container 1 holds the six info sections (slots 8 to 13), and container 2
     * holds the goods check (slot 14).
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no expression, keyed by resource id to a fixed slot from 15 to 27,
     * so mapBindings can place them in the array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 is the total slot count (0 to 27) and must equal the count given to mapBindings in
        // the constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header"},
            new int[] {7},
            new int[] {R.layout.layout_header});
        sIncludes.setIncludes(1, 
            new String[] {"view_taskinfo_collection_shopnameinfo","view_taskinfo_collection_baseinfo","view_taskinfo_collection_findinfo","view_task_detail_owntask_require_mvvm","view_taskinfo_sellerrequireinfo","view_taskinfo_collection_carenoteinfo"},
            new int[] {8,9,10,11,12,13},
            new int[] {R.layout.view_taskinfo_collection_shopnameinfo,R.layout.view_taskinfo_collection_baseinfo,R.layout.view_taskinfo_collection_findinfo,R.layout.view_task_detail_owntask_require_mvvm,R.layout.view_taskinfo_sellerrequireinfo,R.layout.view_taskinfo_collection_carenoteinfo});
        sIncludes.setIncludes(2, 
            new String[] {"view_goodcheck"},
            new int[] {14},
            new int[] {R.layout.view_goodcheck});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 15);
        sViewsWithIds.put(R.id.tv_taobaoclient, 16);
        sViewsWithIds.put(R.id.btn_contact_zhizhu, 17);
        sViewsWithIds.put(R.id.iv_icon_rwbz, 18);
        sViewsWithIds.put(R.id.tv_title_rwbz, 19);
        sViewsWithIds.put(R.id.tv_example1, 20);
        sViewsWithIds.put(R.id.gridLayout_step1, 21);
        sViewsWithIds.put(R.id.btn_step1uploadall, 22);
        sViewsWithIds.put(R.id.tv_example2, 23);
        sViewsWithIds.put(R.id.gridLayout_step2, 24);
        sViewsWithIds.put(R.id.btn_step2uploadall, 25);
        sViewsWithIds.put(R.id.btn_submit, 26);
        sViewsWithIds.put(R.id.poplayout, 27);
    }
    // views
    public final android.widget.TextView btnContactZhizhu;
    public final android.widget.Button btnStep1uploadall;
    public final android.widget.Button btnStep2uploadall;
    public final android.widget.Button btnSubmit;
    public final android.widget.GridLayout gridLayoutStep1;
    public final android.widget.GridLayout gridLayoutStep2;
    public final android.widget.ImageView ivIconRwbz;
    public final com.valdavan.kdz.databinding.LayoutHeaderBinding layout;
    public final com.valdavan.kdz.databinding.ViewTaskinfoCollectionBaseinfoBinding layoutBaseinfo;
    public final com.valdavan.kdz.databinding.ViewTaskinfoCollectionFindinfoBinding layoutFindinfo;
    public final com.valdavan.kdz.databinding.ViewTaskinfoSellerrequireinfoBinding layoutSellerrequireinfo;
    public final android.widget.LinearLayout linAttachtask;
    public final com.valdavan.kdz.databinding.ViewGoodcheckBinding linCheckview;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final com.valdavan.kdz.databinding.ViewTaskDetailOwntaskRequireMvvmBinding mboundView11;
    private final com.valdavan.kdz.databinding.ViewTaskinfoCollectionCarenoteinfoBinding mboundView13;
    private final android.widget.LinearLayout mboundView2;
    private final com.valdavan.kdz.databinding.ViewTaskinfoCollectionShopnameinfoBinding mboundView8;
    public final com.valdavan.kdz.common.MyTaskTaoPopLayout poplayout;
    public final android.widget.ScrollView scrollview;
    public final android.widget.TextView tvExample1;
    public final android.widget.TextView tvExample2;
    public final android.widget.TextView tvStep1Note;
    public final android.widget.TextView tvStep2Note;
    public final android.widget.TextView tvStep2Title;
    public final android.widget.TextView tvTaobaoclient;
    public final android.widget.TextView tvTitleRwbz;
    // variables
    private com.valdavan.kdz.viewmodel.TaskTaoFlowViewModel mViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityTaskTaoCollectionNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observed-object slot, which setViewModel fills as local id 0.
        super(bindingComponent, root, 1);
        // One walk of the root fills the array by slot. Views driven by the model land in 0 to 6,
        // included bindings in 7 to 14, and id-only views in 15 to 27.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.btnContactZhizhu = (android.widget.TextView) bindings[17];
        this.btnStep1uploadall = (android.widget.Button) bindings[22];
        this.btnStep2uploadall = (android.widget.Button) bindings[25];
        this.btnSubmit = (android.widget.Button) bindings[26];
        this.gridLayoutStep1 = (android.widget.GridLayout) bindings[21];
        this.gridLayoutStep2 = (android.widget.GridLayout) bindings[24];
        this.ivIconRwbz = (android.widget.ImageView) bindings[18];
        this.layout = (com.valdavan.kdz.databinding.LayoutHeaderBinding) bindings[7];
        setContainedBinding(this.layout);
        this.layoutBaseinfo = (com.valdavan.kdz.databinding.ViewTaskinfoCollectionBaseinfoBinding) bindings[9];
        setContainedBinding(this.layoutBaseinfo);
        this.layoutFindinfo = (com.valdavan.kdz.databinding.ViewTaskinfoCollectionFindinfoBinding) bindings[10];
        setContainedBinding(this.layoutFindinfo);
        this.layoutSellerrequireinfo = (com.valdavan.kdz.databinding.ViewTaskinfoSellerrequireinfoBinding) bindings[12];
        setContainedBinding(this.layoutSellerrequireinfo);
        this.linAttachtask = (android.widget.LinearLayout) bindings[4];
        // The tag held the marker that mapBindings matched. It is cleared once the typed reference
        // is kept.
        this.linAttachtask.setTag(null);
        this.linCheckview = (com.valdavan.kdz.databinding.ViewGoodcheckBinding) bindings[14];
        setContainedBinding(this.linCheckview);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // This is the root. Clearing its tag means a second bind() on the same view fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.valdavan.kdz.databinding.ViewTaskDetailOwntaskRequireMvvmBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView13 = (com.valdavan.kdz.databinding.ViewTaskinfoCollectionCarenoteinfoBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (com.valdavan.kdz.databinding.ViewTaskinfoCollectionShopnameinfoBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.poplayout = (com.valdavan.kdz.common.MyTaskTaoPopLayout) bindings[27];
        this.scrollview = (android.widget.ScrollView) bindings[15];
        this.tvExample1 = (android.widget.TextView) bindings[20];
        this.tvExample2 = (android.widget.TextView) bindings[23];
        this.tvStep1Note = (android.widget.TextView) bindings[3];
        this.tvStep1Note.setTag(null);
        this.tvStep2Note = (android.widget.TextView) bindings[6];
        this.tvStep2Note.setTag(null);
        this.tvStep2Title = (android.widget.TextView) bindings[5];
        this.tvStep2Title.setTag(null);
        this.tvTaobaoclient = (android.widget.TextView) bindings[16];
        this.tvTitleRwbz = (android.widget.TextView) bindings[19];
        // Stores this binding on the root view so DataBindingUtil can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask in executeBindings includes it (0x23,
                // 0x25, 0x29, 0x31, 0x21), so all four views and all sections refresh. Assigning
                // instead of OR-ing also replaces the -1 that mDirtyFlags starts with.
                mDirtyFlags = 0x20L;
        }
        // Each section keeps its own dirty state, so each one is invalidated too, not just this
        // binding.
        layout.invalidateAll();
        mboundView8.invalidateAll();
        layoutBaseinfo.invalidateAll();
        layoutFindinfo.invalidateAll();
        mboundView11.invalidateAll();
        layoutSellerrequireinfo.invalidateAll();
        mboundView13.invalidateAll();
        linCheckview.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or any of the eight sections still has work. Its own flags are read
     * under the same lock the writers take.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layout.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (layoutBaseinfo.hasPendingBindings()) {
            return true;
        }
        if (layoutFindinfo.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (layoutSellerrequireinfo.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (linCheckview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The only id accepted is the one routed to setViewModel. Any other id returns false, so the
     * caller can tell the variable is unknown. A model of another class fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 211 :
                setViewModel((com.valdavan.kdz.viewmodel.TaskTaoFlowViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.valdavan.kdz.viewmodel.TaskTaoFlowViewModel ViewModel) {
        // Observes the model as local field 0 and drops the listener on any earlier model. Passing
        // null only unregisters. After this, property changes on the model reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new model refreshes all four views and is handed to every
            // section.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.valdavan.kdz.viewmodel.TaskTaoFlowViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only local id 0 (the view model) is registered. Returning true lets the base class schedule
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valdavan.kdz.viewmodel.TaskTaoFlowViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a changed property id into one dirty bit. Id 0 (all properties) sets 0x1, the same as
     * a new model; the four single-property ids set 0x2 to 0x10 as the flag mapping lists. An
     * unknown id returns false and nothing rebinds. For example, an id that sets 0x8 later passes
     * only the 0x29 test, so only the step-two title is read and written.
     */
    private boolean onChangeViewModel(com.valdavan.kdz.viewmodel.TaskTaoFlowViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 169: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 172: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 171: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the bits in one locked step. A change that arrives while the views are
        // being written then sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null model produces: null texts clear the views, and
        // visibility 0 equals View.VISIBLE, so the attached-task block stays shown.
        android.text.Spanned viewModelStep1NoteString = null;
        int viewModelAttachTaskVisibility = 0;
        java.lang.String viewModelStep2TitleString = null;
        java.lang.String viewModelStep2NoteString = null;
        com.valdavan.kdz.viewmodel.TaskTaoFlowViewModel viewModel = mViewModel;

        // 0x3f covers all six bits. Each inner mask is the property's own bit plus 0x1 (new model)
        // and 0x20 (full refresh).
        if ((dirtyFlags & 0x3fL) != 0) {

                // Worked case: only step1NoteString changed, so the bits are 0x2. 0x2 & 0x23 is
                // nonzero, while 0x25, 0x29 and 0x31 all give zero, so only this getter runs.
                if ((dirtyFlags & 0x23L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.step1NoteString
                            viewModelStep1NoteString = viewModel.getStep1NoteString();
                        }
                }

                if ((dirtyFlags & 0x25L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.attachTaskVisibility
                            viewModelAttachTaskVisibility = viewModel.getAttachTaskVisibility();
                        }
                }

                if ((dirtyFlags & 0x29L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.step2TitleString
                            viewModelStep2TitleString = viewModel.getStep2TitleString();
                        }
                }

                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.step2NoteString
                            viewModelStep2NoteString = viewModel.getStep2NoteString();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {
            this.linAttachtask.setVisibility(viewModelAttachTaskVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The step-one note is a Spanned, so any styling from the model is kept. The adapter
            // leaves the view alone when the content is unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep1Note, viewModelStep1NoteString);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep2Note, viewModelStep2NoteString);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep2Title, viewModelStep2TitleString);
        }
        // Sections get the model only when it is new (0x1) or on a full refresh (0x20). A change
        // to one property does not push the model to them again.
        if ((dirtyFlags & 0x21L) != 0) {
            this.layoutBaseinfo.setViewModel(viewModel);
            this.layoutFindinfo.setViewModel(viewModel);
            this.layoutSellerrequireinfo.setViewModel(viewModel);
            this.linCheckview.setViewModel(viewModel);
            this.mboundView11.setViewModel(viewModel);
            this.mboundView13.setViewModel(viewModel);
            this.mboundView8.setViewModel(viewModel);
        }
        // Runs each section's pending pass right away, after the model was handed over above, so
        // the sections apply it in this same pass.
        executeBindingsOn(layout);
        executeBindingsOn(mboundView8);
        executeBindingsOn(layoutBaseinfo);
        executeBindingsOn(layoutFindinfo);
        executeBindingsOn(mboundView11);
        executeBindingsOn(layoutSellerrequireinfo);
        executeBindingsOn(mboundView13);
        executeBindingsOn(linCheckview);
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.step1NoteString
        flag 2 (0x4L): viewModel.attachTaskVisibility
        flag 3 (0x8L): viewModel.step2TitleString
        flag 4 (0x10L): viewModel.step2NoteString
        flag 5 (0x20L): null
    flag mapping end*/

    public static ActivityTaskTaoCollectionNewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskTaoCollectionNewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, attach it to root if asked, and build this
        // class for the layout id.
        return android.databinding.DataBindingUtil.<ActivityTaskTaoCollectionNewBinding>inflate(inflater, com.valdavan.kdz.R.layout.activity_task_tao_collection_new, root, attachToRoot, bindingComponent);
    }

    public static ActivityTaskTaoCollectionNewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskTaoCollectionNewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the resulting tree directly.
        return bind(inflater.inflate(com.valdavan.kdz.R.layout.activity_task_tao_collection_new, null, false), bindingComponent);
    }

    public static ActivityTaskTaoCollectionNewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskTaoCollectionNewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this layout. A view from another layout fails here with a
        // RuntimeException instead of a bad cast later. So does a root that was already bound,
        // because the constructor cleared its tag.
        if (!"layout/activity_task_tao_collection_new_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new ActivityTaskTaoCollectionNewBinding(bindingComponent, view);
    }
}
