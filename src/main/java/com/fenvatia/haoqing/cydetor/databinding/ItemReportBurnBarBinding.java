/*
 * Binds the layout item_report_burn_bar: a LinearLayout root with one required child view,
 * burn_bar_view, which is held as a plain View. inflate builds the tree and passes it to bind.
 * bind returns the binding once it finds that child and throws a NullPointerException naming the
 * id otherwise.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;

public final class ItemReportBurnBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // Parent only supplies layout parameters during inflation; the root is added to parent below
    // only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_report_burn_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBurnBarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.burn_bar_view;
      View burnBarView = ViewBindings.findChildViewById(rootView, id);
      if (burnBarView == null) {
        break missingId;
      }

      return new ItemReportBurnBarBinding((LinearLayout) rootView, burnBarView);
    }
    // This is reached only when burn_bar_view is absent, and the message names it by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
