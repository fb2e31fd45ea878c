/*
 * Builds a list of body-composition rows comparing two weight records side by side. The
 * constructor inflates the row layout and caches each row; bindData then scores both records with
 * WeightScoreCalculator, formats each measurement for its row (weight units, one-decimal
 * percentages, whole numbers) and hands each BodyComponentComplarView the value, status label and
 * normal flag for both sides. Rows that depend on fat data get "0" for a record without a fat
 * reading, which the row view turns into "--". After binding, the status blocks of two rows are
 * hidden and, in the reduced mode, most rows are taken out of view.
 */
package com.fenvatia.haoqing.ui.view.bodycomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.common.EnumBodyShape;
import com.fenvatia.haoqing.logic.bean.ScoreVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.WeightScoreCalculator;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.scale.databinding.LayoutBodyComponentComplarListBinding;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.util2.BmiUtil;

import app.date.NumberUtils;

import app.util7.BodyFormulaUtil;
import app.util7.UserInfoUtil;

public class BodyCompoentComplarListLayout extends FrameLayout {
    public LayoutBodyComponentComplarListBinding binding;
    /**
     * Row views cached from the binding so bindData can reach each row directly.
     */
    public BodyComponentComplarView weightView;
    public BodyComponentComplarView bmiView;
    public BodyComponentComplarView fatView;
    public BodyComponentComplarView muscleView;
    public BodyComponentComplarView bodyShapeView;
    public BodyComponentComplarView fatLevelView;
    public BodyComponentComplarView waterView;
    public BodyComponentComplarView fatMassView;
    public BodyComponentComplarView proteinView;
    public BodyComponentComplarView visceralFatView;
    public BodyComponentComplarView boneView;
    public BodyComponentComplarView bmrView;
    public BodyComponentComplarView somaAgeView;
    public BodyComponentComplarView lessFatView;
    public BodyComponentComplarView normalWeightView;
    public BodyComponentComplarView fatIndexView;
    public WeightInfo previousWeightInfo;
    public WeightInfo currentWeightInfo;

    public BodyCompoentComplarListLayout(@NonNull Context context) {
        this(context, null);
    }

    public BodyCompoentComplarListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here with null attributes and style 0. The layout is
     * inflated and attached to this view, so the rows exist as children before the fields below
     * cache them.
     */
    public BodyCompoentComplarListLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutBodyComponentComplarListBinding.inflate(LayoutInflater.from(context), this, true);

        weightView = binding.bodyCompositionWeight;
        bmiView = binding.bodyCompositionBmi;
        fatView = binding.bodyCompositionFat;
        muscleView = binding.bodyCompositionMuscle;
        bodyShapeView = binding.bodyCompositionBodyShape;

        fatLevelView = binding.bodyCompositionFatLevel;
        waterView = binding.bodyCompositionWater;
        fatMassView = binding.bodyCompositionFatMass;

        proteinView = binding.bodyCompositionProtein;
        visceralFatView = binding.bodyCompositionVisceralFat;
        boneView = binding.bodyCompositionBone;

        bmrView = binding.bodyCompositionBmr;
        somaAgeView = binding.bodyCompositionSomaAge;
        lessFatView = binding.bodyCompositionLessFat;
        normalWeightView = binding.bodyCompositionNormalWeight;

