/*
 * Binds typed references to the view_taldalix_rank_share layout: a ConstraintLayout root, three
 * numbered sets of avatar, user container, nickname, value and unit views, plus title, date, rank
 * texts, a logo and two shade views. The inflate overloads build the tree and call bind, which
 * resolves twenty-two children by ID in a fixed order and stops at the first one not found.
 * targetPlanShareLayout is not looked up but taken from the root itself. Every field is final and
 * non-null once an instance exists.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.GradientColorTextView;

public final class ViewTaldalixRankShareBinding implements ViewBinding {
  /**
   * Same instance as targetPlanShareLayout, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivAvatar1;

  @NonNull
  public final AvatarView ivAvatar2;

  @NonNull
  public final AvatarView ivAvatar3;

  @NonNull
  public final ImageView ivSportPlanItemLogo;

  @NonNull
  public final LinearLayout llUser1;

  @NonNull
  public final FrameLayout llUser2;

  @NonNull
  public final FrameLayout llUser3;

  /**
   * Not searched for by ID: bind assigns the root view here, so it is identical to getRoot() and
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout targetPlanShareLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickname1;

  @NonNull
  public final TextView tvNickname2;

  @NonNull
  public final TextView tvNickname3;

  @NonNull
  public final GradientColorTextView tvRank;

  @NonNull
  public final TextView tvRankStr;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final View userShade2;

  @NonNull
  public final View userShade3;

  /**
   * Private; bind supplies all twenty-three views after null-checking the twenty-two it looked up.
   */
  private ViewTaldalixRankShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivAvatar1, @NonNull AvatarView ivAvatar2, @NonNull AvatarView ivAvatar3,
      @NonNull ImageView ivSportPlanItemLogo, @NonNull LinearLayout llUser1,
      @NonNull FrameLayout llUser2, @NonNull FrameLayout llUser3,
      @NonNull ConstraintLayout targetPlanShareLayout, @NonNull TextView tvDate,
      @NonNull TextView tvNickname1, @NonNull TextView tvNickname2, @NonNull TextView tvNickname3,
      @NonNull GradientColorTextView tvRank, @NonNull TextView tvRankStr, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit1, @NonNull TextView tvUnit2, @NonNull TextView tvUnit3,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3,
      @NonNull View userShade2, @NonNull View userShade3) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivSportPlanItemLogo = ivSportPlanItemLogo;
    this.llUser1 = llUser1;
    this.llUser2 = llUser2;
    this.llUser3 = llUser3;
    this.targetPlanShareLayout = targetPlanShareLayout;
    this.tvDate = tvDate;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.tvRank = tvRank;
    this.tvRankStr = tvRankStr;
    this.tvTitle = tvTitle;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.userShade2 = userShade2;
    this.userShade3 = userShade3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaldalixRankShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no LayoutParams are derived for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaldalixRankShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent. Attaching happens
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_taldalix_rank_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaldalixRankShareBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Before each lookup, id takes that view's ID, so a break leaves id on the first missing view.
    // For example, if tv_rank is absent, lookups end there and tv_rank_str through user_shade_3
    // are never tried.
    missingId: {
      id = R.id.iv_avatar_1;
      AvatarView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      AvatarView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3;
      AvatarView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_sport_plan_item_logo;
      ImageView ivSportPlanItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPlanItemLogo == null) {
        break missingId;
      }

      id = R.id.ll_user_1;
      LinearLayout llUser1 = ViewBindings.findChildViewById(rootView, id);
      if (llUser1 == null) {
        break missingId;
      }

      id = R.id.ll_user_2;
      // The slot containers differ in class: ll_user_1 is read as a LinearLayout but ll_user_2 and
      // ll_user_3 as FrameLayout. The runtime cast on assignment throws ClassCastException if the
      // layout's view types do not match.
      FrameLayout llUser2 = ViewBindings.findChildViewById(rootView, id);
      if (llUser2 == null) {
        break missingId;
      }

      id = R.id.ll_user_3;
      FrameLayout llUser3 = ViewBindings.findChildViewById(rootView, id);
      if (llUser3 == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a rootView that is not a ConstraintLayout
      // throws ClassCastException here even if later views are missing.
      ConstraintLayout targetPlanShareLayout = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_nickname_1;
      TextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_2;
      TextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_3;
      TextView tvNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      // GradientColorTextView is checked on assignment, so a view of another class with this ID
      // throws ClassCastException.
      GradientColorTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_str;
      TextView tvRankStr = ViewBindings.findChildViewById(rootView, id);
      if (tvRankStr == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit_2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_unit_3;
      TextView tvUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit3 == null) {
        break missingId;
      }

      id = R.id.tv_value_1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value_3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.user_shade_2;
      // Declared as plain View, so any view class used for the shades is accepted; only an absent
      // view fails.
      View userShade2 = ViewBindings.findChildViewById(rootView, id);
      if (userShade2 == null) {
        break missingId;
      }

      id = R.id.user_shade_3;
      View userShade3 = ViewBindings.findChildViewById(rootView, id);
      if (userShade3 == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned views; the root is passed twice, once
      // as rootView and once as targetPlanShareLayout.
      return new ViewTaldalixRankShareBinding((ConstraintLayout) rootView, ivAvatar1, ivAvatar2,
          ivAvatar3, ivSportPlanItemLogo, llUser1, llUser2, llUser3, targetPlanShareLayout,
          tvDate, tvNickname1, tvNickname2, tvNickname3, tvRank, tvRankStr, tvTitle, tvUnit1,
          tvUnit2, tvUnit3, tvValue1, tvValue2, tvValue3, userShade2, userShade3);
    }
    // Resolves the first failing ID to its resource name so the thrown NullPointerException
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
