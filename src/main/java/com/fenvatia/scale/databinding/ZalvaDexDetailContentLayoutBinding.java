/*
 * Gives typed access to the views of the R.layout.weight_summary_detail_content_layout hierarchy,
 * whose top view is a CardView, so callers can read and set them without doing their own lookups.
 * Both inflate overloads parse that layout and pass the resulting root to bind. A caller that
 * already holds an inflated root can call bind directly. bind finds each required child by id,
 * casts it to the declared type and passes everything to the private constructor. The finished
 * instance only holds final references into that one view tree. If any required child cannot be
 * found, bind throws a NullPointerException naming that child, and no partly filled binding is
 * returned.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * Instances can only be made inside bind, because the constructor is private. Both inflate
 * overloads end in bind too, so every instance has passed the same full set of lookups. getRoot is
 * the only method here that overrides ViewBinding.
 */
public final class ZalvaDexDetailContentLayoutBinding implements ViewBinding {
  /**
   * This stays private and is exposed only through getRoot. It is the same object as
   * zalvaDexDetailItemParentLayout.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Most metrics here use a text-view pair, a Status field and a Value field. There are fourteen
   * such pairs: bmi, bmr, body age, body fat index, bone, fat level, fat mass, less body mass,
   * muscle, normal weight, protein, shape, visceral fat and water. bind fills each pair from ids
   * ending in _status and _value.
   */
  @NonNull
  public final AppCompatTextView zalvaDexDetailBmiStatus;

  /**
   * Like every public field, this is never null after construction. bind breaks out before calling
   * the constructor whenever a lookup returns null.
   */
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
   * There is one ImageDraweeView icon per metric pair, fourteen in all, each named with the same
   * middle word as its Status/Value fields. The fields are declared as ImageDraweeView, so the
   * matching views in the layout must be that class or a subclass, or the cast in bind fails.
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
   * This LinearLayout is a descendant of the root, not the root itself, so unlike
   * zalvaDexDetailItemParentLayout it goes through an id lookup and a null check in bind.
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

  /**
   * A Status/Value pair like the others. Its id has the prefix
   * weight_summary_detail_body_fat_index_, which differs from the icon's
   * weight_summary_detail_body_composition_ prefix.
   */
  @NonNull
  public final AppCompatTextView zalvaDexDetailBodyFatIndexStatus;

  @NonNull
  public final AppCompatTextView zalvaDexDetailBodyFatIndexValue;

  @NonNull
  public final AppCompatTextView zalvaDexDetailBoneStatus;

  @NonNull
  public final AppCompatTextView zalvaDexDetailBoneValue;

  /**
   * This is the only AppCompatImageView field, while the icon fields are ImageDraweeView. Changing
   * the view class in the layout without changing this type makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView zalvaDexDetailExpand;

  /**
   * This is a second LinearLayout, looked up by weight_summary_detail_expandable_container. It is
   * separate from zalvaDexDetailBodyCompositionContainer, and both must be present for bind to
   * succeed.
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

  /**
   * The plain fat fields form a trio, Status, Title and Tv, rather than a Status/Value pair. They
   * are distinct from the fat level and fat mass pairs that share the word.
   */
  @NonNull
  public final AppCompatTextView zalvaDexDetailFatStatus;

  @NonNull
  public final AppCompatTextView zalvaDexDetailFatTitle;

  @NonNull
  public final AppCompatTextView zalvaDexDetailFatTv;

  /**
   * This holds the same CardView object as rootView. bind takes it by casting the root instead of
   * calling findViewById, so no id is checked for it.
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
   * This ImageDraweeView sits outside the body composition icon set. It is looked up by
   * weight_summary_detail_time_indicate_dv.
   */
  @NonNull
  public final ImageDraweeView zalvaDexDetailTimeIndicateDv;

  /**
   * This stands alone with no Status partner, and so does zalvaDexDetailWeightTv. Each is matched
   * to a single id ending in _tv.
   */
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

  @NonNull
  public final AppCompatTextView zalvaDexDetailWeightTv;

