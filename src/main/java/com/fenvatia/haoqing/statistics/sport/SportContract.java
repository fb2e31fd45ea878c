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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 1)
public final class SportContract {
    public static final int $stable = 0;

    /**
     * Callbacks the presenter uses to deliver sport results and loading state to the screen.
     */
    public interface SportView {

        void updateChartData(@NonNull StatisticsSportChartBean bean);

        void updateChartDataError();

        void showTotal(@NonNull StatisticsSportTotalBean total);

        void onLoadStart();

        void onLoadFinish();

        void showDetail(@NonNull StatisticsSportDetailBean bean);


        void showTrend(@NonNull StatisticsSportTrendBean trendBean);

        void showBest(@NonNull StatisticsSportBestBean bestBean);

        /**
         * Delivers one chart page together with the date type and sport type it was built for, so
         * the view can tell which selection the page belongs to.
         */
        void showChartPage(@NonNull RopeV2Enums.DateType dateType, @NonNull StatisticsSportType sportType, @NonNull StatisticsSportChartPageBean bean);

        /**
         * Marked nullable, so the presenter must check for null before using the page the view
         * currently holds.
         */
        @Nullable
        StatisticsSportChartPageBean getChartPage();

        void showYearTrend(@NonNull StatisticsSportYearTrendBean trendBean);

        /**
         * Lets the view show an empty state, distinct from updateChartDataError, which reports a
         * failed chart request.
         */
        void onDataEmpty();
    }

    /**
     * Actions the sport screen triggers. Results come back through the matching SportView methods.
     */
    public interface SportPresenter {

        /**
         * Takes a date range and date type but no sport type, unlike the chart and detail
         * requests.
         */
        void requestSportTotal(int start, int end, @NonNull RopeV2Enums.DateType dateType);

        void requestSportChart(@NonNull String dateUnit, int last, @NonNull StatisticsSportType type);

        void requestSportDetail(int start, int end, @NonNull StatisticsSportType type, @NonNull RopeV2Enums.DateType dateType);


        /**
         * Adds a last value to the range, which the plain requestSportDetail does not take.
         */
        void requestSportDetailPage(@NonNull RopeV2Enums.DateType dateType, int start, int end, int last, @NonNull StatisticsSportType type);

        void selectDateType(@NonNull StatisticsSportType type, @NonNull RopeV2Enums.DateType dateType);

        void selectSportType(@NonNull StatisticsSportType type);

        void showDetailPage(@NonNull StatisticsSportDetailPageBean bean);

        /**
         * Asks for trend data over a range. The result arrives through showTrend.
         */
        void requestSportTrend(int start, int end, @NonNull RopeV2Enums.DateType dateType);

        /**
         * Takes only a year. The result arrives through showYearTrend.
         */
        void requestYearTrend(int year);
    }
}
