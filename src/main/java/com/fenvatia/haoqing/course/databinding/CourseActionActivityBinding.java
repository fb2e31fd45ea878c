/*
 * Holds the three views of the course_action_activity layout under a LinearLayout root: a no-data
 * placeholder, a RecyclerView and a title view. The inflate overloads produce the tree and call
 * bind. bind resolves the ids in the order nodata_layout, recycleview, title and constructs the
 * binding only after all three are found, so any field can be used without a null check.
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

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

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
    // false here means inflate returns the layout root; attachment, when requested, happens
    // through addView below.
    View root = inflater.inflate(R.layout.course_action_activity, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActionActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A break from this block leaves id set to the first id whose lookup returned null. For
    // example, with the title missing, id is R.id.title and the message names title.
    missingId: {
      id = R.id.nodata_layout;
      CustomListNoDataLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root throws ClassCastException.
      return new CourseActionActivityBinding((LinearLayout) rootView, nodataLayout, recycleview,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
