/*
 * Binds the run share layout whose root is a ConstraintLayout. inflate loads
 * R.layout.run_share_all_view, and bind finds the privacy icon, the map image, a RunMapLineView
 * and a CustomScrollView by id. The private constructor is called only when all four are found, so
 * the fields are never null; otherwise bind throws, naming the first missing id.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.activity.runfinish.view.RunMapLineView;
import com.fenvatia.haoqing.ui.view.CustomScrollView;

public final class RunShareAllViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView mapImg;

  @NonNull
  public final RunMapLineView mapLine;

  /**
   * Typed as CustomScrollView, so the scrollView id in this layout must hold that class or a
   * subclass, unlike the plain ScrollView expected by the screenshot binding.
   */
  @NonNull
  public final CustomScrollView scrollView;

  private RunShareAllViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPrivacy,
      @NonNull ImageView mapImg, @NonNull RunMapLineView mapLine,
      @NonNull CustomScrollView scrollView) {
    this.rootView = rootView;
    this.ivPrivacy = ivPrivacy;
    this.mapImg = mapImg;
    this.mapLine = mapLine;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunShareAllViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunShareAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value; attaching happens by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.run_share_all_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunShareAllViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked in the order iv_privacy, map_img, map_line, scrollView; e.g. with iv_privacy
      // present and map_img absent, the exception names map_img.
      id = R.id.iv_privacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.map_img;
      ImageView mapImg = ViewBindings.findChildViewById(rootView, id);
      if (mapImg == null) {
        break missingId;
      }

      id = R.id.map_line;
      RunMapLineView mapLine = ViewBindings.findChildViewById(rootView, id);
      if (mapLine == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RunShareAllViewBinding((ConstraintLayout) rootView, ivPrivacy, mapImg, mapLine,
          scrollView);
    }
    // Reports the id left in id by the break as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
