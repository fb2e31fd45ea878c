/*
 * Wraps the photo preview layout, a LinearLayout root holding back controls, a title area, three
 * text views and a PreviewViewPager, in typed final fields. Both inflate overloads hand the
 * inflated root to bind, which looks up seven child IDs in order and throws on the first one not
 * found, so a built instance never holds a null field. Callers then read the fields directly or
 * take the root from getRoot.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.imageselector.widget.PreviewViewPager;

public final class BbsPublicPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final TextView tvDelect;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvImageSize;

  @NonNull
  public final PreviewViewPager viewpager;

  /**
   * Private, so every instance passes through the lookups in bind first.
   */
  private BbsPublicPhotoPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBack, @NonNull ImageView ivBack, @NonNull FrameLayout llTitle,
      @NonNull TextView tvDelect, @NonNull TextView tvEdit, @NonNull TextView tvImageSize,
      @NonNull PreviewViewPager viewpager) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.tvDelect = tvDelect;
    this.tvEdit = tvEdit;
    this.tvImageSize = tvImageSize;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsPublicPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsPublicPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the root is added
    // in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bbs_public_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsPublicPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the ID whose lookup just failed, for example R.id.ll_title when
    // fl_back and iv_back were found but ll_title was not, and that value drives the exception
    // message below.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_delect;
      TextView tvDelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDelect == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_imageSize;
      TextView tvImageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSize == null) {
        break missingId;
      }

      id = R.id.viewpager;
      PreviewViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Succeeds only when the root really is a LinearLayout; any other root type fails the cast
      // even though all seven children were found.
      return new BbsPublicPhotoPreviewBinding((LinearLayout) rootView, flBack, ivBack, llTitle,
          tvDelect, tvEdit, tvImageSize, viewpager);
    }
    // The resource name is looked up only on the failure path, so a successful bind does no extra
    // resource work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
