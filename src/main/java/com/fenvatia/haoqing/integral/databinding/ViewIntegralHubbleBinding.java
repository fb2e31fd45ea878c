/*
 * Binds the hubble view, a LinearLayout root holding a FrameLayout and two TextViews for a type
 * and a value. Either inflate overload leads to bind, which finds fl_hubble, tv_type and tv_value
 * in that order. It returns a binding only when all three exist, and otherwise throws with the
 * resource name of the first missing id.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ViewIntegralHubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHubble;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValue;

  /**
   * Receives views that bind has already checked for null; bind is its only caller because the
   * constructor is private.
   */
  private ViewIntegralHubbleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHubble,
      @NonNull TextView tvType, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.flHubble = flHubble;
    this.tvType = tvType;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntegralHubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntegralHubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach set to false lets the parent generate LayoutParams
    // for the root; with a null parent the root's layout_ attributes are dropped.
    View root = inflater.inflate(R.layout.view_integral_hubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntegralHubbleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.fl_hubble;
      FrameLayout flHubble = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flHubble == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and getRoot returns that same
      // instance.
      return new ViewIntegralHubbleBinding((LinearLayout) rootView, flHubble, tvType, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
