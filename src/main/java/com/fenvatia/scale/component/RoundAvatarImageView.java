/*
 * Shows an image clipped to a rounded rectangle with a thin stroked border. onLayout stores the
 * full view bounds and a copy shrunk by the border width. draw paints a white rounded shape into
 * an offscreen layer, draws the image through a SRC_IN layer so only pixels inside that shape
 * remain, then strokes the border inset by half its width.
 */
package com.fenvatia.scale.component;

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
import display.DensityUtil;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class RoundAvatarImageView extends ImageDraweeView {
  private final RectF bounds;
  private final RectF innerBounds;
  private final Paint maskPaint;
  private final Paint backgroundPaint;
  private final Paint borderPaint;
  /**
   * Multiplied by display density in initPaints, so it holds pixels after construction.
   */
  private float cornerRadius = 1000f;
  private int borderColor;
  private float borderWidth;

  /**
   * Reads no attributes, so borderColor and borderWidth keep their zero defaults.
   */
  public RoundAvatarImageView(Context context) {
    super(context);
    this.bounds = new RectF();
    this.innerBounds = new RectF();
    this.maskPaint = new Paint();
    this.backgroundPaint = new Paint();
    this.borderPaint = new Paint();
    this.initPaints();
  }

  public RoundAvatarImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.bounds = new RectF();
    this.innerBounds = new RectF();
    this.maskPaint = new Paint();
    this.backgroundPaint = new Paint();
    this.borderPaint = new Paint();
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAvatarImageView);
    // Attribute 0 is the border color, defaulting to message_flow_driver_color; attribute 1 is the
    // border width, defaulting to 0.5 dp converted to pixels.
    this.borderColor = a.getColor(0, context.getResources().getColor(R.color.message_flow_driver_color));
    this.borderWidth = a.getDimension(1,  DensityUtil.dpToPx(0.5f));
    a.recycle();
    this.initPaints();
  }

  private void initPaints() {
    this.setScaleType(ImageView.ScaleType.FIT_CENTER);
    this.setAdjustViewBounds(true);
    this.maskPaint.setAntiAlias(true);
    // SRC_IN keeps pixels drawn through this paint only where the layer below already has pixels,
    // which is the rounded background shape.
    this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    this.backgroundPaint.setAntiAlias(true);
    // -1 is opaque white; this shape acts as the mask and also fills transparent parts of the
    // image.
    this.backgroundPaint.setColor(-1);
    this.borderPaint.setAntiAlias(true);
    this.borderPaint.setDither(true);
    this.borderPaint.setColor(this.borderColor);
    this.borderPaint.setStyle(Paint.Style.STROKE);
    this.borderPaint.setStrokeWidth(this.borderWidth);
    float density = this.getResources().getDisplayMetrics().density;
    this.cornerRadius *= density;
  }

  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    int width = this.getWidth();
    int height = this.getHeight();
    this.bounds.set(0.0F, 0.0F, (float)width, (float)height);
    this.innerBounds.setEmpty();

    // The inner rect is smaller by the border width, e.g. a 100x100 view with a 2 px border gives
    // 98x98.
    this.innerBounds.set(0.0F, 0.0F, (float)width- borderWidth , (float)height- borderWidth);
  }

  public void draw(Canvas canvas) {
    // The outer layer holds the mask and image so the SRC_IN blend only sees this view's own
    // pixels.
    canvas.saveLayer(this.bounds, this.backgroundPaint, 31);
    canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.backgroundPaint);
    canvas.saveLayer(this.bounds, this.maskPaint, 31);
    // The image lands in the mask layer; restore then composites it onto the rounded shape.
    super.draw(canvas);
    canvas.restore();
    // Shifting by half the size difference centers the inner rect, e.g. 1 px each way for a 2 px
    // border, so the stroke stays inside the view.
    canvas.translate((this.bounds.right - this.innerBounds.right) / 2,   (this.bounds.bottom - this.innerBounds.bottom) / 2);
    // The horizontal corner radius is reduced by the border width while the vertical one is not.
    canvas.drawRoundRect(this.innerBounds, this.cornerRadius-(this.bounds.right - this.innerBounds.right), this.cornerRadius, this.borderPaint);
    // Undoes the translation and composites the outer layer onto the view's canvas.
    canvas.restore();
  }
}
