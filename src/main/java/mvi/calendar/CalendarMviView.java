/*
 * MVI view contract: user actions come out as Observable intent streams, and render takes the
 * resulting CalendarLoadResult state to draw.
 */
package mvi.calendar;

import io.reactivex.Observable;

import androidx.core.util.Pair;

import calendar.CalendarLoadResult;

import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import app.widgets.CalendarDayState;

import java.util.Date;
import java.util.List;

public interface CalendarMviView {
    /**
     * 加载数据
     */
    Observable<List<Integer>> loadCalendarIntent();

    /**
     * 加载更多数据
     */
    Observable<Pair<Date, List<CalendarDayState>>> loadMoreIntent();

    /**
     * 选择起始日期和结束日期
     */
    Observable<Pair<CustomDate, List<CalendarDayState>>> selectStartAndEndDateIntent();

    /**
     * okBtn点击事件
     */
    Observable<List<CalendarDayState>> okBtnClickIntent();

    /**
     * 渲染数据
     */
    void render(CalendarLoadResult vs);
}
