/*
 * Gathers an image view, a LinearLayout container and two text views after inflate adds a layout's
 * views straight into a parent the caller supplies. Because inflate then binds from that parent,
 * getRoot returns the caller's own view group rather than a new root. bind can also be used alone
 * on any view that already contains the four ids.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ViewLesmillsMemberVipBuyLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivVipMemberPrivacy;

  @NonNull
  public final LinearLayout llVipMemberBuy;

  @NonNull
  public final TextView tvVipMemberBuyDesc;

  @NonNull
  public final TextView tvVipMemberBuyPrivacy;

  private ViewLesmillsMemberVipBuyLayoutBinding(@NonNull View rootView,
      @NonNull ImageView ivVipMemberPrivacy, @NonNull LinearLayout llVipMemberBuy,
      @NonNull TextView tvVipMemberBuyDesc, @NonNull TextView tvVipMemberBuyPrivacy) {
    this.rootView = rootView;
    this.ivVipMemberPrivacy = ivVipMemberPrivacy;
    this.llVipMemberBuy = llVipMemberBuy;
    this.tvVipMemberBuyDesc = tvVipMemberBuyDesc;
    this.tvVipMemberBuyPrivacy = tvVipMemberBuyPrivacy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload, because the views are always placed into parent.
   */
  @NonNull
  public static ViewLesmillsMemberVipBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This enforces the @NonNull contract at runtime, so a null parent fails here with the message
    // "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the views and returns that root. Its
    // result can therefore be ignored, and parent is what gets bound.
    inflater.inflate(R.layout.view_lesmills_member_vip_buy_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLesmillsMemberVipBuyLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first of the four ids found missing stops the search, and its resource name is put into
    // the exception below. For example, a layout lacking only the privacy text view reports that
    // id, because the two ids before it were found.
    missingId: {
      id = R.id.iv_vip_member_privacy;
      ImageView ivVipMemberPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_vip_member_buy;
      LinearLayout llVipMemberBuy = ViewBindings.findChildViewById(rootView, id);
      if (llVipMemberBuy == null) {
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

      // rootView stays a plain View, so no cast is made and any container holding the four
      // children is accepted.
      return new ViewLesmillsMemberVipBuyLayoutBinding(rootView, ivVipMemberPrivacy,
          llVipMemberBuy, tvVipMemberBuyDesc, tvVipMemberBuyPrivacy);
    }
    // getResourceName throws Resources.NotFoundException instead of returning null when id is not
    // a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
