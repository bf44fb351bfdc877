/*
 * Connects a task-detail screen's views to a TaskDetailPayViewModel and the TaskData it exposes.
 * It writes texts, enabled states, visibility, clickability and images into about fifty views. The
 * constructor pulls every view out of a single mapping pass, then calls invalidateAll so the first
 * executeBindings fills all of them. Observed changes arrive through onFieldChange, which turns
 * each field id into one bit of mDirtyFlags; executeBindings later snapshots those bits, reads
 * only the getters whose masks match, and writes only the matching views. The included header
 * binding is invalidated, checked for pending work and executed alongside this one.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdavan.kdz.AppComponent;
import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.viewmodel.TaskDetailPayViewModel;
import com.valdavan.kdz.widgets.NoScrollGridView;

/**
 * Every view field is final and assigned once in the constructor from the mapped array. The public
 * ones let callers reach views directly, including the many that carry an id but never receive a
 * bound value.
 */
public class ActivityTaskDetailSpecialBinding extends ViewDataBinding {
    /**
     * Describes the single include of this layout: the root in slot 0 hosts the header layout,
     * which lands in slot 55 of a 107-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that receive no bound values to slots 56 through 106, so
     * mapBindings can place them in the array by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnConnect;
    public final Button btnHurrymoney;
    public final Button btnStep5;
    public final Button btnTaskAction1;
    public final Button btnTaskAction2;
    public final Button btnTaskAction3;
    public final NoScrollGridView gvImgSpecial;
    public final ImageView ibTaskinfo;
    public final ImageView ivCom1product;
    public final ImageView ivCom2product;
    public final ImageView ivDdfkiconDd;
    public final ImageView ivJsrwiconDd;
    public final ImageView ivProduct;
    public final ImageView ivRwwciconDd;
    public final ImageView ivShhpiconDd;
    public final ImageView ivSjtkiconDd;
    public final ImageView ivStep5imgExpress;
    public final ImageView ivStep5msg;
    public final ImageView ivTaskplat;
    public final ImageView ivTasktype;
    /**
     * The header's own binding object, held as a contained binding so its invalidation, pending
     * checks and execution follow this one.
     */
    public final LayoutHeaderBinding layout;
    public final LinearLayout linBtn;
    public final TextView line;
    public final TextView line1;
    public final TextView line11;
    public final TextView line12;
    public final TextView line13;
    public final TextView line2;
    public final TextView line3;
    public final TextView line7;
    public final TextView line8;
    public final TextView line99;
    /**
     * Pending-change bits, always read and written under synchronized (this). Bit 1 means the view
     * model reference or the whole view model changed, bit 2 a TaskData change, and bit 52 a full
     * refresh; every mask tested in executeBindings includes bit 52.
     */
    private long mDirtyFlags;
    /**
     * Current view model, possibly null; executeBindings copies it into a local once per pass.
     */
    private TaskDetailPayViewModel mViewModel;
    /**
     * Root LinearLayout from slot 0; it receives no bound value and is held only so its binding
     * tag can be cleared.
     */
    private final LinearLayout mboundView0;
    /**
     * TextView from slot 39 with no id of its own; its visibility follows getLongClickVisibility.
     */
    private final TextView mboundView39;
    public final RelativeLayout rlComshop1;
    public final RelativeLayout rlComshop2;
    public final RelativeLayout rlDdfk;
    public final RelativeLayout rlDdfkti;
    public final RelativeLayout rlJsrw;
    public final RelativeLayout rlJsrwti;
    public final RelativeLayout rlRwwc;
    public final RelativeLayout rlRwwcti;
    public final RelativeLayout rlShhp;
    public final RelativeLayout rlShhpti;
    public final RelativeLayout rlShopname;
    public final RelativeLayout rlSjtk;
    public final RelativeLayout rlSjtkti;
    public final RelativeLayout rlStatus;
    public final RelativeLayout rlTaskinfo;
    public final RelativeLayout rlTop;
    public final TextView tvCom1jshgg;
    public final TextView tvCom1num;
    public final TextView tvCom1price;
    public final TextView tvCom1spjgti;
    public final TextView tvCom2jshgg;
    public final TextView tvCom2num;
    public final TextView tvCom2price;
    public final TextView tvCom2spjgti;
    public final TextView tvConnecttext;
    public final TextView tvDdbhti;
    public final TextView tvDdfkSpecialti;
    public final TextView tvDfkti;
    public final TextView tvFjsp1ti;
    public final TextView tvFjsp2ti;
    public final TextView tvHdyjti;
    public final TextView tvJshgg;
    public final TextView tvJsrwti;
    public final TextView tvLineLeft1;
    public final TextView tvLineLeft2;
    public final TextView tvLineLeft3;
    public final TextView tvLineLeft4;
    public final TextView tvMbsp;
    public final TextView tvPjjtti;
    public final TextView tvPlatmoney;
    public final TextView tvPrice;
    public final TextView tvProductname;
    public final TextView tvProductnum;
    public final TextView tvRwbhti;
    public final TextView tvRwwcti;
    public final TextView tvSellerid;
    public final TextView tvShhpti;
    public final TextView tvSjtkti;
    public final TextView tvSpjgti;
    public final TextView tvStep5msg;
    public final TextView tvTaskMessage;
    public final TextView tvTaskNote;
    public final TextView tvTaskRemark;
    public final TextView tvTaskStatus;
    public final TextView tvTaskStep1buyer;
    public final TextView tvTaskStep1id;
    public final TextView tvTaskStep1price;
    public final TextView tvTaskStep1time;
    public final TextView tvTaskStep2time;
    public final TextView tvTaskStep3account;
    public final TextView tvTaskStep3bank;
    public final TextView tvTaskStep3money;
    public final TextView tvTaskStep3orderid;
    public final TextView tvTaskStep3time;
    public final TextView tvTaskStep5time;
    public final TextView tvTaskStep6earn;
    public final TextView tvTaskStep6time;
    public final TextView tvTbshopname;
    public final TextView tvTitleStep1buyer;
    public final TextView tvTkfsti;
    public final TextView tvTkje;
    public final TextView tvTkzhti;
    public final TextView tvZfjeti;

