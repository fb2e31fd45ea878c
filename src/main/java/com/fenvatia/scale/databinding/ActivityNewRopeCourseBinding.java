/*
 * Binds the activity_new_rope_course layout: a PullToRefreshRecyclerView plus an included title
 * section, which is exposed as its own nested ItemMainTitleLayoutBinding and not as a plain view.
 * inflate builds the tree and calls bind. bind finds both by ID, then passes the included view to
 * the nested binding's bind so that its children are resolved as well.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public final class ActivityNewRopeCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView ropeCourseRv;

  @NonNull
  public final ItemMainTitleLayoutBinding titleLayout;

  private ActivityNewRopeCourseBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshRecyclerView ropeCourseRv,
      @NonNull ItemMainTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.ropeCourseRv = ropeCourseRv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewRopeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRopeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_rope_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewRopeCourseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ropeCourseRv;
      PullToRefreshRecyclerView ropeCourseRv = rootView.findViewById(id);
      if (ropeCourseRv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View, because only the nested binding needs the included view's
      // concrete type.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates straight out of this method and
      // does not go through the missingId path.
      ItemMainTitleLayoutBinding binding_titleLayout = ItemMainTitleLayoutBinding.bind(titleLayout);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityNewRopeCourseBinding((LinearLayout) rootView, ropeCourseRv,
          binding_titleLayout);
    }
    // Reached only via a break, so id is either R.id.ropeCourseRv or R.id.title_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
