/*
 * Layout that paints the skin's home top bitmap stretched over its bounds as a background.
 * applySkin only raises a flag; the next onDraw reloads the bitmap and rebuilds the bounds through
 * initBackground, which also runs on the first draw. setSize changes the bounds directly, and
 * onDraw extends their bottom when the view is taller.
 */
package com.fenvatia.scale.ui.view.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.fenvatia.scale.R;
import com.fenvatia.skin.lib.SkinSupportable;

import timber.log.Timber;

import colorutil.SkinManager;

/**
 * 主页顶部bg背景
 */
public class MainGradientBgView extends RelativeLayout implements SkinSupportable {

    private int viewHeight;
    private int viewWidth;
    private Bitmap background;
    private RectF bounds;
    private Paint paint;
    private boolean skinChanged;

    public MainGradientBgView(Context context) {
        super(context);
        // A layout skips onDraw unless this is cleared, so the bitmap would never be painted.
        setWillNotDraw(false);
    }

    public MainGradientBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * The bounds cover the whole display unless a size was set, and the bitmap is fetched again
     * through SkinManager so it matches the current skin.
     */
    private void initBackground() {
        Timber.e(MainGradientBgView.class.getSimpleName() + " init()");
        if (viewWidth == 0 || viewHeight == 0) {
            viewWidth = getResources().getDisplayMetrics().widthPixels;
            viewHeight = getResources().getDisplayMetrics().heightPixels;
        }
        bounds = new RectF(0, 0, viewWidth, viewHeight);
        // The skin drawable must be a BitmapDrawable, or this cast throws.
        background = ((BitmapDrawable)SkinManager.getInstance().getDrawable(R.drawable.bg_home_top)).getBitmap();
        skinChanged = false;
    }

    @Override
    public void applySkin() {
        Timber.e(MainGradientBgView.class.getSimpleName() + " applySkin()");
        skinChanged = true;
    }

    public void setSize(int width, int height) {
        // Before the first draw bounds is still null; the stored size is used when initBackground
        // creates it.
        this.viewHeight = height;
        this.viewWidth = width;
        if (bounds != null) {
            bounds.set(0, 0, width, height);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (skinChanged || background == null) {
            initBackground();
        }
        // If the view is taller than the bounds, the bottom of the bounds is stretched to the
        // view height.
        if (viewHeight < getHeight()) {
            viewHeight = getHeight();
            bounds.bottom = viewHeight;
        }

        if (background == null || background.isRecycled()) {
            return;
        }

        // A null source rectangle draws the whole bitmap scaled into bounds.
        canvas.drawBitmap(background, null, bounds, null);
    }
}
