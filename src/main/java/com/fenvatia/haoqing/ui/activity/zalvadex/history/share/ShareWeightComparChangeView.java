/*
 * Builds a shareable card comparing two weight records for the active user. The constructor
 * inflates the layout, caches its views in public fields and fills the header once from
 * UserInfoUtil, where a family user takes priority over the current user. bindCompareData must
 * then be called with both records to fill the dates, the weights, the change arrow and the day
 * span. The weight unit and precision are read again on each bind. setShareVisibility toggles the
 * share-only backgrounds as one group.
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

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.scale.databinding.ViewShareWeightComplarChangeBinding;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.math.BigDecimal;
import java.util.Date;

import app.loader.Loader;

import app.date.DateUtils2;
import app.date.NumberUtils;

import app.util7.FontCache;
import app.util7.UserInfoUtil;

public class ShareWeightComparChangeView extends FrameLayout implements Loader {

    /**
     * Holds the inflated layout. setShareVisibility reaches the share background views through it,
     * not through the cached fields.
     */
    public ViewShareWeightComplarChangeBinding binding;

    public AvatarView avatarView;
    public TextView nicknameView;

    public TextView dateView;

    public TextView startTimeView;
    public TextView startWeightView;
    public TextView startUnitView;
    public TextView endTimeView;

    public TextView endWeightView;
    public TextView endUnitView;

    public TextView complarWeightView;
    public ImageView arrowView;

    public TextView daysView;
    public TextView daysUnitView;


    /**
     * Set by bindCompareData so callers can read back the records last bound. It is null until
     * that method runs.
     */
    public WeightInfo startInfo;

    public WeightInfo endInfo;


    public ShareWeightComparChangeView(@NonNull Context context) {
        this(context, null);
    }

    public ShareWeightComparChangeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareWeightComparChangeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToParent true makes this FrameLayout the parent of the inflated root, so the views
        // are already in the hierarchy when the fields below are cached.
        binding = ViewShareWeightComplarChangeBinding.inflate(LayoutInflater.from(context), this, true);

        avatarView = binding.includeShareUser.shareHealthAvatarNew;
        nicknameView = binding.includeShareUser.tvNickname;
        nicknameView.setTextColor(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        dateView = binding.includeShareUser.tvDate;

        startTimeView = binding.tvStartTime;
        startWeightView = binding.tvStartWeight;
        startUnitView = binding.tvStartUnit;
        endTimeView = binding.tvEndTime;
        endWeightView = binding.tvEndWeight;
        endUnitView = binding.tvEndUnit;

        complarWeightView = binding.tvComplarWeight;
        arrowView = binding.ivComplarArrow;
        daysView = binding.tvComplarDays;
        daysUnitView = binding.tvComplarDaysUnit;

        // Runs during construction, so the header shows whichever user is active when the view is
        // created, not when data is bound.
        bindUserInfo();
    }

    /**
     * Fills the header and the unit labels. A family user, when present, wins over the current
     * user. If neither exists it returns before any text, font or avatar is set, which leaves the
     * layout defaults in place.
     */
    private void bindUserInfo() {
        String weightUnitName = UserInfoUtil.getInstance().getWeightUnitName();
        UserBase currentUser;
        if (UserInfoUtil.getInstance().getFamilyUser() != null) {
            currentUser = UserInfoUtil.getInstance().getFamilyUser();
        } else {
            currentUser = UserInfoUtil.getInstance().getCurrentUser();
        }
        if (currentUser == null) {
            return;
        }
        Typeface fontTypeface = FontCache.getRegularTypeface(getContext());
        Typeface complarWeightFontTypeface = FontCache.getBoldTypeface(getContext());

        daysUnitView.setText(weightUnitName);
        endUnitView.setText(weightUnitName);
        startUnitView.setText(weightUnitName);
        startWeightView.setTypeface(fontTypeface);
        endWeightView.setTypeface(fontTypeface);
        complarWeightView.setTypeface(complarWeightFontTypeface);
        // The header date is hidden because the start and end rows carry their own dates.
        dateView.setVisibility(GONE);
        // A sex value of 1 selects the male placeholder, and any other value selects the female
        // one. The placeholder is passed to loadAvatarBitmap along with the URL.
        int defaultAvatarId = (currentUser.getSex() == 1) ? R.drawable.setting_male_bg : R.drawable.setting_female_bg;
        avatarView.loadAvatarBitmap(currentUser.getAvatarUrl(), defaultAvatarId);
        nicknameView.setText(currentUser.getRealName());
    }

    /**
     * Both records and their create times must be non-null, because they are dereferenced with no
     * checks.
     */
    public void bindCompareData(WeightInfo startInfo, WeightInfo endInfo) {
        this.startInfo = startInfo;
        this.endInfo = endInfo;
        Date startDate = startInfo.getCreateTime();
        Date endDate = endInfo.getCreateTime();
        // Each time label is the dotted date and the short hour, joined by two spaces.
        startTimeView.setText(DateUtils2.format2(startDate, EnumDateFormatter.DATE_DOT_YEAR) + "  " + DateUtils2.format2(startDate, EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR));
        endTimeView.setText(DateUtils2.format2(endDate, EnumDateFormatter.DATE_DOT_YEAR) + "  " + DateUtils2.format2(endDate, EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR));

        EnumWeightUnit weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        boolean useDecimalFormat = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        // Weights are converted to the user's unit and precision before subtracting, so the change
        // is the difference of the figures shown. For example, 70.0 and 71.2 give a float change
        // of about 1.2.
        BigDecimal startWeight = NumberUtils.weightToBigDecimal(weightUnit, startInfo.getWeight(), useDecimalFormat);
        BigDecimal endWeight = NumberUtils.weightToBigDecimal(weightUnit, endInfo.getWeight(), useDecimalFormat);
        float changeWeight = endWeight.floatValue() - startWeight.floatValue();

        // BigDecimal.toString prints the digits after the point according to the scale that the
        // conversion produced.
        String startWeightStr = startWeight.toString();
        String endWeightStr = endWeight.toString();

        startWeightView.setText(startWeightStr);
        endWeightView.setText(endWeightStr);

        // Only a strictly positive change gets the up arrow, and a zero change shows the down
        // arrow. For example, 70.0 to 71.2 is +1.2, which shows up, and 70.0 to 70.0 is 0, which
        // shows down.
        arrowView.setImageDrawable(getResources().getDrawable(changeWeight > 0 ? com.fenvatia.haoqing.resource.skin.R.drawable.skin_main_card_result_up : com.fenvatia.haoqing.resource.skin.R.drawable.skin_main_card_result_down));
        // Only the magnitude is shown here; the direction comes solely from the arrow.
        complarWeightView.setText(NumberUtils.formatWeightDisplay(weightUnit, Math.abs(changeWeight), useDecimalFormat));

        // On the same calendar day the day-diff text stands alone. Otherwise the total string is
        // prefixed to it.
        boolean isSameDay = DateUtils2.isSameDay(startDate, endDate);
        String dayDiffStr = DateUtils2.getDayDiffText(getContext(), startDate, endDate);

        if (!isSameDay) {
            daysView.setText(getResources().getString(com.fenvatia.haoqing.scale.R.string.total) + dayDiffStr);
        } else {
            daysView.setText(dayDiffStr);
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
     * The Loader callbacks are empty because all binding happens in the constructor and in
     * bindCompareData.
     */
    @Override
    public void load() {

    }

    @Override
    public void initData() {

    }
}
