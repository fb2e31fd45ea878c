/*
 * Feeds a calendar of body-size records. The presenter loads the first data, more data or a single
 * month. It turns a date and its day items into CalendarRenderData and hands the result to the
 * view's render. setNoMoreDate tells the view there is nothing further to load.
 */
package com.fenvatia.scale.ui.activity.bodysize.calendar;

import android.content.Context;

import com.fenvatia.scale.ui.activity.zalvadex.calendar.CalendarRenderData;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.adapter.CalendarDayItem;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.List;

public class BodySizeCalendarContract {

    public interface BodySizeCalendarView extends BaseView {

        void setNoMoreDate();

        //得到第一次数据的数据
        int getFirstDataTime();

        void render(CalendarRenderData mCalendarRenderData);

        void showToast(String message);

        Context getContext();
    }

    public interface Presenter extends IBasePresenter {

        void loadData();

        void loadMore();

        void loadMonthData(int selectedYear, int selectedMonth);

        CalendarRenderData getCalendarData(CustomDate date, List<CalendarDayItem> rawData);

    }
}
