package com.fenvatia.runningmodule.activity.record.adapter;

/**
 * The day header above the runs of that day.
 */
public class RunRecordDateHeaderItem implements RunRecordItem {

    private final String title;

    public RunRecordDateHeaderItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
