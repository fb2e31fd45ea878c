/*
 * Holds typed references to a logo image, a status image and two text views found inside a
 * ConstraintLayout root. Either inflate (which inflates item_weight_target_plan_sport) or bind on
 * an existing view leads to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all four are found. Otherwise it reports the first missing id by its resource
 * name.
 */
package com.fenvatia.haoqing.cydetor.databinding;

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
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemVelroNoPlanSportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageDraweeView ivSportPlanItemLogo;

    @NonNull
    public final ImageView ivSportPlanItemStatus;

    @NonNull
    public final TextView tvSportPlanItemIntro;

    @NonNull
    public final TextView tvSportPlanItemName;

    private ItemVelroNoPlanSportBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageDraweeView ivSportPlanItemLogo,
            @NonNull ImageView ivSportPlanItemStatus, @NonNull TextView tvSportPlanItemIntro,
            @NonNull TextView tvSportPlanItemName) {
        this.rootView = rootView;
        this.ivSportPlanItemLogo = ivSportPlanItemLogo;
        this.ivSportPlanItemStatus = ivSportPlanItemStatus;
        this.tvSportPlanItemIntro = tvSportPlanItemIntro;
        this.tvSportPlanItemName = tvSportPlanItemName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVelroNoPlanSportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVelroNoPlanSportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent only when attachToParent is true, so
        // parent otherwise only provides layout parameters.
        View root = inflater.inflate(R.layout.item_weight_target_plan_sport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVelroNoPlanSportBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below. id is
        // assigned before every lookup, so at the jump it always holds the id that was not found.
        missingId: {
            // Lookups run logo, status, intro, name. If, for example, both text views are absent,
            // only the intro id is reported because the check stops at the first miss.
            id = R.id.iv_sport_plan_item_logo;
            ImageDraweeView ivSportPlanItemLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSportPlanItemLogo == null) {
                break missingId;
            }

            id = R.id.iv_sport_plan_item_status;
            ImageView ivSportPlanItemStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivSportPlanItemStatus == null) {
                break missingId;
            }

            id = R.id.tv_sport_plan_item_intro;
            TextView tvSportPlanItemIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvSportPlanItemIntro == null) {
                break missingId;
            }

            id = R.id.tv_sport_plan_item_name;
            TextView tvSportPlanItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvSportPlanItemName == null) {
                break missingId;
            }

            // Reached only after all four children are non-null. The root cast assumes the
            // layout's top view is a ConstraintLayout.
            return new ItemVelroNoPlanSportBinding((ConstraintLayout) rootView,
                    ivSportPlanItemLogo, ivSportPlanItemStatus, tvSportPlanItemIntro,
                    tvSportPlanItemName);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
