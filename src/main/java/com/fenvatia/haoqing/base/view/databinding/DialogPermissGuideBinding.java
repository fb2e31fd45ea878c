/*
 * Binds the dialog_permiss_guide layout, exposing a FrameLayout root, a FrameLayout flClose and
 * four TextViews as final fields. The inflate overloads create the tree and delegate to bind. bind
 * looks up each child by id and either builds the instance or throws, naming the first id it could
 * not find.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;

public final class DialogPermissGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, so every field is set to a view that was actually found.
   */
  private DialogPermissGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flClose,
      @NonNull TextView tvCancel, @NonNull TextView tvDesc, @NonNull TextView tvGo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent here only shapes the root's layout
    // params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_permiss_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissGuideBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // fl_close is checked first, so if it is missing, the ids after it are never looked up.
      id = R.ViewIds.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout causes a ClassCastException here rather than the
      // missing-view exception.
      return new DialogPermissGuideBinding((FrameLayout) rootView, flClose, tvCancel, tvDesc, tvGo,
          tvTitle);
    }
    // The message carries the full resource name of the first id not found, such as one ending in
    // id/tv_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
