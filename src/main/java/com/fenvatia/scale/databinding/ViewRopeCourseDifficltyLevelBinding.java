/*
 * Binds the view_rope_course_difficlty_level layout, whose LinearLayout root holds five ImageViews
 * found by id. Callers either inflate the layout through one of the two inflate overloads or pass
 * an existing root to bind. Both routes end in bind, which checks the ids from iv_level_1 up to
 * iv_level_5 in that order and builds the binding only when all five exist.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ViewRopeCourseDifficltyLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevel1;

  @NonNull
  public final ImageView ivLevel2;

  @NonNull
  public final ImageView ivLevel3;

  @NonNull
  public final ImageView ivLevel4;

  @NonNull
  public final ImageView ivLevel5;

  private ViewRopeCourseDifficltyLevelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLevel1, @NonNull ImageView ivLevel2, @NonNull ImageView ivLevel3,
      @NonNull ImageView ivLevel4, @NonNull ImageView ivLevel5) {
    this.rootView = rootView;
    this.ivLevel1 = ivLevel1;
    this.ivLevel2 = ivLevel2;
    this.ivLevel3 = ivLevel3;
    this.ivLevel4 = ivLevel4;
    this.ivLevel5 = ivLevel5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRopeCourseDifficltyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRopeCourseDifficltyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is left to addView below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_rope_course_difficlty_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRopeCourseDifficltyLevelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The ids are checked in ascending level order. If iv_level_2 and iv_level_4 are both
      // absent, the exception reports iv_level_2 and the later lookups never run.
      id = R.id.iv_level_1;
      ImageView ivLevel1 = rootView.findViewById(id);
      if (ivLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_level_2;
      ImageView ivLevel2 = rootView.findViewById(id);
      if (ivLevel2 == null) {
        break missingId;
      }

      id = R.id.iv_level_3;
      ImageView ivLevel3 = rootView.findViewById(id);
      if (ivLevel3 == null) {
        break missingId;
      }

      id = R.id.iv_level_4;
      ImageView ivLevel4 = rootView.findViewById(id);
      if (ivLevel4 == null) {
        break missingId;
      }

      id = R.id.iv_level_5;
      ImageView ivLevel5 = rootView.findViewById(id);
      if (ivLevel5 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout
      // throws ClassCastException here, after all five children were found.
      return new ViewRopeCourseDifficltyLevelBinding((LinearLayout) rootView, ivLevel1, ivLevel2,
          ivLevel3, ivLevel4, ivLevel5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
