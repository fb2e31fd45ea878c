/*
 * Draws a pill-shaped label. A white rounded rectangle is centered in the view, an accent-coloured
 * rounded bar is inset inside it, and drawText is centered on that bar in white. The body size,
 * corner radii and text size all come from the display's pixel dimensions, read again on every
 * onDraw. Only the centering uses the view's own width and height.
 */
package com.fenvatia.scale.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import display.DensityUtil;

public class SlidingControlOther extends View {

    private String drawText = null;
    public static final int ACCENT_COLOR = 0xFF4FBB64;
    private float viewWidth;
    private float viewHeight;
    private float screenWidth = 0;
    private float screenHeight = 0;

    /**
     * Ascent-to-descent height rounded up, used to place the label vertically on the bar.
     */
    private float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (float) Math.ceil(fm.descent - fm.ascent);
    }

    public SlidingControlOther(Context context) {
        super(context);
    }

    public SlidingControlOther(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingControlOther(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getDrawText() {
        return drawText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        setFocusable(true);

        // Null, empty or single-space text is turned into an empty string, so measuring and
        // drawing never receive null.
        if (drawText == null || "".equals(drawText) || " ".equals(drawText)) {
            drawText = "";
        }
        
        viewWidth = getWidth();
        viewHeight = getHeight();
        
        // On a 1080x1920 screen this gives a body of about 954 by 121 pixels.
        float newWidth = screenWidth * 0.8833333F;
        float newHeight = screenHeight * 0.06302083F;

        Rect bg = new Rect(0, 0, (int)viewWidth, (int)viewHeight);
        Paint paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true); //设置抗锯齿

        // Centers the body in the view; a 1080-wide view with a 954-wide body gives left 63 and
        // right 1017.
        float left = (viewWidth - newWidth)/2;
        float top = (viewHeight - newHeight)/2;
        float right = viewWidth - left;
        float bottom = top + newHeight;
        
        float corX = 0;
        float corY = 0;
        // corner radii depend on screen size
        if (screenWidth <= 1080) {
            // Screens at most 1080 pixels wide use these radii, so a 1080x1920 screen gets corX 70
            // and corY 84.
            corX = screenWidth * 0.06481481F;
            corY = screenHeight * 0.04375F;
        } else {
            corX = screenWidth * 0.050925925F;
            corY = screenHeight * 0.044270832F;
        }
        //画圆角矩形背景
        RectF body_rect = new RectF(left, top, right, bottom);

        canvas.drawRoundRect(body_rect, corX, corY, paint);

        // Inset 5 pixels from the body's left and top; barRight mirrors barLeft, so the right
        // inset is also 5.
        float barLeft = (viewWidth - newWidth)/2 + 5;
        float barTop = (viewHeight - newHeight)/2 + 5;
        
        // rect and paint2 are aliases of bg and paint, so the later colour and size changes apply
        // to the same Paint.
        Rect rect = bg;
        Paint paint2 = paint;
        Paint.FontMetricsInt fontMetrics = paint2.getFontMetricsInt();
        // Vertically centers a text baseline in the whole view, using the paint's font metrics
        // before setTextSize is applied.
        int baseline = rect.top + (rect.bottom - rect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;

        float barRight = viewWidth - barLeft;
        // The bar's bottom comes from that baseline plus half the body height minus 10, not from
        // the body's bottom edge.
        float barBottom = baseline + newHeight / 2 - 10;
        // Text size is 3.5% of the screen width, which is 37.8 pixels on a 1080-wide screen.
        paint2.setTextSize(screenWidth * 0.035F);
        
        // The inner bar gets its own radii, again chosen by whether the screen is at most 1080
        // pixels wide.
        if (screenWidth <= 1080) {
            corX = screenWidth * 0.055555556F;
            corY = screenHeight * 0.038541667F;
        } else {
            corX = screenWidth * 0.04537037F;
            corY = screenHeight * 0.048958335F;
        }

        paint2.setColor(ACCENT_COLOR);
        RectF semiTransRect = new RectF(barLeft, barTop, barRight, barBottom);
        canvas.drawRoundRect(semiTransRect, corX, corY, paint2);

        paint2.setColor(0xFFFFFFFF);
        float textWidth = getTextWidth(drawText, paint2);
        float textHeight = getTextHeight(paint2);
        // Horizontally centered on the view; the baseline sits half a text height below the bar's
        // center, lifted by 2dp.
        canvas.drawText(drawText, bg.centerX() - textWidth / 2, semiTransRect.centerY() + textHeight / 2 - DensityUtil.dp2px(this.getContext(), 2.0F), paint2);

    }

    private float getTextWidth(String msg, Paint paint) {
        return paint.measureText(msg, 0, msg.length());
    }

    public void setDrawText(String drawText) {
        this.drawText = drawText;
    }
}
