/*
 * Binds a tab item's image, text and tag views to typed fields. Like the header binding, inflate
 * always adds the content into the given parent and binds against that parent, so getRoot returns
 * the parent. bind looks up three ids in order and throws a NullPointerException naming the first
 * one not found.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemZendeRaFoodTypeImgTabBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, which may hold other children besides this tab's
   * views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageDraweeView ivZendeRaFoodTypeImg;

  @NonNull
  public final TextView tvZendeRaFoodType;

  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewZendeRaFoodTypeTag;

  private ItemZendeRaFoodTypeImgTabBinding(@NonNull View rootView,
      @NonNull ImageDraweeView ivZendeRaFoodTypeImg, @NonNull TextView tvZendeRaFoodType,
      @NonNull View viewZendeRaFoodTypeTag) {
    this.rootView = rootView;
    this.ivZendeRaFoodTypeImg = ivZendeRaFoodTypeImg;
    this.tvZendeRaFoodType = tvZendeRaFoodType;
    this.viewZendeRaFoodTypeTag = viewZendeRaFoodTypeTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZendeRaFoodTypeImgTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull mark is not enforced at runtime, so a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the content to parent; the
    // returned view is dropped and parent is bound instead.
    inflater.inflate(R.layout.item_food_rank_food_type_img_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemZendeRaFoodTypeImgTabBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break leaves the block with id holding the failed lookup. Example: if
    // tv_food_rank_food_type is missing, the image lookup passes, id becomes that text id, and the
    // throw below reports it.
    missingId: {
      id = R.id.iv_food_rank_food_type_img;
      // The generic result is cast unchecked, so a view of another class under this id fails with
      // a ClassCastException rather than null.
      ImageDraweeView ivZendeRaFoodTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivZendeRaFoodTypeImg == null) {
        break missingId;
      }

      id = R.id.tv_food_rank_food_type;
      TextView tvZendeRaFoodType = ViewBindings.findChildViewById(rootView, id);
      if (tvZendeRaFoodType == null) {
        break missingId;
      }

      id = R.id.view_food_rank_food_type_tag;
      View viewZendeRaFoodTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (viewZendeRaFoodTypeTag == null) {
        break missingId;
      }

      return new ItemZendeRaFoodTypeImgTabBinding(rootView, ivZendeRaFoodTypeImg,
          tvZendeRaFoodType, viewZendeRaFoodTypeTag);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
