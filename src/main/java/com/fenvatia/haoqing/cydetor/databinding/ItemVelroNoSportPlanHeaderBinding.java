/*
 * Gives typed access to a FrameLayout and two TextViews inside a ConstraintLayout root. inflate
 * builds the view from item_weight_target_sport_plan_header, optionally adds it to parent, and
 * passes it to bind. bind resolves the children by id one after another. Construction happens only
 * when every lookup succeeds, and otherwise a NullPointerException names the first id that was not
 * found.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemVelroNoSportPlanHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout layoutPlanAction;

    @NonNull
    public final TextView tvPlanName;

    @NonNull
    public final TextView tvPlanSportTips;

    private ItemVelroNoSportPlanHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout layoutPlanAction, @NonNull TextView tvPlanName,
            @NonNull TextView tvPlanSportTips) {
        this.rootView = rootView;
        this.layoutPlanAction = layoutPlanAction;
        this.tvPlanName = tvPlanName;
        this.tvPlanSportTips = tvPlanSportTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVelroNoSportPlanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVelroNoSportPlanHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation; parent provides layout parameters, and
        // addView runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_weight_target_sport_plan_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVelroNoSportPlanHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup first stores its id in id, so that when the block is left early the
            // error path reports exactly the child that was missing. The lookups run in the order
            // action frame, name, tips.
            id = R.id.layout_plan_action;
            FrameLayout layoutPlanAction = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlanAction == null) {
                break missingId;
            }

            id = R.id.tv_plan_name;
            TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanName == null) {
                break missingId;
            }

            id = R.id.tv_plan_sport_tips;
            TextView tvPlanSportTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanSportTips == null) {
                break missingId;
            }

            // Only reached when all three children were found. The root is cast to
            // ConstraintLayout without a type check.
            return new ItemVelroNoSportPlanHeaderBinding((ConstraintLayout) rootView,
                    layoutPlanAction, tvPlanName, tvPlanSportTips);
        }
        // getResourceName maps the stored numeric id to its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
