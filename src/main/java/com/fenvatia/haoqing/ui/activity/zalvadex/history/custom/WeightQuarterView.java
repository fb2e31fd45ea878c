/*
 * Draws each month cell of a quarter-style view of weight history: a rounded border, the month
 * name and, for a month with a scheme, its weight and year-over-year difference. All cell drawing
 * happens in onDrawMonth; the day-level hooks draw nothing, and onDrawSelected returns false.
 * onPreviewHook derives the month, weight and difference baselines from font metrics, and
 * onDrawMonth offsets them by the cell's y. A selected month holding data gets a thick blue border
 * over a tinted fill. Every other cell gets a thin light border whose side insets depend on the
 * month's position within groups of three.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.fenvatia.haoqing.calendarview.Calendar;
import com.fenvatia.haoqing.calendarview.QuarterView;
import com.fenvatia.haoqing.res.common.R;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.WeightHistoryScheme;

import java.util.List;

import app.util7.ResourceUtils;
import display.DensityUtil;
import util.SpUtil;

public class WeightQuarterView extends QuarterView {
    /**
     * 月份文本
     */
    public Paint monthTextPaint = new Paint();

    /**
     * 选中的月份文本
     */
    public Paint selectedMonthTextPaint = new Paint();
    /**
     * 选中时背景填充色
     */
    public Paint backgroundPaint = new Paint();
    /**
     * 背景描边色
     */
    public Paint borderPaint = new Paint();

    /**
     * 体重文本
     */
    public Paint weightTextPaint = new Paint();
    /**
     * 体重差值文本
     */
    public Paint diffTextPaint = new Paint();
    // 体重文案y轴起点
    public float weightBaseline;
    // 差值文案y轴起点
    public float diffBaseline;

    /**
     * Reused for every cell's border and fill.
     */
    public RectF bgRect = new RectF();

    // 背景描边颜色,有报告时
    public int borderColor = ResourceUtils.getAppColor(R.color.new_theme_blue);
    // 背景描边颜色,无报告时
    public int defaultBorderColor = ResourceUtils.getAppColor(R.color.color_F3F3F7);
    // 有报告粗线宽度
    public float strokeWidth;
    // 外侧无报告细边
    public float thinStrokeWidth;
    public float cornerRadius;

    /**
     * Difference colours: the red pair is used when getUpYearDiff is true and the blue pair
     * otherwise, with the *_70 variants for the selected cell.
     */
    public int redColor = ResourceUtils.getAppColor(R.color.red_FE3D2F);
    public int redSelectedColor = ResourceUtils.getAppColor(R.color.red_FE3D2F_70);
    public int blueColor = ResourceUtils.getAppColor(R.color.new_theme_blue);
    public int blueSelectedColor = ResourceUtils.getAppColor(R.color.new_theme_blue_70);

    public int paddingPx;

    public WeightQuarterView(Context context) {
        super(context);

        paddingPx = DensityUtil.px(3);

        selectedMonthTextPaint.setAntiAlias(true);
        selectedMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedMonthTextPaint.setColor(getResources().getColor(R.color.theme_text_color_40));
        selectedMonthTextPaint.setFakeBoldText(true);
        selectedMonthTextPaint.setTextSize(SpUtil.sp(14));

        monthTextPaint.setAntiAlias(true);
        monthTextPaint.setTextAlign(Paint.Align.CENTER);
        monthTextPaint.setColor(getResources().getColor(R.color.theme_text_color_20));
        monthTextPaint.setFakeBoldText(true);
        monthTextPaint.setTextSize(SpUtil.sp(14));

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        // 设置默认背景颜色
        backgroundPaint.setColor(ResourceUtils.getAppColor(R.color.new_theme_blue_5));

        strokeWidth = DensityUtil.dp(1.5f);
        thinStrokeWidth = DensityUtil.dp(1f);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setColor(ResourceUtils.getAppColor(R.color.new_theme_blue));

        cornerRadius = DensityUtil.dp(4);

        weightTextPaint.setAntiAlias(true);
        weightTextPaint.setTextAlign(Paint.Align.CENTER);
        weightTextPaint.setTextSize(SpUtil.sp(16));
        weightTextPaint.setColor(getResources().getColor(R.color.theme_text_color));

        diffTextPaint.setAntiAlias(true);
        diffTextPaint.setTextAlign(Paint.Align.CENTER);
        diffTextPaint.setTextSize(SpUtil.sp(11));
    }

    @Override
    public void onPreviewHook() {
        // The parent runs first, then this view replaces mTextBaseLine with its own value.
        super.onPreviewHook();
        Paint.FontMetrics monthFontMetrics = selectedMonthTextPaint.getFontMetrics();
        // Month name baseline: 20 dp from the cell top, minus descent, plus half the full font
        // height; e.g. dp(20)=40, top -18, bottom 4 and descent 3 give 40 - 3 + 11 = 48.
        mTextBaseLine = DensityUtil.dp(20) - monthFontMetrics.descent
                + (monthFontMetrics.bottom - monthFontMetrics.top) / 2;
        Paint.FontMetrics weightFontMetrics = weightTextPaint.getFontMetrics();
        // The weight line's top sits 1 dp below the month text's bottom; subtracting the negative
        // top converts that edge into a baseline.
        weightBaseline = mTextBaseLine + monthFontMetrics.bottom + DensityUtil.dp(1) - weightFontMetrics.top;
        Paint.FontMetrics diffFontMetrics = diffTextPaint.getFontMetrics();
        // The difference line's top touches the weight line's bottom.
        diffBaseline = weightBaseline + weightFontMetrics.bottom - diffFontMetrics.top;
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
                        boolean isSelected) {
        // Selection styling is drawn inside onDrawMonth, so this draws nothing.
        return false;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y,
                     boolean hasScheme, boolean isSelected) {

    }

    @Override
    public void onDrawMonth(Canvas canvas, Calendar calendar, int index, int month, int x, int y, int itemWidth, int itemHeight, boolean isSelectedIndex) {
        // A null calendar counts as having no data and not being current, which also keeps the
        // scheme lookup below from touching it.
        final boolean hasData = calendar != null && calendar.hasScheme();
        final boolean isNow = calendar != null && isCurrentMonth(calendar);
        // Only a selected month with data gets the thick stroke; every other cell uses the thin
        // one.
        final float sw = hasData && isSelectedIndex ? strokeWidth : thinStrokeWidth;
        final float swHalf = sw / 2;

        // An inset moves an edge inward by half the stroke so that stroke stays inside the cell;
        // here top and bottom are inset in every case.
        float left = 0, top = swHalf, right = 0, bottom = swHalf;
        if (hasData && isSelectedIndex) {
            left = swHalf;
            top = swHalf;
            right = swHalf;
            bottom = swHalf;
        } else {
            // Otherwise only the sides depend on the month: month % 3 == 0 (3, 6, 9, 12) insets
            // the right, month % 3 == 1 (1, 4, 7, 10) insets the left, and the rest keep both
            // sides on the cell boundary; e.g. month 6 with a 2 px stroke in a 100 by 80 cell at
            // 0,0 gives 0, 1, 99, 79.
            if (month%3 == 0) {
                right = swHalf;
            } else if (month%3 == 1) {
                left = swHalf;
            }
        }
        bgRect.setEmpty();
        bgRect.set(x + left, y + top, x + itemWidth - right, y + itemHeight - bottom);

        final int color = hasData && isSelectedIndex ? borderColor : defaultBorderColor;
        // borderPaint is shared across cells, so colour and width are set on every call; dropping
        // either would carry the previous cell's style over.
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(sw);

        // 绘制外侧背景圆角色
        if (hasData && isSelectedIndex) {
            // The fill is drawn before the border so the border stays on top.
            canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, backgroundPaint);
        }
        // 绘制圆角边框
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, borderPaint);


        // 月份
        int cx = x + itemWidth / 2;
        // month is 1-based and indexes month_string_array at month - 1, so it must lie between 1
        // and 12.
        float monthY = y + mTextBaseLine;
        // 月份文本
        String monthNum = getContext().getResources()
                .getStringArray(com.fenvatia.scale.R.array.month_string_array)[month - 1];
        // The current month uses selectedMonthTextPaint whether or not it has data.
        canvas.drawText(monthNum, cx, monthY,
                isNow ? selectedMonthTextPaint : monthTextPaint);

        float weightY = y + weightBaseline;
        if (hasData) {
            float diffY = y + diffBaseline;
            // Weight and year difference come from the first scheme's payload; a missing list or a
            // payload of another type leaves the cell with only its border and name.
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
            final int upColor = isSelectedIndex ? redSelectedColor : redColor;
            final int downColor = isSelectedIndex ? blueSelectedColor : blueColor;
            // diffTextPaint is shared as well, so its colour is set before each draw.
            diffTextPaint.setColor(scheme.getUpYearDiff() ? upColor : downColor);
            canvas.drawText(scheme.getDiffYearWeight(), cx, diffY, diffTextPaint);
            return;
        }

        // The current month without data shows a dash on the weight line; other months without
        // data leave that line empty.
        if (isNow) {
            // 无报告,有当前日期
            canvas.drawText("-", cx, weightY, monthTextPaint);
        }
    }

    @Override
    public void onDrawWeek(Canvas canvas, int x, int y, int hasSchemeWidth, int itemHeight, int month) {
    }


}
