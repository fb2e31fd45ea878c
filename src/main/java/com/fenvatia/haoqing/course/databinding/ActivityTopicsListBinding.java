/*
 * Binds the activity_topics_list layout, whose root is a LinearLayout holding an included title
 * layout and a RecyclerView. bind finds the included root by id and wraps it with
 * ItemMainTitleLayoutBinding.bind, so its children are reached through a nested binding. It then
 * finds the list; a missing id ends in an exception naming it.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.haoqing.course.R;

public final class ActivityTopicsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title layout, not a raw view.
   */
  @NonNull
  public final ItemMainTitleLayoutBinding includeLayout;

  @NonNull
  public final RecyclerView topicsListRv;

  private ActivityTopicsListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMainTitleLayoutBinding includeLayout, @NonNull RecyclerView topicsListRv) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.topicsListRv = topicsListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.include_layout;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Runs before the list lookup, so the included layout is bound even when the list turns out
      // to be missing and the method then throws.
      ItemMainTitleLayoutBinding binding_includeLayout = ItemMainTitleLayoutBinding.bind(includeLayout);

      id = R.id.topics_list_rv;
      RecyclerView topicsListRv = ViewBindings.findChildViewById(rootView, id);
      if (topicsListRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and getRoot returns it with that type.
      return new ActivityTopicsListBinding((LinearLayout) rootView, binding_includeLayout,
          topicsListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
