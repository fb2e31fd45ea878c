/*
 * Wraps the item_home_train_list_empty layout, a GeneralRoundConstraintLayout root with one
 * rest-day text view. inflate builds the tree and hands it to bind, which requires that text view
 * and otherwise throws.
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

public final class ItemHomeTrainListEmptyBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView tvRestDay;

  private ItemHomeTrainListEmptyBinding(@NonNull GeneralRoundConstraintLayout rootView,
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
  public static ItemHomeTrainListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrainListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so the row's root is returned;
    // it is added to parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_train_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrainListEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_rest_day;
      // With one lookup, the only name the error below can carry is tv_rest_day.
      TextView tvRestDay = rootView.findViewById(id);
      if (tvRestDay == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type fails with ClassCastException only
      // after the text view was found.
      return new ItemHomeTrainListEmptyBinding((GeneralRoundConstraintLayout) rootView, tvRestDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
