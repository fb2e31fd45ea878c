/*
 * Draws a horizontal bar split into colored blocks for one body-composition measure, with boundary
 * values above the inner edges and status labels below each block. setData fills the shared state:
 * count, one color per chart index, and per-standard end values, names and index strings. When a
 * weight is present, it also registers a global-layout listener that turns the measured value into
 * moveWidth, a pixel offset for an external marker, and then sets ready. onDraw only reads that
 * state and draws nothing until setData has built colors. The label arrays are static, so every
 * instance shares them, and each setData call refills them.
 */
package com.fenvatia.haoqing.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightStandard;
import com.fenvatia.haoqing.res.common.R;
import com.fenvatia.haoqing.ui.activity.main.body.BodyCompositionScore;
import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyComposition;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.ArrayList;
import java.util.List;

import app.date.DensityUtils;
import app.date.NumberUtils;

import app.util7.BodyFormulaUtil;
import app.util7.UserInfoUtil;

/**
 * 类描述：用于呈现彩色的标尺控件
 */
public class SlidingControl extends View {

    /**
     * Five BMI status labels, read in onDraw by block position behind an i < length check.
     */
    public static String[] bmiLabels;

    /**
     * 体脂方案a
     */
    public static String[] fatLabels;

    /**
     * 骨骼肌方案a
     */
    public static String[] muscleLabels;

    /**
     * 内脏脂肪方案a
     */
    public static String[] visceralLabels;

    /**
     * 心率方案a
     * 0:慢 1:正常 2:快
     */
    public static String[] heartRateLabels;

    /**
     * In dp, converted with dpToPx: it gives both the bar's thickness and the gap between the bar
     * and its texts.
     */
    public static final float TEXT_PADDING = 5.0f;

    public static final float HALF_TEXT_PADDING = TEXT_PADDING/2;

    public static final float EXTRA_PADDING = 5.0f;

    public final String tag = "SlidingControl";

    /**
     * 存放每一块分割的颜色
     */
    public List<Integer> colors;

    /**
     * Chooses the label set, the value-text suffix and the marker arithmetic for setData and
     * onDraw.
     */
    public EnumBodyComposition bodyComposition;

    /**
     * 每块分割下方显示的文字
     */
    public final List<String> labels = new ArrayList<>();

    /**
     * 存放每一块分割的数值
     */
    public List<Float> values;

    /**
     * 每块分割右边显示的文字
     */
    public final List<String> valueLabels = new ArrayList<>();

    /**
     * 存放颜色色块的数量
     */
    public int count = 0;

    /**
     * Refreshed from getWidth() on each onDraw; the layout listener uses its own local width
     * instead.
     */
    public float width;

    public float height;

    public float baseline;

    public final Context context;

    /**
     * Marker offset in pixels from the bar's left edge, never below 0; it keeps its old value
     * until a layout listener runs.
     */
    public float moveWidth = 0;

    /**
     * Meaningful only once isReady() returns true for the latest setData call.
     */
    public float getmoveWidth() {
        return this.moveWidth;
    }

    /**
     * Maps block position to an entry of BodyCompositionScore.chartColors and colorDotDrawables.
     */
    public Integer[] indexes;

    /**
     * Set false when setData registers a listener and true when that listener runs; the
     * zero-weight path leaves it unchanged.
     */
    public boolean ready = false;

    /**
     * Held so the next setData can remove it; it is not removed after firing, so it recomputes on
     * every global layout until replaced.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Its weight picks the setData branch and feeds the FAT_WEIGHT marker calculation.
     */
    public WeightChart weightChart;

    /**
     * Captured at setData time so the listener converts weights with the unit in force when the
     * data was set.
     */
    public EnumWeightUnit weightUnit;

    public boolean isMetric;

    public boolean isReady() {
        return ready;
    }

    public SlidingControl(Context context) {
        super(context);
        this.context = context;
    }

