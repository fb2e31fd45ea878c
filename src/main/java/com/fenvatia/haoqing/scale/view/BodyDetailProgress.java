/*
 * Custom view that draws a segmented horizontal bar from a ValuesHolder. It draws centred bottom
 * labels, evenly spaced top labels, a grey rounded track split by white dividers, and a coloured
 * fill on the selected segment with a circular indicator positioned by the current value.
 * setValuesHolder stores the holder and requests a redraw; onDraw then runs the four draw methods
 * in a fixed order, and each returns early while the holder is null. The segment width is the view
 * width divided by the bottom-label count, as int division, and the track, fill and bottom labels
 * all use it.
 */
package com.fenvatia.haoqing.scale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.res.common.R;

import app.date.DensityUtils;
import app.date.DrawableUtil;

import app.util7.FontCache;

import display.DensityUtil;

public class BodyDetailProgress extends View {
    /**
     * These sizes are converted from dp once per instance: the indicator is a 24dp square, and the
     * track is an 8dp strip with 4dp corners.
     */
    public final float indicatorWidth = DensityUtil.dpToPx(24);
    public final float indicatorHeight = DensityUtil.dpToPx(24);
    public final float trackHeight = DensityUtil.dpToPx(8);
    public final float cornerRadius = DensityUtil.dpToPx(4);


    public Paint topLabelPaint;
    public Paint bottomLabelPaint;
    public Paint trackPaint; //灰色的条
    public Paint progressPaint; //绿色/橙色的条
    public Paint dividerPaint;
    public Drawable indicatorDrawable;
  public ValuesHolder valuesHolder;

  public BodyDetailProgress(Context context) {
    this(context, null);
  }

  public BodyDetailProgress(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

    public BodyDetailProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    initPaints();
  }

