/*
 * Binds the total-number report layout, a FrameLayout root with one required TextView. inflate
 * builds the tree and passes it to bind. bind casts the root, finds tv_total_number and returns
 * both in a holder with final fields, or throws if the TextView is absent.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.taldalix.R;

/**
 * Holds the views of layout_taldalix_report_total_number. layoutTotalNumber is the FrameLayout root
 * itself.
 */
public final class LayoutTaldalixReportTotalNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutTotalNumber;

  @NonNull
  public final TextView tvTotalNumber;

  private LayoutTaldalixReportTotalNumberBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutTotalNumber, @NonNull TextView tvTotalNumber) {
    this.rootView = rootView;
    this.layoutTotalNumber = layoutTotalNumber;
    this.tvTotalNumber = tvTotalNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaldalixReportTotalNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaldalixReportTotalNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned as inflated because attachToRoot is false. addView attaches it only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_taldalix_report_total_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaldalixReportTotalNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a FrameLayout fails with ClassCastException
      // before the child lookup.
      FrameLayout layoutTotalNumber = (FrameLayout) rootView;

      id = R.id.tv_total_number;
      TextView tvTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      return new LayoutTaldalixReportTotalNumberBinding((FrameLayout) rootView, layoutTotalNumber,
          tvTotalNumber);
    }
    // With a single lookup, reaching here always means tv_total_number was not found under the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
