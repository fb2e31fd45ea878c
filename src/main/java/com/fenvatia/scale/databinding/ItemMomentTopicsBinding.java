/*
 * Binds item_moment_topics, a ConstraintLayout row holding a CustomBlockLayout, an ImageView and a
 * topic-name TextView. inflate turns the layout into views, and bind resolves the three children
 * by id. bind stops with a NullPointerException naming the first missing id, so a caller either
 * gets every field non-null or no binding at all.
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
import com.fenvatia.scale.ui.view.CustomBlockLayout;

public final class ItemMomentTopicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBlockLayout blTopic;

  @NonNull
  public final ImageView ivTopicRemove;

  @NonNull
  public final TextView tvTopicsName;

  private ItemMomentTopicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBlockLayout blTopic, @NonNull ImageView ivTopicRemove,
      @NonNull TextView tvTopicsName) {
    this.rootView = rootView;
    this.blTopic = blTopic;
    this.ivTopicRemove = ivTopicRemove;
    this.tvTopicsName = tvTopicsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies its layout params, and the addView below does the
    // attaching, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_moment_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentTopicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for error reporting: bl_topic is checked first, so it is the id named
      // when several children are missing.
      id = R.id.bl_topic;
      CustomBlockLayout blTopic = rootView.findViewById(id);
      if (blTopic == null) {
        break missingId;
      }

      id = R.id.iv_topic_remove;
      ImageView ivTopicRemove = rootView.findViewById(id);
      if (ivTopicRemove == null) {
        break missingId;
      }

      id = R.id.tv_topics_name;
      TextView tvTopicsName = rootView.findViewById(id);
      if (tvTopicsName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException rather
      // than the missing-view error.
      return new ItemMomentTopicsBinding((ConstraintLayout) rootView, blTopic, ivTopicRemove,
          tvTopicsName);
    }
    // id still holds the lookup that returned null, so the message names that one view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
