/*
 * Connects the special refund task detail screen to a TaskDetailSpecialRefundViewModel and a
 * nested header binding. The constructor finds the layout's views through two static tables and
 * then forces a full first pass. Changes from the viewmodel or its TaskData set bits in one 35-bit
 * dirty mask, either through setViewModel or through the change callbacks. executeBindings takes
 * that mask, re-reads only the getters whose bits are set, pushes the values into the views, and
 * then runs the header's own pending bindings. All access to the mask is synchronized on the
 * binding; the view writes happen outside the lock.
 */
package com.valdavan.kdz.databinding;

import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;

/**
 * Binds the special refund task detail: shop, goods, status with its countdown, the action
 * buttons and the four steps (accept, pay, refund, done) come from a
 * TaskDetailSpecialRefundViewModel.
 */
public class ActivityTaskDetailSpecialRefundBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the one included layout: the header, which is nested under the root view and whose
     * binding is stored in slot 35 of the bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 36 to 46 for views that have an id but no bound expression, so
     * mapBindings can still expose them as fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Holds 47 slots in all. Slots 0 to 35 are the root, bound views and the header; slots 36
        // to 46 come from sViewsWithIds.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(47);
        // Slot 0 is the root LinearLayout that contains the include. The parallel arrays pair the
        // layout_header name with slot 35 and its layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header"},
            new int[] {35},
            new int[] {R.layout.layout_header});
        // None of these eleven views is written in executeBindings. Code outside this class has to
        // drive them, for example gvImgSpecial or the step 5 texts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_shopname, 36);
        sViewsWithIds.put(R.id.rl_top, 37);
        sViewsWithIds.put(R.id.rl_taskinfo, 38);
        sViewsWithIds.put(R.id.iv_product, 39);
        sViewsWithIds.put(R.id.rl_status, 40);
        sViewsWithIds.put(R.id.lin_btn, 41);
        sViewsWithIds.put(R.id.tv_ddfk_specialti, 42);
        sViewsWithIds.put(R.id.gv_img_special, 43);
        sViewsWithIds.put(R.id.iv_step5img_express, 44);
        sViewsWithIds.put(R.id.step5_textView1, 45);
        sViewsWithIds.put(R.id.step5_textView2, 46);
    }
    // views
    public final android.widget.Button btnTaskAction1;
    /**
     * The three action buttons are only ever enabled or disabled here, from action1Enabled,
     * action2Enabled and action3Enabled. Their click handling is not set by this class.
     */
    public final android.widget.Button btnTaskAction2;
    public final android.widget.Button btnTaskAction3;
    /**
     * Found by id in slot 43 and never bound, so its adapter and contents must be supplied by code
     * outside this class.
     */
    public final com.valdavan.kdz.widgets.NoScrollGridView gvImgSpecial;
    /**
     * Its visibility comes straight from taskInfoArrowVisibility. With no viewmodel, that value
     * stays 0, which is View.VISIBLE.
     */
    public final android.widget.ImageView ibTaskinfo;
    /**
     * Declared as a Button despite its iv prefix. It gets both its text and its enabled state from
     * the viewmodel's comment button getters.
     */
    public final android.widget.Button ivCheckprocess;
    /**
     * ivJsrwiconDd, ivDdfkiconDd, ivTkiconDd and ivRwwciconDd are enabled by step1 to step4 in
     * that order. The layout can style them by enabled state.
     */
    public final android.widget.ImageView ivDdfkiconDd;
    public final android.widget.ImageView ivJsrwiconDd;
    public final android.widget.ImageView ivProduct;
    public final android.widget.ImageView ivRwwciconDd;
    public final android.widget.ImageView ivStep5imgExpress;
    public final android.widget.ImageView ivTaskplat;
    public final android.widget.ImageView ivTasktype;
    public final android.widget.ImageView ivTkiconDd;
    /**
     * The header's own binding. It is invalidated, checked for pending work and executed together
     * with this one, so callers never need to drive it separately.
     */
    public final com.valdavan.kdz.databinding.LayoutHeaderBinding layout;
    public final android.widget.LinearLayout linBtn;
    /**
     * The root view in slot 0. It is kept private because nothing is bound to it; only its tag
     * needs clearing.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout rlShopname;
    public final android.widget.LinearLayout rlStatus;
    public final android.widget.LinearLayout rlTaskinfo;
    public final android.widget.LinearLayout rlTop;
    public final android.widget.TextView step5TextView1;
    public final android.widget.TextView step5TextView2;
    /**
     * Shows viewModel.getGetTime(), so the countdown changes only when the viewmodel reports field
     * 57, which sets dirty bit 0x1000.
     */
    public final android.widget.TextView tvCountDown;
    public final android.widget.TextView tvDdfkSpecialti;
    /**
     * The three connector lines follow step1Enabled to step3Enabled, so line n lights up with step
     * n. Step 4 has an icon but no line.
     */
    public final android.widget.TextView tvLineLeft1;
    public final android.widget.TextView tvLineLeft2;
    public final android.widget.TextView tvLineLeft3;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvProductname;
    public final android.widget.TextView tvProductnum;
    public final android.widget.TextView tvSellerid;
    public final android.widget.TextView tvStep3msg;
    public final android.widget.TextView tvTaskMessage;
    public final android.widget.TextView tvTaskNote;
    public final android.widget.TextView tvTaskRemark;
    public final android.widget.TextView tvTaskStatus;
    /**
     * Step 1 shows the buyer, id, price and time from the actionTBUser, actionID, actionTBPrice
     * and actionTime strings. Steps 2 to 4 show payTime, commentTime, doneTime and doneEarn.
     */
    public final android.widget.TextView tvTaskStep1buyer;
    public final android.widget.TextView tvTaskStep1id;
    public final android.widget.TextView tvTaskStep1price;
    public final android.widget.TextView tvTaskStep1time;
    public final android.widget.TextView tvTaskStep2time;
    public final android.widget.TextView tvTaskStep3time;
    public final android.widget.TextView tvTaskStep4earn;
    public final android.widget.TextView tvTaskStep4time;
    /**
     * Only its clickable flag is bound, from taskInfoLayoutClickable. Its text is not set by this
     * class.
     */
    public final android.widget.TextView tvTasktitle;
    /**
     * The only two views fed from TaskData rather than the viewmodel itself are this one
     * (tbshopname) and tvProductname (sname).
     */
    public final android.widget.TextView tvTbshopname;
    // variables
    private com.valdavan.kdz.viewmodel.TaskDetailSpecialRefundViewModel mViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding over an already inflated root whose tag has been checked by bind. Each
     * field is filled from the slot array built by mapBindings.
     */
    public ActivityTaskDetailSpecialRefundBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves two observed-object slots: 0 for the viewmodel's TaskData and 1 for the
        // viewmodel. onFieldChange routes callbacks by these numbers.
        super(bindingComponent, root, 2);
        // Walks the view tree once and places each view, and the included header binding, at its
        // slot index. Slots that the layout does not contain stay null, and the casts below would
        // then fail on the setTag calls.
        final Object[] bindings = mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds);
        // executeBindings passes both task images through mBindingComponent.getImageAdapter(), so
        // a component that lacks the adapter is rejected here rather than on the first bind.
        ensureBindingComponentIsNotNull(com.valdavan.kdz.AppComponent.ImageAdapter.class);
        this.btnTaskAction1 = (android.widget.Button) bindings[15];
        // Clears the tag that the layout used to mark this view for mapBindings, which frees the
        // tag for other use. Views placed through sViewsWithIds were found by id and are skipped.
        this.btnTaskAction1.setTag(null);
        this.btnTaskAction2 = (android.widget.Button) bindings[16];
        this.btnTaskAction2.setTag(null);
        this.btnTaskAction3 = (android.widget.Button) bindings[17];
        this.btnTaskAction3.setTag(null);
        // No setTag call here or for the other views in slots 36 to 46: they were located by id,
        // not by a binding tag.
        this.gvImgSpecial = (com.valdavan.kdz.widgets.NoScrollGridView) bindings[43];
        this.ibTaskinfo = (android.widget.ImageView) bindings[5];
        this.ibTaskinfo.setTag(null);
        this.ivCheckprocess = (android.widget.Button) bindings[25];
        this.ivCheckprocess.setTag(null);
        this.ivDdfkiconDd = (android.widget.ImageView) bindings[30];
        this.ivDdfkiconDd.setTag(null);
        this.ivJsrwiconDd = (android.widget.ImageView) bindings[28];
        this.ivJsrwiconDd.setTag(null);
        this.ivProduct = (android.widget.ImageView) bindings[39];
        this.ivRwwciconDd = (android.widget.ImageView) bindings[34];
        this.ivRwwciconDd.setTag(null);
        this.ivStep5imgExpress = (android.widget.ImageView) bindings[44];
        this.ivTaskplat = (android.widget.ImageView) bindings[9];
        this.ivTaskplat.setTag(null);
        this.ivTasktype = (android.widget.ImageView) bindings[3];
        this.ivTasktype.setTag(null);
        this.ivTkiconDd = (android.widget.ImageView) bindings[32];
        this.ivTkiconDd.setTag(null);
        // Slot 35 already holds the header's binding, built by mapBindings from the include,
        // rather than a plain view.
        this.layout = (com.valdavan.kdz.databinding.LayoutHeaderBinding) bindings[35];
        // Registers the header as a child binding so that lifecycle and rebind requests reach it
        // through this binding.
        setContainedBinding(this.layout);
        this.linBtn = (android.widget.LinearLayout) bindings[41];
        // The root must have its tag cleared like the other bound views, even though no value is
        // written to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlShopname = (android.widget.LinearLayout) bindings[36];
        this.rlStatus = (android.widget.LinearLayout) bindings[40];
        this.rlTaskinfo = (android.widget.LinearLayout) bindings[38];
        this.rlTop = (android.widget.LinearLayout) bindings[37];
        this.step5TextView1 = (android.widget.TextView) bindings[45];
        this.step5TextView2 = (android.widget.TextView) bindings[46];
        this.tvCountDown = (android.widget.TextView) bindings[11];
        this.tvCountDown.setTag(null);
        this.tvDdfkSpecialti = (android.widget.TextView) bindings[42];
        this.tvLineLeft1 = (android.widget.TextView) bindings[29];
        this.tvLineLeft1.setTag(null);
        this.tvLineLeft2 = (android.widget.TextView) bindings[31];
        this.tvLineLeft2.setTag(null);
        this.tvLineLeft3 = (android.widget.TextView) bindings[33];
        this.tvLineLeft3.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[7];
        this.tvPrice.setTag(null);
        this.tvProductname = (android.widget.TextView) bindings[6];
        this.tvProductname.setTag(null);
        this.tvProductnum = (android.widget.TextView) bindings[8];
        this.tvProductnum.setTag(null);
        this.tvSellerid = (android.widget.TextView) bindings[2];
        this.tvSellerid.setTag(null);
        this.tvStep3msg = (android.widget.TextView) bindings[24];
        this.tvStep3msg.setTag(null);
        this.tvTaskMessage = (android.widget.TextView) bindings[14];
        this.tvTaskMessage.setTag(null);
        this.tvTaskNote = (android.widget.TextView) bindings[12];
        this.tvTaskNote.setTag(null);
        this.tvTaskRemark = (android.widget.TextView) bindings[13];
        this.tvTaskRemark.setTag(null);
        this.tvTaskStatus = (android.widget.TextView) bindings[10];
        this.tvTaskStatus.setTag(null);
        this.tvTaskStep1buyer = (android.widget.TextView) bindings[20];
        this.tvTaskStep1buyer.setTag(null);
        this.tvTaskStep1id = (android.widget.TextView) bindings[19];
        this.tvTaskStep1id.setTag(null);
        this.tvTaskStep1price = (android.widget.TextView) bindings[21];
        this.tvTaskStep1price.setTag(null);
        this.tvTaskStep1time = (android.widget.TextView) bindings[18];
        this.tvTaskStep1time.setTag(null);
        this.tvTaskStep2time = (android.widget.TextView) bindings[22];
        this.tvTaskStep2time.setTag(null);
        this.tvTaskStep3time = (android.widget.TextView) bindings[23];
        this.tvTaskStep3time.setTag(null);
        this.tvTaskStep4earn = (android.widget.TextView) bindings[27];
        this.tvTaskStep4earn.setTag(null);
        this.tvTaskStep4time = (android.widget.TextView) bindings[26];
        this.tvTaskStep4time.setTag(null);
        this.tvTasktitle = (android.widget.TextView) bindings[4];
        this.tvTasktitle.setTag(null);
        this.tvTbshopname = (android.widget.TextView) bindings[1];
        this.tvTbshopname.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to this
        // object.
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first bind, so every view gets a value
        // even before a viewmodel is set.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this binding and of the header on the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                // 0x400000000 is flag 34, which has no getter of its own. Every mask in
                // executeBindings includes it, so this single bit makes every read and every write
                // run. It replaces the constructor's -1L, which also has every bit set.
                mDirtyFlags = 0x400000000L;
        }
        // The header keeps its own dirty state, so it has to be invalidated separately or it would
        // keep its old values.
        layout.invalidateAll();
        // Schedules an executeBindings pass instead of binding at once, so several invalidations
        // in a row are merged into one pass.
        requestRebind();
    }

    /**
     * Returns true if either this binding or the header still has unapplied changes. A caller can
     * use it to decide whether executePendingBindings is worth calling.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is read under the same lock that the change callbacks use to set bits, so a
            // bit set at the same moment is not missed half-written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, because the header guards its own state.
        if (layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by a variable id. Only id 211 is accepted, and it is routed to
     * setViewModel. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 211 :
                // A value that is not a TaskDetailSpecialRefundViewModel fails this cast with
                // ClassCastException. A null value passes and clears the viewmodel.
                setViewModel((com.valdavan.kdz.viewmodel.TaskDetailSpecialRefundViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Swaps in a new viewmodel, which may be null, and marks every viewmodel-derived value dirty.
     * The views change on the next scheduled pass, not during this call.
     */
    public void setViewModel(com.valdavan.kdz.viewmodel.TaskDetailSpecialRefundViewModel ViewModel) {
        // Moves the observed slot 1 listener onto the new viewmodel and drops the one on the old
        // viewmodel. Without this, changes to the new viewmodel would never reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 appears in every viewmodel mask in executeBindings. For example, 0x400000012
            // & 0x2 is nonzero, so all getters are read again, including taskData through mask
            // 0x40000000f.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding itself that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass that applies the new values.
        super.requestRebind();
    }
    /**
     * Returns whatever setViewModel last stored, which is null before the first call.
     */
    public com.valdavan.kdz.viewmodel.TaskDetailSpecialRefundViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called by the observer machinery when a watched object reports a change. localFieldId says
     * which slot fired, and fieldId says which property changed. Returning true requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the TaskData registered in executeBindings, and slot 1 is the viewmodel
        // registered in setViewModel. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaskData((com.valdavan.kdz.data.TaskData) object, fieldId);
            case 1 :
                return onChangeViewModel((com.valdavan.kdz.viewmodel.TaskDetailSpecialRefundViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a TaskData change into dirty bits. Per the flag mapping, bit 0x4 covers tbshopname and
     * 0x8 covers sname. Both bits are inside the taskData mask 0x40000000f, so taskData is re-read
     * in either case.
     */
    private boolean onChangeViewModelTaskData(com.valdavan.kdz.data.TaskData ViewModelTaskData, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change to the whole object. It sets the taskData bit, which
            // is inside both field masks 0x400000007 and 0x40000000b, so both shop texts are
            // refreshed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Sets only the tbshopname bit. For example, 0x4 & 0x40000000b is 0, so the sname read
            // and the tvProductname write are both skipped and that text keeps its old value.
            case 200: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 164: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        // An unrecognized property id returns false, so no rebind is requested for it.
        return false;
    }
    /**
     * Turns each viewmodel property id into the bit named in the flag mapping. Each bit re-reads
     * one getter and updates the views fed by it. Ids not listed return false and cause no rebind.
     */
    private boolean onChangeViewModel(com.valdavan.kdz.viewmodel.TaskDetailSpecialRefundViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets the viewModel bit 0x2, which every mask contains, so it
            // acts like a fresh setViewModel but without re-registering.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Sets flag 0, the taskData bit, rather than a bit of its own. The viewmodel's
            // taskData reference is read again and re-registered, and both shop texts are
            // refreshed.
            case 181: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Bit 0x10 re-reads only sellerIDString. For example, mask 0x400000012 & 0x10 is
            // nonzero, while 0x400000022 & 0x10 is 0, so the task type image is left alone.
            case 161: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 187: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 184: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 183: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // Ids 27 and 23 cover the buy price and buy count texts. Ids 143 and 167 that follow
            // cover the platform image and the status text.
            case 27: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 23: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 143: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 167: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 57: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 166: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 158: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 24: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            // Ids 2, 3 and 4 map to action1Enabled, action2Enabled and action3Enabled in turn.
            // Each one toggles only its own button.
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            case 4: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
            case 6: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                }
                return true;
            }
            case 137: {
                synchronized(this) {
                        mDirtyFlags |= 0x800000L;
                }
                return true;
            }
            case 46: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
            case 47: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
            case 44: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
            case 43: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
            case 54: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
            case 53: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000000L;
                }
                return true;
            }
            // Ids 168, 170, 173 and 175 map to step1 to step4. Steps 1 to 3 each update an icon
            // and a connector line, and step 4 updates only its icon.
            case 168: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000000L;
                }
                return true;
            }
            case 170: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000000L;
                }
                return true;
            }
            case 173: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000000L;
                }
                return true;
            }
            case 175: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000000L;
                }
                return true;
            }
        }
        // Any other viewmodel property does not affect this screen and triggers no work.
        return false;
    }

    /**
     * Applies all pending changes in one pass. Each getter is read only when its mask shares a bit
     * with the snapshot, and each view is written under the same mask, so a value that was not
     * read is never written. The header is executed last.
     */
    @Override
    protected void executeBindings() {
        // The snapshot is taken and the mask reset under one lock. Bits set by callbacks while the
        // views are being written go into the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when viewModel is null: null text, false for
        // enabled and clickable, 0 (View.VISIBLE) for the arrow, and null images.
        java.lang.String viewModelSellerIDString = null;
        android.graphics.drawable.Drawable viewModelTaskTypePic = null;
        boolean viewModelTaskInfoLayoutClickable = false;
        int viewModelTaskInfoArrowVisibility = 0;
        java.lang.String viewModelBuyPriceString = null;
        java.lang.String viewModelBuyCountString = null;
        android.graphics.drawable.Drawable viewModelPlatPic = null;
        java.lang.String viewModelStatusString = null;
        java.lang.String viewModelGetTime = null;
        java.lang.String viewModelStatusNoteString = null;
        java.lang.String viewModelRemarkString = null;
        java.lang.String viewModelBuyMessageString = null;
        boolean viewModelAction1Enabled = false;
        boolean viewModelAction2Enabled = false;
        boolean viewModelAction3Enabled = false;
        java.lang.String viewModelActionTimeString = null;
        java.lang.String viewModelActionIDString = null;
        java.lang.String viewModelActionTBUserString = null;
        java.lang.String viewModelActionTBPriceString = null;
        java.lang.String viewModelPayTimeString = null;
        java.lang.String viewModelCommentTimeString = null;
        java.lang.String viewModelCommentTypeString = null;
        java.lang.String viewModelCommentButtonTextString = null;
        boolean viewModelCommentButtonEnabled = false;
        java.lang.String viewModelDoneTimeString = null;
        java.lang.String viewModelDoneEarnString = null;
        boolean viewModelStep1Enabled = false;
        boolean viewModelStep2Enabled = false;
        boolean viewModelStep3Enabled = false;
        boolean viewModelStep4Enabled = false;
        com.valdavan.kdz.data.TaskData viewModelTaskData = null;
        java.lang.String viewModelTaskDataTbshopname = null;
        java.lang.String viewModelTaskDataSname = null;
        // The field is read once so that every getter in this pass sees the same viewmodel, even
        // if setViewModel runs on another thread at the same time.
        com.valdavan.kdz.viewmodel.TaskDetailSpecialRefundViewModel viewModel = mViewModel;

        // 0x7ffffffff covers all 35 flags, bits 0 to 34. If none is set, the whole read phase is
        // skipped.
        if ((dirtyFlags & 0x7ffffffffL) != 0) {

                // Each mask has the form flag 34 | viewModel 0x2 | property bit. Here the property
                // bit is 0x10 for sellerIDString, so a full invalidate, a new viewmodel or that
                // property alone leads to the read.
                if ((dirtyFlags & 0x400000012L) != 0) {
                        // When viewModel is null, the local keeps its null default and the text is
                        // cleared below.
                        if (viewModel != null) {
                            // read viewModel.sellerIDString
                            viewModelSellerIDString = viewModel.getSellerIDString();
                        }
                }

                if ((dirtyFlags & 0x400000022L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.taskTypePic
                            viewModelTaskTypePic = viewModel.getTaskTypePic();
                        }
                }

                if ((dirtyFlags & 0x400000042L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.taskInfoLayoutClickable
                            viewModelTaskInfoLayoutClickable = viewModel.getTaskInfoLayoutClickable();
                        }
                }

                // The visibility int is passed unchecked to setVisibility. Values other than
                // VISIBLE, INVISIBLE and GONE are outside what View accepts.
                if ((dirtyFlags & 0x400000082L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.taskInfoArrowVisibility
                            viewModelTaskInfoArrowVisibility = viewModel.getTaskInfoArrowVisibility();
                        }
                }

                if ((dirtyFlags & 0x400000102L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.buyPriceString
                            viewModelBuyPriceString = viewModel.getBuyPriceString();
                        }
                }

                if ((dirtyFlags & 0x400000202L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.buyCountString
                            viewModelBuyCountString = viewModel.getBuyCountString();
                        }
                }

                if ((dirtyFlags & 0x400000402L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.platPic
                            viewModelPlatPic = viewModel.getPlatPic();
                        }
                }

                if ((dirtyFlags & 0x400000802L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.statusString
                            viewModelStatusString = viewModel.getStatusString();
                        }
                }

                if ((dirtyFlags & 0x400001002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getTime
                            viewModelGetTime = viewModel.getGetTime();
                        }
                }

                if ((dirtyFlags & 0x400002002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.statusNoteString
                            viewModelStatusNoteString = viewModel.getStatusNoteString();
                        }
                }

                if ((dirtyFlags & 0x400004002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.remarkString
                            viewModelRemarkString = viewModel.getRemarkString();
                        }
                }

                if ((dirtyFlags & 0x400008002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.buyMessageString
                            viewModelBuyMessageString = viewModel.getBuyMessageString();
                        }
                }

                // With no viewmodel the buttons end up disabled, because the local stays false.
                if ((dirtyFlags & 0x400010002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.action1Enabled
                            viewModelAction1Enabled = viewModel.getAction1Enabled();
                        }
                }

                if ((dirtyFlags & 0x400020002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.action2Enabled
                            viewModelAction2Enabled = viewModel.getAction2Enabled();
                        }
                }

                if ((dirtyFlags & 0x400040002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.action3Enabled
                            viewModelAction3Enabled = viewModel.getAction3Enabled();
                        }
                }

                if ((dirtyFlags & 0x400080002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.actionTimeString
                            viewModelActionTimeString = viewModel.getActionTimeString();
                        }
                }

                if ((dirtyFlags & 0x400100002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.actionIDString
                            viewModelActionIDString = viewModel.getActionIDString();
                        }
                }

                if ((dirtyFlags & 0x400200002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.actionTBUserString
                            viewModelActionTBUserString = viewModel.getActionTBUserString();
                        }
                }

                if ((dirtyFlags & 0x400400002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.actionTBPriceString
                            viewModelActionTBPriceString = viewModel.getActionTBPriceString();
                        }
                }

                if ((dirtyFlags & 0x400800002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.payTimeString
                            viewModelPayTimeString = viewModel.getPayTimeString();
                        }
                }

                if ((dirtyFlags & 0x401000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.commentTimeString
                            viewModelCommentTimeString = viewModel.getCommentTimeString();
                        }
                }

                if ((dirtyFlags & 0x402000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.commentTypeString
                            viewModelCommentTypeString = viewModel.getCommentTypeString();
                        }
                }

                if ((dirtyFlags & 0x404000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.commentButtonTextString
                            viewModelCommentButtonTextString = viewModel.getCommentButtonTextString();
                        }
                }

                if ((dirtyFlags & 0x408000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.commentButtonEnabled
                            viewModelCommentButtonEnabled = viewModel.getCommentButtonEnabled();
                        }
                }

                if ((dirtyFlags & 0x410000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.doneTimeString
                            viewModelDoneTimeString = viewModel.getDoneTimeString();
                        }
                }

                if ((dirtyFlags & 0x420000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.doneEarnString
                            viewModelDoneEarnString = viewModel.getDoneEarnString();
                        }
                }

                if ((dirtyFlags & 0x440000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.step1Enabled
                            viewModelStep1Enabled = viewModel.getStep1Enabled();
                        }
                }

                if ((dirtyFlags & 0x480000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.step2Enabled
                            viewModelStep2Enabled = viewModel.getStep2Enabled();
                        }
                }

                if ((dirtyFlags & 0x500000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.step3Enabled
                            viewModelStep3Enabled = viewModel.getStep3Enabled();
                        }
                }

                if ((dirtyFlags & 0x600000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.step4Enabled
                            viewModelStep4Enabled = viewModel.getStep4Enabled();
                        }
                }

                // 0x40000000f covers flags 0 to 3 plus 34, so any change to the reference or to
                // either TaskData field re-reads the reference. Both TaskData reads below need it.
                if ((dirtyFlags & 0x40000000fL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.taskData
                            viewModelTaskData = viewModel.getTaskData();
                        }
                        // Moves the slot 0 listener onto the TaskData now returned, or removes it
                        // when that is null. If the viewmodel swaps in a new TaskData, later
                        // changes to that object still arrive here.
                        updateRegistration(0, viewModelTaskData);

                        // 0x400000007 is taskData | viewModel | tbshopname. A change to sname
                        // alone, bit 0x8, does not match it.
                        if ((dirtyFlags & 0x400000007L) != 0) {
                            if (viewModelTaskData != null) {
                                // read viewModel.taskData.tbshopname
                                viewModelTaskDataTbshopname = viewModelTaskData.getTbshopname();
                            }
                        }

                        // 0x40000000b is taskData | viewModel | sname. A change to tbshopname
                        // alone, bit 0x4, does not match it.
                        if ((dirtyFlags & 0x40000000bL) != 0) {
                            if (viewModelTaskData != null) {
                                // read viewModel.taskData.sname
                                viewModelTaskDataSname = viewModelTaskData.getSname();
                            }
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x400010002L) != 0) {
            // From here on, each write uses exactly the mask of its read, so any local that is
            // still null or false only reaches a view when it was really meant to be cleared.
            this.btnTaskAction1.setEnabled(viewModelAction1Enabled);
        }
        if ((dirtyFlags & 0x400020002L) != 0) {
            this.btnTaskAction2.setEnabled(viewModelAction2Enabled);
        }
        if ((dirtyFlags & 0x400040002L) != 0) {
            this.btnTaskAction3.setEnabled(viewModelAction3Enabled);
        }
        if ((dirtyFlags & 0x400000082L) != 0) {
            // Only the arrow's visibility is bound. The clickable flag from the same task info
            // group goes to tvTasktitle instead.
            this.ibTaskinfo.setVisibility(viewModelTaskInfoArrowVisibility);
        }
        if ((dirtyFlags & 0x404000002L) != 0) {
            // The library text adapter is used because ivCheckprocess is a Button, which is still
            // a TextView.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ivCheckprocess, viewModelCommentButtonTextString);
        }
        if ((dirtyFlags & 0x408000002L) != 0) {
            this.ivCheckprocess.setEnabled(viewModelCommentButtonEnabled);
        }
        if ((dirtyFlags & 0x480000002L) != 0) {
            // One step flag feeds two views. step2Enabled, for example, also drives tvLineLeft2
            // below, and both writes use mask 0x480000002.
            this.ivDdfkiconDd.setEnabled(viewModelStep2Enabled);
        }
        if ((dirtyFlags & 0x440000002L) != 0) {
            this.ivJsrwiconDd.setEnabled(viewModelStep1Enabled);
        }
        if ((dirtyFlags & 0x600000002L) != 0) {
            this.ivRwwciconDd.setEnabled(viewModelStep4Enabled);
        }
        if ((dirtyFlags & 0x400000402L) != 0) {
            // Both task images go through the component's image adapter with a Drawable. Whatever
            // that adapter does with a null drawable decides how a missing image is shown.
            this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTaskplat, viewModelPlatPic);
        }
        if ((dirtyFlags & 0x400000022L) != 0) {
            this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTasktype, viewModelTaskTypePic);
        }
        if ((dirtyFlags & 0x500000002L) != 0) {
            this.ivTkiconDd.setEnabled(viewModelStep3Enabled);
        }
        if ((dirtyFlags & 0x400001002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountDown, viewModelGetTime);
        }
        if ((dirtyFlags & 0x440000002L) != 0) {
            this.tvLineLeft1.setEnabled(viewModelStep1Enabled);
        }
        if ((dirtyFlags & 0x480000002L) != 0) {
            this.tvLineLeft2.setEnabled(viewModelStep2Enabled);
        }
        if ((dirtyFlags & 0x500000002L) != 0) {
            this.tvLineLeft3.setEnabled(viewModelStep3Enabled);
        }
        if ((dirtyFlags & 0x400000102L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelBuyPriceString);
        }
        // tvProductname shows sname from TaskData. Nothing bound writes to ivProduct next to it.
        if ((dirtyFlags & 0x40000000bL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductname, viewModelTaskDataSname);
        }
        if ((dirtyFlags & 0x400000202L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductnum, viewModelBuyCountString);
        }
        if ((dirtyFlags & 0x400000012L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellerid, viewModelSellerIDString);
        }
        if ((dirtyFlags & 0x402000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep3msg, viewModelCommentTypeString);
        }
        if ((dirtyFlags & 0x400008002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskMessage, viewModelBuyMessageString);
        }
        if ((dirtyFlags & 0x400002002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskNote, viewModelStatusNoteString);
        }
        if ((dirtyFlags & 0x400004002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskRemark, viewModelRemarkString);
        }
        if ((dirtyFlags & 0x400000802L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStatus, viewModelStatusString);
        }
        if ((dirtyFlags & 0x400200002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep1buyer, viewModelActionTBUserString);
        }
        if ((dirtyFlags & 0x400100002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep1id, viewModelActionIDString);
        }
        if ((dirtyFlags & 0x400400002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep1price, viewModelActionTBPriceString);
        }
        if ((dirtyFlags & 0x400080002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep1time, viewModelActionTimeString);
        }
        if ((dirtyFlags & 0x400800002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep2time, viewModelPayTimeString);
        }
        if ((dirtyFlags & 0x401000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep3time, viewModelCommentTimeString);
        }
        if ((dirtyFlags & 0x420000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep4earn, viewModelDoneEarnString);
        }
        if ((dirtyFlags & 0x410000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep4time, viewModelDoneTimeString);
        }
        if ((dirtyFlags & 0x400000042L) != 0) {
            // The clickable flag is applied to the title text only. The rl_taskinfo container,
            // slot 38, is not bound.
            this.tvTasktitle.setClickable(viewModelTaskInfoLayoutClickable);
        }
        if ((dirtyFlags & 0x400000007L) != 0) {
            // Shop name from TaskData. When the viewmodel or its TaskData is null, it is cleared
            // to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTbshopname, viewModelTaskDataTbshopname);
        }
        // Runs the header's pending bindings after this binding's own writes, so one pass brings
        // both up to date.
        executeBindingsOn(layout);
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel.taskData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.taskData.tbshopname
        flag 3 (0x8L): viewModel.taskData.sname
        flag 4 (0x10L): viewModel.sellerIDString
        flag 5 (0x20L): viewModel.taskTypePic
        flag 6 (0x40L): viewModel.taskInfoLayoutClickable
        flag 7 (0x80L): viewModel.taskInfoArrowVisibility
        flag 8 (0x100L): viewModel.buyPriceString
        flag 9 (0x200L): viewModel.buyCountString
        flag 10 (0x400L): viewModel.platPic
        flag 11 (0x800L): viewModel.statusString
        flag 12 (0x1000L): viewModel.getTime
        flag 13 (0x2000L): viewModel.statusNoteString
        flag 14 (0x4000L): viewModel.remarkString
        flag 15 (0x8000L): viewModel.buyMessageString
        flag 16 (0x10000L): viewModel.action1Enabled
        flag 17 (0x20000L): viewModel.action2Enabled
        flag 18 (0x40000L): viewModel.action3Enabled
        flag 19 (0x80000L): viewModel.actionTimeString
        flag 20 (0x100000L): viewModel.actionIDString
        flag 21 (0x200000L): viewModel.actionTBUserString
        flag 22 (0x400000L): viewModel.actionTBPriceString
        flag 23 (0x800000L): viewModel.payTimeString
        flag 24 (0x1000000L): viewModel.commentTimeString
        flag 25 (0x2000000L): viewModel.commentTypeString
        flag 26 (0x4000000L): viewModel.commentButtonTextString
        flag 27 (0x8000000L): viewModel.commentButtonEnabled
        flag 28 (0x10000000L): viewModel.doneTimeString
        flag 29 (0x20000000L): viewModel.doneEarnString
        flag 30 (0x40000000L): viewModel.step1Enabled
        flag 31 (0x80000000L): viewModel.step2Enabled
        flag 32 (0x100000000L): viewModel.step3Enabled
        flag 33 (0x200000000L): viewModel.step4Enabled
        flag 34 (0x400000000L): null
    flag mapping end*/

    public static ActivityTaskDetailSpecialRefundBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component. Because of the check in the constructor,
        // that default has to provide an image adapter.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskDetailSpecialRefundBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_task_detail_special_refund under root, attaching it if asked, and
        // returns the binding that DataBindingUtil creates for it.
        return android.databinding.DataBindingUtil.<ActivityTaskDetailSpecialRefundBinding>inflate(inflater, com.valdavan.kdz.R.layout.activity_task_detail_special_refund, root, attachToRoot, bindingComponent);
    }

    public static ActivityTaskDetailSpecialRefundBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent, so layout params from a parent are not applied. The caller
        // attaches the root itself.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskDetailSpecialRefundBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without attaching it, then goes through bind, so the same root-tag check
        // applies.
        return bind(inflater.inflate(com.valdavan.kdz.R.layout.activity_task_detail_special_refund, null, false), bindingComponent);
    }

    public static ActivityTaskDetailSpecialRefundBinding bind(android.view.View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskDetailSpecialRefundBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view, including one from
        // another layout or one with a null tag, throws RuntimeException with the tag found.
        if (!"layout/activity_task_detail_special_refund_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        // The constructor does the mapping and schedules the first full bind.
        return new ActivityTaskDetailSpecialRefundBinding(bindingComponent, view);
    }
}
