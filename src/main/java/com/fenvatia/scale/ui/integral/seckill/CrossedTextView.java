/*
 * Draws a text view with a horizontal line struck across its full width. After the normal text
 * pass, onDraw draws the text a second time, centred horizontally from its measured bounds, and
 * then draws the line. Both use the view's own text paint, which is given a 1 dp stroke.
 */
package com.fenvatia.scale.ui.integral.seckill;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.date.DensityUtils;

public class CrossedTextView extends AppCompatTextView {
    private int viewWidth = 0;
    private int viewHeight = 0;
    private Paint paint;
    private Rect textBounds = new Rect();

    public CrossedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();

        paint = this.getPaint();
        paint.setStrokeWidth(DensityUtils.dpToPx(1.0F));

        String targetText = getText().toString();// 目标字符串

        // 测量字符串边界
        paint.getTextBounds(targetText, 0, targetText.length(), textBounds);

        // 计算起始绘制的x坐标
        int startX = (viewWidth / 2) - (textBounds.width() / 2);


        // The baseline sits half the text height below the vertical centre, so the glyphs look
        // centred. For example, a height of 40 and a bounds height of 20 give a baseline of 30.
        canvas.drawText(targetText, startX, (viewHeight / 2) + textBounds.height() / 2, paint);


        // The line runs from x 0 to the full width, 1 dp below the vertical centre.
        canvas.drawLine(0, (viewHeight / 2) + DensityUtils.dpToPx(1.0F), viewWidth, (viewHeight / 2) + DensityUtils.dpToPx(1.0F), paint);


    }
}
