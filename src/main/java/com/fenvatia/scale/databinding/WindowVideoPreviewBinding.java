/*
 * Binds the video preview window layout: a FrameLayout root holding three image views, a ViewPager
 * and a text view. Both inflate overloads load window_video_preview and delegate to bind, so every
 * instance, however it was created, has passed bind's lookup of all five children. bind searches
 * for the children in a fixed order and stops at the first one missing, throwing a
 * NullPointerException whose message carries that child's resource name. getRoot returns the same
 * FrameLayout the children were found under.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;

public final class WindowVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView idCenterLeftIv;

  @NonNull
  public final AppCompatImageView idCenterRightIv;

  @NonNull
  public final AppCompatImageView idCloseIv;

  @NonNull
  public final ViewPager idPreviewVideo;

  @NonNull
  public final AppCompatTextView idVideoPreviewNameTv;

  private WindowVideoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView idCenterLeftIv, @NonNull AppCompatImageView idCenterRightIv,
      @NonNull AppCompatImageView idCloseIv, @NonNull ViewPager idPreviewVideo,
      @NonNull AppCompatTextView idVideoPreviewNameTv) {
    this.rootView = rootView;
    this.idCenterLeftIv = idCenterLeftIv;
    this.idCenterRightIv = idCenterRightIv;
    this.idCloseIv = idCloseIv;
    this.idPreviewVideo = idPreviewVideo;
    this.idVideoPreviewNameTv = idVideoPreviewNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are dropped until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is a separate step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.window_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break reports the first missing child only. For
    // example, if id_close_iv is absent, the search never reaches id_preview_video or
    // id_video_preview_name_tv, and id is R.id.id_close_iv.
    missingId: {
      id = R.id.id_center_left_iv;
      AppCompatImageView idCenterLeftIv = rootView.findViewById(R.id.id_center_left_iv);
      if (idCenterLeftIv == null) {
        break missingId;
      }

      id = R.id.id_center_right_iv;
      AppCompatImageView idCenterRightIv = rootView.findViewById(R.id.id_center_right_iv);
      if (idCenterRightIv == null) {
        break missingId;
      }

      id = R.id.id_close_iv;
      AppCompatImageView idCloseIv = rootView.findViewById(R.id.id_close_iv);
      if (idCloseIv == null) {
        break missingId;
      }

      id = R.id.id_preview_video;
      ViewPager idPreviewVideo = rootView.findViewById(R.id.id_preview_video);
      if (idPreviewVideo == null) {
        break missingId;
      }

      id = R.id.id_video_preview_name_tv;
      AppCompatTextView idVideoPreviewNameTv = rootView.findViewById(R.id.id_video_preview_name_tv);
      if (idVideoPreviewNameTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here. Any other root type throws ClassCastException even
      // if all five children were found.
      return new WindowVideoPreviewBinding((FrameLayout) rootView, idCenterLeftIv, idCenterRightIv,
          idCloseIv, idPreviewVideo, idVideoPreviewNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by a name such as the package name then
    // :id/id_close_iv, as produced by getResourceName above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
