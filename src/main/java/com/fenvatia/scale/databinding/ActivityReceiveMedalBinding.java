/*
 * Binds the receive-medal layout: an animated circle view, a medal image, two text views and the
 * content container. Inflation and binding follow the same path as the other bindings, with bind
 * looking up each child by id and throwing on the first missing one. llContent is not looked up;
 * it is the root LinearLayout reused under a second name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public final class ActivityReceiveMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomLottieView ivCircle;

  @NonNull
  public final ImageDraweeView ivMedal;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvNowReceive;

  @NonNull
  public final TextView tvReceive;

  /**
   * Private, so the only way to obtain an instance is through bind, after every lookup has
   * succeeded.
   */
  private ActivityReceiveMedalBinding(@NonNull LinearLayout rootView,
      @NonNull CustomLottieView ivCircle, @NonNull ImageDraweeView ivMedal,
      @NonNull LinearLayout llContent, @NonNull TextView tvNowReceive, @NonNull TextView tvReceive) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivMedal = ivMedal;
    this.llContent = llContent;
    this.tvNowReceive = tvNowReceive;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent only when asked; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_receive_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveMedalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view; it is reported if that view is missing.
    int id;
    missingId: {
      // The id constants match the layout as written, so ivCircle and tvReceive are camelCase
      // while the others use underscores; a mismatch makes the lookup return null.
      id = R.id.ivCircle;
      CustomLottieView ivCircle = (CustomLottieView) rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageDraweeView ivMedal = (ImageDraweeView) rootView.findViewById(id);
      if (ivMedal == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id still holds iv_medal's id until the next
      // assignment.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_now_receive;
      TextView tvNowReceive = (TextView) rootView.findViewById(id);
      if (tvNowReceive == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = (TextView) rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      // Both root and llContent come from the same cast, so a root that is not a LinearLayout
      // fails earlier with a ClassCastException.
      return new ActivityReceiveMedalBinding((LinearLayout) rootView, ivCircle, ivMedal, llContent,
          tvNowReceive, tvReceive);
    }
    // Reached only by a break, with id naming the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