    static {
        // The size 107 must equal the array length passed to mapBindings in the constructor, and
        // every slot index used here must stay below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(107);
        // The header is looked up as an include inside the root (slot 0) and stored at slot 55,
        // which is where the constructor casts it to LayoutHeaderBinding.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{55}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_shopname, 56);
        sViewsWithIds.put(R.id.line, 57);
        sViewsWithIds.put(R.id.rl_top, 58);
        sViewsWithIds.put(R.id.tv_mbsp, 59);
        sViewsWithIds.put(R.id.iv_product, 60);
        sViewsWithIds.put(R.id.tv_spjgti, 61);
        sViewsWithIds.put(R.id.tv_jshgg, 62);
        sViewsWithIds.put(R.id.tv_fjsp1ti, 63);
        sViewsWithIds.put(R.id.iv_com1product, 64);
        sViewsWithIds.put(R.id.tv_com1spjgti, 65);
        sViewsWithIds.put(R.id.tv_com1jshgg, 66);
        sViewsWithIds.put(R.id.tv_fjsp2ti, 67);
        sViewsWithIds.put(R.id.iv_com2product, 68);
        sViewsWithIds.put(R.id.tv_com2spjgti, 69);
        sViewsWithIds.put(R.id.tv_com2jshgg, 70);
        sViewsWithIds.put(R.id.rl_status, 71);
        sViewsWithIds.put(R.id.lin_btn, 72);
        sViewsWithIds.put(R.id.rl_jsrwti, 73);
        sViewsWithIds.put(R.id.tv_jsrwti, 74);
        sViewsWithIds.put(R.id.rl_jsrw, 75);
        sViewsWithIds.put(R.id.tv_rwbhti, 76);
        sViewsWithIds.put(R.id.line1, 77);
        sViewsWithIds.put(R.id.tv_title_step1buyer, 78);
        sViewsWithIds.put(R.id.line2, 79);
        sViewsWithIds.put(R.id.tv_zfjeti, 80);
        sViewsWithIds.put(R.id.line3, 81);
        sViewsWithIds.put(R.id.rl_ddfkti, 82);
        sViewsWithIds.put(R.id.tv_dfkti, 83);
        sViewsWithIds.put(R.id.rl_ddfk, 84);
        sViewsWithIds.put(R.id.tv_ddfk_specialti, 85);
        sViewsWithIds.put(R.id.gv_img_special, 86);
        sViewsWithIds.put(R.id.rl_sjtkti, 87);
        sViewsWithIds.put(R.id.tv_sjtkti, 88);
        sViewsWithIds.put(R.id.rl_sjtk, 89);
        sViewsWithIds.put(R.id.line99, 90);
        sViewsWithIds.put(R.id.tv_tkfsti, 91);
        sViewsWithIds.put(R.id.line7, 92);
        sViewsWithIds.put(R.id.tv_tkzhti, 93);
        sViewsWithIds.put(R.id.line8, 94);
        sViewsWithIds.put(R.id.tv_tkje, 95);
        sViewsWithIds.put(R.id.line11, 96);
        sViewsWithIds.put(R.id.rl_shhpti, 97);
        sViewsWithIds.put(R.id.tv_shhpti, 98);
        sViewsWithIds.put(R.id.rl_shhp, 99);
        sViewsWithIds.put(R.id.tv_pjjtti, 100);
        sViewsWithIds.put(R.id.line12, 101);
        sViewsWithIds.put(R.id.rl_rwwcti, 102);
        sViewsWithIds.put(R.id.tv_rwwcti, 103);
        sViewsWithIds.put(R.id.rl_rwwc, 104);
        sViewsWithIds.put(R.id.tv_hdyjti, 105);
        sViewsWithIds.put(R.id.line13, 106);
    }

    @Override
    public void invalidateAll() {
        // Replacing the flags with bit 52 (4503599627370496, that is 1L << 52) is enough for a
        // full refresh, because every mask tested in executeBindings contains bit 52, so every
        // getter is read and every bound view written again.
        synchronized (this) {
            this.mDirtyFlags = 4503599627370496L;
        }
        // The header's views are not covered by this object's bits, so it has to be invalidated
        // separately.
        this.layout.invalidateAll();
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next pass collapse into a single pass.
        requestRebind();
    }

