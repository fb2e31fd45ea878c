/*
 * Holds typed references to the views of the activity_rank layout and creates them by inflating
 * that layout or by binding an existing root. Both inflate overloads end in bind, which looks up
 * six child views by id in a fixed order and treats the root itself as fragmentWholeLayout. A
 * child that cannot be found stops the lookup at once and becomes a NullPointerException naming
 * that id, so a caller gets either a complete binding or none.
 */
package com.fenvatia.haoqing.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.rank.R;

public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Same object as rootView; bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout fragmentWholeLayout;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final ViewPager viewpager;

  private ActivityRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull LinearLayout fragmentWholeLayout, @NonNull ImageView ivRule,
      @NonNull LinearLayout llCloseButton, @NonNull LinearLayout tabLayout,
      @NonNull ConstraintLayout title, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.fragmentWholeLayout = fragmentWholeLayout;
    this.ivRule = ivRule;
    this.llCloseButton = llCloseButton;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters; attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored in id before its lookup, so on break the variable still holds the one that
    // failed.
    missingId: {
      id = R.ViewIds.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast, not searched for, so bind fails with ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout fragmentWholeLayout = (LinearLayout) rootView;

      id = R.ViewIds.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.ViewIds.ll_close_button;
      LinearLayout llCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.ViewIds.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityRankBinding((LinearLayout) rootView, closeButton, fragmentWholeLayout,
          ivRule, llCloseButton, tabLayout, title, viewpager);
    }
    // Example: if iv_rule is absent, the message names the iv_rule resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
