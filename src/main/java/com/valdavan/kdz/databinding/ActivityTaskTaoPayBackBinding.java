/*
 * Holds the views of the repurchase task layout and keeps the step notes, the payment amount and
 * the order-id prompt in step with a TaskTaoBaseViewModel. The constructor places all 28 slots
 * from one walk of the tree, then calls invalidateAll to force a first full pass. A new model
 * (setViewModel) or a reported property change (onFieldChange) only sets bits in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits, calls only the matching getters,
 * writes the views, and passes the model to the five info sections before running their passes.
 */
package com.valdavan.kdz.databinding;

import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;

/**
 * Binds the repurchase task operation screen: the step notes, the amount to pay and the order
 * id hints come from a TaskTaoBaseViewModel, which it also passes to the sections it includes.
 */
public class ActivityTaskTaoPayBackBinding extends android.databinding.ViewDataBinding  {

    /**
     * Container 0 holds the header binding in slot 8. Container 1 holds the five info sections in
     * slots 9 to 13. There is no goods-check section on this screen.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id-only view's resource id to a fixed slot from 14 to 27 so mapBindings can place
     * it.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 slots (0 to 27) in total. This must equal the count passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header"},
            new int[] {8},
            new int[] {R.layout.layout_header});
        sIncludes.setIncludes(1, 
            new String[] {"view_taskinfo_pay_shopnameinfo","view_taskinfo_pay_baseinfo","view_taskinfo_payback_findinfo","view_task_detail_owntask_require_mvvm","view_taskinfo_sellerrequireinfo"},
            new int[] {9,10,11,12,13},
            new int[] {R.layout.view_taskinfo_pay_shopnameinfo,R.layout.view_taskinfo_pay_baseinfo,R.layout.view_taskinfo_payback_findinfo,R.layout.view_task_detail_owntask_require_mvvm,R.layout.view_taskinfo_sellerrequireinfo});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 14);
        sViewsWithIds.put(R.id.btn_connect_seller, 15);
        sViewsWithIds.put(R.id.iv_icon_rwbz, 16);
        sViewsWithIds.put(R.id.tv_title_rwbz, 17);
        sViewsWithIds.put(R.id.tv_example1, 18);
        sViewsWithIds.put(R.id.gridLayout_step1, 19);
        sViewsWithIds.put(R.id.btn_step1uploadall, 20);
        sViewsWithIds.put(R.id.tv_example2, 21);
        sViewsWithIds.put(R.id.gridLayout_step2, 22);
        sViewsWithIds.put(R.id.btn_step2uploadall, 23);
        sViewsWithIds.put(R.id.tv_example3, 24);
        sViewsWithIds.put(R.id.et_paymoney, 25);
        sViewsWithIds.put(R.id.btn_doit, 26);
        sViewsWithIds.put(R.id.poplayout, 27);
    }
    // views
    public final android.widget.TextView btnConnectSeller;
    public final android.widget.Button btnDoit;
    public final android.widget.Button btnPickorder;
    public final android.widget.Button btnStep1uploadall;
    public final android.widget.Button btnStep2uploadall;
    public final android.widget.EditText etPaymoney;
    public final android.widget.EditText etPickOrderid;
    public final android.widget.GridLayout gridLayoutStep1;
    public final android.widget.GridLayout gridLayoutStep2;
    public final android.widget.ImageView ivIconRwbz;
    public final com.valdavan.kdz.databinding.LayoutHeaderBinding layout;
    public final com.valdavan.kdz.databinding.ViewTaskinfoPayBaseinfoBinding layoutBaseinfo;
    public final com.valdavan.kdz.databinding.ViewTaskinfoPaybackFindinfoBinding layoutFindinfo;
    public final com.valdavan.kdz.databinding.ViewTaskinfoSellerrequireinfoBinding layoutSellerrequireinfo;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final com.valdavan.kdz.databinding.ViewTaskDetailOwntaskRequireMvvmBinding mboundView12;
    private final com.valdavan.kdz.databinding.ViewTaskinfoPayShopnameinfoBinding mboundView9;
    public final com.valdavan.kdz.common.MyTaskTaoPopLayout poplayout;
    public final android.widget.ScrollView scrollview;
    public final android.widget.TextView tvAllpaymoney;
    public final android.widget.TextView tvExample1;
    public final android.widget.TextView tvExample2;
    public final android.widget.TextView tvExample3;
    public final android.widget.TextView tvPickOrderidNote;
    public final android.widget.TextView tvStep1Note;
    public final android.widget.TextView tvStep2Note;
    public final android.widget.TextView tvTitleRwbz;
    // variables
    private com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel mViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityTaskTaoPayBackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, used as local id 0 for the view model.
        super(bindingComponent, root, 1);
        // Slots 0 to 7 are model-driven views, 8 to 13 are included bindings, and 14 to 27 are
        // id-only views. A wrong cast below means the layout and this slot plan disagree.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.btnConnectSeller = (android.widget.TextView) bindings[15];
        this.btnDoit = (android.widget.Button) bindings[26];
        this.btnPickorder = (android.widget.Button) bindings[7];
        // The paste button's tag held the marker that mapBindings matched. It is cleared once the
        // reference is kept.
        this.btnPickorder.setTag(null);
        this.btnStep1uploadall = (android.widget.Button) bindings[20];
        this.btnStep2uploadall = (android.widget.Button) bindings[23];
        this.etPaymoney = (android.widget.EditText) bindings[25];
        this.etPickOrderid = (android.widget.EditText) bindings[6];
        // Only the order-id field's hint is ever written by this class, so its tag can be freed
        // too.
        this.etPickOrderid.setTag(null);
        this.gridLayoutStep1 = (android.widget.GridLayout) bindings[19];
        this.gridLayoutStep2 = (android.widget.GridLayout) bindings[22];
        this.ivIconRwbz = (android.widget.ImageView) bindings[16];
        this.layout = (com.valdavan.kdz.databinding.LayoutHeaderBinding) bindings[8];
        setContainedBinding(this.layout);
        this.layoutBaseinfo = (com.valdavan.kdz.databinding.ViewTaskinfoPayBaseinfoBinding) bindings[10];
        setContainedBinding(this.layoutBaseinfo);
        this.layoutFindinfo = (com.valdavan.kdz.databinding.ViewTaskinfoPaybackFindinfoBinding) bindings[11];
        setContainedBinding(this.layoutFindinfo);
        this.layoutSellerrequireinfo = (com.valdavan.kdz.databinding.ViewTaskinfoSellerrequireinfoBinding) bindings[13];
        setContainedBinding(this.layoutSellerrequireinfo);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // This is the root. With its tag cleared, bind() on the same view again fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (com.valdavan.kdz.databinding.ViewTaskDetailOwntaskRequireMvvmBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView9 = (com.valdavan.kdz.databinding.ViewTaskinfoPayShopnameinfoBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.poplayout = (com.valdavan.kdz.common.MyTaskTaoPopLayout) bindings[27];
        this.scrollview = (android.widget.ScrollView) bindings[14];
        this.tvAllpaymoney = (android.widget.TextView) bindings[4];
        this.tvAllpaymoney.setTag(null);
        this.tvExample1 = (android.widget.TextView) bindings[18];
        this.tvExample2 = (android.widget.TextView) bindings[21];
        this.tvExample3 = (android.widget.TextView) bindings[24];
        this.tvPickOrderidNote = (android.widget.TextView) bindings[5];
        this.tvPickOrderidNote.setTag(null);
        this.tvStep1Note = (android.widget.TextView) bindings[2];
        this.tvStep1Note.setTag(null);
        this.tvStep2Note = (android.widget.TextView) bindings[3];
        this.tvStep2Note.setTag(null);
        this.tvTitleRwbz = (android.widget.TextView) bindings[17];
        setRootTag(root);
        // Forces the first full pass. Until executeBindings runs, the views show layout defaults.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. It is part of every mask in executeBindings (0x81
                // to 0xc1), so all six views and all sections refresh. Assigning also replaces the
                // initial -1.
                mDirtyFlags = 0x80L;
        }
        // Each section is invalidated as well because each one tracks its own pending state.
        layout.invalidateAll();
        mboundView9.invalidateAll();
        layoutBaseinfo.invalidateAll();
        layoutFindinfo.invalidateAll();
        mboundView12.invalidateAll();
        layoutSellerrequireinfo.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or any of its six sections has pending work. Its own flags are read
     * under the writers' lock.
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
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (layoutBaseinfo.hasPendingBindings()) {
            return true;
        }
        if (layoutFindinfo.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (layoutSellerrequireinfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the id routed to setViewModel. Any other id returns false. A model of another
     * class fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 211 :
                setViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel) {
        // Makes the model observed field 0 and stops listening to any earlier one. Null only
        // unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new model rereads all six getters and is handed to all
            // sections.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Local id 0 is the only registration. Returning true schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to one dirty bit. Id 0 (all properties) acts like a new model
     * with 0x1, and the six single-property ids set 0x2 to 0x40. An unknown id returns false. For
     * example, an id that sets 0x20 passes only the 0xa1 test later, so only the order-id hint is
     * refreshed.
     */
    private boolean onChangeViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel, int fieldId) {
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
            case 171: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 12: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 141: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 140: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 136: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the bits out under the lock so a change during the view writes is kept for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null model leaves these defaults: texts and hint become null, and paste-button
        // visibility 0 is View.VISIBLE.
        android.text.Spanned viewModelStep1NoteString = null;
        java.lang.String viewModelStep2NoteString = null;
        java.lang.String viewModelAllPayMoneyString = null;
        java.lang.String viewModelPickOrderIdNoteString = null;
        java.lang.String viewModelPickOrderIdHintString = null;
        int viewModelPasteButtonVisibility = 0;
        com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        // 0xff covers all eight bits. Each inner test is one property bit plus 0x1 (new model) and
        // 0x80 (full refresh).
        if ((dirtyFlags & 0xffL) != 0) {

                // Worked case: a reported change to step1NoteString sets 0x2. Only 0x83 shares a
                // bit with it, so only this getter runs and only tvStep1Note is written.
                if ((dirtyFlags & 0x83L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.step1NoteString
                            viewModelStep1NoteString = viewModel.getStep1NoteString();
                        }
                }

                if ((dirtyFlags & 0x85L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.step2NoteString
                            viewModelStep2NoteString = viewModel.getStep2NoteString();
                        }
                }

                if ((dirtyFlags & 0x89L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.allPayMoneyString
                            viewModelAllPayMoneyString = viewModel.getAllPayMoneyString();
                        }
                }

                if ((dirtyFlags & 0x91L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pickOrderIdNoteString
                            viewModelPickOrderIdNoteString = viewModel.getPickOrderIdNoteString();
                        }
                }

                if ((dirtyFlags & 0xa1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pickOrderIdHintString
                            viewModelPickOrderIdHintString = viewModel.getPickOrderIdHintString();
                        }
                }

                // For example, the bits 0x40 pass only this 0xc1 test, so only the paste button's
                // visibility changes.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pasteButtonVisibility
                            viewModelPasteButtonVisibility = viewModel.getPasteButtonVisibility();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {
            // Shows or hides the paste button by the int the model returns.
            this.btnPickorder.setVisibility(viewModelPasteButtonVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Only the hint is set, never the text, so a rebind does not overwrite an order id the
            // user has typed.
            this.etPickOrderid.setHint(viewModelPickOrderIdHintString);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // The adapter skips the write when the text has not changed, so repeated passes do not
            // reset the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllpaymoney, viewModelAllPayMoneyString);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPickOrderidNote, viewModelPickOrderIdNoteString);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // The step-one note is a Spanned, so styled text from the model keeps its spans.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep1Note, viewModelStep1NoteString);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep2Note, viewModelStep2NoteString);
        }
        // The model goes to the sections only when it is new (0x1) or on a full refresh (0x80),
        // not on a single property change.
        if ((dirtyFlags & 0x81L) != 0) {
            this.layoutBaseinfo.setViewModel(viewModel);
            this.layoutFindinfo.setViewModel(viewModel);
            this.layoutSellerrequireinfo.setViewModel(viewModel);
            this.mboundView12.setViewModel(viewModel);
            this.mboundView9.setViewModel(viewModel);
        }
        // Runs each section's pending pass now, after the hand-over above, so they apply the model
        // in this same pass.
        executeBindingsOn(layout);
        executeBindingsOn(mboundView9);
        executeBindingsOn(layoutBaseinfo);
        executeBindingsOn(layoutFindinfo);
        executeBindingsOn(mboundView12);
        executeBindingsOn(layoutSellerrequireinfo);
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.step1NoteString
        flag 2 (0x4L): viewModel.step2NoteString
        flag 3 (0x8L): viewModel.allPayMoneyString
        flag 4 (0x10L): viewModel.pickOrderIdNoteString
        flag 5 (0x20L): viewModel.pickOrderIdHintString
        flag 6 (0x40L): viewModel.pasteButtonVisibility
        flag 7 (0x80L): null
    flag mapping end*/

    public static ActivityTaskTaoPayBackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskTaoPayBackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root if asked, and builds this class
        // for the layout id.
        return android.databinding.DataBindingUtil.<ActivityTaskTaoPayBackBinding>inflate(inflater, com.valdavan.kdz.R.layout.activity_task_tao_pay_back, root, attachToRoot, bindingComponent);
    }

    public static ActivityTaskTaoPayBackBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskTaoPayBackBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the new tree.
        return bind(inflater.inflate(com.valdavan.kdz.R.layout.activity_task_tao_pay_back, null, false), bindingComponent);
    }

    public static ActivityTaskTaoPayBackBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskTaoPayBackBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout with a RuntimeException. That
        // includes a root already bound here, since the constructor clears its tag.
        if (!"layout/activity_task_tao_pay_back_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new ActivityTaskTaoPayBackBinding(bindingComponent, view);
    }
}
