/*
 * Holds the views of the top card of the measure list: a weight number area with a compare result,
 * add and show/hide weight icons, a horizontal scroll of body parameter blocks, a right shadow, a
 * more link, a PAG animation tip and a guide bubble. Each body parameter has two fields, the block
 * view that shows the value and its separate layout view. Construction only stores the row view,
 * and every field starts null. findViews must run once before any field is used.
 */
package com.fenvatia.haoqing.ui.activity.main.measure.viewholder;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.ui.view.BodyParamBlockView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightResultView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;
import com.fenvatia.scale.R;

import org.libpag.PAGView;

/**
 * The holder keeps no data and sets no view content itself; it only exposes the views.
 */
public class RoofCardHolder extends RecyclerView.ViewHolder {

    // 体参数布局
    public HorizontalScrollView bodyParamScrollView;
    // 右侧阴影
    public ImageView rightShadowImage;
    // 更多布局
    public LinearLayout moreLayout;
    // 体重数字背景
    public LinearLayout weightNumLayout;
    // 体重图片数字
    public MagicWeightViewNew weightImageNumView;
    // 体重比较结果
    public MagicWeightResultView weightCompareResultView;
    // 添加体重
    public ImageView addWeightIcon;
    // 控制体重可见图标显示
    public ImageView weightVisibleIcon;
    // 体重不可见图标
    public ImageView weightHideIcon;

    // bmi
    public BodyParamBlockView bodyParamBmi;
    // 脂肪率
    public BodyParamBlockView bodyParamFat;
    // 肌肉率
    public BodyParamBlockView bodyParamMuscle;
    // 体型
    public BodyParamBlockView bodyParamShape;
    // 内臓脂肪
    public BodyParamBlockView bodyParamVisceralFat;
    /**
     * Block view bound to the body_param_fay_index id, paired with bodyParamFayIndexLayout below.
     */
    public BodyParamBlockView bodyParamFayIndex;
    // 脂肪等级
    public BodyParamBlockView bodyParamFatLevel;
    // 基础代谢
    public BodyParamBlockView bodyParamBmr;
    // 身体水份
    public BodyParamBlockView bodyParamWater;
    // 脂肪量
    public BodyParamBlockView bodyParamFatMass;
    // 蛋白质
    public BodyParamBlockView bodyParamProtein;
    // 骨量
    public BodyParamBlockView bodyParamBone;
    // 身体年龄
    public BodyParamBlockView bodyParamAge;
    // 净体重
    public BodyParamBlockView bodyParamLessFatMass;
    // 标准体重
    public BodyParamBlockView bodyParamNormalWeight;
    // 心率
    public BodyParamBlockView bodyParamHeartRate;

    // 每日打卡称重
    public PAGView dailyWeightTip;
    // 气泡
    public View bubbleRecordWeightGuide;

    // bmi布局
    public View bodyParamBmiLayout;
    // 脂肪率布局
    public View bodyParamFatLayout;
    // 肌肉率布局
    public View bodyParamMuscleLayout;
    // 体型布局
    public View bodyParamShapeLayout;
    // 内臓脂肪布局
    public View bodyParamVisceralFatLayout;
    /**
     * Layout view bound to body_param_fay_index_layout, paired with bodyParamFayIndex.
     */
    public View bodyParamFayIndexLayout;
    // 脂肪等级布局
    public View bodyParamFatLevelLayout;
    // 基础代谢布局
    public View bodyParamBmrLayout;
    // 身体水份布局
    public View bodyParamWaterLayout;
    // 脂肪量布局
    public View bodyParamFatMassLayout;
    // 蛋白质布局
    public View bodyParamProteinLayout;
    // 骨量布局
    public View bodyParamBoneLayout;
    // 身体年龄布局
    public View bodyParamAgeLayout;
    // 净体重布局
    public View bodyParamLessFatMassLayout;
    // 标准体重布局
    public View bodyParamNormalWeightLayout;
    // 心率布局
    public View bodyParamHeartRateLayout;

    /**
     * Only stores the row view and does no lookup here, so all fields stay null until findViews.
     */
    public RoofCardHolder(View itemView) {
        super(itemView);
    }

