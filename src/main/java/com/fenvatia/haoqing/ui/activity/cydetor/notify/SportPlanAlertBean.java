/*
 * Serializable record of one reminder day: a timestamp in seconds, a shown flag, and a flag that
 * picks the notification text.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.notify;

import java.io.Serializable;

public class SportPlanAlertBean implements Serializable {
    private long timeStamp;

    /**
     * Starts false; the receiver sets it to true once this entry's reminder fires.
     */
    private boolean hasShown = false;
    private boolean isLastDayFinish;

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isHasShown() {
        return hasShown;
    }

    public boolean isLastDayFinish() {
        return isLastDayFinish;
    }

    public void setHasShown(boolean hasShown) {
        this.hasShown = hasShown;
    }

    public void setLastDayFinish(boolean lastDayFinish) {
        isLastDayFinish = lastDayFinish;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
