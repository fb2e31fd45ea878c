/*
 * Inflates or wraps the item_recommend_follow_user_layout view tree and keeps its RecyclerView and
 * two TextViews as final fields, so callers skip repeated findViewById calls. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order, stops at the first one
 * it cannot find, and throws with that id's resource name. When every child is found it builds the
 * holder, and getRoot then returns the rounded constraint layout that bind was given.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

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
   * Private, so instances come only from bind, after bind has checked that every child argument is
   * non-null.
   */
  private ItemRecommendFollowUserLayoutBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull RecyclerView rvRecommendFollowUser,
      @NonNull TextView tvRecommendFollowUserTitle, @NonNull TextView tvRefreshData) {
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
    // Passes a null parent, so the root gets no layout params from a container and stays detached;
    // attaching is impossible here because there is no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendFollowUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root rather than the parent;
    // the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_recommend_follow_user_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendFollowUserLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found.
    missingId: {
      id = R.id.rv_recommend_follow_user;
      RecyclerView rvRecommendFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendFollowUser == null) {
        break missingId;
      }

      id = R.id.tv_recommend_follow_user_title;
      TextView tvRecommendFollowUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendFollowUserTitle == null) {
        break missingId;
      }

      id = R.id.tv_refresh_data;
      TextView tvRefreshData = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a
      // GeneralRoundConstraintLayout.
      return new ItemRecommendFollowUserLayoutBinding((GeneralRoundConstraintLayout) rootView,
          rvRecommendFollowUser, tvRecommendFollowUserTitle, tvRefreshData);
    }
    // Example: if tv_refresh_data is absent, getResourceName gives a name of the form
    // package:id/tv_refresh_data, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
