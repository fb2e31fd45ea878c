/*
 * Declares the callbacks for step statistics: one pushes chart data or an error to a chart view,
 * the other reports a changed health type.
 */
package com.fenvatia.haoqing.statistics.step;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartBean;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class StepStatisticsContract {
    public static final int VERSION = 0;

    public interface SportChartView {
        void updateChartData(@NotNull StatisticsSportChartBean bean);

        void updateChartDataError();
    }

    public interface ChartValueListener {
        /**
         * healthType is passed as a plain int; no constants for its values are defined here.
         */
        void onValueChanged(int healthType);
    }
}
