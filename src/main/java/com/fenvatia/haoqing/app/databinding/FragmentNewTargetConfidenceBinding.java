/*
 * Holds typed references to the seven child views of one inflated layout under a ConstraintLayout
 * root. Callers create it through either inflate overload or through bind on an existing view.
 * inflate always ends in bind, so both paths share the same checks. bind looks the children up one
 * by one in declaration order and stops at the first absent one, turning it into an exception that
 * names that view's resource.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class FragmentNewTargetConfidenceBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTargetConfidence;

  @NonNull
  public final GeneralRoundConstraintLayout layoutTargetConfidenceDesc;

  @NonNull
  public final RecyclerView rvTargetSetConfidence;

  @NonNull
  public final TextView targetSetConfidence;

  @NonNull
  public final TextView tvConfidenceDescTip;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTargetConfidenceDesc;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private FragmentNewTargetConfidenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTargetConfidence,
      @NonNull GeneralRoundConstraintLayout layoutTargetConfidenceDesc,
      @NonNull RecyclerView rvTargetSetConfidence, @NonNull TextView targetSetConfidence,
      @NonNull TextView tvConfidenceDescTip, @NonNull TextView tvNext,
      @NonNull TextView tvTargetConfidenceDesc) {
    this.rootView = rootView;
    this.ivTargetConfidence = ivTargetConfidence;
    this.layoutTargetConfidenceDesc = layoutTargetConfidenceDesc;
    this.rvTargetSetConfidence = rvTargetSetConfidence;
    this.targetSetConfidence = targetSetConfidence;
    this.tvConfidenceDescTip = tvConfidenceDescTip;
    this.tvNext = tvNext;
    this.tvTargetConfidenceDesc = tvTargetConfidenceDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentNewTargetConfidenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens here with addView rather than inside LayoutInflater.inflate, so the root is
   * inflated and added in two steps; with attachToParent true, a null parent fails at addView.
   */
  @NonNull
  public static FragmentNewTargetConfidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_target_confidence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTargetConfidenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Because lookups run top to bottom, a layout missing several views reports only the first of
    // them, here starting with iv_target_confidence.
    missingId: {
      id = R.id.iv_target_confidence;
      ImageView ivTargetConfidence = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetConfidence == null) {
        break missingId;
      }

      id = R.id.layout_target_confidence_desc;
      GeneralRoundConstraintLayout layoutTargetConfidenceDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetConfidenceDesc == null) {
        break missingId;
      }

      id = R.id.rv_target_set_confidence;
      RecyclerView rvTargetSetConfidence = ViewBindings.findChildViewById(rootView, id);
      if (rvTargetSetConfidence == null) {
        break missingId;
      }

      id = R.id.target_set_confidence;
      TextView targetSetConfidence = ViewBindings.findChildViewById(rootView, id);
      if (targetSetConfidence == null) {
        break missingId;
      }

      id = R.id.tv_confidence_desc_tip;
      TextView tvConfidenceDescTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfidenceDescTip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_target_confidence_desc;
      TextView tvTargetConfidenceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetConfidenceDesc == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentNewTargetConfidenceBinding((ConstraintLayout) rootView, ivTargetConfidence,
          layoutTargetConfidenceDesc, rvTargetSetConfidence, targetSetConfidence,
          tvConfidenceDescTip, tvNext, tvTargetConfidenceDesc);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
