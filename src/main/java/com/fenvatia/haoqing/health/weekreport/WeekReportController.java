/*
 * Turns a list of week beans into Epoxy models: an optional header for the first week, a title,
 * then one row per remaining week, each labelled with its start and end dates joined by "-".
 * Clicks go to the registered listener, flagged as header or row with the week's start stamp, then
 * to Sensors click tracking. The header flag is read during the build, so it must be set before
 * one runs; the listener is read only when a click happens.
 */
package com.fenvatia.haoqing.health.weekreport;

import android.view.View;

import com.airbnb.epoxy.Typed2EpoxyController;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import logging.Logger;
import com.fenvatia.haoqing.health.bean.WeekReportBean;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class WeekReportController extends Typed2EpoxyController<List<WeekReportBean>, Boolean> {
    /**
     * Starts as an immutable empty list so the getter never returns null before a set; buildModels
     * reads its own argument, not this field.
     */
    private List<WeekReportBean> weekReportItems = Collections.emptyList();
    private OnWeekReportItemClickListener onWeekReportItemClickListener;
    private boolean isShowHead = false;

    public List<WeekReportBean> getWeekReportItems() {
        return this.weekReportItems;
    }

    public void setOnClickListener(OnWeekReportItemClickListener onClickListener) {
        this.onWeekReportItemClickListener = onClickListener;
    }

    public void setShowHead(boolean showHead) {
        isShowHead = showHead;
    }

    public void setWeekReportItems(List<WeekReportBean> weekReportItems) {
        this.weekReportItems = weekReportItems;
    }

    @Override
    protected void buildModels(List<WeekReportBean> weekReportItems, Boolean loadingMore) {
        // Calling size() here means the list handed to buildModels must not be null.
        Logger.log("mira", " buildModels " + weekReportItems.size());
        int i = 0;
        // the first week is shown as the header item and skipped in the list below
        if (isShowHead && weekReportItems.size() > 0) {
            final WeekReportBean bean = weekReportItems.get(0);
            WeekReportHeaderModel_ headItem = new WeekReportHeaderModel_().z("WeekReportItem");
            // Start and end are in seconds; multiplying by 1000L makes the product a long, since
            // 3,000,000 × 1000 = 3,000,000,000 would overflow int.
            headItem.dateText(DateUtils.formatDate(new Date(bean.getStartDate() * 1000L), EnumDateFormatter.DATE_MONTH_NUM_1) + "-" + DateUtils.formatDate(new Date(bean.getEndDate() * 1000L), EnumDateFormatter.DATE_MONTH_NUM_1))
                    .clickListener((View view) -> {
                        if (onWeekReportItemClickListener != null) {
                            onWeekReportItemClickListener.onClick(true,bean.getStartDate());
                        }
                        // Tracking runs whether or not a listener is set.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    })
                    .g(this);
            // With four beans and the header on, bean 0 is the header and the rows cover beans 1
            // to 3; with it off they cover 0 to 3.
            i = 1;
        }

        // The title is added on every build, after any header, so an empty list still yields a
        // lone title.
        new WeekReportTitleModel_()
                .z("WeekReportTitleModel")
                .g(this);
        for (; i < weekReportItems.size(); i++) {
            final WeekReportBean bean = weekReportItems.get(i);
            WeekReportItemModelBuilder itemModel = new WeekReportItemModelBuilder();
            itemModel.dateText(DateUtils.formatDate(new Date(bean.getStartDate() * 1000L), EnumDateFormatter.DATE_MONTH_NUM_1) + "-" + DateUtils.formatDate(new Date(bean.getEndDate() * 1000L), EnumDateFormatter.DATE_MONTH_NUM_1))
                    .x(bean.getStartDate())
                    .clickListener((View view) -> {
                        if (onWeekReportItemClickListener != null) {
                            onWeekReportItemClickListener.onClick(false,bean.getStartDate());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    })
                    .g(this);

        }
    }

    @Override
    protected void onExceptionSwallowed(RuntimeException exception) {
    }

    public interface OnWeekReportItemClickListener {
        /**
         * datStamp is the week's start value in seconds, as read from getStartDate().
         */
        void onClick(boolean fromHead,int datStamp);
    }
}
