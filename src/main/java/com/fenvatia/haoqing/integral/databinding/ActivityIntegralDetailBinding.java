/*
 * Binds the inflated R.layout.activity_integral_detail tree to three typed fields: a
 * RotationLoadingView, a PullToRefreshRecyclerView and a CustomTitleView. The inflate overloads
 * build the tree and hand its root to bind. bind looks the three up by id in order and either
 * returns a fully filled instance through the private constructor or throws, naming the first
 * absent id.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.RotationLoadingView;

public final class ActivityIntegralDetailBinding implements ViewBinding {
  /**
   * The layout root must be a LinearLayout, because bind casts it to that type and getRoot returns
   * that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RotationLoadingView followLoadingview;

  @NonNull
  public final PullToRefreshRecyclerView followRecyclerview;

  @NonNull
  public final CustomTitleView titleBar;

  private ActivityIntegralDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RotationLoadingView followLoadingview,
      @NonNull PullToRefreshRecyclerView followRecyclerview, @NonNull CustomTitleView titleBar) {
    this.rootView = rootView;
    this.followLoadingview = followLoadingview;
    this.followRecyclerview = followRecyclerview;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // Attaching, when asked, happens afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_integral_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // If follow_recyclerview is absent, the break happens with id still holding that id, and
    // title_bar is never searched.
    missingId: {
      id = R.id.follow_loadingview;
      RotationLoadingView followLoadingview = ViewBindings.findChildViewById(rootView, id);
      if (followLoadingview == null) {
        break missingId;
      }

      id = R.id.follow_recyclerview;
      PullToRefreshRecyclerView followRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (followRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityIntegralDetailBinding((LinearLayout) rootView, followLoadingview,
          followRecyclerview, titleBar);
    }
    // The method throws instead of returning null, so a caller never receives a partly bound
    // instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
