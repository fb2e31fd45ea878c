/*
 * Gives typed access to the seven required views of course_history_activity under a LinearLayout
 * root: a title view, a PullToRefreshScrollView, a RecyclerView, a no-data layout and three
 * TextViews. inflate creates the tree and passes it to bind, and bind can also be called directly
 * on a tree that was inflated elsewhere. Each lookup runs in the fixed order of the fields, and
 * the first view that is not found stops construction with an exception naming its id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshScrollView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class CourseHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomListNoDataLayout nodataLayout;

  @NonNull
  public final RecyclerView recycleview;

  /**
   * The result of findViewById is cast to this field's type when it is assigned in bind, so the
   * view with id scrollView must be a PullToRefreshScrollView or bind throws ClassCastException.
   */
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
    // Delegates with a null parent and attachToParent false, so the parent.addView branch below is
    // never reached from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHistoryActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is written before each lookup so that, after a break, it names exactly the view that
    // failed. A missing tv_burn is reported even when tv_duration and tv_total_number are also
    // absent, because tv_burn is checked first.
    missingId: {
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

      id = R.id.scrollView;
      PullToRefreshScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_burn;
      TextView tvBurn = rootView.findViewById(id);
      if (tvBurn == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      TextView tvTotalNumber = rootView.findViewById(id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      return new CourseHistoryActivityBinding((LinearLayout) rootView, nodataLayout, recycleview,
          scrollView, title, tvBurn, tvDuration, tvTotalNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never get a partial binding with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
