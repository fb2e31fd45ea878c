/*
 * Holds typed references to the dialog_rope_guide layout: a ConstraintLayout root with iv_guide
 * and ll_later found by ID. bind checks the two in that order and throws naming the first one
 * absent. The inflate overloads build the layout and pass its root to bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class DialogRopeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final LinearLayout llLater;

  private DialogRopeGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuide,
      @NonNull LinearLayout llLater) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.llLater = llLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRopeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRopeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_rope_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRopeGuideBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup, so if ll_later is absent the break leaves id
    // equal to R.id.ll_later.
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ll_later;
      LinearLayout llLater = rootView.findViewById(id);
      if (llLater == null) {
        break missingId;
      }

      // The root is only cast here, so a root that is not a ConstraintLayout fails after both
      // views are found.
      return new DialogRopeGuideBinding((ConstraintLayout) rootView, ivGuide, llLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
