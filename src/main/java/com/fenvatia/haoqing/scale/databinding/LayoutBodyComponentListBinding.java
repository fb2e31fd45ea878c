/*
 * Binds the layout_body_component_list layout, whose root is a LinearLayout, to typed references
 * for sixteen BodyComponentItemView children, so callers reach each row without their own id
 * lookups. Either inflate overload creates the view tree and hands its root to bind. bind looks up
 * every child by id in a fixed order and only then runs the private constructor, so a binding
 * object exists only when all sixteen children were found. The first child that cannot be found
 * stops the lookups, and the resource name of its id goes into a NullPointerException.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.bodycomponent.BodyComponentItemView;

/**
 * Instances are built only through bind, so every public field is non-null once an instance is
 * returned; the fields are final and set once in the constructor.
 */
public final class LayoutBodyComponentListBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; it is the same view that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BodyComponentItemView bodyCompositionBmi;

  @NonNull
  public final BodyComponentItemView bodyCompositionBmr;

  @NonNull
  public final BodyComponentItemView bodyCompositionBodyShape;

  @NonNull
  public final BodyComponentItemView bodyCompositionBone;

  @NonNull
  public final BodyComponentItemView bodyCompositionFat;

  @NonNull
  public final BodyComponentItemView bodyCompositionFatLevel;

  @NonNull
  public final BodyComponentItemView bodyCompositionFatMass;

  @NonNull
  public final BodyComponentItemView bodyCompositionLessFat;

  @NonNull
  public final BodyComponentItemView bodyCompositionMuscle;

  @NonNull
  public final BodyComponentItemView bodyCompositionNormalWeight;

  @NonNull
  public final BodyComponentItemView bodyCompositionProtein;

  @NonNull
  public final BodyComponentItemView bodyCompositionSomaAge;

  @NonNull
  public final BodyComponentItemView bodyCompositionVisceralFat;

  @NonNull
  public final BodyComponentItemView bodyCompositionWater;

  @NonNull
  public final BodyComponentItemView bodyCompositionWeight;

  /**
   * Filled from the view with id main_body_fay_index, the last lookup in bind; unlike the other
   * fifteen ids, this one does not share the body_composition_ prefix.
   */
  @NonNull
  public final BodyComponentItemView mainBodyFayIndex;

  /**
   * Private, so the only way to build a binding is through bind, which has already checked every
   * argument. All arguments but the root share one type, so a swapped pair would still compile;
   * the argument order must match the order bind passes them.
   */
  private LayoutBodyComponentListBinding(@NonNull LinearLayout rootView,
      @NonNull BodyComponentItemView bodyCompositionBmi,
      @NonNull BodyComponentItemView bodyCompositionBmr,
      @NonNull BodyComponentItemView bodyCompositionBodyShape,
      @NonNull BodyComponentItemView bodyCompositionBone,
      @NonNull BodyComponentItemView bodyCompositionFat,
      @NonNull BodyComponentItemView bodyCompositionFatLevel,
      @NonNull BodyComponentItemView bodyCompositionFatMass,
      @NonNull BodyComponentItemView bodyCompositionLessFat,
      @NonNull BodyComponentItemView bodyCompositionMuscle,
      @NonNull BodyComponentItemView bodyCompositionNormalWeight,
      @NonNull BodyComponentItemView bodyCompositionProtein,
      @NonNull BodyComponentItemView bodyCompositionSomaAge,
      @NonNull BodyComponentItemView bodyCompositionVisceralFat,
      @NonNull BodyComponentItemView bodyCompositionWater,
      @NonNull BodyComponentItemView bodyCompositionWeight,
      @NonNull BodyComponentItemView mainBodyFayIndex) {
    this.rootView = rootView;
    this.bodyCompositionBmi = bodyCompositionBmi;
    this.bodyCompositionBmr = bodyCompositionBmr;
    this.bodyCompositionBodyShape = bodyCompositionBodyShape;
    this.bodyCompositionBone = bodyCompositionBone;
    this.bodyCompositionFat = bodyCompositionFat;
    this.bodyCompositionFatLevel = bodyCompositionFatLevel;
    this.bodyCompositionFatMass = bodyCompositionFatMass;
    this.bodyCompositionLessFat = bodyCompositionLessFat;
    this.bodyCompositionMuscle = bodyCompositionMuscle;
    this.bodyCompositionNormalWeight = bodyCompositionNormalWeight;
    this.bodyCompositionProtein = bodyCompositionProtein;
    this.bodyCompositionSomaAge = bodyCompositionSomaAge;
    this.bodyCompositionVisceralFat = bodyCompositionVisceralFat;
    this.bodyCompositionWater = bodyCompositionWater;
    this.bodyCompositionWeight = bodyCompositionWeight;
    this.mainBodyFayIndex = mainBodyFayIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is created unattached, and with no parent its layout_
   * attributes yield no LayoutParams during inflation.
   */
  @NonNull
  public static LayoutBodyComponentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added afterwards, so a given parent
   * only supplies LayoutParams during inflation. When attachToParent is true, parent must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static LayoutBodyComponentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_body_component_list, parent, false);
    // Adding the view here, rather than letting the inflater attach it, keeps root pointing at the
    // inflated layout itself instead of at the parent, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Each lookup goes through
   * ViewBindings.findChildViewById, which searches beneath rootView by id. The final cast assumes
   * rootView is a LinearLayout and throws ClassCastException otherwise.
   */
  @NonNull
  public static LayoutBodyComponentListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // Labeled block: each failed lookup leaves id set to the id that failed, so the code after the
    // block can name it. For example, if body_composition_bone is absent, the first three lookups
    // succeed, id then holds R.id.body_composition_bone, and the break skips the remaining twelve
    // lookups and the constructor.
    missingId: {
      id = R.id.body_composition_bmi;
      BodyComponentItemView bodyCompositionBmi = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionBmi == null) {
        break missingId;
      }

      id = R.id.body_composition_bmr;
      BodyComponentItemView bodyCompositionBmr = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionBmr == null) {
        break missingId;
      }

      id = R.id.body_composition_body_shape;
      BodyComponentItemView bodyCompositionBodyShape = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionBodyShape == null) {
        break missingId;
      }

      id = R.id.body_composition_bone;
      BodyComponentItemView bodyCompositionBone = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionBone == null) {
        break missingId;
      }

      id = R.id.body_composition_fat;
      BodyComponentItemView bodyCompositionFat = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionFat == null) {
        break missingId;
      }

      id = R.id.body_composition_fat_level;
      BodyComponentItemView bodyCompositionFatLevel = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionFatLevel == null) {
        break missingId;
      }

      id = R.id.body_composition_fat_mass;
      BodyComponentItemView bodyCompositionFatMass = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionFatMass == null) {
        break missingId;
      }

      id = R.id.body_composition_less_fat;
      BodyComponentItemView bodyCompositionLessFat = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionLessFat == null) {
        break missingId;
      }

      id = R.id.body_composition_muscle;
      BodyComponentItemView bodyCompositionMuscle = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionMuscle == null) {
        break missingId;
      }

      id = R.id.body_composition_normal_weight;
      BodyComponentItemView bodyCompositionNormalWeight = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionNormalWeight == null) {
        break missingId;
      }

      id = R.id.body_composition_protein;
      BodyComponentItemView bodyCompositionProtein = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionProtein == null) {
        break missingId;
      }

      id = R.id.body_composition_soma_age;
      BodyComponentItemView bodyCompositionSomaAge = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionSomaAge == null) {
        break missingId;
      }

      id = R.id.body_composition_visceral_fat;
      BodyComponentItemView bodyCompositionVisceralFat = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionVisceralFat == null) {
        break missingId;
      }

      id = R.id.body_composition_water;
      BodyComponentItemView bodyCompositionWater = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionWater == null) {
        break missingId;
      }

      id = R.id.body_composition_weight;
      BodyComponentItemView bodyCompositionWeight = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionWeight == null) {
        break missingId;
      }

      id = R.id.main_body_fay_index;
      BodyComponentItemView mainBodyFayIndex = ViewBindings.findChildViewById(rootView, id);
      if (mainBodyFayIndex == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new LayoutBodyComponentListBinding((LinearLayout) rootView, bodyCompositionBmi,
          bodyCompositionBmr, bodyCompositionBodyShape, bodyCompositionBone, bodyCompositionFat,
          bodyCompositionFatLevel, bodyCompositionFatMass, bodyCompositionLessFat,
          bodyCompositionMuscle, bodyCompositionNormalWeight, bodyCompositionProtein,
          bodyCompositionSomaAge, bodyCompositionVisceralFat, bodyCompositionWater,
          bodyCompositionWeight, mainBodyFayIndex);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
