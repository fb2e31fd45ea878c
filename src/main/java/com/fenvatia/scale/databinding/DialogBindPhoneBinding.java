/*
 * Gives typed access to a FrameLayout-rooted layout with one ImageView and three TextViews.
 * inflate passes the inflated root to bind, which uses the root as the content frame. bind then
 * looks up the four children in order and builds the instance once all are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class DialogBindPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root, set in bind without a lookup.
   */
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ImageView imgPuzzle;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvMessage;

  private DialogBindPhoneBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentView,
      @NonNull ImageView imgPuzzle, @NonNull TextView tvBind, @NonNull TextView tvJump,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imgPuzzle = imgPuzzle;
    this.tvBind = tvBind;
    this.tvJump = tvJump;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. Attachment is a separate addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Taken before the labeled lookups, so a root that is not a FrameLayout throws
      // ClassCastException before any child is checked.
      FrameLayout contentView = (FrameLayout) rootView;

      id = R.id.img_puzzle;
      ImageView imgPuzzle = (ImageView) rootView.findViewById(id);
      if (imgPuzzle == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = (TextView) rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = (TextView) rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      // For example, if the image, bind and jump views exist but this one does not, id here makes
      // the error name R.id.tv_message.
      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogBindPhoneBinding((FrameLayout) rootView, contentView, imgPuzzle, tvBind,
          tvJump, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
