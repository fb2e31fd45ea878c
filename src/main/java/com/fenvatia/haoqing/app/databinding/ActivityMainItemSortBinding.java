/*
 * Binds the activity_main_item_sort layout: a ConstraintLayout root that holds a RecyclerView and
 * a CustomTitleView. inflate builds the tree and passes its root to bind. bind looks up both
 * children by id and throws a NullPointerException naming the first one missing; otherwise both
 * fields are non-null.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityMainItemSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sortListView;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityMainItemSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sortListView, @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.sortListView = sortListView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes stay unapplied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns the root itself; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_main_item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainItemSortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // sort_list_view is checked before title_view, so when both are absent the message names
    // sort_list_view.
    missingId: {
      id = R.id.sort_list_view;
      RecyclerView sortListView = ViewBindings.findChildViewById(rootView, id);
      if (sortListView == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Requires the layout's top-level element to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ActivityMainItemSortBinding((ConstraintLayout) rootView, sortListView, titleView);
    }
    // The name comes from the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
