/*
 * Holds typed references to ten child views of the view_bbs_images_browse layout under a
 * FrameLayout root, among them a PreviewViewPager, a MomentUserLayout, two ImageViews and a bare
 * View. bind walks the children by ID in a fixed sequence, from deviceImg to viewpager, and stops
 * at the first one not found. inflate builds the tree and then runs the same check. A returned
 * holder has every field set, so code using it needs no null checks. If any of these IDs is
 * dropped or renamed in the layout, bind throws at run time.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.view.MomentUserLayout;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.imageselector.widget.PreviewViewPager;

public final class ViewBbsImagesBrowseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageDraweeView deviceImg;

  @NonNull
  public final TextView deviceTagNameTv;

  @NonNull
  public final ImageView ivDeleteBrowseImg;

  @NonNull
  public final ImageView ivDownloadBrowseImg;

  @NonNull
  public final ConstraintLayout stringLayout;

  @NonNull
  public final TextView tvImageSize;

  @NonNull
  public final MomentUserLayout userInfoLayout;

  @NonNull
  public final FrameLayout viewBottom;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewImageSizeBg;

  @NonNull
  public final PreviewViewPager viewpager;

  /**
   * Private, so holders come only from bind after every lookup has passed.
   */
  private ViewBbsImagesBrowseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageDraweeView deviceImg, @NonNull TextView deviceTagNameTv,
      @NonNull ImageView ivDeleteBrowseImg, @NonNull ImageView ivDownloadBrowseImg,
      @NonNull ConstraintLayout stringLayout, @NonNull TextView tvImageSize,
      @NonNull MomentUserLayout userInfoLayout, @NonNull FrameLayout viewBottom,
      @NonNull View viewImageSizeBg, @NonNull PreviewViewPager viewpager) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.deviceTagNameTv = deviceTagNameTv;
    this.ivDeleteBrowseImg = ivDeleteBrowseImg;
    this.ivDownloadBrowseImg = ivDownloadBrowseImg;
    this.stringLayout = stringLayout;
    this.tvImageSize = tvImageSize;
    this.userInfoLayout = userInfoLayout;
    this.viewBottom = viewBottom;
    this.viewImageSizeBg = viewImageSizeBg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBbsImagesBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBbsImagesBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here. The parent only shapes layout params, and the view
    // is added below instead.
    View root = inflater.inflate(R.layout.view_bbs_images_browse, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBbsImagesBrowseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned just before each of the ten lookups. The error path after the block
      // relies on that to report the ID that failed.
      id = R.id.deviceImg;
      ImageDraweeView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.deviceTagNameTv;
      TextView deviceTagNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTagNameTv == null) {
        break missingId;
      }

      id = R.id.iv_delete_browse_img;
      ImageView ivDeleteBrowseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBrowseImg == null) {
        break missingId;
      }

      id = R.id.iv_download_browse_img;
      ImageView ivDownloadBrowseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadBrowseImg == null) {
        break missingId;
      }

      id = R.id.stringLayout;
      // Lookups match by ID only, and the declared type comes from the generic return of
      // findChildViewById. A view with this ID but another class therefore fails with
      // ClassCastException at this assignment, not with the missing-view error.
      ConstraintLayout stringLayout = ViewBindings.findChildViewById(rootView, id);
      if (stringLayout == null) {
        break missingId;
      }

      id = R.id.tv_imageSize;
      TextView tvImageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSize == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      MomentUserLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      FrameLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_imageSize_bg;
      View viewImageSizeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewImageSizeBg == null) {
        break missingId;
      }

      // This is the last lookup. When it succeeds, every field is non-null and control reaches the
      // constructor.
      id = R.id.viewpager;
      PreviewViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast comes last, after all ten children are found, so a missing child is always
      // reported before a root that is not a FrameLayout.
      return new ViewBbsImagesBrowseBinding((FrameLayout) rootView, deviceImg, deviceTagNameTv,
          ivDeleteBrowseImg, ivDownloadBrowseImg, stringLayout, tvImageSize, userInfoLayout,
          viewBottom, viewImageSizeBg, viewpager);
    }
    // The message carries the resource name of whichever of the ten IDs was assigned last before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
