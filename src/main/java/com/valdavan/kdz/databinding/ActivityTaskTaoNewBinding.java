/*
 * Connects the activity_task_tao_new layout to a TaskTaoBaseViewModel. Static tables say which
 * views and included layouts land in which slot, the constructor pulls each view or child binding
 * out of the inflated tree, and setViewModel registers the model for change events. Model property
 * changes arrive through onFieldChange, which only sets bits in mDirtyFlags. executeBindings later
 * reads those bits, fetches just the affected values, pushes them into the text views and hands
 * the model to seven of the eight child bindings. invalidateAll and hasPendingBindings also reach
 * into every child binding, so parent and children refresh together.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ActivityTaskTaoNewBinding extends ViewDataBinding {
    /**
     * Per-parent table of included layouts: for each parent slot it lists the include tags, the
     * slot each child binding will occupy and that child's layout resource.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed slots 17 to 33, so mapBindings can
     * place those views by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;
  @Nullable
  public final Button btnConfirm;
  @Nullable
  public final Button btnPaste;
  @Nullable
  public final Button btnStep1uploadall;
  @Nullable
  public final Button btnStep2uploadall;
  @Nullable
  public final Button btnStep3uploadall;
  @Nullable
  public final EditText etPaymoney;
  @Nullable
  public final EditText etPickOrderid;
  @Nullable
  public final GridLayout gridLayoutStep1;
  @Nullable
  public final GridLayout gridLayoutStep2;
  @Nullable
  public final GridLayout gridLayoutStep3;
  @Nullable
  public final ImageView ivIconRwbz;
  /**
   * Container at slot 1 that hosts six included child layouts; it is kept only so its tag can be
   * cleared in the constructor.
   */
  @Nullable
  private final LinearLayout mboundView1;
  @Nullable
  private final ViewTaskinfoPayShopnameinfoBinding mboundView11;
  @Nullable
  private final ViewTaskDetailOwntaskRequireMvvmBinding mboundView12;
  @Nullable
  private final ViewTaskinfoPayCarenoteinfoBinding mboundView13;
  @Nullable
  private final LinearLayout mboundView2;
  @Nullable
  public final LayoutHeaderBinding layout;
  @Nullable
  public final ViewTaskinfoPayBaseinfoBinding layoutBaseinfo;
  @Nullable
  public final ViewTaskinfoPayFindinfoBinding layoutFindinfo;
  @Nullable
  public final ViewTaskinfoSellerrequireinfoBinding layoutSellerrequireinfo;
  @Nullable
  public final ViewGoodcheckBinding linCheckview;
  // variables;
  private TaskTaoBaseViewModel mViewModel;
  @NonNull
  private final RelativeLayout mboundView0;
  @Nullable
  public final MyTaskTaoPopLayout poplayout;
  @Nullable
  public final ScrollView scrollview;
  @Nullable
  public final TextView tvAllpaymoney;
  @Nullable
  public final TextView tvExample1;
  @Nullable
  public final TextView tvExample2;
  @Nullable
  public final TextView tvExample3;
  @Nullable
  public final TextView tvExample4;
  @Nullable
  public final TextView tvPickOrderidNote;
  @Nullable
  public final TextView tvStep1Note;
  @Nullable
  public final TextView tvStep2Note;
  @Nullable
  public final TextView tvStep3Note;
  @Nullable
  public final TextView tvTitleRwbz;
  static {
    // 34 is the total slot count and must match the size passed to mapBindings: slots 0 to 8 are
    // tagged views, 9 to 16 are included bindings and 17 to 33 are id-only views.
    sIncludes = new ViewDataBinding.IncludedLayouts(34);
    sIncludes.setIncludes(0, 
    new String[] {"layout_header"},
    new int[] {9},
    new int[] {R.layout.layout_header});
    sIncludes.setIncludes(2, 
    new String[] {"view_goodcheck"},
    new int[] {16},
    new int[] {R.layout.view_goodcheck});
    // Parent slot 1 holds six includes in slots 10 to 15. The three arrays are read by position,
    // so they must stay the same length and in the same order.
    sIncludes.setIncludes(1, 
    new String[] {"view_taskinfo_pay_shopnameinfo","view_taskinfo_pay_baseinfo","view_taskinfo_pay_findinfo","view_task_detail_owntask_require_mvvm","view_taskinfo_sellerrequireinfo","view_taskinfo_pay_carenoteinfo"},
    new int[] {10,11,12,13,14,15},
    new int[] {R.layout.view_taskinfo_pay_shopnameinfo,R.layout.view_taskinfo_pay_baseinfo,R.layout.view_taskinfo_pay_findinfo,R.layout.view_task_detail_owntask_require_mvvm,R.layout.view_taskinfo_sellerrequireinfo,R.layout.view_taskinfo_pay_carenoteinfo});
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

  public ActivityTaskTaoNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 reserves observer slots 0 to 5, which are the local field ids that onFieldChange
    // switches on.
    super(bindingComponent, root, 6);
    // One walk of the view tree fills all 34 slots, and each field below is cast from its fixed
    // slot index; a slot change in the tables above must be mirrored here.
    final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
    this.btnConfirm = (Button) bindings[32];
    this.btnPaste = (Button) bindings[31];
    this.btnStep1uploadall = (Button) bindings[22];
    this.btnStep2uploadall = (Button) bindings[25];
    this.btnStep3uploadall = (Button) bindings[28];
    this.etPaymoney = (EditText) bindings[30];
    this.etPickOrderid = (EditText) bindings[8];
    // Views found through a binding tag have that tag cleared once captured, while id-only views
    // such as the buttons are left as they are.
    this.etPickOrderid.setTag(null);
    this.gridLayoutStep1 = (GridLayout) bindings[21];
    this.gridLayoutStep2 = (GridLayout) bindings[24];
    this.gridLayoutStep3 = (GridLayout) bindings[27];
    this.ivIconRwbz = (ImageView) bindings[18];
    this.layout = (LayoutHeaderBinding) bindings[9];
    // setContainedBinding makes this binding the container of the child, so the child's rebind
    // requests are routed through this binding.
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
    // Stores this binding on the root view, so it can later be looked up from the view.
    setRootTag(root);
    // Forces the first executeBindings pass to push every value, even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 12 alone stands for everything because every view mask in
        // executeBindings includes 0x1000, and the assignment replaces the all-ones start value of
        // mDirtyFlags.
        mDirtyFlags = 0x1000L;
    }
    // Children are invalidated outside the lock, so their own locking never nests inside this one.
    layout.invalidateAll();
    mboundView11.invalidateAll();
    layoutBaseinfo.invalidateAll();
    layoutFindinfo.invalidateAll();
    mboundView12.invalidateAll();
    layoutSellerrequireinfo.invalidateAll();
    mboundView13.invalidateAll();
    linCheckview.invalidateAll();
    // Schedules executeBindings instead of running it now, so several invalidations collapse into
    // one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's own flags are read under the lock. Child checks follow outside it
        // and stop at the first child that still has pending work.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // The only variable this layout declares is the view model; the existing comment names the
      // id.
      switch (variableId) {
        // viewModel
        case 211 :
          setViewModel((TaskTaoBaseViewModel) variable);
          break;
        default:
          // Returning false tells the caller that this layout has no variable with that id.
          variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable TaskTaoBaseViewModel ViewModel) {
    // Slot 5 must match case 5 in onFieldChange. Re-registering moves the property listener onto
    // the new model, so changes from the current model reach this binding.
    updateRegistration(5, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 5 is part of every mask in executeBindings, so a new model refreshes every text view
      // and re-hands the model to the children.
      mDirtyFlags |= 0x20L;
    }
    // Lets observers of this binding itself learn that its viewModel property changed.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Nullable
  public TaskTaoBaseViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 4 are the included child bindings and slot 5 is the model. An unknown slot
    // returns false, and no rebind is requested.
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
  private boolean onChangeLayoutBaseinfo(ViewTaskinfoPayBaseinfoBinding LayoutBaseinfo, int fieldId) {
    switch (fieldId) {
      // Field id 0 stands for a change of all properties. Returning true makes the base class
      // request a rebind; bit 0 itself is not part of any view mask in executeBindings.
      case 0: {
        synchronized(this) {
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
        // Sets bit 1 for the header binding and, as with the other children, relies on the true
        // return for the rebind request.
        synchronized(this) {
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
        synchronized(this) {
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
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModel(TaskTaoBaseViewModel ViewModel, int fieldId) {
    switch (fieldId) {
        // all properties
        case 0: {
            synchronized(this) {
                    // An unspecified change on the model is treated the same as a new model, so
                    // every text view and child binding is refreshed.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // allPayMoneyString
        case 12: {
            synchronized(this) {
                    // Bit 9 feeds only tvAllpaymoney through mask 0x1220.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // pickOrderIdHintString
        case 140: {
            synchronized(this) {
                    // The hint uses bit 11 while the note below uses bit 10, so the bit order does
                    // not follow the case order; the masks in executeBindings rely on these exact
                    // bits.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // pickOrderIdNoteString
        case 141: {
            synchronized(this) {
                    // Bit 10 feeds only tvPickOrderidNote through mask 0x1420.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // step1NoteString
        case 169: {
            synchronized(this) {
                    // Bits 6, 7 and 8 feed the three step note views through masks 0x1060, 0x10a0
                    // and 0x1120.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // step2NoteString
        case 171: {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // step3NoteString
        case 174: {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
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
      // Flags are copied and cleared under the lock. A change that arrives while views are being
      // updated sets fresh bits and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelPickOrderIdHintString = null;
    android.text.Spanned viewModelStep1NoteString = null;
    java.lang.String viewModelAllPayMoneyString = null;
    java.lang.String viewModelStep3NoteString = null;
    java.lang.String viewModelStep2NoteString = null;
    java.lang.String viewModelPickOrderIdNoteString = null;
    // The model is read once into a local, so one pass works on a single model even if
    // setViewModel runs meanwhile.
    com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

    // 0x1fe0 covers bits 5 to 12, which are the model, its six properties and the invalidate-all
    // bit. Child-only bits 0 to 4 skip this block.
    if ((dirtyFlags & 0x1fe0L) != 0) {
            // 0x1820 is bits 5, 11 and 12, so the hint is re-read on a new model, on a hint change
            // or after invalidateAll. A null model leaves the local null.
            if ((dirtyFlags & 0x1820L) != 0 && viewModel != null) {
                // read viewModel.pickOrderIdHintString
                viewModelPickOrderIdHintString = viewModel.getPickOrderIdHintString();
            }
            // Step 1's note is read as Spanned rather than String, so any styling it carries
            // reaches the view.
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
    // With a null model this writes a null hint, which clears the previous one.
    if ((dirtyFlags & 0x1820L) != 0) {
        this.etPickOrderid.setHint(viewModelPickOrderIdHintString);
    }
    // 0x1020 is only the new-model and invalidate-all bits. A single property change never
    // re-hands the model to the children, and the header binding never receives it.
    if ((dirtyFlags & 0x1020L) != 0) {
        this.layoutBaseinfo.setViewModel(viewModel);
        this.layoutFindinfo.setViewModel(viewModel);
        this.layoutSellerrequireinfo.setViewModel(viewModel);
        this.linCheckview.setViewModel(viewModel);
        this.mboundView11.setViewModel(viewModel);
        this.mboundView12.setViewModel(viewModel);
        this.mboundView13.setViewModel(viewModel);
    }
    // Example: if only allPayMoneyString changed, dirtyFlags is 0x200. 0x200 & 0x1220 is non-zero,
    // while every other mask gives zero, so tvAllpaymoney is the only view touched.
    if ((dirtyFlags & 0x1220L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllpaymoney, viewModelAllPayMoneyString);
    }
    if ((dirtyFlags & 0x1420L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPickOrderidNote, viewModelPickOrderIdNoteString);
    }
    if ((dirtyFlags & 0x1060L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep1Note, viewModelStep1NoteString);
    }
    // 0x10a0 is bits 5, 7 and 12: a new model, a step2NoteString change, or invalidateAll.
    if ((dirtyFlags & 0x10a0L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep2Note, viewModelStep2NoteString);
    }
    if ((dirtyFlags & 0x1120L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep3Note, viewModelStep3NoteString);
    }
    // Children run after the model was handed to them above, so they bind the new model in this
    // same pass. Each call does nothing for a child with no pending bindings.
    executeBindingsOn(layout);
    executeBindingsOn(mboundView11);
    executeBindingsOn(layoutBaseinfo);
    executeBindingsOn(layoutFindinfo);
    executeBindingsOn(mboundView12);
    executeBindingsOn(layoutSellerrequireinfo);
    executeBindingsOn(mboundView13);
    executeBindingsOn(linCheckview);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): layoutBaseinfo
        flag 1 (0x2L): layout
        flag 2 (0x4L): linCheckview
        flag 3 (0x8L): layoutSellerrequireinfo
        flag 4 (0x10L): layoutFindinfo
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.step1NoteString
        flag 7 (0x80L): viewModel.step2NoteString
        flag 8 (0x100L): viewModel.step3NoteString
        flag 9 (0x200L): viewModel.allPayMoneyString
        flag 10 (0x400L): viewModel.pickOrderIdNoteString
        flag 11 (0x800L): viewModel.pickOrderIdHintString
        flag 12 (0x1000L): all (set by invalidateAll)
    flag mapping end*/
  @NonNull
  public static ActivityTaskTaoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityTaskTaoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Goes through DataBindingUtil, which inflates the layout and creates this binding through the
    // bind path for the layout's root.
    return (ActivityTaskTaoNewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.valdavan.kdz.R.layout.activity_task_tao_new, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityTaskTaoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityTaskTaoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so no parent layout parameters apply, and then binds the
    // resulting root view.
    return bind(inflater.inflate(com.valdavan.kdz.R.layout.activity_task_tao_new, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityTaskTaoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityTaskTaoNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root of this layout carries this exact tag. Any other view, including one from a
    // different layout variant, is rejected with an exception rather than mis-cast slot by slot.
    if (!"layout/activity_task_tao_new_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // Construction maps every slot, clears the collected tags and schedules the first full bind.
    return new ActivityTaskTaoNewBinding(bindingComponent, view);
  }
}
