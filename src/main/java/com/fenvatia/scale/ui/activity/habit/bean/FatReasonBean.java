package com.fenvatia.scale.ui.activity.habit.bean;

import java.io.Serializable;

/**
 * One reason a user can pick when choosing a habit plan (written from its callers). Serializable:
 * the picks travel to the result screen in an Intent.
 */
public class FatReasonBean implements Serializable {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
