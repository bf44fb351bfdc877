/*
 * Wraps the fragment_user_new view tree and is the only one of these bindings that takes a
 * variable. An AccountViewModel set through setViewModel or setVariable is registered as observed
 * field 0. Its change events set one dirty bit per property. executeBindings reads the bits and
 * fetches and writes only the strings whose bits are set, into the user name, ID and level texts.
 * The remaining rows and images are exposed as public fields for the caller. Instances come from
 * the static inflate and bind methods, and bind requires the layout's root tag.
 */
package com.valdavan.kdz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.R;
import com.valdavan.kdz.viewmodel.AccountViewModel;

/**
 * Binding for fragment_user_new, the "me" tab. It pushes the user name, ID and level of an
 * AccountViewModel into three views and holds references to the rows.
 */
public class FragmentUserNewBinding extends ViewDataBinding {
    /**
     * Null because the layout has no includes.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds only the id-found views; the three bound texts are absent because they are located by
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivAvatar;
    public final ImageView ivPointBind;
    /**
     * Bit 1 is the whole model, 2 the user name, 4 the user ID, 8 the level, and 16 a full
     * refresh.
     */
    private long mDirtyFlags = -1;
    /**
     * The root's layout tag is cleared in the constructor once bind has matched it.
     */
    private final LinearLayout mboundView0;
    /**
     * The current model; may be null, and then executeBindings writes null to all three texts.
     */
    private AccountViewModel mViewModel;
    public final RelativeLayout rlBinding;
    public final RelativeLayout rlDonerate;
    public final RelativeLayout rlHelp;
    public final RelativeLayout rlNewteach;
    public final RelativeLayout rlPromote;
    public final RelativeLayout rlSetting;
    public final RelativeLayout rlUserlevel;
    public final RelativeLayout rlUsername;
    public final RelativeLayout rlVersion;
    public final TextView tvUserid;
    public final TextView tvUserlevel;
    public final TextView tvUsername;

    static {
        // Slots 1 to 3 are found by binding tag and written in executeBindings; 4 to 14 by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.rl_username, 5);
        sViewsWithIds.put(R.id.rl_userlevel, 6);
        sViewsWithIds.put(R.id.rl_binding, 7);
        sViewsWithIds.put(R.id.iv_point_bind, 8);
        sViewsWithIds.put(R.id.rl_promote, 9);
        sViewsWithIds.put(R.id.rl_newteach, 10);
        sViewsWithIds.put(R.id.rl_help, 11);
        sViewsWithIds.put(R.id.rl_donerate, 12);
        sViewsWithIds.put(R.id.rl_version, 13);
        sViewsWithIds.put(R.id.rl_setting, 14);
    }

    public FragmentUserNewBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: slot 0 is the view model registered in setViewModel.
        super(bindingComponent, root, 1);
        // Fifteen slots: root at 0, the three bound texts at 1 to 3, the id-found views at 4 to
        // 14.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivAvatar = (ImageView) bindings[4];
        this.ivPointBind = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBinding = (RelativeLayout) bindings[7];
        this.rlDonerate = (RelativeLayout) bindings[12];
        this.rlHelp = (RelativeLayout) bindings[11];
        this.rlNewteach = (RelativeLayout) bindings[10];
        this.rlPromote = (RelativeLayout) bindings[9];
        this.rlSetting = (RelativeLayout) bindings[14];
        this.rlUserlevel = (RelativeLayout) bindings[6];
        this.rlUsername = (RelativeLayout) bindings[5];
        this.rlVersion = (RelativeLayout) bindings[13];
        this.tvUserid = (TextView) bindings[2];
        // Each bound text's tag is cleared once mapBindings has used it to find the view.
        this.tvUserid.setTag(null);
        this.tvUserlevel = (TextView) bindings[3];
        this.tvUserlevel.setTag(null);
        this.tvUsername = (TextView) bindings[1];
        this.tvUsername.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes all three texts even before a model
        // is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-refresh bit, and it is part of every mask in executeBindings.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // No child bindings exist, so a zero flag means nothing is pending.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only the viewModel id is accepted; the cast throws if the object is not an
            // AccountViewModel.
            case BR.viewModel:
                setViewModel((AccountViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(AccountViewModel ViewModel) {
        // Moves the observer from any previous model to this one, so old models stop triggering
        // rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is part of every mask, so a new model rewrites all three texts.
            this.mDirtyFlags |= 1;
        }
        // Tells listeners on this binding that the viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public AccountViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the view model registered in setViewModel.
                return onChangeViewModel((AccountViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(AccountViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // A change to all properties sets bit 1, so all three texts are rewritten.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case BR.userNameString:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case BR.userIDString:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            // Each property has its own bit; for example, a level change alone sets 8, so only the
            // level text is rewritten.
            case BR.levelString:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                // Changes to other properties return false and cause no rebind.
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock; changes that arrive during the pass set
            // bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccountViewModel viewModel = this.mViewModel;
        String viewModelUserNameString = null;
        String viewModelUserIDString = null;
        String viewModelLevelString = null;
        // 19 = 16 + 2 + 1: a full refresh, a new model or the user name.
        if ((19 & dirtyFlags) != 0 && viewModel != null) {
            viewModelUserNameString = viewModel.getUserNameString();
        }
        // 21 = 16 + 4 + 1: a full refresh, a new model, or the user ID changed.
        if ((21 & dirtyFlags) != 0 && viewModel != null) {
            viewModelUserIDString = viewModel.getUserIDString();
        }
        // 25 = 16 + 8 + 1: a full refresh, a new model, or the level changed.
        if ((25 & dirtyFlags) != 0 && viewModel != null) {
            viewModelLevelString = viewModel.getLevelString();
        }
        // Same mask as the read above, so a text is written only when its value was fetched; with
        // dirty = 2, only the name is written.
        if ((19 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvUsername, viewModelUserNameString);
        }
        if ((21 & dirtyFlags) != 0) {
            // With a null model, the value is still null here and is passed as is.
            TextViewBindingAdapter.setText(this.tvUserid, viewModelUserIDString);
        }
        if ((25 & dirtyFlags) != 0) {
            // If dirty is 8 alone, only this write runs, and the name and ID keep their text.
            TextViewBindingAdapter.setText(this.tvUserlevel, viewModelLevelString);
        }
    }

    public static FragmentUserNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, which builds this class for the
        // layout.
        return (FragmentUserNewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user_new, root, attachToRoot, bindingComponent);
    }

    public static FragmentUserNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the tag.
        return bind(inflater.inflate(R.layout.fragment_user_new, null, false), bindingComponent);
    }

    public static FragmentUserNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws instead of returning a binding.
        if ("layout/fragment_user_new_0".equals(view.getTag())) {
            return new FragmentUserNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
