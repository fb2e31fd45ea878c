/*
 * Draws a weight-goal progress bar with a floating bubble for the current weight, a dot on the
 * bar, and start and plan-end weight labels. bindData stores the weights and sets the texts, then
 * waits for the next global layout so it can read measured widths before placing anything. From
 * there it picks a layout: nothing shown at zero weight; the bubble pinned left when the weight
 * lies on the far side of the start or near the left edge; pinned right when past the plan end or
 * near the right edge; and centered on the bar otherwise. layoutOutLeft and layoutOutRight read
 * the width fields set in that listener.
 */
package com.fenvatia.scale.ui.activity.newtarge.charview;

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
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;

public class NewTargetProgress extends FrameLayout {

    private View rootView;
    private TextView leftValueText;
    private TextView minWeightText;
    private TextView maxWeightText;
    private TextView minWeightUnitText;
    private TextView maxWeightUnitText;
    private LinearLayout minLayout;
    private LinearLayout maxLayout;
    private ProgressBar progressBar;
    private FrameLayout weightLayout;
    private ImageView dotImage;

    /**
     * Pixel offsets converted from dp once per instance; sideMargin is added to every position
     * measured along the bar, and smallMargin is the gap kept when the bubble is pinned to an
     * edge.
     */
    float sideMargin = DensityUtil.dpToPx(16f);
    float smallMargin = DensityUtil.dpToPx(10f);
    /**
     * outWidth is half the bubble's width and barWidth the bar's full width, both set by the
     * layout listener in bindData and zero until then.
     */
    private float outWidth;
    private float barWidth;
    private float startWeight;
    private float planEndWeight;
    /**
     * Kept so layoutOutLeft can tell when the weight equals the start weight.
     */
    private float currentWeight;
    private Typeface typeface = null;

    public NewTargetProgress(@NonNull Context context) {
        this(context, null);
    }