    public SlidingControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SlidingControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Ascent is negative, so descent minus ascent is the full line height, rounded up to whole
     * pixels.
     */
    public final float getTextHeight(final Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (float) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * Measures the whole string with the paint's current text size, so callers set the size first.
     */
    public final float measureTextWidth(final String text, final Paint paint) {
        return paint.measureText(text, 0, text.length());
    }

    /**
     * Rebuilds the shared label arrays from resources with 5, 4, 3, 3 and 3 entries; onDraw
     * indexes them by block position.
     */
    public final void initLabels() {
        bmiLabels = new String[5];
        bmiLabels[0] = getResources().getString(R.string.bmireduceb);
        bmiLabels[1] =  getResources().getString(R.string.listStatusNormal);
        bmiLabels[2] = getResources().getString(R.string.bmincreasec);
        bmiLabels[3] = getResources().getString(R.string.bmifat);
        bmiLabels[4] = getResources().getString(R.string.bmiveryfat);

        fatLabels = new String[]{getResources().getString(R.string.bmireducea),
                getResources().getString(R.string.listStatusNormal),
                 getResources().getString(R.string.bmincreasec),
                getResources().getString(R.string.bmifat)};

        muscleLabels = new String[3];
        muscleLabels[0] = getResources().getString(R.string.bmireducea);
        muscleLabels[1] = getResources().getString(R.string.bmiNormal);
        muscleLabels[2] = getResources().getString(R.string.bmincreasea);

        visceralLabels = new String[]{getResources().getString(R.string.listStatusNormal),
                getResources().getString(R.string.bmincreasea),
                getResources().getString(R.string.bmincreaseg)};


        heartRateLabels = new String[]{getResources().getString(R.string.bmireducea),
                getResources().getString(R.string.listStatusNormal),
                getResources().getString(R.string.bmincreasea)};
    }

    /**
     * Builds one block per standard, in order, and places the marker dot. The colour list is built
     * before any early return, so onDraw can still draw when count is forced to 1. Colors must
     * hold at least count entries. Each call removes the listener left by the previous call, and a
     * call that reaches a listener adds a new one to the view tree.
     */
    public void setData(List<WeightStandard> standards, WeightStandard weightStandard,
                       float scaleStart, EnumBodyComposition bodyComposition, WeightChart weightChart, ImageView imgIndex) {
       this.bodyComposition = bodyComposition;
        this.weightChart = weightChart;
        // Without this removal, the old listener would keep rewriting moveWidth and ready for
        // stale data.
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        this.weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        this.isMetric = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        // One color per chart index, independent of how many standards arrive.
        indexes = BodyCompositionScore.getChartIndices(bodyComposition);
        colors = new ArrayList<>();
        for (int i=0; i< indexes.length; i++){
           colors.add(BodyCompositionScore.chartColors[indexes[i]]);
        }
        initLabels();
        // With no weight, the blocks and texts are built but no marker position is computed.
        if(weightChart.getWeight() == 0){
            // count 1 draws one rounded bar in colors.get(0); values and labels from an earlier
            // call are left as they were.
            if (null == standards){
                count = 1;
                return;
            }
            this.count = standards.size();
            values = new ArrayList<>();
            valueLabels.clear();
            labels.clear();

            // Each standard gives its upper boundary, its name, and its index as text; onDraw
            // reads valueLabels at i + 1, the next standard's index.
            for (int i=0; i< standards.size(); i++) {
                values.add(standards.get(i).getEndData());
                labels.add(standards.get(i).getName());
                valueLabels.add(""+standards.get(i).getIndex());
            }
        }else {
            // A weight with no matching standard shows the fourth dot drawable and one bar, and
            // centers the marker only when scaleStart is nonzero.
            if(weightChart.getWeight() > 0 && weightStandard == null){
                imgIndex.setImageResource(com.fenvatia.haoqing.scale.R.drawable.hq_body_color_dot_4);
                count = 1;
                ready = false;
                getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Integer division before widening: a measured width of 1001 gives 500.
                        if (scaleStart != 0)
                            moveWidth = getMeasuredWidth()/2;
                        else
                            moveWidth = 0;
                        ready = true;
                    }
                });
                return;
            }

