/*
 * Binds the sport-type layout: a LinearLayout root holding an arrow image, a type row, a
 * RecyclerView of sport types, a status bar view and a name text view. Either inflate path builds
 * the tree from the layout resource and defers to bind. bind looks up the five ids in a fixed
 * order and stops at the first one not found, throwing a NullPointerException that names it. The
 * fields are final and set once in the private constructor, so code holding the binding always
 * reads the same view instances.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class FragmentStatisticsSportTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatisticsArrow;

  /**
   * This is a child found by id, distinct from the LinearLayout that getRoot returns, even though
   * both have the same type.
   */
  @NonNull
  public final LinearLayout layoutStatisticsType;

  @NonNull
  public final RecyclerView rvSportType;

  /**
   * Looked up as a plain View, so any widget placed under status_bar satisfies the lookup.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvSportTypeName;

  private FragmentStatisticsSportTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatisticsArrow, @NonNull LinearLayout layoutStatisticsType,
      @NonNull RecyclerView rvSportType, @NonNull View statusBar,
      @NonNull TextView tvSportTypeName) {
    this.rootView = rootView;
    this.ivStatisticsArrow = ivStatisticsArrow;
    this.layoutStatisticsType = layoutStatisticsType;
    this.rvSportType = rvSportType;
    this.statusBar = statusBar;
    this.tvSportTypeName = tvSportTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsSportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached; the caller adds getRoot()
    // where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added below only on request. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_statistics_sport_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsSportTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is arrow, type row, list, status bar, then name. If both rv_sport_type and
    // tv_sport_type_name were absent, only rv_sport_type would be named, because the search stops
    // there.
    missingId: {
      id = R.id.iv_statistics_arrow;
      ImageView ivStatisticsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStatisticsArrow == null) {
        break missingId;
      }

      id = R.id.layout_statistics_type;
      LinearLayout layoutStatisticsType = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatisticsType == null) {
        break missingId;
      }

      id = R.id.rv_sport_type;
      RecyclerView rvSportType = ViewBindings.findChildViewById(rootView, id);
      if (rvSportType == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_sport_type_name;
      TextView tvSportTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTypeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a LinearLayout.
      return new FragmentStatisticsSportTypeBinding((LinearLayout) rootView, ivStatisticsArrow,
          layoutStatisticsType, rvSportType, statusBar, tvSportTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
