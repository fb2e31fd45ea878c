/*
 * Binds the item_train_dashboard_train_list_empty layout, a GeneralRoundConstraintLayout root with
 * a single TextView for rest-day text. inflate loads the layout and passes its root to bind, which
 * requires only tv_rest_day to be present. The rest-item binding in this package has the same
 * fields and methods but inflates a different layout resource.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemTrainDashboardTrainListEmptyBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView tvRestDay;

  private ItemTrainDashboardTrainListEmptyBinding(@NonNull GeneralRoundConstraintLayout rootView,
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
  public static ItemTrainDashboardTrainListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDashboardTrainListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here rather than by the inflater, so the returned binding always wraps
    // the item root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_train_dashboard_train_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDashboardTrainListEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the missing child view.
    int id;
    missingId: {
      id = R.id.tv_rest_day;
      TextView tvRestDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDay == null) {
        break missingId;
      }

      // The root must be a GeneralRoundConstraintLayout, or this cast throws ClassCastException
      // after the child was found.
      return new ItemTrainDashboardTrainListEmptyBinding((GeneralRoundConstraintLayout) rootView,
          tvRestDay);
    }
    // Reached only when tv_rest_day is absent; the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
