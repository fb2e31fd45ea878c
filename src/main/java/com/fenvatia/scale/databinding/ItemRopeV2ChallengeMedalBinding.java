/*
 * Wraps one inflated medal item layout so its six child views can be reached as typed fields
 * instead of through repeated findViewById calls. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks the children up in a fixed order and builds the instance only
 * when all six are found. bind can also be called on a tree that was inflated elsewhere. Fields
 * are final and set once, so the binding holds nothing beyond these references.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.ProgressView;

/**
 * Callers get instances only through inflate or bind, because the constructor is private.
 */
public final class ItemRopeV2ChallengeMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView imgMedal;

  @NonNull
  public final TextView medalDescTv;

  @NonNull
  public final TextView medalNameTv;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView tvMedalLevel;

  private ItemRopeV2ChallengeMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView imgMedal, @NonNull TextView medalDescTv,
      @NonNull TextView medalNameTv, @NonNull ProgressView progressView,
      @NonNull TextView tipsText, @NonNull TextView tvMedalLevel) {
    this.rootView = rootView;
    this.imgMedal = imgMedal;
    this.medalDescTv = medalDescTv;
    this.medalNameTv = medalNameTv;
    this.progressView = progressView;
    this.tipsText = tipsText;
    this.tvMedalLevel = tvMedalLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemRopeV2ChallengeMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root gets layout params
   * suited to that parent. addView then attaches it only when asked. If attachToParent is true and
   * parent is null, addView throws a NullPointerException.
   */
  @NonNull
  public static ItemRopeV2ChallengeMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rope_v2_challenge_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if imgMedal is found but medalDescTv is not, id still holds R.id.medalDescTv at
   * the break. The exception then names that entry, and the remaining four lookups never run.
   */
  @NonNull
  public static ItemRopeV2ChallengeMedalBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.imgMedal;
      ImageDraweeView imgMedal = (ImageDraweeView) rootView.findViewById(id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.medalDescTv;
      TextView medalDescTv = (TextView) rootView.findViewById(id);
      if (medalDescTv == null) {
        break missingId;
      }

      id = R.id.medalNameTv;
      TextView medalNameTv = (TextView) rootView.findViewById(id);
      if (medalNameTv == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = (ProgressView) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tipsText;
      TextView tipsText = (TextView) rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_medal_level;
      TextView tvMedalLevel = (TextView) rootView.findViewById(id);
      if (tvMedalLevel == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // six children exist.
      return new ItemRopeV2ChallengeMedalBinding((ConstraintLayout) rootView, imgMedal,
          medalDescTv, medalNameTv, progressView, tipsText, tvMedalLevel);
    }
    // Turns the numeric ID into its full package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
