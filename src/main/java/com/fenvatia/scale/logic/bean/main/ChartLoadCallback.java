/*
 * Keeps a NewRoofCardItem showing the newest weight record of its user, dated today, as
 * weight-chart database changes arrive. Every callback drops records of other users, and a record
 * whose day number differs from today triggers a full reload through checkExitDeviceAndLoad
 * instead of being shown. List callbacks look only at the last element. Accepted records become
 * card.currentChart and are drawn with refresh code 101 for a single create and 102 for updates.
 * Single updates are debounced through pendingUpdate, which is shared between successive onUpdate
 * calls.
 */
package com.fenvatia.scale.logic.bean.main;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.DateUtils2;

import java.util.Date;
import java.util.List;

import unnamed.AbstractDBChange;
import logging.Logger;

class ChartLoadCallback extends AbstractDBChange<WeightChart> {

    final NewRoofCardItem card;
    final Context context;
    /**
     * The refresh most recently posted by onUpdate, kept so the next update can remove it from the
     * handler before posting its own.
     */
    Runnable pendingUpdate = null;

    ChartLoadCallback(NewRoofCardItem card, Context context) {
        this.card = card;
        this.context = context;
    }

    @Override
    public void onCreate(WeightChart weightChart) {
        super.onCreate(weightChart);
        if (weightChart != null && weightChart.getUserId() != card.userId) {
            return;
        }
        // A record from any other day is not drawn; the card reloads from the database instead.
        if (weightChart.getDateNum() != DateUtils2.getDateNum(new Date())) {
            card.checkExitDeviceAndLoad(card.viewHolder.itemView.getContext());
            return;
        }
        card.currentChart = weightChart;
        Logger.debug("tubage10", " AbstractDBChange onCreate WeightChart t = " + weightChart);
        // View work is posted to the UI thread; code 101 makes refreshView treat this as an event
        // and report the weighing.
        ActivityStack.getInstance().runOnUiThread(() -> {
            card.refreshView(context, card.currentChart, 101);
            // A visceral-fat value of exactly 200 still refreshes the card but skips opening the
            // physical data screen.
            if (weightChart.getVisceraFat() == 200) {
                return;
            }
            card.openPhysicalDataIfRecent(weightChart);
        });
    }

    /**
     * Requires card.currentChart and both create times to be non-null; the test is strict, so an
     * equal timestamp never replaces the shown chart.
     */
    final boolean isNewerThan(WeightChart chart) {
        return chart.getCreateTime().getTime() > card.currentChart.getCreateTime().getTime();
    }

    @Override
    public void onCreateList(List<WeightChart> weightInfos) {
        super.onCreateList(weightInfos);
        if (weightInfos != null && weightInfos.size() >= 1) {
            // Only the last element is used; earlier entries in the list are ignored.
            WeightChart info = weightInfos.get(weightInfos.size() - 1);
            if (info != null && info.getUserId() != card.userId) {
                return;
            }

            if (info.getDateNum() != DateUtils2.getDateNum(new Date())) {
                card.checkExitDeviceAndLoad(card.viewHolder.itemView.getContext());
                return;
            }

            // The null or newer decision is made inside ChartUpdateRunnable, on the UI thread,
            // against the chart current at that moment.
            ActivityStack.getInstance().runOnUiThread(new ChartUpdateRunnable(this, info));
        }
    }

    @Override
    public void onUpdateList(List<WeightChart> weightInfos) {
        super.onUpdateList(weightInfos);
        if (weightInfos != null && weightInfos.size() >= 1) {
            final NewRoofCardItem item = card;
            WeightChart info =
                    weightInfos.get(weightInfos.size() - 1);
            if (info != null && info.getUserId() != item.userId) {
                return;
            }
            if (info.getDateNum() != DateUtils2.getDateNum(new Date())) {
                card.checkExitDeviceAndLoad(item.viewHolder.itemView.getContext());
                return;
            }

            // With no chart yet, drawing waits for the weight view's next pre-draw; otherwise only
            // a strictly newer record replaces the chart and redraws at once.
            if (item.currentChart == null) {
                item.currentChart = info;
                item.refreshAfterLayout(context);
            } else if (isNewerThan(info)) {
                item.currentChart = info;
                item.refreshView(context, item.currentChart, 102);
            }
        }
    }

    @Override
    public void onUpdate(WeightChart weightChart) {
        super.onUpdate(weightChart);

        if (weightChart != null && weightChart.getUserId() != card.userId) {
            return;
        }

        if (weightChart.getDateNum() != DateUtils2.getDateNum(new Date())) {
            card.checkExitDeviceAndLoad(card.viewHolder.itemView.getContext());
            return;
        }

        // && binds tighter than ||, so a record is taken when nothing is shown, or when the shown
        // chart has a create time and this one is later. Example: shown 08:00, incoming 08:05,
        // replaced; incoming 07:50, ignored.
        if (card.currentChart == null || card.currentChart.getCreateTime() != null
                && weightChart.getCreateTime().getTime() > card.currentChart.getCreateTime().getTime()) {
            card.currentChart = weightChart;
            if (pendingUpdate != null) {
                ActivityStack.getInstance().getHandler().removeCallbacks(pendingUpdate);
            }
            pendingUpdate = () -> {
                card.refreshView(context, weightChart, 102);
                if (weightChart.getVisceraFat() == 200) {
                    return;
                }
                card.openPhysicalDataIfRecent(weightChart);
            };
            // Updates arriving within 400 ms of each other collapse into one refresh of the last
            // accepted record.
            ActivityStack.getInstance().getHandler().postDelayed(pendingUpdate, 400L);
        }
    }
}
