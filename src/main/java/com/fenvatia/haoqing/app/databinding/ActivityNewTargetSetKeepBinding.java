/*
 * Binds the activity_new_target_set_keep layout to typed fields. The inflate overloads create the
 * view tree and call bind. bind looks up seventeen required views by id in a fixed order, throws
 * on the first missing one, and otherwise passes them all to the private constructor together with
 * the ConstraintLayout root. The fields cover a scroll container, a ruler wheel with its unit
 * text, min and max weight texts with their selector images, a tips area and a next text, so
 * screen code uses them directly. Once an instance exists, none of its views is null.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundLinearLayout;

public final class ActivityNewTargetSetKeepBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectMax;

  @NonNull
  public final ImageView ivSelectMin;

  /**
   * A ConstraintLayout separate from the root, found by its own id.
   */
  @NonNull
  public final ConstraintLayout layoutSetKeepSection;

  @NonNull
  public final NestedScrollView layoutTargetKeep;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView recommendWeight;

  /**
   * A LinearLayout container, so it offers visibility and click handling but no setText.
   */
  @NonNull
  public final LinearLayout targetNoWeight;

  /**
   * Custom RulerWheel widget; the generic lookup casts to this class, so an id attached to a
   * different view class fails at the assignment.
   */
  @NonNull
  public final RulerWheel targetRuler;

  @NonNull
  public final CustomTitleView targetTitle;

  @NonNull
  public final TextView targetWeightUnit;

  /**
   * A rounded LinearLayout from the widget library; it wraps the tips area rather than being a
   * text view itself.
   */
  @NonNull
  public final GeneralRoundLinearLayout tipsLayout;

  @NonNull
  public final TextView tvMaxWeight;

  @NonNull
  public final TextView tvMinWeight;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTargetSetKeepTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvToSetWeight;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityNewTargetSetKeepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectMax, @NonNull ImageView ivSelectMin,
      @NonNull ConstraintLayout layoutSetKeepSection, @NonNull NestedScrollView layoutTargetKeep,
      @NonNull View line, @NonNull TextView recommendWeight, @NonNull LinearLayout targetNoWeight,
      @NonNull RulerWheel targetRuler, @NonNull CustomTitleView targetTitle,
      @NonNull TextView targetWeightUnit, @NonNull GeneralRoundLinearLayout tipsLayout,
      @NonNull TextView tvMaxWeight, @NonNull TextView tvMinWeight, @NonNull TextView tvNext,
      @NonNull TextView tvTargetSetKeepTitle, @NonNull TextView tvTips,
      @NonNull TextView tvToSetWeight) {
    this.rootView = rootView;
    this.ivSelectMax = ivSelectMax;
    this.ivSelectMin = ivSelectMin;
    this.layoutSetKeepSection = layoutSetKeepSection;
    this.layoutTargetKeep = layoutTargetKeep;
    this.line = line;
    this.recommendWeight = recommendWeight;
    this.targetNoWeight = targetNoWeight;
    this.targetRuler = targetRuler;
    this.targetTitle = targetTitle;
    this.targetWeightUnit = targetWeightUnit;
    this.tipsLayout = tipsLayout;
    this.tvMaxWeight = tvMaxWeight;
    this.tvMinWeight = tvMinWeight;
    this.tvNext = tvNext;
    this.tvTargetSetKeepTitle = tvTargetSetKeepTitle;
    this.tvTips = tvTips;
    this.tvToSetWeight = tvToSetWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTargetSetKeepBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params; the caller attaches it afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTargetSetKeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root itself, which bind casts to ConstraintLayout; the
    // parent is still passed so matching layout params are built.
    View root = inflater.inflate(R.layout.activity_new_target_set_keep, parent, false);
    // Adding the view here, after inflation, keeps the attach choice separate from what bind
    // receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTargetSetKeepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Setting id before each lookup means a break leaves id on the first missing view in the order
    // below.
    missingId: {
      id = R.id.iv_select_max;
      ImageView ivSelectMax = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMax == null) {
        break missingId;
      }

      id = R.id.iv_select_min;
      ImageView ivSelectMin = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMin == null) {
        break missingId;
      }

      id = R.id.layout_set_keep_section;
      ConstraintLayout layoutSetKeepSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetKeepSection == null) {
        break missingId;
      }

      id = R.id.layout_target_keep;
      NestedScrollView layoutTargetKeep = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetKeep == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as a plain View, so any widget type carrying this id passes the check.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recommend_weight;
      TextView recommendWeight = ViewBindings.findChildViewById(rootView, id);
      if (recommendWeight == null) {
        break missingId;
      }

      id = R.id.target_no_weight;
      LinearLayout targetNoWeight = ViewBindings.findChildViewById(rootView, id);
      if (targetNoWeight == null) {
        break missingId;
      }

      id = R.id.target_ruler;
      // The assignment performs the cast to RulerWheel implied by the generic lookup.
      RulerWheel targetRuler = ViewBindings.findChildViewById(rootView, id);
      if (targetRuler == null) {
        break missingId;
      }

      id = R.id.target_title;
      CustomTitleView targetTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        break missingId;
      }

      id = R.id.target_weight_unit;
      TextView targetWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (targetWeightUnit == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      GeneralRoundLinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_max_weight;
      TextView tvMaxWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxWeight == null) {
        break missingId;
      }

      id = R.id.tv_min_weight;
      TextView tvMinWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvMinWeight == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_target_set_keep_title;
      TextView tvTargetSetKeepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSetKeepTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_to_set_weight;
      TextView tvToSetWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvToSetWeight == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Many neighbouring parameters share a type, for
      // example tvMaxWeight and tvMinWeight are both TextView, so swapping two arguments here
      // would still compile and silently mismatch the fields.
      return new ActivityNewTargetSetKeepBinding((ConstraintLayout) rootView, ivSelectMax,
          ivSelectMin, layoutSetKeepSection, layoutTargetKeep, line, recommendWeight, targetNoWeight,
          targetRuler, targetTitle, targetWeightUnit, tipsLayout, tvMaxWeight, tvMinWeight, tvNext,
          tvTargetSetKeepTitle, tvTips, tvToSetWeight);
    }
    // Reached only on a break; getResourceName gives text such as package:id/tv_next for the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
