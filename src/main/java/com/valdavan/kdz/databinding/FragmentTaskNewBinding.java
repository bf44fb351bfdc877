/*
 * Wraps the fragment_task_new view tree: an included action bar header, a swipe-refresh container,
 * six rows and four text badges. The constructor resolves each view into a fixed slot and exposes
 * it as a public field, and the caller attaches behaviour to these. Only the header takes part in
 * binding; this class relays invalidation, pending checks and rebinds to it and sets a dirty bit
 * when the header reports a change. The static inflate and bind methods create instances, and bind
 * throws unless the root tag matches.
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
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;

/**
 * Binding for fragment_task_new, the "my tasks" tab: the rows that open the task lists and
 * their count badges. It declares no variables.
 */
public class FragmentTaskNewBinding extends ViewDataBinding {
    /**
     * Layout slot 0 includes the header, which goes to binding slot 1.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 2 to 12; the constructor reads the same numbers back, so both must change
     * together.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Declared as TextView despite the iv prefix; the cast in the constructor must match the
     * layout's actual type.
     */
    public final TextView ivPointCancel;
    public final TextView ivPointFlow;
    public final TextView ivPointFlowCancel;
    public final TextView ivPointPay;
    public final ActionbarActivityMainBinding layoutHeader;
    public final LinearLayout linFlowtaskCancel;
    public final LinearLayout linFlowtaskDone;
    public final LinearLayout linFlowtaskUnfinished;
    public final LinearLayout linPaytaskCancel;
    public final LinearLayout linPaytaskDone;
    public final LinearLayout linPaytaskUnfinished;
    private final LinearLayout mboundView0;
    /**
     * Nonzero means pending work; invalidateAll sets 2 and a header change ORs in 1.
     */
    private long mDirtyFlags;
    public final MySwipeRefreshLayout swipeContainer;

    static {
        // Size 13 equals the slot count given to mapBindings: root, header and eleven views.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"actionbar_activity_main"}, new int[]{1}, new int[]{R.layout.actionbar_activity_main});
        sViewsWithIds = new SparseIntArray();
        // The swipe container takes slot 2, ahead of the rows inside it.
        sViewsWithIds.put(R.id.swipe_container, 2);
        sViewsWithIds.put(R.id.lin_paytask_unfinished, 3);
        sViewsWithIds.put(R.id.iv_point_pay, 4);
        sViewsWithIds.put(R.id.lin_paytask_done, 5);
        sViewsWithIds.put(R.id.lin_paytask_cancel, 6);
        sViewsWithIds.put(R.id.iv_point_cancel, 7);
        sViewsWithIds.put(R.id.lin_flowtask_unfinished, 8);
        sViewsWithIds.put(R.id.iv_point_flow, 9);
        sViewsWithIds.put(R.id.lin_flowtask_done, 10);
        sViewsWithIds.put(R.id.lin_flowtask_cancel, 11);
        // The last badge takes slot 12, the highest index.
        sViewsWithIds.put(R.id.iv_point_flow_cancel, 12);
    }

    public FragmentTaskNewBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the header, which is field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slot 0 is the root, 1 the header binding, 2 to 12 the views in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // The badge slots are 4, 7, 9 and 12, each just after the row it belongs with.
        this.ivPointCancel = (TextView) bindings[7];
        this.ivPointFlow = (TextView) bindings[9];
        this.ivPointFlowCancel = (TextView) bindings[12];
        this.ivPointPay = (TextView) bindings[4];
        this.layoutHeader = (ActionbarActivityMainBinding) bindings[1];
        // Links the header so its changes come back through onFieldChange.
        setContainedBinding(this.layoutHeader);
        this.linFlowtaskCancel = (LinearLayout) bindings[11];
        this.linFlowtaskDone = (LinearLayout) bindings[10];
        this.linFlowtaskUnfinished = (LinearLayout) bindings[8];
        this.linPaytaskCancel = (LinearLayout) bindings[6];
        this.linPaytaskDone = (LinearLayout) bindings[5];
        this.linPaytaskUnfinished = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, which bind has already checked.
        this.mboundView0.setTag(null);
        // Cast to the app's own refresh layout class; the layout must use that exact type at slot
        // 2.
        this.swipeContainer = (MySwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Marks everything dirty so the first pass binds the header.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is a full rebind; bit 1 is set when the header reports a change.
            this.mDirtyFlags = 2;
        }
        // Also resets the header, which keeps its own flags.
        this.layoutHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the header even when this binding's flags are 0.
        return this.layoutHeader.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the only registered field, the header.
                return onChangeLayoutHeader((ActionbarActivityMainBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutHeader(ActionbarActivityMainBinding layoutHeader, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Sets bit 1 and returns true so the change leads to a rebind.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing first means a change reported while the header runs sets the flag again for
            // the next pass.
            this.mDirtyFlags = 0;
        }
        // The header is the only part with binding work.
        executeBindingsOn(this.layoutHeader);
    }

    public static FragmentTaskNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTaskNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, which builds this class for the
        // layout.
        return (FragmentTaskNewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_task_new, root, attachToRoot, bindingComponent);
    }

    public static FragmentTaskNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTaskNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind.
        return bind(inflater.inflate(R.layout.fragment_task_new, null, false), bindingComponent);
    }

    public static FragmentTaskNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTaskNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match exactly; otherwise the call throws.
        if ("layout/fragment_task_new_0".equals(view.getTag())) {
            return new FragmentTaskNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
