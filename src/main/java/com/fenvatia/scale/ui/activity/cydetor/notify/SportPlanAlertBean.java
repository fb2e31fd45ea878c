/*
 * Records one sport-plan alert as a time stamp and two flags. SportPlanAlertReceiver keeps a list
 * of these as JSON, and fastjson reads and writes them through these accessors.
 */
package com.fenvatia.scale.ui.activity.cydetor.notify;

import java.io.Serializable;

public class SportPlanAlertBean implements Serializable {

    private long timeStamp;

    /**
     * Starts false. The receiver handles the first entry that is still false, then sets it to
     * true.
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
