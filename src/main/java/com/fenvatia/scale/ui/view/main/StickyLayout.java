package com.fenvatia.scale.ui.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The older weighing detail's sticky header layout (older-version view, written from its caller
 * WeightDataDetailFragment): a vertical layout whose first child is a header that a drag upwards
 * folds away and a drag downwards unfolds again, the latter only while the listener says the
 * content below is at its top (gives the touch up).
 */
public class StickyLayout extends LinearLayout {

    public interface OnGiveUpTouchEventListener {
        boolean giveUpTouchEvent(MotionEvent event);
    }

    private OnGiveUpTouchEventListener listener;
    private final int touchSlop;
    private int headerHeight = -1;
    private float lastY;
    private float downY;

    public StickyLayout(Context context) {
        this(context, null);
    }

    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnGiveUpTouchEventListener(OnGiveUpTouchEventListener listener) {
        this.listener = listener;
    }

    private View header() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View header = header();
        if (header == null) {
            return false;
        }
        if (headerHeight < 0) {
            headerHeight = header.getHeight();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) <= touchSlop) {
                    return false;
                }
                int shown = header.getLayoutParams().height < 0 ? headerHeight : header.getLayoutParams().height;
                if (dy < 0) {
                    return shown > 0;
                }
                return shown < headerHeight && listener != null && listener.giveUpTouchEvent(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View header = header();
        if (header == null) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            ViewGroup.LayoutParams params = header.getLayoutParams();
            int shown = params.height < 0 ? headerHeight : params.height;
            params.height = Math.max(0, Math.min(headerHeight, shown + (int) (ev.getY() - lastY)));
            header.setLayoutParams(params);
        }
        lastY = ev.getY();
        return true;
    }
}
