/*
 * Binds the integral ball view, a FrameLayout holding collect and hubble containers, the ball
 * image, the points row with its MultiScrollNumber, and two text labels. inflate hands the
 * inflated root to bind, which resolves seven children by id in field order and uses the root
 * itself for flIntegral. A missing child stops the lookup at that point, and the exception names
 * it, so a partially filled binding is never returned.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.integral.ScrollNumber.MultiScrollNumber;

public final class ViewIntegralBallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCollect;

  /**
   * Not looked up by id, so it has no missing-view check; bind fills it from the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout flIntegral;

  @NonNull
  public final FrameLayout flIntegralHubble;

  @NonNull
  public final ImageView ivBall;

  @NonNull
  public final LinearLayout llIntegralNum;

  @NonNull
  public final TextView tvCanUse;

  /**
   * Typed as MultiScrollNumber rather than TextView despite the tv prefix; bind casts to that
   * type, so the layout must declare a MultiScrollNumber with this id.
   */
  @NonNull
  public final MultiScrollNumber tvIntegralNum;

  @NonNull
  public final TextView tvIntegralTip;

  private ViewIntegralBallBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCollect,
      @NonNull FrameLayout flIntegral, @NonNull FrameLayout flIntegralHubble,
      @NonNull ImageView ivBall, @NonNull LinearLayout llIntegralNum, @NonNull TextView tvCanUse,
      @NonNull MultiScrollNumber tvIntegralNum, @NonNull TextView tvIntegralTip) {
    this.rootView = rootView;
    this.flCollect = flCollect;
    this.flIntegral = flIntegral;
    this.flIntegralHubble = flIntegralHubble;
    this.ivBall = ivBall;
    this.llIntegralNum = llIntegralNum;
    this.tvCanUse = tvCanUse;
    this.tvIntegralNum = tvIntegralNum;
    this.tvIntegralTip = tvIntegralTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntegralBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntegralBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root here, and addView runs only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_integral_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntegralBallBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Each lookup runs in turn, and the first one that returns null breaks out with id pointing at
    // it, so ids after it are not checked.
    missingId: {
      id = R.id.fl_collect;
      FrameLayout flCollect = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCollect == null) {
        break missingId;
      }

      // The root view itself is fl_integral.
      FrameLayout flIntegral = (FrameLayout) rootView;

      id = R.id.fl_integral_hubble;
      FrameLayout flIntegralHubble = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flIntegralHubble == null) {
        break missingId;
      }

      id = R.id.iv_ball;
      ImageView ivBall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBall == null) {
        break missingId;
      }

      id = R.id.ll_integral_num;
      LinearLayout llIntegralNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_can_use;
      TextView tvCanUse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCanUse == null) {
        break missingId;
      }

      id = R.id.tv_integral_num;
      MultiScrollNumber tvIntegralNum = (MultiScrollNumber) ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_integral_tip;
      TextView tvIntegralTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTip == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as flIntegral, so both references point to the
      // same FrameLayout.
      return new ViewIntegralBallBinding((FrameLayout) rootView, flCollect, flIntegral,
          flIntegralHubble, ivBall, llIntegralNum, tvCanUse, tvIntegralNum, tvIntegralTip);
    }
    // Resolves the failing id to its resource name for the message; it is thrown as a
    // NullPointerException, so callers see the same exception type as a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
