/*
 * Binds a drink record row: a ConstraintLayout root with a bottomLine view, a content LinearLayout
 * and TextViews for title, time and capacity. inflate loads item_statistics_drink_record and
 * passes the root to bind. bind resolves the five children in a fixed order and stops at the first
 * one absent, so a binding exists only when all are present.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemStatisticsDrinkRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get visibility and layout control but nothing text-specific.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView capacityTv;

  /**
   * A LinearLayout nested inside the root, distinct from the root itself.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView title;

  private ItemStatisticsDrinkRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull TextView capacityTv, @NonNull LinearLayout contentLayout,
      @NonNull TextView timeTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.capacityTv = capacityTv;
    this.contentLayout = contentLayout;
    this.timeTv = timeTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsDrinkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsDrinkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; passing false leaves attaching to the
    // attachToParent check below.
    View root = inflater.inflate(R.layout.item_statistics_drink_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsDrinkRecordBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; the break exits the labeled block with it still set, so the
    // message names the first missing view, e.g. a layout without timeTv reports timeTv and title
    // is never checked.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.capacityTv;
      TextView capacityTv = ViewBindings.findChildViewById(rootView, id);
      if (capacityTv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ItemStatisticsDrinkRecordBinding((ConstraintLayout) rootView, bottomLine, capacityTv,
          contentLayout, timeTv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
