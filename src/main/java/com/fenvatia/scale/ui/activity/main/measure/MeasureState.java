package com.fenvatia.scale.ui.activity.main.measure;

/**
 * The older main screen's weighing state, written from its one caller: the message flow puts it
 * back to 0 when it closes.
 */
public class MeasureState {
    public static int currentState;
}
