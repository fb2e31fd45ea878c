/*
 * Draws the day cells of a single week row for the weight history calendar: the day number or
 * today label, a rounded selection square, and a dot for days with a scheme. onPreviewHook sizes
 * the square from the cell dimensions. onDrawSelected and onDrawScheme both use that size, so the
 * dot lands just inside the square's lower edge. Only x comes from the caller, and vertical
 * positions come from the cell height alone. isIntercepted blocks days without a scheme.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.fenvatia.haoqing.calendarview.Calendar;
import com.fenvatia.haoqing.calendarview.WeekView;
import com.fenvatia.haoqing.res.common.R;

import app.util7.ResourceUtils;
import display.DensityUtil;
import util.SpUtil;

public class CustomWeekView extends WeekView {

    public Paint dotPaint = new Paint();
    /**
     * 背景填充色
     */
    public Paint selectFillPaint = new Paint();
    /**
     * 背景描边色
     */
    public Paint selectStrokePaint = new Paint();

    public RectF selectRect = new RectF();

    public Paint textPaint = new Paint();

    /**
     * 选中时圆半径
     */
    public int selectSize;
    /**
     * Dot radius and the extra upward nudge dotOffset are both used by onDrawScheme to place the
     * dot.
     */
    public float dotRadius;
    public float cornerRadius;
    public int dotOffset;

    public CustomWeekView(Context context) {
        super(context);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(ResourceUtils.getAppColor(R.color.new_theme_blue));

        selectFillPaint.setAntiAlias(true);
        selectFillPaint.setStyle(Paint.Style.FILL);
        // 设置默认背景颜色
        selectFillPaint.setColor(ResourceUtils.getAppColor(R.color.new_theme_blue_5));

        selectStrokePaint.setAntiAlias(true);
        selectStrokePaint.setDither(true);
        selectStrokePaint.setStyle(Paint.Style.STROKE);
        selectStrokePaint.setStrokeWidth(DensityUtil.dp(1.5f));
        selectStrokePaint.setColor(ResourceUtils.getAppColor(R.color.new_theme_blue));

        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(R.color.theme_text_color_20));
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(SpUtil.sp(16));
        cornerRadius = DensityUtil.dp(4);
        dotOffset = DensityUtil.px(1.0f);
        dotRadius = DensityUtil.dp(2.5f);
    }

    @Override
    public void onPreviewHook() {
        // Half the side of the selection square: 4/11 of the smaller cell dimension, truncated to
        // int; e.g. a 110 by 88 cell gives 88 / 11 * 4 = 32, which makes a 64 px square.
        selectSize = (int) (Math.min(mItemWidth, mItemHeight) / 11f * 4);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // With a single row there is no y offset; the vertical centre is half the item height.
        int cy = mItemHeight / 2;
        // The selection square is drawn only for days with a scheme, but the method returns true
        // either way.
        if (hasScheme) {
            selectRect.setEmpty();
            selectRect.set(cx - selectSize, cy - selectSize, cx + selectSize, cy + selectSize);

            canvas.drawRoundRect(selectRect, cornerRadius, cornerRadius, selectFillPaint);
            canvas.drawRoundRect(selectRect, cornerRadius, cornerRadius, selectStrokePaint);
        }
        return true;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        final int cx = x + mItemWidth / 2;
        // The dot centre sits selectSize below the cell centre, then moves up by the stroke width,
        // half the dot radius and dotOffset; e.g. centre 44, selectSize 32, stroke 3, radius 5 and
        // offset 1 give 44 + 32 - 3 - 2.5 - 1 = 69.5.
        canvas.drawCircle(cx, mItemHeight / 2 + selectSize - selectStrokePaint.getStrokeWidth() - dotRadius/2f - dotOffset, dotRadius, dotPaint);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        //绘制上面文本
        int cx = x + mItemWidth / 2;
        //计算日期的文本的y
        float daybaselineY = mTextBaseLine - DensityUtil.px(2.0f);
        String dayNum = String.valueOf(calendar.getDay());
        canvas.drawText(calendar.isCurrentDay()
                        ? getResources().getString(com.fenvatia.scale.R.string.today_str) : dayNum, cx, daybaselineY,
                hasScheme ? mSchemeTextPaint : textPaint);
    }

    @Override
    public boolean isIntercepted(Calendar calendar) {
        // A null calendar is intercepted; otherwise only days holding a scheme can be chosen.
        if(calendar == null) {
            return true;
        }
        // 现在仅需要展现收集数据的日期，非收集日期不可点击
        return !calendar.hasScheme();
    }

}
