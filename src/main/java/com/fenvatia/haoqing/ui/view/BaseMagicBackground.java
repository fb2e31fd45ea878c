/*
 * RelativeLayout that paints its own background: a rounded rectangle inset by padding and stroke
 * width, optionally merged with a circular sector, filled, optionally outlined and optionally
 * shadowed. Each constructor reads the attributes once, and initPaints then derives the hasStroke,
 * hasShadow and hasArc flags and builds the paints, so fields changed later do not update those
 * flags or paints. Each onDraw rebuilds the shape from the current size, reusing one RectF and one
 * Path between calls.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvatia.scale.R;

import app.date.DensityUtils;

/**
 * 基本背景
 */
public class BaseMagicBackground extends RelativeLayout {
    /**
     * 默认的矩形对象，获取时重置
     */
    public RectF defaultRect = new RectF();
    /**
     * 默认路径,使用前重置，如果是多线程使用，请加锁
     */
    public Path defaultPath;
    /**
     * 填充画笔对象
     */
    public Paint fillPaint;
    /**
     * 线条画笔对象
     */
    public Paint strokePaint;

    /**
     * 填充颜色值
     */
    public int fillColor = 0X00000000;
    /**
     * 圆角
     */
    public float cornerRadius = 0;

    /**
     * 描边颜色
     */
    public int strokeColor = 0X00000000;
    /**
     * 描边宽度
     */
    public float strokeWidth = 0;

    /**
     * 阴影
     */
    /**
     * 阴影半径，大于0时设置
     */
    public float shadowRadius = 0;
    /**
     * 阴影颜色
     */
    public int shadowColor = 0X00000000;

    /**
     * 阴影偏移
     */
    public int shadowDx;
    /**
     * 阴影偏移
     */
    public int shadowDy;

    /**
     * 定位模式
     */
    public int arcMode;
    /**
     * 中心点坐标
     */
    public int centerX;
    /**
     * 中心点坐标
     */
    public int centerY;
    /**
     * 圆半径
     */
    public int arcRadius;
    /**
     * 起始角度
     */
    public int arcStartAngle;
    /**
     * 扫描角度
     */
    public int arcSweep;

    public boolean hasStroke;
    public boolean hasShadow;
    public boolean hasArc;


    public int dpToPx(float dp) {
        return DensityUtils.dpToPx(getContext(), dp);
    }

    public BaseMagicBackground(Context context) {
        super(context);
        initView(null);
    }

    public BaseMagicBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public BaseMagicBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Needs a positive radius plus either a mode above 0 or two positive centre coordinates. Unset
     * attributes give mode -1 and centre -1, so an arc requires the radius and one of those two
     * settings.
     */
    public final boolean isArcEnabled() {
        return arcRadius > 0 && (arcMode > 0 || (centerX > 0 && centerY > 0));
    }

    public final void drawBackground(Canvas canvas) {
        RectF rect = getEmptyDefaultRect();
        /**
         * 矩形,在宽度或者高度上减去描边宽度，因为描边是居中的，如果不减去描边宽度，描边区域将被截断。
         */
        rect.left = getPaddingLeft() + strokeWidth;
        rect.right = getWidth() - getPaddingRight() - strokeWidth;
        rect.top = getPaddingTop() + strokeWidth;
        rect.bottom = getHeight() - getPaddingBottom() - strokeWidth;
        // The rectangle goes into a fresh Path on each draw. When an arc is added, path becomes
        // the shared default path returned by addArcToPath.
        Path path = new Path();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        if (hasArc) {
            path = addArcToPath(path);
        }
        canvas.drawPath(path, fillPaint);
        // The outline is drawn after the fill on the same shape, so half the stroke width covers
        // the fill's edge.
        if (hasStroke) {
            canvas.drawPath(path, strokePaint);
        }
    }

