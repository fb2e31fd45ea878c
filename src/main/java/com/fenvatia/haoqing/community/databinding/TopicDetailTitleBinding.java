/*
 * Wraps the topic_detail_title layout: a ConstraintLayout holding an ExpandableTextView, a
 * FollowButton, an ImageView and a TextView. inflate creates the views and defers to bind. bind
 * finds each child by ID in a fixed order and either returns a complete holder or throws, naming
 * the first absent ID. Fields are final and set once in the private constructor from children of
 * the same root, so a holder refers to the views of a single tree.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.view.FollowButton;
import com.fenvatia.haoqing.ui.view.ExpandableTextView;

public final class TopicDetailTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
    // Shortcut for inflating without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false takes layout params from parent without adding the view.
    // Adding is done explicitly below.
    View root = inflater.inflate(R.layout.topic_detail_title, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the root's descendants through ViewBindings.findChildViewById. A null
      // result jumps past the return to the error path, with id still holding the ID that failed.
      id = R.id.etv_topic_memo;
      ExpandableTextView etvTopicMemo = ViewBindings.findChildViewById(rootView, id);
      if (etvTopicMemo == null) {
        break missingId;
      }

      id = R.id.follow_status;
      FollowButton followStatus = ViewBindings.findChildViewById(rootView, id);
      if (followStatus == null) {
        break missingId;
      }

      id = R.id.topic_heard_index;
      ImageView topicHeardIndex = ViewBindings.findChildViewById(rootView, id);
      if (topicHeardIndex == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root is cast here and fails with
      // ClassCastException if it is not a ConstraintLayout.
      return new TopicDetailTitleBinding((ConstraintLayout) rootView, etvTopicMemo, followStatus,
          topicHeardIndex, tvTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, the same type that every missing view in these bind
    // methods produces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
