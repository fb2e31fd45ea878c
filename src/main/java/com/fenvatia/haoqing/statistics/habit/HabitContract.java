/*
 * Groups the two interfaces of the habit statistics screen. HabitView carries what the screen
 * reacts to: refresh, a change of date type or selected date, and showing or hiding loading.
 * HabitDataCallback carries the result of a load, which is one of a total bean, a list of month
 * beans, a detail bean, or an empty result.
 */
package com.fenvatia.haoqing.statistics.habit;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.statistics.bean.StatisticsHabitDetailBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsHabitMonthBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsHabitTotalBean;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class HabitContract {

    public static final int version = 0;
    /**
     * 规律展示契约
     */
    public interface HabitView {
        void onRefresh();
        void onDateTypeChanged(@NotNull RopeV2Enums.DateType type);
        void onDateSelected(@NotNull Calendar calendar);
        void onShowLoading();
        void onHideLoading();
    }
    /**
     * 数据回调接口
     */
    public interface HabitDataCallback {
        void onTotalLoaded(@NotNull StatisticsHabitTotalBean statisticsHabitTotalBean);
        void onMonthLoaded(@NotNull List<StatisticsHabitMonthBean> list);
        void onDetailLoaded(@NotNull StatisticsHabitDetailBean statisticsHabitDetailBean);
        void onDataEmpty();
    }
}
