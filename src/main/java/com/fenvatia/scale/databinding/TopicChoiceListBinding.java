/*
 * Binds the topic_choice_list layout: a LinearLayout root holding a RecyclerView, a
 * CustomTitleView and a TextView. inflate creates the tree and passes it to bind, which fetches
 * the three children by id and either wraps them with the root or throws naming the first one not
 * found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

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
    // Convenience form with no parent and no attaching, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicChoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topic_choice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicChoiceListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.rcy_choice_topic;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth, not only as direct children.
      RecyclerView rcyChoiceTopic = rootView.findViewById(id);
      if (rcyChoiceTopic == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_max_count;
      TextView tvMaxCount = rootView.findViewById(id);
      if (tvMaxCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; binding another view type fails
      // here with ClassCastException.
      return new TopicChoiceListBinding((LinearLayout) rootView, rcyChoiceTopic, title, tvMaxCount);
    }
    // Reached only via break, with id holding the last id tried, which is the missing one; e.g. if
    // title is absent, id is R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
