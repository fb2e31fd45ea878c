/*
 * Shows the user's current weight against a keep range, with the lower and upper limits, a
 * progress bar and a looping PAG animation. The constructor inflates the layout into this view,
 * bindViews caches the children, and updateWeight converts kilograms into the user's unit and
 * picks one of three states. Weights outside the range go through showBeyondLimit, which sets a
 * half-filled bar and a gap text. Every path ends in applyState, which moves the labels with a
 * ConstraintSet and plays the matching animation. bindViews must run before updateWeight or
 * showBeyondLimit, because the child fields stay null until then.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumWeightUnit;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import app.date.DensityUtils;

import app.date.NumberUtils;
import app.date.StringUtil;

import app.util7.FontCache;
import app.util7.UserInfoUtil;
import app.util7.ResourceUtils;

/**
 * 当前体重的进度条
 */

public class TrainDashboardVelroNoKeepProgress extends FrameLayout {

    /**
     * 状态定义
     */
    public static final int STATE_IN_RANGE = 1;
    /**
     * With STATE_IN_RANGE these are the only codes applyState lays out; any other int leaves the
     * constraints unchanged but still plays the out-of-range animation.
     */
    public static final int STATE_BELOW_LIMIT = 2;
    public static final int STATE_ABOVE_LIMIT = 3;

    /**
     * Inflating with this view as root attaches the layout and returns this view itself, so
     * findViewById on rootView searches its own children.
     */
    public final View rootView;
    public Typeface typeface = null;
    /**
     * These fields are null until bindViews runs, and the update and layout methods assume it has
     * run; only playPagAnimation checks for null.
     */
    public FrameLayout weightFrame;
    public TextView weightValueText;
    public LinearLayout lowLimitLayout;
    public TextView lowLimitText;
    public LinearLayout currentWeightLayout;
    /**
     * Holds only the out-of-range gap text and is hidden while the weight is in range.
     */
    public TextView currentWeightText;
    public LinearLayout highLimitLayout;
    public TextView highLimitText;
    public TextView lowLimitTitleText;
    public TextView highLimitTitleText;
    public ProgressBar progressBar;
    public ConstraintLayout keepProgressLayout;
    public View centerLineView;
    public PAGView progressPag;

    public TrainDashboardVelroNoKeepProgress(@NonNull Context context) {
        this(context, null);
    }

    public TrainDashboardVelroNoKeepProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. onFinishInflate runs only when this view is itself inflated
     * from XML, so a view built in code needs an explicit bindViews call.
     */
    public TrainDashboardVelroNoKeepProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_train_dashboard_weight_target_keep_progress, this);
    }

    /**
     * Writes the value, a space and the unit, then draws the space and unit at 12sp in
     * theme_text_color_70. A null view is ignored, an empty value shows as 0 and an empty unit as
     * nothing. For "62.5" and "kg" both spans cover indexes 4 to 7.
     */
    public final void setUnitText(TextView textView, String value, String unit) {
        if (textView == null) {
            return;
        }
        unit = StringUtil.isNullOrEmpty(unit) ? "" : unit;
        value = StringUtil.isNullOrEmpty(value) ? "0" : value;
        SpannableStringBuilder builder = new SpannableStringBuilder(value).append(" ").append(unit);
        // sp2px converts 12sp to pixels because this AbsoluteSizeSpan constructor takes a pixel
        // size.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(12.0F));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.theme_text_color_70));
        builder.setSpan(sizeSpan, value.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan, value.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * The bold typeface is applied only to the three number texts.
     */
    public void bindViews() {
        typeface = FontCache.getBoldTypeface(getContext());
        weightFrame = rootView.findViewById(R.id.fl_weight);
        weightValueText = rootView.findViewById(R.id.tv_weight_value);
        lowLimitLayout = rootView.findViewById(R.id.ll_low_limit_weight);
        lowLimitText = rootView.findViewById(R.id.tv_low_limit_weight);
        lowLimitTitleText = rootView.findViewById(R.id.tv_low_limit_weight_title);
        currentWeightLayout = rootView.findViewById(R.id.ll_current_weight);
        currentWeightText = rootView.findViewById(R.id.tv_current_weight);
        highLimitLayout = rootView.findViewById(R.id.ll_high_limit_weight);
        highLimitText = rootView.findViewById(R.id.tv_high_limit_weight);
        highLimitTitleText = rootView.findViewById(R.id.tv_high_limit_weight_title);
        progressBar = rootView.findViewById(com.meishu.sdk.R.id.progress_bar);
        keepProgressLayout = rootView.findViewById(R.id.keep_progress_layout);
        centerLineView = rootView.findViewById(R.id.line_space_center);
        progressPag = rootView.findViewById(R.id.pag_weight_target_progress_keep);

        lowLimitText.setTypeface(typeface);
        currentWeightText.setTypeface(typeface);
        highLimitText.setTypeface(typeface);
        // With a max of 100, the out-of-range progress of 50 fills half the bar and the in-range
        // 100 fills all of it.
        progressBar.setMax(100);
    }

    /**
     * 展示超出上下限的状态
     *
     * @param isBelowLimit 是否低于下限
     */
    public final void showBeyondLimit(String numberText, String unitText, boolean isBelowLimit) {
        // Empty inputs fall back to 0 and no unit, so the size span below always has a number to
        // cover.
        unitText = StringUtil.isNullOrEmpty(unitText) ? "" : unitText;
        numberText = StringUtil.isNullOrEmpty(numberText) ? "0" : numberText;
        weightFrame.setBackground(getResources().getDrawable(R.drawable.shape_new_target_progress_value_out_bg));
        @Nullable Drawable drawable;
        // Below the limit uses the left-side bar drawable; above it uses the same drawable as the
        // in-range state.
        if (isBelowLimit) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.progressbar_new_target_keep_detail_left);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.progressbar_new_target_keep_detail);
        }
        progressBar.setProgressDrawable(drawable);
        progressBar.setProgress(50);
        currentWeightText.setVisibility(VISIBLE);
        centerLineView.setVisibility(GONE);
        String title = getContext().getString(R.string.new_target_keep_beyond_limit_title);
        // Builds title, number, a space and the unit, then enlarges only the number to 26sp. With
        // a 10-character title and "1.3", the span covers indexes 10 to 13.
        SpannableStringBuilder builder = new SpannableStringBuilder(title).append(numberText).append(" ").append(unitText);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(26.0F));
        builder.setSpan(sizeSpan, title.length(), title.length() + numberText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        currentWeightText.setText(builder);

        // 设置状态
        if (isBelowLimit) {
            // Below the limit the gap text goes to the left edge; above it, to the right edge.
            applyState(STATE_BELOW_LIMIT);
            return;
        }
        applyState(STATE_ABOVE_LIMIT);
    }

    /**
     * 设置布局与动画状态
     */
    public final void applyState(int state) {
        // Only the three state codes change the layout, but the animation call after the switch
        // runs for any value.
        switch (state) {
            case STATE_IN_RANGE:
                layoutInRange();
                break;
            case STATE_BELOW_LIMIT:
                layoutBelowLimit();
                break;
            case STATE_ABOVE_LIMIT:
                layoutAboveLimit();
                break;
        }
        playPagAnimation(state);
    }

    /**
     * PAG动画
     */
    public final void playPagAnimation(int state) {
        String pagPath;
        // The in-range state plays the _3 asset and every other code plays the _1 asset.
        if (state == STATE_IN_RANGE) {
            pagPath = "pag/velrono/pag_train_dashboard_weight_target_progress_3.pag";
        } else {
            pagPath = "pag/velrono/pag_train_dashboard_weight_target_progress_1.pag";
        }
        // The path is chosen before this check, but with no PAG view nothing is loaded or played.
        if (progressPag == null) {
            return;
        }
        final PAGFile curPagFile = PAGFile.Load(getContext().getAssets(), pagPath);
        progressPag.setComposition(curPagFile);
        // In libpag a repeat count of 0 loops the animation until it is stopped.
        progressPag.setRepeatCount(0);
        progressPag.play();
    }

    /**
     * Above the limit, the low limit sits at the left edge and the high limit is centered on the
     * guide line. The gap text and the value frame move to the right edge, under the bar and the
     * animation.
     */
    public final void layoutAboveLimit() {
        lowLimitLayout.setGravity(Gravity.START);
        highLimitLayout.setGravity(Gravity.CENTER);
        currentWeightLayout.setGravity(Gravity.END);
        ConstraintSet aboveLimitSet = new ConstraintSet();
        // clone copies the current constraints, which still hold the previous state's anchors.
        // Clearing the opposite sides first keeps a leftover anchor from centering or stretching a
        // view between both edges.
        aboveLimitSet.clone(keepProgressLayout);
        aboveLimitSet.clear(R.id.ll_low_limit_weight, ConstraintSet.END);
        aboveLimitSet.clear(R.id.ll_current_weight, ConstraintSet.START);
        aboveLimitSet.clear(R.id.fl_weight, ConstraintSet.START);
        aboveLimitSet.connect(R.id.ll_low_limit_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        aboveLimitSet.connect(R.id.ll_low_limit_weight, ConstraintSet.TOP, com.meishu.sdk.R.id.progress_bar, ConstraintSet.BOTTOM);
        aboveLimitSet.connect(R.id.ll_high_limit_weight, ConstraintSet.START, R.id.center_guide_line, ConstraintSet.START);
        aboveLimitSet.connect(R.id.ll_high_limit_weight, ConstraintSet.END, R.id.center_guide_line, ConstraintSet.END);
        aboveLimitSet.connect(R.id.ll_high_limit_weight, ConstraintSet.TOP, com.meishu.sdk.R.id.progress_bar, ConstraintSet.BOTTOM);
        aboveLimitSet.connect(R.id.ll_current_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        aboveLimitSet.connect(R.id.ll_current_weight, ConstraintSet.TOP, com.meishu.sdk.R.id.progress_bar, ConstraintSet.BOTTOM);
        aboveLimitSet.connect(R.id.fl_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        aboveLimitSet.connect(R.id.fl_weight, ConstraintSet.TOP, R.id.pag_weight_target_progress_keep, ConstraintSet.BOTTOM);
        aboveLimitSet.applyTo(keepProgressLayout);
    }

    /**
     * Mirrors layoutAboveLimit: the low limit is centered on the guide line and the high limit
     * goes to the right edge. The gap text and the value frame move to the left edge.
     */
    public final void layoutBelowLimit() {
        lowLimitLayout.setGravity(Gravity.CENTER);
        highLimitLayout.setGravity(Gravity.END);
        currentWeightLayout.setGravity(Gravity.START);
        ConstraintSet belowLimitSet = new ConstraintSet();
        belowLimitSet.clone(keepProgressLayout);
        // Drops the right-side and centering anchors that earlier states may have left, so each
        // view hangs from one side.
        belowLimitSet.clear(R.id.ll_high_limit_weight, ConstraintSet.START);
        belowLimitSet.clear(R.id.ll_current_weight, ConstraintSet.END);
        belowLimitSet.clear(R.id.fl_weight, ConstraintSet.END);
        belowLimitSet.connect(R.id.ll_low_limit_weight, ConstraintSet.START, R.id.center_guide_line, ConstraintSet.START);
        belowLimitSet.connect(R.id.ll_low_limit_weight, ConstraintSet.END, R.id.center_guide_line, ConstraintSet.END);
        belowLimitSet.connect(R.id.ll_low_limit_weight, ConstraintSet.TOP, com.meishu.sdk.R.id.progress_bar, ConstraintSet.BOTTOM);
        belowLimitSet.connect(R.id.ll_high_limit_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        belowLimitSet.connect(R.id.ll_high_limit_weight, ConstraintSet.TOP, com.meishu.sdk.R.id.progress_bar, ConstraintSet.BOTTOM);
        belowLimitSet.connect(R.id.ll_current_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        belowLimitSet.connect(R.id.ll_current_weight, ConstraintSet.TOP, com.meishu.sdk.R.id.progress_bar, ConstraintSet.BOTTOM);
        belowLimitSet.connect(R.id.fl_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        belowLimitSet.connect(R.id.fl_weight, ConstraintSet.TOP, R.id.pag_weight_target_progress_keep, ConstraintSet.BOTTOM);
        belowLimitSet.applyTo(keepProgressLayout);
    }

    /**
     * In range, the limits sit at the two edges, and the current-weight layout and the value frame
     * are centered on the guide line.
     */
    public final void layoutInRange() {
        lowLimitLayout.setGravity(Gravity.START);
        highLimitLayout.setGravity(Gravity.END);
        currentWeightLayout.setGravity(Gravity.CENTER);
        ConstraintSet inRangeSet = new ConstraintSet();
        inRangeSet.clone(keepProgressLayout);
        // Only the limit layouts need clearing, because the current layout and the value frame get
        // both sides reconnected, which replaces the old anchors.
        inRangeSet.clear(R.id.ll_low_limit_weight, ConstraintSet.END);
        inRangeSet.clear(R.id.ll_high_limit_weight, ConstraintSet.START);
        inRangeSet.connect(R.id.ll_low_limit_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        inRangeSet.connect(R.id.ll_low_limit_weight, ConstraintSet.TOP, com.meishu.sdk.R.id.progress_bar, ConstraintSet.BOTTOM);
        inRangeSet.connect(R.id.ll_high_limit_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        inRangeSet.connect(R.id.ll_high_limit_weight, ConstraintSet.TOP, com.meishu.sdk.R.id.progress_bar, ConstraintSet.BOTTOM);
        inRangeSet.connect(R.id.ll_current_weight, ConstraintSet.START, R.id.center_guide_line, ConstraintSet.START);
        inRangeSet.connect(R.id.ll_current_weight, ConstraintSet.END, R.id.center_guide_line, ConstraintSet.END);
        inRangeSet.connect(R.id.ll_current_weight, ConstraintSet.TOP, com.meishu.sdk.R.id.progress_bar, ConstraintSet.BOTTOM);
        inRangeSet.connect(R.id.fl_weight, ConstraintSet.START, R.id.center_guide_line, ConstraintSet.START);
        inRangeSet.connect(R.id.fl_weight, ConstraintSet.END, R.id.center_guide_line, ConstraintSet.END);
        inRangeSet.connect(R.id.fl_weight, ConstraintSet.TOP, R.id.pag_weight_target_progress_keep, ConstraintSet.BOTTOM);
        inRangeSet.applyTo(keepProgressLayout);
    }

    /**
     * A null info leaves the view unchanged. The weight and both limits are converted to the
     * user's unit first, so the range test and the gap use the displayed values.
     */
    @SuppressLint("SetTextI18n")
    public void updateWeight(NewTargetBean info, float weightKg) {
        if (info == null) {
            return;
        }
        // The negated test turns NaN, as well as zero and negative values, into 0.
        if (!(weightKg > 0f)) {
            weightKg = 0f;
        }
        final String unitName = UserInfoUtil.getInstance().getWeightUnitName();
        final EnumWeightUnit weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        final boolean isTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        final float actualWeight = NumberUtils.weightToFloat(weightUnit, weightKg, isTwoDecimal);
        final float lowLimit = NumberUtils.weightToFloat(weightUnit, info.getMinWeight(), isTwoDecimal);
        final float highLimit = NumberUtils.weightToFloat(weightUnit, info.getMaxWeight(), isTwoDecimal);
        final String actualWeightStr = NumberUtils.formatWeightDisplay(weightUnit, actualWeight, isTwoDecimal);
        final String lowLimitWeightStr = NumberUtils.formatWeightDisplay(weightUnit, lowLimit, isTwoDecimal);
        final String highLimitWeightStr = NumberUtils.formatWeightDisplay(weightUnit, highLimit, isTwoDecimal);

        // The unit is appended with no space, and each limit title gets the unit in brackets after
        // it.
        weightValueText.setText(actualWeightStr + unitName);
        lowLimitText.setText(lowLimitWeightStr);
        highLimitText.setText(highLimitWeightStr);
        lowLimitTitleText.setText(ResourceUtils.getString(R.string.new_target_keep_low_limit_title) + "(" + unitName + ")");
        highLimitTitleText.setText(ResourceUtils.getString(R.string.new_target_keep_high_limit_title) + "(" + unitName + ")");
        // The upper limit is tested first, and a weight equal to either limit counts as in range.
        // With limits of 55.0 and 60.0 and a weight of 61.3, the gap shown is 1.3.
        if (actualWeight > highLimit) {
            // 超过上限
            final String exceeded =
                    NumberUtils.formatWeightDisplay(weightUnit, Math.abs(actualWeight - highLimit), isTwoDecimal);
            showBeyondLimit(exceeded, unitName, false);
            return;
        }
        // With the same limits and a weight of 53.5, the gap is 1.5 and the below-limit layout is
        // used.
        if (actualWeight < lowLimit) {
            // 低于下限
            final String exceeded =
                    NumberUtils.formatWeightDisplay(weightUnit, Math.abs(lowLimit - actualWeight), isTwoDecimal);
            showBeyondLimit(exceeded, unitName, true);
            return;
        }

        // 保持在体重区间
        progressBar.setProgress(100);
        currentWeightText.setVisibility(GONE);
        weightFrame.setBackground(getResources().getDrawable(R.drawable.shape_new_target_progress_value_in_bg));
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_new_target_keep_detail));
        centerLineView.setVisibility(GONE);
        applyState(STATE_IN_RANGE);
    }


    /**
     * Binds the children once this view's own XML inflation has finished.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
}
