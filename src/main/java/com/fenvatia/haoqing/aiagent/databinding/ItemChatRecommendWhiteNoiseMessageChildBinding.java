/*
 * Wraps the child item layout, a rounded constraint layout root holding one ImageDraweeView and
 * one TextView, and exposes both as final fields. The inflate overloads inflate the layout and
 * then call bind, and bind can also be called directly on an existing view. bind finds both
 * children by ID and throws if either one is missing.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemChatRecommendWhiteNoiseMessageChildBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView itemSleepMeditationImg;

  @NonNull
  public final TextView itemSleepMeditationName;

  private ItemChatRecommendWhiteNoiseMessageChildBinding(
      @NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageDraweeView itemSleepMeditationImg,
      @NonNull TextView itemSleepMeditationName) {
    this.rootView = rootView;
    this.itemSleepMeditationImg = itemSleepMeditationImg;
    this.itemSleepMeditationName = itemSleepMeditationName;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecommendWhiteNoiseMessageChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecommendWhiteNoiseMessageChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only supplies layout params, and the
    // root is added by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_recommend_white_noise_message_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecommendWhiteNoiseMessageChildBinding bind(@NonNull View rootView) {
    int id;
    // Both views are looked up in order, and id records the ID being looked up. If the image is
    // missing, its ID is reported and the name view is never checked.
    missingId: {
      id = R.id.item_sleep_meditation_img;
      ImageDraweeView itemSleepMeditationImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSleepMeditationImg == null) {
        break missingId;
      }

      id = R.id.item_sleep_meditation_name;
      TextView itemSleepMeditationName = ViewBindings.findChildViewById(rootView, id);
      if (itemSleepMeditationName == null) {
        break missingId;
      }

      // The root must be a GeneralRoundConstraintLayout, or the cast throws ClassCastException
      // after both children were found.
      return new ItemChatRecommendWhiteNoiseMessageChildBinding((GeneralRoundConstraintLayout) rootView,
          itemSleepMeditationImg, itemSleepMeditationName);
    }
    // The message carries the resource name of the first missing ID, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
