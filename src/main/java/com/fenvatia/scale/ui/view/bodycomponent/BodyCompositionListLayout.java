/*
 * Shows one scale measurement as a list of sixteen body-composition rows. The constructor inflates
 * the row layout into this frame and binds each row field by resource id. bindWeightInfo then runs
 * one score calculation over the weight record and user profile, and pushes a formatted value,
 * status text and normal flag into each row through updateItem. clearItems resets ten of the
 * measured rows to zero, and setItemClick stores a flag that later updates copy into each row.
 */
package com.fenvatia.scale.ui.view.bodycomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

/**
 * 体脂list列表
 */
public class BodyCompositionListLayout extends FrameLayout {
    /**
     * 体重
     */
    @BindView(R.id.body_composition_weight)
    BodyComponentItemView mItemWeight;
    /**
     * BMI
     */
    @BindView(R.id.body_composition_bmi)
    BodyComponentItemView mItemBmi;
    /**
     * 体脂率
     */
    @BindView(R.id.body_composition_fat)
    BodyComponentItemView mItemFat;
    /**
     * 肌肉率
     */
    @BindView(R.id.body_composition_muscle)
    BodyComponentItemView mItemMuscle;

    /**
     * 身型
     */
    @BindView(R.id.body_composition_body_shape)
    BodyComponentItemView mItemBodyShape;
    /**
     * 肥胖等级
     */
    @BindView(R.id.body_composition_fat_level)
    BodyComponentItemView mItemFatLevel;
    /**
     * 体水分
     */
    @BindView(R.id.body_composition_water)
    BodyComponentItemView mItemWater;
    /**
     * 脂肪量
     */
    @BindView(R.id.body_composition_fat_mass)
    BodyComponentItemView mItemFatMass;
    /**
     * 蛋白质
     */
    @BindView(R.id.body_composition_protein)
    BodyComponentItemView mItemProtein;
    /**
     * 内脏脂肪值
     */
    @BindView(R.id.body_composition_visceral_fat)
    BodyComponentItemView mItemVisfat;
    /**
     * 骨量
     */
    @BindView(R.id.body_composition_bone)
    BodyComponentItemView mItemBone;
    /**
     * 基础代谢
     */
    @BindView(R.id.body_composition_bmr)
    BodyComponentItemView mItemBmr;
    /**
     * 身体年龄
     */
    @BindView(R.id.body_composition_soma_age)
    BodyComponentItemView mItemBodyAge;
    /**
     * 去脂体重
     */
    @BindView(R.id.body_composition_less_fat)
    BodyComponentItemView mItemLessfat;
    /**
     * 正常体重
     */
    @BindView(R.id.body_composition_normal_weight)
    BodyComponentItemView mItemNormalWeight;
    /**
     * 瘦身指数
     */
    @BindView(R.id.main_body_fay_index)
    BodyComponentItemView mItemFatIndex;


    /**
     * Read only inside updateItem, so a change made through setItemClick reaches the rows at the
     * next bindWeightInfo call, not at once.
     */
    private boolean itemClickEnabled = false; // item是否可点击 默认不可点击


