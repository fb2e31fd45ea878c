package calendar;

import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.widgets.CalendarDayState;

/**
 * What a month-grid calendar presenter hands its view to render: a first page of months, more
 * (older) months, or the state after a day was tapped.
 */
public abstract class CalendarLoadResult {

    /** The month rows of this result; never null. */
    private List<CalendarDayState> items = new ArrayList<>();

    public List<CalendarDayState> getItems() {
        return items;
    }

    public void setMonths(List<CalendarDayState> months) {
        this.items = months != null ? months : new ArrayList<>();
    }

    /** The first page; selectedDate is the day the grid opens at. */
    public static class CalendarPageBuilder extends CalendarLoadResult {
        private Date selectedDate;

        public Date getSelectedDate() {
            return selectedDate;
        }

        public void setFirstDate(Date date) {
            this.selectedDate = date;
        }
    }

    /** Older months to append; finished once the earliest month with records is reached. */
    public static class MoreData extends CalendarLoadResult {
        private boolean finished;

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }
    }

    /** The picker was closed. */
    public static class Closed extends CalendarLoadResult {
    }

    /** The months after a tap, with the chosen start and end day (end null while open). */
    public static class CalendarDayModel extends CalendarLoadResult {
        private CustomDate startDate;
        private CustomDate endDate;
        private String startDateText;
        private String endDateText;
        private boolean hasData;

        public CustomDate getStartDate() {
            return startDate;
        }

        public void setStartDate(CustomDate startDate) {
            this.startDate = startDate;
        }

        public CustomDate getEndDate() {
            return endDate;
        }

        public void setEndDate(CustomDate endDate) {
            this.endDate = endDate;
        }

        public String getStartDateText() {
            return startDateText;
        }

        public void setStartDateText(String startDateText) {
            this.startDateText = startDateText;
        }

        public String getEndDateText() {
            return endDateText;
        }

        public void setEndDateText(String endDateText) {
            this.endDateText = endDateText;
        }

        public void setHasData(boolean hasData) {
            this.hasData = hasData;
        }

        /** True when the chosen range holds at least one record. */
        public boolean isRangeValid() {
            return hasData;
        }
    }
}
