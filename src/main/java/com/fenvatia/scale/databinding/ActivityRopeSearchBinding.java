/*
 * Holds typed references to the two child views of the activity_rope_search layout: the imgClose
 * TextView and the ltWave CustomLottieView under a ConstraintLayout root. An inflate overload
 * builds the tree and calls bind, or bind is called on a tree that already exists; bind throws if
 * either view is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public final class ActivityRopeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imgClose;

  @NonNull
  public final CustomLottieView ltWave;

  private ActivityRopeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imgClose, @NonNull CustomLottieView ltWave) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.ltWave = ltWave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned for bind, with parent used only
    // for layout params.
    View root = inflater.inflate(R.layout.activity_rope_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_close is looked up before lt_wave, so if both are missing the error names img_close.
      id = R.id.img_close;
      TextView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lt_wave;
      CustomLottieView ltWave = rootView.findViewById(id);
      if (ltWave == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the layout root must be a ConstraintLayout.
      return new ActivityRopeSearchBinding((ConstraintLayout) rootView, imgClose, ltWave);
    }
    // Turns the numeric ID into a name like package:id/lt_wave so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
