/*
 * Wraps the topic item layout and exposes its tag image view and name text view as typed fields.
 * An inflate overload inflates the layout and hands it to bind, and bind checks both children in a
 * fixed order and fails on the first missing one.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemFlexboxTopicViewBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  /**
   * Non-null once constructed: bind stops before the constructor if the tag view is not found.
   */
  @NonNull
  public final ImageDraweeView ivTopicTag;

  @NonNull
  public final TextView tvTopicName;

  private ItemFlexboxTopicViewBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageDraweeView ivTopicTag, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.ivTopicTag = ivTopicTag;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexboxTopicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexboxTopicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; attaching is a separate addView call, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_flexbox_topic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexboxTopicViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and each one overwrites id before it is tried. If both children are
    // missing, the first break leaves id at iv_topic_tag, so only that name is reported.
    missingId: {
      id = R.id.iv_topic_tag;
      ImageDraweeView ivTopicTag = rootView.findViewById(id);
      if (ivTopicTag == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The root must be a GeneralRoundConstraintLayout or this cast throws ClassCastException.
      return new ItemFlexboxTopicViewBinding((GeneralRoundConstraintLayout) rootView, ivTopicTag,
          tvTopicName);
    }
    // The message is built from whichever id was current at the break, resolved to its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
