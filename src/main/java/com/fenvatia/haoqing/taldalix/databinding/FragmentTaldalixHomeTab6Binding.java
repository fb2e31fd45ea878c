/*
 * Binds fragment_taldalix_home_tab6, which needs only two child views: an ImageView and a
 * TaldalixShakeSelectView. The inflate overloads produce the view tree and pass it to bind. bind
 * finds both ids beneath the root and throws on the first one missing, so callers get either a
 * complete binding or an exception.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixShakeSelectView;

/**
 * Binding for fragment_taldalix_home_tab6 with two required views. Both fields are always non-null.
 */
public final class FragmentTaldalixHomeTab6Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTipAnim;

  @NonNull
  public final TaldalixShakeSelectView shakeSelectView;

  private FragmentTaldalixHomeTab6Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTipAnim, @NonNull TaldalixShakeSelectView shakeSelectView) {
    this.rootView = rootView;
    this.ivTipAnim = ivTipAnim;
    this.shakeSelectView = shakeSelectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaldalixHomeTab6Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout parameters are left unresolved until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaldalixHomeTab6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_taldalix_home_tab6, parent, false);
    // A true value requires a non-null parent. The inflater itself never attaches, so root stays
    // the layout's own root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaldalixHomeTab6Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // With only two lookups, a tree missing iv_tip_anim reports that id even if shake_select_view
    // is also missing.
    missingId: {
      id = R.id.iv_tip_anim;
      ImageView ivTipAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivTipAnim == null) {
        break missingId;
      }

      id = R.id.shake_select_view;
      TaldalixShakeSelectView shakeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (shakeSelectView == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's outer element is a FrameLayout; any other root class
      // throws ClassCastException here.
      return new FragmentTaldalixHomeTab6Binding((FrameLayout) rootView, ivTipAnim, shakeSelectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
