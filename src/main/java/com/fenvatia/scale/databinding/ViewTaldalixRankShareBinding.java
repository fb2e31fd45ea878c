/*
 * Binds the view_taldalix_rank_share layout, a ConstraintLayout holding three numbered groups of
 * avatar, nickname, value and unit views, plus rank, title, date, logo and two shade views. bind
 * resolves twenty-two children by id in a fixed order and stops at the first one missing. The root
 * itself is reused as a further field, so the binding exposes twenty-three public view references.
 * Both inflate overloads end in bind, which is the only caller of the private constructor.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.scale.ui.view.GradientColorTextView;

public final class ViewTaldalixRankShareBinding implements ViewBinding {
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

  /**
   * llUser1 is a LinearLayout, while llUser2 and llUser3 are FrameLayouts. The layout must use
   * exactly these classes at those ids, or the typed assignments in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llUser1;

  @NonNull
  public final FrameLayout llUser2;

  @NonNull
  public final FrameLayout llUser3;

  /**
   * Not looked up by id: it is the root itself, so it is the same object that getRoot() returns.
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

  /**
   * Shade views are bound only for groups 2 and 3; no shade view is bound for group 1.
   */
  @NonNull
  public final View userShade2;

  @NonNull
  public final View userShade3;

  /**
   * Takes the views in the same order that bind passes them. rootView and targetPlanShareLayout
   * receive the same object.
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
    // Returns a detached root that the caller must add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaldalixRankShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The attach goes through addView, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_taldalix_rank_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaldalixRankShareBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order below decides which id is reported. For example, if both tv_date and
      // tv_value_2 are absent, the exception names tv_date, since it is checked earlier.
      id = R.id.iv_avatar_1;
      AvatarView ivAvatar1 = rootView.findViewById(id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      AvatarView ivAvatar2 = rootView.findViewById(id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3;
      AvatarView ivAvatar3 = rootView.findViewById(id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_sport_plan_item_logo;
      ImageView ivSportPlanItemLogo = rootView.findViewById(id);
      if (ivSportPlanItemLogo == null) {
        break missingId;
      }

      id = R.id.ll_user_1;
      LinearLayout llUser1 = rootView.findViewById(id);
      if (llUser1 == null) {
        break missingId;
      }

      id = R.id.ll_user_2;
      FrameLayout llUser2 = rootView.findViewById(id);
      if (llUser2 == null) {
        break missingId;
      }

      id = R.id.ll_user_3;
      FrameLayout llUser3 = rootView.findViewById(id);
      if (llUser3 == null) {
        break missingId;
      }

      // The root is cast without a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before tv_date and the later ids are checked.
      ConstraintLayout targetPlanShareLayout = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_nickname_1;
      TextView tvNickname1 = rootView.findViewById(id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_2;
      TextView tvNickname2 = rootView.findViewById(id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_3;
      TextView tvNickname3 = rootView.findViewById(id);
      if (tvNickname3 == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      // Typed as GradientColorTextView, so the view at tv_rank must be that class for the
      // assignment to succeed.
      GradientColorTextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_str;
      TextView tvRankStr = rootView.findViewById(id);
      if (tvRankStr == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_1;
      TextView tvUnit1 = rootView.findViewById(id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit_2;
      TextView tvUnit2 = rootView.findViewById(id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_unit_3;
      TextView tvUnit3 = rootView.findViewById(id);
      if (tvUnit3 == null) {
        break missingId;
      }

      id = R.id.tv_value_1;
      TextView tvValue1 = rootView.findViewById(id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      TextView tvValue2 = rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value_3;
      TextView tvValue3 = rootView.findViewById(id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.user_shade_2;
      // The shade views are typed as plain View, so any widget at these ids passes the lookup.
      View userShade2 = rootView.findViewById(id);
      if (userShade2 == null) {
        break missingId;
      }

      id = R.id.user_shade_3;
      View userShade3 = rootView.findViewById(id);
      if (userShade3 == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, once as rootView and once as
      // targetPlanShareLayout.
      return new ViewTaldalixRankShareBinding((ConstraintLayout) rootView, ivAvatar1, ivAvatar2,
          ivAvatar3, ivSportPlanItemLogo, llUser1, llUser2, llUser3, targetPlanShareLayout, tvDate,
          tvNickname1, tvNickname2, tvNickname3, tvRank, tvRankStr, tvTitle, tvUnit1, tvUnit2,
          tvUnit3, tvValue1, tvValue2, tvValue3, userShade2, userShade3);
    }
    // The message carries the resource name of the last id assigned, which is the first of the
    // twenty-two lookups to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
