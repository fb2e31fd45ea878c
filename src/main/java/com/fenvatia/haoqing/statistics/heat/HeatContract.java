/*
 * Declares the two interfaces of the heat statistics screen. HeatView lists the requests the
 * screen can make: load detail, refresh, load one month's data for a calendar and a day number,
 * load all months, and change the date type. HeatDataCallback receives what those loads produce: a
 * changed date, one month bean with its day number, month lists, detail, and all or latest month
 * lists. It also receives an empty-result signal and text messages.
 */
package com.fenvatia.haoqing.statistics.heat;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.health.view.HealthCalendarMonthBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsHeatDetailBean;
import com.fenvatia.haoqing.ui.activity.main.setting.bean.StatisticsHeatMonthBean;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class HeatContract {

    public static final int version = 0;
    /**
     * 热量展示契约
     */
    public interface HeatView {
        void loadDetail();
        void refresh();
        void loadMonthHeat(@NotNull Calendar calendar, int dayNum);
        void loadAllMonths();
        void onDateTypeChanged(@NotNull RopeV2Enums.DateType type);
    }
    /**
     * 数据回调接口
     */
    public interface HeatDataCallback {
        void onDateChanged(int year, int month, int day, int diyType);
        void onMonthLoaded(int dayNum, @NotNull HealthCalendarMonthBean monthBean);
        void onMonthListLoaded(@NotNull List<StatisticsHeatMonthBean> list);
        void onDetailLoaded(@NotNull StatisticsHeatDetailBean statisticsHeatDetailBean);
        /**
         * Accepts lists of any HealthCalendarMonthBean subtype, as onLatestMonthLoaded does.
         */
        void onAllMonthsLoaded(@NotNull List<? extends HealthCalendarMonthBean> list);
        void onLatestMonthLoaded(@NotNull List<? extends HealthCalendarMonthBean> list);
        void onDataEmpty();
        void onMessage(@NotNull String msg);
    }
}
