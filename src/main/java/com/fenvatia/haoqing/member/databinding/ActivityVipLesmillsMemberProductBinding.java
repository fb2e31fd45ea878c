/*
 * Binds the member product screen, whose layout holds twenty-one required children under a
 * ConstraintLayout root: image, text, list, scroll and purchase views, plus one included dialog
 * layout. inflate creates the tree from the layout resource and passes its root to bind. bind
 * resolves each id in turn. The included layout is not kept as a plain view; it is wrapped in its
 * own DialogLesmillsWebviewBinding. If any id is absent, bind throws with that id's resource name
 * and no binding object is created.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.member.R;
import com.fenvatia.haoqing.member.VipLesmillsMemberBuyView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityVipLesmillsMemberProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a nested binding, not a view. The included layout's root is found by id and
   * handed to DialogLesmillsWebviewBinding.bind, so the dialog's inner views are reached through
   * this object.
   */
  @NonNull
  public final DialogLesmillsWebviewBinding dialogSpecialDiscounts;

  @NonNull
  public final ImageView ivVipMember;

  @NonNull
  public final ImageView ivVipMemberCard;

  @NonNull
  public final ConstraintLayout layoutVipMemberCard;

  @NonNull
  public final LinearLayout llMemberVipBuyFixed;

  @NonNull
  public final LinearLayout llSpecialDiscount;

  /**
   * memberVipBuyFixed and memberVipBuyScroll share a type but use separate ids. The layout must
   * contain both, and each is bound and held independently.
   */
  @NonNull
  public final VipLesmillsMemberBuyView memberVipBuyFixed;

  @NonNull
  public final VipLesmillsMemberBuyView memberVipBuyScroll;

  @NonNull
  public final NestedScrollView nsVipMember;

  @NonNull
  public final RecyclerView rvBuyPlatform;

  @NonNull
  public final RecyclerView rvVipMemberBanner;

  @NonNull
  public final RecyclerView rvVipMemberPrivate;

  @NonNull
  public final RecyclerView rvVipProduct;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvBenefitIntroduction;

  @NonNull
  public final TextView tvCancelRenew;

  @NonNull
  public final TextView tvVipMemberUserName;

  @NonNull
  public final TextView tvVipMemberUserSlogan;

  @NonNull
  public final TextView tvVipMemberValidtime;

  @NonNull
  public final TextView tvVipProductDesc;

  /**
   * Despite the tv prefix, this is bound as a LinearLayout, so only ViewGroup members apply to it.
   */
  @NonNull
  public final LinearLayout tvVipPurchaseRecord;

  private ActivityVipLesmillsMemberProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogLesmillsWebviewBinding dialogSpecialDiscounts, @NonNull ImageView ivVipMember,
      @NonNull ImageView ivVipMemberCard, @NonNull ConstraintLayout layoutVipMemberCard,
      @NonNull LinearLayout llMemberVipBuyFixed, @NonNull LinearLayout llSpecialDiscount,
      @NonNull VipLesmillsMemberBuyView memberVipBuyFixed,
      @NonNull VipLesmillsMemberBuyView memberVipBuyScroll, @NonNull NestedScrollView nsVipMember,
      @NonNull RecyclerView rvBuyPlatform, @NonNull RecyclerView rvVipMemberBanner,
      @NonNull RecyclerView rvVipMemberPrivate, @NonNull RecyclerView rvVipProduct,
      @NonNull CustomTitleView titleView, @NonNull TextView tvBenefitIntroduction,
      @NonNull TextView tvCancelRenew, @NonNull TextView tvVipMemberUserName,
      @NonNull TextView tvVipMemberUserSlogan, @NonNull TextView tvVipMemberValidtime,
      @NonNull TextView tvVipProductDesc, @NonNull LinearLayout tvVipPurchaseRecord) {
    this.rootView = rootView;
    this.dialogSpecialDiscounts = dialogSpecialDiscounts;
    this.ivVipMember = ivVipMember;
    this.ivVipMemberCard = ivVipMemberCard;
    this.layoutVipMemberCard = layoutVipMemberCard;
    this.llMemberVipBuyFixed = llMemberVipBuyFixed;
    this.llSpecialDiscount = llSpecialDiscount;
    this.memberVipBuyFixed = memberVipBuyFixed;
    this.memberVipBuyScroll = memberVipBuyScroll;
    this.nsVipMember = nsVipMember;
    this.rvBuyPlatform = rvBuyPlatform;
    this.rvVipMemberBanner = rvVipMemberBanner;
    this.rvVipMemberPrivate = rvVipMemberPrivate;
    this.rvVipProduct = rvVipProduct;
    this.titleView = titleView;
    this.tvBenefitIntroduction = tvBenefitIntroduction;
    this.tvCancelRenew = tvCancelRenew;
    this.tvVipMemberUserName = tvVipMemberUserName;
    this.tvVipMemberUserSlogan = tvVipMemberUserSlogan;
    this.tvVipMemberValidtime = tvVipMemberValidtime;
    this.tvVipProductDesc = tvVipProductDesc;
    this.tvVipPurchaseRecord = tvVipPurchaseRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipLesmillsMemberProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The null parent leaves the tree detached, and the root's layout_ attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipLesmillsMemberProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The method inflates without attaching so the returned view is the inflated root rather than
    // the parent. A true attachToParent requires a non-null parent, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.activity_vip_lesmills_member_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipLesmillsMemberProductBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A missed lookup breaks out of this labeled block to the throw below with id naming that
    // view. Ids are checked in name order, so if both rv_buy_platform and tv_cancel_renew were
    // absent, rv_buy_platform is the one reported.
    missingId: {
      id = com.fenvatia.scale.R.id.dialog_special_discounts;
      // Only the included layout's root is fetched, as a plain View. The nested binding's own bind
      // resolves the ids inside it.
      View dialogSpecialDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (dialogSpecialDiscounts == null) {
        break missingId;
      }
      // This nested binding is built before the other nineteen lookups. If a later id is missing,
      // it is dropped along with the other locals, and the throw reports that later id.
      DialogLesmillsWebviewBinding binding_dialogSpecialDiscounts = DialogLesmillsWebviewBinding.bind(dialogSpecialDiscounts);

      id = com.fenvatia.scale.R.id.iv_vip_member;
      ImageView ivVipMember = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMember == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_vip_member_card;
      ImageView ivVipMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberCard == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.layout_vip_member_card;
      ConstraintLayout layoutVipMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipMemberCard == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_member_vip_buy_fixed;
      LinearLayout llMemberVipBuyFixed = ViewBindings.findChildViewById(rootView, id);
      if (llMemberVipBuyFixed == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_special_discount;
      LinearLayout llSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialDiscount == null) {
        break missingId;
      }

      // Both buy views must be present; a layout that keeps only one of them fails at the one that
      // is absent.
      id = com.fenvatia.scale.R.id.member_vip_buy_fixed;
      VipLesmillsMemberBuyView memberVipBuyFixed = ViewBindings.findChildViewById(rootView, id);
      if (memberVipBuyFixed == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.member_vip_buy_scroll;
      VipLesmillsMemberBuyView memberVipBuyScroll = ViewBindings.findChildViewById(rootView, id);
      if (memberVipBuyScroll == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ns_vip_member;
      NestedScrollView nsVipMember = ViewBindings.findChildViewById(rootView, id);
      if (nsVipMember == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rv_buy_platform;
      RecyclerView rvBuyPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyPlatform == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rv_vip_member_banner;
      RecyclerView rvVipMemberBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvVipMemberBanner == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rv_vip_member_private;
      RecyclerView rvVipMemberPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rvVipMemberPrivate == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rv_vip_product;
      RecyclerView rvVipProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvVipProduct == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_benefit_introduction;
      TextView tvBenefitIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitIntroduction == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_cancel_renew;
      TextView tvCancelRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRenew == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_vip_member_user_name;
      TextView tvVipMemberUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberUserName == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_vip_member_user_slogan;
      TextView tvVipMemberUserSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberUserSlogan == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_vip_member_validtime;
      TextView tvVipMemberValidtime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberValidtime == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_vip_product_desc;
      TextView tvVipProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipProductDesc == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_vip_purchase_record;
      LinearLayout tvVipPurchaseRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPurchaseRecord == null) {
        break missingId;
      }

      // The root is cast here, after all lookups have succeeded, so a root that is not a
      // ConstraintLayout fails only once every child has been found.
      return new ActivityVipLesmillsMemberProductBinding((ConstraintLayout) rootView,
          binding_dialogSpecialDiscounts, ivVipMember, ivVipMemberCard, layoutVipMemberCard,
          llMemberVipBuyFixed, llSpecialDiscount, memberVipBuyFixed, memberVipBuyScroll,
          nsVipMember, rvBuyPlatform, rvVipMemberBanner, rvVipMemberPrivate, rvVipProduct,
          titleView, tvBenefitIntroduction, tvCancelRenew, tvVipMemberUserName,
          tvVipMemberUserSlogan, tvVipMemberValidtime, tvVipProductDesc, tvVipPurchaseRecord);
    }
    // The resource name gives the full package:type/entry form of the first id that was not found,
    // and it becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
