/*
 * Draws a skin-provided bitmap stretched over a rectangle the size of the display, as this
 * layout's own background. The bitmap is loaded on the first draw. After a skin change it is
 * reloaded on the next draw, because applySkin2 only sets dirty and onDraw does the reload.
 */
package com.fenvatia.haoqing.ui.view.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import colorutil.SkinManager;

import com.fenvatia.haoqing.resource.skin.R;

import logging.Logger;

import skin.Skinnable;

public class MainGradientBgView extends RelativeLayout implements Skinnable {

    public RectF rect;
    public Paint paint;

    public int width;      // 屏幕的宽
    public int height;     // 屏幕的高

    public Bitmap bgBitmap;
    public boolean dirty;

    public MainGradientBgView(Context context) {
        super(context);
        // Layouts skip onDraw by default, and this turns it back on so the bitmap gets drawn.
        setWillNotDraw(false);
    }

    public MainGradientBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    public void applySkin2() {
        Logger.e(MainGradientBgView.class.getSimpleName() + " applySkin()");
        this.dirty = true;
    }

    public final void initBackground() {
        Logger.e(MainGradientBgView.class.getSimpleName() + " init()");
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;
        rect = new RectF(0, 0, width, height);
        // The skin drawable must be a BitmapDrawable, or this cast throws.
        bgBitmap = ((BitmapDrawable) SkinManager.getInstance().getDrawable(R.drawable.bg_home_top)).getBitmap();
        dirty = false;
    }

    /**
     * initBackground overwrites width, height and rect, so a size set here lasts only until the
     * next reload.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        rect = new RectF(0, 0, width, height);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dirty || null == bgBitmap) {
            initBackground();
        }


        // The rect only grows downward to match a taller view. For example, a stored height of
        // 1920 with a 2000-pixel view gives a bottom of 2000.
        if (height < getHeight()) {
            height = getHeight();
            rect.bottom = height;
        }
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            canvas.drawBitmap(bgBitmap, null, rect, null);
        }
    }
}
