/*
 * Binds the task detail pay-back screen's views to a TaskDetailPayViewModel, the TaskData it
 * exposes, and an included header binding. The constructor takes the views that mapBindings finds
 * in the inflated tree and stores them in fields. setViewModel registers the view model for change
 * events. onFieldChange routes each event to a handler that ORs one bit into mDirtyFlags.
 * executeBindings then takes and clears those bits, calls only the getters whose bits are set, and
 * writes the results into text, visibility, enabled, clickable and image state before rebinding
 * the header. Every change to mDirtyFlags happens under the object's own lock.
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
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdavan.kdz.AppComponent;
import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.viewmodel.TaskDetailPayViewModel;

public class ActivityTaskDetailPayBackBinding extends ViewDataBinding {
    /**
     * Describes the one included layout, the header, placed at slot 56 of the 114-slot bindings
     * array built in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps layout ids to bindings slots 57 through 113; views reached only this way carry no
     * expression, so executeBindings never writes to them.
     */
    private static final SparseIntArray sViewsWithIds;

    public final TextView btnConnect;

    public final Button btnHurrymoney;

    public final Button btnStep5;

    public final Button btnTaskAction1;

    public final Button btnTaskAction2;

    public final Button btnTaskAction3;

    public final GridLayout gridLayoutStep1;

    public final GridLayout gridLayoutStep2;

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
     * Header binding for the included layout; it is rebound at the end of every executeBindings
     * pass and is also checked by hasPendingBindings.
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

    public final TextView line5;

    public final TextView line7;

    public final TextView line8;

    public final TextView line99;

    /**
     * Root view of the layout, held at slot 0 and kept private because no public accessor is
     * declared for it.
     */
    private final LinearLayout mboundView0;

    /**
     * Receives the seller ID string from the view model, through dirty bit 0x8.
     */
    private final TextView mboundView1;

    /**
     * Its visibility follows the view model's long-click visibility value, through dirty bit
     * 0x8000000000.
     */
    private final TextView mboundView40;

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

    public final RelativeLayout rlStep2;

    public final RelativeLayout rlStep3;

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

    public final TextView tvCountDown;

    public final TextView tvDdbhti;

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

    public final TextView tvLldpti;

    public final TextView tvLtxdti;

    public final TextView tvMbsp;

    public final TextView tvPjjtti;

    public final TextView tvPlatmoney;

    public final TextView tvPrice;

    public final Button tvProductinfo;

    public final TextView tvProductname;

    public final TextView tvProductnum;

    public final TextView tvRwbhti;

    public final TextView tvRwwcti;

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

    /**
     * Current view model; it may be null, in which case executeBindings pushes default values into
     * every bound view.
     */
    private TaskDetailPayViewModel mViewModel;

    /**
     * One bit per observable source, from 0x1 for the header up to 0x20000000000000 for a full
     * rebind; starting at -1 marks everything dirty until the constructor's invalidateAll replaces
     * it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot count 114 covers slots 0 to 55 for views with expressions, 56 for the header, and
        // 57 to 113 for views found by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(114);
        // Ties the include inside root slot 0 to the header layout resource and stores its binding
        // at slot 56, the slot cast to LayoutHeaderBinding later.
        sIncludes.setIncludes(0, new String[] {"layout_header"}, new int[] {56}, new int[] {R.layout.layout_header});
        // Each id below is paired with a slot above 56, so these views never collide with the
        // expression-bound or include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_shopname, 57);
        sViewsWithIds.put(R.id.line, 58);
        sViewsWithIds.put(R.id.rl_top, 59);
        sViewsWithIds.put(R.id.tv_mbsp, 60);
        sViewsWithIds.put(R.id.tv_productinfo, 61);
        sViewsWithIds.put(R.id.iv_product, 62);
        sViewsWithIds.put(R.id.tv_spjgti, 63);
        sViewsWithIds.put(R.id.tv_jshgg, 64);
        sViewsWithIds.put(R.id.tv_fjsp1ti, 65);
        sViewsWithIds.put(R.id.iv_com1product, 66);
        sViewsWithIds.put(R.id.tv_com1spjgti, 67);
        sViewsWithIds.put(R.id.tv_com1jshgg, 68);
        sViewsWithIds.put(R.id.tv_fjsp2ti, 69);
        sViewsWithIds.put(R.id.iv_com2product, 70);
        sViewsWithIds.put(R.id.tv_com2spjgti, 71);
        sViewsWithIds.put(R.id.tv_com2jshgg, 72);
        sViewsWithIds.put(R.id.rl_status, 73);
        sViewsWithIds.put(R.id.lin_btn, 74);
        sViewsWithIds.put(R.id.rl_jsrwti, 75);
        sViewsWithIds.put(R.id.tv_jsrwti, 76);
        sViewsWithIds.put(R.id.rl_jsrw, 77);
        sViewsWithIds.put(R.id.tv_rwbhti, 78);
        sViewsWithIds.put(R.id.line1, 79);
        sViewsWithIds.put(R.id.tv_title_step1buyer, 80);
        sViewsWithIds.put(R.id.line2, 81);
        sViewsWithIds.put(R.id.tv_zfjeti, 82);
        sViewsWithIds.put(R.id.line3, 83);
        sViewsWithIds.put(R.id.rl_ddfkti, 84);
        sViewsWithIds.put(R.id.tv_dfkti, 85);
        sViewsWithIds.put(R.id.rl_ddfk, 86);
        sViewsWithIds.put(R.id.rl_step2, 87);
        sViewsWithIds.put(R.id.tv_lldpti, 88);
        sViewsWithIds.put(R.id.gridLayout_step1, 89);
        sViewsWithIds.put(R.id.line5, 90);
        sViewsWithIds.put(R.id.rl_step3, 91);
        sViewsWithIds.put(R.id.tv_ltxdti, 92);
        sViewsWithIds.put(R.id.gridLayout_step2, 93);
        sViewsWithIds.put(R.id.rl_sjtkti, 94);
        sViewsWithIds.put(R.id.tv_sjtkti, 95);
        sViewsWithIds.put(R.id.rl_sjtk, 96);
        sViewsWithIds.put(R.id.line99, 97);
        sViewsWithIds.put(R.id.tv_tkfsti, 98);
        sViewsWithIds.put(R.id.line7, 99);
        sViewsWithIds.put(R.id.tv_tkzhti, 100);
        sViewsWithIds.put(R.id.line8, 101);
        sViewsWithIds.put(R.id.tv_tkje, 102);
        sViewsWithIds.put(R.id.line11, 103);
        sViewsWithIds.put(R.id.rl_shhpti, 104);
        sViewsWithIds.put(R.id.tv_shhpti, 105);
        sViewsWithIds.put(R.id.rl_shhp, 106);
        sViewsWithIds.put(R.id.tv_pjjtti, 107);
        sViewsWithIds.put(R.id.line12, 108);
        sViewsWithIds.put(R.id.rl_rwwcti, 109);
        sViewsWithIds.put(R.id.tv_rwwcti, 110);
        sViewsWithIds.put(R.id.rl_rwwc, 111);
        sViewsWithIds.put(R.id.tv_hdyjti, 112);
        sViewsWithIds.put(R.id.line13, 113);
    }

    public ActivityTaskDetailPayBackBinding(DataBindingComponent bindingComponent, View root) {
        // Passing 3 reserves local field ids 0, 1 and 2, the same ids that onFieldChange switches
        // on for header, view model and task data.
        super(bindingComponent, root, 3);
        // Fills one array with every view by walking the tree, using the include table and the id
        // table built in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 114, sIncludes, sViewsWithIds);
        // executeBindings loads images through mBindingComponent.getImageAdapter(), so a binding
        // component with that adapter is required from the start.
        this.ensureBindingComponentIsNotNull(AppComponent.ImageAdapter.class);
        this.btnConnect = (TextView)bindings[2];
        // Views that hold expressions carry a marker tag used to find them; once stored, the tag
        // is set to null so the view's tag is free again. The same pattern repeats for every slot
        // below 56.
        this.btnConnect.setTag(null);
        this.btnHurrymoney = (Button)bindings[38];
        this.btnHurrymoney.setTag(null);
        this.btnStep5 = (Button)bindings[43];
        this.btnStep5.setTag(null);
        this.btnTaskAction1 = (Button)bindings[24];
        this.btnTaskAction1.setTag(null);
        this.btnTaskAction2 = (Button)bindings[25];
        this.btnTaskAction2.setTag(null);
        this.btnTaskAction3 = (Button)bindings[26];
        this.btnTaskAction3.setTag(null);
        // Slot 89 comes from the id table, so no marker tag was placed on this view and none is
        // cleared.
        this.gridLayoutStep1 = (GridLayout)bindings[89];
        this.gridLayoutStep2 = (GridLayout)bindings[93];
        this.ibTaskinfo = (ImageView)bindings[11];
        this.ibTaskinfo.setTag(null);
        this.ivCom1product = (ImageView)bindings[66];
        this.ivCom2product = (ImageView)bindings[70];
        this.ivDdfkiconDd = (ImageView)bindings[48];
        this.ivDdfkiconDd.setTag(null);
        this.ivJsrwiconDd = (ImageView)bindings[47];
        this.ivJsrwiconDd.setTag(null);
        this.ivProduct = (ImageView)bindings[62];
        this.ivRwwciconDd = (ImageView)bindings[51];
        this.ivRwwciconDd.setTag(null);
        this.ivShhpiconDd = (ImageView)bindings[50];
        this.ivShhpiconDd.setTag(null);
        this.ivSjtkiconDd = (ImageView)bindings[49];
        this.ivSjtkiconDd.setTag(null);
        this.ivStep5imgExpress = (ImageView)bindings[41];
        this.ivStep5imgExpress.setTag(null);
        this.ivStep5msg = (ImageView)bindings[42];
        this.ivStep5msg.setTag(null);
        this.ivTaskplat = (ImageView)bindings[18];
        this.ivTaskplat.setTag(null);
        this.ivTasktype = (ImageView)bindings[5];
        this.ivTasktype.setTag(null);
        // The include occupies slot 56; registering it as a contained binding lets the header's
        // changes reach this binding.
        this.layout = (LayoutHeaderBinding)bindings[56];
        setContainedBinding(this.layout);
        this.linBtn = (LinearLayout)bindings[74];
        this.line = (TextView)bindings[58];
        this.line1 = (TextView)bindings[79];
        this.line11 = (TextView)bindings[103];
        this.line12 = (TextView)bindings[108];
        this.line13 = (TextView)bindings[113];
        this.line2 = (TextView)bindings[81];
        this.line3 = (TextView)bindings[83];
        this.line5 = (TextView)bindings[90];
        this.line7 = (TextView)bindings[99];
        this.line8 = (TextView)bindings[101];
        this.line99 = (TextView)bindings[97];
        // Slot 0 is the root LinearLayout and also receives a null tag here before setRootTag
        // marks the root as belonging to this binding.
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView40 = (TextView)bindings[40];
        this.mboundView40.setTag(null);
        this.rlComshop1 = (RelativeLayout)bindings[12];
        this.rlComshop1.setTag(null);
        this.rlComshop2 = (RelativeLayout)bindings[15];
        this.rlComshop2.setTag(null);
        this.rlDdfk = (RelativeLayout)bindings[86];
        this.rlDdfkti = (RelativeLayout)bindings[84];
        this.rlJsrw = (RelativeLayout)bindings[77];
        this.rlJsrwti = (RelativeLayout)bindings[75];
        this.rlRwwc = (RelativeLayout)bindings[111];
        this.rlRwwcti = (RelativeLayout)bindings[109];
        this.rlShhp = (RelativeLayout)bindings[106];
        this.rlShhpti = (RelativeLayout)bindings[104];
        this.rlShopname = (RelativeLayout)bindings[57];
        this.rlSjtk = (RelativeLayout)bindings[96];
        this.rlSjtkti = (RelativeLayout)bindings[94];
        this.rlStatus = (RelativeLayout)bindings[73];
        this.rlStep2 = (RelativeLayout)bindings[87];
        this.rlStep3 = (RelativeLayout)bindings[91];
        this.rlTaskinfo = (RelativeLayout)bindings[7];
        this.rlTaskinfo.setTag(null);
        this.rlTop = (RelativeLayout)bindings[59];
        this.tvCom1jshgg = (TextView)bindings[68];
        this.tvCom1num = (TextView)bindings[14];
        this.tvCom1num.setTag(null);
        this.tvCom1price = (TextView)bindings[13];
        this.tvCom1price.setTag(null);
        this.tvCom1spjgti = (TextView)bindings[67];
        this.tvCom2jshgg = (TextView)bindings[72];
        this.tvCom2num = (TextView)bindings[17];
        this.tvCom2num.setTag(null);
        this.tvCom2price = (TextView)bindings[16];
        this.tvCom2price.setTag(null);
        this.tvCom2spjgti = (TextView)bindings[71];
        this.tvConnecttext = (TextView)bindings[3];
        this.tvConnecttext.setTag(null);
        this.tvCountDown = (TextView)bindings[20];
        this.tvCountDown.setTag(null);
        this.tvDdbhti = (TextView)bindings[33];
        this.tvDdbhti.setTag(null);
        this.tvDfkti = (TextView)bindings[85];
        this.tvFjsp1ti = (TextView)bindings[65];
        this.tvFjsp2ti = (TextView)bindings[69];
        this.tvHdyjti = (TextView)bindings[112];
        this.tvJshgg = (TextView)bindings[64];
        this.tvJsrwti = (TextView)bindings[76];
        this.tvLineLeft1 = (TextView)bindings[52];
        this.tvLineLeft1.setTag(null);
        this.tvLineLeft2 = (TextView)bindings[53];
        this.tvLineLeft2.setTag(null);
        this.tvLineLeft3 = (TextView)bindings[54];
        this.tvLineLeft3.setTag(null);
        this.tvLineLeft4 = (TextView)bindings[55];
        this.tvLineLeft4.setTag(null);
        this.tvLldpti = (TextView)bindings[88];
        this.tvLtxdti = (TextView)bindings[92];
        this.tvMbsp = (TextView)bindings[60];
        this.tvPjjtti = (TextView)bindings[107];
        this.tvPlatmoney = (TextView)bindings[6];
        this.tvPlatmoney.setTag(null);
        this.tvPrice = (TextView)bindings[9];
        this.tvPrice.setTag(null);
        this.tvProductinfo = (Button)bindings[61];
        this.tvProductname = (TextView)bindings[8];
        this.tvProductname.setTag(null);
        this.tvProductnum = (TextView)bindings[10];
        this.tvProductnum.setTag(null);
        this.tvRwbhti = (TextView)bindings[78];
        this.tvRwwcti = (TextView)bindings[110];
        this.tvShhpti = (TextView)bindings[105];
        this.tvSjtkti = (TextView)bindings[95];
        this.tvSpjgti = (TextView)bindings[63];
        this.tvStep5msg = (TextView)bindings[44];
        this.tvStep5msg.setTag(null);
        this.tvTaskMessage = (TextView)bindings[23];
        this.tvTaskMessage.setTag(null);
        this.tvTaskNote = (TextView)bindings[21];
        this.tvTaskNote.setTag(null);
        this.tvTaskRemark = (TextView)bindings[22];
        this.tvTaskRemark.setTag(null);
        this.tvTaskStatus = (TextView)bindings[19];
        this.tvTaskStatus.setTag(null);
        this.tvTaskStep1buyer = (TextView)bindings[29];
        this.tvTaskStep1buyer.setTag(null);
        this.tvTaskStep1id = (TextView)bindings[28];
        this.tvTaskStep1id.setTag(null);
        this.tvTaskStep1price = (TextView)bindings[30];
        this.tvTaskStep1price.setTag(null);
        this.tvTaskStep1time = (TextView)bindings[27];
        this.tvTaskStep1time.setTag(null);
        this.tvTaskStep2time = (TextView)bindings[31];
        this.tvTaskStep2time.setTag(null);
        this.tvTaskStep3account = (TextView)bindings[36];
        this.tvTaskStep3account.setTag(null);
        this.tvTaskStep3bank = (TextView)bindings[35];
        this.tvTaskStep3bank.setTag(null);
        this.tvTaskStep3money = (TextView)bindings[37];
        this.tvTaskStep3money.setTag(null);
        this.tvTaskStep3orderid = (TextView)bindings[34];
        this.tvTaskStep3orderid.setTag(null);
        this.tvTaskStep3time = (TextView)bindings[32];
        this.tvTaskStep3time.setTag(null);
        this.tvTaskStep5time = (TextView)bindings[39];
        this.tvTaskStep5time.setTag(null);
        this.tvTaskStep6earn = (TextView)bindings[46];
        this.tvTaskStep6earn.setTag(null);
        this.tvTaskStep6time = (TextView)bindings[45];
        this.tvTaskStep6time.setTag(null);
        this.tvTbshopname = (TextView)bindings[4];
        this.tvTbshopname.setTag(null);
        this.tvTitleStep1buyer = (TextView)bindings[80];
        this.tvTkfsti = (TextView)bindings[98];
        this.tvTkje = (TextView)bindings[102];
        this.tvTkzhti = (TextView)bindings[100];
        this.tvZfjeti = (TextView)bindings[82];
        // Marks the root so that later lookups of the view return this binding.
        this.setRootTag(root);
        // Forces the first pass to bind every view, because no view model events have arrived yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x20000000000000 appears in every mask in
                // executeBindings, so this single bit already forces all getters and setters to
                // run.
                mDirtyFlags = 0x20000000000000L;
        }
        // The header keeps its own flags, so it is invalidated separately; otherwise its views
        // would keep stale values after a full rebind.
        layout.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in mDirtyFlags, including 0x1 from the header, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header is asked too, because its own pending work would not show up in this
        // binding's flags.
        if (layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 211 is recognised; any other id leaves the binding unchanged and
        // returns false so the caller knows it was not set.
        switch(variableId) {
            case 211 :
                setViewModel((com.valdavan.kdz.viewmodel.TaskDetailPayViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TaskDetailPayViewModel viewModel) {
        // Registers under local field id 1, so later property events from this object reach
        // onChangeViewModel; a previous view model registered under the same id is replaced.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 lies in every view model mask in executeBindings, so a new view model
            // refreshes every view it feeds and re-reads its task data.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding itself that its viewModel variable changed; this is
        // separate from the view rebind requested next.
        notifyPropertyChanged(BR.viewModel);
        // Requests the pass that actually applies the new view model to the views.
        super.requestRebind();
    }

    public TaskDetailPayViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The three ids match the registrations made by the constructor, by setViewModel and by
        // executeBindings; returning true reports that a bit was set, and unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayout((LayoutHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((TaskDetailPayViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelTaskData((TaskData) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the header dirty; bit 0x1 is left out of executeBindings' main mask
     * 0x3ffffffffffffe, so only executeBindingsOn refreshes it.
     */
    private boolean onChangeLayout(LayoutHeaderBinding Layout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each recognised field id ORs exactly one bit; an unrecognised id returns false and causes no
     * rebind work.
     */
    private boolean onChangeViewModel(TaskDetailPayViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x2, which every view model mask contains, so this one event
            // re-reads every getter and rewrites all view-model-driven views.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Bit 0x800000 makes the next pass read getAction1Enabled and apply it to
            // btnTaskAction1's enabled state.
            case 2: {
                synchronized(this) {
                    mDirtyFlags |= 0x800000L;
                }
                return true;
            }
            // Bit 0x1000000 drives getAction2Enabled into btnTaskAction2's enabled state.
            case 3: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
            // Bit 0x2000000 drives getAction3Enabled into btnTaskAction3's enabled state.
            case 4: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
            // Bit 0x8000000 drives getActionIDString into tvTaskStep1id's text.
            case 6: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
            // Bit 0x20000000 drives getActionTBPriceString into tvTaskStep1price's text.
            case 7: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
                }
                return true;
            }
            // Bit 0x10000000 drives getActionTBUserString into tvTaskStep1buyer's text.
            case 8: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
            // Bit 0x4000000 drives getActionTimeString into tvTaskStep1time's text.
            case 9: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
            // Bit 0x40 drives getBackMoneyModeString into tvPlatmoney's text; for example, OR-ing
            // 0x40 gives flags 0x40, which meets the mask 0x20000000000042.
            case 15: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // Bit 0x200 drives getBuyCountString into tvProductnum's text.
            case 23: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // Bit 0x400000 drives getBuyMessageString into tvTaskMessage's text.
            case 24: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;
            }
            // Bit 0x100 drives getBuyPriceString into tvPrice's text.
            case 27: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // Bit 0x2000 drives getComShop1BuyNum into tvCom1num's text.
            case 37: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            // Bit 0x1000 drives getComShop1Price into tvCom1price's text.
            case 38: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            // Bit 0x800 drives getComShop1Visibility into rlComshop1's visibility.
            case 39: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            // Bit 0x10000 drives getComShop2BuyNum into tvCom2num's text.
            case 40: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            // Bit 0x8000 drives getComShop2Price into tvCom2price's text.
            case 41: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            // Bit 0x4000 drives getComShop2Visibility into rlComshop2's visibility.
            case 42: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            // Bit 0x20000000000 drives getCommentButtonEnabled into btnStep5's enabled state,
            // separately from its text bit.
            case 43: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
                }
                return true;
            }
            // Bit 0x40000000000 drives getCommentButtonTextString into btnStep5's text, so text
            // and enabled state of that button refresh independently.
            case 44: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
                }
                return true;
            }
            // Bit 0x10000000000 drives getCommentPicClcikable into the long-clickable state of
            // both ivStep5imgExpress and ivStep5msg.
            case 45: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
                }
                return true;
            }
            // Bit 0x4000000000 drives getCommentTimeString into tvTaskStep5time's text.
            case 46: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
                }
                return true;
            }
            // Bit 0x80000000000 drives getCommentTypeString into tvStep5msg's text.
            case 47: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
                }
                return true;
            }
            // Bit 0x10 drives getConnectViewVisibility into the visibility of both btnConnect and
            // tvConnecttext.
            case 49: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // Bit 0x200000000000 drives getDoneEarnString into tvTaskStep6earn's text.
            case 53: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
                }
                return true;
            }
            // Bit 0x100000000000 drives getDoneTimeString into tvTaskStep6time's text.
            case 54: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
                }
                return true;
            }
            // Bit 0x80000 drives getGetTime into tvCountDown's text, so every event with this id
            // rewrites only that one view.
            case 57: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
            // Bit 0x2000000000 drives getHurryMoneyButtonEnabled into btnHurrymoney's enabled
            // state.
            case 58: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
                }
                return true;
            }
            // Bit 0x8000000000 drives getLongClickVisibility into mboundView40's visibility.
            case 103: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
                }
                return true;
            }
            // Bit 0x40000000 drives getPayTimeString into tvTaskStep2time's text.
            case 137: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
                }
                return true;
            }
            // Bit 0x20000 drives getPlatPic through the image adapter into ivTaskplat.
            case 143: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            // Bit 0x800000000 drives getRefundMoneyAccountString into tvTaskStep3account's text.
            case 152: {
                synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
                }
                return true;
            }
            // Bit 0x400000000 drives getRefundMoneyBankString into tvTaskStep3bank's text.
            case 153: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
                }
                return true;
            }
            // Bit 0x1000000000 drives getRefundMoneyString into tvTaskStep3money's text.
            case 154: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
                }
                return true;
            }
            // Bit 0x200000000 drives getRefundOrderIdString into tvTaskStep3orderid's text.
            case 155: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
                }
                return true;
            }
            // Bit 0x100000000 drives getRefundOrderIdTitleString into tvDdbhti's text.
            case 156: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
                }
                return true;
            }
            // Bit 0x80000000 drives getRefundTimeString into tvTaskStep3time's text.
            case 157: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
                }
                return true;
            }
            // Bit 0x200000 drives getRemarkString into tvTaskRemark's text.
            case 158: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            }
            // Bit 0x8 drives getSellerIDString into mboundView1's text; the mask for it is
            // 0x2000000000000a, which is 0x8, 0x2 and the full-rebind bit.
            case 161: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Bit 0x100000 drives getStatusNoteString into tvTaskNote's text.
            case 166: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
            // Bit 0x40000 drives getStatusString into tvTaskStatus's text.
            case 167: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            // Bit 0x400000000000 drives getStep1Enabled into the enabled state of ivJsrwiconDd and
            // tvLineLeft1.
            case 168: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
                }
                return true;
            }
            // Bit 0x800000000000 drives getStep2Enabled into the enabled state of ivDdfkiconDd and
            // tvLineLeft2.
            case 170: {
                synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
                }
                return true;
            }
            // Bit 0x1000000000000 drives getStep3Enabled into the enabled state of ivSjtkiconDd
            // and tvLineLeft3.
            case 173: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
                }
                return true;
            }
            // Bit 0x2000000000000 drives getStep4Enabled into the enabled state of ivShhpiconDd
            // and tvLineLeft4.
            case 175: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
                }
                return true;
            }
            // Bit 0x4000000000000 drives getStep5Enabled into ivRwwciconDd's enabled state only;
            // no line view is tied to it.
            case 176: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
                }
                return true;
            }
            // Bit 0x4 makes the next pass fetch getTaskData again, move the listener to the object
            // it returns, and re-read both task data strings.
            case 181: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Bit 0x400 drives getTaskInfoArrowVisibility into ibTaskinfo's visibility.
            case 183: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            // Bit 0x80 drives getTaskInfoLayoutClickable into rlTaskinfo's clickable state.
            case 184: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // Bit 0x20 drives getTaskTypePic through the image adapter into ivTasktype.
            case 187: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles events from the TaskData object registered under local field id 2; each event still
     * re-reads taskData from the view model before reading its fields.
     */
    private boolean onChangeViewModelTaskData(TaskData TaskData, int fieldId) {
        switch (fieldId) {
            // Field id 0 shares bit 0x4 with the view model's task data event, so both paths
            // re-read the shop name and the product name together.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Bit 0x10000000000000 refreshes only the sname path into tvProductname; the
            // tbshopname mask 0x28000000000006 does not contain it.
            case 164: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
                }
                return true;
            }
            // Bit 0x8000000000000 refreshes only the tbshopname path into tvTbshopname; the sname
            // mask 0x30000000000006 does not contain it.
            case 200: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means an event arriving during this pass
        // sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a view receives when the view model is null: null text, false
        // for enabled and clickable, and 0 for visibility, which is View.VISIBLE.
        java.lang.String viewModelComShop2Price = null;
        java.lang.String viewModelRefundMoneyString = null;
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // on another thread meanwhile.
        com.valdavan.kdz.viewmodel.TaskDetailPayViewModel viewModel = mViewModel;
        int viewModelTaskInfoArrowVisibility = 0;
        java.lang.String viewModelComShop1Price = null;
        java.lang.String viewModelRemarkString = null;
        com.valdavan.kdz.data.TaskData taskData = null;
        boolean viewModelCommentButtonEnabled = false;
        int viewModelComShop2Visibility = 0;
        int viewModelLongClickVisibility = 0;
        boolean viewModelStep2Enabled = false;
        java.lang.String taskDataTbshopname = null;
        boolean viewModelStep1Enabled = false;
        java.lang.String viewModelBuyPriceString = null;
        java.lang.String viewModelGetTime = null;
        Drawable viewModelTaskTypePic = null;
        java.lang.String viewModelDoneEarnString = null;
        boolean viewModelStep3Enabled = false;
        java.lang.String viewModelRefundMoneyBankString = null;
        Drawable viewModelPlatPic = null;
        java.lang.String taskDataSname = null;
        java.lang.String viewModelActionIDString = null;
        java.lang.String viewModelStatusString = null;
        boolean viewModelStep5Enabled = false;
        java.lang.String viewModelCommentButtonTextString = null;
        java.lang.String viewModelComShop2BuyNum = null;
        java.lang.String viewModelRefundOrderIdTitleString = null;
        java.lang.String viewModelSellerIDString = null;
        int viewModelComShop1Visibility = 0;
        java.lang.String viewModelPayTimeString = null;
        java.lang.String viewModelRefundMoneyAccountString = null;
        java.lang.String viewModelRefundTimeString = null;
        java.lang.String viewModelBuyMessageString = null;
        java.lang.String viewModelStatusNoteString = null;
        boolean viewModelAction3Enabled = false;
        java.lang.String viewModelActionTimeString = null;
        boolean viewModelAction1Enabled = false;
        java.lang.String viewModelCommentTypeString = null;
        java.lang.String viewModelActionTBPriceString = null;
        java.lang.String viewModelRefundOrderIdString = null;
        boolean viewModelStep4Enabled = false;
        java.lang.String viewModelDoneTimeString = null;
        java.lang.String viewModelBuyCountString = null;
        boolean viewModelTaskInfoLayoutClickable = false;
        boolean viewModelAction2Enabled = false;
        java.lang.String viewModelComShop1BuyNum = null;
        java.lang.String viewModelActionTBUserString = null;
        java.lang.String viewModelCommentTimeString = null;
        int viewModelConnectViewVisibility = 0;
        boolean viewModelCommentPicClcikable = false;
        boolean viewModelHurryMoneyButtonEnabled = false;
        java.lang.String viewModelBackMoneyModeString = null;

        // Mask 0x3ffffffffffffe covers bits 0x2 to 0x20000000000000; when only the header bit 0x1
        // is set, every getter is skipped and only the header is rebound.
        if ((dirtyFlags & 0x3ffffffffffffeL) != 0) {


                // Every read test follows one pattern: its own property bit, plus 0x2 for a new
                // view model, plus 0x20000000000000 for a full rebind.
                if ((dirtyFlags & 0x21000000000002L) != 0) {
                        // The null check leaves the default in place, so a missing view model
                        // writes false here and disables the step 3 views.
                        if (viewModel != null) {
                            // read viewModel.step3Enabled
                            viewModelStep3Enabled = viewModel.getStep3Enabled();
                        }
                }
                if ((dirtyFlags & 0x20000000000012L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.connectViewVisibility
                            viewModelConnectViewVisibility = viewModel.getConnectViewVisibility();
                        }
                }
                if ((dirtyFlags & 0x20000000008002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comShop2Price
                            viewModelComShop2Price = viewModel.getComShop2Price();
                        }
                }
                if ((dirtyFlags & 0x20000020000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.actionTBPriceString
                            viewModelActionTBPriceString = viewModel.getActionTBPriceString();
                        }
                }
                if ((dirtyFlags & 0x20020000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.commentButtonEnabled
                            viewModelCommentButtonEnabled = viewModel.getCommentButtonEnabled();
                        }
                }
                if ((dirtyFlags & 0x24000000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.step5Enabled
                            viewModelStep5Enabled = viewModel.getStep5Enabled();
                        }
                }
                if ((dirtyFlags & 0x20000000000202L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.buyCountString
                            viewModelBuyCountString = viewModel.getBuyCountString();
                        }
                }
                if ((dirtyFlags & 0x20000004000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.actionTimeString
                            viewModelActionTimeString = viewModel.getActionTimeString();
                        }
                }
                if ((dirtyFlags & 0x20000000000802L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comShop1Visibility
                            viewModelComShop1Visibility = viewModel.getComShop1Visibility();
                        }
                }
                if ((dirtyFlags & 0x20000000800002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.action1Enabled
                            viewModelAction1Enabled = viewModel.getAction1Enabled();
                        }
                }
                if ((dirtyFlags & 0x20000000002002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comShop1BuyNum
                            viewModelComShop1BuyNum = viewModel.getComShop1BuyNum();
                        }
                }
                if ((dirtyFlags & 0x20000000040002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.statusString
                            viewModelStatusString = viewModel.getStatusString();
                        }
                }
                if ((dirtyFlags & 0x20000000000402L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.taskInfoArrowVisibility
                            viewModelTaskInfoArrowVisibility = viewModel.getTaskInfoArrowVisibility();
                        }
                }
                if ((dirtyFlags & 0x2000000000000aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.sellerIDString
                            viewModelSellerIDString = viewModel.getSellerIDString();
                        }
                }
                if ((dirtyFlags & 0x20000010000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.actionTBUserString
                            viewModelActionTBUserString = viewModel.getActionTBUserString();
                        }
                }
                if ((dirtyFlags & 0x20000000000082L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.taskInfoLayoutClickable
                            viewModelTaskInfoLayoutClickable = viewModel.getTaskInfoLayoutClickable();
                        }
                }
                if ((dirtyFlags & 0x20200000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.doneEarnString
                            viewModelDoneEarnString = viewModel.getDoneEarnString();
                        }
                }
                if ((dirtyFlags & 0x20000400000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.refundMoneyBankString
                            viewModelRefundMoneyBankString = viewModel.getRefundMoneyBankString();
                        }
                }
                if ((dirtyFlags & 0x20400000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.step1Enabled
                            viewModelStep1Enabled = viewModel.getStep1Enabled();
                        }
                }
                if ((dirtyFlags & 0x20010000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.commentPicClcikable
                            viewModelCommentPicClcikable = viewModel.getCommentPicClcikable();
                        }
                }
                if ((dirtyFlags & 0x20000000080002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getTime
                            viewModelGetTime = viewModel.getGetTime();
                        }
                }
                if ((dirtyFlags & 0x22000000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.step4Enabled
                            viewModelStep4Enabled = viewModel.getStep4Enabled();
                        }
                }
                if ((dirtyFlags & 0x20000800000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.refundMoneyAccountString
                            viewModelRefundMoneyAccountString = viewModel.getRefundMoneyAccountString();
                        }
                }
                if ((dirtyFlags & 0x20004000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.commentTimeString
                            viewModelCommentTimeString = viewModel.getCommentTimeString();
                        }
                }
                if ((dirtyFlags & 0x20080000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.commentTypeString
                            viewModelCommentTypeString = viewModel.getCommentTypeString();
                        }
                }
                if ((dirtyFlags & 0x20000000000102L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.buyPriceString
                            viewModelBuyPriceString = viewModel.getBuyPriceString();
                        }
                }
                if ((dirtyFlags & 0x20800000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.step2Enabled
                            viewModelStep2Enabled = viewModel.getStep2Enabled();
                        }
                }
                if ((dirtyFlags & 0x20000001000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.action2Enabled
                            viewModelAction2Enabled = viewModel.getAction2Enabled();
                        }
                }
                if ((dirtyFlags & 0x20000200000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.refundOrderIdString
                            viewModelRefundOrderIdString = viewModel.getRefundOrderIdString();
                        }
                }
                if ((dirtyFlags & 0x20000000001002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comShop1Price
                            viewModelComShop1Price = viewModel.getComShop1Price();
                        }
                }
                if ((dirtyFlags & 0x20001000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.refundMoneyString
                            viewModelRefundMoneyString = viewModel.getRefundMoneyString();
                        }
                }
                if ((dirtyFlags & 0x20000000100002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.statusNoteString
                            viewModelStatusNoteString = viewModel.getStatusNoteString();
                        }
                }
                if ((dirtyFlags & 0x20000008000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.actionIDString
                            viewModelActionIDString = viewModel.getActionIDString();
                        }
                }
                if ((dirtyFlags & 0x20000000000022L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.taskTypePic
                            viewModelTaskTypePic = viewModel.getTaskTypePic();
                        }
                }
                if ((dirtyFlags & 0x20000000004002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comShop2Visibility
                            viewModelComShop2Visibility = viewModel.getComShop2Visibility();
                        }
                }
                if ((dirtyFlags & 0x20000000400002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.buyMessageString
                            viewModelBuyMessageString = viewModel.getBuyMessageString();
                        }
                }
                if ((dirtyFlags & 0x20100000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.doneTimeString
                            viewModelDoneTimeString = viewModel.getDoneTimeString();
                        }
                }
                if ((dirtyFlags & 0x20008000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.longClickVisibility
                            viewModelLongClickVisibility = viewModel.getLongClickVisibility();
                        }
                }
                // Mask 0x38000000000006 is any of the view model bit, the task data bit, either
                // TaskData field bit, or the full-rebind bit; for example, flags 0x8000000000000
                // from a tbshopname event meet it.
                if ((dirtyFlags & 0x38000000000006L) != 0) {

                        // Reached even when only a TaskData field changed, because the object to
                        // read from is always taken fresh from the view model.
                        if (viewModel != null) {
                            // read viewModel.taskData
                            taskData = viewModel.getTaskData();
                        }
                        // Moves the local field 2 listener to the object just fetched, which is
                        // null when there is no view model or getTaskData returns null.
                        updateRegistration(2, taskData);


                        // Continuing the example, flags 0x8000000000000 meet this mask of
                        // 0x28000000000006, so only the shop name is read and the sname branch
                        // below is skipped.
                        if ((dirtyFlags & 0x28000000000006L) != 0) {

                                if (taskData != null) {
                                    // read taskData.tbshopname
                                    taskDataTbshopname = taskData.getTbshopname();
                                }
                        }
                        // Flags 0x10000000000000 from an sname event meet this mask but not the
                        // one above, so only the product name is read.
                        if ((dirtyFlags & 0x30000000000006L) != 0) {

                                if (taskData != null) {
                                    // read taskData.sname
                                    taskDataSname = taskData.getSname();
                                }
                        }
                }
                if ((dirtyFlags & 0x20002000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hurryMoneyButtonEnabled
                            viewModelHurryMoneyButtonEnabled = viewModel.getHurryMoneyButtonEnabled();
                        }
                }
                if ((dirtyFlags & 0x20000000200002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.remarkString
                            viewModelRemarkString = viewModel.getRemarkString();
                        }
                }
                if ((dirtyFlags & 0x20000000020002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.platPic
                            viewModelPlatPic = viewModel.getPlatPic();
                        }
                }
                if ((dirtyFlags & 0x20000100000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.refundOrderIdTitleString
                            viewModelRefundOrderIdTitleString = viewModel.getRefundOrderIdTitleString();
                        }
                }
                if ((dirtyFlags & 0x20000040000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.payTimeString
                            viewModelPayTimeString = viewModel.getPayTimeString();
                        }
                }
                if ((dirtyFlags & 0x20000000000042L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.backMoneyModeString
                            viewModelBackMoneyModeString = viewModel.getBackMoneyModeString();
                        }
                }
                if ((dirtyFlags & 0x20040000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.commentButtonTextString
                            viewModelCommentButtonTextString = viewModel.getCommentButtonTextString();
                        }
                }
                if ((dirtyFlags & 0x20000000010002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comShop2BuyNum
                            viewModelComShop2BuyNum = viewModel.getComShop2BuyNum();
                        }
                }
                if ((dirtyFlags & 0x20000002000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.action3Enabled
                            viewModelAction3Enabled = viewModel.getAction3Enabled();
                        }
                }
                if ((dirtyFlags & 0x20000080000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.refundTimeString
                            viewModelRefundTimeString = viewModel.getRefundTimeString();
                        }
                }
        }
        // Each write below reuses the exact mask of its read above, so a view is touched only when
        // its value was recomputed in this pass.
        if ((dirtyFlags & 0x20000000000012L) != 0) {

                // With a null view model this passes 0, so both connect views become visible
                // instead of hidden.
                this.btnConnect.setVisibility(viewModelConnectViewVisibility);

                this.tvConnecttext.setVisibility(viewModelConnectViewVisibility);
        }
        if ((dirtyFlags & 0x20002000000002L) != 0) {

                // A null view model leaves false here, so the hurry-money button is disabled until
                // a view model arrives.
                this.btnHurrymoney.setEnabled(viewModelHurryMoneyButtonEnabled);
        }
        if ((dirtyFlags & 0x20020000000002L) != 0) {

                this.btnStep5.setEnabled(viewModelCommentButtonEnabled);
        }
        if ((dirtyFlags & 0x20040000000002L) != 0) {

                // btnStep5 gets its text and its enabled state from two separate bits, so one can
                // change without rewriting the other.
                TextViewBindingAdapter.setText(this.btnStep5, viewModelCommentButtonTextString);
        }
        if ((dirtyFlags & 0x20000000800002L) != 0) {

                this.btnTaskAction1.setEnabled(viewModelAction1Enabled);
        }
        if ((dirtyFlags & 0x20000001000002L) != 0) {

                this.btnTaskAction2.setEnabled(viewModelAction2Enabled);
        }
        if ((dirtyFlags & 0x20000002000002L) != 0) {

                this.btnTaskAction3.setEnabled(viewModelAction3Enabled);
        }
        if ((dirtyFlags & 0x20000000000402L) != 0) {

                this.ibTaskinfo.setVisibility(viewModelTaskInfoArrowVisibility);
        }
        if ((dirtyFlags & 0x20800000000002L) != 0) {

                // One step flag drives both the step's icon and its line segment, keeping the two
                // in the same enabled state.
                this.ivDdfkiconDd.setEnabled(viewModelStep2Enabled);

                this.tvLineLeft2.setEnabled(viewModelStep2Enabled);
        }
        if ((dirtyFlags & 0x20400000000002L) != 0) {

                this.ivJsrwiconDd.setEnabled(viewModelStep1Enabled);

                this.tvLineLeft1.setEnabled(viewModelStep1Enabled);
        }
        if ((dirtyFlags & 0x24000000000002L) != 0) {

                // Step 5 drives only its icon; no tvLineLeft view is tied to this flag.
                this.ivRwwciconDd.setEnabled(viewModelStep5Enabled);
        }
        if ((dirtyFlags & 0x22000000000002L) != 0) {

                this.ivShhpiconDd.setEnabled(viewModelStep4Enabled);

                this.tvLineLeft4.setEnabled(viewModelStep4Enabled);
        }
        if ((dirtyFlags & 0x21000000000002L) != 0) {

                this.ivSjtkiconDd.setEnabled(viewModelStep3Enabled);

                this.tvLineLeft3.setEnabled(viewModelStep3Enabled);
        }
        if ((dirtyFlags & 0x20010000000002L) != 0) {

                // Both comment images share one long-clickable value and always change together.
                this.ivStep5imgExpress.setLongClickable(viewModelCommentPicClcikable);

                this.ivStep5msg.setLongClickable(viewModelCommentPicClcikable);
        }
        if ((dirtyFlags & 0x20000000020002L) != 0) {

                // The platform picture is a Drawable passed to the image adapter, which the
                // constructor checked exists in the binding component.
                this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTaskplat, viewModelPlatPic);
        }
        if ((dirtyFlags & 0x20000000000022L) != 0) {

                this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTasktype, viewModelTaskTypePic);
        }
        if ((dirtyFlags & 0x2000000000000aL) != 0) {

                // mboundView1 has no public field, so text from the seller ID string reaches it
                // only through this binding.
                TextViewBindingAdapter.setText(this.mboundView1, viewModelSellerIDString);
        }
        if ((dirtyFlags & 0x20008000000002L) != 0) {

                // Unlike most visibility fields here, this one targets a private view, slot 40.
                this.mboundView40.setVisibility(viewModelLongClickVisibility);
        }
        if ((dirtyFlags & 0x20000000000802L) != 0) {

                this.rlComshop1.setVisibility(viewModelComShop1Visibility);
        }
        if ((dirtyFlags & 0x20000000004002L) != 0) {

                this.rlComshop2.setVisibility(viewModelComShop2Visibility);
        }
        if ((dirtyFlags & 0x20000000000082L) != 0) {

                // Changes only whether the task info row accepts clicks; no click listener is set
                // in this binding.
                this.rlTaskinfo.setClickable(viewModelTaskInfoLayoutClickable);
        }
        if ((dirtyFlags & 0x20000000002002L) != 0) {

                TextViewBindingAdapter.setText(this.tvCom1num, viewModelComShop1BuyNum);
        }
        if ((dirtyFlags & 0x20000000001002L) != 0) {

                TextViewBindingAdapter.setText(this.tvCom1price, viewModelComShop1Price);
        }
        if ((dirtyFlags & 0x20000000010002L) != 0) {

                TextViewBindingAdapter.setText(this.tvCom2num, viewModelComShop2BuyNum);
        }
        if ((dirtyFlags & 0x20000000008002L) != 0) {

                TextViewBindingAdapter.setText(this.tvCom2price, viewModelComShop2Price);
        }
        if ((dirtyFlags & 0x20000000080002L) != 0) {

                TextViewBindingAdapter.setText(this.tvCountDown, viewModelGetTime);
        }
        if ((dirtyFlags & 0x20000100000002L) != 0) {

                TextViewBindingAdapter.setText(this.tvDdbhti, viewModelRefundOrderIdTitleString);
        }
        if ((dirtyFlags & 0x20000000000042L) != 0) {

                TextViewBindingAdapter.setText(this.tvPlatmoney, viewModelBackMoneyModeString);
        }
        if ((dirtyFlags & 0x20000000000102L) != 0) {

                TextViewBindingAdapter.setText(this.tvPrice, viewModelBuyPriceString);
        }
        // The product name comes from TaskData rather than the view model, so it uses the task
        // data mask and stays null whenever taskData is null.
        if ((dirtyFlags & 0x30000000000006L) != 0) {

                TextViewBindingAdapter.setText(this.tvProductname, taskDataSname);
        }
        if ((dirtyFlags & 0x20000000000202L) != 0) {

                TextViewBindingAdapter.setText(this.tvProductnum, viewModelBuyCountString);
        }
        if ((dirtyFlags & 0x20080000000002L) != 0) {

                TextViewBindingAdapter.setText(this.tvStep5msg, viewModelCommentTypeString);
        }
        if ((dirtyFlags & 0x20000000400002L) != 0) {

                TextViewBindingAdapter.setText(this.tvTaskMessage, viewModelBuyMessageString);
        }
        if ((dirtyFlags & 0x20000000100002L) != 0) {

                TextViewBindingAdapter.setText(this.tvTaskNote, viewModelStatusNoteString);
        }
        if ((dirtyFlags & 0x20000000200002L) != 0) {

                TextViewBindingAdapter.setText(this.tvTaskRemark, viewModelRemarkString);
        }
        if ((dirtyFlags & 0x20000000040002L) != 0) {

                TextViewBindingAdapter.setText(this.tvTaskStatus, viewModelStatusString);
        }
        if ((dirtyFlags & 0x20000010000002L) != 0) {

                TextViewBindingAdapter.setText(this.tvTaskStep1buyer, viewModelActionTBUserString);
        }
        if ((dirtyFlags & 0x20000008000002L) != 0) {

                TextViewBindingAdapter.setText(this.tvTaskStep1id, viewModelActionIDString);
        }
        if ((dirtyFlags & 0x20000020000002L) != 0) {

                TextViewBindingAdapter.setText(this.tvTaskStep1price, viewModelActionTBPriceString);
        }
        if ((dirtyFlags & 0x20000004000002L) != 0) {

                TextViewBindingAdapter.setText(this.tvTaskStep1time, viewModelActionTimeString);
        }
        if ((dirtyFlags & 0x20000040000002L) != 0) {

                TextViewBindingAdapter.setText(this.tvTaskStep2time, viewModelPayTimeString);
        }
        if ((dirtyFlags & 0x20000800000002L) != 0) {

                TextViewBindingAdapter.setText(this.tvTaskStep3account, viewModelRefundMoneyAccountString);
        }
        if ((dirtyFlags & 0x20000400000002L) != 0) {

                TextViewBindingAdapter.setText(this.tvTaskStep3bank, viewModelRefundMoneyBankString);
        }
        if ((dirtyFlags & 0x20001000000002L) != 0) {

                TextViewBindingAdapter.setText(this.tvTaskStep3money, viewModelRefundMoneyString);
        }
        if ((dirtyFlags & 0x20000200000002L) != 0) {

                TextViewBindingAdapter.setText(this.tvTaskStep3orderid, viewModelRefundOrderIdString);
        }
        if ((dirtyFlags & 0x20000080000002L) != 0) {

                TextViewBindingAdapter.setText(this.tvTaskStep3time, viewModelRefundTimeString);
        }
        if ((dirtyFlags & 0x20004000000002L) != 0) {

                TextViewBindingAdapter.setText(this.tvTaskStep5time, viewModelCommentTimeString);
        }
        if ((dirtyFlags & 0x20200000000002L) != 0) {

                TextViewBindingAdapter.setText(this.tvTaskStep6earn, viewModelDoneEarnString);
        }
        if ((dirtyFlags & 0x20100000000002L) != 0) {

                TextViewBindingAdapter.setText(this.tvTaskStep6time, viewModelDoneTimeString);
        }
        // The shop name also comes from TaskData and refreshes on bit 0x8000000000000 without
        // touching tvProductname.
        if ((dirtyFlags & 0x28000000000006L) != 0) {

                TextViewBindingAdapter.setText(this.tvTbshopname, taskDataTbshopname);
        }
        // Runs on every pass, after this binding's own views, so the header applies any of its own
        // pending changes even when only bit 0x1 was set.
        executeBindingsOn(layout);
    }
    /**
     * Uses the default binding component, which must provide the image adapter or the
     * constructor's check fails.
     */
    public static ActivityTaskDetailPayBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskDetailPayBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, attaching it to root only
        // when attachToRoot is true.
        return (ActivityTaskDetailPayBackBinding)DataBindingUtil.<ActivityTaskDetailPayBackBinding>inflate(inflater, com.valdavan.kdz.R.layout.activity_task_detail_pay_back, root, attachToRoot, bindingComponent);
    }
    public static ActivityTaskDetailPayBackBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component without a parent, so the layout is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskDetailPayBackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and false builds the tree alone, then bind checks its tag
        // and wraps it.
        return bind(inflater.inflate(com.valdavan.kdz.R.layout.activity_task_detail_pay_back, null, false), bindingComponent);
    }
    public static ActivityTaskDetailPayBackBinding bind(View view) {
        // Uses the default binding component, which must carry the image adapter this binding
        // requires.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskDetailPayBackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag can be bound; any other view, including
        // one with a null tag, throws a RuntimeException that shows the tag it found.
        if (!"layout/activity_task_detail_pay_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Creating the binding runs mapBindings over the view and triggers the first full rebind
        // through invalidateAll.
        return new ActivityTaskDetailPayBackBinding(bindingComponent, view);
    }
}
