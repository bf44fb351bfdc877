/*
 * Connects the task-operation screen's inflated view tree to a TaskTaoBaseViewModel and keeps its
 * texts in step with that model. The constructor pulls 34 views and included bindings out of the
 * layout by slot index. The view-model setter and the property-change callbacks set bits in
 * mDirtyFlags. executeBindings later calls only the getters whose bits are set, writes the results
 * to the step notes, the pay total, the order-id note and the order-id hint, and hands the view
 * model to seven of the eight included bindings. Each included binding is invalidated, checked for
 * pending work and executed together with this one, so the whole tree refreshes as a unit.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;
import com.valdavan.kdz.common.MyTaskTaoPopLayout;
import com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel;

/**
 * Each public field is a view or an included binding located by mapBindings in the constructor,
 * and the private mDirtyFlags bitmask records which parts must be redrawn on the next pass.
 */
public class ActivityTryTaskOperationBinding extends ViewDataBinding {

    /**
     * The 34 slots run from 0 to 33 in the bindings array; setIncludes records which included
     * layouts are nested inside which parent slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(34);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The six pay-info layouts are nested in the LinearLayout at slot 1 and fill slots 10
        // through 15 in the listed order, so the name, slot and layout arrays must stay aligned
        // position by position.
        sIncludes.setIncludes(1,
                new String[]{"view_taskinfo_pay_shopnameinfo", "view_taskinfo_pay_baseinfo",
                "view_taskinfo_pay_findinfo", "view_task_detail_owntask_require_mvvm",
                "view_taskinfo_sellerrequireinfo", "view_taskinfo_pay_carenoteinfo"}, new int[]{10, 11, 12, 13, 14, 15},
                new int[]{R.layout.view_taskinfo_pay_shopnameinfo, R.layout.view_taskinfo_pay_baseinfo,
                R.layout.view_taskinfo_pay_findinfo, R.layout.view_task_detail_owntask_require_mvvm,
                R.layout.view_taskinfo_sellerrequireinfo, R.layout.view_taskinfo_pay_carenoteinfo});
        // The goods-check layout is nested in the LinearLayout at slot 2 and takes slot 16, and
        // the header on the next line is nested in root slot 0 and takes slot 9.
        sIncludes.setIncludes(2, new String[]{"view_goodcheck"}, new int[]{16}, new int[]{R.layout.view_goodcheck});
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{9}, new int[]{R.layout.layout_header});
        // Maps plain view ids to slots 17 to 33; these views get fields but no binding
        // expressions, so the constructor leaves their tags untouched.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 17);
        sViewsWithIds.put(R.id.iv_icon_rwbz, 18);
        sViewsWithIds.put(R.id.tv_title_rwbz, 19);
        sViewsWithIds.put(R.id.tv_example1, 20);
        sViewsWithIds.put(R.id.gridLayout_step1, 21);
        sViewsWithIds.put(R.id.btn_step1uploadall, 22);
        sViewsWithIds.put(R.id.tv_example2, 23);
        sViewsWithIds.put(R.id.gridLayout_step2, 24);
        sViewsWithIds.put(R.id.btn_step2uploadall, 25);
        sViewsWithIds.put(R.id.tv_example3, 26);
        sViewsWithIds.put(R.id.gridLayout_step3, 27);
        sViewsWithIds.put(R.id.btn_step3uploadall, 28);
        sViewsWithIds.put(R.id.tv_example4, 29);
        sViewsWithIds.put(R.id.et_paymoney, 30);
        sViewsWithIds.put(R.id.btn_paste, 31);
        sViewsWithIds.put(R.id.btn_confirm, 32);
        sViewsWithIds.put(R.id.poplayout, 33);
    }

    public final Button btnConfirm;

    public final Button btnPaste;

    public final Button btnStep1uploadall;

    public final Button btnStep2uploadall;

    public final Button btnStep3uploadall;

    public final EditText etPaymoney;

    public final EditText etPickOrderid;

    public final GridLayout gridLayoutStep1;

    public final GridLayout gridLayoutStep2;

    public final GridLayout gridLayoutStep3;

    public final ImageView ivIconRwbz;

    public final LayoutHeaderBinding layout;

    public final ViewTaskinfoPayBaseinfoBinding layoutBaseinfo;

    public final ViewTaskinfoPayFindinfoBinding layoutFindinfo;

    public final ViewTaskinfoSellerrequireinfoBinding layoutSellerrequireinfo;

    public final ViewGoodcheckBinding linCheckview;

    public final MyTaskTaoPopLayout poplayout;

    public final ScrollView scrollview;

    public final TextView tvAllpaymoney;

    public final TextView tvExample1;

    public final TextView tvExample2;

    public final TextView tvExample3;

    public final TextView tvExample4;

    public final TextView tvPickOrderidNote;

    public final TextView tvStep1Note;

    public final TextView tvStep2Note;

    public final TextView tvStep3Note;

    public final TextView tvTitleRwbz;

    /**
     * Changed only through setViewModel; executeBindings copies it into a local once per pass, so
     * while it is null every bound text and hint is written as null.
     */
    private TaskTaoBaseViewModel mViewModel;
    /**
     * Starts with all 64 bits set so that pending bindings are reported even before the
     * constructor's invalidateAll. Bits 0x1 to 0x10 stand for the five observed included bindings,
     * 0x20 for the view model itself, 0x40 to 0x800 for single view-model properties, and 0x1000
     * for a full refresh.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mboundView0;

    private final LinearLayout mboundView1;

    private final ViewTaskinfoPayShopnameinfoBinding mboundView11;

    private final ViewTaskDetailOwntaskRequireMvvmBinding mboundView12;

    private final ViewTaskinfoPayCarenoteinfoBinding mboundView13;

    private final LinearLayout mboundView2;

    /**
     * Expects the root inflated from activity_try_task_operation; the bind method checks the
     * root's tag before calling here.
     */
    public ActivityTryTaskOperationBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable local-field slots, matching ids 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6);
        // mapBindings walks the tree once and places each view or included binding at the slot
        // given by its tag or by the tables above; every cast below depends on those slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[32];
        this.btnPaste = (Button) bindings[31];
        this.btnStep1uploadall = (Button) bindings[22];
        this.btnStep2uploadall = (Button) bindings[25];
        this.btnStep3uploadall = (Button) bindings[28];
        this.etPaymoney = (EditText) bindings[30];
        this.etPickOrderid = (EditText) bindings[8];
        // Views bound by expressions carry a binding tag from the layout, and that tag is cleared
        // here once the view has been located.
        this.etPickOrderid.setTag(null);
        this.gridLayoutStep1 = (GridLayout) bindings[21];
        this.gridLayoutStep2 = (GridLayout) bindings[24];
        this.gridLayoutStep3 = (GridLayout) bindings[27];
        this.ivIconRwbz = (ImageView) bindings[18];
        this.layout = (LayoutHeaderBinding) bindings[9];
        // Registers this binding as the parent of the included one, so the child is driven as part
        // of this binding.
        setContainedBinding(this.layout);
        this.layoutBaseinfo = (ViewTaskinfoPayBaseinfoBinding) bindings[11];
        setContainedBinding(this.layoutBaseinfo);
        this.layoutFindinfo = (ViewTaskinfoPayFindinfoBinding) bindings[12];
        setContainedBinding(this.layoutFindinfo);
        this.layoutSellerrequireinfo = (ViewTaskinfoSellerrequireinfoBinding) bindings[14];
        setContainedBinding(this.layoutSellerrequireinfo);
        this.linCheckview = (ViewGoodcheckBinding) bindings[16];
        setContainedBinding(this.linCheckview);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 10 is held in mboundView11, slot 13 in mboundView12 and slot 15 in mboundView13, so
        // these field names do not follow the slot numbers.
        this.mboundView11 = (ViewTaskinfoPayShopnameinfoBinding) bindings[10];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ViewTaskDetailOwntaskRequireMvvmBinding) bindings[13];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (ViewTaskinfoPayCarenoteinfoBinding) bindings[15];
        setContainedBinding(this.mboundView13);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.poplayout = (MyTaskTaoPopLayout) bindings[33];
        this.scrollview = (ScrollView) bindings[17];
        this.tvAllpaymoney = (TextView) bindings[6];
        this.tvAllpaymoney.setTag(null);
        this.tvExample1 = (TextView) bindings[20];
        this.tvExample2 = (TextView) bindings[23];
        this.tvExample3 = (TextView) bindings[26];
        this.tvExample4 = (TextView) bindings[29];
        this.tvPickOrderidNote = (TextView) bindings[7];
        this.tvPickOrderidNote.setTag(null);
        this.tvStep1Note = (TextView) bindings[3];
        this.tvStep1Note.setTag(null);
        this.tvStep2Note = (TextView) bindings[4];
        this.tvStep2Note.setTag(null);
        this.tvStep3Note = (TextView) bindings[5];
        this.tvStep3Note.setTag(null);
        this.tvTitleRwbz = (TextView) bindings[19];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-refresh bit and schedules the first
        // pass.
        invalidateAll();
    }

    /**
     * Setting 0x1000, which lies inside every mask tested in executeBindings, forces all six
     * getters to be read and all seven includes to receive the view model on the next pass.
     * Children are invalidated separately because they keep their own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        layout.invalidateAll();
        mboundView11.invalidateAll();
        layoutBaseinfo.invalidateAll();
        layoutFindinfo.invalidateAll();
        mboundView12.invalidateAll();
        layoutSellerrequireinfo.invalidateAll();
        mboundView13.invalidateAll();
        linCheckview.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock first, then each included binding in turn,
     * and returns on the first one with work; it returns false only when all nine are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layout.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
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
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (linCheckview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 211 is accepted. Any other id returns false to show the variable does not
     * belong to this layout, and passing a non-TaskTaoBaseViewModel object for 211 fails with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 211 :
                setViewModel((TaskTaoBaseViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new model as observable local field 5, replacing any earlier one, so its
     * property changes reach onChangeViewModel. Bit 0x20 is inside every mask in executeBindings,
     * so a new model refreshes every text and is pushed down to the includes.
     */
    public void setViewModel(TaskTaoBaseViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public TaskTaoBaseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Dispatches on the local field id the observable was registered under: 0 to 4 are included
     * bindings and 5 is the view model. Returning true tells the base class a rebind is needed,
     * and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBaseinfo((ViewTaskinfoPayBaseinfoBinding) object, fieldId);
            case 1 :
                return onChangeLayout((LayoutHeaderBinding) object, fieldId);
            case 2 :
                return onChangeLinCheckview((ViewGoodcheckBinding) object, fieldId);
            case 3 :
                return onChangeLayoutSellerrequireinfo((ViewTaskinfoSellerrequireinfoBinding) object, fieldId);
            case 4 :
                return onChangeLayoutFindinfo((ViewTaskinfoPayFindinfoBinding) object, fieldId);
            case 5 :
                return onChangeViewModel((TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * For included bindings only field id 0 sets a dirty bit, and bits 0x1 to 0x10 fall outside
     * every mask in executeBindings, so such a change only leads to executeBindingsOn on the
     * children.
     */
    private boolean onChangeLayoutBaseinfo(ViewTaskinfoPayBaseinfoBinding LayoutBaseinfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayout(LayoutHeaderBinding Layout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLinCheckview(ViewGoodcheckBinding LinCheckview, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutSellerrequireinfo(ViewTaskinfoSellerrequireinfoBinding LayoutSellerrequireinfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutFindinfo(ViewTaskinfoPayFindinfoBinding LayoutFindinfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each property id sets one bit that gates one getter. For example, 169 sets 0x40, which lies
     * inside 0x1060, so step1NoteString is read again, but outside 0x1020, so the includes keep
     * their current view model. Field id 0 sets 0x20 and is handled like a new model.
     */
    private boolean onChangeViewModel(TaskTaoBaseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 12: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 140: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 141: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 169: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 171: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 174: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copying and clearing the flags under the lock means a change that arrives during this pass
     * sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPickOrderIdHintString = null;
        android.text.Spanned viewModelStep1NoteString = null;
        java.lang.String viewModelAllPayMoneyString = null;
        java.lang.String viewModelStep3NoteString = null;
        java.lang.String viewModelStep2NoteString = null;
        java.lang.String viewModelPickOrderIdNoteString = null;
        TaskTaoBaseViewModel viewModel = mViewModel;

        // 0x1fe0 is the union of bits 0x20 through 0x1000, that is, every bit tied to the view
        // model; when only bits 0x1 to 0x10 are set, no getter is called.
        if ((dirtyFlags & 0x1fe0L) != 0) {
            // Each mask is 0x1000 plus 0x20 plus one property bit. With a null model the getter is
            // skipped and the local stays null, so the view below is cleared instead of keeping
            // stale text.
            if ((dirtyFlags & 0x1820L) != 0 && viewModel != null) {
                // read viewModel.pickOrderIdHintString
                viewModelPickOrderIdHintString = viewModel.getPickOrderIdHintString();
            }
            if ((dirtyFlags & 0x1060L) != 0 && viewModel != null) {
                // read viewModel.step1NoteString
                viewModelStep1NoteString = viewModel.getStep1NoteString();
            }
            if ((dirtyFlags & 0x1220L) != 0 && viewModel != null) {
                // read viewModel.allPayMoneyString
                viewModelAllPayMoneyString = viewModel.getAllPayMoneyString();
            }
            if ((dirtyFlags & 0x1120L) != 0 && viewModel != null) {
                // read viewModel.step3NoteString
                viewModelStep3NoteString = viewModel.getStep3NoteString();
            }
            if ((dirtyFlags & 0x10a0L) != 0 && viewModel != null) {
                // read viewModel.step2NoteString
                viewModelStep2NoteString = viewModel.getStep2NoteString();
            }
            if ((dirtyFlags & 0x1420L) != 0 && viewModel != null) {
                // read viewModel.pickOrderIdNoteString
                viewModelPickOrderIdNoteString = viewModel.getPickOrderIdNoteString();
            }
        }
        // A view is updated only under the same mask as its read, which keeps views whose values
        // were not reread from being reset to null.
        if ((dirtyFlags & 0x1820L) != 0) {
            this.etPickOrderid.setHint(viewModelPickOrderIdHintString);
        }
        // 0x1020 is set only by a full refresh or a view-model change, so single property changes
        // never push the model again; the header binding at slot 9 never receives it.
        if ((dirtyFlags & 0x1020L) != 0) {

                this.layoutBaseinfo.setViewModel(viewModel);
                this.layoutFindinfo.setViewModel(viewModel);
                this.layoutSellerrequireinfo.setViewModel(viewModel);
                this.linCheckview.setViewModel(viewModel);
                this.mboundView11.setViewModel(viewModel);
                this.mboundView12.setViewModel(viewModel);
                this.mboundView13.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1220L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllpaymoney, viewModelAllPayMoneyString);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPickOrderidNote, viewModelPickOrderIdNoteString);
        }
        if ((dirtyFlags & 0x1060L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep1Note, viewModelStep1NoteString);
        }
        if ((dirtyFlags & 0x10a0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep2Note, viewModelStep2NoteString);
        }
        if ((dirtyFlags & 0x1120L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep3Note, viewModelStep3NoteString);
        }
        // Children run after this binding's own updates and in a fixed order, and each one does
        // work only if its own flags are set.
        executeBindingsOn(layout);
        executeBindingsOn(mboundView11);
        executeBindingsOn(layoutBaseinfo);
        executeBindingsOn(layoutFindinfo);
        executeBindingsOn(mboundView12);
        executeBindingsOn(layoutSellerrequireinfo);
        executeBindingsOn(mboundView13);
        executeBindingsOn(linCheckview);
    }
	/**
	 * Without a component argument, DataBindingUtil's default component is used.
	 */
	public static ActivityTryTaskOperationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	/**
	 * DataBindingUtil inflates the layout under the given parent and returns the binding it
	 * creates for it.
	 */
	public static ActivityTryTaskOperationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityTryTaskOperationBinding>inflate(inflater, com.valdavan.kdz.R.layout.activity_try_task_operation, root, attachToRoot, bindingComponent);
    }
	public static ActivityTryTaskOperationBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	/**
	 * Inflates with no parent and without attaching, then binds the result.
	 */
	public static ActivityTryTaskOperationBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.valdavan.kdz.R.layout.activity_try_task_operation, null, false), bindingComponent);
    }
	public static ActivityTryTaskOperationBinding bind(android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	/**
	 * Accepts only a root that carries this layout's binding tag; any other view, including one
	 * with a null tag, raises RuntimeException.
	 */
	public static ActivityTryTaskOperationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_try_task_operation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTryTaskOperationBinding(bindingComponent, view);
    }
}
