/*
 * Builds a shareable summary card of one weight measurement for the current user. Inflating the
 * layout binds the header, weight and body-composition views, and the measurement's values then
 * fill them. The constructor runs initView before bindData, because the view fields stay null
 * until ButterKnife binds them. bindData reads the current user and the cached score report, and
 * calculates a report from the measurement when none is cached. Many rows either show a value with
 * a status name and a normal flag or are blanked when their measurement is zero, while the
 * weight-change row is filled later through a WeightCompare callback.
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
import com.fenvatia.scale.score.ScoreCalculator;
import app.util7.BodyFormulaUtil;
import com.fenvatia.scale.common.EnumBodyShape;
import com.fenvatia.scale.common.EnumWeightUnit;
import app.date.FontUtil;
import com.fenvatia.scale.common.HeightUtil;
import com.fenvatia.scale.common.UnitUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.WeightCompare;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.scale.lib.util.EnumDateFormatter;
import com.fenvatia.scale.lib.util.NumberUtil;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.scale.ui.view.BodyCompositionItemView;
import com.fenvatia.scale.data.report.ScoreReportManager;

import java.util.Date;

public class ShareWeightDataView extends FrameLayout {
    private View rootView;
    private Typeface typeface;
    /**
     * Measurement shown on the card; when it is null, bindData fills only the avatar, name and
     * today's date.
     */
    private WeightChart weightChart;
    private Context context;
    //体质信息
    @BindView(R.id.share_health_avatar_new)
    AvatarView mUserAvatarIv;
    @BindView(R.id.tv_nickname)
    TextView mNickNameTv;
    @BindView(R.id.tv_date)
    TextView mDateTv;
    @BindView(R.id.tv_body_grade)
    TextView mBodyGradeTv;
    @BindView(R.id.tv_left_bottom)
    TextView mBmiTv;
    //体重
    @BindView(R.id.tv_left_value)
    TextView mWeightTv;
    @BindView(R.id.tv_left_unit)
    TextView mUnitTv;
    @BindView(R.id.tv_right_bottom)
    TextView mLastDateTv;
    @BindView(R.id.tv_right_value)
    TextView mWeightChangeTv;
    @BindView(R.id.iv_right_arrow_r)
    ImageView mUpOrDowmIv;
    // 体态
    @BindView(R.id.itemview_body_bodyshape)
    BodyCompositionItemView bodyShapeItemView;
    @BindView(R.id.itemview_body_bmi)
    BodyCompositionItemView bodyBmiItemView;
    @BindView(R.id.body_param_fat)
    BodyCompositionItemView bodyParamFatItemView;
    @BindView(R.id._body_composition_muscle)
    BodyCompositionItemView bodyCompositionMucleItemView;
    @BindView(R.id.itemview_body_visceralfat)
    BodyCompositionItemView visceralfatItemView;
    @BindView(R.id.itemview_body_fatindex) //身体指数
            BodyCompositionItemView fatIndexItemView;
    @BindView(R.id.itemview_body_fatlevel)//体脂等级
            BodyCompositionItemView fatLevelItemView;
    @BindView(R.id.itemview_body_bmr) //基础代谢
            BodyCompositionItemView bmrItemView;
    @BindView(R.id.itemview_body_water) //水分
            BodyCompositionItemView waterItemView;
    @BindView(R.id.itemview_body_fat) //脂肪量
            BodyCompositionItemView fatMassItemView;
    @BindView(R.id.itemview_body_protein) //蛋白质
            BodyCompositionItemView proteinItemView;
    @BindView(R.id.itemview_body_bone) //骨量
            BodyCompositionItemView boneItemView;
    @BindView(R.id.itemview_body_age) //身体年龄
            BodyCompositionItemView bodyAgeItemView;
    @BindView(R.id.itemview_body_normalweight) //标准体重
            BodyCompositionItemView normalWeightItemView;
    @BindView(R.id.itemview_body_normalweight_fat) //去脂体重
            BodyCompositionItemView lessFatMassItemView;


    /**
     * Taken from ScoreReportManager, or calculated from weightChart and the current user when the
     * manager has none.
     */
    private ScoreReportVo scoreReport;

    /**
     * Holds the binding returned by ButterKnife.bind; its unbind sets every bound view field back
     * to null.
     */
    Unbinder unbinder;

    /**
     * Exceptions from bindData are caught and printed, so the view is still built with whatever
     * rows were filled before the failure.
     */
    public ShareWeightDataView(@NonNull Context context,WeightChart weightChart) {
        super(context);
        this.context = context;
        this.weightChart = weightChart;
        initView();
        try {
            bindData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Inflating with this as the root attaches the layout to this FrameLayout and returns
        // this, so rootView is the view itself.
        rootView = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.main_share_weight_data_view, this);
        // Binding must happen before the setTypeface calls below, since the fields are null until
        // then.
        unbinder = ButterKnife.bind(this, rootView);
        typeface = FontUtil.getTypeface(context);
        mBodyGradeTv.setTypeface(typeface);
        mWeightTv.setTypeface(typeface);
        mWeightChangeTv.setTypeface(typeface);
    }

    private void setAvatarInfo(UserBase userBase) {
        // Shows today's date first; bindData overwrites it with the measurement's creation time
        // when weightChart is not null.
        mDateTv.setText(DateUtil.format(new Date(), EnumDateFormatter.DATE_DOT_YEAR));
        String userName = "";
        // 访客账号
        if (userBase.getUserId()==199999999){
            userName = context.getString(R.string.menberGust);
        }else{
            userName = userBase.getRealName();
        }
        mNickNameTv.setText(userName);
        // Falls back to a drawable chosen by sex: 1 gets the male background and any other value
        // gets the female one.
        mUserAvatarIv.setAvatar(userBase.getAvatarUrl(),userBase.getSex() == 1 ? R.drawable.setting_male_bg : R.drawable.setting_female_bg);
    }

    private void setWeightInfo(UserBase user) {
        // Converts the stored weight into the user's unit and rounds to one decimal.
        mWeightTv.setText(String.valueOf(NumberUtil.convertWeight(EnumWeightUnit.get(user.getUnit()), weightChart.getWeight(), 1)));
        mUnitTv.setText(UnitUtil.getUnitText(context));
        if (mBmiTv != null) {
            mBmiTv.setText(getContext().getString(R.string.mainOneBMI) + " " + weightChart.getBmi());
        }

        // The result arrives asynchronously in onCompare; the null checks stop it from touching
        // views that unbind has already cleared.
        new WeightCompare(MainApplication.mContext, new WeightCompare.WeightCompareListener() {
            @Override
            public void onCompare(String isUp, String time, boolean up) {
                if (mWeightChangeTv == null || mLastDateTv == null || mUpOrDowmIv == null) {
                    return;
                }
                // The no-data string or a change of exactly "0.0" shows the not-changed text, "--"
                // and no arrow. Otherwise the row shows the previous record's time, the
                // difference, and an up or down arrow chosen by the up flag.
                if (time.equals(MainApplication.mContext.getResources().getString(R.string.weight_compare_no_data)) || isUp.equals("0.0")) {
                    mLastDateTv.setText(context.getResources().getString(R.string.weight_not_change));
                    mWeightChangeTv.setText("--");
                    mUpOrDowmIv.setVisibility(GONE);
                } else {
                    mLastDateTv.setText(time);
                    mUpOrDowmIv.setVisibility(VISIBLE);
                    mWeightChangeTv.setText(isUp);
                    mUpOrDowmIv.setImageResource(up ? R.drawable.main_share_up : R.drawable.main_share_down);
                }
            }
        }).compare();
    }

    private void bindData() {
        scoreReport = ScoreReportManager.getInstance().getScoreReport();
        UserBase curUser = UserManager.getInstance().getCurrentUser();
        setAvatarInfo(curUser);
        // Returning here leaves the weight and composition rows at their inflated defaults.
        if (weightChart == null) {
            return;
        }

        setWeightInfo(curUser);

        if (scoreReport == null) {
            // Fallback used when the manager has no report; the calculation uses the same
            // measurement and user.
            scoreReport = new ScoreCalculator(weightChart, curUser).calculate();
        }
        // Rounds the total score and shows 0 if no report could be obtained.
        mBodyGradeTv.setText(String.valueOf(NumberUtil.round(scoreReport != null ? scoreReport.getScoreTotal() : 0f)));

        // Replaces the today's date set in setAvatarInfo with the date the measurement was taken.
        mDateTv.setText(DateUtil.format(weightChart.getCreateTime(),
                EnumDateFormatter.DATE_DOT_YEAR));

        weightChart.getMuscle(); //肌肉值
        // Fat gates the shape, fat index, fat level and BMR rows below. For most rows, an index
        // value of 2 from the score report is passed as the normal flag.
        float fat = weightChart.getFat();
        //bmi
        bodyBmiItemView.setData(NumberUtil.format(weightChart.getBmi(), 1),
                scoreReport.getIndexBmiName(), scoreReport.getIndexBmi() == 2);

        //体脂
        bodyParamFatItemView.setData(NumberUtil.format(weightChart.getFat(), 1) + "%",
                scoreReport.getIndexFatName(), scoreReport.getIndexFat() == 2);// 状态值
        //肌肉
        bodyCompositionMucleItemView.setData(NumberUtil.format(weightChart.getMuscle(), 1) + "%",
                scoreReport.getIndexMuscleName(), scoreReport.getIndexMuscle() == 2);// 状态值

        //体型
        if (fat > 0) {
            // The shape type is computed from BMI, fat and the user, then mapped to a named shape
            // according to the user's sex.
            EnumBodyShape enumBodyShape = EnumBodyShape.get(BodyFormulaUtil.getBodyShapeType(weightChart.getBmi(),
                    weightChart.getFat(), curUser), curUser.getSex());

            boolean isNormal = BodyFormulaUtil.isNormalShape(enumBodyShape);

            String status = isNormal ? context.getString(R.string.bmiNormal) : context.getString(R.string.not_standard); // 状态值
            // The status text is the standard or not-standard string, chosen by the same normal
            // flag.
            bodyShapeItemView.setData(enumBodyShape.getName(), status, isNormal);
            if (isNormal) {
                bodyShapeItemView.setImage(R.drawable.hq_icon_body_icon_body_shape);
            } else {
                bodyShapeItemView.setImage(R.drawable.hq_icon_body_icon_body_shape);
            }
        } else {
            // Without a fat reading the shape row is cleared but still flagged normal.
            bodyShapeItemView.setData("", "", true);   // 状态值
        }

        //内脏
        boolean visceralIsNormal = scoreReport.getIndexVisceral() == 2; // 状态
        // The visceral fat value is shown unformatted, through string concatenation.
        if (weightChart.getVisfat() > 0) {
            visceralfatItemView.setData(weightChart.getVisfat() + "", scoreReport.getIndexVisceralName(), visceralIsNormal);  //  状态值
        } else {
            visceralfatItemView.setData("", "", true);   // 状态值
        }

        //身体指数
        if (fat > 0) {
            fatIndexItemView.setData(scoreReport.getIndexBodyFatIndex() + "", scoreReport.getIndexBodyFatName(), scoreReport.indexBodyFatIndexIsNormal());     // 状态值
        } else {
            // The row is blank, but its normal flag still follows whether the fat index equals 2.
            fatIndexItemView.setData("", "", scoreReport.getIndexFat() == 2);
        }

        //体脂等级
        if (fat > 0) {
            fatLevelItemView.setData(scoreReport.getIndexFatLevel() + "", scoreReport.getIndexFatLevelName(), scoreReport.indexFatLevelIsNormal());     // 状态值
        } else {
            fatLevelItemView.setData("", "", true);
        }

        float bmr = weightChart.getBmr();
        // BMR is forced to zero when fat is exactly 0, so the BMR row is blanked. For example, fat
        // 0 with a bmr of 1400 leaves an empty row.
        if (fat == 0.0f) {
            bmr = 0.0f;
        }

        // BMR
        if (bmr > 0) {
            bmrItemView.setData(NumberUtil.round(bmr) + "", scoreReport.getIndexBmrName(), scoreReport.getIndexBmr() == 2);  // 状态值
        } else {
            bmrItemView.setData("", "", true);   // 状态值
        }

        //水分
        if (weightChart.getWater() > 0) {
            waterItemView.setData(NumberUtil.format(weightChart.getWater(), 1) + "%", scoreReport.getIndexWaterName(), scoreReport.getIndexWater() == 2);   // 状态值
        } else {
            waterItemView.setData("", "", true);   // 状态值
        }

        // Fat 脂肪
        if (weightChart.getFat() > 0) {
            // Fat mass is derived from weight and fat percentage, converted to the user's unit
            // with one decimal, and suffixed with the unit text.
            String valueWeight = NumberUtil.convertWeight(UserManager.getInstance().getWeightUnit(),
                    BodyFormulaUtil.getFatMass(weightChart.getWeight(), weightChart.getFat()), 1) + UserManager.getInstance().getWeightUnitText();
            fatMassItemView.setData(valueWeight, scoreReport.getIndexFatName(), scoreReport.getIndexFat() == 2);        // 状态值
        } else {
            fatMassItemView.setData("", "", true);   // 状态值
        }

        // Protein 蛋白
        if (weightChart.getProtein() > 0) {
            proteinItemView.setData(NumberUtil.format(weightChart.getProtein(), 1) + "%", scoreReport.getIndexProteinName(), scoreReport.getIndexProtein() == 2);     // 状态值
        } else {
            proteinItemView.setData("", "", true);   // 状态值
        }

        // 骨量
        if (weightChart.getBone() > 0) {
            // Bone mass is shown as a share of body weight; for example, bone 2.5 with weight 50
            // gives 2.5 / 50 * 100 = 5.0%.
            String v = NumberUtil.format((weightChart.getBone() / weightChart.getWeight()) * 100f, 1) + "%";
            // The bone row always carries the normal status string and flag, whatever its value.
            boneItemView.setData(v,
                    MainApplication.mContext.getResources().getString(R.string.listStatusNormal), true);  // 状态值
        } else {
            boneItemView.setData("", "", true);   // 状态值
        }

        // 身体年龄
        if (weightChart.getSomaAge() > 0) {
            boolean isNormal = false;
            // Body age counts as normal for index 1 as well as 2, unlike the other rows, which
            // accept only 2.
            if (scoreReport.getIndexSomaAge() == 2 || scoreReport.getIndexSomaAge() == 1) {
                isNormal = true;
            }
            bodyAgeItemView.setData(weightChart.getSomaAge() + "", scoreReport.getIndexSomaAgeName(), isNormal);  // 状态值
        } else {
            bodyAgeItemView.setData("", "", true);   // 状态值
        }

        // 标准体重
        String heightString = HeightUtil.getStandardWeight(curUser.getHeight(), curUser.getUnit())
                + UserManager.getInstance().getWeightUnitText();
        // The standard weight comes from the user's height and unit alone, so it is shown even
        // without fat data, always with the normal status.
        normalWeightItemView.setData(heightString, MainApplication.mContext.getResources().getString(R.string.listStatusNormal), true);   // 状态值
        // Hides the status background and bottom divider on this row.
        normalWeightItemView.setStatusBgVisibility(View.GONE);
        normalWeightItemView.setBottomLineVisibility(GONE);

        // 去脂体重
        float lessFatMass = BodyFormulaUtil.getLeanMass(weightChart.getWeight(),weightChart.getFat());
        // A non-positive lean mass blanks the row and also hides its null-status indicator.
        if (lessFatMass > 0) {
            String lessFatMassString = NumberUtil.convertWeight(UserManager.getInstance().getWeightUnit(), lessFatMass, 1) + UserManager.getInstance().getWeightUnitText();
            lessFatMassItemView.setData(lessFatMassString, MainApplication.mContext.getResources().getString(R.string.listStatusNormal), true);
        } else {
            lessFatMassItemView.setData("", "", true);
            lessFatMassItemView.setNullStatusVisibility(GONE);
        }
        // The status background is hidden whether or not lean mass is present.
        lessFatMassItemView.setStatusBgVisibility(View.GONE);
    }


}
