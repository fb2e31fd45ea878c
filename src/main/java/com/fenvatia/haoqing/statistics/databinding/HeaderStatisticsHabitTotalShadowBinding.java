/*
 * Wraps the header_statistics_habit_total_shadow layout, a ConstraintLayout root with one required
 * TextView, and exposes that view as a typed field. Both inflate overloads end in bind, which
 * checks the single id and either builds the holder or throws a NullPointerException naming the
 * missing id.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class HeaderStatisticsHabitTotalShadowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView othersInfoTv;

  private HeaderStatisticsHabitTotalShadowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView othersInfoTv) {
    this.rootView = rootView;
    this.othersInfoTv = othersInfoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStatisticsHabitTotalShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStatisticsHabitTotalShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView rather than by the inflater, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_statistics_habit_total_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStatisticsHabitTotalShadowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The block ends normally only through the return; a break leaves id on R.id.othersInfoTv,
    // which the message below then names.
    missingId: {
      id = R.id.othersInfoTv;
      TextView othersInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (othersInfoTv == null) {
        break missingId;
      }

      return new HeaderStatisticsHabitTotalShadowBinding((ConstraintLayout) rootView, othersInfoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
