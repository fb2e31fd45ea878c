package com.fenvatia.scale.ui.activity.habit.bean;

/**
 * The check-in record of all tasks of a plan (written from its callers, which only pass it on to
 * the calendar view; none reads its fields).
 */
public class TaskAllRecordBean {
}
