/*
 * Binds the activity_custom_recycle layout: a LinearLayout root holding a CustomListNoDataLayout,
 * a PullToRefreshRecyclerView and a CustomTitleView. inflate builds the tree and hands the root to
 * bind, which looks up the three views in that order. bind passes them to the private constructor,
 * or throws naming the first id that is absent. Callers read the views through the final public
 * fields and the root through getRoot.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityCustomRecycleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

  /**
   * Each public field is set once, in the constructor, from the lookups done in bind.
   */
  @NonNull
    public final CustomListNoDataLayout nodataLayout;

  @NonNull
    public final PullToRefreshRecyclerView recycleview;

  @NonNull
    public final CustomTitleView title;

  /**
   * Arguments must come in the order nodataLayout, recycleview, title, as bind passes them.
   */
  private ActivityCustomRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull CustomListNoDataLayout nodataLayout,
      @NonNull PullToRefreshRecyclerView recycleview, @NonNull CustomTitleView title) {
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
  public static ActivityCustomRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root directly. addView attaches it only on request and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomRecycleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current search, so a break reports the right view. For example, if
    // nodata_layout and recycleview are found but title is not, the message names title.
    missingId: {
      id = R.id.nodata_layout;
      CustomListNoDataLayout nodataLayout = (CustomListNoDataLayout) ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.recycleview;
      PullToRefreshRecyclerView recycleview = (PullToRefreshRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      // The last lookup, so title is reported only when both earlier views exist. A view with this
      // id that is not a CustomTitleView throws ClassCastException at the cast.
      id = R.id.title;
      CustomTitleView title = (CustomTitleView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a LinearLayout or this cast
      // throws.
      return new ActivityCustomRecycleBinding((LinearLayout) rootView, nodataLayout, recycleview,
          title);
    }
    // getResourceName converts the id that failed into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