    /**
     * Chains to the three-argument constructor with no attributes, so inflation and binding happen
     * in one place.
     */
    public BodyCompositionListLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Chains with a default style attribute of 0.
     */
    public BodyCompositionListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyCompositionListLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated rows as children of the frame; this must
        // come before binding, because the lookup searches this view's children.
        LayoutInflater.from(context).inflate(R.layout.layout_body_component_list, this);
        // Uses the layout as both binding target and view source, so a row id absent from the
        // inflated layout makes binding fail here rather than on first use.
        ButterKnife.bind(this, this);

    }

    /**
     * Applies the current click flag, then value, status text and normal flag to one row, and
     * queues a redraw; a null row is skipped, so unbound rows are left alone.
     */
    private void updateItem(BodyComponentItemView item, String value, String subvalue, boolean isNormal) {
        if (item == null) {
            return;
        }

        item.setItemClick(itemClickEnabled);
        item.setValueAndStatus(value, subvalue, isNormal);
        item.postInvalidate();
    }


    /**
     * 绑定身体成分的数据
     */
    public void bindWeightInfo(WeightInfo weightInfo, UserBase userBase) {
        // mItemBmi stands in for all bound rows: once the bindings are cleared it is null and the
        // method returns without touching any row. A null weight record also leaves the rows as
        // they were.
        if (mItemBmi == null || weightInfo == null) {
            return;
        }

        // A fat reading of 0 or below marks a record without body-fat data; the BMR, body-shape,
        // fat-mass, lean-mass and slimming-index rows then show "0" instead of a computed value,
        // while the other rows still show the record's own fields.
        boolean hasData = weightInfo.getFat() > 0; //是否有体脂的数据

        String weightPostfix = UserManager.getInstance().getWeightUnitText();

        // One score object supplies the status names and normal flags for most rows, so it is
        // computed once before any row is updated.
        ScoreVo scoreVo = new BodyIndexCalculator2(getContext(), weightInfo, userBase).calculate();

        // The normal-weight and lean-mass rows hide their status indicator on every bind.
        mItemNormalWeight.setShowStatus(false);
        mItemLessfat.setShowStatus(false);

        // 更新体重
        updateItem(mItemWeight, DensityUtil2.formatWeight(weightInfo.getWeight()) + weightPostfix, scoreVo.getIndexNormalWeightName(), scoreVo.indexNormalWeightIsNormal());

        // 更新bmi
        updateItem(mItemBmi, NumberUtils.format(weightInfo.getBmi(), 1), scoreVo.getIndexBmiName(), scoreVo.bmiIsNormal());

        // 体脂率
        updateItem(mItemFat, NumberUtils.format(weightInfo.getFat(), 1) + "%", scoreVo.getIndexFatName(), scoreVo.fatIsNormal());

        // 肌肉率
        updateItem(mItemMuscle, NumberUtils.format(weightInfo.getMuscle(), 1) + "%", scoreVo.getIndexMuscleName(), scoreVo.muscleIsNormal());

        // 体水分
        updateItem(mItemWater, NumberUtils.format(weightInfo.getWater(), 1) + "%", scoreVo.getIndexWaterName(), scoreVo.waterIsNormal());

        // 蛋白质
        updateItem(mItemProtein, NumberUtils.format(weightInfo.getProtein(), 1) + "%", scoreVo.getIndexProteinName(), scoreVo.proteinIsNormal());

        // 内脏脂肪率
        updateItem(mItemVisfat, String.valueOf(weightInfo.getVisfat()), scoreVo.getIndexVisceralName(), scoreVo.visceralIsNormal());

        // 骨骼率 没有值 去公式
        updateItem(mItemBone, NumberUtils.format((weightInfo.getBone() / weightInfo.getWeight()) * 100, 1) + "%", getResources().getString(R.string.normal), true);

        // 基础代谢
        updateItem(mItemBmr, hasData ? NumberUtils.toIntValue(weightInfo.getBmr()) + "" : "0", scoreVo.getIndexBmrName(), scoreVo.bmrIsNormal());

        // 身体年龄
        updateItem(mItemBodyAge, weightInfo.getSomaAge() + "", scoreVo.getIndexSomaAgeName(), scoreVo.somaAgeIsNormal());

        // 身体类型
        EnumBodyShape enumBodyShape = EnumBodyShape.get(BodyFormulaUtil.getBodyShapeIndex(weightInfo.getBmi(), weightInfo.getFat(), userBase),
                userBase.getSex());
        // With fat data the value text is empty and only the shape name in the status slot is
        // shown; without it the value reads "0". The normal flag comes from the shape itself
        // rather than from the score object.
        updateItem(mItemBodyShape, hasData ? "" : "0", enumBodyShape.getName(), BodyFormulaUtil.isShapeNormal(enumBodyShape));

        // 肥胖等级
        updateItem(mItemFatLevel, scoreVo.getIndexFatLevel() + "", scoreVo.getIndexFatLevelName(), scoreVo.indexFatLevelIsNormal());

        // 脂肪量
        updateItem(mItemFatMass, hasData ? DensityUtil2.formatDecimal(BodyFormulaUtil.calcFatMass(weightInfo.getWeight(), weightInfo.getFat()), 1) + weightPostfix : "0",
                scoreVo.getIndexFatName(), scoreVo.fatIsNormal());

        // 去脂体重
        updateItem(mItemLessfat, hasData ? DensityUtil2.formatDecimal(BodyFormulaUtil.calcLeanMass(weightInfo.getWeight(), weightInfo.getFat()), 1) + weightPostfix : "0", "",
                true);

        // 正常体重
        updateItem(mItemNormalWeight, HeightFormatter.formatHeight(userBase.getHeight(), userBase.getUnit()) + weightPostfix, "", scoreVo.indexNormalWeightIsNormal());

        // 瘦身指数
        updateItem(mItemFatIndex, hasData ? "" + scoreVo.getIndexBodyFatIndex() : "0", scoreVo.getIndexBodyFatName(), scoreVo.indexBodyFatIndexIsNormal());

        // Hides the divider under the normal-weight row, again on every bind.
        mItemNormalWeight.setBottomLineVisible(false);
    }

    /**
     * Resets ten rows to value "0", empty status and normal; body shape, fat level, fat mass, lean
     * mass, normal weight and slimming index keep their last content. Unlike updateItem it neither
     * reapplies the click flag nor queues a redraw.
     */
    public void clearItems() {
        mItemWeight.setValueAndStatus("0","", true);
        mItemBmi.setValueAndStatus("0","",  true);
        mItemFat.setValueAndStatus("0","",  true);
        mItemMuscle.setValueAndStatus("0","",  true);
        mItemWater.setValueAndStatus("0","",  true);
        mItemProtein.setValueAndStatus("0","",  true);
        mItemVisfat.setValueAndStatus("0","",  true);
        mItemBone.setValueAndStatus("0","",  true);
        mItemBmr.setValueAndStatus("0","",  true);
        mItemBodyAge.setValueAndStatus("0","",  true);
    }


    /**
     * Takes effect on the rows only at the next bindWeightInfo call, since updateItem is where the
     * flag is copied into each row.
     */
    public void setItemClick(boolean enable) {
        itemClickEnabled = enable;
    }
}
