/*
 * Binds the views of the view_train_dashboard_init_plan layout to typed fields, so callers avoid
 * repeated id lookups. inflate adds the layout's views straight into a caller-given parent and
 * then hands that parent to bind, so the parent itself becomes the binding's root. bind looks up
 * each required id under that root in a fixed order. It builds the binding only when all nineteen
 * views are found; otherwise it throws, naming the first missing id. An instance holds nothing but
 * these final references, which stay valid for as long as the wrapped views do.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundLinearLayout;

public final class ViewTrainDashboardInitPlanBinding implements ViewBinding {
  /**
   * The view passed to bind. After inflate this is the caller's parent rather than a fresh view
   * from the layout, so it can also hold children that this class does not bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageDraweeView avatarView1;

  @NonNull
  public final ImageDraweeView avatarView2;

  @NonNull
  public final ImageDraweeView avatarView3;

  @NonNull
  public final View borderView1;

  @NonNull
  public final View borderView2;

  @NonNull
  public final View borderView3;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references.
   * Which views those are is set in the layout, not here, so hiding a group may hide more than the
   * avatar its name suggests.
   */
  @NonNull
  public final Group groupAvatarView1;

  @NonNull
  public final Group groupAvatarView2;

  @NonNull
  public final Group groupAvatarView3;

  @NonNull
  public final ShapeableImageView ivTrainDashboardLogo;

  @NonNull
  public final ImageView ivTrainDashboardStart;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final ConstraintLayout layoutTrainDashboardStart;

  @NonNull
  public final GeneralRoundLinearLayout layoutUsingUserInfo;

  @NonNull
  public final TextView tvCountUseUser;

  @NonNull
  public final TextView tvTrainDashboardInitDesc;

  @NonNull
  public final TextView tvTrainDashboardInitTitle;

  @NonNull
  public final TextView tvTrainDashboardPlanHistory;

  @NonNull
  public final TextView tvTrainDashboardStart;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after checking
   * every reference is non-null.
   */
  private ViewTrainDashboardInitPlanBinding(@NonNull View rootView,
      @NonNull ImageDraweeView avatarView1, @NonNull ImageDraweeView avatarView2,
      @NonNull ImageDraweeView avatarView3, @NonNull View borderView1, @NonNull View borderView2,
      @NonNull View borderView3, @NonNull Group groupAvatarView1, @NonNull Group groupAvatarView2,
      @NonNull Group groupAvatarView3, @NonNull ShapeableImageView ivTrainDashboardLogo,
      @NonNull ImageView ivTrainDashboardStart, @NonNull ConstraintLayout layoutAvatar,
      @NonNull ConstraintLayout layoutTrainDashboardStart,
      @NonNull GeneralRoundLinearLayout layoutUsingUserInfo, @NonNull TextView tvCountUseUser,
      @NonNull TextView tvTrainDashboardInitDesc, @NonNull TextView tvTrainDashboardInitTitle,
      @NonNull TextView tvTrainDashboardPlanHistory, @NonNull TextView tvTrainDashboardStart) {
    this.rootView = rootView;
    this.avatarView1 = avatarView1;
    this.avatarView2 = avatarView2;
    this.avatarView3 = avatarView3;
    this.borderView1 = borderView1;
    this.borderView2 = borderView2;
    this.borderView3 = borderView3;
    this.groupAvatarView1 = groupAvatarView1;
    this.groupAvatarView2 = groupAvatarView2;
    this.groupAvatarView3 = groupAvatarView3;
    this.ivTrainDashboardLogo = ivTrainDashboardLogo;
    this.ivTrainDashboardStart = ivTrainDashboardStart;
    this.layoutAvatar = layoutAvatar;
    this.layoutTrainDashboardStart = layoutTrainDashboardStart;
    this.layoutUsingUserInfo = layoutUsingUserInfo;
    this.tvCountUseUser = tvCountUseUser;
    this.tvTrainDashboardInitDesc = tvTrainDashboardInitDesc;
    this.tvTrainDashboardInitTitle = tvTrainDashboardInitTitle;
    this.tvTrainDashboardPlanHistory = tvTrainDashboardPlanHistory;
    this.tvTrainDashboardStart = tvTrainDashboardStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent given there; after a direct bind call it is whatever view
    // was passed in.
    return rootView;
  }

  /**
   * Inflates with parent as the root argument, which attaches the new views to parent, and then
   * binds against parent itself. There is no attachToParent choice: the views are always added to
   * parent, and a caller that wants a detached tree must inflate it elsewhere and call bind.
   */
  @NonNull
  public static ViewTrainDashboardInitPlanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check enforces the @NonNull contract at runtime, failing with the message
    // "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_train_dashboard_init_plan, parent);
    return bind(parent);
  }

  /**
   * Looks up each required id under rootView in field order and constructs the binding once all
   * are found. No view is created here, so bind can also wrap a tree inflated elsewhere, as long
   * as that tree contains every id checked below.
   */
  @NonNull
  public static ViewTrainDashboardInitPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding the failing id, so the code after the
    // block knows which view was missing. Example: if avatar_view_2 and tv_count_use_user are both
    // absent, avatar_view_2 is checked first, so it is the one reported.
    missingId: {
      id = R.id.avatar_view_1;
      ImageDraweeView avatarView1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView1 == null) {
        break missingId;
      }

      id = R.id.avatar_view_2;
      ImageDraweeView avatarView2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView2 == null) {
        break missingId;
      }

      id = R.id.avatar_view_3;
      ImageDraweeView avatarView3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView3 == null) {
        break missingId;
      }

      id = R.id.border_view_1;
      View borderView1 = ViewBindings.findChildViewById(rootView, id);
      if (borderView1 == null) {
        break missingId;
      }

      id = R.id.border_view_2;
      View borderView2 = ViewBindings.findChildViewById(rootView, id);
      if (borderView2 == null) {
        break missingId;
      }

      id = R.id.border_view_3;
      View borderView3 = ViewBindings.findChildViewById(rootView, id);
      if (borderView3 == null) {
        break missingId;
      }

      id = R.id.group_avatar_view_1;
      Group groupAvatarView1 = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatarView1 == null) {
        break missingId;
      }

      id = R.id.group_avatar_view_2;
      Group groupAvatarView2 = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatarView2 == null) {
        break missingId;
      }

      id = R.id.group_avatar_view_3;
      Group groupAvatarView3 = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatarView3 == null) {
        break missingId;
      }

      id = R.id.iv_train_dashboard_logo;
      ShapeableImageView ivTrainDashboardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainDashboardLogo == null) {
        break missingId;
      }

      id = R.id.iv_train_dashboard_start;
      ImageView ivTrainDashboardStart = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainDashboardStart == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      ConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_train_dashboard_start;
      ConstraintLayout layoutTrainDashboardStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainDashboardStart == null) {
        break missingId;
      }

      id = R.id.layout_using_user_info;
      GeneralRoundLinearLayout layoutUsingUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsingUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_count_use_user;
      TextView tvCountUseUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCountUseUser == null) {
        break missingId;
      }

      id = R.id.tv_train_dashboard_init_desc;
      TextView tvTrainDashboardInitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDashboardInitDesc == null) {
        break missingId;
      }

      id = R.id.tv_train_dashboard_init_title;
      TextView tvTrainDashboardInitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDashboardInitTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_dashboard_plan_history;
      TextView tvTrainDashboardPlanHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDashboardPlanHistory == null) {
        break missingId;
      }

      id = R.id.tv_train_dashboard_start;
      TextView tvTrainDashboardStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDashboardStart == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null.
      return new ViewTrainDashboardInitPlanBinding(rootView, avatarView1, avatarView2, avatarView3,
          borderView1, borderView2, borderView3, groupAvatarView1, groupAvatarView2,
          groupAvatarView3, ivTrainDashboardLogo, ivTrainDashboardStart, layoutAvatar,
          layoutTrainDashboardStart, layoutUsingUserInfo, tvCountUseUser, tvTrainDashboardInitDesc,
          tvTrainDashboardInitTitle, tvTrainDashboardPlanHistory, tvTrainDashboardStart);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception message readable. This runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
