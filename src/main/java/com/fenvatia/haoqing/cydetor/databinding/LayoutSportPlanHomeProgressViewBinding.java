/*
 * Binds a progress-display layout: two plain Views, a target image, a ProgressView, three
 * TextViews and a scale View, all under a ConstraintLayout root. inflate creates
 * layout_sport_plan_home_progress_view, adds it to parent only on request, and calls bind. bind
 * finds each child by id in declaration order. The one exception is layoutSportPlanHomeProgress,
 * which is the root itself. Any missing child aborts construction with a NullPointerException
 * naming that child's resource.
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
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class LayoutSportPlanHomeProgressViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bound;

    @NonNull
    public final View boundVertical;

    @NonNull
    public final ImageView ivSportPlanHomeProgressTarget;

    /**
     * Holds the same object as rootView, because bind assigns the root to it rather than looking
     * up a child.
     */
    @NonNull
    public final ConstraintLayout layoutSportPlanHomeProgress;

    @NonNull
    public final ProgressView pvSportPlanHomeProgress;

    @NonNull
    public final TextView tvSportPlanHomeProgressTitle;

    @NonNull
    public final TextView tvSportPlanHomeProgressTitleUnit;

    @NonNull
    public final TextView tvSportPlanHomeProgressValue;

    @NonNull
    public final View viewSportPlanScale;

    private LayoutSportPlanHomeProgressViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bound, @NonNull View boundVertical,
            @NonNull ImageView ivSportPlanHomeProgressTarget,
            @NonNull ConstraintLayout layoutSportPlanHomeProgress,
            @NonNull ProgressView pvSportPlanHomeProgress,
            @NonNull TextView tvSportPlanHomeProgressTitle,
            @NonNull TextView tvSportPlanHomeProgressTitleUnit,
            @NonNull TextView tvSportPlanHomeProgressValue, @NonNull View viewSportPlanScale) {
        this.rootView = rootView;
        this.bound = bound;
        this.boundVertical = boundVertical;
        this.ivSportPlanHomeProgressTarget = ivSportPlanHomeProgressTarget;
        this.layoutSportPlanHomeProgress = layoutSportPlanHomeProgress;
        this.pvSportPlanHomeProgress = pvSportPlanHomeProgress;
        this.tvSportPlanHomeProgressTitle = tvSportPlanHomeProgressTitle;
        this.tvSportPlanHomeProgressTitleUnit = tvSportPlanHomeProgressTitleUnit;
        this.tvSportPlanHomeProgressValue = tvSportPlanHomeProgressValue;
        this.viewSportPlanScale = viewSportPlanScale;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSportPlanHomeProgressViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSportPlanHomeProgressViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so parent only supplies layout parameters unless
        // attachToParent asks for addView.
        View root = inflater.inflate(R.layout.layout_sport_plan_home_progress_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSportPlanHomeProgressViewBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup stores its id in id before searching, so an early exit from this block
        // leaves the id of the first missing child for the error path.
        missingId: {
            id = R.id.bound;
            View bound = ViewBindings.findChildViewById(rootView, id);
            if (bound == null) {
                break missingId;
            }

            id = R.id.bound_vertical;
            View boundVertical = ViewBindings.findChildViewById(rootView, id);
            if (boundVertical == null) {
                break missingId;
            }

            id = R.id.iv_sport_plan_home_progress_target;
            ImageView ivSportPlanHomeProgressTarget = ViewBindings.findChildViewById(rootView, id);
            if (ivSportPlanHomeProgressTarget == null) {
                break missingId;
            }

            // There is no id lookup here, so id is not updated. That is harmless, because the next
            // lookup overwrites id before any further exit. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            ConstraintLayout layoutSportPlanHomeProgress = (ConstraintLayout) rootView;

            // The remaining five lookups follow the same pattern. For example, if only
            // view_sport_plan_scale is absent, all earlier checks pass and that id is reported.
            id = R.id.pv_sport_plan_home_progress;
            ProgressView pvSportPlanHomeProgress = ViewBindings.findChildViewById(rootView, id);
            if (pvSportPlanHomeProgress == null) {
                break missingId;
            }

            id = R.id.tv_sport_plan_home_progress_title;
            TextView tvSportPlanHomeProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSportPlanHomeProgressTitle == null) {
                break missingId;
            }

            id = R.id.tv_sport_plan_home_progress_title_unit;
            TextView tvSportPlanHomeProgressTitleUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvSportPlanHomeProgressTitleUnit == null) {
                break missingId;
            }

            id = R.id.tv_sport_plan_home_progress_value;
            TextView tvSportPlanHomeProgressValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSportPlanHomeProgressValue == null) {
                break missingId;
            }

            id = R.id.view_sport_plan_scale;
            View viewSportPlanScale = ViewBindings.findChildViewById(rootView, id);
            if (viewSportPlanScale == null) {
                break missingId;
            }

            // rootView is cast a second time and passed alongside layoutSportPlanHomeProgress, so
            // getRoot and layoutSportPlanHomeProgress return the same view.
            return new LayoutSportPlanHomeProgressViewBinding((ConstraintLayout) rootView, bound,
                    boundVertical, ivSportPlanHomeProgressTarget, layoutSportPlanHomeProgress,
                    pvSportPlanHomeProgress, tvSportPlanHomeProgressTitle,
                    tvSportPlanHomeProgressTitleUnit, tvSportPlanHomeProgressValue,
                    viewSportPlanScale);
        }
        // The stored numeric id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
