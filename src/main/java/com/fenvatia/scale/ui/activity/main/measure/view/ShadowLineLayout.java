/*
 * Draws a rounded, lightly shaded rectangle behind its children. The callers set its size with
 * setLineWidth and setLineHeight. It measures itself to that size plus 10dp of room for the
 * shadow, and it draws nothing while either value is 0.
 */
package com.fenvatia.scale.ui.activity.main.measure.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * 线段阴影layout
 *
 */
public class ShadowLineLayout extends FrameLayout {

    private Context context = null;
    private int lineWidth = 0;      // 线宽
    private int lineHeight = 0;     // 线高
    private Paint shadowPaint = null;  // 阴影画笔


    public ShadowLineLayout(Context context) {
        this(context, null);
    }

    public ShadowLineLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLineLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This lets onDraw run for this ViewGroup, which would otherwise skip drawing itself.
        setWillNotDraw(false);
        this.context = context;

        //关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The software layer set just above is what lets setShadowLayer draw a shadow under a
        // filled shape on hardware-accelerated rendering before API 28.
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setDither(true);
        shadowPaint.setColor(Color.parseColor("#fffaf1"));
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setStrokeWidth(dpToPx(5));
        shadowPaint.setShadowLayer(dpToPx(8), dpToPx(0), dpToPx(4), Color.parseColor("#050f31"));
        // Set after the color. The fill keeps its RGB but drops to alpha 20 out of 255.
        shadowPaint.setAlpha(20);
    }

    /**
     * No layout or redraw is requested here. The new value is used at the next measure or draw.
     */
    public ShadowLineLayout setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public ShadowLineLayout setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lineWidth == 0 || lineHeight == 0) {
            return;
        }
        float padding = dpToPx(5);

        // Example: at density 2 with lineWidth 200 and lineHeight 40, the rectangle spans x from
        // 10 to 210 and y from 0 to 40, with 10px corners.
        RectF oval = new RectF(padding, 0, lineWidth + padding, lineHeight);
        canvas.drawRoundRect(oval, padding, padding, shadowPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's constraints are ignored. At density 2, lineWidth 200 and lineHeight 40
        // measure as 220 by 60.
        setMeasuredDimension(lineWidth + dpToPx(10), lineHeight + dpToPx(10));
    }


    public int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 5dp at density
        // 2.75 gives 13.75 + 0.5, which truncates to 14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