        fatIndexView = binding.bodyCompositionFatIndex;
    }

    public void reset() {
    }

    public String formatWeight(EnumWeightUnit weightUnit, float value, boolean isTwoDecimal) {
        return NumberUtils.weightToString(weightUnit, value, isTwoDecimal);
    }

    /**
     * Left is treated as the earlier record and right as the later one; each row receives the left
     * value first, so BodyComponentComplarView's arrow points down when the later value is lower.
     */
    public void bindData(WeightInfo leftWeightInfo, WeightInfo rightWeightInfo, UserBase user, boolean isCanDetail) {
        // Any missing input returns before a row is touched, leaving whatever was bound last on
        // screen.
        if (bmiView == null || user == null) {
            return;
        }
        if(leftWeightInfo == null || rightWeightInfo == null){
            return;
        }
        // A fat reading above zero marks a record that carries composition data; rows derived from
        // fat pass "0" otherwise, which the row view shows as "--" with its status block hidden.
        boolean leftHasFatRatio = leftWeightInfo.getFat() > 0;
        boolean rightHasFatRatio = rightWeightInfo.getFat() > 0;

        // Unit name, unit and precision are read once and shared by every weight-type row, so both
        // columns use the same unit.
        String unitSrt = UserInfoUtil.getInstance().getWeightUnitName();
        EnumWeightUnit unit = UserInfoUtil.getInstance().getWeightUnit();
        boolean isTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        // One score report per record supplies each row's status label and normal flag.
        WeightScoreCalculator previousReportCalculator = new WeightScoreCalculator(getContext(), leftWeightInfo, user);
        ScoreVo previousWeightReport = previousReportCalculator.getReport();
        WeightScoreCalculator currentReportCalculator = new WeightScoreCalculator(getContext(), rightWeightInfo, user);
        ScoreVo currentWeightReport = currentReportCalculator.getReport();

        // Weight is formatted in the user's unit and precision; its status comes from the
        // normal-weight index.
        weightView.bindValues(getResources().getString(R.string.weights),
                formatWeight(unit, leftWeightInfo.getWeight(), isTwoDecimal),
                previousWeightReport.getIndexNormalWeightName(),
                previousWeightReport.indexNormalWeightIsNormal(),
                formatWeight(unit, rightWeightInfo.getWeight(), isTwoDecimal),
                currentWeightReport.getIndexNormalWeightName(),
                currentWeightReport.indexNormalWeightIsNormal(),
                unitSrt, unit, isTwoDecimal);
        // BMI and the percentage rows are rounded half-up to one decimal before being passed, so
        // the row view compares the rounded values.
        bmiView.bindValues(getResources().getString(R.string.mainOneBMI),
                NumberUtils.formatFloatHalfUp(leftWeightInfo.getBmi(), 1),
                previousWeightReport.getIndexBmiName(),
                previousWeightReport.bmiIsNormal(),
                NumberUtils.formatFloatHalfUp(rightWeightInfo.getBmi(), 1),
                currentWeightReport.getIndexBmiName(),
                currentWeightReport.bmiIsNormal(), "", unit, isTwoDecimal);
        fatView.bindValues(getResources().getString(R.string.fatRatio),
                NumberUtils.formatFloatHalfUp(leftWeightInfo.getFat(), 1),
                previousWeightReport.getIndexFatName(),
                previousWeightReport.fatIsNormal(),
                NumberUtils.formatFloatHalfUp(rightWeightInfo.getFat(), 1),
                currentWeightReport.getIndexFatName(),
                currentWeightReport.fatIsNormal(), "%", unit, isTwoDecimal);

        muscleView.bindValues(getResources().getString(R.string.muscleRatio),
                NumberUtils.formatFloatHalfUp(leftWeightInfo.getMuscle(), 1),
                previousWeightReport.getIndexMuscleName(),
                previousWeightReport.muscleIsNormal(),
                NumberUtils.formatFloatHalfUp(rightWeightInfo.getMuscle(), 1),
                currentWeightReport.getIndexMuscleName(),
                currentWeightReport.muscleIsNormal(), "%", unit, isTwoDecimal);
        waterView.bindValues(getResources().getString(R.string.listMoistureFont),
                NumberUtils.formatFloatHalfUp(leftWeightInfo.getWater(), 1),
                previousWeightReport.getIndexWaterName(),
                previousWeightReport.waterIsNormal(),
                NumberUtils.formatFloatHalfUp(rightWeightInfo.getWater(), 1),
                currentWeightReport.getIndexWaterName(),
                currentWeightReport.waterIsNormal(),
                "%", unit, isTwoDecimal);
        proteinView.bindValues(getResources().getString(R.string.listProteinFont),
                NumberUtils.formatFloatHalfUp(leftWeightInfo.getProtein(), 1),
                previousWeightReport.getIndexProteinName(),
                previousWeightReport.proteinIsNormal(),
                NumberUtils.formatFloatHalfUp(rightWeightInfo.getProtein(), 1),
                currentWeightReport.getIndexProteinName(),
                currentWeightReport.proteinIsNormal(),
                "%", unit, isTwoDecimal);
        // Visceral fat is passed as its plain value text without rounding.
        visceralFatView.bindValues(getResources().getString(R.string.listVisceralFont),
                String.valueOf(leftWeightInfo.getVisfat()),
                previousWeightReport.getIndexVisceralName(),
                previousWeightReport.visceralIsNormal(),
                String.valueOf(rightWeightInfo.getVisfat()),
                currentWeightReport.getIndexVisceralName(),
                currentWeightReport.visceralIsNormal(), "", unit, isTwoDecimal);
        // Bone is shown as a share of body weight: bone 2.5 with weight 50 gives 2.5 / 50 * 100 =
        // 5.0. Its status is the normal label with the normal flag on both sides.
        boneView.bindValues(getResources().getString(R.string.listBoneFont),
                NumberUtils.formatFloatHalfUp(leftWeightInfo.getBone() / leftWeightInfo.getWeight() * 100, 1),
                getResources().getString(R.string.normal),
                true,
                NumberUtils.formatFloatHalfUp(rightWeightInfo.getBone() / rightWeightInfo.getWeight() * 100, 1),
                getResources().getString(R.string.normal),
                true, "%", unit, isTwoDecimal);
        // BMR is rounded to a whole number and shown only when the record has a fat reading.
        bmrView.bindValues(getResources().getString(R.string.listBmrFont),
                leftHasFatRatio ? String.valueOf(NumberUtils.roundToInt(leftWeightInfo.getBmr())) : "0",
                previousWeightReport.getIndexBmrName(),
                previousWeightReport.bmrIsNormal(),
                rightHasFatRatio ? String.valueOf(NumberUtils.roundToInt(rightWeightInfo.getBmr())) : "0",
                currentWeightReport.getIndexBmrName(),
                currentWeightReport.bmrIsNormal(), "", unit, isTwoDecimal);
        somaAgeView.bindValues(getResources().getString(R.string.listBodyAgeFont),
                leftWeightInfo.getSomaAge() + "",
                previousWeightReport.getIndexSomaAgeName(),
                previousWeightReport.somaAgeIsNormal(),
                rightWeightInfo.getSomaAge() + "",
                currentWeightReport.getIndexSomaAgeName(),
                currentWeightReport.somaAgeIsNormal(), "", unit, isTwoDecimal);

        // Shape is classified from BMI, fat and the user's profile, then mapped with the user's
        // sex to an EnumBodyShape whose name becomes the status text.
        int suggestBodyShapePrevious = BodyFormulaUtil.classifyBodyShape(leftWeightInfo.getBmi(), leftWeightInfo.getFat(), user);
        int suggestBodyShapeCurrent = BodyFormulaUtil.classifyBodyShape(rightWeightInfo.getBmi(), rightWeightInfo.getFat(), user);

        EnumBodyShape bodyShapePrevious = EnumBodyShape.get(suggestBodyShapePrevious, user.getSex());
        EnumBodyShape bodyShapeCurrent = EnumBodyShape.get(suggestBodyShapeCurrent, user.getSex());
        // This row carries no number in its value column: the row view skips the difference for
        // this title, and "0" when fat is missing turns that side into "--".
        bodyShapeView.bindValues(getResources().getString(R.string.body_shape),
                leftHasFatRatio ? "" : "0",
                bodyShapePrevious.getName(),
                BodyFormulaUtil.isNormalShape(bodyShapePrevious),
                rightHasFatRatio ? "" : "0",
                bodyShapeCurrent.getName(),
                BodyFormulaUtil.isNormalShape(bodyShapeCurrent), "", unit, isTwoDecimal);
        fatLevelView.bindValues(getResources().getString(R.string.fat_level),
                previousWeightReport.getIndexFatLevel() + "",
                previousWeightReport.getIndexFatLevelName(),
                previousWeightReport.indexFatLevelIsNormal(),
                currentWeightReport.getIndexFatLevel() + "",
                currentWeightReport.getIndexFatLevelName(),
                currentWeightReport.indexFatLevelIsNormal(),
                "", unit, isTwoDecimal);
        fatIndexView.bindValues(getResources().getString(R.string.body_fay_index), leftHasFatRatio ? previousWeightReport.getIndexBodyFatIndex() + "" : "0",
                previousWeightReport.getIndexBodyFatName(),
                previousWeightReport.indexBodyFatIndexIsNormal(),
                rightHasFatRatio ? currentWeightReport.getIndexBodyFatIndex() + "" : "0",
                currentWeightReport.getIndexBodyFatName(),
                currentWeightReport.indexBodyFatIndexIsNormal(),
                "", unit, isTwoDecimal);

        // Fat mass and lean mass are computed from weight and fat ratio and formatted like weight;
        // fat mass reuses the fat-ratio status, while lean mass has no status label.
        fatMassView.bindValues(getResources().getString(R.string.fat_mass),
                leftHasFatRatio ? formatWeight(unit, BodyFormulaUtil.calcFatMass(leftWeightInfo.getWeight(),
                        leftWeightInfo.getFat()), isTwoDecimal) : "0",
                previousWeightReport.getIndexFatName(),
                previousWeightReport.fatIsNormal(),
                rightHasFatRatio ? formatWeight(unit, BodyFormulaUtil.calcFatMass(rightWeightInfo.getWeight(),
                        rightWeightInfo.getFat()), isTwoDecimal) : "0",
                currentWeightReport.getIndexFatName(),
                currentWeightReport.fatIsNormal(),
                unitSrt, unit, isTwoDecimal);

        lessFatView.bindValues(getResources().getString(R.string.less_body_mass),
                leftHasFatRatio ? formatWeight(unit, BodyFormulaUtil.calcLeanMass(leftWeightInfo.getWeight(),
                        leftWeightInfo.getFat()), isTwoDecimal) : "0",
                "",
                true,
                rightHasFatRatio ? formatWeight(unit, BodyFormulaUtil.calcLeanMass(rightWeightInfo.getWeight(),
                        rightWeightInfo.getFat()), isTwoDecimal) : "0",
                "",
                true,
                unitSrt, unit, isTwoDecimal);
        // Both sides get the same range built from the user's height and unit; the row view never
        // parses it as a number because it matches this row's title.
        normalWeightView.bindValues(getResources().getString(R.string.normal_weight),
                BmiUtil.buildWeightRangeHyphen(user.getHeight(), user.getUnit(), isTwoDecimal),
                "", previousWeightReport.indexNormalWeightIsNormal(),
                BmiUtil.buildWeightRangeHyphen(user.getHeight(), user.getUnit(), isTwoDecimal),
                "", currentWeightReport.indexNormalWeightIsNormal(), unitSrt, unit, isTwoDecimal);
        // These run after bindValues because bindValues makes a non-empty side's status block
        // visible again; they hide the blocks for the two rows that carry no status label.
        normalWeightView.setShowStatus(false);
        lessFatView.setShowStatus(false);

        // Only the weight, BMI and normal-weight rows stay visible when isCanDetail is true.
        if (isCanDetail) {
            fatView.setVisibility(View.GONE);
            muscleView.setVisibility(View.GONE);
            bodyShapeView.setVisibility(View.GONE);
            fatLevelView.setVisibility(View.GONE);
            waterView.setVisibility(View.GONE);
            fatMassView.setVisibility(View.GONE);
            proteinView.setVisibility(View.GONE);
            visceralFatView.setVisibility(View.GONE);
            boneView.setVisibility(View.GONE);
            bmrView.setVisibility(View.GONE);
            somaAgeView.setVisibility(View.GONE);
            lessFatView.setVisibility(View.GONE);
            fatIndexView.setVisibility(View.GONE);
        }
    }
}
