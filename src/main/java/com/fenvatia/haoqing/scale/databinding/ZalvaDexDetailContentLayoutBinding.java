/*
 * Binds the views of the weight_summary_detail_content_layout resource to typed final fields, so
 * callers reach each text, icon and container view without their own findViewById calls. Callers
 * either call inflate, which inflates the layout and hands its root to bind, or call bind directly
 * on a root view they already hold. bind looks up every required view by id in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. Otherwise it
 * passes all the views to the private constructor, which stores them. The root must be a CardView,
 * and getRoot returns it.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * Instances can only come from bind, because the constructor is private. Each field refers to a
 * view found within the same root tree. The binding holds nothing else and does no work after
 * construction, so reading a field is just a reference access.
 */
public final class ZalvaDexDetailContentLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CardView. It is the same object as zalvaDexDetailItemParentLayout, because bind passes
   * rootView for both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Status and Value text views come in pairs for each measure, such as Bmi, Bmr, BodyAge, Bone or
   * Water. The binding only holds them, and the text shown in them is set elsewhere. Like every
   * public field here, it is non-null because bind refuses to build an instance when its id is
   * absent.
   */
  @NonNull
  public final AppCompatTextView zalvaDexDetailBmiStatus;

  @NonNull
  public final AppCompatTextView zalvaDexDetailBmiValue;

  @NonNull
  public final AppCompatTextView zalvaDexDetailBmrStatus;

  @NonNull
  public final AppCompatTextView zalvaDexDetailBmrValue;

  @NonNull
  public final AppCompatTextView zalvaDexDetailBodyAgeStatus;

  @NonNull
  public final AppCompatTextView zalvaDexDetailBodyAgeValue;

  /**
   * The icon fields are typed ImageDraweeView, a custom view class. bind assigns whatever view
   * carries the matching id to this type, so a view of another class under that id fails with
   * ClassCastException during bind rather than later.
   */
  @NonNull
  public final ImageDraweeView zalvaDexDetailBodyCompositionBmiIcon;

  @NonNull
  public final ImageDraweeView zalvaDexDetailBodyCompositionBmrIcon;

  @NonNull
  public final ImageDraweeView zalvaDexDetailBodyCompositionBodyAgeIcon;

  @NonNull
  public final ImageDraweeView zalvaDexDetailBodyCompositionBodyFatIndexIcon;

  @NonNull
  public final ImageDraweeView zalvaDexDetailBodyCompositionBoneIcon;

  /**
   * Typed LinearLayout, so the view carrying this id must be a LinearLayout or a subclass of it,
   * or bind fails on the assignment.
   */
  @NonNull
  public final LinearLayout zalvaDexDetailBodyCompositionContainer;

  @NonNull
  public final ImageDraweeView zalvaDexDetailBodyCompositionFatLevelIcon;

  @NonNull
  public final ImageDraweeView zalvaDexDetailBodyCompositionFatMassIcon;

  @NonNull
  public final ImageDraweeView zalvaDexDetailBodyCompositionLessBodyMassIcon;

  @NonNull
  public final ImageDraweeView zalvaDexDetailBodyCompositionMuscleIcon;

  @NonNull
  public final ImageDraweeView zalvaDexDetailBodyCompositionNormalWeightIcon;

  @NonNull
  public final ImageDraweeView zalvaDexDetailBodyCompositionProteinIcon;

  @NonNull
  public final ImageDraweeView zalvaDexDetailBodyCompositionShapeIcon;

  @NonNull
  public final ImageDraweeView zalvaDexDetailBodyCompositionVisceralFatIcon;

  @NonNull
  public final ImageDraweeView zalvaDexDetailBodyCompositionWaterIcon;

  @NonNull
  public final AppCompatTextView zalvaDexDetailBodyFatIndexStatus;

  @NonNull
  public final AppCompatTextView zalvaDexDetailBodyFatIndexValue;

  @NonNull
  public final AppCompatTextView zalvaDexDetailBoneStatus;

  @NonNull
  public final AppCompatTextView zalvaDexDetailBoneValue;

  /**
   * An AppCompatImageView, unlike the icon fields. Nothing in this class wires it to
   * zalvaDexDetailExpandableContainer, so any link between the two is made by the code that uses
   * the binding.
   */
  @NonNull
  public final AppCompatImageView zalvaDexDetailExpand;

  /**
   * Looked up and held like any other view. Its children are reachable here only through the other
   * fields that bind finds by their own ids.
   */
  @NonNull
  public final LinearLayout zalvaDexDetailExpandableContainer;

  @NonNull
  public final AppCompatTextView zalvaDexDetailFatLevelStatus;

  @NonNull
  public final AppCompatTextView zalvaDexDetailFatLevelValue;

  @NonNull
  public final AppCompatTextView zalvaDexDetailFatMassStatus;

  @NonNull
  public final AppCompatTextView zalvaDexDetailFatMassValue;

  @NonNull
  public final AppCompatTextView zalvaDexDetailFatStatus;

  @NonNull
  public final AppCompatTextView zalvaDexDetailFatTitle;

  @NonNull
  public final AppCompatTextView zalvaDexDetailFatTv;

  /**
   * Not looked up by id: bind casts the root itself to CardView and stores it here, so this field
   * and getRoot return the same view.
   */
  @NonNull
  public final CardView zalvaDexDetailItemParentLayout;

  @NonNull
  public final AppCompatTextView zalvaDexDetailLessBodyMassStatus;

  @NonNull
  public final AppCompatTextView zalvaDexDetailLessBodyMassValue;

  @NonNull
  public final AppCompatTextView zalvaDexDetailMuscleStatus;

  @NonNull
  public final AppCompatTextView zalvaDexDetailMuscleValue;

  @NonNull
  public final AppCompatTextView zalvaDexDetailNormalWeightStatus;

  @NonNull
  public final AppCompatTextView zalvaDexDetailNormalWeightValue;

  @NonNull
  public final AppCompatTextView zalvaDexDetailProteinStatus;

  @NonNull
  public final AppCompatTextView zalvaDexDetailProteinValue;

  @NonNull
  public final AppCompatTextView zalvaDexDetailShapeStatus;

  @NonNull
  public final AppCompatTextView zalvaDexDetailShapeValue;

  /**
   * Typed ImageDraweeView like the body-composition icons, though it sits among the time and
   * weight text views. The field order follows the alphabetical order of the names, not the view
   * types.
   */
  @NonNull
  public final ImageDraweeView zalvaDexDetailTimeIndicateDv;

  @NonNull
  public final AppCompatTextView zalvaDexDetailTimeTv;

  @NonNull
  public final AppCompatTextView zalvaDexDetailVisceralFatStatus;

  @NonNull
  public final AppCompatTextView zalvaDexDetailVisceralFatValue;

  @NonNull
  public final AppCompatTextView zalvaDexDetailWaterStatus;

  @NonNull
  public final AppCompatTextView zalvaDexDetailWaterValue;

  /**
   * Last field in the alphabetical sequence shared by the fields, the constructor parameters, the
   * bind lookups and the constructor arguments. Keeping all four lists in the same order is what
   * lets the long positional constructor call line up.
   */
  @NonNull
  public final AppCompatTextView zalvaDexDetailWeightTv;

  /**
   * Takes the root and every child view by position and only stores them. It does no checks of its
   * own and relies on bind to have rejected any null before calling it.
   */
  private ZalvaDexDetailContentLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView zalvaDexDetailBmiStatus,
      @NonNull AppCompatTextView zalvaDexDetailBmiValue,
      @NonNull AppCompatTextView zalvaDexDetailBmrStatus,
      @NonNull AppCompatTextView zalvaDexDetailBmrValue,
      @NonNull AppCompatTextView zalvaDexDetailBodyAgeStatus,
      @NonNull AppCompatTextView zalvaDexDetailBodyAgeValue,
      @NonNull ImageDraweeView zalvaDexDetailBodyCompositionBmiIcon,
      @NonNull ImageDraweeView zalvaDexDetailBodyCompositionBmrIcon,
      @NonNull ImageDraweeView zalvaDexDetailBodyCompositionBodyAgeIcon,
      @NonNull ImageDraweeView zalvaDexDetailBodyCompositionBodyFatIndexIcon,
      @NonNull ImageDraweeView zalvaDexDetailBodyCompositionBoneIcon,
      @NonNull LinearLayout zalvaDexDetailBodyCompositionContainer,
      @NonNull ImageDraweeView zalvaDexDetailBodyCompositionFatLevelIcon,
      @NonNull ImageDraweeView zalvaDexDetailBodyCompositionFatMassIcon,
      @NonNull ImageDraweeView zalvaDexDetailBodyCompositionLessBodyMassIcon,
      @NonNull ImageDraweeView zalvaDexDetailBodyCompositionMuscleIcon,
      @NonNull ImageDraweeView zalvaDexDetailBodyCompositionNormalWeightIcon,
      @NonNull ImageDraweeView zalvaDexDetailBodyCompositionProteinIcon,
      @NonNull ImageDraweeView zalvaDexDetailBodyCompositionShapeIcon,
      @NonNull ImageDraweeView zalvaDexDetailBodyCompositionVisceralFatIcon,
      @NonNull ImageDraweeView zalvaDexDetailBodyCompositionWaterIcon,
      @NonNull AppCompatTextView zalvaDexDetailBodyFatIndexStatus,
      @NonNull AppCompatTextView zalvaDexDetailBodyFatIndexValue,
      @NonNull AppCompatTextView zalvaDexDetailBoneStatus,
      @NonNull AppCompatTextView zalvaDexDetailBoneValue,
      @NonNull AppCompatImageView zalvaDexDetailExpand,
      @NonNull LinearLayout zalvaDexDetailExpandableContainer,
      @NonNull AppCompatTextView zalvaDexDetailFatLevelStatus,
      @NonNull AppCompatTextView zalvaDexDetailFatLevelValue,
      @NonNull AppCompatTextView zalvaDexDetailFatMassStatus,
      @NonNull AppCompatTextView zalvaDexDetailFatMassValue,
      @NonNull AppCompatTextView zalvaDexDetailFatStatus,
      @NonNull AppCompatTextView zalvaDexDetailFatTitle,
      @NonNull AppCompatTextView zalvaDexDetailFatTv,
      @NonNull CardView zalvaDexDetailItemParentLayout,
      @NonNull AppCompatTextView zalvaDexDetailLessBodyMassStatus,
      @NonNull AppCompatTextView zalvaDexDetailLessBodyMassValue,
      @NonNull AppCompatTextView zalvaDexDetailMuscleStatus,
      @NonNull AppCompatTextView zalvaDexDetailMuscleValue,
      @NonNull AppCompatTextView zalvaDexDetailNormalWeightStatus,
      @NonNull AppCompatTextView zalvaDexDetailNormalWeightValue,
      @NonNull AppCompatTextView zalvaDexDetailProteinStatus,
      @NonNull AppCompatTextView zalvaDexDetailProteinValue,
      @NonNull AppCompatTextView zalvaDexDetailShapeStatus,
      @NonNull AppCompatTextView zalvaDexDetailShapeValue,
      @NonNull ImageDraweeView zalvaDexDetailTimeIndicateDv,
      @NonNull AppCompatTextView zalvaDexDetailTimeTv,
      @NonNull AppCompatTextView zalvaDexDetailVisceralFatStatus,
      @NonNull AppCompatTextView zalvaDexDetailVisceralFatValue,
      @NonNull AppCompatTextView zalvaDexDetailWaterStatus,
      @NonNull AppCompatTextView zalvaDexDetailWaterValue,
      @NonNull AppCompatTextView zalvaDexDetailWeightTv) {
    // Plain field stores in the same order as the parameters. All fields are final, so each must
    // be assigned exactly once here or the class will not compile; a new field therefore needs a
    // new parameter and a matching assignment.
    this.rootView = rootView;
    this.zalvaDexDetailBmiStatus = zalvaDexDetailBmiStatus;
    this.zalvaDexDetailBmiValue = zalvaDexDetailBmiValue;
    this.zalvaDexDetailBmrStatus = zalvaDexDetailBmrStatus;
    this.zalvaDexDetailBmrValue = zalvaDexDetailBmrValue;
    this.zalvaDexDetailBodyAgeStatus = zalvaDexDetailBodyAgeStatus;
    this.zalvaDexDetailBodyAgeValue = zalvaDexDetailBodyAgeValue;
    this.zalvaDexDetailBodyCompositionBmiIcon = zalvaDexDetailBodyCompositionBmiIcon;
    this.zalvaDexDetailBodyCompositionBmrIcon = zalvaDexDetailBodyCompositionBmrIcon;
    this.zalvaDexDetailBodyCompositionBodyAgeIcon = zalvaDexDetailBodyCompositionBodyAgeIcon;
    this.zalvaDexDetailBodyCompositionBodyFatIndexIcon = zalvaDexDetailBodyCompositionBodyFatIndexIcon;
    this.zalvaDexDetailBodyCompositionBoneIcon = zalvaDexDetailBodyCompositionBoneIcon;
    this.zalvaDexDetailBodyCompositionContainer = zalvaDexDetailBodyCompositionContainer;
    this.zalvaDexDetailBodyCompositionFatLevelIcon = zalvaDexDetailBodyCompositionFatLevelIcon;
    this.zalvaDexDetailBodyCompositionFatMassIcon = zalvaDexDetailBodyCompositionFatMassIcon;
    this.zalvaDexDetailBodyCompositionLessBodyMassIcon = zalvaDexDetailBodyCompositionLessBodyMassIcon;
    this.zalvaDexDetailBodyCompositionMuscleIcon = zalvaDexDetailBodyCompositionMuscleIcon;
    this.zalvaDexDetailBodyCompositionNormalWeightIcon = zalvaDexDetailBodyCompositionNormalWeightIcon;
    this.zalvaDexDetailBodyCompositionProteinIcon = zalvaDexDetailBodyCompositionProteinIcon;
    this.zalvaDexDetailBodyCompositionShapeIcon = zalvaDexDetailBodyCompositionShapeIcon;
    this.zalvaDexDetailBodyCompositionVisceralFatIcon = zalvaDexDetailBodyCompositionVisceralFatIcon;
    this.zalvaDexDetailBodyCompositionWaterIcon = zalvaDexDetailBodyCompositionWaterIcon;
    this.zalvaDexDetailBodyFatIndexStatus = zalvaDexDetailBodyFatIndexStatus;
    this.zalvaDexDetailBodyFatIndexValue = zalvaDexDetailBodyFatIndexValue;
    this.zalvaDexDetailBoneStatus = zalvaDexDetailBoneStatus;
    this.zalvaDexDetailBoneValue = zalvaDexDetailBoneValue;
    this.zalvaDexDetailExpand = zalvaDexDetailExpand;
    this.zalvaDexDetailExpandableContainer = zalvaDexDetailExpandableContainer;
    this.zalvaDexDetailFatLevelStatus = zalvaDexDetailFatLevelStatus;
    this.zalvaDexDetailFatLevelValue = zalvaDexDetailFatLevelValue;
    this.zalvaDexDetailFatMassStatus = zalvaDexDetailFatMassStatus;
    this.zalvaDexDetailFatMassValue = zalvaDexDetailFatMassValue;
    this.zalvaDexDetailFatStatus = zalvaDexDetailFatStatus;
    this.zalvaDexDetailFatTitle = zalvaDexDetailFatTitle;
    this.zalvaDexDetailFatTv = zalvaDexDetailFatTv;
    this.zalvaDexDetailItemParentLayout = zalvaDexDetailItemParentLayout;
    this.zalvaDexDetailLessBodyMassStatus = zalvaDexDetailLessBodyMassStatus;
    this.zalvaDexDetailLessBodyMassValue = zalvaDexDetailLessBodyMassValue;
    this.zalvaDexDetailMuscleStatus = zalvaDexDetailMuscleStatus;
    this.zalvaDexDetailMuscleValue = zalvaDexDetailMuscleValue;
    this.zalvaDexDetailNormalWeightStatus = zalvaDexDetailNormalWeightStatus;
    this.zalvaDexDetailNormalWeightValue = zalvaDexDetailNormalWeightValue;
    this.zalvaDexDetailProteinStatus = zalvaDexDetailProteinStatus;
    this.zalvaDexDetailProteinValue = zalvaDexDetailProteinValue;
    this.zalvaDexDetailShapeStatus = zalvaDexDetailShapeStatus;
    this.zalvaDexDetailShapeValue = zalvaDexDetailShapeValue;
    this.zalvaDexDetailTimeIndicateDv = zalvaDexDetailTimeIndicateDv;
    this.zalvaDexDetailTimeTv = zalvaDexDetailTimeTv;
    this.zalvaDexDetailVisceralFatStatus = zalvaDexDetailVisceralFatStatus;
    this.zalvaDexDetailVisceralFatValue = zalvaDexDetailVisceralFatValue;
    this.zalvaDexDetailWaterStatus = zalvaDexDetailWaterStatus;
    this.zalvaDexDetailWaterValue = zalvaDexDetailWaterValue;
    this.zalvaDexDetailWeightTv = zalvaDexDetailWeightTv;
  }

  /**
   * Returns the stored root as is. The covariant CardView return type lets callers use
   * card-specific methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root gets no layout parameters from a parent and
   * is not attached, so the caller adds it to a hierarchy later if needed.
   */
  @NonNull
  public static ZalvaDexDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null for parent together with false for attachToParent keeps the precondition of the
    // three-argument form, since the attach branch is never taken.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null. The attach step calls
   * parent.addView directly, and a null parent would throw NullPointerException there.
   */
  @NonNull
  public static ZalvaDexDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when the caller asked to attach. The parent is
    // still passed so the inflater can build layout parameters suited to it, and the returned view
    // is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.weight_summary_detail_content_layout, parent, false);
    // Attaching here, after inflation, instead of through the inflater keeps root pointing at the
    // layout root in both cases. bind needs that because it casts root to CardView; had the
    // inflater attached, its return value would be the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any root that is already inflated, whether it came from inflate or from an existing
   * hierarchy, as long as the root is a CardView and every listed id is present beneath it. Each
   * call repeats every lookup, so callers keep the returned binding rather than calling bind
   * again.
   */
  @NonNull
  public static ZalvaDexDetailContentLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labeled block so that,
    // after a break, it still names the missing view and the error path can report it.
    int id;
    // A labeled block used as a forward jump: each failed lookup breaks out of it and skips the
    // return inside, so falling out of the block happens only on failure. The label shares its
    // name with the String declared after the block, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      // Every step sets id before its lookup, never after, so the value seen on the error path is
      // the one whose lookup just returned null.
      id = R.id.weight_summary_detail_bmi_status;
      // findChildViewById returns null when no view with the id is found under rootView. Its
      // generic result is assigned to the declared type, so the declared type decides what class
      // the found view must be.
      AppCompatTextView zalvaDexDetailBmiStatus = ViewBindings.findChildViewById(rootView, id);
      // Lookups fail fast in field order. Example: if bmi_status and bmi_value exist but
      // weight_summary_detail_bmr_status is absent, the third check breaks and later ids are never
      // searched. The thrown message names bmr_status even if other ids are also absent.
      if (zalvaDexDetailBmiStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_bmi_value;
      AppCompatTextView zalvaDexDetailBmiValue = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBmiValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_bmr_status;
      AppCompatTextView zalvaDexDetailBmrStatus = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBmrStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_bmr_value;
      AppCompatTextView zalvaDexDetailBmrValue = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBmrValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_age_status;
      AppCompatTextView zalvaDexDetailBodyAgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyAgeStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_age_value;
      AppCompatTextView zalvaDexDetailBodyAgeValue = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyAgeValue == null) {
        break missingId;
      }

      // Icon lookups use the same null check. A view found under an icon id that is not an
      // ImageDraweeView fails with ClassCastException on this assignment; nothing here catches it,
      // so the missing-id message is skipped.
      id = R.id.weight_summary_detail_body_composition_bmi_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionBmiIcon = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyCompositionBmiIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_bmr_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionBmrIcon = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyCompositionBmrIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_body_age_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionBodyAgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyCompositionBodyAgeIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_body_fat_index_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionBodyFatIndexIcon = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyCompositionBodyFatIndexIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_bone_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionBoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyCompositionBoneIcon == null) {
        break missingId;
      }

      // bind checks only that the container exists and can be assigned to LinearLayout. It does
      // not inspect the container's children beyond the ids it searches for elsewhere.
      id = R.id.weight_summary_detail_body_composition_container;
      LinearLayout zalvaDexDetailBodyCompositionContainer = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyCompositionContainer == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_fat_level_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionFatLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyCompositionFatLevelIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_fat_mass_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionFatMassIcon = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyCompositionFatMassIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_less_body_mass_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionLessBodyMassIcon = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyCompositionLessBodyMassIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_muscle_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionMuscleIcon = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyCompositionMuscleIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_normal_weight_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionNormalWeightIcon = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyCompositionNormalWeightIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_protein_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionProteinIcon = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyCompositionProteinIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_shape_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionShapeIcon = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyCompositionShapeIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_visceral_fat_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionVisceralFatIcon = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyCompositionVisceralFatIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_water_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionWaterIcon = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyCompositionWaterIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_fat_index_status;
      AppCompatTextView zalvaDexDetailBodyFatIndexStatus = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyFatIndexStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_fat_index_value;
      AppCompatTextView zalvaDexDetailBodyFatIndexValue = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBodyFatIndexValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_bone_status;
      AppCompatTextView zalvaDexDetailBoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBoneStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_bone_value;
      AppCompatTextView zalvaDexDetailBoneValue = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailBoneValue == null) {
        break missingId;
      }

      // The expand view is required just like the text views. A layout that omits it makes bind
      // throw, even though nothing in this class uses the view.
      id = R.id.weight_summary_detail_expand;
      AppCompatImageView zalvaDexDetailExpand = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailExpand == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_expandable_container;
      LinearLayout zalvaDexDetailExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailExpandableContainer == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_fat_level_status;
      AppCompatTextView zalvaDexDetailFatLevelStatus = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailFatLevelStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_fat_level_value;
      AppCompatTextView zalvaDexDetailFatLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailFatLevelValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_fat_mass_status;
      AppCompatTextView zalvaDexDetailFatMassStatus = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailFatMassStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_fat_mass_value;
      AppCompatTextView zalvaDexDetailFatMassValue = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailFatMassValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_fat_status;
      AppCompatTextView zalvaDexDetailFatStatus = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailFatStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_fat_title;
      AppCompatTextView zalvaDexDetailFatTitle = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailFatTitle == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_fat_tv;
      AppCompatTextView zalvaDexDetailFatTv = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailFatTv == null) {
        break missingId;
      }

      // The root is stored as this field with no lookup and no null check. This cast is the only
      // place where a root that is not a CardView fails, with ClassCastException instead of the
      // missing-id message, and it runs only after every lookup above has succeeded.
      CardView zalvaDexDetailItemParentLayout = (CardView) rootView;

      // Lookups resume after the cast and are still checked in field order. A missing id from here
      // on is reported only if the root cast above succeeded.
      id = R.id.weight_summary_detail_less_body_mass_status;
      AppCompatTextView zalvaDexDetailLessBodyMassStatus = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailLessBodyMassStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_less_body_mass_value;
      AppCompatTextView zalvaDexDetailLessBodyMassValue = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailLessBodyMassValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_muscle_status;
      AppCompatTextView zalvaDexDetailMuscleStatus = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailMuscleStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_muscle_value;
      AppCompatTextView zalvaDexDetailMuscleValue = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailMuscleValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_normal_weight_status;
      AppCompatTextView zalvaDexDetailNormalWeightStatus = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailNormalWeightStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_normal_weight_value;
      AppCompatTextView zalvaDexDetailNormalWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailNormalWeightValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_protein_status;
      AppCompatTextView zalvaDexDetailProteinStatus = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailProteinStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_protein_value;
      AppCompatTextView zalvaDexDetailProteinValue = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailProteinValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_shape_status;
      AppCompatTextView zalvaDexDetailShapeStatus = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailShapeStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_shape_value;
      AppCompatTextView zalvaDexDetailShapeValue = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailShapeValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_time_indicate_dv;
      ImageDraweeView zalvaDexDetailTimeIndicateDv = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailTimeIndicateDv == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_time_tv;
      AppCompatTextView zalvaDexDetailTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailTimeTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_visceral_fat_status;
      AppCompatTextView zalvaDexDetailVisceralFatStatus = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailVisceralFatStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_visceral_fat_value;
      AppCompatTextView zalvaDexDetailVisceralFatValue = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailVisceralFatValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_water_status;
      AppCompatTextView zalvaDexDetailWaterStatus = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailWaterStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_water_value;
      AppCompatTextView zalvaDexDetailWaterValue = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailWaterValue == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every view was found non-null, which
      // is what makes the @NonNull annotations on the fields hold.
      id = R.id.weight_summary_detail_weight_tv;
      AppCompatTextView zalvaDexDetailWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailWeightTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many of them share a type
      // (AppCompatTextView or ImageDraweeView), so swapping two would still compile and would bind
      // the wrong view to a field. rootView is cast to CardView a second time here; it is the same
      // object passed as zalvaDexDetailItemParentLayout.
      return new ZalvaDexDetailContentLayoutBinding((CardView) rootView,
          zalvaDexDetailBmiStatus, zalvaDexDetailBmiValue, zalvaDexDetailBmrStatus,
          zalvaDexDetailBmrValue, zalvaDexDetailBodyAgeStatus,
          zalvaDexDetailBodyAgeValue, zalvaDexDetailBodyCompositionBmiIcon,
          zalvaDexDetailBodyCompositionBmrIcon, zalvaDexDetailBodyCompositionBodyAgeIcon,
          zalvaDexDetailBodyCompositionBodyFatIndexIcon,
          zalvaDexDetailBodyCompositionBoneIcon, zalvaDexDetailBodyCompositionContainer,
          zalvaDexDetailBodyCompositionFatLevelIcon,
          zalvaDexDetailBodyCompositionFatMassIcon,
          zalvaDexDetailBodyCompositionLessBodyMassIcon,
          zalvaDexDetailBodyCompositionMuscleIcon,
          zalvaDexDetailBodyCompositionNormalWeightIcon,
          zalvaDexDetailBodyCompositionProteinIcon,
          zalvaDexDetailBodyCompositionShapeIcon,
          zalvaDexDetailBodyCompositionVisceralFatIcon,
          zalvaDexDetailBodyCompositionWaterIcon, zalvaDexDetailBodyFatIndexStatus,
          zalvaDexDetailBodyFatIndexValue, zalvaDexDetailBoneStatus,
          zalvaDexDetailBoneValue, zalvaDexDetailExpand,
          zalvaDexDetailExpandableContainer, zalvaDexDetailFatLevelStatus,
          zalvaDexDetailFatLevelValue, zalvaDexDetailFatMassStatus,
          zalvaDexDetailFatMassValue, zalvaDexDetailFatStatus, zalvaDexDetailFatTitle,
          zalvaDexDetailFatTv, zalvaDexDetailItemParentLayout,
          zalvaDexDetailLessBodyMassStatus, zalvaDexDetailLessBodyMassValue,
          zalvaDexDetailMuscleStatus, zalvaDexDetailMuscleValue,
          zalvaDexDetailNormalWeightStatus, zalvaDexDetailNormalWeightValue,
          zalvaDexDetailProteinStatus, zalvaDexDetailProteinValue,
          zalvaDexDetailShapeStatus, zalvaDexDetailShapeValue,
          zalvaDexDetailTimeIndicateDv, zalvaDexDetailTimeTv,
          zalvaDexDetailVisceralFatStatus, zalvaDexDetailVisceralFatValue,
          zalvaDexDetailWaterStatus, zalvaDexDetailWaterValue, zalvaDexDetailWeightTv);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its full
    // resource name, which Android formats as package:type/entry, so the message reads like
    // "Missing required view with ID: <package>:id/weight_summary_detail_bmr_status".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the missing view. Callers that catch it see the resource name
    // in the message, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
