/*
 * Lets the normal TextView drawing run, then draws the text a second time centered in the view. It
 * finishes with a horizontal line across the full width just below the vertical middle, giving a
 * struck-through look.
 */
package com.fenvatia.haoqing.integral.seckill;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.date.DensityUtils;

public class CrossedTextView extends AppCompatTextView {
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    private final Rect textBounds = new Rect();
    private Paint paint;

    public CrossedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        paint = getPaint();
        paint.setStrokeWidth(DensityUtils.dpToPx(1.0F));
        String mTxt = getText().toString();
        paint.getTextBounds(mTxt, 0, mTxt.length(), textBounds);
        // Centers by text bounds: with a width of 100 and text 40 wide, x = 50 - 20 = 30. The
        // baseline sits half the text height below the middle. Integer division drops remainders.
        canvas.drawText(mTxt, measuredWidth / 2 - textBounds.width() / 2, measuredHeight / 2 + textBounds.height() / 2, paint);
        //在textView 中线偏下的地方绘制删除线
        canvas.drawLine(0, measuredHeight / 2 + DensityUtils.dpToPx(1.0F), measuredWidth, measuredHeight / 2 + DensityUtils.dpToPx(1.0F), paint);
    }
}
