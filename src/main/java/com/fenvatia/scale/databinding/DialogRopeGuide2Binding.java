/*
 * Holds typed references to the dialog_rope_guide2 layout, whose FrameLayout root doubles as fl.
 * bind casts the root, then looks up iv_pic and tv_close by ID, and throws naming the first one
 * absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class DialogRopeGuide2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView tvClose;

  private DialogRopeGuide2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView ivPic, @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivPic = ivPic;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRopeGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRopeGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own FrameLayout rather than parent;
    // attaching is done afterwards only when requested.
    View root = inflater.inflate(R.layout.dialog_rope_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRopeGuide2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than with the missing-view error.
      FrameLayout fl = (FrameLayout) rootView;

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null views.
      return new DialogRopeGuide2Binding((FrameLayout) rootView, fl, ivPic, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
