/*
 * Binds the task detail layout to a TaskDetailFlowViewModel and its TaskData, writing strings,
 * drawables, visibility and enabled states into the views. The view model set through setViewModel
 * or setVariable is observed in slot 2, its TaskData in slot 1 and the included header binding in
 * slot 0. Property changes arrive in onFieldChange, which sets bits in mDirtyFlags and returns
 * true so a rebind is scheduled. executeBindings then takes and clears those bits under the lock,
 * calls only the getters whose bits are set, and writes only the matching views. The static
 * inflate and bind methods build instances from the activity_task_detail_collection layout.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdavan.kdz.AppComponent;
import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.viewmodel.TaskDetailFlowViewModel;

/**
 * Keeps a reference to each view of the layout plus the included header binding. Views without
 * expressions are only looked up here; views with expressions are also written by executeBindings.
 */
public class ActivityTaskDetailCollectionBinding extends ViewDataBinding {
    /**
     * Declares one included layout, layout_header, placed in slot 30 of the 64-slot binding array
     * and attached under the root view at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 31 to 63 for views that have an id but no binding expression,
     * so that mapBindings can place them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Its visibility always matches tvConnecttext, because both take the same connect visibility
     * value in executeBindings.
     */
    @NonNull
    public final TextView btnConnect;
    @NonNull
    public final Button btnTaskAction1;
    @NonNull
    public final Button btnTaskAction2;
    @NonNull
    public final Button btnTaskAction3;
    @NonNull
    public final GridLayout gridLayoutStep1;
    @NonNull
    public final GridLayout gridLayoutStep2;
    /**
     * Its visibility comes from getTaskInfoArrowVisibility, refreshed by view model property 183.
     */
    @NonNull
    public final ImageView ibTaskinfo;
    @NonNull
    public final ImageView ivDdfkiconDd;
    @NonNull
    public final ImageView ivJsrwiconDd;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final ImageView ivRwwciconDd;
    @NonNull
    public final ImageView ivTaskplat;
    @NonNull
    public final ImageView ivTasktype;
    /**
     * Binding of the included header. Its changes are watched in slot 0, and it is executed at the
     * end of every executeBindings pass.
     */
    @NonNull
    public final LayoutHeaderBinding layout;
    /**
     * Shown or hidden by getAttachLayoutVisibility, refreshed by view model property 13.
     */
    @NonNull
    public final RelativeLayout linAttachtask;
    @NonNull
    public final LinearLayout linBtn;
    @NonNull
    public final TextView line;
    @NonNull
    public final TextView line1;
    @NonNull
    public final TextView line13;
    @NonNull
    public final TextView line2;
    @NonNull
    public final TextView line4;
    /**
     * Bit set of pending work, read and written only inside synchronized(this). Bit 0x1 is the
     * header, 0x2 the TaskData reference, 0x4 the view model as a whole, higher bits single
     * properties, and 0x20000000 a full refresh set by invalidateAll.
     */
    private long mDirtyFlags;
    /**
     * Current view model, possibly null. executeBindings reads it once into a local, so every
     * getter call in one pass uses the same object.
     */
    @Nullable
    private TaskDetailFlowViewModel mViewModel;
    /**
     * The root LinearLayout at slot 0 and, below it, the TextView at slot 1 that shows
     * getSellerIDString. Both are private because only the bindings write them.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RelativeLayout rlDdfk;
    @NonNull
    public final RelativeLayout rlDdfkti;
    @NonNull
    public final RelativeLayout rlJsrw;
    @NonNull
    public final RelativeLayout rlJsrwti;
    @NonNull
    public final RelativeLayout rlRwwc;
    @NonNull
    public final RelativeLayout rlRwwcti;
    @NonNull
    public final RelativeLayout rlShopname;
    @NonNull
    public final RelativeLayout rlStatus;
    @NonNull
    public final RelativeLayout rlStep1;
    @NonNull
    public final RelativeLayout rlStep2;
    @NonNull
    public final RelativeLayout rlTaskinfo;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvConnecttext;
    @NonNull
    public final TextView tvCopy;
    /**
     * Shows the text from getGetTime, refreshed by view model property 57.
     */
    @NonNull
    public final TextView tvCountDown;
    @NonNull
    public final TextView tvDfkti;
    @NonNull
    public final TextView tvHbsjti;
    @NonNull
    public final TextView tvHdyjti;
    @NonNull
    public final TextView tvJsrwti;
    @NonNull
    public final TextView tvLineLeft1;
    @NonNull
    public final TextView tvLineLeft2;
    @NonNull
    public final TextView tvLtxdti;
    @NonNull
    public final TextView tvMbsp;
    @NonNull
    public final TextView tvPlatmoney;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final Button tvProductinfo;
    @NonNull
    public final TextView tvProductname;
    @NonNull
    public final TextView tvRwbhti;
    @NonNull
    public final TextView tvRwwcti;
    @NonNull
    public final TextView tvSpjgti;
    @NonNull
    public final TextView tvTaskNote;
    @NonNull
    public final TextView tvTaskRemark;
    @NonNull
    public final TextView tvTaskStatus;
    @NonNull
    public final TextView tvTaskStep1buyer;
    @NonNull
    public final TextView tvTaskStep1id;
    @NonNull
    public final TextView tvTaskStep1time;
    @NonNull
    public final TextView tvTaskStep2time;
    @NonNull
    public final TextView tvTaskStep3earn;
    @NonNull
    public final TextView tvTaskStep3time;
    @NonNull
    public final TextView tvTbshopname;
    @NonNull
    public final TextView tvTitleStep1buyer;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(64)).setIncludes(0, new String[] { "layout_header" }, new int[] { 30 }, new int[] { R.layout.layout_header });
        (sViewsWithIds = new SparseIntArray()).put(R.id.rl_shopname, 31);
        // Each put pairs a view id with a fixed slot, and the constructor reads the same index
        // back. For example, R.id.line goes to slot 32 and becomes the field line.
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.line, 32);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.rl_top, 33);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.tv_mbsp, 34);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.tv_platmoney, 35);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.tv_productinfo, 36);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.iv_product, 37);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.tv_spjgti, 38);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.rl_status, 39);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.lin_btn, 40);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.rl_jsrwti, 41);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.tv_jsrwti, 42);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.rl_jsrw, 43);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.tv_rwbhti, 44);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.tv_copy, 45);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.line1, 46);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.tv_title_step1buyer, 47);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.line2, 48);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.rl_ddfkti, 49);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.tv_dfkti, 50);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.rl_ddfk, 51);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.rl_step1, 52);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.tv_hbsjti, 53);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.gridLayout_step1, 54);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.line4, 55);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.rl_step2, 56);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.tv_ltxdti, 57);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.gridLayout_step2, 58);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.rl_rwwcti, 59);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.tv_rwwcti, 60);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.rl_rwwc, 61);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.tv_hdyjti, 62);
        ActivityTaskDetailCollectionBinding.sViewsWithIds.put(R.id.line13, 63);
    }
    
    /**
     * Maps the inflated tree into a 64-entry array once, then casts each slot to its field. The 3
     * passed to super is the number of observable slots: header, TaskData and view model.
     */
    public ActivityTaskDetailCollectionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 3);
        // All bits are set until invalidateAll, at the end of the constructor, replaces them with
        // the full-refresh bit.
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 64, ActivityTaskDetailCollectionBinding.sIncludes, ActivityTaskDetailCollectionBinding.sViewsWithIds);
        // executeBindings fetches the image adapter from mBindingComponent. A missing binding
        // component therefore fails here at construction instead of at the first bind.
        this.ensureBindingComponentIsNotNull(AppComponent.ImageAdapter.class);
        this.btnConnect = (TextView) mapBindings[2];
        // Views driven by expressions carry a tag that mapping used to locate them. Clearing the
        // tag leaves it free for other use.
        this.btnConnect.setTag((Object)null);
        this.btnTaskAction1 = (Button)mapBindings[15];
        this.btnTaskAction1.setTag((Object)null);
        this.btnTaskAction2 = (Button)mapBindings[16];
        this.btnTaskAction2.setTag((Object)null);
        this.btnTaskAction3 = (Button)mapBindings[17];
        this.btnTaskAction3.setTag((Object)null);
        // Views such as this grid have an id but no expression, so executeBindings never writes
        // them.
        this.gridLayoutStep1 = (GridLayout)mapBindings[54];
        this.gridLayoutStep2 = (GridLayout)mapBindings[58];
        this.ibTaskinfo = (ImageView)mapBindings[9];
        this.ibTaskinfo.setTag((Object)null);
        this.ivDdfkiconDd = (ImageView)mapBindings[26];
        this.ivDdfkiconDd.setTag((Object)null);
        this.ivJsrwiconDd = (ImageView)mapBindings[25];
        this.ivJsrwiconDd.setTag((Object)null);
        this.ivProduct = (ImageView)mapBindings[37];
        this.ivRwwciconDd = (ImageView)mapBindings[27];
        this.ivRwwciconDd.setTag((Object)null);
        this.ivTaskplat = (ImageView)mapBindings[10];
        this.ivTaskplat.setTag((Object)null);
        this.ivTasktype = (ImageView)mapBindings[5];
        this.ivTasktype.setTag((Object)null);
        this.layout = (LayoutHeaderBinding)mapBindings[30];
        // Makes this binding the parent of the header binding, so the header is rebound through
        // this binding's executeBindings.
        this.setContainedBinding((ViewDataBinding)this.layout);
        this.linAttachtask = (RelativeLayout)mapBindings[22];
        this.linAttachtask.setTag((Object)null);
        this.linBtn = (LinearLayout)mapBindings[40];
        this.line = (TextView) mapBindings[32];
        this.line1 = (TextView) mapBindings[46];
        this.line13 = (TextView) mapBindings[63];
        this.line2 = (TextView) mapBindings[48];
        this.line4 = (TextView) mapBindings[55];
        this.mboundView0 = (LinearLayout)mapBindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (TextView) mapBindings[1];
        this.mboundView1.setTag((Object)null);
        this.rlDdfk = (RelativeLayout)mapBindings[51];
        this.rlDdfkti = (RelativeLayout)mapBindings[49];
        this.rlJsrw = (RelativeLayout)mapBindings[43];
        this.rlJsrwti = (RelativeLayout)mapBindings[41];
        this.rlRwwc = (RelativeLayout)mapBindings[61];
        this.rlRwwcti = (RelativeLayout)mapBindings[59];
        this.rlShopname = (RelativeLayout)mapBindings[31];
        this.rlStatus = (RelativeLayout)mapBindings[39];
        this.rlStep1 = (RelativeLayout)mapBindings[52];
        this.rlStep2 = (RelativeLayout)mapBindings[56];
        this.rlTaskinfo = (RelativeLayout)mapBindings[6];
        this.rlTaskinfo.setTag((Object)null);
        this.rlTop = (RelativeLayout)mapBindings[33];
        this.tvConnecttext = (TextView) mapBindings[3];
        this.tvConnecttext.setTag((Object)null);
        this.tvCopy = (TextView) mapBindings[45];
        this.tvCountDown = (TextView) mapBindings[12];
        this.tvCountDown.setTag((Object)null);
        this.tvDfkti = (TextView) mapBindings[50];
        this.tvHbsjti = (TextView) mapBindings[53];
        this.tvHdyjti = (TextView) mapBindings[62];
        this.tvJsrwti = (TextView) mapBindings[42];
        this.tvLineLeft1 = (TextView) mapBindings[28];
        this.tvLineLeft1.setTag((Object)null);
        this.tvLineLeft2 = (TextView) mapBindings[29];
        this.tvLineLeft2.setTag((Object)null);
        this.tvLtxdti = (TextView) mapBindings[57];
        this.tvMbsp = (TextView) mapBindings[34];
        this.tvPlatmoney = (TextView) mapBindings[35];
        this.tvPrice = (TextView) mapBindings[8];
        this.tvPrice.setTag((Object)null);
        this.tvProductinfo = (Button)mapBindings[36];
        this.tvProductname = (TextView) mapBindings[7];
        this.tvProductname.setTag((Object)null);
        this.tvRwbhti = (TextView) mapBindings[44];
        this.tvRwwcti = (TextView) mapBindings[60];
        this.tvSpjgti = (TextView) mapBindings[38];
        this.tvTaskNote = (TextView) mapBindings[13];
        this.tvTaskNote.setTag((Object)null);
        this.tvTaskRemark = (TextView) mapBindings[14];
        this.tvTaskRemark.setTag((Object)null);
        this.tvTaskStatus = (TextView) mapBindings[11];
        this.tvTaskStatus.setTag((Object)null);
        this.tvTaskStep1buyer = (TextView) mapBindings[20];
        this.tvTaskStep1buyer.setTag((Object)null);
        this.tvTaskStep1id = (TextView) mapBindings[19];
        this.tvTaskStep1id.setTag((Object)null);
        this.tvTaskStep1time = (TextView) mapBindings[18];
        this.tvTaskStep1time.setTag((Object)null);
        this.tvTaskStep2time = (TextView) mapBindings[21];
        this.tvTaskStep2time.setTag((Object)null);
        this.tvTaskStep3earn = (TextView) mapBindings[24];
        this.tvTaskStep3earn.setTag((Object)null);
        this.tvTaskStep3time = (TextView) mapBindings[23];
        this.tvTaskStep3time.setTag((Object)null);
        this.tvTbshopname = (TextView) mapBindings[4];
        this.tvTbshopname.setTag((Object)null);
        this.tvTitleStep1buyer = (TextView) mapBindings[47];
        // Stores this binding on the root view, so DataBindingUtil can find the binding from the
        // view later.
        this.setRootTag(root);
        // Schedules the first full bind.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Assigning the single bit 0x20000000 is enough, because every guard in executeBindings
        // includes that bit. Every bound view is therefore written on the next pass.
        synchronized (this) {
            this.mDirtyFlags = 536870912L;
        }
        // The header is invalidated as well, so it also rebinds fully when executeBindingsOn
        // reaches it.
        this.layout.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Only the read of mDirtyFlags is locked; the header keeps its own state and is asked
        // separately below.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the header alone is enough to report pending bindings.
        if (this.layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Only variable id 211 is accepted and routed to setViewModel. A value of another type
        // there throws ClassCastException. Any other id returns false, telling the caller that
        // this layout has no such variable.
        boolean b2 = true;
        switch (n) {
            default: {
                b2 = false;
                break;
            }
            case 211: {
                this.setViewModel((TaskDetailFlowViewModel)o);
                break;
            }
        }
        return b2;
    }
    
    public void setViewModel(@Nullable final TaskDetailFlowViewModel mViewModel) {
        // Removes the listener from the previous view model and, when the new one is non-null,
        // listens to it in slot 2. Its property changes then reach onFieldChange with n equal to
        // 2.
        this.updateRegistration(2, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 0x4 is in every view model guard in executeBindings, including the TaskData
            // fetch. A new or null view model therefore refreshes every bound view.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    @Nullable
    public TaskDetailFlowViewModel getViewModel() {
        return this.mViewModel;
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeLayout((LayoutHeaderBinding)o, n2);
            }
            case 1: {
                return this.onChangeViewModelTaskData((TaskData)o, n2);
            }
            case 2: {
                return this.onChangeViewModel((TaskDetailFlowViewModel)o, n2);
            }
        }
    }
    
    /**
     * Only a whole-object change (id 0) of the header sets bit 0x1. That bit is outside the
     * 0x3FFFFFFE guard, so it triggers no view model getter calls, only the header rebind at the
     * end of executeBindings.
     */
    private boolean onChangeLayout(final LayoutHeaderBinding layoutHeaderBinding, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
    
    /**
     * Property 200 sets 0x8, which refreshes tvTbshopname. Property 164 sets 0x10, which refreshes
     * tvProductname. Id 0 sets 0x2, which refreshes both. Other ids return false and cause no
     * rebind.
     */
    private boolean onChangeViewModelTaskData(final TaskData taskData, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 200: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    return true;
                }
            }
            case 164: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                    return true;
                }
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
    }
    
    /**
     * Maps each watched view model property id to the one bit whose guard rewrites the dependent
     * view. For example, id 183 sets 0x400; the guard 0x20000404 then reloads
     * getTaskInfoArrowVisibility and applies it to ibTaskinfo, leaving the other views untouched.
     * Unlisted ids return false.
     */
    private boolean onChangeViewModel(final TaskDetailFlowViewModel taskDetailFlowViewModel, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 183: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x400L;
                    return true;
                }
            }
            case 181: {
                synchronized (this) {
                    // Property 181 shares bit 0x2 with a whole TaskData change. executeBindings
                    // then fetches the TaskData again, re-registers it, and rewrites the shop name
                    // and product name.
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 161: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                    return true;
                }
            }
            // Ids 168, 170 and 173 set 0x4000000, 0x8000000 and 0x10000000. These bits enable the
            // step 1, step 2 and step 3 indicators respectively.
            case 168: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4000000L;
                    return true;
                }
            }
            case 173: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10000000L;
                    return true;
                }
            }
            case 53: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2000000L;
                    return true;
                }
            }
            case 54: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1000000L;
                    return true;
                }
            }
            case 170: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8000000L;
                    return true;
                }
            }
            case 143: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x800L;
                    return true;
                }
            }
            case 167: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1000L;
                    return true;
                }
            }
            case 158: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8000L;
                    return true;
                }
            }
            case 6: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x100000L;
                    return true;
                }
            }
            case 8: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x200000L;
                    return true;
                }
            }
            case 49: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                    return true;
                }
            }
            case 48: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x400000L;
                    return true;
                }
            }
            case 13: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x800000L;
                    return true;
                }
            }
            case 166: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4000L;
                    return true;
                }
            }
            case 4: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x40000L;
                    return true;
                }
            }
            case 187: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                    return true;
                }
            }
            case 2: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10000L;
                    return true;
                }
            }
            case 184: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                    return true;
                }
            }
            case 57: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2000L;
                    return true;
                }
            }
            case 159: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                    return true;
                }
            }
            case 3: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20000L;
                    return true;
                }
            }
            // Id 0 means every property changed, so it sets 0x4, the same bit that replacing the
            // view model sets.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            case 9: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x80000L;
                    return true;
                }
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits and triggers another pass, instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These defaults (false, 0, null) reach views only when the view model is null and its bit
        // is set. In that case views become visible (0 is View.VISIBLE), controls become disabled
        // and texts receive null.
        boolean step1Enabled = false;
        int connectViewVisibility = 0;
        String getTime = null;
        int attachLayoutVisibility = 0;
        String confirmTimeString = null;
        boolean action3Enabled = false;
        boolean step2Enabled = false;
        boolean step3Enabled = false;
        String actionTimeString = null;
        String statusNoteString = null;
        String actionIDString = null;
        Drawable taskTypePic = null;
        String tbshopname = null;
        String sname = null;
        boolean action1Enabled = false;
        String doneTimeString = null;
        String statusString = null;
        TaskData taskDetailTaskData = null;
        int taskInfoArrowVisibility = 0;
        String sellerIDString = null;
        String remarkString = null;
        String actionTBUserString = null;
        Drawable platPic = null;
        boolean taskInfoLayoutClickable = false;
        String doneEarnString = null;
        String searchPrice = null;
        boolean action2Enabled = false;
        final TaskDetailFlowViewModel viewModel = this.mViewModel;
        // 0x3FFFFFFE covers every bit except the header bit 0x1, so a header-only change skips all
        // getter calls.
        if ((0x3FFFFFFEL & mDirtyFlags) != 0x0L) {
            // Each getter runs only if its own bit, the view model bit 0x4 or the full-refresh bit
            // is set. It uses the same mask as the matching setter below, so an unloaded default
            // never overwrites a view.
            if ((mDirtyFlags & 0x30000004L) != 0x0L && viewModel != null) {
                step3Enabled = viewModel.getStep3Enabled();
            }
            if ((mDirtyFlags & 0x20000044L) != 0x0L && viewModel != null) {
                connectViewVisibility = viewModel.getConnectViewVisibility();
            }
            if ((mDirtyFlags & 0x20002004L) != 0x0L && viewModel != null) {
                getTime = viewModel.getGetTime();
            }
            if ((mDirtyFlags & 0x20800004L) != 0x0L && viewModel != null) {
                attachLayoutVisibility = viewModel.getAttachLayoutVisibility();
            }
            if ((mDirtyFlags & 0x20400004L) != 0x0L && viewModel != null) {
                confirmTimeString = viewModel.getConfirmTimeString();
            }
            if ((mDirtyFlags & 0x28000004L) != 0x0L && viewModel != null) {
                step2Enabled = viewModel.getStep2Enabled();
            }
            if ((mDirtyFlags & 0x20020004L) != 0x0L && viewModel != null) {
                action2Enabled = viewModel.getAction2Enabled();
            }
            if ((mDirtyFlags & 0x20080004L) != 0x0L && viewModel != null) {
                actionTimeString = viewModel.getActionTimeString();
            }
            if ((mDirtyFlags & 0x20004004L) != 0x0L && viewModel != null) {
                statusNoteString = viewModel.getStatusNoteString();
            }
            if ((mDirtyFlags & 0x20100004L) != 0x0L && viewModel != null) {
                actionIDString = viewModel.getActionIDString();
            }
            if ((mDirtyFlags & 0x20000084L) != 0x0L && viewModel != null) {
                taskTypePic = viewModel.getTaskTypePic();
            }
            if ((mDirtyFlags & 0x20010004L) != 0x0L && viewModel != null) {
                action1Enabled = viewModel.getAction1Enabled();
            }
            if ((mDirtyFlags & 0x21000004L) != 0x0L && viewModel != null) {
                doneTimeString = viewModel.getDoneTimeString();
            }
            if ((mDirtyFlags & 0x20001004L) != 0x0L && viewModel != null) {
                statusString = viewModel.getStatusString();
            }
            // 0x2000001E covers the TaskData bits 0x2, 0x8 and 0x10 plus 0x4. The reference is
            // read again because the view model may now return a different TaskData.
            if ((mDirtyFlags & 0x2000001EL) != 0x0L) {
                if (viewModel != null) {
                    taskDetailTaskData = viewModel.getTaskData();
                }
                // Re-registering slot 1 moves the listener to the current TaskData, or removes it
                // when the view model or its TaskData is null. Later changes to properties 200 and
                // 164 then come from the right object.
                this.updateRegistration(1, taskDetailTaskData);
                // The shop name needs 0x8 but not 0x10. For example, a change with id 164 sets
                // only 0x10, fails this mask 0x2000000E, and passes the product name mask
                // 0x20000016.
                if ((mDirtyFlags & 0x2000000EL) != 0x0L && taskDetailTaskData != null) {
                    tbshopname = taskDetailTaskData.getTbshopname();
                }
                if ((mDirtyFlags & 0x20000016L) != 0x0L && taskDetailTaskData != null) {
                    sname = taskDetailTaskData.getSname();
                }
            }
            if ((mDirtyFlags & 0x20000404L) != 0x0L && viewModel != null) {
                taskInfoArrowVisibility = viewModel.getTaskInfoArrowVisibility();
            }
            if ((mDirtyFlags & 0x20000024L) != 0x0L && viewModel != null) {
                sellerIDString = viewModel.getSellerIDString();
            }
            if ((mDirtyFlags & 0x20008004L) != 0x0L && viewModel != null) {
                remarkString = viewModel.getRemarkString();
            }
            if ((mDirtyFlags & 0x20200004L) != 0x0L && viewModel != null) {
                actionTBUserString = viewModel.getActionTBUserString();
            }
            if ((mDirtyFlags & 0x20000804L) != 0x0L && viewModel != null) {
                platPic = viewModel.getPlatPic();
            }
            if ((mDirtyFlags & 0x20000104L) != 0x0L && viewModel != null) {
                taskInfoLayoutClickable = viewModel.getTaskInfoLayoutClickable();
            }
            if ((mDirtyFlags & 0x22000004L) != 0x0L && viewModel != null) {
                doneEarnString = viewModel.getDoneEarnString();
            }
            if ((mDirtyFlags & 0x20000204L) != 0x0L && viewModel != null) {
                searchPrice = viewModel.getSearchPrice();
            }
            if ((mDirtyFlags & 0x20040004L) != 0x0L && viewModel != null) {
                action3Enabled = viewModel.getAction3Enabled();
            }
            if ((mDirtyFlags & 0x24000004L) != 0x0L && viewModel != null) {
                step1Enabled = viewModel.getStep1Enabled();
            }
        }
        // Both connect views take one visibility value, so they always show or hide together.
        if ((mDirtyFlags & 0x20000044L) != 0x0L) {
            this.btnConnect.setVisibility(connectViewVisibility);
            this.tvConnecttext.setVisibility(connectViewVisibility);
        }
        if ((mDirtyFlags & 0x20010004L) != 0x0L) {
            this.btnTaskAction1.setEnabled(action1Enabled);
        }
        if ((mDirtyFlags & 0x20020004L) != 0x0L) {
            this.btnTaskAction2.setEnabled(action2Enabled);
        }
        if ((mDirtyFlags & 0x20040004L) != 0x0L) {
            this.btnTaskAction3.setEnabled(action3Enabled);
        }
        if ((mDirtyFlags & 0x20000404L) != 0x0L) {
            this.ibTaskinfo.setVisibility(taskInfoArrowVisibility);
        }
        // Step 2 drives both its icon and the left-hand line before it. Step 1 does the same
        // below, while step 3 drives only its icon.
        if ((mDirtyFlags & 0x28000004L) != 0x0L) {
            this.ivDdfkiconDd.setEnabled(step2Enabled);
            this.tvLineLeft2.setEnabled(step2Enabled);
        }
        if ((mDirtyFlags & 0x24000004L) != 0x0L) {
            this.ivJsrwiconDd.setEnabled(step1Enabled);
            this.tvLineLeft1.setEnabled(step1Enabled);
        }
        if ((mDirtyFlags & 0x30000004L) != 0x0L) {
            this.ivRwwciconDd.setEnabled(step3Enabled);
        }
        if ((mDirtyFlags & 0x20000804L) != 0x0L) {
            // Task platform and task type drawables go through the binding component's image
            // adapter, which is why the constructor checks for that component.
            this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTaskplat, platPic);
        }
        if ((mDirtyFlags & 0x20000084L) != 0x0L) {
            this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTasktype, taskTypePic);
        }
        if ((0x20800004L & mDirtyFlags) != 0x0L) {
            this.linAttachtask.setVisibility(attachLayoutVisibility);
        }
        if ((0x20000024L & mDirtyFlags) != 0x0L) {
            // Writes the seller id text into the unnamed TextView at slot 1.
            TextViewBindingAdapter.setText((TextView)this.mboundView1, sellerIDString);
        }
        if ((0x20000104L & mDirtyFlags) != 0x0L) {
            this.rlTaskinfo.setClickable(taskInfoLayoutClickable);
        }
        if ((0x20002004L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvCountDown, getTime);
        }
        if ((0x20000204L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvPrice, searchPrice);
        }
        if ((0x20000016L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvProductname, sname);
        }
        if ((0x20004004L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvTaskNote, statusNoteString);
        }
        if ((0x20008004L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvTaskRemark, remarkString);
        }
        if ((0x20001004L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvTaskStatus, statusString);
        }
        if ((0x20200004L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvTaskStep1buyer, actionTBUserString);
        }
        if ((0x20100004L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvTaskStep1id, actionIDString);
        }
        if ((0x20080004L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvTaskStep1time, actionTimeString);
        }
        if ((0x20400004L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvTaskStep2time, confirmTimeString);
        }
        // Earnings and finish time of step 3 use separate bits, 0x2000000 (property 53) and
        // 0x1000000 (property 54), so either can change alone.
        if ((0x22000004L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvTaskStep3earn, doneEarnString);
        }
        if ((0x21000004L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvTaskStep3time, doneTimeString);
        }
        if ((0x2000000EL & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvTbshopname, tbshopname);
        }
        // The header binding is executed on every pass, whatever bits were set.
        this.executeBindingsOn(this.layout);
    }
    
    @NonNull
    public static ActivityTaskDetailCollectionBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityTaskDetailCollectionBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityTaskDetailCollectionBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_task_detail_collection, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static ActivityTaskDetailCollectionBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityTaskDetailCollectionBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.activity_task_detail_collection, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityTaskDetailCollectionBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityTaskDetailCollectionBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        if (!"layout/activity_task_detail_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaskDetailCollectionBinding(dataBindingComponent, view);
    }
}
