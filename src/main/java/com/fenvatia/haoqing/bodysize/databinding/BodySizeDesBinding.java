/*
 * Gives typed access to the root FrameLayout of body_size_des and the tv_sure text view inside it.
 * inflate inflates detached, attaches to the parent only on request, and calls bind, which throws
 * a NullPointerException naming tv_sure if it is missing.
 */
package com.fenvatia.haoqing.bodysize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.bodysize.R;

public final class BodySizeDesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSure;

  private BodySizeDesBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodySizeDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodySizeDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.body_size_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodySizeDesBinding bind(@NonNull View rootView) {
    int id;
    // With a single view to find, id always holds tv_sure when the block is left early.
    missingId: {
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root has to be a FrameLayout, or this cast throws ClassCastException.
      return new BodySizeDesBinding((FrameLayout) rootView, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
