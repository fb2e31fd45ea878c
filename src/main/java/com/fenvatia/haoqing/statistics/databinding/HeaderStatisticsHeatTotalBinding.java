/*
 * Binds the header_statistics_heat_total layout, a GeneralRoundConstraintLayout root holding one
 * required TextView, to a small holder class. The inflate overloads create that layout and pass it
 * to bind, which finds tv_heat_count or throws a NullPointerException naming the missing id.
 */
package com.fenvatia.haoqing.statistics.databinding;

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

public final class HeaderStatisticsHeatTotalBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView tvHeatCount;

  /**
   * Private, so the only way to obtain an instance is bind, which has already checked the text
   * view for null.
   */
  private HeaderStatisticsHeatTotalBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull TextView tvHeatCount) {
    this.rootView = rootView;
    this.tvHeatCount = tvHeatCount;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStatisticsHeatTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStatisticsHeatTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens through addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_statistics_heat_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStatisticsHeatTotalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A null result breaks out with id still set to R.id.tv_heat_count; otherwise the return exits
    // the method.
    missingId: {
      id = R.id.tv_heat_count;
      TextView tvHeatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatCount == null) {
        break missingId;
      }

      return new HeaderStatisticsHeatTotalBinding((GeneralRoundConstraintLayout) rootView,
          tvHeatCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
