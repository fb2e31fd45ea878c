/*
 * Wires a card's views into a NewRoofCardItem: the constructor looks up 41 views by id inside the
 * source view and stores each in a field of the target, and a() clears them again. The lookups
 * cover three weight display views, fifteen BodyParamBlockView blocks with fifteen matching
 * container views, a HorizontalScrollView, four ImageViews, a LinearLayout, a PAGView and one
 * plain view. a() may run once; afterwards the target is released and every field it set is null.
 */
package com.fenvatia.haoqing.logic.bean.main;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.haoqing.ui.view.BodyParamBlockView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightResultView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;
import com.fenvatia.scale.R;

import org.libpag.PAGView;

public class NewRoofCardItem_ViewBinding implements Unbinder {
  /**
   * Held until a() runs; a null here marks the bindings as cleared.
   */
  private NewRoofCardItem target;

  @UiThread
  public NewRoofCardItem_ViewBinding(NewRoofCardItem target, View source) {
    // Every lookup below throws if its id is missing from source or, for the typed ones, the view
    // has another type, so the layout must contain all 41 ids.
    this.target = target;

    // The first three lookups are a LinearLayout, a MagicWeightViewNew and a
    // MagicWeightResultView.
    target.mWeightNumLayout = Utils.findRequiredViewAsType(source, R.id.weight_num_layout, "field 'mWeightNumLayout'", LinearLayout.class);
    target.mMagicWeightView = Utils.findRequiredViewAsType(source, R.id.weight_image_num_view, "field 'mMagicWeightView'", MagicWeightViewNew.class);
    target.magicWeightResultView = Utils.findRequiredViewAsType(source, R.id.weight_compare_result_view, "field 'magicWeightResultView'", MagicWeightResultView.class);
    // Each of the fifteen blocks pairs with a container found further down under the same id plus
    // _layout, e.g. body_param_bmi with body_param_bmi_layout.
    target.mBodyParamBmi = Utils.findRequiredViewAsType(source, R.id.body_param_bmi, "field 'mBodyParamBmi'", BodyParamBlockView.class);
    target.mBodyParamFat = Utils.findRequiredViewAsType(source, R.id.body_param_fat, "field 'mBodyParamFat'", BodyParamBlockView.class);
    target.mBodyParamMuscle = Utils.findRequiredViewAsType(source, R.id.body_param_muscle, "field 'mBodyParamMuscle'", BodyParamBlockView.class);
    target.mBodyParamShape = Utils.findRequiredViewAsType(source, R.id.body_param_shape, "field 'mBodyParamShape'", BodyParamBlockView.class);
    target.mBodyParamVisceralfat = Utils.findRequiredViewAsType(source, R.id.body_param_visceralfat, "field 'mBodyParamVisceralfat'", BodyParamBlockView.class);
    target.mBodyParamFayIndex = Utils.findRequiredViewAsType(source, R.id.body_param_fay_index, "field 'mBodyParamFayIndex'", BodyParamBlockView.class);
    target.mBodyParamFatLevel = Utils.findRequiredViewAsType(source, R.id.body_param_fat_level, "field 'mBodyParamFatLevel'", BodyParamBlockView.class);
    target.mBodyParamBmr = Utils.findRequiredViewAsType(source, R.id.body_param_bmr, "field 'mBodyParamBmr'", BodyParamBlockView.class);
    target.mBodyParamWater = Utils.findRequiredViewAsType(source, R.id.body_param_water, "field 'mBodyParamWater'", BodyParamBlockView.class);
    target.mBodyParamFatMass = Utils.findRequiredViewAsType(source, R.id.body_param_fat_mass, "field 'mBodyParamFatMass'", BodyParamBlockView.class);
    target.mBodyParamProtein = Utils.findRequiredViewAsType(source, R.id.body_param_protein, "field 'mBodyParamProtein'", BodyParamBlockView.class);
    target.mBodyParamBone = Utils.findRequiredViewAsType(source, R.id.body_param_bone, "field 'mBodyParamBone'", BodyParamBlockView.class);
    target.mBodyParamAge = Utils.findRequiredViewAsType(source, R.id.body_param_age, "field 'mBodyParamAge'", BodyParamBlockView.class);
    target.mBodyParamLessFatMass = Utils.findRequiredViewAsType(source, R.id.body_param_less_fat_mass, "field 'mBodyParamLessFatMass'", BodyParamBlockView.class);
    target.mBodyParamNormalWeight = Utils.findRequiredViewAsType(source, R.id.body_param_normal_weight, "field 'mBodyParamNormalWeight'", BodyParamBlockView.class);
    // Containers use findRequiredView and are stored as plain View, so only their presence is
    // checked, not their type.
    target.mBMILayout = Utils.findRequiredView(source, R.id.body_param_bmi_layout, "field 'mBMILayout'");
    target.mFatLayout = Utils.findRequiredView(source, R.id.body_param_fat_layout, "field 'mFatLayout'");
    target.mMuscleLayout = Utils.findRequiredView(source, R.id.body_param_muscle_layout, "field 'mMuscleLayout'");
    target.mShapeLayout = Utils.findRequiredView(source, R.id.body_param_shape_layout, "field 'mShapeLayout'");
    target.mVisceralfatLayout = Utils.findRequiredView(source, R.id.body_param_visceralfat_layout, "field 'mVisceralfatLayout'");
    target.mFayIndexLayout = Utils.findRequiredView(source, R.id.body_param_fay_index_layout, "field 'mFayIndexLayout'");
    // The field mFayLevelLayout takes body_param_fat_level_layout, the container of the
    // mBodyParamFatLevel block.
    target.mFayLevelLayout = Utils.findRequiredView(source, R.id.body_param_fat_level_layout, "field 'mFayLevelLayout'");
    target.mBmrLayout = Utils.findRequiredView(source, R.id.body_param_bmr_layout, "field 'mBmrLayout'");
    target.mWaterLayout = Utils.findRequiredView(source, R.id.body_param_water_layout, "field 'mWaterLayout'");
    target.mFatMassLayout = Utils.findRequiredView(source, R.id.body_param_fat_mass_layout, "field 'mFatMassLayout'");
    target.mProteinLayout = Utils.findRequiredView(source, R.id.body_param_protein_layout, "field 'mProteinLayout'");
    target.mBoneLayout = Utils.findRequiredView(source, R.id.body_param_bone_layout, "field 'mBoneLayout'");
    target.mAgeLayout = Utils.findRequiredView(source, R.id.body_param_age_layout, "field 'mAgeLayout'");
    target.mLessFatMassLayout = Utils.findRequiredView(source, R.id.body_param_less_fat_mass_layout, "field 'mLessFatMassLayout'");
    target.mNormalWeightLayout = Utils.findRequiredView(source, R.id.body_param_normal_weight_layout, "field 'mNormalWeightLayout'");
    // Typed lookups resume: a HorizontalScrollView, then an ImageView and a LinearLayout.
    target.mHorizontalScrollViewBodyParam = Utils.findRequiredViewAsType(source, R.id.sv_body_param, "field 'mHorizontalScrollViewBodyParam'", HorizontalScrollView.class);
    target.mImageViewShadow = Utils.findRequiredViewAsType(source, R.id.iv_right_shadow, "field 'mImageViewShadow'", ImageView.class);
    target.mLinearLayoutMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'mLinearLayoutMore'", LinearLayout.class);
    // Three ImageViews looked up in turn; changing any of their types in the layout makes the
    // lookup fail when the binding is built.
    target.mImageViewAddWeight = Utils.findRequiredViewAsType(source, R.id.iv_add_weight, "field 'mImageViewAddWeight'", ImageView.class);
    target.mImageViewWeightVisible = Utils.findRequiredViewAsType(source, R.id.iv_weight_visible, "field 'mImageViewWeightVisible'", ImageView.class);
    target.mImageViewWeightHide = Utils.findRequiredViewAsType(source, R.id.iv_weight_hide, "field 'mImageViewWeightHide'", ImageView.class);
    // PAGView comes from the libpag library and is bound like any other typed view.
    target.pagDailyWeightTip = Utils.findRequiredViewAsType(source, R.id.pag_daily_weight_tip, "field 'pagDailyWeightTip'", PAGView.class);
    // Stored as a plain View, so any view type with this id satisfies the lookup.
    target.bubbleRecordWeightGuide = Utils.findRequiredView(source, R.id.bubble_record_weight_guide, "field 'bubbleRecordWeightGuide'");
  }

  /**
   * Here the clearing lives in a(), where the other binding classes in these files do it in
   * unbind().
   */
  @Override
  @CallSuper
  public void a() {
    // Copied to a local so the fields can still be cleared after this.target is nulled below.
    NewRoofCardItem target = this.target;
    // A second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order the constructor set them, which makes a missed pair
    // easy to spot when adding a view.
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
    // Container views are cleared like the typed ones, so the target keeps no reference into the
    // card's views after a().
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
    // From here to the end the fields match the constructor's closing lookups one for one; a new
    // view needs a line in both lists.
    target.mHorizontalScrollViewBodyParam = null;
    target.mImageViewShadow = null;
    target.mLinearLayoutMore = null;
    target.mImageViewAddWeight = null;
    target.mImageViewWeightVisible = null;
    target.mImageViewWeightHide = null;
    target.pagDailyWeightTip = null;
    // After this line all 41 fields set by the constructor are null.
    target.bubbleRecordWeightGuide = null;
  }
}
