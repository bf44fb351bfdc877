/*
 * Binds one task-detail screen layout to a TaskDetailPayViewModel and the TaskData it exposes,
 * keeping a typed reference to each view of that layout and to an included header binding. Every
 * observable change is reduced to a bit in the 53-bit mDirtyFlags mask: setViewModel,
 * onChangeViewModel and onChangeViewModelTaskData set bits, then requestRebind schedules
 * executeBindings. That pass snapshots and clears the mask, calls only the getters whose masks
 * overlap the snapshot, and pushes the results into the views before running the header's own
 * bindings. The static inflate and bind methods are the ways to build an instance, and the
 * component passed in must supply an image adapter.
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

public class ActivityTryTaskDetailSpecialBinding extends ViewDataBinding {
    /**
     * Slot table for included layouts: the root (index 0) contains the header layout, whose
     * binding is stored at bindings index 54.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings indexes for views that have an id but no binding expression; these
     * take indexes 55 to 100, after the 0 to 53 range used by views with expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Declared as a TextView even though the name suggests a button; executeBindings only toggles
     * its visibility, together with tvConnecttext.
     */
    public final TextView btnConnect;
    public final Button btnHurrymoney;
    public final Button btnStep5;
    public final Button btnTaskAction1;
    public final Button btnTaskAction2;
    public final Button btnTaskAction3;
    /**
     * Views like this one have no setTag(null) in the constructor because they carry no binding
     * expression and are found by id only; the screen's code reaches them through these public
     * fields.
     */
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
     * Binding of the included header layout; it is registered as a contained binding, so
     * invalidateAll, hasPendingBindings and executeBindings pass through to it.
     */
    public final LayoutHeaderBinding layout;
    public final LinearLayout linBtn;
    public final TextView line;
    public final TextView line1;
    public final TextView line12;
    public final TextView line13;
    public final TextView line2;
    public final TextView line3;
    public final TextView line7;
    public final TextView line99;
    /**
     * One bit per kind of change; bits 0 to 52 are in use, and bit 52 (value 4503599627370496)
     * means everything must be refreshed. Reads and writes happen under the instance lock, because
     * change callbacks can arrive while a binding pass is running.
     */
    private long mDirtyFlags;
    /**
     * The current view model; null is allowed, and then executeBindings writes default values
     * (null text, false flags, visibility 0) into the views.
     */
    private TaskDetailPayViewModel mViewModel;
    private final LinearLayout mboundView0;
    /**
     * Bound view at index 37 that has no id, so only its visibility is driven from the view
     * model's long-click visibility.
     */
    private final TextView mboundView37;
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
    public final TextView tvTaskStep3bank;
    public final TextView tvTaskStep3orderid;
    public final TextView tvTaskStep3time;
    public final TextView tvTaskStep5time;
    public final TextView tvTaskStep6earn;
    public final TextView tvTaskStep6time;
    public final TextView tvTbshopname;
    public final TextView tvTitleStep1buyer;
    public final TextView tvTkfsti;
    public final TextView tvZfjeti;

    static {
        // 101 is the total number of slots: 54 views with expressions, the included header at 54,
        // and 46 id-only views at 55 to 100.
        sIncludes = new IncludedLayouts(101);
        // Only slot 0 (the root LinearLayout) has an include; the header layout's binding ends up
        // at index 54.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{54}, new int[]{R.layout.layout_header});
        // Without this table mapBindings could not place id-only views into their fixed slots, and
        // each field cast below would pick up the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_shopname, 55);
        sViewsWithIds.put(R.id.line, 56);
        sViewsWithIds.put(R.id.rl_top, 57);
        sViewsWithIds.put(R.id.tv_mbsp, 58);
        sViewsWithIds.put(R.id.iv_product, 59);
        sViewsWithIds.put(R.id.tv_spjgti, 60);
        sViewsWithIds.put(R.id.tv_jshgg, 61);
        sViewsWithIds.put(R.id.tv_fjsp1ti, 62);
        sViewsWithIds.put(R.id.iv_com1product, 63);
        sViewsWithIds.put(R.id.tv_com1spjgti, 64);
        sViewsWithIds.put(R.id.tv_com1jshgg, 65);
        sViewsWithIds.put(R.id.tv_fjsp2ti, 66);
        sViewsWithIds.put(R.id.iv_com2product, 67);
        sViewsWithIds.put(R.id.tv_com2spjgti, 68);
        sViewsWithIds.put(R.id.tv_com2jshgg, 69);
        sViewsWithIds.put(R.id.rl_status, 70);
        sViewsWithIds.put(R.id.lin_btn, 71);
        sViewsWithIds.put(R.id.rl_jsrwti, 72);
        sViewsWithIds.put(R.id.tv_jsrwti, 73);
        sViewsWithIds.put(R.id.rl_jsrw, 74);
        sViewsWithIds.put(R.id.tv_rwbhti, 75);
        sViewsWithIds.put(R.id.line1, 76);
        sViewsWithIds.put(R.id.tv_title_step1buyer, 77);
        sViewsWithIds.put(R.id.line2, 78);
        sViewsWithIds.put(R.id.tv_zfjeti, 79);
        sViewsWithIds.put(R.id.line3, 80);
        sViewsWithIds.put(R.id.rl_ddfkti, 81);
        sViewsWithIds.put(R.id.tv_dfkti, 82);
        sViewsWithIds.put(R.id.rl_ddfk, 83);
        sViewsWithIds.put(R.id.tv_ddfk_specialti, 84);
        sViewsWithIds.put(R.id.gv_img_special, 85);
        sViewsWithIds.put(R.id.rl_sjtkti, 86);
        sViewsWithIds.put(R.id.rl_sjtk, 87);
        sViewsWithIds.put(R.id.line99, 88);
        sViewsWithIds.put(R.id.tv_tkfsti, 89);
        sViewsWithIds.put(R.id.line7, 90);
        sViewsWithIds.put(R.id.rl_shhpti, 91);
        sViewsWithIds.put(R.id.tv_shhpti, 92);
        sViewsWithIds.put(R.id.rl_shhp, 93);
        sViewsWithIds.put(R.id.tv_pjjtti, 94);
        sViewsWithIds.put(R.id.line12, 95);
        sViewsWithIds.put(R.id.rl_rwwcti, 96);
        sViewsWithIds.put(R.id.tv_rwwcti, 97);
        sViewsWithIds.put(R.id.rl_rwwc, 98);
        sViewsWithIds.put(R.id.tv_hdyjti, 99);
        sViewsWithIds.put(R.id.line13, 100);
    }

    /**
     * Walks the inflated view tree once, puts each view into its slot, and then schedules a full
     * first binding. The root must carry the layout tag that bind checks for.
     */
    public ActivityTryTaskDetailSpecialBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves local observable slots 0 (header), 1 (view model) and 2 (TaskData), which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 3);
        // The invalidateAll call at the end of this constructor replaces this all-ones value with
        // bit 52 alone.
        this.mDirtyFlags = -1;
        // Returns an array indexed by the slots above; views with binding expressions are located
        // by their layout tags, and the others through sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 101, sIncludes, sViewsWithIds);
        // ivTaskplat and ivTasktype are set through getImageAdapter() on the component, so
        // construction fails at once when no component is given.
        ensureBindingComponentIsNotNull(AppComponent.ImageAdapter.class);
        // Each cast assumes the slot holds that widget type; if the layout and this class
        // disagree, a ClassCastException is thrown here.
        this.btnConnect = (TextView) bindings[2];
        // Clears the binding tag that marks an expression-bound view, so the tag is free again
        // once the view is located.
        this.btnConnect.setTag(null);
        this.btnHurrymoney = (Button) bindings[44];
        this.btnHurrymoney.setTag(null);
        this.btnStep5 = (Button) bindings[40];
        this.btnStep5.setTag(null);
        this.btnTaskAction1 = (Button) bindings[23];
        this.btnTaskAction1.setTag(null);
        this.btnTaskAction2 = (Button) bindings[24];
        this.btnTaskAction2.setTag(null);
        this.btnTaskAction3 = (Button) bindings[25];
        this.btnTaskAction3.setTag(null);
        // No setTag(null) here: this grid has no binding expression and was located by id through
        // sViewsWithIds.
        this.gvImgSpecial = (NoScrollGridView) bindings[85];
        this.ibTaskinfo = (ImageView) bindings[11];
        this.ibTaskinfo.setTag(null);
        this.ivCom1product = (ImageView) bindings[63];
        this.ivCom2product = (ImageView) bindings[67];
        this.ivDdfkiconDd = (ImageView) bindings[46];
        this.ivDdfkiconDd.setTag(null);
        this.ivJsrwiconDd = (ImageView) bindings[45];
        this.ivJsrwiconDd.setTag(null);
        this.ivProduct = (ImageView) bindings[59];
        this.ivRwwciconDd = (ImageView) bindings[49];
        this.ivRwwciconDd.setTag(null);
        this.ivShhpiconDd = (ImageView) bindings[48];
        this.ivShhpiconDd.setTag(null);
        this.ivSjtkiconDd = (ImageView) bindings[47];
        this.ivSjtkiconDd.setTag(null);
        this.ivStep5imgExpress = (ImageView) bindings[38];
        this.ivStep5imgExpress.setTag(null);
        this.ivStep5msg = (ImageView) bindings[39];
        this.ivStep5msg.setTag(null);
        this.ivTaskplat = (ImageView) bindings[18];
        this.ivTaskplat.setTag(null);
        this.ivTasktype = (ImageView) bindings[5];
        this.ivTasktype.setTag(null);
        // Slot 54 holds the header's binding object rather than a view, as set up by sIncludes.
        this.layout = (LayoutHeaderBinding) bindings[54];
        // Links the header binding to this one, so its lifecycle and pending-binding work follow
        // this parent.
        setContainedBinding(this.layout);
        this.linBtn = (LinearLayout) bindings[71];
        this.line = (TextView) bindings[56];
        this.line1 = (TextView) bindings[76];
        this.line12 = (TextView) bindings[95];
        this.line13 = (TextView) bindings[100];
        this.line2 = (TextView) bindings[78];
        this.line3 = (TextView) bindings[80];
        this.line7 = (TextView) bindings[90];
        this.line99 = (TextView) bindings[88];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView37 = (TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.rlComshop1 = (RelativeLayout) bindings[12];
        this.rlComshop1.setTag(null);
        this.rlComshop2 = (RelativeLayout) bindings[15];
        this.rlComshop2.setTag(null);
        this.rlDdfk = (RelativeLayout) bindings[83];
        this.rlDdfkti = (RelativeLayout) bindings[81];
        this.rlJsrw = (RelativeLayout) bindings[74];
        this.rlJsrwti = (RelativeLayout) bindings[72];
        this.rlRwwc = (RelativeLayout) bindings[98];
        this.rlRwwcti = (RelativeLayout) bindings[96];
        this.rlShhp = (RelativeLayout) bindings[93];
        this.rlShhpti = (RelativeLayout) bindings[91];
        this.rlShopname = (RelativeLayout) bindings[55];
        this.rlSjtk = (RelativeLayout) bindings[87];
        this.rlSjtkti = (RelativeLayout) bindings[86];
        this.rlStatus = (RelativeLayout) bindings[70];
        this.rlTaskinfo = (RelativeLayout) bindings[7];
        this.rlTaskinfo.setTag(null);
        this.rlTop = (RelativeLayout) bindings[57];
        this.tvCom1jshgg = (TextView) bindings[65];
        this.tvCom1num = (TextView) bindings[14];
        this.tvCom1num.setTag(null);
        this.tvCom1price = (TextView) bindings[13];
        this.tvCom1price.setTag(null);
        this.tvCom1spjgti = (TextView) bindings[64];
        this.tvCom2jshgg = (TextView) bindings[69];
        this.tvCom2num = (TextView) bindings[17];
        this.tvCom2num.setTag(null);
        this.tvCom2price = (TextView) bindings[16];
        this.tvCom2price.setTag(null);
        this.tvCom2spjgti = (TextView) bindings[68];
        this.tvConnecttext = (TextView) bindings[3];
        this.tvConnecttext.setTag(null);
        this.tvDdbhti = (TextView) bindings[33];
        this.tvDdbhti.setTag(null);
        this.tvDdfkSpecialti = (TextView) bindings[84];
        this.tvDfkti = (TextView) bindings[82];
        this.tvFjsp1ti = (TextView) bindings[62];
        this.tvFjsp2ti = (TextView) bindings[66];
        this.tvHdyjti = (TextView) bindings[99];
        this.tvJshgg = (TextView) bindings[61];
        this.tvJsrwti = (TextView) bindings[73];
        this.tvLineLeft1 = (TextView) bindings[50];
        this.tvLineLeft1.setTag(null);
        this.tvLineLeft2 = (TextView) bindings[51];
        this.tvLineLeft2.setTag(null);
        this.tvLineLeft3 = (TextView) bindings[52];
        this.tvLineLeft3.setTag(null);
        this.tvLineLeft4 = (TextView) bindings[53];
        this.tvLineLeft4.setTag(null);
        this.tvMbsp = (TextView) bindings[58];
        this.tvPjjtti = (TextView) bindings[94];
        this.tvPlatmoney = (TextView) bindings[6];
        this.tvPlatmoney.setTag(null);
        this.tvPrice = (TextView) bindings[9];
        this.tvPrice.setTag(null);
        this.tvProductname = (TextView) bindings[8];
        this.tvProductname.setTag(null);
        this.tvProductnum = (TextView) bindings[10];
        this.tvProductnum.setTag(null);
        this.tvRwbhti = (TextView) bindings[75];
        this.tvRwwcti = (TextView) bindings[97];
        this.tvSellerid = (TextView) bindings[1];
        this.tvSellerid.setTag(null);
        this.tvShhpti = (TextView) bindings[92];
        this.tvSjtkti = (TextView) bindings[31];
        this.tvSjtkti.setTag(null);
        this.tvSpjgti = (TextView) bindings[60];
        this.tvStep5msg = (TextView) bindings[41];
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
        this.tvTaskStep3bank = (TextView) bindings[35];
        this.tvTaskStep3bank.setTag(null);
        this.tvTaskStep3orderid = (TextView) bindings[34];
        this.tvTaskStep3orderid.setTag(null);
        this.tvTaskStep3time = (TextView) bindings[32];
        this.tvTaskStep3time.setTag(null);
        this.tvTaskStep5time = (TextView) bindings[36];
        this.tvTaskStep5time.setTag(null);
        this.tvTaskStep6earn = (TextView) bindings[43];
        this.tvTaskStep6earn.setTag(null);
        this.tvTaskStep6time = (TextView) bindings[42];
        this.tvTaskStep6time.setTag(null);
        this.tvTbshopname = (TextView) bindings[4];
        this.tvTbshopname.setTag(null);
        this.tvTitleStep1buyer = (TextView) bindings[77];
        this.tvTkfsti = (TextView) bindings[89];
        this.tvZfjeti = (TextView) bindings[79];
        // Stores this binding on the root view, so a later lookup on that view can return this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view, including
        // the header.
        invalidateAll();
    }

    /**
     * Forces the next pass to refresh every bound view in this layout and in the header.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 52 is enough because each getter mask and each view mask includes
            // it; for example the connect-visibility mask 4503599627370514 is 2^52 + 16 + 2.
            this.mDirtyFlags = 4503599627370496L;
        }
        // Invalidates the header separately, because its state lives in its own binding.
        this.layout.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations in a row
        // end in a single pass.
        requestRebind();
    }

    /**
     * Returns true while this binding or the header has updates that have not been applied.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, since the header guards its own state.
        if (this.layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for variable id 211, and then stores the value as the view model; any
     * other id is refused with false. A value of the wrong type passed with 211 throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            case 211:
                setViewModel((TaskDetailPayViewModel) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    /**
     * Replaces the view model, moves the change listener to the new one, and schedules a refresh
     * of every view-model-driven view; passing null stops observing and clears those views on the
     * next pass.
     */
    public void setViewModel(TaskDetailPayViewModel ViewModel) {
        // Registers the new view model in local slot 1 and drops the listener on the previous one,
        // so its property changes come into onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 (value 2) is part of every getter mask in executeBindings, so a new view model
            // re-reads all of its getters.
            this.mDirtyFlags |= 2;
        }
        // Tells observers of this binding that its own viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        // Defers the update; the views change only when executeBindings runs.
        super.requestRebind();
    }

    /**
     * Returns the last value passed to setViewModel, which may be null.
     */
    public TaskDetailPayViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Routes a change from an observed object to the handler for the slot it was registered in,
     * and returns whether the change marked anything dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayout((LayoutHeaderBinding) object, fieldId);
            case 1:
                return onChangeViewModel((TaskDetailPayViewModel) object, fieldId);
            // The position of default ahead of case 2 does not matter, since Java matches on the
            // case value; changes from slot 2 still reach the TaskData handler.
            default:
                return false;
            case 2:
                // Slot 2 is filled by executeBindings with the TaskData taken from the view model.
                return onChangeViewModelTaskData((TaskData) object, fieldId);
        }
    }

    /**
     * Only field id 0 (the data binding library's id for a change to every property) is handled,
     * and it sets bit 0. Bit 0 is outside the 9007199254740990 guard in executeBindings, so a
     * header-only change reads no getters and only runs the header's bindings.
     */
    private boolean onChangeLayout(LayoutHeaderBinding layout, int fieldId) {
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
     * Turns a property id from the view model into the dirty bit of the views that depend on it.
     * Each bit has exactly one getter here, except bit 4, which also follows the TaskData. Unknown
     * ids return false, so no rebind is requested for them.
     */
    private boolean onChangeViewModel(TaskDetailPayViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means every property changed; it sets the same bit as setViewModel and so
            // refreshes every view-model-driven view.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            // Bit 4194304 is 2^22; the action-1 mask 4503599631564802 equals 2^52 + 4194304 + 2,
            // so only btnTaskAction1's enabled state is recomputed.
            case 2:
                synchronized (this) {
                    this.mDirtyFlags |= 4194304;
                }
                return true;
            case 3:
                synchronized (this) {
                    this.mDirtyFlags |= 8388608;
                }
                return true;
            case 4:
                synchronized (this) {
                    this.mDirtyFlags |= 16777216;
                }
                return true;
            case 6:
                synchronized (this) {
                    this.mDirtyFlags |= 67108864;
                }
                return true;
            case 7:
                synchronized (this) {
                    this.mDirtyFlags |= 268435456;
                }
                return true;
            case 8:
                synchronized (this) {
                    this.mDirtyFlags |= 134217728;
                }
                return true;
            case 9:
                synchronized (this) {
                    this.mDirtyFlags |= 33554432;
                }
                return true;
            case 15:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            case 23:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            case 24:
                synchronized (this) {
                    this.mDirtyFlags |= 2097152;
                }
                return true;
            case 27:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            case 37:
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                }
                return true;
            case 38:
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            case 39:
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            case 40:
                synchronized (this) {
                    this.mDirtyFlags |= 65536;
                }
                return true;
            case 41:
                synchronized (this) {
                    this.mDirtyFlags |= 32768;
                }
                return true;
            case 42:
                synchronized (this) {
                    this.mDirtyFlags |= 16384;
                }
                return true;
            case 43:
                synchronized (this) {
                    this.mDirtyFlags |= 274877906944L;
                }
                return true;
            case 44:
                synchronized (this) {
                    this.mDirtyFlags |= 549755813888L;
                }
                return true;
            case 45:
                synchronized (this) {
                    this.mDirtyFlags |= 137438953472L;
                }
                return true;
            case 46:
                synchronized (this) {
                    this.mDirtyFlags |= 34359738368L;
                }
                return true;
            case 47:
                synchronized (this) {
                    this.mDirtyFlags |= 1099511627776L;
                }
                return true;
            // Bit 16 feeds the mask 4503599627370514 (2^52 + 16 + 2), which updates the visibility
            // of both btnConnect and tvConnecttext.
            case 49:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 54:
                synchronized (this) {
                    this.mDirtyFlags |= 2199023255552L;
                }
                return true;
            case 55:
                synchronized (this) {
                    this.mDirtyFlags |= 17179869184L;
                }
                return true;
            case 58:
                synchronized (this) {
                    this.mDirtyFlags |= 8796093022208L;
                }
                return true;
            case 59:
                synchronized (this) {
                    this.mDirtyFlags |= 17592186044416L;
                }
                return true;
            // Bit 2^36 drives only mboundView37's visibility, through mask 4503668346847234 = 2^52
            // + 68719476736 + 2.
            case 103:
                synchronized (this) {
                    this.mDirtyFlags |= 68719476736L;
                }
                return true;
            case 137:
                synchronized (this) {
                    this.mDirtyFlags |= 536870912;
                }
                return true;
            case 143:
                synchronized (this) {
                    this.mDirtyFlags |= 131072;
                }
                return true;
            case 155:
                synchronized (this) {
                    this.mDirtyFlags |= 8589934592L;
                }
                return true;
            case 156:
                synchronized (this) {
                    this.mDirtyFlags |= 4294967296L;
                }
                return true;
            case 157:
                synchronized (this) {
                    this.mDirtyFlags |= 2147483648L;
                }
                return true;
            case 158:
                synchronized (this) {
                    this.mDirtyFlags |= 1048576;
                }
                return true;
            case 161:
                synchronized (this) {
                    // Bit 8 refreshes only tvSellerid: mask 4503599627370506 is 2^52 + 8 + 2.
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 166:
                synchronized (this) {
                    this.mDirtyFlags |= 524288;
                }
                return true;
            case 167:
                synchronized (this) {
                    this.mDirtyFlags |= 262144;
                }
                return true;
            case 168:
                synchronized (this) {
                    this.mDirtyFlags |= 35184372088832L;
                }
                return true;
            case 170:
                synchronized (this) {
                    this.mDirtyFlags |= 70368744177664L;
                }
                return true;
            case 173:
                synchronized (this) {
                    this.mDirtyFlags |= 140737488355328L;
                }
                return true;
            case 175:
                synchronized (this) {
                    this.mDirtyFlags |= 281474976710656L;
                }
                return true;
            case 176:
                synchronized (this) {
                    this.mDirtyFlags |= 562949953421312L;
                }
                return true;
            // Bit 4 is shared with a TaskData field-0 change, so both re-read getTaskData and the
            // shop-name and product-name texts; it appears in masks 7881299347898374,
            // 5629499534213126 and 6755399441055750.
            case 181:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 183:
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            case 184:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            case 185:
                synchronized (this) {
                    this.mDirtyFlags |= 1073741824;
                }
                return true;
            case 187:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            case 201:
                synchronized (this) {
                    this.mDirtyFlags |= 4398046511104L;
                }
                return true;
            // Property ids without a bound view are ignored and do not schedule a rebind.
            default:
                return false;
        }
    }

    /**
     * Handles changes from the TaskData currently registered in slot 2. A full change sets bit 4,
     * which also re-fetches the TaskData from the view model; ids 164 and 200 each mark only one
     * text.
     */
    private boolean onChangeViewModelTaskData(TaskData viewModelTaskData, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 4, the same bit view-model field 181 uses, so both text views
            // that read from the TaskData are refreshed.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            // Bit 2^51 appears in mask 6755399441055750 (2^52 + 2^51 + 6), so only tvProductname
            // is re-read from getSname.
            case 164:
                synchronized (this) {
                    this.mDirtyFlags |= 2251799813685248L;
                }
                return true;
            // Bit 2^50 appears in mask 5629499534213126 (2^52 + 2^50 + 6), so only tvTbshopname is
            // re-read from getTbshopname.
            case 200:
                synchronized (this) {
                    this.mDirtyFlags |= 1125899906842624L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Applies the pending changes in two phases: first it reads the getters whose masks overlap
     * the snapshot, then it writes each view whose mask overlaps it. A view is written only when
     * one of its bits is dirty, which keeps the two phases in step. Values that are not read keep
     * their defaults.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the flags and clears them inside one lock, so a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or TaskData is null: false
        // disables, 0 is View.VISIBLE, and null text empties a TextView.
        boolean step3EnabledViewModelGetStep3Enabled = false;
        int connectViewVisibilityViewModelGetConnectViewVisibility = 0;
        String comShop2PriceViewModelGetComShop2Price = null;
        String actionTBPriceStringViewModelGetActionTBPriceString = null;
        String expressNumberStringViewModelGetExpressNumberString = null;
        boolean commentButtonEnabledViewModelGetCommentButtonEnabled = false;
        boolean step5EnabledViewModelGetStep5Enabled = false;
        String buyCountStringViewModelGetBuyCountString = null;
        String actionTimeStringViewModelGetActionTimeString = null;
        int comShop1VisibilityViewModelGetComShop1Visibility = 0;
        boolean action1EnabledViewModelGetAction1Enabled = false;
        String comShop1BuyNumViewModelGetComShop1BuyNum = null;
        String statusStringViewModelGetStatusString = null;
        int taskInfoArrowVisibilityViewModelGetTaskInfoArrowVisibility = 0;
        String sellerIDStringViewModelGetSellerIDString = null;
        String actionTBUserStringViewModelGetActionTBUserString = null;
        boolean taskInfoLayoutClickableViewModelGetTaskInfoLayoutClickable = false;
        // Read once into a local, so every getter in this pass uses the same view model even if
        // setViewModel runs concurrently.
        TaskDetailPayViewModel viewModel = this.mViewModel;
        boolean step1EnabledViewModelGetStep1Enabled = false;
        boolean commentPicClcikableViewModelGetCommentPicClcikable = false;
        boolean step4EnabledViewModelGetStep4Enabled = false;
        String commentTimeStringViewModelGetCommentTimeString = null;
        String commentTypeStringViewModelGetCommentTypeString = null;
        int hurryMoneyButtonVisibilityViewModelGetHurryMoneyButtonVisibility = 0;
        String buyPriceStringViewModelGetBuyPriceString = null;
        boolean step2EnabledViewModelGetStep2Enabled = false;
        boolean action2EnabledViewModelGetAction2Enabled = false;
        String refundOrderIdStringViewModelGetRefundOrderIdString = null;
        String comShop1PriceViewModelGetComShop1Price = null;
        String statusNoteStringViewModelGetStatusNoteString = null;
        String actionIDStringViewModelGetActionIDString = null;
        Drawable taskTypePicViewModelGetTaskTypePic = null;
        String tbshopnameTaskDataTbshopname = null;
        String snameTaskDataSname = null;
        int comShop2VisibilityViewModelGetComShop2Visibility = 0;
        String buyMessageStringViewModelGetBuyMessageString = null;
        String doneTimeStringViewModelGetDoneTimeString = null;
        int longClickVisibilityViewModelGetLongClickVisibility = 0;
        TaskData taskData = null;
        boolean hurryMoneyButtonEnabledViewModelGetHurryMoneyButtonEnabled = false;
        String remarkStringViewModelGetRemarkString = null;
        Drawable platPicViewModelGetPlatPic = null;
        String refundOrderIdTitleStringViewModelGetRefundOrderIdTitleString = null;
        String payTimeStringViewModelGetPayTimeString = null;
        String backMoneyModeStringViewModelGetBackMoneyModeString = null;
        String commentButtonTextStringViewModelGetCommentButtonTextString = null;
        String comShop2BuyNumViewModelGetComShop2BuyNum = null;
        String taskIsDelivrGoodsViewModelGetTaskIsDelivrGoods = null;
        boolean action3EnabledViewModelGetAction3Enabled = false;
        String refundTimeStringViewModelGetRefundTimeString = null;
        String tryOriPriceStringViewModelGetTryOriPriceString = null;
        // 9007199254740990 is 2^53 - 2, meaning bits 1 to 52; when only bit 0 (a header change) is
        // set, every getter is skipped.
        if ((9007199254740990L & dirtyFlags) != 0) {
            // Each guard is the getter's own bit plus bit 1 (value 2) plus bit 52; here that bit
            // is 2^47, so mask 4644337115725826 = 2^52 + 2^47 + 2, set by view-model field 173.
            if ((4644337115725826L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    step3EnabledViewModelGetStep3Enabled = viewModel.getStep3Enabled();
                }
            }
            // The same value read here sets the visibility of two views further below, so the
            // guards for reading and writing are identical.
            if ((4503599627370514L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    connectViewVisibilityViewModelGetConnectViewVisibility = viewModel.getConnectViewVisibility();
                }
            }
            if ((4503599627403266L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    comShop2PriceViewModelGetComShop2Price = viewModel.getComShop2Price();
                }
            }
            if ((4503599895805954L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    actionTBPriceStringViewModelGetActionTBPriceString = viewModel.getActionTBPriceString();
                }
            }
            if ((4503616807239682L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    expressNumberStringViewModelGetExpressNumberString = viewModel.getExpressNumberString();
                }
            }
            if ((4503874505277442L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    commentButtonEnabledViewModelGetCommentButtonEnabled = viewModel.getCommentButtonEnabled();
                }
            }
            if ((5066549580791810L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    step5EnabledViewModelGetStep5Enabled = viewModel.getStep5Enabled();
                }
            }
            if ((4503599627371010L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    buyCountStringViewModelGetBuyCountString = viewModel.getBuyCountString();
                }
            }
            if ((4503599660924930L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    actionTimeStringViewModelGetActionTimeString = viewModel.getActionTimeString();
                }
            }
            if ((4503599627372546L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    comShop1VisibilityViewModelGetComShop1Visibility = viewModel.getComShop1Visibility();
                }
            }
            if ((4503599631564802L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    action1EnabledViewModelGetAction1Enabled = viewModel.getAction1Enabled();
                }
            }
            if ((4503599627378690L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    comShop1BuyNumViewModelGetComShop1BuyNum = viewModel.getComShop1BuyNum();
                }
            }
            if ((4503599627632642L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    statusStringViewModelGetStatusString = viewModel.getStatusString();
                }
            }
            if ((4503599627371522L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    taskInfoArrowVisibilityViewModelGetTaskInfoArrowVisibility = viewModel.getTaskInfoArrowVisibility();
                }
            }
            if ((4503599627370506L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    sellerIDStringViewModelGetSellerIDString = viewModel.getSellerIDString();
                }
            }
            if ((4503599761588226L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    actionTBUserStringViewModelGetActionTBUserString = viewModel.getActionTBUserString();
                }
            }
            if ((4503599627370626L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    taskInfoLayoutClickableViewModelGetTaskInfoLayoutClickable = viewModel.getTaskInfoLayoutClickable();
                }
            }
            if ((4538783999459330L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    step1EnabledViewModelGetStep1Enabled = viewModel.getStep1Enabled();
                }
            }
            if ((4503737066323970L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    commentPicClcikableViewModelGetCommentPicClcikable = viewModel.getCommentPicClcikable();
                }
            }
            if ((4785074604081154L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    step4EnabledViewModelGetStep4Enabled = viewModel.getStep4Enabled();
                }
            }
            if ((4503633987108866L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    commentTimeStringViewModelGetCommentTimeString = viewModel.getCommentTimeString();
                }
            }
            if ((4504699138998274L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    commentTypeStringViewModelGetCommentTypeString = viewModel.getCommentTypeString();
                }
            }
            if ((4521191813414914L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    hurryMoneyButtonVisibilityViewModelGetHurryMoneyButtonVisibility = viewModel.getHurryMoneyButtonVisibility();
                }
            }
            if ((4503599627370754L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    buyPriceStringViewModelGetBuyPriceString = viewModel.getBuyPriceString();
                }
            }
            if ((4573968371548162L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    step2EnabledViewModelGetStep2Enabled = viewModel.getStep2Enabled();
                }
            }
            if ((4503599635759106L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    action2EnabledViewModelGetAction2Enabled = viewModel.getAction2Enabled();
                }
            }
            if ((4503608217305090L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    refundOrderIdStringViewModelGetRefundOrderIdString = viewModel.getRefundOrderIdString();
                }
            }
            if ((4503599627374594L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    comShop1PriceViewModelGetComShop1Price = viewModel.getComShop1Price();
                }
            }
            if ((4503599627894786L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    statusNoteStringViewModelGetStatusNoteString = viewModel.getStatusNoteString();
                }
            }
            if ((4503599694479362L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    actionIDStringViewModelGetActionIDString = viewModel.getActionIDString();
                }
            }
            if ((4503599627370530L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    taskTypePicViewModelGetTaskTypePic = viewModel.getTaskTypePic();
                }
            }
            if ((4503599627386882L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    comShop2VisibilityViewModelGetComShop2Visibility = viewModel.getComShop2Visibility();
                }
            }
            if ((4503599629467650L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    buyMessageStringViewModelGetBuyMessageString = viewModel.getBuyMessageString();
                }
            }
            if ((4505798650626050L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    doneTimeStringViewModelGetDoneTimeString = viewModel.getDoneTimeString();
                }
            }
            if ((4503668346847234L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    longClickVisibilityViewModelGetLongClickVisibility = viewModel.getLongClickVisibility();
                }
            }
            // Mask 7881299347898374 is bits 1, 2, 50, 51 and 52. The TaskData is fetched whenever
            // either of its texts could change, because the registration below needs the current
            // instance.
            if ((7881299347898374L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    taskData = viewModel.getTaskData();
                }
                // Moves the slot-2 listener to whatever TaskData the view model now returns,
                // dropping the old one; when it is null, its fields stop being observed and both
                // texts become null.
                updateRegistration(2, taskData);
                // Leaves out bit 51, so a change to TaskData field 164 does not re-read the shop
                // name.
                if ((5629499534213126L & dirtyFlags) != 0) {
                    if (taskData != null) {
                        tbshopnameTaskDataTbshopname = taskData.getTbshopname();
                    }
                }
                // Leaves out bit 50, so a change to TaskData field 200 does not re-read the
                // product name.
                if ((6755399441055750L & dirtyFlags) != 0) {
                    if (taskData != null) {
                        snameTaskDataSname = taskData.getSname();
                    }
                }
            }
            if ((4512395720392706L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    hurryMoneyButtonEnabledViewModelGetHurryMoneyButtonEnabled = viewModel.getHurryMoneyButtonEnabled();
                }
            }
            if ((4503599628419074L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    remarkStringViewModelGetRemarkString = viewModel.getRemarkString();
                }
            }
            if ((4503599627501570L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    platPicViewModelGetPlatPic = viewModel.getPlatPic();
                }
            }
            if ((4503603922337794L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    refundOrderIdTitleStringViewModelGetRefundOrderIdTitleString = viewModel.getRefundOrderIdTitleString();
                }
            }
            if ((4503600164241410L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    payTimeStringViewModelGetPayTimeString = viewModel.getPayTimeString();
                }
            }
            if ((4503599627370562L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    backMoneyModeStringViewModelGetBackMoneyModeString = viewModel.getBackMoneyModeString();
                }
            }
            if ((4504149383184386L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    commentButtonTextStringViewModelGetCommentButtonTextString = viewModel.getCommentButtonTextString();
                }
            }
            if ((4503599627436034L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    comShop2BuyNumViewModelGetComShop2BuyNum = viewModel.getComShop2BuyNum();
                }
            }
            if ((4503600701112322L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    taskIsDelivrGoodsViewModelGetTaskIsDelivrGoods = viewModel.getTaskIsDelivrGoods();
                }
            }
            if ((4503599644147714L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    action3EnabledViewModelGetAction3Enabled = viewModel.getAction3Enabled();
                }
            }
            if ((4503601774854146L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    refundTimeStringViewModelGetRefundTimeString = viewModel.getRefundTimeString();
                }
            }
            if ((4507997673881602L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    tryOriPriceStringViewModelGetTryOriPriceString = viewModel.getTryOriPriceString();
                }
            }
        }
        // The write phase reuses each reading mask, so a view is only written in a pass where its
        // value was actually read; writing outside such a pass would push defaults over valid
        // text.
        if ((4503599627370514L & dirtyFlags) != 0) {
            this.btnConnect.setVisibility(connectViewVisibilityViewModelGetConnectViewVisibility);
            this.tvConnecttext.setVisibility(connectViewVisibilityViewModelGetConnectViewVisibility);
        }
        // The enabled state and the visibility of this button use separate bits (2^43 and 2^44),
        // so changing one does not re-read the other.
        if ((4512395720392706L & dirtyFlags) != 0) {
            this.btnHurrymoney.setEnabled(hurryMoneyButtonEnabledViewModelGetHurryMoneyButtonEnabled);
        }
        if ((4521191813414914L & dirtyFlags) != 0) {
            this.btnHurrymoney.setVisibility(hurryMoneyButtonVisibilityViewModelGetHurryMoneyButtonVisibility);
        }
        if ((4503874505277442L & dirtyFlags) != 0) {
            this.btnStep5.setEnabled(commentButtonEnabledViewModelGetCommentButtonEnabled);
        }
        // btnStep5's enabled state and label come from the comment-button getters, not from
        // getStep5Enabled, which only drives ivRwwciconDd.
        if ((4504149383184386L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.btnStep5, commentButtonTextStringViewModelGetCommentButtonTextString);
        }
        if ((4503599631564802L & dirtyFlags) != 0) {
            this.btnTaskAction1.setEnabled(action1EnabledViewModelGetAction1Enabled);
        }
        if ((4503599635759106L & dirtyFlags) != 0) {
            this.btnTaskAction2.setEnabled(action2EnabledViewModelGetAction2Enabled);
        }
        if ((4503599644147714L & dirtyFlags) != 0) {
            this.btnTaskAction3.setEnabled(action3EnabledViewModelGetAction3Enabled);
        }
        if ((4503599627371522L & dirtyFlags) != 0) {
            this.ibTaskinfo.setVisibility(taskInfoArrowVisibilityViewModelGetTaskInfoArrowVisibility);
        }
        // Each step flag enables an icon and the matching left line together; step 5 has no line
        // and only affects ivRwwciconDd.
        if ((4573968371548162L & dirtyFlags) != 0) {
            this.ivDdfkiconDd.setEnabled(step2EnabledViewModelGetStep2Enabled);
            this.tvLineLeft2.setEnabled(step2EnabledViewModelGetStep2Enabled);
        }
        if ((4538783999459330L & dirtyFlags) != 0) {
            this.ivJsrwiconDd.setEnabled(step1EnabledViewModelGetStep1Enabled);
            this.tvLineLeft1.setEnabled(step1EnabledViewModelGetStep1Enabled);
        }
        if ((5066549580791810L & dirtyFlags) != 0) {
            this.ivRwwciconDd.setEnabled(step5EnabledViewModelGetStep5Enabled);
        }
        if ((4785074604081154L & dirtyFlags) != 0) {
            this.ivShhpiconDd.setEnabled(step4EnabledViewModelGetStep4Enabled);
            this.tvLineLeft4.setEnabled(step4EnabledViewModelGetStep4Enabled);
        }
        if ((4644337115725826L & dirtyFlags) != 0) {
            this.ivSjtkiconDd.setEnabled(step3EnabledViewModelGetStep3Enabled);
            this.tvLineLeft3.setEnabled(step3EnabledViewModelGetStep3Enabled);
        }
        // Both step-5 images share one long-clickable value, read once from
        // getCommentPicClcikable.
        if ((4503737066323970L & dirtyFlags) != 0) {
            this.ivStep5imgExpress.setLongClickable(commentPicClcikableViewModelGetCommentPicClcikable);
            this.ivStep5msg.setLongClickable(commentPicClcikableViewModelGetCommentPicClcikable);
        }
        // getImageAdapter() is on the component that the constructor checked for, so
        // mBindingComponent is set here; a Drawable, possibly null, is passed on as is.
        if ((4503599627501570L & dirtyFlags) != 0) {
            this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTaskplat, platPicViewModelGetPlatPic);
        }
        if ((4503599627370530L & dirtyFlags) != 0) {
            this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTasktype, taskTypePicViewModelGetTaskTypePic);
        }
        // mboundView37 has no field of its own, so this binding is the only place its visibility
        // is set.
        if ((4503668346847234L & dirtyFlags) != 0) {
            this.mboundView37.setVisibility(longClickVisibilityViewModelGetLongClickVisibility);
        }
        if ((4503599627372546L & dirtyFlags) != 0) {
            this.rlComshop1.setVisibility(comShop1VisibilityViewModelGetComShop1Visibility);
        }
        if ((4503599627386882L & dirtyFlags) != 0) {
            this.rlComshop2.setVisibility(comShop2VisibilityViewModelGetComShop2Visibility);
        }
        if ((4503599627370626L & dirtyFlags) != 0) {
            this.rlTaskinfo.setClickable(taskInfoLayoutClickableViewModelGetTaskInfoLayoutClickable);
        }
        if ((4503599627378690L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCom1num, comShop1BuyNumViewModelGetComShop1BuyNum);
        }
        if ((4503599627374594L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCom1price, comShop1PriceViewModelGetComShop1Price);
        }
        if ((4503599627436034L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCom2num, comShop2BuyNumViewModelGetComShop2BuyNum);
        }
        if ((4503599627403266L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCom2price, comShop2PriceViewModelGetComShop2Price);
        }
        if ((4503603922337794L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvDdbhti, refundOrderIdTitleStringViewModelGetRefundOrderIdTitleString);
        }
        if ((4503599627370562L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvPlatmoney, backMoneyModeStringViewModelGetBackMoneyModeString);
        }
        if ((4503599627370754L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, buyPriceStringViewModelGetBuyPriceString);
        }
        // Text that comes from the TaskData uses the combined masks, so a new view model, a new
        // TaskData or one specific field change all reach it.
        if ((6755399441055750L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvProductname, snameTaskDataSname);
        }
        if ((4503599627371010L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvProductnum, buyCountStringViewModelGetBuyCountString);
        }
        if ((4503599627370506L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvSellerid, sellerIDStringViewModelGetSellerIDString);
        }
        if ((4503600701112322L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvSjtkti, taskIsDelivrGoodsViewModelGetTaskIsDelivrGoods);
        }
        if ((4504699138998274L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvStep5msg, commentTypeStringViewModelGetCommentTypeString);
        }
        if ((4503599629467650L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskMessage, buyMessageStringViewModelGetBuyMessageString);
        }
        if ((4503599627894786L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskNote, statusNoteStringViewModelGetStatusNoteString);
        }
        if ((4503599628419074L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskRemark, remarkStringViewModelGetRemarkString);
        }
        if ((4503599627632642L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStatus, statusStringViewModelGetStatusString);
        }
        if ((4503599761588226L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1buyer, actionTBUserStringViewModelGetActionTBUserString);
        }
        if ((4503599694479362L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1id, actionIDStringViewModelGetActionIDString);
        }
        if ((4503599895805954L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1price, actionTBPriceStringViewModelGetActionTBPriceString);
        }
        if ((4503599660924930L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1time, actionTimeStringViewModelGetActionTimeString);
        }
        if ((4503600164241410L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep2time, payTimeStringViewModelGetPayTimeString);
        }
        if ((4503616807239682L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3bank, expressNumberStringViewModelGetExpressNumberString);
        }
        if ((4503608217305090L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3orderid, refundOrderIdStringViewModelGetRefundOrderIdString);
        }
        if ((4503601774854146L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3time, refundTimeStringViewModelGetRefundTimeString);
        }
        if ((4503633987108866L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep5time, commentTimeStringViewModelGetCommentTimeString);
        }
        if ((4507997673881602L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep6earn, tryOriPriceStringViewModelGetTryOriPriceString);
        }
        if ((4505798650626050L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep6time, doneTimeStringViewModelGetDoneTimeString);
        }
        // Reached when view-model field 181, a full TaskData change or TaskData field 200 sets a
        // bit, or on a new view model or a full invalidation.
        if ((5629499534213126L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTbshopname, tbshopnameTaskDataTbshopname);
        }
        // Runs the header's pending bindings last, after this layout's views are up to date; bit 0
        // changes on their own get here without reading any getters.
        executeBindingsOn(this.layout);
    }

    /**
     * Inflates with the default component; that default must supply an image adapter, or the
     * constructor rejects it.
     */
    public static ActivityTryTaskDetailSpecialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate the layout under the given parent and construct this binding,
     * with the given component for the image adapter.
     */
    public static ActivityTryTaskDetailSpecialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTryTaskDetailSpecialBinding) DataBindingUtil.inflate(inflater, R.layout.activity_try_task_detail_special, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, using the default component.
     */
    public static ActivityTryTaskDetailSpecialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, then goes through bind so the root tag is checked before construction.
     */
    public static ActivityTryTaskDetailSpecialBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_try_task_detail_special, null, false), bindingComponent);
    }

    /**
     * Wraps an existing root view using the default component.
     */
    public static ActivityTryTaskDetailSpecialBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag equals the layout's marker; another view, or a view without a
     * tag, gives a RuntimeException naming the tag it found.
     */
    public static ActivityTryTaskDetailSpecialBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_try_task_detail_special_0".equals(view.getTag())) {
            return new ActivityTryTaskDetailSpecialBinding(bindingComponent, view);
        }
        // Null tags also reach this path, since equals on the marker string returns false for
        // null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
