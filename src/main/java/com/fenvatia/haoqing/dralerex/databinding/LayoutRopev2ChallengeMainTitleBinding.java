/*
 * Maps the layout_dralerex_challenge_main_title resource onto a typed holder: a root
 * ConstraintLayout plus six children, namely a plain View, a LinearLayout, three ImageViews and a
 * TextView. inflate inflates the resource and defers to bind. bind resolves the children in a
 * fixed order: bgView, dateBtn, ivBack, ivStatics, todayArrow, todayTv. Each child must be found
 * before the private constructor runs, so callers never see a partly filled holder. The references
 * are final and never change after construction.
 */
package com.fenvatia.haoqing.dralerex.databinding;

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

/**
 * Binds layout_dralerex_challenge_main_title. All six child views are required, so bind either
 * returns a complete binding or throws.
 */
public final class LayoutRopev2ChallengeMainTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout dateBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStatics;

  @NonNull
  public final ImageView todayArrow;

  @NonNull
  public final TextView todayTv;

  private LayoutRopev2ChallengeMainTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull LinearLayout dateBtn, @NonNull ImageView ivBack,
      @NonNull ImageView ivStatics, @NonNull ImageView todayArrow, @NonNull TextView todayTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.dateBtn = dateBtn;
    this.ivBack = ivBack;
    this.ivStatics = ivStatics;
    this.todayArrow = todayArrow;
    this.todayTv = todayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopev2ChallengeMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2ChallengeMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_dralerex_challenge_main_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2ChallengeMainTitleBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.dateBtn;
      LinearLayout dateBtn = ViewBindings.findChildViewById(rootView, id);
      if (dateBtn == null) {
        break missingId;
      }

      // Lookups are sequential: if ivBack is missing, ivStatics, todayArrow and todayTv are never
      // searched.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivStatics;
      ImageView ivStatics = ViewBindings.findChildViewById(rootView, id);
      if (ivStatics == null) {
        break missingId;
      }

      id = R.id.todayArrow;
      ImageView todayArrow = ViewBindings.findChildViewById(rootView, id);
      if (todayArrow == null) {
        break missingId;
      }

      id = R.id.todayTv;
      TextView todayTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new LayoutRopev2ChallengeMainTitleBinding((ConstraintLayout) rootView, bgView, dateBtn,
          ivBack, ivStatics, todayArrow, todayTv);
    }
    // id holds whichever id was assigned last before the break. For example, if todayArrow is
    // missing, it is R.id.todayArrow, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
