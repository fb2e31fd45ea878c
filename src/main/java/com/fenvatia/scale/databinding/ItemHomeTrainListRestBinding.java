/*
 * Wraps the item_home_train_list_rest layout, a GeneralRoundConstraintLayout root with a single
 * rest-day text view. The constructor is private and inflate calls bind, so every binding passes
 * bind's check that this view is present.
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

public final class ItemHomeTrainListRestBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView tvRestDay;

  private ItemHomeTrainListRestBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull TextView tvRestDay) {
    this.rootView = rootView;
    this.tvRestDay = tvRestDay;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTrainListRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrainListRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but not attached, so the returned view is this
    // row's root; the root is added afterwards only when asked, with parent then required to be
    // non-null.
    View root = inflater.inflate(R.layout.item_home_train_list_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrainListRestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_rest_day;
      // The same tv_rest_day id appears in the empty and skip row layouts too, so each of those
      // bindings exposes a tvRestDay field.
      TextView tvRestDay = rootView.findViewById(id);
      if (tvRestDay == null) {
        break missingId;
      }

      // A root that is not a GeneralRoundConstraintLayout throws ClassCastException here rather
      // than the missing-view error.
      return new ItemHomeTrainListRestBinding((GeneralRoundConstraintLayout) rootView, tvRestDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
