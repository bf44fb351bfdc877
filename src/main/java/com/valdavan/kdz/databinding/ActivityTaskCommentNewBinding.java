/*
 * Binds the activity_task_comment_new layout: the constructor pulls each view with an id out of
 * the mapped view tree into a public field, and takes the binding of the layout_header included
 * directly in the root, registering itself as that binding's container. The header binding is the
 * single observable tracked, so invalidating, checking for pending work and executing all cover
 * this binding's dirty flag and then the header's. The static inflate and bind overloads all lead
 * to the constructor through a tag check on the root view.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdavan.kdz.R;

public class ActivityTaskCommentNewBinding extends ViewDataBinding {
    /**
     * Sized 24 like the bindings array: root at 0, header binding at 1, ids at 2 to 23.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(24);
    private static final SparseIntArray sViewsWithIds;
    public final Button btnConfirm;
    public final Button btnDownload;
    public final ImageButton btnStep1Img1;
    public final ImageButton btnStep1Img2;
    public final Button btnUploadall;
    public final ImageView ivComment;
    public final ImageView ivExpress;
    public final ImageView ivPhoto1;
    public final ImageView ivPhoto2;
    public final ImageView ivPhoto3;
    public final LayoutHeaderBinding layout;
    public final LinearLayout layoutPhoto;
    public final LinearLayout linShoimg;
    public final LinearLayout linStep1Img1;
    public final LinearLayout llFirstStep;
    public final LinearLayout llImageComment;
    public final LinearLayout llTextComment;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlShowimg;
    public final LinearLayout secondStep;
    public final TextView tvFirstTitle;
    public final TextView tvKeyword;
    public final TextView tvPhotoNone;
    public final TextView wzyqTitle;

    static {
        // The include sits directly in the root (slot 0) and its binding takes slot 1, so no
        // container slot lies between them.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        // Ids start at 2 because slots 0 and 1 are already taken by the root and the header
        // binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_first_step, 2);
        sViewsWithIds.put(R.id.tv_first_title, 3);
        sViewsWithIds.put(R.id.ll_text_comment, 4);
        sViewsWithIds.put(R.id.wzyq_title, 5);
        sViewsWithIds.put(R.id.tv_keyword, 6);
        sViewsWithIds.put(R.id.ll_image_comment, 7);
        sViewsWithIds.put(R.id.layout_photo, 8);
        sViewsWithIds.put(R.id.tv_photo_none, 9);
        sViewsWithIds.put(R.id.iv_photo1, 10);
        sViewsWithIds.put(R.id.iv_photo2, 11);
        sViewsWithIds.put(R.id.iv_photo3, 12);
        sViewsWithIds.put(R.id.btn_download, 13);
        sViewsWithIds.put(R.id.second_step, 14);
        sViewsWithIds.put(R.id.lin_shoimg, 15);
        sViewsWithIds.put(R.id.iv_comment, 16);
        sViewsWithIds.put(R.id.iv_express, 17);
        sViewsWithIds.put(R.id.rl_showimg, 18);
        sViewsWithIds.put(R.id.lin_step1_img1, 19);
        sViewsWithIds.put(R.id.btn_step1_img1, 20);
        sViewsWithIds.put(R.id.btn_step1_img2, 21);
        sViewsWithIds.put(R.id.btn_uploadall, 22);
        sViewsWithIds.put(R.id.btn_confirm, 23);
    }

    public ActivityTaskCommentNewBinding(DataBindingComponent bindingComponent, View root) {
        // 1 observable local field, the header binding, which onFieldChange sees as local field id
        // 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Fills each slot from the map, e.g. R.id.btn_confirm maps to 23, the last slot, so
        // bindings[23] is the confirm Button.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[23];
        this.btnDownload = (Button) bindings[13];
        this.btnStep1Img1 = (ImageButton) bindings[20];
        this.btnStep1Img2 = (ImageButton) bindings[21];
        this.btnUploadall = (Button) bindings[22];
        this.ivComment = (ImageView) bindings[16];
        this.ivExpress = (ImageView) bindings[17];
        this.ivPhoto1 = (ImageView) bindings[10];
        this.ivPhoto2 = (ImageView) bindings[11];
        this.ivPhoto3 = (ImageView) bindings[12];
        // Cast to a binding: the include entry makes mapBindings store the header's binding in
        // this slot.
        this.layout = (LayoutHeaderBinding) bindings[1];
        // Routes the header's rebind requests through this binding.
        setContainedBinding(this.layout);
        this.layoutPhoto = (LinearLayout) bindings[8];
        this.linShoimg = (LinearLayout) bindings[15];
        this.linStep1Img1 = (LinearLayout) bindings[19];
        this.llFirstStep = (LinearLayout) bindings[2];
        this.llImageComment = (LinearLayout) bindings[7];
        this.llTextComment = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once consumed; setRootTag below attaches this binding
        // to root instead.
        this.mboundView0.setTag(null);
        this.rlShowimg = (RelativeLayout) bindings[18];
        this.secondStep = (LinearLayout) bindings[14];
        this.tvFirstTitle = (TextView) bindings[3];
        this.tvKeyword = (TextView) bindings[6];
        this.tvPhotoNone = (TextView) bindings[9];
        this.wzyqTitle = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks this binding fully dirty, while bit 1 is set only by header changes in
            // onChangeLayout.
            this.mDirtyFlags = 2;
        }
        // The header is invalidated too, so both are refreshed in the same pass.
        this.layout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns early on own pending work; otherwise the header's state decides.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.layout.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is watched; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeLayout((LayoutHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayout(LayoutHeaderBinding Layout, int fieldId) {
        switch (fieldId) {
            // A whole-header change (fieldId 0) sets bit 1 and returns true so a rebind is
            // requested; any other fieldId is ignored.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Resets both bits, then runs the header's pending bindings, as this layout has no
            // expressions of its own.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layout);
    }

    public static ActivityTaskCommentNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil does the inflate, tag check and construction; a non-null root supplies
     * layout params, and attachToRoot also adds the view to it.
     */
    public static ActivityTaskCommentNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTaskCommentNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_task_comment_new, root, attachToRoot, bindingComponent);
    }

    public static ActivityTaskCommentNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so container layout params are not applied, before the tag check in
     * bind.
     */
    public static ActivityTaskCommentNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_task_comment_new, null, false), bindingComponent);
    }

    public static ActivityTaskCommentNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskCommentNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_task_comment_new passes; any other view, including one with a
        // null tag, throws with the tag in the message.
        if ("layout/activity_task_comment_new_0".equals(view.getTag())) {
            return new ActivityTaskCommentNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
