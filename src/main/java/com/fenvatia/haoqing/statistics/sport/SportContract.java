package com.fenvatia.haoqing.statistics.sport;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.statistics.bean.StatisticsSportBestBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartPageBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportDetailBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportDetailPageBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportTotalBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportTrendBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportYearTrendBean;
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import annotations2.NonNull2;
import annotations2.Nullable2;

/**
 * Groups the view and presenter interfaces of the sport statistics screen. The class holds no
 * state of its own.
 */
@StabilityInferred(parameters = 1)
public final class SportContract {
    public static final int $stable = 0;

    public interface SportView {

        void updateChartData(@NonNull2 StatisticsSportChartBean bean);

        void updateChartDataError();

        void showTotal(@NonNull2 StatisticsSportTotalBean total);

        void onLoadStart();

        void onLoadFinish();

        void showDetail(@NonNull2 StatisticsSportDetailBean bean);


        void showTrend(@NonNull2 StatisticsSportTrendBean trendBean);

        void showBest(@NonNull2 StatisticsSportBestBean bestBean);

        void showChartPage(@NonNull2 RopeV2Enums.DateType dateType, @NonNull2 StatisticsSportType sportType, @NonNull2 StatisticsSportChartPageBean bean);

        /**
         * May return null when no chart page is held, so callers must check before use.
         */
        @Nullable2
        StatisticsSportChartPageBean getChartPage();

        void showYearTrend(@NonNull2 StatisticsSportYearTrendBean trendBean);

        void onDataEmpty();
    }

    public interface SportPresenter {

        /**
         * The total is requested by date range and DateType only. Unlike the chart and detail
         * requests, no sport type is passed.
         */
        void requestSportTotal(int start, int end, @NonNull2 RopeV2Enums.DateType dateType);

        void requestSportChart(@NonNull2 String dateUnit, int last, @NonNull2 StatisticsSportType type);

        void requestSportDetail(int start, int end, @NonNull2 StatisticsSportType type, @NonNull2 RopeV2Enums.DateType dateType);


        /**
         * Paged detail request: last is the paging value, passed with the start/end range and the
         * sport type.
         */
        void requestSportDetailPage(@NonNull2 RopeV2Enums.DateType dateType, int start, int end, int last, @NonNull2 StatisticsSportType type);

        void selectDateType(@NonNull2 StatisticsSportType type, @NonNull2 RopeV2Enums.DateType dateType);

        void selectSportType(@NonNull2 StatisticsSportType type);

        void showDetailPage(@NonNull2 StatisticsSportDetailPageBean bean);

        void requestSportTrend(int start, int end, @NonNull2 RopeV2Enums.DateType dateType);

        /**
         * Takes only a year, matching the single "year" query of getStatisticsYearTrendData.
         */
        void requestYearTrend(int year);
    }
}
