/*
 * Binds layout_body_component_complar_list, a LinearLayout holding sixteen
 * BodyComponentComplarView children, each named for a body-composition measure such as BMI, fat,
 * muscle, water or weight. Each child is exposed as a final field. inflate builds the tree from
 * the layout resource and passes it to bind. bind looks up all sixteen ids in a fixed order and
 * builds the binding only when every one is present, so a layout edit that drops or renames any id
 * fails at bind time rather than later at use.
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
import com.fenvatia.haoqing.ui.view.bodycomponent.BodyComponentComplarView;

/**
 * Every field is final and set once in the constructor, so an instance always refers to the views
 * of the single tree passed to bind; binding a fresh tree needs a new instance.
 */
public final class LayoutBodyComponentComplarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All sixteen fields share one view type, so callers can treat them alike; since bind checks
   * each one, none is ever null.
   */
  @NonNull
  public final BodyComponentComplarView bodyCompositionBmi;

  @NonNull
  public final BodyComponentComplarView bodyCompositionBmr;

  @NonNull
  public final BodyComponentComplarView bodyCompositionBodyShape;

  @NonNull
  public final BodyComponentComplarView bodyCompositionBone;

  @NonNull
  public final BodyComponentComplarView bodyCompositionFat;

  @NonNull
  public final BodyComponentComplarView bodyCompositionFatIndex;

  @NonNull
  public final BodyComponentComplarView bodyCompositionFatLevel;

  @NonNull
  public final BodyComponentComplarView bodyCompositionFatMass;

  @NonNull
  public final BodyComponentComplarView bodyCompositionLessFat;

  @NonNull
  public final BodyComponentComplarView bodyCompositionMuscle;

  @NonNull
  public final BodyComponentComplarView bodyCompositionNormalWeight;

  @NonNull
  public final BodyComponentComplarView bodyCompositionProtein;

  @NonNull
  public final BodyComponentComplarView bodyCompositionSomaAge;

  @NonNull
  public final BodyComponentComplarView bodyCompositionVisceralFat;

  @NonNull
  public final BodyComponentComplarView bodyCompositionWater;

  @NonNull
  public final BodyComponentComplarView bodyCompositionWeight;

  /**
   * Parameters run in the same alphabetical order as the fields and the lookups in bind; because
   * all share one type, swapping two arguments would still compile and silently attach a field to
   * the wrong view.
   */
  private LayoutBodyComponentComplarListBinding(@NonNull LinearLayout rootView,
      @NonNull BodyComponentComplarView bodyCompositionBmi,
      @NonNull BodyComponentComplarView bodyCompositionBmr,
      @NonNull BodyComponentComplarView bodyCompositionBodyShape,
      @NonNull BodyComponentComplarView bodyCompositionBone,
      @NonNull BodyComponentComplarView bodyCompositionFat,
      @NonNull BodyComponentComplarView bodyCompositionFatIndex,
      @NonNull BodyComponentComplarView bodyCompositionFatLevel,
      @NonNull BodyComponentComplarView bodyCompositionFatMass,
      @NonNull BodyComponentComplarView bodyCompositionLessFat,
      @NonNull BodyComponentComplarView bodyCompositionMuscle,
      @NonNull BodyComponentComplarView bodyCompositionNormalWeight,
      @NonNull BodyComponentComplarView bodyCompositionProtein,
      @NonNull BodyComponentComplarView bodyCompositionSomaAge,
      @NonNull BodyComponentComplarView bodyCompositionVisceralFat,
      @NonNull BodyComponentComplarView bodyCompositionWater,
      @NonNull BodyComponentComplarView bodyCompositionWeight) {
    this.rootView = rootView;
    this.bodyCompositionBmi = bodyCompositionBmi;
    this.bodyCompositionBmr = bodyCompositionBmr;
    this.bodyCompositionBodyShape = bodyCompositionBodyShape;
    this.bodyCompositionBone = bodyCompositionBone;
    this.bodyCompositionFat = bodyCompositionFat;
    this.bodyCompositionFatIndex = bodyCompositionFatIndex;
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
  }

  /**
   * Returns the narrower LinearLayout type, which the ViewBinding interface allows, so callers
   * need no cast to use LinearLayout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBodyComponentComplarListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBodyComponentComplarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the root layout params matching parent while
    // keeping the returned view the list root; addView below attaches only when requested.
    View root = inflater.inflate(R.layout.layout_body_component_complar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBodyComponentComplarListBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, so a missing one can be reported
    int id;
    // Each step assigns id before searching, so a break leaves id at the first missing view. For
    // example, if the first eleven are found but body_composition_protein is not, id holds that
    // id, the last four are never searched, and the message names it.
    missingId: {
      id = R.id.body_composition_bmi;
      // findChildViewById searches below rootView rather than matching rootView itself, and
      // returns null when no descendant carries the id.
      BodyComponentComplarView bodyCompositionBmi = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionBmi == null) {
        break missingId;
      }

      id = R.id.body_composition_bmr;
      BodyComponentComplarView bodyCompositionBmr = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionBmr == null) {
        break missingId;
      }

      id = R.id.body_composition_body_shape;
      BodyComponentComplarView bodyCompositionBodyShape = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionBodyShape == null) {
        break missingId;
      }

      id = R.id.body_composition_bone;
      BodyComponentComplarView bodyCompositionBone = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionBone == null) {
        break missingId;
      }

      id = R.id.body_composition_fat;
      BodyComponentComplarView bodyCompositionFat = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionFat == null) {
        break missingId;
      }

      id = R.id.body_composition_fat_index;
      BodyComponentComplarView bodyCompositionFatIndex = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionFatIndex == null) {
        break missingId;
      }

      id = R.id.body_composition_fat_level;
      BodyComponentComplarView bodyCompositionFatLevel = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionFatLevel == null) {
        break missingId;
      }

      id = R.id.body_composition_fat_mass;
      BodyComponentComplarView bodyCompositionFatMass = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionFatMass == null) {
        break missingId;
      }

      id = R.id.body_composition_less_fat;
      BodyComponentComplarView bodyCompositionLessFat = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionLessFat == null) {
        break missingId;
      }

      id = R.id.body_composition_muscle;
      BodyComponentComplarView bodyCompositionMuscle = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionMuscle == null) {
        break missingId;
      }

      id = R.id.body_composition_normal_weight;
      BodyComponentComplarView bodyCompositionNormalWeight = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionNormalWeight == null) {
        break missingId;
      }

      id = R.id.body_composition_protein;
      BodyComponentComplarView bodyCompositionProtein = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionProtein == null) {
        break missingId;
      }

      id = R.id.body_composition_soma_age;
      BodyComponentComplarView bodyCompositionSomaAge = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionSomaAge == null) {
        break missingId;
      }

      id = R.id.body_composition_visceral_fat;
      BodyComponentComplarView bodyCompositionVisceralFat = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionVisceralFat == null) {
        break missingId;
      }

      id = R.id.body_composition_water;
      BodyComponentComplarView bodyCompositionWater = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionWater == null) {
        break missingId;
      }

      // Once this last lookup succeeds, all sixteen locals are non-null and control falls through
      // to the return.
      id = R.id.body_composition_weight;
      BodyComponentComplarView bodyCompositionWeight = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionWeight == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException.
      return new LayoutBodyComponentComplarListBinding((LinearLayout) rootView,
          bodyCompositionBmi, bodyCompositionBmr, bodyCompositionBodyShape, bodyCompositionBone,
          bodyCompositionFat, bodyCompositionFatIndex, bodyCompositionFatLevel,
          bodyCompositionFatMass, bodyCompositionLessFat, bodyCompositionMuscle,
          bodyCompositionNormalWeight, bodyCompositionProtein, bodyCompositionSomaAge,
          bodyCompositionVisceralFat, bodyCompositionWater, bodyCompositionWeight);
    }
    // The full resource name, in the form package:id/name, is appended to the fixed prefix, so a
    // missing water view reports body_composition_water instead of a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
