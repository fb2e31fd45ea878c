/*
 * Binds the layout_guide_scale_bind_first layout, exposing its ConstraintLayout root, an ImageView
 * and a TextView. bind resolves the two child views by id, while the layoutScaleGuide field is
 * simply the root itself, so it and getRoot return the same object. Both inflate overloads route
 * through bind and throw if either child is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutGuideScaleBindFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideTip;

  /**
   * Same instance as rootView; set from the root in bind rather than found among its children.
   */
  @NonNull
  public final ConstraintLayout layoutScaleGuide;

  @NonNull
  public final TextView tvConfirm;

  private LayoutGuideScaleBindFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideTip, @NonNull ConstraintLayout layoutScaleGuide,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivGuideTip = ivGuideTip;
    this.layoutScaleGuide = layoutScaleGuide;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideScaleBindFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideScaleBindFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params; the manual addView
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_guide_scale_bind_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideScaleBindFirstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_guide_tip;
      ImageView ivGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideTip == null) {
        break missingId;
      }

      // No lookup is made: the root itself is cast and reused, so this step cannot break out, and
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutScaleGuide = (ConstraintLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new LayoutGuideScaleBindFirstBinding((ConstraintLayout) rootView, ivGuideTip,
          layoutScaleGuide, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
