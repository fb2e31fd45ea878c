/*
 * A link-click movement method that swallows drag moves while dragEnabled is false, so tapping
 * links still works but the text does not scroll under the finger. getInstance creates one shared
 * instance lazily.
 */
package com.fenvatia.haoqing.ui.view;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class NoScrollLinkMovementMethod extends LinkMovementMethod {
    public static Object noCopySpan = new NoCopySpan.Concrete();
    public static NoScrollLinkMovementMethod instance;
    public static boolean dragEnabled = false;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new NoScrollLinkMovementMethod();
        }

        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Returning true marks the move as handled, so it never reaches the base class's scrolling
        // logic.
        if (event.getAction() == MotionEvent.ACTION_MOVE && !dragEnabled) {
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
