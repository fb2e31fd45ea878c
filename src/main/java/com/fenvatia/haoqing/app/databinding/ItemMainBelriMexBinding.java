/*
 * Holds typed references to the views of the item_main_micro_plan layout: four image views, a
 * progress bar, two text views and the rounded root layout. The inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by id in a fixed order, and
 * either constructs the holder or throws naming the first id it could not find. All fields are
 * final and set once in the private constructor.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemMainBelriMexBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivBelriMexBg;

  @NonNull
  public final ImageView ivBelriMexDone;

  @NonNull
  public final ImageView ivBelriMexNav;

  @NonNull
  public final ImageView ivBelriMexStart;

  /**
   * Refers to the same instance that getRoot returns.
   */
  @NonNull
  public final GeneralRoundConstraintLayout belriMexRoot;

  @NonNull
  public final ProgressBar progressBelriMex;

  @NonNull
  public final TextView tvBelriMexProgressTitle;

  @NonNull
  public final TextView tvBelriMexProgressValue;

  private ItemMainBelriMexBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageView ivBelriMexBg, @NonNull ImageView ivBelriMexDone,
      @NonNull ImageView ivBelriMexNav, @NonNull ImageView ivBelriMexStart,
      @NonNull GeneralRoundConstraintLayout belriMexRoot,
      @NonNull ProgressBar progressBelriMex, @NonNull TextView tvBelriMexProgressTitle,
      @NonNull TextView tvBelriMexProgressValue) {
    this.rootView = rootView;
    this.ivBelriMexBg = ivBelriMexBg;
    this.ivBelriMexDone = ivBelriMexDone;
    this.ivBelriMexNav = ivBelriMexNav;
    this.ivBelriMexStart = ivBelriMexStart;
    this.belriMexRoot = belriMexRoot;
    this.progressBelriMex = progressBelriMex;
    this.tvBelriMexProgressTitle = tvBelriMexProgressTitle;
    this.tvBelriMexProgressValue = tvBelriMexProgressValue;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBelriMexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBelriMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent,
    // which is what bind expects; the parent only supplies layout params. Attaching happens by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_micro_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBelriMexBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still names the view that was missing.
    // Lookups stop at the first miss: if iv_micro_plan_done is absent, id is left at
    // R.id.iv_micro_plan_done and the later views are never checked.
    int id;
    missingId: {
      id = R.id.iv_micro_plan_bg;
      // findChildViewById searches only the descendants of rootView, not rootView itself.
      ImageView ivBelriMexBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBelriMexBg == null) {
        break missingId;
      }

      id = R.id.iv_micro_plan_done;
      ImageView ivBelriMexDone = ViewBindings.findChildViewById(rootView, id);
      if (ivBelriMexDone == null) {
        break missingId;
      }

      id = R.id.iv_micro_plan_nav;
      ImageView ivBelriMexNav = ViewBindings.findChildViewById(rootView, id);
      if (ivBelriMexNav == null) {
        break missingId;
      }

      id = R.id.iv_micro_plan_start;
      ImageView ivBelriMexStart = ViewBindings.findChildViewById(rootView, id);
      if (ivBelriMexStart == null) {
        break missingId;
      }

      // micro_plan_root is the root view itself, so it is cast rather than searched for and id is
      // not updated. rootView and belriMexRoot therefore refer to the same object.
      GeneralRoundConstraintLayout belriMexRoot = (GeneralRoundConstraintLayout) rootView;

      id = R.id.progress_micro_plan;
      ProgressBar progressBelriMex = ViewBindings.findChildViewById(rootView, id);
      if (progressBelriMex == null) {
        break missingId;
      }

      id = R.id.tv_micro_plan_progress_title;
      TextView tvBelriMexProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBelriMexProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_micro_plan_progress_value;
      TextView tvBelriMexProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBelriMexProgressValue == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a
      // GeneralRoundConstraintLayout.
      return new ItemMainBelriMexBinding((GeneralRoundConstraintLayout) rootView, ivBelriMexBg,
          ivBelriMexDone, ivBelriMexNav, ivBelriMexStart, belriMexRoot, progressBelriMex,
          tvBelriMexProgressTitle, tvBelriMexProgressValue);
    }
    // The message carries the full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
