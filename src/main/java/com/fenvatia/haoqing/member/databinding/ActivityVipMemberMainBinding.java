/*
 * Binds the activity_vip_member_main layout to typed, final fields so callers can reach each view
 * without looking it up again. A caller gets an instance from one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or calls bind directly on a root that is already
 * inflated. bind finds every child view by id, and the private constructor runs only once all of
 * them are found, so no field is ever null. getRoot returns the top-level ConstraintLayout so the
 * caller can place the whole hierarchy on screen.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.member.gift.VipGalvaNexView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Implements ViewBinding, so code written against that interface can get the root through getRoot
 * without knowing which layout it holds.
 */
public final class ActivityVipMemberMainBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. Its type is ConstraintLayout because bind casts
   * the root view to that class before building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View cancelRenewSpace;

  /**
   * A ConstraintLayout Group. Setting its visibility changes the visibility of every view it
   * references in the layout XML, so one call can show or hide a whole section.
   */
  @NonNull
  public final Group groupVipMemberCourse;

  @NonNull
  public final Group groupVipMemberPlan;

  @NonNull
  public final Group groupVipMemberRecipe;

  @NonNull
  public final ImageView ivVipMemberCardBg;

  @NonNull
  public final ImageView ivVipMemberSkinBg;

  /**
   * Held as its concrete custom class. If the layout declares another class under this id, the
   * assignment in bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ImageDraweeView ivVipMemberUserAvatar;

  @NonNull
  public final ImageView ivVipMemberUserAvatarPendant;

  @NonNull
  public final ImageView ivVipMemberUserLogo;

  @NonNull
  public final GeneralRoundConstraintLayout layoutVipMemberCard;

  @NonNull
  public final ConstraintLayout llVipMemberCourse;

  @NonNull
  public final ConstraintLayout llVipMemberPlan;

  @NonNull
  public final ConstraintLayout llVipMemberRecipe;

  @NonNull
  public final RecyclerView rvVipMemberCourse;

  @NonNull
  public final RecyclerView rvVipMemberPlan;

  @NonNull
  public final RecyclerView rvVipMemberRecipe;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvCancelRenew;

  @NonNull
  public final TextView tvVipMemberCourseMore;

  @NonNull
  public final TextView tvVipMemberCourseTitle;

  @NonNull
  public final TextView tvVipMemberPlanMore;

  @NonNull
  public final TextView tvVipMemberPlanTitle;

  @NonNull
  public final TextView tvVipMemberRecipeMore;

  @NonNull
  public final TextView tvVipMemberRecipeTitle;

  @NonNull
  public final TextView tvVipMemberRenew;

  @NonNull
  public final TextView tvVipMemberStatusDesc;

  @NonNull
  public final TextView tvVipMemberUserName;

  /**
   * The layout id for this view is vip_member_gift_view, not a name that matches this field, so
   * searching the XML for the field name will not find it.
   */
  @NonNull
  public final VipGalvaNexView vipGalvaNexView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Eleven parameters
   * share the TextView type, so putting two of them in the wrong order still compiles and binds
   * the wrong views to the wrong fields.
   */
  private ActivityVipMemberMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cancelRenewSpace, @NonNull Group groupVipMemberCourse,
      @NonNull Group groupVipMemberPlan, @NonNull Group groupVipMemberRecipe,
      @NonNull ImageView ivVipMemberCardBg, @NonNull ImageView ivVipMemberSkinBg,
      @NonNull ImageDraweeView ivVipMemberUserAvatar,
      @NonNull ImageView ivVipMemberUserAvatarPendant, @NonNull ImageView ivVipMemberUserLogo,
      @NonNull GeneralRoundConstraintLayout layoutVipMemberCard,
      @NonNull ConstraintLayout llVipMemberCourse, @NonNull ConstraintLayout llVipMemberPlan,
      @NonNull ConstraintLayout llVipMemberRecipe, @NonNull RecyclerView rvVipMemberCourse,
      @NonNull RecyclerView rvVipMemberPlan, @NonNull RecyclerView rvVipMemberRecipe,
      @NonNull CustomTitleView titleView, @NonNull TextView tvCancelRenew,
      @NonNull TextView tvVipMemberCourseMore, @NonNull TextView tvVipMemberCourseTitle,
      @NonNull TextView tvVipMemberPlanMore, @NonNull TextView tvVipMemberPlanTitle,
      @NonNull TextView tvVipMemberRecipeMore, @NonNull TextView tvVipMemberRecipeTitle,
      @NonNull TextView tvVipMemberRenew, @NonNull TextView tvVipMemberStatusDesc,
      @NonNull TextView tvVipMemberUserName, @NonNull VipGalvaNexView vipGalvaNexView) {
    this.rootView = rootView;
    this.cancelRenewSpace = cancelRenewSpace;
    this.groupVipMemberCourse = groupVipMemberCourse;
    this.groupVipMemberPlan = groupVipMemberPlan;
    this.groupVipMemberRecipe = groupVipMemberRecipe;
    this.ivVipMemberCardBg = ivVipMemberCardBg;
    this.ivVipMemberSkinBg = ivVipMemberSkinBg;
    this.ivVipMemberUserAvatar = ivVipMemberUserAvatar;
    this.ivVipMemberUserAvatarPendant = ivVipMemberUserAvatarPendant;
    this.ivVipMemberUserLogo = ivVipMemberUserLogo;
    this.layoutVipMemberCard = layoutVipMemberCard;
    this.llVipMemberCourse = llVipMemberCourse;
    this.llVipMemberPlan = llVipMemberPlan;
    this.llVipMemberRecipe = llVipMemberRecipe;
    this.rvVipMemberCourse = rvVipMemberCourse;
    this.rvVipMemberPlan = rvVipMemberPlan;
    this.rvVipMemberRecipe = rvVipMemberRecipe;
    this.titleView = titleView;
    this.tvCancelRenew = tvCancelRenew;
    this.tvVipMemberCourseMore = tvVipMemberCourseMore;
    this.tvVipMemberCourseTitle = tvVipMemberCourseTitle;
    this.tvVipMemberPlanMore = tvVipMemberPlanMore;
    this.tvVipMemberPlanTitle = tvVipMemberPlanTitle;
    this.tvVipMemberRecipeMore = tvVipMemberRecipeMore;
    this.tvVipMemberRecipeTitle = tvVipMemberRecipeTitle;
    this.tvVipMemberRenew = tvVipMemberRenew;
    this.tvVipMemberStatusDesc = tvVipMemberStatusDesc;
    this.tvVipMemberUserName = tvVipMemberUserName;
    this.vipGalvaNexView = vipGalvaNexView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was passed to bind, so views reached through the fields
    // are descendants of this one.
    return rootView;
  }

  /**
   * Passes a null parent and false. With no container, the inflater has nothing to build layout
   * params from, so the root's layout_width and layout_height are not applied until the view is
   * added to a parent that supplies them.
   */
  @NonNull
  public static ActivityVipMemberMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipMemberMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. The inflater then
    // returns the layout root itself rather than the parent, which bind needs, and the attach is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_vip_member_main, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true the parent must be non-null, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView and their descendants, not rootView
   * itself, so the root's own id is never matched. The root must also be a ConstraintLayout, but
   * that cast happens only after every lookup has passed.
   */
  @NonNull
  public static ActivityVipMemberMainBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first one missing ends the lookup
    // and its id is reported in the exception below.
    int id;
    // Labeled block. Each null check breaks out of it to the exception code below, and id still
    // holds the id that failed. For example, if tv_cancel_renew is absent, the first seventeen
    // lookups succeed, the eighteenth sets id to R.id.tv_cancel_renew and breaks, and the message
    // names that resource.
    missingId: {
      // id is assigned before each lookup so the failure path after the block can report it
      // without knowing which step failed.
      id = R.id.cancel_renew_space;
      View cancelRenewSpace = ViewBindings.findChildViewById(rootView, id);
      if (cancelRenewSpace == null) {
        break missingId;
      }

      // A Group is a View in the hierarchy, so it is found by the same id search as the visible
      // widgets.
      id = R.id.group_vip_member_course;
      Group groupVipMemberCourse = ViewBindings.findChildViewById(rootView, id);
      if (groupVipMemberCourse == null) {
        break missingId;
      }

      id = R.id.group_vip_member_plan;
      Group groupVipMemberPlan = ViewBindings.findChildViewById(rootView, id);
      if (groupVipMemberPlan == null) {
        break missingId;
      }

      id = R.id.group_vip_member_recipe;
      Group groupVipMemberRecipe = ViewBindings.findChildViewById(rootView, id);
      if (groupVipMemberRecipe == null) {
        break missingId;
      }

      id = R.id.iv_vip_member_card_bg;
      ImageView ivVipMemberCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberCardBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_member_skin_bg;
      ImageView ivVipMemberSkinBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberSkinBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_member_user_avatar;
      ImageDraweeView ivVipMemberUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip_member_user_avatar_pendant;
      ImageView ivVipMemberUserAvatarPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberUserAvatarPendant == null) {
        break missingId;
      }

      id = R.id.iv_vip_member_user_logo;
      ImageView ivVipMemberUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberUserLogo == null) {
        break missingId;
      }

      id = R.id.layout_vip_member_card;
      GeneralRoundConstraintLayout layoutVipMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipMemberCard == null) {
        break missingId;
      }

      id = R.id.ll_vip_member_course;
      ConstraintLayout llVipMemberCourse = ViewBindings.findChildViewById(rootView, id);
      if (llVipMemberCourse == null) {
        break missingId;
      }

      id = R.id.ll_vip_member_plan;
      ConstraintLayout llVipMemberPlan = ViewBindings.findChildViewById(rootView, id);
      if (llVipMemberPlan == null) {
        break missingId;
      }

      id = R.id.ll_vip_member_recipe;
      ConstraintLayout llVipMemberRecipe = ViewBindings.findChildViewById(rootView, id);
      if (llVipMemberRecipe == null) {
        break missingId;
      }

      id = R.id.rv_vip_member_course;
      RecyclerView rvVipMemberCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvVipMemberCourse == null) {
        break missingId;
      }

      id = R.id.rv_vip_member_plan;
      RecyclerView rvVipMemberPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvVipMemberPlan == null) {
        break missingId;
      }

      id = R.id.rv_vip_member_recipe;
      RecyclerView rvVipMemberRecipe = ViewBindings.findChildViewById(rootView, id);
      if (rvVipMemberRecipe == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel_renew;
      TextView tvCancelRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRenew == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_course_more;
      TextView tvVipMemberCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberCourseMore == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_course_title;
      TextView tvVipMemberCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_plan_more;
      TextView tvVipMemberPlanMore = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberPlanMore == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_plan_title;
      TextView tvVipMemberPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_recipe_more;
      TextView tvVipMemberRecipeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberRecipeMore == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_recipe_title;
      TextView tvVipMemberRecipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberRecipeTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_renew;
      TextView tvVipMemberRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberRenew == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_status_desc;
      TextView tvVipMemberStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_user_name;
      TextView tvVipMemberUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberUserName == null) {
        break missingId;
      }

      id = R.id.vip_member_gift_view;
      VipGalvaNexView vipGalvaNexView = ViewBindings.findChildViewById(rootView, id);
      if (vipGalvaNexView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The argument order must match the
      // constructor's parameter order exactly.
      return new ActivityVipMemberMainBinding((ConstraintLayout) rootView, cancelRenewSpace,
          groupVipMemberCourse, groupVipMemberPlan, groupVipMemberRecipe, ivVipMemberCardBg,
          ivVipMemberSkinBg, ivVipMemberUserAvatar, ivVipMemberUserAvatarPendant,
          ivVipMemberUserLogo, layoutVipMemberCard, llVipMemberCourse, llVipMemberPlan,
          llVipMemberRecipe, rvVipMemberCourse, rvVipMemberPlan, rvVipMemberRecipe, titleView,
          tvCancelRenew, tvVipMemberCourseMore, tvVipMemberCourseTitle, tvVipMemberPlanMore,
          tvVipMemberPlanTitle, tvVipMemberRecipeMore, tvVipMemberRecipeTitle, tvVipMemberRenew,
          tvVipMemberStatusDesc, tvVipMemberUserName, vipGalvaNexView);
    }
    // getResourceName gives the full package:type/entry name rather than the numeric id, so the
    // message names the view as it is written in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, matching the NonNull promise on every
    // field, rather than returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
