package weight.history.adapter;

import java.util.Calendar;

/** The date header above a day's weighings: its text and the day it stands for. */
public class DashboardDateItem implements DashboardViewItem {
    private String label;
    private Calendar date;

    public DashboardDateItem() {
    }

    public DashboardDateItem(String label, Calendar date) {
        this.label = label;
        this.date = date;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return label;
    }

    public void setDateText(String label) {
        this.label = label;
    }

    public Calendar getDate() {
        return date;
    }

    public void setCalendar(Calendar date) {
        this.date = date;
    }
}
