/*
 * Binds the course_home_filter_layout_new layout, whose LinearLayout root holds a filter title
 * TextView, a clear ImageView, a ProgressBar, a RecyclerView and a no-data TextView. The inflate
 * overloads build the tree and pass its root to bind. bind resolves all five children by id and
 * constructs the binding only when every one is present; otherwise it throws with the first
 * missing id's name.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class CourseHomeFilterLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterTitleTv;

  @NonNull
  public final ImageView ivClearScreen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleviewSelect;

  @NonNull
  public final TextView tvNodata;

  private CourseHomeFilterLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterTitleTv, @NonNull ImageView ivClearScreen,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycleviewSelect,
      @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.filterTitleTv = filterTitleTv;
    this.ivClearScreen = ivClearScreen;
    this.progressBar = progressBar;
    this.recycleviewSelect = recycleviewSelect;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeFilterLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHomeFilterLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView does so only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.course_home_filter_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeFilterLayoutNewBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // Lookups run filterTitleTv, iv_clear_screen, progress_bar, recycleview_select, tv_nodata. A
    // null result breaks here with id on that view; for example, a layout without progress_bar
    // reports progress_bar even if tv_nodata is also absent.
    missingId: {
      id = R.id.filterTitleTv;
      // A view with this id but a different class fails with ClassCastException at this
      // assignment, because findChildViewById's result is cast to the declared type.
      TextView filterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_clear_screen;
      ImageView ivClearScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivClearScreen == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleview_select;
      RecyclerView recycleviewSelect = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewSelect == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CourseHomeFilterLayoutNewBinding((LinearLayout) rootView, filterTitleTv,
          ivClearScreen, progressBar, recycleviewSelect, tvNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout missing any required view never yields a
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
