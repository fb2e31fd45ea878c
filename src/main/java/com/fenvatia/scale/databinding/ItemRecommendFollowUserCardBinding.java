/*
 * Binds the item_recommend_follow_user_card layout, whose root is a GeneralRoundConstraintLayout,
 * to a FollowButton, an avatar image view and a name text view. The inflate overloads inflate the
 * layout and hand the root to bind. bind checks each child in turn and either builds the binding
 * or throws with the missing ID, so callers that get a binding can use every field without null
 * checks.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.view.FollowButton;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemRecommendFollowUserCardBinding implements ViewBinding {
  /**
   * Typed as GeneralRoundConstraintLayout, so getRoot gives callers that class without a cast.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final FollowButton followStatus;

  @NonNull
  public final ImageDraweeView ivUserAvatar;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; instances come only from bind, after all three children have been found.
   */
  private ItemRecommendFollowUserCardBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull FollowButton followStatus, @NonNull ImageDraweeView ivUserAvatar,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.followStatus = followStatus;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendFollowUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendFollowUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; a true flag with a null parent throws a
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_recommend_follow_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendFollowUserCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The FollowButton is looked up first, so a layout missing it and other views reports
      // follow_status.
      id = R.id.follow_status;
      FollowButton followStatus = rootView.findViewById(id);
      if (followStatus == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageDraweeView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a GeneralRoundConstraintLayout.
      return new ItemRecommendFollowUserCardBinding((GeneralRoundConstraintLayout) rootView,
          followStatus, ivUserAvatar, tvUserName);
    }
    // id holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
