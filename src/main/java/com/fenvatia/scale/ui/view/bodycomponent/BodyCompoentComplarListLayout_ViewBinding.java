/*
 * Binds the sixteen row fields of the comparison list layout by id, and clears them again on
 * unbind. Each lookup fails with an exception if the id is missing from the source hierarchy or is
 * not a BodyComponentComplarView. An instance can be unbound only once.
 */
package com.fenvatia.scale.ui.view.bodycomponent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BodyCompoentComplarListLayout_ViewBinding implements Unbinder {
  /**
   * This holds the bound layout until unbind, and a null here marks the bindings as already
   * cleared.
   */
  private BodyCompoentComplarListLayout target;

  @UiThread
  public BodyCompoentComplarListLayout_ViewBinding(BodyCompoentComplarListLayout target) {
    // The layout itself is used as the source, so ids are looked up in its own inflated children.
    this(target, target);
  }

  @UiThread
  public BodyCompoentComplarListLayout_ViewBinding(BodyCompoentComplarListLayout target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when a lookup fails.
    target.mItemWeight = Utils.findRequiredViewAsType(source, R.id.body_composition_weight, "field 'mItemWeight'", BodyComponentComplarView.class);
    target.mItemBmi = Utils.findRequiredViewAsType(source, R.id.body_composition_bmi, "field 'mItemBmi'", BodyComponentComplarView.class);
    target.mItemFat = Utils.findRequiredViewAsType(source, R.id.body_composition_fat, "field 'mItemFat'", BodyComponentComplarView.class);
    target.mItemMuscle = Utils.findRequiredViewAsType(source, R.id.body_composition_muscle, "field 'mItemMuscle'", BodyComponentComplarView.class);
    target.mItemBodyShape = Utils.findRequiredViewAsType(source, R.id.body_composition_body_shape, "field 'mItemBodyShape'", BodyComponentComplarView.class);
    target.mItemFatLevel = Utils.findRequiredViewAsType(source, R.id.body_composition_fat_level, "field 'mItemFatLevel'", BodyComponentComplarView.class);
    target.mItemWater = Utils.findRequiredViewAsType(source, R.id.body_composition_water, "field 'mItemWater'", BodyComponentComplarView.class);
    target.mItemFatMass = Utils.findRequiredViewAsType(source, R.id.body_composition_fat_mass, "field 'mItemFatMass'", BodyComponentComplarView.class);
    target.mItemProtein = Utils.findRequiredViewAsType(source, R.id.body_composition_protein, "field 'mItemProtein'", BodyComponentComplarView.class);
    target.mItemVisfat = Utils.findRequiredViewAsType(source, R.id.body_composition_visceral_fat, "field 'mItemVisfat'", BodyComponentComplarView.class);
    target.mItemBone = Utils.findRequiredViewAsType(source, R.id.body_composition_bone, "field 'mItemBone'", BodyComponentComplarView.class);
    target.mItemBmr = Utils.findRequiredViewAsType(source, R.id.body_composition_bmr, "field 'mItemBmr'", BodyComponentComplarView.class);
    target.mItemBodyAge = Utils.findRequiredViewAsType(source, R.id.body_composition_soma_age, "field 'mItemBodyAge'", BodyComponentComplarView.class);
    target.mItemLessfat = Utils.findRequiredViewAsType(source, R.id.body_composition_less_fat, "field 'mItemLessfat'", BodyComponentComplarView.class);
    target.mItemNormalWeight = Utils.findRequiredViewAsType(source, R.id.body_composition_normal_weight, "field 'mItemNormalWeight'", BodyComponentComplarView.class);
    target.mItemFatIndex = Utils.findRequiredViewAsType(source, R.id.body_composition_fat_index, "field 'mItemFatIndex'", BodyComponentComplarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyCompoentComplarListLayout target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, a later bindData call returns early because of its mItemBmi null
    // check.
    target.mItemWeight = null;
    target.mItemBmi = null;
    target.mItemFat = null;
    target.mItemMuscle = null;
    target.mItemBodyShape = null;
    target.mItemFatLevel = null;
    target.mItemWater = null;
    target.mItemFatMass = null;
    target.mItemProtein = null;
    target.mItemVisfat = null;
    target.mItemBone = null;
    target.mItemBmr = null;
    target.mItemBodyAge = null;
    target.mItemLessfat = null;
    target.mItemNormalWeight = null;
    target.mItemFatIndex = null;
  }
}
