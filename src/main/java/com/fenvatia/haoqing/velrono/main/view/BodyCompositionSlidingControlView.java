/*
 * Draws a horizontal bar split into equal segments, one per BMI range, with the boundary values
 * above it and status labels below it. It also works out the x offset where a marker for a given
 * value belongs. setData fills colors, labels, values and count. It then registers a global layout
 * listener, which sets moveOffset from the measured width and sets ready; callers poll isReady and
 * then read getmoveWidth. Only the listener from the latest setData stays registered, and it runs
 * again on every layout pass. onDraw draws nothing until setData has set colors.
 */
package com.fenvatia.haoqing.velrono.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.fenvatia.haoqing.logic.bean.WeightStandard;
import com.fenvatia.haoqing.res.common.R;

import java.util.ArrayList;
import java.util.List;

import app.date.DensityUtils;

public class BodyCompositionSlidingControlView extends View {

    public final Context context;
    public float viewWidth;
    public float viewHeight;

    /**
     * Holds the upper bound of each range, in the same order as labels and valueTexts; onDraw
     * prints each one at its segment's right edge.
     */
    public List<Float> values;

    /**
     * Holds exactly five fills, and onDraw indexes them by segment, so count must not be greater
     * than 5.
     */
    public List<Integer> colors;

    public final String TAG = "SlidingControl";

    public final List<String> labels = new ArrayList<>();
    public final List<String> valueTexts = new ArrayList<>();

    public float offset;

    /**
     * The array is static, so all instances share it, and every setData call reloads it from
     * resources.
     */
    public static String statusLabels[];
    /**
     * Sets how many equal-width segments onDraw draws; the view width is divided by this value.
     */
    public int count = 0;

    public static final float barHeightDp = 6f;
    public static final float gapDp = 3f;
    public static final float labelOffsetDp = 5f;
    public static final float textOffsetDp = 8f;

    /**
     * The marker's x position in pixels from the left edge of this view, valid only once ready is
     * true.
     */
    public float moveOffset = 0f;
    /**
     * Cleared when setData registers a new listener and set again when that listener has run, so
     * it tells callers that moveOffset matches the latest data.
     */
    public boolean ready = false;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public BodyCompositionSlidingControlView(Context context) {
        super(context);
        this.context = context;
    }

    public BodyCompositionSlidingControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public BodyCompositionSlidingControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public final void loadStatusLabels(){
        statusLabels = new String[]{
                getResources().getString(R.string.bmireduceb),
                getResources().getString(R.string.listStatusNormal),
                getResources().getString(R.string.bmincreasec),
                getResources().getString(R.string.bmifat),
                getResources().getString(R.string.bmiveryfat)
        };
    }

    public float getmoveWidth(){
        return moveOffset;
    }

