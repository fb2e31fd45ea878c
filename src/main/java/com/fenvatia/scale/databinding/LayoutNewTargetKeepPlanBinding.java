package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.l0;
import androidx.annotation.n0;
import androidx.viewbinding.b_2;

import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetKeepCharView;
import com.fenvatia.scale.R;

/**
 * Holds the views of layout_new_target_keep_plan. The private constructor is reached only from
 * bind, after every lookup succeeded.
 */
public final class LayoutNewTargetKeepPlanBinding implements b_2 {

    @l0
    private final LinearLayout rootView;

    @l0
    public final NewTargetKeepCharView chartView;

    @l0
    public final LinearLayout llPlan;

    @l0
    public final TextView tvStartDate;

    private LayoutNewTargetKeepPlanBinding(@l0 LinearLayout rootView,
            @l0 NewTargetKeepCharView chartView, @l0 LinearLayout llPlan,
            @l0 TextView tvStartDate) {
        this.rootView = rootView;
        this.chartView = chartView;
        this.llPlan = llPlan;
        this.tvStartDate = tvStartDate;
    }

    @Override
    @l0
    public LinearLayout getRoot() {
        return rootView;
    }

    @l0
    public static LayoutNewTargetKeepPlanBinding inflate(@l0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0
    public static LayoutNewTargetKeepPlanBinding inflate(@l0 LayoutInflater inflater,
            @n0 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_new_target_keep_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0
    public static LayoutNewTargetKeepPlanBinding bind(@l0 View rootView) {
        // Looks up each required view in turn; id holds the first one that is missing.
        int id;
        missingId: {
            id = R.id.chartView;
            NewTargetKeepCharView chartView = rootView.findViewById(R.id.chartView);
            if (chartView == null) {
                break missingId;
            }
            // llPlan is the root itself rather than a child lookup, so no id is set and llPlan is
            // the same object getRoot returns. This cast runs before tv_start_date is looked up,
            // so a root of another type throws ClassCastException even when that view is also
            // missing.
            LinearLayout llPlan = (LinearLayout) rootView;
            id = R.id.tv_start_date;
            TextView tvStartDate = rootView.findViewById(R.id.tv_start_date);
            if (tvStartDate == null) {
                break missingId;
            }
            return new LayoutNewTargetKeepPlanBinding((LinearLayout) rootView, chartView, llPlan,
                    tvStartDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
