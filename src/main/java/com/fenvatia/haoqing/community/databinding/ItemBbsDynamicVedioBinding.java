/*
 * Binds the item_bbs_dynamic_vedio layout, whose root is a LinearLayout, to six typed children.
 * inflate builds the tree and hands it to bind. bind looks up the video player view, the topic
 * RecyclerView, the expandable content text, the topic label, the user header and the card, in
 * that order. A binding is constructed only when all six are found, so its fields are never null.
 * Otherwise bind throws with the resource name of the first id that was absent.
 */
package com.fenvatia.haoqing.community.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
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

  /**
   * Private, so instances come only from bind after all six lookups have succeeded.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsDynamicVedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams. Attaching happens below so that root
    // stays the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.item_bbs_dynamic_vedio, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsDynamicVedioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Example: if user_info_layout and video_card are both absent, the break at user_info_layout
    // is taken first, so the exception names only user_info_layout.
    missingId: {
      id = R.id.playerView;
      BBSVideoPlayView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rcy_topic_list;
      RecyclerView rcyTopicList = ViewBindings.findChildViewById(rootView, id);
      if (rcyTopicList == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      MomentUserLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.video_card;
      CardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when all six
      // children were found.
      return new ItemBbsDynamicVedioBinding((LinearLayout) rootView, playerView, rcyTopicList,
          tvContent, tvTopic, userInfoLayout, videoCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
