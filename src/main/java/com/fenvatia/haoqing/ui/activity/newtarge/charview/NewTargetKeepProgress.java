/*
 * Shows how a current weight sits against a target range: a badge with the current weight, the low
 * and high limits under a bar, and, when the weight is out of range, a half-filled bar with text
 * giving the distance past the limit. The constructor inflates the layout into this view, and
 * `onFinishInflate` binds the child fields that every other method reads. `updateProgress`
 * converts all three weights to the user's unit and fills the texts. It then takes either the
 * in-range branch or `showOverLimit`, and each branch ends by applying one of three ConstraintSet
 * arrangements through `setLayoutSize`.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.charview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import util.SpUtil;

import app.date.NumberUtils;
import app.date.StringUtil;

import app.util7.FontCache;
import app.util7.UserInfoUtil;

public class NewTargetKeepProgress extends FrameLayout {
    public final View rootView;
    public Typeface typeface = null;
    /**
     * Modes for `setLayoutSize`. Mode 1 centers the current weight (in range). Mode 2 centers the
     * low limit with the current weight at the start (below range). Mode 3 centers the high limit
     * with the current weight at the end (above range).
     */
    public static final int MODE_CURRENT_CENTER = 1;
    public static final int MODE_LOW_CENTER = 2;
    public static final int MODE_LOW_LEFT = 3;
    public FrameLayout weightFrame;
    public TextView weightValueView;
    public LinearLayout lowLimitLayout, currentWeightLayout, highLimitLayout;
    public TextView lowLimitView, currentWeightView, highLimitView;
    public ProgressBar progressBar;
    public ConstraintLayout progressLayout;
    public View centerLine;

    public NewTargetKeepProgress(@NonNull Context context) {
        this(context, null);
    }

    public NewTargetKeepProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTargetKeepProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as the root attaches the layout and returns the root, so
        // `rootView` is this FrameLayout and `findViewById` searches its children.
        rootView = inflater.inflate(R.layout.view_new_target_keep_progress, this);
    }

    public final void setWeightText(TextView targetText, String weight, String weightUnit) {
        // Builds "weight unit" with the space and unit drawn at 12sp in the 70% text color. For
        // example, "62.5" and "kg" give "62.5 kg" with the spans over characters 4 to 7. A null
        // view does nothing, an empty weight shows "0", and an empty unit leaves only a trailing
        // space.
        if (targetText == null) {
            return;
        }
        if (StringUtil.isNullOrEmpty(weightUnit)) {
            weightUnit = "";
        }
        if (StringUtil.isNullOrEmpty(weight)) {
            weight = "0";
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(weight).append(" ").append(weightUnit);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(SpUtil.spToPx(12.0F));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.theme_text_color_70));
        // The spans start at `weight.length()`, so they cover the separating space and the unit
        // but leave the number in the view's own size and color.
        stringBuilder.setSpan(absoluteSizeSpan, weight.length(), stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(colorSpan, weight.length(), stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        targetText.setText(stringBuilder);
    }

    @Override
    public void onFinishInflate() {
        // Fields are bound only here, after XML inflation finishes; the update methods dereference
        // them without null checks.
        super.onFinishInflate();
        bindViews();
    }

    public void bindViews() {
        typeface = FontCache.getRegularTypeface(getContext());
        //weight数量
        weightFrame = rootView.findViewById(R.id.fl_weight);
        weightValueView = rootView.findViewById(R.id.tv_weight_value);

        //目标最轻
        lowLimitLayout = rootView.findViewById(R.id.ll_low_limit_weight);
        lowLimitView = rootView.findViewById(R.id.tv_low_limit_weight);
        //当前体重
        currentWeightLayout = rootView.findViewById(R.id.ll_current_weight);
        currentWeightView = rootView.findViewById(R.id.tv_current_weight);
        //最上线 展示用
        highLimitLayout = rootView.findViewById(R.id.ll_high_limit_weight);
        highLimitView = rootView.findViewById(R.id.tv_high_limit_weight);

        progressBar = rootView.findViewById(com.meishu.sdk.R.id.progress_bar);
        progressLayout = rootView.findViewById(R.id.keep_progress_layout);
        centerLine = rootView.findViewById(R.id.line_space_center);

        lowLimitView.setTypeface(typeface);
        currentWeightView.setTypeface(typeface);
        highLimitView.setTypeface(typeface);

        // With a maximum of 100, the out-of-range branch's progress of 50 fills half the bar and
        // the in-range branch's progress of 100 fills all of it.
        progressBar.setMax(100);
    }

    /**
     * 超出目标范围时显示
     */
    public final void showOverLimit(String overWeight, String weightUnit, boolean isLighter) {
        // Out-of-range state: the badge gets the "out" background, the bar is half filled with a
        // drawable chosen by direction, and the center line and current-weight text are shown.
        // `isLighter` true means below the low limit and selects `MODE_LOW_CENTER`; false selects
        // `MODE_LOW_LEFT`.
        if (StringUtil.isNullOrEmpty(weightUnit)) {
            weightUnit = "";
        }
        if (StringUtil.isNullOrEmpty(overWeight)) {
            overWeight = "0";
        }

        weightFrame.setBackground(getResources().getDrawable(R.drawable.shape_new_target_progress_value_out_bg));
        Drawable drawable;
        if (isLighter) {
            //低于目标
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.progressbar_new_target_keep_detail_left);
        } else {
            //高于目标
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.progressbar_new_target_keep_detail);
        }
        progressBar.setProgressDrawable(drawable);
        progressBar.setProgress(50);
        currentWeightView.setVisibility(VISIBLE);
        centerLine.setVisibility(VISIBLE);

        String title = getContext().getString(R.string.new_target_keep_beyond_limit_title);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(title).append(overWeight).append(" ").append(weightUnit);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(SpUtil.spToPx(26.0F));
        // Only the number is enlarged to 26sp. With a title of length T and overWeight "1.2", the
        // span covers T to T+3, and the space and unit stay at the default size.
        stringBuilder.setSpan(absoluteSizeSpan, title.length(), title.length() + overWeight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        currentWeightView.setText(stringBuilder);

        setLayoutSize(isLighter ? MODE_LOW_CENTER : MODE_LOW_LEFT);
    }


    public final void setLayoutSize(int mode) {


        // Any value other than the three modes changes nothing, so the constraints from the
        // previous call stay in effect.
        switch (mode) {
            case MODE_CURRENT_CENTER:
                layoutCurrentCenter();
                break;
            case MODE_LOW_CENTER:
                layoutLowCenter();
                break;
            case MODE_LOW_LEFT:
                layoutLowLeft();
                break;
        }
    }

    /**
     * Used above the high limit. Anchors left over from another mode are cleared first. For
     * example, `ll_current_weight` may still have a START anchor to the parent from
     * `layoutLowCenter`; if it were kept alongside the new END anchor, the view would be pulled
     * between both edges.
     */
    public final void layoutLowLeft() {
        //高于范围 上限居中显示，当前体重居右显示
        lowLimitLayout.setGravity(Gravity.START);
        highLimitLayout.setGravity(Gravity.CENTER);
        currentWeightLayout.setGravity(Gravity.END);
        //处理下布局
        ConstraintSet set2 = new ConstraintSet();
        // Cloning copies every current constraint of `progressLayout`, so only the anchors touched
        // below change, and `applyTo` writes the result back in one step.
        set2.clone(progressLayout);
        set2.clear(R.id.ll_low_limit_weight, ConstraintSet.END);
        set2.clear(R.id.ll_current_weight, ConstraintSet.START);

        set2.clear(R.id.fl_weight, ConstraintSet.START);

        set2.connect(R.id.ll_low_limit_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set2.connect(R.id.ll_low_limit_weight, ConstraintSet.TOP, com.meishu.sdk.R.id.progress_bar, ConstraintSet.BOTTOM);

        // Connecting both sides to `center_guide_line` centers the high-limit label on the
        // guideline.
        set2.connect(R.id.ll_high_limit_weight, ConstraintSet.START, R.id.center_guide_line, ConstraintSet.START);
        set2.connect(R.id.ll_high_limit_weight, ConstraintSet.END, R.id.center_guide_line, ConstraintSet.END);
        set2.connect(R.id.ll_high_limit_weight, ConstraintSet.TOP, com.meishu.sdk.R.id.progress_bar, ConstraintSet.BOTTOM);
        //当前体重tv
        set2.connect(R.id.ll_current_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set2.connect(R.id.ll_current_weight, ConstraintSet.TOP, com.meishu.sdk.R.id.progress_bar, ConstraintSet.BOTTOM);
        //标志view
        set2.connect(R.id.fl_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set2.connect(R.id.fl_weight, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);

        set2.applyTo(progressLayout);
    }

    /**
     * Used below the low limit; it mirrors `layoutLowLeft`, with the low limit centered and the
     * current weight and badge pinned to the start edge.
     */
    public final void layoutLowCenter() {
        //低于范围 下限居中显示，当前体重居左显示
        lowLimitLayout.setGravity(Gravity.CENTER);
        highLimitLayout.setGravity(Gravity.END);
        currentWeightLayout.setGravity(Gravity.START);
        //处理下布局
        ConstraintSet set3 = new ConstraintSet();
        set3.clone(progressLayout);
        set3.clear(R.id.ll_high_limit_weight, ConstraintSet.START);
        set3.clear(R.id.ll_current_weight, ConstraintSet.END);

        set3.clear(R.id.fl_weight, ConstraintSet.END);

        set3.connect(R.id.ll_low_limit_weight, ConstraintSet.START, R.id.center_guide_line, ConstraintSet.START);
        set3.connect(R.id.ll_low_limit_weight, ConstraintSet.END, R.id.center_guide_line, ConstraintSet.END);
        set3.connect(R.id.ll_low_limit_weight, ConstraintSet.TOP, com.meishu.sdk.R.id.progress_bar, ConstraintSet.BOTTOM);

        set3.connect(R.id.ll_high_limit_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set3.connect(R.id.ll_high_limit_weight, ConstraintSet.TOP, com.meishu.sdk.R.id.progress_bar, ConstraintSet.BOTTOM);
        //当前体重tv
        set3.connect(R.id.ll_current_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set3.connect(R.id.ll_current_weight, ConstraintSet.TOP, com.meishu.sdk.R.id.progress_bar, ConstraintSet.BOTTOM);
        //标志view
        set3.connect(R.id.fl_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set3.connect(R.id.fl_weight, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);

        set3.applyTo(progressLayout);
    }

    /**
     * Used in range. The current-weight label and the badge need no clearing because both their
     * START and END are connected again below, which replaces whatever anchors the other modes
     * set.
     */
    public final void layoutCurrentCenter() {
        //标志中心在当前体重
        lowLimitLayout.setGravity(Gravity.START);
        highLimitLayout.setGravity(Gravity.END);
        currentWeightLayout.setGravity(Gravity.CENTER);
        //处理下布局
        ConstraintSet set5 = new ConstraintSet();
        set5.clone(progressLayout);
        // These clears undo the guideline centering set by the other modes; otherwise the low
        // label would keep its END on the guideline while its START moves to the parent.
        set5.clear(R.id.ll_low_limit_weight, ConstraintSet.END);
        set5.clear(R.id.ll_high_limit_weight, ConstraintSet.START);

        set5.connect(R.id.ll_low_limit_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set5.connect(R.id.ll_low_limit_weight, ConstraintSet.TOP, com.meishu.sdk.R.id.progress_bar, ConstraintSet.BOTTOM);

        set5.connect(R.id.ll_high_limit_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set5.connect(R.id.ll_high_limit_weight, ConstraintSet.TOP, com.meishu.sdk.R.id.progress_bar, ConstraintSet.BOTTOM);

        set5.connect(R.id.ll_current_weight, ConstraintSet.START, R.id.center_guide_line, ConstraintSet.START);
        set5.connect(R.id.ll_current_weight, ConstraintSet.END, R.id.center_guide_line, ConstraintSet.END);
        set5.connect(R.id.ll_current_weight, ConstraintSet.TOP, com.meishu.sdk.R.id.progress_bar, ConstraintSet.BOTTOM);

        set5.connect(R.id.fl_weight, ConstraintSet.START, R.id.center_guide_line, ConstraintSet.START);
        set5.connect(R.id.fl_weight, ConstraintSet.END, R.id.center_guide_line, ConstraintSet.END);
        set5.connect(R.id.fl_weight, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);

        set5.applyTo(progressLayout);
    }


    /**
     * 填充progressBar数据
     */
    @SuppressLint("SetTextI18n")
    public void updateProgress(NewTargetBean bean, float currentWeight) {
        if (bean == null) {
            return;
        }

        // `!(x > 0)` maps negative values and NaN to 0, because any comparison with NaN is false.
        if (!(currentWeight > 0)) {
            currentWeight = 0;
        }

        String weightUnit = UserInfoUtil.getInstance().getWeightUnitName();
        EnumWeightUnit weightunitType = UserInfoUtil.getInstance().getWeightUnit();
        boolean isTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        // All three values go through the same unit and precision, so the comparisons below happen
        // in the units the user sees.
        float fCurrentWeight = NumberUtils.weightToFloat(weightunitType,currentWeight,isTwoDecimal);
        float fLowLimitWeight = NumberUtils.weightToFloat(weightunitType,bean.getMinWeight(),isTwoDecimal);
        float fHighLimitWeight = NumberUtils.weightToFloat(weightunitType,bean.getMaxWeight(),isTwoDecimal);
        // The badge text joins the number and unit with no space and no spans, unlike the limit
        // labels.
        weightValueView.setText(NumberUtils.formatWeightDisplay(weightunitType, fCurrentWeight, isTwoDecimal) + weightUnit);

        setWeightText(lowLimitView, NumberUtils.formatWeightDisplay(weightunitType, fLowLimitWeight, isTwoDecimal), weightUnit);

        setWeightText(highLimitView, NumberUtils.formatWeightDisplay(weightunitType, fHighLimitWeight, isTwoDecimal), weightUnit);

        // The comparisons are strict, so a weight equal to a limit counts as in range. With limits
        // 55 and 60 and a current weight of 61.3, this branch runs with an offset of 1.3 and
        // `isLighter` false.
        if (fCurrentWeight > fHighLimitWeight) {
            //超过上限
            float offsetWeight = fCurrentWeight - fHighLimitWeight;
            showOverLimit(NumberUtils.formatWeightDisplay(weightunitType, Math.abs(offsetWeight), isTwoDecimal), weightUnit, false);
            return;
        } else if (fCurrentWeight < fLowLimitWeight) {
            //低于下限
            float diffWeight = fLowLimitWeight - fCurrentWeight;
            showOverLimit(NumberUtils.formatWeightDisplay(weightunitType, Math.abs(diffWeight), isTwoDecimal), weightUnit, true);
            return;
        }

        // In range: the bar is full, the current-weight text and center line are hidden, and the
        // "in" background and default drawable are set. This undoes what an earlier out-of-range
        // call changed.
        progressBar.setProgress(100);
        currentWeightView.setVisibility(GONE);
        weightFrame.setBackground(getResources().getDrawable(R.drawable.shape_new_target_progress_value_in_bg));
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_new_target_keep_detail));
        centerLine.setVisibility(GONE);
        setLayoutSize(MODE_CURRENT_CENTER);
    }

}
