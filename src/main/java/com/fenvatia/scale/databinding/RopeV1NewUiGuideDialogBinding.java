/*
 * Binds the rope_v1_new_ui_guide_dialog layout, a ConstraintLayout root holding two nested
 * ConstraintLayouts, an ImageView and two TextViews, to typed fields. The inflate overloads build
 * the tree and pass its root to bind. bind confirms all five children exist before constructing
 * the object. Otherwise it throws with the first missing ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class RopeV1NewUiGuideDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout targetPlanShareLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * This field is a TextView, not a Button. Click handling on it has to be set by the caller.
   */
  @NonNull
  public final TextView yesBtn;

  private RopeV1NewUiGuideDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout descLayout, @NonNull ImageView img,
      @NonNull ConstraintLayout targetPlanShareLayout, @NonNull TextView titleTv,
      @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.descLayout = descLayout;
    this.img = img;
    this.targetPlanShareLayout = targetPlanShareLayout;
    this.titleTv = titleTv;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeV1NewUiGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent. The root therefore gets no parent-derived
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeV1NewUiGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView below, instead of inflating with true, keeps the returned view as
    // this layout's root, which bind must cast.
    View root = inflater.inflate(R.layout.rope_v1_new_ui_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeV1NewUiGuideDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The lookups follow the order desc_layout, img, target_plan_share_layout, title_tv, yes_btn.
    // If img and yes_btn are both missing, only img is named.
    missingId: {
      id = R.id.desc_layout;
      ConstraintLayout descLayout = rootView.findViewById(id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.target_plan_share_layout;
      ConstraintLayout targetPlanShareLayout = rootView.findViewById(id);
      if (targetPlanShareLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      // If the view with title_tv is not a TextView, this assignment throws ClassCastException
      // instead of taking the missing-ID exit.
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      TextView yesBtn = rootView.findViewById(id);
      if (yesBtn == null) {
        break missingId;
      }

      // rootView must be this layout's ConstraintLayout root, or the cast throws
      // ClassCastException.
      return new RopeV1NewUiGuideDialogBinding((ConstraintLayout) rootView, descLayout, img,
          targetPlanShareLayout, titleTv, yesBtn);
    }
    // id names the view whose lookup returned null. getResourceName expands it into the full
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
