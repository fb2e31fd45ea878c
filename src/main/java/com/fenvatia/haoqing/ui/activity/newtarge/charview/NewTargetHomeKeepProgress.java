/*
 * Shows a current weight against a target range in one of three states: in range, below the lower
 * limit or above the upper limit. bind converts the weight and both limits into the user's display
 * unit, picks a state, and sets the texts, colour and icon. applyState then rewrites the
 * ConstraintLayout so the weight block sits centred, at the left or at the right. The child views
 * are looked up in initViews from onFinishInflate, so bind, setPrivacyMode and the layout methods
 * need that to have run first. The last bean and weight are kept so applySkin2 can redraw the same
 * data with the current skin's drawables.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import app.util7.FontCache;
import app.util7.UserInfoUtil;

import colorutil.SkinManager;

import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.math.BigDecimal;

import util.SpUtil;

import skin.Skinnable;

import app.date.NumberUtils;
import app.date.StringUtil;

public class NewTargetHomeKeepProgress extends FrameLayout implements Skinnable {

    /**
     * State codes read by applyState; any other value leaves the layout unchanged.
     */
    public static final int STATE_NORMAL = 1;
    public static final int STATE_LOW = 2;
    public static final int STATE_HIGH = 3;

    /**
     * Bold font loaded in initViews and set on both weight value texts.
     */
    public Typeface typeface = null;
    /**
     * Last arguments of bind, stored even when the bean is null so applySkin2 can replay the call;
     * a null bean leaves every text as it was.
     */
    public NewTargetBean targetBean = null;
    public float currentWeight;

    public NewTargetHomeKeepProgress(@NonNull Context context) {
        this(context, null);
    }

    public NewTargetHomeKeepProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTargetHomeKeepProgress(@NonNull Context context,
                                     @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout as a child and returns this view
        // itself, so the later findViewById lookups search this view's own tree.
        layoutView = LayoutInflater.from(context).inflate(R.layout.view_new_target_home_keep_progress, this);
    }

    public final View layoutView;

    public ConstraintLayout keepProgressLayout;
    public LinearLayout weightLayout;
    public TextView weightValue;
    public TextView weightValuePrivacy;
    public TextView weightDesc;
    public LinearLayout lowLimitLayout;
    public TextView lowLimitWeight;
    public TextView lowLimitTitle;
    public TextView lowLimitTitlePrivacy;
    public LinearLayout highLimitLayout;
    public TextView highLimitWeight;
    public TextView highLimitTitle;
    public TextView highLimitTitlePrivacy;
    public ImageView progressImage;
    public Group keepContentGroup;
    public Group keepContentPrivacyGroup;

    /**
     * Weight and limits are compared after conversion and rounding to the display unit, so the
     * chosen state matches the numbers on screen. Both bounds count as in range, since the tests
     * are strictly greater and strictly less. With limits 55–60, a weight of 62.4 takes the high
     * branch and shows 2.4, and a weight of 53.0 takes the low branch and shows 2.0.
     */
    @SuppressLint("SetTextI18n")
    public void bind(NewTargetBean newTargetBean, float weight) {
        this.targetBean = newTargetBean;
        this.currentWeight = weight;
        if (targetBean == null) {
            return;
        }

        // Zero or negative weights become 0. With a lower limit of 55 and weight -1, the low
        // branch then shows a gap of 55.
        if (weight > 0) {
            weight = currentWeight;
        } else {
            weight = 0;
        }
        String weightUnit = UserInfoUtil.getInstance().getWeightUnitName();
        EnumWeightUnit unit = UserInfoUtil.getInstance().getWeightUnit();
        boolean hasTwoDecimalPrecision = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        // All three values go through the same converter with the same unit and precision, so they
        // share unit and decimal places.
        BigDecimal weightBigDecimal = NumberUtils.weightToBigDecimal(unit, weight, hasTwoDecimalPrecision);
        BigDecimal minWeightBigDecimal = NumberUtils.weightToBigDecimal(unit, newTargetBean.getMinWeight(), hasTwoDecimalPrecision);
        BigDecimal maxWeightBigDecimal = NumberUtils.weightToBigDecimal(unit, newTargetBean.getMaxWeight(), hasTwoDecimalPrecision);
        float currentTarget = weightBigDecimal.floatValue();
        float lowLimitWeight = minWeightBigDecimal.floatValue();
        float highLimitWeight = maxWeightBigDecimal.floatValue();
        this.lowLimitWeight.setText(minWeightBigDecimal.toString());
        this.highLimitWeight.setText(maxWeightBigDecimal.toString());

        lowLimitTitle.setText("下限(" + weightUnit + ")");
        lowLimitTitlePrivacy.setText("下限(" + weightUnit + ")");
        highLimitTitle.setText("上限(" + weightUnit + ")");
        highLimitTitlePrivacy.setText("上限(" + weightUnit + ")");

        // 大于上限值，状态改为大于
        if (currentTarget > highLimitWeight) {
            // The text shown is the gap above the upper limit, not the weight itself.
            showLimitState(NumberUtils.formatWeightDisplay(unit, Math.abs(currentTarget - highLimitWeight), hasTwoDecimalPrecision)
                    , weightUnit, false);
        } else if (currentTarget < lowLimitWeight) {
            showLimitState(NumberUtils.formatWeightDisplay(unit, Math.abs(lowLimitWeight - currentTarget), hasTwoDecimalPrecision),
                    weightUnit, true);
        } else {
            // In range, the converted weight is shown in the regular theme colour, which replaces
            // the warning colour an earlier out-of-range bind may have set.
            weightValue.setText(weightBigDecimal.toString());
            weightValue.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_text_color));
            weightDesc.setText("当前体重");
            progressImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.ic_main_target_keep_normal));

            applyState(STATE_NORMAL);
        }
    }

    /**
     * Builds "value unit" and applies a 12sp size and the theme_text_color_70 colour to the space
     * and unit, so the value keeps the TextView's own style. For value "65.2" and unit "kg" the
     * text is "65.2 kg" with both spans on indexes 4 to 7. A null view does nothing, an empty unit
     * becomes "" and an empty value becomes "0".
     */
    public final void setUnitText(TextView tvValue, String value, String unit) {
        if (tvValue == null) {
            return;
        }
        if (StringUtil.isNullOrEmpty(unit)) {
            unit = "";
        }
        if (StringUtil.isNullOrEmpty(value)) {
            value = "0";
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(value)
                .append(" ").append(unit);
        float textSize = 12;
        final AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SpUtil.spToPx(textSize));
        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.theme_text_color_70));
        ssb.setSpan(sizeSpan, value.length(), ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(foregroundColorSpan, value.length(), ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvValue.setText(ssb);
    }

    /**
     * The child lookups need the inflated children, so they run once inflation has finished.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Replays the last bind so skin-dependent drawables and colours are fetched again; nothing
     * changes if no bean has been bound.
     */
    @Override
    public void applySkin2() {
        bind(targetBean, currentWeight);
    }

    /**
     * Must run before bind, setPrivacyMode or any apply*Layout method, because they all
     * dereference the fields set here.
     */
    public void initViews() {
        typeface = FontCache.getBoldTypeface(getContext());

        weightLayout = layoutView.findViewById(R.id.ll_weight);
        weightValue = layoutView.findViewById(R.id.tv_weight_value);
        weightValuePrivacy = layoutView.findViewById(R.id.tv_weight_value_privacy);
        weightDesc = layoutView.findViewById(R.id.tv_weight_value_desc);
        lowLimitLayout = layoutView.findViewById(R.id.ll_low_limit_weight);
        lowLimitWeight = layoutView.findViewById(R.id.tv_low_limit_weight);
        lowLimitTitle = layoutView.findViewById(R.id.tv_low_limit_weight_title);
        highLimitLayout = layoutView.findViewById(R.id.ll_high_limit_weight);
        highLimitWeight = layoutView.findViewById(R.id.tv_high_limit_weight);
        highLimitTitle = layoutView.findViewById(R.id.tv_high_limit_weight_title);

        highLimitTitlePrivacy = layoutView.findViewById(R.id.tv_high_limit_weight_title_privacy);
        lowLimitTitlePrivacy = layoutView.findViewById(R.id.tv_low_limit_weight_title_privacy);

        progressImage = layoutView.findViewById(R.id.iv_keep_progress);
        keepProgressLayout = layoutView.findViewById(R.id.keep_progress_layout);

        keepContentPrivacyGroup = layoutView.findViewById(R.id.group_keep_content_privacy);
        keepContentGroup = layoutView.findViewById(R.id.group_keep_content);


        weightValue.setTypeface(typeface);
        weightValuePrivacy.setTypeface(typeface);

    }

    /**
     * Exactly one of the two Groups is visible at a time: the normal content or the privacy-mode
     * views.
     */
    public void setPrivacyMode(boolean isPrivacy){
        keepContentGroup.setVisibility(isPrivacy? GONE : VISIBLE);
        keepContentPrivacyGroup.setVisibility(isPrivacy? VISIBLE : GONE);
    }
    /**
     * Shared by both out-of-range cases; relativelyWeight is the already formatted gap to the
     * crossed limit, and an empty gap falls back to "0". Colour, icon and description depend on
     * isLow. The layout state is switched last, after the content is set.
     */
    public final void showLimitState(String relativelyWeight, String weightUnit, boolean isLow) {
        String unit = weightUnit;
        if (StringUtil.isNullOrEmpty(unit)) {
            unit = "";
        }
        String value = relativelyWeight;
        if (StringUtil.isNullOrEmpty(value)) {
            value = "0";
        }
        int color = ContextCompat.getColor(getContext(), R.color.color_FFAA2B);

        Drawable drawable;

        if (isLow) {
            drawable = SkinManager.getInstance().getDrawable(R.drawable.ic_main_target_keep_low_limit);
            weightDesc.setText("低于下限");
        } else {
            drawable = SkinManager.getInstance().getDrawable(R.drawable.ic_main_target_keep_high_limmit);
            weightDesc.setText("高于上限");
        }
        progressImage.setImageDrawable(drawable);
        weightValue.setText(value);
        weightValue.setTextColor(color);

        if (isLow) {
            applyState(STATE_LOW);
        } else {
            applyState(STATE_HIGH);
        }

    }

    /**
     * Dispatches to one of three ConstraintSet rewrites.
     */
    public final void applyState(int state) {
        switch (state) {
            case STATE_NORMAL:
                applyNormalLayout();
                break;
            case STATE_LOW:
                applyLowLimitLayout();
                break;
            case STATE_HIGH:
                applyHighLimitLayout();
                break;
        }
    }

    /**
     * Above the upper limit, the weight block moves to the right edge. The low block goes to the
     * left edge, the high block's end is tied to two_third_guide_line, and both limit blocks sit
     * under the progress image.
     */
    public final void applyHighLimitLayout() {
        lowLimitLayout.setGravity(Gravity.START);
        highLimitLayout.setGravity(Gravity.END);
        weightLayout.setGravity(Gravity.END);
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning the current constraints keeps every link not touched below, whether from the XML
        // or from a previous state. The two clears then drop links that would otherwise pull the
        // weight block toward the low block.
        constraintSet.clone(keepProgressLayout);
        // 断开 低于下限 与 当前值
        constraintSet.clear(R.id.ll_low_limit_weight, ConstraintSet.END);
        constraintSet.clear(R.id.ll_weight, ConstraintSet.START);

        // 低于下限 靠左 当前progress 下
        constraintSet.connect(R.id.ll_low_limit_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(R.id.ll_low_limit_weight, ConstraintSet.TOP, R.id.iv_keep_progress, ConstraintSet.BOTTOM);

        // The high block is anchored at the two-thirds guide instead of the right edge, leaving
        // the right side for the weight block.
        constraintSet.connect(R.id.ll_high_limit_weight, ConstraintSet.END, R.id.two_third_guide_line, ConstraintSet.END);
        constraintSet.connect(R.id.ll_high_limit_weight, ConstraintSet.TOP, R.id.iv_keep_progress, ConstraintSet.BOTTOM);

        // 当前体重靠右top对齐
        constraintSet.connect(R.id.ll_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(R.id.ll_weight, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);

        // Nothing moves on screen until the modified set is applied back to the layout.
        constraintSet.applyTo(keepProgressLayout);
    }

    /**
     * Mirror of the high layout: the weight block goes to the left edge, the low block starts at
     * third_guide_line and the high block stays at the right edge.
     */
    public final void applyLowLimitLayout() {
        lowLimitLayout.setGravity(Gravity.START);
        highLimitLayout.setGravity(Gravity.END);

        weightLayout.setGravity(Gravity.START);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(keepProgressLayout);

        // 断开 高于上限 与 当前值
        constraintSet.clear(R.id.ll_high_limit_weight, ConstraintSet.START);
        constraintSet.clear(R.id.ll_weight, ConstraintSet.END);

        // 低于下限 对齐三分之一参考线 当前progress 下
        constraintSet.connect(R.id.ll_low_limit_weight, ConstraintSet.START, R.id.third_guide_line, ConstraintSet.START);
        constraintSet.connect(R.id.ll_low_limit_weight, ConstraintSet.TOP, R.id.iv_keep_progress, ConstraintSet.BOTTOM);

        constraintSet.connect(R.id.ll_high_limit_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(R.id.ll_high_limit_weight, ConstraintSet.TOP, R.id.iv_keep_progress, ConstraintSet.BOTTOM);

        // 当前体重靠左top对齐
        constraintSet.connect(R.id.ll_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(R.id.ll_weight, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.applyTo(keepProgressLayout);
    }

    /**
     * In range, the weight block is tied to both parent sides so it is centred, and each limit
     * block is pinned to its own parent edge under the progress image. The weight block's top link
     * is kept from the cloned set.
     */
    public final void applyNormalLayout() {
        lowLimitLayout.setGravity(Gravity.START);
        highLimitLayout.setGravity(Gravity.END);
        weightLayout.setGravity(Gravity.CENTER);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(keepProgressLayout);
        // Drops the inner-side links so each limit block hangs only off its outer parent edge.
        constraintSet.clear(R.id.ll_low_limit_weight, ConstraintSet.END);
        constraintSet.clear(R.id.ll_high_limit_weight, ConstraintSet.START);

        // 低于下限 靠左 当前progress 下
        constraintSet.connect(R.id.ll_low_limit_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(R.id.ll_low_limit_weight, ConstraintSet.TOP, R.id.iv_keep_progress, ConstraintSet.BOTTOM);

        constraintSet.connect(R.id.ll_high_limit_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(R.id.ll_high_limit_weight, ConstraintSet.TOP, R.id.iv_keep_progress, ConstraintSet.BOTTOM);

        // 当前体重居中
        constraintSet.connect(R.id.ll_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(R.id.ll_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.applyTo(keepProgressLayout);
    }
}
