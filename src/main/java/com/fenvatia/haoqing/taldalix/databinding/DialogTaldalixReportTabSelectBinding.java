/*
 * Binds the dialog_taldalix_report_tab_select layout. inflate builds the tree, and bind casts the
 * root, finds the RecyclerView by id, and passes the root and the RecyclerView to the private
 * constructor. A missing recyclerView ends in a NullPointerException naming it.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Binding for dialog_taldalix_report_tab_select. The root must be a LinearLayout, and flClose refers
 * to that root.
 */
public final class DialogTaldalixReportTabSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flClose;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogTaldalixReportTabSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaldalixReportTabSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaldalixReportTabSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns this layout's root rather than the parent; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_taldalix_report_tab_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaldalixReportTabSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout fails with a ClassCastException
      // before the lookup.
      LinearLayout flClose = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogTaldalixReportTabSelectBinding((LinearLayout) rootView, flClose, recyclerView);
    }
    // The single lookup is the only break, so id is R.id.recyclerView whenever this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
