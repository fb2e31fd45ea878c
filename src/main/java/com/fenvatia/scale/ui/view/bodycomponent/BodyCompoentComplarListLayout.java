/*
 * Shows two weight measurements side by side, one row per body-composition metric, each row
 * holding a start value and an end value. The constructor inflates the list layout and binds
 * sixteen row views through ButterKnife, and bindData fills them all. bindData builds a ScoreVo
 * for each measurement with BodyIndexCalculator2, then passes each row its formatted values,
 * status names and normal flags. The row view shows "--" for the strings "0", "0.0" and "0.0%", so
 * several metrics are forced to "0" here when a measurement has no positive fat reading.
 */
package com.fenvatia.scale.ui.view.bodycomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumBodyShape;
import app.util7.BodyFormulaUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.HeightFormatter;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.logic.bean.ScoreVo;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.WeightInfo;
import com.fenvatia.utils.common.NumberUtils;

import unnamed.BodyIndexCalculator2;

public class BodyCompoentComplarListLayout extends FrameLayout {

    /**
     * Each row field is filled by id from the inflated layout and is set back to null when the
     * binding is unbound.
     */
    @BindView(R.id.body_composition_weight)
    BodyComponentComplarView mItemWeight;

    @BindView(R.id.body_composition_bmi)
    BodyComponentComplarView mItemBmi;

    @BindView(R.id.body_composition_fat)
    BodyComponentComplarView mItemFat;

    @BindView(R.id.body_composition_muscle)
    BodyComponentComplarView mItemMuscle;

    @BindView(R.id.body_composition_body_shape)
    BodyComponentComplarView mItemBodyShape;

    @BindView(R.id.body_composition_fat_level)
    BodyComponentComplarView mItemFatLevel;

    @BindView(R.id.body_composition_water)
    BodyComponentComplarView mItemWater;

    @BindView(R.id.body_composition_fat_mass)
    BodyComponentComplarView mItemFatMass;

    @BindView(R.id.body_composition_protein)
    BodyComponentComplarView mItemProtein;

    @BindView(R.id.body_composition_visceral_fat)
    BodyComponentComplarView mItemVisfat;

    @BindView(R.id.body_composition_bone)
    BodyComponentComplarView mItemBone;

    @BindView(R.id.body_composition_bmr)
    BodyComponentComplarView mItemBmr;

    @BindView(R.id.body_composition_soma_age)
    BodyComponentComplarView mItemBodyAge;

    @BindView(R.id.body_composition_less_fat)
    BodyComponentComplarView mItemLessfat;

    @BindView(R.id.body_composition_normal_weight)
    BodyComponentComplarView mItemNormalWeight;

    @BindView(R.id.body_composition_fat_index)
    BodyComponentComplarView mItemFatIndex;

    private WeightInfo compareWeightInfo;
    private WeightInfo weightInfo;

