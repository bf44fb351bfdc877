/*
 * Binds the activity_try_task layout to a TaskDetailPayViewModel and to the TaskData it exposes,
 * keeping the text, visibility, enabled state and images of about fifty views in step with the
 * model's getters. Change callbacks from observed objects arrive through onFieldChange, which maps
 * each property id to one bit in mDirtyFlags. executeBindings then takes and clears those bits
 * under the object's lock, calls only the getters whose bit is set, and pushes the results into
 * the views before rebinding the included header layout. Instances come from the static inflate
 * and bind methods, and the constructor marks everything dirty so the first pass fills every bound
 * view.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

import com.valdavan.kdz.BR;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.viewmodel.TaskDetailPayViewModel;

/**
 * Holds public references to the layout's views, both those the model drives and those that only
 * carry an id, so activity code can reach them directly. The root and the seller-id view are
 * private because only this class writes to them.
 */
public class ActivityTryTaskBinding extends ViewDataBinding {

    /**
     * Describes the single included layout: the header placed inside the root view, whose binding
     * ends up in slot 53 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array for views located by id rather than by
     * binding tag; slots 54 to 111 are filled from here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The capacity 112 matches the array size passed to mapBindings, covering slots 0 through
        // 111.
        sIncludes = new ViewDataBinding.IncludedLayouts(112);
        // Slot 0 is the root LinearLayout that holds the include; the header's binding is built
        // from layout_header and stored in slot 53, which the constructor casts to
        // LayoutHeaderBinding.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{53}, new int[]{com.valdavan.kdz.R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a view id with the slot the constructor reads; changing a slot here
        // without changing the matching cast there would hand a field the wrong view or fail the
        // cast.
        sViewsWithIds.put(com.valdavan.kdz.R.id.rl_top, 56);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_mbsp, 57);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_productinfo, 58);
        sViewsWithIds.put(com.valdavan.kdz.R.id.iv_product, 59);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_spjgti, 60);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_jshgg, 61);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_fjsp1ti, 62);
        sViewsWithIds.put(com.valdavan.kdz.R.id.iv_com1product, 63);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_com1spjgti, 64);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_com1jshgg, 65);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_fjsp2ti, 66);
        sViewsWithIds.put(com.valdavan.kdz.R.id.iv_com2product, 67);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_com2spjgti, 68);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_com2jshgg, 69);
        sViewsWithIds.put(com.valdavan.kdz.R.id.rl_status, 70);
        sViewsWithIds.put(com.valdavan.kdz.R.id.lin_btn, 71);
        sViewsWithIds.put(com.valdavan.kdz.R.id.rl_jsrwti, 72);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_jsrwti, 73);
        sViewsWithIds.put(com.valdavan.kdz.R.id.rl_jsrw, 74);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_rwbhti, 75);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_copy, 76);
        sViewsWithIds.put(com.valdavan.kdz.R.id.line1, 77);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_title_step1buyer, 78);
        sViewsWithIds.put(com.valdavan.kdz.R.id.line2, 79);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_zfjeti, 80);
        sViewsWithIds.put(com.valdavan.kdz.R.id.line3, 81);
        sViewsWithIds.put(com.valdavan.kdz.R.id.rl_ddfkti, 82);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_dfkti, 83);
        sViewsWithIds.put(com.valdavan.kdz.R.id.rl_ddfk, 84);
        sViewsWithIds.put(com.valdavan.kdz.R.id.rl_step1, 85);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_hbsjti, 86);
        sViewsWithIds.put(com.valdavan.kdz.R.id.gridLayout_step1, 87);
        sViewsWithIds.put(com.valdavan.kdz.R.id.line4, 88);
        sViewsWithIds.put(com.valdavan.kdz.R.id.rl_step2, 89);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_lldpti, 90);
        sViewsWithIds.put(com.valdavan.kdz.R.id.gridLayout_step2, 91);
        sViewsWithIds.put(com.valdavan.kdz.R.id.line5, 92);
        sViewsWithIds.put(com.valdavan.kdz.R.id.rl_step3, 93);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_ltxdti, 94);
        sViewsWithIds.put(com.valdavan.kdz.R.id.gridLayout_step3, 95);
        sViewsWithIds.put(com.valdavan.kdz.R.id.rl_sjtkti, 96);
        sViewsWithIds.put(com.valdavan.kdz.R.id.rl_sjtk, 97);
        sViewsWithIds.put(com.valdavan.kdz.R.id.line99, 98);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_tkfsti, 99);
        sViewsWithIds.put(com.valdavan.kdz.R.id.line7, 100);
        sViewsWithIds.put(com.valdavan.kdz.R.id.rl_shhpti, 101);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_shhpti, 102);
        sViewsWithIds.put(com.valdavan.kdz.R.id.rl_shhp, 103);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_pjjtti, 104);
        sViewsWithIds.put(com.valdavan.kdz.R.id.line12, 105);
        sViewsWithIds.put(com.valdavan.kdz.R.id.rl_rwwcti, 106);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_rwwcti, 107);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_task_step6time, 108);
        sViewsWithIds.put(com.valdavan.kdz.R.id.rl_rwwc, 109);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_hdyjti, 110);
        sViewsWithIds.put(com.valdavan.kdz.R.id.line13, 111);
        // These two entries fill slots 54 and 55; their position in the list has no effect because
        // SparseIntArray keys entries by id.
        sViewsWithIds.put(com.valdavan.kdz.R.id.rl_shopname, 54);
        sViewsWithIds.put(com.valdavan.kdz.R.id.line, 55);
    }

    public final Button btnHurrymoney;
    public final Button btnStep5;
    public final Button btnTaskAction1;
    public final Button btnTaskAction2;
    public final Button btnTaskAction3;
    /**
     * The three grids come from the id table and executeBindings never writes to them, so their
     * contents are left to activity code.
     */
    public final GridLayout gridLayoutStep1;
    public final GridLayout gridLayoutStep2;
    public final GridLayout gridLayoutStep3;
    /**
     * Its visibility follows taskInfoArrowVisibility, re-read when view-model property 183 sets
     * bit 0x400.
     */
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
    public final TextView line;
    public final TextView line1;
    public final TextView line12;
    public final TextView line13;
    public final TextView line2;
    public final TextView line3;
    public final TextView line4;
    public final TextView line5;
    public final TextView line7;
    public final TextView line99;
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
    /**
     * Its clickable flag follows taskInfoLayoutClickable, re-read when property 184 sets bit 0x80.
     */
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
    /**
     * Shows the string from getGetTime, refreshed when property 57 sets bit 0x80000.
     */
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
    /**
     * Binding of the included header; its pending state counts in hasPendingBindings, and it is
     * rebound at the end of every executeBindings pass.
     */
    public final LayoutHeaderBinding layout;
    /**
     * Declared as a TextView, and it shares the connect-view visibility with tvConnecttext.
     */
    public final TextView btnConnect;
    public final LinearLayout linBtn;
    /**
     * The root view in slot 0; the only thing done with it is clearing its tag.
     */
    private final LinearLayout mboundView0;
    /**
     * Receives sellerIDString and has no public field.
     */
    private final TextView mboundView1;
    /**
     * Current model, possibly null; each executeBindings pass copies it into a local once and
     * reads all getters from that copy.
     */
    private TaskDetailPayViewModel mViewModel;

