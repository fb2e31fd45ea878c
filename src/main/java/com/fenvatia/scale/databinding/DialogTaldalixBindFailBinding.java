/*
 * Gives typed access to the dialog_taldalix_bind_fail layout: the FrameLayout root and four
 * required text views. Both inflate overloads end in bind, which reuses the root as one field and
 * finds the rest by id. The first absent text view, checked in the order left, message, right,
 * title, aborts binding with a NullPointerException naming its resource.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Holds the views of dialog_taldalix_bind_fail. flClose is the root FrameLayout itself, so it and
 * getRoot() are the same object.
 */
public final class DialogTaldalixBindFailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * rootView and flClose receive the same reference from bind, so changes through either field
   * affect one view.
   */
  private DialogTaldalixBindFailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flClose,
      @NonNull TextView tvLeft, @NonNull TextView tvMessage, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.tvLeft = tvLeft;
    this.tvMessage = tvMessage;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaldalixBindFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaldalixBindFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the FrameLayout root itself; attachToParent true
    // then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_taldalix_bind_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaldalixBindFailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Needs no lookup or null check because it is the root; a root that is not a FrameLayout
      // throws ClassCastException before any child is searched.
      FrameLayout flClose = (FrameLayout) rootView;

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTaldalixBindFailBinding((FrameLayout) rootView, flClose, tvLeft, tvMessage,
          tvRight, tvTitle);
    }
    // id is always assigned here: the flClose step contains no break, and every break follows an
    // assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
