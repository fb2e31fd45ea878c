package com.fenvatia.maiwidget.ui.wheel;

import android.content.Context;

/**
 * Time picker popup (hour, minute, second wheels) with the setters the reminder and drink pages
 * use. Show popupWindow first: the wheels exist only once its layout has been inflated, and the
 * setters do nothing before that. The chosen time is reported when Save is tapped.
 */
public class WheelPickerPopup extends TimeWheelPickerView {

    public interface OnTimeChangedListener {
        void onTimeChanged(int hour, int minute, int second);
    }

    public WheelPickerPopup(Context context) {
        super(context);
    }

    public String getTitle() {
        return titleView == null ? "" : titleView.getText().toString();
    }

    /** Colour of the dimmed area around the picker. */
    public void setOverlayColor(int color) {
        setBackgroundColor(color);
    }

    /** Colour of the selected item on each wheel. */
    public void setTextColor(int color) {
        if (wheelView == null) return;
        wheelView.mWheelHour.setSelectedItemTextColor(color);
        wheelView.mWheelMinute.setSelectedItemTextColor(color);
        wheelView.mWheelSecond.setSelectedItemTextColor(color);
    }

    /** Shows the chosen columns and opens at the given time of day in seconds. */
    public void setDisplayOptions(boolean showHour, boolean showMinute, boolean showSecond, int seconds) {
        setTimeFromSeconds(showHour, showMinute, showSecond, seconds);
    }

    /** Like setDisplayOptions, with the time given as {hour, minute[, second]}. */
    public void setWheelConfig(boolean showHour, boolean showMinute, boolean showSecond, int[] values) {
        int seconds = 0;
        for (int i = 0; i < values.length && i < 3; i++) seconds += values[i] * (i == 0 ? 3600 : i == 1 ? 60 : 1);
        setTimeFromSeconds(showHour, showMinute, showSecond, seconds);
    }

    public void setSelectedTime(int hour, int minute) {
        if (wheelView == null) return;
        wheelView.setIntegerDataH(hour);
        wheelView.setIntegerDataM(minute);
        wheelView.mWheelHour.setSelectedItemPosition(hour);
        wheelView.mWheelMinute.setSelectedItemPosition(minute);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        setNumInputListener(listener::onTimeChanged);
    }

    public void setOnTimeSelectedListener(ThreeWheelPickerView.OnWheelSelectedListener listener) {
        setNumInputListener(listener::onWheelSelected);
    }
}
