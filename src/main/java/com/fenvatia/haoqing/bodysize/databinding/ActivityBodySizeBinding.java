/*
 * Gives typed access to the root LinearLayout, an EnhanceTabLayout and a ViewPager inflated from
 * activity_body_size. inflate always inflates detached, adds the root to the parent itself when
 * asked, and passes the view to bind, which looks up each child by id and builds the binding.
 */
package com.fenvatia.haoqing.bodysize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.bodysize.R;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;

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
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodySizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind works on the standalone view. When attachToParent is
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_body_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodySizeBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so when a view is missing the break leaves it on the one to
    // report.
    missingId: {
      id = R.id.body_detail_tab_ll_body_size;
      EnhanceTabLayout bodyDetailTabLlBodySize = ViewBindings.findChildViewById(rootView, id);
      if (bodyDetailTabLlBodySize == null) {
        break missingId;
      }

      id = R.id.mainviewpager_body_size;
      ViewPager mainviewpagerBodySize = ViewBindings.findChildViewById(rootView, id);
      if (mainviewpagerBodySize == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new ActivityBodySizeBinding((LinearLayout) rootView, bodyDetailTabLlBodySize,
          mainviewpagerBodySize);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
