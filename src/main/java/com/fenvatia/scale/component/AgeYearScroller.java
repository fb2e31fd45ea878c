package com.fenvatia.scale.component;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.fenvatia.haoqing.ui.ActivityStack;

/**
 * Older version's birth year wheel of the register guide (it stands nowhere else; written from
 * GuideSetAgeActivity's calls): each year the user scrolls to goes to the handler set with
 * setmHandler as a message whose what is 4097 and whose obj is the year as text.
 */
public class AgeYearScroller extends NumberPicker {

    private ActivityStack.HandlerCallback handler;

    public AgeYearScroller(Context context) {
        this(context, null);
    }

    public AgeYearScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (handler != null) {
                Message message = Message.obtain();
                message.what = 4097;
                message.obj = String.valueOf(newVal);
                handler.handleMessage(message);
            }
        });
    }

    public void setmHandler(ActivityStack.HandlerCallback handler) {
        this.handler = handler;
    }

    /** Shows the year without reporting it; only the user's scrolling is sent. */
    public void setCurrentPosition(int value) {
        setValue(value);
    }
}
