/*
 * Collects the views of the task-account screen into 37 slots: the root at 0, an included header
 * at 1, and 35 views found by id at slots 2 to 36. The constructor resolves these once through
 * mapBindings and casts them into public fields. The radio groups come in families, each placed in
 * its own LinearLayout row with its buttons. These are task, device type, rg_tb_plat, pay type and
 * payback type, followed by a money-range row with two text views and myseekbar. Only the header
 * carries binding work. Invalidation, pending checks and rebinds forward to it, while this
 * binding's own flag only records that a pass is due.
 */
package com.valdavan.kdz.databinding;

import android.view.View;

import com.valdavan.kdz.R;

/**
 * Binding of the screen that sets which buyer account and which kinds of tasks the dispatch
 * uses; the screen fills and reads the views itself.
 */
public class ActivityChooseTaskAccountBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 37 must equal the count passed to mapBindings and be one more than the highest
        // slot, 36. Adding a view needs a new id entry and a larger count in both places.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(37);
        // The header is included directly under the root and takes slot 1, so the views found by
        // id start at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header"},
            new int[] {1},
            new int[] {R.layout.layout_header});
        // Each put pairs a view id with the slot the constructor reads. Each radio group's slot is
        // followed by its buttons' slots; for example, rg_task is at 8 and its three buttons are
        // at 9 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_pick_title, 2);
        sViewsWithIds.put(R.id.rg_accounts, 3);
        sViewsWithIds.put(R.id.fl_add_account, 4);
        sViewsWithIds.put(R.id.tv_plat, 5);
        sViewsWithIds.put(R.id.fl_plat_tb, 6);
        sViewsWithIds.put(R.id.fl_task, 7);
        sViewsWithIds.put(R.id.rg_task, 8);
        sViewsWithIds.put(R.id.rb_task_all, 9);
        sViewsWithIds.put(R.id.rb_task_normal, 10);
        sViewsWithIds.put(R.id.rb_task_special, 11);
        sViewsWithIds.put(R.id.fl_devicetype, 12);
        sViewsWithIds.put(R.id.rg_device_type, 13);
        sViewsWithIds.put(R.id.rb_devicetype_all, 14);
        sViewsWithIds.put(R.id.rb_devicetype_mob, 15);
        sViewsWithIds.put(R.id.rb_devicetype_pc, 16);
        sViewsWithIds.put(R.id.fl_tbplattype, 17);
        sViewsWithIds.put(R.id.rg_tb_plat, 18);
        sViewsWithIds.put(R.id.rb_tbplat_all, 19);
        sViewsWithIds.put(R.id.rb_tbplat_tb, 20);
        sViewsWithIds.put(R.id.rb_tbplat_tmall, 21);
        sViewsWithIds.put(R.id.fl_paytype, 22);
        sViewsWithIds.put(R.id.rg_pay_type, 23);
        sViewsWithIds.put(R.id.rb_pay_type_all, 24);
        sViewsWithIds.put(R.id.rb_pay_type_pay, 25);
        sViewsWithIds.put(R.id.rb_pay_type_flow, 26);
        sViewsWithIds.put(R.id.fl_plat_other, 27);
        sViewsWithIds.put(R.id.fl_paybacktype, 28);
        sViewsWithIds.put(R.id.rg_payback_type, 29);
        sViewsWithIds.put(R.id.rb_pay_back_all, 30);
        sViewsWithIds.put(R.id.rb_pay_back_plat, 31);
        sViewsWithIds.put(R.id.rb_pay_back_seller, 32);
        sViewsWithIds.put(R.id.fl_moneyrange, 33);
        sViewsWithIds.put(R.id.tv_moneyrange, 34);
        sViewsWithIds.put(R.id.tv_getmoney_range, 35);
        sViewsWithIds.put(R.id.myseekbar, 36);
    }
    // views
    public final android.widget.LinearLayout flAddAccount;
    /**
     * The option rows are taken as plain LinearLayouts. If the layout gives a row another type,
     * the cast in the constructor throws ClassCastException.
     */
    public final android.widget.LinearLayout flDevicetype;
    public final android.widget.LinearLayout flMoneyrange;
    public final android.widget.LinearLayout flPaybacktype;
    public final android.widget.LinearLayout flPaytype;
    public final android.widget.LinearLayout flPlatOther;
    public final android.widget.LinearLayout flPlatTb;
    public final android.widget.LinearLayout flTask;
    public final android.widget.LinearLayout flTbplattype;
    /**
     * A binding object rather than a View, whose pending work counts as this binding's own in
     * hasPendingBindings.
     */
    public final com.valdavan.kdz.databinding.LayoutHeaderBinding header;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Read from slot 36 with the project's own type; nothing in this binding sets it up.
     */
    public final com.valdavan.kdz.widgets.rangeseekbar.MyRangeSeekBar myseekbar;
    /**
     * Fields are listed alphabetically, not by slot, so check the constructor when matching them.
     * For example, rbPayTypeFlow reads slot 26 while rbPayTypePay reads 25.
     */
    public final android.widget.RadioButton rbDevicetypeAll;
    public final android.widget.RadioButton rbDevicetypeMob;
    public final android.widget.RadioButton rbDevicetypePc;
    public final android.widget.RadioButton rbPayBackAll;
    public final android.widget.RadioButton rbPayBackPlat;
    public final android.widget.RadioButton rbPayBackSeller;
    public final android.widget.RadioButton rbPayTypeAll;
    public final android.widget.RadioButton rbPayTypeFlow;
    public final android.widget.RadioButton rbPayTypePay;
    public final android.widget.RadioButton rbTaskAll;
    public final android.widget.RadioButton rbTaskNormal;
    public final android.widget.RadioButton rbTaskSpecial;
    public final android.widget.RadioButton rbTbplatAll;
    public final android.widget.RadioButton rbTbplatTb;
    public final android.widget.RadioButton rbTbplatTmall;
    /**
     * No child of rg_accounts appears in the id table, so its buttons get no fields here.
     */
    public final android.widget.RadioGroup rgAccounts;
    public final android.widget.RadioGroup rgDeviceType;
    public final android.widget.RadioGroup rgPayType;
    public final android.widget.RadioGroup rgPaybackType;
    public final android.widget.RadioGroup rgTask;
    public final android.widget.RadioGroup rgTbPlat;
    public final android.widget.TextView tvGetmoneyRange;
    public final android.widget.TextView tvMoneyrange;
    public final android.widget.TextView tvPickTitle;
    public final android.widget.TextView tvPlat;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Any slot whose view is absent from the layout stays null after mapBindings, and the matching
     * field is then null.
     */
    public ActivityChooseTaskAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.flAddAccount = (android.widget.LinearLayout) bindings[4];
        this.flDevicetype = (android.widget.LinearLayout) bindings[12];
        this.flMoneyrange = (android.widget.LinearLayout) bindings[33];
        this.flPaybacktype = (android.widget.LinearLayout) bindings[28];
        this.flPaytype = (android.widget.LinearLayout) bindings[22];
        this.flPlatOther = (android.widget.LinearLayout) bindings[27];
        this.flPlatTb = (android.widget.LinearLayout) bindings[6];
        this.flTask = (android.widget.LinearLayout) bindings[7];
        this.flTbplattype = (android.widget.LinearLayout) bindings[17];
        this.header = (com.valdavan.kdz.databinding.LayoutHeaderBinding) bindings[1];
        // Linking the header sends its rebind requests through this binding, so both are refreshed
        // in the same pass.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag removes the marker that bind looks for, so binding the
        // same root again throws.
        this.mboundView0.setTag(null);
        this.myseekbar = (com.valdavan.kdz.widgets.rangeseekbar.MyRangeSeekBar) bindings[36];
        this.rbDevicetypeAll = (android.widget.RadioButton) bindings[14];
        this.rbDevicetypeMob = (android.widget.RadioButton) bindings[15];
        this.rbDevicetypePc = (android.widget.RadioButton) bindings[16];
        this.rbPayBackAll = (android.widget.RadioButton) bindings[30];
        this.rbPayBackPlat = (android.widget.RadioButton) bindings[31];
        this.rbPayBackSeller = (android.widget.RadioButton) bindings[32];
        this.rbPayTypeAll = (android.widget.RadioButton) bindings[24];
        this.rbPayTypeFlow = (android.widget.RadioButton) bindings[26];
        this.rbPayTypePay = (android.widget.RadioButton) bindings[25];
        this.rbTaskAll = (android.widget.RadioButton) bindings[9];
        this.rbTaskNormal = (android.widget.RadioButton) bindings[10];
        this.rbTaskSpecial = (android.widget.RadioButton) bindings[11];
        this.rbTbplatAll = (android.widget.RadioButton) bindings[19];
        this.rbTbplatTb = (android.widget.RadioButton) bindings[20];
        this.rbTbplatTmall = (android.widget.RadioButton) bindings[21];
        this.rgAccounts = (android.widget.RadioGroup) bindings[3];
        this.rgDeviceType = (android.widget.RadioGroup) bindings[13];
        this.rgPayType = (android.widget.RadioGroup) bindings[23];
        this.rgPaybackType = (android.widget.RadioGroup) bindings[29];
        this.rgTask = (android.widget.RadioGroup) bindings[8];
        this.rgTbPlat = (android.widget.RadioGroup) bindings[18];
        this.tvGetmoneyRange = (android.widget.TextView) bindings[35];
        this.tvMoneyrange = (android.widget.TextView) bindings[34];
        this.tvPickTitle = (android.widget.TextView) bindings[2];
        this.tvPlat = (android.widget.TextView) bindings[5];
        // Stores this binding on the root so that the view can later lead back to it.
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules the first pass, including the header's
        // pass.
        invalidateAll();
    }

    /**
     * Sets flag 0, the only one listed in the mapping below, and invalidates the header before
     * scheduling so that both take part in the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        header.invalidateAll();
        requestRebind();
    }

    /**
     * True while this flag is set or the header still has work. With no variables, only
     * invalidateAll ever sets the flag.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared, so every id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so a change never triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means an invalidation that arrives while the header
        // binds sets the flag afresh instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(header);
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static ActivityChooseTaskAccountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component that DataBindingUtil holds; the four-argument overload takes
        // an explicit one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseTaskAccountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_choose_task_account under root, attaching only when
        // asked, and resolves this class for it.
        return android.databinding.DataBindingUtil.<ActivityChooseTaskAccountBinding>inflate(inflater, com.valdavan.kdz.R.layout.activity_choose_task_account, root, attachToRoot, bindingComponent);
    }

    public static ActivityChooseTaskAccountBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseTaskAccountBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so that the root's tag is
        // checked.
        return bind(inflater.inflate(com.valdavan.kdz.R.layout.activity_choose_task_account, null, false), bindingComponent);
    }

    public static ActivityChooseTaskAccountBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseTaskAccountBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged as the first view of activity_choose_task_account is accepted. Any
        // other tag, or null, throws with that tag in the message.
        if (!"layout/activity_choose_task_account_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new ActivityChooseTaskAccountBinding(bindingComponent, view);
    }
}
