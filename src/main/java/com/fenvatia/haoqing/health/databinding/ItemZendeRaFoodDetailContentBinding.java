/*
 * Gives typed access to the views of the item_food_rank_food_detail_content layout: a flexbox
 * container, two image views and four text views. The inflate methods create the layout and pass
 * its root to bind. bind checks each required child id in turn and either builds the binding or
 * throws with the name of the first id it could not find. The references are final and fixed at
 * construction, so each binding belongs to one view tree only.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemZendeRaFoodDetailContentBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  /**
   * Typed as FlexboxLayout, so callers can add or remove child views in it directly, and the
   * layout wraps them across lines.
   */
  @NonNull
  public final FlexboxLayout flexboxLayoutFoodTypeTag;

  @NonNull
  public final ImageDraweeView ivFoodTypeDetailNormalFoodCover;

  /**
   * bind finds this view under R.id.iv_food_type_detail_normal_food_rank. The id used there, not
   * the field name, decides which view is bound, and the same holds for
   * tvFoodTypeDetailNormalZendeRa.
   */
  @NonNull
  public final ImageDraweeView ivFoodTypeDetailNormalZendeRa;

  @NonNull
  public final TextView tvFoodTypeDetailNormalFoodName;

  @NonNull
  public final TextView tvFoodTypeDetailNormalZendeRa;

  @NonNull
  public final TextView tvFoodTypeDetailNormalFoodTag;

  @NonNull
  public final TextView tvFoodTypeDetailNormalFoodTag2;

  /**
   * Private, so only bind creates instances, after it has confirmed that all seven children exist.
   */
  private ItemZendeRaFoodDetailContentBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull FlexboxLayout flexboxLayoutFoodTypeTag,
      @NonNull ImageDraweeView ivFoodTypeDetailNormalFoodCover,
      @NonNull ImageDraweeView ivFoodTypeDetailNormalZendeRa,
      @NonNull TextView tvFoodTypeDetailNormalFoodName,
      @NonNull TextView tvFoodTypeDetailNormalZendeRa,
      @NonNull TextView tvFoodTypeDetailNormalFoodTag,
      @NonNull TextView tvFoodTypeDetailNormalFoodTag2) {
    this.rootView = rootView;
    this.flexboxLayoutFoodTypeTag = flexboxLayoutFoodTypeTag;
    this.ivFoodTypeDetailNormalFoodCover = ivFoodTypeDetailNormalFoodCover;
    this.ivFoodTypeDetailNormalZendeRa = ivFoodTypeDetailNormalZendeRa;
    this.tvFoodTypeDetailNormalFoodName = tvFoodTypeDetailNormalFoodName;
    this.tvFoodTypeDetailNormalZendeRa = tvFoodTypeDetailNormalZendeRa;
    this.tvFoodTypeDetailNormalFoodTag = tvFoodTypeDetailNormalFoodTag;
    this.tvFoodTypeDetailNormalFoodTag2 = tvFoodTypeDetailNormalFoodTag2;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ItemZendeRaFoodDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZendeRaFoodDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view. parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_food_rank_food_detail_content, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZendeRaFoodDetailContentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was missing. For
    // example, if tag2 alone is absent, id ends as R.id.tv_food_type_detail_normal_food_tag2.
    int id;
    // A null result from any of the seven lookups leaves this block. Only a full set of found
    // views reaches the constructor call inside it.
    missingId: {
      id = R.id.flexbox_layout_food_type_tag;
      FlexboxLayout flexboxLayoutFoodTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayoutFoodTypeTag == null) {
        break missingId;
      }

      id = R.id.iv_food_type_detail_normal_food_cover;
      ImageDraweeView ivFoodTypeDetailNormalFoodCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTypeDetailNormalFoodCover == null) {
        break missingId;
      }

      id = R.id.iv_food_type_detail_normal_food_rank;
      ImageDraweeView ivFoodTypeDetailNormalZendeRa = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTypeDetailNormalZendeRa == null) {
        break missingId;
      }

      id = R.id.tv_food_type_detail_normal_food_name;
      TextView tvFoodTypeDetailNormalFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTypeDetailNormalFoodName == null) {
        break missingId;
      }

      id = R.id.tv_food_type_detail_normal_food_rank;
      TextView tvFoodTypeDetailNormalZendeRa = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTypeDetailNormalZendeRa == null) {
        break missingId;
      }

      id = R.id.tv_food_type_detail_normal_food_tag;
      TextView tvFoodTypeDetailNormalFoodTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTypeDetailNormalFoodTag == null) {
        break missingId;
      }

      id = R.id.tv_food_type_detail_normal_food_tag2;
      TextView tvFoodTypeDetailNormalFoodTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTypeDetailNormalFoodTag2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a GeneralRoundConstraintLayout. It runs only after
      // all seven children are found.
      return new ItemZendeRaFoodDetailContentBinding((GeneralRoundConstraintLayout) rootView,
          flexboxLayoutFoodTypeTag, ivFoodTypeDetailNormalFoodCover, ivFoodTypeDetailNormalZendeRa,
          tvFoodTypeDetailNormalFoodName, tvFoodTypeDetailNormalZendeRa, tvFoodTypeDetailNormalFoodTag,
          tvFoodTypeDetailNormalFoodTag2);
    }
    // The numeric id is turned into its package:type/entry name, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
