/*
 * A FrameLayout card that shows one body-composition metric from a weighing record: a title, the
 * value with an optional unit, and a score line. The constructor inflates ViewBodyScoreBinding
 * into this view, and initViews caches the child views, the score report from ScoreReportHolder
 * and a WeightStandardService. setData reads the current user from UserInfoUtil and, per
 * EnumBodyComposition, formats the value, shows or hides the unit and score views, and calls
 * setScore, setValueText, resetUnitStyle or adjustValueLayout. Most cases only make views visible
 * or restyle them and nothing resets them first, so calling setData again on the same instance can
 * carry visibility and style over from the earlier call.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.fenvatia.haoqing.WeightStandardService;
import com.fenvatia.haoqing.common.EnumBodyShape;
import com.fenvatia.haoqing.common.EnumStandardDateType;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightStandard;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.scale.databinding.ViewBodyScoreBinding;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.util2.BmiUtil;
import display.DensityUtil;
import score.holder.ScoreReportHolder;
import app.date.DensityUtils;
import app.util7.BodyFormulaUtil;
import app.util7.FontCache;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;
import app.date.NumberUtils;

public class BodyScoreView extends FrameLayout {

    public TextView valueView;
    public TextView leftUnitView;
    public TextView scoreView;
    public TextView typeView;
    public ImageView detailView;
    public TextView type2View;

    public LinearLayout valueLayout;
    public ConstraintLayout titleLayout;

    /**
     * Inflated with attachToParent true, so the layout's root becomes a child of this FrameLayout.
     */
    public ViewBodyScoreBinding binding;

    public CustomBlockLayout bodyStatusView;

    public TextView bodyStatusText;
    public View.OnClickListener clickListener;
    /**
     * Field initializers run before the constructor body, so this is still null when initViews
     * runs and is created there.
     */
    public WeightStandardService weightStandardService = null;
    /**
     * Read once in initViews; a report the holder returns later is not picked up. When it is null,
     * setData shows "--".
     */
    public ScoreReportVo scoreReport;

    public BodyScoreView(@NonNull Context context) {
        this(context,null);
    }

    public BodyScoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BodyScoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must come before initViews, which reads every child view from the binding.
        binding = ViewBodyScoreBinding.inflate(LayoutInflater.from(context),this,true);
        initViews();
    }

    public final void initViews() {
        valueView = binding.tvValue;
        leftUnitView = binding.tvLeftUnit;
        scoreView = binding.tvScore;
        typeView = binding.tvType;
        detailView = binding.ivDetail;
        type2View = binding.tvType2;

        valueLayout = binding.llValue;
        titleLayout = binding.llTitle;

        bodyStatusView = binding.bodyStatusView;
        bodyStatusText = binding.tvBodyStatus;

        // Bold is the default for value and unit; resetUnitStyle, the BODY_SHAPE case and the
        // HEART_RATE case override it.
        Typeface boldTypeface = FontCache.getBoldTypeface(getContext());
        valueView.setTypeface(boldTypeface);
        leftUnitView.setTypeface(boldTypeface);

        scoreReport = ScoreReportHolder.getInstance().getReport();
        if (weightStandardService == null){
            weightStandardService = new WeightStandardService(getContext());
        }
    }

    /**
     * True only when the record has a positive fat percentage and the user is at least 18; e.g.
     * fat 0, or age 17, hides the score.
     */
    public final boolean isFatShown(WeightChart chart, UserBase cacheUser){
        return chart.getFat() > 0.0F && cacheUser.getAge() >= 18;
    }

    /**
     * Renders one metric. The title is set before the early return, so it shows even when there is
     * no data.
     */
    public void setData(WeightChart chart, EnumBodyComposition enumBodyComposition) {
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        typeView.setText(String.format(getResources().getString(R.string.body_score_title), ResourceUtils.getString(enumBodyComposition.getCompositionName())));
        // A weight of zero counts as no measurement. This guard also keeps the BONE and
        // NO_FAT_WEIGHT cases from dividing by zero.
        if (chart == null || scoreReport == null || chart.getWeight() == 0){
            valueView.setText("--");
            leftUnitView.setVisibility(GONE);
            scoreView.setVisibility(GONE);
            return;
        }
        EnumWeightUnit currentUnit = UserInfoUtil.getInstance().getWeightUnit();
        boolean isTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        // There is no default branch, so a constant without a case leaves value, unit and score as
        // they were.
        switch (enumBodyComposition){
            case BMI:
                // BMI writes the value directly instead of through setValueText, so it shows even
                // when fat is 0, and its score is always shown.
                valueView.setText(NumberUtils.formatFloatHalfUp(chart.getBmi(), 1));
                setScore(true, BodyCompositionScore.scoreFatPercent(chart.getBmi(), userBase.getSex(), userBase.getAge()));
                break;
            case FAT:
                setValueText(NumberUtils.formatFloatHalfUp(chart.getFat(), 1), chart);
                // The unit is only ever made visible here, never hidden, so it keeps whatever
                // visibility it had before.
                if (isFatShown(chart, userBase)) {
                    leftUnitView.setVisibility(VISIBLE);
                }
                setScore(isFatShown(chart, userBase), BodyCompositionScore.scoreMuscleRate(chart.getFat(), userBase.getSex(), userBase.getAge()));
                break;
            case MUSCLE:
                setValueText(NumberUtils.formatFloatHalfUp(chart.getMuscle(), 1), chart);
                if (isFatShown(chart, userBase)) {
                    leftUnitView.setVisibility(VISIBLE);
                }
                setScore(isFatShown(chart, userBase), BodyCompositionScore.scoreProteinRate(chart.getMuscle(), userBase.getSex()));
                break;
            case BODY_SHAPE:
                // The classification comes from BMI, fat and the user, and EnumBodyShape turns it
                // into a name that depends on the user's sex.
                int bodyShapeType = BodyFormulaUtil.classifyBodyShape(chart.getBmi(), chart.getFat(), userBase);
                EnumBodyShape bodyShape = EnumBodyShape.get(bodyShapeType,userBase.getSex());
                // The 22sp size, zero bottom margin and DEFAULT_BOLD stay on valueView for this
                // instance after this call.
                valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX,DensityUtils.sp2px(getContext(),22f));
                LinearLayout.LayoutParams valueViewParams = (LinearLayout.LayoutParams) valueView.getLayoutParams();
                valueViewParams.bottomMargin =0;
                valueView.setTypeface(Typeface.DEFAULT_BOLD);
                valueView.setLayoutParams(valueViewParams);

                setValueText(bodyShape.getName(), chart);
                // The score here is the report's total score, rounded to an int, not a per-metric
                // score.
                setScore(isFatShown(chart, userBase), NumberUtils.roundToInt(scoreReport.getScoreTotal()));
                // The second title line is filled only for body shape.
                type2View.setText(getResources().getString(R.string.body_score_title_2));
                break;
            case VISCERAL_FAT:
                // The visceral-fat value is shown as String.valueOf gives it, without rounding.
                setValueText(String.valueOf(chart.getVisfat()), chart);
                setScore(isFatShown(chart, userBase), BodyCompositionScore.scoreVisceralFat(chart.getVisfat()));
                break;
            case BODY_FAT_INDEX:
                // The standard is looked up from fat and weight, and its index is shown as given.
                WeightStandard weightStandard = weightStandardService.findStandard(EnumStandardDateType.TYPE_BODY_FAT_INDEX, userBase, chart.getFat(), chart.getWeight());
                setValueText(String.valueOf(weightStandard.getIndex()), chart);
                setScore(isFatShown(chart, userBase), BodyCompositionScore.scoreBalanceThree(weightStandard.getIndex()));
                break;
            case FAT_LEVEL:
                WeightStandard statndardFatLevel = weightStandardService.findStandard(EnumStandardDateType.TYPE_FAT_LEVEL, userBase, chart.getFat(), chart.getWeight());
                setValueText(String.valueOf(statndardFatLevel.getIndex()), chart);
                setScore(isFatShown(chart, userBase), BodyCompositionScore.scoreBalanceOne(statndardFatLevel.getIndex()));
                break;
            case BMR:
                // The unit is forced visible, but its text is replaced with the BMR label only
                // when isFatShown holds, and the score view is not touched.
                leftUnitView.setVisibility(VISIBLE);
                resetUnitStyle();
                if (isFatShown(chart, userBase)){
                    leftUnitView.setText(getResources().getString(R.string.userbmrinfo));
                }
                // BMR is rounded to a whole number before display.
                setValueText(String.valueOf(NumberUtils.roundToInt(chart.getBmr())), chart);
                break;
            case WATER:
                if (isFatShown(chart, userBase)) {
                    leftUnitView.setVisibility(VISIBLE);
                }
                setValueText(NumberUtils.formatFloatHalfUp(chart.getWater(), 1), chart);
                setScore(isFatShown(chart, userBase), BodyCompositionScore.scoreWaterRate(chart.getWater(), userBase.getSex()));
                break;
            case FAT_WEIGHT:
                // Fat mass comes from weight and fat percentage, then is converted to the user's
                // weight unit with one or two decimals according to hasTwoDecimalPrecision.
                float fatMass = BodyFormulaUtil.calcFatMass(chart.getWeight(), chart.getFat());
                String fatWeightValueString = NumberUtils.weightToString(currentUnit, fatMass, isTwoDecimal);
                String weightUnitName = UserInfoUtil.getInstance().getWeightUnitName();
                // The unit is hidden when fat is 0, matching the "--" that setValueText shows.
                leftUnitView.setVisibility(chart.getFat() == 0 ? GONE : VISIBLE);
                resetUnitStyle();
                leftUnitView.setText(weightUnitName);
                setValueText(fatWeightValueString, chart);
                setScore(isFatShown(chart, userBase), BodyCompositionScore.scoreMuscleRate(chart.getFat(), userBase.getSex(), userBase.getAge()));
                break;
            case PROTEIN:
                if (isFatShown(chart, userBase)) {
                    leftUnitView.setVisibility(VISIBLE);
                }
                setValueText(NumberUtils.formatFloatHalfUp(chart.getProtein(), 1), chart);
                setScore(isFatShown(chart, userBase), BodyCompositionScore.scoreBmi(chart.getProtein()));
                break;
            case BONE:
                // Bone is turned into a percentage of body weight, e.g. bone 2.5 with weight 50
                // gives 5.0; the guard above keeps weight non-zero.
                float boneRate = chart.getBone() / chart.getWeight() * 100.0F;
                setValueText(NumberUtils.formatFloatHalfUp(boneRate, 1), chart);
                if (isFatShown(chart, userBase)) {
                    leftUnitView.setVisibility(VISIBLE);
                    // Multiplying back by weight / 100 recovers the bone mass (2.5 in the
                    // example), which the score line shows in the user's unit.
                    float weight = boneRate * chart.getWeight() / 100.0F;
                    String valueStr = NumberUtils.weightToString(currentUnit, weight, isTwoDecimal);
                    scoreView.setText(getResources().getString(R.string.userboneinfo) +
                            valueStr + UserInfoUtil.getInstance().getWeightUnitName());
                }
                break;
            case BODY_AGE:
                // The score line is always hidden for body age, and the unit text is set only when
                // isFatShown holds.
                scoreView.setVisibility(GONE);
                if (isFatShown(chart, userBase)) {
                    leftUnitView.setVisibility(VISIBLE);
                    resetUnitStyle();
                    leftUnitView.setText("岁");
                }
                setValueText(String.valueOf(chart.getSomaAge()), chart);
                break;
            case NO_FAT_WEIGHT:
                // Lean mass, converted to the user's unit for the main value.
                float noFatWeightKg = BodyFormulaUtil.calcLeanMass(chart.getWeight(), chart.getFat());
                String noFatWeight = NumberUtils.weightToString(currentUnit, noFatWeightKg, isTwoDecimal);
                if (isFatShown(chart, userBase)) {
                    scoreView.setVisibility(VISIBLE);
                    leftUnitView.setVisibility(VISIBLE);
                    // Lean share of weight, rounded half-up to one decimal, e.g. lean 40 with
                    // weight 50 gives 80.0, shown as "80.0 %" after the label.
                    float ratioNoFat = NumberUtils.roundHalfUp(noFatWeightKg / chart.getWeight() * 100.0F, 1);
                    String ratioNoFatStr = getResources().getString(R.string.userboneinfo) + NumberUtils.formatFloatHalfUp(ratioNoFat, 1) + " %";
                    resetUnitStyle();
                    leftUnitView.setText(UserInfoUtil.getInstance().getWeightUnitName());
                    scoreView.setText(ratioNoFatStr);
                }
                setValueText(noFatWeight, chart);
                break;
            case NORMAL_WEIGHT:
                // The range comes from the user's height and unit alone, not from the record, so
                // it shows even when fat is 0.
                String weightRangeV200 = BmiUtil.buildWeightRangeHyphen(userBase.getHeight(), userBase.getUnit(), isTwoDecimal);
                valueView.setText(weightRangeV200);
                scoreView.setVisibility(GONE);
                leftUnitView.setVisibility(VISIBLE);
                resetUnitStyle();
                leftUnitView.setText(UserInfoUtil.getInstance().getWeightUnitName());
                // Moves the value row under the title, and the new position stays for this
                // instance.
                adjustValueLayout();
                break;
            case HEART_RATE:
                int heartRate = chart.getHeartRate();
                // The reading is shown only if isValidResistance accepts it, otherwise "--"; the
                // unit uses 14sp, unlike the 10sp from resetUnitStyle.
                if (BodyFormulaUtil.isValidResistance(heartRate)) {
                        valueView.setText(String.valueOf(heartRate));
                        leftUnitView.setVisibility(View.VISIBLE);
                        leftUnitView.setTextSize(TypedValue.COMPLEX_UNIT_PX,DensityUtils.sp2px(getContext(),14f));
                        leftUnitView.setTypeface(Typeface.DEFAULT);
                        leftUnitView.setPadding(0,0,0,0);
                        leftUnitView.setText(ResourceUtils.getString(com.fenvatia.haoqing.biz.common.R.string.physical_heart_rate_unit));
                } else {
                    valueView.setText("--");
                }
                scoreView.setVisibility(GONE);
                break;
        }
    }

    /**
     * Fills the score line from the body_score_value template with the score and its table
     * percentage, e.g. score 85 becomes "85" and scoreByTable(85) plus "%". When isShow is false
     * the score view is hidden.
     */
    public final void setScore(boolean isShow,int score){
        if (isShow) {
            scoreView.setVisibility(VISIBLE);
            String scoreNumberStr = String.valueOf(score);
            String scorePercentStr = BodyCompositionScore.scoreByTable(score)+"%";
            String sourceScore = String.format(
                    getResources().getString(R.string.body_score_value),
                    scoreNumberStr,
                    scorePercentStr
            );
            // indexOf returns the first match, so the colour spans assume neither number appears
            // earlier in the template text.
            int scoreNumberStartIndex = sourceScore.indexOf(scoreNumberStr);
            int scorePercentStartIndex = sourceScore.indexOf(scorePercentStr);
            // If either number is missing (index -1), the plain string is shown without spans.
            if (scoreNumberStartIndex >= 0 && scorePercentStartIndex >=0) {
                SpannableString spannableString = new SpannableString(sourceScore);

                ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
                ForegroundColorSpan blackColorSpan = new ForegroundColorSpan(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
                // SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted at a span's edges uncoloured.
                spannableString.setSpan(blackColorSpan, scoreNumberStartIndex, scoreNumberStartIndex + scoreNumberStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(grayColorSpan, scorePercentStartIndex, scorePercentStartIndex + scorePercentStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                scoreView.setText(spannableString);
            }else {
                scoreView.setText(sourceScore);
            }

        }else {
            // Hidden here; the next call with isShow true shows it again.
            scoreView.setVisibility(GONE);
        }
    }
    /**
     * Shows the status block with the given background and text. It does nothing if either view is
     * missing, and no code here hides the block again.
     */
    public void setBodyStatus(String statusStr,Integer bgcolor){
        if (bodyStatusView != null && bodyStatusText!=null) {
            bodyStatusView.setVisibility(View.VISIBLE);
            bodyStatusView.setmBackgroundColor(bgcolor);
            bodyStatusText.setText(statusStr);
        }
    }
    /**
     * Gives the unit 10sp gray regular text with no padding, replacing the bold set in initViews;
     * cases call it before setting the unit text.
     */
    public final void resetUnitStyle(){
        leftUnitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(getContext(),10f));
        leftUnitView.setTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.new_gray_color));
        leftUnitView.setTypeface(Typeface.DEFAULT);
        leftUnitView.setPadding(0,0,0,0);
    }

    // Places the value row directly under the type title, aligned to the parent's left edge
    public final void adjustValueLayout() {
        // Cloning copies the constraints titleLayout already has, so only ll_value's are changed.
        // This requires ll_value and tv_type to be direct children of titleLayout.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(titleLayout);
        // Old bottom and left anchors are cleared first so they do not conflict with the new left
        // and top connections.
        constraintSet.clear(R.id.ll_value, ConstraintSet.BOTTOM);
        constraintSet.clear(R.id.ll_value, ConstraintSet.LEFT);
        constraintSet.connect(R.id.ll_value, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet.connect(R.id.ll_value, ConstraintSet.TOP, R.id.tv_type, ConstraintSet.BOTTOM, DensityUtil.dp2px(8.0F));
        constraintSet.applyTo(titleLayout);
    }


    /**
     * Shows "--" whenever fat is exactly 0, whatever the text, so any metric routed through here
     * is blank without a fat reading.
     */
    public final void setValueText(String valueText, WeightChart chart){
        valueView.setText(chart.getFat() == 0 ? "--" : valueText);
    }

    /**
     * Stores the listener and attaches it to the detail icon only. Passing null leaves the icon's
     * earlier listener in place.
     */
    public void setOnClickListenrt(OnClickListener clickListener) {
        this.clickListener = clickListener;
        if (detailView != null && clickListener != null) {
            detailView.setOnClickListener(clickListener);
        }
    }
}
