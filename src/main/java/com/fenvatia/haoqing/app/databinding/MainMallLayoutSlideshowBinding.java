/*
 * Holds typed references to the two children of the main_mall_layout_slideshow layout, a
 * LinearLayout and a NoScrollViewPager, under a RelativeLayout root. Both inflate overloads end in
 * bind, which finds the children by id and builds the instance only when both are present;
 * otherwise it throws.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.ceiling.NoScrollViewPager;

public final class MainMallLayoutSlideshowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  private MainMallLayoutSlideshowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dotLayout, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.dotLayout = dotLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallLayoutSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallLayoutSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params; when attachToParent is true
    // the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.main_mall_layout_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallLayoutSlideshowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view: if dotLayout is
    // found but viewPager is not, the exception names viewPager's resource.
    missingId: {
      id = R.id.dotLayout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new MainMallLayoutSlideshowBinding((RelativeLayout) rootView, dotLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
