/*
 * Binds the header_statistics_sport_chart layout to one object with a final field per view. The
 * layout's ConstraintLayout root holds a RecyclerView, a TriangleView, four constraint Groups, a
 * nested ConstraintLayout and ten TextViews. inflate creates the tree and passes its root to bind,
 * which looks up all seventeen child views in a fixed order. Only then does bind call the private
 * constructor, so a partly filled binding never exists.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.TriangleView;

public final class HeaderStatisticsSportChartBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TriangleView chartIndicator;

    /**
     * The four fields are androidx Groups: setting a Group's visibility applies it to every view
     * the layout lists as its members, so callers can hide or show a set of views with one call.
     */
    @NonNull
    public final Group groupBurn;

    @NonNull
    public final Group groupDuration;

    @NonNull
    public final Group groupPace;

    @NonNull
    public final Group groupRecordCount;

    /**
     * bind sets no adapter on this RecyclerView; whoever holds the binding must attach one before
     * it shows any items.
     */
    @NonNull
    public final RecyclerView rvStatisticsChart;

    @NonNull
    public final ConstraintLayout statisticsTotal;

    /**
     * The ten TextViews come in value and unit pairs for burn, duration, pace, record count and
     * top, so a caller can set a number and its unit independently.
     */
    @NonNull
    public final TextView tvStatisticsBurn;

    @NonNull
    public final TextView tvStatisticsBurnUnit;

    @NonNull
    public final TextView tvStatisticsDurationCount;

    @NonNull
    public final TextView tvStatisticsDurationCountUnit;

    @NonNull
    public final TextView tvStatisticsPace;

    @NonNull
    public final TextView tvStatisticsPaceUnit;

    @NonNull
    public final TextView tvStatisticsRecordCount;

    @NonNull
    public final TextView tvStatisticsRecordCountUnit;

    @NonNull
    public final TextView tvStatisticsTopCount;

    @NonNull
    public final TextView tvStatisticsTopUnit;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the constructor itself only stores references.
     */
    private HeaderStatisticsSportChartBinding(@NonNull ConstraintLayout rootView,
            @NonNull TriangleView chartIndicator, @NonNull Group groupBurn, @NonNull Group groupDuration,
            @NonNull Group groupPace, @NonNull Group groupRecordCount, @NonNull RecyclerView rvStatisticsChart,
            @NonNull ConstraintLayout statisticsTotal, @NonNull TextView tvStatisticsBurn,
            @NonNull TextView tvStatisticsBurnUnit, @NonNull TextView tvStatisticsDurationCount,
            @NonNull TextView tvStatisticsDurationCountUnit, @NonNull TextView tvStatisticsPace,
            @NonNull TextView tvStatisticsPaceUnit, @NonNull TextView tvStatisticsRecordCount,
            @NonNull TextView tvStatisticsRecordCountUnit, @NonNull TextView tvStatisticsTopCount,
            @NonNull TextView tvStatisticsTopUnit) {
        this.rootView = rootView;
        this.chartIndicator = chartIndicator;
        this.groupBurn = groupBurn;
        this.groupDuration = groupDuration;
        this.groupPace = groupPace;
        this.groupRecordCount = groupRecordCount;
        this.rvStatisticsChart = rvStatisticsChart;
        this.statisticsTotal = statisticsTotal;
        this.tvStatisticsBurn = tvStatisticsBurn;
        this.tvStatisticsBurnUnit = tvStatisticsBurnUnit;
        this.tvStatisticsDurationCount = tvStatisticsDurationCount;
        this.tvStatisticsDurationCountUnit = tvStatisticsDurationCountUnit;
        this.tvStatisticsPace = tvStatisticsPace;
        this.tvStatisticsPaceUnit = tvStatisticsPaceUnit;
        this.tvStatisticsRecordCount = tvStatisticsRecordCount;
        this.tvStatisticsRecordCountUnit = tvStatisticsRecordCountUnit;
        this.tvStatisticsTopCount = tvStatisticsTopCount;
        this.tvStatisticsTopUnit = tvStatisticsTopUnit;
    }

    /**
     * Looks the ids up in field order, and any lookup that returns null breaks out of the labelled
     * block with id still naming that view. The first missing view in this order is the one
     * reported, and later ones are not checked. For example, if chart_indicator is found but
     * group_burn is not, the message names group_burn even if tv_statistics_top_unit is also
     * absent.
     */
    @NonNull
    public static HeaderStatisticsSportChartBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so the exception can name the missing one.
        int id;
        missingId: {
            id = R.id.chart_indicator;
            // The casts are not checked against the layout beforehand: a view of another class
            // under this id raises ClassCastException here, not the missing-view error.
            TriangleView chartIndicator = (TriangleView) rootView.findViewById(id);
            if (chartIndicator == null) {
                break missingId;
            }

            id = R.id.group_burn;
            Group groupBurn = (Group) rootView.findViewById(id);
            if (groupBurn == null) {
                break missingId;
            }

            id = R.id.group_duration;
            Group groupDuration = (Group) rootView.findViewById(id);
            if (groupDuration == null) {
                break missingId;
            }

            id = R.id.group_pace;
            Group groupPace = (Group) rootView.findViewById(id);
            if (groupPace == null) {
                break missingId;
            }

            id = R.id.group_record_count;
            Group groupRecordCount = (Group) rootView.findViewById(id);
            if (groupRecordCount == null) {
                break missingId;
            }

            id = R.id.rv_statistics_chart;
            RecyclerView rvStatisticsChart = (RecyclerView) rootView.findViewById(id);
            if (rvStatisticsChart == null) {
                break missingId;
            }

            id = R.id.statistics_total;
            ConstraintLayout statisticsTotal = (ConstraintLayout) rootView.findViewById(id);
            if (statisticsTotal == null) {
                break missingId;
            }

            id = R.id.tv_statistics_burn;
            TextView tvStatisticsBurn = (TextView) rootView.findViewById(id);
            if (tvStatisticsBurn == null) {
                break missingId;
            }

            id = R.id.tv_statistics_burn_unit;
            TextView tvStatisticsBurnUnit = (TextView) rootView.findViewById(id);
            if (tvStatisticsBurnUnit == null) {
                break missingId;
            }

            id = R.id.tv_statistics_duration_count;
            TextView tvStatisticsDurationCount = (TextView) rootView.findViewById(id);
            if (tvStatisticsDurationCount == null) {
                break missingId;
            }

            id = R.id.tv_statistics_duration_count_unit;
            TextView tvStatisticsDurationCountUnit = (TextView) rootView.findViewById(id);
            if (tvStatisticsDurationCountUnit == null) {
                break missingId;
            }

            id = R.id.tv_statistics_pace;
            TextView tvStatisticsPace = (TextView) rootView.findViewById(id);
            if (tvStatisticsPace == null) {
                break missingId;
            }

            id = R.id.tv_statistics_pace_unit;
            TextView tvStatisticsPaceUnit = (TextView) rootView.findViewById(id);
            if (tvStatisticsPaceUnit == null) {
                break missingId;
            }

            id = R.id.tv_statistics_record_count;
            TextView tvStatisticsRecordCount = (TextView) rootView.findViewById(id);
            if (tvStatisticsRecordCount == null) {
                break missingId;
            }

            id = R.id.tv_statistics_record_count_unit;
            TextView tvStatisticsRecordCountUnit = (TextView) rootView.findViewById(id);
            if (tvStatisticsRecordCountUnit == null) {
                break missingId;
            }

            id = R.id.tv_statistics_top_count;
            TextView tvStatisticsTopCount = (TextView) rootView.findViewById(id);
            if (tvStatisticsTopCount == null) {
                break missingId;
            }

            id = R.id.tv_statistics_top_unit;
            TextView tvStatisticsTopUnit = (TextView) rootView.findViewById(id);
            if (tvStatisticsTopUnit == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded; the root cast requires the
            // layout's top element to be a ConstraintLayout.
            return new HeaderStatisticsSportChartBinding((ConstraintLayout) rootView, chartIndicator,
                    groupBurn, groupDuration, groupPace, groupRecordCount, rvStatisticsChart,
                    statisticsTotal, tvStatisticsBurn, tvStatisticsBurnUnit, tvStatisticsDurationCount,
                    tvStatisticsDurationCountUnit, tvStatisticsPace, tvStatisticsPaceUnit,
                    tvStatisticsRecordCount, tvStatisticsRecordCountUnit, tvStatisticsTopCount,
                    tvStatisticsTopUnit);
        }
        // Runs only after a break; getResourceName expands the numeric id into its
        // package:type/entry form so the message can be matched to the XML.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No parent is given, so the inflater has nothing to build LayoutParams from and drops the
     * root's layout_ attributes; the caller sets params when it adds the root somewhere.
     */
    @NonNull
    public static HeaderStatisticsSportChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent goes to the inflater only so it can build LayoutParams, and attachToRoot is passed as
     * false. When attaching, the inflater would return parent instead of the layout root, and bind
     * needs the layout root. The root is then added by hand, so parent must be non-null whenever
     * attachToParent is true.
     */
    @NonNull
    public static HeaderStatisticsSportChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_statistics_sport_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
