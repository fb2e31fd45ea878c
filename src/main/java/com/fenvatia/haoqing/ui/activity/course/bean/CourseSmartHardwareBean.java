package com.fenvatia.haoqing.ui.activity.course.bean;

import java.io.Serializable;

/**
 * The smart-hardware fields of a course (its smartHardware field). No caller reads its members yet.
 */
public class CourseSmartHardwareBean implements Serializable {
}
