/*
 * Binds the setting screen layout activity_rope_v2_setting_new to typed view references. Both
 * inflate methods build the view tree and pass its root to bind. bind can also be called directly
 * on an already inflated tree. It resolves twelve required child views by id and then creates the
 * binding through the private constructor. The resulting object only holds references set once at
 * construction, so callers read the public fields and getRoot instead of searching the tree
 * themselves.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * Every public field is final and non-null, because bind calls the constructor only after every
 * lookup has succeeded. A binding therefore never exists with a partly resolved layout.
 */
public final class ActivityRopeV2SettingNewBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final RelativeLayout ropev2SettingDeviceName;

  @NonNull
  public final TextView ropev2SettingDeviceNameTv;

  @NonNull
  public final RelativeLayout ropev2SettingHeartRateWarningDescription;

  @NonNull
  public final RelativeLayout ropev2SettingTargetCount;

  @NonNull
  public final TextView ropev2SettingTargetCountTv;

  @NonNull
  public final RelativeLayout ropev2SettingTeach;

  @NonNull
  public final RelativeLayout ropev2SettingTeachBook;

  @NonNull
  public final RelativeLayout ropev2SettingUpgrade;

  @NonNull
  public final ImageView ropev2SettingUpgradeImg;

  @NonNull
  public final ImageView ropev2SettingUpgradeRedImg;

  @NonNull
  public final CustomTitleView titleLayout;

  /**
   * Only bind calls this constructor, after checking each view, and it stores the references
   * without further checks.
   */
  private ActivityRopeV2SettingNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteTv, @NonNull RelativeLayout ropev2SettingDeviceName,
      @NonNull TextView ropev2SettingDeviceNameTv,
      @NonNull RelativeLayout ropev2SettingHeartRateWarningDescription,
      @NonNull RelativeLayout ropev2SettingTargetCount,
      @NonNull TextView ropev2SettingTargetCountTv, @NonNull RelativeLayout ropev2SettingTeach,
      @NonNull RelativeLayout ropev2SettingTeachBook, @NonNull RelativeLayout ropev2SettingUpgrade,
      @NonNull ImageView ropev2SettingUpgradeImg, @NonNull ImageView ropev2SettingUpgradeRedImg,
      @NonNull CustomTitleView titleLayout) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
    this.ropev2SettingDeviceName = ropev2SettingDeviceName;
    this.ropev2SettingDeviceNameTv = ropev2SettingDeviceNameTv;
    this.ropev2SettingHeartRateWarningDescription = ropev2SettingHeartRateWarningDescription;
    this.ropev2SettingTargetCount = ropev2SettingTargetCount;
    this.ropev2SettingTargetCountTv = ropev2SettingTargetCountTv;
    this.ropev2SettingTeach = ropev2SettingTeach;
    this.ropev2SettingTeachBook = ropev2SettingTeachBook;
    this.ropev2SettingUpgrade = ropev2SettingUpgrade;
    this.ropev2SettingUpgradeImg = ropev2SettingUpgradeImg;
    this.ropev2SettingUpgradeRedImg = ropev2SettingUpgradeRedImg;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * own layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static ActivityRopeV2SettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeV2SettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done separately below. With attachToRoot true the inflater would return the parent instead
    // of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_rope_v2_setting_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; a null parent throws
      // NullPointerException here before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout. rootView must itself be the ConstraintLayout
   * root, because the lookups below search only its descendants and the final cast requires that
   * type.
   */
  @NonNull
  public static ActivityRopeV2SettingNewBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id is
    // assigned before each lookup, so on break it still holds the id that failed.
    missingId: {
      id = R.id.deleteTv;
      // The view type is taken from the variable's type. A view found under this id but of another
      // type fails with ClassCastException rather than the missing-view error.
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_device_name;
      RelativeLayout ropev2SettingDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (ropev2SettingDeviceName == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_device_name_tv;
      TextView ropev2SettingDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2SettingDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_heart_rate_warning_description;
      RelativeLayout ropev2SettingHeartRateWarningDescription = ViewBindings.findChildViewById(rootView, id);
      if (ropev2SettingHeartRateWarningDescription == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_target_count;
      RelativeLayout ropev2SettingTargetCount = ViewBindings.findChildViewById(rootView, id);
      if (ropev2SettingTargetCount == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_target_count_tv;
      TextView ropev2SettingTargetCountTv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2SettingTargetCountTv == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_teach;
      RelativeLayout ropev2SettingTeach = ViewBindings.findChildViewById(rootView, id);
      if (ropev2SettingTeach == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_teach_book;
      RelativeLayout ropev2SettingTeachBook = ViewBindings.findChildViewById(rootView, id);
      if (ropev2SettingTeachBook == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_upgrade;
      RelativeLayout ropev2SettingUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ropev2SettingUpgrade == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_upgrade_img;
      ImageView ropev2SettingUpgradeImg = ViewBindings.findChildViewById(rootView, id);
      if (ropev2SettingUpgradeImg == null) {
        break missingId;
      }

      id = R.id.dralerex_setting_upgrade_red_img;
      ImageView ropev2SettingUpgradeRedImg = ViewBindings.findChildViewById(rootView, id);
      if (ropev2SettingUpgradeRedImg == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityRopeV2SettingNewBinding((ConstraintLayout) rootView, deleteTv,
          ropev2SettingDeviceName, ropev2SettingDeviceNameTv, ropev2SettingHeartRateWarningDescription,
          ropev2SettingTargetCount, ropev2SettingTargetCountTv, ropev2SettingTeach,
          ropev2SettingTeachBook, ropev2SettingUpgrade, ropev2SettingUpgradeImg,
          ropev2SettingUpgradeRedImg, titleLayout);
    }
    // Example: if every view up to dralerex_setting_device_name is present but
    // dralerex_setting_device_name_tv is absent, the break at that check leaves id set to
    // R.id.dralerex_setting_device_name_tv. getResourceName then turns it into a
    // package:id/dralerex_setting_device_name_tv string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull return contract whenever the method
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
