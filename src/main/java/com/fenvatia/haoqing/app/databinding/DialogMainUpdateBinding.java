/*
 * Holds direct references to the seven child views of the dialog_main_update layout, whose root is
 * a ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves every child by id in a fixed order and builds the object only once all seven are found;
 * otherwise it throws with the first missing id. All fields are final, so one instance stays tied
 * to one inflated view tree.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class DialogMainUpdateBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final CardView flUpdateing;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ConstraintLayout targetPlanShareLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Private, so bind is the only way in, and every argument it receives has already passed a null
   * check.
   */
  private DialogMainUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTop,
      @NonNull CardView flUpdateing, @NonNull ImageView imgClose, @NonNull ProgressBar progressbar,
      @NonNull ConstraintLayout targetPlanShareLayout, @NonNull TextView tvContent,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.flUpdateing = flUpdateing;
    this.imgClose = imgClose;
    this.progressbar = progressbar;
    this.targetPlanShareLayout = targetPlanShareLayout;
    this.tvContent = tvContent;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores layout attributes declared on the XML root, so pass a
    // parent when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the inflated root rather than the parent,
    // and attaching happens separately below. A non-null parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.dialog_main_update, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.fl_updateing;
      CardView flUpdateing = ViewBindings.findChildViewById(rootView, id);
      if (flUpdateing == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.target_plan_share_layout;
      ConstraintLayout targetPlanShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetPlanShareLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast expects bind to receive this layout's root, and any other view type throws
      // ClassCastException even if all seven ids were found beneath it.
      return new DialogMainUpdateBinding((ConstraintLayout) rootView, flTop, flUpdateing, imgClose,
          progressbar, targetPlanShareLayout, tvContent, tvUpdate);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing tv_update
    // yields a message ending in id/tv_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
