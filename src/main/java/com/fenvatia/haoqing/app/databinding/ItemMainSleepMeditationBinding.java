/*
 * Gives typed access to one inflated item layout: a rounded root holding two images and a title
 * text. Both inflate overloads create the view tree and pass its root to bind. bind looks up each
 * child once, checks that it exists and stores it in a final field, so later code reads fields
 * instead of searching the tree. A missing child fails at bind time with a NullPointerException
 * naming its resource id.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.app.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemMainSleepMeditationBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivSleepBg;

  @NonNull
  public final ImageView ivSleepClose;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than searching for
   * a child.
   */
  @NonNull
  public final GeneralRoundConstraintLayout sleepRoot;

  @NonNull
  public final TextView tvSleepTitle;

  private ItemMainSleepMeditationBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageView ivSleepBg, @NonNull ImageView ivSleepClose,
      @NonNull GeneralRoundConstraintLayout sleepRoot, @NonNull TextView tvSleepTitle) {
    this.rootView = rootView;
    this.ivSleepBg = ivSleepBg;
    this.ivSleepClose = ivSleepClose;
    this.sleepRoot = sleepRoot;
    this.tvSleepTitle = tvSleepTitle;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is left
   * unattached, so the caller must add it somewhere.
   */
  @NonNull
  public static ItemMainSleepMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSleepMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. The addView below does
    // the attaching, and it throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_main_sleep_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSleepMeditationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this order, so when both iv_sleep_bg and tv_sleep_title are absent, id holds
    // iv_sleep_bg's id at the break and that name is reported.
    missingId: {
      id = com.fenvatia.scale.R.id.iv_sleep_bg;
      ImageView ivSleepBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepBg == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_sleep_close;
      ImageView ivSleepClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is another type. This runs only after both image
      // lookups succeed, so a missing image is reported first.
      GeneralRoundConstraintLayout sleepRoot = (GeneralRoundConstraintLayout) rootView;

      id = com.fenvatia.scale.R.id.tv_sleep_title;
      TextView tvSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTitle == null) {
        break missingId;
      }

      return new ItemMainSleepMeditationBinding((GeneralRoundConstraintLayout) rootView, ivSleepBg,
          ivSleepClose, sleepRoot, tvSleepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
