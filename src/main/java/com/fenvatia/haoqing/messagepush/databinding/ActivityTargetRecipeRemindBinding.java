/*
 * Collects the views of the activity_target_recipe_remind layout into one object of final,
 * non-null fields, so callers reach each widget without repeated lookups. A caller either calls
 * inflate, which inflates the layout and passes the new tree to bind, or calls bind on a tree it
 * already has. bind looks up every required id in a fixed order and wraps the included
 * notification-tip layout in its own nested binding. It builds the object only after every view is
 * found, and the first missing id ends the lookup with a NullPointerException that names that id.
 */
package com.fenvatia.haoqing.messagepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomScrollView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Only bind creates instances, so every public field refers to a view from the same inflated tree
 * and none of them is null.
 */
public final class ActivityTargetRecipeRemindBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, returned by getRoot. bind casts the passed view to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSystemNotificationTip;

  /**
   * This is a ConstraintLayout Group, which has no children of its own: setting its visibility
   * applies to every view it references.
   */
  @NonNull
  public final Group groupPushMenu;

  /**
   * This field holds the nested binding for the included layout, not a view. It is built from the
   * view found under include_layout, and the included views are reached through this object.
   */
  @NonNull
  public final HealthSystemNotificationTipBinding includeLayout;

  @NonNull
  public final AppCompatImageView ivLocalMenu;

  @NonNull
  public final AppCompatImageView ivLocalMenuStatus;

  @NonNull
  public final AppCompatImageView ivWechatMenu;

  @NonNull
  public final AppCompatImageView ivWechatMenuStatus;

  @NonNull
  public final ConstraintLayout layoutMorning;

  /**
   * This field is bound to the id layoutMorning, which is a different resource from layout_morning
   * held in layoutMorning. The suffix keeps the two field names apart, and layoutNight1 and
   * layoutNoon1 follow the same pattern.
   */
  @NonNull
  public final ConstraintLayout layoutMorning1;

  @NonNull
  public final ConstraintLayout layoutNight;

  @NonNull
  public final ConstraintLayout layoutNight1;

  @NonNull
  public final ConstraintLayout layoutNoon;

  @NonNull
  public final ConstraintLayout layoutNoon1;

  @NonNull
  public final Switch switchMorning;

  @NonNull
  public final Switch switchNight;

  @NonNull
  public final Switch switchNoon;

  @NonNull
  public final CustomScrollView targetRecipeReminderScrollview;

  @NonNull
  public final TextView time1;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLocalMenu;

  @NonNull
  public final TextView tvMorning;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView tvNoon;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTimeMorning;

  @NonNull
  public final TextView tvTimeNight;

  @NonNull
  public final TextView tvTimeNoon;

  @NonNull
  public final TextView tvWechatMenu;

  @NonNull
  public final TextView tvWechatSubscribeTips;

  @NonNull
  public final GeneralRoundConstraintLayout viewLocalMenu;

  @NonNull
  public final GeneralRoundConstraintLayout viewWechatMenu;

  /**
   * The constructor is private, so a binding can only be obtained through inflate or bind, and
   * both have already checked that every argument exists.
   */
  private ActivityTargetRecipeRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSystemNotificationTip, @NonNull Group groupPushMenu,
      @NonNull HealthSystemNotificationTipBinding includeLayout,
      @NonNull AppCompatImageView ivLocalMenu, @NonNull AppCompatImageView ivLocalMenuStatus,
      @NonNull AppCompatImageView ivWechatMenu, @NonNull AppCompatImageView ivWechatMenuStatus,
      @NonNull ConstraintLayout layoutMorning, @NonNull ConstraintLayout layoutMorning1,
      @NonNull ConstraintLayout layoutNight, @NonNull ConstraintLayout layoutNight1,
      @NonNull ConstraintLayout layoutNoon, @NonNull ConstraintLayout layoutNoon1,
      @NonNull Switch switchMorning, @NonNull Switch switchNight, @NonNull Switch switchNoon,
      @NonNull CustomScrollView targetRecipeReminderScrollview, @NonNull TextView time1,
      @NonNull CustomTitleView titleLayout, @NonNull TextView tvConfirm,
      @NonNull TextView tvLocalMenu, @NonNull TextView tvMorning, @NonNull TextView tvNight,
      @NonNull TextView tvNoon, @NonNull TextView tvTime2, @NonNull TextView tvTime3,
      @NonNull TextView tvTimeMorning, @NonNull TextView tvTimeNight, @NonNull TextView tvTimeNoon,
      @NonNull TextView tvWechatMenu, @NonNull TextView tvWechatSubscribeTips,
      @NonNull GeneralRoundConstraintLayout viewLocalMenu,
      @NonNull GeneralRoundConstraintLayout viewWechatMenu) {
    this.rootView = rootView;
    this.flSystemNotificationTip = flSystemNotificationTip;
    this.groupPushMenu = groupPushMenu;
    this.includeLayout = includeLayout;
    this.ivLocalMenu = ivLocalMenu;
    this.ivLocalMenuStatus = ivLocalMenuStatus;
    this.ivWechatMenu = ivWechatMenu;
    this.ivWechatMenuStatus = ivWechatMenuStatus;
    this.layoutMorning = layoutMorning;
    this.layoutMorning1 = layoutMorning1;
    this.layoutNight = layoutNight;
    this.layoutNight1 = layoutNight1;
    this.layoutNoon = layoutNoon;
    this.layoutNoon1 = layoutNoon1;
    this.switchMorning = switchMorning;
    this.switchNight = switchNight;
    this.switchNoon = switchNoon;
    this.targetRecipeReminderScrollview = targetRecipeReminderScrollview;
    this.time1 = time1;
    this.titleLayout = titleLayout;
    this.tvConfirm = tvConfirm;
    this.tvLocalMenu = tvLocalMenu;
    this.tvMorning = tvMorning;
    this.tvNight = tvNight;
    this.tvNoon = tvNoon;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTimeMorning = tvTimeMorning;
    this.tvTimeNight = tvTimeNight;
    this.tvTimeNoon = tvTimeNoon;
    this.tvWechatMenu = tvWechatMenu;
    this.tvWechatSubscribeTips = tvWechatSubscribeTips;
    this.viewLocalMenu = viewLocalMenu;
    this.viewWechatMenu = viewWechatMenu;
  }

  /**
   * Returns the root that was given to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityTargetRecipeRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can supply layout params for the root;
   * attaching happens separately through addView. Passing attachToParent as true therefore needs a
   * non-null parent, otherwise addView throws.
   */
  @NonNull
  public static ActivityTargetRecipeRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs in order to search that root's children.
    View root = inflater.inflate(R.layout.activity_target_recipe_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTargetRecipeRemindBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // The block's last statement returns, so control reaches the lines after the block only
    // through a break.
    missingId: {
      id = R.id.fl_system_notification_tip;
      // findChildViewById searches the views under rootView, and its generic result is cast to the
      // variable's type. A view with the right id but a different class therefore throws
      // ClassCastException here rather than producing null.
      FrameLayout flSystemNotificationTip = ViewBindings.findChildViewById(rootView, id);
      if (flSystemNotificationTip == null) {
        break missingId;
      }

      id = R.id.group_push_menu;
      Group groupPushMenu = ViewBindings.findChildViewById(rootView, id);
      if (groupPushMenu == null) {
        break missingId;
      }

      id = R.id.include_layout;
      // This is looked up as a plain View because only its presence is checked here; typed access
      // comes from the nested binding built next.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so if building the nested binding throws, none of
      // the later ids are checked.
      HealthSystemNotificationTipBinding binding_includeLayout = HealthSystemNotificationTipBinding.bind(includeLayout);

      id = R.id.iv_local_menu;
      AppCompatImageView ivLocalMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalMenu == null) {
        break missingId;
      }

      id = R.id.iv_local_menu_status;
      AppCompatImageView ivLocalMenuStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalMenuStatus == null) {
        break missingId;
      }

      id = R.id.iv_wechat_menu;
      AppCompatImageView ivWechatMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatMenu == null) {
        break missingId;
      }

      id = R.id.iv_wechat_menu_status;
      AppCompatImageView ivWechatMenuStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatMenuStatus == null) {
        break missingId;
      }

      id = R.id.layout_morning;
      ConstraintLayout layoutMorning = ViewBindings.findChildViewById(rootView, id);
      if (layoutMorning == null) {
        break missingId;
      }

      // This id has the same camel-case name as layout_morning but is a different resource, and
      // both views must exist.
      id = R.id.layoutMorning;
      ConstraintLayout layoutMorning1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMorning1 == null) {
        break missingId;
      }

      id = R.id.layout_night;
      ConstraintLayout layoutNight = ViewBindings.findChildViewById(rootView, id);
      if (layoutNight == null) {
        break missingId;
      }

      id = R.id.layoutNight;
      ConstraintLayout layoutNight1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNight1 == null) {
        break missingId;
      }

      id = R.id.layout_noon;
      ConstraintLayout layoutNoon = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoon == null) {
        break missingId;
      }

      id = R.id.layoutNoon;
      ConstraintLayout layoutNoon1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoon1 == null) {
        break missingId;
      }

      // The three switches are checked in the order morning, night, noon. When several are absent,
      // that order decides which id the error names.
      id = R.id.switchMorning;
      Switch switchMorning = ViewBindings.findChildViewById(rootView, id);
      if (switchMorning == null) {
        break missingId;
      }

      id = R.id.switchNight;
      Switch switchNight = ViewBindings.findChildViewById(rootView, id);
      if (switchNight == null) {
        break missingId;
      }

      id = R.id.switchNoon;
      Switch switchNoon = ViewBindings.findChildViewById(rootView, id);
      if (switchNoon == null) {
        break missingId;
      }

      id = R.id.target_recipe_reminder_scrollview;
      CustomScrollView targetRecipeReminderScrollview = ViewBindings.findChildViewById(rootView, id);
      if (targetRecipeReminderScrollview == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_local_menu;
      TextView tvLocalMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalMenu == null) {
        break missingId;
      }

      id = R.id.tvMorning;
      TextView tvMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvMorning == null) {
        break missingId;
      }

      id = R.id.tvNight;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tvNoon;
      TextView tvNoon = ViewBindings.findChildViewById(rootView, id);
      if (tvNoon == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvTime3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tvTimeMorning;
      TextView tvTimeMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMorning == null) {
        break missingId;
      }

      id = R.id.tvTimeNight;
      TextView tvTimeNight = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNight == null) {
        break missingId;
      }

      id = R.id.tvTimeNoon;
      TextView tvTimeNoon = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNoon == null) {
        break missingId;
      }

      // The two WeChat-menu lookups and the two round menu containers are the last checks. A
      // layout missing only one of them still passes every earlier lookup before failing here.
      id = R.id.tv_wechat_menu;
      TextView tvWechatMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatMenu == null) {
        break missingId;
      }

      id = R.id.tv_wechat_subscribe_tips;
      TextView tvWechatSubscribeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatSubscribeTips == null) {
        break missingId;
      }

      id = R.id.view_local_menu;
      GeneralRoundConstraintLayout viewLocalMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewLocalMenu == null) {
        break missingId;
      }

      id = R.id.view_wechat_menu;
      GeneralRoundConstraintLayout viewWechatMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewWechatMenu == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout's top ConstraintLayout. An inner view of
      // another type throws ClassCastException even when all the children were found.
      return new ActivityTargetRecipeRemindBinding((ConstraintLayout) rootView,
          flSystemNotificationTip, groupPushMenu, binding_includeLayout, ivLocalMenu,
          ivLocalMenuStatus, ivWechatMenu, ivWechatMenuStatus, layoutMorning, layoutMorning1,
          layoutNight, layoutNight1, layoutNoon, layoutNoon1, switchMorning, switchNight, switchNoon,
          targetRecipeReminderScrollview, time1, titleLayout, tvConfirm, tvLocalMenu, tvMorning,
          tvNight, tvNoon, tvTime2, tvTime3, tvTimeMorning, tvTimeNight, tvTimeNoon, tvWechatMenu,
          tvWechatSubscribeTips, viewLocalMenu, viewWechatMenu);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows a
    // readable entry name instead of a bare number. An id unknown to these resources would raise
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported only through this exception, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
