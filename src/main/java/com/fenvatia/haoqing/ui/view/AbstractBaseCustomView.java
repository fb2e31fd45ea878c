/*
 * Base for custom views that sets up shared state once in every constructor through init.
 * Attributes are read first, and only when an AttributeSet is present; then a reusable Rect is
 * created; then the subclass hooks initContent and initState run, in that order. The text-height
 * helpers measure into that one Rect, and the paint helpers return a new anti-aliased, dithered
 * Paint on each call.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.util7.TextMeasureUtils;

/**
 * 基类View
 */
public abstract class AbstractBaseCustomView extends View {


    /**
     * Scratch bounds shared by both height helpers and overwritten on every call. init creates it
     * after readAttributes, so it is still null inside a readAttributes override.
     */
    public Rect textBounds;


    public AbstractBaseCustomView(Context context) {
        super(context);
        init(null);
    }

    public AbstractBaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AbstractBaseCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public int resolveColor(int colorResId) {
        return getResources().getColor(colorResId);
    }

    public int measureTextHeight(Paint paint, String text) {
        textBounds.setEmpty();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.height();
    }

    public int measureTextHeightReversed(String text,
                                         Paint localPaint) {
        textBounds.setEmpty();
        localPaint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.height();
    }


    public float measureTextWidth(String text, Paint localPaint) {
        return TextMeasureUtils.measureWidth(text, localPaint);
    }

    /**
     * Runs inside the superclass constructor, so the subclass hooks execute before the subclass's
     * own field initializers. If initContent assigns a field that also has an initializer, the
     * initializer overwrites that value once this returns.
     */
    public void init(AttributeSet attrs) {
        if (attrs != null) {
            readAttributes(attrs);
        }
        textBounds = new Rect();
        initContent();
        initState();
    }

    /**
     * 初始化状态
     */
    public abstract void initState();

    /**
     * 初始化内容
     */
    public abstract void initContent();

    /**
     * 实例化view时就需要读取属性,请在init(attrs)之前重写本方法
     *
     * @param attrs AttributeSet
     */
    public void readAttributes(final AttributeSet attrs) {

    }

    @Deprecated
    public Paint getBasePaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    /**
     * 获得基本画笔对象
     *
     * @return Paint
     */
    public Paint createBasePaint() {
        return getBasePaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }


}
