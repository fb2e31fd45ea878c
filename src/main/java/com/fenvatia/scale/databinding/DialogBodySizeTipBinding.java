/*
 * Gives typed access to an ImageView and three TextViews inside a FrameLayout-rooted layout.
 * inflate passes the inflated root to bind, which looks them up by id in the order image, dismiss,
 * message, title. bind builds the instance only when each is found. The first id not found ends
 * the search and is named in a NullPointerException, so no field is ever null.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class DialogBodySizeTipBinding implements ViewBinding {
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

  private DialogBodySizeTipBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBody,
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
  public static DialogBodySizeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBodySizeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The attach is done by the addView call below, so a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_body_size_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBodySizeTipBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // If the image is missing, the error names R.id.iv_body even when all three text views exist,
    // because the search stops at the first failure.
    missingId: {
      id = R.id.iv_body;
      ImageView ivBody = (ImageView) rootView.findViewById(id);
      if (ivBody == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = (TextView) rootView.findViewById(id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout; any other root type throws ClassCastException here.
      return new DialogBodySizeTipBinding((FrameLayout) rootView, ivBody, tvDismiss, tvMessage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
