/*
 * Turns a flat list of run record items into Epoxy models. Date header items become header rows,
 * and record items become content rows. Tapping a record row opens the run-finish screen for that
 * record, and long-pressing it posts a delete event on the default EventBus. The list activity
 * builds the item list and stores it with the last date through the setters, then calls setData,
 * which runs buildModels. Items of any other type add no row.
 */
package com.fenvatia.runningmodule.activity.record.adapter;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.Typed2EpoxyController;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.runningmodule.RunningEventBusIds;
import com.fenvatia.haoqing.running.activity.runfinish.RunFinishActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class RunRecordAdapter extends Typed2EpoxyController<List<RunRecordItem>, Boolean> {


    /**
     * Date of the last record appended so far. The activity reads it when a later page arrives, to
     * decide whether that page's first record needs a new date header.
     */
    private Date lastDate;

    /**
     * The item list the activity edits in place when it appends or deletes. The getter returns
     * this same list object.
     */
    private List<RunRecordItem> runRecordItems = new ArrayList<>();

    private Context context;

    /**
     * The context is kept for starting the run-finish screen from row clicks.
     */
    public RunRecordAdapter(Context context) {
        this.context = context;
    }

    public Date getLastDate() {
        return lastDate;
    }

    public List<RunRecordItem> getRunRecordItems() {
        return runRecordItems;
    }

    public void setLastDate(Date lastDate) {
        this.lastDate = lastDate;
    }

    public void setRunRecordItems(List<RunRecordItem> runRecordItems) {
        this.runRecordItems = runRecordItems;
    }

    @Override
    protected void buildModels(final List<RunRecordItem> runRecordItems, Boolean isLast) {
        // Each header and record item adds exactly one model, in list order, so a model's adapter
        // position equals the item's index in the list. The delete path relies on this.
        for (int i = 0; i < runRecordItems.size(); i++) {
            RunRecordItem item = runRecordItems.get(i);
            if (item instanceof RunRecordDateHeaderItem) {
                RunRecordDateHeaderItem headerItem = (RunRecordDateHeaderItem) item;
                // The header id joins the index and the title, so two headers with the same title
                // at different positions still get distinct ids.
                new RunRecordDateHeaderModel_()
                        .id("RunRecordDateHeaderModel_" + i + headerItem.getTitle())
                        .title(headerItem.getTitle())
                        .addTo(this);
            } else if (item instanceof LastRecordItem) {
                LastRecordItem lastItem = (LastRecordItem) item;
                // The record id gives the row a stable identity across rebuilds, so Epoxy can
                // match it when other rows are added or removed.
                new RunRecordContentModel_()
                        .id("RunRecordContentModel_" + lastItem.getRecordId())
                        .clickListener(v -> {
                            RunFinishActivity.to(context, lastItem.getRecordId(), RunFinishActivity.FROM_LIST);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        })
                        .longClickListener(new OnModelLongClickListener<RunRecordContentModel_, RunRecordContentModel.WSDHeaderHolder>() {
                            @Override
                            public boolean onLongClick(RunRecordContentModel_ model, RunRecordContentModel.WSDHeaderHolder holder, View view, int position) {
                                Timber.d("casey: 长按删除！！！onRunDeleteRecords ");
                                // The adapter position travels in the event and is later used as
                                // the index to remove from runRecordItems.
                                EventBus.getDefault().post(new RunningEventBusIds.RunRecordDeleteEvent(lastItem.getRecordId(), position));

                                // Returning true consumes the long press, so Android does not
                                // also deliver the ordinary click when the finger lifts.
                                return true;
                            }
                        })
                        .item((LastRecordItem) item)
                        .addTo(this);
            }

        }

    }

}