    /**
     * Runs once per inflated layout: it maps the view tree into a 112-slot array, copies each slot
     * into its typed field, then marks everything dirty so the first rebind fills every bound
     * view.
     */
    public ActivityTryTaskBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local fields, matching ids 0, 1 and 2 that onFieldChange
        // dispatches.
        super(bindingComponent, root, 3);
        // Fills each slot with the view found by tag or by the id table, and fills slot 53 with
        // the header binding described in sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 112, sIncludes, sViewsWithIds);
        // Fails early when no binding component is given, because executeBindings loads the
        // platform and task-type images through mBindingComponent.getImageAdapter().
        this.ensureBindingComponentIsNotNull(com.valdavan.kdz.AppComponent.ImageAdapter.class);
        // Views in slots 0 to 52 have their tag cleared right after the cast, while views taken
        // from sViewsWithIds in slots 54 to 111 keep theirs.
        this.btnConnect = (android.widget.TextView) bindings[2];
        this.btnConnect.setTag(null);
        this.btnHurrymoney = (android.widget.Button) bindings[43];
        this.btnHurrymoney.setTag(null);
        this.btnStep5 = (android.widget.Button) bindings[40];
        this.btnStep5.setTag(null);
        this.btnTaskAction1 = (android.widget.Button) bindings[24];
        this.btnTaskAction1.setTag(null);
        this.btnTaskAction2 = (android.widget.Button) bindings[25];
        this.btnTaskAction2.setTag(null);
        this.btnTaskAction3 = (android.widget.Button) bindings[26];
        this.btnTaskAction3.setTag(null);
        this.gridLayoutStep1 = (android.widget.GridLayout) bindings[87];
        this.gridLayoutStep2 = (android.widget.GridLayout) bindings[91];
        this.gridLayoutStep3 = (android.widget.GridLayout) bindings[95];
        this.ibTaskinfo = (android.widget.ImageView) bindings[11];
        this.ibTaskinfo.setTag(null);
        this.ivCom1product = (android.widget.ImageView) bindings[63];
        this.ivCom2product = (android.widget.ImageView) bindings[67];
        this.ivDdfkiconDd = (android.widget.ImageView) bindings[45];
        this.ivDdfkiconDd.setTag(null);
        this.ivJsrwiconDd = (android.widget.ImageView) bindings[44];
        this.ivJsrwiconDd.setTag(null);
        this.ivProduct = (android.widget.ImageView) bindings[59];
        this.ivRwwciconDd = (android.widget.ImageView) bindings[48];
        this.ivRwwciconDd.setTag(null);
        this.ivShhpiconDd = (android.widget.ImageView) bindings[47];
        this.ivShhpiconDd.setTag(null);
        this.ivSjtkiconDd = (android.widget.ImageView) bindings[46];
        this.ivSjtkiconDd.setTag(null);
        this.ivStep5imgExpress = (android.widget.ImageView) bindings[38];
        this.ivStep5imgExpress.setTag(null);
        this.ivStep5msg = (android.widget.ImageView) bindings[39];
        this.ivStep5msg.setTag(null);
        this.ivTaskplat = (android.widget.ImageView) bindings[18];
        this.ivTaskplat.setTag(null);
        this.ivTasktype = (android.widget.ImageView) bindings[5];
        this.ivTasktype.setTag(null);
        // Slot 53 comes from the include entry in sIncludes; registering it as contained links the
        // header's rebinds to this binding, which invalidateAll, hasPendingBindings and
        // executeBindings all depend on.
        this.layout = (LayoutHeaderBinding) bindings[53];
        this.setContainedBinding(this.layout);
        this.linBtn = (android.widget.LinearLayout) bindings[71];
        this.line = (android.widget.TextView) bindings[55];
        this.line1 = (android.widget.TextView) bindings[77];
        this.line12 = (android.widget.TextView) bindings[105];
        this.line13 = (android.widget.TextView) bindings[111];
        this.line2 = (android.widget.TextView) bindings[79];
        this.line3 = (android.widget.TextView) bindings[81];
        this.line4 = (android.widget.TextView) bindings[88];
        this.line5 = (android.widget.TextView) bindings[92];
        this.line7 = (android.widget.TextView) bindings[100];
        this.line99 = (android.widget.TextView) bindings[98];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlComshop1 = (android.widget.RelativeLayout) bindings[12];
        this.rlComshop1.setTag(null);
        this.rlComshop2 = (android.widget.RelativeLayout) bindings[15];
        this.rlComshop2.setTag(null);
        this.rlDdfk = (android.widget.RelativeLayout) bindings[84];
        this.rlDdfkti = (android.widget.RelativeLayout) bindings[82];
        this.rlJsrw = (android.widget.RelativeLayout) bindings[74];
        this.rlJsrwti = (android.widget.RelativeLayout) bindings[72];
        this.rlRwwc = (android.widget.RelativeLayout) bindings[109];
        this.rlRwwcti = (android.widget.RelativeLayout) bindings[106];
        this.rlShhp = (android.widget.RelativeLayout) bindings[103];
        this.rlShhpti = (android.widget.RelativeLayout) bindings[101];
        this.rlShopname = (android.widget.RelativeLayout) bindings[54];
        this.rlSjtk = (android.widget.RelativeLayout) bindings[97];
        this.rlSjtkti = (android.widget.RelativeLayout) bindings[96];
        this.rlStatus = (android.widget.RelativeLayout) bindings[70];
        this.rlStep1 = (android.widget.RelativeLayout) bindings[85];
        this.rlStep2 = (android.widget.RelativeLayout) bindings[89];
        this.rlStep3 = (android.widget.RelativeLayout) bindings[93];
        this.rlTaskinfo = (android.widget.RelativeLayout) bindings[7];
        this.rlTaskinfo.setTag(null);
        this.rlTop = (android.widget.RelativeLayout) bindings[56];
        this.tvCom1jshgg = (android.widget.TextView) bindings[65];
        this.tvCom1num = (android.widget.TextView) bindings[14];
        this.tvCom1num.setTag(null);
        this.tvCom1price = (android.widget.TextView) bindings[13];
        this.tvCom1price.setTag(null);
        this.tvCom1spjgti = (android.widget.TextView) bindings[64];
        this.tvCom2jshgg = (android.widget.TextView) bindings[69];
        this.tvCom2num = (android.widget.TextView) bindings[17];
        this.tvCom2num.setTag(null);
        this.tvCom2price = (android.widget.TextView) bindings[16];
        this.tvCom2price.setTag(null);
        this.tvCom2spjgti = (android.widget.TextView) bindings[68];
        this.tvConnecttext = (android.widget.TextView) bindings[3];
        this.tvConnecttext.setTag(null);
        this.tvCopy = (android.widget.TextView) bindings[76];
        this.tvCountDown = (android.widget.TextView) bindings[20];
        this.tvCountDown.setTag(null);
        this.tvDdbhti = (android.widget.TextView) bindings[34];
        this.tvDdbhti.setTag(null);
        this.tvDfkti = (android.widget.TextView) bindings[83];
        this.tvFjsp1ti = (android.widget.TextView) bindings[62];
        this.tvFjsp2ti = (android.widget.TextView) bindings[66];
        this.tvHbsjti = (android.widget.TextView) bindings[86];
        this.tvHdyjti = (android.widget.TextView) bindings[110];
        this.tvJshgg = (android.widget.TextView) bindings[61];
        this.tvJsrwti = (android.widget.TextView) bindings[73];
        this.tvLineLeft1 = (android.widget.TextView) bindings[49];
        this.tvLineLeft1.setTag(null);
        this.tvLineLeft2 = (android.widget.TextView) bindings[50];
        this.tvLineLeft2.setTag(null);
        this.tvLineLeft3 = (android.widget.TextView) bindings[51];
        this.tvLineLeft3.setTag(null);
        this.tvLineLeft4 = (android.widget.TextView) bindings[52];
        this.tvLineLeft4.setTag(null);
        this.tvLldpti = (android.widget.TextView) bindings[90];
        this.tvLtxdti = (android.widget.TextView) bindings[94];
        this.tvMbsp = (android.widget.TextView) bindings[57];
        this.tvPjjtti = (android.widget.TextView) bindings[104];
        this.tvPlatmoney = (android.widget.TextView) bindings[6];
        this.tvPlatmoney.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[9];
        this.tvPrice.setTag(null);
        this.tvProductinfo = (android.widget.Button) bindings[58];
        this.tvProductname = (android.widget.TextView) bindings[8];
        this.tvProductname.setTag(null);
        this.tvProductnum = (android.widget.TextView) bindings[10];
        this.tvProductnum.setTag(null);
        this.tvRwbhti = (android.widget.TextView) bindings[75];
        this.tvRwwcti = (android.widget.TextView) bindings[107];
        this.tvShhpti = (android.widget.TextView) bindings[102];
        this.tvSjtkti = (android.widget.TextView) bindings[32];
        this.tvSjtkti.setTag(null);
        this.tvSpjgti = (android.widget.TextView) bindings[60];
        this.tvStep5msg = (android.widget.TextView) bindings[41];
        this.tvStep5msg.setTag(null);
        this.tvTaskMessage = (android.widget.TextView) bindings[23];
        this.tvTaskMessage.setTag(null);
        this.tvTaskNote = (android.widget.TextView) bindings[21];
        this.tvTaskNote.setTag(null);
        this.tvTaskRemark = (android.widget.TextView) bindings[22];
        this.tvTaskRemark.setTag(null);
        this.tvTaskStatus = (android.widget.TextView) bindings[19];
        this.tvTaskStatus.setTag(null);
        this.tvTaskStep1buyer = (android.widget.TextView) bindings[29];
        this.tvTaskStep1buyer.setTag(null);
        this.tvTaskStep1id = (android.widget.TextView) bindings[28];
        this.tvTaskStep1id.setTag(null);
        this.tvTaskStep1price = (android.widget.TextView) bindings[30];
        this.tvTaskStep1price.setTag(null);
        this.tvTaskStep1time = (android.widget.TextView) bindings[27];
        this.tvTaskStep1time.setTag(null);
        this.tvTaskStep2time = (android.widget.TextView) bindings[31];
        this.tvTaskStep2time.setTag(null);
        this.tvTaskStep3bank = (android.widget.TextView) bindings[36];
        this.tvTaskStep3bank.setTag(null);
        this.tvTaskStep3orderid = (android.widget.TextView) bindings[35];
        this.tvTaskStep3orderid.setTag(null);
        this.tvTaskStep3time = (android.widget.TextView) bindings[33];
        this.tvTaskStep3time.setTag(null);
        this.tvTaskStep5time = (android.widget.TextView) bindings[37];
        this.tvTaskStep5time.setTag(null);
        this.tvTaskStep6earn = (android.widget.TextView) bindings[42];
        this.tvTaskStep6earn.setTag(null);
        this.tvTaskStep6time = (android.widget.TextView) bindings[108];
        this.tvTbshopname = (android.widget.TextView) bindings[4];
        this.tvTbshopname.setTag(null);
        this.tvTitleStep1buyer = (android.widget.TextView) bindings[78];
        this.tvTkfsti = (android.widget.TextView) bindings[99];
        this.tvZfjeti = (android.widget.TextView) bindings[80];
        // Associates the root view with this binding so it can later be looked up from the view.
        setRootTag(root);
        // Must stay after every field assignment, including layout, because invalidateAll calls
        // layout.invalidateAll().
        invalidateAll();
    }

    /**
     * Forces a full refresh of this binding and the header, for example after construction or when
     * callers want every view re-read regardless of which properties changed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, so during construction the all-ones start
            // value of mDirtyFlags is replaced by only bit 51. Every per-property mask in
            // executeBindings contains bit 51, so the next pass re-reads every getter.
            mDirtyFlags = 0x8000000000000L;
        }
        // The header keeps its own flags, so it is invalidated separately; otherwise it would keep
        // stale values after a full refresh.
        layout.invalidateAll();
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    /**
     * Reports true while this binding or the included header still has changes not yet applied;
     * the header counts because executeBindings rebinds it too.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and change handlers use when they OR
        // bits in.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Entry point used when the variable is set by numeric id. Id 211 is routed to setViewModel,
     * where a value of another type throws ClassCastException at the cast. Any other id is ignored
     * and reported as unknown by returning false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 211:
                setViewModel((com.valdavan.kdz.viewmodel.TaskDetailPayViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Switches observation to the new model, stores it, sets bit 0x2 and schedules a rebind. Bit
     * 0x2 is in every per-property mask, so replacing the model, even with the same or a null
     * instance, rewrites every bound view. With null, every getter is skipped and the views
     * receive null text, false for enabled and clickable flags, and visibility 0 (View.VISIBLE).
     */
    public void setViewModel(TaskDetailPayViewModel viewModel) {
        // Runs before the field is overwritten so the listener moves from the old model to the new
        // one; later changes on the new model reach onFieldChange as local id 1.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding itself that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        // Posts the pass that will read every getter of the new model.
        super.requestRebind();
    }

    public TaskDetailPayViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when an observed object reports a property change. localFieldId identifies the object
     * (0 the header, 1 the view model, 2 the task data, going by the casts), and fieldId
     * identifies the property. Returning true means a dirty bit was set and a rebind is needed;
     * false means the change is not bound here.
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
        }
        return false;
    }

    /**
     * Only a whole-object change (fieldId 0) of the header sets bit 0x1. No mask in
     * executeBindings tests that bit, so it only makes hasPendingBindings true and leads to a pass
     * whose visible work is executeBindingsOn(layout).
     */
    private boolean onChangeLayout(LayoutHeaderBinding Layout, int fieldId) {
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

    // fieldId values are the generated BR property ids
    private boolean onChangeViewModel(TaskDetailPayViewModel ViewModel, int fieldId) {
        // Each recognised property sets exactly one bit; together with 0x2 and bit 51, that bit
        // forms the mask guarding both the getter call and the view write. An unlisted fieldId
        // returns false and causes no rebind. For example, fieldId 49 sets 0x10, which only mask
        // 0x8000000000012 contains, so the next pass calls getConnectViewVisibility, updates
        // btnConnect and tvConnecttext, and skips every other getter.
        switch (fieldId) {
            // A whole-model change sets the same bit setViewModel uses, so every bound property is
            // re-read.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Marks action1Enabled dirty, which drives the enabled state of btnTaskAction1.
            case 2: {
                synchronized (this) {
                    mDirtyFlags |= 0x800000L;
                }
                return true;
            }
            // Marks action2Enabled dirty, which drives the enabled state of btnTaskAction2.
            case 3: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
            // Marks action3Enabled dirty, which drives the enabled state of btnTaskAction3.
            case 4: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
            // Marks actionIDString dirty, which supplies the text of tvTaskStep1id.
            case 6: {
                synchronized (this) {
                    mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
            // Marks actionTBPriceString dirty, which supplies the text of tvTaskStep1price.
            case 7: {
                synchronized (this) {
                    mDirtyFlags |= 0x20000000L;
                }
                return true;
            }
            // Marks actionTBUserString dirty, which supplies the text of tvTaskStep1buyer.
            case 8: {
                synchronized (this) {
                    mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
            // Marks actionTimeString dirty, which supplies the text of tvTaskStep1time.
            case 9: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
            // Marks backMoneyModeString dirty, which supplies the text of tvPlatmoney.
            case 15: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // Marks buyCountString dirty, which supplies the text of tvProductnum.
            case 23: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // Marks buyMessageString dirty, which supplies the text of tvTaskMessage.
            case 24: {
                synchronized (this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;
            }
            // Marks buyPriceString dirty, which supplies the text of tvPrice.
            case 27: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // Marks comShop1BuyNum dirty, which supplies the text of tvCom1num.
            case 37: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            // Marks comShop1Price dirty, which supplies the text of tvCom1price.
            case 38: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            // Marks comShop1Visibility dirty, which shows or hides rlComshop1.
            case 39: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            // Marks comShop2BuyNum dirty, which supplies the text of tvCom2num.
            case 40: {
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            // Marks comShop2Price dirty, which supplies the text of tvCom2price.
            case 41: {
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            // Marks comShop2Visibility dirty, which shows or hides rlComshop2.
            case 42: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            // Marks commentButtonEnabled dirty, which drives the enabled state of btnStep5.
            case 43: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000000000L;
                }
                return true;
            }
            // Marks commentButtonTextString dirty, which supplies the label of btnStep5.
            case 44: {
                synchronized (this) {
                    mDirtyFlags |= 0x8000000000L;
                }
                return true;
            }
            // Marks commentPicClcikable dirty, which sets whether ivStep5imgExpress and ivStep5msg
            // accept long clicks.
            case 45: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000000000L;
                }
                return true;
            }
            // Marks commentTimeString dirty, which supplies the text of tvTaskStep5time.
            case 46: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000000000L;
                }
                return true;
            }
            // Marks commentTypeString dirty, which supplies the text of tvStep5msg.
            case 47: {
                synchronized (this) {
                    mDirtyFlags |= 0x10000000000L;
                }
                return true;
            }
            // Marks connectViewVisibility dirty, a single value applied to both btnConnect and
            // tvConnecttext.
            case 49: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // Marks expressNumberString dirty, which supplies the text of tvTaskStep3bank.
            case 55: {
                synchronized (this) {
                    mDirtyFlags |= 0x800000000L;
                }
                return true;
            }
            // Marks the value of getGetTime dirty, which supplies the text of tvCountDown.
            case 57: {
                synchronized (this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
            // Marks hurryMoneyButtonEnabled dirty, which drives the enabled state of
            // btnHurrymoney.
            case 58: {
                synchronized (this) {
                    mDirtyFlags |= 0x40000000000L;
                }
                return true;
            }
            // Marks hurryMoneyButtonVisibility dirty, which shows or hides btnHurrymoney; it is
            // separate from the enabled bit, so each can change without re-reading the other.
            case 59: {
                synchronized (this) {
                    mDirtyFlags |= 0x80000000000L;
                }
                return true;
            }
            // Marks payTimeString dirty, which supplies the text of tvTaskStep2time.
            case 137: {
                synchronized (this) {
                    mDirtyFlags |= 0x40000000L;
                }
                return true;
            }
            // Marks platPic dirty; the Drawable goes to ivTaskplat through the image adapter.
            case 143: {
                synchronized (this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            // Marks refundOrderIdString dirty, which supplies the text of tvTaskStep3orderid.
            case 155: {
                synchronized (this) {
                    mDirtyFlags |= 0x400000000L;
                }
                return true;
            }
            // Marks refundOrderIdTitleString dirty, which supplies the text of tvDdbhti.
            case 156: {
                synchronized (this) {
                    mDirtyFlags |= 0x200000000L;
                }
                return true;
            }
            // Marks refundTimeString dirty, which supplies the text of tvTaskStep3time.
            case 157: {
                synchronized (this) {
                    mDirtyFlags |= 0x100000000L;
                }
                return true;
            }
            // Marks remarkString dirty, which supplies the text of tvTaskRemark.
            case 158: {
                synchronized (this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            }
            // Marks sellerIDString dirty, which supplies the text of the private mboundView1.
            case 161: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Marks statusNoteString dirty, which supplies the text of tvTaskNote.
            case 166: {
                synchronized (this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
            // Marks statusString dirty, which supplies the text of tvTaskStatus.
            case 167: {
                synchronized (this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            // Marks step1Enabled dirty, which enables or disables ivJsrwiconDd and tvLineLeft1
            // together.
            case 168: {
                synchronized (this) {
                    mDirtyFlags |= 0x100000000000L;
                }
                return true;
            }
            // Marks step2Enabled dirty, which enables or disables ivDdfkiconDd and tvLineLeft2
            // together.
            case 170: {
                synchronized (this) {
                    mDirtyFlags |= 0x200000000000L;
                }
                return true;
            }
            // Marks step3Enabled dirty, which enables or disables ivSjtkiconDd and tvLineLeft3
            // together.
            case 173: {
                synchronized (this) {
                    mDirtyFlags |= 0x400000000000L;
                }
                return true;
            }
            // Marks step4Enabled dirty, which enables or disables ivShhpiconDd and tvLineLeft4
            // together.
            case 175: {
                synchronized (this) {
                    mDirtyFlags |= 0x800000000000L;
                }
                return true;
            }
            // Marks step5Enabled dirty, which enables or disables ivRwwciconDd only.
            case 176: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000000000000L;
                }
                return true;
            }
            // Shares bit 0x4 with a whole-object change of TaskData. Either way, the next pass
            // calls getTaskData again, moves the local id 2 registration to the returned object,
            // and refreshes both views fed from TaskData.
            case 181: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Marks taskInfoArrowVisibility dirty, which shows or hides ibTaskinfo.
            case 183: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            // Marks taskInfoLayoutClickable dirty, which sets whether rlTaskinfo is clickable.
            case 184: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // Marks taskIsDelivrGoods dirty, which supplies the text of tvSjtkti.
            case 185: {
                synchronized (this) {
                    mDirtyFlags |= 0x80000000L;
                }
                return true;
            }
            // Marks taskTypePic dirty; the Drawable goes to ivTasktype through the image adapter.
            case 187: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // Marks tryOriPriceString dirty, which supplies the text of tvTaskStep6earn.
            case 201: {
                synchronized (this) {
                    mDirtyFlags |= 0x20000000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles changes on the TaskData last returned by getTaskData (local id 2). Its two bound
     * properties have their own bits so one can refresh without the other. For example, fieldId
     * 200 sets bit 49, which the tbshopname mask 0xa000000000006 contains and the sname mask
     * 0xc000000000006 does not, so only tvTbshopname is rewritten.
     */
    private boolean onChangeViewModelTaskData(TaskData TaskData, int fieldId) {
        switch (fieldId) {
            // A whole-object change uses 0x4, which both name masks contain, so both names and the
            // registration are refreshed.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Bit 50 reaches only the sname read and tvProductname.
            case 164: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000000000000L;
                }
                return true;
            }
            case 200: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000000000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies pending changes in three stages: take the flags, call the getters whose mask
     * matches, then write the views under the same masks. Locals start as null, false or 0 and
     * keep those values when viewModel is null or a getter is skipped. Because each write uses
     * exactly the mask of its read, a view only receives such a default when its read was due, so
     * skipped properties leave their views untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives mid-pass sets a fresh bit
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelStep3Enabled = false;
        int viewModelConnectViewVisibility = 0;
        java.lang.String viewModelComShop2Price = null;
        java.lang.String viewModelActionTBPriceString = null;
        java.lang.String viewModelExpressNumberString = null;
        boolean viewModelCommentButtonEnabled = false;
        boolean viewModelStep5Enabled = false;
        java.lang.String viewModelBuyCountString = null;
        java.lang.String viewModelActionTimeString = null;
        int viewModelComShop1Visibility = 0;
        boolean viewModelAction1Enabled = false;
        java.lang.String viewModelComShop1BuyNum = null;
        java.lang.String viewModelStatusString = null;
        int viewModelTaskInfoArrowVisibility = 0;
        java.lang.String viewModelSellerIDString = null;
        java.lang.String viewModelActionTBUserString = null;
        boolean viewModelTaskInfoLayoutClickable = false;
        // Copied once so every getter in this pass is called on the same model, even if mViewModel
        // is replaced meanwhile.
        com.valdavan.kdz.viewmodel.TaskDetailPayViewModel viewModel = mViewModel;
        boolean viewModelStep1Enabled = false;
        boolean viewModelCommentPicClcikable = false;
        java.lang.String viewModelTaskDataTbshopname = null;
        java.lang.String viewModelGetTime = null;
        boolean viewModelStep4Enabled = false;
        java.lang.String viewModelCommentTimeString = null;
        java.lang.String viewModelCommentTypeString = null;
        int viewModelHurryMoneyButtonVisibility = 0;
        java.lang.String viewModelBuyPriceString = null;
        boolean viewModelStep2Enabled = false;
        boolean viewModelAction2Enabled = false;
        java.lang.String viewModelRefundOrderIdString = null;
        java.lang.String viewModelComShop1Price = null;
        java.lang.String viewModelStatusNoteString = null;
        com.valdavan.kdz.data.TaskData viewModelTaskData = null;
        java.lang.String viewModelActionIDString = null;
        android.graphics.drawable.Drawable viewModelTaskTypePic = null;
        java.lang.String viewModelTaskDataSname = null;
        int viewModelComShop2Visibility = 0;
        java.lang.String viewModelBuyMessageString = null;
        boolean viewModelHurryMoneyButtonEnabled = false;
        java.lang.String viewModelRemarkString = null;
        android.graphics.drawable.Drawable viewModelPlatPic = null;
        java.lang.String viewModelRefundOrderIdTitleString = null;
        java.lang.String viewModelPayTimeString = null;
        java.lang.String viewModelBackMoneyModeString = null;
        java.lang.String viewModelCommentButtonTextString = null;
        java.lang.String viewModelComShop2BuyNum = null;
        java.lang.String viewModelTaskIsDelivrGoods = null;
        boolean viewModelAction3Enabled = false;
        java.lang.String viewModelRefundTimeString = null;
        java.lang.String viewModelTryOriPriceString = null;

        // 0xffffffffffffe covers bits 1 to 51, every bit except the header's 0x1. When only the
        // header changed, all getter calls are skipped, the view writes below find nothing to do,
        // and only the header is rebound.
        if ((dirtyFlags & 0xffffffffffffeL) != 0) {


            // Each test combines bit 51 (invalidateAll), 0x2 (model replaced or wholly changed)
            // and one property bit. For step3Enabled the property bit is 0x400000000000 from
            // fieldId 173, giving 0x8400000000002.
            if (((dirtyFlags & 0x8400000000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.step3Enabled
                    viewModelStep3Enabled = viewModel.getStep3Enabled();
                }
            }
            if (((dirtyFlags & 0x8000000000012L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.connectViewVisibility
                    viewModelConnectViewVisibility = viewModel.getConnectViewVisibility();
                }
            }
            if (((dirtyFlags & 0x8000000008002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.comShop2Price
                    viewModelComShop2Price = viewModel.getComShop2Price();
                }
            }
            if (((dirtyFlags & 0x8000020000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.actionTBPriceString
                    viewModelActionTBPriceString = viewModel.getActionTBPriceString();
                }
            }
            if (((dirtyFlags & 0x8000800000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.expressNumberString
                    viewModelExpressNumberString = viewModel.getExpressNumberString();
                }
            }
            if (((dirtyFlags & 0x8004000000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.commentButtonEnabled
                    viewModelCommentButtonEnabled = viewModel.getCommentButtonEnabled();
                }
            }
            if (((dirtyFlags & 0x9000000000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.step5Enabled
                    viewModelStep5Enabled = viewModel.getStep5Enabled();
                }
            }
            if (((dirtyFlags & 0x8000000000202L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.buyCountString
                    viewModelBuyCountString = viewModel.getBuyCountString();
                }
            }
            if (((dirtyFlags & 0x8000004000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.actionTimeString
                    viewModelActionTimeString = viewModel.getActionTimeString();
                }
            }
            if (((dirtyFlags & 0x8000000000802L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.comShop1Visibility
                    viewModelComShop1Visibility = viewModel.getComShop1Visibility();
                }
            }
            if (((dirtyFlags & 0x8000000800002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.action1Enabled
                    viewModelAction1Enabled = viewModel.getAction1Enabled();
                }
            }
            if (((dirtyFlags & 0x8000000002002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.comShop1BuyNum
                    viewModelComShop1BuyNum = viewModel.getComShop1BuyNum();
                }
            }
            if (((dirtyFlags & 0x8000000040002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.statusString
                    viewModelStatusString = viewModel.getStatusString();
                }
            }
            if (((dirtyFlags & 0x8000000000402L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.taskInfoArrowVisibility
                    viewModelTaskInfoArrowVisibility = viewModel.getTaskInfoArrowVisibility();
                }
            }
            if (((dirtyFlags & 0x800000000000aL) != 0)) {
                if (viewModel != null) {
                    // read viewModel.sellerIDString
                    viewModelSellerIDString = viewModel.getSellerIDString();
                }
            }
            if (((dirtyFlags & 0x8000010000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.actionTBUserString
                    viewModelActionTBUserString = viewModel.getActionTBUserString();
                }
            }
            if (((dirtyFlags & 0x8000000000082L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.taskInfoLayoutClickable
                    viewModelTaskInfoLayoutClickable = viewModel.getTaskInfoLayoutClickable();
                }
            }
            if (((dirtyFlags & 0x8100000000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.step1Enabled
                    viewModelStep1Enabled = viewModel.getStep1Enabled();
                }
            }
            if (((dirtyFlags & 0x8002000000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.commentPicClcikable
                    viewModelCommentPicClcikable = viewModel.getCommentPicClcikable();
                }
            }
            if (((dirtyFlags & 0x8000000080002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getTime
                    viewModelGetTime = viewModel.getGetTime();
                }
            }
            if (((dirtyFlags & 0x8800000000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.step4Enabled
                    viewModelStep4Enabled = viewModel.getStep4Enabled();
                }
            }
            if (((dirtyFlags & 0x8001000000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.commentTimeString
                    viewModelCommentTimeString = viewModel.getCommentTimeString();
                }
            }
            if (((dirtyFlags & 0x8010000000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.commentTypeString
                    viewModelCommentTypeString = viewModel.getCommentTypeString();
                }
            }
            if (((dirtyFlags & 0x8080000000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.hurryMoneyButtonVisibility
                    viewModelHurryMoneyButtonVisibility = viewModel.getHurryMoneyButtonVisibility();
                }
            }
            if (((dirtyFlags & 0x8000000000102L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.buyPriceString
                    viewModelBuyPriceString = viewModel.getBuyPriceString();
                }
            }
            if (((dirtyFlags & 0x8200000000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.step2Enabled
                    viewModelStep2Enabled = viewModel.getStep2Enabled();
                }
            }
            if (((dirtyFlags & 0x8000001000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.action2Enabled
                    viewModelAction2Enabled = viewModel.getAction2Enabled();
                }
            }
            if (((dirtyFlags & 0x8000400000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.refundOrderIdString
                    viewModelRefundOrderIdString = viewModel.getRefundOrderIdString();
                }
            }
            if (((dirtyFlags & 0x8000000001002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.comShop1Price
                    viewModelComShop1Price = viewModel.getComShop1Price();
                }
            }
            if (((dirtyFlags & 0x8000000100002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.statusNoteString
                    viewModelStatusNoteString = viewModel.getStatusNoteString();
                }
            }
            if (((dirtyFlags & 0x8000008000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.actionIDString
                    viewModelActionIDString = viewModel.getActionIDString();
                }
            }
            if (((dirtyFlags & 0x8000000000022L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.taskTypePic
                    viewModelTaskTypePic = viewModel.getTaskTypePic();
                }
            }
            if (((dirtyFlags & 0x8000000004002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.comShop2Visibility
                    viewModelComShop2Visibility = viewModel.getComShop2Visibility();
                }
            }
            if (((dirtyFlags & 0x8000000400002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.buyMessageString
                    viewModelBuyMessageString = viewModel.getBuyMessageString();
                }
            }
            // taskData is fetched when the model changed, on a full invalidate, on fieldId 181 or
            // a whole TaskData change (0x4), or when either TaskData property bit (49 or 50) is
            // set, because both name reads need the current object.
            if (((dirtyFlags & 0xe000000000006L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.taskData
                    viewModelTaskData = viewModel.getTaskData();
                }
                // Runs even when viewModel is null, in which case the registration is updated with
                // null. Otherwise, later changes on the returned object arrive as local id 2 in
                // onFieldChange.
                updateRegistration(2, viewModelTaskData);


                // Only runs inside the branch above, so the task data has already been read. If it
                // is null, the name stays null and the later setText clears tvTbshopname.
                if (((dirtyFlags & 0xa000000000006L) != 0)) {
                    if (viewModelTaskData != null) {
                        // read com.valdavan.kdz.data.TaskData.tbshopname
                        viewModelTaskDataTbshopname = viewModelTaskData.getTbshopname();
                    }
                }
                // Same pattern for sname; with bit 49 alone set, this test fails and tvProductname
                // keeps its current text.
                if (((dirtyFlags & 0xc000000000006L) != 0)) {
                    if (viewModelTaskData != null) {
                        // read com.valdavan.kdz.data.TaskData.sname
                        viewModelTaskDataSname = viewModelTaskData.getSname();
                    }
                }
            }
            if (((dirtyFlags & 0x8040000000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.hurryMoneyButtonEnabled
                    viewModelHurryMoneyButtonEnabled = viewModel.getHurryMoneyButtonEnabled();
                }
            }
            if (((dirtyFlags & 0x8000000200002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.remarkString
                    viewModelRemarkString = viewModel.getRemarkString();
                }
            }
            if (((dirtyFlags & 0x8000000020002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.platPic
                    viewModelPlatPic = viewModel.getPlatPic();
                }
            }
            if (((dirtyFlags & 0x8000200000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.refundOrderIdTitleString
                    viewModelRefundOrderIdTitleString = viewModel.getRefundOrderIdTitleString();
                }
            }
            if (((dirtyFlags & 0x8000040000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.payTimeString
                    viewModelPayTimeString = viewModel.getPayTimeString();
                }
            }
            if (((dirtyFlags & 0x8000000000042L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.backMoneyModeString
                    viewModelBackMoneyModeString = viewModel.getBackMoneyModeString();
                }
            }
            if (((dirtyFlags & 0x8008000000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.commentButtonTextString
                    viewModelCommentButtonTextString = viewModel.getCommentButtonTextString();
                }
            }
            if (((dirtyFlags & 0x8000000010002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.comShop2BuyNum
                    viewModelComShop2BuyNum = viewModel.getComShop2BuyNum();
                }
            }
            if (((dirtyFlags & 0x8000080000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.taskIsDelivrGoods
                    viewModelTaskIsDelivrGoods = viewModel.getTaskIsDelivrGoods();
                }
            }
            if (((dirtyFlags & 0x8000002000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.action3Enabled
                    viewModelAction3Enabled = viewModel.getAction3Enabled();
                }
            }
            if (((dirtyFlags & 0x8000100000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.refundTimeString
                    viewModelRefundTimeString = viewModel.getRefundTimeString();
                }
            }
            if (((dirtyFlags & 0x8020000000002L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.tryOriPriceString
                    viewModelTryOriPriceString = viewModel.getTryOriPriceString();
                }
            }
        }
        // The writes below mirror the read masks exactly, so a view is only touched when its
        // source was re-read in this pass.
        if ((dirtyFlags & 0x8000000000012L) != 0) {
            this.btnConnect.setVisibility(viewModelConnectViewVisibility);
            this.tvConnecttext.setVisibility(viewModelConnectViewVisibility);
        }
        if ((dirtyFlags & 0x8040000000002L) != 0) {
            this.btnHurrymoney.setEnabled(viewModelHurryMoneyButtonEnabled);
        }
        if ((dirtyFlags & 0x8080000000002L) != 0) {
            this.btnHurrymoney.setVisibility(viewModelHurryMoneyButtonVisibility);
        }
        if ((dirtyFlags & 0x8004000000002L) != 0) {
            this.btnStep5.setEnabled(viewModelCommentButtonEnabled);
        }
        if ((dirtyFlags & 0x8008000000002L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one; every text write in this pass goes through it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnStep5, viewModelCommentButtonTextString);
        }
        if ((dirtyFlags & 0x8000000800002L) != 0) {
            this.btnTaskAction1.setEnabled(viewModelAction1Enabled);
        }
        if ((dirtyFlags & 0x8000001000002L) != 0) {
            this.btnTaskAction2.setEnabled(viewModelAction2Enabled);
        }
        if ((dirtyFlags & 0x8000002000002L) != 0) {
            this.btnTaskAction3.setEnabled(viewModelAction3Enabled);
        }
        if ((dirtyFlags & 0x8000000000402L) != 0) {
            this.ibTaskinfo.setVisibility(viewModelTaskInfoArrowVisibility);
        }
        if ((dirtyFlags & 0x8200000000002L) != 0) {
            this.ivDdfkiconDd.setEnabled(viewModelStep2Enabled);
            this.tvLineLeft2.setEnabled(viewModelStep2Enabled);
        }
        if ((dirtyFlags & 0x8100000000002L) != 0) {
            this.ivJsrwiconDd.setEnabled(viewModelStep1Enabled);
            this.tvLineLeft1.setEnabled(viewModelStep1Enabled);
        }
        // Step 5 has no left-line view, so only its icon follows step5Enabled, unlike steps 1 to 4
        // above and below.
        if ((dirtyFlags & 0x9000000000002L) != 0) {
            this.ivRwwciconDd.setEnabled(viewModelStep5Enabled);
        }
        if ((dirtyFlags & 0x8800000000002L) != 0) {
            this.ivShhpiconDd.setEnabled(viewModelStep4Enabled);
            this.tvLineLeft4.setEnabled(viewModelStep4Enabled);
        }
        if ((dirtyFlags & 0x8400000000002L) != 0) {
            this.ivSjtkiconDd.setEnabled(viewModelStep3Enabled);
            this.tvLineLeft3.setEnabled(viewModelStep3Enabled);
        }
        if ((dirtyFlags & 0x8002000000002L) != 0) {
            // Only long-click is toggled here; ordinary click handling of these two images is not
            // set by this binding.
            this.ivStep5imgExpress.setLongClickable(viewModelCommentPicClcikable);
            this.ivStep5msg.setLongClickable(viewModelCommentPicClcikable);
        }
        if ((dirtyFlags & 0x8000000020002L) != 0) {
            // Images go through the component's image adapter, which here receives a Drawable from
            // getPlatPic; this call is why the constructor requires a binding component.
            this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTaskplat, viewModelPlatPic);
        }
        if ((dirtyFlags & 0x8000000000022L) != 0) {
            this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTasktype, viewModelTaskTypePic);
        }
        // The seller-id text goes to the private view in slot 1, so activity code has no field for
        // it.
        if ((dirtyFlags & 0x800000000000aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSellerIDString);
        }
        if ((dirtyFlags & 0x8000000000802L) != 0) {
            this.rlComshop1.setVisibility(viewModelComShop1Visibility);
        }
        if ((dirtyFlags & 0x8000000004002L) != 0) {
            this.rlComshop2.setVisibility(viewModelComShop2Visibility);
        }
        if ((dirtyFlags & 0x8000000000082L) != 0) {
            this.rlTaskinfo.setClickable(viewModelTaskInfoLayoutClickable);
        }
        if ((dirtyFlags & 0x8000000002002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom1num, viewModelComShop1BuyNum);
        }
        if ((dirtyFlags & 0x8000000001002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom1price, viewModelComShop1Price);
        }
        if ((dirtyFlags & 0x8000000010002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom2num, viewModelComShop2BuyNum);
        }
        if ((dirtyFlags & 0x8000000008002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom2price, viewModelComShop2Price);
        }
        if ((dirtyFlags & 0x8000000080002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountDown, viewModelGetTime);
        }
        if ((dirtyFlags & 0x8000200000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDdbhti, viewModelRefundOrderIdTitleString);
        }
        if ((dirtyFlags & 0x8000000000042L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlatmoney, viewModelBackMoneyModeString);
        }
        if ((dirtyFlags & 0x8000000000102L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelBuyPriceString);
        }
        // tvProductname and tvTbshopname are fed from TaskData rather than directly from the
        // model, so their masks include the TaskData bits and 0x4.
        if ((dirtyFlags & 0xc000000000006L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductname, viewModelTaskDataSname);
        }
        if ((dirtyFlags & 0x8000000000202L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductnum, viewModelBuyCountString);
        }
        if ((dirtyFlags & 0x8000080000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSjtkti, viewModelTaskIsDelivrGoods);
        }
        if ((dirtyFlags & 0x8010000000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep5msg, viewModelCommentTypeString);
        }
        if ((dirtyFlags & 0x8000000400002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskMessage, viewModelBuyMessageString);
        }
        if ((dirtyFlags & 0x8000000100002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskNote, viewModelStatusNoteString);
        }
        if ((dirtyFlags & 0x8000000200002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskRemark, viewModelRemarkString);
        }
        if ((dirtyFlags & 0x8000000040002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStatus, viewModelStatusString);
        }
        if ((dirtyFlags & 0x8000010000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep1buyer, viewModelActionTBUserString);
        }
        if ((dirtyFlags & 0x8000008000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep1id, viewModelActionIDString);
        }
        if ((dirtyFlags & 0x8000020000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep1price, viewModelActionTBPriceString);
        }
        if ((dirtyFlags & 0x8000004000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep1time, viewModelActionTimeString);
        }
        if ((dirtyFlags & 0x8000040000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep2time, viewModelPayTimeString);
        }
        if ((dirtyFlags & 0x8000800000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep3bank, viewModelExpressNumberString);
        }
        if ((dirtyFlags & 0x8000400000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep3orderid, viewModelRefundOrderIdString);
        }
        if ((dirtyFlags & 0x8000100000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep3time, viewModelRefundTimeString);
        }
        if ((dirtyFlags & 0x8001000000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep5time, viewModelCommentTimeString);
        }
        if ((dirtyFlags & 0x8020000000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep6earn, viewModelTryOriPriceString);
        }
        if ((dirtyFlags & 0xa000000000006L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTbshopname, viewModelTaskDataTbshopname);
        }
        // The header is rebound last, after this layout's views, and on every pass even when none
        // of this binding's own bits were set.
        executeBindingsOn(layout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default binding component; if none has been set, the constructor's component check
     * fails.
     */
    public static ActivityTryTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates activity_try_task into root, attaching it when attachToRoot is
     * true, and builds this binding with the given component.
     */
    public static ActivityTryTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTryTaskBinding) DataBindingUtil.<ActivityTryTaskBinding>inflate(inflater, com.valdavan.kdz.R.layout.activity_try_task, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, using the default binding component.
     */
    public static ActivityTryTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached and passes the result to bind, which checks the root's tag before building
     * the binding.
     */
    public static ActivityTryTaskBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.valdavan.kdz.R.layout.activity_try_task, null, false), bindingComponent);
    }

    /**
     * For a view already inflated from activity_try_task, using the default component.
     */
    public static ActivityTryTaskBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag equals the layout's own tag string; any other view, including
     * an untagged one, throws before any field is assigned. The message includes the tag found,
     * which makes a view from another layout easy to spot.
     */
    public static ActivityTryTaskBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_try_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTryTaskBinding(bindingComponent, view);
    }
}
