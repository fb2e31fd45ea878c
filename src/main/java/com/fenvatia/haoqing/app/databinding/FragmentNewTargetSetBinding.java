/*
 * Gives typed access to the eighteen child views of one inflated layout whose root is a
 * ConstraintLayout, including custom views from other packages. Creation always flows through
 * bind: the one-argument inflate delegates to the three-argument one, which inflates the layout
 * and then calls bind on its root. bind walks the ids in a fixed order and returns a fully
 * populated binding when all are present. Otherwise it throws a NullPointerException naming the
 * first absent id. The fields are final and set once in the constructor, so a binding keeps
 * referring to the same views for its lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.haoqing.ui.view.BubbleLayout;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundLinearLayout;

public final class FragmentNewTargetSetBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleLayout bubbleTargetSetTip;

  @NonNull
  public final TextView idRecommendTv;

  @NonNull
  public final LinearLayout layoutCurWeight;

  /**
   * A nested ConstraintLayout distinct from the root; the root itself is never among the looked-up
   * children.
   */
  @NonNull
  public final ConstraintLayout layoutSetTargetValue;

  @NonNull
  public final TextView recommendWeight;

  @NonNull
  public final ImageView targetCurrentWeightEdit;

  @NonNull
  public final TextView targetCurrentWeightTv;

  @NonNull
  public final RulerWheel targetRuler;

  @NonNull
  public final TextView targetTargetWeightDesc;

  @NonNull
  public final TextView targetWeightUnit;

  @NonNull
  public final GeneralRoundLinearLayout tipsLayout;

  @NonNull
  public final TextView tvIsUp;

  @NonNull
  public final TextView tvLeftUnit;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvToKeep;

  @NonNull
  public final TextView tvUpWeight;

  @NonNull
  public final TextView weightNum;

  /**
   * Parameter order matches the lookup order in bind; the constructor stores each reference as
   * given and does no checks of its own.
   */
  private FragmentNewTargetSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayout bubbleTargetSetTip, @NonNull TextView idRecommendTv,
      @NonNull LinearLayout layoutCurWeight, @NonNull ConstraintLayout layoutSetTargetValue,
      @NonNull TextView recommendWeight, @NonNull ImageView targetCurrentWeightEdit,
      @NonNull TextView targetCurrentWeightTv, @NonNull RulerWheel targetRuler,
      @NonNull TextView targetTargetWeightDesc, @NonNull TextView targetWeightUnit,
      @NonNull GeneralRoundLinearLayout tipsLayout, @NonNull TextView tvIsUp,
      @NonNull TextView tvLeftUnit, @NonNull TextView tvNext, @NonNull TextView tvTips,
      @NonNull TextView tvToKeep, @NonNull TextView tvUpWeight, @NonNull TextView weightNum) {
    this.rootView = rootView;
    this.bubbleTargetSetTip = bubbleTargetSetTip;
    this.idRecommendTv = idRecommendTv;
    this.layoutCurWeight = layoutCurWeight;
    this.layoutSetTargetValue = layoutSetTargetValue;
    this.recommendWeight = recommendWeight;
    this.targetCurrentWeightEdit = targetCurrentWeightEdit;
    this.targetCurrentWeightTv = targetCurrentWeightTv;
    this.targetRuler = targetRuler;
    this.targetTargetWeightDesc = targetTargetWeightDesc;
    this.targetWeightUnit = targetWeightUnit;
    this.tipsLayout = tipsLayout;
    this.tvIsUp = tvIsUp;
    this.tvLeftUnit = tvLeftUnit;
    this.tvNext = tvNext;
    this.tvTips = tvTips;
    this.tvToKeep = tvToKeep;
    this.tvUpWeight = tvUpWeight;
    this.weightNum = weightNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the root is created detached and without
   * parent-derived layout parameters.
   */
  @NonNull
  public static FragmentNewTargetSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false to LayoutInflater, and attachment is done with addView
   * afterwards; parent may be null only when attachToParent is false, because addView is called on
   * it.
   */
  @NonNull
  public static FragmentNewTargetSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_target_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTargetSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the statements after this block, which read id, so the method
    // either returns with every field set or throws.
    missingId: {
      // With eighteen ids checked in this order, a layout missing both bubble_target_set_tip and
      // weight_num reports only bubble_target_set_tip.
      id = R.id.bubble_target_set_tip;
      BubbleLayout bubbleTargetSetTip = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTargetSetTip == null) {
        break missingId;
      }

      id = R.id.id_recommend_tv;
      TextView idRecommendTv = ViewBindings.findChildViewById(rootView, id);
      if (idRecommendTv == null) {
        break missingId;
      }

      id = R.id.layout_cur_weight;
      LinearLayout layoutCurWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurWeight == null) {
        break missingId;
      }

      id = R.id.layout_set_target_value;
      ConstraintLayout layoutSetTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetTargetValue == null) {
        break missingId;
      }

      id = R.id.recommend_weight;
      TextView recommendWeight = ViewBindings.findChildViewById(rootView, id);
      if (recommendWeight == null) {
        break missingId;
      }

      id = R.id.target_current_weight_edit;
      ImageView targetCurrentWeightEdit = ViewBindings.findChildViewById(rootView, id);
      if (targetCurrentWeightEdit == null) {
        break missingId;
      }

      id = R.id.target_current_weight_tv;
      TextView targetCurrentWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (targetCurrentWeightTv == null) {
        break missingId;
      }

      id = R.id.target_ruler;
      // The generic findChildViewById infers its return type from this declaration, so a view with
      // this id but another class surfaces as a ClassCastException rather than null.
      RulerWheel targetRuler = ViewBindings.findChildViewById(rootView, id);
      if (targetRuler == null) {
        break missingId;
      }

      id = R.id.target_targetWeightDesc;
      TextView targetTargetWeightDesc = ViewBindings.findChildViewById(rootView, id);
      if (targetTargetWeightDesc == null) {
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

      id = R.id.tv_is_up;
      TextView tvIsUp = ViewBindings.findChildViewById(rootView, id);
      if (tvIsUp == null) {
        break missingId;
      }

      id = R.id.tv_left_unit;
      TextView tvLeftUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      // Searched only beneath rootView, so a tv_next view elsewhere on the screen, outside this
      // layout, does not satisfy the lookup.
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_to_keep;
      TextView tvToKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvToKeep == null) {
        break missingId;
      }

      id = R.id.tv_up_weight;
      TextView tvUpWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUpWeight == null) {
        break missingId;
      }

      id = R.id.weight_num;
      TextView weightNum = ViewBindings.findChildViewById(rootView, id);
      if (weightNum == null) {
        break missingId;
      }

      // Reached once all eighteen views are non-null; the cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNewTargetSetBinding((ConstraintLayout) rootView, bubbleTargetSetTip,
          idRecommendTv, layoutCurWeight, layoutSetTargetValue, recommendWeight,
          targetCurrentWeightEdit, targetCurrentWeightTv, targetRuler, targetTargetWeightDesc,
          targetWeightUnit, tipsLayout, tvIsUp, tvLeftUnit, tvNext, tvTips, tvToKeep, tvUpWeight,
          weightNum);
    }
    // Turns the last assigned id into its full resource name for the message;
    // Resources.getResourceName throws Resources.NotFoundException if that id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