    public final Path addArcToPath(Path path) {
        // The centre is resolved first because modes 1 to 6 depend on the current size. For
        // example, a 300×100 view with mode 1 and radius 40 has centre (150, 0) and oval (110,
        // -40)–(190, 40). With start 0 and sweep 180, the sector runs clockwise from (190, 0)
        // through (150, 40) to (110, 0), a half disc hanging from the top edge.
        computeArcCenter();
        RectF rect = getEmptyDefaultRect();
        rect.left = centerX - arcRadius;
        rect.top = centerY - arcRadius;
        rect.right = centerX + arcRadius;
        rect.bottom = centerY + arcRadius;
        Path arcPath = resetDefaultPath();
        // Starting at the centre makes arcTo add a line from there to the arc's start, so the
        // filled shape is a pie slice rather than a chord.
        arcPath.moveTo(centerX, centerY);
        // 易错点
        arcPath.arcTo(rect, arcStartAngle, arcSweep);
        // op writes the union into arcPath itself, which is the shared default path returned to
        // the caller.
        arcPath.op(path, Path.Op.UNION);
        return arcPath;
    }

    public final void initView(AttributeSet attrs) {
        readAttributes(attrs);
        initPaints();
        enableDraw();
    }

    public final void readAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.BaseMagicBackground);
        // Styleable entries are read by raw index, and each index feeds the field on its line.
        // Unset values give transparent colours, zero sizes, or -1 for mode, centre and angles.
        // The shadow radius is read as a plain float, not a dimension.
        fillColor = a.getColor(0, 0X00000000);
        cornerRadius = a.getDimensionPixelOffset(1, 0);
        strokeColor = a.getColor(6, 0X00000000);
        strokeWidth = a.getDimensionPixelOffset(7, 0);
        shadowRadius = a.getFloat(5, 0);
        shadowColor = a.getColor(2, 0X00000000);
        shadowDx = a.getDimensionPixelSize(3, 0);
        shadowDy = a.getDimensionPixelSize(4, 0);
        arcMode = a.getInt(9, -1);
        centerX = a.getDimensionPixelOffset(12, -1);
        centerY = a.getDimensionPixelOffset(13, -1);
        arcRadius = a.getDimensionPixelOffset(8, 0);
        arcStartAngle = a.getInt(10, -1);
        arcSweep = a.getInt(11, -1);
        a.recycle();
    }

    /**
     * 启用绘制
     */
    public final void enableDraw() {
        setWillNotDraw(false);
    }

    public Path getDefaultPath() {
        if (defaultPath == null) {
            defaultPath = new Path();
        }
        return defaultPath;
    }

    public RectF getEmptyDefaultRect() {
        defaultRect.setEmpty();
        return defaultRect;
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        hasStroke = strokeWidth > 0;
        hasShadow = shadowRadius > 0;
        hasArc = isArcEnabled();
        fillPaint = createPaint();
        fillPaint.setColor(fillColor);

        strokePaint = createPaint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);

        if (hasShadow) {
            Paint shadowPaint;
            // With a stroke, the shadow comes from the outline paint; otherwise it comes from the
            // fill.
            if (hasStroke) {
                shadowPaint = strokePaint;
            } else {
                shadowPaint = fillPaint;
            }
            // The software layer is composited without a paint, so the shadow is drawn once and
            // the fill's alpha does not apply to the whole view.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy,
                    shadowColor);
        }
    }

    public final void computeArcCenter() {
        // Modes put the centre on an edge point: 1 top middle, 2 top left, 3 top right, 4 bottom
        // middle, 5 bottom left, 6 bottom right. Any other mode leaves the centre as read from the
        // attributes.
        switch (arcMode) {
            case 1:
                centerX = getWidth() / 2;
                centerY = 0;
                break;
            case 2:
                centerX = 0;
                centerY = 0;
                break;
            case 3:
                centerX = getWidth();
                centerY = 0;
                break;
            case 4:
                centerX = getWidth() / 2;
                centerY = getHeight();
                break;
            case 5:
                centerX = 0;
                centerY = getHeight();
                break;
            case 6:
                centerX = getWidth();
                centerY = getHeight();
            default:
                break;
        }
    }

    public Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    /**
     * Creates the single shared path on first use, then clears it and hands it back.
     */
    public Path resetDefaultPath() {
        defaultPath = getDefaultPath();
        defaultPath.reset();
        return defaultPath;
    }

    /**
     * Clears every setting and restores only anti-aliasing and dithering, so colour, style and
     * shadow must be set again afterwards.
     */
    public void resetPaint(Paint paint) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
    }

}
