/*
 * Fills the pay-task goods layout: product name, search and deal prices, buy count, price and
 * count of two add-on goods rows, and the visibility of those rows and of the note. Each view
 * model property has its own dirty bit, set from onChangeViewModel by field id, beside a
 * view-model bit (0x2) and an invalidate-all bit (0x2000). executeBindings reads a property only
 * when its own bit, the view-model bit or the invalidate-all bit is set, then writes only the
 * views whose mask matched. The product name comes through TaskData.getSname, so TaskData is
 * watched in slot 0 and the view model in slot 1. The four image views are found by id and never
 * written here.
 */
package com.valdavan.kdz.databinding;

import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;

/**
 * Binds the target goods of a pay task (name, prices, count) and its add-on goods to the
 * view_taskinfo_pay_baseinfo layout. The pictures are loaded by the screens.
 */
public class ViewTaskinfoPayBaseinfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four image views, which have no binding expression, to indexes 12–15 after the
     * twelve tagged views, so mapBindings fills 16 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_tasktype, 12);
        sViewsWithIds.put(R.id.iv_product, 13);
        sViewsWithIds.put(R.id.iv_com1product, 14);
        sViewsWithIds.put(R.id.iv_com2product, 15);
    }
    // views
    public final android.widget.ImageView ivCom1product;
    public final android.widget.ImageView ivCom2product;
    public final android.widget.ImageView ivProduct;
    public final android.widget.ImageView ivTasktype;
    public final android.widget.LinearLayout linComshop1;
    public final android.widget.LinearLayout linComshop2;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvBuynum;
    public final android.widget.TextView tvCom1num;
    public final android.widget.TextView tvCom1price;
    public final android.widget.TextView tvCom2num;
    public final android.widget.TextView tvCom2price;
    public final android.widget.TextView tvComnote;
    public final android.widget.TextView tvDealprice;
    public final android.widget.TextView tvProductname;
    public final android.widget.TextView tvSearchprice;
    // variables
    private com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel mViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    public ViewTaskinfoPayBaseinfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 listener slots (TaskData and view model); the 16 passed to mapBindings is the size of
        // the bindings array.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // The image views are looked up by id, so there is no binding tag to clear on them.
        this.ivCom1product = (android.widget.ImageView) bindings[14];
        this.ivCom2product = (android.widget.ImageView) bindings[15];
        this.ivProduct = (android.widget.ImageView) bindings[13];
        this.ivTasktype = (android.widget.ImageView) bindings[12];
        this.linComshop1 = (android.widget.LinearLayout) bindings[5];
        this.linComshop1.setTag(null);
        this.linComshop2 = (android.widget.LinearLayout) bindings[8];
        this.linComshop2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuynum = (android.widget.TextView) bindings[4];
        this.tvBuynum.setTag(null);
        this.tvCom1num = (android.widget.TextView) bindings[7];
        this.tvCom1num.setTag(null);
        this.tvCom1price = (android.widget.TextView) bindings[6];
        this.tvCom1price.setTag(null);
        this.tvCom2num = (android.widget.TextView) bindings[10];
        this.tvCom2num.setTag(null);
        this.tvCom2price = (android.widget.TextView) bindings[9];
        this.tvCom2price.setTag(null);
        this.tvComnote = (android.widget.TextView) bindings[11];
        this.tvComnote.setTag(null);
        this.tvDealprice = (android.widget.TextView) bindings[3];
        this.tvDealprice.setTag(null);
        this.tvProductname = (android.widget.TextView) bindings[1];
        this.tvProductname.setTag(null);
        this.tvSearchprice = (android.widget.TextView) bindings[2];
        this.tvSearchprice.setTag(null);
        setRootTag(root);
        // Forces one full pass at creation, even if no view model is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 13 appears in every mask in executeBindings (each one contains 0x2000), so
                // one pass refreshes all views.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // The only variable id this binding takes; any other id returns false.
            case 211 :
                setViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel) {
        // Moves listener slot 1 to the new view model, or drops it on null, so later slot-1
        // callbacks come from the current object.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view-model bit 0x2 is part of every property mask, so a new view model re-reads
            // every property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaskData((com.valdavan.kdz.data.TaskData) object, fieldId);
            case 1 :
                return onChangeViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTaskData(com.valdavan.kdz.data.TaskData ViewModelTaskData, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the library's "all properties" id; it sets the taskData bit, which
            // also re-reads sname through the 0x2007 mask.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 164 sets flag 2, the sname bit.
            case 164: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel, int fieldId) {
        // Each field id ORs in one bit from the flag mapping below; an id not listed returns false
        // and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field 181 sets the taskData bit, so a new TaskData is read and watched on the next
            // pass.
            case 181: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 159: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 51: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 26: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 39: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 38: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 37: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 42: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 41: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 40: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 36: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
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
            // Taking and zeroing the flags in one locked step lets changes that arrive mid-pass
            // set new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchPrice = null;
        java.lang.String viewModelDealPrice = null;
        java.lang.String viewModelBuyNumString = null;
        // Visibility defaults to 0, which is View.VISIBLE, so with a null view model the add-on
        // rows and note stay shown while their texts become null.
        int viewModelComShop1Visibility = 0;
        java.lang.String viewModelComShop1Price = null;
        java.lang.String viewModelComShop1BuyNum = null;
        int viewModelComShop2Visibility = 0;
        java.lang.String viewModelComShop2Price = null;
        java.lang.String viewModelComShop2BuyNum = null;
        int viewModelComNoteVisibility = 0;
        com.valdavan.kdz.data.TaskData viewModelTaskData = null;
        java.lang.String viewModelTaskDataSname = null;
        com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        // 0x3fff covers bits 0–13; each block below then tests its own mask. For example, field 41
        // sets 0x400; only 0x2402 matches, so only getComShop2Price is read and only tvCom2price
        // is written.
        if ((dirtyFlags & 0x3fffL) != 0) {

                // Mask 0x200a is invalidate-all, searchPrice and view model; the other
                // single-property blocks follow the same pattern with their own bit.
                if ((dirtyFlags & 0x200aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.searchPrice
                            viewModelSearchPrice = viewModel.getSearchPrice();
                        }
                }

                if ((dirtyFlags & 0x2012L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.dealPrice
                            viewModelDealPrice = viewModel.getDealPrice();
                        }
                }

                if ((dirtyFlags & 0x2022L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.buyNumString
                            viewModelBuyNumString = viewModel.getBuyNumString();
                        }
                }

                if ((dirtyFlags & 0x2042L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comShop1Visibility
                            viewModelComShop1Visibility = viewModel.getComShop1Visibility();
                        }
                }

                if ((dirtyFlags & 0x2082L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comShop1Price
                            viewModelComShop1Price = viewModel.getComShop1Price();
                        }
                }

                if ((dirtyFlags & 0x2102L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comShop1BuyNum
                            viewModelComShop1BuyNum = viewModel.getComShop1BuyNum();
                        }
                }

                if ((dirtyFlags & 0x2202L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comShop2Visibility
                            viewModelComShop2Visibility = viewModel.getComShop2Visibility();
                        }
                }

                if ((dirtyFlags & 0x2402L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comShop2Price
                            viewModelComShop2Price = viewModel.getComShop2Price();
                        }
                }

                if ((dirtyFlags & 0x2802L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comShop2BuyNum
                            viewModelComShop2BuyNum = viewModel.getComShop2BuyNum();
                        }
                }

                if ((dirtyFlags & 0x3002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comNoteVisibility
                            viewModelComNoteVisibility = viewModel.getComNoteVisibility();
                        }
                }

                // Mask 0x2007 adds the taskData and sname bits to view model and invalidate-all,
                // since the name depends on both objects in the chain.
                if ((dirtyFlags & 0x2007L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.taskData
                            viewModelTaskData = viewModel.getTaskData();
                        }
                        // Runs even with a null TaskData, dropping the listener on a previous one.
                        updateRegistration(0, viewModelTaskData);

                        if ((dirtyFlags & 0x2007L) != 0) {
                            if (viewModelTaskData != null) {
                                // read viewModel.taskData.sname
                                viewModelTaskDataSname = viewModelTaskData.getSname();
                            }
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2042L) != 0) {
            // Writes use the same masks as the reads, so a view is only touched when the value
            // read for it is current.
            this.linComshop1.setVisibility(viewModelComShop1Visibility);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            this.linComshop2.setVisibility(viewModelComShop2Visibility);
        }
        if ((dirtyFlags & 0x2022L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuynum, viewModelBuyNumString);
        }
        if ((dirtyFlags & 0x2102L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom1num, viewModelComShop1BuyNum);
        }
        if ((dirtyFlags & 0x2082L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom1price, viewModelComShop1Price);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom2num, viewModelComShop2BuyNum);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom2price, viewModelComShop2Price);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            this.tvComnote.setVisibility(viewModelComNoteVisibility);
        }
        if ((dirtyFlags & 0x2012L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealprice, viewModelDealPrice);
        }
        if ((dirtyFlags & 0x2007L) != 0) {
            // Null when the view model or its TaskData is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductname, viewModelTaskDataSname);
        }
        if ((dirtyFlags & 0x200aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchprice, viewModelSearchPrice);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel.taskData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.taskData.sname
        flag 3 (0x8L): viewModel.searchPrice
        flag 4 (0x10L): viewModel.dealPrice
        flag 5 (0x20L): viewModel.buyNumString
        flag 6 (0x40L): viewModel.comShop1Visibility
        flag 7 (0x80L): viewModel.comShop1Price
        flag 8 (0x100L): viewModel.comShop1BuyNum
        flag 9 (0x200L): viewModel.comShop2Visibility
        flag 10 (0x400L): viewModel.comShop2Price
        flag 11 (0x800L): viewModel.comShop2BuyNum
        flag 12 (0x1000L): viewModel.comNoteVisibility
        flag 13 (0x2000L): null
    flag mapping end*/

    public static ViewTaskinfoPayBaseinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoPayBaseinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewTaskinfoPayBaseinfoBinding>inflate(inflater, com.valdavan.kdz.R.layout.view_taskinfo_pay_baseinfo, root, attachToRoot, bindingComponent);
    }

    public static ViewTaskinfoPayBaseinfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoPayBaseinfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.valdavan.kdz.R.layout.view_taskinfo_pay_baseinfo, null, false), bindingComponent);
    }

    public static ViewTaskinfoPayBaseinfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoPayBaseinfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout fails this tag check before any casts in the constructor.
        if (!"layout/view_taskinfo_pay_baseinfo_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new ViewTaskinfoPayBaseinfoBinding(bindingComponent, view);
    }
}
