/*
 * Binds the activity_familymember_report layout to its title view and a LinearLayout container.
 * Either inflate method creates the tree and passes its root to bind, which checks both children
 * and builds the instance. After that, the fields keep the same view objects for as long as the
 * binding is kept.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityFamilymemberReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleView idFamilyReportTitle;

  @NonNull
  public final LinearLayout webFragmentLayout;

  private ActivityFamilymemberReportBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleView idFamilyReportTitle, @NonNull LinearLayout webFragmentLayout) {
    this.rootView = rootView;
    this.idFamilyReportTitle = idFamilyReportTitle;
    this.webFragmentLayout = webFragmentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilymemberReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilymemberReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed, so each inflate call builds a fresh tree; calling it twice
    // yields two independent bindings.
    View root = inflater.inflate(R.layout.activity_familymember_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilymemberReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.ViewIds.id_family_report_title;
      // The assignment casts the found view to CustomTitleView, so a view with this ID but another
      // class fails with ClassCastException rather than reaching the null check.
      CustomTitleView idFamilyReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (idFamilyReportTitle == null) {
        break missingId;
      }

      // The lookup searches the views below rootView, not rootView itself, so the root carrying
      // this ID would still count as missing.
      id = R.ViewIds.webFragment_layout;
      LinearLayout webFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (webFragmentLayout == null) {
        break missingId;
      }

      return new ActivityFamilymemberReportBinding((LinearLayout) rootView, idFamilyReportTitle,
          webFragmentLayout);
    }
    // The ID is turned into its full resource name in package:type/entry form, for example ending
    // in id/webFragment_layout when only the container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
