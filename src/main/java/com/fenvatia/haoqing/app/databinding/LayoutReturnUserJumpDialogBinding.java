/*
 * Gives typed access to the views of the layout_return_user_jump_dialog layout, with its
 * ConstraintLayout root. The inflate overloads inflate the layout and call bind. bind reuses the
 * root as bgView, then resolves four children by ID in order, throwing a NullPointerException that
 * names the first one missing.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutReturnUserJumpDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot and bgView are interchangeable.
   */
  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView yesBtn;

  private LayoutReturnUserJumpDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView imgBg, @NonNull TextView noBtn, @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.contentLayout = contentLayout;
    this.imgBg = imgBg;
    this.noBtn = noBtn;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReturnUserJumpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReturnUserJumpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching to it is optional and done manually below.
    View root = inflater.inflate(R.layout.layout_return_user_jump_dialog, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReturnUserJumpDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as the background view
      ConstraintLayout bgView = (ConstraintLayout) rootView;

      // This is the first assignment of id. The bgView step above does no lookup and cannot break,
      // so id is always set before any break.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.no_btn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      // id is set before each search, so if only yes_btn is absent, the error names yes_btn after
      // the three earlier lookups succeeded.
      id = R.id.yes_btn;
      TextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root is passed both as rootView and as bgView, and a non-ConstraintLayout root already
      // failed the cast above.
      return new LayoutReturnUserJumpDialogBinding((ConstraintLayout) rootView, bgView,
          contentLayout, imgBg, noBtn, yesBtn);
    }
    // Reports the resource name of the last ID tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
