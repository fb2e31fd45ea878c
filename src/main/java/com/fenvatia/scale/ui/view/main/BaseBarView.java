/*
 * Draws one bar of a report chart: two translucent white rectangles for weight and fat rising from
 * a shared baseline, value labels above them when the bar is selected and labels are enabled, and
 * a centered label beneath. setReportData loads bar heights and label strings from a
 * UserReportItemVo; startAnimation then drives the fill scales through ObjectAnimator on the
 * mWeightFillScale and mFatFillScale properties while ValueAnimators count the label numbers up
 * from zero. The fill-scale setters post an invalidate, and onDraw recomputes the geometry from
 * the current height before painting.
 */
package com.fenvatia.scale.ui.view.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatia.scale.R;
import logging.Logger;
import com.fenvatia.scale.common.ScaleConfig;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.scale.logic.bean.UserReportItemVo;

public class BaseBarView extends View {


    /**
     * ObjectAnimator finds setMWeightFillScale and setMFatFillScale by these names through
     * reflection, so renaming either accessor pair stops the fill animation.
     */
    public static final String MWEIGHT_FILL_SCALE_PROPERTY = "mWeightFillScale";
    public static final String MFAT_FILL_SCALE_PROPERTY    = "mFatFillScale";
    public static final String WEIGHT_SCALE_PROPERTY        = "weightScale";

    public static final int CHART_MODE_SINGLE = 1;
    public static final int CHART_MODE_DOUBLE = 2;
    public static final int CHART_MODE_TRIPLE = 3;

    private Context context = null;

    /** 文字大小的基准值 */
    private int baseTextSize = 0;

    private int barGap = 0;

    /** bar view 開頭與結尾的間距 */
    private int barPadding = 0;

    /** bar view 之間的間距 */
    private int barWidth = 0;

    private int bottomMargin = 0;

    /** 圖表內條形柱的數量 */
    private int barCount = 0;

    private int barSegmentCount = 0;

    /** 條形柱及間隔的總長度 = barWidth * (barCount - 1) + 2 * barGap + 2 * barPadding */
    private int totalBarLength = 0;

    private int barHeightLimit = 0;

    /** 底部空間留白大小 */
    private float topSpacing = 0;

    /** 底部留白佔高度的比例 */
    private float topSpacingRatio = 0.09f;

    private Paint strokePaint = null;

    private Paint titleBgPaint = null;

    private Paint bottomTextPaint = null;

    private Paint weightFillPaint = null;
    private Paint fatFillPaint = null;

    private Paint weightTextPaint = null;

    private ScaleConfig scaleConfig = null;

    private UserReportItemVo reportItem = null;

    private float barViewHeightScale;

    private int barOffset;

    /** 体重、脂肪条形的填充比例(动画用) */
    private float weightFillScale = 0f;
    private float fatFillScale = 0f;

    private boolean selected = false;

    /** bar样式1,2,3 */
    private int barChartMode = CHART_MODE_SINGLE;

    /** 是否显示Bar上方的数值 */
    private boolean showWeightText = false;

    private float weightValueToDraw = 0;
    private float fatValueToDraw = 0;

    private String weightText = "";
    private String fatText = "";

    private String bottomText = "";

    private int selectedBottomTextColor;

    private boolean useDecimal = true;

    private Animator weightAnimator;
    private Animator fatAnimator;

    private ValueAnimator weightValueAnimator;
    private ValueAnimator fatValueAnimator;

    public BaseBarView(Context context) {
        super(context, null);
        this.context = context;
        initConfig();
    }

