/*
 * Binds the fragment_train_set_calendar layout, exposing its ConstraintLayout root and the one
 * required RecyclerView, rvCalendar. The inflate methods inflate unattached, attach on request and
 * pass the tree to bind. bind throws a NullPointerException naming rv_calendar if the list is
 * absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class FragmentTrainSetCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCalendar;

  private FragmentTrainSetCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCalendar) {
    this.rootView = rootView;
    this.rvCalendar = rvCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainSetCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainSetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind expects; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_train_set_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainSetCalendarBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the error path can name it.
    int id;
    missingId: {
      id = R.id.rv_calendar;
      RecyclerView rvCalendar = (RecyclerView) rootView.findViewById(id);
      if (rvCalendar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, or if the view at
      // rv_calendar is not a RecyclerView.
      return new FragmentTrainSetCalendarBinding((ConstraintLayout) rootView, rvCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
