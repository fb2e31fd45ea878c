/*
 * Holds the drink record layout's pull-to-refresh list and title view as typed fields under a
 * ConstraintLayout root. inflate inflates the layout without attaching it, adds it to the parent
 * only if asked, and passes the root to bind. bind looks up both views in order and throws an
 * exception naming the first id it cannot find, so an instance always has both fields set.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityDrinkRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView drinkRecordRv;

  @NonNull
  public final CustomTitleView titleLayout;

  /**
   * Private and store-only; bind calls it only after both lookups succeed.
   */
  private ActivityDrinkRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullToRefreshRecyclerView drinkRecordRv, @NonNull CustomTitleView titleLayout) {
    this.rootView = rootView;
    this.drinkRecordRv = drinkRecordRv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrinkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrinkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only lends layout params, because attaching is left to addView. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_drink_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrinkRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both views are absent the error names drinkRecordRv and not
      // title_layout.
      id = R.HealthIdRes.drinkRecordRv;
      PullToRefreshRecyclerView drinkRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (drinkRecordRv == null) {
        break missingId;
      }

      id = R.HealthIdRes.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ActivityDrinkRecordBinding((ConstraintLayout) rootView, drinkRecordRv,
          titleLayout);
    }
    // id still holds the resource of the failed lookup, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
