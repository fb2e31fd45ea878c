/*
 * Gives typed access to an image view and three text views inside the root FrameLayout of
 * body_size_tip. Both inflate overloads inflate detached, optionally add the root to a parent, and
 * call bind. bind looks up iv_body, tv_dismiss, tv_message and tv_title in that order and stops at
 * the first one missing, reporting it in a NullPointerException.
 */
package com.fenvatia.haoqing.bodysize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.bodysize.R;

public final class BodySizeTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBody;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private BodySizeTipBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBody,
      @NonNull TextView tvDismiss, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBody = ivBody;
    this.tvDismiss = tvDismiss;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodySizeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodySizeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root can be bound before it is attached; attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.body_size_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodySizeTipBinding bind(@NonNull View rootView) {
    int id;
    // Because the lookups run in order, id names the first absent view when the block is left
    // early.
    missingId: {
      id = R.id.iv_body;
      ImageView ivBody = ViewBindings.findChildViewById(rootView, id);
      if (ivBody == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all four views are found; the root has to be a FrameLayout for the cast to
      // succeed.
      return new BodySizeTipBinding((FrameLayout) rootView, ivBody, tvDismiss, tvMessage, tvTitle);
    }
    // The missing id is reported by its resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
