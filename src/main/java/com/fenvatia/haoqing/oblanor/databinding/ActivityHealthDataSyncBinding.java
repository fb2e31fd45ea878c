/*
 * Holds typed references to the views of the activity_health_data_sync layout, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up seven required child views by id in a fixed order and fails on the first one
 * absent. Only when all seven are found does it call the private constructor, so every public
 * field is non-null once an instance exists.
 */
package com.fenvatia.haoqing.oblanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityHealthDataSyncBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns. bind casts its argument to
     * ConstraintLayout, so a root of any other class fails there with a ClassCastException before
     * this field is ever set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelectAll;

    @NonNull
    public final ConstraintLayout layoutSyncConfirm;

    @NonNull
    public final RecyclerView rvSyncData;

    @NonNull
    public final CustomTitleView titleLayout;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final TextView tvSync;

    @NonNull
    public final TextView tvSyncDataExplain;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. It stores the
     * references and checks nothing itself.
     */
    private ActivityHealthDataSyncBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSelectAll, @NonNull ConstraintLayout layoutSyncConfirm,
            @NonNull RecyclerView rvSyncData, @NonNull CustomTitleView titleLayout,
            @NonNull TextView tvSelectAll, @NonNull TextView tvSync,
            @NonNull TextView tvSyncDataExplain) {
        this.rootView = rootView;
        this.ivSelectAll = ivSelectAll;
        this.layoutSyncConfirm = layoutSyncConfirm;
        this.rvSyncData = rvSyncData;
        this.titleLayout = titleLayout;
        this.tvSelectAll = tvSelectAll;
        this.tvSync = tvSync;
        this.tvSyncDataExplain = tvSyncDataExplain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityHealthDataSyncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthDataSyncBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from
        // parent while still returning the inflated root rather than parent. The root is then
        // attached by hand below.
        View root = inflater.inflate(R.layout.activity_health_data_sync, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the views under rootView for each required id. A view with the right id but the
     * wrong class fails the assignment with a ClassCastException rather than reaching the null
     * check.
     */
    @NonNull
    public static ActivityHealthDataSyncBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_select_all;
            ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAll == null) {
                break missingId;
            }

            id = R.id.layout_sync_confirm;
            ConstraintLayout layoutSyncConfirm = ViewBindings.findChildViewById(rootView, id);
            if (layoutSyncConfirm == null) {
                break missingId;
            }

            id = R.id.rv_sync_data;
            RecyclerView rvSyncData = ViewBindings.findChildViewById(rootView, id);
            if (rvSyncData == null) {
                break missingId;
            }

            id = R.id.title_layout;
            CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            id = R.id.tv_sync;
            TextView tvSync = ViewBindings.findChildViewById(rootView, id);
            if (tvSync == null) {
                break missingId;
            }

            id = R.id.tv_sync_data_explain;
            TextView tvSyncDataExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvSyncDataExplain == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views.
            return new ActivityHealthDataSyncBinding((ConstraintLayout) rootView, ivSelectAll,
                    layoutSyncConfirm, rvSyncData, titleLayout, tvSelectAll, tvSync,
                    tvSyncDataExplain);
        }
        // getResourceName turns the numeric id into its qualified resource name for the message.
        // Only the first missing view in lookup order is reported. For example, if both tv_sync
        // and tv_sync_data_explain are absent, bind breaks out at tv_sync, and only that name
        // appears.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
