/*
 * Draws a two-column, four-row change summary: the days and weight-change titles, their values,
 * the fat and muscle change titles, and their values. The setters only store strings, and onDraw
 * draws nothing until all six caller-set strings are non-null. onMeasure measures sample text
 * heights into fields that onDraw uses for vertical placement. Drawing therefore depends on a
 * measure pass having run first. Spacing comes from initViews and paints from initPaints.
 */
package com.fenvatia.scale.ui.activity.zalvadex.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AbstractBaseCustomView;
import com.fenvatia.utils.common.DensityUtil;

public class ZalvaDexDataChangeView extends AbstractBaseCustomView {
    private Paint titlePaint;
    private Paint valuePaint;
    private final String fatChangeTitle = getResources().getString(R.string.weight_summary_fat_change);
    private final String muscleChangeTitle = getResources().getString(R.string.weight_summary_muscle_change);
    private String daysTitle;
    private String daysValue;
    private String weightChangeTitle;
    private String weightChangeValue;
    private String fatChangeValue;
    private String muscleChangeValue;

    /**
     * Pixel spacings converted from dp in initViews.
     */
    private int topMargin;//顶部间距
    private int titleValueGap;//统计项和数值之间间隔
    private int rowGap; //行之间的间隔
    private int sidePadding; //左右边距
    /**
     * Filled by onMeasure from sample strings; they stay 0 until the view is measured.
     */
    private int titleTextHeight;
    private int valueTextHeight;

    public ZalvaDexDataChangeView(Context context) {
        super(context);
    }

    public ZalvaDexDataChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZalvaDexDataChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void initViews() {
        // onMeasure repeats these dp constants directly, so a spacing change must be made in both
        // places.
        topMargin = DensityUtil.dp2px(getContext(),23);
        titleValueGap = DensityUtil.dp2px(getContext(),11);
        rowGap = DensityUtil.dp2px(getContext(),21);
        sidePadding = DensityUtil.dp2px(getContext(),15);
    }

