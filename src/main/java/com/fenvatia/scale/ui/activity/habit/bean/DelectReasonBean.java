package com.fenvatia.scale.ui.activity.habit.bean;

/**
 * A reason offered when quitting a habit plan (written from its callers, which only carry it in
 * lists; none reads its fields).
 */
public class DelectReasonBean {
}
