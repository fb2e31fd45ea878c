/*
 * Immutable state for the habit dialog, made only through three factories that each fill one shape
 * and leave the other fields null.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin.addhabitdialog;

/**
 * What AddHabitDialog draws (written from that caller): loading, an error message, or the habit's
 * icon and its two content lines.
 */
public class HabitViewState {

    private final boolean loading;
    private final String errorMessage;
    private final String icon;
    private final String content1;
    private final String content2;

    private HabitViewState(boolean loading, String errorMessage, String icon, String content1, String content2) {
        this.loading = loading;
        this.errorMessage = errorMessage;
        this.icon = icon;
        this.content1 = content1;
        this.content2 = content2;
    }

    public static HabitViewState loading() {
        return new HabitViewState(true, null, null, null, null);
    }

    /**
     * An error has loading false and only the message set. AddHabitPresenter passes the server's
     * message or the no-network text.
     */
    public static HabitViewState error(String errorMessage) {
        return new HabitViewState(false, errorMessage, null, null, null);
    }

    /**
     * Data is the only shape with icon and lines set. AddHabitPresenter passes an empty string,
     * not null, when the server sends no icon.
     */
    public static HabitViewState data(String icon, String content1, String content2) {
        return new HabitViewState(false, null, icon, content1, content2);
    }

    public boolean isLoading() {
        return loading;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }
}
