/*
 * Binds one purchase record item, whose root is a GeneralRoundConstraintLayout, and exposes its
 * divider, product cover and eight text views as final fields. Callers reach it through either
 * inflate overload or through bind on a view they already hold. Both paths end in bind, which
 * walks ten required ids in declaration order and aborts at the first that cannot be found under
 * the root. Every reference is resolved once, so holders can keep the binding and reuse the fields
 * without repeating view lookups.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.member.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ItemVipMemberBuyRecordBinding implements ViewBinding {
  /**
   * Typed as the custom round layout, so getRoot returns it without a cast at the call site.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  /**
   * Held as a plain View; bind only checks that something with divider_line exists, whatever its
   * class.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageDraweeView ivVipMemberBuyProductCover;

  @NonNull
  public final TextView tvVipMemberBuyDate;

  @NonNull
  public final TextView tvVipMemberBuyProductDuration;

  @NonNull
  public final TextView tvVipMemberBuyProductName;

  @NonNull
  public final TextView tvVipMemberDateTitle;

  @NonNull
  public final TextView tvVipMemberOrderNum;

  @NonNull
  public final TextView tvVipMemberOrderNumTitle;

  @NonNull
  public final TextView tvVipMemberPayTitle;

  @NonNull
  public final TextView tvVipMemberPayType;

  /**
   * Stores the references unchanged; bind guarantees each one is non-null before calling it.
   */
  private ItemVipMemberBuyRecordBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull ImageDraweeView ivVipMemberBuyProductCover,
      @NonNull TextView tvVipMemberBuyDate, @NonNull TextView tvVipMemberBuyProductDuration,
      @NonNull TextView tvVipMemberBuyProductName, @NonNull TextView tvVipMemberDateTitle,
      @NonNull TextView tvVipMemberOrderNum, @NonNull TextView tvVipMemberOrderNumTitle,
      @NonNull TextView tvVipMemberPayTitle, @NonNull TextView tvVipMemberPayType) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ivVipMemberBuyProductCover = ivVipMemberBuyProductCover;
    this.tvVipMemberBuyDate = tvVipMemberBuyDate;
    this.tvVipMemberBuyProductDuration = tvVipMemberBuyProductDuration;
    this.tvVipMemberBuyProductName = tvVipMemberBuyProductName;
    this.tvVipMemberDateTitle = tvVipMemberDateTitle;
    this.tvVipMemberOrderNum = tvVipMemberOrderNum;
    this.tvVipMemberOrderNumTitle = tvVipMemberOrderNumTitle;
    this.tvVipMemberPayTitle = tvVipMemberPayTitle;
    this.tvVipMemberPayType = tvVipMemberPayType;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the root's layout_* attributes are not turned into
   * layout params in this case.
   */
  @NonNull
  public static ItemVipMemberBuyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMemberBuyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on, so the view is attached at most once, by the addView
    // below.
    View root = inflater.inflate(R.layout.item_vip_member_buy_record, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipMemberBuyRecordBinding bind(@NonNull View rootView) {
    // Left unassigned here; every break follows an assignment, so after the block it always holds
    // the id of the failing lookup.
    int id;
    // Labeled block: breaking out skips the return and falls through to the error path below.
    missingId: {
      // Lookups run in this fixed order; if, say, both the divider and the pay type are missing,
      // only divider_line is reported.
      id = R.id.divider_line;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root is
      // reported as missing divider_line.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_vip_member_buy_product_cover;
      ImageDraweeView ivVipMemberBuyProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberBuyProductCover == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_buy_date;
      TextView tvVipMemberBuyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberBuyDate == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_buy_product_duration;
      TextView tvVipMemberBuyProductDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberBuyProductDuration == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_buy_product_name;
      TextView tvVipMemberBuyProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberBuyProductName == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_date_title;
      TextView tvVipMemberDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_order_num;
      TextView tvVipMemberOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_order_num_title;
      TextView tvVipMemberOrderNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberOrderNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_pay_title;
      TextView tvVipMemberPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_pay_type;
      TextView tvVipMemberPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberPayType == null) {
        break missingId;
      }

      // The root cast is the last step, reached only after all ten children are confirmed.
      return new ItemVipMemberBuyRecordBinding((GeneralRoundConstraintLayout) rootView, dividerLine,
          ivVipMemberBuyProductCover, tvVipMemberBuyDate, tvVipMemberBuyProductDuration,
          tvVipMemberBuyProductName, tvVipMemberDateTitle, tvVipMemberOrderNum,
          tvVipMemberOrderNumTitle, tvVipMemberPayTitle, tvVipMemberPayType);
    }
    // Builds the message from the id's qualified resource name rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
