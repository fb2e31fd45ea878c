/*
 * Holds the two child views of the layout item_ai_weight_target_recommend_data_empty, under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up each child by id and throws
 * if one is absent, so every binding it builds has non-null fields.
 */
package com.fenvatia.haoqing.velrono.export.databinding;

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

import com.fenvatia.haoqing.velrono.export.R;

/**
 * A view binding class for the layout <b>item_ai_weight_target_recommend_data_empty</b>
 */
public final class ItemAiVelroNoRecommendDataEmptyBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyLogo;

  @NonNull
  public final TextView tvEmptyText;

  private ItemAiVelroNoRecommendDataEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptyLogo, @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.ivEmptyLogo = ivEmptyLogo;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiVelroNoRecommendDataEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent. The root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiVelroNoRecommendDataEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand afterwards, so bind
    // receives the item root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_ai_weight_target_recommend_data_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiVelroNoRecommendDataEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the failing id, and the
    // code after the block reports it. For example, if tv_empty_text is absent, id equals
    // R.ViewIds.tv_empty_text at the break.
    missingId: {
      id = R.ViewIds.iv_empty_logo;
      ImageView ivEmptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyLogo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ItemAiVelroNoRecommendDataEmptyBinding((LinearLayout) rootView, ivEmptyLogo,
          tvEmptyText);
    }
    // getResourceName yields the full package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
