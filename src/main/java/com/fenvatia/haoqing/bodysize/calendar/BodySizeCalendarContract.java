/*
 * Declares both sides of the body-size calendar. The activity implements View2 to receive
 * CalendarLoadResult values, the no-more-data signal and the first data time. Presenter loads
 * pages by type and index, and returns a selection result from selectDate.
 */
package com.fenvatia.haoqing.bodysize.calendar;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import app.widgets.CalendarDayState;
import calendar.CalendarLoadResult;

import java.util.List;

public class BodySizeCalendarContract {
    public interface View2 {
        void showToast(String content);

        void render(CalendarLoadResult calendarResult);

        void setNoMoreDate();

        Context getContext();

        int getFirstDataTime();
    }

    public interface Presenter extends BasePresenter2 {
        void init();

        void clear();

        void loadCalendarPage(int showDataType, int pageIndex);

        CalendarLoadResult selectDate(CustomDate date, List<CalendarDayState> currentItems);

    }
}
