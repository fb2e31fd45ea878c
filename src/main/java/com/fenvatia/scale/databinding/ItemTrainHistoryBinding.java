/*
 * Binds the item_train_history layout: a ConstraintLayout root with two required TextViews.
 * inflate reads the layout against an optional parent and hands the root to bind. bind looks up
 * both views by id and stops at the first one missing, or else keeps them in final fields so
 * callers can set the text directly.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemTrainHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTrainDate;

  @NonNull
  public final TextView tvTrainName;

  private ItemTrainHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTrainDate, @NonNull TextView tvTrainName) {
    this.rootView = rootView;
    this.tvTrainDate = tvTrainDate;
    this.tvTrainName = tvTrainName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the root, not parent, is returned with params for parent. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_train_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainHistoryBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // A failed lookup breaks out of this labeled block with id set to that view, and only that
    // path reaches the throw below.
    missingId: {
      // tv_train_date is checked first, so if both views are missing the error names
      // tv_train_date.
      id = R.id.tv_train_date;
      TextView tvTrainDate = rootView.findViewById(id);
      if (tvTrainDate == null) {
        break missingId;
      }

      id = R.id.tv_train_name;
      TextView tvTrainName = rootView.findViewById(id);
      if (tvTrainName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemTrainHistoryBinding((ConstraintLayout) rootView, tvTrainDate, tvTrainName);
    }
    // The message uses the full package:type/entry name, for example one ending in
    // id/tv_train_name when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
