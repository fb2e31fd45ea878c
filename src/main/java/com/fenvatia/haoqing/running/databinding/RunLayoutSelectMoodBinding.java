/*
 * Holds typed references to the views of the run_layout_select_mood layout, which are a
 * LinearLayout root and five ImageViews. Both inflate overloads end in bind. bind looks up each
 * image by id and builds the holder only when all five exist; otherwise it throws
 * NullPointerException naming the first id that is missing.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class RunLayoutSelectMoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMood1;

  @NonNull
  public final ImageView ivMood2;

  @NonNull
  public final ImageView ivMood3;

  @NonNull
  public final ImageView ivMood4;

  @NonNull
  public final ImageView ivMood5;

  /**
   * Private, so instances come only from bind, which has already checked every view against null.
   */
  private RunLayoutSelectMoodBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMood1,
      @NonNull ImageView ivMood2, @NonNull ImageView ivMood3, @NonNull ImageView ivMood4,
      @NonNull ImageView ivMood5) {
    this.rootView = rootView;
    this.ivMood1 = ivMood1;
    this.ivMood2 = ivMood2;
    this.ivMood3 = ivMood3;
    this.ivMood4 = ivMood4;
    this.ivMood5 = ivMood5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunLayoutSelectMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunLayoutSelectMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which is the view bind
    // needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.run_layout_select_mood, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunLayoutSelectMoodBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Example: if iv_mood_3 is absent, the break leaves id at R.id.iv_mood_3. iv_mood_4 and
    // iv_mood_5 are never looked up, and the message names iv_mood_3.
    missingId: {
      id = R.id.iv_mood_1;
      ImageView ivMood1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMood1 == null) {
        break missingId;
      }

      id = R.id.iv_mood_2;
      ImageView ivMood2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMood2 == null) {
        break missingId;
      }

      id = R.id.iv_mood_3;
      ImageView ivMood3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMood3 == null) {
        break missingId;
      }

      id = R.id.iv_mood_4;
      ImageView ivMood4 = ViewBindings.findChildViewById(rootView, id);
      if (ivMood4 == null) {
        break missingId;
      }

      id = R.id.iv_mood_5;
      ImageView ivMood5 = ViewBindings.findChildViewById(rootView, id);
      if (ivMood5 == null) {
        break missingId;
      }

      return new RunLayoutSelectMoodBinding((LinearLayout) rootView, ivMood1, ivMood2, ivMood3,
          ivMood4, ivMood5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
