/*
 * Gives typed access to one TextView inside a FrameLayout-rooted layout. inflate passes the
 * inflated root to bind, which finds that view by id. When the view is absent, bind throws a
 * NullPointerException naming the resource.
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

public final class DialogBodySizeDesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDismiss;

  private DialogBodySizeDesBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDismiss) {
    this.rootView = rootView;
    this.tvDismiss = tvDismiss;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBodySizeDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBodySizeDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_body_size_des, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBodySizeDesBinding bind(@NonNull View rootView) {
    // With a single required child, the missing id is known without tracking, so the resource id
    // goes straight to getResourceName.
    TextView tvDismiss = (TextView) rootView.findViewById(R.id.tv_dismiss);
    if (tvDismiss == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_dismiss);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout or this cast throws ClassCastException.
    return new DialogBodySizeDesBinding((FrameLayout) rootView, tvDismiss);
  }
}
