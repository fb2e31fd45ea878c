/*
 * Deferred step for a batch insert that adopts the inserted chart as the card's latest. An empty
 * card waits for its next pre-draw to render. Otherwise the chart replaces the latest, and is
 * rendered tagged fromUpdate, only when it is newer.
 */
package com.fenvatia.haoqing.logic.bean.main;

import com.fenvatia.haoqing.logic.bean.WeightChart;

class LatestChartUpdater implements Runnable {
    final WeightChartListener listener;
    final WeightChart chart;

    LatestChartUpdater(WeightChartListener parent, WeightChart chart) {
        this.listener = parent;
        this.chart = chart;
    }

    @Override
    public void run() {
        if (listener.owner.latestWeightChart == null) {
            listener.owner.latestWeightChart = chart;
            listener.owner.waitForPreDraw(listener.context);
        } else if (listener.isNewerThanLatest(chart)) {
            listener.owner.latestWeightChart = chart;
            listener.owner.refreshCard(listener.context, listener.owner.latestWeightChart, listener.owner.fromUpdate);
        }
    }
}
