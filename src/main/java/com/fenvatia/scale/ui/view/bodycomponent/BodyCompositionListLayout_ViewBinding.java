/*
 * Fills the sixteen row fields of a BodyCompositionListLayout from a view tree and clears them
 * again. Its constructor looks each row up by resource id in a source view and assigns it straight
 * into the layout's package-visible fields. unbind sets those fields back to null and drops its
 * own reference, so the binding can be undone exactly once.
 */
package com.fenvatia.scale.ui.view.bodycomponent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BodyCompositionListLayout_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as already
   * cleared.
   */
  private BodyCompositionListLayout target;

  @UiThread
  public BodyCompositionListLayout_ViewBinding(BodyCompositionListLayout target) {
    // Uses the layout itself as the view to search, which fits a layout that inflates its rows
    // into itself.
    this(target, target);
  }

  @UiThread
  public BodyCompositionListLayout_ViewBinding(BodyCompositionListLayout target, View source) {
    this.target = target;

    // Each lookup requires a view with that id to exist and to be a BodyComponentItemView;
    // otherwise an exception is thrown, with the quoted field name in its message to show which
    // field failed.
    target.mItemWeight = Utils.findRequiredViewAsType(source, R.id.body_composition_weight, "field 'mItemWeight'", BodyComponentItemView.class);
    target.mItemBmi = Utils.findRequiredViewAsType(source, R.id.body_composition_bmi, "field 'mItemBmi'", BodyComponentItemView.class);
    target.mItemFat = Utils.findRequiredViewAsType(source, R.id.body_composition_fat, "field 'mItemFat'", BodyComponentItemView.class);
    target.mItemMuscle = Utils.findRequiredViewAsType(source, R.id.body_composition_muscle, "field 'mItemMuscle'", BodyComponentItemView.class);
    target.mItemBodyShape = Utils.findRequiredViewAsType(source, R.id.body_composition_body_shape, "field 'mItemBodyShape'", BodyComponentItemView.class);
    target.mItemFatLevel = Utils.findRequiredViewAsType(source, R.id.body_composition_fat_level, "field 'mItemFatLevel'", BodyComponentItemView.class);
    target.mItemWater = Utils.findRequiredViewAsType(source, R.id.body_composition_water, "field 'mItemWater'", BodyComponentItemView.class);
    target.mItemFatMass = Utils.findRequiredViewAsType(source, R.id.body_composition_fat_mass, "field 'mItemFatMass'", BodyComponentItemView.class);
    target.mItemProtein = Utils.findRequiredViewAsType(source, R.id.body_composition_protein, "field 'mItemProtein'", BodyComponentItemView.class);
    target.mItemVisfat = Utils.findRequiredViewAsType(source, R.id.body_composition_visceral_fat, "field 'mItemVisfat'", BodyComponentItemView.class);
    target.mItemBone = Utils.findRequiredViewAsType(source, R.id.body_composition_bone, "field 'mItemBone'", BodyComponentItemView.class);
    target.mItemBmr = Utils.findRequiredViewAsType(source, R.id.body_composition_bmr, "field 'mItemBmr'", BodyComponentItemView.class);
    target.mItemBodyAge = Utils.findRequiredViewAsType(source, R.id.body_composition_soma_age, "field 'mItemBodyAge'", BodyComponentItemView.class);
    target.mItemLessfat = Utils.findRequiredViewAsType(source, R.id.body_composition_less_fat, "field 'mItemLessfat'", BodyComponentItemView.class);
    target.mItemNormalWeight = Utils.findRequiredViewAsType(source, R.id.body_composition_normal_weight, "field 'mItemNormalWeight'", BodyComponentItemView.class);
    target.mItemFatIndex = Utils.findRequiredViewAsType(source, R.id.main_body_fay_index, "field 'mItemFatIndex'", BodyComponentItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyCompositionListLayout target = this.target;
    // A second unbind on the same object throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before touching the fields means any later unbind hits the check
    // above.
    this.target = null;

    // With the rows nulled, bindWeightInfo in the layout sees a null mItemBmi and returns early.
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
