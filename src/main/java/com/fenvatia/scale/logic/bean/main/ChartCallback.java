/*
 * Listens for weight-chart database events and keeps a RoofCardItem's displayed chart current.
 * Each event is first narrowed to the card's user, then to today's date number. A record from
 * another day makes the card reload its last weight data instead. For today's records, the card's
 * weightChart is replaced only by a strictly later createTime. View refreshes are posted through
 * ActivityStack as ChartSetTask, ChartUpdateTask or ChartCompareTask, which read and write the
 * same roofCardItem fields as this class.
 */
package com.fenvatia.scale.logic.bean.main;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import logging.Logger;
import com.fenvatia.scale.db.observer.DataCallback;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.Date;
import java.util.List;

class ChartCallback extends DataCallback<WeightChart> {
    final RoofCardItem roofCardItem;
    final Context context;

    ChartCallback(RoofCardItem roofCardItem, Context context) {
        super();
        this.roofCardItem = roofCardItem;
        this.context = context;
    }

    @Override
    public void onUpdate(WeightChart t) {
        super.onUpdate(t);
        if (t != null && t.getUserId() != this.roofCardItem.userId) {
            return;
        }
        // A record not dated today, as judged by DateUtil.toDateNum, triggers a full reload using
        // the item view's context rather than the stored context.
        if (t.getDateNum() != DateUtil.toDateNum(new Date())) {
            this.roofCardItem.loadLastWeightData(((RecyclerView.ViewHolder) this.roofCardItem.itemViewHolder).itemView.getContext());
        } else if (this.roofCardItem.weightChart == null || (this.roofCardItem.weightChart != null && this.roofCardItem.weightChart.getCreateTime() != null && t.getCreateTime().getTime() > this.roofCardItem.weightChart.getCreateTime().getTime())) {
            ActivityStack.getInstance().post(new ChartSetTask(this, t));
        }
    }

    /**
     * A strictly later createTime wins, so equal timestamps return false. The card must already
     * hold a chart with a createTime.
     */
    final boolean isNewerThanCurrent(WeightChart chart) {
        if (chart.getCreateTime().getTime() > (this.roofCardItem.weightChart).getCreateTime().getTime()) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(WeightChart newTt) {
        super.onCreate(newTt);
        if (newTt != null && newTt.getUserId() != this.roofCardItem.userId) {
            return;
        }
        if (newTt.getDateNum() != DateUtil.toDateNum(new Date())) {
            this.roofCardItem.loadLastWeightData(((RecyclerView.ViewHolder) this.roofCardItem.itemViewHolder).itemView.getContext());
            return;
        }
        // weightChart is set here, before the posted ChartUpdateTask runs, so that task redraws
        // whatever weightChart holds at run time, using the save refresh type.
        this.roofCardItem.weightChart = newTt;
        Logger.log("tubage10", " AbstractDBChange onCreate WeightChart t = " + newTt.toString());
        ActivityStack.getInstance().post(new ChartUpdateTask(this));
    }

    @Override
    public void onUpdateAll(List<WeightChart> ttList) {
        super.onUpdateAll(ttList);
        if (ttList == null || ttList.size() < 1) {
            return;
        }

        // Only the last element of the batch is examined; earlier ones are ignored.
        WeightChart newTt = ttList.get(ttList.size() - 1);
        if (newTt != null && newTt.getUserId() != this.roofCardItem.userId) {
            return;
        }
        if (newTt.getDateNum() != DateUtil.toDateNum(new Date())) {
            this.roofCardItem.loadLastWeightData(((RecyclerView.ViewHolder) this.roofCardItem.itemViewHolder).itemView.getContext());
            return;
        }
        // Unlike onCreateAll, the comparison and refresh run within this call instead of being
        // posted. A card with no chart gets the new one and waits for a pre-draw refresh.
        if (this.roofCardItem.weightChart == null) {
            this.roofCardItem.weightChart = newTt;
            this.roofCardItem.registerPreDrawRefresh(this.context);
        } else if (isNewerThanCurrent(newTt)) {
            this.roofCardItem.weightChart = newTt;
            this.roofCardItem.refreshView(this.context, this.roofCardItem.weightChart, this.roofCardItem.refreshTypeUpdate);
        }
    }

    @Override
    public void onCreateAll(List<WeightChart> ttList) {
        super.onCreateAll(ttList);
        if (ttList == null || ttList.size() < 1) {
            return;
        }
        WeightChart newTt = ttList.get(ttList.size() - 1);
        if (newTt != null && newTt.getUserId() != this.roofCardItem.userId) {
            return;
        }
        if (newTt.getDateNum() != DateUtil.toDateNum(new Date())) {
            this.roofCardItem.loadLastWeightData(((RecyclerView.ViewHolder) this.roofCardItem.itemViewHolder).itemView.getContext());
            return;
        }
        // The null-or-newer check is left to ChartCompareTask, so it compares against weightChart
        // as it stands when the task runs.
        ActivityStack.getInstance().post(new ChartCompareTask(this, newTt));
    }
}
