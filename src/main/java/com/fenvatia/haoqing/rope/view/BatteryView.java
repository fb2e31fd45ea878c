/*
 * Draws a horizontal battery icon: a rounded outline, a small head on its right, and an inner bar
 * whose length follows a 0–100 charge level. The constructor reads colors and the low-charge
 * threshold from XML attributes, and init() copies the colors into the paints. onSizeChanged
 * computes the outline and head geometry and stores the body width and height that onDraw reads.
 * setPower clamps the level and requests a redraw.
 */
package com.fenvatia.haoqing.rope.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtil;

public class BatteryView extends View {
  private final Paint borderPaint = new Paint();
  private final Paint headerPaint = new Paint();
  private final Paint fillPaint = new Paint();
  private int viewHeight;
  private int bodyWidth;
  private RectF outlineRect;
  private Rect headRect;
  private int power = 100;
  private RectF levelRect;
  private int cornerRadius = 0;



  /**
   * 电池边框颜色
   */
  private int boxColor;

  /**
   * 电池头颜色
   */
  private int headerColor;

  /**
   * 普通状态电量颜色
   */
  private int normalColor;

  /**
   * 电量低时提示颜色
   */
  private int lowColor;

  /**
   * 电量低时电池百分比
   */
  private float lowLimitPercent;




  public BatteryView(Context context) {
    this(context, null);
  }

  public BatteryView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // With no attributes, every color field stays 0 and lowLimitPercent stays 0.
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(
          attrs, R.styleable.BatteryView, defStyleAttr, 0);

      try {
        boxColor = a.getColor(R.styleable.BatteryView_battery_box_color,
            getResources().getColor(R.color.theme_text_color_50));

        headerColor = a.getColor(R.styleable.BatteryView_battery_header_color,
            getResources().getColor(R.color.theme_text_color_50));

        normalColor = a.getColor(R.styleable.BatteryView_battery_normal_color,
            getResources().getColor(R.color.app_theme_blue));

        lowColor = a.getColor(R.styleable.BatteryView_battery_low_color,
            getResources().getColor(R.color.red_FE3D2F));

        lowLimitPercent = a.getFloat(R.styleable.BatteryView_battery_low_limit_percent,
            0.4f);

      } finally {
        a.recycle();
      }
    }

    // Must run after the colors are read, because the paints copy the color fields here and later
    // field changes never reach them.
    init();
  }

  private void init() {

    borderPaint.setColor(boxColor);
    borderPaint.setAntiAlias(true);
    borderPaint.setStrokeWidth(3);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeCap(Paint.Cap.ROUND);

    headerPaint.setColor(headerColor);
    headerPaint.setStrokeWidth(1);
    fillPaint.setStyle(Paint.Style.FILL);

    outlineRect = new RectF();
    headRect = new Rect();
    levelRect = new RectF();
    cornerRadius = DensityUtil.dpToPx(getContext(), 1.0f);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    canvas.drawRoundRect(outlineRect, cornerRadius, cornerRadius, borderPaint);
    canvas.drawRect(headRect, headerPaint);

    // setPower keeps power within 0–100, so this is 0.0–1.0 and the check below passes for any
    // clamped value.
    final float fillPercent = power / 100.0f;

    if (fillPercent >= 0) {

      // The threshold is inclusive: with the default 0.4, power 40 draws in lowColor and power 41
      // in normalColor.
      if (fillPercent <= lowLimitPercent) {

        fillPaint.setColor(lowColor);
      } else {

        fillPaint.setColor(normalColor);
      }

      int nextHeight, nextWidth;

      // Used as the bar's right edge. For example, bodyWidth 175 and power 50 give 0.5 × 171 = 85.
      int level = (int) (fillPercent * (bodyWidth - 4));
      // Bottom edge is viewHeight - 4, mirroring the 4 px top inset.
      nextHeight = viewHeight + 4 - 8;
      // Keeps at least a 1 px sliver (x 4 to 5) visible at power 0.
      nextWidth = Math.max(5, level);

      levelRect.setEmpty();
      levelRect.set(4, 4, nextWidth, nextHeight);
      canvas.drawRoundRect(levelRect, cornerRadius, cornerRadius, fillPaint);
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    final int BATTERY_WIDTH, BATTERY_HEIGHT, BATTERY_HEAD_WIDTH, BATTERY_HEAD_HEIGHT;
    // Divides before multiplying: w 200 gives 25 × 7 = 175 for the body, and 200 / 8.5 truncates
    // to 23 for the head, so the head spans 175 to 198.
    BATTERY_WIDTH = w / 8 * 7;
    bodyWidth = BATTERY_WIDTH;
    BATTERY_HEIGHT = h;
    viewHeight = BATTERY_HEIGHT;

    BATTERY_HEAD_HEIGHT = (int) (BATTERY_HEIGHT / 2.5);
    BATTERY_HEAD_WIDTH = (int) (w/ 8.5);

    outlineRect.setEmpty();
    outlineRect.set(0, 0, BATTERY_WIDTH + 0, BATTERY_HEIGHT + 0);

    int headerLeft = BATTERY_WIDTH + 0;
    // Centers the head vertically: h 80 gives head height 32, top 40 - 16 = 24, bottom 56.
    int headerTop = BATTERY_HEIGHT / 2 + 0 - BATTERY_HEAD_HEIGHT / 2;
    int headerRight = headerLeft + BATTERY_HEAD_WIDTH;
    int headerBottom = headerTop + BATTERY_HEAD_HEIGHT;
    headRect.setEmpty();
    headRect.set(headerLeft, headerTop, headerRight, headerBottom);
  }

  /**
   * 设置当前电量
   *
   * @param newPower 电量
   */
  public void setPower(int newPower) {
    this.power = newPower;

    // Clamps to 0–100 so fillPercent stays within the body.
    if (power < 0) {
      power = 0;
    }

    if (power > 100) {
      power = 100;
    }

    // Schedules onDraw so the new level is painted.
    invalidate();
  }
}
