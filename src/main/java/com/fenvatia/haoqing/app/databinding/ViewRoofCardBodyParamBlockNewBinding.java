/*
 * Binds the view tree of the view_roof_card_body_param_block_new layout to typed fields, so
 * callers reach its sixteen BodyParamBlockView children and the sixteen LinearLayout containers
 * paired with them without repeated lookups. Both inflate methods end in bind, and callers may
 * also call bind directly on a view that already holds this layout. bind looks up every required
 * child and throws if any is absent; only then does it call the private constructor, so a returned
 * instance has every field set. The root must be a HorizontalScrollView, and getRoot and the
 * svBodyParam field expose that same object.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.BodyParamBlockView;

/**
 * All fields are final and set once in the constructor; nothing here refreshes them if the view
 * hierarchy changes later.
 */
public final class ViewRoofCardBodyParamBlockNewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to HorizontalScrollView, so it is the same object as
   * svBodyParam.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * Fields come in pairs: a BodyParamBlockView for one reading and a LinearLayout whose id is the
   * same id with a _layout suffix. All sixteen pairs follow this pattern, and age is the first
   * pair that bind looks up.
   */
  @NonNull
  public final BodyParamBlockView bodyParamAge;

  @NonNull
  public final LinearLayout bodyParamAgeLayout;

  @NonNull
  public final BodyParamBlockView bodyParamBmi;

  @NonNull
  public final LinearLayout bodyParamBmiLayout;

  @NonNull
  public final BodyParamBlockView bodyParamBmr;

  @NonNull
  public final LinearLayout bodyParamBmrLayout;

  @NonNull
  public final BodyParamBlockView bodyParamBone;

  @NonNull
  public final LinearLayout bodyParamBoneLayout;

  @NonNull
  public final BodyParamBlockView bodyParamFat;

  @NonNull
  public final LinearLayout bodyParamFatLayout;

  @NonNull
  public final BodyParamBlockView bodyParamFatLevel;

  @NonNull
  public final LinearLayout bodyParamFatLevelLayout;

  @NonNull
  public final BodyParamBlockView bodyParamFatMass;

  @NonNull
  public final LinearLayout bodyParamFatMassLayout;

  @NonNull
  public final BodyParamBlockView bodyParamFayIndex;

  @NonNull
  public final LinearLayout bodyParamFayIndexLayout;

  @NonNull
  public final BodyParamBlockView bodyParamHeartRate;

  @NonNull
  public final LinearLayout bodyParamHeartRateLayout;

  @NonNull
  public final BodyParamBlockView bodyParamLessFatMass;

  @NonNull
  public final LinearLayout bodyParamLessFatMassLayout;

  @NonNull
  public final BodyParamBlockView bodyParamMuscle;

  @NonNull
  public final LinearLayout bodyParamMuscleLayout;

  @NonNull
  public final BodyParamBlockView bodyParamNormalWeight;

  @NonNull
  public final LinearLayout bodyParamNormalWeightLayout;

  @NonNull
  public final BodyParamBlockView bodyParamProtein;

  @NonNull
  public final LinearLayout bodyParamProteinLayout;

  @NonNull
  public final BodyParamBlockView bodyParamShape;

  @NonNull
  public final LinearLayout bodyParamShapeLayout;

  @NonNull
  public final BodyParamBlockView bodyParamVisceralfat;

  @NonNull
  public final LinearLayout bodyParamVisceralfatLayout;

  @NonNull
  public final BodyParamBlockView bodyParamWater;

  @NonNull
  public final LinearLayout bodyParamWaterLayout;

  /**
   * Not found by a child lookup: bind assigns the root itself here, so this is identical to what
   * getRoot returns.
   */
  @NonNull
  public final HorizontalScrollView svBodyParam;

  /**
   * Private, so instances come only from bind, which passes a checked non-null view for every
   * parameter. Neighbouring parameters mostly share a type, so a swapped argument in bind would
   * still compile; keep this order and the call in bind matched.
   */
  private ViewRoofCardBodyParamBlockNewBinding(@NonNull HorizontalScrollView rootView,
      @NonNull BodyParamBlockView bodyParamAge, @NonNull LinearLayout bodyParamAgeLayout,
      @NonNull BodyParamBlockView bodyParamBmi, @NonNull LinearLayout bodyParamBmiLayout,
      @NonNull BodyParamBlockView bodyParamBmr, @NonNull LinearLayout bodyParamBmrLayout,
      @NonNull BodyParamBlockView bodyParamBone, @NonNull LinearLayout bodyParamBoneLayout,
      @NonNull BodyParamBlockView bodyParamFat, @NonNull LinearLayout bodyParamFatLayout,
      @NonNull BodyParamBlockView bodyParamFatLevel,
      @NonNull LinearLayout bodyParamFatLevelLayout,
      @NonNull BodyParamBlockView bodyParamFatMass, @NonNull LinearLayout bodyParamFatMassLayout,
      @NonNull BodyParamBlockView bodyParamFayIndex,
      @NonNull LinearLayout bodyParamFayIndexLayout,
      @NonNull BodyParamBlockView bodyParamHeartRate,
      @NonNull LinearLayout bodyParamHeartRateLayout,
      @NonNull BodyParamBlockView bodyParamLessFatMass,
      @NonNull LinearLayout bodyParamLessFatMassLayout,
      @NonNull BodyParamBlockView bodyParamMuscle, @NonNull LinearLayout bodyParamMuscleLayout,
      @NonNull BodyParamBlockView bodyParamNormalWeight,
      @NonNull LinearLayout bodyParamNormalWeightLayout,
      @NonNull BodyParamBlockView bodyParamProtein, @NonNull LinearLayout bodyParamProteinLayout,
      @NonNull BodyParamBlockView bodyParamShape, @NonNull LinearLayout bodyParamShapeLayout,
      @NonNull BodyParamBlockView bodyParamVisceralfat,
      @NonNull LinearLayout bodyParamVisceralfatLayout,
      @NonNull BodyParamBlockView bodyParamWater, @NonNull LinearLayout bodyParamWaterLayout,
      @NonNull HorizontalScrollView svBodyParam) {
    this.rootView = rootView;
    this.bodyParamAge = bodyParamAge;
    this.bodyParamAgeLayout = bodyParamAgeLayout;
    this.bodyParamBmi = bodyParamBmi;
    this.bodyParamBmiLayout = bodyParamBmiLayout;
    this.bodyParamBmr = bodyParamBmr;
    this.bodyParamBmrLayout = bodyParamBmrLayout;
    this.bodyParamBone = bodyParamBone;
    this.bodyParamBoneLayout = bodyParamBoneLayout;
    this.bodyParamFat = bodyParamFat;
    this.bodyParamFatLayout = bodyParamFatLayout;
    this.bodyParamFatLevel = bodyParamFatLevel;
    this.bodyParamFatLevelLayout = bodyParamFatLevelLayout;
    this.bodyParamFatMass = bodyParamFatMass;
    this.bodyParamFatMassLayout = bodyParamFatMassLayout;
    this.bodyParamFayIndex = bodyParamFayIndex;
    this.bodyParamFayIndexLayout = bodyParamFayIndexLayout;
    this.bodyParamHeartRate = bodyParamHeartRate;
    this.bodyParamHeartRateLayout = bodyParamHeartRateLayout;
    this.bodyParamLessFatMass = bodyParamLessFatMass;
    this.bodyParamLessFatMassLayout = bodyParamLessFatMassLayout;
    this.bodyParamMuscle = bodyParamMuscle;
    this.bodyParamMuscleLayout = bodyParamMuscleLayout;
    this.bodyParamNormalWeight = bodyParamNormalWeight;
    this.bodyParamNormalWeightLayout = bodyParamNormalWeightLayout;
    this.bodyParamProtein = bodyParamProtein;
    this.bodyParamProteinLayout = bodyParamProteinLayout;
    this.bodyParamShape = bodyParamShape;
    this.bodyParamShapeLayout = bodyParamShapeLayout;
    this.bodyParamVisceralfat = bodyParamVisceralfat;
    this.bodyParamVisceralfatLayout = bodyParamVisceralfatLayout;
    this.bodyParamWater = bodyParamWater;
    this.bodyParamWaterLayout = bodyParamWaterLayout;
    this.svBodyParam = svBodyParam;
  }

  /**
   * Implements ViewBinding by returning the stored root, which the caller attaches or returns as
   * the view this binding describes.
   */
  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ViewRoofCardBodyParamBlockNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is passed to the inflater so the root's layout attributes are
   * resolved against it, but the inflater is always told not to attach. Attaching happens
   * afterwards through addView, and only when attachToParent is true; a null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static ViewRoofCardBodyParamBlockNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_roof_card_body_param_block_new, parent, false);
    // Adding after inflating keeps root as the scroll view itself, which bind needs; inflating
    // with attach set to true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Builds the binding for a view that already holds this layout's hierarchy. No field is
   * optional, so any absent id ends the method with an exception rather than a binding with null
   * fields.
   */
  @NonNull
  public static ViewRoofCardBodyParamBlockNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code below. id is
    // assigned before each lookup, so after a break it still holds the id that failed.
    missingId: {
      // Lookups run in a fixed order, each reading's view before its _layout container. Example:
      // if only body_param_bmi_layout is absent, age, age_layout and bmi are found, the fourth
      // lookup returns null, and the message names body_param_bmi_layout; it would name it even if
      // later ids were missing too.
      id = R.id.body_param_age;
      // findChildViewById searches only the views below rootView, and its generic result is cast
      // to the declared type on assignment. A view with the right id but the wrong class therefore
      // throws ClassCastException here instead of reaching the null check.
      BodyParamBlockView bodyParamAge = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamAge == null) {
        break missingId;
      }

      id = R.id.body_param_age_layout;
      LinearLayout bodyParamAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamAgeLayout == null) {
        break missingId;
      }

      id = R.id.body_param_bmi;
      BodyParamBlockView bodyParamBmi = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamBmi == null) {
        break missingId;
      }

      id = R.id.body_param_bmi_layout;
      LinearLayout bodyParamBmiLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamBmiLayout == null) {
        break missingId;
      }

      id = R.id.body_param_bmr;
      BodyParamBlockView bodyParamBmr = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamBmr == null) {
        break missingId;
      }

      id = R.id.body_param_bmr_layout;
      LinearLayout bodyParamBmrLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamBmrLayout == null) {
        break missingId;
      }

      id = R.id.body_param_bone;
      BodyParamBlockView bodyParamBone = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamBone == null) {
        break missingId;
      }

      id = R.id.body_param_bone_layout;
      LinearLayout bodyParamBoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamBoneLayout == null) {
        break missingId;
      }

      id = R.id.body_param_fat;
      BodyParamBlockView bodyParamFat = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamFat == null) {
        break missingId;
      }

      id = R.id.body_param_fat_layout;
      LinearLayout bodyParamFatLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamFatLayout == null) {
        break missingId;
      }

      id = R.id.body_param_fat_level;
      BodyParamBlockView bodyParamFatLevel = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamFatLevel == null) {
        break missingId;
      }

      id = R.id.body_param_fat_level_layout;
      LinearLayout bodyParamFatLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamFatLevelLayout == null) {
        break missingId;
      }

      id = R.id.body_param_fat_mass;
      BodyParamBlockView bodyParamFatMass = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamFatMass == null) {
        break missingId;
      }

      id = R.id.body_param_fat_mass_layout;
      LinearLayout bodyParamFatMassLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamFatMassLayout == null) {
        break missingId;
      }

      id = R.id.body_param_fay_index;
      BodyParamBlockView bodyParamFayIndex = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamFayIndex == null) {
        break missingId;
      }

      id = R.id.body_param_fay_index_layout;
      LinearLayout bodyParamFayIndexLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamFayIndexLayout == null) {
        break missingId;
      }

      id = R.id.body_param_heart_rate;
      BodyParamBlockView bodyParamHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamHeartRate == null) {
        break missingId;
      }

      id = R.id.body_param_heart_rate_layout;
      LinearLayout bodyParamHeartRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamHeartRateLayout == null) {
        break missingId;
      }

      id = R.id.body_param_less_fat_mass;
      BodyParamBlockView bodyParamLessFatMass = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamLessFatMass == null) {
        break missingId;
      }

      id = R.id.body_param_less_fat_mass_layout;
      LinearLayout bodyParamLessFatMassLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamLessFatMassLayout == null) {
        break missingId;
      }

      id = R.id.body_param_muscle;
      BodyParamBlockView bodyParamMuscle = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamMuscle == null) {
        break missingId;
      }

      id = R.id.body_param_muscle_layout;
      LinearLayout bodyParamMuscleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamMuscleLayout == null) {
        break missingId;
      }

      id = R.id.body_param_normal_weight;
      BodyParamBlockView bodyParamNormalWeight = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamNormalWeight == null) {
        break missingId;
      }

      id = R.id.body_param_normal_weight_layout;
      LinearLayout bodyParamNormalWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamNormalWeightLayout == null) {
        break missingId;
      }

      id = R.id.body_param_protein;
      BodyParamBlockView bodyParamProtein = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamProtein == null) {
        break missingId;
      }

      id = R.id.body_param_protein_layout;
      LinearLayout bodyParamProteinLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamProteinLayout == null) {
        break missingId;
      }

      id = R.id.body_param_shape;
      BodyParamBlockView bodyParamShape = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamShape == null) {
        break missingId;
      }

      id = R.id.body_param_shape_layout;
      LinearLayout bodyParamShapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamShapeLayout == null) {
        break missingId;
      }

      id = R.id.body_param_visceralfat;
      BodyParamBlockView bodyParamVisceralfat = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamVisceralfat == null) {
        break missingId;
      }

      id = R.id.body_param_visceralfat_layout;
      LinearLayout bodyParamVisceralfatLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamVisceralfatLayout == null) {
        break missingId;
      }

      id = R.id.body_param_water;
      BodyParamBlockView bodyParamWater = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamWater == null) {
        break missingId;
      }

      // Last of the thirty-two lookups; reaching the code after this check means every child was
      // found.
      id = R.id.body_param_water_layout;
      LinearLayout bodyParamWaterLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyParamWaterLayout == null) {
        break missingId;
      }

      // The root is the scroll view itself, so it needs no lookup. If the view passed in is not a
      // HorizontalScrollView, this cast throws ClassCastException, which is not turned into the
      // missing-view message.
      HorizontalScrollView svBodyParam = (HorizontalScrollView) rootView;

      // Reached only when all lookups succeeded. The root is cast again for the rootView
      // parameter, which yields the same object as svBodyParam.
      return new ViewRoofCardBodyParamBlockNewBinding((HorizontalScrollView) rootView,
          bodyParamAge, bodyParamAgeLayout, bodyParamBmi, bodyParamBmiLayout, bodyParamBmr,
          bodyParamBmrLayout, bodyParamBone, bodyParamBoneLayout, bodyParamFat, bodyParamFatLayout,
          bodyParamFatLevel, bodyParamFatLevelLayout, bodyParamFatMass, bodyParamFatMassLayout,
          bodyParamFayIndex, bodyParamFayIndexLayout, bodyParamHeartRate,
          bodyParamHeartRateLayout, bodyParamLessFatMass, bodyParamLessFatMassLayout,
          bodyParamMuscle, bodyParamMuscleLayout, bodyParamNormalWeight,
          bodyParamNormalWeightLayout, bodyParamProtein, bodyParamProteinLayout, bodyParamShape,
          bodyParamShapeLayout, bodyParamVisceralfat, bodyParamVisceralfatLayout, bodyParamWater,
          bodyParamWaterLayout, svBodyParam);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, such as <package>:id/body_param_water_layout, so the message shows
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, and no partly built binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
