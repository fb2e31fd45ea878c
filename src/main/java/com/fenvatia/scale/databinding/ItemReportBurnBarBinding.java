/*
 * Binds the item_report_burn_bar layout, a LinearLayout root with one child found by the
 * burn_bar_view id. inflate builds the tree and calls bind, which returns the holder only when
 * that child exists and otherwise throws with the child's resource name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemReportBurnBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as background or layout params are available
   * without a cast.
   */
  @NonNull
  public final View burnBarView;

  private ItemReportBurnBarBinding(@NonNull LinearLayout rootView, @NonNull View burnBarView) {
    this.rootView = rootView;
    this.burnBarView = burnBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBurnBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBurnBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params; it must be non-null if attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_report_burn_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBurnBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.burn_bar_view;
      View burnBarView = rootView.findViewById(id);
      if (burnBarView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemReportBurnBarBinding((LinearLayout) rootView, burnBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
