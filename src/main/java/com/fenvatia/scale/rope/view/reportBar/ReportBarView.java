/*
 * Draws a report chart's bars and x-axis labels at a fixed size read from dimension resources,
 * using the drawing helpers and the shared paint and color fields of AbstractReoprtView. The
 * constructor builds the gradients and paints once. setBarBeans keeps the list, hands it to
 * setData with the current height and width, and schedules a redraw with postInvalidate. Measuring
 * reports the width and height fields, not the parent's spec.
 */
package com.fenvatia.scale.rope.view.reportBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;

import java.util.List;

public class ReportBarView extends AbstractReoprtView {

    protected List<ReportBarBean> barBeans2;

    public ReportBarView(Context context) {
        this(context, null);
    }

    public ReportBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        computeScale();
    }


    /**
     * Resolves a size from a measure spec: EXACTLY takes the spec size, AT_MOST caps expectSize at
     * the spec size, and UNSPECIFIED keeps expectSize. For example, expectSize 100 with AT_MOST 80
     * gives 80.
     */
    public int measureSize(int expectSize, int measureSpec) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int resultSize = expectSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        if ((specMode == MeasureSpec.EXACTLY)) {
            //精确模式
            resultSize = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            //最大模式
            resultSize = Math.min(expectSize, specSize);
        }
        return resultSize;
    }

    /**
     * Reads inherited color fields, so it has to run after super(...) has set up the base class.
     * Each gradient pair goes from the shader color to the main color.
     */
    private void computeScale() {
        width = getResources().getDimension(R.dimen.qb_px_304);
        height = getResources().getDimension(R.dimen.qb_px_286);
        //柱状颜色
        topGradientColors = new int[2];
        topGradientColors[0] = barShaderColor;
        topGradientColors[1] = barColor;

        bottomGradientColors = new int[2];
        bottomGradientColors[0] = barBottomShaderColor;
        bottomGradientColors[1] = barBottomColor;

        barPaint = new Paint();
        barPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(barTextColor);
        textPaint.setTextSize(getResources().getDimension(R.dimen.textSize_14));
        textPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBars(canvas);
        drawXAxisLabels(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever super.onMeasure chose with the fixed size loaded in computeScale.
        setMeasuredDimension((int) width, (int) height);
    }

    public void setBarBeans(List<ReportBarBean> barBeans) {
        this.barBeans2 = barBeans;
        // Height comes before width here, which is the argument order both chart views use for
        // setData.
        setData(barBeans, height, width);
        postInvalidate();
    }

}