    public BaseBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initConfig();
    }

    public BaseBarView(Context context, boolean selected) {
        super(context, null);
        this.context = context;
        this.selected = selected;

        initConfig();
    }

    public BaseBarView(Context context, boolean selected, int barChartMode) {
        super(context, null);
        this.context = context;
        this.selected = selected;
        this.barChartMode = barChartMode;

        initConfig();
    }


    /**
     * Paints are built first since they need only the context. barWidth takes ScaleConfig's bar
     * gap and barGap its bar padding; barWidth is the grid step used in updateLayout.
     */
    private void initConfig() {
        initPaints();

        scaleConfig = new ScaleConfig(context);
        barHeightLimit = scaleConfig.getChartWidth();
        barGap = scaleConfig.getBarPadding();
        barWidth = scaleConfig.getBarGap();
        baseTextSize = scaleConfig.getBaseSize();

    }

    /**
     * Example with height 1000 and barWidth 40: topSpacing is 90, barSegmentCount is (int)(910 /
     * 40) = 22 and bottomMargin 880. Both text sizes follow the base size, e.g. 20 px for a base
     * of 100.
     */
    private void updateLayout(int viewHeight) {
        totalBarLength = barWidth * (barCount - 1) + 2 * barGap + 2 * barPadding;
        topSpacing = viewHeight * topSpacingRatio;
        barSegmentCount = (int) ((viewHeight - topSpacing) / barWidth);

        bottomMargin = barWidth * barSegmentCount;

        bottomTextPaint.setTextSize(baseTextSize * 0.2f);
        weightTextPaint.setTextSize(baseTextSize * 0.2f);

        barViewHeightScale = (viewHeight - 100)/ scaleConfig.getHeightUnit();
    }


    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setDither(true);

        titleBgPaint = new Paint();
        titleBgPaint.setAntiAlias(true);
        titleBgPaint.setDither(true);
        titleBgPaint.setColor(context.getResources().getColor(R.color.setting_title_bg));

        // 体重条形
        weightFillPaint = new Paint();
        weightFillPaint.setStyle(Paint.Style.FILL);
        weightFillPaint.setAntiAlias(true);
        weightFillPaint.setDither(true);
        weightFillPaint.setColor(Color.WHITE);
        weightFillPaint.setAlpha(80);
        // 脂肪条形
        fatFillPaint = new Paint();
        fatFillPaint.setAntiAlias(true);
        fatFillPaint.setDither(true);
        fatFillPaint.setStyle(Paint.Style.FILL);
        fatFillPaint.setColor(Color.WHITE);
        fatFillPaint.setAlpha(80);

        // 底部的数据文本
        bottomTextPaint = new Paint();
        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setDither(true);
        bottomTextPaint.setColor(context.getResources().getColor(R.color.gray_text));

        // 条形顶部的数据文本
        weightTextPaint = new Paint();
        weightTextPaint.setAntiAlias(true);
        weightTextPaint.setDither(true);
        weightTextPaint.setColor(context.getResources().getColor(R.color.selected_barview_text_color));

        selectedBottomTextColor = context.getResources().getColor(R.color.toggle_btn_stroke_color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        updateLayout(getHeight());

        int w = getWidth();
        // The next lines put the baseline at originTop = height - topSpacing (910 in the example),
        // leaving the bottom 9% for the bottom label; each bar rises from there by its value times
        // its fill scale, with fat painted over weight.
        int h = getHeight();

        // 网格区域的顶部
        float originBottom = getHeight() - bottomMargin - topSpacing;
        // 条形的底边
        float originTop = originBottom + bottomMargin;

        // 体重条形
        canvas.drawRect(0, originTop - weightValueToDraw * weightFillScale, w, originTop, weightFillPaint);
        // 脂肪条形
        canvas.drawRect(0, originTop - fatValueToDraw * fatFillScale, w, originTop, fatFillPaint);

        // 选中状态下绘制条形顶部的数值
        if (selected && showWeightText) {
            // 体重数值
            if (weightValueToDraw > 0 && weightFillScale > 0.1) {
                // Centered horizontally; w / 2 is integer division, so an odd width shifts the
                // text left by half a pixel.
                float x = w / 2 - getTextWidth(weightText, weightTextPaint) / 2;
                // The baseline sits just above the bar top: with a text height of 24 it is top -
                // 19.2 + 8, about 11 px above. The enclosing check on a fill scale above 0.1 keeps
                // the label from showing at the baseline while the bar starts to grow.
                float y = originTop - weightValueToDraw * weightFillScale - getTextHeight(weightTextPaint) * 0.8f + getTextHeight(weightTextPaint) / 3;

                canvas.drawText(weightText, x, y, weightTextPaint);
            }

            // 脂肪数值
            if (fatValueToDraw > 0 && fatFillScale > 0.1) {
                // The fat label is measured and drawn with weightTextPaint, so both labels share
                // size and color.
                float x = w / 2 - getTextWidth(fatText, weightTextPaint) / 2;
                float y = originTop - fatValueToDraw * fatFillScale - getTextHeight(weightTextPaint) * 0.8f + getTextHeight(weightTextPaint) / 3;

                canvas.drawText(fatText, x, y, weightTextPaint);
            }
        }

        // 底部的文字数据
        float x = w / 2 - getTextWidth(bottomText, bottomTextPaint) / 2;
        // The bottom label is centered in the bottom strip and lowered by a third of the text
        // height: 910 + 45 + 8 = 963 for 24 px text in the example.
        float y = originTop + topSpacing / 2 + getTextHeight(bottomTextPaint) / 3;
        canvas.drawText(bottomText, x, y, bottomTextPaint);
    }


    private float getTextHeight(Paint paint )
    {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // ascent is negative, so descent - ascent is the full font height, rounded up to whole
        // pixels.
        return (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }


    private float getTextWidth(String text, Paint textPaint) {
        // text must be non-null; every text field starts as "" and is otherwise set from the
        // report item.
        return textPaint.measureText(text, 0, text.length());
    }

    public void setReportData(UserReportItemVo item) {
        reportItem = item;

        // item must be non-null; index 0 feeds the weight bar, 1 the fat bar and 2 the bottom
        // label.
        weightValueToDraw = reportItem.getValueToDraw(0);
        fatValueToDraw = reportItem.getValueToDraw(1);

        weightText = reportItem.getValueToShow(0);
        fatText = reportItem.getValueToShow(1);
        bottomText = reportItem.getValueToShow(2);

        // A weight label containing 步 makes startAnimation count in whole numbers and changes how
        // the fat label is split.
        useDecimal = !weightText.contains("步");
    }


    public void setBottomTextColor(int color) {
        bottomTextPaint.setColor(color);
    }

    public void setMWeightFillScale(float v) {
        weightFillScale = v;
        postInvalidate();
    }
    public float getMWeightFillScale() {
        return weightFillScale;
    }
    public void setMFatFillScale(float v) {
        fatFillScale = v;
        postInvalidate();
    }
    public float getMFatFillScale() {
        return fatFillScale;
    }


    /**
     * Selection brightens only the weight bar (alpha 150) and gives the bottom text
     * selectedBottomTextColor; clearing it returns both bars to alpha 80 and the text to gray. No
     * redraw is posted here.
     */
    public void setIsSelected(boolean flag) {
        this.selected = flag;
        if (selected) {
            bottomTextPaint.setColor(selectedBottomTextColor);
            weightFillPaint.setAlpha(150);
        } else {
            bottomTextPaint.setColor(context.getResources().getColor(R.color.gray_text));
            weightFillPaint.setAlpha(80);
            fatFillPaint.setAlpha(80);
        }
    }
    public boolean getIsSelected() {
        return selected;
    }

    public void setBarCharMode(int mode) {
        barChartMode = mode;
        postInvalidate();
    }

    public void setBarViewHeightScale(int viewHeight) {
        barViewHeightScale = (viewHeight - 100)/ scaleConfig.getHeightUnit();
        postInvalidate();
    }

    /**
     * Labels above the bars need both this flag and the selected state.
     */
    public void setIsShowWeightText(boolean isShow) {
        showWeightText = isShow;
    }
    public boolean getIsShowWeightText() {
        return showWeightText;
    }


    /**
     * Read only by setIsSelected(true), so a new color shows after the next selection.
     */
    public void setSelectedBottomTextColor(int color) {
        selectedBottomTextColor = color;
    }

    public int getSelectedBottomTextColor() {
        return selectedBottomTextColor;
    }


    /**
     * setReportData must run first: with no positive weight value or an empty weight label this
     * returns without animating.
     */
    public void startAnimation(boolean animate) {
        if (!(weightValueToDraw > 0) || weightText.equalsIgnoreCase("")) {
            return;
        }

        // end() jumps running animators to their final values, so the count-up listeners leave
        // weightText and fatText at full values before they are parsed again below.
        if (weightAnimator != null) {
            weightAnimator.end();
        }
        if (fatAnimator != null) {
            fatAnimator.end();
        }
        if (weightValueAnimator != null) {
            weightValueAnimator.end();
        }
        if (fatValueAnimator != null) {
            fatValueAnimator.end();
        }


        AnimatorSet set = new AnimatorSet();

        if (animate) {
            // The weight fill grows from 0 to 1 after a 200 ms delay; its 300 ms duration is set
            // after both branches.
            weightAnimator = ObjectAnimator.ofFloat(this, MWEIGHT_FILL_SCALE_PROPERTY, 0.0f, 1.0f);
            weightAnimator.setStartDelay(200);
            fatAnimator = ObjectAnimator.ofFloat(this, MFAT_FILL_SCALE_PROPERTY, 0.0f, 1.0f);

            // The unit is the last two characters when the label has kg or lb, else the last one:
            // "65.3kg" gives 65.3 and "kg", "8000步" gives 8000 and "步". A prefix that is not a
            // number makes Float.valueOf throw NumberFormatException.
            float show1 = 0f;
            String show1Unit = "";
            // 体重动画
            if (weightText.contains("kg") || weightText.contains("lb")) {
                show1 = Float.valueOf(weightText.substring(0, weightText.length() - 2));
                show1Unit = weightText.substring(weightText.length() - 2, weightText.length());
            } else {
                show1 = Float.valueOf(weightText.substring(0, weightText.length() - 1));
                show1Unit = weightText.substring(weightText.length() - 1, weightText.length());
            }

            // Whole-number labels animate as ints so no fraction shows; either way the count runs
            // 500 ms.
            if (!useDecimal) {
                weightValueAnimator = ValueAnimator.ofInt(0, (int) show1);
            } else {
                weightValueAnimator = ValueAnimator.ofFloat(0, show1);
            }
            weightValueAnimator.setDuration(500);
            weightValueAnimator.setupEndValues();

            final String suffix = show1Unit;
            weightValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Rebuilds the shown label each frame from the animated value plus the parsed
                    // unit.
                    if (!useDecimal) {
                        weightText = valueAnimator.getAnimatedValue().toString() + suffix;
                    } else {
                        String value = NumberUtils.formatDecimal(Float.valueOf(valueAnimator.getAnimatedValue().toString()), 1);
                        weightText = "" + value + suffix;
                    }
                    postInvalidate();
                }
            });

            // 脂肪动画
            if (fatValueToDraw > 0 && !fatText.equalsIgnoreCase("")) {
                // Runs only when there is a fat value and label; otherwise fatAnimator stays out
                // of the set and the fat fill keeps its current scale.
                String show2Unit = "";
                float show2 = 0f;

                // The fat split follows the weight label's mode: one trailing unit character and a
                // float in decimal mode, two characters and an Integer in whole-number mode.
                if (useDecimal) {
                    show2 = Float.valueOf(fatText.substring(0, fatText.length() - 1));
                    Logger.debug("show2 - " + show2);
                    show2Unit = fatText.substring(fatText.length() - 1, fatText.length());
                    fatValueAnimator = ValueAnimator.ofFloat(0, show2);
                } else {
                    show2 = Integer.valueOf(fatText.substring(0, fatText.length() - 2));
                    show2Unit = fatText.substring(fatText.length() - 2, fatText.length());
                    fatValueAnimator = ValueAnimator.ofInt(0, (int)show2);
                }
                fatValueAnimator.setDuration(500);
                fatValueAnimator.setupEndValues();

                final String suffix2 = show2Unit;
                fatValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {

                        if (useDecimal) {
                            // The cast to Float holds only because decimal mode built this
                            // animator with ofFloat; the two branches must stay in step.
                            fatText = NumberUtils.formatDecimal(((Float)valueAnimator.getAnimatedValue()).floatValue(), 1) + suffix2;
                        } else {
                            fatText = valueAnimator.getAnimatedValue().toString() + suffix2;
                        }
                        postInvalidate();
                    }
                });

                // 體重動畫之後才有脂肪的動畫
                set.play(weightAnimator).before(fatAnimator);
                // With the line above, the fat fill and its count start only after the weight fill
                // ends, while the weight fill and weight count start together below.
                set.play(fatAnimator).with(fatValueAnimator);
            }
            set.play(weightAnimator).with(weightValueAnimator);

        } else {
            // Without animation both bars collapse from full to empty together; the labels are
            // left unchanged.
            weightAnimator = ObjectAnimator.ofFloat(this, MWEIGHT_FILL_SCALE_PROPERTY, 1.0f, 0.0f);
            fatAnimator = ObjectAnimator.ofFloat(this, MFAT_FILL_SCALE_PROPERTY, 1.0f, 0.0f);

            set.playTogether(weightAnimator, fatAnimator);
        }


        // These durations apply in both branches; the count-up animators keep 500 ms, so the
        // numbers keep counting after the fill finishes.
        weightAnimator.setDuration(300);
        fatAnimator.setDuration(300);

        set.start();
    }


    public void reset() {

    }
}