    /**
     * Reports true when either this binding or the header still has unapplied changes. Its own
     * flags are read under the same lock the writers use, and the header is only asked when those
     * flags are clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public ActivityTaskDetailSpecialBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots: 0 for the header binding, 1 for the view model
        // and 2 for its TaskData, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3);
        // All bits are set only until invalidateAll, at the end of this constructor, replaces the
        // value with bit 52 alone.
        this.mDirtyFlags = -1;
        // One walk over the view tree fills a 107-slot array. Tagged bound views land in slots 0
        // to 54, the header binding in 55, and id-only views in 56 to 106 through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 107, sIncludes, sViewsWithIds);
        // Fails at construction when no binding component was supplied, rather than later when
        // executeBindings calls mBindingComponent.getImageAdapter() for ivTaskplat and ivTasktype.
        ensureBindingComponentIsNotNull(AppComponent.ImageAdapter.class);
        this.btnConnect = (TextView) bindings[2];
        // Views located through their binding tag get that tag cleared once mapped, leaving setTag
        // free for other code. Views located by id, such as gvImgSpecial, keep their tags
        // untouched.
        this.btnConnect.setTag(null);
        this.btnHurrymoney = (Button) bindings[37];
        this.btnHurrymoney.setTag(null);
        this.btnStep5 = (Button) bindings[42];
        this.btnStep5.setTag(null);
        this.btnTaskAction1 = (Button) bindings[23];
        this.btnTaskAction1.setTag(null);
        this.btnTaskAction2 = (Button) bindings[24];
        this.btnTaskAction2.setTag(null);
        this.btnTaskAction3 = (Button) bindings[25];
        this.btnTaskAction3.setTag(null);
        this.gvImgSpecial = (NoScrollGridView) bindings[86];
        this.ibTaskinfo = (ImageView) bindings[11];
        this.ibTaskinfo.setTag(null);
        this.ivCom1product = (ImageView) bindings[64];
        this.ivCom2product = (ImageView) bindings[68];
        this.ivDdfkiconDd = (ImageView) bindings[47];
        this.ivDdfkiconDd.setTag(null);
        this.ivJsrwiconDd = (ImageView) bindings[46];
        this.ivJsrwiconDd.setTag(null);
        this.ivProduct = (ImageView) bindings[60];
        this.ivRwwciconDd = (ImageView) bindings[50];
        this.ivRwwciconDd.setTag(null);
        this.ivShhpiconDd = (ImageView) bindings[49];
        this.ivShhpiconDd.setTag(null);
        this.ivSjtkiconDd = (ImageView) bindings[48];
        this.ivSjtkiconDd.setTag(null);
        this.ivStep5imgExpress = (ImageView) bindings[40];
        this.ivStep5imgExpress.setTag(null);
        this.ivStep5msg = (ImageView) bindings[41];
        this.ivStep5msg.setTag(null);
        this.ivTaskplat = (ImageView) bindings[18];
        this.ivTaskplat.setTag(null);
        this.ivTasktype = (ImageView) bindings[5];
        this.ivTasktype.setTag(null);
        // Slot 55 holds the header's binding object itself rather than a view.
        this.layout = (LayoutHeaderBinding) bindings[55];
        // Ties the header binding to this one. The field must be assigned before invalidateAll at
        // the end of the constructor, which calls layout.invalidateAll.
        setContainedBinding(this.layout);
        this.linBtn = (LinearLayout) bindings[72];
        this.line = (TextView) bindings[57];
        this.line1 = (TextView) bindings[77];
        this.line11 = (TextView) bindings[96];
        this.line12 = (TextView) bindings[101];
        this.line13 = (TextView) bindings[106];
        this.line2 = (TextView) bindings[79];
        this.line3 = (TextView) bindings[81];
        this.line7 = (TextView) bindings[92];
        this.line8 = (TextView) bindings[94];
        this.line99 = (TextView) bindings[90];
        // The root is the only slot-0 entry; clearing its tag matters because bind identifies the
        // layout by the root's tag only before this point.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView39 = (TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.rlComshop1 = (RelativeLayout) bindings[12];
        this.rlComshop1.setTag(null);
        this.rlComshop2 = (RelativeLayout) bindings[15];
        this.rlComshop2.setTag(null);
        this.rlDdfk = (RelativeLayout) bindings[84];
        this.rlDdfkti = (RelativeLayout) bindings[82];
        this.rlJsrw = (RelativeLayout) bindings[75];
        this.rlJsrwti = (RelativeLayout) bindings[73];
        this.rlRwwc = (RelativeLayout) bindings[104];
        this.rlRwwcti = (RelativeLayout) bindings[102];
        this.rlShhp = (RelativeLayout) bindings[99];
        this.rlShhpti = (RelativeLayout) bindings[97];
        this.rlShopname = (RelativeLayout) bindings[56];
        this.rlSjtk = (RelativeLayout) bindings[89];
        this.rlSjtkti = (RelativeLayout) bindings[87];
        this.rlStatus = (RelativeLayout) bindings[71];
        this.rlTaskinfo = (RelativeLayout) bindings[7];
        this.rlTaskinfo.setTag(null);
        this.rlTop = (RelativeLayout) bindings[58];
        this.tvCom1jshgg = (TextView) bindings[66];
        this.tvCom1num = (TextView) bindings[14];
        this.tvCom1num.setTag(null);
        this.tvCom1price = (TextView) bindings[13];
        this.tvCom1price.setTag(null);
        this.tvCom1spjgti = (TextView) bindings[65];
        this.tvCom2jshgg = (TextView) bindings[70];
        this.tvCom2num = (TextView) bindings[17];
        this.tvCom2num.setTag(null);
        this.tvCom2price = (TextView) bindings[16];
        this.tvCom2price.setTag(null);
        this.tvCom2spjgti = (TextView) bindings[69];
        this.tvConnecttext = (TextView) bindings[3];
        this.tvConnecttext.setTag(null);
        this.tvDdbhti = (TextView) bindings[32];
        this.tvDdbhti.setTag(null);
        this.tvDdfkSpecialti = (TextView) bindings[85];
        this.tvDfkti = (TextView) bindings[83];
        this.tvFjsp1ti = (TextView) bindings[63];
        this.tvFjsp2ti = (TextView) bindings[67];
        this.tvHdyjti = (TextView) bindings[105];
        this.tvJshgg = (TextView) bindings[62];
        this.tvJsrwti = (TextView) bindings[74];
        this.tvLineLeft1 = (TextView) bindings[51];
        this.tvLineLeft1.setTag(null);
        this.tvLineLeft2 = (TextView) bindings[52];
        this.tvLineLeft2.setTag(null);
        this.tvLineLeft3 = (TextView) bindings[53];
        this.tvLineLeft3.setTag(null);
        this.tvLineLeft4 = (TextView) bindings[54];
        this.tvLineLeft4.setTag(null);
        this.tvMbsp = (TextView) bindings[59];
        this.tvPjjtti = (TextView) bindings[100];
        this.tvPlatmoney = (TextView) bindings[6];
        this.tvPlatmoney.setTag(null);
        this.tvPrice = (TextView) bindings[9];
        this.tvPrice.setTag(null);
        this.tvProductname = (TextView) bindings[8];
        this.tvProductname.setTag(null);
        this.tvProductnum = (TextView) bindings[10];
        this.tvProductnum.setTag(null);
        this.tvRwbhti = (TextView) bindings[76];
        this.tvRwwcti = (TextView) bindings[103];
        this.tvSellerid = (TextView) bindings[1];
        this.tvSellerid.setTag(null);
        this.tvShhpti = (TextView) bindings[98];
        this.tvSjtkti = (TextView) bindings[88];
        this.tvSpjgti = (TextView) bindings[61];
        this.tvStep5msg = (TextView) bindings[43];
        this.tvStep5msg.setTag(null);
        this.tvTaskMessage = (TextView) bindings[22];
        this.tvTaskMessage.setTag(null);
        this.tvTaskNote = (TextView) bindings[20];
        this.tvTaskNote.setTag(null);
        this.tvTaskRemark = (TextView) bindings[21];
        this.tvTaskRemark.setTag(null);
        this.tvTaskStatus = (TextView) bindings[19];
        this.tvTaskStatus.setTag(null);
        this.tvTaskStep1buyer = (TextView) bindings[28];
        this.tvTaskStep1buyer.setTag(null);
        this.tvTaskStep1id = (TextView) bindings[27];
        this.tvTaskStep1id.setTag(null);
        this.tvTaskStep1price = (TextView) bindings[29];
        this.tvTaskStep1price.setTag(null);
        this.tvTaskStep1time = (TextView) bindings[26];
        this.tvTaskStep1time.setTag(null);
        this.tvTaskStep2time = (TextView) bindings[30];
        this.tvTaskStep2time.setTag(null);
        this.tvTaskStep3account = (TextView) bindings[35];
        this.tvTaskStep3account.setTag(null);
        this.tvTaskStep3bank = (TextView) bindings[34];
        this.tvTaskStep3bank.setTag(null);
        this.tvTaskStep3money = (TextView) bindings[36];
        this.tvTaskStep3money.setTag(null);
        this.tvTaskStep3orderid = (TextView) bindings[33];
        this.tvTaskStep3orderid.setTag(null);
        this.tvTaskStep3time = (TextView) bindings[31];
        this.tvTaskStep3time.setTag(null);
        this.tvTaskStep5time = (TextView) bindings[38];
        this.tvTaskStep5time.setTag(null);
        this.tvTaskStep6earn = (TextView) bindings[45];
        this.tvTaskStep6earn.setTag(null);
        this.tvTaskStep6time = (TextView) bindings[44];
        this.tvTaskStep6time.setTag(null);
        this.tvTbshopname = (TextView) bindings[4];
        this.tvTbshopname.setTag(null);
        this.tvTitleStep1buyer = (TextView) bindings[78];
        this.tvTkfsti = (TextView) bindings[91];
        this.tvTkje = (TextView) bindings[95];
        this.tvTkzhti = (TextView) bindings[93];
        this.tvZfjeti = (TextView) bindings[80];
        // Marks the root view as owned by this binding, so a later lookup of the binding for that
        // root finds this object.
        setRootTag(root);
        // Must stay last: it needs layout assigned, and it queues the first full pass that fills
        // every bound view.
        invalidateAll();
    }

    /**
     * Accepts only variable id 211, which is cast and passed to setViewModel. Any other id returns
     * false, so the caller knows the variable does not belong to this layout. A value of another
     * type under id 211 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 211:
                setViewModel((TaskDetailPayViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Registers the new view model in slot 1, dropping the listener on any previous one. It then
     * sets bit 1, which every view-model mask in executeBindings includes, so all its getters are
     * read again. Passing null unregisters, and the next pass then writes false, 0 or null into
     * each bound view.
     */
    public void setViewModel(TaskDetailPayViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets the same bit that onChangeViewModel sets when the whole view model reports a
            // change.
            this.mDirtyFlags |= 2;
        }
        // Informs observers of this binding object that its viewModel property changed. This is
        // separate from the rebind requested on the next line.
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the pass; the views do not change until executeBindings runs.
        super.requestRebind();
    }

    /**
     * Returns the last value given to setViewModel, which may be null.
     */
    public TaskDetailPayViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Dispatches by registration slot: 0 for the header, 1 for the view model, 2 for TaskData. The
     * return value tells the caller whether anything was marked dirty, so an unknown slot returns
     * false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayout((LayoutHeaderBinding) object, fieldId);
            case 1:
                return onChangeViewModel((TaskDetailPayViewModel) object, fieldId);
            case 2:
                return onChangeViewModelTaskData((TaskData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0, a whole-object change of the header, sets bit 0. No mask in executeBindings
     * tests bit 0, so such a change only leads to executeBindingsOn(layout) at the end of the
     * pass.
     */
    private boolean onChangeLayout(LayoutHeaderBinding Layout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Turns each known view-model field id into its own bit, and field id 0, a whole-object
     * change, into bit 1, which re-reads everything. For example, field id 173 sets 0x800000000000
     * (bit 47); only mask 0x10800000000002 matches it, so getStep3Enabled is read and just
     * ivSjtkiconDd and tvLineLeft3 change their enabled state. Unlisted ids return false and
     * trigger nothing.
     */
    private boolean onChangeViewModel(TaskDetailPayViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            // Field ids 2, 3 and 4 drive the enabled state of btnTaskAction1, btnTaskAction2 and
            // btnTaskAction3, in that order.
            case 2:
                synchronized (this) {
                    this.mDirtyFlags |= 0x400000L;
                }
                return true;
            case 3:
                synchronized (this) {
                    this.mDirtyFlags |= 0x800000L;
                }
                return true;
            case 4:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1000000L;
                }
                return true;
            case 6:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4000000L;
                }
                return true;
            case 7:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10000000L;
                }
                return true;
            case 8:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8000000L;
                }
                return true;
            case 9:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2000000L;
                }
                return true;
            // Field id 15 sets 0x40, which executeBindings pairs with getBackMoneyModeString for
            // tvPlatmoney.
            case 15:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            case 23:
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                }
                return true;
            case 24:
                synchronized (this) {
                    this.mDirtyFlags |= 0x200000L;
                }
                return true;
            case 27:
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
            case 37:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2000L;
                }
                return true;
            case 38:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1000L;
                }
                return true;
            case 39:
                synchronized (this) {
                    this.mDirtyFlags |= 0x800L;
                }
                return true;
            case 40:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10000L;
                }
                return true;
            case 41:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8000L;
                }
                return true;
            case 42:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4000L;
                }
                return true;
            case 43:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10000000000L;
                }
                return true;
            case 44:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20000000000L;
                }
                return true;
            case 45:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8000000000L;
                }
                return true;
            case 46:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2000000000L;
                }
                return true;
            case 47:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40000000000L;
                }
                return true;
            // Field id 49 sets 0x10. Mask 0x10000000000012 then shows or hides btnConnect and
            // tvConnecttext together.
            case 49:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            case 53:
                synchronized (this) {
                    this.mDirtyFlags |= 0x100000000000L;
                }
                return true;
            case 54:
                synchronized (this) {
                    this.mDirtyFlags |= 0x80000000000L;
                }
                return true;
            case 58:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1000000000L;
                }
                return true;
            case 103:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4000000000L;
                }
                return true;
            case 137:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20000000L;
                }
                return true;
            case 143:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20000L;
                }
                return true;
            case 152:
                synchronized (this) {
                    this.mDirtyFlags |= 0x400000000L;
                }
                return true;
            case 153:
                synchronized (this) {
                    this.mDirtyFlags |= 0x200000000L;
                }
                return true;
            case 154:
                synchronized (this) {
                    this.mDirtyFlags |= 0x800000000L;
                }
                return true;
            case 155:
                synchronized (this) {
                    this.mDirtyFlags |= 0x100000000L;
                }
                return true;
            case 156:
                synchronized (this) {
                    this.mDirtyFlags |= 0x80000000L;
                }
                return true;
            case 157:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40000000L;
                }
                return true;
            case 158:
                synchronized (this) {
                    this.mDirtyFlags |= 0x100000L;
                }
                return true;
            // Field id 161 sets bit 3 (8), which mask 0x1000000000000a reads back for the seller
            // id text.
            case 161:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            case 166:
                synchronized (this) {
                    this.mDirtyFlags |= 0x80000L;
                }
                return true;
            case 167:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40000L;
                }
                return true;
            // Field ids 168, 170, 173, 175 and 176 drive the five step indicators, using bits 45
            // to 49 in that order.
            case 168:
                synchronized (this) {
                    this.mDirtyFlags |= 0x200000000000L;
                }
                return true;
            case 170:
                synchronized (this) {
                    this.mDirtyFlags |= 0x400000000000L;
                }
                return true;
            case 173:
                synchronized (this) {
                    this.mDirtyFlags |= 0x800000000000L;
                }
                return true;
            case 175:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1000000000000L;
                }
                return true;
            case 176:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2000000000000L;
                }
                return true;
            // Field id 181 sets bit 2, the same bit a whole-object TaskData change sets.
            // getTaskData is therefore called again, its registration is moved, and both TaskData
            // texts are rewritten.
            case 181:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            case 183:
                synchronized (this) {
                    this.mDirtyFlags |= 0x400L;
                }
                return true;
            case 184:
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
            case 187:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Handles changes on the TaskData registered in slot 2. Field id 0 sets bit 2 so both texts
     * are re-read. Field id 164 sets bit 51, matched only by the tvProductname mask
     * 0x18000000000006. Field id 200 sets bit 50, matched only by the tvTbshopname mask
     * 0x14000000000006.
     */
    private boolean onChangeViewModelTaskData(TaskData ViewModelTaskData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 164:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8000000000000L;
                }
                return true;
            case 200:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4000000000000L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change arriving while views
        // are written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Locals start at false, 0 and null. These defaults reach a view only when its mask
        // matched but the view model, or TaskData, was null. In that case texts are cleared,
        // controls disabled, and visibilities set to 0, which is View.VISIBLE.
        boolean viewModelStep3Enabled = false;
        int viewModelConnectViewVisibility = 0;
        String viewModelComShop2Price = null;
        String viewModelActionTbPriceString = null;
        boolean viewModelBooleanCommentButtonEnabled = false;
        boolean viewModelStep5Enabled = false;
        String viewModelBuyCountString = null;
        String viewModelActionTimeString = null;
        int viewModelComShop1Visibility = 0;
        boolean viewModelBooleanAction_1Enabled = false;
        String viewModelComShop1BuyNum = null;
        String viewModelStatusString = null;
        int viewModelTaskInfoArrowVisibility = 0;
        String viewModelSellerIdString = null;
        String viewModelActionTbUserString = null;
        boolean viewModelTaskInfoLayoutClickable = false;
        String doneEarnString = null;
        // Read once, so every getter in this pass works on the same object even if setViewModel
        // runs meanwhile.
        TaskDetailPayViewModel viewModel = this.mViewModel;
        String viewModelRefundMoneyBankString = null;
        boolean viewModelStep1Enabled = false;
        boolean viewModelCommentPicClcikable = false;
        boolean viewModelStep4Enabled = false;
        String viewModelRefundMoneyAccountString = null;
        String viewModelCommentTimeString = null;
        String viewModelCommentTypeString = null;
        String viewModelBuyPriceString = null;
        boolean viewModelStep2Enabled = false;
        boolean viewModelBooleanAction_2Enabled = false;
        String viewModelRefundOrderIdString = null;
        String viewModelComShop1Price = null;
        String viewModelRefundMoneyString = null;
        String viewModelStatusNoteString = null;
        String viewModelActionIdString = null;
        Drawable viewModelTaskTypePic = null;
        String viewModelDataTbshopname = null;
        String viewModelTaskDataSname = null;
        int viewModelComShop2Visibility = 0;
        String viewModelBuyMessageString = null;
        String viewModelDoneTimeString = null;
        int viewModelLongClickVisibility = 0;
        TaskData viewModelTaskData = null;
        boolean viewModelBooleanHurryMoneyButtonEnabled = false;
        String viewModelRemarkString = null;
        Drawable viewModelPlatPic = null;
        String viewModelRefundOrderIdTitle = null;
        String viewModelPayTimeString = null;
        String viewModelBackMoneyModeString = null;
        String viewModelCommentButtonTextString = null;
        String viewModelComShop2BuyNum = null;
        boolean viewModelBooleanAction_3Enabled = false;
        String viewModelRefundTimeString = null;
        // Each dirty-flag bit stands for one changed property; only the affected values are read.
        if ((0x1ffffffffffffeL & dirtyFlags) != 0) {
            // The enclosing block covers bits 1 to 52, everything except the header's bit 0. Each
            // inner test pairs one property bit with bits 1 and 52, here 0x800000000000 for step
            // 3. The write further down uses the identical mask, so a value is never read without
            // its view being written.
            if ((0x10800000000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelStep3Enabled = viewModel.getStep3Enabled();
            }
            if ((0x10000000000012L & dirtyFlags) != 0 && viewModel != null) {
                viewModelConnectViewVisibility = viewModel.getConnectViewVisibility();
            }
            if ((0x10000000008002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelComShop2Price = viewModel.getComShop2Price();
            }
            if ((0x10000010000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelActionTbPriceString = viewModel.getActionTBPriceString();
            }
            if ((0x10010000000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelBooleanCommentButtonEnabled = viewModel.getCommentButtonEnabled();
            }
            if ((0x12000000000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelStep5Enabled = viewModel.getStep5Enabled();
            }
            if ((0x10000000000202L & dirtyFlags) != 0 && viewModel != null) {
                viewModelBuyCountString = viewModel.getBuyCountString();
            }
            if ((0x10000002000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelActionTimeString = viewModel.getActionTimeString();
            }
            if ((0x10000000000802L & dirtyFlags) != 0 && viewModel != null) {
                viewModelComShop1Visibility = viewModel.getComShop1Visibility();
            }
            if ((0x10000000400002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelBooleanAction_1Enabled = viewModel.getAction1Enabled();
            }
            if ((0x10000000002002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelComShop1BuyNum = viewModel.getComShop1BuyNum();
            }
            if ((0x10000000040002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelStatusString = viewModel.getStatusString();
            }
            if ((0x10000000000402L & dirtyFlags) != 0 && viewModel != null) {
                viewModelTaskInfoArrowVisibility = viewModel.getTaskInfoArrowVisibility();
            }
            // Mask 0x1000000000000a is bits 1, 3 and 52; a change under view-model field id 161
            // alone re-reads just this getter.
            if ((0x1000000000000aL & dirtyFlags) != 0 && viewModel != null) {
                viewModelSellerIdString = viewModel.getSellerIDString();
            }
            if ((0x10000008000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelActionTbUserString = viewModel.getActionTBUserString();
            }
            if ((0x10000000000082L & dirtyFlags) != 0 && viewModel != null) {
                viewModelTaskInfoLayoutClickable = viewModel.getTaskInfoLayoutClickable();
            }
            if ((0x10100000000002L & dirtyFlags) != 0 && viewModel != null) {
                doneEarnString = viewModel.getDoneEarnString();
            }
            if ((0x10000200000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelRefundMoneyBankString = viewModel.getRefundMoneyBankString();
            }
            if ((0x10200000000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelStep1Enabled = viewModel.getStep1Enabled();
            }
            if ((0x10008000000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelCommentPicClcikable = viewModel.getCommentPicClcikable();
            }
            if ((0x11000000000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelStep4Enabled = viewModel.getStep4Enabled();
            }
            if ((0x10000400000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelRefundMoneyAccountString = viewModel.getRefundMoneyAccountString();
            }
            if ((0x10002000000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelCommentTimeString = viewModel.getCommentTimeString();
            }
            if ((0x10040000000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelCommentTypeString = viewModel.getCommentTypeString();
            }
            if ((0x10000000000102L & dirtyFlags) != 0 && viewModel != null) {
                viewModelBuyPriceString = viewModel.getBuyPriceString();
            }
            if ((0x10400000000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelStep2Enabled = viewModel.getStep2Enabled();
            }
            if ((0x10000000800002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelBooleanAction_2Enabled = viewModel.getAction2Enabled();
            }
            if ((0x10000100000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelRefundOrderIdString = viewModel.getRefundOrderIdString();
            }
            if ((0x10000000001002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelComShop1Price = viewModel.getComShop1Price();
            }
            if ((0x10000800000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelRefundMoneyString = viewModel.getRefundMoneyString();
            }
            if ((0x10000000080002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelStatusNoteString = viewModel.getStatusNoteString();
            }
            if ((0x10000004000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelActionIdString = viewModel.getActionIDString();
            }
            if ((0x10000000000022L & dirtyFlags) != 0 && viewModel != null) {
                viewModelTaskTypePic = viewModel.getTaskTypePic();
            }
            if ((0x10000000004002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelComShop2Visibility = viewModel.getComShop2Visibility();
            }
            if ((0x10000000200002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelBuyMessageString = viewModel.getBuyMessageString();
            }
            if ((0x10080000000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelDoneTimeString = viewModel.getDoneTimeString();
            }
            if ((0x10004000000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelLongClickVisibility = viewModel.getLongClickVisibility();
            }
            // TaskData is fetched when the view model changed (bit 1), when TaskData was replaced
            // or changed as a whole (bit 2), on a full refresh (bit 52), or when either TaskData
            // field bit 50 or 51 is set.
            if ((0x1c000000000006L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelTaskData = viewModel.getTaskData();
                }
                // Moves the TaskData listener onto the object just read, or removes it when that
                // object is null. Later changes on that object then arrive through
                // onChangeViewModelTaskData. This runs even when the view model is null.
                updateRegistration(2, viewModelTaskData);
                // getTbshopname answers bit 50 and getSname answers bit 51. A change of one
                // TaskData field never re-reads the other.
                if ((0x14000000000006L & dirtyFlags) != 0 && viewModelTaskData != null) {
                    viewModelDataTbshopname = viewModelTaskData.getTbshopname();
                }
                if ((0x18000000000006L & dirtyFlags) != 0 && viewModelTaskData != null) {
                    viewModelTaskDataSname = viewModelTaskData.getSname();
                }
            }
            if ((0x10001000000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelBooleanHurryMoneyButtonEnabled = viewModel.getHurryMoneyButtonEnabled();
            }
            if ((0x10000000100002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelRemarkString = viewModel.getRemarkString();
            }
            if ((0x10000000020002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelPlatPic = viewModel.getPlatPic();
            }
            if ((0x10000080000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelRefundOrderIdTitle = viewModel.getRefundOrderIdTitleString();
            }
            if ((0x10000020000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelPayTimeString = viewModel.getPayTimeString();
            }
            if ((0x10000000000042L & dirtyFlags) != 0 && viewModel != null) {
                viewModelBackMoneyModeString = viewModel.getBackMoneyModeString();
            }
            if ((0x10020000000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelCommentButtonTextString = viewModel.getCommentButtonTextString();
            }
            if ((0x10000000010002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelComShop2BuyNum = viewModel.getComShop2BuyNum();
            }
            if ((0x10000001000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelBooleanAction_3Enabled = viewModel.getAction3Enabled();
            }
            if ((0x10000040000002L & dirtyFlags) != 0 && viewModel != null) {
                viewModelRefundTimeString = viewModel.getRefundTimeString();
            }
        }
        // Writes start here. A view is touched only when its mask matches, so every other view
        // keeps the value it already shows.
        if ((0x10000000000012L & dirtyFlags) != 0) {
            this.btnConnect.setVisibility(viewModelConnectViewVisibility);
            this.tvConnecttext.setVisibility(viewModelConnectViewVisibility);
        }
        // Button enabled states follow boolean getters; with a null view model and a matching mask
        // they become disabled.
        if ((0x10001000000002L & dirtyFlags) != 0) {
            this.btnHurrymoney.setEnabled(viewModelBooleanHurryMoneyButtonEnabled);
        }
        if ((0x10010000000002L & dirtyFlags) != 0) {
            this.btnStep5.setEnabled(viewModelBooleanCommentButtonEnabled);
        }
        if ((0x10020000000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.btnStep5, viewModelCommentButtonTextString);
        }
        if ((0x10000000400002L & dirtyFlags) != 0) {
            this.btnTaskAction1.setEnabled(viewModelBooleanAction_1Enabled);
        }
        if ((0x10000000800002L & dirtyFlags) != 0) {
            this.btnTaskAction2.setEnabled(viewModelBooleanAction_2Enabled);
        }
        if ((0x10000001000002L & dirtyFlags) != 0) {
            this.btnTaskAction3.setEnabled(viewModelBooleanAction_3Enabled);
        }
        if ((0x10000000000402L & dirtyFlags) != 0) {
            this.ibTaskinfo.setVisibility(viewModelTaskInfoArrowVisibility);
        }
        // Each step indicator pairs an icon with a left line view. Steps 1 to 4 toggle both
        // together from one getter.
        if ((0x10400000000002L & dirtyFlags) != 0) {
            this.ivDdfkiconDd.setEnabled(viewModelStep2Enabled);
            this.tvLineLeft2.setEnabled(viewModelStep2Enabled);
        }
        if ((0x10200000000002L & dirtyFlags) != 0) {
            this.ivJsrwiconDd.setEnabled(viewModelStep1Enabled);
            this.tvLineLeft1.setEnabled(viewModelStep1Enabled);
        }
        // Step 5 has no line view; only its icon follows getStep5Enabled.
        if ((0x12000000000002L & dirtyFlags) != 0) {
            this.ivRwwciconDd.setEnabled(viewModelStep5Enabled);
        }
        if ((0x11000000000002L & dirtyFlags) != 0) {
            this.ivShhpiconDd.setEnabled(viewModelStep4Enabled);
            this.tvLineLeft4.setEnabled(viewModelStep4Enabled);
        }
        if ((0x10800000000002L & dirtyFlags) != 0) {
            this.ivSjtkiconDd.setEnabled(viewModelStep3Enabled);
            this.tvLineLeft3.setEnabled(viewModelStep3Enabled);
        }
        // One getter controls long-click ability for both the express image and the message image.
        if ((0x10008000000002L & dirtyFlags) != 0) {
            this.ivStep5imgExpress.setLongClickable(viewModelCommentPicClcikable);
            this.ivStep5msg.setLongClickable(viewModelCommentPicClcikable);
        }
        // Images go through the component's image adapter with a Drawable from the view model.
        // This is why the constructor insists on a binding component.
        if ((0x10000000020002L & dirtyFlags) != 0) {
            this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTaskplat, viewModelPlatPic);
        }
        if ((0x10000000000022L & dirtyFlags) != 0) {
            this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTasktype, viewModelTaskTypePic);
        }
        // getLongClickVisibility controls the id-less TextView mapped from slot 39.
        if ((0x10004000000002L & dirtyFlags) != 0) {
            this.mboundView39.setVisibility(viewModelLongClickVisibility);
        }
        if ((0x10000000000802L & dirtyFlags) != 0) {
            this.rlComshop1.setVisibility(viewModelComShop1Visibility);
        }
        if ((0x10000000004002L & dirtyFlags) != 0) {
            this.rlComshop2.setVisibility(viewModelComShop2Visibility);
        }
        if ((0x10000000000082L & dirtyFlags) != 0) {
            this.rlTaskinfo.setClickable(viewModelTaskInfoLayoutClickable);
        }
        if ((0x10000000002002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCom1num, viewModelComShop1BuyNum);
        }
        if ((0x10000000001002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCom1price, viewModelComShop1Price);
        }
        if ((0x10000000010002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCom2num, viewModelComShop2BuyNum);
        }
        if ((0x10000000008002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCom2price, viewModelComShop2Price);
        }
        if ((0x10000080000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvDdbhti, viewModelRefundOrderIdTitle);
        }
        if ((0x10000000000042L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvPlatmoney, viewModelBackMoneyModeString);
        }
        if ((0x10000000000102L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, viewModelBuyPriceString);
        }
        // The product name and the shop name come from TaskData, not from the view model. Their
        // masks include bit 2, so a whole TaskData change rewrites both.
        if ((0x18000000000006L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvProductname, viewModelTaskDataSname);
        }
        if ((0x10000000000202L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvProductnum, viewModelBuyCountString);
        }
        if ((0x1000000000000aL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvSellerid, viewModelSellerIdString);
        }
        if ((0x10040000000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvStep5msg, viewModelCommentTypeString);
        }
        if ((0x10000000200002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskMessage, viewModelBuyMessageString);
        }
        if ((0x10000000080002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskNote, viewModelStatusNoteString);
        }
        if ((0x10000000100002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskRemark, viewModelRemarkString);
        }
        if ((0x10000000040002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStatus, viewModelStatusString);
        }
        if ((0x10000008000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1buyer, viewModelActionTbUserString);
        }
        if ((0x10000004000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1id, viewModelActionIdString);
        }
        if ((0x10000010000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1price, viewModelActionTbPriceString);
        }
        if ((0x10000002000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1time, viewModelActionTimeString);
        }
        if ((0x10000020000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep2time, viewModelPayTimeString);
        }
        if ((0x10000400000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3account, viewModelRefundMoneyAccountString);
        }
        if ((0x10000200000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3bank, viewModelRefundMoneyBankString);
        }
        if ((0x10000800000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3money, viewModelRefundMoneyString);
        }
        if ((0x10000100000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3orderid, viewModelRefundOrderIdString);
        }
        if ((0x10000040000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3time, viewModelRefundTimeString);
        }
        if ((0x10002000000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep5time, viewModelCommentTimeString);
        }
        if ((0x10100000000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep6earn, doneEarnString);
        }
        if ((0x10080000000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep6time, viewModelDoneTimeString);
        }
        if ((0x14000000000006L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTbshopname, viewModelDataTbshopname);
        }
        // The header's pending bindings run after this layout's, within the same pass.
        executeBindingsOn(this.layout);
    }

    /**
     * Uses whatever DataBindingUtil holds as the default component. That component must be
     * non-null to pass the constructor's check.
     */
    public static ActivityTaskDetailSpecialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil, which attaches the inflated layout to root only when
     * attachToRoot is true and returns this binding for it.
     */
    public static ActivityTaskDetailSpecialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTaskDetailSpecialBinding) DataBindingUtil.inflate(inflater, (int) R.layout.activity_task_detail_special, root, attachToRoot, bindingComponent);
    }

    /**
     * Variant without a parent; the returned views are not attached anywhere.
     */
    public static ActivityTaskDetailSpecialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, so no parent's layout params are applied. The new root then
     * goes through the tag check in bind.
     */
    public static ActivityTaskDetailSpecialBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_task_detail_special, null, false), bindingComponent);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static ActivityTaskDetailSpecialBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag equals the string below. Any other view, including one with a
     * null tag, ends in a RuntimeException that reports the tag it found.
     */
    public static ActivityTaskDetailSpecialBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the constant means a null tag yields false here instead of a
        // NullPointerException.
        if ("layout/activity_task_detail_special_0".equals(view.getTag())) {
            return new ActivityTaskDetailSpecialBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
