/*
 * Shows a keep-weight target card with the lower and upper limits and, below them, either the
 * current weight or how far it lies past a crossed limit. Each case gets its own image, colour and
 * layout. The layout is inflated into the view itself, and initViews binds the children, so
 * initViews must run before updateData or setPrivacyMode (onFinishInflate calls it after XML
 * inflation). updateData picks one of three states and passes it to applyLayoutState, which
 * rewires the ConstraintLayout so the weight block sits at the left, centre or right.
 * setPrivacyMode only swaps the visibility of the content and privacy groups.
 */
package com.fenvatia.scale.ui.activity.newtarge.charview;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.UserManager;
import app.date.DensityUtils;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import colorutil.SkinManager;

/**
 * 目标新首页-保持体重进度view
 */
public class NewTargetHomeKeepProgress extends FrameLayout {


    /**
     * Distinct ids for the switch in applyLayoutState; their numeric values carry no order.
     */
    private static final int STATE_LOW = 2;
    private static final int STATE_HIGH = 3;

    private static final int STATE_NORMAL = 1;
    /**
     * Holds the view itself, because inflate with this as root attaches the layout and returns the
     * root; every child is looked up from it.
     */
    private final View rootView;
    private LinearLayout lowLimitLayout;
    private LinearLayout highLimitLayout;
    private LinearLayout weightLayout;
    private ConstraintLayout constraintLayout;
    /**
     * weightValue shows the current weight when it is in range, otherwise the distance past the
     * crossed limit; weightValueDesc says which.
     */
    private TextView weightValue, weightValuePrivacy, weightValueDesc; // 当前体重textview
    private ImageView progressImage;
    private TextView highLimitWeight;
    private TextView lowLimitWeight; // 下限
    private TextView highLimitTitle, highLimitTitlePrivacy; // 上限标题
    private TextView lowLimitTitle, lowLimitTitlePrivacy; // 下限标题
    private Group privacyGroup;
    private Group contentGroup;

    private Typeface typeface = null;

    public NewTargetHomeKeepProgress(@NonNull Context context) {
        this(context, null);
    }

