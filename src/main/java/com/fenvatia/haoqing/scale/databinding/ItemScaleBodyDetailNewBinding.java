/*
 * Binds the body detail item layout. Its LinearLayout root contains an icon, title, value and
 * description text, a BodyDetailProgress and a SomatoTypeTreemapView. bind looks up the six
 * children by id in a fixed order and throws a NullPointerException naming the first missing one.
 * Otherwise it builds the binding through the private constructor. rootLayout and getRoot refer to
 * the same LinearLayout.
 */
package com.fenvatia.haoqing.scale.databinding;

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
import com.fenvatia.haoqing.scale.view.BodyDetailProgress;
import com.fenvatia.haoqing.ui.view.SomatoTypeTreemapView;

public final class ItemScaleBodyDetailNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final BodyDetailProgress progressBar;

  /**
   * rootLayout is the root itself, assigned in bind by a cast rather than found by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final SomatoTypeTreemapView weightTreemap;

  private ItemScaleBodyDetailNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull BodyDetailProgress progressBar, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvValue,
      @NonNull SomatoTypeTreemapView weightTreemap) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.weightTreemap = weightTreemap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScaleBodyDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScaleBodyDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The optional addView afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_scale_body_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScaleBodyDetailNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookup order is icon, progress_bar, tv_desc, tv_title, tv_value, weight_treemap. For
    // example, a layout lacking only weight_treemap passes the first five lookups and then reports
    // R.id.weight_treemap.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The custom view types are enforced by the cast applied to the returned view. An element
      // with this id of another class throws ClassCastException here.
      BodyDetailProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a LinearLayout
      // fails at this line even if every child exists.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.weight_treemap;
      SomatoTypeTreemapView weightTreemap = ViewBindings.findChildViewById(rootView, id);
      if (weightTreemap == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and rootLayout hold the same object.
      return new ItemScaleBodyDetailNewBinding((LinearLayout) rootView, ivIcon, progressBar,
          rootLayout, tvDesc, tvTitle, tvValue, weightTreemap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
