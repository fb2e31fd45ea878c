package com.fenvatia.haoqing.ui.activity.setting;

import java.io.Serializable;

/**
 * One account log-off reason from the server; id -1 is the local "other" entry.
 */
public class ReasonItemBean implements Serializable {

    private int id;
    private String name;

    public ReasonItemBean() {
    }

    public ReasonItemBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
