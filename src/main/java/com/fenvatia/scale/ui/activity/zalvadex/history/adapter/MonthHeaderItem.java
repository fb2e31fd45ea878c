package com.fenvatia.scale.ui.activity.zalvadex.history.adapter;

/**
 * The month-number header row of the older weight history list. Written from its callers.
 */
public class MonthHeaderItem implements HistoryListItem {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
