/*
 * Binds the activity_menstruation_report layout to seventeen typed view fields, including a
 * CustomScrollView, a CustomListNoDataLayout, a CustomTitleView and a MenstruationReportItemView.
 * The two inflate methods inflate the layout and pass its root to bind. bind finds each required
 * view by ID in a fixed order and casts it to its declared type. When every view is found, the
 * references go to the private constructor; otherwise bind throws, naming the first ID it could
 * not find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.menstruation.report.MenstruationReportItemView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.scale.ui.view.CustomTitleView;

/**
 * Only bind builds instances, since the constructor is private, so each public field is non-null
 * for the life of the object.
 */
public final class ActivityMenstruationReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout allDurationLayout;
    @NonNull
    public final LinearLayout avgDurationLayout;
    @NonNull
    public final RelativeLayout dataLayout;
    /**
     * index and line are typed as plain View, so bind performs no cast on them and any view class
     * with these IDs is accepted.
     */
    @NonNull
    public final View index;
    @NonNull
    public final View line;
    @NonNull
    public final RelativeLayout menstruationDataFromTipsLayout;
    @NonNull
    public final RelativeLayout menstruationReportAllHistoryRootLayout;
    @NonNull
    public final LinearLayout menstruationReportHistoryRootLayout;
    @NonNull
    public final MenstruationReportItemView menstruationReportItemCurrentCycle;
    @NonNull
    public final TextView menstruationTipsFrom;
    @NonNull
    public final CustomListNoDataLayout noDataLayout;
    @NonNull
    public final TextView reportAvgDurationTv;
    @NonNull
    public final TextView reportAvgPeriodTv;
    @NonNull
    public final TextView reportHistoryTitleTv;
    @NonNull
    public final CustomScrollView scrollView;
    @NonNull
    public final CustomTitleView title;
    @NonNull
    public final TextView tvCurrentCycle;

    /**
     * Only reachable from bind, which has already rejected null for each argument; the body just
     * stores them.
     */
    private ActivityMenstruationReportBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout allDurationLayout, @NonNull LinearLayout avgDurationLayout,
            @NonNull RelativeLayout dataLayout, @NonNull View index, @NonNull View line,
            @NonNull RelativeLayout menstruationDataFromTipsLayout,
            @NonNull RelativeLayout menstruationReportAllHistoryRootLayout,
            @NonNull LinearLayout menstruationReportHistoryRootLayout,
            @NonNull MenstruationReportItemView menstruationReportItemCurrentCycle,
            @NonNull TextView menstruationTipsFrom, @NonNull CustomListNoDataLayout noDataLayout,
            @NonNull TextView reportAvgDurationTv, @NonNull TextView reportAvgPeriodTv,
            @NonNull TextView reportHistoryTitleTv, @NonNull CustomScrollView scrollView,
            @NonNull CustomTitleView title, @NonNull TextView tvCurrentCycle) {
        this.rootView = rootView;
        this.allDurationLayout = allDurationLayout;
        this.avgDurationLayout = avgDurationLayout;
        this.dataLayout = dataLayout;
        this.index = index;
        this.line = line;
        this.menstruationDataFromTipsLayout = menstruationDataFromTipsLayout;
        this.menstruationReportAllHistoryRootLayout = menstruationReportAllHistoryRootLayout;
        this.menstruationReportHistoryRootLayout = menstruationReportHistoryRootLayout;
        this.menstruationReportItemCurrentCycle = menstruationReportItemCurrentCycle;
        this.menstruationTipsFrom = menstruationTipsFrom;
        this.noDataLayout = noDataLayout;
        this.reportAvgDurationTv = reportAvgDurationTv;
        this.reportAvgPeriodTv = reportAvgPeriodTv;
        this.reportHistoryTitleTv = reportHistoryTitleTv;
        this.scrollView = scrollView;
        this.title = title;
        this.tvCurrentCycle = tvCurrentCycle;
    }

    /**
     * Returns the view originally given to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with neither parent nor attaching; the caller places the returned root.
     */
    @NonNull
    public static ActivityMenstruationReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenstruationReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns the layout root itself. parent, when
        // given, still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_menstruation_report, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after attaching, so a missing view throws while the root is already in parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMenstruationReportBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, when the block is left early, it identifies the view
        // that was not found.
        int id;
        // A break from any null check jumps past the return to the throw; the throw runs only on a
        // failed lookup.
        missingId: {
            // Lookups stop at the first missing view. For example, with both all_duration_layout
            // and tv_current_cycle absent, the message names all_duration_layout only. A found
            // view of the wrong class throws ClassCastException from its cast instead.
            id = R.id.all_duration_layout;
            LinearLayout allDurationLayout = (LinearLayout) rootView.findViewById(id);
            if (allDurationLayout == null) {
                break missingId;
            }

            id = R.id.avg_duration_layout;
            LinearLayout avgDurationLayout = (LinearLayout) rootView.findViewById(id);
            if (avgDurationLayout == null) {
                break missingId;
            }

            id = R.id.data_layout;
            RelativeLayout dataLayout = (RelativeLayout) rootView.findViewById(id);
            if (dataLayout == null) {
                break missingId;
            }

            id = R.id.index;
            View index = rootView.findViewById(id);
            if (index == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.menstruation_data_from_tips_layout;
            RelativeLayout menstruationDataFromTipsLayout = (RelativeLayout) rootView.findViewById(id);
            if (menstruationDataFromTipsLayout == null) {
                break missingId;
            }

            id = R.id.menstruation_report_all_history_root_layout;
            RelativeLayout menstruationReportAllHistoryRootLayout = (RelativeLayout) rootView.findViewById(id);
            if (menstruationReportAllHistoryRootLayout == null) {
                break missingId;
            }

            id = R.id.menstruation_report_history_root_layout;
            LinearLayout menstruationReportHistoryRootLayout = (LinearLayout) rootView.findViewById(id);
            if (menstruationReportHistoryRootLayout == null) {
                break missingId;
            }

            id = R.id.menstruation_report_item_current_cycle;
            MenstruationReportItemView menstruationReportItemCurrentCycle = (MenstruationReportItemView) rootView.findViewById(id);
            if (menstruationReportItemCurrentCycle == null) {
                break missingId;
            }

            id = R.id.menstruation_tips_from;
            TextView menstruationTipsFrom = (TextView) rootView.findViewById(id);
            if (menstruationTipsFrom == null) {
                break missingId;
            }

            id = R.id.no_data_layout;
            CustomListNoDataLayout noDataLayout = (CustomListNoDataLayout) rootView.findViewById(id);
            if (noDataLayout == null) {
                break missingId;
            }

            id = R.id.report_avg_duration_tv;
            TextView reportAvgDurationTv = (TextView) rootView.findViewById(id);
            if (reportAvgDurationTv == null) {
                break missingId;
            }

            id = R.id.report_avg_period_tv;
            TextView reportAvgPeriodTv = (TextView) rootView.findViewById(id);
            if (reportAvgPeriodTv == null) {
                break missingId;
            }

            id = R.id.report_history_title_tv;
            TextView reportHistoryTitleTv = (TextView) rootView.findViewById(id);
            if (reportHistoryTitleTv == null) {
                break missingId;
            }

            // The ID entry is scrollView in camel case, unlike the underscore IDs around it; the
            // lookup must use it exactly.
            id = R.id.scrollView;
            CustomScrollView scrollView = (CustomScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // R.id.title is a shared ID constant, but findViewById only searches rootView's
            // subtree, so it returns this layout's title element.
            id = R.id.title;
            CustomTitleView title = (CustomTitleView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_current_cycle;
            TextView tvCurrentCycle = (TextView) rootView.findViewById(id);
            if (tvCurrentCycle == null) {
                break missingId;
            }

            // Runs only when all seventeen lookups succeeded; the cast of rootView throws
            // ClassCastException unless the root is a LinearLayout.
            return new ActivityMenstruationReportBinding((LinearLayout) rootView, allDurationLayout,
                    avgDurationLayout, dataLayout, index, line, menstruationDataFromTipsLayout,
                    menstruationReportAllHistoryRootLayout, menstruationReportHistoryRootLayout,
                    menstruationReportItemCurrentCycle, menstruationTipsFrom, noDataLayout,
                    reportAvgDurationTv, reportAvgPeriodTv, reportHistoryTitleTv, scrollView, title,
                    tvCurrentCycle);
        }
        // Builds the message from the failing ID's package:type/entry resource name; if the ID is
        // unknown to the resources, Resources.NotFoundException is thrown here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
