/*
 * Holds typed references to a constraint-layout root and its three sign-day views: a container, a
 * list and a text. inflate always inflates detached and adds the root to the parent only on
 * request. It then hands the new root to bind, which looks up each child and builds the binding
 * only once all are present.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ViewIntegralSignCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutSignDays;

  @NonNull
  public final RecyclerView rvIntegralSignCalendar;

  @NonNull
  public final TextView tvSignDays;

  private ViewIntegralSignCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutSignDays, @NonNull RecyclerView rvIntegralSignCalendar,
      @NonNull TextView tvSignDays) {
    this.rootView = rootView;
    this.layoutSignDays = layoutSignDays;
    this.rvIntegralSignCalendar = rvIntegralSignCalendar;
    this.tvSignDays = tvSignDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntegralSignCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntegralSignCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root
    // without adding it. Attaching is then done explicitly below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_integral_sign_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntegralSignCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_sign_days;
      LinearLayout layoutSignDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignDays == null) {
        break missingId;
      }

      id = R.id.rv_integral_sign_calendar;
      RecyclerView rvIntegralSignCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvIntegralSignCalendar == null) {
        break missingId;
      }

      id = R.id.tv_sign_days;
      TextView tvSignDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDays == null) {
        break missingId;
      }

      return new ViewIntegralSignCalendarBinding((ConstraintLayout) rootView, layoutSignDays,
          rvIntegralSignCalendar, tvSignDays);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
