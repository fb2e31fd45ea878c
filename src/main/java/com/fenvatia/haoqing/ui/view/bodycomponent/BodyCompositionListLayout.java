/*
 * Shows a list of body-composition rows, each given a formatted value, a state label and a
 * normal/abnormal flag. bindData takes one weight record and the user profile and builds a single
 * score report from them. It then sends every metric through bindItem, which also applies the
 * shared itemClickEnabled flag. Because the flag is read only during binding, setItemClick must be
 * called before bindData for it to reach the rows. resetData blanks a subset of the rows back to
 * zero.
 */
package com.fenvatia.haoqing.ui.view.bodycomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.common.EnumBodyShape;
import com.fenvatia.haoqing.logic.bean.ScoreVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.WeightScoreCalculator;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.scale.databinding.LayoutBodyComponentListBinding;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.util2.BmiUtil;

import app.date.NumberUtils;

import app.util7.BodyFormulaUtil;
import app.util7.UserInfoUtil;

public class BodyCompositionListLayout extends FrameLayout {
    public LayoutBodyComponentListBinding binding;
    public BodyComponentItemView weightView;//体重
    public BodyComponentItemView bmiView;//BMI
    public BodyComponentItemView fatView;//体脂率
    public BodyComponentItemView muscleView;//肌肉率
    public BodyComponentItemView bodyShapeView;//体型
    public BodyComponentItemView fatLevelView;//肥胖等级
    public BodyComponentItemView waterView;//水分率
    public BodyComponentItemView lessFatView;//去脂体重
    public BodyComponentItemView proteinView;//蛋白质
    public BodyComponentItemView visceralFatView;//内脏脂肪
    public BodyComponentItemView boneView;//骨量
    public BodyComponentItemView bmrView;//基础代谢
    public BodyComponentItemView somaAgeView;//身体年龄
    public BodyComponentItemView fatMassView;//脂肪量
    public BodyComponentItemView normalWeightView;//标准体重
    public BodyComponentItemView bodyFatIndexView;//脂肪指数
    /**
     * Read only inside bindItem, so changing it has no effect on rows until the next bindData
     * call.
     */
    public boolean itemClickEnabled = false;

    public BodyCompositionListLayout(@NonNull Context context) {
        this(context, null);
    }

