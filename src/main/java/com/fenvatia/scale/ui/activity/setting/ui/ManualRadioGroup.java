/*
 * A RadioGroup whose RadioButton children are never checked by touch; a press and release on the
 * same RadioButton is reported to the OnChildRadioButtonClickedListener, which decides what to do.
 * onInterceptTouchEvent records the child under ACTION_DOWN in touchedChild and claims the gesture
 * when that child is a RadioButton. onTouchEvent then compares the child under ACTION_UP with the
 * recorded one.
 */
package com.fenvatia.scale.ui.activity.setting.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class ManualRadioGroup extends RadioGroup {

    /**
     * Child under the last ACTION_DOWN, or null if the press hit no child; it is only replaced on
     * the next ACTION_DOWN.
     */
    View touchedChild = null;
    private boolean hasMoved;
    private OnChildRadioButtonClickedListener childClickListener;

    public ManualRadioGroup(Context context) {
        super(context);
    }

    public ManualRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the first child, in index order, whose layout bounds contain the point, with
     * coordinates truncated to int; a point in padding or a gap gives null.
     */
    private View findChildAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            Rect bounds = new Rect(
                    child.getLeft(),
                    child.getTop(),
                    child.getRight(),
                    child.getBottom());

            if (bounds.contains((int) x, (int) y))
                return child;
        }

        return null;
    }

    public OnChildRadioButtonClickedListener getOnChildRadioButtonClickedListener() {
        return childClickListener;
    }

    public void setOnChildRadioButtonClickedListener(OnChildRadioButtonClickedListener listener) {
        this.childClickListener = listener;
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View c = findChildAt(ev.getX(), ev.getY());
            touchedChild = c;

            // Claiming the gesture keeps it from reaching the RadioButton, so the touch itself
            // never checks it; other children get normal dispatch.
            if (c != null) {
                if (c instanceof RadioButton)
                    return true;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            hasMoved = false;
            return true;

        case MotionEvent.ACTION_MOVE:
            hasMoved = true;
            return super.onTouchEvent(ev);

        case MotionEvent.ACTION_UP:
            // A release counts only on the pressed RadioButton: pressing A, sliding onto B and
            // releasing fires nothing.
            if (childClickListener != null && touchedChild instanceof RadioButton
                    && findChildAt(ev.getX(), ev.getY()) == touchedChild) {
                childClickListener.onChildRadioButtonClicked((RadioButton) touchedChild);
            }

            return true;
        }

        return super.onTouchEvent(ev);
    }

    /** Interface definition for a callback to be invoked when a view is clicked. */
    public interface OnChildRadioButtonClickedListener {
        /**
         * Called when a RadioButton in a RadioGroup is clicked.
         */
        void onChildRadioButtonClicked(RadioButton radioButton);
    }
}
