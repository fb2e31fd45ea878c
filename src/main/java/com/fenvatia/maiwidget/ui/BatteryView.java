/*
 * Draws a battery icon: a stroked rounded body, a terminal nub to its right, and an inner fill bar
 * whose length and color follow the power level. The constructor reads the colors and low
 * threshold from XML attributes. initPaints then copies them into the paints and creates the
 * rectangles, so it must run after they are read and before onSizeChanged fills those rectangles
 * in. onSizeChanged lays out the body and nub from the view size, setPower clamps the level and
 * requests a redraw, and onDraw recomputes the fill rectangle on each draw.
 */
package com.fenvatia.maiwidget.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;

import app.date.DensityUtils;

public class BatteryView extends View {
    public int boxColor;
    public int headerColor;
    public int normalColor;
    public int lowColor;
    /**
     * A fraction from 0 to 1, not a percent: with the default 0.4, a power of 40 or less is drawn
     * in lowColor.
     */
    public float lowLimitPercent;
    public final Paint bodyPaint = new Paint();
    public final Paint headerPaint = new Paint();
    public final Paint levelPaint = new Paint();

    /**
     * Level from 0 to 100 as clamped by setPower; it starts full.
     */
    public int power = 100;

    /**
     * Width of the body alone, seven eighths of the view width; the fill bar scales against it
     * rather than against the whole view.
     */
    public int width;
    public int height;
    public RectF bodyRect;
    public Rect headerRect;
    public RectF levelRect;
    public int radius = 0;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When built from code without attributes, the four colors stay 0 (fully transparent) and
        // lowLimitPercent stays 0, so only a power of 0 takes lowColor.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BatteryView, defStyleAttr, 0);
            try {
                boxColor = a.getColor(R.styleable.BatteryView_battery_box_color,
                        getResources().getColor(R.color.widget_theme_text_color_50));
                headerColor = a.getColor(R.styleable.BatteryView_battery_header_color,
                        getResources().getColor(R.color.widget_theme_text_color_50));
                normalColor = a.getColor(R.styleable.BatteryView_battery_normal_color,
                        getResources().getColor(R.color.widget_theme_text_color));
                lowColor = a.getColor(R.styleable.BatteryView_battery_low_color,
                        getResources().getColor(R.color.widget_red_FE3D2F));

                lowLimitPercent = a.getFloat(R.styleable.BatteryView_battery_low_limit_percent, 0.4f);
            } finally {
                // Recycling in finally returns the TypedArray even if a lookup throws.
                a.recycle();
            }
        }
        initPaints();
    }

    public final void initPaints() {
        bodyPaint.setColor(boxColor);
        bodyPaint.setAntiAlias(true);
        bodyPaint.setStrokeWidth(3F);
        bodyPaint.setStyle(Paint.Style.STROKE);
        bodyPaint.setStrokeCap(Paint.Cap.ROUND);

        headerPaint.setColor(headerColor);
        headerPaint.setStrokeWidth(1F);

        levelPaint.setStyle(Paint.Style.FILL);
        bodyRect = new RectF();
        headerRect = new Rect();
        levelRect = new RectF();
        // Corner radius of 1dp in pixels, shared by the body outline and the fill bar.
        radius = DensityUtils.dpToPx(getContext(), 1.0F);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRoundRect(bodyRect, radius, radius, bodyPaint);
        canvas.drawRect(headerRect, headerPaint);

        float percent = power / 100F;
        if (percent >= 0) {// 显示那些格，最少一个
            if (percent <= lowLimitPercent)
                levelPaint.setColor(lowColor);
            else
                levelPaint.setColor(normalColor);
            // The fill spans from x=4 to a right edge proportional to the body width, at least 5
            // so an empty battery still shows a sliver; width 70 with power 50 gives (70-4)*0.5 =
            // 33, and power 0 gives 5.
            int right = Math.max(5, (int) ((width - 4) * percent));
            // The 4-pixel inset at top and bottom keeps the fill inside the stroked outline.
            int bottom = height - 4;
            levelRect.setEmpty();
            levelRect.set(4, 4, right, bottom);
            canvas.drawRoundRect(levelRect, radius, radius, levelPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Dividing before multiplying truncates first: w=100 gives 100/8 = 12, times 7 is 84,
        // leaving the rest of the width for the nub.
        width = w / 8 * 7;
        height = h;
        // The nub is 40% of the height and centered vertically: h=50 gives a height of 20, a top
        // of 15 and a bottom of 35.
        int boxHeaderHeight = (int) (height / 2.5);

        bodyRect.setEmpty();
        bodyRect.set(0, 0, width, height);

        int boxHeaderLeft = width;
        int boxHeaderTop = height / 2 - boxHeaderHeight / 2;
        // The nub width is w/8.5 truncated: w=100 gives 11, so the nub spans x 84 to 95.
        int boxHeaderRight = boxHeaderLeft + (int) (w / 8.5);
        int boxHeaderBottom = boxHeaderTop + boxHeaderHeight;
        headerRect.setEmpty();
        headerRect.set(boxHeaderLeft, boxHeaderTop, boxHeaderRight, boxHeaderBottom);
    }

    /**
     * Clamping keeps percent in onDraw within 0..1; for example, 120 draws as 100 and -5 draws as
     * 0.
     */
    public void setPower(int power) {
        this.power = power;
        if (this.power < 0)
            this.power = 0;
        if (this.power > 100)
            this.power = 100;
        invalidate();
    }
}
