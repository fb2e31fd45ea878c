/*
 * Wraps the inflated course-list layout: a ConstraintLayout root, a custom title view, a
 * RecyclerView and a title text. Both inflate overloads funnel into bind, which is also used
 * directly for a view that already exists. bind resolves the three children by id in a fixed order
 * and builds the holder only when all are found; the first absent one aborts with a
 * NullPointerException carrying its resource name, so renaming an id in the layout must be matched
 * here.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.gardania.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityGardaNiaCourseListBinding implements ViewBinding {

  @NonNull

  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleView gardaNiaCourseListTitle;

  /**
   * RecyclerView for the course items; the holder only exposes it, so adapter and layout manager
   * are set by the caller.
   */
  @NonNull
  public final RecyclerView rvGardaNiaCourseList;

  @NonNull
  public final TextView tvGardaNiaCourseListTitle;

  private ActivityGardaNiaCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleView gardaNiaCourseListTitle,
      @NonNull RecyclerView rvGardaNiaCourseList,
      @NonNull TextView tvGardaNiaCourseListTitle) {
    this.rootView = rootView;
    this.gardaNiaCourseListTitle = gardaNiaCourseListTitle;
    this.rvGardaNiaCourseList = rvGardaNiaCourseList;
    this.tvGardaNiaCourseListTitle = tvGardaNiaCourseListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGardaNiaCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false: the root is detached and
    // carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGardaNiaCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fascia_gun_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGardaNiaCourseListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent the exception reports the
      // title view first.
      id = R.id.fascia_gun_course_list_title;
      CustomTitleView gardaNiaCourseListTitle = ViewBindings.findChildViewById(rootView, id);
      if (gardaNiaCourseListTitle == null) {
        break missingId;
      }

      id = R.id.rv_fascia_gun_course_list;
      RecyclerView rvGardaNiaCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvGardaNiaCourseList == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_course_list_title;
      TextView tvGardaNiaCourseListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaCourseListTitle == null) {
        break missingId;
      }

      return new ActivityGardaNiaCourseListBinding((ConstraintLayout) rootView,
          gardaNiaCourseListTitle, rvGardaNiaCourseList, tvGardaNiaCourseListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
