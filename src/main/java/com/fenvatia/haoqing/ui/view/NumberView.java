/*
 * Draws a single string centered in the view, using a regular typeface from FontCache and the
 * color and size set through the chained setters. The setters only store values, so refresh() must
 * follow them for the change to appear. onMeasure caches the view's size for the centering math in
 * onDraw. The view consumes every touch event.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import app.date.DensityUtils;

import app.util7.FontCache;

public class NumberView extends AbstractView {

    public String text = null;
    public int textSize = 0;
    public int textColor = 0;
    public Context context;
    public Paint paint = null;
    public Rect textBounds = null;
    public int viewWidth = 0;
    public int viewHeight = 0;

    public NumberView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public NumberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public NumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    public void refresh() {
        invalidate();
    }

    public NumberView setText(String text) {
        this.text = text;
        return this;
    }

    public NumberView setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public NumberView setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public final void initPaint() {
        // Fully transparent background, so only the text shows.
        setBackgroundColor(Color.parseColor("#00000000"));
        textBounds = new Rect();
        paint = getBasePaint();
        paint.setTypeface(FontCache.getRegularTypeface(context));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until a text is set.
        if (text == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        // textSize is stored unconverted and turned into pixels by DensityUtils.toPixels on each
        // draw.
        paint.setTextSize(DensityUtils.toPixels(context, textSize));
        paint.setTypeface(FontCache.getRegularTypeface(context));

        paint.getTextBounds(text, 0, text.length(), textBounds);

        // Centers using the text bounds. In a 200x100 view, 60x40 text gets x = 70 and baseline y
        // = 70.
        int x = viewWidth / 2 - textBounds.width() / 2;
        int y = viewHeight / 2 + textBounds.height() / 2;
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for onDraw; both are 0 until the first measure.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims every touch, so touches do not pass on to views behind this one.
        return true;
    }
}
