/*
 * Binds the course_action_activity layout, whose LinearLayout root contains a no-data placeholder,
 * a RecyclerView and a title view. Every construction goes through bind, so the three fields are
 * set once and never change afterwards. The one-argument inflate builds the tree with no parent;
 * the caller then places getRoot() wherever it is needed.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class CourseActionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomListNoDataLayout nodataLayout;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final CustomTitleView title;

  private CourseActionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CustomListNoDataLayout nodataLayout, @NonNull RecyclerView recycleview,
      @NonNull CustomTitleView title) {
    this.rootView = rootView;
    this.nodataLayout = nodataLayout;
    this.recycleview = recycleview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while adding the view happens afterwards. If
    // attachToParent is true and the parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.course_action_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActionActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order no-data layout, list, title, so the reported ID is the first of
      // these that is absent. For example, if only the title is missing, both earlier views are
      // found and the message names id/title.
      id = R.id.nodata_layout;
      CustomListNoDataLayout nodataLayout = rootView.findViewById(id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CourseActionActivityBinding((LinearLayout) rootView, nodataLayout, recycleview,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
