/*
 * Binds the layout_dralerex_challenge_main_title tree to one object holding its ConstraintLayout
 * root and six children. inflate inflates without attaching, adds the root to the parent if asked,
 * then passes it to bind. bind looks up each child by id in the order the fields are declared and
 * builds the instance only when all six are found; the first missing id ends in a
 * NullPointerException that names it.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

/**
 * Holds the root and six child views of layout_dralerex_challenge_main_title. All are verified in
 * bind, so every field is non-null.
 */
public final class LayoutRopev2ChallengeMainTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so without a cast only View methods can be called on it.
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

  /**
   * Only bind calls this, with every argument already checked for null.
   */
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
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2ChallengeMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_dralerex_challenge_main_title, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2ChallengeMainTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break jumps past the return to the code after this block, with id still set to the lookup
    // that failed.
    missingId: {
      // The lookups run in a fixed order, so when several ids are missing, the first one in this
      // order is the one reported.
      id = R.id.bgView;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.dateBtn;
      LinearLayout dateBtn = rootView.findViewById(id);
      if (dateBtn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivStatics;
      ImageView ivStatics = rootView.findViewById(id);
      if (ivStatics == null) {
        break missingId;
      }

      id = R.id.todayArrow;
      ImageView todayArrow = rootView.findViewById(id);
      if (todayArrow == null) {
        break missingId;
      }

      id = R.id.todayTv;
      TextView todayTv = rootView.findViewById(id);
      if (todayTv == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws a ClassCastException here.
      return new LayoutRopev2ChallengeMainTitleBinding((ConstraintLayout) rootView, bgView, dateBtn,
          ivBack, ivStatics, todayArrow, todayTv);
    }
    // Example: if bgView and dateBtn are found but ivBack is not, id is R.id.ivBack and the
    // message gives its package:type/entry name. ivStatics, todayArrow and todayTv are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
