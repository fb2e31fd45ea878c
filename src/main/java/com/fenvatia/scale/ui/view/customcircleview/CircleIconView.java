package com.fenvatia.scale.ui.view.customcircleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Older-version view, written from its caller (the older weight report's curve page, its previous
 * and next arrows): a round button, a plain white ring with a dot (no art in the sources), that
 * reports a tap to its listener while touchable, as {@link CustomCircleToggleButton} does.
 */
public class CircleIconView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IOnClickListener clickListener;
    private boolean touchable = true;
    private boolean locked;
    private boolean pressed;

    public CircleIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - paint.getStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, radius / 4, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getX() < 0 || event.getY() < 0 || event.getX() > getWidth() || event.getY() > getHeight()) {
                    pressed = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pressed && clickListener != null) {
                    clickListener.onClick(this);
                }
                pressed = false;
                break;
            default:
                break;
        }
        return true;
    }

    public void setOnClickListener(IOnClickListener listener) {
        this.clickListener = listener;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    /** A locked icon keeps its state when the page enables the arrows again. */
    public boolean isLocked() {
        return locked;
    }

    public interface IOnClickListener {
        void onClick(View view);
    }
}
