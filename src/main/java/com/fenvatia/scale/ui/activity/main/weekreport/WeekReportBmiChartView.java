/*
 * Draws a seven-column bar chart of one body measurement for a week, with a shaded band marking
 * the normal range. setData supplies exactly seven values plus the normal bounds and the top
 * value. onDraw recomputes the width and baseline, then paints the band and its labels, the grid
 * lines over it, the bars, and an optional icon above the plot. The vertical scale is split into
 * three equal bands (below normal, normal and above normal), each scaled on its own, so a bar
 * shows where a value falls relative to the range rather than its linear size.
 */
package com.fenvatia.scale.ui.activity.main.weekreport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import app.util7.TextMeasureUtils;
import com.fenvatia.utils.common.NumberUtils;

/**
 * BMI图表
 */
public class WeekReportBmiChartView extends View {


    private Paint paint;
    private float viewWidth;

    /**
     * Pixel sizes: leftPadding leaves room for the range labels, bottomPadding sits under the
     * baseline, and graphHeight is the plot height split into three bands.
     */
    private final int leftPadding = DensityUtils.dpToPx(47.0f);
    private final int bottomPadding = DensityUtils.dpToPx(30.0f);
    private final int graphHeight = DensityUtils.dpToPx(122.0f);
    /**
     * Baseline Y, set at the start of each onDraw; valueToY and the drawing helpers read it, so
     * they give correct positions only during or after a draw.
     */
    private float baseY;

    /**
     * Starts as seven zeros, which draw no bars.
     */
    private float[] weekValues = new float[7];
    private float normalMin;
    private float normalMax;
    private final float minValue = 0f;
    private float maxValue;
    private int leftIconResId;
    private boolean showPercent;    //百分比需要加%

    public WeekReportBmiChartView(Context context) {
        super(context);
        initPaint();
    }

    public WeekReportBmiChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public WeekReportBmiChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public float measureText(String text, Paint paint){
        return TextMeasureUtils.getTextWidth(text, paint);
    }

