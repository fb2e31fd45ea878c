package com.fenvatia.runningmodule.activity.record.adapter;

import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

/**
 * One run in the history list: its record, the time of day shown before its type, and whether it
 * is the last run of its day (the last row draws its divider full width).
 */
public class LastRecordItem implements RunRecordItem {

    private int recordId;
    private String time;
    private RunRecordBean runRecord;
    private boolean last;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getDateTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public RunRecordBean getRunRecord() {
        return runRecord;
    }

    public void setRunRecord(RunRecordBean runRecord) {
        this.runRecord = runRecord;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
