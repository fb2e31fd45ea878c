/*
 * Inflates or wraps the year row layout and exposes its single text view as a final field. Both
 * inflate overloads end in bind, the only caller of the private constructor, so an instance always
 * holds a non-null root and text view.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Holds the views of item_dralerex_offline_year. bind needs a LinearLayout root with a TextView
 * under it carrying the id year_name_tv.
 */
public final class ItemRopev2OfflineYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView yearNameTv;

  private ItemRopev2OfflineYearBinding(@NonNull LinearLayout rootView,
      @NonNull TextView yearNameTv) {
    this.rootView = rootView;
    this.yearNameTv = yearNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRopev2OfflineYearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the layout params declared on the XML root, and the view
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRopev2OfflineYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching the view. Attachment then happens only when asked, and bind runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.item_dralerex_offline_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRopev2OfflineYearBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.year_name_tv;
      TextView yearNameTv = ViewBindings.findChildViewById(rootView, id);
      if (yearNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemRopev2OfflineYearBinding((LinearLayout) rootView, yearNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
