/*
 * A base View for custom drawing. Each constructor calls init, which reads attributes only when an
 * AttributeSet is given, creates the Rect used to measure text, and then calls the subclass hooks
 * initViews and initPaints in that order. Because these hooks run from the super constructor, a
 * subclass's own field initializers have not run yet when they execute. The class also gives
 * subclasses anti-aliased, dithered paints, color lookup by resource id, and text height and width
 * helpers.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.util7.TextMeasureUtils;

//自定义view的基类
public abstract class AbstractBaseCustomView extends View{
	
    private Rect bounds;

	public AbstractBaseCustomView(Context context) {
        super(context);
        init(null);
    }

    public AbstractBaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AbstractBaseCustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }
    
    
    // attr 自定义属性需要写在styleables.xml中
    public void readAttributes(AttributeSet attrs) {
    	
    }
    
    public abstract void initViews();
    public abstract void initPaints();
    
    public int resolveColor(int resId) {
        return getResources().getColor(resId);
    }

    public int measureTextHeight(Paint paint, String text) {
        // The shared bounds Rect exists only after init has created it, so both height helpers
        // need init to have run first. Each call clears the Rect and refills it with the tight box
        // of the whole string, so the height comes from the glyphs actually drawn rather than the
        // font's line height.
        bounds.setEmpty();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
    
    public int measureTextHeightOf(String text, Paint paint) {
        bounds.setEmpty();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    public float measureTextWidth(String text, Paint paint) {
        return TextMeasureUtils.getTextWidth(text, paint);
    }
    
    /**
     * readAttributes runs before bounds is created, so an override of it cannot call the
     * text-height helpers. initViews runs before initPaints, so paints can be built from views or
     * fields that initViews set up.
     */
    public void init(AttributeSet attrs) {
        if (attrs != null) {
            readAttributes(attrs);
        }
        this.bounds = new Rect();
        initViews();
        initPaints();
    }

    
    /**
     * 已经弃用。请使用{@link #createPaint()}
     */
    @Deprecated
    public Paint getBasePaint(){
        Paint p  = new Paint();
        p.setAntiAlias(true);
        p.setDither(true);
        return  p;
    }
    
    /**
     * 创建一个画笔。
     * @return 创建好的画笔对象。
     */
    public Paint createPaint() {
    	// The deprecated getBasePaint holds the real setup, so any subclass override of it also
    	// changes what createPaint returns.
    	return getBasePaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
	
}
