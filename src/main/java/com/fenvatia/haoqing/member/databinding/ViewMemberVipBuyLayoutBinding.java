/*
 * Binds six views that inflate merges into a caller's parent: three text views, a rounded
 * constraint-layout background, a VipMemberBuyBackgroundView mask and an image view. The order is
 * inflate, which requires the parent, then bind on that same parent. After that, getRoot returns
 * the caller's view group and each field points at one of its new descendants. If any of the six
 * ids is missing, binding stops with a NullPointerException that names it.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.member.VipMemberBuyBackgroundView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Instances exist only through bind, so every field is non-null once an instance exists.
 */
public final class ViewMemberVipBuyLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvVipMemberBuyBtn;

  @NonNull
  public final TextView tvVipMemberBuyDesc;

  @NonNull
  public final TextView tvVipMemberBuyPrivacy;

  @NonNull
  public final GeneralRoundConstraintLayout vipMemberBuyBg;

  @NonNull
  public final VipMemberBuyBackgroundView vipMemberBuyBgMask;

  @NonNull
  public final ImageView vipMemberBuyLight;

  private ViewMemberVipBuyLayoutBinding(@NonNull View rootView,
      @NonNull TextView tvVipMemberBuyBtn, @NonNull TextView tvVipMemberBuyDesc,
      @NonNull TextView tvVipMemberBuyPrivacy,
      @NonNull GeneralRoundConstraintLayout vipMemberBuyBg,
      @NonNull VipMemberBuyBackgroundView vipMemberBuyBgMask, @NonNull ImageView vipMemberBuyLight) {
    this.rootView = rootView;
    this.tvVipMemberBuyBtn = tvVipMemberBuyBtn;
    this.tvVipMemberBuyDesc = tvVipMemberBuyDesc;
    this.tvVipMemberBuyPrivacy = tvVipMemberBuyPrivacy;
    this.vipMemberBuyBg = vipMemberBuyBg;
    this.vipMemberBuyBgMask = vipMemberBuyBgMask;
    this.vipMemberBuyLight = vipMemberBuyLight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberVipBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", even though it is annotated
    // @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Here the return value is parent itself, so it is dropped and parent is passed to bind,
    // making parent the stored root.
    inflater.inflate(R.layout.view_member_vip_buy_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMemberVipBuyLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Ids are checked in the order the fields are declared. If both the button and the mask are
    // missing, only the button's id is reported.
    missingId: {
      id = R.id.tv_vip_member_buy_btn;
      TextView tvVipMemberBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberBuyBtn == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_buy_desc;
      TextView tvVipMemberBuyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberBuyDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_buy_privacy;
      TextView tvVipMemberBuyPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberBuyPrivacy == null) {
        break missingId;
      }

      id = R.id.vip_member_buy_bg;
      // The generic lookup casts to the declared type, so a view of another class under this id
      // throws ClassCastException rather than being treated as missing.
      GeneralRoundConstraintLayout vipMemberBuyBg = ViewBindings.findChildViewById(rootView, id);
      if (vipMemberBuyBg == null) {
        break missingId;
      }

      id = R.id.vip_member_buy_bg_mask;
      // The same cast applies to the custom mask type: the view under this id must be a
      // VipMemberBuyBackgroundView or a subclass of it.
      VipMemberBuyBackgroundView vipMemberBuyBgMask = ViewBindings.findChildViewById(rootView, id);
      if (vipMemberBuyBgMask == null) {
        break missingId;
      }

      id = R.id.vip_member_buy_light;
      ImageView vipMemberBuyLight = ViewBindings.findChildViewById(rootView, id);
      if (vipMemberBuyLight == null) {
        break missingId;
      }

      return new ViewMemberVipBuyLayoutBinding(rootView, tvVipMemberBuyBtn, tvVipMemberBuyDesc,
          tvVipMemberBuyPrivacy, vipMemberBuyBg, vipMemberBuyBgMask, vipMemberBuyLight);
    }
    // This point is reached only through a break, so id holds the first missing view's id when its
    // name is resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
