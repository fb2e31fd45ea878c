/*
 * Plain View base that keeps the Context given to any constructor in a public field. getBasePaint
 * returns a new anti-aliased, dithered Paint on every call.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class AbstractView extends View {
    public Context context;

    public Paint getBasePaint() {
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        return paint;
    }

    public AbstractView(Context context) {
        super(context);
        this.context = context;
    }

    public AbstractView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AbstractView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
}