    private void drawGrid(Canvas canvas){
        // The width right of leftPadding is split into seven columns; for example, 700 px gives an
        // xStep of 100 px.
        float xStep = (viewWidth - leftPadding) / 7.0f;
        float yStep = graphHeight / 3.0f;

        Paint p = new Paint();
        p.setColor(0xFFB8C3CE);
        p.setStyle(Paint.Style.STROKE);
        p.setAntiAlias(true);
        p.setStrokeWidth(DensityUtils.dpToPx(1.0f));
        // Solid lines mark the baseline and the top of the plot.
        canvas.drawLine(0, baseY, viewWidth, baseY, p);
        canvas.drawLine(0, baseY-graphHeight, viewWidth, baseY-graphHeight, p);

        //虚线
        p.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(2.0f), DensityUtils.dpToPx(2.0f)}, 0));
        Path path;

        // Gradient stops are fractions of the width: transparent at the left edge, faint at
        // leftPadding, full from the first column's right edge to the last column's left edge,
        // then transparent at the right edge.
        p.setShader(new LinearGradient(0,0, viewWidth,0, new int[]{0x00, 0x0CB8C3CE, 0xB2B8C3CE, 0xB2B8C3CE, 0x00}, new float[]{0, leftPadding / viewWidth, (leftPadding + xStep)/ viewWidth,(leftPadding + 6 * xStep)/ viewWidth, 1},  Shader.TileMode.MIRROR));

        //正常范围
        path = new Path();
        path.moveTo(0, baseY-yStep);
        path.lineTo(viewWidth, baseY-yStep);
        canvas.drawPath(path, p);
        path = new Path();
        path.moveTo(0, baseY-yStep*2);
        path.lineTo(viewWidth, baseY-yStep*2);
        canvas.drawPath(path, p);

        //渐变竖线
        p.setPathEffect(null);
        // Vertical lines fade from transparent at the top of the view to faint green at the plot
        // top and stronger at the baseline; one line is drawn at the left edge of each of the
        // seven columns.
        p.setShader(new LinearGradient(0,0, 0, baseY, new int[]{0x00, 0x0C00DFAD, 0x2600DFAD}, new float[]{0, (baseY-graphHeight)/baseY, 1},  Shader.TileMode.MIRROR));
        for(int i=0; i<7; i++){
            path = new Path();
            path.moveTo(leftPadding+i*xStep,0);
            path.lineTo(leftPadding+i*xStep, baseY);
            canvas.drawPath(path, p);
        }

    }

    private void drawBackground(Canvas canvas){
        float xStep = (viewWidth - leftPadding) / 7.0f;
        float yStep = graphHeight / 3.0f;

        Paint p = new Paint();
        p.setColor(0x77B8C3CE);
        p.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);

        p.setShader(new LinearGradient(0,0, viewWidth,0, new int[]{0x00, 0x2600DFAD, 0x2600DFAD, 0x00}, new float[]{0, leftPadding / viewWidth, (leftPadding + 6 * xStep)/ viewWidth,  1},  Shader.TileMode.MIRROR));
        // The fill covers exactly the middle band, between the lower and upper normal bounds as
        // valueToY places them.
        canvas.drawRect(new RectF(0, baseY-yStep*2, viewWidth, baseY-yStep), p);

        p.setShader(null);
        p.setTextSize(DensityUtils.spToPx(9.0f));
        p.setColor(0x80343C49);
        String strMax = NumberUtils.formatDecimal(normalMax, 1);
        String strMin  = NumberUtils.formatDecimal(normalMin, 1);
        if(showPercent){
            strMax += "%";
            strMin += "%";
        }
        // Labels are right-aligned 5 dp left of leftPadding, on the upper and lower band lines,
        // and nudged 3 dp down to sit centred on each line.
        canvas.drawText(strMax, leftPadding - measureText(strMax, p)-DensityUtils.dpToPx(5.0f), baseY-yStep*2+DensityUtils.dpToPx(3.0f), p);
        canvas.drawText(strMin, leftPadding - measureText(strMin, p)-DensityUtils.dpToPx(5.0f), baseY-yStep+DensityUtils.dpToPx(3.0f), p);

        p.setTextSize(DensityUtils.dpToPx(12.0f));
        p.setColor(0xFF343C49);
        String normalRangeText = getResources().getString(R.string.week_report_normal_range);
        // Centres the normal-range caption horizontally and vertically inside the middle band.
        canvas.drawText(normalRangeText, viewWidth/2-measureText(normalRangeText,p)/2, baseY-yStep-yStep/2+ TextMeasureUtils.getTextHeight(p)/2 -DensityUtils.dpToPx(2.0f), p);

    }


    /**
     * Maps a value to Y piecewise: at or below normalMin it falls in the bottom band, up to
     * normalMax in the middle band, and above that in the top band, where maxValue sits at the
     * plot top. With graph height G, normalMin 20, normalMax 25 and maxValue 30, a value of 10
     * gives minY + 5G/6, 22.5 gives minY + G/2, and 27.5 gives minY + G/6. Values above maxValue
     * land above the plot top.
     */
    private float valueToY(float value){
        float bigHeight = graphHeight / 3.0f;
        float minY = baseY-graphHeight;

        // A zero value or an unset maxValue pins to the baseline, giving a zero-height position.
        if(maxValue == 0f || value == 0 || maxValue == 0){
            return baseY;
        }

        if(value <= normalMin){
            return minY + bigHeight * 2 + bigHeight * ((normalMin - value) / normalMin);
        }else if(value <= normalMax){
            return minY + bigHeight + bigHeight * ((normalMax - value) / (normalMax - normalMin));
        }else{
            //最大值
            return minY + bigHeight * ((maxValue - value) / (maxValue - normalMax));
        }

    }

    private void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
        // Uses a software layer so the shadow layer set on bar paths in drawBars is rendered; on
        // older platform levels, hardware acceleration ignores shadow layers on shapes.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    private void drawBars(Canvas canvas){
        float xStep = (viewWidth - leftPadding) / 7.0f;
        float barWidth = DensityUtils.dpToPx(12.0f);

        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(0xFF00D1D2);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStyle(Paint.Style.FILL);
        float cor = DensityUtils.dpToPx(2.0f);
        // Radii pairs for top-left, top-right, bottom-right and bottom-left: only the top corners
        // are rounded, so bars sit flat on the baseline.
        float[] cors = new float[]{cor,cor,cor,cor,0,0,0,0};

        LinearGradient shadowShader = new LinearGradient(0, baseY, 0, baseY+DensityUtils.dpToPx(10.0f), 0x1900C8C9, 0x00000000,  Shader.TileMode.CLAMP);

        for(int i=0; i<weekValues.length; i++){
            // Zero or negative entries draw nothing.
            if(weekValues[i]>0) {
                // Centres a 12 dp bar in its column; with an xStep of 100 px and a 36 px bar, left
                // is leftPadding + 100i + 32.
                float left = leftPadding + xStep * i + (xStep - barWidth) / 2.0f;
                p.setShadowLayer(DensityUtils.dpToPx(10.0f), 0, DensityUtils.dpToPx(8.0f), 0x6000C8C9);
                RectF rect = new RectF(left, valueToY(weekValues[i]), left + barWidth, baseY);
                Path path = new Path();
                path.addRoundRect(rect, cors, Path.Direction.CW);
                p.setShader(null);
                canvas.drawPath(path, p);
            }
        }
    }

    public void setLeftIconImage(int iconResId){
        leftIconResId = iconResId;
        postInvalidate();
    }

    /**
     * Adds % to the range labels; takes effect on the next draw.
     */
    public void setNeedPercent(boolean showPercent){
        this.showPercent = showPercent;
    }

    public void setData(float[] weekValues, float normalMin, float normalMax, float maxValue){
        // Exactly seven values are required, one per column; the array is kept by reference, so
        // later changes to it show on the next draw.
        if(weekValues == null || weekValues.length != 7){
            throw new IllegalArgumentException("values.length error");
        }
        this.normalMax = normalMax;
        this.normalMin = normalMin;
        this.maxValue = maxValue;
        this.weekValues = weekValues;
        // postInvalidate lets setData be called off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size and baseline are recomputed on every draw so they follow layout changes.
        viewWidth = getWidth() ;
        baseY = getHeight() - bottomPadding ;

        // Background band first, grid over it, bars on top.
        drawBackground(canvas);
        drawGrid(canvas);

        drawBars(canvas);

        if(leftIconResId != 0){
            // The icon is decoded on each draw and placed flush left just above the plot top,
            // clamped so it never starts above the view.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), leftIconResId);
            if(bmp != null){
                canvas.drawBitmap(bmp, 0, Math.max(0, baseY-graphHeight-bmp.getHeight()), paint);
            }
        }


    }


}
