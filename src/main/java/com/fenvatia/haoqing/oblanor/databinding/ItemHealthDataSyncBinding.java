/*
 * Holds typed references to the five named views of the item_health_data_sync layout plus its
 * ConstraintLayout root. Both inflate methods inflate that layout and pass the root to bind, which
 * may also be called directly. bind looks up each child by id in a fixed order and throws on the
 * first one missing. Otherwise it builds the instance, so every field is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout;

public final class ItemHealthDataSyncBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot, obtained by casting bind's argument, so the layout's top
     * element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final GeneralRoundFrameLayout labelSyncDataExist;

    @NonNull
    public final TextView tvSyncDataContent;

    @NonNull
    public final TextView tvSyncDataDate;

    @NonNull
    public final TextView tvSyncDataExist;

    /**
     * Private, so only bind creates instances, and only once all five lookups have found their
     * views.
     */
    private ItemHealthDataSyncBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
            @NonNull GeneralRoundFrameLayout labelSyncDataExist,
            @NonNull TextView tvSyncDataContent, @NonNull TextView tvSyncDataDate,
            @NonNull TextView tvSyncDataExist) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.labelSyncDataExist = labelSyncDataExist;
        this.tvSyncDataContent = tvSyncDataContent;
        this.tvSyncDataDate = tvSyncDataDate;
        this.tvSyncDataExist = tvSyncDataExist;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static ItemHealthDataSyncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHealthDataSyncBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while passing false still lets the inflater size the root from parent's
        // layout params, and returns the root itself instead of parent.
        View root = inflater.inflate(R.layout.item_health_data_sync, parent, false);
        // parent must be non-null here, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each required child beneath rootView by id. The first null ends the search, and no
     * later ids are looked up.
     */
    @NonNull
    public static ItemHealthDataSyncBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            // This view is a GeneralRoundFrameLayout; a view of an unrelated class under
            // label_sync_data_exist fails this assignment with a ClassCastException.
            id = R.id.label_sync_data_exist;
            GeneralRoundFrameLayout labelSyncDataExist = ViewBindings.findChildViewById(rootView, id);
            if (labelSyncDataExist == null) {
                break missingId;
            }

            id = R.id.tv_sync_data_content;
            TextView tvSyncDataContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSyncDataContent == null) {
                break missingId;
            }

            id = R.id.tv_sync_data_date;
            TextView tvSyncDataDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSyncDataDate == null) {
                break missingId;
            }

            id = R.id.tv_sync_data_exist;
            TextView tvSyncDataExist = ViewBindings.findChildViewById(rootView, id);
            if (tvSyncDataExist == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded.
            return new ItemHealthDataSyncBinding((ConstraintLayout) rootView, ivSelect,
                    labelSyncDataExist, tvSyncDataContent, tvSyncDataDate, tvSyncDataExist);
        }
        // Names only the first missing view in lookup order. For example, with both
        // tv_sync_data_date and tv_sync_data_exist absent, the message carries tv_sync_data_date's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
