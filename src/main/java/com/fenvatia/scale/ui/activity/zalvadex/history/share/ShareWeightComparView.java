/*
 * Shows a share card comparing two measurements: the change in weight and in BMI with up or down
 * arrows, a body-composition comparison list, the date and time of each record, and the interval
 * between them. The constructor inflates and binds the layout, hides the second arrow of the BMI
 * slot and fills the user header. setData then fills the rest and sends an analytics event for the
 * account type. The user chosen at construction is kept in a field and later handed to the
 * comparison list; this is the sub-user when one is set, otherwise the main user.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.share;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.UserManager;
import app.date.DensityUtils;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import analytics2.SensorsTracker;
import app.loader.Loader;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.bodycomponent.BodyCompoentComplarListLayout;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils2;

public class ShareWeightComparView extends FrameLayout implements Loader {
    @BindView(R.id.share_health_avatar_new)
    AvatarView mUserAvatarIv;
    @BindView(R.id.tv_nickname)
    TextView mNickNameTv;
    @BindView(R.id.tv_date)
    TextView mDateTv;

    @BindView(R.id.tv_left_value)
    TextView mWeightChangeTv;

    @BindView(R.id.iv_left_arrow_l)
    ImageView mWeightChangeArrowIv;
    @BindView(R.id.tv_left_unit)
    TextView mWeightChangeUnitTv;
    @BindView(R.id.tv_left_bottom)
    TextView mWeightChangeBottomTv;


    @BindView(R.id.iv_right_arrow_l)
    ImageView mBmiChangeArrowIv;
    @BindView(R.id.tv_right_value)
    TextView mBmiChangeValueTv;
    @BindView(R.id.tv_right_bottom)
    TextView mBmiChangeBottomTv;

    @BindView(R.id.body_composition_complar)
    BodyCompoentComplarListLayout compoentComplarListLayout;

    @BindView(R.id.tv_start_date)
    TextView mStratDateTv;
    @BindView(R.id.tv_start_time)
    TextView mStratTimeTv;
    @BindView(R.id.tv_end_date)
    TextView mEndDateTv;
    @BindView(R.id.tv_end_time)
    TextView mEndTimeTv;

    @BindView(R.id.tv_complar_days)
    TextView mComplarDaysTv;


    private WeightInfo startInfo;
    private WeightInfo endInfo;
    /**
     * Chosen once in bindUserInfo. It stays null when neither a sub-user nor a main user exists,
     * and setData passes it on as it is.
     */
    private UserBase userInfo;
    public ShareWeightComparView(@NonNull Context context) {
        this(context, null);
    }

    public ShareWeightComparView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareWeightComparView(@NonNull Context context, @Nullable AttributeSet attrs,
			int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_share_weight_complar, this);
        ButterKnife.bind(this, view);
        // Only the left arrow of the BMI slot is used, so the right one is hidden here.
        view.findViewById(R.id.iv_right_arrow_r).setVisibility(View.GONE);

        bindUserInfo();

    }

    @Override
    public void load() {

    }

    @Override
    public void initData() {

    }

    /**
     * With no user, this returns before any caption, unit, font or avatar is set, leaving what the
     * layout itself defines.
     */
    private void bindUserInfo(){
        if(UserManager.getInstance().getSubUser()!=null){
            userInfo= UserManager.getInstance().getSubUser();
        }else{
            userInfo= UserManager.getInstance().getMainUser();
        }
        if(userInfo==null){
            return;
        }
        // The captions under the two values are the weight and BMI change texts. Only the weight
        // slot gets a unit label.
        mWeightChangeBottomTv.setText(getResources().getString(R.string.share_tab_2));
        mBmiChangeBottomTv.setText(getResources().getString(R.string.weight_complare_bmi_change));
        mWeightChangeUnitTv.setText(UserManager.getInstance().getUnitName());

        // Sex code 1 picks the male placeholder; any other value picks the female one.
        int defaultRes = ( R.drawable.setting_female_bg);
        if (userInfo.getSex() == 1) {
            defaultRes = ( R.drawable.setting_male_bg);
        }
        mUserAvatarIv.loadAvatarUrl(userInfo.getAvatarUrl(), defaultRes);

        mNickNameTv.setText(userInfo.getRealName());
        Typeface typeface = FontUtils.getTypeface(getContext());
        mWeightChangeTv.setTypeface(typeface);
        mBmiChangeValueTv.setTypeface(typeface);
        // Both arrows are made visible here, and setData later picks which image each shows.
        mBmiChangeArrowIv.setVisibility(VISIBLE);
        mWeightChangeArrowIv.setVisibility(VISIBLE);
        mDateTv.setVisibility(View.GONE);
    }

    /**
     * Sends one analytics event per call, named by account type and carrying the user id. When
     * neither a sub-user nor a main user exists, nothing is sent.
     */
    private void reportAccountType() {
        if (UserManager.getInstance().getSubUser() != null) {
            SensorsTracker.getInstance().track("子账户", String.valueOf(UserManager.getInstance().getSubUser().getUserId()));
        } else {
            UserBase mainUser = UserManager.getInstance().getMainUser();
            if (mainUser != null) {
                SensorsTracker.getInstance().track("主账户", String.valueOf(mainUser.getUserId()));
            }

        }
    }


    /**
     * Neither record may be null. The comparison list gets both records plus the user stored at
     * construction, so a later switch of current user does not reach this card.
     */
    public void setData(WeightInfo startInfo, WeightInfo endInfo) {
        this.startInfo = startInfo;
        this.endInfo = endInfo;
        compoentComplarListLayout.bindData(startInfo,endInfo,userInfo);

        mStratDateTv.setText(DateUtils2.formatDate(startInfo.getCreateTime(), EnumDateFormatter.DATE_DOT_YEAR));
        mEndDateTv.setText( DateUtils2.formatDate(endInfo.getCreateTime(), EnumDateFormatter.DATE_DOT_YEAR));
        mStratTimeTv.setText(DateUtils2.formatDate(startInfo.getCreateTime(), EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR));
        mEndTimeTv.setText(DateUtils2.formatDate(endInfo.getCreateTime(), EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR));

        // Unlike the change card, the interval here carries no prefix, whether or not the records
        // fall on the same day.
        mComplarDaysTv.setText(DateUtils2.getDateInterval(getContext(), startInfo.getCreateTime(), endInfo.getCreateTime()));
        
        // The weight change is taken after formatWeight is applied to each weight, while the BMI
        // change uses the raw values. For example, a BMI of 24.36 then 23.91 gives about -0.45:
        // down arrow, with 0.45 rounded to one decimal as the label. A change of zero shows the
        // down arrow.
        float weightChange = DensityUtils.formatWeight(endInfo.getWeight())  - DensityUtils.formatWeight(startInfo.getWeight());
        float bmiChange = endInfo.getBmi() - startInfo.getBmi();
        mWeightChangeArrowIv.setImageDrawable(getResources().getDrawable((weightChange > 0 ? R.drawable.skin_main_card_result_up : R.drawable.skin_main_card_result_down)));
        mBmiChangeArrowIv.setImageDrawable(getResources().getDrawable((bmiChange > 0 ? R.drawable.skin_main_card_result_up : R.drawable.skin_main_card_result_down)));

        mWeightChangeTv.setText(NumberUtils.roundToScale(Math.abs(weightChange), 1)+"");
        mBmiChangeValueTv.setText( NumberUtils.roundToScale(Math.abs(bmiChange), 1) +"");

        // Sent on every setData call, after all views are filled.
        reportAccountType();
    }

}
