/*
 * Wraps the item_health_week_report_head layout, whose root is a LinearLayout, and keeps typed
 * references to its content container and two text views. Either inflate overload builds the view
 * tree and hands it to bind. bind looks up each child by id and throws at the first one that is
 * absent. Callers that already hold an inflated view can call bind directly.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemHealthWeekReportHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvNewDate;

  @NonNull
  public final TextView tvNewTitle;

  private ItemHealthWeekReportHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView tvNewDate,
      @NonNull TextView tvNewTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvNewDate = tvNewDate;
    this.tvNewTitle = tvNewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthWeekReportHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthWeekReportHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params from it, but never attaches here, since
    // attaching would make inflate return the parent rather than the root. A null parent is
    // accepted while attachToParent is false; with true, parent.addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_health_week_report_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthWeekReportHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_new_date;
      TextView tvNewDate = rootView.findViewById(id);
      if (tvNewDate == null) {
        break missingId;
      }

      id = R.id.tv_new_title;
      TextView tvNewTitle = rootView.findViewById(id);
      if (tvNewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a LinearLayout, even if
      // every child id was found.
      return new ItemHealthWeekReportHeadBinding((LinearLayout) rootView, clContent, tvNewDate,
          tvNewTitle);
    }
    // id still holds the last id tried, so the message names the view that failed, e.g.
    // tv_new_date if only cl_content was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
