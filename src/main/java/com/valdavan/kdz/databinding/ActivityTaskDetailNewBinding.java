/*
 * Connects the views of the activity_task_detail_new layout to a TaskDetailPayViewModel and the
 * TaskData that view model exposes, so that property changes on either show up on screen. The
 * constructor pulls 118 views out of the inflated tree into public or private fields and links an
 * included header binding. Change callbacks from the header (local field 0), the view model (local
 * field 1) and its TaskData (local field 2) each set bits in the shared mDirtyFlags mask under a
 * lock. When such a callback returns true, the data binding base class schedules a rebind.
 * executeBindings takes and clears that mask, calls only the getters whose bits are set and writes
 * each result to its views, with bit 52 standing for a full refresh. The static inflate and bind
 * methods create an instance, either from the layout resource or from a view that is already
 * inflated.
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

/**
 * Each public final view field is assigned once, in the constructor. Fields from slots 0 to 54 are
 * the views that executeBindings may write to. Fields from slots 56 to 117 are only looked up by
 * id, and this class never writes to any of them after construction.
 */
public class ActivityTaskDetailNewBinding extends ViewDataBinding {
    /**
     * Describes the single include in this layout: the header layout sits inside the root view
     * (slot 0), and its binding goes into slot 55. The static block fills this in.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id values of views that have ids but no binding expressions to their slots 56 to 117,
     * so mapBindings knows where to store each one in the bindings array.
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
    public final GridLayout gridLayoutStep3;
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
     * Bit set of pending work. Bit 0 means the header changed, bit 1 the whole view model, and bit
     * 2 the TaskData reference or all of its properties. Bits 3 to 49 are single view model
     * properties, bits 50 and 51 are TaskData properties, and bit 52 is a full refresh. Every read
     * and write happens inside synchronized (this), because change callbacks and the binding pass
     * both touch it.
     */
    private long mDirtyFlags;
    /**
     * Current view model, set only through setViewModel, which also registers it for change
     * callbacks under local field 1. It may be null; executeBindings then writes default values to
     * the views.
     */
    private TaskDetailPayViewModel mViewModel;
    /**
     * Binding for the included header at slot 55. setContainedBinding links it to this binding.
     * Its pending bindings are run at the end of every executeBindings, and invalidateAll
     * invalidates it along with this binding.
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
    public final TextView line4;
    public final TextView line5;
    public final TextView line7;
    public final TextView line8;
    public final TextView line99;
    /**
     * Root view of the layout (slot 0). It has a binding tag but no id, so it stays private, and
     * executeBindings never writes to it.
     */
    private final LinearLayout mboundView0;
    /**
     * Text view at slot 1 without an id. Its only binding is the seller ID string, which is
     * rebound when bit 1, 3 or 52 is set.
     */
    private final TextView mboundView1;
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
    public final RelativeLayout rlStep1;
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
    public final TextView tvCopy;
    public final TextView tvCountDown;
    public final TextView tvDdbhti;
    public final TextView tvDfkti;
    public final TextView tvFjsp1ti;
    public final TextView tvFjsp2ti;
    public final TextView tvHbsjti;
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
     * Passing 3 to the super constructor reserves the three local field ids that onFieldChange
     * switches on: 0 for the header, 1 for the view model and 2 for the TaskData.
     */
    public ActivityTaskDetailNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Marks every bit dirty while fields are still being filled. invalidateAll at the end
        // replaces this with the single full-refresh bit.
        this.mDirtyFlags = -1;
        // mapBindings walks the inflated tree once and fills the 118-slot array. Tagged bound
        // views go into slots 0 to 54 by their tag index, the header binding into 55, and views
        // with ids only into the slots listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 118, sIncludes, sViewsWithIds);
        // executeBindings calls mBindingComponent.getImageAdapter() for ivTaskplat and ivTasktype,
        // so construction stops with an exception here if no binding component was supplied.
        ensureBindingComponentIsNotNull(AppComponent.ImageAdapter.class);
        this.btnConnect = (TextView) bindings[2];
        // Clears the binding tag the layout gave this view, after mapBindings has used it to
        // locate the view. Views found only by id, such as the grid layouts below, carry no such
        // tag and are left alone.
        this.btnConnect.setTag(null);
        this.btnHurrymoney = (Button) bindings[38];
        this.btnHurrymoney.setTag(null);
        this.btnStep5 = (Button) bindings[42];
        this.btnStep5.setTag(null);
        this.btnTaskAction1 = (Button) bindings[24];
        this.btnTaskAction1.setTag(null);
        this.btnTaskAction2 = (Button) bindings[25];
        this.btnTaskAction2.setTag(null);
        this.btnTaskAction3 = (Button) bindings[26];
        this.btnTaskAction3.setTag(null);
        // The three step grids, like the other fields filled from slots 56 to 117, are looked up
        // by id for code elsewhere to use. No binding writes to them.
        this.gridLayoutStep1 = (GridLayout) bindings[89];
        this.gridLayoutStep2 = (GridLayout) bindings[93];
        this.gridLayoutStep3 = (GridLayout) bindings[97];
        this.ibTaskinfo = (ImageView) bindings[11];
        this.ibTaskinfo.setTag(null);
        this.ivCom1product = (ImageView) bindings[65];
        this.ivCom2product = (ImageView) bindings[69];
        this.ivDdfkiconDd = (ImageView) bindings[47];
        this.ivDdfkiconDd.setTag(null);
        this.ivJsrwiconDd = (ImageView) bindings[46];
        this.ivJsrwiconDd.setTag(null);
        this.ivProduct = (ImageView) bindings[61];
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
        // The header binding was created by mapBindings from the include described in sIncludes.
        // It is not a plain view, so it gets no tag clearing.
        this.layout = (LayoutHeaderBinding) bindings[55];
        // Links the header binding to this one, so the header is treated as part of this binding's
        // pending work and rebinds.
        setContainedBinding(this.layout);
        this.linBtn = (LinearLayout) bindings[73];
        this.line = (TextView) bindings[57];
        this.line1 = (TextView) bindings[79];
        this.line11 = (TextView) bindings[107];
        this.line12 = (TextView) bindings[112];
        this.line13 = (TextView) bindings[117];
        this.line2 = (TextView) bindings[81];
        this.line3 = (TextView) bindings[83];
        this.line4 = (TextView) bindings[90];
        this.line5 = (TextView) bindings[94];
        this.line7 = (TextView) bindings[103];
        this.line8 = (TextView) bindings[105];
        this.line99 = (TextView) bindings[101];
        // The root also had a binding tag, which is cleared just like the other bound views.
        // setRootTag below then gives the root its own entry pointing at this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlComshop1 = (RelativeLayout) bindings[12];
        this.rlComshop1.setTag(null);
        this.rlComshop2 = (RelativeLayout) bindings[15];
        this.rlComshop2.setTag(null);
        this.rlDdfk = (RelativeLayout) bindings[86];
        this.rlDdfkti = (RelativeLayout) bindings[84];
        this.rlJsrw = (RelativeLayout) bindings[76];
        this.rlJsrwti = (RelativeLayout) bindings[74];
        this.rlRwwc = (RelativeLayout) bindings[115];
        this.rlRwwcti = (RelativeLayout) bindings[113];
        this.rlShhp = (RelativeLayout) bindings[110];
        this.rlShhpti = (RelativeLayout) bindings[108];
        this.rlShopname = (RelativeLayout) bindings[56];
        this.rlSjtk = (RelativeLayout) bindings[100];
        this.rlSjtkti = (RelativeLayout) bindings[98];
        this.rlStatus = (RelativeLayout) bindings[72];
        this.rlStep1 = (RelativeLayout) bindings[87];
        this.rlStep2 = (RelativeLayout) bindings[91];
        this.rlStep3 = (RelativeLayout) bindings[95];
        this.rlTaskinfo = (RelativeLayout) bindings[7];
        this.rlTaskinfo.setTag(null);
        this.rlTop = (RelativeLayout) bindings[58];
        this.tvCom1jshgg = (TextView) bindings[67];
        this.tvCom1num = (TextView) bindings[14];
        this.tvCom1num.setTag(null);
        this.tvCom1price = (TextView) bindings[13];
        this.tvCom1price.setTag(null);
        this.tvCom1spjgti = (TextView) bindings[66];
        this.tvCom2jshgg = (TextView) bindings[71];
        this.tvCom2num = (TextView) bindings[17];
        this.tvCom2num.setTag(null);
        this.tvCom2price = (TextView) bindings[16];
        this.tvCom2price.setTag(null);
        this.tvCom2spjgti = (TextView) bindings[70];
        this.tvConnecttext = (TextView) bindings[3];
        this.tvConnecttext.setTag(null);
        this.tvCopy = (TextView) bindings[78];
        this.tvCountDown = (TextView) bindings[20];
        this.tvCountDown.setTag(null);
        this.tvDdbhti = (TextView) bindings[33];
        this.tvDdbhti.setTag(null);
        this.tvDfkti = (TextView) bindings[85];
        this.tvFjsp1ti = (TextView) bindings[64];
        this.tvFjsp2ti = (TextView) bindings[68];
        this.tvHbsjti = (TextView) bindings[88];
        this.tvHdyjti = (TextView) bindings[116];
        this.tvJshgg = (TextView) bindings[63];
        this.tvJsrwti = (TextView) bindings[75];
        this.tvLineLeft1 = (TextView) bindings[51];
        this.tvLineLeft1.setTag(null);
        this.tvLineLeft2 = (TextView) bindings[52];
        this.tvLineLeft2.setTag(null);
        this.tvLineLeft3 = (TextView) bindings[53];
        this.tvLineLeft3.setTag(null);
        this.tvLineLeft4 = (TextView) bindings[54];
        this.tvLineLeft4.setTag(null);
        this.tvLldpti = (TextView) bindings[92];
        this.tvLtxdti = (TextView) bindings[96];
        this.tvMbsp = (TextView) bindings[59];
        this.tvPjjtti = (TextView) bindings[111];
        this.tvPlatmoney = (TextView) bindings[6];
        this.tvPlatmoney.setTag(null);
        this.tvPrice = (TextView) bindings[9];
        this.tvPrice.setTag(null);
        this.tvProductinfo = (Button) bindings[60];
        this.tvProductname = (TextView) bindings[8];
        this.tvProductname.setTag(null);
        this.tvProductnum = (TextView) bindings[10];
        this.tvProductnum.setTag(null);
        this.tvRwbhti = (TextView) bindings[77];
        this.tvRwwcti = (TextView) bindings[114];
        this.tvShhpti = (TextView) bindings[109];
        this.tvSjtkti = (TextView) bindings[99];
        this.tvSpjgti = (TextView) bindings[62];
        this.tvStep5msg = (TextView) bindings[43];
        this.tvStep5msg.setTag(null);
        this.tvTaskMessage = (TextView) bindings[23];
        this.tvTaskMessage.setTag(null);
        this.tvTaskNote = (TextView) bindings[21];
        this.tvTaskNote.setTag(null);
        this.tvTaskRemark = (TextView) bindings[22];
        this.tvTaskRemark.setTag(null);
        this.tvTaskStatus = (TextView) bindings[19];
        this.tvTaskStatus.setTag(null);
        this.tvTaskStep1buyer = (TextView) bindings[29];
        this.tvTaskStep1buyer.setTag(null);
        this.tvTaskStep1id = (TextView) bindings[28];
        this.tvTaskStep1id.setTag(null);
        this.tvTaskStep1price = (TextView) bindings[30];
        this.tvTaskStep1price.setTag(null);
        this.tvTaskStep1time = (TextView) bindings[27];
        this.tvTaskStep1time.setTag(null);
        this.tvTaskStep2time = (TextView) bindings[31];
        this.tvTaskStep2time.setTag(null);
        this.tvTaskStep3account = (TextView) bindings[36];
        this.tvTaskStep3account.setTag(null);
        this.tvTaskStep3bank = (TextView) bindings[35];
        this.tvTaskStep3bank.setTag(null);
        this.tvTaskStep3money = (TextView) bindings[37];
        this.tvTaskStep3money.setTag(null);
        this.tvTaskStep3orderid = (TextView) bindings[34];
        this.tvTaskStep3orderid.setTag(null);
        this.tvTaskStep3time = (TextView) bindings[32];
        this.tvTaskStep3time.setTag(null);
        this.tvTaskStep5time = (TextView) bindings[39];
        this.tvTaskStep5time.setTag(null);
        this.tvTaskStep6earn = (TextView) bindings[45];
        this.tvTaskStep6earn.setTag(null);
        this.tvTaskStep6time = (TextView) bindings[44];
        this.tvTaskStep6time.setTag(null);
        this.tvTbshopname = (TextView) bindings[4];
        this.tvTbshopname.setTag(null);
        this.tvTitleStep1buyer = (TextView) bindings[80];
        this.tvTkfsti = (TextView) bindings[102];
        this.tvTkje = (TextView) bindings[106];
        this.tvTkzhti = (TextView) bindings[104];
        this.tvZfjeti = (TextView) bindings[82];
        // Records this binding on the root view, so DataBindingUtil can later find the binding
        // from that view.
        setRootTag(root);
        // Starts the first full bind. No view shows model data until that pass runs, and if the
        // view model is still null it writes defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask with bit 52 alone rather than OR-ing it in. Every getter mask and view
        // mask in executeBindings includes bit 52, so this one bit is enough to refresh every
        // view. For example, 0x10800000000002 & 2^52 is nonzero.
        synchronized (this) {
            this.mDirtyFlags = 4503599627370496L;
        }
        // Invalidates the header binding too, so its views refresh in the same pass as this
        // binding's views.
        this.layout.invalidateAll();
        // Schedules executeBindings instead of running it now. Several invalidations before the
        // pass therefore collapse into one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 211:
                setViewModel((TaskDetailPayViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TaskDetailPayViewModel ViewModel) {
        // Moves the property-change listener from any previous view model to this one, or drops it
        // when null is passed. Later callbacks from the view model then arrive under local field
        // 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is in every view model mask and in the TaskData mask. Setting a new view model
            // therefore re-reads every getter and re-registers whatever TaskData the new model
            // returns.
            this.mDirtyFlags |= 2;
        }
        // Tells observers of this binding that its viewModel property changed. This happens before
        // the rebind that puts the new values on screen.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings. The views keep their old values until that pass runs.
        super.requestRebind();
    }

