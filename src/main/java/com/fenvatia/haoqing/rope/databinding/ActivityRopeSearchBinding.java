/*
 * Connects the activity_rope_search layout to typed fields: a ConstraintLayout root, a TextView
 * with id img_close and a CustomLottieView with id lt_wave. inflate builds the tree and delegates
 * to bind, which finds both views in that order and wraps them with the root, or throws naming the
 * first id not found.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public final class ActivityRopeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view under img_close must be a TextView or a subclass of it, or the
   * lookup's cast fails.
   */
  @NonNull
  public final TextView imgClose;

  @NonNull
  public final CustomLottieView ltWave;

  private ActivityRopeSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView imgClose,
      @NonNull CustomLottieView ltWave) {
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
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is inflated detached so it gets
   * parent's layout params, then added.
   */
  @NonNull
  public static ActivityRopeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rope_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // img_close is checked first, so if both views are missing the exception names img_close.
    missingId: {
      id = R.id.img_close;
      TextView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lt_wave;
      // The result is cast to CustomLottieView on assignment, so another view class under lt_wave
      // throws ClassCastException rather than returning null.
      CustomLottieView ltWave = ViewBindings.findChildViewById(rootView, id);
      if (ltWave == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout for this cast.
      return new ActivityRopeSearchBinding((ConstraintLayout) rootView, imgClose, ltWave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
