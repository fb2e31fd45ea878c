/*
 * Paints white only the four corner areas outside a rounded rectangle of 5 dp radius, so whatever
 * lies behind the view looks rounded against white. Each draw makes a full-size white bitmap and a
 * rounded-rectangle mask. It then punches the mask out of the white inside an offscreen layer.
 */
package com.fenvatia.scale.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.date.DensityUtils;

public class WeekReportSuggestRoundView extends View {

    // 圆角弧度
    private float cornerRadius;

    public WeekReportSuggestRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is converted from dp to pixels once, at construction.
        cornerRadius = DensityUtils.dp2px(5);
        init();
    }

    public WeekReportSuggestRoundView(Context context) {
        super(context);
        cornerRadius = DensityUtils.dp2px(5);
        init();
    }

    private void init() {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bitmap.createBitmap throws on a zero dimension, so nothing is drawn before layout.
        if (this.getWidth() == 0 || this.getHeight() == 0) {
            return;
        }
        Paint antiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        antiPaint.setDither(true);
        antiPaint.setFilterBitmap(true);

        // The offscreen layer keeps the DST_OUT step from erasing pixels already drawn beneath
        // this view.
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), antiPaint, Canvas.ALL_SAVE_FLAG);

        canvas.drawBitmap(createBackgroundBitmap(), 0, 0, antiPaint);
        // DST_OUT clears the white wherever the mask is opaque, leaving white only outside the
        // rounded rectangle.
        antiPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(createMaskBitmap(), 0, 0, antiPaint);
        antiPaint.setXfermode(null);
        // Compositing the layer back applies the cut-out result to the real canvas.
        canvas.restoreToCount(sc);
    }

    /**
     * 实例化背景图
     */
    private Bitmap createBackgroundBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        return bitmap;
    }

    /**
     * 实例化图层
     */
    private Bitmap createMaskBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int padding = 0;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only the mask's alpha matters to DST_OUT, so any opaque colour gives the same result.
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL);
        int left = 0 + padding;
        int top = 0 + padding;
        int right = getWidth() - padding;
        int bottom = getHeight() - padding;
        RectF rectf = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rectf, cornerRadius, cornerRadius, paint);
        return bitmap;
    }
}
