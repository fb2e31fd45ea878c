/*
 * Holds an id, a title and an info string as a serializable bean; they start as 0, null and null
 * and change only through the setters.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.bean;

import java.io.Serializable;

public class CourseExplainModel implements Serializable {
    private int mId = 0;

    private String mTitle = null;
    private String mInfo = null;


    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String mInfo) {
        this.mInfo = mInfo;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
