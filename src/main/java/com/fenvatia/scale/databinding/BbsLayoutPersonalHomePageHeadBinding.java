/*
 * Holds typed references to the views of the bbs_layout_personal_home_page_head layout, so callers
 * can reach them without repeated lookups. Both inflate overloads end in bind, and bind can also
 * take a view inflated elsewhere. bind finds sixteen child views by ID in a fixed order. It hands
 * them, with the root cast to ConstraintLayout, to the private constructor, so each public field
 * is set once and is non-null on every instance. A tree lacking any of these IDs fails in bind
 * with an exception naming the first absent one.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.view.FollowButton;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class BbsLayoutPersonalHomePageHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FollowButton followStatus;

  @NonNull
  public final ImageDraweeView ivAvator;

  @NonNull
  public final ImageDraweeView ivUserSex;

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

  private BbsLayoutPersonalHomePageHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FollowButton followStatus, @NonNull ImageDraweeView ivAvator,
      @NonNull ImageDraweeView ivUserSex, @NonNull LinearLayout llFans,
      @NonNull LinearLayout llMedals, @NonNull LinearLayout llNums,
      @NonNull LinearLayout llPersonFans, @NonNull LinearLayout llPersonFollow,
      @NonNull ImageView settingArrowIv, @NonNull TextView tvFansCount,
      @NonNull TextView tvFollowCount, @NonNull TextView tvMedalsTotalNum,
      @NonNull TextView tvMomentsCount, @NonNull TextView tvSignText, @NonNull TextView tvUserName,
      @NonNull TextView tvZancount) {
    this.rootView = rootView;
    this.followStatus = followStatus;
    this.ivAvator = ivAvator;
    this.ivUserSex = ivUserSex;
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
    return rootView;
  }

  @NonNull
  public static BbsLayoutPersonalHomePageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsLayoutPersonalHomePageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout parameters from it.
    // Attaching stays false because inflating with attach set returns the parent, while bind needs
    // the layout's own root.
    View root = inflater.inflate(R.layout.bbs_layout_personal_home_page_head, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsLayoutPersonalHomePageHeadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error report below.
    int id;
    // id lives outside the block so it still holds the failed ID after a break. It is reassigned
    // before each lookup, so the order of the checks decides which ID is reported.
    missingId: {
      // For example, with both iv_avator and tv_zancount absent, the break happens at iv_avator
      // and only that name reaches the message.
      id = R.id.follow_status;
      FollowButton followStatus = rootView.findViewById(id);
      if (followStatus == null) {
        break missingId;
      }

      id = R.id.iv_avator;
      ImageDraweeView ivAvator = rootView.findViewById(id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_user_sex;
      ImageDraweeView ivUserSex = rootView.findViewById(id);
      if (ivUserSex == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = rootView.findViewById(id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_medals;
      LinearLayout llMedals = rootView.findViewById(id);
      if (llMedals == null) {
        break missingId;
      }

      id = R.id.ll_nums;
      LinearLayout llNums = rootView.findViewById(id);
      if (llNums == null) {
        break missingId;
      }

      id = R.id.ll_person_fans;
      LinearLayout llPersonFans = rootView.findViewById(id);
      if (llPersonFans == null) {
        break missingId;
      }

      id = R.id.ll_person_follow;
      LinearLayout llPersonFollow = rootView.findViewById(id);
      if (llPersonFollow == null) {
        break missingId;
      }

      id = R.id.setting_arrow_iv;
      ImageView settingArrowIv = rootView.findViewById(id);
      if (settingArrowIv == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = rootView.findViewById(id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = rootView.findViewById(id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_medals_total_num;
      TextView tvMedalsTotalNum = rootView.findViewById(id);
      if (tvMedalsTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_moments_count;
      TextView tvMomentsCount = rootView.findViewById(id);
      if (tvMomentsCount == null) {
        break missingId;
      }

      id = R.id.tv_sign_text;
      TextView tvSignText = rootView.findViewById(id);
      if (tvSignText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_zancount;
      TextView tvZancount = rootView.findViewById(id);
      if (tvZancount == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here even when all sixteen lookups succeed.
      return new BbsLayoutPersonalHomePageHeadBinding((ConstraintLayout) rootView, followStatus,
          ivAvator, ivUserSex, llFans, llMedals, llNums, llPersonFans, llPersonFollow,
          settingArrowIv, tvFansCount, tvFollowCount, tvMedalsTotalNum, tvMomentsCount, tvSignText,
          tvUserName, tvZancount);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
