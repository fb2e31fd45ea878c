/*
 * Callback for a chosen weight chart and for chart updates, with an animation flag.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import com.fenvatia.haoqing.logic.bean.WeightChart;

public interface WeightChartCallback {
    void onWeightChartSelected(WeightChart weightChart);

    void onWeightChartUpdated(WeightChart weightChart, boolean isAnimation);
}
