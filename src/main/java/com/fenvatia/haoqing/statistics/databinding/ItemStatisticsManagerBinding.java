/*
 * Binds the item_statistics_manager layout, exposing its single TextView as tvStatisticsTypeName
 * under a ConstraintLayout root. inflate builds the tree and hands its root to bind, which finds
 * that view by ID or throws naming R.id.tv_statistics_type_name.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemStatisticsManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child reference the binding holds.
   */
  @NonNull
  public final TextView tvStatisticsTypeName;

  private ItemStatisticsManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvStatisticsTypeName) {
    this.rootView = rootView;
    this.tvStatisticsTypeName = tvStatisticsTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the item root rather than the parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.item_statistics_manager, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsManagerBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing it is reported by its ID.
    int id;
    missingId: {
      // With a single lookup, a failure message can only name tv_statistics_type_name.
      id = R.id.tv_statistics_type_name;
      TextView tvStatisticsTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTypeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemStatisticsManagerBinding((ConstraintLayout) rootView, tvStatisticsTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
