/*
 * Binds the item_home_activity_view layout to typed fields: a LinearLayout root holding a frame,
 * an image, a close icon and a PAG animation view. inflate loads the layout and hands the root to
 * bind. bind looks up the four children by id in a fixed order and either builds the binding or
 * throws, naming the first missing id.
 */
package com.fenvatia.haoqing.app.export.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.app.export.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import org.libpag.PAGView;

public final class ItemHomeActivityViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActivityImg;

  @NonNull
  public final ImageDraweeView ivHomeActivity;

  @NonNull
  public final ImageView ivHomeActivityClose;

  @NonNull
  public final PAGView pagActivityImg;

  /**
   * Private, so bind is the only way to get an instance, and each field refers to a found view.
   */
  private ItemHomeActivityViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActivityImg, @NonNull ImageDraweeView ivHomeActivity,
      @NonNull ImageView ivHomeActivityClose, @NonNull PAGView pagActivityImg) {
    this.rootView = rootView;
    this.flActivityImg = flActivityImg;
    this.ivHomeActivity = ivHomeActivity;
    this.ivHomeActivityClose = ivHomeActivityClose;
    this.pagActivityImg = pagActivityImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is attached below only on request,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.item_home_activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeActivityViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // The first null lookup breaks out with id still holding that view's id. For example, if the
    // frame and image are found but the close icon is not, id stays at iv_home_activity_close and
    // the PAG lookup never runs.
    missingId: {
      id = R.Ids.fl_activity_img;
      FrameLayout flActivityImg = ViewBindings.findChildViewById(rootView, id);
      if (flActivityImg == null) {
        break missingId;
      }

      id = R.Ids.iv_home_activity;
      ImageDraweeView ivHomeActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeActivity == null) {
        break missingId;
      }

      id = R.Ids.iv_home_activity_close;
      ImageView ivHomeActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeActivityClose == null) {
        break missingId;
      }

      id = R.Ids.pag_activity_img;
      PAGView pagActivityImg = ViewBindings.findChildViewById(rootView, id);
      if (pagActivityImg == null) {
        break missingId;
      }

      // Reached only when all four children are found. The cast requires the root to be a
      // LinearLayout, else it throws ClassCastException.
      return new ItemHomeActivityViewBinding((LinearLayout) rootView, flActivityImg, ivHomeActivity,
          ivHomeActivityClose, pagActivityImg);
    }
    // The id is resolved to its resource name so the exception message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
