/*
 * Draws a report's grid lines and y-axis labels, plus a no-data view when the inherited barBeans
 * list is null or empty, using AbstractReoprtView's helpers. Unlike ReportBarView, it takes its
 * size from the parent's measure spec, with 100 px when a side is unspecified. It stores that size
 * in width and height, which setData then uses.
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

public class ReportCooerView extends AbstractReoprtView {

    public ReportCooerView(Context context) {
        this(context, null);
    }

    public ReportCooerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportCooerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        computeScale();
    }


    /**
     * EXACTLY uses the spec size, AT_MOST caps expectSize at the spec, and UNSPECIFIED keeps
     * expectSize.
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
     * Only line and text paints are built, because this view draws grid lines and labels but no
     * bars.
     */
    private void computeScale() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(barLineColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(barTextColor);
        textPaint.setTextSize(getResources().getDimension(R.dimen.textSize_14));
        textPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGridLines(canvas);
        drawYAxisLabels(canvas);

        // The no-data view is drawn over the grid and labels, which are still drawn.
        if(barBeans == null || barBeans.size() == 0){
            drawNoDataView(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Storing the measured size in the fields lets a later setBarBeans pass the real size to
        // setData. Before the first measure pass, they hold whatever the base class left there.
        width = measureSize(100, widthMeasureSpec);
        height = measureSize(100, heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
    }

    public void setBarBeans(List<ReportBarBean> barBeans) {
        // Unlike ReportBarView, this view keeps no reference of its own to the list.
        setData(barBeans, height, width);
        postInvalidate();
    }


}
