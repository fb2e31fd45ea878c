/*
 * Builds a shareable card for one weight record with body composition, for the current user. The
 * record is fixed at construction, and the constructor both inflates the layout and binds all
 * data. The card is therefore complete as soon as it is created, and the Loader callbacks do
 * nothing.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history.share;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.scale.databinding.ViewShareWeightFatBinding;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.bodycomponent.BodyCompositionListLayout;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.loader.Loader;

import app.date.DateUtils2;
import app.date.NumberUtils;

import app.util7.FontCache;
import app.util7.UserInfoUtil;
import app.util7.WeightUnitHelper;

import ui.avatar.AvatarLoader;

public class ShareWeightFatView extends FrameLayout implements Loader {
    public ViewShareWeightFatBinding binding;

    /**
     * Used for the font, string and unit lookups in bindData, which runs inside the constructor.
     */
    public final Context context;
    public final WeightInfo weightInfo;
    public AvatarView avatarView;
    public TextView nicknameView;

    public TextView dateView;

    public TextView weightView;
    public TextView unitView;

    public BodyCompositionListLayout bodyCompositionView;

    /**
     * weightInfo must be non-null because bindData reads it before the constructor returns.
     */
    public ShareWeightFatView(@NonNull Context context, WeightInfo weightInfo) {
        super(context);
        this.weightInfo = weightInfo;
        this.context = context;

        binding = ViewShareWeightFatBinding.inflate(LayoutInflater.from(context), this, true);

        avatarView = binding.includeShareUser.shareHealthAvatarNew;
        nicknameView = binding.includeShareUser.tvNickname;

        dateView = binding.includeShareUser.tvDate;
        weightView = binding.tvLeftValue;
        unitView = binding.tvLeftUnit;

        bodyCompositionView = binding.bodyComposition;

        bindData();
    }

    /**
     * Unlike the comparison cards, this always uses the current user, never a family user. It
     * makes no null check, so a current user must exist.
     */
    private void bindData() {

        Typeface typeface = FontCache.getRegularTypeface(context);

        dateView.setText(DateUtils2.format2(weightInfo.getCreateTime(), EnumDateFormatter.DATE_DOT_YEAR));
        weightView.setTypeface(typeface);

        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        EnumWeightUnit weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        boolean isTwoDecimalPrecision = UserInfoUtil.getInstance().hasTwoDecimalPrecision();

        // The weight is converted to the user's unit and precision. The unit text is fetched
        // separately from WeightUnitHelper.
        weightView.setText(NumberUtils.weightToString(weightUnit, weightInfo.getWeight(), isTwoDecimalPrecision));
        unitView.setText(WeightUnitHelper.getWeightUnitName(context));

        AvatarLoader.loadAvatar(context, userBase, avatarView);

        // 199999999 is the visitor account's user id
        String nickname = userBase.getUserId() == 199999999 ? context.getString(R.string.visitor) : userBase.getRealName();
        nicknameView.setText(nickname);

        // The list receives the same record and user that are shown in the header.
        bodyCompositionView.bindData(weightInfo, userBase);
    }

    @Override
    public void load() {

    }

    @Override
    public void initData() {
    }
}
