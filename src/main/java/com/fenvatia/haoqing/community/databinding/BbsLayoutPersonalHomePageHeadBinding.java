/*
 * Exposes the required child views of the bbs_layout_personal_home_page_head layout, whose root is
 * a ConstraintLayout, as typed fields. One of these, layout_wear_medal, is held as a nested
 * LayoutWearMedalBinding rather than as a view. inflate builds the tree and passes its root to
 * bind. bind checks sixteen ids in a fixed order, builds the nested binding as soon as its
 * container is found, and either returns a filled instance or throws naming the first id that is
 * missing.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.LayoutWearMedalBinding;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.view.FollowButton;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class BbsLayoutPersonalHomePageHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FollowButton followStatus;

  @NonNull
  public final ImageDraweeView ivAvator;

  @NonNull
  public final ImageDraweeView ivUserSex;

  /**
   * Unlike the other fields, this one holds a binding for the included layout; callers reach its
   * inner views through it, and its root is the view found under layout_wear_medal.
   */
  @NonNull
  public final LayoutWearMedalBinding layoutWearMedal;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llMedals;

  @NonNull
  public final LinearLayout llNums;

  @NonNull
  public final LinearLayout llPersonFans;

  @NonNull
  public final LinearLayout llPersonFollow;

  @NonNull
  public final ImageView settingArrowIv;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvMedalsTotalNum;

  @NonNull
  public final TextView tvMomentsCount;

  @NonNull
  public final TextView tvSignText;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvZancount;

  /**
   * Private and reached only through bind, which has already resolved all seventeen arguments,
   * including the nested binding.
   */
  private BbsLayoutPersonalHomePageHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FollowButton followStatus, @NonNull ImageDraweeView ivAvator,
      @NonNull ImageDraweeView ivUserSex, @NonNull LayoutWearMedalBinding layoutWearMedal,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llMedals, @NonNull LinearLayout llNums,
      @NonNull LinearLayout llPersonFans, @NonNull LinearLayout llPersonFollow,
      @NonNull ImageView settingArrowIv, @NonNull TextView tvFansCount,
      @NonNull TextView tvFollowCount, @NonNull TextView tvMedalsTotalNum,
      @NonNull TextView tvMomentsCount, @NonNull TextView tvSignText, @NonNull TextView tvUserName,
      @NonNull TextView tvZancount) {
    this.rootView = rootView;
    this.followStatus = followStatus;
    this.ivAvator = ivAvator;
    this.ivUserSex = ivUserSex;
    this.layoutWearMedal = layoutWearMedal;
    this.llFans = llFans;
    this.llMedals = llMedals;
    this.llNums = llNums;
    this.llPersonFans = llPersonFans;
    this.llPersonFollow = llPersonFollow;
    this.settingArrowIv = settingArrowIv;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvMedalsTotalNum = tvMedalsTotalNum;
    this.tvMomentsCount = tvMomentsCount;
    this.tvSignText = tvSignText;
    this.tvUserName = tvUserName;
    this.tvZancount = tvZancount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static BbsLayoutPersonalHomePageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsLayoutPersonalHomePageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root and not parent; that
    // is the view bind must search.
    View root = inflater.inflate(R.layout.bbs_layout_personal_home_page_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsLayoutPersonalHomePageHeadBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups stop at the first null. id always holds the id of the view being searched, so if
    // tv_fans_count is missing the message names tv_fans_count even when later views are also
    // absent.
    missingId: {
      id = R.id.follow_status;
      FollowButton followStatus = ViewBindings.findChildViewById(rootView, id);
      if (followStatus == null) {
        break missingId;
      }

      id = R.id.iv_avator;
      ImageDraweeView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_user_sex;
      ImageDraweeView ivUserSex = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSex == null) {
        break missingId;
      }

      // This id marks the container of the included layout; it is found like any other view before
      // being wrapped.
      id = R.id.layout_wear_medal;
      View layoutWearMedal = ViewBindings.findChildViewById(rootView, id);
      if (layoutWearMedal == null) {
        break missingId;
      }
      // The nested binding is built here, between lookups, so anything it throws surfaces before
      // ll_fans and the later ids are checked. Its own required views are checked by
      // LayoutWearMedalBinding.bind, not by the labeled block here.
      LayoutWearMedalBinding binding_layoutWearMedal = LayoutWearMedalBinding.bind(layoutWearMedal);

      // From here on the checks again only test for null. id is reassigned before each lookup, so
      // a break always reports the view just searched.
      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_medals;
      LinearLayout llMedals = ViewBindings.findChildViewById(rootView, id);
      if (llMedals == null) {
        break missingId;
      }

      id = R.id.ll_nums;
      LinearLayout llNums = ViewBindings.findChildViewById(rootView, id);
      if (llNums == null) {
        break missingId;
      }

      id = R.id.ll_person_fans;
      LinearLayout llPersonFans = ViewBindings.findChildViewById(rootView, id);
      if (llPersonFans == null) {
        break missingId;
      }

      id = R.id.ll_person_follow;
      LinearLayout llPersonFollow = ViewBindings.findChildViewById(rootView, id);
      if (llPersonFollow == null) {
        break missingId;
      }

      id = R.id.setting_arrow_iv;
      ImageView settingArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (settingArrowIv == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_medals_total_num;
      TextView tvMedalsTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalsTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_moments_count;
      TextView tvMomentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsCount == null) {
        break missingId;
      }

      id = R.id.tv_sign_text;
      TextView tvSignText = ViewBindings.findChildViewById(rootView, id);
      if (tvSignText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_zancount;
      TextView tvZancount = ViewBindings.findChildViewById(rootView, id);
      if (tvZancount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The nested binding goes in
      // where the layout_wear_medal view would otherwise go, keeping the constructor's argument
      // order matched to the field order.
      return new BbsLayoutPersonalHomePageHeadBinding((ConstraintLayout) rootView, followStatus,
          ivAvator, ivUserSex, binding_layoutWearMedal, llFans, llMedals, llNums, llPersonFans,
          llPersonFollow, settingArrowIv, tvFansCount, tvFollowCount, tvMedalsTotalNum,
          tvMomentsCount, tvSignText, tvUserName, tvZancount);
    }
    // Converts the failing numeric id into its package:id/name resource name for the exception
    // message. Since id is updated before every lookup, a failure in any of the sixteen checks is
    // reported by its own name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
