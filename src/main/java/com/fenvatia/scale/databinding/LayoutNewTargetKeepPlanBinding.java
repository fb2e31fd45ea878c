/*
 * Binds the layout_new_target_keep_plan layout, whose root is a LinearLayout, to typed fields.
 * Either inflate method inflates the layout and hands the root to bind. bind looks up the chart
 * and the tv_start_date TextView, reuses the root as llPlan, and throws if either looked-up view
 * is missing.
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

import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetKeepCharView;
import com.fenvatia.scale.R;

public final class LayoutNewTargetKeepPlanBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NewTargetKeepCharView chartView;

    /**
     * Not found by id: bind fills it with the root itself, so llPlan and getRoot() return the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout llPlan;

    @NonNull
    public final TextView tvStartDate;

    private LayoutNewTargetKeepPlanBinding(@NonNull LinearLayout rootView,
            @NonNull NewTargetKeepCharView chartView, @NonNull LinearLayout llPlan,
            @NonNull TextView tvStartDate) {
        this.rootView = rootView;
        this.chartView = chartView;
        this.llPlan = llPlan;
        this.tvStartDate = tvStartDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewTargetKeepPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewTargetKeepPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. Attachment, which needs a non-null parent,
        // is done just below.
        View root = inflater.inflate(R.layout.layout_new_target_keep_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewTargetKeepPlanBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; id holds the first one that is missing.
        int id;
        missingId: {
            id = R.id.chartView;
            NewTargetKeepCharView chartView = rootView.findViewById(R.id.chartView);
            if (chartView == null) {
                break missingId;
            }
            // A cast of the root, not a lookup, so no missing-view check covers it. A root that is
            // not a LinearLayout throws ClassCastException here, before tv_start_date is searched.
            LinearLayout llPlan = (LinearLayout) rootView;
            id = R.id.tv_start_date;
            TextView tvStartDate = rootView.findViewById(R.id.tv_start_date);
            if (tvStartDate == null) {
                break missingId;
            }
            return new LayoutNewTargetKeepPlanBinding((LinearLayout) rootView, chartView, llPlan,
                    tvStartDate);
        }
        // Only the first missing id is reported. For example, with both views absent the message
        // names chartView, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