    public BodyCompositionListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyCompositionListLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view makes the inflated list its child; every row field below is a
        // reference into this binding.
        binding = LayoutBodyComponentListBinding.inflate(LayoutInflater.from(context), this, true);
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
        bodyFatIndexView = binding.mainBodyFayIndex;
    }

    /**
     * A null row is skipped silently. postInvalidate queues a redraw, so rows refresh even though
     * bindValues alone may not trigger one.
     */
    public final void bindItem(BodyComponentItemView itemView, String value, String valueState, boolean status) {
        if (itemView == null) {
            return;
        }
        itemView.setItemClick(itemClickEnabled);
        itemView.bindValues(value, valueState, status);
        itemView.postInvalidate();
    }

    public void bindData(WeightInfo weightInfo, UserBase userBase) {
        if (bmiView == null) {
            return;
        }

        if (weightInfo == null) {
            return;
        }

        // A positive fat reading marks a full measurement. When fat is zero, the BMR, body shape,
        // fat mass, lean mass and body fat index rows show "0" instead of derived values.
        boolean isFat = weightInfo.getFat() > 0;

        String unitName = UserInfoUtil.getInstance().getWeightUnitName();
        EnumWeightUnit unit = UserInfoUtil.getInstance().getWeightUnit();
        boolean hasTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision();

        // Computed once per bind and shared by every row for its state name and normal flag.
        ScoreVo scoreVo = new WeightScoreCalculator(getContext(), weightInfo, userBase).getReport();
        //标准体重和去脂体重显示粉绿灯判断
        normalWeightView.setShowStatus(false);
        lessFatView.setShowStatus(false);
        // The value is the weight in the user's unit followed by the unit name, so a formatted
        // "60.5" with unit name "kg" reads "60.5kg".
        bindItem(weightView, NumberUtils.weightToString(unit, weightInfo.getWeight(), hasTwoDecimal)
                + unitName, scoreVo.getIndexNormalWeightName(), scoreVo.indexNormalWeightIsNormal());
        bindItem(bmiView, NumberUtils.formatFloatHalfUp(weightInfo.getBmi(), 1), scoreVo.getIndexBmiName(), scoreVo.bmiIsNormal());
        bindItem(fatView, NumberUtils.formatFloatHalfUp(weightInfo.getFat(), 1) + "%", scoreVo.getIndexFatName(), scoreVo.fatIsNormal());
        bindItem(muscleView, NumberUtils.formatFloatHalfUp(weightInfo.getMuscle(), 1) + "%", scoreVo.getIndexMuscleName(), scoreVo.muscleIsNormal());
        bindItem(waterView, NumberUtils.formatFloatHalfUp(weightInfo.getWater(), 1) + "%", scoreVo.getIndexWaterName(), scoreVo.waterIsNormal());
        bindItem(proteinView, NumberUtils.formatFloatHalfUp(weightInfo.getProtein(), 1) + "%", scoreVo.getIndexProteinName(), scoreVo.proteinIsNormal());
        bindItem(visceralFatView, weightInfo.getVisfat() + "", scoreVo.getIndexVisceralName(), scoreVo.visceralIsNormal());
        // Bone is shown as a share of body weight: bone 2.4 with weight 60 gives 2.4 / 60 * 100 =
        // 4.0%. The label is always the normal string and the flag always true.
        bindItem(boneView, NumberUtils.formatFloatHalfUp(weightInfo.getBone() / weightInfo.getWeight() * 100f, 1) + "%", getResources().getString(R.string.normal), true);
        bindItem(bmrView, isFat ? String.valueOf(NumberUtils.roundToInt(weightInfo.getBmr())) : "0", scoreVo.getIndexBmrName(), scoreVo.bmrIsNormal());
        bindItem(somaAgeView, weightInfo.getSomaAge() + "", scoreVo.getIndexSomaAgeName(), scoreVo.somaAgeIsNormal());
        // userBase is dereferenced here for the sex and the classification, so it must not be null
        // even though weightInfo is the only value checked.
        EnumBodyShape enumBodyShape = EnumBodyShape.get(BodyFormulaUtil.classifyBodyShape(weightInfo.getBmi(), weightInfo.getFat(), userBase), userBase.getSex());
        // With a fat reading the value text is empty, so only the shape name is shown.
        bindItem(bodyShapeView, isFat ? "" : "0", enumBodyShape.getName(), BodyFormulaUtil.isNormalShape(enumBodyShape));
        bindItem(fatLevelView, scoreVo.getIndexFatLevel() + "", scoreVo.getIndexFatLevelName(), scoreVo.indexFatLevelIsNormal());
        // Fat mass is derived from weight and fat rate, and it reuses the fat-rate row's state
        // name and flag.
        bindItem(fatMassView, isFat ? NumberUtils.weightToString(unit, BodyFormulaUtil.calcFatMass(weightInfo.getWeight(), weightInfo.getFat()), hasTwoDecimal) + unitName : "0", scoreVo.getIndexFatName(), scoreVo.fatIsNormal());
        bindItem(lessFatView, isFat ? (NumberUtils.weightToString(unit, BodyFormulaUtil.calcLeanMass(weightInfo.getWeight(), weightInfo.getFat()), hasTwoDecimal) + unitName) : "0", "", true);
        // The standard-weight range comes from the user's height and unit, not from the
        // measurement.
        bindItem(normalWeightView, BmiUtil.buildWeightRangeHyphen(userBase.getHeight(), userBase.getUnit(), hasTwoDecimal) + unitName, "", scoreVo.indexNormalWeightIsNormal());
        bindItem(bodyFatIndexView, isFat ? scoreVo.getIndexBodyFatIndex() + "" : "0", scoreVo.getIndexBodyFatName(), scoreVo.indexBodyFatIndexIsNormal());
        // The standard-weight row is treated as the last one, so its divider is hidden.
        normalWeightView.setBottomLineVisible(false);
    }

    /**
     * Only ten rows are reset (weight blank, the rest "0"). Body shape, fat level, fat mass, lean
     * mass, standard weight and body fat index keep their previous values.
     */
    public void resetData() {
        weightView.bindValues("", "", true);
        bmiView.bindValues("0", "", true);
        fatView.bindValues("0", "", true);
        muscleView.bindValues("0", "", true);
        waterView.bindValues("0", "", true);
        proteinView.bindValues("0", "", true);
        visceralFatView.bindValues("0", "", true);
        boneView.bindValues("0", "", true);
        bmrView.bindValues("0", "", true);
        somaAgeView.bindValues("0", "", true);
    }

    public void setItemClick(boolean enable) {
        this.itemClickEnabled = enable;
    }
}
