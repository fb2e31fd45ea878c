/*
 * Binds the statistics_sport_rope_share_view_new layout to typed view fields. inflate builds the
 * tree and hands the root to bind, which resolves nineteen children by ID and returns a holder
 * whose twenty public fields are fixed at construction. One of these fields, clRoot, is the root
 * itself and is not looked up. If any required child is absent, bind throws a NullPointerException
 * naming the first missing ID in lookup order instead of returning a partial binding.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.logic.share.compose.base.YMShareFooterView;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.AvatarView;

public final class StatisticsSportRopeShareViewNewBinding implements ViewBinding {
  /**
   * Root view as given to bind. It is the same object as clRoot, so getRoot() and clRoot can be
   * used interchangeably.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDataContent;

  /**
   * Filled by casting the root rather than by an ID lookup, so it can never be missing the way the
   * other fields can.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clShareUser;

  @NonNull
  public final YMShareFooterView footerview;

  @NonNull
  public final AvatarView imgShareuserHead;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvCurrentValueUnit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvShareuserName;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue21;

  @NonNull
  public final TextView tvValue22;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValueDesc1;

  @NonNull
  public final TextView tvValueDesc2;

  @NonNull
  public final TextView tvValueDesc21;

  @NonNull
  public final TextView tvValueDesc22;

  @NonNull
  public final TextView tvValueDesc3;

  /**
   * Only bind calls this, after every lookup has succeeded, so the references are stored without
   * null checks. rootView and clRoot arrive as the same object.
   */
  private StatisticsSportRopeShareViewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDataContent, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clShareUser, @NonNull YMShareFooterView footerview,
      @NonNull AvatarView imgShareuserHead, @NonNull ImageView ivBg, @NonNull TextView tvCurrentValue,
      @NonNull TextView tvCurrentValueUnit, @NonNull TextView tvDate,
      @NonNull TextView tvShareuserName, @NonNull TextView tvValue1, @NonNull TextView tvValue2,
      @NonNull TextView tvValue21, @NonNull TextView tvValue22, @NonNull TextView tvValue3,
      @NonNull TextView tvValueDesc1, @NonNull TextView tvValueDesc2,
      @NonNull TextView tvValueDesc21, @NonNull TextView tvValueDesc22,
      @NonNull TextView tvValueDesc3) {
    this.rootView = rootView;
    this.clDataContent = clDataContent;
    this.clRoot = clRoot;
    this.clShareUser = clShareUser;
    this.footerview = footerview;
    this.imgShareuserHead = imgShareuserHead;
    this.ivBg = ivBg;
    this.tvCurrentValue = tvCurrentValue;
    this.tvCurrentValueUnit = tvCurrentValueUnit;
    this.tvDate = tvDate;
    this.tvShareuserName = tvShareuserName;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue21 = tvValue21;
    this.tvValue22 = tvValue22;
    this.tvValue3 = tvValue3;
    this.tvValueDesc1 = tvValueDesc1;
    this.tvValueDesc2 = tvValueDesc2;
    this.tvValueDesc21 = tvValueDesc21;
    this.tvValueDesc22 = tvValueDesc22;
    this.tvValueDesc3 = tvValueDesc3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsSportRopeShareViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's XML layout parameters are dropped and whoever adds
    // the root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsSportRopeShareViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by addView below.
    // attachToParent true therefore requires a non-null parent, or addView throws before bind
    // runs.
    View root = inflater.inflate(R.layout.statistics_sport_rope_share_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws while the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static StatisticsSportRopeShareViewNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // id tracks the ID currently being resolved, so when a break leaves the block it still holds
    // the one that was not found. For example, if tv_value_21 is absent, eleven lookups succeed,
    // id becomes R.id.tv_value_21, and that name appears in the exception.
    missingId: {
      id = R.id.cl_data_content;
      ConstraintLayout clDataContent = ViewBindings.findChildViewById(rootView, id);
      if (clDataContent == null) {
        break missingId;
      }

      // The cast sits between the first and second lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here only when cl_data_content was found; if cl_data_content is
      // missing, the missing-view exception is thrown first.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_share_user;
      ConstraintLayout clShareUser = ViewBindings.findChildViewById(rootView, id);
      if (clShareUser == null) {
        break missingId;
      }

      id = R.id.footerview;
      YMShareFooterView footerview = ViewBindings.findChildViewById(rootView, id);
      if (footerview == null) {
        break missingId;
      }

      id = R.id.img_shareuser_head;
      AvatarView imgShareuserHead = ViewBindings.findChildViewById(rootView, id);
      if (imgShareuserHead == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_current_value;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_current_value_unit;
      TextView tvCurrentValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_shareuser_name;
      TextView tvShareuserName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareuserName == null) {
        break missingId;
      }

      id = R.id.tv_value_1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value_21;
      TextView tvValue21 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue21 == null) {
        break missingId;
      }

      id = R.id.tv_value_22;
      TextView tvValue22 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue22 == null) {
        break missingId;
      }

      id = R.id.tv_value_3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value_desc_1;
      TextView tvValueDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_value_desc_2;
      TextView tvValueDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_value_desc_21;
      TextView tvValueDesc21 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDesc21 == null) {
        break missingId;
      }

      id = R.id.tv_value_desc_22;
      TextView tvValueDesc22 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDesc22 == null) {
        break missingId;
      }

      id = R.id.tv_value_desc_3;
      TextView tvValueDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDesc3 == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, which produces the same
      // reference already held in clRoot.
      return new StatisticsSportRopeShareViewNewBinding((ConstraintLayout) rootView, clDataContent,
          clRoot, clShareUser, footerview, imgShareuserHead, ivBg, tvCurrentValue,
          tvCurrentValueUnit, tvDate, tvShareuserName, tvValue1, tvValue2, tvValue21, tvValue22,
          tvValue3, tvValueDesc1, tvValueDesc2, tvValueDesc21, tvValueDesc22, tvValueDesc3);
    }
    // The integer ID is turned back into its package:type/entry name so the message points at the
    // layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here signals a layout that does not match this binding. Every field
    // above is required, so adding an optional view would need a different path through bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
