/*
 * Draws a white layer with a rounded rectangle cut out, so only the corners outside the 5 dp
 * rounded shape stay white. Placed over content, it makes that content look rounded. Each draw
 * builds two full-size bitmaps and composites them in an offscreen layer.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport;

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

import display.DensityUtil;

public class WeekReportSuggestRoundView extends View {

    public float cornerRadius = DensityUtil.dpToPx(5);

    public WeekReportSuggestRoundView(Context context) {
        super(context);
        setupView();
    }

    public WeekReportSuggestRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    /**
     * Empty; both constructors call it.
     */
    public final void setupView() {

    }

    public final Bitmap createBaseBitmap() {
        // Bitmap.createBitmap rejects a zero width or height, which is why onDraw returns early on
        // an empty size.
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        return b;
    }

    public final Bitmap createRoundRectBitmap() {
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The colour does not matter; under DST_OUT only the shape's alpha removes pixels.
        p.setColor(Color.BLUE);
        p.setStyle(Paint.Style.FILL);
        c.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadius, cornerRadius, p);
        return b;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return ;
        }
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setDither(true);
        p.setFilterBitmap(true);
        // The offscreen layer confines the cut-out to the white bitmap; restoreToCount then blends
        // the result over whatever lies beneath.
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), p, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(createBaseBitmap(), 0, 0, p);
        // DST_OUT keeps the destination only where the source is transparent. With the rounded
        // rectangle opaque, white survives only in the corners.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(createRoundRectBitmap(), 0, 0, p);
        p.setXfermode(null);
        canvas.restoreToCount(sc);
    }
}
