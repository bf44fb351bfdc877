/*
 * Binds one screen's view tree to a DispatchTaskViewModelNew, copying strings, enabled states,
 * visibilities and switch states from the view model's getters onto the screen's views. Changes
 * reach it as dirty bits: setViewModel, invalidateAll and onChangeViewModel OR bits into
 * mDirtyFlags under the object lock, and executeBindings later takes and clears those bits and
 * refreshes only the views whose masks match. The included header binding and the view stub
 * binding, once inflated, are refreshed in the same pass. The static inflate and bind methods are
 * the entry points, and bind rejects a root view whose tag does not match this layout.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;

/**
 * Holds a reference to every view of the layout, plus the bound view model, and keeps the views in
 * step with that model through a single long of dirty bits. Bits 1 to 44 each stand for one view
 * model property. Bit 1 also means the whole model changed, bit 45 means refresh everything, and
 * bit 0 marks a header change.
 */
public class ActivityDispatchTaskNewBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the one included layout, so that mapBindings can create a child binding for it and
     * put that binding in the bindings array instead of a plain view.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 57 slots match the size of the bindings array built in the constructor, covering
        // indexes 0 through 56.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(57);
        // The view at index 1, linMain, contains the actionbar_activity_main layout, and its
        // binding is placed at index 48, which the constructor reads back as layoutHeader.
        sIncludes.setIncludes(1, 
            new String[] {"actionbar_activity_main"},
            new int[] {48},
            new int[] {com.valdavan.kdz.R.layout.actionbar_activity_main});
        // Views that carry no binding expression and are located only by their resource id. Each
        // id is mapped to a fixed slot from 49 to 56 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 49 to 56 are filled by id lookup and not by tag, so the constructor never clears
        // the tags of these views.
        sViewsWithIds.put(com.valdavan.kdz.R.id.rl_action, 49);
        sViewsWithIds.put(com.valdavan.kdz.R.id.tv_time, 50);
        sViewsWithIds.put(com.valdavan.kdz.R.id.rl_dispatch, 51);
        sViewsWithIds.put(com.valdavan.kdz.R.id.iv_circle_roate, 52);
        sViewsWithIds.put(com.valdavan.kdz.R.id.btn_dispatch, 53);
        sViewsWithIds.put(com.valdavan.kdz.R.id.btn_close, 54);
        sViewsWithIds.put(com.valdavan.kdz.R.id.iv_rule, 55);
        sViewsWithIds.put(com.valdavan.kdz.R.id.view_stub, 56);
    }
    // views
    public final android.widget.Button btnClose;
    /**
     * The two buttons are only exposed for callers to use. No binding expression touches them in
     * executeBindings.
     */
    public final android.widget.Button btnDispatch;
    /**
     * Four groups of three flexbox layouts (flSetXx, flSetXxGet, flSetXxNo) for the Tb, Jd, Mgj
     * and Mls sections. Each layout's visibility is written from its own view model getter behind
     * its own dirty bit.
     */
    public final com.google.android.flexbox.FlexboxLayout flSetJd;
    public final com.google.android.flexbox.FlexboxLayout flSetJdGet;
    public final com.google.android.flexbox.FlexboxLayout flSetJdNo;
    public final com.google.android.flexbox.FlexboxLayout flSetMgj;
    public final com.google.android.flexbox.FlexboxLayout flSetMgjGet;
    public final com.google.android.flexbox.FlexboxLayout flSetMgjNo;
    public final com.google.android.flexbox.FlexboxLayout flSetMls;
    public final com.google.android.flexbox.FlexboxLayout flSetMlsGet;
    public final com.google.android.flexbox.FlexboxLayout flSetMlsNo;
    public final com.google.android.flexbox.FlexboxLayout flSetTb;
    public final com.google.android.flexbox.FlexboxLayout flSetTbGet;
    public final com.google.android.flexbox.FlexboxLayout flSetTbNo;
    public final android.widget.ImageView ivCircleRoate;
    public final android.widget.ImageView ivRule;
    /**
     * Child binding for the included header, wired up at index 48. Invalidation, pending-change
     * checks and execution are all forwarded to it from this class.
     */
    public final com.valdavan.kdz.databinding.ActionbarActivityMainBinding layoutHeader;
    public final android.widget.LinearLayout linMain;
    public final android.widget.LinearLayout rlAction;
    public final android.widget.RelativeLayout rlDispatch;
    /**
     * The checked state of each switch comes from its section's CheckStatus getter. All four
     * switches share a single visibility value from getSwitchVisibility.
     */
    public final android.support.v7.widget.SwitchCompat switchJd;
    public final android.support.v7.widget.SwitchCompat switchMgj;
    public final android.support.v7.widget.SwitchCompat switchMls;
    public final android.support.v7.widget.SwitchCompat switchTb;
    public final android.widget.TextView tvTime;
    /**
     * Wraps the ViewStub so that, once it is inflated, its binding can be reached and run at the
     * end of executeBindings.
     */
    public final android.databinding.ViewStubProxy viewStub;
    /**
     * Each private mboundView field is named after its slot in the bindings array, so mboundView10
     * is bindings[10]. These views have binding expressions but no id.
     */
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView14;
    private final android.widget.ImageView mboundView16;
    private final android.widget.TextView mboundView17;
    private final android.widget.TextView mboundView19;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageView mboundView21;
    private final android.widget.TextView mboundView22;
    private final android.widget.TextView mboundView23;
    private final android.widget.TextView mboundView25;
    private final android.widget.ImageView mboundView27;
    private final android.widget.TextView mboundView28;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView30;
    private final android.widget.ImageView mboundView32;
    private final android.widget.TextView mboundView33;
    private final android.widget.TextView mboundView34;
    private final android.widget.TextView mboundView36;
    private final android.widget.ImageView mboundView38;
    private final android.widget.TextView mboundView39;
    private final android.widget.TextView mboundView41;
    private final android.widget.ImageView mboundView43;
    private final android.widget.TextView mboundView44;
    private final android.widget.TextView mboundView45;
    private final android.widget.TextView mboundView47;
    private final android.widget.ImageView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView8;
    /**
     * Last view model passed to setViewModel. It may be null, and executeBindings then writes
     * default values.
     */
    private com.valdavan.kdz.viewmodel.DispatchTaskViewModelNew mViewModel;

    /**
     * Fills every view field from the bindings array, clears the binding tags, links the header
     * and stub bindings, and schedules a first full refresh.
     */
    public ActivityDispatchTaskNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable local fields: slot 0 is layoutHeader and slot 1 is the
        // view model. These slot numbers are the localFieldId values that onFieldChange switches
        // on.
        super(bindingComponent, root, 2);
        // Walks the tree under root and returns the 57-slot array, filling each slot from a layout
        // tag, the include table or the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds);
        this.btnClose = (android.widget.Button) bindings[54];
        this.btnDispatch = (android.widget.Button) bindings[53];
        this.flSetJd = (com.google.android.flexbox.FlexboxLayout) bindings[15];
        // Clearing the tag once the view is captured removes the binding marker, which leaves the
        // tag free for other code.
        this.flSetJd.setTag(null);
        this.flSetJdGet = (com.google.android.flexbox.FlexboxLayout) bindings[20];
        this.flSetJdGet.setTag(null);
        this.flSetJdNo = (com.google.android.flexbox.FlexboxLayout) bindings[18];
        this.flSetJdNo.setTag(null);
        this.flSetMgj = (com.google.android.flexbox.FlexboxLayout) bindings[26];
        this.flSetMgj.setTag(null);
        this.flSetMgjGet = (com.google.android.flexbox.FlexboxLayout) bindings[31];
        this.flSetMgjGet.setTag(null);
        this.flSetMgjNo = (com.google.android.flexbox.FlexboxLayout) bindings[29];
        this.flSetMgjNo.setTag(null);
        this.flSetMls = (com.google.android.flexbox.FlexboxLayout) bindings[37];
        this.flSetMls.setTag(null);
        this.flSetMlsGet = (com.google.android.flexbox.FlexboxLayout) bindings[42];
        this.flSetMlsGet.setTag(null);
        this.flSetMlsNo = (com.google.android.flexbox.FlexboxLayout) bindings[40];
        this.flSetMlsNo.setTag(null);
        this.flSetTb = (com.google.android.flexbox.FlexboxLayout) bindings[4];
        this.flSetTb.setTag(null);
        this.flSetTbGet = (com.google.android.flexbox.FlexboxLayout) bindings[9];
        this.flSetTbGet.setTag(null);
        this.flSetTbNo = (com.google.android.flexbox.FlexboxLayout) bindings[7];
        this.flSetTbNo.setTag(null);
        // ivCircleRoate and ivRule come from the id table (slots 52 and 55), so no tag is reset
        // for them.
        this.ivCircleRoate = (android.widget.ImageView) bindings[52];
        this.ivRule = (android.widget.ImageView) bindings[55];
        this.layoutHeader = (com.valdavan.kdz.databinding.ActionbarActivityMainBinding) bindings[48];
        // Registers the header as a child, so that its lifecycle follows this binding.
        setContainedBinding(this.layoutHeader);
        this.linMain = (android.widget.LinearLayout) bindings[1];
        this.linMain.setTag(null);
        // Slot 0 is the root FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (android.widget.ImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView38 = (android.widget.ImageView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView43 = (android.widget.ImageView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // rlAction, rlDispatch and tvTime come from the id table, so their tags are left as they
        // are.
        this.rlAction = (android.widget.LinearLayout) bindings[49];
        this.rlDispatch = (android.widget.RelativeLayout) bindings[51];
        this.switchJd = (android.support.v7.widget.SwitchCompat) bindings[24];
        this.switchJd.setTag(null);
        this.switchMgj = (android.support.v7.widget.SwitchCompat) bindings[35];
        this.switchMgj.setTag(null);
        this.switchMls = (android.support.v7.widget.SwitchCompat) bindings[46];
        this.switchMls.setTag(null);
        this.switchTb = (android.support.v7.widget.SwitchCompat) bindings[13];
        this.switchTb.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[50];
        // Slot 56 holds the raw ViewStub. The proxy stands in for it until it is inflated, and
        // setContainingBinding lets the inflated content bind under this binding.
        this.viewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[56]);
        this.viewStub.setContainingBinding(this);
        // Tags the root with this binding, so that the same root view can later be mapped back to
        // this object.
        setRootTag(root);
        // Must come last, after every field is assigned, because it touches layoutHeader and
        // requests a rebind that reads all the view fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is a long that is updated by read-modify-write from several methods. The
        // lock keeps those updates from being lost and keeps a 64-bit read from being torn.
        synchronized(this) {
                // Bit 45 (0x200000000000) is part of every mask tested in executeBindings, so this
                // alone forces every getter and every view write on the next pass. It replaces any
                // bits already set instead of ORing into them.
                mDirtyFlags = 0x200000000000L;
        }
        // The header is invalidated too, so that it refreshes fully in the same pass through
        // executeBindingsOn.
        layoutHeader.invalidateAll();
        // Only schedules executeBindings. The views change later, not during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the header-only bit 0, means this binding still has work
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work when the included header has unapplied changes
        // of its own.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Generic setter keyed by variable id. The return value tells the caller whether this
        // layout declares that variable.
        boolean variableSet = true;
        switch(variableId) {
            // 211 is the only id this layout accepts, and it routes to setViewModel. The cast
            // throws ClassCastException when the object is of some other type.
            case 211 :
                setViewModel((com.valdavan.kdz.viewmodel.DispatchTaskViewModelNew) variable);
                break;
            default:
                // Unknown ids are ignored without error, and false is returned.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.valdavan.kdz.viewmodel.DispatchTaskViewModelNew ViewModel) {
        // Puts the new model in observable slot 1, which replaces the listener on any previous
        // model. Its later property changes then arrive in onFieldChange with localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 (0x2) appears in every mask in executeBindings, so swapping the model re-reads
            // all of its getters. A null model resets every view to its default.
            mDirtyFlags |= 0x2L;
        }
        // Lets listeners on this binding learn that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass that applies the new model. The views are not updated synchronously
        // here.
        super.requestRebind();
    }

    public com.valdavan.kdz.viewmodel.DispatchTaskViewModelNew getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change notice to the handler for the observable slot that raised it. Returning
        // true marks the change as one that needs a rebind, and false means it is ignored.
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included header binding registered in the constructor.
                return onChangeLayoutHeader((com.valdavan.kdz.databinding.ActionbarActivityMainBinding) object, fieldId);
            case 1 :
                // Slot 1 is the view model registered by setViewModel.
                return onChangeViewModel((com.valdavan.kdz.viewmodel.DispatchTaskViewModelNew) object, fieldId);
        }
        // No other slots were registered, since the constructor declared only two.
        return false;
    }
    private boolean onChangeLayoutHeader(com.valdavan.kdz.databinding.ActionbarActivityMainBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
            // Property id 0 means a change to the whole header object.
            case 0:
                synchronized(this) {
                        // Bit 0 is left out by the 0x3ffffffffffeL test in executeBindings, so it
                        // calls no getter and writes no view here. It only keeps
                        // hasPendingBindings true until the next pass, which always runs the
                        // header's own bindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    // Maps each changed view model property id to its dirty flag
    private boolean onChangeViewModel(com.valdavan.kdz.viewmodel.DispatchTaskViewModelNew ViewModel, int fieldId) {
        switch (fieldId) {
            // Id 0 means the whole model changed. It sets the same bit 1 as setViewModel and so
            // refreshes every view.
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            // Example: id 63 sets 0x100000, which matches mask 0x200000100002L, so the next pass
            // calls only getIsJdChecked and writes only the enabled state of mboundView21 and
            // mboundView22.
            case 63:
                synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                }
                return true;
            case 64:
                synchronized(this) {
                        mDirtyFlags |= 0x40000000L;
                }
                return true;
            // Id 65 sets 0x10000000000, which only mask 0x210000000002L contains. That refreshes
            // the enabled state of mboundView43 and mboundView44 from getIsMlsChecked.
            case 65:
                synchronized(this) {
                        mDirtyFlags |= 0x10000000000L;
                }
                return true;
            case 67:
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            case 73:
                synchronized(this) {
                        mDirtyFlags |= 0x800000L;
                }
                return true;
            case 74:
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            case 75:
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            case 76:
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            case 77:
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            case 78:
                synchronized(this) {
                        mDirtyFlags |= 0x1000000L;
                }
                return true;
            case 79:
                synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                }
                return true;
            case 80:
                synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                }
                return true;
            case 81:
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            // Ids 110 to 127 map to bits 33 down to 25 and 44 down to 36, in no steady order. Each
            // bit is matched against its own getter's mask in executeBindings, so a new property
            // needs both a case here and a matching mask there.
            case 110:
                synchronized(this) {
                        mDirtyFlags |= 0x200000000L;
                }
                return true;
            case 111:
                synchronized(this) {
                        mDirtyFlags |= 0x4000000L;
                }
                return true;
            case 112:
                synchronized(this) {
                        mDirtyFlags |= 0x20000000L;
                }
                return true;
            case 113:
                synchronized(this) {
                        mDirtyFlags |= 0x8000000L;
                }
                return true;
            case 114:
                synchronized(this) {
                        mDirtyFlags |= 0x2000000L;
                }
                return true;
            case 115:
                synchronized(this) {
                        mDirtyFlags |= 0x400000000L;
                }
                return true;
            case 116:
                synchronized(this) {
                        mDirtyFlags |= 0x100000000L;
                }
                return true;
            case 117:
                synchronized(this) {
                        mDirtyFlags |= 0x80000000L;
                }
                return true;
            case 118:
                synchronized(this) {
                        mDirtyFlags |= 0x10000000L;
                }
                return true;
            case 119:
                synchronized(this) {
                        mDirtyFlags |= 0x80000000000L;
                }
                return true;
            case 120:
                synchronized(this) {
                        mDirtyFlags |= 0x1000000000L;
                }
                return true;
            case 121:
                synchronized(this) {
                        mDirtyFlags |= 0x8000000000L;
                }
                return true;
            case 122:
                synchronized(this) {
                        mDirtyFlags |= 0x2000000000L;
                }
                return true;
            case 123:
                synchronized(this) {
                        mDirtyFlags |= 0x800000000L;
                }
                return true;
            case 124:
                synchronized(this) {
                        mDirtyFlags |= 0x100000000000L;
                }
                return true;
            case 125:
                synchronized(this) {
                        mDirtyFlags |= 0x40000000000L;
                }
                return true;
            case 126:
                synchronized(this) {
                        mDirtyFlags |= 0x20000000000L;
                }
                return true;
            case 127:
                synchronized(this) {
                        mDirtyFlags |= 0x4000000000L;
                }
                return true;
            // Id 150 sets 0x8, the only single-property bit in mask 0x20000000000aL. It refreshes
            // just mboundView3's text from getRateString.
            case 150:
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            // Id 177 sets 0x2000, and that one bit drives the visibility of all four switches at
            // once through getSwitchVisibility.
            case 177:
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            case 189:
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            // Id 190 sets 0x20, which matches mask 0x200000000022L and updates the enabled state
            // of mboundView5 and mboundView6 from getTbFlSetEnabled.
            case 190:
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            case 191:
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            case 192:
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            case 193:
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            case 194:
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            case 195:
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            case 197:
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            case 198:
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            // Id 209 sets 0x4, which matches mask 0x200000000006L and refreshes mboundView2 from
            // getUserIdString.
            case 209:
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        // Ids not listed here do not affect this layout, so the change is dropped and no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the dirty bits and clears them in one locked step. A change that arrives while
        // views are being written sets fresh bits and is applied on the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are written whenever the model is null but a bit is set: false disables
        // views and unchecks switches, 0 is View.VISIBLE, and null sets empty text.
        boolean viewModelJdFlSetEnabled = false;
        java.lang.String viewModelMgjNumString = null;
        java.lang.String viewModelMlsNumString = null;
        java.lang.String viewModelTbNumString = null;
        boolean viewModelIsMgjChecked = false;
        int viewModelMgjFlSetNoVisibility = 0;
        java.lang.String viewModelTbModeString = null;
        java.lang.String viewModelMlsModeString = null;
        int viewModelSwitchVisibility = 0;
        java.lang.String viewModelJdUserGetString = null;
        boolean viewModelIsTbChecked = false;
        java.lang.String viewModelJdUserNoString = null;
        boolean viewModelJdCheckStatus = false;
        boolean viewModelMgjFlSetEnabled = false;
        java.lang.String viewModelMlsUserGetString = null;
        boolean viewModelTbCheckStatus = false;
        int viewModelTbFlSetNoVisibility = 0;
        boolean viewModelMlsFlSetEnabled = false;
        java.lang.String viewModelTbUserNoString = null;
        java.lang.String viewModelJdModeString = null;
        int viewModelMlsFlSetGetVisibility = 0;
        boolean viewModelMgjCheckStatus = false;
        int viewModelJdFlSetNoVisibility = 0;
        java.lang.String viewModelMgjUserNoString = null;
        java.lang.String viewModelTbUserGetString = null;
        java.lang.String viewModelRateString = null;
        java.lang.String viewModelMlsUserNoString = null;
        boolean viewModelIsMlsChecked = false;
        int viewModelMgjFlSetVisibility = 0;
        java.lang.String viewModelMgjUserGetString = null;
        java.lang.String viewModelJdNumString = null;
        int viewModelTbFlSetGetVisibility = 0;
        java.lang.String viewModelUserIdString = null;
        int viewModelJdFlSetVisibility = 0;
        boolean viewModelTbFlSetEnabled = false;
        boolean viewModelIsJdChecked = false;
        int viewModelMlsFlSetNoVisibility = 0;
        int viewModelTbFlSetVisibility = 0;
        int viewModelMgjFlSetGetVisibility = 0;
        boolean viewModelMlsCheckStatus = false;
        int viewModelJdFlSetGetVisibility = 0;
        int viewModelMlsFlSetVisibility = 0;
        // Read once into a local, so that every getter in this pass queries the same model even if
        // setViewModel runs on another thread.
        com.valdavan.kdz.viewmodel.DispatchTaskViewModelNew viewModel = mViewModel;
        java.lang.String viewModelMgjModeString = null;

        // Bits 1 to 45. When only the header bit 0 is set, every model read is skipped and only
        // the header and stub bindings run below.
        if ((dirtyFlags & 0x3ffffffffffeL) != 0) {
            // Each getter is guarded by the same mask as the view write that uses its value. Here
            // 0x200000010002L covers bit 45 (invalidateAll), bit 1 (new model) and bit 16
            // (property id 74).
            if ((dirtyFlags & 0x200000010002L) != 0) {
                    // With a null model the local keeps its default, and the matching view write
                    // below still runs and resets the view.
                    if (viewModel != null) {
                        viewModelJdFlSetEnabled = viewModel.getJdFlSetEnabled();
                    }
            }
            if ((dirtyFlags & 0x200100000002L) != 0) {
                    if (viewModel != null) {
                        viewModelMgjNumString = viewModel.getMgjNumString();
                    }
            }
            if ((dirtyFlags & 0x240000000002L) != 0) {
                    if (viewModel != null) {
                        viewModelMlsNumString = viewModel.getMlsNumString();
                    }
            }
            if ((dirtyFlags & 0x200000000802L) != 0) {
                    if (viewModel != null) {
                        viewModelTbNumString = viewModel.getTbNumString();
                    }
            }
            if ((dirtyFlags & 0x200040000002L) != 0) {
                    if (viewModel != null) {
                        viewModelIsMgjChecked = viewModel.getIsMgjChecked();
                    }
            }
            if ((dirtyFlags & 0x200008000002L) != 0) {
                    if (viewModel != null) {
                        viewModelMgjFlSetNoVisibility = viewModel.getMgjFlSetNoVisibility();
                    }
            }
            if ((dirtyFlags & 0x200000004002L) != 0) {
                    if (viewModel != null) {
                        viewModelTbModeString = viewModel.getTbModeString();
                    }
            }
            // Mask 0x300000000002L pairs bit 44 (property id 124) with bits 45 and 1, so
            // getMlsModeString is read only for that property, a new model or a full invalidation.
            if ((dirtyFlags & 0x300000000002L) != 0) {
                    if (viewModel != null) {
                        viewModelMlsModeString = viewModel.getMlsModeString();
                    }
            }
            if ((dirtyFlags & 0x200000002002L) != 0) {
                    if (viewModel != null) {
                        viewModelSwitchVisibility = viewModel.getSwitchVisibility();
                    }
            }
            if ((dirtyFlags & 0x200000200002L) != 0) {
                    if (viewModel != null) {
                        viewModelJdUserGetString = viewModel.getJdUserGetString();
                    }
            }
            if ((dirtyFlags & 0x200000000202L) != 0) {
                    if (viewModel != null) {
                        viewModelIsTbChecked = viewModel.getIsTbChecked();
                    }
            }
            if ((dirtyFlags & 0x200000040002L) != 0) {
                    if (viewModel != null) {
                        viewModelJdUserNoString = viewModel.getJdUserNoString();
                    }
            }
            if ((dirtyFlags & 0x200000800002L) != 0) {
                    if (viewModel != null) {
                        viewModelJdCheckStatus = viewModel.getJdCheckStatus();
                    }
            }
            if ((dirtyFlags & 0x200004000002L) != 0) {
                    if (viewModel != null) {
                        viewModelMgjFlSetEnabled = viewModel.getMgjFlSetEnabled();
                    }
            }
            if ((dirtyFlags & 0x220000000002L) != 0) {
                    if (viewModel != null) {
                        viewModelMlsUserGetString = viewModel.getMlsUserGetString();
                    }
            }
            if ((dirtyFlags & 0x200000001002L) != 0) {
                    if (viewModel != null) {
                        viewModelTbCheckStatus = viewModel.getTbCheckStatus();
                    }
            }
            if ((dirtyFlags & 0x200000000042L) != 0) {
                    if (viewModel != null) {
                        viewModelTbFlSetNoVisibility = viewModel.getTbFlSetNoVisibility();
                    }
            }
            if ((dirtyFlags & 0x201000000002L) != 0) {
                    if (viewModel != null) {
                        viewModelMlsFlSetEnabled = viewModel.getMlsFlSetEnabled();
                    }
            }
            if ((dirtyFlags & 0x200000000082L) != 0) {
                    if (viewModel != null) {
                        viewModelTbUserNoString = viewModel.getTbUserNoString();
                    }
            }
            if ((dirtyFlags & 0x200001000002L) != 0) {
                    if (viewModel != null) {
                        viewModelJdModeString = viewModel.getJdModeString();
                    }
            }
            if ((dirtyFlags & 0x208000000002L) != 0) {
                    if (viewModel != null) {
                        viewModelMlsFlSetGetVisibility = viewModel.getMlsFlSetGetVisibility();
                    }
            }
            if ((dirtyFlags & 0x200200000002L) != 0) {
                    if (viewModel != null) {
                        viewModelMgjCheckStatus = viewModel.getMgjCheckStatus();
                    }
            }
            if ((dirtyFlags & 0x200000020002L) != 0) {
                    if (viewModel != null) {
                        viewModelJdFlSetNoVisibility = viewModel.getJdFlSetNoVisibility();
                    }
            }
            if ((dirtyFlags & 0x200010000002L) != 0) {
                    if (viewModel != null) {
                        viewModelMgjUserNoString = viewModel.getMgjUserNoString();
                    }
            }
            if ((dirtyFlags & 0x200000000402L) != 0) {
                    if (viewModel != null) {
                        viewModelTbUserGetString = viewModel.getTbUserGetString();
                    }
            }
            // The mask 0x20000000000aL includes 0x8, so it combines bits 45, 3 and 1.
            if ((dirtyFlags & 0x20000000000aL) != 0) {
                    if (viewModel != null) {
                        viewModelRateString = viewModel.getRateString();
                    }
            }
            if ((dirtyFlags & 0x204000000002L) != 0) {
                    if (viewModel != null) {
                        viewModelMlsUserNoString = viewModel.getMlsUserNoString();
                    }
            }
            if ((dirtyFlags & 0x210000000002L) != 0) {
                    if (viewModel != null) {
                        viewModelIsMlsChecked = viewModel.getIsMlsChecked();
                    }
            }
            if ((dirtyFlags & 0x200002000002L) != 0) {
                    if (viewModel != null) {
                        viewModelMgjFlSetVisibility = viewModel.getMgjFlSetVisibility();
                    }
            }
            if ((dirtyFlags & 0x200080000002L) != 0) {
                    if (viewModel != null) {
                        viewModelMgjUserGetString = viewModel.getMgjUserGetString();
                    }
            }
            if ((dirtyFlags & 0x200000400002L) != 0) {
                    if (viewModel != null) {
                        viewModelJdNumString = viewModel.getJdNumString();
                    }
            }
            if ((dirtyFlags & 0x200000000102L) != 0) {
                    if (viewModel != null) {
                        viewModelTbFlSetGetVisibility = viewModel.getTbFlSetGetVisibility();
                    }
            }
            // The mask 0x200000000006L includes 0x4, so it combines bits 45, 2 and 1.
            if ((dirtyFlags & 0x200000000006L) != 0) {
                    if (viewModel != null) {
                        viewModelUserIdString = viewModel.getUserIdString();
                    }
            }
            if ((dirtyFlags & 0x200000008002L) != 0) {
                    if (viewModel != null) {
                        viewModelJdFlSetVisibility = viewModel.getJdFlSetVisibility();
                    }
            }
            if ((dirtyFlags & 0x200000000022L) != 0) {
                    if (viewModel != null) {
                        viewModelTbFlSetEnabled = viewModel.getTbFlSetEnabled();
                    }
            }
            if ((dirtyFlags & 0x200000100002L) != 0) {
                    if (viewModel != null) {
                        viewModelIsJdChecked = viewModel.getIsJdChecked();
                    }
            }
            if ((dirtyFlags & 0x202000000002L) != 0) {
                    if (viewModel != null) {
                        viewModelMlsFlSetNoVisibility = viewModel.getMlsFlSetNoVisibility();
                    }
            }
            if ((dirtyFlags & 0x200000000012L) != 0) {
                    if (viewModel != null) {
                        viewModelTbFlSetVisibility = viewModel.getTbFlSetVisibility();
                    }
            }
            if ((dirtyFlags & 0x200020000002L) != 0) {
                    if (viewModel != null) {
                        viewModelMgjFlSetGetVisibility = viewModel.getMgjFlSetGetVisibility();
                    }
            }
            if ((dirtyFlags & 0x280000000002L) != 0) {
                    if (viewModel != null) {
                        viewModelMlsCheckStatus = viewModel.getMlsCheckStatus();
                    }
            }
            if ((dirtyFlags & 0x200000080002L) != 0) {
                    if (viewModel != null) {
                        viewModelJdFlSetGetVisibility = viewModel.getJdFlSetGetVisibility();
                    }
            }
            if ((dirtyFlags & 0x200800000002L) != 0) {
                    if (viewModel != null) {
                        viewModelMlsFlSetVisibility = viewModel.getMlsFlSetVisibility();
                    }
            }
            if ((dirtyFlags & 0x200400000002L) != 0) {
                    if (viewModel != null) {
                        viewModelMgjModeString = viewModel.getMgjModeString();
                    }
            }
        }
        // Views are written only for the bits that were set, so an unchanged view is not touched.
        // Each mask here equals the mask of the getter above that produced its value.
        if ((dirtyFlags & 0x200000008002L) != 0) {
            // The getter's int is passed straight to setVisibility, so it must be one of
            // View.VISIBLE, INVISIBLE or GONE.
            this.flSetJd.setVisibility(viewModelJdFlSetVisibility);
        }
        if ((dirtyFlags & 0x200000080002L) != 0) {
            this.flSetJdGet.setVisibility(viewModelJdFlSetGetVisibility);
        }
        if ((dirtyFlags & 0x200000020002L) != 0) {
            this.flSetJdNo.setVisibility(viewModelJdFlSetNoVisibility);
        }
        if ((dirtyFlags & 0x200002000002L) != 0) {
            this.flSetMgj.setVisibility(viewModelMgjFlSetVisibility);
        }
        if ((dirtyFlags & 0x200020000002L) != 0) {
            this.flSetMgjGet.setVisibility(viewModelMgjFlSetGetVisibility);
        }
        if ((dirtyFlags & 0x200008000002L) != 0) {
            this.flSetMgjNo.setVisibility(viewModelMgjFlSetNoVisibility);
        }
        if ((dirtyFlags & 0x200800000002L) != 0) {
            this.flSetMls.setVisibility(viewModelMlsFlSetVisibility);
        }
        if ((dirtyFlags & 0x208000000002L) != 0) {
            this.flSetMlsGet.setVisibility(viewModelMlsFlSetGetVisibility);
        }
        if ((dirtyFlags & 0x202000000002L) != 0) {
            this.flSetMlsNo.setVisibility(viewModelMlsFlSetNoVisibility);
        }
        if ((dirtyFlags & 0x200000000012L) != 0) {
            this.flSetTb.setVisibility(viewModelTbFlSetVisibility);
        }
        if ((dirtyFlags & 0x200000000102L) != 0) {
            this.flSetTbGet.setVisibility(viewModelTbFlSetGetVisibility);
        }
        if ((dirtyFlags & 0x200000000042L) != 0) {
            this.flSetTbNo.setVisibility(viewModelTbFlSetNoVisibility);
        }
        // The same flag enables an image and a label together, so the two never differ in enabled
        // state.
        if ((dirtyFlags & 0x200000000202L) != 0) {
            this.mboundView10.setEnabled(viewModelIsTbChecked);
            this.mboundView11.setEnabled(viewModelIsTbChecked);
        }
        if ((dirtyFlags & 0x200000000402L) != 0) {
            // mboundView11 also takes its enabled state above, but text and enabled state have
            // separate bits, so each is refreshed without the other.
            TextViewBindingAdapter.setText(this.mboundView11, viewModelTbUserGetString);
        }
        if ((dirtyFlags & 0x200000000802L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, viewModelTbNumString);
        }
        if ((dirtyFlags & 0x200000004002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, viewModelTbModeString);
        }
        // Bit 16 (id 74) controls the Jd pair of mboundView16 and mboundView17.
        if ((dirtyFlags & 0x200000010002L) != 0) {
            this.mboundView16.setEnabled(viewModelJdFlSetEnabled);
            this.mboundView17.setEnabled(viewModelJdFlSetEnabled);
        }
        if ((dirtyFlags & 0x200000040002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, viewModelJdUserNoString);
        }
        if ((dirtyFlags & 0x200000000006L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelUserIdString);
        }
        if ((dirtyFlags & 0x200000100002L) != 0) {
            this.mboundView21.setEnabled(viewModelIsJdChecked);
            this.mboundView22.setEnabled(viewModelIsJdChecked);
        }
        if ((dirtyFlags & 0x200000200002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView22, viewModelJdUserGetString);
        }
        if ((dirtyFlags & 0x200000400002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView23, viewModelJdNumString);
        }
        if ((dirtyFlags & 0x200001000002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView25, viewModelJdModeString);
        }
        if ((dirtyFlags & 0x200004000002L) != 0) {
            this.mboundView27.setEnabled(viewModelMgjFlSetEnabled);
            this.mboundView28.setEnabled(viewModelMgjFlSetEnabled);
        }
        // mboundView3 shows the value of getRateString.
        if ((dirtyFlags & 0x20000000000aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelRateString);
        }
        if ((dirtyFlags & 0x200010000002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView30, viewModelMgjUserNoString);
        }
        if ((dirtyFlags & 0x200040000002L) != 0) {
            this.mboundView32.setEnabled(viewModelIsMgjChecked);
            this.mboundView33.setEnabled(viewModelIsMgjChecked);
        }
        if ((dirtyFlags & 0x200080000002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView33, viewModelMgjUserGetString);
        }
        if ((dirtyFlags & 0x200100000002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView34, viewModelMgjNumString);
        }
        if ((dirtyFlags & 0x200400000002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView36, viewModelMgjModeString);
        }
        if ((dirtyFlags & 0x201000000002L) != 0) {
            this.mboundView38.setEnabled(viewModelMlsFlSetEnabled);
            this.mboundView39.setEnabled(viewModelMlsFlSetEnabled);
        }
        if ((dirtyFlags & 0x204000000002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView41, viewModelMlsUserNoString);
        }
        if ((dirtyFlags & 0x210000000002L) != 0) {
            this.mboundView43.setEnabled(viewModelIsMlsChecked);
            this.mboundView44.setEnabled(viewModelIsMlsChecked);
        }
        if ((dirtyFlags & 0x220000000002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView44, viewModelMlsUserGetString);
        }
        if ((dirtyFlags & 0x240000000002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView45, viewModelMlsNumString);
        }
        if ((dirtyFlags & 0x300000000002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView47, viewModelMlsModeString);
        }
        // The Tb pair mboundView5 and mboundView6 is guarded by bit 5 (id 190).
        if ((dirtyFlags & 0x200000000022L) != 0) {
            this.mboundView5.setEnabled(viewModelTbFlSetEnabled);
            this.mboundView6.setEnabled(viewModelTbFlSetEnabled);
        }
        if ((dirtyFlags & 0x200000000082L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelTbUserNoString);
        }
        // Each switch's checked state comes from its section's CheckStatus getter and goes through
        // the library adapter, not a direct setChecked call.
        if ((dirtyFlags & 0x200000800002L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchJd, viewModelJdCheckStatus);
        }
        // All four switches share the one SwitchVisibility value, so they are always shown or
        // hidden together.
        if ((dirtyFlags & 0x200000002002L) != 0) {
            this.switchJd.setVisibility(viewModelSwitchVisibility);
            this.switchMgj.setVisibility(viewModelSwitchVisibility);
            this.switchMls.setVisibility(viewModelSwitchVisibility);
            this.switchTb.setVisibility(viewModelSwitchVisibility);
        }
        if ((dirtyFlags & 0x200200000002L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchMgj, viewModelMgjCheckStatus);
        }
        if ((dirtyFlags & 0x280000000002L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchMls, viewModelMlsCheckStatus);
        }
        if ((dirtyFlags & 0x200000001002L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchTb, viewModelTbCheckStatus);
        }
        // Runs on every pass, whichever bits were set, so header changes are applied here even
        // though bit 0 drives no view of its own.
        executeBindingsOn(layoutHeader);
        // The stub has a binding only after it has been inflated. Until then there is nothing to
        // run.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    /**
     * Uses the application's default binding component.
     */
    public static ActivityDispatchTaskNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDispatchTaskNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates the layout into root, optionally attaches it, and returns the binding that the
        // utility creates for the new view tree.
        return (ActivityDispatchTaskNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_dispatch_task_new,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityDispatchTaskNewBinding inflate(LayoutInflater inflater) {
        // Also uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDispatchTaskNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the new root, so layout
        // parameters that depend on a parent are not applied.
        return bind(inflater.inflate(R.layout.activity_dispatch_task_new, null, false), bindingComponent);
    }

    public static ActivityDispatchTaskNewBinding bind(View view) {
        // Wraps an already-inflated root using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDispatchTaskNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's binding tag is accepted. Any other view,
        // including one whose tag is null, throws a RuntimeException that quotes the tag it found.
        if (!"layout/activity_dispatch_task_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps, tags and invalidates the tree, so the returned binding already has
        // a full refresh pending.
        return new ActivityDispatchTaskNewBinding(bindingComponent, view);
    }
}
