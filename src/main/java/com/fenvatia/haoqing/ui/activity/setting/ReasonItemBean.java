package com.fenvatia.haoqing.ui.activity.setting;

/**
 * One account deletion reason offered by the server; id -1 is the local "other" entry.
 */
public class ReasonItemBean {
    private int id;
    private String name;

    public ReasonItemBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
