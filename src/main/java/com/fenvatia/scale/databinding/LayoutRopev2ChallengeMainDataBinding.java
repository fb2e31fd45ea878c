/*
 * Binds the layout_dralerex_challenge_main_data tree to one object. bind looks up eleven children
 * by id in the order the fields are declared, and the private constructor stores them with the
 * root once every one is present. Both inflate overloads inflate without attaching, add the root
 * to the parent if asked, then pass it to bind. A missing id stops with a NullPointerException
 * that names the resource, and a root that is not a ConstraintLayout fails at the cast.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ProgressView;

/**
 * Holds the root and eleven child views of layout_dralerex_challenge_main_data, all checked non-null
 * in bind before construction.
 */
public final class LayoutRopev2ChallengeMainDataBinding implements ViewBinding {
  /**
   * Returned through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addTargetLayout;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ConstraintLayout dataBgLayout;

  @NonNull
  public final RecyclerView dateRv;

  /**
   * Declared as a ConstraintLayout container, not a Group helper, so hiding it hides its children
   * through ordinary view nesting.
   */
  @NonNull
  public final ConstraintLayout groupHasTarget;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout noTargetLayout;

  @NonNull
  public final ProgressView pvLoading;

  /**
   * Typed as a plain View, so without a cast only View methods can be called on it.
   */
  @NonNull
  public final View pvLoadingScale;

  @NonNull
  public final ImageView targetImg;

  @NonNull
  public final TextView tipsTv;

  /**
   * Only bind reaches this, with every argument already checked for null.
   */
  private LayoutRopev2ChallengeMainDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addTargetLayout, @NonNull TextView countTv,
      @NonNull ConstraintLayout dataBgLayout, @NonNull RecyclerView dateRv,
      @NonNull ConstraintLayout groupHasTarget, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout noTargetLayout, @NonNull ProgressView pvLoading,
      @NonNull View pvLoadingScale, @NonNull ImageView targetImg, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.addTargetLayout = addTargetLayout;
    this.countTv = countTv;
    this.dataBgLayout = dataBgLayout;
    this.dateRv = dateRv;
    this.groupHasTarget = groupHasTarget;
    this.infoLayout = infoLayout;
    this.noTargetLayout = noTargetLayout;
    this.pvLoading = pvLoading;
    this.pvLoadingScale = pvLoadingScale;
    this.targetImg = targetImg;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopev2ChallengeMainDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes do not become layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2ChallengeMainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_dralerex_challenge_main_data, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2ChallengeMainDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break leaves this block with id set to the lookup that failed; falling through every check
    // reaches the constructor call instead.
    missingId: {
      // The lookups run in a fixed order, so when several ids are missing, the first one in this
      // order is the one reported.
      id = R.id.addTargetLayout;
      LinearLayout addTargetLayout = rootView.findViewById(id);
      if (addTargetLayout == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.dataBgLayout;
      ConstraintLayout dataBgLayout = rootView.findViewById(id);
      if (dataBgLayout == null) {
        break missingId;
      }

      id = R.id.dateRv;
      RecyclerView dateRv = rootView.findViewById(id);
      if (dateRv == null) {
        break missingId;
      }

      id = R.id.groupHasTarget;
      ConstraintLayout groupHasTarget = rootView.findViewById(id);
      if (groupHasTarget == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.noTargetLayout;
      LinearLayout noTargetLayout = rootView.findViewById(id);
      if (noTargetLayout == null) {
        break missingId;
      }

      id = R.id.pvLoading;
      ProgressView pvLoading = rootView.findViewById(id);
      if (pvLoading == null) {
        break missingId;
      }

      id = R.id.pvLoadingScale;
      View pvLoadingScale = rootView.findViewById(id);
      if (pvLoadingScale == null) {
        break missingId;
      }

      id = R.id.targetImg;
      ImageView targetImg = rootView.findViewById(id);
      if (targetImg == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws a ClassCastException at
      // this point.
      return new LayoutRopev2ChallengeMainDataBinding((ConstraintLayout) rootView, addTargetLayout,
          countTv, dataBgLayout, dateRv, groupHasTarget, infoLayout, noTargetLayout, pvLoading,
          pvLoadingScale, targetImg, tipsTv);
    }
    // Example: if addTargetLayout through dateRv are found but groupHasTarget is not, id is
    // R.id.groupHasTarget and the message gives its full package:type/entry name. noTargetLayout
    // and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
