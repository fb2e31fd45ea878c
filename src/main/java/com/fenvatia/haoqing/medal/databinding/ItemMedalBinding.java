/*
 * Holds typed references to the five child views of the item_medal layout under a LinearLayout
 * root. inflate builds a fresh view tree and binds it. bind can also wrap a root that is already
 * inflated; it checks acquireTv, iv_medal, iv_new, progress_bar and progress_tv in that order and
 * throws for the first one absent. Each instance is tied to exactly one root view.
 */
package com.fenvatia.haoqing.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acquireTv;

  @NonNull
  public final ImageDraweeView ivMedal;

  /**
   * Declared as an ImageView, so the layout's view under this id must be an ImageView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  private ItemMedalBinding(@NonNull LinearLayout rootView, @NonNull TextView acquireTv,
      @NonNull ImageDraweeView ivMedal, @NonNull ImageView ivNew,
      @NonNull ProgressBar progressBar, @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.acquireTv = acquireTv;
    this.ivMedal = ivMedal;
    this.ivNew = ivNew;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies the parent's layout params to the root
    // without adding it. Adding happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so on a missing id the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemMedalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Assigning id before each lookup means that a break leaves id holding the view that was not
    // found.
    missingId: {
      id = R.id.acquireTv;
      TextView acquireTv = ViewBindings.findChildViewById(rootView, id);
      if (acquireTv == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageDraweeView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemMedalBinding((LinearLayout) rootView, acquireTv, ivMedal, ivNew, progressBar,
          progressTv);
    }
    // Turns the int id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
