/*
 * Wraps an inflated year item layout, exposing its single TextView child on a LinearLayout root.
 * inflate builds the tree and passes it to bind, which either returns the binding or throws naming
 * the missing ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Holds the single view of item_dralerex_offline_year. yearNameTv is non-null in every instance.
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
    return inflate(inflater, null, false);
  }

  /**
   * The parent provides layout params during inflation. addView attaches the root only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemRopev2OfflineYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dralerex_offline_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one lookup is made, so a failure always reports R.id.year_name_tv by name.
   */
  @NonNull
  public static ItemRopev2OfflineYearBinding bind(@NonNull View rootView) {
    // Breaks out to report the missing view.
    int id;
    missingId: {
      id = R.id.year_name_tv;
      TextView yearNameTv = (TextView) rootView.findViewById(id);
      if (yearNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemRopev2OfflineYearBinding((LinearLayout) rootView, yearNameTv);
    }
    // Resolves the int ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
