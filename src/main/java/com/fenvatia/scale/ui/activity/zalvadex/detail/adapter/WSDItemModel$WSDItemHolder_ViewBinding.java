/*
 * Resolves each view field of WSDItemModel.WSDItemHolder from an inflated item view and later
 * clears those fields again. The constructor looks up every view by id under source through Butter
 * Knife's Utils.findRequiredViewAsType, which throws if the view is missing or has the wrong type.
 * unbind nulls the same fields and drops the stored holder. The call order is the constructor
 * first and then at most one unbind, since a second unbind throws.
 */
package com.fenvatia.scale.ui.activity.zalvadex.detail.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * Keeps the bound holder so unbind can reach the same object whose fields the constructor filled.
 */
public class WSDItemModel$WSDItemHolder_ViewBinding implements Unbinder {
  /**
   * This field is set in the constructor and nulled by unbind, so null here means the bindings
   * were already cleared.
   */
  private WSDItemModel.WSDItemHolder target;

  /**
   * Must run on the UI thread. Each assignment below fills one holder field from the view with the
   * matching layout id under source, and any failed lookup aborts the whole binding with an
   * exception.
   */
  @UiThread
  public WSDItemModel$WSDItemHolder_ViewBinding(WSDItemModel.WSDItemHolder target, View source) {
    // The holder is stored first so unbind can later clear exactly the fields assigned below.
    this.target = target;

    // The string argument only names the field in the exception message when a lookup fails. These
    // first three views are the card, the tappable header row and the body-composition container
    // that WSDItemModel shows, hides and animates.
    target.cvParent = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_item_parent_layout, "field 'cvParent'", CardView.class);
    target.llExpand = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_expandable_container, "field 'llExpand'", LinearLayout.class);
    target.llBodyComposition = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_body_composition_container, "field 'llBodyComposition'", LinearLayout.class);
    // svTime is the app's ImageDraweeView, and WSDItemModel sets its placeholder from the item's
    // time type.
    target.svTime = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_time_indicate_dv, "field 'svTime'", ImageDraweeView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_time_tv, "field 'tvTime'", AppCompatTextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_weight_tv, "field 'tvWeight'", AppCompatTextView.class);
    target.tvFatOrBmiTitle = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_fat_title, "field 'tvFatOrBmiTitle'", AppCompatTextView.class);
    target.tvFatOrBmiValue = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_fat_tv, "field 'tvFatOrBmiValue'", AppCompatTextView.class);
    target.imgExpand = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_expand, "field 'imgExpand'", AppCompatImageView.class);
    // From here the fields come mostly in value/status pairs, one pair per body-composition
    // metric, all filled by WSDItemModel.bindBodyComposition.
    target.tvFatStatus = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_fat_status, "field 'tvFatStatus'", AppCompatTextView.class);
    target.tvBmiValue = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_bmi_value, "field 'tvBmiValue'", AppCompatTextView.class);
    target.tvBmiStatus = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_bmi_status, "field 'tvBmiStatus'", AppCompatTextView.class);
    target.tvMuscleValue = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_muscle_value, "field 'tvMuscleValue'", AppCompatTextView.class);
    target.tvMuscleStatus = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_muscle_status, "field 'tvMuscleStatus'", AppCompatTextView.class);
    target.tvVisceralFatValue = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_visceral_fat_value, "field 'tvVisceralFatValue'", AppCompatTextView.class);
    target.tvVisceralFatStatus = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_visceral_fat_status, "field 'tvVisceralFatStatus'", AppCompatTextView.class);
    target.tvBmrValue = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_bmr_value, "field 'tvBmrValue'", AppCompatTextView.class);
    target.tvBmrStatus = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_bmr_status, "field 'tvBmrStatus'", AppCompatTextView.class);
    target.tvProteinValue = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_protein_value, "field 'tvProteinValue'", AppCompatTextView.class);
    target.tvProteinStatus = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_protein_status, "field 'tvProteinStatus'", AppCompatTextView.class);
    target.tvBodyAgeValue = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_body_age_value, "field 'tvBodyAgeValue'", AppCompatTextView.class);
    target.tvBodyAgeStatus = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_body_age_status, "field 'tvBodyAgeStatus'", AppCompatTextView.class);
    target.tvBoneValue = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_bone_value, "field 'tvBoneValue'", AppCompatTextView.class);
    target.tvBoneStatus = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_bone_status, "field 'tvBoneStatus'", AppCompatTextView.class);
    target.tvWaterValue = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_water_value, "field 'tvWaterValue'", AppCompatTextView.class);
    target.tvWaterStatus = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_water_status, "field 'tvWaterStatus'", AppCompatTextView.class);
    target.tvFatMassValue = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_fat_mass_value, "field 'tvFatMassValue'", AppCompatTextView.class);
    target.tvFatMassStatus = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_fat_mass_status, "field 'tvFatMassStatus'", AppCompatTextView.class);
    target.tvLessBodyMassValue = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_less_body_mass_value, "field 'tvLessBodyMassValue'", AppCompatTextView.class);
    target.tvLessBodyMassStatus = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_less_body_mass_status, "field 'tvLessBodyMassStatus'", AppCompatTextView.class);
    target.tvShapeValue = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_shape_value, "field 'tvShapeValue'", AppCompatTextView.class);
    target.tvShapeStatus = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_shape_status, "field 'tvShapeStatus'", AppCompatTextView.class);
    target.tvBodyFatIndexValue = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_body_fat_index_value, "field 'tvBodyFatIndexValue'", AppCompatTextView.class);
    target.tvBodyFatIndexStatus = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_body_fat_index_status, "field 'tvBodyFatIndexStatus'", AppCompatTextView.class);
    target.tvFatLevelValue = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_fat_level_value, "field 'tvFatLevelValue'", AppCompatTextView.class);
    target.tvFatLevelStatus = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_fat_level_status, "field 'tvFatLevelStatus'", AppCompatTextView.class);
    target.tvNormalWeightValue = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_normal_weight_value, "field 'tvNormalWeightValue'", AppCompatTextView.class);
    target.tvNormalWeightStatus = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_normal_weight_status, "field 'tvNormalWeightStatus'", AppCompatTextView.class);
  }

  /**
   * Subclasses that override this must call it, because only this method clears the holder's view
   * fields.
   */
  @CallSuper
  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is set to null.
    WSDItemModel.WSDItemHolder target = this.target;
    // This guard makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored holder is dropped before its fields are cleared, so the guard above trips on any
    // later call.
    this.target = null;

    // This list mirrors the constructor field by field, so a view field added to the constructor
    // needs a matching null assignment here.
    target.cvParent = null;
    target.llExpand = null;
    target.llBodyComposition = null;
    target.svTime = null;
    target.tvTime = null;
    target.tvWeight = null;
    target.tvFatOrBmiTitle = null;
    target.tvFatOrBmiValue = null;
    target.imgExpand = null;
    target.tvFatStatus = null;
    target.tvBmiValue = null;
    target.tvBmiStatus = null;
    target.tvMuscleValue = null;
    target.tvMuscleStatus = null;
    target.tvVisceralFatValue = null;
    target.tvVisceralFatStatus = null;
    target.tvBmrValue = null;
    target.tvBmrStatus = null;
    target.tvProteinValue = null;
    target.tvProteinStatus = null;
    target.tvBodyAgeValue = null;
    target.tvBodyAgeStatus = null;
    target.tvBoneValue = null;
    target.tvBoneStatus = null;
    target.tvWaterValue = null;
    target.tvWaterStatus = null;
    target.tvFatMassValue = null;
    target.tvFatMassStatus = null;
    target.tvLessBodyMassValue = null;
    target.tvLessBodyMassStatus = null;
    target.tvShapeValue = null;
    target.tvShapeStatus = null;
    target.tvBodyFatIndexValue = null;
    target.tvBodyFatIndexStatus = null;
    target.tvFatLevelValue = null;
    target.tvFatLevelStatus = null;
    target.tvNormalWeightValue = null;
    target.tvNormalWeightStatus = null;
  }
}
