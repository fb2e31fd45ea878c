/*
 * Redraws the card with a given chart using the update refresh type, without storing that chart in
 * the card's weightChart field.
 */
package com.fenvatia.scale.logic.bean.main;

import com.fenvatia.haoqing.logic.bean.WeightChart;

class ChartSetTask implements Runnable {
    final ChartCallback chartCallback;
    final WeightChart chart;

    ChartSetTask(ChartCallback chartCallback, WeightChart chart) {
        this.chartCallback = chartCallback;
        this.chart = chart;
    }

    @Override
    public void run() {
        chartCallback.roofCardItem.refreshView(chartCallback.context, chart, chartCallback.roofCardItem.refreshTypeUpdate);
    }
}
