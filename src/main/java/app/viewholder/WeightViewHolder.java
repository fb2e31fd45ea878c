/*
 * Holds the views of the weight card in a RecyclerView: the weight number and comparison result, a
 * horizontally scrolling row of body-parameter blocks, and add, visibility and tip controls with a
 * record guide bubble. The constructor only keeps itemView, and bindViews fills every field from
 * the layout by id. bindViews must be called before any field is read, and ids missing from the
 * layout leave their fields null.
 */
package app.viewholder;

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

public class WeightViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout weightNumLayout;
    public MagicWeightViewNew weightImageNumView;
    public MagicWeightResultView weightCompareResultView;
    /**
     * Sixteen parameter blocks, one per body measure, each paired by prefix with the layout field
     * of the same name below, e.g. bmiBlock with bmiLayout.
     */
    public BodyParamBlockView bmiBlock, fatBlock, muscleBlock, shapeBlock, visceralFatBlock, fayIndexBlock
            , fatLevelBlock, bmrBlock, waterBlock, fatMassBlock, proteinBlock, boneBlock, ageBlock,
            lessFatMassBlock, normalWeightBlock, heartRateBlock;

    /**
     * Wrapping views for the sixteen blocks, bound from the block's id with _layout appended, e.g.
     * body_param_bmi_layout for body_param_bmi.
     */
    public View bmiLayout, fatLayout, muscleLayout, shapeLayout, visceralFatLayout, fayIndexLayout
            , fatLevelLayout, bmrLayout, waterLayout, fatMassLayout, proteinLayout, boneLayout, ageLayout,
            lessFatMassLayout, normalWeightLayout, heartRateLayout;

    public HorizontalScrollView bodyParamScrollView;
    public ImageView rightShadowImage;
    public LinearLayout moreLayout;
    public ImageView addWeightImage;
    public ImageView weightVisibleImage;
    public ImageView weightHideImage;
    public PAGView dailyWeightTipView;
    public View recordGuideLayout;

    public WeightViewHolder(View itemView) {
        super(itemView);
    }

    public void bindViews() {

        weightNumLayout = itemView.findViewById(R.id.weight_num_layout);
        weightImageNumView = itemView.findViewById(R.id.weight_image_num_view);
        weightCompareResultView = itemView.findViewById(R.id.weight_compare_result_view);

        // Block ids follow body_param plus the measure name; a new measure needs both a block line
        // here and a matching layout line below, or its layout field stays null.
        bmiBlock = itemView.findViewById(R.id.body_param_bmi);
        fatBlock = itemView.findViewById(R.id.body_param_fat);
        muscleBlock = itemView.findViewById(R.id.body_param_muscle);
        shapeBlock = itemView.findViewById(R.id.body_param_shape);
        visceralFatBlock = itemView.findViewById(R.id.body_param_visceralfat);
        fayIndexBlock = itemView.findViewById(R.id.body_param_fay_index);
        fatLevelBlock = itemView.findViewById(R.id.body_param_fat_level);
        bmrBlock = itemView.findViewById(R.id.body_param_bmr);
        waterBlock = itemView.findViewById(R.id.body_param_water);
        fatMassBlock = itemView.findViewById(R.id.body_param_fat_mass);
        proteinBlock = itemView.findViewById(R.id.body_param_protein);
        boneBlock = itemView.findViewById(R.id.body_param_bone);
        ageBlock = itemView.findViewById(R.id.body_param_age);
        lessFatMassBlock = itemView.findViewById(R.id.body_param_less_fat_mass);
        normalWeightBlock = itemView.findViewById(R.id.body_param_normal_weight);
        heartRateBlock = itemView.findViewById(R.id.body_param_heart_rate);

        // Same order as the block assignments above: one layout per block, sixteen in all.
        bmiLayout = itemView.findViewById(R.id.body_param_bmi_layout);
        fatLayout = itemView.findViewById(R.id.body_param_fat_layout);
        muscleLayout = itemView.findViewById(R.id.body_param_muscle_layout);
        shapeLayout = itemView.findViewById(R.id.body_param_shape_layout);
        visceralFatLayout = itemView.findViewById(R.id.body_param_visceralfat_layout);
        fayIndexLayout = itemView.findViewById(R.id.body_param_fay_index_layout);
        fatLevelLayout = itemView.findViewById(R.id.body_param_fat_level_layout);

        bmrLayout = itemView.findViewById(R.id.body_param_bmr_layout);
        waterLayout = itemView.findViewById(R.id.body_param_water_layout);
        fatMassLayout = itemView.findViewById(R.id.body_param_fat_mass_layout);
        proteinLayout = itemView.findViewById(R.id.body_param_protein_layout);
        boneLayout = itemView.findViewById(R.id.body_param_bone_layout);
        ageLayout = itemView.findViewById(R.id.body_param_age_layout);
        lessFatMassLayout = itemView.findViewById(R.id.body_param_less_fat_mass_layout);
        normalWeightLayout = itemView.findViewById(R.id.body_param_normal_weight_layout);
        heartRateLayout = itemView.findViewById(R.id.body_param_heart_rate_layout);

        // These three use short prefixed ids (sv_, iv_, ll_) instead of the body_param pattern.
        bodyParamScrollView = itemView.findViewById(R.id.sv_body_param);
        rightShadowImage = itemView.findViewById(R.id.iv_right_shadow);
        moreLayout = itemView.findViewById(R.id.ll_more);

        // findViewById casts to the field's type, so a view of another class under one of these
        // ids throws ClassCastException when bindViews runs.
        addWeightImage = itemView.findViewById(R.id.iv_add_weight);
        weightVisibleImage = itemView.findViewById(R.id.iv_weight_visible);
        weightHideImage = itemView.findViewById(R.id.iv_weight_hide);
        dailyWeightTipView = itemView.findViewById(R.id.pag_daily_weight_tip);

        // The record guide is stored as a plain View, so any view class under
        // bubble_record_weight_guide fits this field.
        recordGuideLayout = itemView.findViewById(R.id.bubble_record_weight_guide);
    }

}
