/*
 * Each setter stores its bean and then calls the matching show method. Each show method returns
 * early until both its views and its bean exist. Data handed in before onCreateView is therefore
 * kept and drawn when the view is made, and data handed in later redraws at once. The two row
 * lists are cleared and rebuilt on every set, so a newer page replaces the rows shown before it.
 */
package com.fenvatia.scale.dralerex.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenvatia.scale.R;
import com.fenvatia.scale.dralerex.bean.RopeV2RecordPageBean;
import com.fenvatia.scale.dralerex.bean.RopeV2StatisticPageBean;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.Date;

import time.format.TimeFormatter;

/**
 * One date type's page of the older rope V2 report (RopeV2ReportActivity: day, week, month, total),
 * written from its callers: it asks the page's presenter for its statistics total and first record
 * page when its view is made (the report asks every page's statistics rows itself), and shows what
 * the report hands it: the total (count, duration, energy, train groups), a row per statistics
 * period and a row per record. Times are the rope service's seconds. Chosen here: the first record
 * page is page 1 of RECORD_PAGE_SIZE records.
 */
public class ReportFragment extends Fragment {

    static final int RECORD_PAGE_SIZE = 20;

    /**
     * type and presenter are plain fields set only by newInstance, not kept in a Bundle. A
     * fragment that the system recreates through the no-arg constructor has both null, and
     * onCreateView then skips the loads.
     */
    private RopeV2Enums.DateType type;
    private RopeV2ReportContract.ReportPresenter presenter;

    private TextView countText;
    private TextView durationText;
    private TextView energyText;
    private TextView trainsText;
    private LinearLayout statisticsLayout;
    private LinearLayout recordsLayout;

    /**
     * Latest beans from the setters; they outlive the views, so onCreateView can draw whatever
     * arrived before it.
     */
    private RopeV2StatisticPageBean.RopeStatisticBean statistic;
    private RopeV2StatisticPageBean pageData;
    private RopeV2RecordPageBean ropeData;

    public static ReportFragment newInstance(RopeV2Enums.DateType type, RopeV2ReportContract.ReportPresenter presenter) {
        ReportFragment fragment = new ReportFragment();
        fragment.type = type;
        fragment.presenter = presenter;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dralerex_report, container, false);
        countText = view.findViewById(R.id.tv_report_count);
        durationText = view.findViewById(R.id.tv_report_duration);
        energyText = view.findViewById(R.id.tv_report_energy);
        trainsText = view.findViewById(R.id.tv_report_trains);
        statisticsLayout = view.findViewById(R.id.ll_report_statistics);
        recordsLayout = view.findViewById(R.id.ll_report_records);
        // Draws data handed in before the views existed; each call does nothing while its bean is
        // still null.
        showStatistics();
        showStatisticsPage();
        showRopeData();
        // Results come back through the setters, so the requests follow the view lookups; a reply
        // delivered during the call already finds the views set.
        if (presenter != null && type != null) {
            presenter.loadStatisticsData(type, 0);
            presenter.loadRopeData(type, 1, RECORD_PAGE_SIZE);
        }
        return view;
    }

    public void setStatisticsData(RopeV2StatisticPageBean.RopeStatisticBean statistic) {
        this.statistic = statistic;
        showStatistics();
    }

    public void setStatisticsPageData(RopeV2StatisticPageBean pageData) {
        this.pageData = pageData;
        showStatisticsPage();
    }

    public void setRopeData(RopeV2RecordPageBean ropeData) {
        this.ropeData = ropeData;
        showRopeData();
    }

    private void showStatistics() {
        // Only countText is checked, since all four TextViews are assigned together in
        // onCreateView.
        if (countText == null || statistic == null) {
            return;
        }
        countText.setText(getString(R.string.dralerex_share_rope_train_count_title) + " " + statistic.getCount());
        durationText.setText(getString(R.string.dralerex_share_rope_train_duration_title) + " " + formatSeconds(statistic.getDuration()));
        energyText.setText(getString(R.string.dralerex_share_rope_train_burn_title) + " " + statistic.getEnergy());
        trainsText.setText(getString(R.string.dralerex_share_rope_train_times_title) + " " + statistic.getTrainsCount());
    }

    private void showStatisticsPage() {
        if (statisticsLayout == null || pageData == null || pageData.getRows() == null) {
            return;
        }
        // Clearing first makes each new page replace the old rows instead of appending to them.
        statisticsLayout.removeAllViews();
        for (RopeV2StatisticPageBean.RopeStatisticBean row : pageData.getRows()) {
            addRow(statisticsLayout, formatDate(row.getStartTime()) + "  " + row.getCount() + "  "
                    + formatSeconds(row.getDuration()) + "  " + row.getEnergy());
        }
    }

    private void showRopeData() {
        if (recordsLayout == null || ropeData == null || ropeData.getRows() == null) {
            return;
        }
        recordsLayout.removeAllViews();
        for (RopeV2RecordPageBean.RopeRecordBean record : ropeData.getRows()) {
            addRow(recordsLayout, formatDate(record.getStartTime()) + "  " + record.getName() + "  "
                    + record.getCount() + "  " + formatSeconds(record.getDuration()) + "  " + record.getEnergy());
        }
    }

    private void addRow(LinearLayout parent, String text) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it, so addView attaches it exactly once. The row layout's root
        // must be a TextView, or the cast fails.
        TextView row = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dralerex_report_row, parent, false);
        row.setText(text);
        parent.addView(row);
    }

    private static String formatSeconds(int seconds) {
        // Widening to long before multiplying keeps large values from overflowing int: 3,000,000
        // seconds becomes 3,000,000,000 ms, which is past Integer.MAX_VALUE.
        return TimeFormatter.formatMillisHms(seconds * 1000L);
    }

    private static String formatDate(int seconds) {
        // The int is read as epoch seconds and widened to long milliseconds for Date, as in
        // formatSeconds.
        return DateUtils2.formatDate(new Date(seconds * 1000L), EnumDateFormatter.DATE_DOT_YEAR);
    }
}
