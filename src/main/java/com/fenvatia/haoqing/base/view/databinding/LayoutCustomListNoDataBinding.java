/*
 * Binds an empty-list placeholder: an image, a title TextView and a subtitle TextView inside a
 * LinearLayout that is both the root and the llNoData field. inflate creates the layout and passes
 * its root to bind. bind looks up the three children in order and throws on the first one absent.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutCustomListNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNodata;

  /**
   * Refers to the same object as getRoot(); bind does not look it up by id.
   */
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvSubTitle;

  private LayoutCustomListNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNodata, @NonNull LinearLayout llNoData, @NonNull TextView tvNodata,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivNodata = ivNodata;
    this.llNoData = llNoData;
    this.tvNodata = tvNodata;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomListNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until a caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomListNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_list_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomListNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_nodata is checked first, so if it is absent the message names it even when the text
      // views are also missing.
      id = R.id.iv_nodata;
      ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivNodata == null) {
        break missingId;
      }

      // The root view itself is the no-data container.
      LinearLayout llNoData = (LinearLayout) rootView;

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new LayoutCustomListNoDataBinding((LinearLayout) rootView, ivNodata, llNoData,
          tvNodata, tvSubTitle);
    }
    // id holds the last id tried, which is the missing one, since each assignment runs before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
