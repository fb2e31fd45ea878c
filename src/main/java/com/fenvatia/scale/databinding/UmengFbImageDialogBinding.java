/*
 * Binds the image dialog layout, a RelativeLayout root holding one ImageView, to typed fields.
 * Inflation and binding follow one path: inflate creates the tree and optionally adds it to a
 * parent, then bind resolves the ImageView or fails with that view's resource name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class UmengFbImageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView umengFbImageDetailImageview;

  private UmengFbImageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView umengFbImageDetailImageview) {
    this.rootView = rootView;
    this.umengFbImageDetailImageview = umengFbImageDetailImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengFbImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.umeng_fb_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengFbImageDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // If the ImageView is absent, the break skips the constructor and leaves this id set for the
      // error message below.
      id = R.id.umeng_fb_image_detail_imageview;
      ImageView umengFbImageDetailImageview = rootView.findViewById(id);
      if (umengFbImageDetailImageview == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new UmengFbImageDialogBinding((RelativeLayout) rootView, umengFbImageDetailImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning a partly filled
    // binding, so every public field is non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
