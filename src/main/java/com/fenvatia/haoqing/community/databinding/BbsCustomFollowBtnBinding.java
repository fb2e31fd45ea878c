/*
 * Wraps the bbs_custom_follow_btn layout: a FrameLayout root holding a Lottie animation view, an
 * inner FrameLayout, a ProgressBar and a TextView, all exposed as final fields. inflate builds the
 * tree and hands it to bind. bind resolves the four children by id in a fixed order and either
 * returns a complete binding or throws naming the first id it could not find.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvatia.scale.R;

public final class BbsCustomFollowBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final FrameLayout flFollow;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvFollowStatus;

  private BbsCustomFollowBtnBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animView, @NonNull FrameLayout flFollow,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvFollowStatus) {
    this.rootView = rootView;
    this.animView = animView;
    this.flFollow = flFollow;
    this.pbLoading = pbLoading;
    this.tvFollowStatus = tvFollowStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsCustomFollowBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsCustomFollowBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below through addView, which
    // is called directly and so needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bbs_custom_follow_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsCustomFollowBtnBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run animView, fl_follow, pb_loading, tv_follow_status. If, say, pb_loading is
    // absent, id holds it at the break and the message names it, even if tv_follow_status is also
    // missing.
    missingId: {
      id = R.id.animView;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.fl_follow;
      FrameLayout flFollow = ViewBindings.findChildViewById(rootView, id);
      if (flFollow == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_follow_status;
      TextView tvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout.
      return new BbsCustomFollowBtnBinding((FrameLayout) rootView, animView, flFollow, pbLoading,
          tvFollowStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
