/*
 * Binds the row layout ucrop_picture_gf_adapter_edit_list to typed fields: three ImageViews and a
 * TextView under a RelativeLayout root. inflate creates the row, optionally adds it to a parent,
 * and passes it to bind. bind finds each child by id in order and throws a NullPointerException
 * naming the first one missing. Callers get the row view from getRoot.
 */
package com.fenvatia.haoqing.ucrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ucrop.R;

public final class UcropPictureGfAdapterEditListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvGif;

  private UcropPictureGfAdapterEditListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDot, @NonNull ImageView ivPhoto, @NonNull ImageView ivVideo,
      @NonNull TextView tvGif) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivPhoto = ivPhoto;
    this.ivVideo = ivVideo;
    this.tvGif = tvGif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropPictureGfAdapterEditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcropPictureGfAdapterEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to supply layout params. Attaching is done separately, so the inflated
    // row, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.ucrop_picture_gf_adapter_edit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcropPictureGfAdapterEditListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // The lookup order iv_dot, iv_photo, iv_video, tv_gif decides which id the error reports when
    // several are missing.
    missingId: {
      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_gif;
      TextView tvGif = ViewBindings.findChildViewById(rootView, id);
      if (tvGif == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new UcropPictureGfAdapterEditListBinding((RelativeLayout) rootView, ivDot, ivPhoto,
          ivVideo, tvGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
