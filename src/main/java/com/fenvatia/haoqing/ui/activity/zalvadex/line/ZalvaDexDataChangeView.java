/*
 * Draws a summary block: a top line giving the record label, the day count and a day label,
 * followed by three equal white rounded cards for weight, fat and muscle change. Each card shows a
 * label, a large bold value and a small unit or percent sign. Callers pass the five strings
 * through setters, and onDraw draws nothing until all five are non-null. initContent turns fixed
 * dp spacing into pixels, initState builds the paints and the isMetric flag, onMeasure fixes the
 * height and caches textHeight, and onDraw lays everything out from these values and the view
 * width.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.line;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.AbstractBaseCustomView;

import app.util7.FontCache;

import fold.FoldUtil;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.date.DensityUtils;

/**
 * 体重总结数据变化view：记录天数及体重、脂肪、肌肉变化卡片
 */
public class ZalvaDexDataChangeView extends AbstractBaseCustomView {
    public ZalvaDexDataChangeView(Context context) {
        super(context);
    }

    public ZalvaDexDataChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZalvaDexDataChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Setters only store the value and none of them invalidates, so the caller must request a
     * redraw after changing data.
     */
    public void setDaysValue(String daysValue) {
        this.daysValue = daysValue;
    }

    public void setWeightChangeUnit(String weightChangeUnit) {
        this.weightChangeUnit = weightChangeUnit;
    }

    public void setWeightChangeValue(String weightChangeValue) {
        this.weightChangeValue = weightChangeValue;
    }

    /**
     * Label strings are resolved from resources once, during field initialisation when the view is
     * constructed.
     */
    public final String weightChangeLabel = getResources().getString(R.string.weight_summary_weight_change);
    public final String recordLabel = getResources().getString(R.string.weight_summary_record);
    public final String dayLabel = getResources().getString(R.string.day);
    public final String fatChangeLabel = getResources().getString(R.string.weight_summary_fat_change);
    public final String muscleChangeLabel = getResources().getString(R.string.weight_summary_muscle_change);
    public Paint labelPaint;
    public Paint valuePaint;
    public String daysValue;
    public String weightChangeUnit;
    public String weightChangeValue;
    public String fatChangeValue;
    public String muscleChangeValue;
    /**
     * Pixel sizes set in initContent. cardPadding serves as the gap between cards, the inner text
     * inset and the corner radius. sideMargin is the left and right margin and also sets how far
     * labels sit below the card top.
     */
    public int smallGap;
    public int cardPadding;
    public int sideMargin;
    public int titleY;
    public int valueOffset;
    /**
     * Set in onMeasure and added to the baseline of every card value.
     */
    public int textHeight;
    public Paint cardPaint;
    public int expandedHeight;
    /**
     * When true, cards use the fixed expandedHeight instead of a base height equal to the card
     * width.
     */
    public boolean isMetric;

    @Override
    public void initContent() {
        smallGap = DensityUtils.dp(getContext(), 4f);
        cardPadding = DensityUtils.dp(getContext(), 10f);
        sideMargin = DensityUtils.dp(getContext(), 16f);
        titleY = DensityUtils.dp(getContext(), 40f);
        valueOffset = DensityUtils.dp(getContext(), 60f);
        expandedHeight = DensityUtils.dp(getContext(), 115f);
    }

    @Override
    public void initState() {
        cardPaint = new Paint();
        cardPaint.setStyle(Paint.Style.FILL);
        cardPaint.setStrokeWidth(1);
        cardPaint.setColor(Color.WHITE);
        labelPaint = createBasePaint();
        valuePaint = createBasePaint();
        valuePaint.setColor(0xFF333333);
        valuePaint.setTypeface(FontCache.getBoldTypeface(getContext()));
        // Read from FoldUtil.isTabletActivity for the top activity of ActivityStack, and
        // recomputed the same way in onConfigurationChanged.
        isMetric = FoldUtil.isTabletActivity(ActivityStack.getInstance().getTopActivity());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isMetric = FoldUtil.isTabletActivity(ActivityStack.getInstance().getTopActivity());
    }

    public void setFatChangeValue(String fatChangeValue) {
        this.fatChangeValue = fatChangeValue;
    }

