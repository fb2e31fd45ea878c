/*
 * Binds item_week_report_more, exposing its LinearLayout root and one RelativeLayout child, adsRl.
 * Because only one child is required, bind checks it directly instead of using a labeled block. If
 * the child is absent, bind throws a NullPointerException naming ads_rl.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;

public final class ItemWeekReportMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same ads_rl id name as the ads item binding; R ids are module-wide constants, so both
   * resolve to the same number while being searched in different layouts.
   */
  @NonNull
  public final RelativeLayout adsRl;

  private ItemWeekReportMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adsRl) {
    this.rootView = rootView;
    this.adsRl = adsRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekReportMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekReportMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_week_report_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekReportMoreBinding bind(@NonNull View rootView) {
    // The local holds the id rather than a view so the same value can be used for the lookup and
    // for the error message.
    int adsRl = R.id.ads_rl;
    RelativeLayout adsRlView = ViewBindings.findChildViewById(rootView, adsRl);
    if (adsRlView == null) {
      String missingId = rootView.getResources().getResourceName(adsRl);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when adsRlView is non-null; the cast requires a LinearLayout root.
    return new ItemWeekReportMoreBinding((LinearLayout) rootView, adsRlView);
  }
}
