/*
 * Shows one body-composition metric as a card with a title, a value with an optional unit, and a
 * score line. The constructor inflates the layout and binds the views. The caller then picks the
 * metric by index in setChartData, which reads the current user from UserManager and fills the
 * views from a WeightChart. Values pass through setValueText and scores through setScoreText. The
 * score report is fetched once at construction and kept in scoreReportVo. setBodyStatus and
 * setOnClickListenrt are separate setters for the status block and the detail icon.
 */
package com.fenvatia.scale.ui.activity.main.body;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import app.util7.BodyFormulaUtil;
import com.fenvatia.scale.common.EnumBodyShape;
import com.fenvatia.scale.common.EnumStandardDateType;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.HeightFormatter;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.logic.bean.StandardResult;
import com.fenvatia.scale.ui.view.CustomBlockLayout;
import com.fenvatia.utils.common.NumberUtils;

import unnamed.BodyIndexCalculator;
import unnamed.ScoreReportManager;

public class BodyScoreView extends FrameLayout {

    @BindView(R.id.tv_value)
    TextView mValueTv;
    @BindView(R.id.tv_left_unit)
    TextView mUnitTv; //单位 //指标
    @BindView(R.id.tv_score)
    TextView mScoreTv; //分数， 信息
    @BindView(R.id.tv_type)
    TextView mTypeTv; //title
    @BindView(R.id.iv_detail)
    ImageView mDetailIv;
    @BindView(R.id.tv_type_2)
    TextView mTypeTv2;

    @BindView(R.id.ll_value)
    LinearLayout mValueLayout;

    @BindView(R.id.ll_title)
    ConstraintLayout constraintLayout;

    @BindView(R.id.body_status_view)
    CustomBlockLayout mBodyStatusView;
    @BindView(R.id.tv_body_status)
    TextView mBodyStatusTv;

    /**
     * Read once in initView. While it is null, setChartData shows the "--" placeholder for every
     * type, and case 3 takes its total score from it.
     */
    ScoreReportVo scoreReportVo;
    private OnClickListener clickListener;
    /**
     * Cases 5 and 6 use this to derive fat index and fat level from the chart's fat and weight.
     */
    private BodyIndexCalculator bodyIndexHelper = null;

    public BodyScoreView(@NonNull Context context) {
        this(context, null);
    }