  /**
   * There is one parameter per field, in field declaration order, and the same CardView arrives
   * both as rootView and as zalvaDexDetailItemParentLayout. The arguments are positional and many
   * neighbours share a type. Swapping two same-typed arguments in bind therefore still compiles
   * but wires the wrong view to a field.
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
    // The constructor only stores references; no view is inflated, searched or changed here.
    this.rootView = rootView;
    // Each assignment copies the reference without checking it. Non-null holds only because bind,
    // the sole caller, has already tested every lookup result.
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
    // This is the same object already stored in rootView, so getRoot() ==
    // zalvaDexDetailItemParentLayout holds for every instance.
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
   * The return type is narrowed from the View declared by ViewBinding.getRoot to CardView. Callers
   * get CardView methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    // This returns the root that bind received, which is the inflated view and not the parent
    // passed to inflate.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the root's layout_ attributes into LayoutParams,
   * and the root is attached nowhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ZalvaDexDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with attachToParent false, so the null parent never reaches the addView call.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, parent.addView is called on
   * it directly.
   */
  @NonNull
  public static ZalvaDexDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams of the parent's type from the
    // root's layout attributes. attachToRoot is false, so the inflater returns the inflated root
    // rather than the parent. Attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.weight_summary_detail_content_layout, parent, false);
    // Attaching happens only after inflation succeeded. If inflation throws, the parent is left
    // untouched.
    if (attachToParent) {
      // addView without an index appends the root as the parent's last child and uses the
      // LayoutParams built during inflation.
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws for a missing view, the root stays added
    // to the parent.
    return bind(root);
  }

  /**
   * rootView must be a CardView containing every required id. findViewById checks rootView and all
   * its descendants, so a matching id at any depth satisfies a lookup. A view with the right id
   * but an incompatible class throws ClassCastException at its cast, not the NullPointerException
   * at the end.
   */
  @NonNull
  public static ZalvaDexDetailContentLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its resource name.
    int id;
    // Every failed lookup leaves this labeled block with break, which skips the constructor call
    // and falls through to the throw. id is declared before the block so the throw still sees the
    // id of the lookup that failed.
    missingId: {
      // Lookups run in alphabetical order of field names, and id is reassigned just before each
      // one. Example: if weight_summary_detail_bmi_status exists but
      // weight_summary_detail_bmi_value does not, the second lookup returns null. id then equals
      // R.id.weight_summary_detail_bmi_value, and that name is reported.
      id = R.id.weight_summary_detail_bmi_status;
      // The cast comes before the null test. Casting null succeeds, so a missing view reaches the
      // test and breaks out, while a present view of the wrong class throws here.
      AppCompatTextView zalvaDexDetailBmiStatus = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailBmiStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_bmi_value;
      AppCompatTextView zalvaDexDetailBmiValue = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailBmiValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_bmr_status;
      AppCompatTextView zalvaDexDetailBmrStatus = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailBmrStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_bmr_value;
      AppCompatTextView zalvaDexDetailBmrValue = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailBmrValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_age_status;
      AppCompatTextView zalvaDexDetailBodyAgeStatus = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailBodyAgeStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_age_value;
      AppCompatTextView zalvaDexDetailBodyAgeValue = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailBodyAgeValue == null) {
        break missingId;
      }

