/*
 * Draws one string centered in the view, using a set color, a text size converted to pixels by
 * DensityUtil, and the typeface from FontUtils. Callers chain setText, setTextColor and
 * setTextSize, then call refresh to redraw. onMeasure records the measured size that onDraw
 * centers against, and the view consumes every touch that reaches it.
 */
package com.fenvatia.scale.ui.activity.cydetor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.ui.view.AbstractView;
import com.fenvatia.utils.common.DensityUtil;

public class NumberView extends AbstractView {

    private Context context2 = null;

    private String text = null;
    private int textSize = 0;
    private int textColor = 0;
    private Paint paint = null;
    private Rect textBounds = null;
    private int viewWidth = 0;
    private int viewHeight = 0;

    public NumberView(Context context) {
        super(context);
        context2 = context;
        initView();
    }

    public NumberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        context2 = context;
        initView();
    }

    public NumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        context2 = context;
        initView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims each touch sequence that reaches this view, although it has no
        // click handling of its own.
        return true;
    }

    private void initView() {
        setBackgroundColor(Color.parseColor("#00000000"));
        textBounds = new Rect();
        paint = getBasePaint();
        paint.setTypeface(FontUtils.getTypeface(context2));
    }

    public void refresh() {
        invalidate();
    }

    /**
     * The setters only store values and return this for chaining; nothing is redrawn until refresh
     * or another invalidation.
     */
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

    @Override
    protected void onDraw(Canvas canvas) {
        // With no text set the view draws nothing, only its transparent background.
        if (this.text == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.textColor);
        paint.setTextSize(DensityUtil.toPixels(context2, textSize));
        paint.setTypeface(FontUtils.getTypeface(context2));
        paint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);
        // Centering uses the measured text box. For a 200x100 view and 60x40 text bounds, x = 100
        // - 30 = 70 and the baseline y = 50 + 20 = 70, so the glyphs sit around the middle.
        int tX = (viewWidth / 2) - (textBounds.width() / 2);
        int tY = (viewHeight / 2) + (textBounds.height() / 2);
        canvas.drawText(this.text, tX, tY, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached here because onDraw reads these fields instead of the live width and height.
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
    }

}
