/*
 * Shows a share card for one weight record: its date, the weight to one decimal with its unit, the
 * main user's avatar and name, and a body-composition list. The record is fixed at construction,
 * and the constructor fills every view at once; no later call updates the card.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.share;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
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
import com.fenvatia.haoqing.ui.view.bodycomponent.BodyCompositionListLayout;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtils2;

public class ShareWeightFatView extends FrameLayout implements Loader {
    
    /**
     * The record shown by this card. It is set once in the constructor and read only by bindData.
     */
    private final WeightInfo weightInfo;
    private final Context context;

    @BindView(R.id.share_health_avatar_new)
    AvatarView mUserAvatarIv;
    @BindView(R.id.tv_nickname)
    TextView mNickNameTv;
    @BindView(R.id.tv_date)
    TextView mDateTv;

    @BindView(R.id.tv_left_value)
    TextView mWeightTv;
    @BindView(R.id.tv_left_unit)
    TextView mUnitTv;

    @BindView(R.id.body_composition)
    BodyCompositionListLayout bodyCompositionListLayout;

    public ShareWeightFatView(@NonNull Context context,WeightInfo weightInfo) {
        super(context);
        this.weightInfo =weightInfo ;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_share_weight_fat, this);
        // Binding must finish before bindData, because bindData writes to the bound views.
        ButterKnife.bind(this, view);
        bindData();
    }

    @Override
    public void load() {

    }

    @Override
    public void initData() {
        
    }
    
    private void bindData(){
        Typeface typefaceNumber = FontUtils.getTypeface(context);
        mDateTv.setText(DateUtils2.formatDate(weightInfo.getCreateTime(), EnumDateFormatter.DATE_DOT_YEAR));
        mWeightTv.setTypeface(typefaceNumber);
        // Only the main user is used here; a sub-user is not consulted.
        UserBase userInfo = UserManager.getInstance().getMainUser();
        // The weight is formatted to scale 1. The unit name comes from WeightUnitUtils rather than
        // UserManager.
        mWeightTv.setText(DensityUtils.formatWeightScale(weightInfo.getWeight(),1)+"");
        mUnitTv.setText(WeightUnitUtils.getWeightUnitName(context));

        DensityUtils.setAvatar(context, userInfo, mUserAvatarIv);
        // 199999999 is the guest user's id
        String name = userInfo.getUserId() == 199999999?context.getString(R.string.menberGust):userInfo.getRealName();
        mNickNameTv.setText(name);
        bodyCompositionListLayout.bindWeightInfo(weightInfo,userInfo);
    }
}
