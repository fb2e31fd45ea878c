/*
 * Binds the item_recommend_follow_user_layout layout, whose root is a
 * GeneralRoundConstraintLayout, to a RecyclerView and two text views. Both inflate overloads
 * inflate the layout and pass the root to bind. bind requires all three children and throws a
 * NullPointerException naming the first one that is absent. The binding only stores references: it
 * sets no adapter or layout manager on the RecyclerView, so callers must do that.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Fields are final and fixed at construction, so one binding always refers to one root's views.
 */
public final class ItemRecommendFollowUserLayoutBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendFollowUser;

  @NonNull
  public final TextView tvRecommendFollowUserTitle;

  @NonNull
  public final TextView tvRefreshData;

  /**
   * Private; the only way to get an instance is through bind, once every lookup has succeeded.
   */
  private ItemRecommendFollowUserLayoutBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull RecyclerView rvRecommendFollowUser, @NonNull TextView tvRecommendFollowUserTitle,
      @NonNull TextView tvRefreshData) {
    this.rootView = rootView;
    this.rvRecommendFollowUser = rvRecommendFollowUser;
    this.tvRecommendFollowUserTitle = tvRecommendFollowUserTitle;
    this.tvRefreshData = tvRefreshData;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendFollowUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendFollowUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only if the flag
    // is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_follow_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendFollowUserLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The RecyclerView is checked before the two text views. For example, a layout lacking both
      // it and tv_refresh_data reports rv_recommend_follow_user.
      id = R.id.rv_recommend_follow_user;
      RecyclerView rvRecommendFollowUser = rootView.findViewById(id);
      if (rvRecommendFollowUser == null) {
        break missingId;
      }

      id = R.id.tv_recommend_follow_user_title;
      TextView tvRecommendFollowUserTitle = rootView.findViewById(id);
      if (tvRecommendFollowUserTitle == null) {
        break missingId;
      }

      id = R.id.tv_refresh_data;
      TextView tvRefreshData = rootView.findViewById(id);
      if (tvRefreshData == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a GeneralRoundConstraintLayout.
      return new ItemRecommendFollowUserLayoutBinding((GeneralRoundConstraintLayout) rootView,
          rvRecommendFollowUser, tvRecommendFollowUserTitle, tvRefreshData);
    }
    // The message turns the failed integer ID back into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
