package com.fenvatia.haoqing.ui.activity.menstruation.report.choice;

import java.io.Serializable;

/**
 * One cycle record's choice as sent to the server: its record id and ignore state (0 counted,
 * 1 ignored).
 */
public class MenstruationChoicebean implements Serializable {
    private int id;
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
