/*
 * Binds the run_target_activity layout: inflate builds the tree, and bind resolves three children
 * by id (the tab layout, the ViewPager and the title view) before the private constructor stores
 * them with the LinearLayout root. A missing child stops bind with an exception naming that id, so
 * a partly filled binding is never built.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class RunTargetActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout runTargetTabLayout;

  @NonNull
  public final ViewPager runTargetViewpagerContent;

  @NonNull
  public final CustomTitleView runTitle;

  private RunTargetActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout runTargetTabLayout, @NonNull ViewPager runTargetViewpagerContent,
      @NonNull CustomTitleView runTitle) {
    this.rootView = rootView;
    this.runTargetTabLayout = runTargetTabLayout;
    this.runTargetViewpagerContent = runTargetViewpagerContent;
    this.runTitle = runTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunTargetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunTargetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build the root's layout params from
    // it; the addView below does the attaching instead.
    View root = inflater.inflate(R.layout.run_target_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunTargetActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The tab layout is checked first, so it is the one named when several of the three ids are
      // missing.
      id = R.id.run_target_tab_layout;
      LinearLayout runTargetTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (runTargetTabLayout == null) {
        break missingId;
      }

      id = R.id.run_target_viewpager_content;
      ViewPager runTargetViewpagerContent = ViewBindings.findChildViewById(rootView, id);
      if (runTargetViewpagerContent == null) {
        break missingId;
      }

      id = R.id.run_title;
      CustomTitleView runTitle = ViewBindings.findChildViewById(rootView, id);
      if (runTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, even though all three children were
      // found.
      return new RunTargetActivityBinding((LinearLayout) rootView, runTargetTabLayout,
          runTargetViewpagerContent, runTitle);
    }
    // The resource name, not the bare integer id, is what makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
