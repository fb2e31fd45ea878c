/*
 * Draws a segmented horizontal bar: the width is split into equal cells, one per bottom label,
 * with top labels over the cell boundaries, a grey rounded track with white dividers, one cell
 * filled green or orange, and a round thumb placed inside that cell in proportion to the value.
 * All drawing comes from a ValuesHolder supplied through setValuesHolder. onDraw paints the labels
 * first, then the track, then the fill and thumb, so each layer covers the one before it. Without
 * bottom labels the whole bar is green with the thumb centered.
 */
package com.fenvatia.scale.scale.view;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.lib.util.FontUtil;
import com.fenvatia.utils.common.DrawableUtil;

public class BodyDetailProgress extends View {

    private final float thumbWidth = DensityUtil2.dpToPx(24.0F);
    private final float thumbHeight = DensityUtil2.dpToPx(24.0F);
    private final float barHeight = DensityUtil2.dpToPx(8.0F);
    private final float barRadius = DensityUtil2.dpToPx(4.0F);
    private Paint textPaint;
    private Paint bottomTextPaint;
    private Paint trackPaint;
    private Paint dividerPaint;
    private Paint progressPaint;
    private Drawable thumbDrawable;
    private ValuesHolder valuesHolder;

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
     * Paints are built once here rather than on every frame; top labels use the custom typeface
     * and bottom labels the default one.
     */
    private void initPaints() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.theme_text_color_50));
        textPaint.setTextSize(DensityUtil2.spToPx(13.0F));
        textPaint.setTypeface(FontUtil.getTypeface(getContext()));

        bottomTextPaint = new Paint();
        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setColor(getResources().getColor(R.color.theme_text_color_50));
        bottomTextPaint.setTextSize(DensityUtil2.spToPx(13.0F));

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(getResources().getColor(R.color.color_E7E7E7));

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(getResources().getColor(R.color.white));
        // This 2dp divider stroke is matched by the 1dp insets on filled cells in drawProgress,
        // which leave the dividers visible between cells.
        dividerPaint.setStrokeWidth(DensityUtil2.dpToPx(2.0F));

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
    }

    /**
     * Each label is centered in its cell with its baseline 4dp above the bottom edge; with a 300px
     * width and three labels, cells are 100px wide and a 20px-wide label in the middle cell starts
     * at 140.
     */
    private void drawBottomLabels(Canvas canvas) {
        if (valuesHolder == null || valuesHolder.getBottomLabels() == null || valuesHolder.getBottomLabels().length == 0) {
            return;
        }
        for (int i = 0; i < valuesHolder.getBottomLabels().length; i++) {
            String text = valuesHolder.getBottomLabels()[i];
            Rect rect = new Rect();
            bottomTextPaint.getTextBounds(text, 0, text.length(), rect);

            // Integer division drops any remainder, so leftover pixels sit at the right end: a
            // 301px width over three labels still gives 100px cells.
            int itemWidth = getWidth() / valuesHolder.getBottomLabels().length;
            canvas.drawText(text, i * itemWidth + itemWidth / 2 - rect.width() / 2,  getHeight() - DensityUtil2.dpToPx(4.0F) , bottomTextPaint);
        }
    }

    private void drawProgress(Canvas canvas) {
        // Hidden data still shows labels and track; only the fill and thumb are skipped.
        if (valuesHolder == null || valuesHolder.isHidden()) {
            return;
        }
        // Without cells there is nothing to index, so the full bar is painted green and the thumb
        // is centered, ignoring value and positive.
        if (valuesHolder.getBottomLabels() == null || valuesHolder.getBottomLabels().length == 0) {
            progressPaint.setColor(Color.parseColor("#62DAA4"));
            thumbDrawable = DrawableUtil.getDrawable(getContext(), R.drawable.component_circle_green);

            RectF rectF = new RectF();
            rectF.left = 0;
            rectF.right = getWidth();
            rectF.top = (getHeight() / 2 - barHeight / 2);
            rectF.bottom = (getHeight() / 2 + barHeight / 2);

            canvas.drawRoundRect(rectF, barRadius, barRadius, progressPaint);

            thumbDrawable.setBounds((int) (getWidth() / 2 - thumbWidth / 2)
                    , (int) (getHeight() / 2 - thumbHeight / 2)
                    , (int) (getWidth() / 2 + thumbWidth / 2)
                    , (int) (getHeight() / 2 + thumbHeight / 2));
            thumbDrawable.draw(canvas);
            return;
        }
        int maxIndex = valuesHolder.getBottomLabels().length - 1;
        int itemWidth = getWidth() / valuesHolder.getBottomLabels().length;
        // positive selects the green fill and green thumb; otherwise both are orange.
        if (valuesHolder.isPositive()) {
            progressPaint.setColor(Color.parseColor("#62DAA4"));
            thumbDrawable = DrawableUtil.getDrawable(getContext(), R.drawable.component_circle_green);
        } else {
            progressPaint.setColor(Color.parseColor("#FF7F5F"));
            thumbDrawable = DrawableUtil.getDrawable(getContext(), R.drawable.component_circle_orange);
        }
        int index = valuesHolder.getIndex();
        float value = valuesHolder.getValue();

        float[] positions = valuesHolder.getPositions();

        // An index outside 0 to cells-1 draws nothing more, leaving the grey track as it is.
        if (index < 0 || index > maxIndex) {
            return;
        }
        // positions needs one more entry than there are cells, because cell i spans positions[i]
        // to positions[i + 1].
        float progressBegin = positions[index];
        float progressEnd = positions[index + 1];
        // The first cell needs a rounded left end: a rounded rect covers its left half, and a
        // square rect starting barRadius earlier covers the right half, hiding the rounded right
        // corners and stopping 1dp short of the divider.
        if (index == 0) {
            RectF leftRect = new RectF();
            leftRect.left = 0.0f;
            leftRect.right = (itemWidth / 2);
            leftRect.top = (getHeight() / 2 - barHeight / 2);
            leftRect.bottom = (getHeight() / 2 + barHeight / 2);
            canvas.drawRoundRect(leftRect, barRadius, barRadius, progressPaint);

            RectF rectF = new RectF();
            rectF.left = leftRect.right - barRadius;
            rectF.right = itemWidth - DensityUtil2.dpToPx(1.0F);
            rectF.top = leftRect.top;
            rectF.bottom = leftRect.bottom;

            canvas.drawRect(rectF, progressPaint);
        } else if (index == maxIndex) {
            RectF rightRect = new RectF();
            rightRect.right = getWidth();
            rightRect.left = getWidth() - itemWidth / 2;
            rightRect.top = (getHeight() / 2 - barHeight / 2);
            rightRect.bottom = (getHeight() / 2 + barHeight / 2);
            canvas.drawRoundRect(rightRect, barRadius, barRadius, progressPaint);

            RectF rectF = new RectF();
            rectF.right = rightRect.left + barRadius;
            rectF.left = getWidth() - itemWidth + DensityUtil2.dpToPx(1.0F);
            rectF.top = rightRect.top;
            rectF.bottom = rightRect.bottom;
            canvas.drawRect(rectF, progressPaint);
        } else {
            // Middle cells are square on both ends and inset 1dp from each boundary.
            RectF rectF = new RectF();
            rectF.left = index * itemWidth + DensityUtil2.dpToPx(1.0F);
            rectF.right = (index + 1) * itemWidth - DensityUtil2.dpToPx(1.0F);
            rectF.top = (getHeight() / 2 - barHeight / 2);
            rectF.bottom = (getHeight() / 2 + barHeight / 2);
            canvas.drawRect(rectF, progressPaint);
        }
        Rect rect = new Rect();
        // The thumb travels the cell width minus its own width, so it stays inside the cell: with
        // 100px cells, a 24px thumb, index 1, bounds 18.5 and 24 and value 21.25, the fraction is
        // 0.5 and left is 100 + 0.5 * 76 = 138. Adjacent positions must differ, or the fraction is
        // not finite.
        rect.left = (int) (index * itemWidth + (value - progressBegin) / (progressEnd - progressBegin) * (itemWidth - thumbWidth));
        rect.right = (int) (rect.left + thumbWidth);

        rect.top = (int) (getHeight() / 2 - thumbHeight / 2);
        rect.bottom = (int) (getHeight() / 2 + thumbHeight / 2);
        thumbDrawable.setBounds(rect);
        thumbDrawable.draw(canvas);

    }

    /**
     * The grey rounded track spans the full width; with N bottom labels, N-1 white lines mark the
     * cell boundaries at multiples of the cell width.
     */
    private void drawTrack(Canvas canvas) {
        if (valuesHolder == null) {
            return;
        }
        RectF rectF = new RectF();
        rectF.left = 0;
        rectF.right = getWidth();
        rectF.top = (getHeight() / 2 - barHeight / 2);
        rectF.bottom = (getHeight() / 2 + barHeight / 2);
        canvas.drawRoundRect(rectF, barRadius, barRadius, trackPaint);
        if (this.valuesHolder.getBottomLabels() == null || this.valuesHolder.getBottomLabels().length == 0) {
            return;
        }
        int itemWidth = getWidth() / valuesHolder.getBottomLabels().length;
        for (int i = 0; i < valuesHolder.getBottomLabels().length - 1; i++) {
            canvas.drawLine(itemWidth * (i + 1), rectF.top, itemWidth * (i + 1), rectF.bottom, dividerPaint);
        }
    }

    /**
     * Top labels are spaced by width / (count + 1), so with three cells and two top labels in a
     * 300px view they center on 100 and 200, nudged 3dp left. The baseline equals the text bounds
     * height, so the glyphs sit at the top edge.
     */
    private void drawTopLabels(Canvas canvas) {
        if (valuesHolder == null || valuesHolder.getTopLabels() == null || valuesHolder.getTopLabels().length == 0) {
            return;
        }
        for (int i = 0; i < valuesHolder.getTopLabels().length; i++) {
            String text = valuesHolder.getTopLabels()[i];
            Rect rect = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), rect);

            int baseLine = rect.height();
            int itemWidth = getWidth() / (valuesHolder.getTopLabels().length + 1);

            int left = itemWidth * (i + 1) - rect.width() / 2 - DensityUtil2.dpToPx(3.0F);
            canvas.drawText(text, left, baseLine, textPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTopLabels(canvas);
        drawBottomLabels(canvas);
        drawTrack(canvas);
        drawProgress(canvas);
    }

    /**
     * The holder is kept by reference, not copied, and postInvalidate schedules a redraw, so this
     * can be called off the UI thread.
     */
    public void setValuesHolder(ValuesHolder valuesHolder) {
        this.valuesHolder = valuesHolder;
        postInvalidate();
    }

    /**
     * Plain data with no checks: drawing expects positions to hold one more entry than
     * bottomLabels and index to be a valid cell, and the thumb stays in its cell only when value
     * lies between positions[index] and positions[index + 1].
     */
    public static class ValuesHolder {
        //数据处于范围内，还是处于异常范围内
        private boolean positive;
        //分格的label数据
        private String[] bottomLabels;
        //顶部的label数据
        private String[] topLabels;
        //当前数值
        private float value;
        //各分格的边界值
        private float[] positions;
        //当前数值所在分格的索引
        private int index;
        //是否是隐藏状态
        private boolean hidden;

        public int getIndex() {
            return index;
        }

        public float[] getPositions() {
            return positions;
        }

        public String[] getBottomLabels() {
            return bottomLabels;
        }

        public String[] getTopLabels() {
            return topLabels;
        }

        public float getValue() {
            return value;
        }

        public boolean isHidden() {
            return hidden;
        }

        public boolean isPositive() {
            return positive;
        }

        /**
         * An index outside the cells hides the fill and thumb on the next draw.
         */
        public void setIndex(int index) {
            this.index = index;
        }

        public void setPositions(float[] positions) {
            this.positions = positions;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public void setPositive(boolean positive) {
            this.positive = positive;
        }

        public void setBottomLabels(String[] bottomLabels) {
            this.bottomLabels = bottomLabels;
        }

        public void setTopLabels(String[] topLabels) {
            this.topLabels = topLabels;
        }

        /**
         * Used only when bottom labels exist; a value outside the cell's bounds moves the thumb
         * past the cell edge.
         */
        public void setValue(float value) {
            this.value = value;
        }
    }
}