      // The icon lookups begin here. A missing icon aborts the whole bind even though the text
      // views before it were already found.
      id = R.id.weight_summary_detail_body_composition_bmi_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionBmiIcon = (ImageDraweeView) rootView.findViewById(id);
      if (zalvaDexDetailBodyCompositionBmiIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_bmr_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionBmrIcon = (ImageDraweeView) rootView.findViewById(id);
      if (zalvaDexDetailBodyCompositionBmrIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_body_age_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionBodyAgeIcon = (ImageDraweeView) rootView.findViewById(id);
      if (zalvaDexDetailBodyCompositionBodyAgeIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_body_fat_index_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionBodyFatIndexIcon = (ImageDraweeView) rootView.findViewById(id);
      if (zalvaDexDetailBodyCompositionBodyFatIndexIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_bone_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionBoneIcon = (ImageDraweeView) rootView.findViewById(id);
      if (zalvaDexDetailBodyCompositionBoneIcon == null) {
        break missingId;
      }

      // This container is found by id like the views around it. Removing its id from the layout
      // fails bind even if no caller uses the field.
      id = R.id.weight_summary_detail_body_composition_container;
      LinearLayout zalvaDexDetailBodyCompositionContainer = (LinearLayout) rootView.findViewById(id);
      if (zalvaDexDetailBodyCompositionContainer == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_fat_level_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionFatLevelIcon = (ImageDraweeView) rootView.findViewById(id);
      if (zalvaDexDetailBodyCompositionFatLevelIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_fat_mass_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionFatMassIcon = (ImageDraweeView) rootView.findViewById(id);
      if (zalvaDexDetailBodyCompositionFatMassIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_less_body_mass_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionLessBodyMassIcon = (ImageDraweeView) rootView.findViewById(id);
      if (zalvaDexDetailBodyCompositionLessBodyMassIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_muscle_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionMuscleIcon = (ImageDraweeView) rootView.findViewById(id);
      if (zalvaDexDetailBodyCompositionMuscleIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_normal_weight_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionNormalWeightIcon = (ImageDraweeView) rootView.findViewById(id);
      if (zalvaDexDetailBodyCompositionNormalWeightIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_protein_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionProteinIcon = (ImageDraweeView) rootView.findViewById(id);
      if (zalvaDexDetailBodyCompositionProteinIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_shape_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionShapeIcon = (ImageDraweeView) rootView.findViewById(id);
      if (zalvaDexDetailBodyCompositionShapeIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_visceral_fat_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionVisceralFatIcon = (ImageDraweeView) rootView.findViewById(id);
      if (zalvaDexDetailBodyCompositionVisceralFatIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_composition_water_icon;
      ImageDraweeView zalvaDexDetailBodyCompositionWaterIcon = (ImageDraweeView) rootView.findViewById(id);
      if (zalvaDexDetailBodyCompositionWaterIcon == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_fat_index_status;
      AppCompatTextView zalvaDexDetailBodyFatIndexStatus = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailBodyFatIndexStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_body_fat_index_value;
      AppCompatTextView zalvaDexDetailBodyFatIndexValue = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailBodyFatIndexValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_bone_status;
      AppCompatTextView zalvaDexDetailBoneStatus = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailBoneStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_bone_value;
      AppCompatTextView zalvaDexDetailBoneValue = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailBoneValue == null) {
        break missingId;
      }

      // The cast targets AppCompatImageView, unlike the ImageDraweeView casts used for the icons.
      id = R.id.weight_summary_detail_expand;
      AppCompatImageView zalvaDexDetailExpand = (AppCompatImageView) rootView.findViewById(id);
      if (zalvaDexDetailExpand == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_expandable_container;
      LinearLayout zalvaDexDetailExpandableContainer = (LinearLayout) rootView.findViewById(id);
      if (zalvaDexDetailExpandableContainer == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_fat_level_status;
      AppCompatTextView zalvaDexDetailFatLevelStatus = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailFatLevelStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_fat_level_value;
      AppCompatTextView zalvaDexDetailFatLevelValue = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailFatLevelValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_fat_mass_status;
      AppCompatTextView zalvaDexDetailFatMassStatus = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailFatMassStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_fat_mass_value;
      AppCompatTextView zalvaDexDetailFatMassValue = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailFatMassValue == null) {
        break missingId;
      }

      // The three plain fat lookups run in the order status, title, tv. With several absent, only
      // the first of them in that order is reported.
      id = R.id.weight_summary_detail_fat_status;
      AppCompatTextView zalvaDexDetailFatStatus = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailFatStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_fat_title;
      AppCompatTextView zalvaDexDetailFatTitle = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailFatTitle == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_fat_tv;
      AppCompatTextView zalvaDexDetailFatTv = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailFatTv == null) {
        break missingId;
      }

      // The root itself stands in for this field, with no lookup and no null test, and id is not
      // reassigned. If rootView is not a CardView, this cast throws ClassCastException before any
      // later lookup runs.
      CardView zalvaDexDetailItemParentLayout = (CardView) rootView;

      // Lookups resume with a fresh id. Any failure from here on reports its own name, not the
      // fat_tv id still held before this line.
      id = R.id.weight_summary_detail_less_body_mass_status;
      AppCompatTextView zalvaDexDetailLessBodyMassStatus = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailLessBodyMassStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_less_body_mass_value;
      AppCompatTextView zalvaDexDetailLessBodyMassValue = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailLessBodyMassValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_muscle_status;
      AppCompatTextView zalvaDexDetailMuscleStatus = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailMuscleStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_muscle_value;
      AppCompatTextView zalvaDexDetailMuscleValue = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailMuscleValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_normal_weight_status;
      AppCompatTextView zalvaDexDetailNormalWeightStatus = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailNormalWeightStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_normal_weight_value;
      AppCompatTextView zalvaDexDetailNormalWeightValue = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailNormalWeightValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_protein_status;
      AppCompatTextView zalvaDexDetailProteinStatus = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailProteinStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_protein_value;
      AppCompatTextView zalvaDexDetailProteinValue = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailProteinValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_shape_status;
      AppCompatTextView zalvaDexDetailShapeStatus = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailShapeStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_shape_value;
      AppCompatTextView zalvaDexDetailShapeValue = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailShapeValue == null) {
        break missingId;
      }

      // This id ends in _dv, not _icon, and its field is an ImageDraweeView like the icons.
      id = R.id.weight_summary_detail_time_indicate_dv;
      ImageDraweeView zalvaDexDetailTimeIndicateDv = (ImageDraweeView) rootView.findViewById(id);
      if (zalvaDexDetailTimeIndicateDv == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_time_tv;
      AppCompatTextView zalvaDexDetailTimeTv = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailTimeTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_visceral_fat_status;
      AppCompatTextView zalvaDexDetailVisceralFatStatus = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailVisceralFatStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_visceral_fat_value;
      AppCompatTextView zalvaDexDetailVisceralFatValue = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailVisceralFatValue == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_water_status;
      AppCompatTextView zalvaDexDetailWaterStatus = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailWaterStatus == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_water_value;
      AppCompatTextView zalvaDexDetailWaterValue = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailWaterValue == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it is the only way to reach the constructor
      // call.
      id = R.id.weight_summary_detail_weight_tv;
      AppCompatTextView zalvaDexDetailWeightTv = (AppCompatTextView) rootView.findViewById(id);
      if (zalvaDexDetailWeightTv == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null. rootView is cast to CardView
      // again for the root field, so the root field and zalvaDexDetailItemParentLayout hold one
      // object.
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
          zalvaDexDetailFatMassValue, zalvaDexDetailFatStatus,
          zalvaDexDetailFatTitle, zalvaDexDetailFatTv, zalvaDexDetailItemParentLayout,
          zalvaDexDetailLessBodyMassStatus, zalvaDexDetailLessBodyMassValue,
          zalvaDexDetailMuscleStatus, zalvaDexDetailMuscleValue,
          zalvaDexDetailNormalWeightStatus, zalvaDexDetailNormalWeightValue,
          zalvaDexDetailProteinStatus, zalvaDexDetailProteinValue,
          zalvaDexDetailShapeStatus, zalvaDexDetailShapeValue,
          zalvaDexDetailTimeIndicateDv, zalvaDexDetailTimeTv,
          zalvaDexDetailVisceralFatStatus, zalvaDexDetailVisceralFatValue,
          zalvaDexDetailWaterStatus, zalvaDexDetailWaterValue,
          zalvaDexDetailWeightTv);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, such as the app package followed by
    // :id/weight_summary_detail_bmi_value, so the message points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so neither inflate nor bind can hand back an
    // incomplete binding. A caller that must tolerate an incomplete layout has to catch this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
