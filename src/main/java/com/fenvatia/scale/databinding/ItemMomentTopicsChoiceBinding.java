/*
 * Binds item_moment_topics_choice, a ConstraintLayout row with an image, a radio button and two
 * text views. inflate builds the tree, and bind finds the four children by id, throwing with the
 * resource name of the first one absent. The itemContent field is filled from the root itself, so
 * it is the same object getRoot returns.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemMomentTopicsChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView imgTopicItem;

  /**
   * Aliases rootView, so any change made through either field affects the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final RadioButton rbChoice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemMomentTopicsChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView imgTopicItem, @NonNull ConstraintLayout itemContent,
      @NonNull RadioButton rbChoice, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgTopicItem = imgTopicItem;
    this.itemContent = itemContent;
    this.rbChoice = rbChoice;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentTopicsChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentTopicsChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params; the root is added to parent below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_moment_topics_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentTopicsChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_topic_item;
      ImageDraweeView imgTopicItem = rootView.findViewById(id);
      if (imgTopicItem == null) {
        break missingId;
      }

      // Cast between lookups but sets no id, so if rb_choice is then missing the error still names
      // rb_choice; a root that is not a ConstraintLayout throws ClassCastException here, after
      // img_topic_item was already found.
      ConstraintLayout itemContent = (ConstraintLayout) rootView;

      id = R.id.rb_choice;
      RadioButton rbChoice = rootView.findViewById(id);
      if (rbChoice == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMomentTopicsChoiceBinding((ConstraintLayout) rootView, imgTopicItem,
          itemContent, rbChoice, tvDesc, tvTitle);
    }
    // The message is the fixed prefix joined with the name from getResourceName; e.g. it ends in
    // id/tv_title when only the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
