/*
 * Holds typed references to the course_history_activity layout. Under a LinearLayout root it has a
 * title view, a pull-to-refresh scroll view, a RecyclerView, a no-data layout, and three text
 * views for burn, duration and total number. inflate creates the tree and passes the new root to
 * bind. bind resolves all seven children in a fixed order and throws if any is absent, so a
 * constructed binding never holds a null view. All references are final and set once by the
 * private constructor.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshScrollView;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class CourseHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomListNoDataLayout nodataLayout;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final PullToRefreshScrollView scrollView;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvBurn;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTotalNumber;

  private CourseHistoryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CustomListNoDataLayout nodataLayout, @NonNull RecyclerView recycleview,
      @NonNull PullToRefreshScrollView scrollView, @NonNull CustomTitleView title,
      @NonNull TextView tvBurn, @NonNull TextView tvDuration, @NonNull TextView tvTotalNumber) {
    this.rootView = rootView;
    this.nodataLayout = nodataLayout;
    this.recycleview = recycleview;
    this.scrollView = scrollView;
    this.title = title;
    this.tvBurn = tvBurn;
    this.tvDuration = tvDuration;
    this.tvTotalNumber = tvTotalNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is then responsible for adding getRoot
    // to a container or setting it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the separate addView step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHistoryActivityBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // Seven lookups run in order: nodata_layout, recycleview, scrollView, title, tv_burn,
    // tv_duration, tv_total_number. A missing view breaks out with id set to it, so a layout
    // lacking both tv_burn and tv_duration reports only tv_burn.
    missingId: {
      id = R.id.nodata_layout;
      // findChildViewById is generic, so a child whose class differs from the declared type fails
      // here with ClassCastException rather than yielding null.
      CustomListNoDataLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      PullToRefreshScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_burn;
      TextView tvBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvBurn == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      TextView tvTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CourseHistoryActivityBinding((LinearLayout) rootView, nodataLayout, recycleview,
          scrollView, title, tvBurn, tvDuration, tvTotalNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing, never by returning null or a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