  /**
   * progressPaint gets no colour here because drawProgressBar sets one on every draw.
   */
  public final void initPaints() {
    topLabelPaint = new Paint();
    topLabelPaint.setAntiAlias(true);
    topLabelPaint.setColor(getResources().getColor(R.color.theme_text_color_50));
    topLabelPaint.setTextSize(DensityUtils.spToPx(getContext(), 13));
    topLabelPaint.setTypeface(FontCache.getRegularTypeface(getContext()));

    bottomLabelPaint = new Paint();
    bottomLabelPaint.setAntiAlias(true);
    bottomLabelPaint.setColor(getResources().getColor(R.color.theme_text_color_50));
    bottomLabelPaint.setTextSize(DensityUtils.spToPx(getContext(), 13));

    trackPaint = new Paint();
    trackPaint.setAntiAlias(true);
    trackPaint.setColor(getResources().getColor(com.fenvatia.haoqing.scale.R.color.color_E7E7E7));

    dividerPaint = new Paint();
    dividerPaint.setAntiAlias(true);
    dividerPaint.setColor(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
    dividerPaint.setStrokeWidth(DensityUtils.spToPx(getContext(), 2));

    progressPaint = new Paint();
    progressPaint.setAntiAlias(true);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The track must be drawn before the progress fill, which paints over it.
    drawTopLabels(canvas);
    drawBottomLabels(canvas);
    drawTrack(canvas);
    drawProgressBar(canvas);
  }

  public final void drawTrack(Canvas canvas) {
    if (valuesHolder == null) {
      return;
    }
    RectF trackRectF = new RectF();
    trackRectF.left = 0;
    trackRectF.right = getWidth();
    // The track is centred vertically; getHeight() / 2 is int division, so an odd height rounds
    // down before half the track height is subtracted.
    trackRectF.top = getHeight() / 2 - trackHeight / 2f;
    trackRectF.bottom = getHeight() / 2 + trackHeight / 2f;

    canvas.drawRoundRect(trackRectF, cornerRadius, cornerRadius, trackPaint);

    //分段分隔线
        if (valuesHolder.getBottomLabels() != null && valuesHolder.getBottomLabels().length != 0) {
      // Dividers go only at inner segment boundaries: a width of 300 with three bottom labels
      // gives itemWidth 100 and lines at x 100 and 200, with none at either end.
      int itemWidth = getWidth() / valuesHolder.getBottomLabels().length;

      for (int i = 0; i < valuesHolder.getBottomLabels().length - 1; i++) {
        canvas.drawLine(itemWidth * (i + 1), trackRectF.top, itemWidth * (i + 1), trackRectF.bottom, dividerPaint);
      }
    }
  }

  public final void drawProgressBar(Canvas canvas) {
    if (valuesHolder == null || valuesHolder.isHidden()) {
      return;
    }

    // Without bottom labels, the whole track is filled green and the indicator is centred, so
    // currentValue and selectedIndex are ignored.
    if (valuesHolder.getBottomLabels() == null || valuesHolder.getBottomLabels().length == 0) {
      progressPaint.setColor(Color.parseColor("#62DAA4"));
      indicatorDrawable = DrawableUtil.getDrawable2(getContext(), com.fenvatia.haoqing.scale.R.drawable.component_circle_green);
      RectF trackRectF = new RectF();
            trackRectF.left = 0;
            trackRectF.right = getWidth();
            trackRectF.top = getHeight() / 2 - trackHeight / 2f;
            trackRectF.bottom = getHeight() / 2 + trackHeight / 2f;
      canvas.drawRoundRect(trackRectF, cornerRadius, cornerRadius, progressPaint);
      indicatorDrawable.setBounds((int) (getWidth() / 2 - indicatorWidth / 2f),
                (int) (getHeight() / 2 - indicatorHeight / 2f),
                (int) (getWidth() / 2 + indicatorWidth / 2f),
                (int) (getHeight() / 2 + indicatorHeight / 2f));
      indicatorDrawable.draw(canvas);
      return;
    }
    //draw indicator
        int bottomLabelsCount = valuesHolder.getBottomLabels().length;
    int textWidth = getWidth() / bottomLabelsCount;
    if (valuesHolder.isGreen()) {
      progressPaint.setColor(Color.parseColor("#62DAA4"));
      indicatorDrawable = DrawableUtil.getDrawable2(getContext(), com.fenvatia.haoqing.scale.R.drawable.component_circle_green);
    } else {
      progressPaint.setColor(Color.parseColor("#FF7F5F"));
      indicatorDrawable = DrawableUtil.getDrawable2(getContext(), com.fenvatia.haoqing.scale.R.drawable.component_circle_orange);
    }
    int selectIndex = valuesHolder.getSelectedIndex();
    float cur = valuesHolder.getCurrentValue();
    float[] values = valuesHolder.getValues();
    // An index outside the label range draws no fill and no indicator.
    if (selectIndex < 0 || selectIndex >= bottomLabelsCount) {
      return;
    }

    // values holds segment boundaries, so it needs at least selectIndex + 2 entries; with one more
    // entry than there are bottom labels, every valid index works.
    float start = values[selectIndex];
    float end = values[selectIndex + 1];
    //draw progress
    if (selectIndex == 0) { //首端，留出半圆
      // The first segment is a rounded rect over its left half plus a square rect running from one
      // corner radius inside that half to 1dp before the boundary, so only the outer end is
      // rounded and the divider stays visible.
      RectF trackRectF = new RectF();
            trackRectF.left = 0;
            trackRectF.right = textWidth / 2;
            trackRectF.top = getHeight() / 2 - trackHeight / 2f;
            trackRectF.bottom = getHeight() / 2 + trackHeight / 2f;
            canvas.drawRoundRect(trackRectF, cornerRadius, cornerRadius, progressPaint);

            RectF r2 = new RectF();
            r2.left = trackRectF.right - cornerRadius;
            r2.right = textWidth - DensityUtil.dpToPx(1);
            r2.top = trackRectF.top;
            r2.bottom = trackRectF.bottom;
            canvas.drawRect(r2, progressPaint);
        } else if (selectIndex == bottomLabelsCount - 1) { //尾端，预留半圆
      // This mirrors the first-segment case: rounded on the right edge, square on the left, and
      // starting 1dp after the boundary.
      RectF trackRectF = new RectF();
            trackRectF.right = getWidth();
            trackRectF.left = getWidth() - textWidth / 2;
            trackRectF.top = getHeight() / 2 - trackHeight / 2f;
            trackRectF.bottom = getHeight() / 2 + trackHeight / 2f;
            canvas.drawRoundRect(trackRectF, cornerRadius, cornerRadius, progressPaint);

            RectF r2 = new RectF();
            r2.right = trackRectF.left + cornerRadius;
            r2.left = getWidth() - textWidth + DensityUtil.dpToPx(1);
            r2.top = trackRectF.top;
            r2.bottom = trackRectF.bottom;
            canvas.drawRect(r2, progressPaint);
        } else {
      // Middle segments are plain rects inset 1dp from each boundary, which leaves the white
      // dividers showing.
      RectF trackRectF = new RectF();
            trackRectF.left = selectIndex * textWidth + DensityUtil.dpToPx(1);
            trackRectF.right = (selectIndex + 1) * textWidth - DensityUtil.dpToPx(1);
            trackRectF.top = getHeight() / 2 - trackHeight / 2f;
            trackRectF.bottom = getHeight() / 2 + trackHeight / 2f;
            canvas.drawRect(trackRectF, progressPaint);
        }

        Rect progressRect = new Rect();
        // The indicator's left edge moves across the segment in proportion to where cur lies
        // between start and end, so for cur in that range it stays inside the segment. For
        // example, with textWidth 100, indicatorWidth 72, selectIndex 1, start 10, end 20 and cur
        // 15, left is 100 + 0.5 × 28 = 114 and right is 186.
        progressRect.left = (int) (selectIndex * textWidth + ((cur-start) / (end-start)) * (textWidth - indicatorWidth));
        progressRect.right = (int) (progressRect.left + indicatorWidth);
        progressRect.top = (int) (getHeight() / 2 - indicatorHeight / 2f);
        progressRect.bottom = (int) (getHeight() / 2 + indicatorHeight / 2f);
        indicatorDrawable.setBounds(progressRect);
        indicatorDrawable.draw(canvas);
  }

  public final void drawTopLabels(Canvas canvas) {
    if (valuesHolder == null || valuesHolder.getTopLabels() == null || valuesHolder.getTopLabels().length == 0) {
      return;
    }

    //先绘制最上方的标题
        String[] topLabels = valuesHolder.getTopLabels();
        for (int i = 0; i < topLabels.length; i++) {
      String text = topLabels[i];
      Rect textRect = new Rect();
      topLabelPaint.getTextBounds(text, 0, text.length(), textRect);
      // Top labels are centred on the N inner points of N + 1 equal slots and then shifted 3dp
      // left: a width of 400 with three labels gives centres at x 100, 200 and 300.
      int s = getWidth() / (topLabels.length + 1);
      // The baseline is the text's bound height, which places the glyphs against the top edge.
      canvas.drawText(text, (i + 1) * s - textRect.width() / 2 - DensityUtils.dpToPx(getContext(), 3), textRect.height(), topLabelPaint);
    }
  }

  public final void drawBottomLabels(Canvas canvas) {
    if (valuesHolder == null || valuesHolder.getBottomLabels() == null || valuesHolder.getBottomLabels().length == 0) {
      return;
    }

    //底部标题动态绘制对齐
        String[] bottomLabels = valuesHolder.getBottomLabels();
        for (int i = 0; i < bottomLabels.length; i++) {
      String text = bottomLabels[i];
      Rect textRect = new Rect();
      bottomLabelPaint.getTextBounds(text, 0, text.length(), textRect);
      // Each bottom label is centred in its segment, with its baseline 4dp above the bottom: a
      // width of 300 with three labels gives centres at x 50, 150 and 250.
      int s = getWidth() / bottomLabels.length;
      canvas.drawText(text, s * i + s / 2 - textRect.width() / 2, getHeight() - DensityUtils.dpToPx(getContext(), 4), bottomLabelPaint);
    }
  }

  /**
   * The holder is kept by reference, so later changes to its fields appear only after another
   * invalidate; postInvalidate allows this call from off the UI thread.
   */
  public void setValuesHolder(ValuesHolder valuesHolder) {
    this.valuesHolder = valuesHolder;
        postInvalidate();
    }

    /**
     * Holds the data for one bar. values are segment boundaries, and selectedIndex is the segment
     * whose boundaries values[selectedIndex] and values[selectedIndex + 1] place the indicator.
     * green chooses green or orange for the fill and indicator, and hidden suppresses only the
     * fill and indicator, while the labels and track still draw.
     */
    public static class ValuesHolder{
        public String[] topLabels;
        public String[] bottomLabels;
        public float currentValue;
        public float[] values;
        public int selectedIndex;
        public boolean hidden;
        public boolean green;

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public float[] getValues() {
            return values;
        }

        public String[] getBottomLabels() {
            return bottomLabels;
        }

        public String[] getTopLabels() {
            return topLabels;
        }

        public float getCurrentValue() {
            return currentValue;
        }

        public boolean isHidden() {
            return hidden;
        }

        public boolean isGreen() {
            return green;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        public void setValues(float[] values) {
            this.values = values;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public void setGreen(boolean green) {
            this.green = green;
        }

        public void setBottomLabels(String[] bottomLabels) {
            this.bottomLabels = bottomLabels;
        }

        public void setTopLabels(String[] topLabels) {
            this.topLabels = topLabels;
        }

        public void setCurrentValue(float currentValue) {
            this.currentValue = currentValue;
        }
    }
}
