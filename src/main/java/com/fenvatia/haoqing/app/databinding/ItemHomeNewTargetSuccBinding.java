/*
 * Inflates or wraps the item_home_new_target_succ layout and hands back typed references to its
 * root ConstraintLayout and eleven child views. Both inflate overloads end in bind, the only
 * caller of the private constructor, so a returned binding has all of its fields set. bind looks
 * the children up one by one in a fixed order. It turns the first ID it cannot find into a
 * NullPointerException that names that resource. Nothing is held beyond the view references, and
 * no method changes them after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemHomeNewTargetSuccBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed from View to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupTargetFinish;

  @NonNull
  public final ImageView idWeightGoalFinishIv;

  @NonNull
  public final LinearLayout llTotalWeight;

  @NonNull
  public final TextView tvFinistUnit1;

  @NonNull
  public final TextView tvFinistUnit2;

  @NonNull
  public final TextView tvIsSucc;

  @NonNull
  public final TextView tvOpenNext;

  @NonNull
  public final TextView tvTargetFinishPrivacy;

  @NonNull
  public final TextView tvTotalDays;

  @NonNull
  public final TextView tvTotalWeight;

  @NonNull
  public final TextView tvTotalWeightTitle;

  /**
   * Private, so bind is the only way in; it stores its arguments without checking them and relies
   * on bind having already rejected any null.
   */
  private ItemHomeNewTargetSuccBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupTargetFinish, @NonNull ImageView idWeightGoalFinishIv,
      @NonNull LinearLayout llTotalWeight, @NonNull TextView tvFinistUnit1,
      @NonNull TextView tvFinistUnit2, @NonNull TextView tvIsSucc, @NonNull TextView tvOpenNext,
      @NonNull TextView tvTargetFinishPrivacy, @NonNull TextView tvTotalDays,
      @NonNull TextView tvTotalWeight, @NonNull TextView tvTotalWeightTitle) {
    this.rootView = rootView;
    this.groupTargetFinish = groupTargetFinish;
    this.idWeightGoalFinishIv = idWeightGoalFinishIv;
    this.llTotalWeight = llTotalWeight;
    this.tvFinistUnit1 = tvFinistUnit1;
    this.tvFinistUnit2 = tvFinistUnit2;
    this.tvIsSucc = tvIsSucc;
    this.tvOpenNext = tvOpenNext;
    this.tvTargetFinishPrivacy = tvTargetFinishPrivacy;
    this.tvTotalDays = tvTotalDays;
    this.tvTotalWeight = tvTotalWeight;
    this.tvTotalWeightTitle = tvTotalWeightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewTargetSuccBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewTargetSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. With true, the inflater returns the
    // parent instead of the inflated root, and bind needs the root. The parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.item_home_new_target_succ, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewTargetSuccBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its ID in id before the lookup, so a break leaves id naming the view that
    // failed. For example, if tv_open_next is absent, the six lookups before it succeed and the
    // seventh returns null. The exception then names tv_open_next, and the later views are never
    // looked up.
    missingId: {
      id = R.id.group_target_finish;
      Group groupTargetFinish = ViewBindings.findChildViewById(rootView, id);
      if (groupTargetFinish == null) {
        break missingId;
      }

      id = R.id.id_weight_goal_finish_iv;
      ImageView idWeightGoalFinishIv = ViewBindings.findChildViewById(rootView, id);
      if (idWeightGoalFinishIv == null) {
        break missingId;
      }

      id = R.id.ll_total_weight;
      LinearLayout llTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (llTotalWeight == null) {
        break missingId;
      }

      id = R.id.tv_finist_unit_1;
      TextView tvFinistUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinistUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_finist_unit_2;
      TextView tvFinistUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinistUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_isSucc;
      TextView tvIsSucc = ViewBindings.findChildViewById(rootView, id);
      if (tvIsSucc == null) {
        break missingId;
      }

      id = R.id.tv_open_next;
      TextView tvOpenNext = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNext == null) {
        break missingId;
      }

      id = R.id.tv_target_finish_privacy;
      TextView tvTargetFinishPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetFinishPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_total_days;
      TextView tvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDays == null) {
        break missingId;
      }

      id = R.id.tv_total_weight;
      TextView tvTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      id = R.id.tv_total_weight_title;
      TextView tvTotalWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeightTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all the child lookups have passed.
      return new ItemHomeNewTargetSuccBinding((ConstraintLayout) rootView, groupTargetFinish,
          idWeightGoalFinishIv, llTotalWeight, tvFinistUnit1, tvFinistUnit2, tvIsSucc, tvOpenNext,
          tvTargetFinishPrivacy, tvTotalDays, tvTotalWeight, tvTotalWeightTitle);
    }
    // Reached only by a break above; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
