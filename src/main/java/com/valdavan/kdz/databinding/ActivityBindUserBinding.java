/*
 * Maps activity_bind_user into typed fields: a nested LayoutHeaderBinding in slot 1 and sixteen
 * views in slots 2 to 17, in the order of sViewsWithIds. Unlike ActivityApiDevBinding, it declares
 * no local fields and handles no field change, so the header is tied in only through the
 * contained-binding link. The dirty cycle is the same: invalidateAll sets the flag and invalidates
 * the header, hasPendingBindings checks both, and executeBindings clears the flag and then runs
 * the header.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdavan.kdz.R;

/**
 * Binds the account-binding hub: one row per buyer platform, the ID card, the pay accounts and QQ,
 * and the list of today's orders per bound account. The screen fills the rows itself.
 */
public class ActivityBindUserBinding extends ViewDataBinding {

    /**
     * 18 is the total slot count: the root, the header and the sixteen views listed below. It must
     * equal the size passed to mapBindings in the constructor.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(18);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Puts the included layout_header into slot 1 of the root's bindings.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        // Each row container is paired with its status TextView in the next slot: 2 and 3 for tb,
        // 4 and 5 for jd, and so on up to 14 and 15 for qq.
        sViewsWithIds.put(R.id.rl_tb, 2);
        sViewsWithIds.put(R.id.tv_tb_status, 3);
        sViewsWithIds.put(R.id.rl_jd, 4);
        sViewsWithIds.put(R.id.tv_jd_status, 5);
        sViewsWithIds.put(R.id.rl_mgj, 6);
        sViewsWithIds.put(R.id.tv_mgj_status, 7);
        sViewsWithIds.put(R.id.rl_mls, 8);
        sViewsWithIds.put(R.id.tv_mls_status, 9);
        sViewsWithIds.put(R.id.rl_idcard, 10);
        sViewsWithIds.put(R.id.tv_idcard_status, 11);
        sViewsWithIds.put(R.id.rl_bank, 12);
        sViewsWithIds.put(R.id.tv_bank_status, 13);
        sViewsWithIds.put(R.id.rl_qq, 14);
        sViewsWithIds.put(R.id.tv_qq_status, 15);
        // Slots 16 and 17 hold the title and the LinearLayout for the per-account list; no
        // expression writes to either.
        sViewsWithIds.put(R.id.tv_buyer_acc_title, 16);
        sViewsWithIds.put(R.id.lin_buyer_acc, 17);
    }

    /**
     * Public finals, so the screen reaches each view without findViewById; each is set once in the
     * constructor.
     */
    public final LayoutHeaderBinding layoutHeader;
    public final LinearLayout linBuyerAcc;
    public final RelativeLayout rlBank;
    public final RelativeLayout rlIdcard;
    public final RelativeLayout rlJd;
    public final RelativeLayout rlMgj;
    public final RelativeLayout rlMls;
    public final RelativeLayout rlQq;
    public final RelativeLayout rlTb;
    public final TextView tvBankStatus;
    public final TextView tvBuyerAccTitle;
    public final TextView tvIdcardStatus;
    public final TextView tvJdStatus;
    public final TextView tvMgjStatus;
    public final TextView tvMlsStatus;
    public final TextView tvQqStatus;
    public final TextView tvTbStatus;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    public ActivityBindUserBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 0 local fields, unlike ActivityApiDevBinding, which reserves one for its header.
        super(bindingComponent, root, 0);
        // -1 marks everything dirty until the first executeBindings.
        this.mDirtyFlags = -1;
        // Each cast below must match the view type at that slot in the layout; a mismatch throws
        // ClassCastException when the screen builds this binding.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.layoutHeader = (LayoutHeaderBinding) bindings[1];
        // Sends the header's rebind requests through this binding, so both update in one pass.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker on the root, so bind refuses this view a second time.
        this.mboundView0.setTag(null);
        this.rlTb = (RelativeLayout) bindings[2];
        this.tvTbStatus = (TextView) bindings[3];
        this.rlJd = (RelativeLayout) bindings[4];
        this.tvJdStatus = (TextView) bindings[5];
        this.rlMgj = (RelativeLayout) bindings[6];
        this.tvMgjStatus = (TextView) bindings[7];
        this.rlMls = (RelativeLayout) bindings[8];
        this.tvMlsStatus = (TextView) bindings[9];
        this.rlIdcard = (RelativeLayout) bindings[10];
        this.tvIdcardStatus = (TextView) bindings[11];
        this.rlBank = (RelativeLayout) bindings[12];
        this.tvBankStatus = (TextView) bindings[13];
        this.rlQq = (RelativeLayout) bindings[14];
        this.tvQqStatus = (TextView) bindings[15];
        this.tvBuyerAccTitle = (TextView) bindings[16];
        this.linBuyerAcc = (LinearLayout) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; the header's own flags are reset on the next line.
            this.mDirtyFlags = 1;
        }
        this.layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, because executeBindings runs it.
        if (this.layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is never a change to handle here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing in this layout is bound by an expression, so clearing the flag and running
            // the header is the whole pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layoutHeader);
    }

    public static ActivityBindUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The typed inflate of DataBindingUtil returns this binding when the inflated root carries
        // the matching layout tag.
        return DataBindingUtil.<ActivityBindUserBinding>inflate(inflater, R.layout.activity_bind_user, root, attachToRoot, bindingComponent);
    }

    public static ActivityBindUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindUserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and leaves the root tag check to bind.
        return bind(inflater.inflate(R.layout.activity_bind_user, null, false), bindingComponent);
    }

    public static ActivityBindUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the root of activity_bind_user by its layout/activity_bind_user_0 tag;
        // another view, or a root whose tag the constructor already cleared, throws
        // RuntimeException.
        if (!"layout/activity_bind_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindUserBinding(bindingComponent, view);
    }
}
