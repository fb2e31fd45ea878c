/*
 * Builds a shareable body-score card as a FrameLayout. The constructor inflates the layout into
 * the view itself, binds its child views and then fills them. The header gets the current user's
 * name and avatar and the weight record's date. Each score row gets a value from the weight
 * record, paired with a label and numbers from the score report held by the ScoreReportManager
 * singleton. If that singleton has no report, only the header is filled and every score row keeps
 * its layout defaults.
 */
package com.fenvatia.scale.ui.activity.main.share;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import app.date.FontUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.lib.util.EnumDateFormatter;
import com.fenvatia.scale.lib.util.NumberUtil;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.ScoreVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.scale.report.score.ScoreReportManager;

public class ShareBodyGradeView extends FrameLayout {
    private View contentView;
    private Context context;

    @BindView(2131298731)
    BodyCompositionProgress bmrItemView;
    @BindView(2131298730)
    BodyCompositionProgress bodyBmiItemView;
    @BindView(R.id._body_composition_muscle)
    BodyCompositionProgress bodyCompositionMucleItemView;
    @BindView(R.id.body_param_fat)
    BodyCompositionProgress bodyParamFatItemView;

    @BindView(R.id.tv_body_grade)
    TextView mBodyGradeTv;

    @BindView(R.id.tv_date)
    TextView mDateTv;

    @BindView(R.id.tv_nickname)
    TextView mNickNameTv;

    @BindView(R.id.share_health_avatar_new)
    AvatarView mUserAvatarIv;
    @BindView(2131298732)
    BodyCompositionProgress boneItemView;
    @BindView(2131298742)
    BodyCompositionProgress proteinItemView;
    /**
     * Snapshot of the manager's report taken once in fillData; later changes in the manager are
     * not reflected on this card.
     */
    private ScoreReportVo scoreReport;
    @BindView(2131298747)
    BodyCompositionProgress visceralfatItemView;
    @BindView(2131298748)
    BodyCompositionProgress waterItemView;
    Unbinder unbinder;
    private Typeface typeface;
    private WeightChart weightChart;

