package com.fenvatia.scale.ui.activity.zalvadex.history.adapter;

/**
 * The year-month title row of the older weight history list. Written from its callers: the
 * presenter sets the text, the controller shows it.
 */
public class WeightHistoryMonth implements HistoryListItem {
    private String title;

    public void setMonthText(String monthText) {
        this.title = monthText;
    }

    public String getTitle() {
        return title;
    }
}
