package com.fenvatia.haoqing.component;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Locale;

/**
 * Number wheel of the alert time pickers. Each shown value is reported to the handler set with
 * setmHandler: what is the data type given to setCurrentData (which time and field it is), obj the
 * value as two-digit text ("07").
 */
public class AlertNumberScroller extends NumberPicker implements NumberPicker.OnValueChangeListener {

    private Handler mHandler;
    private int currentData;

    public AlertNumberScroller(Context context) {
        this(context, null);
    }

    public AlertNumberScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(this);
    }

    public void setmHandler(Handler handler) {
        this.mHandler = handler;
    }

    /** The type the reported values carry as message what. */
    public void setCurrentData(int currentData) {
        this.currentData = currentData;
    }

    /** Shows value (within min and max) and reports it. */
    public void setCurrentPosition(int value) {
        setValue(value);
        report(getValue());
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        report(newVal);
    }

    private void report(int value) {
        if (mHandler != null) {
            Message.obtain(mHandler, currentData, String.format(Locale.US, "%02d", value)).sendToTarget();
        }
    }

    /** The text field of the wheel's layout. */
    public static class CustomEditText extends AppCompatEditText {
        public CustomEditText(Context context) {
            super(context);
        }

        public CustomEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
