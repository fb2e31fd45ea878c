/*
 * Holds typed references to the dotLayout LinearLayout, the noDataImg ImageView and the
 * NoScrollViewPager of the main_course_layout_slideshow layout, whose root is a RelativeLayout.
 * Both inflate overloads end in bind, which resolves the three ids in a fixed order and either
 * builds the binding or throws naming the first id that is absent.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.app.R;
import com.fenvatia.maiwidget.ui.ceiling.NoScrollViewPager;

public final class MainCourseLayoutSlideshowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final NoScrollViewPager viewPager;

  private MainCourseLayoutSlideshowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dotLayout, @NonNull ImageView noDataImg,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.dotLayout = dotLayout;
    this.noDataImg = noDataImg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCourseLayoutSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, so the root's layout_
    // attributes are not turned into layout params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCourseLayoutSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_course_layout_slideshow, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCourseLayoutSlideshowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewId.dotLayout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.ViewId.noDataImg;
      ImageView noDataImg = ViewBindings.findChildViewById(rootView, id);
      if (noDataImg == null) {
        break missingId;
      }

      id = R.ViewId.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after all three lookups have
      // succeeded.
      return new MainCourseLayoutSlideshowBinding((RelativeLayout) rootView, dotLayout, noDataImg,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
