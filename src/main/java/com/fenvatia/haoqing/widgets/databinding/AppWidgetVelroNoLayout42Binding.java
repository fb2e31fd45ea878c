/*
 * Holds typed references to all required views of a widget layout whose root is a RelativeLayout:
 * three images, a progress bar, four container layouts and many text fields whose names group them
 * into end, keep and underway sections. The inflate overloads inflate the layout and then call
 * bind, which is the only path to an instance. bind looks up each view in a fixed order and throws
 * with the resource name of the first one it cannot find, so a returned binding has every field
 * non-null. Field names use different wording from the ids they are looked up by, so trace a field
 * to its view through bind rather than by name.
 */
package com.fenvatia.haoqing.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Final, with a private constructor, so bind is the single source of instances, and its fields
 * match the lookups in bind one for one.
 */
public final class AppWidgetVelroNoLayout42Binding implements ViewBinding {
  /**
   * Returned by getRoot and always the same object as layoutVelroNo, since bind passes the cast
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * This field and the next are looked up under different ids but share one type, so the bind call
   * must keep them in this order.
   */
  @NonNull
  public final ImageView ivVelroNoKeepProgressLeft;

  @NonNull
  public final ImageView ivVelroNoKeepProgressRight;

  @NonNull
  public final ImageView ivWidgetVelroNoInitLogo;

  /**
   * Not found by id: bind casts the root to this type, so the field never refers to a child view.
   */
  @NonNull
  public final RelativeLayout layoutVelroNo;

  /**
   * Typed as ProgressBar; if the view under its id has another type, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar progressVelroNoUnderway;

  /**
   * The text fields from here to the underway group are all TextView, so the constructor cannot
   * catch two of them being swapped.
   */
  @NonNull
  public final TextView tvVelroNoEndCurrentTitle;

  @NonNull
  public final TextView tvVelroNoEndCurrentValue;

  @NonNull
  public final TextView tvVelroNoEndDaysTitle;

  @NonNull
  public final TextView tvVelroNoEndDaysValue;

  @NonNull
  public final TextView tvVelroNoEndResult;

  @NonNull
  public final TextView tvVelroNoEndTotalTitle;

  @NonNull
  public final TextView tvVelroNoEndTotalValue;

  @NonNull
  public final TextView tvVelroNoKeepCenterTitle;

  @NonNull
  public final TextView tvVelroNoKeepCenterValue;

  @NonNull
  public final TextView tvVelroNoKeepCenterValueUnit;

  @NonNull
  public final TextView tvVelroNoKeepCurrentProgress;

  @NonNull
  public final TextView tvVelroNoKeepDays;

  @NonNull
  public final TextView tvVelroNoKeepLeftProgress;

  @NonNull
  public final TextView tvVelroNoKeepLeftTitle;

  @NonNull
  public final TextView tvVelroNoKeepLeftValue;

  @NonNull
  public final TextView tvVelroNoKeepLeftValueOutPrefix;

  @NonNull
  public final TextView tvVelroNoKeepLeftValueUnit;

  @NonNull
  public final TextView tvVelroNoKeepRightProgress;

  @NonNull
  public final TextView tvVelroNoKeepRightTitle;

  @NonNull
  public final TextView tvVelroNoKeepRightValue;

  @NonNull
  public final TextView tvVelroNoKeepRightValueOutPrefix;

  @NonNull
  public final TextView tvVelroNoKeepRightValueUnit;

  @NonNull
  public final TextView tvVelroNoUnderwayCurrentTitle;

  @NonNull
  public final TextView tvVelroNoUnderwayCurrentValue;

  @NonNull
  public final TextView tvVelroNoUnderwayProgressTitle;

  @NonNull
  public final TextView tvVelroNoUnderwayProgressValue;

  @NonNull
  public final TextView tvVelroNoUnderwayTargetTitle;

  @NonNull
  public final TextView tvVelroNoUnderwayTargetValue;

