/*
 * Gives typed access to the title bar, close controls and content area of the
 * fragment_taldalix_game layout. Both inflate overloads end in bind, which looks up the children
 * in a fixed order and stops at the first one that is missing, throwing with its resource name. On
 * success the root is cast to ConstraintLayout and every reference is stored in a final field.
 * Each field therefore keeps pointing at the same view for the life of the binding.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

/**
 * Binding for R.layout.fragment_taldalix_game. The constructor is private, so only bind creates it,
 * and only when all seven views are present.
 */
public final class FragmentTaldalixGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout flRightClose;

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
    // Returns the very view passed to bind; the children held in the other fields all sit under
    // it.
    return rootView;
  }

  @NonNull
  public static FragmentTaldalixGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaldalixGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; the root joins the parent through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_taldalix_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaldalixGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so if both close_button and content were absent the message
      // would name close_button only.
      ImageView closeButton = rootView.findViewById(R.id.close_button);
      if (closeButton == null) {
        id = R.id.close_button;
        break missingId;
      }

      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      FrameLayout flRightClose = rootView.findViewById(R.id.fl_right_close);
      if (flRightClose == null) {
        id = R.id.fl_right_close;
        break missingId;
      }

      RelativeLayout flTitle = rootView.findViewById(R.id.fl_title);
      if (flTitle == null) {
        id = R.id.fl_title;
        break missingId;
      }

      FrameLayout flTitleBar = rootView.findViewById(R.id.fl_title_bar);
      if (flTitleBar == null) {
        id = R.id.fl_title_bar;
        break missingId;
      }

      ImageView ivRightClose = rootView.findViewById(R.id.iv_right_close);
      if (ivRightClose == null) {
        id = R.id.iv_right_close;
        break missingId;
      }

      LinearLayout llCloseButton = rootView.findViewById(R.id.ll_close_button);
      if (llCloseButton == null) {
        id = R.id.ll_close_button;
        break missingId;
      }

      // Binding a root of another class that happens to contain these ids ends in a
      // ClassCastException here, after all seven lookups have succeeded.
      return new FragmentTaldalixGameBinding((ConstraintLayout) rootView, closeButton, content,
          flRightClose, flTitle, flTitleBar, ivRightClose, llCloseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing is dereferenced, so a caller
    // catching any other type will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