    /**
     * Removing the old listener first keeps an earlier setData from overwriting moveOffset with
     * stale data on a later layout.
     */
    private void replaceLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = listener;
        getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * value only picks the branch (zero, positive with no matching standard, or matched), while
     * bmi is the number placed on the bar.
     */
    public void setData(List<WeightStandard> standards, WeightStandard s, float bmi, float value, ImageView im) {
        colors = new ArrayList<>();
        colors.add(0xffe3eff9);
        colors.add(0xffdafecd);
        colors.add(0xfff7f56e);
        colors.add(0xffffe277);
        colors.add(0xfff6c985);
        loadStatusLabels();
        // No measurement: only the ranges are drawn. No listener is registered, so ready and
        // moveOffset keep their previous values.
        if( value == 0f){
            // Without standards, one fully rounded segment is drawn.
            if(standards == null){
                count = 1;
                return;
            }
            count = standards.size();
            values = new ArrayList<>();
            valueTexts.clear();
            labels.clear();
            for (int i = 0; i < standards.size(); i++) {
                values.add(standards.get(i).getEndData());
                labels.add(standards.get(i).getName());
                valueTexts.add(standards.get(i).getIndex() + "");
            }
        }else{
            // A measurement with no matching range shows a dot image on a single segment. The
            // marker is centered when bmi is nonzero and at 0 otherwise.
            if (value > 0f &&  s == null) {
                im.setImageResource(com.fenvatia.haoqing.velrono.R.drawable.dot_body_composition_sliding_point);
                count = 1;
                ready = false;
                replaceLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (bmi != 0) {
                            moveOffset = getMeasuredWidth() / 2;
                        }else{
                            moveOffset = 0f;
                        }
                        ready = true;
                    }
                });
                return;
            }
            // A negative value with no matching range also ends up here and changes nothing
            // further.
            if (standards == null || s == null) {
                return;
            }
            count = standards.size();
            values  = new ArrayList<Float>();

            valueTexts.clear();
            labels.clear();
            for (int i = 0; i < standards.size(); i++) {
                values.add(standards.get(i).getEndData());
                labels.add(standards.get(i).getName());
                valueTexts.add(standards.get(i).getIndex() + "");
            }
            Log.e("tester", " SlidingControl index = " + (s.getIndex() - 1));
            ready = false;
            replaceLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Stops before the marker math if there are no segments or the last bound is
                    // missing; ready stays false in that case.
                    if (count < 1 || values.get(count - 1) == null) {
                        return;
                    }
                    // Example: width 500 and count 5 give unitWidth 100. With index 2 and range
                    // 18.5 to 24, dX is 200. A bmi of 22 gives cX = 100 / 5.5 * 2 ≈ 36.4, so
                    // moveOffset ≈ 163.6. Negative results are clamped to 0.
                    float unitWidth = (float) getWidth() / count;
                    float dX = s.getIndex() * unitWidth;
                    float cX = unitWidth / (s.getEndData() - s.getStartData()) * (s.getEndData() - bmi);
                    moveOffset = dX - cX;
                    moveOffset = moveOffset > 0 ? moveOffset : 0;
                    ready = true;
                }
            });

        }

    }

    /**
     * Ascent is negative, so descent minus ascent is the full line height, rounded up to whole
     * pixels.
     */
    public final float getTextHeight(Paint paint) {

        Paint.FontMetrics fm = paint.getFontMetrics();
        return (float) Math.ceil(fm.descent - fm.ascent);

    }

    public final float measureTextWidth(String text, Paint paint) {
        return paint.measureText(text, 0, text.length());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setFocusable(true);
        // Does nothing until setData has run, because colors is only created there.
        if (colors == null) {
            return;
        }

        viewWidth = getWidth();
        viewHeight = getHeight();

        float margin = 0;

        float unitWidth = (viewWidth - margin * 2) / count;

        //draw text
        Paint paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);

        float barHeight = DensityUtils.dpToPx(context, barHeightDp);
        // The bar is centered vertically, and the text is placed above and below it.
        float barTop = (viewHeight - barHeight) / 2;
        float gap = DensityUtils.dpToPx(context, gapDp);
        float labelOffset = DensityUtils.dpToPx(context, labelOffsetDp);
        float textOffset = DensityUtils.dpToPx(context, textOffsetDp);
        int unitColor;
        for (int i = 0; i < count; i++) {
            float left = margin + unitWidth * i;
            float right = left + unitWidth;
            float bottom = barTop + barHeight;




            unitColor = context.getResources().getColor(R.color.theme_text_color_50) ;

            if (values != null) {

                if (values.get(i) != null) {
                    // The last segment gets no boundary value, because its right edge is the end
                    // of the bar.
                    if(i<(count-1)){
                        paint.setColor(unitColor);

                        paint.setTextSize(DensityUtils.spToPx(context, 12));
                        String centerValue = "" + String.valueOf(values.get(i));

                        // Drops a trailing ".0" so that, for example, 24.0 shows as "24" while
                        // 18.5 stays as it is.
                        if(centerValue.endsWith(".0")){
                            centerValue = centerValue.substring(0, centerValue.length() - 2);
                        }

                        float cvTextWidth = measureTextWidth(centerValue, paint);
                        canvas.drawText(centerValue, right - cvTextWidth / 2, barTop - labelOffset, paint);
                    }

                }
            }

            if (labels != null && labels.size() > 0) {

                String statusLabel = null;

                // Labels are taken from statusLabels by position, so any segment past the fifth
                // has no label.
                if(statusLabels!=null && i<statusLabels.length){
                    statusLabel = statusLabels[i];
                }
                
                if (statusLabel != null) {
                    paint.setColor(unitColor);

                    paint.setTextSize(DensityUtils.spToPx(context, 12));

                    float lx = left + unitWidth / 2;
                    float textWidth = measureTextWidth(statusLabel, paint);
                    lx -= (textWidth / 2);
                    // baseline below the bar, shifted down by the text ascent
                    float ly = bottom + textOffset - paint.ascent();

                    canvas.drawText(statusLabel, lx, ly, paint);
                }
            }

            // Each segment is filled with the color at its own index, after the text for that
            // segment has been drawn.
            paint.setColor(colors.get(i));
            RectF rect = new RectF(left, barTop, right, bottom);
            Path pathF = new Path();

            // A single segment is rounded at both ends. The cubic curves bulge out by half the bar
            // height, which gives a pill shape.
            if (count == 1) {

                pathF.moveTo(rect.left + rect.height() / 2, rect.top);
                pathF.lineTo(rect.right - rect.height() / 2, rect.top);
                pathF.cubicTo(rect.right, rect.top, rect.right, rect.bottom, rect.right - rect.height() / 2, rect.bottom);
                pathF.lineTo(rect.left + rect.height() / 2, rect.bottom);
                pathF.cubicTo(rect.left, rect.bottom, rect.left, rect.top, rect.left + rect.height() / 2, rect.top);

            } else if (i == 0) {

                pathF.moveTo(rect.left + rect.height() / 2, rect.top);
                pathF.lineTo(rect.right, rect.top);
                pathF.lineTo(rect.right, rect.bottom);
                pathF.lineTo(rect.left + rect.height() / 2, rect.bottom);
                pathF.cubicTo(rect.left, rect.bottom, rect.left, rect.top, rect.left + rect.height() / 2, rect.top);

            } else if (i == (count - 1)) {

                pathF.moveTo(rect.left + rect.height() / 2, rect.top);
                pathF.lineTo(rect.right - rect.height() / 2, rect.top);
                pathF.cubicTo(rect.right, rect.top, rect.right, rect.bottom, rect.right - rect.height() / 2, rect.bottom);
                pathF.lineTo(rect.left, rect.bottom);
                pathF.lineTo(rect.left, rect.top);

            } else {

                pathF.moveTo(rect.left, rect.top);
                pathF.lineTo(rect.right, rect.top);
                pathF.lineTo(rect.right, rect.bottom);
                pathF.lineTo(rect.left, rect.bottom);
                pathF.lineTo(rect.left, rect.top);
            }

            canvas.drawPath(pathF, paint);
        }

    }
}
