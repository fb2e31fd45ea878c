/*
 * Wraps the view tree of R.layout.view_integral_hubble: a LinearLayout root with one FrameLayout
 * and two TextView children, so callers can reach them without their own lookups. Both inflate
 * overloads build the tree and pass it to bind. bind finds each child by id and returns the object
 * only when all three exist, so no public field is null.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ViewIntegralHubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHubble;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValue;

  private ViewIntegralHubbleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHubble,
      @NonNull TextView tvType, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.flHubble = flHubble;
    this.tvType = tvType;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntegralHubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntegralHubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attaching stays false and is done by hand
    // below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_integral_hubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntegralHubbleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break leaves id naming the first child that was not
    // found. For example, if fl_hubble exists but tv_type does not, the message names tv_type and
    // tv_value is never looked up.
    missingId: {
      id = R.id.fl_hubble;
      FrameLayout flHubble = rootView.findViewById(id);
      if (flHubble == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ViewIntegralHubbleBinding((LinearLayout) rootView, flHubble, tvType, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
