package com.fenvatia.scale.component;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.fenvatia.haoqing.ui.ActivityStack;

/**
 * Older version's birth month wheel of the register guide (it stands nowhere else; written from
 * GuideSetAgeActivity's calls): each month the user scrolls to goes to the handler set with
 * setmHandler as a message whose what is 4098 and whose obj is the month as text.
 */
public class AgeMonthScroller extends NumberPicker {

    private ActivityStack.HandlerCallback handler;

    public AgeMonthScroller(Context context) {
        this(context, null);
    }

    public AgeMonthScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (handler != null) {
                Message message = Message.obtain();
                message.what = 4098;
                message.obj = String.valueOf(newVal);
                handler.handleMessage(message);
            }
        });
    }

    public void setmHandler(ActivityStack.HandlerCallback handler) {
        this.handler = handler;
    }

    /** Shows the month without reporting it; only the user's scrolling is sent. */
    public void setCurrentPosition(int value) {
        setValue(value);
    }
}
