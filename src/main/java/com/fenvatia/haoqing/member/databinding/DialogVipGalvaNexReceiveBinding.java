/*
 * Gives typed access to the nine child views of the gift-receive dialog layout, inflated from
 * dialog_vip_member_gift_receive. Both inflate methods pass the new root to bind. bind resolves
 * every view once and returns a binding only when all nine are present; otherwise it throws. Most
 * public field names do not match the resource ids they come from, so the mapping in bind is the
 * place to check when renaming either side.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class DialogVipGalvaNexReceiveBinding implements ViewBinding {
  /**
   * Top-level view of the layout, cast to ConstraintLayout in bind and returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftReceiveTop;

  /**
   * Filled from R.id.iv_vip_member_gift_cover; like the text view fields below, its name does not
   * follow its id.
   */
  @NonNull
  public final ImageDraweeView ivVipGalvaNexCover;

  @NonNull
  public final TextView tvVipGalvaNexAction;

  @NonNull
  public final TextView tvVipGalvaNexDesc;

  @NonNull
  public final TextView tvVipGalvaNexName;

  @NonNull
  public final TextView tvVipGalvaNexOriginPrice;

  @NonNull
  public final TextView tvVipGalvaNexPrice;

  @NonNull
  public final TextView tvVipGalvaNexPriceUnit;

  @NonNull
  public final TextView tvVipGalvaNexReceiveStatus;

  /**
   * Private so that instances are built only by bind, after every view has been found.
   */
  private DialogVipGalvaNexReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGiftReceiveTop, @NonNull ImageDraweeView ivVipGalvaNexCover,
      @NonNull TextView tvVipGalvaNexAction, @NonNull TextView tvVipGalvaNexDesc,
      @NonNull TextView tvVipGalvaNexName, @NonNull TextView tvVipGalvaNexOriginPrice,
      @NonNull TextView tvVipGalvaNexPrice, @NonNull TextView tvVipGalvaNexPriceUnit,
      @NonNull TextView tvVipGalvaNexReceiveStatus) {
    this.rootView = rootView;
    this.ivGiftReceiveTop = ivGiftReceiveTop;
    this.ivVipGalvaNexCover = ivVipGalvaNexCover;
    this.tvVipGalvaNexAction = tvVipGalvaNexAction;
    this.tvVipGalvaNexDesc = tvVipGalvaNexDesc;
    this.tvVipGalvaNexName = tvVipGalvaNexName;
    this.tvVipGalvaNexOriginPrice = tvVipGalvaNexOriginPrice;
    this.tvVipGalvaNexPrice = tvVipGalvaNexPrice;
    this.tvVipGalvaNexPriceUnit = tvVipGalvaNexPriceUnit;
    this.tvVipGalvaNexReceiveStatus = tvVipGalvaNexReceiveStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipGalvaNexReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipGalvaNexReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is named for a gift-receive dialog, not after this class; changing the
    // layout file's name means changing this reference.
    View root = inflater.inflate(R.layout.dialog_vip_member_gift_receive, parent, false);
    // Attaching happens here rather than in the inflater, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipGalvaNexReceiveBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.iv_gift_receive_top;
      ImageView ivGiftReceiveTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftReceiveTop == null) {
        break missingId;
      }

      id = R.id.iv_vip_member_gift_cover;
      ImageDraweeView ivVipGalvaNexCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVipGalvaNexCover == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_gift_action;
      TextView tvVipGalvaNexAction = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGalvaNexAction == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_gift_desc;
      TextView tvVipGalvaNexDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGalvaNexDesc == null) {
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

      id = R.id.tv_vip_member_gift_receive_status;
      TextView tvVipGalvaNexReceiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGalvaNexReceiveStatus == null) {
        break missingId;
      }

      // Succeeds only when rootView is itself a ConstraintLayout; otherwise a ClassCastException
      // is thrown after every lookup has passed.
      return new DialogVipGalvaNexReceiveBinding((ConstraintLayout) rootView, ivGiftReceiveTop,
          ivVipGalvaNexCover, tvVipGalvaNexAction, tvVipGalvaNexDesc, tvVipGalvaNexName,
          tvVipGalvaNexOriginPrice, tvVipGalvaNexPrice, tvVipGalvaNexPriceUnit,
          tvVipGalvaNexReceiveStatus);
    }
    // Only a break reaches this point, so id holds the first view not found, and its resource name
    // is put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
