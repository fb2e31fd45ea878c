/*
 * Binds running_page_layout to typed references. inflate builds the tree from the resource and
 * passes its root to bind. bind finds the reg_content FrameLayout and the runViewPager
 * RunningPageViewPage below the root, and reuses the LinearLayout root as regMain. Lookups run in
 * that order, so if both views are missing the exception names reg_content.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.activity.run.RunningPageViewPage;

public final class RunningPageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout regContent;

  @NonNull
  public final LinearLayout regMain;

  @NonNull
  public final RunningPageViewPage runViewPager;

  private RunningPageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout regContent, @NonNull LinearLayout regMain,
      @NonNull RunningPageViewPage runViewPager) {
    this.rootView = rootView;
    this.regContent = regContent;
    this.regMain = regMain;
    this.runViewPager = runViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunningPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunningPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the inflated view, not the parent; attaching is then
    // done by addView only when asked.
    View root = inflater.inflate(R.layout.running_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunningPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reg_content;
      FrameLayout regContent = ViewBindings.findChildViewById(rootView, id);
      if (regContent == null) {
        break missingId;
      }

      // regMain is the root cast to LinearLayout, the same object getRoot returns; it is not
      // searched for because findChildViewById skips the root. A root of another class fails here
      // with ClassCastException.
      LinearLayout regMain = (LinearLayout) rootView;

      id = R.id.runViewPager;
      RunningPageViewPage runViewPager = ViewBindings.findChildViewById(rootView, id);
      if (runViewPager == null) {
        break missingId;
      }

      return new RunningPageLayoutBinding((LinearLayout) rootView, regContent, regMain,
          runViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
