/*
 * Wires views from a source view into fields of a NewRoofCardItem, and later clears those fields
 * again, through the butterknife Unbinder contract. The constructor looks up each view id in the
 * source and stores the result in the matching target field. These cover the weight number area,
 * the body-parameter blocks, the layout wrapping each block, the horizontal scroll area and a few
 * icons. unbind drops the binding's own reference to the target and then nulls every field it set.
 * The required order is to construct once with the item and its root view, then call unbind at
 * most once, because a second call throws.
 */
package com.fenvatia.scale.logic.bean.main;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.BodyParamBlockView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightResultView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;

/**
 * One instance serves exactly one target, and the target field doubles as the state flag: non-null
 * means bound, null means already unbound.
 */
public class NewRoofCardItem_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; unbind reads it to decide whether the bindings are still
   * live.
   */
  private NewRoofCardItem target;

  /**
   * Annotated for the UI thread because it reads views out of a live hierarchy. It must receive
   * the same root view that contains every id listed below.
   */
  @UiThread
  public NewRoofCardItem_ViewBinding(NewRoofCardItem target, View source) {
    this.target = target;

    // The first group uses typed lookups: each call passes the expected view class and a "field
    // '...'" description naming the target field it fills.
    target.mWeightNumLayout = Utils.f(source, R.id.weight_num_layout, "field 'mWeightNumLayout'", LinearLayout.class);
    target.mMagicWeightView = Utils.f(source, R.id.weight_image_num_view, "field 'mMagicWeightView'", MagicWeightViewNew.class);
    target.magicWeightResultView = Utils.f(source, R.id.weight_compare_result_view, "field 'magicWeightResultView'", MagicWeightResultView.class);
    target.mBodyParamBmi = Utils.f(source, R.id.body_param_bmi, "field 'mBodyParamBmi'", BodyParamBlockView.class);
    target.mBodyParamFat = Utils.f(source, R.id.body_param_fat, "field 'mBodyParamFat'", BodyParamBlockView.class);
    target.mBodyParamMuscle = Utils.f(source, R.id.body_param_muscle, "field 'mBodyParamMuscle'", BodyParamBlockView.class);
    target.mBodyParamShape = Utils.f(source, R.id.body_param_shape, "field 'mBodyParamShape'", BodyParamBlockView.class);
    target.mBodyParamVisceralfat = Utils.f(source, R.id.body_param_visceralfat, "field 'mBodyParamVisceralfat'", BodyParamBlockView.class);
    target.mBodyParamFayIndex = Utils.f(source, R.id.body_param_fay_index, "field 'mBodyParamFayIndex'", BodyParamBlockView.class);
    target.mBodyParamFatLevel = Utils.f(source, R.id.body_param_fat_level, "field 'mBodyParamFatLevel'", BodyParamBlockView.class);
    target.mBodyParamBmr = Utils.f(source, R.id.body_param_bmr, "field 'mBodyParamBmr'", BodyParamBlockView.class);
    target.mBodyParamWater = Utils.f(source, R.id.body_param_water, "field 'mBodyParamWater'", BodyParamBlockView.class);
    target.mBodyParamFatMass = Utils.f(source, R.id.body_param_fat_mass, "field 'mBodyParamFatMass'", BodyParamBlockView.class);
    target.mBodyParamProtein = Utils.f(source, R.id.body_param_protein, "field 'mBodyParamProtein'", BodyParamBlockView.class);
    target.mBodyParamBone = Utils.f(source, R.id.body_param_bone, "field 'mBodyParamBone'", BodyParamBlockView.class);
    target.mBodyParamAge = Utils.f(source, R.id.body_param_age, "field 'mBodyParamAge'", BodyParamBlockView.class);
    target.mBodyParamLessFatMass = Utils.f(source, R.id.body_param_less_fat_mass, "field 'mBodyParamLessFatMass'", BodyParamBlockView.class);
    target.mBodyParamNormalWeight = Utils.f(source, R.id.body_param_normal_weight, "field 'mBodyParamNormalWeight'", BodyParamBlockView.class);
    // These layout wrappers are stored as plain View. findRequiredView throws when the id is
    // absent from source, with the description string in the message, so every one of these ids
    // must exist in the inflated layout.
    target.mBMILayout = Utils.findRequiredView(source, R.id.body_param_bmi_layout, "field 'mBMILayout'");
    target.mFatLayout = Utils.findRequiredView(source, R.id.body_param_fat_layout, "field 'mFatLayout'");
    target.mMuscleLayout = Utils.findRequiredView(source, R.id.body_param_muscle_layout, "field 'mMuscleLayout'");
    target.mShapeLayout = Utils.findRequiredView(source, R.id.body_param_shape_layout, "field 'mShapeLayout'");
    target.mVisceralfatLayout = Utils.findRequiredView(source, R.id.body_param_visceralfat_layout, "field 'mVisceralfatLayout'");
    target.mFayIndexLayout = Utils.findRequiredView(source, R.id.body_param_fay_index_layout, "field 'mFayIndexLayout'");
    target.mFayLevelLayout = Utils.findRequiredView(source, R.id.body_param_fat_level_layout, "field 'mFayLevelLayout'");
    target.mBmrLayout = Utils.findRequiredView(source, R.id.body_param_bmr_layout, "field 'mBmrLayout'");
    target.mWaterLayout = Utils.findRequiredView(source, R.id.body_param_water_layout, "field 'mWaterLayout'");
    target.mFatMassLayout = Utils.findRequiredView(source, R.id.body_param_fat_mass_layout, "field 'mFatMassLayout'");
    target.mProteinLayout = Utils.findRequiredView(source, R.id.body_param_protein_layout, "field 'mProteinLayout'");
    target.mBoneLayout = Utils.findRequiredView(source, R.id.body_param_bone_layout, "field 'mBoneLayout'");
    target.mAgeLayout = Utils.findRequiredView(source, R.id.body_param_age_layout, "field 'mAgeLayout'");
    target.mLessFatMassLayout = Utils.findRequiredView(source, R.id.body_param_less_fat_mass_layout, "field 'mLessFatMassLayout'");
    target.mNormalWeightLayout = Utils.findRequiredView(source, R.id.body_param_normal_weight_layout, "field 'mNormalWeightLayout'");
    // The remaining typed lookups cover the scroll container holding the parameter blocks, the
    // shadow image beside it, the "more" row and three weight icons.
    target.mHorizontalScrollViewBodyParam = Utils.f(source, R.id.sv_body_param, "field 'mHorizontalScrollViewBodyParam'", HorizontalScrollView.class);
    target.mImageViewShadow = Utils.f(source, R.id.iv_right_shadow, "field 'mImageViewShadow'", ImageView.class);
    target.mLinearLayoutMore = Utils.f(source, R.id.ll_more, "field 'mLinearLayoutMore'", LinearLayout.class);
    target.mImageViewAddWeight = Utils.f(source, R.id.iv_add_weight, "field 'mImageViewAddWeight'", ImageView.class);
    target.mImageViewWeightVisible = Utils.f(source, R.id.iv_weight_visible, "field 'mImageViewWeightVisible'", ImageView.class);
    target.mImageViewWeightHide = Utils.f(source, R.id.iv_weight_hide, "field 'mImageViewWeightHide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy so the instance field can be cleared before the target's own fields
    // are touched.
    NewRoofCardItem target = this.target;
    // A null target means unbind already ran, so calling it twice fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call to unbind hits the exception above.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the item no longer holds the
    // view hierarchy. Any field added to the constructor needs a matching line here.
    target.mWeightNumLayout = null;
    target.mMagicWeightView = null;
    target.magicWeightResultView = null;
    target.mBodyParamBmi = null;
    target.mBodyParamFat = null;
    target.mBodyParamMuscle = null;
    target.mBodyParamShape = null;
    target.mBodyParamVisceralfat = null;
    target.mBodyParamFayIndex = null;
    target.mBodyParamFatLevel = null;
    target.mBodyParamBmr = null;
    target.mBodyParamWater = null;
    target.mBodyParamFatMass = null;
    target.mBodyParamProtein = null;
    target.mBodyParamBone = null;
    target.mBodyParamAge = null;
    target.mBodyParamLessFatMass = null;
    target.mBodyParamNormalWeight = null;
    target.mBMILayout = null;
    target.mFatLayout = null;
    target.mMuscleLayout = null;
    target.mShapeLayout = null;
    target.mVisceralfatLayout = null;
    target.mFayIndexLayout = null;
    target.mFayLevelLayout = null;
    target.mBmrLayout = null;
    target.mWaterLayout = null;
    target.mFatMassLayout = null;
    target.mProteinLayout = null;
    target.mBoneLayout = null;
    target.mAgeLayout = null;
    target.mLessFatMassLayout = null;
    target.mNormalWeightLayout = null;
    target.mHorizontalScrollViewBodyParam = null;
    target.mImageViewShadow = null;
    target.mLinearLayoutMore = null;
    target.mImageViewAddWeight = null;
    target.mImageViewWeightVisible = null;
    target.mImageViewWeightHide = null;
  }
}
