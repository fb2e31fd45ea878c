/*
 * Binds the view_rope_course_difficlty_level layout: a LinearLayout root holding five ImageViews,
 * exposed as ivLevel1 through ivLevel5 in numeric order. inflate produces the root and passes it
 * to bind, which finds the five IDs one after another and builds the holder only when all exist.
 * Because the fields mirror the numbering, a caller can treat them as an ordered row of
 * indicators, for example setting the first three to one image and the last two to another for a
 * level of 3. A missing ID ends in a NullPointerException that names it.
 */
package com.fenvatia.haoqing.rope.databinding;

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

  /**
   * All five parameters are ImageViews, so the compiler cannot catch a reordering; the call in
   * bind passes them in the same 1 to 5 order as the fields.
   */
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
    // Uses no parent, so the root receives no parent-derived layout parameters until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRopeCourseDifficltyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only informs the layout parameters; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.view_rope_course_difficlty_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRopeCourseDifficltyLevelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // IDs are checked from level 1 upward: if iv_level_2 and iv_level_5 are both absent, the
      // exception names iv_level_2.
      id = R.id.iv_level_1;
      ImageView ivLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_level_2;
      ImageView ivLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel2 == null) {
        break missingId;
      }

      id = R.id.iv_level_3;
      ImageView ivLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel3 == null) {
        break missingId;
      }

      id = R.id.iv_level_4;
      ImageView ivLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel4 == null) {
        break missingId;
      }

      id = R.id.iv_level_5;
      ImageView ivLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel5 == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown here after every child was found.
      return new ViewRopeCourseDifficltyLevelBinding((LinearLayout) rootView, ivLevel1, ivLevel2,
          ivLevel3, ivLevel4, ivLevel5);
    }
    // id still holds the failing lookup, and getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
