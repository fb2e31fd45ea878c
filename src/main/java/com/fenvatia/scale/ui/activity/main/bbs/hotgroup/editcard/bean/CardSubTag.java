/*
 * Serializable data holder for a card's sub-tag, with an int type, a date string and a
 * seven-days-ago flag, each read and written through plain getters and setters with no checks.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.editcard.bean;

import java.io.Serializable;

public class CardSubTag implements Serializable {

    private int type;
    private String dateStr;
    private boolean isSevenDayago;

    public CardSubTag() {

    }

    /**
     * Sets only the type, so dateStr stays null and the flag stays false until their setters run.
     */
    public CardSubTag(int type) {
        this.type = type;
    }

    public String getDateStr() {
        return dateStr;
    }

    public int getType() {
        return type;
    }

    public boolean isSevenDaysago() {
        return isSevenDayago;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setSevenDaysago(boolean isSevenDayago) {
        this.isSevenDayago = isSevenDayago;
    }

    public void setType(int type) {
        this.type = type;
    }
}
