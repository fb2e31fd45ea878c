/*
 * Applies a chart chosen by ChartLoadCallback.onCreateList to the card on the UI thread. With no
 * current chart it stores the chart and waits for the next pre-draw; otherwise only a strictly
 * newer chart replaces it and redraws with code 102.
 */
package com.fenvatia.scale.logic.bean.main;

import com.fenvatia.haoqing.logic.bean.WeightChart;

class ChartUpdateRunnable implements Runnable {

    final ChartLoadCallback loadCallback;
    final WeightChart chart;

    ChartUpdateRunnable(ChartLoadCallback loadCallback, WeightChart chart) {
        this.loadCallback = loadCallback;
        this.chart = chart;
    }

    @Override
    public void run() {
        if (loadCallback.card.currentChart == null) {
            loadCallback.card.currentChart = chart;
            loadCallback.card.refreshAfterLayout(loadCallback.context);
        } else if (loadCallback.isNewerThan(chart)) {
            loadCallback.card.currentChart = chart;
            loadCallback.card.refreshView(loadCallback.context, loadCallback.card.currentChart, 102);
        }
    }
}
