/*
 * Listens to WeightChart database changes for one card and keeps its latestWeightChart and display
 * current. Each handler drops rows that belong to other users. A row not dated today triggers a
 * full reload through updateExitDeviceAndLoad, while today's rows are compared by creation time
 * with the card's latest chart. Refreshes are deferred with ActivityStack.runWhenReady,
 * waitForPreDraw, or a 400 ms delayed post.
 */
package com.fenvatia.haoqing.logic.bean.main;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.EntityClassHolder;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.DateUtils;

import logging.Logger;

import java.util.Date;
import java.util.List;

class WeightChartListener extends EntityClassHolder<WeightChart> {
    final NewRoofCardItem owner;
    final Context context;
    /**
     * Last delayed refresh posted by onAfterDelete. It is cancelled before a new one is posted, so
     * a burst of deletes produces one refresh 400 ms after the last.
     */
    Runnable pendingRunnable = null;

    WeightChartListener(NewRoofCardItem owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    /**
     * The strictly later creation time wins, so equal times are not newer. Needs a non-null
     * latestWeightChart.
     */
    boolean isNewerThanLatest(WeightChart weightChart) {
        return weightChart.getCreateTime().getTime() > owner.latestWeightChart.getCreateTime().getTime();
    }

    /**
     * Renders whatever latestWeightChart holds when the task runs, tagged fromCreate. A
     * visceral-fat value of 200 skips the automatic opening of the physical-data screen.
     */
    private void onCreatedWeightChart(final Context context, WeightChart t) {
        owner.refreshCard(context, owner.latestWeightChart, owner.fromCreate);
        if (t.getVisceraFat() == 200) {
            return;
        }
        owner.openPhysicalDataIfRecent(t);
    }

    private void onUpdatedWeightChart(final Context context, WeightChart weightChart, WeightChart t) {
        owner.refreshCard(context, weightChart, owner.fromUpdate);
        if (weightChart.getVisceraFat() == 200) {
            return;
        }
        owner.openPhysicalDataIfRecent(t);
    }

    @Override
    public void onBatchInserted(List<WeightChart> list) {
        super.onBatchInserted(list);
        if (list == null || list.size() < 1) {
            return;
        }
        // The last row of the batch stands for the whole batch.
        WeightChart weightChart = list.get(list.size() - 1);
        if (weightChart != null && weightChart.getUserId() != owner.userId) {
            return;
        }

        // Date numbers are compared; for example, a row from yesterday reloads the card from the
        // database instead of patching it.
        if (weightChart.getDateNum() != DateUtils.getDateNum(new Date())) {
            // Needs owner.holder6, since its item view supplies the context.
            owner.updateExitDeviceAndLoad(owner.holder6.itemView.getContext());
            return;
        }

        ActivityStack.getInstance().runWhenReady(new LatestChartUpdater(this,weightChart));
    }

    @Override
    public void onBatchDeleted(List<WeightChart> list) {
        super.onBatchDeleted(list);
        if (list == null || list.size() < 1) {
            return;
        }
        WeightChart weightChart = list.get(list.size() - 1);
        if (weightChart != null && weightChart.getUserId() != owner.userId) {
            return;
        }

        if (weightChart.getDateNum() != DateUtils.getDateNum(new Date())) {
            owner.updateExitDeviceAndLoad(owner.holder6.itemView.getContext());
            return;
        }

        // Same rule as LatestChartUpdater, applied immediately: an empty card waits for the next
        // pre-draw; otherwise only a newer row replaces the latest.
        if (owner.latestWeightChart == null) {
            owner.latestWeightChart = weightChart;
            owner.waitForPreDraw(context);
        } else if (isNewerThanLatest(weightChart)) {
            owner.latestWeightChart = weightChart;
            owner.refreshCard(context, owner.latestWeightChart, owner.fromUpdate);
        }
    }

    @Override
    public void onBeforeInsert(WeightChart t) {
        super.onBeforeInsert(t);
        if (t != null && t.getUserId() != owner.userId) {
            return;
        }

        if (t.getDateNum() != DateUtils.getDateNum(new Date())) {
            owner.updateExitDeviceAndLoad(owner.holder6.itemView.getContext());
            return;
        }

        // The row becomes the latest before it is stored, and the refresh runs once the activity
        // stack is ready.
        owner.latestWeightChart = t;
        Logger.info("tubage10" ," AbstractDBChange onCreate WeightChart t = " + t );
        ActivityStack.getInstance().runWhenReady(() -> onCreatedWeightChart(context, t));
    }

    @Override
    public void onAfterDelete(WeightChart t) {
        super.onAfterDelete(t);
        if (t != null && t.getUserId() != owner.userId) {
            return;
        }

        if (t.getDateNum() != DateUtils.getDateNum(new Date())) {
            owner.updateExitDeviceAndLoad(owner.holder6.itemView.getContext());
            return;
        }

        // Only reacts when the card is empty or the row is newer than its latest chart.
        if (owner.latestWeightChart == null
                || (owner.latestWeightChart.getCreateTime() != null && (t.getCreateTime().getTime() > owner.latestWeightChart.getCreateTime().getTime()))) {
            if (pendingRunnable != null) {
                ActivityStack.getInstance().getMainHandler().removeCallbacks(pendingRunnable);
            }
            pendingRunnable = () -> onUpdatedWeightChart(context, t, t);
            ActivityStack.getInstance().getMainHandler().postDelayed(pendingRunnable, 400);
        }
    }
}