    /**
     * initView must run before fillData, because fillData writes to fields that exist only after
     * ButterKnife binding; fillData also dereferences the weight record without a null check, so
     * it must be non-null.
     */
    public ShareBodyGradeView(@NonNull Context context2, WeightChart weightChart2) {
        super(context2);
        this.context = context2;
        this.weightChart = weightChart2;
        initView();
        fillData();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout as a child, and inflate then
        // returns the root, so contentView is this view itself.
        this.contentView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.main_share_body_grade_view, this);
        // Binding fails with an exception if any required child view is missing from the inflated
        // layout.
        this.unbinder = ButterKnife.bind(this, this.contentView);
        this.typeface = FontUtil.getGradeTypeface(this.context);
        this.mBodyGradeTv.setTypeface(this.typeface);
    }

    private void fillData() {
        setAvatarInfo(UserManager.getInstance().getCurrentUser());
        this.mDateTv.setText(DateUtil.formatDate(this.weightChart.getCreateTime(), EnumDateFormatter.DATE_DOT_YEAR));
        // Read from the singleton at construction, so the card shows whatever report the manager
        // holds at that moment.
        this.scoreReport = ScoreReportManager.getInstance().getScoreReport();
        ScoreVo scoreVo = this.scoreReport;
        if (scoreVo == null) {
            return;
        }
        // The total score is rounded by NumberUtil.roundToInt and shown as a bare whole number.
        this.mBodyGradeTv.setText(String.valueOf(NumberUtil.roundToInt(scoreVo.getScoreTotal())));
        // BMI is shown with one decimal and no percent sign, unlike the fat, muscle, water and
        // protein rows. The flag argument is true only when the report's BMI index is exactly 2.
        this.bodyBmiItemView.setData(NumberUtil.formatDecimal(this.weightChart.getBmi(), 1), this.scoreReport.getIndexBmiName(), this.scoreReport.getIndexBmi() == 2, 60.0f, this.scoreReport.getScoreBMI());
        this.bodyParamFatItemView.setData(NumberUtil.formatDecimal(this.weightChart.getFat(), 1) + "%", this.scoreReport.getIndexFatName(), this.scoreReport.getIndexFat() == 2, 30.0f, this.scoreReport.getScoreFat());
        this.bodyCompositionMucleItemView.setData(NumberUtil.formatDecimal(this.weightChart.getMuscle(), 1) + "%", this.scoreReport.getIndexMuscleName(), this.scoreReport.getIndexMuscle() == 2, 2.0f, this.scoreReport.getScoreMuscle());
        // Bone mass is shown as a share of body weight, for example 2.5 / 62.5 * 100 = 4.0,
        // formatted to "4.0%". A zero weight makes the float division give Infinity, or NaN when
        // bone is also zero, before formatting.
        String bone = NumberUtil.formatDecimal((this.weightChart.getBone() / this.weightChart.getWeight()) * 100.0f, 1) + "%";
        // Unlike the other rows, bone always gets the normal-status string and a true flag,
        // whatever the report's indices say.
        this.boneItemView.setData(bone, MainApplication.mContext.getResources().getString(R.string.listStatusNormal), true, 2.0f, this.scoreReport.getScoreBone());
        this.waterItemView.setData(NumberUtil.formatDecimal(this.weightChart.getWater(), 1) + "%", this.scoreReport.getIndexWaterName(), this.scoreReport.getIndexWater() == 2, 2.0f, this.scoreReport.getScoreWater());
        float bmr = this.weightChart.getBmr();
        // No fat reading means no basal metabolic rate is shown
        if (this.weightChart.getFat() == 0.0f) {
            bmr = 0.0f;
        }
        // The value is a whole number, and 0 when there is no fat reading. The last argument is 2
        // when the BMR index is 2 and 1 otherwise.
        this.bmrItemView.setData(NumberUtil.roundToInt(bmr) + "", this.scoreReport.getIndexBmrName(), this.scoreReport.getIndexBmr() == 2, 2.0f, this.scoreReport.getIndexBmr() == 2 ? 2.0f : 1.0f);
        // 8 is View.GONE, which removes this row's bottom line entirely rather than just hiding
        // it.
        this.bmrItemView.setBottomLineVisibility(8);
        // The visceral fat reading is concatenated as is, without formatting. The last argument is
        // 5 minus the index, so index 2 gives 3.
        this.visceralfatItemView.setData(this.weightChart.getVisfat() + "", this.scoreReport.getIndexVisceralName(), this.scoreReport.getIndexVisceral() == 2, 3.0f, 5 - this.scoreReport.getIndexVisceral());
        // The last argument maps protein index 1 to 1 and index 2 to 3; any other index, such as 0
        // or 3, gives 2.
        this.proteinItemView.setData(NumberUtil.formatDecimal(this.weightChart.getProtein(), 1) + "%", this.scoreReport.getIndexProteinName(), this.scoreReport.getIndexProtein() == 2, 3.0f, this.scoreReport.getIndexProtein() == 1 ? 1.0f : this.scoreReport.getIndexProtein() == 2 ? 3.0f : 2.0f);
    }

    private void setAvatarInfo(UserBase userInfo) {
        String name;
        // 199999999 is the guest account
        if (userInfo.getUserId() == 199999999) {
            name = this.context.getString(R.string.menberGust);
        } else {
            name = userInfo.getRealName();
        }
        this.mNickNameTv.setText(name);
        // A sex value of 1 selects the male placeholder background; any other value, including 0,
        // falls back to the female one.
        this.mUserAvatarIv.loadAvatar(userInfo.getAvatarUrl(), userInfo.getSex() == 1 ? R.drawable.setting_male_bg : R.drawable.setting_female_bg);
    }
}