    public NewTargetHomeKeepProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTargetHomeKeepProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.view_new_target_home_keep_progress, this);
    }

    /**
     * Produces the text "value unit", where the space and unit get 12sp and a muted colour while
     * the value keeps the TextView's own style. An empty value shows "0", and an empty unit leaves
     * only a trailing space. Example: "65.2" and "kg" give "65.2 kg" with both spans over indices
     * 4 to 7.
     */
    private void setValueWithUnit(TextView textView, String value, String unit) {
        if (textView == null) {
            return;
        }
        if(StringUtils.isEmpty(unit)){
            unit = "";
        }
        if (StringUtils.isEmpty(value)) {
            value = "0";
        }
        SpannableStringBuilder f = new SpannableStringBuilder(value).append(" ").append(unit);
        AbsoluteSizeSpan p1 = new AbsoluteSizeSpan(DensityUtils.spToPx(12));
        ForegroundColorSpan p2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.menstrual_desc_color_70));
        // Spans start at value.length(), so they cover the separating space and the unit but not
        // the number.
        f.setSpan(p1, value.length(), f.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        f.setSpan(p2, value.length(), f.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(f);
    }

    /**
     * Binds every child view and applies the app font to both weight numbers. The other public
     * methods dereference these fields, so this has to run first; an id missing from the layout
     * yields null here.
     */
    public void initViews() {
        typeface = FontUtils.getTypeface(getContext());

        weightLayout = rootView.findViewById(R.id.ll_weight);
        weightValue = rootView.findViewById(R.id.tv_weight_value);
        weightValuePrivacy = rootView.findViewById(R.id.tv_weight_value_privacy);
        weightValueDesc = rootView.findViewById(R.id.tv_weight_value_desc);
        lowLimitLayout = rootView.findViewById(R.id.ll_low_limit_weight);
        lowLimitWeight = rootView.findViewById(R.id.tv_low_limit_weight);
        lowLimitTitle = rootView.findViewById(R.id.tv_low_limit_weight_title);
        highLimitLayout = rootView.findViewById(R.id.ll_high_limit_weight);
        highLimitWeight = rootView.findViewById(R.id.tv_high_limit_weight);
        highLimitTitle = rootView.findViewById(R.id.tv_high_limit_weight_title);
        highLimitTitlePrivacy = rootView.findViewById(R.id.tv_high_limit_weight_title_privacy);
        lowLimitTitlePrivacy = rootView.findViewById(R.id.tv_low_limit_weight_title_privacy);
        progressImage = rootView.findViewById(R.id.iv_keep_progress);
        constraintLayout = rootView.findViewById(R.id.keep_progress_layout);
        privacyGroup = rootView.findViewById(R.id.group_keep_content_privacy);
        contentGroup = rootView.findViewById(R.id.group_keep_content);

        weightValue.setTypeface(typeface);
        weightValuePrivacy.setTypeface(typeface);
    }

    /**
     * 更新上下限和当前体重数据
     */
    @SuppressLint("SetTextI18n")
    public void updateData(NewTargetBean targetBean, float currentWeight) {
        // A null bean returns at once, leaving the previous contents on screen.
        if (targetBean == null) {
            return;
        }
        // Written as a negated "> 0" so that NaN falls back to 0 along with zero and negative
        // weights.
        if (!(currentWeight > 0f)) {
            currentWeight = 0f;
        }
        String weightUnit = UserManager.getInstance().getUnitName();
        // All three weights go through the same display conversion, so the comparisons below
        // happen in display units.
        float current = DensityUtils.toDisplayWeight(currentWeight);
        float minWeight = DensityUtils.toDisplayWeight(targetBean.getMinWeight());
        float maxWeight = DensityUtils.toDisplayWeight(targetBean.getMaxWeight());
        lowLimitWeight.setText(minWeight + "");
        highLimitWeight.setText(maxWeight + "");

        lowLimitTitle.setText("下限(" + weightUnit + ")");

        lowLimitTitlePrivacy.setText("下限(" + weightUnit + ")");

        highLimitTitle.setText("上限(" + weightUnit + ")");

        highLimitTitlePrivacy.setText("上限(" + weightUnit + ")");
        //比上限高
        if (current > maxWeight) {
            // Above-max is tested first, so if inverted limits made both tests true, the high
            // state would win. Example: current 72.3 and max 70.0 pass a difference of about 2.3,
            // rounded by NumberUtils.round with argument 1, and select the high layout.
            showLimitState((NumberUtils.round(Math.abs(current - maxWeight), 1)) + "", weightUnit, false);
            return;
        }
        //比下限低
        if (current < minWeight) {
            showLimitState((NumberUtils.round(Math.abs(minWeight - current), 1)) + "", weightUnit, true);
            return;
        }

        // In range (min ≤ current ≤ max, limits included), the number shown is the current weight
        // itself, in the theme colour.
        weightValue.setText(String.valueOf(current));

        weightValue.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_text_color));
        weightValueDesc.setText("当前体重");
        progressImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.ic_main_target_keep_normal));
        applyLayoutState(STATE_NORMAL);
    }

    // 超出上下限时的显示
    private void showLimitState(String limitValue, String weightUnit, boolean isLow) {
        StringUtils.isEmpty(weightUnit);
        // An empty difference string is shown as 0.
        if (StringUtils.isEmpty(limitValue)) {
            limitValue = "0";
        }
        // Both out-of-range cases share this highlight colour; only the image, description text
        // and layout differ.
        int color = ContextCompat.getColor(getContext(), R.color.color_FFAA2B);
        Drawable imgId;
        if (isLow) {
            imgId = SkinManager.getInstance().getDrawable(R.drawable.ic_main_target_keep_low_limit);
            weightValueDesc.setText("低于下限");
        } else {
            imgId = SkinManager.getInstance().getDrawable(R.drawable.ic_main_target_keep_high_limmit);
            weightValueDesc.setText("高于上限");
        }
        progressImage.setImageDrawable(imgId);
        weightValue.setText(limitValue);
        weightValue.setTextColor(color);
        if (isLow) {
            applyLayoutState(STATE_LOW);
        } else {
            applyLayoutState(STATE_HIGH);
        }

    }

    // 根据不同体重，设置不同布局
    private void applyLayoutState(int state) {
        // Any other value leaves the constraints unchanged.
        switch (state) {
            case STATE_LOW:
                applyLowLimitConstraints();
                break;
            case STATE_HIGH:
                applyHighLimitConstraints();
                break;
            case STATE_NORMAL:
                applyNormalConstraints();
                break;
        }
    }

    /**
     * 越过上限时的布局
     */
    private void applyHighLimitConstraints() {
        // High state moves the weight block to the top right and ends the upper-limit block at the
        // two-thirds guideline. The lower-limit block stays at the left. Gravity is set on each
        // LinearLayout so its text aligns with the side it is anchored to.
        lowLimitLayout.setGravity(Gravity.START);
        highLimitLayout.setGravity(Gravity.END);
        weightLayout.setGravity(Gravity.END);

        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies the layout's current constraints, so when applyTo commits the set, only
        // the sides changed below differ.
        constraintSet.clone(constraintLayout);

        // Clearing these sides drops anchors left by the XML or another state. Otherwise those
        // anchors would keep the blocks pulled between two sides instead of pinned to one.
        constraintSet.clear(R.id.ll_low_limit_weight, ConstraintSet.END);
        constraintSet.clear(R.id.ll_weight, ConstraintSet.START);

        constraintSet.connect(R.id.ll_low_limit_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(R.id.ll_low_limit_weight, ConstraintSet.TOP, R.id.iv_keep_progress, ConstraintSet.BOTTOM);

        constraintSet.connect(R.id.ll_high_limit_weight, ConstraintSet.END, R.id.two_third_guide_line, ConstraintSet.END);
        constraintSet.connect(R.id.ll_high_limit_weight, ConstraintSet.TOP, R.id.iv_keep_progress, ConstraintSet.BOTTOM);

        constraintSet.connect(R.id.ll_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(R.id.ll_weight, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);

        constraintSet.applyTo(constraintLayout);
    }

    /**
     * 越过下限时的布局
     */
    private void applyLowLimitConstraints() {
        // Low state mirrors the high one: the weight block goes to the top left, and the
        // lower-limit block starts at the one-third guideline. The upper-limit block stays at the
        // right.
        lowLimitLayout.setGravity(Gravity.START);
        highLimitLayout.setGravity(Gravity.END);
        weightLayout.setGravity(Gravity.START);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);

        // The weight block's END and the upper-limit block's START are cleared so each block hugs
        // its single anchor.
        constraintSet.clear(R.id.ll_high_limit_weight, ConstraintSet.START);
        constraintSet.clear(R.id.ll_weight, ConstraintSet.END);

        constraintSet.connect(R.id.ll_low_limit_weight, ConstraintSet.START, R.id.third_guide_line, ConstraintSet.START);
        constraintSet.connect(R.id.ll_low_limit_weight, ConstraintSet.TOP, R.id.iv_keep_progress, ConstraintSet.BOTTOM);

        constraintSet.connect(R.id.ll_high_limit_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(R.id.ll_high_limit_weight, ConstraintSet.TOP, R.id.iv_keep_progress, ConstraintSet.BOTTOM);

        constraintSet.connect(R.id.ll_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(R.id.ll_weight, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);

        constraintSet.applyTo(constraintLayout);
    }

    /**
     * 未越过上下限时的布局
     */
    private void applyNormalConstraints() {
        // Normal state puts both limit blocks at the parent edges. The weight block, tied to both
        // parent sides, is centred horizontally.
        lowLimitLayout.setGravity(Gravity.START);
        highLimitLayout.setGravity(Gravity.END);
        weightLayout.setGravity(Gravity.CENTER);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);

        constraintSet.clear(R.id.ll_low_limit_weight, ConstraintSet.END);
        constraintSet.clear(R.id.ll_high_limit_weight, ConstraintSet.START);

        constraintSet.connect(R.id.ll_low_limit_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(R.id.ll_low_limit_weight, ConstraintSet.TOP, R.id.iv_keep_progress, ConstraintSet.BOTTOM);

        constraintSet.connect(R.id.ll_high_limit_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(R.id.ll_high_limit_weight, ConstraintSet.TOP, R.id.iv_keep_progress, ConstraintSet.BOTTOM);

        constraintSet.connect(R.id.ll_weight, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(R.id.ll_weight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

        constraintSet.applyTo(constraintLayout);
    }
    @Override
    protected void onFinishInflate() {
        // Runs once the layout has been inflated from XML, so the children exist; a view built in
        // code has to call initViews itself.
        super.onFinishInflate();
        initViews();
    }

    /**
     * Needs initViews to have run, because both groups are bound there.
     */
    public void setPrivacyMode(boolean isPrivacy) {
        contentGroup.setVisibility(isPrivacy ? GONE : VISIBLE);
        privacyGroup.setVisibility(isPrivacy ? VISIBLE : GONE);
    }
}
