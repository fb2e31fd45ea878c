/*
 * Carries one alert setting for a user: an id, a type code, a start time kept as a string, and an
 * on/off flag, with plain getters and setters.
 */
package com.fenvatia.haoqing.logic.bean;

import java.io.Serializable;

public class AlertInfo implements Serializable {
    private int id;
    private boolean isOpen;
    private String startTime;
    private int userId;
    /**
     * Held as a short, so the constructors and the setter take a short, and int values must be
     * cast by callers.
     */
    private short mTypeId;

    public AlertInfo() {
    }


    public int getId() {
        return this.id;
    }

    public boolean getIsOpen() {
        return this.isOpen;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public int getUserId() {
        return this.userId;
    }

    public short getmTypeId() {
        return this.mTypeId;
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

    /**
     * Leaves id at its default of 0, while the five-argument constructor below sets it as well.
     */
    public AlertInfo(int userId, short mTypeId, String startTime, boolean isOpen) {

        this.userId = userId;
        this.mTypeId = mTypeId;
        this.startTime = startTime;
        this.isOpen = isOpen;
    }

    public AlertInfo(int id, int userId, short mTypeId, String startTime, boolean isOpen) {

        this.id = id;
        this.userId = userId;
        this.mTypeId = mTypeId;
        this.startTime = startTime;
        this.isOpen = isOpen;
    }
}
