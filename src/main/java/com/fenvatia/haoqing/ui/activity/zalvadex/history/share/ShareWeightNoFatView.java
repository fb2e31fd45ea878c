/*
 * Builds a shareable card for one weight record without body-fat data, showing weight and BMI side
 * by side. The constructor inflates the layout, caches views from the shared weight-change include
 * and binds immediately from the given record. The card is finished once constructed, so the
 * Loader callbacks do nothing.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history.share;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.scale.databinding.ViewShareWeightNoFatBinding;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.loader.Loader;

import app.date.DateUtils2;
import app.date.NumberUtils;

import app.util7.FontCache;
import app.util7.UserInfoUtil;
import app.util7.WeightUnitHelper;

import ui.avatar.AvatarLoader;

public class ShareWeightNoFatView extends FrameLayout implements Loader {

    public ViewShareWeightNoFatBinding binding;

    public final Context context;
    public final WeightInfo weightInfo;
    public AvatarView avatarView;
    public TextView nicknameView;

    public TextView dateView;

    public TextView weightLabelView;
    public TextView weightValueView;


    public TextView bmiLabelView;
    public TextView bmiValueView;
    public ImageView arrowView;

    /**
     * weightInfo must be non-null because bindData reads it during construction.
     */
    public ShareWeightNoFatView(@NonNull Context context, WeightInfo weightInfo) {
        super(context);
        this.weightInfo = weightInfo;
        this.context = context;

        binding = ViewShareWeightNoFatBinding.inflate(LayoutInflater.from(context), this, true);

        avatarView = binding.includeShareUser.shareHealthAvatarNew;
        nicknameView = binding.includeShareUser.tvNickname;
        dateView = binding.includeShareUser.tvDate;
        weightValueView = binding.includeWeightChange.tvLeftValue;
        weightLabelView = binding.includeWeightChange.tvLeftBottom;
        // Only the right-hand arrow is cached, and bindData hides it. The left arrow keeps the
        // visibility set by the layout.
        arrowView = binding.includeWeightChange.ivRightArrowL;
        bmiLabelView = binding.includeWeightChange.tvRightBottom;
        bmiValueView = binding.includeWeightChange.tvRightValue;

        bindData();
    }

    /**
     * Fills labels, values, the date and the header directly from the stored record and
     * UserInfoUtil.
     */
    private void bindData() {
        arrowView.setVisibility(GONE);

        Typeface typeface = FontCache.getRegularTypeface(context);

        weightValueView.setTypeface(typeface);
        bmiValueView.setTypeface(typeface);

        // The left label is the weight string followed by the unit name in brackets.
        weightLabelView.setText(getResources().getString(R.string.weights) + "(" + WeightUnitHelper.getWeightUnitName(context) + ")");
        bmiLabelView.setText(getResources().getString(R.string.mainOneBMI));
        dateView.setText(DateUtils2.format2(weightInfo.getCreateTime(), EnumDateFormatter.DATE_DOT_YEAR));

        EnumWeightUnit unit = UserInfoUtil.getInstance().getWeightUnit();
        boolean twoPrecision = UserInfoUtil.getInstance().hasTwoDecimalPrecision();

        weightValueView.setText(NumberUtils.weightToString(unit, weightInfo.getWeight(), twoPrecision));
        // BMI is printed by float-to-string concatenation with no rounding, while weight goes
        // through the unit formatter.
        bmiValueView.setText(weightInfo.getBmi() + "");

        // This uses the current user, never the family user, and the getUserId call below assumes
        // that user exists.
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        AvatarLoader.loadAvatar(context, userBase, avatarView);

        // 199999999 is the visitor account's user id
        String nickname = userBase.getUserId() == 199999999 ? context.getString(com.fenvatia.haoqing.base.view.R.string.visitor) : userBase.getRealName();
        nicknameView.setText(nickname);
    }

    @Override
    public void load() {

    }

    @Override
    public void initData() {
    }
}
