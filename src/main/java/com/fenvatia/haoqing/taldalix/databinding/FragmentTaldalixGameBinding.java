/*
 * Binds a game screen layout whose root is a ConstraintLayout, giving typed access to seven
 * required descendants: two image views, two linear layouts, two frame layouts and one relative
 * layout. Each inflate call passes through the three-argument overload into bind, which resolves
 * the ids in a fixed order. It then either constructs the binding or throws for the first id it
 * cannot find. Instances hold only these final view references and keep no other state.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class FragmentTaldalixGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout flRightClose;

  /**
   * findChildViewById is generic, so the cast to RelativeLayout happens on assignment in bind. A
   * view of another class under fl_title raises ClassCastException there, not a missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout flTitle;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivRightClose;

  @NonNull
  public final LinearLayout llCloseButton;

  private FragmentTaldalixGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull LinearLayout content,
      @NonNull FrameLayout flRightClose, @NonNull RelativeLayout flTitle,
      @NonNull FrameLayout flTitleBar, @NonNull ImageView ivRightClose,
      @NonNull LinearLayout llCloseButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.flRightClose = flRightClose;
    this.flTitle = flTitle;
    this.flTitleBar = flTitleBar;
    this.ivRightClose = ivRightClose;
    this.llCloseButton = llCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaldalixGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout attributes are dropped. Use the three-argument form when those attributes
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaldalixGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_taldalix_game, parent, false);
    // attachToParent true with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaldalixGameBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // Ids are checked in the order written, so if both close_button and content are absent, only
      // close_button is reported. The report is a NullPointerException whose message ends with the
      // name from getResourceName, which has the form package:id/close_button.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_right_close;
      FrameLayout flRightClose = ViewBindings.findChildViewById(rootView, id);
      if (flRightClose == null) {
        break missingId;
      }

      id = R.id.fl_title;
      RelativeLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.fl_title_bar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_right_close;
      ImageView ivRightClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRightClose == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (llCloseButton == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException even when every child is present.
      return new FragmentTaldalixGameBinding((ConstraintLayout) rootView, closeButton, content,
          flRightClose, flTitle, flTitleBar, ivRightClose, llCloseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
