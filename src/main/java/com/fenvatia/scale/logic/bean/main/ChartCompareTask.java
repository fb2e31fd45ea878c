/*
 * Posted by ChartCallback.onCreateAll to install a chart on the card. A card with no chart takes
 * it and registers a pre-draw refresh. Otherwise the task replaces the current chart and redraws
 * with the update refresh type, but only if the new chart's createTime is strictly later.
 */
package com.fenvatia.scale.logic.bean.main;

import com.fenvatia.haoqing.logic.bean.WeightChart;

class ChartCompareTask implements Runnable {
    final ChartCallback chartCallback;
    final WeightChart chart;

    ChartCompareTask(ChartCallback chartCallback, WeightChart chart) {
        this.chartCallback = chartCallback;
        this.chart = chart;
    }

    @Override
    public void run() {
        if (chartCallback.roofCardItem.weightChart == null) {
            chartCallback.roofCardItem.weightChart = chart;
            chartCallback.roofCardItem.registerPreDrawRefresh(chartCallback.context);
        } else if (chartCallback.isNewerThanCurrent(chart)) {
            chartCallback.roofCardItem.weightChart = chart;
            chartCallback.roofCardItem.refreshView(chartCallback.context, chartCallback.roofCardItem.weightChart, chartCallback.roofCardItem.refreshTypeUpdate);
        }
    }
}