    public BodyCompoentComplarListLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The start measurement fills the left column and the end measurement fills the right. The
     * method returns without doing anything if any argument is null, or if mItemBmi is null, which
     * is the case after the binding has been unbound.
     */
    public void bindData(final WeightInfo startWeightInfo,final WeightInfo endWeightInfo, final UserBase userInfo) {
        if (mItemBmi == null || userInfo == null || startWeightInfo == null|| endWeightInfo == null) {
            return;
        }
        // A positive fat reading gates BMR, body shape, fat index, fat mass and lean mass. When it
        // is not positive, those values become "0" so that the row shows "--" for that side.
        boolean isFat = startWeightInfo.getFat() > 0;
        boolean isCompareFat = endWeightInfo.getFat() > 0;
        // The unit is appended to every weight-based string below, but not to percentages or plain
        // counts.
        String unit = UserManager.getInstance().getWeightUnit();
        // Each measurement gets its own calculator, so the two ScoreVo objects score independently
        // with the same user profile. The variable is reused for the second one.
        BodyIndexCalculator2 calculator = new BodyIndexCalculator2(getContext(), startWeightInfo, userInfo);
        ScoreVo scoreVo = calculator.calculateScore();
        calculator = new BodyIndexCalculator2(getContext(), endWeightInfo, userInfo);
        ScoreVo compareScoreVo = calculator.calculateScore();

        // The weight row takes its status from the normal-weight index, not from a weight-specific
        // score.
        mItemWeight.setItemData(getResources().getString(R.string.weights),
                DensityUtil2.formatWeight(startWeightInfo.getWeight()) + unit,
                scoreVo.getIndexNormalWeightName(),
                scoreVo.indexNormalWeightIsNormal(),
                DensityUtil2.formatWeight(endWeightInfo.getWeight()) + unit,
                compareScoreVo.getIndexNormalWeightName(),
                compareScoreVo.indexNormalWeightIsNormal());
        mItemBmi.setItemData(getResources().getString(R.string.mainOneBMI),
                NumberUtils.formatDecimal(startWeightInfo.getBmi(), 1),
                scoreVo.getIndexBmiName(), scoreVo.bmiIsNormal(),
                NumberUtils.formatDecimal(endWeightInfo.getBmi(), 1),
                compareScoreVo.getIndexBmiName(), compareScoreVo.bmiIsNormal());
        mItemFat.setItemData(getResources().getString(R.string.mainFat),
                NumberUtils.formatDecimal(startWeightInfo.getFat(), 1) + "%",
                scoreVo.getIndexFatName(), scoreVo.fatIsNormal(),
                NumberUtils.formatDecimal(endWeightInfo.getFat(), 1) + "%",
                compareScoreVo.getIndexFatName(), compareScoreVo.fatIsNormal());
        mItemMuscle.setItemData(getResources().getString(R.string.listMuscleFont),
                NumberUtils.formatDecimal(startWeightInfo.getMuscle(), 1) + "%",
                scoreVo.getIndexMuscleName(), scoreVo.muscleIsNormal(),
                NumberUtils.formatDecimal(endWeightInfo.getMuscle(), 1) + "%",
                compareScoreVo.getIndexMuscleName(), compareScoreVo.muscleIsNormal());
        mItemWater.setItemData(getResources().getString(R.string.listMoistureFont),
                NumberUtils.formatDecimal(startWeightInfo.getWater(), 1) + "%",
                scoreVo.getIndexWaterName(), scoreVo.waterIsNormal(),
                NumberUtils.formatDecimal(endWeightInfo.getWater(), 1) + "%",
                compareScoreVo.getIndexWaterName(), compareScoreVo.waterIsNormal());
        mItemProtein.setItemData(getResources().getString(R.string.listProteinFont),
                NumberUtils.formatDecimal(startWeightInfo.getProtein(), 1) + "%",
                scoreVo.getIndexProteinName(), scoreVo.proteinIsNormal(),
                NumberUtils.formatDecimal(endWeightInfo.getProtein(), 1) + "%",
                compareScoreVo.getIndexProteinName(), compareScoreVo.proteinIsNormal());
        mItemVisfat.setItemData(getResources().getString(R.string.listVisceralFont),
                String.valueOf(startWeightInfo.getVisfat()),
                scoreVo.getIndexVisceralName(), scoreVo.visceralIsNormal(),
                String.valueOf(endWeightInfo.getVisfat()),
                compareScoreVo.getIndexVisceralName(), compareScoreVo.visceralIsNormal());
        // Bone is shown as a percentage of body weight, to one decimal place, instead of as a
        // mass. Its status is fixed to the "normal" string and flagged normal on both sides, so it
        // always gets the green background.
        mItemBone.setItemData(getResources().getString(R.string.listBoneFont),
                NumberUtils.formatDecimal(startWeightInfo.getBone() / startWeightInfo.getWeight() * 100, 1) + "%",
                getResources().getString(R.string.normal), true,
                NumberUtils.formatDecimal(endWeightInfo.getBone() / endWeightInfo.getWeight() * 100, 1) + "%",
                getResources().getString(R.string.normal),true);
        // BMR is rounded to an int and shown only when fat is positive. Otherwise the row gets "0"
        // and shows "--".
        mItemBmr.setItemData(getResources().getString(R.string.listBmrFont),
                isFat ? String.valueOf(NumberUtils.roundToInt(startWeightInfo.getBmr())): "0", scoreVo.getIndexBmrName(),
                scoreVo.bmrIsNormal(),
                isCompareFat ? String.valueOf(NumberUtils.roundToInt(endWeightInfo.getBmr())): "0", compareScoreVo.getIndexBmrName(),
                compareScoreVo.bmrIsNormal());
        // Soma age is turned into a string by concatenation, so an age of 0 becomes "0" and shows
        // as a placeholder.
        mItemBodyAge.setItemData(getResources().getString(R.string.listBodyAgeFont),
                "" + startWeightInfo.getSomaAge(), scoreVo.getIndexSomaAgeName(),
                scoreVo.somaAgeIsNormal(),
                "" + endWeightInfo.getSomaAge(), compareScoreVo.getIndexSomaAgeName(),
                compareScoreVo.somaAgeIsNormal());
        // The body shape type is worked out from BMI, fat and the user profile, then mapped with
        // the user's sex to an enum that supplies the display name and the normal check.
        int startShapeType = BodyFormulaUtil.getBodyShapeType(startWeightInfo.getBmi(), startWeightInfo.getFat(), userInfo);
        int endShapeType = BodyFormulaUtil.getBodyShapeType(endWeightInfo.getBmi(), endWeightInfo.getFat(), userInfo);
        EnumBodyShape startEnumBodyShape = EnumBodyShape.get(startShapeType, userInfo.getSex());
        EnumBodyShape endEnumBodyShape = EnumBodyShape.get(endShapeType, userInfo.getSex());
        // When fat is positive, the value text is the empty string, not a zero marker. The value
        // column then stays blank while the status column shows the shape name.
        mItemBodyShape.setItemData(getResources().getString(R.string.body_shape), isFat?"": "0", startEnumBodyShape.getName(), BodyFormulaUtil.isBodyShapeNormal(startEnumBodyShape), isCompareFat?"": "0",
                endEnumBodyShape.getName(), BodyFormulaUtil.isBodyShapeNormal(endEnumBodyShape));
        // Fat level is not gated by the fat check, so it depends only on the zero-string test in
        // the row.
        mItemFatLevel.setItemData(getResources().getString(R.string.fat_level), "" + scoreVo.getIndexFatLevel(),scoreVo.getIndexFatLevelName(),scoreVo.indexFatLevelIsNormal(), "" + compareScoreVo.getIndexFatLevel(), compareScoreVo.getIndexFatLevelName(), compareScoreVo.indexFatLevelIsNormal());

        mItemFatIndex.setItemData(getResources().getString(R.string.body_fay_index), isFat ? "" + scoreVo.getIndexBodyFatIndex():"0", scoreVo.getIndexBodyFatName(), scoreVo.indexBodyFatIndexIsNormal(), isCompareFat ? "" + compareScoreVo.getIndexBodyFatIndex() : "0", compareScoreVo.getIndexBodyFatName(), compareScoreVo.indexBodyFatIndexIsNormal());
        // Fat mass comes from BodyFormulaUtil.getFatMass using weight and fat, formatted to one
        // decimal with the unit. It reuses the body-fat status name and flag.
        mItemFatMass.setItemData(getResources().getString(R.string.fat_mass), isFat?  DensityUtil2.formatWeightDecimal(BodyFormulaUtil.getFatMass(startWeightInfo.getWeight(), startWeightInfo.getFat()), 1) + unit:"0",
                scoreVo.getIndexFatName(),
                scoreVo.fatIsNormal(), isCompareFat?DensityUtil2.formatWeightDecimal(BodyFormulaUtil.getFatMass(endWeightInfo.getWeight(), endWeightInfo.getFat()), 1) + unit:"0" ,
                compareScoreVo.getIndexFatName(),
                compareScoreVo.fatIsNormal());
        // Lean mass passes empty status names and a normal flag of true, because its status
        // background is hidden further down.
        mItemLessfat.setItemData(getResources().getString(R.string.less_body_mass), isFat ? DensityUtil2.formatWeightDecimal(BodyFormulaUtil.getLeanBodyMass(startWeightInfo.getWeight(), startWeightInfo.getFat()), 1) + unit:"0",
                "",
                true, isCompareFat ? DensityUtil2.formatWeightDecimal(BodyFormulaUtil.getLeanBodyMass(endWeightInfo.getWeight(), endWeightInfo.getFat()), 1) + unit:"0" ,
                "",
                true);
        // Standard weight depends only on the user's height and height unit, so both sides show
        // the same value.
        mItemNormalWeight.setItemData(getResources().getString(R.string.normal_weight), HeightFormatter.getStandardWeight(userInfo.getHeight(), userInfo.getUnit()) + unit,
                "",
                scoreVo.indexNormalWeightIsNormal(), HeightFormatter.getStandardWeight(userInfo.getHeight(), userInfo.getUnit()) + unit,
                "",
                compareScoreVo.indexNormalWeightIsNormal());
        // This must run after setItemData. For non-zero values setItemData makes the status
        // backgrounds visible again, so without these calls the normal-weight and lean-mass rows
        // would show their badges.
        mItemNormalWeight.setShowStatus(false);
        mItemLessfat.setShowStatus(false);

    }

    /**
     * Passing null attributes and a zero default style reaches the same inflation and binding as
     * XML inflation.
     */
    public BodyCompoentComplarListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyCompoentComplarListLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the row layout directly under this FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_body_component_complar_list, this);
        ButterKnife.bind(this, view);

        // Normal weight is the last row, so it has no divider under it.
        mItemNormalWeight.setBottomLineVisible(false);
    }

    public void reset() {

    }
}
