/*
 * Binds the scale search bind-fail layout: under a ConstraintLayout root it gives typed access to
 * two linear layouts, three text views and two image views, and exposes the root a second time as
 * scaleSearchBindFailLayout. Both inflate methods produce a view tree and hand it to bind, which
 * looks up six children by id in turn; the first absent one stops the search and becomes the
 * exception message. The root-level field needs no lookup because bind assigns the root itself to
 * it, so it can never be reported missing.
 */
package com.fenvatia.haoqing.scale.databinding;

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

public final class FragmentScaleSearchBindFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout scaleSearchBindFailBtnLayout;

  @NonNull
  public final TextView scaleSearchBindFailExitBtn;

  /**
   * Same object as rootView; bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout scaleSearchBindFailLayout;

  @NonNull
  public final TextView scaleSearchBindFailRetryBtn;

  @NonNull
  public final LinearLayout scaleSearchBindFailTipsLayout;

  @NonNull
  public final TextView scaleSearchBindFailTipsTv;

  @NonNull
  public final ImageView searchBindFailImg;

  @NonNull
  public final ImageView searchBindFailScaleImg;

  private FragmentScaleSearchBindFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout scaleSearchBindFailBtnLayout,
      @NonNull TextView scaleSearchBindFailExitBtn,
      @NonNull ConstraintLayout scaleSearchBindFailLayout,
      @NonNull TextView scaleSearchBindFailRetryBtn,
      @NonNull LinearLayout scaleSearchBindFailTipsLayout,
      @NonNull TextView scaleSearchBindFailTipsTv, @NonNull ImageView searchBindFailImg,
      @NonNull ImageView searchBindFailScaleImg) {
    this.rootView = rootView;
    this.scaleSearchBindFailBtnLayout = scaleSearchBindFailBtnLayout;
    this.scaleSearchBindFailExitBtn = scaleSearchBindFailExitBtn;
    this.scaleSearchBindFailLayout = scaleSearchBindFailLayout;
    this.scaleSearchBindFailRetryBtn = scaleSearchBindFailRetryBtn;
    this.scaleSearchBindFailTipsLayout = scaleSearchBindFailTipsLayout;
    this.scaleSearchBindFailTipsTv = scaleSearchBindFailTipsTv;
    this.searchBindFailImg = searchBindFailImg;
    this.searchBindFailScaleImg = searchBindFailScaleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScaleSearchBindFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScaleSearchBindFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually afterwards keeps root pointing at the
    // inflated view, which bind needs as the tree to search.
    View root = inflater.inflate(R.layout.fragment_scale_search_bind_fail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; passing null with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScaleSearchBindFailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in a fixed order; with both the exit and retry buttons missing, the exit button
      // is reported because it is checked first.
      id = R.id.scale_search_bind_fail_btn_layout;
      LinearLayout scaleSearchBindFailBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchBindFailBtnLayout == null) {
        break missingId;
      }

      id = R.id.scale_search_bind_fail_exit_btn;
      TextView scaleSearchBindFailExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchBindFailExitBtn == null) {
        break missingId;
      }

      // No lookup and no change to id: the root doubles as this view, and the cast throws
      // ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout scaleSearchBindFailLayout = (ConstraintLayout) rootView;

      id = R.id.scale_search_bind_fail_retry_btn;
      TextView scaleSearchBindFailRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchBindFailRetryBtn == null) {
        break missingId;
      }

      id = R.id.scale_search_bind_fail_tips_layout;
      LinearLayout scaleSearchBindFailTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchBindFailTipsLayout == null) {
        break missingId;
      }

      id = R.id.scale_search_bind_fail_tips_tv;
      TextView scaleSearchBindFailTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchBindFailTipsTv == null) {
        break missingId;
      }

      id = R.id.search_bind_fail_img;
      ImageView searchBindFailImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBindFailImg == null) {
        break missingId;
      }

      id = R.id.search_bind_fail_scale_img;
      ImageView searchBindFailScaleImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBindFailScaleImg == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so every view passed in is non-null.
      return new FragmentScaleSearchBindFailBinding((ConstraintLayout) rootView,
          scaleSearchBindFailBtnLayout, scaleSearchBindFailExitBtn, scaleSearchBindFailLayout,
          scaleSearchBindFailRetryBtn, scaleSearchBindFailTipsLayout, scaleSearchBindFailTipsTv,
          searchBindFailImg, searchBindFailScaleImg);
    }
    // id still holds the failed lookup's value because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads like "Missing required view with ID: package:id/search_bind_fail_img" when
    // that image is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
