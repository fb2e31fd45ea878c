/*
 * Redraws the card with whatever weightChart holds when the task runs, using the save refresh
 * type, as ChartCallback.onCreate relies on.
 */
package com.fenvatia.scale.logic.bean.main;

class ChartUpdateTask implements Runnable {
    final ChartCallback chartCallback;

    ChartUpdateTask(ChartCallback chartCallback) {
        this.chartCallback = chartCallback;
    }

    @Override
    public void run() {
        chartCallback.roofCardItem.refreshView(chartCallback.context, chartCallback.roofCardItem.weightChart, chartCallback.roofCardItem.refreshTypeSave);
    }
}
