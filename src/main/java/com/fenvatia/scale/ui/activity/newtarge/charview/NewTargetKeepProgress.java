/*
 * Draws a weight-maintenance bar showing the current weight, the plan's lower and upper limits and
 * a progress bar, arranged in one of three layouts: in range, below the lower limit or above the
 * upper limit. initViews looks up the child views, and it must run before updateWeight, because
 * until then every view field is null. updateWeight converts the three weights and fills the limit
 * texts. It then either calls showBeyondLimit or applies the in-range state itself. Both paths end
 * in applyLayoutMode, which sets the gravities and rebuilds the ConstraintSet of
 * keepProgressLayout for the chosen mode.
 */
package com.fenvatia.scale.ui.activity.newtarge.charview;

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

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

/**
 * 体重保持进度，根据表现分为三种布局：
 *      在目标范围内、高于目标、低于目标
 */

public class NewTargetKeepProgress extends FrameLayout {

    /**
     * Because the layout is inflated with this view as its root and attached, the returned view is
     * this FrameLayout itself, and findViewById searches its new children.
     */
    private final View rootView;

    // 体重数值
    private FrameLayout weightFrame;
    private TextView weightValueText;

    // 体重下限
    private LinearLayout lowLimitLayout;
    private TextView lowLimitText;

    // 当前体重
    private LinearLayout currentWeightLayout;
    private TextView currentWeightText;

    // 体重上限
    private LinearLayout highLimitLayout;
    private TextView highLimitText;

    // 进度条
    private ProgressBar progressBar;

    // 根布局与中间线
    private ConstraintLayout keepProgressLayout;
    private View lineSpaceCenter;

    /**
     * Loaded in initViews and applied to the two limit texts and currentWeightText;
     * weightValueText keeps its XML font.
     */
    private Typeface typeface = null;


    /**
     * Mode codes read only by applyLayoutMode; any other value leaves the layout unchanged.
     */
    private static final int LAYOUT_NORMAL = 1;     // 正常
    private static final int LAYOUT_LOW = 2;  // 低于较低线
    private static final int LAYOUT_HIGH = 3;  // 高于较高线

    public NewTargetKeepProgress(@NonNull Context context) {
        this(context, null);
    }

