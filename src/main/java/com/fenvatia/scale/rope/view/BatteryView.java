/*
 * Draws a battery icon: a rounded outline with a small cap on its right side, and an inner fill
 * whose width follows a charge level from 0 to 100. The constructor reads the colors and a
 * low-charge threshold from XML attributes, then initPaints sets up the three paints and creates
 * the rectangles. onSizeChanged works out the outline and cap geometry from the view size.
 * setPower clamps and stores the level, then asks for a redraw, and onDraw paints from those
 * stored values. Until onSizeChanged has run, the outline and cap rectangles are empty.
 */
package com.fenvatia.scale.rope.view;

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
import com.fenvatia.utils.common.DensityUtil;

public class BatteryView extends View {
    private int strokeColor;
    private int borderColor;
    private int normalColor;
    private int lowColor;
    /**
     * Fraction of full charge, from 0 to 1, at or below which the fill uses lowColor. It defaults
     * to 0.4 when attributes are given but this one is not.
     */
    private float lowThreshold;
    private final Paint strokePaint = new Paint();
    private RectF bounds;   //外边框尺
    private int innerWidth; //内部宽
    private int innerHeight;//内部高
    private Rect capRect;   //电池头的矩形
    private final Paint borderPaint = new Paint();

    private final Paint fillPaint = new Paint();
    private RectF levelRect;    //电量矩形尺寸
    private int power = 100;    //最大为100

    private int cornerRadius = 0;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without attributes, every color field keeps 0 and lowThreshold keeps 0, so only a level
        // of exactly 0 counts as low.
        if (attrs != null) {
            //获取自定义属性和默认值
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BatteryView, defStyleAttr, 0);

            //获取自定义属性的值
            try {
                //获取自定义View的线宽颜色
                strokeColor = typedArray.getColor(0, getResources().getColor(R.color.theme_text_color_50));
                // 获取电池头的颜色
                borderColor = typedArray.getColor(1, getResources().getColor(R.color.theme_text_color_50));
                //获取正常状态的电量颜色
                normalColor = typedArray.getColor(4, getResources().getColor(R.color.app_theme_blue));
                //获取低电量状态的颜色
                lowColor = typedArray.getColor(2, getResources().getColor(R.color.red_FE3D2F));
                //获取电不足量状态的百分比
                lowThreshold = typedArray.getFloat(3, 0.4f);
            } finally {
                // Recycled in finally so the TypedArray is handed back even if reading a value
                // throws.
                typedArray.recycle();
            }
        }
        // Runs whether or not attrs was given, because it also creates the rectangles that
        // onSizeChanged and onDraw write to and read.
        initPaints();
    }

    private void initPaints() {
        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);
        // Stroke widths are in pixels; only cornerRadius is converted from dp.
        strokePaint.setStrokeWidth(3);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        //设置画笔颜色 用于绘制电池正极
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(1);

        fillPaint.setStyle(Paint.Style.FILL);

        bounds = new RectF();
        capRect = new Rect();
        levelRect = new RectF();
        cornerRadius = DensityUtil.dip2px(getContext(), 1.0f);
    }

    /**
     * 绘制电池图标
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制矩形
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
        //绘制电池头的形状
        canvas.drawRect(capRect, borderPaint);

        //电量的比例
        float levelScale = ((float) power / 100);
        if (levelScale >= 0) {
            //电量的比例不超过阈值时使用低电量颜色, 否则使用正常颜色
            if (levelScale <= lowThreshold) {
                // With the default threshold of 0.4, power 40 gives 0.4 and takes lowColor, while
                // power 41 takes normalColor.
                fillPaint.setColor(lowColor);
            } else {
                fillPaint.setColor(normalColor);
            }
            //填充电量宽度至少为5
            int levelWidth = Math.max(5, (int) (levelScale * (innerWidth - 4)));
            // The fill width scales the inner width minus 4 and never drops below 5 px. For
            // innerWidth 70 and power 50, 0.5 * 66 = 33, so the fill runs from x = 4 to x = 33.
            int top = 4;
            // The fill is inset 4 px at both top and bottom, so for h = 40 it spans y = 4 to 36.
            int bottom = innerHeight + top - 8;
            //画笔画出来的图形设置为空
            levelRect.setEmpty();
            levelRect.set(4, top, levelWidth, bottom);
            //绘制圆角矩形
            canvas.drawRoundRect(levelRect, cornerRadius, cornerRadius, fillPaint);
        }
    }

    //当布局大小发生变化时调用此方法
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //电池外框的宽度是"宽度"的7/8
        innerWidth = (w / 8) * 7;
        innerHeight = h;

        //计算电池头的宽和高
        int capWidth = (int) (w / 8.5);
        // For w = 80 and h = 40: innerWidth is 70, the cap width is (int) 9.41 = 9 and the cap
        // height is 16.
        int capHeight = (int) (h / 2.5);

        //画笔画出来的图形设置为空
        bounds.setEmpty();
        //传入参数为left,top,right,bottom
        bounds.set(0, 0, innerWidth + 0, innerHeight + 0);

        //电池正极的坐标
        int left = 0 + innerWidth;
        //电池正极高度的位置位于框的中间
        int top = (innerHeight / 2 + 0) - (capHeight / 2);
        // The cap starts where the outline ends and is centred vertically. With w = 80 and h = 40
        // it spans x 70 to 79 and y 12 to 28.
        int right = left + capWidth;
        int bottom = top + capHeight;

        capRect.setEmpty();
        capRect.set(left, top, right, bottom);
    }

    /**
     * 暴露给外部设置给电池图标
     *
     * @param power
     */
    public void setPower(int power) {
        this.power = power;
        // Out-of-range values are clamped, so 130 becomes 100 and -5 becomes 0, which keeps
        // onDraw's scale between 0 and 1.
        if (this.power < 0) {
            this.power = 0;
        }

        if (this.power > 100) {
            this.power = 100;
        }

        //调用此方法重新绘制view
        invalidate();
    }

}
