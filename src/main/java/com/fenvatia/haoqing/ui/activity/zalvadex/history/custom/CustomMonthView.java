/*
 * Draws each day cell of a month grid for a weight history calendar: the day number or today
 * label, with the first scheme's weight and weight difference stacked beneath it. onPreviewHook
 * derives three stacked baselines from font metrics. onDrawText places all text against those
 * baselines, offset by the cell's y. onDrawSelected outlines a selected cell only when it carries
 * a scheme. The difference is red when the scheme reports an increase and blue otherwise,
 * switching to the *_70 colour resources when the cell is selected. isIntercepted blocks days
 * without a scheme, so only days holding data can be picked.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.fenvatia.haoqing.calendarview.Calendar;
import com.fenvatia.haoqing.calendarview.MonthView;
import com.fenvatia.haoqing.res.common.R;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.WeightHistoryScheme;

import java.util.List;

import app.util7.ResourceUtils;
import display.DensityUtil;
import util.SpUtil;

public class CustomMonthView extends MonthView {
    /**
     * 背景填充色
     */
    public Paint selectedFillPaint = new Paint();
    /**
     * 背景描边色
     */
    public Paint selectedStrokePaint = new Paint();

    /**
     * Reused for every selected cell, reset and resized on each onDrawSelected call instead of
     * being allocated per draw.
     */
    public RectF selectRect = new RectF();

    /**
     * Day label paint for cells without a scheme; scheme cells use the inherited mSchemeTextPaint
     * instead.
     */
    public Paint dayTextPaint = new Paint();

    // 体重文本
    public Paint weightTextPaint = new Paint();
    // 差值文本
    public Paint diffTextPaint = new Paint();
    // 体重文案y轴起点
    public float weightBaseline;
    // 差值文案y轴起点
    public float diffBaseline;

    /**
     * Difference colours: the red pair is used when getUpDiff is true and the blue pair otherwise;
     * the blue pair is resolved in the constructor.
     */
    public int redColor = ResourceUtils.getAppColor(R.color.red_FE3D2F);
    public int redSelectedColor = ResourceUtils.getAppColor(R.color.red_FE3D2F_70);
    public int blueColor;
    public int blueSelectedColor;

    /**
     * Besides setting the stroke paint's width, onDrawSelected reads this to inset the selection
     * rectangle by half of it.
     */
    public float strokeWidth;
    public float cornerRadius;

    public CustomMonthView(Context context) {
        super(context);
        blueColor = ResourceUtils.getAppColor(R.color.new_theme_blue);
        blueSelectedColor = ResourceUtils.getAppColor(R.color.new_theme_blue_70);

        selectedFillPaint.setAntiAlias(true);
        selectedFillPaint.setStyle(Paint.Style.FILL);
        // 设置默认背景颜色
        selectedFillPaint.setColor(ResourceUtils.getAppColor(R.color.new_theme_blue_5));

        strokeWidth = DensityUtil.dp(1.5f);
        selectedStrokePaint.setAntiAlias(true);
        selectedStrokePaint.setDither(true);
        selectedStrokePaint.setStyle(Paint.Style.STROKE);
        selectedStrokePaint.setStrokeWidth(strokeWidth);
        selectedStrokePaint.setColor(ResourceUtils.getAppColor(R.color.new_theme_blue));

        cornerRadius = DensityUtil.dp(4);

        dayTextPaint.setAntiAlias(true);
        dayTextPaint.setTextAlign(Paint.Align.CENTER);
        dayTextPaint.setColor(getResources().getColor(R.color.theme_text_color_20));
        dayTextPaint.setFakeBoldText(true);
        dayTextPaint.setTextSize(SpUtil.sp(16));

        weightTextPaint.setAntiAlias(true);
        weightTextPaint.setTextAlign(Paint.Align.CENTER);
        weightTextPaint.setTextSize(SpUtil.sp(11));
        weightTextPaint.setColor(getResources().getColor(R.color.theme_text_color_70));

        diffTextPaint.setAntiAlias(true);
        diffTextPaint.setTextAlign(Paint.Align.CENTER);
        diffTextPaint.setTextSize(SpUtil.sp(10));
    }

    @Override
    public void onPreviewHook() {
        // 重写以自定义字体绘制位置
        // 日历字体y坐标center下移
        Paint.FontMetrics dayFontMetrics = mCurMonthTextPaint.getFontMetrics();
        // Day label baseline: a 14 dp offset from the cell top, minus descent, plus half the full
        // font height; e.g. with dp(14)=28, top -20, bottom 5 and descent 4 it is 28 - 4 + 12.5 =
        // 36.5.
        mTextBaseLine = DensityUtil.dp(14) - dayFontMetrics.descent
                + (dayFontMetrics.bottom - dayFontMetrics.top) / 2;
        // 已有天数，重量+diff
        Paint.FontMetrics weightFontMetrics = weightTextPaint.getFontMetrics();
        // The weight line's top sits at the day text's bottom, pulled up by 1 dp; subtracting the
        // negative top turns that top edge into a baseline.
        weightBaseline = mTextBaseLine + dayFontMetrics.bottom- DensityUtil.dp(1) - weightFontMetrics.top;
        Paint.FontMetrics diffFontMetrics = diffTextPaint.getFontMetrics();
        // The difference line's top touches the weight line's bottom with no gap; onDrawText reads
        // both values, so they stay 0 until this hook has run.
        diffBaseline = weightBaseline+ weightFontMetrics.bottom - diffFontMetrics.top;
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // 当前月选中处理
        float sw = strokeWidth / 2;
        if (hasScheme) {
            selectRect.setEmpty();
            selectRect.set(x + sw, y + sw, x + mItemWidth - sw, y + mItemHeight - sw);

            // Fill first, then stroke, so the border is painted over the background.
            canvas.drawRoundRect(selectRect, cornerRadius, cornerRadius, selectedFillPaint);
            canvas.drawRoundRect(selectRect, cornerRadius, cornerRadius, selectedStrokePaint);
        }
        // Returns true whether or not anything was drawn.
        return true;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        //绘制上面文本
        int cx = x + mItemWidth / 2;
        //计算日期的文本的y
        float daybaselineY = y + mTextBaseLine;
        String dayNum = String.valueOf(calendar.getDay());
        // The current day shows the today string in place of its number; the paint follows the
        // hasScheme argument.
        canvas.drawText(calendar.isCurrentDay()
                        ? getResources().getString(com.fenvatia.scale.R.string.today_str) : dayNum, cx, daybaselineY,
                hasScheme ? mSchemeTextPaint : dayTextPaint);

        // Weight and difference come from the first scheme's payload; a missing list or a payload
        // of another type leaves only the day label.
        if (calendar.hasScheme()) {
            // 绘制体重
            float weightY = weightBaseline + y;
            float diffY = diffBaseline + y;
            List<Calendar.Scheme> schemeList = calendar.getSchemes();
            if(schemeList == null || schemeList.isEmpty()) {
                return;
            }
            Object object = schemeList.get(0).getObj();
            final WeightHistoryScheme scheme = object instanceof WeightHistoryScheme ? (WeightHistoryScheme) object : null;
            if (scheme == null) {
                return;
            }
            canvas.drawText(scheme.getWeight(), cx, weightY, weightTextPaint);
            final int upColor = isSelected ? redSelectedColor : redColor;
            final int downColor = isSelected ? blueSelectedColor : blueColor;
            // diffTextPaint is shared by all cells, so its colour is set before every difference
            // is drawn.
            diffTextPaint.setColor(scheme.getUpDiff() ? upColor : downColor);
            canvas.drawText(scheme.getDiffWeight(), cx, diffY, diffTextPaint);
        }


    }

    @Override
    public boolean isIntercepted(Calendar calendar) {
        // A null calendar counts as intercepted as well.
        if(calendar == null) {
            return true;
        }
        // 现在仅需要展现收集数据的日期，非收集日期不可点击
        return !calendar.hasScheme();
    }
}
