/*
 * Gives typed access to the views of item_hot_recommend_list: a ConstraintLayout root, an
 * ImageDraweeView cover and a TextView name. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each view by id and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fenvatia.haoqing.skin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemHotRecommendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCover;

  @NonNull
  public final TextView tvName;

  private ItemHotRecommendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCover, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and bind
    // needs that root; the view is added to parent afterwards only on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotRecommendListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. For example, if iv_cover is found but tv_name is not, the
    // break leaves id as tv_name and the message names it.
    missingId: {
      id = R.id.iv_cover;
      ImageDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemHotRecommendListBinding((ConstraintLayout) rootView, ivCover, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
