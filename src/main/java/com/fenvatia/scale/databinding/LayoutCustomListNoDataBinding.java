/*
 * Binds the empty-list placeholder layout: an image, a title and a subtitle inside a LinearLayout
 * root. bind checks three child IDs in order and throws on the first missing one; otherwise it
 * returns a binding in which llNoData and the root are the same view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class LayoutCustomListNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNodata;

  /**
   * This is the root view itself, not a separate child, so it and rootView always point to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvSubTitle;

  private LayoutCustomListNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNodata,
      @NonNull LinearLayout llNoData, @NonNull TextView tvNodata, @NonNull TextView tvSubTitle) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomListNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_list_no_data, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomListNoDataBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to its ID, so the throw reports that exact
    // view.
    missingId: {
      id = R.id.iv_nodata;
      ImageView ivNodata = rootView.findViewById(id);
      if (ivNodata == null) {
        break missingId;
      }

      // No lookup happens here because the root itself fills this role, so nothing can be missing
      // at this step. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llNoData = (LinearLayout) rootView;

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Passes the root twice: once as rootView and once as llNoData.
      return new LayoutCustomListNoDataBinding((LinearLayout) rootView, ivNodata, llNoData,
          tvNodata, tvSubTitle);
    }
    // Builds the message from the resource name, e.g. a missing tv_nodata is reported by its full
    // name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
