/*
 * Binds the approval request card. inflate builds item_buddy_space_approval_request_info, and bind
 * resolves thirteen required descendants beneath a LinearLayout root: the requester's avatar and
 * its frame, grouping layouts, a top spacer, the agree and refuse frames, and five text views. The
 * fields are final and set once through the private constructor, so a binding reflects the tree it
 * was created from. Lookups run in a fixed order and stop at the first missing id, which is named
 * in a NullPointerException.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout;

public final class ItemDalreDorApprovalRequestInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The avatar image and its round frame are resolved separately from the root, so bind does not
   * check that the image sits inside the frame.
   */
  @NonNull
  public final ImageDraweeView ivDalreDorRequestUserAvatar;

  @NonNull
  public final GeneralRoundFrameLayout ivDalreDorUserAvatarVp;

  @NonNull
  public final GeneralRoundConstraintLayout layoutDalreDorApproval;

  @NonNull
  public final ConstraintLayout layoutDalreDorRequestUserInfo;

  @NonNull
  public final ConstraintLayout layoutDalreDorRequestUserName;

  @NonNull
  public final Space topSpace;

  /**
   * Agree and refuse are typed as FrameLayout and have no setText; replacing them in the layout
   * with another view type requires changing these field types too.
   */
  @NonNull
  public final FrameLayout tvDalreDorApprovalAgree;

  @NonNull
  public final FrameLayout tvDalreDorApprovalRefuse;

  @NonNull
  public final TextView tvDalreDorApprovalStatus;

  @NonNull
  public final TextView tvDalreDorMatchingRate;

  @NonNull
  public final TextView tvDalreDorRequestTime;

  @NonNull
  public final TextView tvDalreDorRequestUserGreeting;

  @NonNull
  public final TextView tvDalreDorRequestUserName;

  private ItemDalreDorApprovalRequestInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageDraweeView ivDalreDorRequestUserAvatar,
      @NonNull GeneralRoundFrameLayout ivDalreDorUserAvatarVp,
      @NonNull GeneralRoundConstraintLayout layoutDalreDorApproval,
      @NonNull ConstraintLayout layoutDalreDorRequestUserInfo,
      @NonNull ConstraintLayout layoutDalreDorRequestUserName, @NonNull Space topSpace,
      @NonNull FrameLayout tvDalreDorApprovalAgree,
      @NonNull FrameLayout tvDalreDorApprovalRefuse,
      @NonNull TextView tvDalreDorApprovalStatus, @NonNull TextView tvDalreDorMatchingRate,
      @NonNull TextView tvDalreDorRequestTime, @NonNull TextView tvDalreDorRequestUserGreeting,
      @NonNull TextView tvDalreDorRequestUserName) {
    this.rootView = rootView;
    this.ivDalreDorRequestUserAvatar = ivDalreDorRequestUserAvatar;
    this.ivDalreDorUserAvatarVp = ivDalreDorUserAvatarVp;
    this.layoutDalreDorApproval = layoutDalreDorApproval;
    this.layoutDalreDorRequestUserInfo = layoutDalreDorRequestUserInfo;
    this.layoutDalreDorRequestUserName = layoutDalreDorRequestUserName;
    this.topSpace = topSpace;
    this.tvDalreDorApprovalAgree = tvDalreDorApprovalAgree;
    this.tvDalreDorApprovalRefuse = tvDalreDorApprovalRefuse;
    this.tvDalreDorApprovalStatus = tvDalreDorApprovalStatus;
    this.tvDalreDorMatchingRate = tvDalreDorMatchingRate;
    this.tvDalreDorRequestTime = tvDalreDorRequestTime;
    this.tvDalreDorRequestUserGreeting = tvDalreDorRequestUserGreeting;
    this.tvDalreDorRequestUserName = tvDalreDorRequestUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDalreDorApprovalRequestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDalreDorApprovalRequestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; adding is done by hand afterwards, so
    // attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_buddy_space_approval_request_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDalreDorApprovalRequestInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id in place. If the first eight
    // views resolve and tv_buddy_space_approval_status is absent, the message names that id and
    // the tenth through thirteenth lookups never run.
    missingId: {
      id = R.id.iv_buddy_space_request_user_avatar;
      // The generic lookup is cast to the declared type at this assignment, so a view with this id
      // but a different class throws ClassCastException rather than reaching the null check.
      ImageDraweeView ivDalreDorRequestUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorRequestUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_buddy_space_user_avatar_vp;
      GeneralRoundFrameLayout ivDalreDorUserAvatarVp = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorUserAvatarVp == null) {
        break missingId;
      }

      id = R.id.layout_buddy_space_approval;
      GeneralRoundConstraintLayout layoutDalreDorApproval = ViewBindings.findChildViewById(rootView, id);
      if (layoutDalreDorApproval == null) {
        break missingId;
      }

      id = R.id.layout_buddy_space_request_user_info;
      ConstraintLayout layoutDalreDorRequestUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDalreDorRequestUserInfo == null) {
        break missingId;
      }

      id = R.id.layout_buddy_space_request_user_name;
      ConstraintLayout layoutDalreDorRequestUserName = ViewBindings.findChildViewById(rootView, id);
      if (layoutDalreDorRequestUserName == null) {
        break missingId;
      }

      // The Space is looked up like the other views, so removing it from the layout breaks binding
      // even though it draws nothing.
      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_approval_agree;
      FrameLayout tvDalreDorApprovalAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorApprovalAgree == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_approval_refuse;
      FrameLayout tvDalreDorApprovalRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorApprovalRefuse == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_approval_status;
      TextView tvDalreDorApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorApprovalStatus == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_matching_rate;
      TextView tvDalreDorMatchingRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorMatchingRate == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_request_time;
      TextView tvDalreDorRequestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorRequestTime == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_request_user_greeting;
      TextView tvDalreDorRequestUserGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorRequestUserGreeting == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_request_user_name;
      TextView tvDalreDorRequestUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorRequestUserName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; if the layout's root is anything else, this throws
      // ClassCastException.
      return new ItemDalreDorApprovalRequestInfoBinding((LinearLayout) rootView,
          ivDalreDorRequestUserAvatar, ivDalreDorUserAvatarVp, layoutDalreDorApproval,
          layoutDalreDorRequestUserInfo, layoutDalreDorRequestUserName, topSpace,
          tvDalreDorApprovalAgree, tvDalreDorApprovalRefuse, tvDalreDorApprovalStatus,
          tvDalreDorMatchingRate, tvDalreDorRequestTime, tvDalreDorRequestUserGreeting,
          tvDalreDorRequestUserName);
    }
    // The message carries the entry name, such as <package>:id/tv_buddy_space_request_time,
    // pointing to the layout id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
