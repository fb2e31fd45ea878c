/*
 * Serializable holder for one alert row: an id, an owning user id, a short type code, a start time
 * kept as a String and an on/off flag. Three constructors cover the empty case, a new alert
 * without an id, and a full set of values with the id.
 */
package com.fenvatia.scale.logic.bean;

import java.io.Serializable;

public class AlertInfo implements Serializable {
    private int id;
    private int userId;
    private short mTypeId;
    private String startTime;
    /**
     * Exposed as getIsOpen and setIsOpen rather than the usual isOpen form.
     */
    private boolean isOpen;


    public int getId() {
        return id;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getUserId() {
        return userId;
    }

    public short getmTypeId() {
        return mTypeId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setmTypeId(short mTypeId) {
        this.mTypeId = mTypeId;
    }

    public AlertInfo() {
        super();
    }

    /**
     * Leaves id at 0, for an alert that has not been given one yet.
     */
    public AlertInfo(int userId, short mTypeId, String startTime, boolean isOpen) {
        super();
        this.userId = userId;
        this.mTypeId = mTypeId;
        this.startTime = startTime;
        this.isOpen = isOpen;
    }

    public AlertInfo(int id, int userId, short mTypeId, String startTime, boolean isOpen) {
        super();
        this.id = id;
        this.userId = userId;
        this.mTypeId = mTypeId;
        this.startTime = startTime;
        this.isOpen = isOpen;
    }
}
