/*
 * Wraps a layout made of a ConstraintLayout root and one required RecyclerView; inflate builds
 * R.layout.fragment_train_set_calendar, and bind finds the list or throws when it is absent.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainSetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root view itself is returned; attaching, when asked for,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_train_set_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainSetCalendarBinding bind(@NonNull View rootView) {
    // With only one child to find, no labeled block is needed: if the lookup returns null, this
    // single id goes straight into the error message.
    int id = R.ViewIds.rv_calendar;
    RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
    if (rvCalendar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the given root to be a ConstraintLayout, or it throws a
    // ClassCastException.
    return new FragmentTrainSetCalendarBinding((ConstraintLayout) rootView, rvCalendar);
  }
}
