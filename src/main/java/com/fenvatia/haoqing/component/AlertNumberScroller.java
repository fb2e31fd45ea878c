package com.fenvatia.haoqing.component;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * Number wheel of the reminder and alarm time pickers. Each value the user scrolls to is sent to
 * the handler set with setmHandler, as a Message whose what is the code set with setCurrentData
 * (an EnumAlertTimesType value) and whose obj is the value as text.
 */
public class AlertNumberScroller extends NumberPicker {

    private Handler mHandler;
    private int currentData;

    public AlertNumberScroller(Context context) {
        this(context, null);
    }

    public AlertNumberScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnValueChangedListener((picker, oldVal, newVal) -> sendValue(newVal));
    }

    public AlertNumberScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnValueChangedListener((picker, oldVal, newVal) -> sendValue(newVal));
    }

    public void setmHandler(Handler handler) {
        this.mHandler = handler;
    }

    public void setCurrentData(int currentData) {
        this.currentData = currentData;
    }

    /** Shows the value without reporting it; only the user's scrolling is sent. */
    public void setCurrentPosition(int value) {
        setValue(value);
    }

    private void sendValue(int value) {
        if (mHandler == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = currentData;
        message.obj = String.valueOf(value);
        mHandler.sendMessage(message);
    }

    /** The wheel's text field. */
    public static class CustomEditText extends EditText {

        public CustomEditText(Context context) {
            super(context);
        }

        public CustomEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }
    }
}
