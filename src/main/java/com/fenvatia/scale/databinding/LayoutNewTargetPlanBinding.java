package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.l0;
import androidx.annotation.n0;
import androidx.viewbinding.b_2;

import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetDetailCharView;
import com.fenvatia.scale.R;

/**
 * Holds the views of layout_new_target_plan. The private constructor is reached only from bind,
 * after every lookup returned non-null.
 */
public final class LayoutNewTargetPlanBinding implements b_2 {

    @l0
    private final LinearLayout rootView;

    @l0
    public final NewTargetDetailCharView chartView;

    @l0
    public final LinearLayout llPlan;

    @l0
    public final TextView tvActualDate;

    @l0
    public final TextView tvActualWeight;

    @l0
    public final TextView tvActualWeightStatus;

    /**
     * This field is declared as LinearLayout, not TextView. The layout element with
     * tv_actual_weight_title must be a LinearLayout, or bind throws ClassCastException.
     */
    @l0
    public final LinearLayout tvActualWeightTitle;

    @l0
    public final TextView tvPlanDate;

    @l0
    public final TextView tvPlanWeight;

    @l0
    public final TextView tvPlanWeightTitle;

    private LayoutNewTargetPlanBinding(@l0 LinearLayout rootView,
            @l0 NewTargetDetailCharView chartView, @l0 LinearLayout llPlan,
            @l0 TextView tvActualDate, @l0 TextView tvActualWeight,
            @l0 TextView tvActualWeightStatus, @l0 LinearLayout tvActualWeightTitle,
            @l0 TextView tvPlanDate, @l0 TextView tvPlanWeight, @l0 TextView tvPlanWeightTitle) {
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
    @l0
    public LinearLayout getRoot() {
        return rootView;
    }

    @l0
    public static LayoutNewTargetPlanBinding inflate(@l0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0
    public static LayoutNewTargetPlanBinding inflate(@l0 LayoutInflater inflater,
            @n0 ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind receives its root rather than the parent.
        // Passing attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_new_target_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0
    public static LayoutNewTargetPlanBinding bind(@l0 View rootView) {
        // Looks up each required view in turn; id holds the first one that is missing.
        int id;
        missingId: {
            id = R.id.chartView;
            NewTargetDetailCharView chartView = rootView.findViewById(R.id.chartView);
            if (chartView == null) {
                break missingId;
            }
            // The root itself serves as llPlan, so it needs no id and gets no null check, and
            // llPlan is the same object getRoot returns. A root that is not a LinearLayout fails
            // on this cast before any later lookup runs.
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
            return new LayoutNewTargetPlanBinding((LinearLayout) rootView, chartView, llPlan,
                    tvActualDate, tvActualWeight, tvActualWeightStatus, tvActualWeightTitle,
                    tvPlanDate, tvPlanWeight, tvPlanWeightTitle);
        }
        // id names the first missing view in lookup order. Since chartView is checked first, a
        // layout missing several views reports chartView whenever it is among them.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
