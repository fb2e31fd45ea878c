/*
 * Wraps the views of the item_medal layout in one object, so callers read five child views as
 * typed fields instead of looking each one up. Either inflate method builds the view tree and
 * hands it to bind. bind finds every required child by id, throws at the first one absent and
 * names it, and otherwise stores the results. getRoot then returns the outer LinearLayout.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acquireTv;

  @NonNull
  public final ImageDraweeView ivMedal;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  private ItemMedalBinding(@NonNull LinearLayout rootView, @NonNull TextView acquireTv,
      @NonNull ImageDraweeView ivMedal, @NonNull ImageView ivNew, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTv) {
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
    // Passes a null parent, so the root gets no layout params from any container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params, while attaching
    // is left to the explicit addView below; a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's id; e.g. if
    // acquireTv is found but iv_medal is not, the exception below names iv_medal's resource.
    missingId: {
      id = R.id.acquireTv;
      TextView acquireTv = rootView.findViewById(id);
      if (acquireTv == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageDraweeView ivMedal = rootView.findViewById(id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a LinearLayout
      // throws ClassCastException here instead of returning a binding.
      return new ItemMedalBinding((LinearLayout) rootView, acquireTv, ivMedal, ivNew, progressBar,
          progressTv);
    }
    // getResourceName yields the full package:type/entry name of whichever id was set last before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
