/*
 * Binds the view_integral_ball layout: a FrameLayout root plus child FrameLayouts, an ImageView, a
 * LinearLayout, two TextViews and a MultiScrollNumber. The inflate overloads inflate the layout
 * and call bind, which finds each child by ID in order and builds the binding once all are
 * present. fl_integral is not looked up like the others. The root itself fills that field, so
 * getRoot and flIntegral return the same object.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.integral.ScrollNumber.MultiScrollNumber;

public final class ViewIntegralBallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCollect;

  /**
   * Same instance as rootView, so changes made through either reference apply to the root view.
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
    // No parent: the root is returned unattached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntegralBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived LayoutParams. addView
    // below attaches it only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_integral_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntegralBallBinding bind(@NonNull View rootView) {
    // Leaving the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fl_collect;
      FrameLayout flCollect = (FrameLayout) rootView.findViewById(id);
      if (flCollect == null) {
        break missingId;
      }

      // The root view itself is the fl_integral layout.
      FrameLayout flIntegral = (FrameLayout) rootView;

      // The root was cast just above, so a root that is not a FrameLayout throws
      // ClassCastException there even if later IDs are absent. Only an absent fl_collect is
      // reported before that.
      id = R.id.fl_integral_hubble;
      FrameLayout flIntegralHubble = (FrameLayout) rootView.findViewById(id);
      if (flIntegralHubble == null) {
        break missingId;
      }

      id = R.id.iv_ball;
      ImageView ivBall = (ImageView) rootView.findViewById(id);
      if (ivBall == null) {
        break missingId;
      }

      id = R.id.ll_integral_num;
      LinearLayout llIntegralNum = (LinearLayout) rootView.findViewById(id);
      if (llIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_can_use;
      TextView tvCanUse = (TextView) rootView.findViewById(id);
      if (tvCanUse == null) {
        break missingId;
      }

      id = R.id.tv_integral_num;
      // tv_integral_num must be a MultiScrollNumber, or the cast throws ClassCastException.
      MultiScrollNumber tvIntegralNum = (MultiScrollNumber) rootView.findViewById(id);
      if (tvIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_integral_tip;
      TextView tvIntegralTip = (TextView) rootView.findViewById(id);
      if (tvIntegralTip == null) {
        break missingId;
      }

      return new ViewIntegralBallBinding(flIntegral, flCollect, flIntegral,
          flIntegralHubble, ivBall, llIntegralNum, tvCanUse, tvIntegralNum, tvIntegralTip);
    }
    // id can only be one of the six IDs looked up by findViewById, never fl_integral, since that
    // field is not found by ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
