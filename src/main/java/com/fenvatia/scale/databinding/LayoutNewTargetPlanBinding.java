/*
 * Binds the layout_new_target_plan layout to typed fields: a chart view, the root LinearLayout
 * reused as llPlan, and seven more views. Callers get an instance from inflate, which inflates the
 * layout and then calls bind, or from bind on a tree they inflated themselves. bind checks eight
 * ids in a fixed order and throws on the first one absent, so a returned binding has no null
 * fields.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetDetailCharView;
import com.fenvatia.scale.R;

public final class LayoutNewTargetPlanBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Expects a NewTargetDetailCharView under the shared chartView id. A view of another class
     * there fails with ClassCastException when findViewById's result is assigned, not with the
     * missing-view exception.
     */
    @NonNull
    public final NewTargetDetailCharView chartView;

    /**
     * Same object as the root returned by getRoot. bind assigns it by casting the root, not by an
     * id lookup.
     */
    @NonNull
    public final LinearLayout llPlan;

    @NonNull
    public final TextView tvActualDate;

    @NonNull
    public final TextView tvActualWeight;

    @NonNull
    public final TextView tvActualWeightStatus;

    /**
     * Typed and looked up as LinearLayout despite the tv prefix, so treat it as a container.
     * TextView methods are not available on it.
     */
    @NonNull
    public final LinearLayout tvActualWeightTitle;

    @NonNull
    public final TextView tvPlanDate;

    @NonNull
    public final TextView tvPlanWeight;

    @NonNull
    public final TextView tvPlanWeightTitle;

    /**
     * Private, so instances come only from bind, after all eight lookups have passed.
     */
    private LayoutNewTargetPlanBinding(@NonNull LinearLayout rootView,
            @NonNull NewTargetDetailCharView chartView, @NonNull LinearLayout llPlan,
            @NonNull TextView tvActualDate, @NonNull TextView tvActualWeight,
            @NonNull TextView tvActualWeightStatus, @NonNull LinearLayout tvActualWeightTitle,
            @NonNull TextView tvPlanDate, @NonNull TextView tvPlanWeight, @NonNull TextView tvPlanWeightTitle) {
        this.rootView = rootView;
        this.chartView = chartView;
        this.llPlan = llPlan;
        this.tvActualDate = tvActualDate;
        this.tvActualWeight = tvActualWeight;
        this.tvActualWeightStatus = tvActualWeightStatus;
        this.tvActualWeightTitle = tvActualWeightTitle;
        this.tvPlanDate = tvPlanDate;
        this.tvPlanWeight = tvPlanWeight;
        this.tvPlanWeightTitle = tvPlanWeightTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewTargetPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewTargetPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams for the root. A true attachToParent with a null parent
        // fails at addView below.
        View root = inflater.inflate(R.layout.layout_new_target_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewTargetPlanBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; id holds the first one that is missing.
        int id;
        missingId: {
            id = R.id.chartView;
            NewTargetDetailCharView chartView = rootView.findViewById(R.id.chartView);
            if (chartView == null) {
                break missingId;
            }
            // The root is cast, not searched, so llPlan never causes a missing-view error. A root
            // of another type throws ClassCastException here instead.
            LinearLayout llPlan = (LinearLayout) rootView;
            id = R.id.tv_actual_date;
            TextView tvActualDate = rootView.findViewById(R.id.tv_actual_date);
            if (tvActualDate == null) {
                break missingId;
            }
            id = R.id.tv_actual_weight;
            TextView tvActualWeight = rootView.findViewById(R.id.tv_actual_weight);
            if (tvActualWeight == null) {
                break missingId;
            }
            id = R.id.tv_actual_weight_status;
            TextView tvActualWeightStatus = rootView.findViewById(R.id.tv_actual_weight_status);
            if (tvActualWeightStatus == null) {
                break missingId;
            }
            // The lookup result is assigned to a LinearLayout. A different view class under this
            // id fails on assignment rather than reaching the null check.
            id = R.id.tv_actual_weight_title;
            LinearLayout tvActualWeightTitle = rootView.findViewById(R.id.tv_actual_weight_title);
            if (tvActualWeightTitle == null) {
                break missingId;
            }
            id = R.id.tv_plan_date;
            TextView tvPlanDate = rootView.findViewById(R.id.tv_plan_date);
            if (tvPlanDate == null) {
                break missingId;
            }
            id = R.id.tv_plan_weight;
            TextView tvPlanWeight = rootView.findViewById(R.id.tv_plan_weight);
            if (tvPlanWeight == null) {
                break missingId;
            }
            id = R.id.tv_plan_weight_title;
            TextView tvPlanWeightTitle = rootView.findViewById(R.id.tv_plan_weight_title);
            if (tvPlanWeightTitle == null) {
                break missingId;
            }
            // The root is cast a second time here, so rootView and llPlan in the new binding refer
            // to the same object.
            return new LayoutNewTargetPlanBinding((LinearLayout) rootView, chartView, llPlan,
                    tvActualDate, tvActualWeight, tvActualWeightStatus, tvActualWeightTitle,
                    tvPlanDate, tvPlanWeight, tvPlanWeightTitle);
        }
        // Names only the first absent id in lookup order. Example: if tv_plan_date and
        // tv_plan_weight are both missing, the message names tv_plan_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
