/*
 * Binds the views of the layout_target_plan_tips_dialog layout to typed fields, so callers can
 * reach the content text, the yes and no text views, the flower image, the PAG animation view and
 * two Space guides without their own lookups. Both inflate overloads build the view tree from the
 * layout and hand it to bind. bind looks up each required id under the root, then either builds
 * the binding or throws naming the first id it could not find. The root ConstraintLayout is stored
 * twice: as the private root returned by getRoot and as the public bgView field.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

import org.libpag.PAGView;

public final class LayoutTargetPlanTipsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root, so any change made through
   * bgView applies to the whole dialog root.
   */
  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView ivTargetFlowerBg;

  @NonNull
  public final Space leftGuide;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final PAGView scaleManImg;

  @NonNull
  public final Space topGuide;

  @NonNull
  public final TextView yesBtn;

  private LayoutTargetPlanTipsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView contentTv, @NonNull ImageView ivTargetFlowerBg, @NonNull Space leftGuide,
      @NonNull TextView noBtn, @NonNull PAGView scaleManImg, @NonNull Space topGuide,
      @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.ivTargetFlowerBg = ivTargetFlowerBg;
    this.leftGuide = leftGuide;
    this.noBtn = noBtn;
    this.scaleManImg = scaleManImg;
    this.topGuide = topGuide;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetPlanTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTargetPlanTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false leaves
    // attaching to the explicit addView below; parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_target_plan_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTargetPlanTipsDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // No lookup here: the root itself becomes bgView, and the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout bgView = (ConstraintLayout) rootView;

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.iv_target_flower_bg;
      ImageView ivTargetFlowerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetFlowerBg == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Space leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.no_btn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.scaleManImg;
      PAGView scaleManImg = ViewBindings.findChildViewById(rootView, id);
      if (scaleManImg == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Space topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      TextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new LayoutTargetPlanTipsDialogBinding((ConstraintLayout) rootView, bgView,
          contentLayout, contentTv, ivTargetFlowerBg, leftGuide, noBtn, scaleManImg, topGuide,
          yesBtn);
    }
    // getResourceName turns the int id into its package:type/name form; for example, if
    // content_layout through top_guide are all found but yes_btn is absent, id still holds
    // R.id.yes_btn and the message names yes_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