    @Override
    public void initPaints() {
        titlePaint = createPaint();
        titlePaint.setColor(Color.GRAY);
        // Titles use 12 sp grey text and values use 30 sp dark text; onMeasure's heights depend on
        // these sizes.
        titlePaint.setTextSize(DensityUtil.sp2px(getContext(),12));
        valuePaint = createPaint();
        valuePaint.setColor(0xFF323232);
        valuePaint.setTextSize(DensityUtil.sp2px(getContext(),30));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        // The fat and muscle titles come from resources; only the six setter-supplied strings are
        // checked.
        if (daysTitle == null || weightChangeTitle == null
                || daysValue == null || weightChangeValue == null ||
                fatChangeValue == null || muscleChangeValue == null) {
            return;
        }
        //每个占的宽度
        float columeWidth = (float)(width - sidePadding * 2) / 4;//分4个区域

        Paint.FontMetricsInt titleMetrics = titlePaint.getFontMetricsInt();

        //======= 绘制第一行 =========
        float daysTitleWidth = measureTextWidth(daysTitle, titlePaint);
        // This baseline puts the text's vertical centre at topMargin + titleTextHeight. The centre
        // is baseline + (top + bottom) / 2, and substituting this formula leaves exactly that
        // value.
        float daysTitleStartY = topMargin + titleTextHeight - (titleMetrics.bottom - titleMetrics.top) / 2.0F - titleMetrics.top;
        canvas.drawText(daysTitle, (int)(sidePadding + columeWidth) - daysTitleWidth / 2, daysTitleStartY, titlePaint);

        float weightChangeTitleWidth = measureTextWidth(weightChangeTitle, titlePaint);
        canvas.drawText(weightChangeTitle, (int)(width - sidePadding - columeWidth) - weightChangeTitleWidth / 2, daysTitleStartY, titlePaint);

        //===== 绘制第二行内容 ==============
        Paint.FontMetricsInt valueMetrics = valuePaint.getFontMetricsInt();
        float daysValueWidth = measureTextWidth(daysValue, valuePaint);
        // Value baseline sits one gap plus one value-text height below the title baseline.
        float daysValueStartY = daysTitleStartY + titleValueGap + valueTextHeight ;
        canvas.drawText(daysValue, (int)(sidePadding + columeWidth) - daysValueWidth / 2, daysValueStartY, valuePaint);

        float weightChangeValueWidth = measureTextWidth(weightChangeValue, valuePaint);
        canvas.drawText(weightChangeValue, (int)(width - sidePadding - columeWidth) - weightChangeValueWidth / 2, daysValueStartY, valuePaint);

        //========= 绘制第三行 ================
        float fatChangeWidth = measureTextWidth(fatChangeTitle, titlePaint);
        // Centre line of the third row. The titles below use the same centring formula to turn it
        // into a baseline.
        float fatChangeStartY = daysValueStartY  + rowGap + titleTextHeight;
        canvas.drawText(fatChangeTitle, (int)(sidePadding + columeWidth) - fatChangeWidth / 2,
                fatChangeStartY - (titleMetrics.bottom - titleMetrics.top) / 2.0F - titleMetrics.top, titlePaint);

        float muscleTitleWidth = measureTextWidth(muscleChangeTitle, titlePaint);
        canvas.drawText(muscleChangeTitle, (int)(width - sidePadding - columeWidth) - muscleTitleWidth / 2,
                fatChangeStartY - (titleMetrics.bottom - titleMetrics.top) / 2.0F - titleMetrics.top, titlePaint);


        //======== 绘制第四行 =============
        float fatValueWidth = measureTextWidth(fatChangeValue, valuePaint);
        // Repeats the third-row baseline, then adds the gap and value height, mirroring the second
        // row.
        float fatValueStartY = fatChangeStartY - (titleMetrics.bottom - titleMetrics.top) / 2.0F - titleMetrics.top + titleValueGap + valueTextHeight;
        canvas.drawText(fatChangeValue, (int)(sidePadding + columeWidth) - fatValueWidth / 2,
                fatValueStartY, valuePaint);

        float muscleChangeValueWidth = measureTextWidth(muscleChangeValue, valuePaint);
        canvas.drawText(muscleChangeValue, (int)(width - sidePadding - columeWidth) - muscleChangeValueWidth / 2,
                fatValueStartY, valuePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //先测量文字高度
        titleTextHeight = measureTextHeight(titlePaint, "肌肉记录");
        // "+999.9" and the four-character title are sample texts whose heights stand for the
        // tallest expected content.
        valueTextHeight = measureTextHeight(valuePaint, "+999.9");

        // Height sum in dp: 23 top, two 11 gaps, 21 row gap and 32 bottom, plus two title and two
        // value text heights. At density 3 the fixed part is 69 + 66 + 63 + 96 = 294 px.
        int height = DensityUtil.dp2px(getContext(), 23) + titleTextHeight * 2 + DensityUtil.dp2px(getContext(), 11) * 2
                + valueTextHeight * 2 + DensityUtil.dp2px(getContext(), 21) + DensityUtil.dp2px(getContext(), 32);//高度
        // Width is the superclass-measured width minus horizontal padding; height ignores the
        // height spec.
        setMeasuredDimension(getMeasuredWidth()-getPaddingLeft()-getPaddingRight(),height);
    }

    /**
     * None of the setters requests a redraw, so new values appear only on the next draw pass.
     */
    public void setDaysTitle(String daysTitle) {
        this.daysTitle = daysTitle;
    }

    public void setDaysValue(String daysValue) {
        this.daysValue = daysValue;
    }

    public void setFatChangeValue(String fatChangeValue) {
        this.fatChangeValue = fatChangeValue;
    }

    public void setMuscleChangeValue(String muscleChangeValue) {
        this.muscleChangeValue = muscleChangeValue;
    }

    public void setWeightChangeTitle(String weightChangeTitle) {
        this.weightChangeTitle = weightChangeTitle;
    }

    public void setWeightChangeValue(String weightChangeValue) {
        this.weightChangeValue = weightChangeValue;
    }

}
