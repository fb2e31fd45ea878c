/*
 * Gives typed access to the topic_choice_list layout: a LinearLayout root with a RecyclerView, a
 * CustomTitleView and a TextView found by ID. Both inflate overloads build the tree and route it
 * through bind, which is also the entry point when the view already exists. Any caller that gets a
 * holder back has all four references non-null.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class TopicChoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyChoiceTopic;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvMaxCount;

  private TopicChoiceListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyChoiceTopic, @NonNull CustomTitleView title,
      @NonNull TextView tvMaxCount) {
    this.rootView = rootView;
    this.rcyChoiceTopic = rcyChoiceTopic;
    this.title = title;
    this.tvMaxCount = tvMaxCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicChoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicChoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.topic_choice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicChoiceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, with both title and
      // tv_max_count absent, the exception names title.
      id = R.id.rcy_choice_topic;
      RecyclerView rcyChoiceTopic = ViewBindings.findChildViewById(rootView, id);
      if (rcyChoiceTopic == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_max_count;
      TextView tvMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCount == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported ahead of
      // a root that is not a LinearLayout, which would throw ClassCastException.
      return new TopicChoiceListBinding((LinearLayout) rootView, rcyChoiceTopic, title,
          tvMaxCount);
    }
    // Turns the last assigned id into its resource name, so the message shows the package, type
    // and entry name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
