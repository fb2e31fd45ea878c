/*
 * Draws a weight track from the plan's start weight to its end weight, with a dot and a bubble
 * marking the current weight and labels at each end. bindData sets the texts at once and registers
 * a global layout listener, because every position depends on measured widths. On each layout pass
 * the listener picks one of four cases: no weight (marker hidden, bar full), weight beyond the
 * target (layoutOutRight), weight on the wrong side of the start (layoutOutLeft), or weight inside
 * the range. The in-range case places the marker proportionally, or falls back to one of the edge
 * layouts when the bubble would cross an edge. The view lookups in initViews must run before
 * bindData.
 */
package com.fenvatia.scale.ui.activity.newtrage.charview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.scale.ui.activity.newtrage.help.NewTargetBean;

public class NewTargetProgress extends FrameLayout {
    private View rootView;
    private FrameLayout weightLayout;
    private LinearLayout minLayout;
    private LinearLayout maxLayout;
    private TextView minWeightText;
    private TextView maxWeightText;
    private TextView minWeightUnitText;
    private TextView maxWeightUnitText;
    private TextView leftValueText;
    private ProgressBar progressBar;
    private ImageView dotImage;
    private float progressBarWidth;
    /**
     * Half of the bubble's measured width, refreshed on each layout pass. It is used as the margin
     * that keeps the bubble inside the track.
     */
    private float halfDotOffset; //view长度的一半
    float startOffset = DensityUtil.dpToPx(16.0F);//开始坐标 偏移值相对与view 再x轴的位置
    float endOffset = DensityUtil.dpToPx(10.0F);//结束坐标 偏移值相对与view 再x轴的位置
    /**
     * Set by bindData and read later by the layout listener, so they always match the most recent
     * binding.
     */
    private float startWeight;
    private float planEndWeight;


    /**
     * Kept so that layoutOutLeft can tell whether the current weight equals the start weight.
     */
    private float currentWeight;
    private Typeface typeface = null;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public NewTargetProgress(@NonNull Context context) {
        this(context, null);
    }