    public NewTargetKeepProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTargetKeepProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_new_target_keep_progress, this);

    }

    /**
     * Builds the text as value, then a space, then unit. Only the trailing " unit" part gets the
     * 12-size span and the muted color, so the number keeps the TextView's own style. For example,
     * "52.5" and "kg" give "52.5 kg", with both spans covering indices 4 to 7. A null view is
     * ignored, an empty value shows as "0", and an empty unit leaves just a trailing space.
     */
    private void setLimitText(TextView textView, String value, String unit) {
        if (textView == null) {
            return;
        }

        if (StringUtils.isEmpty(unit)) {
            unit = "";
        }
        if (StringUtils.isEmpty(value)) {
            value = "0";
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(value).append(" ").append(unit);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils.toPixels(12.0f));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.menstrual_desc_color_70));
        // The span starts at value.length(), so the separating space is styled along with the
        // unit.
        spannableString.setSpan(sizeSpan, value.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, value.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }

    /**
     * weight here is the already-rounded distance outside the range, not the body weight. The
     * method sets the out-of-range background and picks the "_left" progress drawable when below
     * the range, the plain one when above. It shows the current-weight text and the centre line,
     * and writes title + distance + unit with only the distance enlarged. It then applies the LOW
     * or HIGH layout.
     */
    private void showBeyondLimit(String weight, String unit, boolean isBeyondLow) {

        if (StringUtils.isEmpty(unit)) {
            unit = "";
        }
        if (StringUtils.isEmpty(weight)) {
            weight = "0";
        }

        weightFrame.setBackground(getResources().getDrawable(R.drawable.shape_new_target_progress_value_out_bg));
        Drawable drawable = isBeyondLow? ContextCompat.getDrawable(getContext(), R.drawable.progressbar_new_target_keep_detail_left)
            : ContextCompat.getDrawable(getContext(), R.drawable.progressbar_new_target_keep_detail);
        progressBar.setProgressDrawable(drawable);
        // With the max of 100 set in initViews, 50 draws a half-filled bar for both out-of-range
        // cases.
        progressBar.setProgress(50);

        currentWeightText.setVisibility(View.VISIBLE);
        lineSpaceCenter.setVisibility(View.VISIBLE);

        String title = getContext().getString(R.string.new_target_keep_beyond_limit_title);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(title).append(weight).append(" ").append(unit);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils.toPixels(26.0f));
        // The large span covers only the distance: for title length t and weight "2.3", it runs
        // from t to t+3, so the title and unit keep the default size.
        spannableString.setSpan(sizeSpan, title.length(), title.length() + weight.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        currentWeightText.setText(spannableString);

        if (isBeyondLow) {
            applyLayoutMode(LAYOUT_LOW);
        } else {
            applyLayoutMode(LAYOUT_HIGH);
        }
    }

    /**
     * Always called after the texts and visibilities are set, so the constraint change repositions
     * content that is already final.
     */
    private void applyLayoutMode(int mode) {
        switch (mode) {
            case LAYOUT_NORMAL:
                layoutInRange();
                break;
            case LAYOUT_LOW:
                layoutBelowLimit();
                break;
            case LAYOUT_HIGH:
                layoutAboveLimit();
                break;
            default:
                break;
        }
    }


    // 高于上限
    private void layoutAboveLimit() {
        lowLimitLayout.setGravity(Gravity.START);
        highLimitLayout.setGravity(Gravity.CENTER);
        currentWeightLayout.setGravity(Gravity.END);

        ConstraintSet set = new ConstraintSet();
        set.p(keepProgressLayout);
        set.n(R.id.ll_low_limit_weight, ConstraintSet.END);
        set.n(R.id.ll_current_weight, ConstraintSet.START);
        set.n(R.id.fl_weight, ConstraintSet.START);
        set.s(R.id.ll_low_limit_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.s(R.id.ll_low_limit_weight, ConstraintSet.TOP, R.id.progress_bar, ConstraintSet.BOTTOM);
        set.s(R.id.ll_high_limit_weight, ConstraintSet.START, R.id.center_guide_line, ConstraintSet.START);
        set.s(R.id.ll_high_limit_weight, ConstraintSet.END, R.id.center_guide_line, ConstraintSet.END);
        set.s(R.id.ll_high_limit_weight, ConstraintSet.TOP, R.id.progress_bar, ConstraintSet.BOTTOM);
        set.s(R.id.ll_current_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.s(R.id.ll_current_weight, ConstraintSet.TOP, R.id.progress_bar, ConstraintSet.BOTTOM);
        set.s(R.id.fl_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.s(R.id.fl_weight, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.d(keepProgressLayout);
    }

    // 低于下限
    private void layoutBelowLimit() {
        lowLimitLayout.setGravity(Gravity.CENTER);
        highLimitLayout.setGravity(Gravity.END);
        currentWeightLayout.setGravity(Gravity.START);

        ConstraintSet set = new ConstraintSet();
        set.p(keepProgressLayout);
        set.n(R.id.ll_high_limit_weight, ConstraintSet.START);
        set.n(R.id.ll_current_weight, ConstraintSet.END);
        set.n(R.id.fl_weight, ConstraintSet.END);
        set.s(R.id.ll_low_limit_weight, ConstraintSet.START, R.id.center_guide_line, ConstraintSet.START);
        set.s(R.id.ll_low_limit_weight, ConstraintSet.END, R.id.center_guide_line, ConstraintSet.END);
        set.s(R.id.ll_low_limit_weight, ConstraintSet.TOP, R.id.progress_bar, ConstraintSet.BOTTOM);
        set.s(R.id.ll_high_limit_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.s(R.id.ll_high_limit_weight, ConstraintSet.TOP, R.id.progress_bar, ConstraintSet.BOTTOM);
        set.s(R.id.ll_current_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.s(R.id.ll_current_weight, ConstraintSet.TOP, R.id.progress_bar, ConstraintSet.BOTTOM);
        set.s(R.id.fl_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.s(R.id.fl_weight, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.d(keepProgressLayout);
    }

    // 在目标范围内
    private void layoutInRange() {
        lowLimitLayout.setGravity(Gravity.START);
        highLimitLayout.setGravity(Gravity.END);
        currentWeightLayout.setGravity(Gravity.CENTER);

        ConstraintSet set = new ConstraintSet();
        set.p(keepProgressLayout);
        set.n(R.id.ll_low_limit_weight, ConstraintSet.END);
        set.n(R.id.ll_high_limit_weight, ConstraintSet.START);
        set.s(R.id.ll_low_limit_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.s(R.id.ll_low_limit_weight, ConstraintSet.TOP, R.id.progress_bar, ConstraintSet.BOTTOM);
        set.s(R.id.ll_high_limit_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.s(R.id.ll_high_limit_weight, ConstraintSet.TOP, R.id.progress_bar, ConstraintSet.BOTTOM);
        set.s(R.id.ll_current_weight, ConstraintSet.START, R.id.center_guide_line, ConstraintSet.START);
        set.s(R.id.ll_current_weight, ConstraintSet.END, R.id.center_guide_line, ConstraintSet.END);
        set.s(R.id.ll_current_weight, ConstraintSet.TOP, R.id.progress_bar, ConstraintSet.BOTTOM);
        set.s(R.id.fl_weight, ConstraintSet.START, R.id.center_guide_line, ConstraintSet.START);
        set.s(R.id.fl_weight, ConstraintSet.END, R.id.center_guide_line, ConstraintSet.END);
        set.s(R.id.fl_weight, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.d(keepProgressLayout);
    }

    /**
     * Public, and also run from onFinishInflate. Every looked-up id must exist in the layout, or
     * the setTypeface calls below throw. Setting the max to 100 makes the later progress values 50
     * and 100 mean half and full.
     */
    public void initViews() {
        typeface = FontUtils.getTypeface(getContext());

        weightFrame = rootView.findViewById(R.id.fl_weight);
        weightValueText = rootView.findViewById(R.id.tv_weight_value);
        lowLimitLayout = rootView.findViewById(R.id.ll_low_limit_weight);
        lowLimitText = rootView.findViewById(R.id.tv_low_limit_weight);
        currentWeightLayout = rootView.findViewById(R.id.ll_current_weight);
        currentWeightText = rootView.findViewById(R.id.tv_current_weight);
        highLimitLayout = rootView.findViewById(R.id.ll_high_limit_weight);
        highLimitText = rootView.findViewById(R.id.tv_high_limit_weight);
        progressBar = rootView.findViewById(R.id.progress_bar);
        keepProgressLayout = (ConstraintLayout) rootView.findViewById(R.id.keep_progress_layout);
        lineSpaceCenter = rootView.findViewById(R.id.line_space_center);

        lowLimitText.setTypeface(typeface);
        currentWeightText.setTypeface(typeface);
        highLimitText.setTypeface(typeface);
        progressBar.setMax(100);

    }

    /**
     * The framework calls this only when the view is inflated from XML. A view built in code needs
     * initViews called by hand before updateWeight.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }


    @SuppressLint("SetTextI18n")
    public void updateWeight(NewTargetBean bean, float weight) {
        if (bean == null) {
            return;
        }

        // Written as !(weight > 0) so that NaN as well as zero and negatives becomes 0.
        if (!(weight > 0)) {
            weight = 0.0f;
        }

        String unit = UserManager.getInstance().getWeightUnit();
        float currentWeight = DensityUtils.convertWeight(weight);                        // 当前体重
        float planStartWeight = DensityUtils.convertWeight(bean.getMinWeight());     // 计划下限体重
        float planEndWeight = DensityUtils.convertWeight(bean.getMaxWeight());         // 计划上限体重

        // 显示当前体重
        weightValueText.setText(currentWeight + unit);
        // "" + float uses Java's float text form, so 50 shows as "50.0".
        setLimitText(lowLimitText, "" + planStartWeight, unit);
        setLimitText(highLimitText, "" + planEndWeight, unit);

        // 大于上限
        if (currentWeight > planEndWeight) {
            // The absolute difference goes to NumberUtils.round with 1 as its second argument
            // before becoming text.
            showBeyondLimit("" + NumberUtils.round(Math.abs(currentWeight - planEndWeight), 1), unit, false);
        } else if (currentWeight < planStartWeight) { // 是否低于下限
            showBeyondLimit("" + NumberUtils.round(Math.abs(planStartWeight - currentWeight), 1), unit, true);
        } else {
            // In range: full bar, the in-range background and the plain drawable. The
            // current-weight text and centre line are hidden, undoing what showBeyondLimit made
            // visible on an earlier call.
            progressBar.setProgress(100);
            currentWeightText.setVisibility(View.GONE);
            weightFrame.setBackground(getResources().getDrawable(R.drawable.shape_new_target_progress_value_in_bg));
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_new_target_keep_detail));
            lineSpaceCenter.setVisibility(View.GONE);
            applyLayoutMode(LAYOUT_NORMAL);
        }


    }


}
