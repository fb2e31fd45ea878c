/*
 * Draws a gauge with a coloured progress arc that starts at the top, a fixed shadow arc across the
 * upper part and two side labels. Callers set the sweep through setData and the highlighted label
 * through setTextLight, and each setter redraws the view. onDraw paints progress, then shadow,
 * then labels, so the shadow lies over the progress arc wherever they overlap.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatia.scale.R;
import app.date.DensityUtils;

public class SportAndDietBowView extends View {
    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int strokeWidth = DensityUtils.dpToPx(8f);
    private final int textSize = DensityUtils.spToPx(12f);
    /**
     * Used directly as the sweep angle in degrees from the top, so positive values run clockwise
     * and negative values run anticlockwise in the diet colour.
     */
    private float progress = 0; // 进度
    /**
     * Holds one of the mode constants and picks which label drawLabels shows at full opacity; any
     * other value draws no labels.
     */
    private int textLight = 0;
    public static final int modeNone = 0; // 初始状态
    public static final int modeIncrease = 1; //增加
    public static final int modeDecrease = 2; //减少


    public static final float defaultSize = 14.0f;

    public SportAndDietBowView(Context context) {
        this(context, null);
    }

    public SportAndDietBowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here so that the paints are set up once, whichever
     * constructor inflates the view.
     */
    public SportAndDietBowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true); // 抗锯齿
        strokePaint.setDither(true); // 防抖动
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE); // 设置空心


        shadowPaint.setStrokeWidth(strokeWidth);
        shadowPaint.setColor(getResources().getColor(R.color.white_shadow));
        shadowPaint.setAntiAlias(true); // 抗锯齿
        shadowPaint.setDither(true); // 防抖动
        shadowPaint.setStrokeCap(Paint.Cap.ROUND);
        shadowPaint.setStyle(Paint.Style.STROKE); // 设置空心

        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgressArc(canvas);
        drawBackgroundArc(canvas);
        drawLabels(canvas, textLight);
    }

    private void drawProgressArc(Canvas canvas) {
        // Integer halving keeps the stroke inside the bounds, since a stroke is centred on its
        // path.
        float offset = strokeWidth / 2;
        // The bottom edge is measured from the width, not the height, so the oval is 4dp taller
        // than wide: at 200px width and 8px stroke the rect is 23,8 to 173,166.
        RectF mRectF = new RectF(offset + DensityUtils.dpToPx(19f), offset + DensityUtils.dpToPx(4f),
                canvas.getWidth() - offset - DensityUtils.dpToPx(19f),
                canvas.getWidth() - offset - DensityUtils.dpToPx(30f));
        if (progress < 0) {
            strokePaint.setColor(getResources().getColor(R.color.sport_diet_report_diet_color));
        } else {
            strokePaint.setColor(getResources().getColor(R.color.sport_diet_report_text_color));
        }
        // Starting at -90 puts the arc's start at twelve o'clock.
        canvas.drawArc(mRectF, -90f, progress, false, strokePaint);
    }

    private void drawBackgroundArc(Canvas canvas) {
        float offset = strokeWidth / 2;
        RectF mRectF = new RectF(offset + DensityUtils.dpToPx(19f), offset + DensityUtils.dpToPx(4f),
                canvas.getWidth() - offset - DensityUtils.dpToPx(19f),
                canvas.getWidth() - offset - DensityUtils.dpToPx(30f));
        // The sweep from 166 to 374 degrees is centred on the top (270), reaching 104 degrees to
        // either side.
        canvas.drawArc(mRectF, 166, 208, false, shadowPaint);
    }

    private void drawLabels(Canvas canvas, int targetType) {
        // Each case sets the alpha before every drawText, because the paint keeps the alpha left
        // over from the previous frame.
        switch (targetType) {
            case modeNone:
                // The value 102 is about 40% opacity for the dimmed label, and 255 is fully
                // opaque.
                textPaint.setAlpha(102);
                // With centre alignment, the x values 16dp and width minus 16dp are the label
                // centres, and 60dp is the shared baseline.
                canvas.drawText(getResources().getString(R.string.targettype_increase), DensityUtils.dpToPx(16f), DensityUtils.dpToPx(60), textPaint);
                canvas.drawText(getResources().getString(R.string.targettype_decrease), canvas.getWidth() - DensityUtils.dpToPx(16f), DensityUtils.dpToPx(60), textPaint);
                break;
            case modeIncrease:
                textPaint.setAlpha(255);
                canvas.drawText(getResources().getString(R.string.targettype_increase), DensityUtils.dpToPx(16f), DensityUtils.dpToPx(60), textPaint);
                textPaint.setAlpha(102);
                canvas.drawText(getResources().getString(R.string.targettype_decrease), canvas.getWidth() - DensityUtils.dpToPx(16f), DensityUtils.dpToPx(60), textPaint);
                break;
            case modeDecrease:
                textPaint.setAlpha(102);
                canvas.drawText(getResources().getString(R.string.targettype_increase), DensityUtils.dpToPx(16f), DensityUtils.dpToPx(60), textPaint);
                textPaint.setAlpha(255);
                canvas.drawText(getResources().getString(R.string.targettype_decrease), canvas.getWidth() - DensityUtils.dpToPx(16f), DensityUtils.dpToPx(60), textPaint);
                break;
            default:
                break;
        }
    }

    public void setData(float mProgress) {
        this.progress = mProgress;
        invalidate();
    }

    public void setTextLight(int mTextLight) {
        this.textLight = mTextLight;
        invalidate();
    }
}
