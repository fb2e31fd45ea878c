package com.fenvatia.scale.ui.activity.habit.bean;

/**
 * One reason a user can pick when choosing a habit plan (written from its callers).
 */
public class FatReasonBean {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
