/*
 * Binds the child views of the item_bbs_dynamic_vedio layout to typed public fields: a
 * BBSVideoPlayView, a RecyclerView, text views, a user layout and a CardView, all under a
 * LinearLayout root. The inflate overloads inflate that layout, attach it to the parent only on
 * request, and hand the root to bind. bind checks six IDs in a fixed order and constructs the
 * binding only when every one is found. A missing view turns into a NullPointerException carrying
 * that view's resource name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.view.BBSVideoPlayView;
import com.fenvatia.haoqing.community.view.MomentUserLayout;
import com.fenvatia.haoqing.ui.view.ExpandableTextView;

public final class ItemBbsDynamicVedioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BBSVideoPlayView playerView;

  @NonNull
  public final RecyclerView rcyTopicList;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final MomentUserLayout userInfoLayout;

  @NonNull
  public final CardView videoCard;

  private ItemBbsDynamicVedioBinding(@NonNull LinearLayout rootView,
      @NonNull BBSVideoPlayView playerView, @NonNull RecyclerView rcyTopicList,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvTopic,
      @NonNull MomentUserLayout userInfoLayout, @NonNull CardView videoCard) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.rcyTopicList = rcyTopicList;
    this.tvContent = tvContent;
    this.tvTopic = tvTopic;
    this.userInfoLayout = userInfoLayout;
    this.videoCard = videoCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsDynamicVedioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsDynamicVedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater here. If attachToParent is true, the next lines
    // need parent to be non-null.
    View root = inflater.inflate(R.layout.item_bbs_dynamic_vedio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsDynamicVedioBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This ID is spelled playerView rather than in underscore form. Resource names are
      // case-sensitive, so the layout must use exactly this spelling.
      id = R.id.playerView;
      BBSVideoPlayView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rcy_topic_list;
      RecyclerView rcyTopicList = rootView.findViewById(id);
      if (rcyTopicList == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      MomentUserLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // Checked last, so if video_card and an earlier view are both absent, only the earlier ID
      // appears in the exception.
      id = R.id.video_card;
      CardView videoCard = rootView.findViewById(id);
      if (videoCard == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Otherwise this throws
      // ClassCastException despite every lookup succeeding.
      return new ItemBbsDynamicVedioBinding((LinearLayout) rootView, playerView, rcyTopicList,
          tvContent, tvTopic, userInfoLayout, videoCard);
    }
    // Only reached by a break, with id left at the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
