/*
 * Wraps R.layout.layout_smart_lock_permission_request_tips, whose root is itself the only exposed
 * view, so rootView and llPermissionRequestTips refer to the same LinearLayout.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.app.R;

public final class LayoutSmartLockPermissionRequestTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPermissionRequestTips;

  private LayoutSmartLockPermissionRequestTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPermissionRequestTips) {
    this.rootView = rootView;
    this.llPermissionRequestTips = llPermissionRequestTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartLockPermissionRequestTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartLockPermissionRequestTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view is added below only when asked. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_smart_lock_permission_request_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartLockPermissionRequestTipsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root itself is cast. A root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout llPermissionRequestTips = (LinearLayout) rootView;

    return new LayoutSmartLockPermissionRequestTipsBinding((LinearLayout) rootView,
        llPermissionRequestTips);
  }
}
