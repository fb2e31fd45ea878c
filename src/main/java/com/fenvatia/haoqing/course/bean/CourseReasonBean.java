package com.fenvatia.haoqing.course.bean;

import java.io.Serializable;

/**
 * One quit reason of a course. type 2 asks for typed text, type 3 opens the feedback page.
 */
public class CourseReasonBean implements Serializable {
    private int id;
    private String name;
    private int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
