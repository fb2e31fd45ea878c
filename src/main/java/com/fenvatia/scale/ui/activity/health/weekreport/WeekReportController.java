/*
 * Turns a list of weekly report beans into Epoxy list rows. The rows are an optional highlighted
 * head row for the newest week, then a title row, then one row for each remaining week. The
 * activity sets the head flag and the stored item list, then calls setData, which triggers
 * buildModels. Tapping any row tells the registered listener whether it was the head row and
 * passes that week's start date.
 */
package com.fenvatia.scale.ui.activity.health.weekreport;

import com.airbnb.epoxy.Typed2EpoxyController;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.health.bean.WeekReportBean;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import logging.Logger;

public class WeekReportController extends Typed2EpoxyController<List<WeekReportBean>, Boolean> {

    /**
     * Holds the activity's copy of all loaded pages; it starts empty until page 1 arrives and is
     * changed in place when later pages are appended.
     */
    private List<WeekReportBean> weekReportItems = Collections.emptyList();
    private OnWeekReportItemClickListener onWeekReportItemClickListener;
    /**
     * Read on every buildModels pass, so it must be set before setData for a new value to show.
     */
    private boolean isShowHead;

    public List<WeekReportBean> getWeekReportItems() {
        return weekReportItems;
    }

    public void setOnClickListener(OnWeekReportItemClickListener listener) {
        onWeekReportItemClickListener = listener;
    }

    public void setWeekReportItems(List<WeekReportBean> weekReportItems) {
        this.weekReportItems = weekReportItems;
    }

    @Override
    protected void buildModels(List<WeekReportBean> weekReportBeans, Boolean refresh) {
        Logger.d("jdoe", " buildModels " + weekReportBeans.size());
        int startIndex = 0;
        // The head row is the first bean, and startIndex then skips it so that week is not listed
        // twice. For example, three beans give one head row plus item rows for indices 1 and 2.
        if (isShowHead && weekReportBeans.size() > 0) {
            final WeekReportBean head = weekReportBeans.get(0);
            // Timestamps are in seconds. Multiplying by 1000L uses long arithmetic to get
            // milliseconds without int overflow; for example, 1,700,000,000 seconds times 1000
            // exceeds the int range.
            new WeekReportNewModel_()
                    .id("WeekReportItem")
                    .dateText(DateUtils2.formatDate(new Date(head.getStartDate() * 1000L), EnumDateFormatter.DATE_MONTH_NUM_1)
                            + "-" + DateUtils2.formatDate(new Date(head.getEndDate() * 1000L), EnumDateFormatter.DATE_MONTH_NUM_1))
                    .clickListener(v -> {
                        if (onWeekReportItemClickListener != null) {
                            onWeekReportItemClickListener.onClick(true, head.getStartDate());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    })
                    .addTo(this);
            startIndex = 1;
        }
        // The title row is added even when the list is empty or holds only the head.
        new WeekReportTitleModel_()
                .id("WeekReportTitleModel")
                .addTo(this);
        // Each row id includes the bean's index, so ids stay unique and stay the same across
        // appends as long as earlier items keep their positions.
        for (int i = startIndex; i < weekReportBeans.size(); i++) {
            WeekReportBean weekReportBean = weekReportBeans.get(i);
            new WeekReportItemModel_()
                    .id("WeekReportItemModel", i)
                    .dateText(DateUtils2.formatDate(new Date(weekReportBean.getStartDate() * 1000L), EnumDateFormatter.DATE_MONTH_NUM_1)
                            + "-" + DateUtils2.formatDate(new Date(weekReportBean.getEndDate() * 1000L), EnumDateFormatter.DATE_MONTH_NUM_1))
                    .startDate(weekReportBean.getStartDate())
                    .clickListener(v -> {
                        if (onWeekReportItemClickListener != null) {
                            onWeekReportItemClickListener.onClick(false, weekReportBean.getStartDate());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    })
                    .addTo(this);
        }
    }

    // Exceptions swallowed by Epoxy are ignored
    @Override
    protected void onExceptionSwallowed(RuntimeException exception) {}

    /**
     * The activity sets this only from page 1, before calling setData.
     */
    public void setShowHead(boolean showHead) {
        isShowHead = showHead;
    }

    /**
     * Implemented by WeekReportActivity; isHead is true only for the head row.
     */
    public interface OnWeekReportItemClickListener {
        void onClick(boolean isHead, int startDate);
    }
}
