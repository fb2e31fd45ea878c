/*
 * Binds the body-size layout: a LinearLayout root holding a custom tab layout and a ViewPager.
 * bind requires both children and checks the tab layout first. The inflate overloads only create
 * the root and pass it on to bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

public final class ActivityBodySizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnhanceTabLayout bodyDetailTabLlBodySize;

  @NonNull
  public final ViewPager mainviewpagerBodySize;

  private ActivityBodySizeBinding(@NonNull LinearLayout rootView,
      @NonNull EnhanceTabLayout bodyDetailTabLlBodySize,
      @NonNull ViewPager mainviewpagerBodySize) {
    this.rootView = rootView;
    this.bodyDetailTabLlBodySize = bodyDetailTabLlBodySize;
    this.mainviewpagerBodySize = mainviewpagerBodySize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodySizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodySizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. It is attached below only when asked, so the
    // returned root stays the layout's top view.
    View root = inflater.inflate(R.layout.activity_body_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodySizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so when both children are absent the message names this id.
      id = R.id.body_detail_tab_ll_body_size;
      EnhanceTabLayout bodyDetailTabLlBodySize = rootView.findViewById(id);
      if (bodyDetailTabLlBodySize == null) {
        break missingId;
      }

      id = R.id.mainviewpager_body_size;
      ViewPager mainviewpagerBodySize = rootView.findViewById(id);
      if (mainviewpagerBodySize == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout. Any other root type throws ClassCastException
      // here, after both lookups have passed.
      return new ActivityBodySizeBinding((LinearLayout) rootView, bodyDetailTabLlBodySize,
          mainviewpagerBodySize);
    }
    // getResourceName turns the numeric id back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