    /**
     * Looks up every field by id in the row view. findViewById returns null for an id that is
     * absent from the inflated layout, so a layout lacking one of these views leaves that field
     * null.
     */
    public void findViews() {
        // The weight number background, the image number view and the compare result view are
        // looked up first. The order does not matter, because each lookup is independent.
        weightNumLayout = itemView.findViewById(R.id.weight_num_layout);
        weightImageNumView = itemView.findViewById(R.id.weight_image_num_view);
        weightCompareResultView = itemView.findViewById(R.id.weight_compare_result_view);
        // Each block id here has a matching _layout id in the next group, and the parameters
        // appear in the same order.
        bodyParamBmi = itemView.findViewById(R.id.body_param_bmi);
        bodyParamFat = itemView.findViewById(R.id.body_param_fat);
        bodyParamMuscle = itemView.findViewById(R.id.body_param_muscle);
        bodyParamShape = itemView.findViewById(R.id.body_param_shape);
        bodyParamVisceralFat = itemView.findViewById(R.id.body_param_visceralfat);
        bodyParamFayIndex = itemView.findViewById(R.id.body_param_fay_index);
        bodyParamFatLevel = itemView.findViewById(R.id.body_param_fat_level);
        bodyParamBmr = itemView.findViewById(R.id.body_param_bmr);
        bodyParamWater = itemView.findViewById(R.id.body_param_water);
        bodyParamFatMass = itemView.findViewById(R.id.body_param_fat_mass);
        bodyParamProtein = itemView.findViewById(R.id.body_param_protein);
        bodyParamBone = itemView.findViewById(R.id.body_param_bone);
        bodyParamAge = itemView.findViewById(R.id.body_param_age);
        bodyParamLessFatMass = itemView.findViewById(R.id.body_param_less_fat_mass);
        bodyParamNormalWeight = itemView.findViewById(R.id.body_param_normal_weight);
        bodyParamHeartRate = itemView.findViewById(R.id.body_param_heart_rate);

        // These are the layout views for the blocks above, in the same parameter order. They are
        // separate views from the blocks and are looked up under their own _layout ids.
        bodyParamBmiLayout = itemView.findViewById(R.id.body_param_bmi_layout);
        bodyParamFatLayout = itemView.findViewById(R.id.body_param_fat_layout);
        bodyParamMuscleLayout = itemView.findViewById(R.id.body_param_muscle_layout);
        bodyParamShapeLayout = itemView.findViewById(R.id.body_param_shape_layout);
        bodyParamVisceralFatLayout = itemView.findViewById(R.id.body_param_visceralfat_layout);
        bodyParamFayIndexLayout = itemView.findViewById(R.id.body_param_fay_index_layout);
        bodyParamFatLevelLayout = itemView.findViewById(R.id.body_param_fat_level_layout);
        bodyParamBmrLayout = itemView.findViewById(R.id.body_param_bmr_layout);
        bodyParamWaterLayout = itemView.findViewById(R.id.body_param_water_layout);
        bodyParamFatMassLayout = itemView.findViewById(R.id.body_param_fat_mass_layout);
        bodyParamProteinLayout = itemView.findViewById(R.id.body_param_protein_layout);
        bodyParamBoneLayout = itemView.findViewById(R.id.body_param_bone_layout);
        bodyParamAgeLayout = itemView.findViewById(R.id.body_param_age_layout);
        bodyParamLessFatMassLayout = itemView.findViewById(R.id.body_param_less_fat_mass_layout);
        bodyParamNormalWeightLayout = itemView.findViewById(R.id.body_param_normal_weight_layout);
        bodyParamHeartRateLayout = itemView.findViewById(R.id.body_param_heart_rate_layout);

        // The scroll container, shadow, more link and weight icons use prefixed ids such as sv_,
        // iv_ and ll_, unlike the body parameter ids.
        bodyParamScrollView = itemView.findViewById(R.id.sv_body_param);
        rightShadowImage = itemView.findViewById(R.id.iv_right_shadow);
        moreLayout = itemView.findViewById(R.id.ll_more);
        addWeightIcon = itemView.findViewById(R.id.iv_add_weight);
        weightVisibleIcon = itemView.findViewById(R.id.iv_weight_visible);
        weightHideIcon = itemView.findViewById(R.id.iv_weight_hide);
        // PAGView comes from libpag, which plays PAG animation files; here it holds the daily
        // weigh-in tip.
        dailyWeightTip = itemView.findViewById(R.id.pag_daily_weight_tip);
        bubbleRecordWeightGuide = itemView.findViewById(R.id.bubble_record_weight_guide);
    }
}
