/*
 * Binds a bottom TextView and two EllipseViews that the layout_two_ellipseview layout puts
 * directly into a parent supplied by the caller. The parent itself acts as the root: inflate adds
 * the layout's views to it and bind searches it, so getRoot returns the caller's parent rather
 * than a view created from the layout.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.sportreport.EllipseView;

public final class LayoutTwoEllipseviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final EllipseView leftEv;

  @NonNull
  public final EllipseView rightEv;

  private LayoutTwoEllipseviewBinding(@NonNull View rootView, @NonNull TextView bottomTv,
      @NonNull EllipseView leftEv, @NonNull EllipseView rightEv) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.leftEv = leftEv;
    this.rightEv = rightEv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTwoEllipseviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are attached to it and it becomes the
    // binding root; a null parent fails here with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_two_ellipseview, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTwoEllipseviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_tv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.left_ev;
      EllipseView leftEv = ViewBindings.findChildViewById(rootView, id);
      if (leftEv == null) {
        break missingId;
      }

      id = R.id.right_ev;
      EllipseView rightEv = ViewBindings.findChildViewById(rootView, id);
      if (rightEv == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so unlike the other bindings no root cast can fail here.
      return new LayoutTwoEllipseviewBinding(rootView, bottomTv, leftEv, rightEv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
