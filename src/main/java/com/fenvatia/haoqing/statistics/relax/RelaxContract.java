/*
 * Sets out the view/presenter contract for the relax statistics screen. The presenter requests
 * totals, chart data and details, and answers through the view callbacks, bracketing loads with
 * onLoadStart and onLoadFinish and reporting empty or failed chart results separately.
 */
package com.fenvatia.haoqing.statistics.relax;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportDetailBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportDetailPageBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportTotalBean;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 1)
public final class RelaxContract {
    public static final int $stable = 0;

    /**
     * Callbacks the presenter uses to push results. Beans passed in are marked non-null.
     */
    public interface RelaxView {

        void onDataEmpty();

        void onLoadStart();

        void onLoadFinish();

        void showDetail(@NonNull StatisticsSportDetailBean bean);

        void updateChartData(@NonNull StatisticsSportChartBean bean);

        /**
         * Called instead of updateChartData when the chart request fails.
         */
        void updateChartDataError();

        void showTotal(@NonNull StatisticsSportTotalBean total);
    }

    /**
     * Actions the screen triggers. Each request carries a StatisticsRelaxType so the presenter
     * knows which category to query.
     */
    public interface RelaxPresenter {

        /**
         * Needs both the date granularity and explicit start, end and last values to load one
         * detail slice.
         */
        void requestRelaxDetail(@NonNull RopeV2Enums.DateType dateType, int start, int end, int last, @NonNull StatisticsRelaxType relaxType);

        void requestRelaxChart(@NonNull String dateUnit, int last, @NonNull StatisticsRelaxType relaxType);

        void selectDateType(@NonNull StatisticsRelaxType relaxType, @NonNull RopeV2Enums.DateType dateType);

        void selectRelaxType(@NonNull StatisticsRelaxType relaxType);

        void showDetailPage(@NonNull StatisticsSportDetailPageBean bean);
    }
}
