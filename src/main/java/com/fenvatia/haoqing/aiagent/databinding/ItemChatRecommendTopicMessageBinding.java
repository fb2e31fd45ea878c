/*
 * Binds item_chat_recommend_topic_message, whose root is a GeneralRoundConstraintLayout, to two
 * ImageViews and a LinearLayout. Both inflate overloads route the inflated root into bind. bind
 * resolves the three ids in a fixed order and constructs the binding only when every one is found;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemChatRecommendTopicMessageBinding implements ViewBinding {
  /**
   * The view bind received, kept with its concrete layout type so getRoot needs no cast by
   * callers.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivChatRecommendTopicBg;

  @NonNull
  public final ImageView ivRecommendTopicTitle;

  @NonNull
  public final LinearLayout layoutRecommendTopic;

  /**
   * Only bind calls this, after all three lookups returned non-null.
   */
  private ItemChatRecommendTopicMessageBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageView ivChatRecommendTopicBg, @NonNull ImageView ivRecommendTopicTitle,
      @NonNull LinearLayout layoutRecommendTopic) {
    this.rootView = rootView;
    this.ivChatRecommendTopicBg = ivChatRecommendTopicBg;
    this.ivRecommendTopicTitle = ivRecommendTopicTitle;
    this.layoutRecommendTopic = layoutRecommendTopic;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecommendTopicMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecommendTopicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.item_chat_recommend_topic_message, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecommendTopicMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup so the break carries the failing one; with both title
    // image and layout absent, iv_recommend_topic_title is reported first.
    missingId: {
      id = R.id.iv_chat_recommend_topic_bg;
      ImageView ivChatRecommendTopicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRecommendTopicBg == null) {
        break missingId;
      }

      id = R.id.iv_recommend_topic_title;
      ImageView ivRecommendTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendTopicTitle == null) {
        break missingId;
      }

      id = R.id.layout_recommend_topic;
      LinearLayout layoutRecommendTopic = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendTopic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a GeneralRoundConstraintLayout.
      return new ItemChatRecommendTopicMessageBinding((GeneralRoundConstraintLayout) rootView,
          ivChatRecommendTopicBg, ivRecommendTopicTitle, layoutRecommendTopic);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
