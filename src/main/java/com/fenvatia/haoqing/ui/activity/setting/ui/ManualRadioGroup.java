/*
 * RadioGroup that reports taps on its RadioButton children to a listener instead of letting the
 * buttons handle touches. On ACTION_DOWN, onInterceptTouchEvent records the child under the finger
 * and claims the gesture when it is a RadioButton, so the rest of the gesture goes to this group's
 * onTouchEvent. On ACTION_UP the listener fires only if the finger is still over that same child.
 * Because those buttons never see the touch, checking them is left to the listener.
 */
package com.fenvatia.haoqing.ui.activity.setting.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class ManualRadioGroup extends RadioGroup {
    /**
     * Child found at the last ACTION_DOWN, or null when the press hit no child; ACTION_UP compares
     * against it.
     */
    public View touchedChild = null;

    /**
     * Set by ACTION_MOVE and cleared by ACTION_DOWN in onTouchEvent.
     */
    public boolean moved;

    public ManualRadioGroup(Context context) {
        super(context);
    }

    public ManualRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scans children in index order and returns the first whose frame holds the point, else null.
     * x and y are in this group's coordinates, like the children's frames, and are cut to ints.
     * Rect.contains includes the left and top edges but not right and bottom, so a point on a
     * shared border belongs to the next child.
     */
    public final View findChildAt(float x, float y) {

        final int childCount = this.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View v = this.getChildAt(i);

            Rect rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

            if (rect.contains((int) x, (int) y))
                return v;
        }

        return null;
    }

    public interface OnChildRadioButtonClickedListener {
        void onChildRadioButtonClicked(RadioButton radioButton);
    }

    public OnChildRadioButtonClickedListener onChildRadioButtonClickedListener;

    public OnChildRadioButtonClickedListener getOnChildRadioButtonClickedListener() {
        return onChildRadioButtonClickedListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchedChild = findChildAt(ev.getX(), ev.getY());

            if (touchedChild != null && touchedChild instanceof RadioButton)
                return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                moved = true;
                return super.onTouchEvent(event);
            // Claiming the down event with true is what makes the later MOVE and UP events come to
            // this view.
            case MotionEvent.ACTION_DOWN:
                moved = false;
                return true;
            case MotionEvent.ACTION_UP:
                // A release counts as a click only when a listener is set, the press began on a
                // RadioButton and the release point hits that same child; sliding off to another
                // child or to empty space fires nothing.
                if (this.onChildRadioButtonClickedListener != null && touchedChild instanceof RadioButton
                        && findChildAt(event.getX(), event.getY()) == touchedChild)
                    this.onChildRadioButtonClickedListener.onChildRadioButtonClicked((RadioButton) touchedChild);
                return true;
        }

        return super.onTouchEvent(event);
    }

    public void setOnChildRadioButtonClickedListener(OnChildRadioButtonClickedListener onChildRadioButtonClickedListener) {
        this.onChildRadioButtonClickedListener = onChildRadioButtonClickedListener;
    }
}
