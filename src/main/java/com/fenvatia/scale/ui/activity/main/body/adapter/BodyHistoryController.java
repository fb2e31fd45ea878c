/*
 * Turns a mixed list of history entries into Epoxy row models. Each WeightHistoryMonth becomes a
 * month row, each MonthHeaderItem a date row, each BodyHistoryDetailItem a clickable detail row
 * and each BodyTrendItem a trend row, and a load-more footer follows when more data exists.
 * Callers set the body type and trend through the setters before calling setData, because
 * buildModels reads those fields for every detail and trend row. The list, last date and
 * no-more-data flag are kept here for callers to read back. handleExpand flips one detail item's
 * expanded flag and then rebuilds from the stored list.
 */
package com.fenvatia.scale.ui.activity.main.body.adapter;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.Typed2EpoxyController;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.ui.activity.main.body.EnumBodyTrend;
import com.fenvatia.scale.ui.activity.zalvadex.detail.adapter.WSDController;
import com.fenvatia.scale.ui.activity.zalvadex.detail.adapter.WSDLoadMoreModel;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.WeightHistoryDetailActivity;
import com.fenvatia.scale.ui.activity.zalvadex.history.adapter.MonthHeaderItem;
import com.fenvatia.scale.ui.activity.zalvadex.history.adapter.WeightHistoryDateModel2;
import com.fenvatia.scale.ui.activity.zalvadex.history.adapter.HistoryListItem;
import com.fenvatia.scale.ui.activity.zalvadex.history.adapter.WeightHistoryMonth;
import com.fenvatia.scale.ui.activity.zalvadex.history.adapter.WeightHistoryMonthModel2;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import logging.Logger;

public class BodyHistoryController extends Typed2EpoxyController<List<HistoryListItem>, Boolean> {
    public interface DateSelectListener {
        void onDateSelected(long stamp, Date date, int position);
    }

    private Date mLastDate;
    private boolean mIsNoMoreData;
    private WSDController.OnItemLongClickListener mLongClickListener;
    @AutoModel
    WSDLoadMoreModel mWSDLoadMoreModel;
    /**
     * Starts as an empty immutable list and is replaced by reference in setZalvaDexDetailList,
     * with no copy. handleExpand reads and mutates items in whichever list is stored here.
     */
    private List<HistoryListItem> mZalvaDexDetailList = Collections.emptyList();
    /**
     * Passed unchanged to every detail row, which uses it to choose which body metric to show.
     */
    private int bodyType;
    private EnumBodyTrend enumBodyTrend;

    /**
     * The item at position must be a BodyHistoryDetailItem or the cast throws, and a position past
     * the end of the stored list also throws. Rebuilding with false leaves out the load-more
     * footer.
     */
    private void handleExpand(int position) {
        if (position < 0) return;
        BodyHistoryDetailItem detail = (BodyHistoryDetailItem) mZalvaDexDetailList.get(position);
        detail.setExpanded(!detail.isExpanded());
        setData(mZalvaDexDetailList, false);
    }


    public Date getLastDate() {
        return mLastDate;
    }

    public List<HistoryListItem> getZalvaDexDetailList() {
        return mZalvaDexDetailList;
    }

    public boolean isNoMoreData() {
        return mIsNoMoreData;
    }

    /**
     * Epoxy routes the exceptions it swallows while building models to this hook. The empty body
     * means they are neither logged nor rethrown.
     */
    @Override
    protected void onExceptionSwallowed(RuntimeException exception) {
    }

    public void setBodyType(int bodyType) {
        this.bodyType = bodyType;
    }

    public void setEnumBodyTrend(EnumBodyTrend enumBodyTrend) {
        this.enumBodyTrend = enumBodyTrend;
    }

    public void setLastDate(Date lastDate) {
        this.mLastDate = lastDate;
    }

    public void setLongClickListener(WSDController.OnItemLongClickListener listener) {
        this.mLongClickListener = listener;
    }

    public void setNoMoreData(boolean isNoMoreData) {
        this.mIsNoMoreData = isNoMoreData;
    }

    public void setZalvaDexDetailList(List<HistoryListItem> zalvaDexDetailList) {
        this.mZalvaDexDetailList = zalvaDexDetailList;
    }

    @Override
    protected void buildModels(List<HistoryListItem> timeStampList, Boolean hasMoreData) {
        // Each id appends the row index, so rows with the same month, date or key still get
        // distinct ids. For example, month 3 at index 12 gives "WeightHistoryMonthModel_3_12".
        // Inserting a row shifts the ids of every later row, so Epoxy sees those rows as new.
        for (int i = 0; i < timeStampList.size(); ++i) {
            HistoryListItem item = timeStampList.get(i);
            if (item instanceof WeightHistoryMonth) {
                WeightHistoryMonth info = (WeightHistoryMonth) item;
                new WeightHistoryMonthModel2()
                        .id("WeightHistoryMonthModel_" + info.getMonth() + "_" + i)
                        .month(info.getMonth())
                        .addTo(this);
            } else if (item instanceof MonthHeaderItem) {
                MonthHeaderItem headerItem = (MonthHeaderItem) item;
                new WeightHistoryDateModel2()
                        .id("WeightHistoryDateModel_" + headerItem.getDate() + i)
                        .date(headerItem.getDate())
                        .addTo(this);
            } else if (item instanceof BodyHistoryDetailItem) {
                // selected mirrors the item's expanded flag, so toggling that flag in handleExpand
                // changes the model and Epoxy rebinds the row.
                BodyHistoryDetailItem detailItem = (BodyHistoryDetailItem) item;
                Logger.debug("tester"," buildModels Detail "+detailItem.getKey());
                new BodyHistoryDetailModel()
                        .id(detailItem.getKey() + "_" + i)
                        .detailItem(detailItem)
                        .bodyType(bodyType)
                        .selected(detailItem.isExpanded())
                        .clickListener(v -> {
                            // Opens the detail screen for this row's weight data as the current
                            // user, then reports the click to the analytics helper.
                            WeightHistoryDetailActivity.to(v.getContext(), detailItem.getWeightData(),UserManager.getInstance().getCurrentUser(),false);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        })
                        .addTo(this);

            } else if (item instanceof BodyTrendItem) {
                // The id is fixed, so the list is expected to hold at most one BodyTrendItem.
                // Items of any type not matched above produce no row.
                new BodyTrendModel()
                        .id("body_history_trend")
                        .trend(enumBodyTrend)
                        .addTo(this);
            }
        }
        // Adds the footer only when hasMoreData is true. The Boolean is unboxed to a primitive
        // here, so passing null throws.
        mWSDLoadMoreModel.addIf(hasMoreData, this);
    }
}
