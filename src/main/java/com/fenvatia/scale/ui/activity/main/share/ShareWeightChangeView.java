/*
 * Builds a shareable weight card as a FrameLayout. It shows the current user's name and avatar,
 * the weight record's date, the converted weight and unit, and BMI, plus the change against an
 * earlier weighing reported by WeightCompare. All filling happens inside initView, right after
 * inflation and binding. If the weight record is null, the date, weight and change rows keep their
 * layout defaults. The change row is written only from the WeightCompare callback.
 */
package com.fenvatia.scale.ui.activity.main.share;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumWeightUnit;
import app.date.FontUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.UnitUtil;
import com.fenvatia.scale.common.WeightCompare;
import com.fenvatia.scale.lib.util.EnumDateFormatter;
import com.fenvatia.scale.lib.util.NumberUtil;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.ui.view.AvatarView;

public class ShareWeightChangeView extends FrameLayout {
    private View contentView;
    private Context context;

    @BindView(R.id.tv_left_bottom)
    TextView mBmiTv;

    @BindView(R.id.tv_date)
    TextView mDateTv;

    @BindView(R.id.tv_right_bottom)
    TextView mLastDateTv;

    @BindView(R.id.tv_nickname)
    TextView mNickNameTv;

    @BindView(R.id.tv_left_unit)
    TextView mUnitTv;

    @BindView(R.id.iv_right_arrow_r)
    ImageView mUpOrDowmIv;

    @BindView(R.id.share_health_avatar_new)
    AvatarView mUserAvatarIv;

    @BindView(R.id.tv_right_value)
    TextView mWeightChangeTv;

    @BindView(R.id.tv_left_value)
    TextView mWeightTv;
    Unbinder unbinder;
    private Typeface typeface;
    private WeightChart weightChart;

    /**
     * Unlike the body-score card, there is no separate fill step; initView both binds and
     * populates, so a null context would fail immediately.
     */
    public ShareWeightChangeView(@NonNull Context context2, WeightChart weightChart2) {
        super(context2);
        this.context = context2;
        this.weightChart = weightChart2;
        initView();
    }

    private void setAvatarInfo(UserBase userBase) {
        String name;
        // 199999999 is the guest account
        if (userBase.getUserId() == 199999999) {
            name = this.context.getString(R.string.menberGust);
        } else {
            name = userBase.getRealName();
        }
        this.mNickNameTv.setText(name);
        this.mUserAvatarIv.loadAvatar(userBase.getAvatarUrl(), userBase.getSex() == 1 ? R.drawable.setting_male_bg : R.drawable.setting_female_bg);
    }

    private void setWeightInfo(UserBase userBase) {
        if (this.weightChart != null) {
            this.mDateTv.setText(DateUtil.formatDate(this.weightChart.getCreateTime(), EnumDateFormatter.DATE_DOT_YEAR));
            // The weight is converted into the unit stored on the user via EnumWeightUnit.get and
            // NumberUtil.convertWeight, then shown through String.valueOf.
            this.mWeightTv.setText(String.valueOf(NumberUtil.convertWeight(EnumWeightUnit.get(userBase.getUnit()), this.weightChart.getWeight(), (Integer) 1)));
            this.mUnitTv.setText(UnitUtil.getUnitName(this.context));
            if (this.mBmiTv != null) {
                // BMI is appended unformatted after the localized label and a single space, for
                // example label + " " + 22.5.
                this.mBmiTv.setText(getContext().getString(R.string.mainOneBMI) + " " + this.weightChart.getBmi());
            }
            // The comparison is started immediately with the application context; its result
            // reaches this view only through the listener.
            new WeightCompare(MainApplication.mContext, new WeightCompare.WeightCompareListener() {
                @Override
                public void onCompareResult(String weightCompareStr, String dateStr, boolean isUp) {
                    // Every bound view is checked first, so a callback arriving after unbind has
                    // nulled the fields does nothing instead of throwing.
                    if (ShareWeightChangeView.this.mWeightChangeTv != null && ShareWeightChangeView.this.mLastDateTv != null && ShareWeightChangeView.this.mUpOrDowmIv != null) {
                        // The "no change" branch matches only the exact no-data string or the
                        // exact text "0.0"; a result such as "0" or "0.00" falls through to the
                        // normal branch. 8 below is View.GONE.
                        if (dateStr.equals(MainApplication.mContext.getResources().getString(R.string.weight_compare_no_data)) || weightCompareStr.equals("0.0")) {
                            ShareWeightChangeView.this.mLastDateTv.setText(ShareWeightChangeView.this.context.getResources().getString(R.string.weight_not_change));
                            ShareWeightChangeView.this.mWeightChangeTv.setText("--");
                            ShareWeightChangeView.this.mUpOrDowmIv.setVisibility(8);
                            return;
                        }
                        ShareWeightChangeView.this.mLastDateTv.setText(dateStr);
                        // 0 is View.VISIBLE; the arrow image then shows the up drawable when isUp
                        // is true and the down drawable otherwise.
                        ShareWeightChangeView.this.mUpOrDowmIv.setVisibility(0);
                        ShareWeightChangeView.this.mWeightChangeTv.setText(weightCompareStr);
                        ShareWeightChangeView.this.mUpOrDowmIv.setImageResource(isUp ? R.drawable.main_share_up : R.drawable.main_share_down);
                    }
                }
            }).startCompare();
        }
    }

    private void initView() {
        this.contentView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.main_share_weight_change_view, this);
        this.unbinder = ButterKnife.bind(this, this.contentView);
        this.typeface = FontUtil.getNumberTypeface(this.context);
        // Only the weight value and the change value use the number typeface; the labels keep the
        // layout's font.
        this.mWeightTv.setTypeface(this.typeface);
        this.mWeightChangeTv.setTypeface(this.typeface);
        UserBase userInfo = UserManager.getInstance().getCurrentUser();
        setAvatarInfo(userInfo);
        setWeightInfo(userInfo);
    }
}