  /**
   * Despite the name, this field and the two other FrameLayout stub fields are plain containers
   * found by id, not ViewStub instances; each must already be present in the tree when bind runs.
   */
  @NonNull
  public final FrameLayout viewStubEnd;

  /**
   * Typed as RelativeLayout, unlike the three FrameLayout stubs, so a change to its type in the
   * layout must be matched here and in bind.
   */
  @NonNull
  public final RelativeLayout viewStubInit;

  @NonNull
  public final FrameLayout viewStubKeep;

  @NonNull
  public final FrameLayout viewStubUnderway;

  /**
   * A TextView despite its view prefix; it is the last lookup in bind.
   */
  @NonNull
  public final TextView viewVelroNoKeepCenterTag;

  /**
   * Only stores its arguments; nearly all parameters share the TextView type, so the order must
   * match the call in bind exactly or fields silently point at the wrong views.
   */
  private AppWidgetVelroNoLayout42Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivVelroNoKeepProgressLeft,
      @NonNull ImageView ivVelroNoKeepProgressRight,
      @NonNull ImageView ivWidgetVelroNoInitLogo,
      @NonNull RelativeLayout layoutVelroNo,
      @NonNull ProgressBar progressVelroNoUnderway,
      @NonNull TextView tvVelroNoEndCurrentTitle,
      @NonNull TextView tvVelroNoEndCurrentValue,
      @NonNull TextView tvVelroNoEndDaysTitle, @NonNull TextView tvVelroNoEndDaysValue,
      @NonNull TextView tvVelroNoEndResult, @NonNull TextView tvVelroNoEndTotalTitle,
      @NonNull TextView tvVelroNoEndTotalValue,
      @NonNull TextView tvVelroNoKeepCenterTitle,
      @NonNull TextView tvVelroNoKeepCenterValue,
      @NonNull TextView tvVelroNoKeepCenterValueUnit,
      @NonNull TextView tvVelroNoKeepCurrentProgress,
      @NonNull TextView tvVelroNoKeepDays, @NonNull TextView tvVelroNoKeepLeftProgress,
      @NonNull TextView tvVelroNoKeepLeftTitle,
      @NonNull TextView tvVelroNoKeepLeftValue,
      @NonNull TextView tvVelroNoKeepLeftValueOutPrefix,
      @NonNull TextView tvVelroNoKeepLeftValueUnit,
      @NonNull TextView tvVelroNoKeepRightProgress,
      @NonNull TextView tvVelroNoKeepRightTitle,
      @NonNull TextView tvVelroNoKeepRightValue,
      @NonNull TextView tvVelroNoKeepRightValueOutPrefix,
      @NonNull TextView tvVelroNoKeepRightValueUnit,
      @NonNull TextView tvVelroNoUnderwayCurrentTitle,
      @NonNull TextView tvVelroNoUnderwayCurrentValue,
      @NonNull TextView tvVelroNoUnderwayProgressTitle,
      @NonNull TextView tvVelroNoUnderwayProgressValue,
      @NonNull TextView tvVelroNoUnderwayTargetTitle,
      @NonNull TextView tvVelroNoUnderwayTargetValue, @NonNull FrameLayout viewStubEnd,
      @NonNull RelativeLayout viewStubInit, @NonNull FrameLayout viewStubKeep,
      @NonNull FrameLayout viewStubUnderway,
      @NonNull TextView viewVelroNoKeepCenterTag) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivVelroNoKeepProgressLeft = ivVelroNoKeepProgressLeft;
    this.ivVelroNoKeepProgressRight = ivVelroNoKeepProgressRight;
    this.ivWidgetVelroNoInitLogo = ivWidgetVelroNoInitLogo;
    this.layoutVelroNo = layoutVelroNo;
    this.progressVelroNoUnderway = progressVelroNoUnderway;
    this.tvVelroNoEndCurrentTitle = tvVelroNoEndCurrentTitle;
    this.tvVelroNoEndCurrentValue = tvVelroNoEndCurrentValue;
    this.tvVelroNoEndDaysTitle = tvVelroNoEndDaysTitle;
    this.tvVelroNoEndDaysValue = tvVelroNoEndDaysValue;
    this.tvVelroNoEndResult = tvVelroNoEndResult;
    this.tvVelroNoEndTotalTitle = tvVelroNoEndTotalTitle;
    this.tvVelroNoEndTotalValue = tvVelroNoEndTotalValue;
    this.tvVelroNoKeepCenterTitle = tvVelroNoKeepCenterTitle;
    this.tvVelroNoKeepCenterValue = tvVelroNoKeepCenterValue;
    this.tvVelroNoKeepCenterValueUnit = tvVelroNoKeepCenterValueUnit;
    this.tvVelroNoKeepCurrentProgress = tvVelroNoKeepCurrentProgress;
    this.tvVelroNoKeepDays = tvVelroNoKeepDays;
    this.tvVelroNoKeepLeftProgress = tvVelroNoKeepLeftProgress;
    this.tvVelroNoKeepLeftTitle = tvVelroNoKeepLeftTitle;
    this.tvVelroNoKeepLeftValue = tvVelroNoKeepLeftValue;
    this.tvVelroNoKeepLeftValueOutPrefix = tvVelroNoKeepLeftValueOutPrefix;
    this.tvVelroNoKeepLeftValueUnit = tvVelroNoKeepLeftValueUnit;
    this.tvVelroNoKeepRightProgress = tvVelroNoKeepRightProgress;
    this.tvVelroNoKeepRightTitle = tvVelroNoKeepRightTitle;
    this.tvVelroNoKeepRightValue = tvVelroNoKeepRightValue;
    this.tvVelroNoKeepRightValueOutPrefix = tvVelroNoKeepRightValueOutPrefix;
    this.tvVelroNoKeepRightValueUnit = tvVelroNoKeepRightValueUnit;
    this.tvVelroNoUnderwayCurrentTitle = tvVelroNoUnderwayCurrentTitle;
    this.tvVelroNoUnderwayCurrentValue = tvVelroNoUnderwayCurrentValue;
    this.tvVelroNoUnderwayProgressTitle = tvVelroNoUnderwayProgressTitle;
    this.tvVelroNoUnderwayProgressValue = tvVelroNoUnderwayProgressValue;
    this.tvVelroNoUnderwayTargetTitle = tvVelroNoUnderwayTargetTitle;
    this.tvVelroNoUnderwayTargetValue = tvVelroNoUnderwayTargetValue;
    this.viewStubEnd = viewStubEnd;
    this.viewStubInit = viewStubInit;
    this.viewStubKeep = viewStubKeep;
    this.viewStubUnderway = viewStubUnderway;
    this.viewVelroNoKeepCenterTag = viewVelroNoKeepCenterTag;
  }

  /**
   * Returns the RelativeLayout root stored by bind, the same view the inflate overloads produced
   * or the caller passed in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater cannot build layout parameters for the root from its layout
   * attributes and the root stays detached.
   */
  @NonNull
  public static AppWidgetVelroNoLayout42Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetVelroNoLayout42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the detached tree; bind's lookups expect
    // exactly the ids defined in this layout resource.
    View root = inflater.inflate(R.layout.app_widget_weight_target_layout_4_2, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before searching, so after a break id holds the id that failed; if
   * several views are missing, the message names the earliest one in this order, e.g. with both
   * iv_logo and view_stub_end absent it names iv_logo.
   */
  @NonNull
  public static AppWidgetVelroNoLayout42Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a tree without it fails here before any other lookup runs.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The left and right keep images are looked up one after the other; each assignment casts to
      // ImageView.
      id = R.id.iv_weight_target_keep_progress_left;
      ImageView ivVelroNoKeepProgressLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivVelroNoKeepProgressLeft == null) {
        break missingId;
      }

      id = R.id.iv_weight_target_keep_progress_right;
      ImageView ivVelroNoKeepProgressRight = ViewBindings.findChildViewById(rootView, id);
      if (ivVelroNoKeepProgressRight == null) {
        break missingId;
      }

      // Last image lookup; after it the root itself is taken without a search.
      id = R.id.iv_widget_weight_target_init_logo;
      ImageView ivWidgetVelroNoInitLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetVelroNoInitLogo == null) {
        break missingId;
      }

      // Runs after the four image lookups: a missing image is reported first, but a root that is
      // not a RelativeLayout throws ClassCastException here before any later view is checked.
      RelativeLayout layoutVelroNo = (RelativeLayout) rootView;

      id = R.id.progress_weight_target_underway;
      // Generic lookup; the ProgressBar cast happens on assignment, so a view of another type
      // under this id throws ClassCastException instead of reporting a missing view.
      ProgressBar progressVelroNoUnderway = ViewBindings.findChildViewById(rootView, id);
      if (progressVelroNoUnderway == null) {
        break missingId;
      }

      // The seven end-section text views are checked in this order, so the first absent one in
      // this group determines the message.
      id = R.id.tv_weight_target_end_current_title;
      TextView tvVelroNoEndCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoEndCurrentTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_end_current_value;
      TextView tvVelroNoEndCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoEndCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_end_days_title;
      TextView tvVelroNoEndDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoEndDaysTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_end_days_value;
      TextView tvVelroNoEndDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoEndDaysValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_end_result;
      TextView tvVelroNoEndResult = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoEndResult == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_end_total_title;
      TextView tvVelroNoEndTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoEndTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_end_total_value;
      TextView tvVelroNoEndTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoEndTotalValue == null) {
        break missingId;
      }

      // Start of the keep-section text views: center, current progress, days, then left and right
      // groups with value, prefix and unit fields.
      id = R.id.tv_weight_target_keep_center_title;
      TextView tvVelroNoKeepCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoKeepCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_keep_center_value;
      TextView tvVelroNoKeepCenterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoKeepCenterValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_keep_center_value_unit;
      TextView tvVelroNoKeepCenterValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoKeepCenterValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_keep_current_progress;
      TextView tvVelroNoKeepCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoKeepCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_keep_days;
      TextView tvVelroNoKeepDays = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoKeepDays == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_keep_left_progress;
      TextView tvVelroNoKeepLeftProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoKeepLeftProgress == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_keep_left_title;
      TextView tvVelroNoKeepLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoKeepLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_keep_left_value;
      TextView tvVelroNoKeepLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoKeepLeftValue == null) {
        break missingId;
      }

      // Both prefix views of the left and right groups must exist even if the layout would rarely
      // show them, because every lookup here is required.
      id = R.id.tv_weight_target_keep_left_value_out_prefix;
      TextView tvVelroNoKeepLeftValueOutPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoKeepLeftValueOutPrefix == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_keep_left_value_unit;
      TextView tvVelroNoKeepLeftValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoKeepLeftValueUnit == null) {
        break missingId;
      }

      // The right group mirrors the left group in order and type, so a mix-up between the two only
      // shows on screen, not at bind time.
      id = R.id.tv_weight_target_keep_right_progress;
      TextView tvVelroNoKeepRightProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoKeepRightProgress == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_keep_right_title;
      TextView tvVelroNoKeepRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoKeepRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_keep_right_value;
      TextView tvVelroNoKeepRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoKeepRightValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_keep_right_value_out_prefix;
      TextView tvVelroNoKeepRightValueOutPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoKeepRightValueOutPrefix == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_keep_right_value_unit;
      TextView tvVelroNoKeepRightValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoKeepRightValueUnit == null) {
        break missingId;
      }

      // Underway-section text views: current, progress and target, each as a title and a value
      // pair.
      id = R.id.tv_weight_target_underway_current_title;
      TextView tvVelroNoUnderwayCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoUnderwayCurrentTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_underway_current_value;
      TextView tvVelroNoUnderwayCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoUnderwayCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_underway_progress_title;
      TextView tvVelroNoUnderwayProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoUnderwayProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_underway_progress_value;
      TextView tvVelroNoUnderwayProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoUnderwayProgressValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_underway_target_title;
      TextView tvVelroNoUnderwayTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoUnderwayTargetTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_underway_target_value;
      TextView tvVelroNoUnderwayTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoUnderwayTargetValue == null) {
        break missingId;
      }

      // Container lookups begin here; each is cast to its declared container type on assignment,
      // not to ViewStub.
      id = R.id.view_stub_end;
      FrameLayout viewStubEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewStubEnd == null) {
        break missingId;
      }

      // Cast to RelativeLayout, so this container must keep that type in the layout, unlike the
      // three FrameLayout containers.
      id = R.id.view_stub_init;
      RelativeLayout viewStubInit = ViewBindings.findChildViewById(rootView, id);
      if (viewStubInit == null) {
        break missingId;
      }

      id = R.id.view_stub_keep;
      FrameLayout viewStubKeep = ViewBindings.findChildViewById(rootView, id);
      if (viewStubKeep == null) {
        break missingId;
      }

      id = R.id.view_stub_underway;
      FrameLayout viewStubUnderway = ViewBindings.findChildViewById(rootView, id);
      if (viewStubUnderway == null) {
        break missingId;
      }

      // The last required view; only after it is found is the binding built.
      id = R.id.view_weight_target_keep_center_tag;
      TextView viewVelroNoKeepCenterTag = ViewBindings.findChildViewById(rootView, id);
      if (viewVelroNoKeepCenterTag == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is cast again here and is
      // passed both as rootView and as layoutVelroNo.
      return new AppWidgetVelroNoLayout42Binding((RelativeLayout) rootView, ivLogo,
          ivVelroNoKeepProgressLeft, ivVelroNoKeepProgressRight,
          ivWidgetVelroNoInitLogo, layoutVelroNo, progressVelroNoUnderway,
          tvVelroNoEndCurrentTitle, tvVelroNoEndCurrentValue,
          tvVelroNoEndDaysTitle, tvVelroNoEndDaysValue, tvVelroNoEndResult,
          tvVelroNoEndTotalTitle, tvVelroNoEndTotalValue,
          tvVelroNoKeepCenterTitle, tvVelroNoKeepCenterValue,
          tvVelroNoKeepCenterValueUnit, tvVelroNoKeepCurrentProgress,
          tvVelroNoKeepDays, tvVelroNoKeepLeftProgress,
          tvVelroNoKeepLeftTitle, tvVelroNoKeepLeftValue,
          tvVelroNoKeepLeftValueOutPrefix, tvVelroNoKeepLeftValueUnit,
          tvVelroNoKeepRightProgress, tvVelroNoKeepRightTitle,
          tvVelroNoKeepRightValue, tvVelroNoKeepRightValueOutPrefix,
          tvVelroNoKeepRightValueUnit, tvVelroNoUnderwayCurrentTitle,
          tvVelroNoUnderwayCurrentValue, tvVelroNoUnderwayProgressTitle,
          tvVelroNoUnderwayProgressValue, tvVelroNoUnderwayTargetTitle,
          tvVelroNoUnderwayTargetValue, viewStubEnd, viewStubInit, viewStubKeep,
          viewStubUnderway, viewVelroNoKeepCenterTag);
    }
    // getResourceName returns the full name in package:type/entry form, so the message identifies
    // the view by its declared id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException reports the missing view to the caller; bind returns nothing in that
    // case, so a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