    public NewTargetProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initView runs here only for XML inflation; a view built in code must call initView
        // itself before bindData, or the view fields stay null.
        initView();
    }

    public NewTargetProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with a parent attaches the layout's children to this view and returns that
        // parent, so rootView is this FrameLayout itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_new_target_progress_increase, this);
    }

    /**
     * 初始化 view
     */
    public void initView() {
        typeface = FontUtils.getTypeface(getContext());

        weightLayout = rootView.findViewById(R.id.fl_weight);
        minLayout = rootView.findViewById(R.id.ll_min);
        maxLayout = rootView.findViewById(R.id.ll_max);
        minWeightText = rootView.findViewById(R.id.tv_min_weight);
        maxWeightText = rootView.findViewById(R.id.tv_max_weight);
        minWeightUnitText = rootView.findViewById(R.id.tv_min_weight_unit);
        maxWeightUnitText = rootView.findViewById(R.id.tv_max_weight_unit);

        leftValueText = rootView.findViewById(R.id.tv_left_value);
        progressBar = rootView.findViewById(R.id.pb_progress);
        dotImage = rootView.findViewById(R.id.iv_dot);

        minWeightText.setTypeface(typeface);
        maxWeightText.setTypeface(typeface);
        // Progress is a percentage, so every layout path scales its rate by 100 before calling
        // setProgress.
        progressBar.setMax(100);
    }

    /**
     * 数据绑定
     *
     * @param target
     * @param weight
     */
    public void bindData(final NewTargetBean target, final float weight) {
        this.currentWeight = weight;
        String unit = UserManager.getInstance().getUnitName();
        minWeightUnitText.setText(unit);
        maxWeightUnitText.setText(unit);
        // Texts are set at once; only positions wait for layout because they need measured widths.
        leftValueText.setText(NumberUtils.formatWeight(UserManager.getInstance().getWeightUnit(), weight, UserManager.getInstance().isDecimal()) + unit);
        startWeight = target.getStartWeight();
        planEndWeight = target.getPlanEndWeight();
        minWeightText.setText(NumberUtils.formatWeight(UserManager.getInstance().getWeightUnit(), startWeight, UserManager.getInstance().isDecimal()) + "");
        maxWeightText.setText(NumberUtils.formatWeight(UserManager.getInstance().getWeightUnit(), planEndWeight, UserManager.getInstance().isDecimal()) + "");

        // Each call adds a new one-shot listener that captures this call's target and weight.
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the placement runs once per bindData call, not on every later
                // layout pass.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Integer division: a 121 px bubble gives an outWidth of 60.
                outWidth = weightLayout.getMeasuredWidth() / 2;
                barWidth = progressBar.getMeasuredWidth();
                // 当前体重= 0
                if (weight == 0) {
                    // With no weight, the labels sit at both ends, the bar is full, and the bubble
                    // and dot are hidden.
                    minLayout.setTranslationX(sideMargin);
                    maxLayout.setTranslationX(getMeasuredWidth() - maxLayout.getMeasuredWidth() - sideMargin);
                    progressBar.setProgress(100);
                    dotImage.setVisibility(GONE);
                    weightLayout.setVisibility(GONE);
                    return;
                }
                dotImage.setVisibility(VISIBLE);
                weightLayout.setVisibility(VISIBLE);
                // Target type 1 (NEW_TARGET_TYPE_LOW) is a loss target, whatever the flag's name
                // says.
                boolean increaseFlag = target.getTargetType() == 1;

                // The weight has gone past the plan end in the target's direction. Example,
                // decreasing from 60 to 55 at 50: rate = 5 / 10 = 0.5.
                if ((increaseFlag && weight < planEndWeight) || (!increaseFlag && weight > planEndWeight)) {
                    float outRightRate = Math.abs(startWeight - planEndWeight) / Math.abs(weight - startWeight);
                    layoutOutRight(true, outRightRate);
                } else if ((increaseFlag && weight > startWeight) || (!increaseFlag && weight < startWeight)) {
                    // Reached when the weight sits on the far side of the start from the plan end;
                    // a loss from 60 to 55 at 62 gives 2 / 7, about 0.29.
                    float outLeftRate = Math.abs(weight - startWeight) / Math.abs(planEndWeight - weight);
                    layoutOutLeft(true, outLeftRate);
                } else {
                    // The weight is now between start and plan end inclusive, and translationX is
                    // its pixel position on the bar. Example: a 600 px bar, going from 60 to 55 at
                    // 58, gives 600 × 0.4 + sideMargin.
                    float translationX = barWidth * (Math.abs(weight - startWeight) / Math.abs(planEndWeight - startWeight)) + sideMargin;
                    Log.d("devtag", " NewTargetKeepProgress translationX= " + translationX + " outWidth = " + outWidth);
                    // When start equals plan end, 0 / 0 makes translationX NaN, which fails every
                    // comparison, so that case is routed left explicitly. layoutOutLeft then
                    // resets the NaN rate to 0, since the weight must equal the start here.
                    if (planEndWeight == startWeight || translationX < outWidth) {
                        float outLeftRate = Math.abs(weight - startWeight) / Math.abs(planEndWeight - startWeight);
                        layoutOutLeft(false, outLeftRate);
                    } else if (translationX > (barWidth - outWidth)) {
                        float outRightRate = Math.abs(startWeight - planEndWeight) / Math.abs(planEndWeight - startWeight);
                        layoutOutRight(false, outRightRate);
                    } else {
                        // Middle case: the labels stay at the ends, and the bubble and dot are
                        // centered on the weight's position. At rate 0.4 on a 600 px bar, the
                        // progress is 40 and the bubble's left edge is 240 px minus half its width
                        // plus sideMargin.
                        minLayout.setTranslationX(sideMargin);
                        maxLayout.setTranslationX(getMeasuredWidth() - maxLayout.getMeasuredWidth() - sideMargin);
                        float rateMin = Math.abs(weight - startWeight) / Math.abs(startWeight - planEndWeight);
                        progressBar.setProgress((int) (rateMin * 100));
                        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_new_target_detail));
                        weightLayout.setTranslationX(rateMin * barWidth - weightLayout.getMeasuredWidth() / 2 + sideMargin);
                        dotImage.setTranslationX(rateMin * barWidth - dotImage.getMeasuredWidth() / 2 + sideMargin);
                    }
                    // The succ dot, bubble and bar drawables are applied for every in-range case.
                    dotImage.setImageResource(R.drawable.hq_new_target_keep_dot_succ);
                    weightLayout.setBackground(getResources().getDrawable(R.drawable.hq_new_target_keep_pao_succ));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_new_target_detail));
                }

            }
        });
    }

    /**
     * Pins the bubble near the left edge and slides the start label right instead, by rate along a
     * bar shortened by both side margins and outWidth. The dot sits under the bubble's center, and
     * the fill reaches the dot. Example: with a 120 px bubble, a 20 px dot and a smallMargin of 30
     * px, the dot is at 60 − 10 + 30 = 80, and on a 600 px bar the progress is (int) 13.3 = 13.
     */
    private void layoutOutLeft(boolean out, float rate) {
        weightLayout.setBackground(getResources().getDrawable(R.drawable.hq_new_target_keep_pao_succ));
        dotImage.setImageResource(R.drawable.hq_new_target_keep_dot_succ);
        maxLayout.setTranslationX(getMeasuredWidth() - maxLayout.getMeasuredWidth() - sideMargin);
        // This local shadows the field; this.barWidth below is still the full bar width.
        float barWidth = this.barWidth - sideMargin * 2 - outWidth;
        // A weight equal to the start puts the label at its smallest offset and clears the NaN
        // rate from the 0 / 0 case.
        if (currentWeight - startWeight == 0) {
            rate = 0;
        }
        float dotOutMargin = weightLayout.getMeasuredWidth() / 2f - dotImage.getMeasuredWidth() / 2f +smallMargin;
        // Integer division, so an odd label width is rounded down.
        float minOutMargin = minLayout.getMeasuredWidth() / 2;
        float marginEnd = barWidth * rate + minOutMargin;
        dotImage.setTranslationX(dotOutMargin);
        minLayout.setTranslationX(marginEnd);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_new_target_detail));
        float rateMin = dotOutMargin / this.barWidth;
        progressBar.setProgress((int) (rateMin * 100));

        weightLayout.setTranslationX(smallMargin);
        Log.d("devtag", " NewTargetKeepProgress outLeft= " + rate + " rateMin = " + rateMin);
    }

    /**
     * Pins the bubble smallMargin from the right edge and moves the plan-end label to rate times
     * the bar width less smallMargin, centered on that point. Example: rate 0.5, a 600 px bar, a
     * smallMargin of 30 px and an 80 px label put the label at 570 × 0.5 − 40 = 245. The dot is
     * placed outWidth in from the right edge, and the fill runs to the dot.
     */
    private void layoutOutRight(boolean out, float rate) {
        weightLayout.setBackground(getResources().getDrawable(R.drawable.hq_new_target_keep_pao_succ));
        dotImage.setImageResource(R.drawable.hq_new_target_keep_dot_succ);
        minLayout.setTranslationX(sideMargin);
        float barWidth = this.barWidth - smallMargin;
        float outRightMargin = barWidth * rate - (maxLayout.getMeasuredWidth() / 2);
        float marginEnd = getMeasuredWidth() - smallMargin - dotImage.getMeasuredWidth() / 2 - outWidth;
        maxLayout.setTranslationX(outRightMargin);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_new_target_detail));
        dotImage.setTranslationX(marginEnd);

        weightLayout.setTranslationX(getMeasuredWidth() - smallMargin - weightLayout.getMeasuredWidth());
        // The fill is the dot's offset as a share of the full bar width, truncated to a whole
        // percent.
        float rateMax = marginEnd / this.barWidth;
        progressBar.setProgress((int) (rateMax * 100));
        Log.d("devtag", " NewTargetKeepProgress outRight " + " barWidth = " + barWidth + " rateMax = " + rateMax);
    }
}
