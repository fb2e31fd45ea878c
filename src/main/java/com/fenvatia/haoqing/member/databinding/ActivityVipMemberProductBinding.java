/*
 * Holds typed references to the views of the activity_vip_member_product layout so callers can
 * reach each one without looking it up by id. Both inflate overloads inflate the layout and pass
 * its root to bind, which looks up all 22 child views by id in a fixed order and throws as soon as
 * one is absent. The constructor is private, so bind is the only way an instance is built, and
 * every public field is final and set from a view that was found. getRoot returns the same
 * ConstraintLayout that bind received, which is the view to display.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.member.VipMemberBuyView;
import com.fenvatia.haoqing.member.gift.VipGalvaNexView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.arc.ArcView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ActivityVipMemberProductBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed only through getRoot; it is the
   * exact object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupMemberVipBuyFixed;

  @NonNull
  public final Group groupVipMemberCompare;

  @NonNull
  public final Group groupVipMemberPrivate;

  @NonNull
  public final ImageDraweeView ivVipMemberCardBg;

  @NonNull
  public final ImageDraweeView ivVipMemberUserAvatar;

  @NonNull
  public final GeneralRoundConstraintLayout layoutVipMemberCard;

  /**
   * Two separate VipMemberBuyView instances are bound, this one from member_vip_buy_fixed and
   * memberVipBuyScroll from member_vip_buy_scroll; the layout must contain both or bind throws.
   */
  @NonNull
  public final VipMemberBuyView memberVipBuyFixed;

  @NonNull
  public final View memberVipBuyFixedBg;

  @NonNull
  public final VipMemberBuyView memberVipBuyScroll;

  @NonNull
  public final NestedScrollView nsVipMember;

  @NonNull
  public final RecyclerView rvBuyPlatform;

  @NonNull
  public final RecyclerView rvVipMemberCompare;

  @NonNull
  public final RecyclerView rvVipMemberPrivate;

  @NonNull
  public final RecyclerView rvVipProduct;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvVipMemberCompareTitle;

  @NonNull
  public final TextView tvVipMemberPrivateTitle;

  @NonNull
  public final TextView tvVipMemberUserName;

  @NonNull
  public final TextView tvVipMemberUserSlogan;

  @NonNull
  public final TextView tvVipProductDesc;

  @NonNull
  public final ArcView viewRadianBg;

  /**
   * Bound from the view with id vip_member_gift_view rather than an id matching the field name, so
   * renaming the id in the layout also requires changing the lookup in bind.
   */
  @NonNull
  public final VipGalvaNexView vipGalvaNexView;

  /**
   * Private so that instances only come from bind, after every lookup has succeeded; it stores
   * each argument in the matching final field and does nothing else.
   */
  private ActivityVipMemberProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupMemberVipBuyFixed, @NonNull Group groupVipMemberCompare,
      @NonNull Group groupVipMemberPrivate, @NonNull ImageDraweeView ivVipMemberCardBg,
      @NonNull ImageDraweeView ivVipMemberUserAvatar,
      @NonNull GeneralRoundConstraintLayout layoutVipMemberCard,
      @NonNull VipMemberBuyView memberVipBuyFixed, @NonNull View memberVipBuyFixedBg,
      @NonNull VipMemberBuyView memberVipBuyScroll, @NonNull NestedScrollView nsVipMember,
      @NonNull RecyclerView rvBuyPlatform, @NonNull RecyclerView rvVipMemberCompare,
      @NonNull RecyclerView rvVipMemberPrivate, @NonNull RecyclerView rvVipProduct,
      @NonNull CustomTitleView titleView, @NonNull TextView tvVipMemberCompareTitle,
      @NonNull TextView tvVipMemberPrivateTitle, @NonNull TextView tvVipMemberUserName,
      @NonNull TextView tvVipMemberUserSlogan, @NonNull TextView tvVipProductDesc,
      @NonNull ArcView viewRadianBg, @NonNull VipGalvaNexView vipGalvaNexView) {
    this.rootView = rootView;
    this.groupMemberVipBuyFixed = groupMemberVipBuyFixed;
    this.groupVipMemberCompare = groupVipMemberCompare;
    this.groupVipMemberPrivate = groupVipMemberPrivate;
    this.ivVipMemberCardBg = ivVipMemberCardBg;
    this.ivVipMemberUserAvatar = ivVipMemberUserAvatar;
    this.layoutVipMemberCard = layoutVipMemberCard;
    this.memberVipBuyFixed = memberVipBuyFixed;
    this.memberVipBuyFixedBg = memberVipBuyFixedBg;
    this.memberVipBuyScroll = memberVipBuyScroll;
    this.nsVipMember = nsVipMember;
    this.rvBuyPlatform = rvBuyPlatform;
    this.rvVipMemberCompare = rvVipMemberCompare;
    this.rvVipMemberPrivate = rvVipMemberPrivate;
    this.rvVipProduct = rvVipProduct;
    this.titleView = titleView;
    this.tvVipMemberCompareTitle = tvVipMemberCompareTitle;
    this.tvVipMemberPrivateTitle = tvVipMemberPrivateTitle;
    this.tvVipMemberUserName = tvVipMemberUserName;
    this.tvVipMemberUserSlogan = tvVipMemberUserSlogan;
    this.tvVipProductDesc = tvVipProductDesc;
    this.viewRadianBg = viewRadianBg;
    this.vipGalvaNexView = vipGalvaNexView;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, so repeated calls return
   * the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityVipMemberProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipMemberProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false so the returned view is the layout root and not
    // the parent. When a parent is given, it only supplies layout parameters. Attaching is done
    // explicitly afterward, so bind still receives the root either way.
    View root = inflater.inflate(R.layout.activity_vip_member_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that rootView contains every required view and builds the binding. rootView must itself
   * be a ConstraintLayout, otherwise the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityVipMemberProductBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id holding the view
    // that failed and jumps straight to the throw. Falling through to the return means all 22 were
    // found. Example: if the first 13 exist but rv_vip_product does not, id holds
    // R.id.rv_vip_product when the block exits.
    missingId: {
      id = R.id.group_member_vip_buy_fixed;
      // The search runs over the views inside rootView, so a view with this id placed elsewhere in
      // the window is not found.
      Group groupMemberVipBuyFixed = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberVipBuyFixed == null) {
        break missingId;
      }

      id = R.id.group_vip_member_compare;
      Group groupVipMemberCompare = ViewBindings.findChildViewById(rootView, id);
      if (groupVipMemberCompare == null) {
        break missingId;
      }

      id = R.id.group_vip_member_private;
      Group groupVipMemberPrivate = ViewBindings.findChildViewById(rootView, id);
      if (groupVipMemberPrivate == null) {
        break missingId;
      }

      id = R.id.iv_vip_member_card_bg;
      ImageDraweeView ivVipMemberCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberCardBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_member_user_avatar;
      ImageDraweeView ivVipMemberUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberUserAvatar == null) {
        break missingId;
      }

      id = R.id.layout_vip_member_card;
      GeneralRoundConstraintLayout layoutVipMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipMemberCard == null) {
        break missingId;
      }

      id = R.id.member_vip_buy_fixed;
      VipMemberBuyView memberVipBuyFixed = ViewBindings.findChildViewById(rootView, id);
      if (memberVipBuyFixed == null) {
        break missingId;
      }

      id = R.id.member_vip_buy_fixed_bg;
      View memberVipBuyFixedBg = ViewBindings.findChildViewById(rootView, id);
      if (memberVipBuyFixedBg == null) {
        break missingId;
      }

      id = R.id.member_vip_buy_scroll;
      VipMemberBuyView memberVipBuyScroll = ViewBindings.findChildViewById(rootView, id);
      if (memberVipBuyScroll == null) {
        break missingId;
      }

      id = R.id.ns_vip_member;
      NestedScrollView nsVipMember = ViewBindings.findChildViewById(rootView, id);
      if (nsVipMember == null) {
        break missingId;
      }

      id = R.id.rv_buy_platform;
      RecyclerView rvBuyPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyPlatform == null) {
        break missingId;
      }

      id = R.id.rv_vip_member_compare;
      RecyclerView rvVipMemberCompare = ViewBindings.findChildViewById(rootView, id);
      if (rvVipMemberCompare == null) {
        break missingId;
      }

      id = R.id.rv_vip_member_private;
      RecyclerView rvVipMemberPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rvVipMemberPrivate == null) {
        break missingId;
      }

      id = R.id.rv_vip_product;
      RecyclerView rvVipProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvVipProduct == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_compare_title;
      TextView tvVipMemberCompareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberCompareTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_private_title;
      TextView tvVipMemberPrivateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberPrivateTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_user_name;
      TextView tvVipMemberUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_user_slogan;
      TextView tvVipMemberUserSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberUserSlogan == null) {
        break missingId;
      }

      id = R.id.tv_vip_product_desc;
      TextView tvVipProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipProductDesc == null) {
        break missingId;
      }

      id = R.id.view_radian_bg;
      ArcView viewRadianBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRadianBg == null) {
        break missingId;
      }

      id = R.id.vip_member_gift_view;
      VipGalvaNexView vipGalvaNexView = ViewBindings.findChildViewById(rootView, id);
      if (vipGalvaNexView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The argument order must match the constructor
      // exactly, because many arguments share a type (three Group, two ImageDraweeView, two
      // VipMemberBuyView, four RecyclerView, five TextView), and a swap between two of them would
      // still compile.
      return new ActivityVipMemberProductBinding((ConstraintLayout) rootView,
          groupMemberVipBuyFixed, groupVipMemberCompare, groupVipMemberPrivate, ivVipMemberCardBg,
          ivVipMemberUserAvatar, layoutVipMemberCard, memberVipBuyFixed, memberVipBuyFixedBg,
          memberVipBuyScroll, nsVipMember, rvBuyPlatform, rvVipMemberCompare, rvVipMemberPrivate,
          rvVipProduct, titleView, tvVipMemberCompareTitle, tvVipMemberPrivateTitle,
          tvVipMemberUserName, tvVipMemberUserSlogan, tvVipProductDesc, viewRadianBg,
          vipGalvaNexView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example ending in
    // id/rv_vip_product, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order, since the lookups after a failed one are
    // never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
