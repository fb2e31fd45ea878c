/*
 * Gives typed access to the six views of the images browse layout under a FrameLayout root: a
 * PreviewViewPager, a MomentUserLayout, an ImageDraweeView, two TextViews and a ConstraintLayout.
 * Either inflate overload builds the layout and passes its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind checks every view in a fixed order and only then calls
 * the private constructor, so a binding never holds a null field.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.imageselector.widget.PreviewViewPager;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.view.MomentUserLayout;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * A view binding for {@link FrameLayout}, inflated from {@code res/layout/view_bbs_images_browse.xml}.
 * <p>
 * The following view IDs are included in this binding and are available as fields:
 * <ul>
 * <li>{@link #deviceImg deviceImg}</li>
 * <li>{@link #deviceTagNameTv deviceTagNameTv}</li>
 * <li>{@link #stringLayout stringLayout}</li>
 * <li>{@link #tvImageSize tv_imageSize}</li>
 * <li>{@link #userInfoLayout user_info_layout}</li>
 * <li>{@link #viewpager viewpager}</li>
 * </ul>
 */
public final class ViewBbsImagesBrowseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageDraweeView deviceImg;

  @NonNull
  public final TextView deviceTagNameTv;

  /**
   * A nested ConstraintLayout found by ID, separate from the FrameLayout root.
   */
  @NonNull
  public final ConstraintLayout stringLayout;

  @NonNull
  public final TextView tvImageSize;

  @NonNull
  public final MomentUserLayout userInfoLayout;

  @NonNull
  public final PreviewViewPager viewpager;

  private ViewBbsImagesBrowseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageDraweeView deviceImg, @NonNull TextView deviceTagNameTv,
      @NonNull ConstraintLayout stringLayout, @NonNull TextView tvImageSize,
      @NonNull MomentUserLayout userInfoLayout, @NonNull PreviewViewPager viewpager) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.deviceTagNameTv = deviceTagNameTv;
    this.stringLayout = stringLayout;
    this.tvImageSize = tvImageSize;
    this.userInfoLayout = userInfoLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBbsImagesBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBbsImagesBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, and it needs a
    // non-null parent; the parent passed here only shapes the layout params.
    View root = inflater.inflate(R.layout.view_bbs_images_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBbsImagesBrowseBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    // The lookups run in this order: deviceImg, deviceTagNameTv, stringLayout, tv_imageSize,
    // user_info_layout, viewpager. For example, if only the pager is missing, the first five
    // succeed and the error names viewpager.
    missingId: {
      id = R.id.deviceImg;
      ImageDraweeView deviceImg = rootView.findViewById(id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.deviceTagNameTv;
      TextView deviceTagNameTv = rootView.findViewById(id);
      if (deviceTagNameTv == null) {
        break missingId;
      }

      id = R.id.stringLayout;
      ConstraintLayout stringLayout = rootView.findViewById(id);
      if (stringLayout == null) {
        break missingId;
      }

      id = R.id.tv_imageSize;
      TextView tvImageSize = rootView.findViewById(id);
      if (tvImageSize == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      MomentUserLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      PreviewViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewBbsImagesBrowseBinding((FrameLayout) rootView, deviceImg, deviceTagNameTv,
          stringLayout, tvImageSize, userInfoLayout, viewpager);
    }
    // getResourceName gives the full name, such as one ending in id/viewpager, which says more in
    // the message than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
