/*
 * Binds the topic_detail_title layout: a ConstraintLayout root with an ExpandableTextView, a
 * FollowButton, an ImageView and a TextView. The inflate overloads build the view tree and hand
 * its root to bind, which resolves the four children by id in declaration order; the result keeps
 * the root and each child in final fields, and a missing child stops binding with an exception
 * naming its resource.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.view.FollowButton;
import com.fenvatia.haoqing.ui.view.ExpandableTextView;

public final class TopicDetailTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ExpandableTextView, so the view found under etv_topic_memo must be that class or a
   * subclass, or the implicit cast in bind throws.
   */
  @NonNull
  public final ExpandableTextView etvTopicMemo;

  @NonNull
  public final FollowButton followStatus;

  @NonNull
  public final ImageView topicHeardIndex;

  @NonNull
  public final TextView tvTopicName;

  private TopicDetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView etvTopicMemo, @NonNull FollowButton followStatus,
      @NonNull ImageView topicHeardIndex, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.etvTopicMemo = etvTopicMemo;
    this.followStatus = followStatus;
    this.topicHeardIndex = topicHeardIndex;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller must add getRoot() to a container for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topic_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicDetailTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Checks run etv_topic_memo, follow_status, topic_heard_index, tv_topic_name; the first
      // absent one decides the message.
      id = R.id.etv_topic_memo;
      ExpandableTextView etvTopicMemo = rootView.findViewById(id);
      if (etvTopicMemo == null) {
        break missingId;
      }

      id = R.id.follow_status;
      FollowButton followStatus = rootView.findViewById(id);
      if (followStatus == null) {
        break missingId;
      }

      id = R.id.topic_heard_index;
      ImageView topicHeardIndex = rootView.findViewById(id);
      if (topicHeardIndex == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root cast assumes a ConstraintLayout.
      return new TopicDetailTitleBinding((ConstraintLayout) rootView, etvTopicMemo, followStatus,
          topicHeardIndex, tvTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
