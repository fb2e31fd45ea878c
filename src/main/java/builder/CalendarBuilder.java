package builder;

import app.calendar3.CalendarCell;
import app.calendar3.CalendarMatrix;
import app.calendar3.MonthModel;
import app.calendar3.WeekRow;
import app.date.DateUtils2;

import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds one month of the sport-day picker: the month grid of CalendarMatrix, each day marked
 * from the plan's day list. A plan day falls on its startDate moved by startDay days.
 */
public final class CalendarBuilder {

    /** A sport day of the plan (selected). */
    public static final int STATE_SPORT = 6;
    /** A rest day of the plan. */
    public static final int STATE_REST = 7;
    /** A day before the plan's start or without a plan day: shown grey, not selectable. */
    public static final int STATE_OUTSIDE = 8;
    /** A fasting day of the plan: fixed. */
    public static final int STATE_FAST_DIET = 9;

    private static final int SECONDS_PER_DAY = 86400;

    private CalendarBuilder() {
    }

    /**
     * The model is past when every day of the month lies before the plan's start day.
     */
    public static MonthModel build(CustomDate month, List<CourseEveryDayBean> planDays, Calendar startCalendar,
                                   int startDay, CalendarCell.OnCellDrawListener listener) {
        WeekRow[] weeks = CalendarMatrix.buildMonth(month, false, false, listener);
        Map<Integer, CourseEveryDayBean> dayBeans = new HashMap<>();
        if (planDays != null) {
            for (CourseEveryDayBean bean : planDays) {
                dayBeans.put(DateUtils2.startOfDaySeconds(bean.getStartDate() + startDay * SECONDS_PER_DAY), bean);
            }
        }
        int startSeconds = startCalendar == null ? 0 : DateUtils2.startOfDaySeconds(startCalendar.getTime());
        boolean past = true;
        if (weeks != null) {
            for (WeekRow week : weeks) {
                for (CalendarCell cell : week.cells) {
                    if (cell == null) {
                        continue;
                    }
                    int day = DateUtils2.startOfDaySeconds(cell.getDate().toCalendar().getTime());
                    CourseEveryDayBean bean = null;
                    if (day >= startSeconds) {
                        past = false;
                        bean = dayBeans.get(day);
                    }
                    if (bean == null) {
                        cell.setState(STATE_OUTSIDE);
                    } else if (bean.isFastDietDay()) {
                        cell.setState(STATE_FAST_DIET);
                    } else if (bean.getIsRelaxDay() == CourseEveryDayBean.IS_RELAX) {
                        cell.setState(STATE_REST);
                    } else {
                        cell.setState(STATE_SPORT);
                    }
                }
            }
        }
        MonthModel model = new MonthModel(weeks, false);
        model.setPast(past);
        return model;
    }
}
