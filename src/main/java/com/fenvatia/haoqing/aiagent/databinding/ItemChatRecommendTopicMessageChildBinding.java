/*
 * Binds item_chat_recommend_topic_message_child, whose root is itself the only bound TextView, so
 * bind casts the root instead of searching children.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.aiagent.R;

public final class ItemChatRecommendTopicMessageChildBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRecommendTopicTitle;

  private ItemChatRecommendTopicMessageChildBinding(@NonNull TextView rootView,
      @NonNull TextView tvRecommendTopicTitle) {
    this.rootView = rootView;
    this.tvRecommendTopicTitle = tvRecommendTopicTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecommendTopicMessageChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecommendTopicMessageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the TextView root, which bind casts.
    View root = inflater.inflate(R.layout.item_chat_recommend_topic_message_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecommendTopicMessageChildBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root fails here with the message "rootView"
    // rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a TextView; no id lookup or
    // missing-view error applies to this layout.
    TextView tvRecommendTopicTitle = (TextView) rootView;

    return new ItemChatRecommendTopicMessageChildBinding((TextView) rootView,
        tvRecommendTopicTitle);
  }
}