    public TaskDetailPayViewModel getViewModel() {
        return this.mViewModel;
    }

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
     * Only field id 0 from the header sets a bit here, bit 0. Bit 0 lies outside the getter mask
     * in executeBindings, so such a change leads only to the header's own bindings being run
     * again.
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
     * Turns a view model field id into one dirty bit. Id 0, the id observables use when all
     * properties change, sets bit 1 and so re-reads every getter. Most other handled ids set a bit
     * read by exactly one getter. For example, id 173 sets 140737488355328 = 2^47, which matches
     * mask 0x10800000000002 and re-reads only getStep3Enabled for ivSjtkiconDd and tvLineLeft3.
     * Ids not listed return false, so a new view model property needs a case here, a free bit, and
     * that bit added to a getter mask and a view mask in executeBindings.
     */
    private boolean onChangeViewModel(TaskDetailPayViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Bit 1 is the same bit setViewModel sets, so a whole-object change behaves like
            // assigning the view model again, including re-fetching the TaskData.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            // Ids 2, 3 and 4 set bits 23, 24 and 25. These are read by getAction1Enabled,
            // getAction2Enabled and getAction3Enabled, which enable or disable btnTaskAction1,
            // btnTaskAction2 and btnTaskAction3.
            case 2:
                synchronized (this) {
                    this.mDirtyFlags |= 8388608;
                }
                return true;
            case 3:
                synchronized (this) {
                    this.mDirtyFlags |= 16777216;
                }
                return true;
            case 4:
                synchronized (this) {
                    this.mDirtyFlags |= 33554432;
                }
                return true;
            // Ids 6, 7, 8 and 9 set bits 27, 29, 28 and 26. These drive the step 1 id, price,
            // buyer and time texts. The bit order does not follow the id order, so check the mask
            // when changing one of them.
            case 6:
                synchronized (this) {
                    this.mDirtyFlags |= 134217728;
                }
                return true;
            case 7:
                synchronized (this) {
                    this.mDirtyFlags |= 536870912;
                }
                return true;
            case 8:
                synchronized (this) {
                    this.mDirtyFlags |= 268435456;
                }
                return true;
            case 9:
                synchronized (this) {
                    this.mDirtyFlags |= 67108864;
                }
                return true;
            // Bit 6 (64) is read only by getBackMoneyModeString, whose result goes to tvPlatmoney.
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
                    this.mDirtyFlags |= 4194304;
                }
                return true;
            // Bit 8 (256) feeds getBuyPriceString into tvPrice. Id 23 above sets bit 9, which
            // feeds getBuyCountString into tvProductnum.
            case 27:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            // Ids 37 to 42 set bits 13 down to 11 and 16 down to 14, covering the buy count, price
            // and visibility of the two companion shop rows. Each row's visibility and texts are
            // read by separate getters.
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
            // Ids 43, 44 and 47 set bits 40, 41 and 42. These drive btnStep5's enabled state,
            // btnStep5's text and tvStep5msg.
            case 43:
                synchronized (this) {
                    this.mDirtyFlags |= 1099511627776L;
                }
                return true;
            case 44:
                synchronized (this) {
                    this.mDirtyFlags |= 2199023255552L;
                }
                return true;
            case 45:
                synchronized (this) {
                    this.mDirtyFlags |= 549755813888L;
                }
                return true;
            case 46:
                synchronized (this) {
                    this.mDirtyFlags |= 274877906944L;
                }
                return true;
            case 47:
                synchronized (this) {
                    this.mDirtyFlags |= 4398046511104L;
                }
                return true;
            // Bit 4 (16) is read only by getConnectViewVisibility. Its value is applied to both
            // btnConnect and tvConnecttext, so the two always share one visibility.
            case 49:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 53:
                synchronized (this) {
                    this.mDirtyFlags |= 17592186044416L;
                }
                return true;
            case 54:
                synchronized (this) {
                    this.mDirtyFlags |= 8796093022208L;
                }
                return true;
            case 57:
                synchronized (this) {
                    this.mDirtyFlags |= 524288;
                }
                return true;
            // Bit 37 is read only by getHurryMoneyButtonEnabled for btnHurrymoney.
            case 58:
                synchronized (this) {
                    this.mDirtyFlags |= 137438953472L;
                }
                return true;
            // Ids 137 and 143 set bits 30 and 17. Bit 30 feeds the step 2 time text, and bit 17
            // feeds getPlatPic, which goes through the image adapter into ivTaskplat.
            case 137:
                synchronized (this) {
                    this.mDirtyFlags |= 1073741824;
                }
                return true;
            case 143:
                synchronized (this) {
                    this.mDirtyFlags |= 131072;
                }
                return true;
            // Ids 152 to 157 set bits 35, 34, 36, 33, 32 and 31, which drive the step 3 account,
            // bank, money, order id, order id title and time texts.
            case 152:
                synchronized (this) {
                    this.mDirtyFlags |= 34359738368L;
                }
                return true;
            case 153:
                synchronized (this) {
                    this.mDirtyFlags |= 17179869184L;
                }
                return true;
            case 154:
                synchronized (this) {
                    this.mDirtyFlags |= 68719476736L;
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
                    this.mDirtyFlags |= 2097152;
                }
                return true;
            // Bit 3 (8) is read only by getSellerIDString, whose result goes to the private
            // mboundView1. Mask 0x1000000000000a is bit 52 plus bits 3 and 1.
            case 161:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 166:
                synchronized (this) {
                    this.mDirtyFlags |= 1048576;
                }
                return true;
            case 167:
                synchronized (this) {
                    this.mDirtyFlags |= 262144;
                }
                return true;
            // Ids 168, 170, 173, 175 and 176 set bits 45 to 49. These are read by the five
            // step-enabled getters, which switch the step icons and their left-hand lines.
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
            // Id 181 sets bit 2, the same bit TaskData's own id 0 sets. The next pass then calls
            // getTaskData again, moves the TaskData listener, and re-reads both TaskData names.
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
            // Bit 5 (32) is read only by getTaskTypePic, which goes through the image adapter into
            // ivTasktype.
            case 187:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Handles changes on the TaskData object registered as local field 2. Id 0 sets bit 2, so the
     * object is fetched again and both names re-read. Id 164 sets bit 51 (2251799813685248), which
     * drives getSname into tvProductname. Id 200 sets bit 50 (1125899906842624), which drives
     * getTbshopname into tvTbshopname. Other ids return false.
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
                    this.mDirtyFlags |= 2251799813685248L;
                }
                return true;
            case 200:
                synchronized (this) {
                    this.mDirtyFlags |= 1125899906842624L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the mask and clears it under the lock. A change arriving during this
        // pass sets fresh bits for the next pass instead of being lost or overwritten by the
        // clear.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each local starts at false, 0 or null. A local keeps its default when its bit is not
        // dirty, and then the matching view block is skipped as well, because it uses the same
        // mask. When the view model is null but bit 1 or 52 is set, views receive these defaults:
        // buttons disabled, visibility 0 (View.VISIBLE) and null text.
        boolean viewModelStep3Enabled = false;
        int viewModelConnectViewVisibility = 0;
        String viewModelComShop2Price = null;
        String viewModelActionTBPriceString = null;
        boolean viewModelCommentButtonEnabled = false;
        boolean viewModelStep5Enabled = false;
        String viewModelBuyCountString = null;
        String viewModelActionTimeString = null;
        int viewModelComShop1Visibility = 0;
        boolean viewModelAction1Enabled = false;
        String viewModelComShop1BuyNum = null;
        String viewModelStatusString = null;
        int viewModelTaskInfoArrowVisibility = 0;
        String viewModelSellerIDString = null;
        String viewModelActionTBUserString = null;
        boolean viewModelTaskInfoLayoutClickable = false;
        String viewModelDoneEarnString = null;
        TaskDetailPayViewModel viewModel = this.mViewModel;
        String viewModelRefundMoneyBankString = null;
        boolean viewModelStep1Enabled = false;
        boolean viewModelCommentPicClcikable = false;
        String viewModelGetTime = null;
        boolean viewModelStep4Enabled = false;
        String viewModelRefundMoneyAccountString = null;
        String viewModelCommentTimeString = null;
        String viewModelCommentTypeString = null;
        String viewModelBuyPriceString = null;
        boolean viewModelStep2Enabled = false;
        boolean viewModelAction2Enabled = false;
        String viewModelRefundOrderIdString = null;
        String viewModelComShop1Price = null;
        String viewModelRefundMoneyString = null;
        String viewModelStatusNoteString = null;
        String viewModelActionIDString = null;
        Drawable viewModelTaskTypePic = null;
        String viewModelTaskDataTbshopname = null;
        String viewModelTaskDataSname = null;
        int viewModelComShop2Visibility = 0;
        String viewModelBuyMessageString = null;
        String viewModelDoneTimeString = null;
        TaskData viewModelTaskData = null;
        boolean viewModelHurryMoneyButtonEnabled = false;
        String viewModelRemarkString = null;
        Drawable viewModelPlatPic = null;
        String viewModelRefundOrderIdTitleString = null;
        String viewModelPayTimeString = null;
        String viewModelBackMoneyModeString = null;
        String viewModelCommentButtonTextString = null;
        String viewModelComShop2Buynum = null;
        boolean viewModelAction3Enabled = false;
        String viewModelRefundTimeString = null;
        // 0x1ffffffffffffeL covers bits 1 through 52, that is, everything except bit 0. A
        // header-only change therefore skips every getter and goes straight to the header pass.
        if ((dirtyFlags & 0x1ffffffffffffeL) != 0) {
            // Each getter mask is bit 52 plus bit 1 plus the getter's own bit. For example,
            // 0x10800000000002 = 2^52 + 2^47 + 2, so getStep3Enabled runs on a full refresh, on a
            // new view model, or on view model id 173.
            if ((dirtyFlags & 0x10800000000002L) != 0 && viewModel != null) {
                viewModelStep3Enabled = viewModel.getStep3Enabled();
            }
            // 0x10000000000012L adds bit 4 (view model id 49). The one visibility value read here
            // is applied to two views further down.
            if ((dirtyFlags & 0x10000000000012L) != 0 && viewModel != null) {
                viewModelConnectViewVisibility = viewModel.getConnectViewVisibility();
            }
            if ((dirtyFlags & 0x10000000008002L) != 0 && viewModel != null) {
                viewModelComShop2Price = viewModel.getComShop2Price();
            }
            if ((dirtyFlags & 0x10000020000002L) != 0 && viewModel != null) {
                viewModelActionTBPriceString = viewModel.getActionTBPriceString();
            }
            if ((dirtyFlags & 0x10010000000002L) != 0 && viewModel != null) {
                viewModelCommentButtonEnabled = viewModel.getCommentButtonEnabled();
            }
            if ((dirtyFlags & 0x12000000000002L) != 0 && viewModel != null) {
                viewModelStep5Enabled = viewModel.getStep5Enabled();
            }
            if ((dirtyFlags & 0x10000000000202L) != 0 && viewModel != null) {
                viewModelBuyCountString = viewModel.getBuyCountString();
            }
            if ((dirtyFlags & 0x10000004000002L) != 0 && viewModel != null) {
                viewModelActionTimeString = viewModel.getActionTimeString();
            }
            if ((dirtyFlags & 0x10000000000802L) != 0 && viewModel != null) {
                viewModelComShop1Visibility = viewModel.getComShop1Visibility();
            }
            if ((dirtyFlags & 0x10000000800002L) != 0 && viewModel != null) {
                viewModelAction1Enabled = viewModel.getAction1Enabled();
            }
            if ((dirtyFlags & 0x10000000002002L) != 0 && viewModel != null) {
                viewModelComShop1BuyNum = viewModel.getComShop1BuyNum();
            }
            if ((dirtyFlags & 0x10000000040002L) != 0 && viewModel != null) {
                viewModelStatusString = viewModel.getStatusString();
            }
            if ((dirtyFlags & 0x10000000000402L) != 0 && viewModel != null) {
                viewModelTaskInfoArrowVisibility = viewModel.getTaskInfoArrowVisibility();
            }
            if ((dirtyFlags & 0x1000000000000aL) != 0 && viewModel != null) {
                viewModelSellerIDString = viewModel.getSellerIDString();
            }
            if ((dirtyFlags & 0x10000010000002L) != 0 && viewModel != null) {
                viewModelActionTBUserString = viewModel.getActionTBUserString();
            }
            if ((dirtyFlags & 0x10000000000082L) != 0 && viewModel != null) {
                viewModelTaskInfoLayoutClickable = viewModel.getTaskInfoLayoutClickable();
            }
            if ((dirtyFlags & 0x10100000000002L) != 0 && viewModel != null) {
                viewModelDoneEarnString = viewModel.getDoneEarnString();
            }
            if ((dirtyFlags & 0x10000400000002L) != 0 && viewModel != null) {
                viewModelRefundMoneyBankString = viewModel.getRefundMoneyBankString();
            }
            if ((dirtyFlags & 0x10200000000002L) != 0 && viewModel != null) {
                viewModelStep1Enabled = viewModel.getStep1Enabled();
            }
            if ((dirtyFlags & 0x10008000000002L) != 0 && viewModel != null) {
                // The getter name is used as it stands. The value read here sets only
                // long-clickability on the two step 5 images, not a click listener.
                viewModelCommentPicClcikable = viewModel.getCommentPicClcikable();
            }
            if ((dirtyFlags & 0x10000000080002L) != 0 && viewModel != null) {
                viewModelGetTime = viewModel.getGetTime();
            }
            if ((dirtyFlags & 0x11000000000002L) != 0 && viewModel != null) {
                viewModelStep4Enabled = viewModel.getStep4Enabled();
            }
            if ((dirtyFlags & 0x10000800000002L) != 0 && viewModel != null) {
                viewModelRefundMoneyAccountString = viewModel.getRefundMoneyAccountString();
            }
            if ((dirtyFlags & 0x10004000000002L) != 0 && viewModel != null) {
                viewModelCommentTimeString = viewModel.getCommentTimeString();
            }
            if ((dirtyFlags & 0x10040000000002L) != 0 && viewModel != null) {
                viewModelCommentTypeString = viewModel.getCommentTypeString();
            }
            if ((dirtyFlags & 0x10000000000102L) != 0 && viewModel != null) {
                viewModelBuyPriceString = viewModel.getBuyPriceString();
            }
            if ((dirtyFlags & 0x10400000000002L) != 0 && viewModel != null) {
                viewModelStep2Enabled = viewModel.getStep2Enabled();
            }
            if ((dirtyFlags & 0x10000001000002L) != 0 && viewModel != null) {
                viewModelAction2Enabled = viewModel.getAction2Enabled();
            }
            if ((dirtyFlags & 0x10000200000002L) != 0 && viewModel != null) {
                viewModelRefundOrderIdString = viewModel.getRefundOrderIdString();
            }
            if ((dirtyFlags & 0x10000000001002L) != 0 && viewModel != null) {
                viewModelComShop1Price = viewModel.getComShop1Price();
            }
            if ((dirtyFlags & 0x10001000000002L) != 0 && viewModel != null) {
                viewModelRefundMoneyString = viewModel.getRefundMoneyString();
            }
            if ((dirtyFlags & 0x10000000100002L) != 0 && viewModel != null) {
                viewModelStatusNoteString = viewModel.getStatusNoteString();
            }
            if ((dirtyFlags & 0x10000008000002L) != 0 && viewModel != null) {
                viewModelActionIDString = viewModel.getActionIDString();
            }
            // Mask 0x10000000000022L adds bit 5 (view model id 187). The Drawable read here is
            // handed to the image adapter further down, not set directly on the view.
            if ((dirtyFlags & 0x10000000000022L) != 0 && viewModel != null) {
                viewModelTaskTypePic = viewModel.getTaskTypePic();
            }
            if ((dirtyFlags & 0x10000000004002L) != 0 && viewModel != null) {
                viewModelComShop2Visibility = viewModel.getComShop2Visibility();
            }
            if ((dirtyFlags & 0x10000000400002L) != 0 && viewModel != null) {
                viewModelBuyMessageString = viewModel.getBuyMessageString();
            }
            if ((dirtyFlags & 0x10080000000002L) != 0 && viewModel != null) {
                viewModelDoneTimeString = viewModel.getDoneTimeString();
            }
            // 0x1c000000000006L is bits 52, 51, 50, 2 and 1. The TaskData reference is read again
            // even when only one of its names changed, and it stays null when the view model is
            // null.
            if ((dirtyFlags & 0x1c000000000006L) != 0) {
                if (viewModel != null) {
                    viewModelTaskData = viewModel.getTaskData();
                }
                // Moves the local field 2 listener to the TaskData just read, or removes it when
                // that value is null. Later TaskData callbacks then come from the current object.
                updateRegistration(2, viewModelTaskData);
                // 0x14000000000006L replaces bit 51 with bit 50 (TaskData id 200). Only a change
                // to that property, or to the shared bits, re-reads getTbshopname.
                if ((dirtyFlags & 0x14000000000006L) != 0 && viewModelTaskData != null) {
                    viewModelTaskDataTbshopname = viewModelTaskData.getTbshopname();
                }
                // 0x18000000000006L uses bit 51 (TaskData id 164) for getSname. Neither name is
                // read when getTaskData returned null, so both texts then receive null.
                if ((dirtyFlags & 0x18000000000006L) != 0 && viewModelTaskData != null) {
                    viewModelTaskDataSname = viewModelTaskData.getSname();
                }
            }
            if ((dirtyFlags & 0x10002000000002L) != 0 && viewModel != null) {
                viewModelHurryMoneyButtonEnabled = viewModel.getHurryMoneyButtonEnabled();
            }
            if ((dirtyFlags & 0x10000000200002L) != 0 && viewModel != null) {
                viewModelRemarkString = viewModel.getRemarkString();
            }
            if ((dirtyFlags & 0x10000000020002L) != 0 && viewModel != null) {
                viewModelPlatPic = viewModel.getPlatPic();
            }
            if ((dirtyFlags & 0x10000100000002L) != 0 && viewModel != null) {
                viewModelRefundOrderIdTitleString = viewModel.getRefundOrderIdTitleString();
            }
            if ((dirtyFlags & 0x10000040000002L) != 0 && viewModel != null) {
                viewModelPayTimeString = viewModel.getPayTimeString();
            }
            if ((dirtyFlags & 0x10000000000042L) != 0 && viewModel != null) {
                viewModelBackMoneyModeString = viewModel.getBackMoneyModeString();
            }
            if ((dirtyFlags & 0x10020000000002L) != 0 && viewModel != null) {
                viewModelCommentButtonTextString = viewModel.getCommentButtonTextString();
            }
            if ((dirtyFlags & 0x10000000010002L) != 0 && viewModel != null) {
                viewModelComShop2Buynum = viewModel.getComShop2BuyNum();
            }
            if ((dirtyFlags & 0x10000002000002L) != 0 && viewModel != null) {
                viewModelAction3Enabled = viewModel.getAction3Enabled();
            }
            if ((dirtyFlags & 0x10000080000002L) != 0 && viewModel != null) {
                viewModelRefundTimeString = viewModel.getRefundTimeString();
            }
        }
        // The view writes below reuse the same masks as the reads above, so a view is written only
        // when its value was read in this pass. Both connect views get one visibility value.
        if ((dirtyFlags & 0x10000000000012L) != 0) {
            this.btnConnect.setVisibility(viewModelConnectViewVisibility);
            this.tvConnecttext.setVisibility(viewModelConnectViewVisibility);
        }
        if ((dirtyFlags & 0x10002000000002L) != 0) {
            this.btnHurrymoney.setEnabled(viewModelHurryMoneyButtonEnabled);
        }
        if ((dirtyFlags & 0x10010000000002L) != 0) {
            this.btnStep5.setEnabled(viewModelCommentButtonEnabled);
        }
        // btnStep5 gets its enabled state and its text from two different bits (40 and 41), so
        // either can change without the other being rebound.
        if ((dirtyFlags & 0x10020000000002L) != 0) {
            TextViewBindingAdapter.setText(this.btnStep5, viewModelCommentButtonTextString);
        }
        if ((dirtyFlags & 0x10000000800002L) != 0) {
            this.btnTaskAction1.setEnabled(viewModelAction1Enabled);
        }
        if ((dirtyFlags & 0x10000001000002L) != 0) {
            this.btnTaskAction2.setEnabled(viewModelAction2Enabled);
        }
        if ((dirtyFlags & 0x10000002000002L) != 0) {
            this.btnTaskAction3.setEnabled(viewModelAction3Enabled);
        }
        if ((dirtyFlags & 0x10000000000402L) != 0) {
            this.ibTaskinfo.setVisibility(viewModelTaskInfoArrowVisibility);
        }
        // Each step icon is enabled together with its left-hand line, in the pairs step1/line1,
        // step2/line2, step3/line3 and step4/line4. Step 5 switches only ivRwwciconDd and has no
        // line.
        if ((dirtyFlags & 0x10400000000002L) != 0) {
            this.ivDdfkiconDd.setEnabled(viewModelStep2Enabled);
            this.tvLineLeft2.setEnabled(viewModelStep2Enabled);
        }
        if ((dirtyFlags & 0x10200000000002L) != 0) {
            this.ivJsrwiconDd.setEnabled(viewModelStep1Enabled);
            this.tvLineLeft1.setEnabled(viewModelStep1Enabled);
        }
        if ((dirtyFlags & 0x12000000000002L) != 0) {
            this.ivRwwciconDd.setEnabled(viewModelStep5Enabled);
        }
        if ((dirtyFlags & 0x11000000000002L) != 0) {
            this.ivShhpiconDd.setEnabled(viewModelStep4Enabled);
            this.tvLineLeft4.setEnabled(viewModelStep4Enabled);
        }
        if ((dirtyFlags & 0x10800000000002L) != 0) {
            this.ivSjtkiconDd.setEnabled(viewModelStep3Enabled);
            this.tvLineLeft3.setEnabled(viewModelStep3Enabled);
        }
        // Both step 5 images share one long-clickable value taken from a single getter.
        if ((dirtyFlags & 0x10008000000002L) != 0) {
            this.ivStep5imgExpress.setLongClickable(viewModelCommentPicClcikable);
            this.ivStep5msg.setLongClickable(viewModelCommentPicClcikable);
        }
        // The platform and task type pictures go through the ImageAdapter from the binding
        // component. This is why the constructor insists that the component is present.
        if ((dirtyFlags & 0x10000000020002L) != 0) {
            this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTaskplat, viewModelPlatPic);
        }
        if ((dirtyFlags & 0x10000000000022L) != 0) {
            this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTasktype, viewModelTaskTypePic);
        }
        // The seller ID is the only value shown in the private mboundView1.
        if ((dirtyFlags & 0x1000000000000aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelSellerIDString);
        }
        // The two companion shop rows are shown or hidden separately, each by its own bit (11 and
        // 14), independently of their price and count texts.
        if ((dirtyFlags & 0x10000000000802L) != 0) {
            this.rlComshop1.setVisibility(viewModelComShop1Visibility);
        }
        if ((dirtyFlags & 0x10000000004002L) != 0) {
            this.rlComshop2.setVisibility(viewModelComShop2Visibility);
        }
        if ((dirtyFlags & 0x10000000000082L) != 0) {
            this.rlTaskinfo.setClickable(viewModelTaskInfoLayoutClickable);
        }
        if ((dirtyFlags & 0x10000000002002L) != 0) {
            TextViewBindingAdapter.setText(this.tvCom1num, viewModelComShop1BuyNum);
        }
        if ((dirtyFlags & 0x10000000001002L) != 0) {
            TextViewBindingAdapter.setText(this.tvCom1price, viewModelComShop1Price);
        }
        if ((dirtyFlags & 0x10000000010002L) != 0) {
            TextViewBindingAdapter.setText(this.tvCom2num, viewModelComShop2Buynum);
        }
        if ((dirtyFlags & 0x10000000008002L) != 0) {
            TextViewBindingAdapter.setText(this.tvCom2price, viewModelComShop2Price);
        }
        // The countdown text is written only when bit 19 (view model id 57) or a full refresh is
        // dirty. The text changes only as often as the view model reports that property.
        if ((dirtyFlags & 0x10000000080002L) != 0) {
            TextViewBindingAdapter.setText(this.tvCountDown, viewModelGetTime);
        }
        // tvDdbhti holds a title string taken from the view model, not a fixed label, and is
        // rebound on bit 32.
        if ((dirtyFlags & 0x10000100000002L) != 0) {
            TextViewBindingAdapter.setText(this.tvDdbhti, viewModelRefundOrderIdTitleString);
        }
        if ((dirtyFlags & 0x10000000000042L) != 0) {
            TextViewBindingAdapter.setText(this.tvPlatmoney, viewModelBackMoneyModeString);
        }
        if ((dirtyFlags & 0x10000000000102L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, viewModelBuyPriceString);
        }
        // Product name and shop name are the only views fed from TaskData. Every other text comes
        // directly from view model getters.
        if ((dirtyFlags & 0x18000000000006L) != 0) {
            TextViewBindingAdapter.setText(this.tvProductname, viewModelTaskDataSname);
        }
        if ((dirtyFlags & 0x10000000000202L) != 0) {
            TextViewBindingAdapter.setText(this.tvProductnum, viewModelBuyCountString);
        }
        if ((dirtyFlags & 0x10040000000002L) != 0) {
            TextViewBindingAdapter.setText(this.tvStep5msg, viewModelCommentTypeString);
        }
        if ((dirtyFlags & 0x10000000400002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskMessage, viewModelBuyMessageString);
        }
        if ((dirtyFlags & 0x10000000100002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskNote, viewModelStatusNoteString);
        }
        if ((dirtyFlags & 0x10000000200002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskRemark, viewModelRemarkString);
        }
        if ((dirtyFlags & 0x10000000040002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStatus, viewModelStatusString);
        }
        if ((dirtyFlags & 0x10000010000002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1buyer, viewModelActionTBUserString);
        }
        if ((dirtyFlags & 0x10000008000002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1id, viewModelActionIDString);
        }
        if ((dirtyFlags & 0x10000020000002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1price, viewModelActionTBPriceString);
        }
        if ((dirtyFlags & 0x10000004000002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1time, viewModelActionTimeString);
        }
        if ((dirtyFlags & 0x10000040000002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep2time, viewModelPayTimeString);
        }
        if ((dirtyFlags & 0x10000800000002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3account, viewModelRefundMoneyAccountString);
        }
        if ((dirtyFlags & 0x10000400000002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3bank, viewModelRefundMoneyBankString);
        }
        if ((dirtyFlags & 0x10001000000002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3money, viewModelRefundMoneyString);
        }
        if ((dirtyFlags & 0x10000200000002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3orderid, viewModelRefundOrderIdString);
        }
        if ((dirtyFlags & 0x10000080000002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3time, viewModelRefundTimeString);
        }
        if ((dirtyFlags & 0x10004000000002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep5time, viewModelCommentTimeString);
        }
        if ((dirtyFlags & 0x10100000000002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep6earn, viewModelDoneEarnString);
        }
        if ((dirtyFlags & 0x10080000000002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep6time, viewModelDoneTimeString);
        }
        // Mask 0x14000000000006L matches the getTbshopname read, so the shop name is rewritten
        // only in passes where it was read.
        if ((dirtyFlags & 0x14000000000006L) != 0) {
            TextViewBindingAdapter.setText(this.tvTbshopname, viewModelTaskDataTbshopname);
        }
        // Runs the header's pending bindings last, after this binding's views are written. It runs
        // on every pass, including passes where only bit 0 was set.
        executeBindingsOn(this.layout);
    }

    /**
     * Uses the app-wide default binding component. The constructor rejects a null component, so a
     * default must have been installed before this is called.
     */
    public static ActivityTaskDetailNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate inflates the layout into the given parent, optionally attaching it,
     * and returns the binding it creates for the root.
     */
    public static ActivityTaskDetailNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTaskDetailNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_task_detail_new, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent view, using the default binding component.
     */
    public static ActivityTaskDetailNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches. bind then checks the root tag before building
     * the binding.
     */
    public static ActivityTaskDetailNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_task_detail_new, null, false), bindingComponent);
    }

    /**
     * Binds a view that is already inflated, using the default binding component.
     */
    public static ActivityTaskDetailNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag equals the layout's binding tag. Any other view, including one
     * with no tag, ends in an exception, whose message shows the tag, or "null" when there is
     * none.
     */
    public static ActivityTaskDetailNewBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_task_detail_new_0".equals(view.getTag())) {
            return new ActivityTaskDetailNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // 118 slots: 0 to 54 for tagged bound views, 55 for the header include and 56 to 117 for
        // views found by id.
        IncludedLayouts includedLayouts = new IncludedLayouts(118);
        sIncludes = includedLayouts;
        // The header layout is included inside the view at index 0 (the root), and its binding is
        // stored in slot 55. That is the slot the constructor casts to LayoutHeaderBinding.
        includedLayouts.setIncludes(0, new String[]{"layout_header"}, new int[]{55}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        // Slots continue from 56, right after the include slot. A new view with an id needs the
        // next free slot, and the array size of 118 must grow with it.
        sViewsWithIds.put(R.id.rl_shopname, 56);
        sViewsWithIds.put(R.id.line, 57);
        sViewsWithIds.put(R.id.rl_top, 58);
        sViewsWithIds.put(R.id.tv_mbsp, 59);
        sViewsWithIds.put(R.id.tv_productinfo, 60);
        sViewsWithIds.put(R.id.iv_product, 61);
        sViewsWithIds.put(R.id.tv_spjgti, 62);
        sViewsWithIds.put(R.id.tv_jshgg, 63);
        sViewsWithIds.put(R.id.tv_fjsp1ti, 64);
        sViewsWithIds.put(R.id.iv_com1product, 65);
        sViewsWithIds.put(R.id.tv_com1spjgti, 66);
        sViewsWithIds.put(R.id.tv_com1jshgg, 67);
        sViewsWithIds.put(R.id.tv_fjsp2ti, 68);
        sViewsWithIds.put(R.id.iv_com2product, 69);
        sViewsWithIds.put(R.id.tv_com2spjgti, 70);
        sViewsWithIds.put(R.id.tv_com2jshgg, 71);
        sViewsWithIds.put(R.id.rl_status, 72);
        sViewsWithIds.put(R.id.lin_btn, 73);
        sViewsWithIds.put(R.id.rl_jsrwti, 74);
        sViewsWithIds.put(R.id.tv_jsrwti, 75);
        sViewsWithIds.put(R.id.rl_jsrw, 76);
        sViewsWithIds.put(R.id.tv_rwbhti, 77);
        sViewsWithIds.put(R.id.tv_copy, 78);
        sViewsWithIds.put(R.id.line1, 79);
        sViewsWithIds.put(R.id.tv_title_step1buyer, 80);
        sViewsWithIds.put(R.id.line2, 81);
        sViewsWithIds.put(R.id.tv_zfjeti, 82);
        sViewsWithIds.put(R.id.line3, 83);
        sViewsWithIds.put(R.id.rl_ddfkti, 84);
        sViewsWithIds.put(R.id.tv_dfkti, 85);
        sViewsWithIds.put(R.id.rl_ddfk, 86);
        sViewsWithIds.put(R.id.rl_step1, 87);
        sViewsWithIds.put(R.id.tv_hbsjti, 88);
        sViewsWithIds.put(R.id.gridLayout_step1, 89);
        sViewsWithIds.put(R.id.line4, 90);
        sViewsWithIds.put(R.id.rl_step2, 91);
        sViewsWithIds.put(R.id.tv_lldpti, 92);
        sViewsWithIds.put(R.id.gridLayout_step2, 93);
        sViewsWithIds.put(R.id.line5, 94);
        sViewsWithIds.put(R.id.rl_step3, 95);
        sViewsWithIds.put(R.id.tv_ltxdti, 96);
        sViewsWithIds.put(R.id.gridLayout_step3, 97);
        sViewsWithIds.put(R.id.rl_sjtkti, 98);
        sViewsWithIds.put(R.id.tv_sjtkti, 99);
        sViewsWithIds.put(R.id.rl_sjtk, 100);
        sViewsWithIds.put(R.id.line99, 101);
        sViewsWithIds.put(R.id.tv_tkfsti, 102);
        sViewsWithIds.put(R.id.line7, 103);
        sViewsWithIds.put(R.id.tv_tkzhti, 104);
        sViewsWithIds.put(R.id.line8, 105);
        sViewsWithIds.put(R.id.tv_tkje, 106);
        sViewsWithIds.put(R.id.line11, 107);
        sViewsWithIds.put(R.id.rl_shhpti, 108);
        sViewsWithIds.put(R.id.tv_shhpti, 109);
        sViewsWithIds.put(R.id.rl_shhp, 110);
        sViewsWithIds.put(R.id.tv_pjjtti, 111);
        sViewsWithIds.put(R.id.line12, 112);
        sViewsWithIds.put(R.id.rl_rwwcti, 113);
        sViewsWithIds.put(R.id.tv_rwwcti, 114);
        sViewsWithIds.put(R.id.rl_rwwc, 115);
        sViewsWithIds.put(R.id.tv_hdyjti, 116);
        sViewsWithIds.put(R.id.line13, 117);
    }
}
