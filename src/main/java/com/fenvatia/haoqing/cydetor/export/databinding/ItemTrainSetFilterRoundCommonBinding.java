/*
 * Binds the round common filter item layout to its root and two text views. inflate builds the
 * layout detached, adds it to the parent when z is true, and then calls bind. bind finds the
 * description and recommend-tip text views by id and builds the binding only when both exist.
 * Otherwise it throws with the name of the id that was not found.
 */
package com.fenvatia.haoqing.cydetor.export.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.export.R;

public final class ItemTrainSetFilterRoundCommonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout layoutFilterCommon;
    @NonNull
    public final TextView tvPlanTargetDesc;
    @NonNull
    public final TextView tvPlanTargetRecommendTip;

    private ItemTrainSetFilterRoundCommonBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutFilterCommon, @NonNull TextView tvPlanTargetDesc, @NonNull TextView tvPlanTargetRecommendTip) {
        this.rootView = rootView;
        this.layoutFilterCommon = layoutFilterCommon;
        this.tvPlanTargetDesc = tvPlanTargetDesc;
        this.tvPlanTargetRecommendTip = tvPlanTargetRecommendTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTrainSetFilterRoundCommonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemTrainSetFilterRoundCommonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false the returned view is the item root, and the parent only shapes
        // its layout params.
        View inflate = layoutInflater.inflate(R.layout.item_train_set_filter_round_common, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemTrainSetFilterRoundCommonBinding bind(@NonNull View view) {
        // Here the root cast comes before any lookup, so a non-ConstraintLayout root fails with
        // ClassCastException even when both children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.ViewIds.tv_plan_target_desc;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            int i2 = R.ViewIds.tv_plan_target_recommend_tip;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView2 != null) {
                // The same root view fills both rootView and layoutFilterCommon.
                return new ItemTrainSetFilterRoundCommonBinding(constraintLayout, constraintLayout, textView, textView2);
            }
            // The first lookup succeeded, so i is switched to the tip id to name it in the
            // exception.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
