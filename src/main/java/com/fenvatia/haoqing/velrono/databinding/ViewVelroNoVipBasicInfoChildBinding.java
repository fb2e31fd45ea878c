/*
 * Binds a small layout whose root is a ConstraintLayout holding a dot view and a text view. Unlike
 * the other two bindings, inflate here creates a standalone root that is optionally added to a
 * parent afterwards, and bind requires that root to be a ConstraintLayout.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.velrono.R;

public final class ViewVelroNoVipBasicInfoChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dotBasicInfoChild;

  @NonNull
  public final TextView tvBasicInfoChild;

  private ViewVelroNoVipBasicInfoChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dotBasicInfoChild, @NonNull TextView tvBasicInfoChild) {
    this.rootView = rootView;
    this.dotBasicInfoChild = dotBasicInfoChild;
    this.tvBasicInfoChild = tvBasicInfoChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVelroNoVipBasicInfoChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVelroNoVipBasicInfoChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching happens
    // through addView below, which keeps the returned view as root instead of parent.
    View root = inflater.inflate(R.layout.view_weight_target_vip_basic_info_child, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVelroNoVipBasicInfoChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dot_basic_info_child;
      View dotBasicInfoChild = ViewBindings.findChildViewById(rootView, id);
      if (dotBasicInfoChild == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_child;
      TextView tvBasicInfoChild = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfoChild == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ViewVelroNoVipBasicInfoChildBinding((ConstraintLayout) rootView,
          dotBasicInfoChild, tvBasicInfoChild);
    }
    // id still holds whichever of the two ids failed; dot_basic_info_child is checked first, so it
    // is the one reported when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
