/*
 * Binds the multi-content share card, whose root is a CardView holding a bitmap image, a content
 * frame and a nested scroll container. Either inflate builds the layout and hands its root to
 * bind. bind finds the three children by id and throws an exception naming the first one that is
 * absent. Otherwise it wraps them, with the root, in a binding whose fields are final.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;

public final class YmShareMultiContentLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ymShareMultiBitmap;

  @NonNull
  public final FrameLayout ymShareMultiContent;

  @NonNull
  public final NestedScrollView ymShareMultiContentRoot;

  private YmShareMultiContentLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView ymShareMultiBitmap, @NonNull FrameLayout ymShareMultiContent,
      @NonNull NestedScrollView ymShareMultiContentRoot) {
    this.rootView = rootView;
    this.ymShareMultiBitmap = ymShareMultiBitmap;
    this.ymShareMultiContent = ymShareMultiContent;
    this.ymShareMultiContentRoot = ymShareMultiContentRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static YmShareMultiContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmShareMultiContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root while still letting parent
    // supply layout parameters. Attaching happens separately so that bind gets that root and not
    // the parent.
    View root = inflater.inflate(R.layout.ym_share_multi_content_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmShareMultiContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.ym_share_multi_bitmap;
      ImageView ymShareMultiBitmap = ViewBindings.findChildViewById(rootView, id);
      if (ymShareMultiBitmap == null) {
        break missingId;
      }

      id = R.ViewIds.ym_share_multi_content;
      FrameLayout ymShareMultiContent = ViewBindings.findChildViewById(rootView, id);
      if (ymShareMultiContent == null) {
        break missingId;
      }

      id = R.ViewIds.ym_share_multi_content_root;
      NestedScrollView ymShareMultiContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (ymShareMultiContentRoot == null) {
        break missingId;
      }

      // The root is cast to CardView, so bind on a view of another type throws ClassCastException
      // once all three children have been found.
      return new YmShareMultiContentLayoutBinding((CardView) rootView, ymShareMultiBitmap,
          ymShareMultiContent, ymShareMultiContentRoot);
    }
    // This line is reached only through a break, with id holding the missing view's id. For
    // example, it reports ym_share_multi_content when the bitmap was found but the frame was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