    public void setMuscleChangeValue(String muscleChangeValue) {
        this.muscleChangeValue = muscleChangeValue;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All five strings must be set; if any is null, nothing beyond what super draws appears.
        if (daysValue == null || weightChangeUnit == null || weightChangeValue == null || fatChangeValue == null || muscleChangeValue == null) {
            return;
        }
        // 顶部文本区域
        labelPaint.setColor(0xFF343C49);
        labelPaint.setTextSize(DensityUtils.sp(getContext(), 14f));
        // labelPaint is shared by every text in this method and is reconfigured before each one,
        // so each color, size and typeface change must stay in front of the text it styles. The
        // bold typeface used for the day count is reset to DEFAULT before the day label; without
        // that reset, the day label and all card labels would be bold.
        canvas.drawText(recordLabel, sideMargin, titleY, labelPaint);
        float recordLabelWidth = measureTextWidth(recordLabel, labelPaint);
        labelPaint.setColor(0xFF333333);
        labelPaint.setTextSize(DensityUtils.sp(getContext(), 22f));
        labelPaint.setTypeface(FontCache.getBoldTypeface(getContext()));
        // The count starts after the label width plus smallGap and sits one pixel lower than the
        // labels. The day label follows the count after a second smallGap.
        canvas.drawText(daysValue, sideMargin + recordLabelWidth + smallGap, titleY + 1, labelPaint);
        float recordValueWidth = measureTextWidth(daysValue, labelPaint);
        labelPaint.setTypeface(Typeface.DEFAULT);
        labelPaint.setColor(0xFF343C49);
        labelPaint.setTextSize(DensityUtils.sp(getContext(), 14f));
        canvas.drawText(dayLabel, sideMargin + recordLabelWidth + recordValueWidth + smallGap * 2, titleY, labelPaint);
        // 三个卡片
        int totalWidth = getWidth();
        // Three cards plus two cardPadding gaps fill the width inside sideMargin on each side. At
        // density 1 and width 360: (360 - 32 - 20) / 3 ≈ 102.67, giving left edges 16, 128.67 and
        // 241.33, and a last right edge of 344.
        float sideWidth = (totalWidth - sideMargin * 2 - cardPadding * 2) / 3f;
        float top = titleY + cardPadding * 2;
        float height = isMetric ? expandedHeight : sideWidth;
        // The base height is stretched by 124/108. At density 1 with isMetric false, top is 40 +
        // 20 = 60 and bottom is 60 + 102.67 × 124 / 108 ≈ 177.9; with isMetric true the base is
        // 115 and bottom ≈ 192.0.
        float bottom = top + height / 108f * 124f;
        float left1 = sideMargin;
        RectF rect1 = new RectF(left1, top, left1 + sideWidth, bottom);
        canvas.drawRoundRect(rect1, cardPadding, cardPadding, cardPaint);
        labelPaint.setColor(0xB3333333);
        labelPaint.setTextSize(DensityUtils.sp(getContext(), 12f));
        // Labels sit 2 × sideMargin below the card top (92 at density 1), and values are drawn
        // textHeight + valueOffset below that.
        float valueY = top + sideMargin * 2;
        canvas.drawText(weightChangeLabel, left1 + cardPadding, valueY, labelPaint);
        valuePaint.setTextSize(DensityUtils.sp(getContext(), 30f));
        canvas.drawText(weightChangeValue, left1 + cardPadding, valueY + textHeight + valueOffset, valuePaint);
        float valueWidth1 = measureTextWidth(weightChangeValue, valuePaint);
        valuePaint.setTextSize(DensityUtils.sp(getContext(), 11f));
        // The unit starts right after the value's width, which is measured while valuePaint is
        // still at 30sp.
        canvas.drawText(weightChangeUnit, left1 + cardPadding + valueWidth1, valueY + textHeight + valueOffset, valuePaint);
        // 第二个卡片
        valuePaint.setTextSize(DensityUtils.sp(getContext(), 30f));
        float left2 = left1 + sideWidth + cardPadding;
        RectF rect2 = new RectF(left2, top, left2 + sideWidth, bottom);
        canvas.drawRoundRect(rect2, cardPadding, cardPadding, cardPaint);
        canvas.drawText(fatChangeLabel, left2 + cardPadding, valueY, labelPaint);
        canvas.drawText(fatChangeValue, left2 + cardPadding, valueY + textHeight + valueOffset, valuePaint);
        float valueWidth2 = measureTextWidth(fatChangeValue, valuePaint);
        valuePaint.setTextSize(DensityUtils.sp(getContext(), 11f));
        // Fat and muscle changes always show a percent sign rather than weightChangeUnit.
        canvas.drawText("%", left2 + cardPadding + valueWidth2, valueY + textHeight + valueOffset, valuePaint);
        // 第三个卡片
        valuePaint.setTextSize(DensityUtils.sp(getContext(), 30f));
        float left3 = left2 + sideWidth + cardPadding;
        RectF rect3 = new RectF(left3, top, left3 + sideWidth, bottom);
        canvas.drawRoundRect(rect3, cardPadding, cardPadding, cardPaint);
        canvas.drawText(muscleChangeLabel, left3 + cardPadding, valueY, labelPaint);
        canvas.drawText(muscleChangeValue, left3 + cardPadding, valueY + textHeight + valueOffset, valuePaint);
        float valueWidth3 = measureTextWidth(muscleChangeValue, valuePaint);
        valuePaint.setTextSize(DensityUtils.sp(getContext(), 11f));
        canvas.drawText("%", left3 + cardPadding + valueWidth3, valueY + textHeight + valueOffset, valuePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // textHeight is the height of one glyph drawn with labelPaint's settings at measure time,
        // so labelPaint must already exist and initState must have run.
        textHeight = measureTextHeight(labelPaint, "正");
        // Width is the parent-measured width minus horizontal padding, and height is fixed at
        // 216dp.
        setMeasuredDimension(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), DensityUtils.dp(getContext(), 216f));
    }
}
