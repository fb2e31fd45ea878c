/*
 * Clips the superclass's image to a rounded rectangle and outlines it. setupPaints copies the
 * stroke settings into the paints and scales the corner radius. onLayout fills bounds with the
 * view size and innerBounds with that size minus the stroke width. draw masks the image through
 * two off-screen layers and strokes the border in the outer one.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtil;

@Deprecated
public class RoundAvatarImageView extends ImageDraweeView {
    private final RectF bounds = new RectF();
    private final RectF innerBounds = new RectF();

    private final Paint imagePaint = new Paint();
    private final Paint backgroundPaint = new Paint();
    private final Paint strokePaint = new Paint();
    /**
     * Starts in dp; setupPaints multiplies it by the display density, so at density 2 it becomes
     * 2000 px.
     */
    private float cornerRadius = 1000;

    private int strokeColor;
    private float strokeSize;

    public RoundAvatarImageView(Context context) {
        super(context);
        setupPaints();
    }

    public RoundAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAvatarImageView);
        strokeColor = a.getColor(R.styleable.RoundAvatarImageView_circleStrokeColor, context.getResources().getColor(R.color.imageview_driver_color));
        strokeSize = a.getDimension(R.styleable.RoundAvatarImageView_circleStrokeSize, DensityUtil.dip2px(getContext(), 0.5F));
        a.recycle();
        // Must follow the attribute read, since it copies strokeColor and strokeSize into
        // strokePaint; the one-argument constructor leaves both at 0.
        setupPaints();
    }

    private void setupPaints() {
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
        imagePaint.setAntiAlias(true);
        // SRC_IN keeps only the image pixels that fall on the white round rect drawn into the
        // outer layer.
        imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(0xFFffffff);

        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeSize);
        // Transform cornerRadius from dp to device px.
        float scale = getResources().getDisplayMetrics().density;
        cornerRadius *= scale;
    }

    // Masks the image to a rounded rect, then draws the stroke border on top.
    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer(bounds, backgroundPaint, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);
        canvas.saveLayer(bounds, imagePaint, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        super.draw(canvas);
        // Merges the image layer through SRC_IN; the last restore merges the outer layer and
        // undoes the translate.
        canvas.restore();
        // Shifts by half the stroke width: with 100 px sides and a 2 px stroke, innerBounds is 98
        // px, the shift is 1 px, and the centred stroke spans 0 to 100.
        canvas.translate((bounds.right - innerBounds.right) / 2, (bounds.bottom - innerBounds.bottom) / 2);
        canvas.drawRoundRect(innerBounds, cornerRadius - (bounds.right - innerBounds.right), cornerRadius, strokePaint);
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final int w = getWidth();
        final int h = getHeight();

        bounds.set(0, 0, w, h);
        innerBounds.setEmpty();
        innerBounds.set(0, 0, w - strokeSize, h - strokeSize);
    }
}
