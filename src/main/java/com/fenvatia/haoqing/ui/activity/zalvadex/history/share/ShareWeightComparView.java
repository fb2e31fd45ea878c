/*
 * Builds a shareable card comparing two weight records. It shows the weight change and, in a
 * second column, either the BMI change or the body-fat change, plus a body-composition comparison
 * list. The constructor inflates the layout, caches and colours the views, and calls bindUserInfo.
 * That method picks the family user over the current user and stores the user, the weight unit and
 * the precision in fields. bindCompareData reads those fields, so it depends on bindUserInfo
 * having found a user. Each bind also sends one analytics event through reportCurrentUser.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history.share;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.scale.databinding.ViewShareWeightComplarBinding;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.bodycomponent.BodyCompoentComplarListLayout;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import analytics2.SensorsTracker;

import app.loader.Loader;

import app.date.DateUtils2;
import app.date.NumberUtils;

import app.util7.FontCache;
import app.util7.UserInfoUtil;

public class ShareWeightComparView extends FrameLayout implements Loader {

    public ViewShareWeightComplarBinding binding;
    public WeightInfo startInfo;
    public WeightInfo endInfo;

    /**
     * Captured once in bindUserInfo and reused by every bindCompareData. It stays null, and
     * useDecimalFormat stays false, if no user was found.
     */
    public EnumWeightUnit weightUnit;

    public boolean useDecimalFormat;
    /**
     * The user chosen in bindUserInfo. It is passed to the body composition list on every bind.
     */
    public UserBase userBase;

    public AvatarView avatarView;
    public TextView nicknameView;

    public TextView dateView;

    public TextView startWeightView;
    public TextView startLabelView;
    public ImageView startArrowView;
    public TextView endLabelView;
    public TextView endWeightView;
    public ImageView endArrowView;

    public BodyCompoentComplarListLayout bodyCompositionView;

    public TextView startDateView;
    public TextView startTimeView;
    public TextView endDateView;
    public TextView endTimeView;

    public TextView daysView;

    public ShareWeightComparView(@NonNull Context context) {
        this(context, null);
    }

    public ShareWeightComparView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareWeightComparView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ViewShareWeightComplarBinding.inflate(LayoutInflater.from(context), this, true);

        avatarView = binding.includeShareUser.shareHealthAvatarNew;
        nicknameView = binding.includeShareUser.tvNickname;
        nicknameView.setTextColor(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));

        dateView = binding.includeShareUser.tvDate;

        startWeightView = binding.includeWeightChange.tvLeftValue;
        // The value texts use gray33, and the labels use the lighter gray33_70.
        startWeightView.setTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.gray33));
        startLabelView = binding.includeWeightChange.tvLeftBottom;
        startLabelView.setTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.gray33_70));
        startArrowView = binding.includeWeightChange.ivLeftArrowL;
        endLabelView = binding.includeWeightChange.tvRightBottom;
        endLabelView.setTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.gray33_70));
        endWeightView = binding.includeWeightChange.tvRightValue;
        endWeightView.setTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.gray33));
        endArrowView = binding.includeWeightChange.ivRightArrowL;

        // Hidden here, then shown again in bindUserInfo once a user is found. With no user it
        // stays hidden, while the start arrow keeps the visibility set by the layout.
        endArrowView.setVisibility(GONE);

        bodyCompositionView = binding.bodyCompositionComplar;

        startDateView = binding.tvStartDate;
        startTimeView = binding.tvStartTime;
        endDateView = binding.tvEndDate;
        endTimeView = binding.tvEndTime;
        daysView = binding.tvComplarDays;
        bindUserInfo();
    }

    /**
     * Returns early when neither a family user nor a current user exists. In that case weightUnit
     * is null, and the labels, avatar, fonts and arrows keep their defaults.
     */
    private void bindUserInfo() {
        if (UserInfoUtil.getInstance().getFamilyUser() != null) {
            userBase = UserInfoUtil.getInstance().getFamilyUser();
        } else {
            userBase = UserInfoUtil.getInstance().getCurrentUser();
        }
        if (userBase == null) {
            return;
        }

        weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        useDecimalFormat = UserInfoUtil.getInstance().hasTwoDecimalPrecision();

        // The left label is the change string followed by the unit name in brackets.
        startLabelView.setText(getResources().getString(R.string.weight_data_change) + "(" + UserInfoUtil.getInstance().getWeightUnitName() + ")");
        // This BMI label stays only when isBmi is true. The other branch of bindCompareData
        // replaces it with the fat label.
        endLabelView.setText(getResources().getString(R.string.weight_complare_bmi_change));

        // A sex value of 1 selects the male placeholder, and any other value selects the female
        // one.
        int defaultAvatarId = (userBase.getSex() == 1) ? com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg : com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg;
        avatarView.loadAvatarBitmap(userBase.getAvatarUrl(), defaultAvatarId);
        nicknameView.setText(userBase.getRealName());

        Typeface fontTypeface = FontCache.getRegularTypeface(getContext());

        startWeightView.setTypeface(fontTypeface);
        endWeightView.setTypeface(fontTypeface);


        endArrowView.setVisibility(VISIBLE);
        startArrowView.setVisibility(VISIBLE);

        // The header date is hidden because the card has its own start and end date rows.
        dateView.setVisibility(GONE);

    }

    /**
     * isBmi true puts the BMI change in the right column; false puts the body-fat change there,
     * labelled in percent. Both records must be non-null.
     */
    public void bindCompareData(WeightInfo startInfo, WeightInfo endInfo, boolean isBmi) {
        this.startInfo = startInfo;
        this.endInfo = endInfo;

        // The list receives the same isBmi flag, so it shows the same BMI or fat choice as the
        // right column.
        bodyCompositionView.bindData(startInfo, endInfo, userBase, isBmi);
        // Each record's date and time go into separate views, unlike the change card, which joins
        // them on one line.
        this.startDateView.setText(DateUtils2.format2(startInfo.getCreateTime(), EnumDateFormatter.DATE_DOT_YEAR));
        this.endDateView.setText(DateUtils2.format2(endInfo.getCreateTime(), EnumDateFormatter.DATE_DOT_YEAR));
        this.startTimeView.setText(DateUtils2.format2(startInfo.getCreateTime(), EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR));
        this.endTimeView.setText(DateUtils2.format2(endInfo.getCreateTime(), EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR));
        // The day-span text is shown without the total prefix that the change card adds.
        this.daysView.setText(DateUtils2.getDayDiffText(getContext(), startInfo.getCreateTime(), endInfo.getCreateTime()));

        // changeWeight is end minus start, so a gain is positive. For example, 70.0 then 71.2
        // gives +1.2 and the up arrow.
        float endWeight = NumberUtils.weightToFloat(weightUnit, endInfo.getWeight(), useDecimalFormat);
        float startWeight = NumberUtils.weightToFloat(weightUnit, startInfo.getWeight(), useDecimalFormat);
        float changeWeight = endWeight - startWeight;

        if (isBmi) {
            // The BMI change is also end minus start. For example, 23.4 then 22.9 gives -0.5 and
            // the down arrow.
            float endFat = endInfo.getBmi();
            float startFat = startInfo.getBmi();
            float changeFat = endFat - startFat;

            // An arrow points up only for a strictly positive change, so a zero change shows the
            // down arrow.
            startArrowView.setImageDrawable(getResources().getDrawable(changeWeight > 0 ? R.drawable.result_up_black : R.drawable.result_down_black));
            endArrowView.setImageDrawable(getResources().getDrawable(changeFat > 0 ? R.drawable.result_up_black : R.drawable.result_down_black));

            startWeightView.setText(NumberUtils.formatWeightDisplay(weightUnit, Math.abs(changeWeight), useDecimalFormat));
            // The right value is the absolute change, rounded half-up to one decimal and turned
            // into a string by concatenation. For example, |22.9 − 23.4| shows as 0.5.
            endWeightView.setText(NumberUtils.formatFloatHalfUp(Math.abs(changeFat), 1) + "");

        } else {
            // Body-fat change, also end minus start. For example, 25.0 then 24.2 gives −0.8, a
            // down arrow and 0.8 shown.
            float endFat = endInfo.getFat();
            float startFat = startInfo.getFat();
            float changeFat = endFat - startFat;

            startArrowView.setImageDrawable(getResources().getDrawable(changeWeight > 0 ? R.drawable.result_up_black : R.drawable.result_down_black));
            endArrowView.setImageDrawable(getResources().getDrawable(changeFat > 0 ? R.drawable.result_up_black : R.drawable.result_down_black));

            startWeightView.setText(NumberUtils.formatWeightDisplay(weightUnit, Math.abs(changeWeight), useDecimalFormat));
            endWeightView.setText(NumberUtils.formatFloatHalfUp(Math.abs(changeFat), 1) + "");
            endLabelView.setText(getResources().getString(R.string.weight_summary_fat_change) + "(%)");
        }
        // Tracking runs after the views are filled, once per bind, so every rebind sends another
        // event.
        reportCurrentUser();
    }

    /**
     * 报告当前用户信息
     */
    private void reportCurrentUser() {
        // Sends an account-type label and the user id. A family user, if set, is reported instead
        // of the current user, which mirrors the choice in bindUserInfo but is checked again at
        // report time.
        if (UserInfoUtil.getInstance().getFamilyUser() != null) {
            SensorsTracker.getInstance().trackWeightComparativeData("子账户", String.valueOf(UserInfoUtil.getInstance().getFamilyUser().getUserId()));
        } else {
            SensorsTracker.getInstance().trackWeightComparativeData("主账户", String.valueOf(UserInfoUtil.getInstance().getCurrentUser().getUserId()));
        }
    }

    /**
     * Applies one visibility value to the share background, the header background and the share
     * area together.
     */
    public void setShareVisibility(int visibility) {
        binding.ivShareBg.setVisibility(visibility);
        binding.ivShareHeaderBg.setVisibility(visibility);
        binding.shareView.setVisibility(visibility);
    }

    /**
     * The Loader callbacks are empty because binding happens in the constructor and in
     * bindCompareData.
     */
    @Override
    public void load() {

    }

    @Override
    public void initData() {

    }
}
