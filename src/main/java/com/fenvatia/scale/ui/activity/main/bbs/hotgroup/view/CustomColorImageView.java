/*
 * An image view that tints itself with a color filter. It uses the normal color from XML
 * attributes, the pressed color while a touch is down, and the normal color again on up, cancel or
 * moving outside. With touch disabled it swallows events with no tint change.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.fenvatia.scale.R;

@SuppressWarnings("ALL")
public class CustomColorImageView extends ImageView{

    private int normalColor;
    private int pressedColor;
    private boolean touchEnabled = true;

    public CustomColorImageView(Context context,AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public boolean isTouchEnabled(){
        return touchEnabled;
    }


    /**
     * Without attributes, no tint is set and both colors stay 0.
     */
    private void applyAttributes(AttributeSet attrs){
        if(attrs != null){
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomColorImageView);
            // index 0: normal color, index 1: pressed color
            normalColor = a.getColor(0,0xffffffff);
            pressedColor = a.getColor(1,0xff888888);
            a.recycle();
            setCustomColor(normalColor);
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the event, so super never sees it and no click fires.
        if (!touchEnabled) {
            return true;
        }

        int mWidth = getMeasuredWidth();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                setCustomColor(pressedColor);
                break;
            case MotionEvent.ACTION_CANCEL:
                setCustomColor(normalColor);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                if (x < 0 || y < 0){
                    setCustomColor(normalColor);
                    break;
                }
                // Both coordinates are checked against the measured width, treating the view as
                // square; moving back inside does not restore the pressed color.
                if (x > mWidth || y > mWidth){
                    setCustomColor(normalColor);
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                setCustomColor(normalColor);
                break;
        }
        // super still runs for enabled touches, so normal click handling continues.
        return super.onTouchEvent(event);
    }

    public void setCustomColor(int color){
        super.setColorFilter(color);
    }

    /**
     * Disabling also blocks touch, while setTouchable changes touch alone.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        touchEnabled = enabled;
    }

    public void setTouchable(boolean touchable) {
        touchEnabled = touchable;
    }
}