    public NewTargetProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTargetProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout's children here, and the
        // returned root is this frame itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_new_target_keep_progress, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate only runs when the view comes from XML. A view built in code must call
        // initViews itself before bindData.
        initViews();
    }

    /**
     * 初始化数据
     */
    public void initViews() {
        typeface = FontUtils.getTypeface(getContext());
        weightLayout = rootView.findViewById(R.id.fl_weight);
        minLayout = rootView.findViewById(R.id.ll_min);
        maxLayout = rootView.findViewById(R.id.ll_max);

        minWeightText = rootView.findViewById(R.id.tv_min_weight);
        maxWeightText = rootView.findViewById(R.id.tv_max_weight);
        minWeightUnitText = rootView.findViewById(R.id.tv_min_weight_unit);
        maxWeightUnitText = rootView.findViewById(R.id.tv_max_weight_unit);
        leftValueText = rootView.findViewById(R.id.tv_left_value);
        progressBar = rootView.findViewById(R.id.pb_bar);
        dotImage = rootView.findViewById(R.id.iv_dot);
        minWeightText.setTypeface(typeface);
        maxWeightText.setTypeface(typeface);
        // A maximum of 100 makes every setProgress call below a percentage, such as value * 100.
        progressBar.setMax(100);
    }

    /**
     * 填充数据
     *
     * @param newTargetBean 计划数据
     * @param weight        当前体重
     */
    public void bindData(NewTargetBean newTargetBean, final float weight) {
        currentWeight = weight;
        String unit = UserManager.getInstance().getUnitName();
        minWeightUnitText.setText(unit);
        maxWeightUnitText.setText(unit);
        // Formats the current weight using the user's unit and decimal setting, then appends the
        // unit name.
        leftValueText.setText(NumberUtils.formatWeight(UserManager.getInstance().getWeightUnit(), weight, UserManager.getInstance().isDecimal()) + unit);
        startWeight = newTargetBean.getStartWeight();
        planEndWeight = newTargetBean.getPlanEndWeight();
        minWeightText.setText("" + NumberUtils.formatWeight(UserManager.getInstance().getWeightUnit(), startWeight, UserManager.getInstance().isDecimal()));
        maxWeightText.setText("" + NumberUtils.formatWeight(UserManager.getInstance().getWeightUnit(), planEndWeight, UserManager.getInstance().isDecimal()));
        final NewTargetBean finalNewTargetBean = newTargetBean;
        // Widths are known only after layout, so all positioning runs in this callback. The
        // listener of an earlier binding is removed; this one runs again on every later layout
        // pass.
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                halfDotOffset = weightLayout.getMeasuredWidth() / 2;
                progressBarWidth = progressBar.getMeasuredWidth();
                // A weight of exactly 0 means there is no measurement, so only the two end labels
                // and a full bar are shown.
                if (weight == 0) {
                    /**
                     * 没有当前体重，不显示体重标记
                     */
                    minLayout.setTranslationX(startOffset);
                    // Right-aligns the target label, inset by startOffset from this view's right
                    // edge.
                    maxLayout.setTranslationX(getMeasuredWidth() - maxLayout.getMeasuredWidth() - startOffset);
                    progressBar.setProgress(100);
                    dotImage.setVisibility(GONE);
                    weightLayout.setVisibility(GONE);
                    return;
                }
                dotImage.setVisibility(VISIBLE);
                weightLayout.setVisibility(VISIBLE);

                // A target type of 1 is the weight-loss plan. Any other value is treated as
                // gaining.
                final boolean targetDecrease = finalNewTargetBean.getTargetType() == 1;
                if (targetDecrease && weight < planEndWeight) {
                    /**
                     * 减重，体重超过计划最终体重
                     */
                    float rateMax = Math.abs(startWeight - planEndWeight) / Math.abs(weight - startWeight);
                    layoutOutRight(true, rateMax);

                } else if (!targetDecrease && weight > planEndWeight) {
                    /**
                     * 增重，体重超过计划最终体重
                     */
                    float rateMax = Math.abs(startWeight - planEndWeight) / Math.abs(weight - startWeight);
                    layoutOutRight(true, rateMax);
                } else if (targetDecrease && weight > startWeight) {
                    /**
                     * 减重，体重高于计划开始体重
                     */
                    float rateMin = Math.abs(weight - startWeight) / Math.abs(planEndWeight - weight);
                    layoutOutLeft(true, rateMin);
                } else if (!targetDecrease && weight < startWeight) {
                    /**
                     * 增重，体重低于计划开始体重
                     */
                    float rateMin = Math.abs(weight - startWeight) / Math.abs(planEndWeight - weight);
                    layoutOutLeft(true, rateMin);
                } else {

                    float totalLength = progressBarWidth;
                    // Maps the weight linearly onto the bar. Example: start 80, end 70, weight 75
                    // on a 300 px bar gives 0.5 * 300 + startOffset.
                    float translationX = Math.abs(weight - startWeight) / Math.abs(planEndWeight - startWeight) * totalLength + startOffset;
                    Log.d("wenny", " NewTargetKeepProgress translationX= " + translationX +
                            " outWidth = " + halfDotOffset);
                    // A zero span, or a bubble that would cross the left edge, pins the marker at
                    // the left.
                    if (planEndWeight == startWeight || translationX < halfDotOffset) {
                        float rate = Math.abs(weight - startWeight) / Math.abs(planEndWeight - startWeight);
                        layoutOutLeft(false, rate);
                    } else if (translationX > totalLength - halfDotOffset) {
                        // The two absolute differences are equal, so rateMax is 1 whenever the
                        // weights differ, and the target label goes to the full bar length.
                        float rateMax = Math.abs(startWeight - planEndWeight) / Math.abs(planEndWeight - startWeight);
                        layoutOutRight(false, rateMax);
                    } else {
                        maxLayout.setTranslationX(getMeasuredWidth() - maxLayout.getMeasuredWidth() - startOffset);
                        minLayout.setTranslationX(startOffset);
                        // Example: start 80, end 70, weight 75 gives a rate of 0.5, so progress is
                        // 50 and the bubble and dot are centred at half the bar length plus
                        // startOffset.
                        float rate = Math.abs(weight - startWeight) / Math.abs(startWeight - planEndWeight);
                        progressBar.setProgress((int) (rate * 100));
                        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_new_target_detail));
                        weightLayout.setTranslationX(rate * totalLength - weightLayout.getMeasuredWidth() / 2 + startOffset);
                        dotImage.setTranslationX(rate * totalLength - dotImage.getMeasuredWidth() / 2 + startOffset);

                    }
                    // Runs after all three in-range branches and restores the success icons and
                    // bar drawable.
                    dotImage.setImageResource(R.drawable.hq_new_target_keep_dot_succ);
                    weightLayout.setBackground(getResources().getDrawable(R.drawable.hq_new_target_keep_pao_succ));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_new_target_detail));
                }
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }


    /**
     * 当体重在初始体重左边的情况
     *
     * @param isOut 是否出界
     * @param rate  比例
     */
    private void layoutOutLeft(boolean isOut, float rate) {
        // Pins the bubble and dot near the left end and moves the start label right by rate, so
        // the marker reads as lying before the start weight.
        weightLayout.setBackground(getResources().getDrawable(R.drawable.hq_new_target_keep_pao_succ));
        dotImage.setImageResource(R.drawable.hq_new_target_keep_dot_succ);
        maxLayout.setTranslationX(getMeasuredWidth() - maxLayout.getMeasuredWidth() - startOffset);
        // The usable length excludes both end insets and half the bubble width.
        float totalLength = progressBarWidth - startOffset * 2 - halfDotOffset;
        // When the current weight equals the start, the ratio is forced to 0 and the start label
        // stays at its leftmost place.
        float ratio = currentWeight - startWeight == 0 ? 0 : rate;
        // Centres the dot under the bubble, which is itself shifted by endOffset.
        float dotX = weightLayout.getMeasuredWidth() / 2.0F - dotImage.getMeasuredWidth() / 2.0F + endOffset;
        // Example: totalLength 200, ratio 0.286 and a 40 px label give 57.2 + 20 = 77.2. The label
        // width is halved with integer division.
        float minTranslationX = totalLength * ratio + minLayout.getMeasuredWidth() / 2;
        dotImage.setTranslationX(dotX);
        minLayout.setTranslationX(minTranslationX);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_new_target_detail));
        float value = dotX / progressBarWidth;
        // Fills the bar up to the dot. Example: dotX 40 on a 300 px bar gives 13.
        progressBar.setProgress((int) (value * 100));
        weightLayout.setTranslationX(endOffset);
        Log.d("wenny", " NewTargetKeepProgress outLeft= " + ratio + " rateMin = " + value);

    }

    /**
     * Mirrors layoutOutLeft. The bubble and dot are pinned near the right edge, and the target
     * label is moved to rate times the bar length, showing that the weight has passed the target.
     */
    private void layoutOutRight(boolean isOut, float rate) {
        weightLayout.setBackground(getResources().getDrawable(R.drawable.hq_new_target_keep_pao_succ));
        dotImage.setImageResource(R.drawable.hq_new_target_keep_dot_succ);
        minLayout.setTranslationX(startOffset);
        float totalLength = progressBarWidth - endOffset;
        // Example: rate 0.667 on a 300 px bar with endOffset 30 gives 0.667 * 270 minus half the
        // label width.
        float maxTranslationX = rate * totalLength - maxLayout.getMeasuredWidth() / 2;
        // The bubble's right edge sits at width minus endOffset. Subtracting half the bubble width
        // and half the dot width centres the dot under the bubble.
        float dotX = getMeasuredWidth() - endOffset - dotImage.getMeasuredWidth() / 2 - halfDotOffset;
        maxLayout.setTranslationX(maxTranslationX);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_new_target_detail));
        dotImage.setTranslationX(dotX);
        weightLayout.setTranslationX((getMeasuredWidth() - endOffset - weightLayout.getMeasuredWidth()));
        float value = dotX / progressBarWidth;
        // Fills the bar up to the dot's position as a percentage of the bar width.
        progressBar.setProgress((int) (value * 100));
        Log.d("wenny", " NewTargetKeepProgress outRight " + " barWidth = " + totalLength + " rateMax = " + value);

    }
}
