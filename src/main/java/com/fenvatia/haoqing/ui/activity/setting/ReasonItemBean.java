package com.fenvatia.haoqing.ui.activity.setting;

import java.io.Serializable;

/**
 * One account-deletion reason offered to the user: its id on the server (-1 for "other") and its
 * label.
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