            if(standards != null && weightStandard != null){
                this.count = standards.size();
                values = new ArrayList<>();
                valueLabels.clear();
                labels.clear();
                for (int i=0; i< standards.size(); i++) {
                    values.add(standards.get(i).getEndData());
                    labels.add(standards.get(i).getName());
                    valueLabels.add(""+standards.get(i).getIndex());

                }
                // Standard indices start at 1, so index 1 maps to block 0; for visceral fat they
                // are offset by 2, so index 2 maps to block 0.
                int index = weightStandard.getIndex() - 1;
                if(bodyComposition == EnumBodyComposition.VISCERAL_FAT){
                    index = weightStandard.getIndex() - 2;
                }
                Log.e("ollie"," SlidingControl index = "+index);
                // An out-of-range index leaves the previous dot image in place.
                if(index < indexes.length && index>=0){
                    imgIndex.setImageResource(BodyCompositionScore.colorDotDrawables[indexes[index]]);
                }
                ready = false;
                getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Skips the calculation when there are no blocks or the last boundary is
                        // missing.
                        if (count < 1 || values.get(count - 1) == null)
                            return;
                        // getWidth() is widened to float before dividing, matching onDraw: 1000 px
                        // over 3 blocks gives 333.33.
                        float width = ((float) getWidth()/count);
                        // The right edge of the standard's block: index 1 with 333.33 px blocks
                        // gives 333.33; the visceral branch shifts by one to match its offset.
                        float start = width*weightStandard.getIndex();
                        if(bodyComposition == EnumBodyComposition.VISCERAL_FAT){
                            start = width * (weightStandard.getIndex() -1);
                        }
                        float scaleWidth;
                        float scaleEnd;
                        // The first fat block is scaled from 0 to its end value rather than from
                        // its start.
                        if (bodyComposition == EnumBodyComposition.FAT && weightStandard.getIndex() == 1) {
                            scaleWidth = width / weightStandard.getEndData();
                            scaleEnd = weightStandard.getEndData();
                        } else if (bodyComposition == EnumBodyComposition.FAT_WEIGHT) {
                            // Percent boundaries become fat mass for the current weight, converted
                            // to the display unit; block 1 again spans from 0.
                            float endWeight = NumberUtils.weightToFloat(weightUnit, BodyFormulaUtil.calcFatMass(SlidingControl.this.weightChart.getWeight(), weightStandard.getEndData()),isMetric);
                            float startWeight = NumberUtils.weightToFloat(weightUnit,BodyFormulaUtil.calcFatMass(SlidingControl.this.weightChart.getWeight(), weightStandard.getStartData()),isMetric);
                            if(weightStandard.getIndex() == 1){
                                scaleWidth = width / endWeight;
                            }else{
                                scaleWidth = width / (endWeight - startWeight);
                            }
                            scaleEnd = endWeight;
                        }else if (bodyComposition == EnumBodyComposition.NORMAL_WEIGHT ) {
                            // Boundary times height squared times 0.0001: with 24 and height 170
                            // that is 69.36 before unit conversion.
                            float endWeight = NumberUtils.weightToFloat(weightUnit,weightStandard.getEndData()*UserInfoUtil.getInstance().getCurrentUser().getHeight()*0.0001f*UserInfoUtil.getInstance().getCurrentUser().getHeight(),isMetric);
                            float startWeight = NumberUtils.weightToFloat(weightUnit,weightStandard.getStartData()*UserInfoUtil.getInstance().getCurrentUser().getHeight()*0.0001f*UserInfoUtil.getInstance().getCurrentUser().getHeight(),isMetric);
                            scaleWidth = width / (endWeight - startWeight);
                            scaleEnd = endWeight;
                        } else {
                            // Pixels per unit over the block's own range.
                            scaleWidth = width / (weightStandard.getEndData() - weightStandard.getStartData());
                            scaleEnd = weightStandard.getEndData();
                        }
                        // Steps back from the block's right edge by the value's distance below the
                        // block end. With 333.33 px blocks, standard index 2, range 18.5–24 and
                        // scaleStart 22: 666.67 − 60.61 × 2 = 545.45.
                        moveWidth = start - scaleWidth * (scaleEnd - scaleStart);
                        // Only the lower side is clamped; nothing here caps the offset at the view
                        // width.
                        moveWidth = moveWidth > 0 ? moveWidth : 0;
                        ready = true;
                    }
                });
            }
        }



    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setFocusable(true);
        // Nothing is drawn until setData has built colors.
        if (colors == null) {
            return;
        }
        this.width = getWidth();
        this.height = getHeight();
        // Float division here, as in setData, so block edges and the marker line up.
        float blockLength = width / count;

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);

        // The bar is 5 dp thick and vertically centered in the view.
        float blockTextLength = DensityUtils.dpToPx(context, TEXT_PADDING);
        float top = (height - blockTextLength)/2;
        DensityUtils.dpToPx(context, HALF_TEXT_PADDING);
        // Gap between the bar and both the value texts above and the labels below.
        float blockPadding = DensityUtils.dpToPx(context, TEXT_PADDING);


        for (int i = 0; i < count; i++) {
            float left = i * blockLength;
            float right = left + blockLength;
            float bottom = top + blockTextLength;
            int bottomColor  = context.getResources().getColor(com.fenvatia.haoqing.base.view.R.color.new_gray_color_50);
            if (values != null && values.get(i) != null)
            {
                // Values mark the boundary between block i and block i + 1, so the last block gets
                // none; for BODY_FAT_INDEX and FAT_LEVEL the next standard's index string is shown
                // instead.
                if (i < count - 1) {

                    paint.setColor(bottomColor);
                    paint.setTextSize(DensityUtils.spToPx(context, 12));
                    String str = values.get(i) + "";
                    if (bodyComposition == EnumBodyComposition.BODY_FAT_INDEX || bodyComposition == EnumBodyComposition.FAT_LEVEL) {
                        str = valueLabels.get(i + 1);
                    } else if(bodyComposition == EnumBodyComposition.FAT
                            || bodyComposition == EnumBodyComposition.MUSCLE
                            || bodyComposition == EnumBodyComposition.WATER
                            || bodyComposition == EnumBodyComposition.PROTEIN
                            || bodyComposition == EnumBodyComposition.BONE
                            || bodyComposition == EnumBodyComposition.BMR) {
                        str = values.get(i) + "%";
                    }else if(bodyComposition == EnumBodyComposition.FAT_WEIGHT
                            ||bodyComposition == EnumBodyComposition.NORMAL_WEIGHT) {
                        str = values.get(i) + UserInfoUtil.getInstance().getWeightUnitName();
                    }
                    // Only unsuffixed numbers end this way, so "24.0" becomes "24", while "24.0%"
                    // keeps its decimal.
                    if(str.endsWith(".0")){
                        str = str.replace(".0","");
                    }
                    // Centered horizontally on the block's right edge, with the baseline one
                    // padding above the bar.
                    canvas.drawText(str, right - measureTextWidth(str, paint) / 2, top
                            - blockPadding, paint);
                }
            }


            if(labels != null && labels.size() > 0)
            {
                String label = null;
                // These three types use the standards' own names; the others use the shared arrays
                // by position; any other type gets no label.
                if(bodyComposition == EnumBodyComposition.BODY_FAT_INDEX || bodyComposition == EnumBodyComposition.FAT_LEVEL || bodyComposition == EnumBodyComposition.NORMAL_WEIGHT)
                {
                    label = labels.get(i);
                }
                else if(bodyComposition == EnumBodyComposition.BMI)
                {
                    // BMI
                    if (bmiLabels != null && i < bmiLabels.length)
                    {
                        label = bmiLabels[i];
                    }
                }
                else if(bodyComposition == EnumBodyComposition.FAT || bodyComposition == EnumBodyComposition.FAT_WEIGHT)
                {
                    // Fat
                    if (fatLabels != null && i < fatLabels.length)
                    {
                        label = fatLabels[i];
                    }
                }
                else if(bodyComposition == EnumBodyComposition.MUSCLE
                        || bodyComposition == EnumBodyComposition.WATER
                        || bodyComposition == EnumBodyComposition.PROTEIN)
                {
                    // Muscle
                    if (muscleLabels != null && i < muscleLabels.length)
                    {
                        label = muscleLabels[i];
                    }
                }
                else if(bodyComposition == EnumBodyComposition.HEART_RATE)
                {
                    // Heart rate
                    if (heartRateLabels != null && i < heartRateLabels.length)
                    {
                        label = heartRateLabels[i];
                    }
                }
                else if(bodyComposition == EnumBodyComposition.VISCERAL_FAT)
                {
                    // Visceral fat
                    if (visceralLabels != null && i < visceralLabels.length)
                    {
                        label = visceralLabels[i];
                    }
                }
                if (label != null) {
                    paint.setColor(bottomColor);
                    paint.setTextSize(DensityUtils.spToPx(context, 12));
                    // Centered under the block; ascent is negative, so the text's top sits one
                    // padding below the bar.
                    float startX = blockLength / 2 + left - measureTextWidth(label, paint) / 2;
                    float startY = bottom + blockPadding - paint.ascent();
                    canvas.drawText(label, startX, startY, paint);
                }
            }
            // Each block's fill color comes from its position in colors.
            paint.setColor(colors.get(i));
            RectF rectf = new RectF(left, top, right, bottom);
            Path path = new Path();
            // A single block is a pill, with both ends capped by curves inset by half the bar
            // height.
            if (count == 1) {
                path.moveTo(rectf.left + rectf.height()/2, rectf.top);
                path.lineTo(rectf.right - rectf.height()/2, rectf.top);
                path.cubicTo(rectf.right, rectf.top, rectf.right, rectf.bottom, rectf.right - rectf.height()/2, rectf.bottom);
                path.lineTo(rectf.left + rectf.height()/2, rectf.bottom);
                path.cubicTo(rectf.left, rectf.bottom, rectf.left, rectf.top, rectf.left + rectf.height()/2, rectf.top);
            } else if (i == 0) {
                path.moveTo(rectf.left + rectf.height()/2, rectf.top);
                path.lineTo(rectf.right, rectf.top);
                path.lineTo(rectf.right, rectf.bottom);
                path.lineTo(rectf.left + rectf.height()/2, rectf.bottom);
                path.cubicTo(rectf.left, rectf.bottom, rectf.left, rectf.top, rectf.left + rectf.height()/2, rectf.top);
            } else if (i == count - 1) {
                path.moveTo(rectf.left + rectf.height()/2, rectf.top);
                path.lineTo(rectf.right - rectf.height()/2, rectf.top);
                path.cubicTo(rectf.right, rectf.top, rectf.right, rectf.bottom, rectf.right - rectf.height()/2, rectf.bottom);
                path.lineTo(rectf.left, rectf.bottom);
                path.lineTo(rectf.left, rectf.top);
            } else {
                path.moveTo(rectf.left, rectf.top);
                path.lineTo(rectf.right, rectf.top);
                path.lineTo(rectf.right, rectf.bottom);
                path.lineTo(rectf.left, rectf.bottom);
                path.lineTo(rectf.left, rectf.top);
            }
            canvas.drawPath(path, paint);
        }
    }
}
