package com.fenvatia.haoqing.ui.activity.course.bean;

import java.io.Serializable;

/**
 * The terminal resource pack of a course (its terminalResource field). No caller reads its members yet.
 */
public class CourseTerminalResourceBean implements Serializable {
}
