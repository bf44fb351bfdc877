/*
 * Keeps the activity_task_info view tree in step with one TaskTaoBaseViewModel. A model arrives
 * through setViewModel or setVariable, which observe it, set dirty bit 0x1 and ask for a rebind.
 * executeBindings later takes and clears the bits under the lock and, if any bit was set, hands
 * the model to the five section bindings before flushing every included binding. invalidateAll and
 * hasPendingBindings reach all six includes, so the header is refreshed and checked even though it
 * never receives the model. The static inflate and bind methods build the binding, and bind
 * rejects a view whose tag does not name this layout.
 */
package com.valdavan.kdz.databinding;

import android.view.View;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;

/**
 * Binds the read-only detail of a pay task: it passes its TaskTaoBaseViewModel to the shop name,
 * goods, find, limits and seller requirement sections it includes.
 */
public class ActivityTaskInfoBinding extends android.databinding.ViewDataBinding  {

    /**
     * Says which included layouts sit under which parent slot; the constructor hands it to
     * mapBindings so the includes come back as bindings rather than bare views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 and 1 are the two LinearLayouts, 2 to 7 the included bindings, 8 the
        // scroll view; the count must equal the one passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // The header include lives directly under slot 0 and is stored at index 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header"},
            new int[] {2},
            new int[] {R.layout.layout_header});
        // The five sections nest under slot 1; names, indices and layout ids are matched by
        // position, so the three arrays must keep the same length and order.
        sIncludes.setIncludes(1, 
            new String[] {"view_taskinfo_pay_shopnameinfo","view_taskinfo_pay_baseinfo","view_taskinfo_pay_findinfo","view_task_detail_owntask_require_mvvm","view_taskinfo_sellerrequireinfo"},
            new int[] {3,4,5,6,7},
            new int[] {R.layout.view_taskinfo_pay_shopnameinfo,R.layout.view_taskinfo_pay_baseinfo,R.layout.view_taskinfo_pay_findinfo,R.layout.view_task_detail_owntask_require_mvvm,R.layout.view_taskinfo_sellerrequireinfo});
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view carries no expression, so it is found by its id and stored at slot 8
        // only to expose it as a field.
        sViewsWithIds.put(R.id.scrollview, 8);
    }
    // views
    public final com.valdavan.kdz.databinding.LayoutHeaderBinding layout;
    public final com.valdavan.kdz.databinding.ViewTaskinfoPayBaseinfoBinding layoutBaseinfo;
    public final com.valdavan.kdz.databinding.ViewTaskinfoPayFindinfoBinding layoutFindinfo;
    public final com.valdavan.kdz.databinding.ViewTaskinfoSellerrequireinfoBinding layoutSellerrequireinfo;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final com.valdavan.kdz.databinding.ViewTaskinfoPayShopnameinfoBinding mboundView3;
    private final com.valdavan.kdz.databinding.ViewTaskDetailOwntaskRequireMvvmBinding mboundView6;
    public final android.widget.ScrollView scrollview;
    // variables
    private com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel mViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityTaskInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observed-object slot, slot 0, which setViewModel fills with the
        // view model.
        super(bindingComponent, root, 1);
        // One walk of the view tree fills a nine-element array whose indices follow the tables in
        // the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layout = (com.valdavan.kdz.databinding.LayoutHeaderBinding) bindings[2];
        // Marks the include as a child of this binding, so its own rebind requests are carried out
        // through this binding's pass.
        setContainedBinding(this.layout);
        this.layoutBaseinfo = (com.valdavan.kdz.databinding.ViewTaskinfoPayBaseinfoBinding) bindings[4];
        setContainedBinding(this.layoutBaseinfo);
        this.layoutFindinfo = (com.valdavan.kdz.databinding.ViewTaskinfoPayFindinfoBinding) bindings[5];
        setContainedBinding(this.layoutFindinfo);
        this.layoutSellerrequireinfo = (com.valdavan.kdz.databinding.ViewTaskinfoSellerrequireinfoBinding) bindings[7];
        setContainedBinding(this.layoutSellerrequireinfo);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag mapBindings matched on; setRootTag below then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.valdavan.kdz.databinding.ViewTaskinfoPayShopnameinfoBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView6 = (com.valdavan.kdz.databinding.ViewTaskDetailOwntaskRequireMvvmBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.scrollview = (android.widget.ScrollView) bindings[8];
        setRootTag(root);
        // mDirtyFlags starts at -1 but is replaced by 0x2 here, so the first pass pushes the
        // (still null) model to the sections.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a pending 0x1 collapses into 0x2, which still passes
                // the 0x3 test, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        // Each include is invalidated as well, because its own bindings are not re-run from this
        // binding's flags alone.
        layout.invalidateAll();
        mboundView3.invalidateAll();
        layoutBaseinfo.invalidateAll();
        layoutFindinfo.invalidateAll();
        mboundView6.invalidateAll();
        layoutSellerrequireinfo.invalidateAll();
        // Only schedules executeBindings; no view is touched during this call.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit means work is pending; the child checks below add pending work
            // inside the includes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layout.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (layoutBaseinfo.hasPendingBindings()) {
            return true;
        }
        if (layoutFindinfo.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (layoutSellerrequireinfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only id 211 is handled; any other id returns false so the caller knows this layout has
        // no such variable.
        switch(variableId) {
            case 211 :
                // The value is cast without a check, so an object of another type throws
                // ClassCastException here.
                setViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel) {
        // Moves the slot 0 listener to the new model, so change events from the old one stop
        // reaching onFieldChange; null simply leaves the slot empty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings pass the new model on to the sections.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding object that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so every other slot id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a change reported with field id 0 dirties the model; changes to named
            // properties return false and cause no rebind through this binding.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so all five sections receive the same instance even if
        // setViewModel runs meanwhile.
        com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // After the constructor the flags are 0x2 and 0x2 & 0x3 is 2, so this runs; if only an
            // include is dirty the flags are 0 and the sections keep their model.
            this.layoutBaseinfo.setViewModel(viewModel);
            this.layoutFindinfo.setViewModel(viewModel);
            this.layoutSellerrequireinfo.setViewModel(viewModel);
            this.mboundView3.setViewModel(viewModel);
            this.mboundView6.setViewModel(viewModel);
        }
        // Runs each include's pending work now, after the model was handed down, so sections show
        // the new data in this same pass.
        executeBindingsOn(layout);
        executeBindingsOn(mboundView3);
        executeBindingsOn(layoutBaseinfo);
        executeBindingsOn(layoutFindinfo);
        executeBindingsOn(mboundView6);
        executeBindingsOn(layoutSellerrequireinfo);
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    public static ActivityTaskInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, attach it to root if asked, and create the
        // binding.
        return android.databinding.DataBindingUtil.<ActivityTaskInfoBinding>inflate(inflater, com.valdavan.kdz.R.layout.activity_task_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityTaskInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(com.valdavan.kdz.R.layout.activity_task_info, null, false), bindingComponent);
    }

    public static ActivityTaskInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name activity_task_info; a view from any other layout makes this throw
        // rather than cast its children wrongly.
        if (!"layout/activity_task_info_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new ActivityTaskInfoBinding(bindingComponent, view);
    }
}
