/*
 * Wraps the item_home_train_list_skip layout, a GeneralRoundConstraintLayout root with two text
 * views, one for a plan name and one sharing the tv_rest_day id. inflate builds the tree and calls
 * bind, which resolves both children and throws on the first one missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemHomeTrainListSkipBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView emptyPlanNameTv;

  @NonNull
  public final TextView tvRestDay;

  private ItemHomeTrainListSkipBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull TextView emptyPlanNameTv, @NonNull TextView tvRestDay) {
    this.rootView = rootView;
    this.emptyPlanNameTv = emptyPlanNameTv;
    this.tvRestDay = tvRestDay;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTrainListSkipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrainListSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this root rather than the parent; addView below attaches
    // it only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_train_list_skip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrainListSkipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This id is camel case, unlike tv_rest_day below; the layout must keep that exact name for
      // the lookup to succeed.
      id = R.id.emptyPlanNameTv;
      TextView emptyPlanNameTv = rootView.findViewById(id);
      if (emptyPlanNameTv == null) {
        break missingId;
      }

      id = R.id.tv_rest_day;
      TextView tvRestDay = rootView.findViewById(id);
      if (tvRestDay == null) {
        break missingId;
      }

      return new ItemHomeTrainListSkipBinding((GeneralRoundConstraintLayout) rootView,
          emptyPlanNameTv, tvRestDay);
    }
    // Example: when emptyPlanNameTv is found but tv_rest_day is not, id holds tv_rest_day and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
