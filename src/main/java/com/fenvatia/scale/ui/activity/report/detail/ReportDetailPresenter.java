package com.fenvatia.scale.ui.activity.report.detail;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.list.adapter.diff.ItemDiffCallback;
import com.fenvatia.scale.common.report.ReportFormatter;
import com.fenvatia.scale.logic.report.manager.ReportDetailManager;
import com.fenvatia.scale.ui.activity.report.data.ReportDataManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.date.CalendarUtil;

/**
 * The older weight report detail's presenter (older-version presenter, written from its callers
 * WeightReportDetailActivity and WeightReportDetailFragment): the weighings of the period the report
 * was opened on (sourceType 1 the day, 2 its week from Monday, 3 its month, 4 its year of the date
 * number; any other type, or no date, all of them), newest first under a header a day; the first
 * page is shown and the rest handed to the list to show as it is scrolled. A row's delete goes
 * through ReportDetailManager and takes the row (and its day's header when it was the day's last)
 * out of the list.
 */
public class ReportDetailPresenter implements WeightReportContract.Presenter {

    private static final int PAGE = 20;

    private WeightReportContract.View2 view;
    private final ReportDataManager dataManager;
    private final ReportFormatter formatter;
    private final int startDateNum;
    private final int endDateNum;
    private final List<WeightReportItem> items = new ArrayList<>();

    public ReportDetailPresenter(WeightReportContract.View2 view, ReportDataManager dataManager,
                                 ReportFormatter formatter, int dateNum, int sourceType) {
        this.view = view;
        this.dataManager = dataManager;
        this.formatter = formatter;
        int[] period = period(dateNum, sourceType);
        startDateNum = period[0];
        endDateNum = period[1];
        view.setPresenter(this);
    }

    private static int[] period(int dateNum, int sourceType) {
        if (dateNum <= 0 || sourceType < 1 || sourceType > 4) {
            return new int[]{0, 0};
        }
        Calendar start = CalendarUtil.parseCompactDate(dateNum);
        Calendar end = CalendarUtil.parseCompactDate(dateNum);
        if (sourceType == 2) {
            Calendar[] week = CalendarUtil.getWeekRange(start.getTime());
            start = week[0];
            end = week[1];
        } else if (sourceType == 3) {
            start.set(Calendar.DAY_OF_MONTH, 1);
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else if (sourceType == 4) {
            start.set(Calendar.DAY_OF_YEAR, 1);
            end.set(Calendar.DAY_OF_YEAR, end.getActualMaximum(Calendar.DAY_OF_YEAR));
        }
        return new int[]{CalendarUtil.calendarToIntDate(start), CalendarUtil.calendarToIntDate(end)};
    }

    /** The screen's title: the period, or the history title for all weighings. */
    public String getTitle() {
        if (startDateNum == 0) {
            return MainApplication.mContext.getString(R.string.weight_report_detail_history);
        }
        return formatter.formatPeriod(startDateNum, endDateNum);
    }

    @Override
    public void start() {
        if (view == null) {
            return;
        }
        view.setAdapterLoading(true);
        List<WeightReportItem> old = new ArrayList<>(items);
        items.clear();
        int day = -1;
        for (WeightInfo info : dataManager.getWeighings(startDateNum, endDateNum)) {
            int itsDay = CalendarUtil.dateToIntDate(info.getCreateTime());
            if (itsDay != day) {
                items.add(WeightReportItem.header(itsDay));
                day = itsDay;
            }
            items.add(WeightReportItem.weighing(itsDay, info));
        }
        int first = Math.min(PAGE, items.size());
        List<WeightReportItem> firstPage = new ArrayList<>(items.subList(0, first));
        view.firstFillAdapter(firstPage, first < items.size(), new ItemDiffCallback(old, firstPage));
        view.addWithoutNotify(new ArrayList<>(items.subList(first, items.size())));
        view.setAdapterCanLoadMore(first < items.size());
        view.setAdapterLoading(false);
    }

    @Override
    public void deleteItem(final WeightReportItem item) {
        if (item == null || item.isHeader()) {
            return;
        }
        ReportDetailManager.getInstance(MainApplication.mContext).deleteWeights(
                Collections.singletonList(item.getWeightInfo()), new ReportDetailManager.DeleteCallback() {
                    @Override
                    public void onDeleted(boolean success) {
                        onItemDeleted(item, success);
                    }
                });
    }

    private void onItemDeleted(WeightReportItem item, boolean success) {
        int index = items.indexOf(item);
        if (view == null || index < 0) {
            return;
        }
        if (!success) {
            view.showDeleteItemFailTips(MainApplication.mContext.getString(R.string.noNetwork));
            return;
        }
        items.remove(index);
        boolean headerBefore = index > 0 && items.get(index - 1).isHeader();
        boolean dayEnds = index >= items.size() || items.get(index).isHeader();
        if (headerBefore && dayEnds) {
            items.remove(index - 1);
            view.deleteItemAndHeaderIfNeedFromAdapter(index);
        } else {
            view.deleteItemFromAdapter(index);
            int header = index - 1;
            while (header > 0 && !items.get(header).isHeader()) {
                header--;
            }
            view.notifyAdapterItemChange(header);
        }
    }

    public void release() {
        view = null;
    }
}