    public BodyScoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain into this one, so inflating and binding in initView runs
     * once per instance whichever constructor is used.
     */
    public BodyScoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout must be inflated into this FrameLayout before ButterKnife.bind, or binding finds
     * none of the ids. The custom font set here on value and unit stays until case 3 replaces the
     * value font with the default bold one.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_body_score, this);
        ButterKnife.bind(this);
        Typeface typeface = FontUtils.getTypeface(getContext());
        mValueTv.setTypeface(typeface);
        mUnitTv.setTypeface(typeface);
        scoreReportVo = ScoreReportManager.getInstance().getScoreReport();
        if (bodyIndexHelper == null) {
            bodyIndexHelper = new BodyIndexCalculator(getContext());
        }
    }

    /**
     * type indexes both the switch and the message_flow_body_detail array, so that array needs an
     * entry for every index passed in. The title is set even when the placeholder is shown.
     * Visibility and style written by one call stay until a later call changes them, because
     * nothing here resets them.
     */
    public void setChartData(WeightChart weightChart, int type) {
        // Most cases read sex, age or height from user, so a current user must exist whenever data
        // is present.
        UserBase user = UserManager.getInstance().getCurrentUser();
        String[] titles = getResources().getStringArray(R.array.message_flow_body_detail);
        mTypeTv.setText(String.format(getResources().getString(R.string.body_score_title), titles[type]));

        // A zero weight counts as no data. This check also keeps the divisions by weight in cases
        // 11 and 13 from dividing by zero.
        if (weightChart != null && scoreReportVo != null && weightChart.getWeight() != 0) {
            switch (type) {
                case 0:
                    // BMI is written directly rather than through setValueText, so it shows even
                    // when fat is 0. Its score line is always shown because canWrite is true.
                    mValueTv.setText(NumberUtils.formatDecimal(weightChart.getBmi(), 1));
                    setScoreText(true, BodyScoreUtil.getBmiScore(weightChart.getBmi(), user.getSex(), user.getAge()));
                    break;
                case 1:
                    // The unit and the score appear only for an adult with a fat reading;
                    // setValueText already shows "--" when fat is 0.
                    setValueText(NumberUtils.formatDecimal(weightChart.getFat(), 1), weightChart);
                    if (hasValidFatAndAge(weightChart, user)) {
                        mUnitTv.setVisibility(VISIBLE);
                    }
                    setScoreText(hasValidFatAndAge(weightChart, user), BodyScoreUtil.getFatScore(weightChart.getFat(), user.getSex(), user.getAge()));
                    break;
                case 2:
                    setValueText(NumberUtils.formatDecimal(weightChart.getMuscle(), 1), weightChart);
                    if (hasValidFatAndAge(weightChart, user)) {
                        mUnitTv.setVisibility(VISIBLE);
                    }
                    // The muscle score is gated on fat and age too, although the score itself
                    // depends only on muscle and sex.
                    setScoreText(hasValidFatAndAge(weightChart, user), BodyScoreUtil.getMuscleScore(weightChart.getMuscle(), user.getSex()));

                    break;
                case 3://体型
                    // The body-shape name is longer text, so the value is shrunk to 22sp, loses
                    // its bottom margin and switches to bold. The score shown is the report's
                    // total, rounded to an int.
                    int bodyType = BodyFormulaUtil.getBodyShapeType(weightChart.getBmi(), weightChart.getFat(), user);
                    EnumBodyShape shape = EnumBodyShape.get(bodyType, user.getSex());
                    mValueTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.spToPx(22));
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mValueTv.getLayoutParams();
                    params.bottomMargin = 0;
                    mValueTv.setTypeface(Typeface.DEFAULT_BOLD);
                    mValueTv.setLayoutParams(params);
                    setValueText(shape.getName(), weightChart);
                    setScoreText(hasValidFatAndAge(weightChart, user), NumberUtils.roundToInt(scoreReportVo.getScoreTotal()));
                    mTypeTv2.setText(getResources().getString(R.string.body_score_title_2));
                    break;
                case 4:
                    // Visceral fat is shown with String.valueOf and no decimal formatting.
                    setValueText(String.valueOf(weightChart.getVisfat()), weightChart);
                    setScoreText(hasValidFatAndAge(weightChart, user), BodyScoreUtil.getVisfatScore(weightChart.getVisfat()));
                    break;
                case 5:
                    // The same derived value is both displayed and scored.
                    StandardResult standardResult = bodyIndexHelper.getStandardResult(EnumStandardDateType.TYPE_BODY_FAT_INDEX, user, weightChart.getFat(), weightChart.getWeight());
                    setValueText(String.valueOf(standardResult.getValue()), weightChart);
                    setScoreText(hasValidFatAndAge(weightChart, user), BodyScoreUtil.getFatIndexScore(standardResult.getValue()));
                    break;
                case 6:
                    StandardResult fatLevel = bodyIndexHelper.getStandardResult(EnumStandardDateType.TYPE_FAT_LEVEL, user, weightChart.getFat(), weightChart.getWeight());
                    setValueText(String.valueOf(fatLevel.getValue()), weightChart);
                    setScoreText(hasValidFatAndAge(weightChart, user), BodyScoreUtil.getFatLevelScore(fatLevel.getValue()));
                    break;
                case 7:
                    // No score line is set here, so mScoreTv keeps whatever visibility an earlier
                    // call left. The unit view is always shown, but it gets the BMR label only for
                    // an adult with fat. BMR is rounded to a whole number.
                    mUnitTv.setVisibility(VISIBLE);
                    resetUnitStyle();
                    if (hasValidFatAndAge(weightChart, user)) {
                        mUnitTv.setText(getResources().getString(R.string.userbmrinfo));
                    }
                    setValueText(String.valueOf(NumberUtils.roundToInt(weightChart.getBmr())), weightChart);
                    break;
                case 8:
                    if (hasValidFatAndAge(weightChart, user)) {
                        mUnitTv.setVisibility(VISIBLE);
                    }
                    setValueText(NumberUtils.formatDecimal(weightChart.getWater(), 1), weightChart);
                    setScoreText(hasValidFatAndAge(weightChart, user), BodyScoreUtil.getWaterScore(weightChart.getWater(), user.getSex()));
                    break;
                case 9:
                    // Fat mass comes from weight and fat percentage and is converted to the user's
                    // unit with one decimal. The unit label is hidden when fat is 0, and the score
                    // reuses the fat-percentage score.
                    String value9 = NumberUtils.convertWeight(UserManager.getInstance().getUnitType(), BodyFormulaUtil.getFatMass(weightChart.getWeight(), weightChart.getFat()), 1) + "";
                    String unit9 = UserManager.getInstance().getUnitName();
                    mUnitTv.setVisibility(weightChart.getFat() == 0 ? GONE : VISIBLE);
                    resetUnitStyle();
                    mUnitTv.setText(unit9);
                    setValueText(value9, weightChart);
                    setScoreText(hasValidFatAndAge(weightChart, user), BodyScoreUtil.getFatScore(weightChart.getFat(), user.getSex(), user.getAge()));
                    break;
                case 10:
                    if (hasValidFatAndAge(weightChart, user)) {
                        mUnitTv.setVisibility(VISIBLE);
                    }
                    setValueText(NumberUtils.formatDecimal(weightChart.getProtein(), 1), weightChart);
                    setScoreText(hasValidFatAndAge(weightChart, user), BodyScoreUtil.getProteinScore(weightChart.getProtein()));
                    break;
                case 11:
                    // Bone is shown as a percent of weight: bone 2.8 with weight 70 gives 4.0. The
                    // score line instead carries the bone mass, recomputed from that percent and
                    // converted to the user's unit.
                    float boneScale = weightChart.getBone() / weightChart.getWeight() * 100;
                    setValueText(NumberUtils.formatDecimal(boneScale, 1), weightChart);
                    if (hasValidFatAndAge(weightChart, user)) {
                        mUnitTv.setVisibility(VISIBLE);
                        float bone = boneScale * weightChart.getWeight() / 100;
                        String boneValue = NumberUtils.convertWeight(UserManager.getInstance().getUnitType(), bone, 1) + "";
                        mScoreTv.setText(getResources().getString(R.string.userboneinfo) + boneValue + UserManager.getInstance().getUnitName());
                    }
                    break;
                case 12:
                    // Body age never shows a score line; only the unit view carries the body-age
                    // label.
                    mScoreTv.setVisibility(GONE);
                    if (hasValidFatAndAge(weightChart, user)) {
                        mUnitTv.setVisibility(VISIBLE);
                        resetUnitStyle();
                        mUnitTv.setText(getResources().getString(R.string.guideBodyAge));
                    }
                    setValueText(String.valueOf(weightChart.getSomaAge()),weightChart);
                    break;
                case 13:
                    // The value is lean mass in the user's unit. The score line gives it as a
                    // percent of weight to one decimal: lean 52.5 of weight 70 gives "75.0 %".
                    float leanMass = BodyFormulaUtil.getLeanMass(weightChart.getWeight(), weightChart.getFat());
                    String value13 = NumberUtils.convertWeight(UserManager.getInstance().getUnitType(), leanMass, 1) + "";
                    if (hasValidFatAndAge(weightChart, user)) {
                        mScoreTv.setVisibility(VISIBLE);
                        mUnitTv.setVisibility(VISIBLE);
                        String score = getResources().getString(R.string.userboneinfo) + NumberUtils.formatDecimal(NumberUtils.roundDecimal(leanMass / weightChart.getWeight() * 100, 1), 1)
                                + " %";
                        resetUnitStyle();
                        mUnitTv.setText(UserManager.getInstance().getUnitName());
                        mScoreTv.setText(score);
                    }
                    setValueText(value13, weightChart);
                    break;
                case 14://身高
                    // Height comes from the user profile, not the chart, and is written directly,
                    // so it shows even when fat is 0. The value row's constraints are then changed
                    // by applyLayoutConstraints.
                    String value14 = HeightFormatter.format(user.getHeight(), user.getUnit());
                    String unit14 = UserManager.getInstance().getUnitName();
                    mValueTv.setText(value14);
                    mScoreTv.setVisibility(GONE);
                    mUnitTv.setVisibility(VISIBLE);
                    resetUnitStyle();
                    mUnitTv.setText(unit14);
                    applyLayoutConstraints();
                    break;
                default:
                    break;
            }
        } else {
            // Placeholder path: the value shows "--" and both unit and score are hidden.
            mValueTv.setText("--");
            mUnitTv.setVisibility(GONE);
            mScoreTv.setVisibility(GONE);
        }
    }

    /**
     * Returns true only when the chart has a body-fat reading and the user is at least 18. Fat 0
     * or age 17 each give false.
     */
    private boolean hasValidFatAndAge(WeightChart weightChart, UserBase user) {
        return weightChart.getFat() > 0 && user.getAge() >= 18;
    }

    /**
     * Formats body_score_value with the score and its percent from BodyScoreUtil, then colours the
     * first occurrence of each in the text. If either string is absent, the plain text is set
     * without spans. For example, score 85 with percent "90%" colours "85" and "90%".
     */
    private void setScoreText(boolean canWrite, int score) {
        if (canWrite) {
            mScoreTv.setVisibility(VISIBLE);
            String num = String.valueOf(score);
            String percentStr = BodyScoreUtil.getScorePercent(score) + "%";
            String text = String.format(getResources().getString(R.string.body_score_value), num, percentStr);
            int startNumIndex = text.indexOf(num);
            int startPercentIndex = text.indexOf(percentStr);
            if (startNumIndex < 0 || startPercentIndex < 0) {
                mScoreTv.setText(text);
            } else {
                SpannableString spannableString = new SpannableString(text);
                // Two span objects are needed because setting one span instance again on a
                // Spannable moves it rather than adding a second range.
                ForegroundColorSpan sizeSpan = new ForegroundColorSpan(getResources().getColor(R.color.menstrual_text_color));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.menstrual_text_color));
                spannableString.setSpan(colorSpan, startNumIndex, startNumIndex + num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(sizeSpan, startPercentIndex, startPercentIndex + percentStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mScoreTv.setText(spannableString);
            }
        } else {
            mScoreTv.setVisibility(GONE);
        }
    }

    /**
     * Fat is the gate for every value routed through here: a chart with no body-fat reading shows
     * "--" even for metrics like visceral fat or body age.
     */
    private void setValueText(String value, WeightChart weightChart) {
        if (weightChart.getFat() == 0) {
            mValueTv.setText("--");
        } else {
            mValueTv.setText(value);
        }
    }

    /**
     * Returns the unit view to 10sp, gray, the default typeface and zero left padding. Cases call
     * this before writing a label into the unit view.
     */
    private void resetUnitStyle() {
        mUnitTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.spToPx(10));
        mUnitTv.setTextColor(getResources().getColor(R.color.new_gray_color));
        mUnitTv.setTypeface(Typeface.DEFAULT);
        mUnitTv.setPadding(DensityUtils.dpToPx(0), 0, 0, 0);
    }

    /**
     * Changes the constraints of ll_value inside the ll_title ConstraintLayout; only case 14 calls
     * it.
     */
    private void applyLayoutConstraints() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.p(constraintLayout);
        constraintSet.n(R.id.ll_value, ConstraintSet.BOTTOM);
        constraintSet.n(R.id.ll_value, ConstraintSet.LEFT);
        constraintSet.s(R.id.ll_value, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet.t(R.id.ll_value, ConstraintSet.TOP, R.id.tv_type, ConstraintSet.BOTTOM, DensityUtils.dpToPx(8));
        constraintSet.d(constraintLayout);
    }

    /**
     * Does nothing while the views are unbound. Otherwise it shows the status block, tints it with
     * color and sets its text.
     */
    public void setBodyStatus(String bodyStatus, Integer color) {
        if (mBodyStatusView != null && mBodyStatusTv != null) {
            mBodyStatusView.setVisibility(VISIBLE);
            mBodyStatusView.setmBackgroundColor(color);
            mBodyStatusTv.setText(bodyStatus);
        }
    }

    /**
     * Stores the listener and attaches it only to the detail icon. A null listener is stored but
     * leaves any listener already on the icon in place.
     */
    public void setOnClickListenrt(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        if (mDetailIv != null && onClickListener != null) {
            mDetailIv.setOnClickListener(onClickListener);
        }
    }
}
