/*
 * Binds course_home_filter_layout_new, a LinearLayout root containing a title TextView, a clear
 * ImageView, a ProgressBar, a RecyclerView and a no-data TextView. Both inflate overloads produce
 * the tree and pass it to bind. bind resolves the five ids in field order and constructs the
 * holder only if all are present; otherwise it throws, naming the first absent id.
 */
package com.fenvatia.scale.databinding;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHomeFilterLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. The attach step below needs parent to be
    // non-null, so inflate(inflater, null, true) throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.course_home_filter_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeFilterLayoutNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order matches field order. With progress_bar and tv_nodata both absent, the break
    // happens at progress_bar and tv_nodata is never searched.
    missingId: {
      id = R.id.filterTitleTv;
      TextView filterTitleTv = rootView.findViewById(id);
      if (filterTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_clear_screen;
      ImageView ivClearScreen = rootView.findViewById(id);
      if (ivClearScreen == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleview_select;
      RecyclerView recycleviewSelect = rootView.findViewById(id);
      if (recycleviewSelect == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five views have been found.
      return new CourseHomeFilterLayoutNewBinding((LinearLayout) rootView, filterTitleTv,
          ivClearScreen, progressBar, recycleviewSelect, tvNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
