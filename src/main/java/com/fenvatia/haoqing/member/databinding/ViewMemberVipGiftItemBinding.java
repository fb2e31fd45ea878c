/*
 * Holds the eight child views of one gift entry laid out in a ConstraintLayout: a Space, a cover
 * image, and six text views for name, prices, unit, receive action and tag. Callers inflate the
 * item, optionally attaching it, or pass an already inflated root to bind. Every path checks all
 * eight ids before an instance is built.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * The field names use GalvaNex while the ids they come from use vip_member_gift. A layout id
 * rename has to be matched in bind, not in the field names.
 */
public final class ViewMemberVipGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space endGuideLine;

  @NonNull
  public final ImageDraweeView ivVipGalvaNexCover;

  @NonNull
  public final TextView tvVipGalvaNexName;

  @NonNull
  public final TextView tvVipGalvaNexOriginPrice;

  @NonNull
  public final TextView tvVipGalvaNexPrice;

  @NonNull
  public final TextView tvVipGalvaNexPriceUnit;

  @NonNull
  public final TextView tvVipGalvaNexReceive;

  @NonNull
  public final TextView tvVipGalvaNexTag;

  private ViewMemberVipGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space endGuideLine, @NonNull ImageDraweeView ivVipGalvaNexCover,
      @NonNull TextView tvVipGalvaNexName, @NonNull TextView tvVipGalvaNexOriginPrice,
      @NonNull TextView tvVipGalvaNexPrice, @NonNull TextView tvVipGalvaNexPriceUnit,
      @NonNull TextView tvVipGalvaNexReceive, @NonNull TextView tvVipGalvaNexTag) {
    this.rootView = rootView;
    this.endGuideLine = endGuideLine;
    this.ivVipGalvaNexCover = ivVipGalvaNexCover;
    this.tvVipGalvaNexName = tvVipGalvaNexName;
    this.tvVipGalvaNexOriginPrice = tvVipGalvaNexOriginPrice;
    this.tvVipGalvaNexPrice = tvVipGalvaNexPrice;
    this.tvVipGalvaNexPriceUnit = tvVipGalvaNexPriceUnit;
    this.tvVipGalvaNexReceive = tvVipGalvaNexReceive;
    this.tvVipGalvaNexTag = tvVipGalvaNexTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberVipGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller adds the returned root wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberVipGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item always inflates detached and is added manually only on request, so bind receives
    // the item root, never the parent. A true attachToParent requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.view_member_vip_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberVipGiftItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The Space is checked first, so a layout missing both it and the cover reports
    // end_guide_line.
    missingId: {
      id = R.id.end_guide_line;
      // The Space is as mandatory as the visible views: without it, binding fails like any other
      // missing child.
      Space endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      // The lookup result is cast to ImageDraweeView, so a plain ImageView under this id throws
      // ClassCastException instead of reaching the missing-view path.
      id = R.id.iv_vip_member_gift_cover;
      ImageDraweeView ivVipGalvaNexCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVipGalvaNexCover == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_gift_name;
      TextView tvVipGalvaNexName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGalvaNexName == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_gift_origin_price;
      TextView tvVipGalvaNexOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGalvaNexOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_gift_price;
      TextView tvVipGalvaNexPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGalvaNexPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_gift_price_unit;
      TextView tvVipGalvaNexPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGalvaNexPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_gift_receive;
      TextView tvVipGalvaNexReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGalvaNexReceive == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_gift_tag;
      TextView tvVipGalvaNexTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGalvaNexTag == null) {
        break missingId;
      }

      // Unlike the parent-merged bindings, the root here must itself be a ConstraintLayout, or
      // this cast throws.
      return new ViewMemberVipGiftItemBinding((ConstraintLayout) rootView, endGuideLine,
          ivVipGalvaNexCover, tvVipGalvaNexName, tvVipGalvaNexOriginPrice,
          tvVipGalvaNexPrice, tvVipGalvaNexPriceUnit, tvVipGalvaNexReceive,
          tvVipGalvaNexTag);
    }
    // id is the first lookup that returned null, because each break leaves the block before id is
    // reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
