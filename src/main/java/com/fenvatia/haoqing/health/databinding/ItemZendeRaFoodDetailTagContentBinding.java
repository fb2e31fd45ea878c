/*
 * Wraps a one-view layout whose root is the tag text. inflate creates it unattached unless asked,
 * and bind checks only for null and casts, with no id lookup.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.health.R;

/**
 * The layout's root is the tag TextView itself, so getRoot and tvZendeRaFoodTag always return the
 * same object.
 */
public final class ItemZendeRaFoodDetailTagContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvZendeRaFoodTag;

  private ItemZendeRaFoodDetailTagContentBinding(@NonNull TextView rootView,
      @NonNull TextView tvZendeRaFoodTag) {
    this.rootView = rootView;
    this.tvZendeRaFoodTag = tvZendeRaFoodTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZendeRaFoodDetailTagContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZendeRaFoodDetailTagContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated TextView itself and parent only
    // supplies layout params. addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_food_rank_food_detail_tag_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZendeRaFoodDetailTagContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Null is rejected explicitly because the @NonNull mark is not enforced and casting null
      // would not throw.
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so passing any view that is not a TextView throws
    // ClassCastException here.
    TextView tvZendeRaFoodTag = (TextView) rootView;

    return new ItemZendeRaFoodDetailTagContentBinding((TextView) rootView, tvZendeRaFoodTag);
  }
}
