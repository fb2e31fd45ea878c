/*
 * Binds the training guide layout: a tip image, a FrameLayout and two tip text views under a
 * ConstraintLayout root. bind checks four child IDs in order and throws on the first missing one.
 * On success it returns a binding in which layoutTrainGuide is the root itself.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class LayoutGuideTrainNewUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideTip;

  @NonNull
  public final FrameLayout layoutNextGuide;

  /**
   * This is the same object as rootView, because bind takes it from the root rather than finding a
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutTrainGuide;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  private LayoutGuideTrainNewUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideTip, @NonNull FrameLayout layoutNextGuide,
      @NonNull ConstraintLayout layoutTrainGuide, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.ivGuideTip = ivGuideTip;
    this.layoutNextGuide = layoutNextGuide;
    this.layoutTrainGuide = layoutTrainGuide;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideTrainNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideTrainNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; attaching is done
    // separately when requested.
    View root = inflater.inflate(R.layout.layout_guide_train_new_ui, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideTrainNewUiBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null lookup leaves id at that lookup's ID and jumps to the throw below.
    missingId: {
      id = R.id.iv_guide_tip;
      ImageView ivGuideTip = rootView.findViewById(id);
      if (ivGuideTip == null) {
        break missingId;
      }

      id = R.id.layout_next_guide;
      // The view with this ID must be a FrameLayout or a subclass, or the assignment throws
      // ClassCastException.
      FrameLayout layoutNextGuide = rootView.findViewById(id);
      if (layoutNextGuide == null) {
        break missingId;
      }

      // No ID lookup happens for this field; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout layoutTrainGuide = (ConstraintLayout) rootView;

      id = R.id.tv_tip1;
      TextView tvTip1 = rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      // The root is passed both as rootView and as layoutTrainGuide.
      return new LayoutGuideTrainNewUiBinding((ConstraintLayout) rootView, ivGuideTip,
          layoutNextGuide, layoutTrainGuide, tvTip1, tvTip2);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
