/*
 * Gives typed, fixed references to the three required children of the run_target_activity layout,
 * whose root must be a LinearLayout. inflate builds the layout and passes its root to bind, which
 * finds each child by id and returns a binding only when all three exist.
 */
package com.fenvatia.runningmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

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
    // Attach is false, so the layout's own root comes back for bind. Attaching happens by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.run_target_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunTargetActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still holding that view's id. If both the view
    // pager and run_title are missing, the message names run_target_viewpager_content, the earlier
    // check.
    missingId: {
      id = R.id.run_target_tab_layout;
      LinearLayout runTargetTabLayout = rootView.findViewById(id);
      if (runTargetTabLayout == null) {
        break missingId;
      }

      id = R.id.run_target_viewpager_content;
      ViewPager runTargetViewpagerContent = rootView.findViewById(id);
      if (runTargetViewpagerContent == null) {
        break missingId;
      }

      id = R.id.run_title;
      CustomTitleView runTitle = rootView.findViewById(id);
      if (runTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other, even
      // when all three children were found.
      return new RunTargetActivityBinding((LinearLayout) rootView, runTargetTabLayout,
          runTargetViewpagerContent, runTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
