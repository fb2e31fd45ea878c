/*
 * Builds a fixed share card for one weigh-in: the current user's avatar and name, plus the
 * record's date, weight, unit and BMI, with no body-fat figures. The constructor inflates the
 * layout into this view and binds the annotated fields. It then fills them once through bindData,
 * so the record is read only during construction. The Loader methods do nothing.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.share;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.WeightUnitUtils;
import app.date.DensityUtils;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import app.loader.Loader;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtils2;

/**
 * 不需要脂肪的分享view。
 */
public class ShareWeightNoFatView extends FrameLayout implements Loader {

    private final WeightInfo weightInfo;
    private final Context context;

    @BindView(R.id.share_health_avatar_new)
    AvatarView mUserAvatarIv;    /* 头像*/

    @BindView(R.id.tv_nickname)
    TextView mNickNameTv;    /* 昵称*/

    @BindView(R.id.tv_date)
    TextView mDateTv;    /* 日期*/

    @BindView(R.id.tv_left_bottom)
    TextView mWeightBottomv;

    @BindView(R.id.tv_left_value)
    TextView mWeightTv;    /* 体重*/

    @BindView(R.id.tv_left_unit)
    TextView mUnitTv;    /* 单位*/

    @BindView(R.id.tv_right_bottom)
    TextView mBmiBottomTv;

    @BindView(R.id.tv_right_value)
    TextView mBmiTv;    /* BMI*/

    @BindView(R.id.iv_right_arrow_r)
    ImageView mUpOrDowmIv;

    public ShareWeightNoFatView(@NonNull Context context, WeightInfo weightInfo) {
        super(context);
        this.weightInfo = weightInfo;
        this.context = context;

        // Inflating with this as root adds the layout as children of the card. Binding must come
        // before bindData, because every annotated field stays null until it is bound.
        ButterKnife.bind(this,
                LayoutInflater.from(context).inflate(R.layout.view_share_weight_no_fat, this));
        bindData();
    }


    private void bindData() {
        // The arrow image is always hidden on this card, which shows only one record.
        mUpOrDowmIv.setVisibility(GONE);
        Typeface typeface = FontUtils.getTypeface(context);


        mWeightTv.setTypeface(typeface);
        mBmiTv.setTypeface(typeface);


        mWeightBottomv.setText(getResources().getString(R.string.weights));
        mBmiBottomTv.setText(getResources().getString(R.string.mainOneBMI));


        // The date comes from the record's creation time, formatted with the DATE_DOT_YEAR
        // pattern.
        mDateTv.setText(DateUtils2.formatDate(weightInfo.getCreateTime(),
                EnumDateFormatter.DATE_DOT_YEAR));

        // Weight is rounded to one decimal place by DensityUtils.round. No unit conversion happens
        // here, so the number is shown as stored.
        mWeightTv.setText(String.valueOf(DensityUtils.round(weightInfo.getWeight(), 1)));

        mUnitTv.setText(WeightUnitUtils.getUnitText(context));

        // BMI is shown exactly as getBmi returns it, with no rounding, unlike weight.
        mBmiTv.setText(weightInfo.getBmi() + "");

        // The avatar and name come from the logged-in user from UserManager, not from weightInfo.
        UserBase base = UserManager.getInstance().getCurrentUser();
        DensityUtils.loadAvatar(context, base, mUserAvatarIv);

        // 访客账号显示访客名称
        String name;
        // Only an exact match on this user id shows the string resource. Every other user shows
        // getRealName unchanged.
        if (base.getUserId() == 199999999) {
            name = context.getString(R.string.menberGust);
        } else {
            name = base.getRealName();
        }
        mNickNameTv.setText(name);

    }


    @Override
    public void load() {

    }

    @Override
    public void initData() {

    }
}
