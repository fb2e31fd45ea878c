/*
 * Binds the item_menstruation_mood_feeling layout: a ConstraintLayout root with an ImageView and a
 * TextView, both required. Either inflate overload produces the view tree and passes it to bind.
 * bind looks up the two children in order and either builds the instance through the private
 * constructor or throws, naming the first absent id.
 */
package com.fenvatia.haoqing.menstruation.databinding;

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

import com.fenvatia.haoqing.menstruation.R;

public final class ItemMenstruationMoodFeelingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenstruationMoodFeeling;

  @NonNull
  public final TextView tvMenstruationMoodFeeling;

  /**
   * Private, and bind is the only caller, so both child fields are non-null once an instance
   * exists.
   */
  private ItemMenstruationMoodFeelingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMenstruationMoodFeeling, @NonNull TextView tvMenstruationMoodFeeling) {
    this.rootView = rootView;
    this.ivMenstruationMoodFeeling = ivMenstruationMoodFeeling;
    this.tvMenstruationMoodFeeling = tvMenstruationMoodFeeling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenstruationMoodFeelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruationMoodFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView below does so only on request, and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_menstruation_mood_feeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationMoodFeelingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.ViewIds.iv_menstruation_mood_feeling;
      // The image is checked first, so if both views are absent the message names
      // iv_menstruation_mood_feeling.
      ImageView ivMenstruationMoodFeeling = ViewBindings.findChildViewById(rootView, id);
      if (ivMenstruationMoodFeeling == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_mood_feeling;
      TextView tvMenstruationMoodFeeling = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationMoodFeeling == null) {
        break missingId;
      }

      return new ItemMenstruationMoodFeelingBinding((ConstraintLayout) rootView,
          ivMenstruationMoodFeeling, tvMenstruationMoodFeeling);
    }
    // Reached through either break, with id holding the lookup that failed, and getResourceName
    // resolves it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
