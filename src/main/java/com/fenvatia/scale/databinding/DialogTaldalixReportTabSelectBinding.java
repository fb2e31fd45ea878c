/*
 * Holds typed references to the dialog_taldalix_report_tab_select layout, whose LinearLayout root
 * also serves as flClose. bind casts the root, then looks up recyclerView by ID and throws naming
 * it if absent. The inflate overloads build the layout and pass its root to bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Holds the views of the dialog_taldalix_report_tab_select layout. Every field is non-null once bind
 * returns.
 */
public final class DialogTaldalixReportTabSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout instance as rootView; bind assigns the cast root to both.
   */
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
    // Inflated unattached so root is this layout's view; a true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.dialog_taldalix_report_tab_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaldalixReportTabSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast without a lookup, so a root that is not a LinearLayout throws
      // ClassCastException before recyclerView is searched for.
      LinearLayout fl_close = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogTaldalixReportTabSelectBinding((LinearLayout) rootView, fl_close,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only recyclerView can be missing here, since it is the sole ID looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
