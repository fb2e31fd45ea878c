/*
 * Exposes the single required TextView of the item_fascia_offline_year layout under a LinearLayout
 * root. The inflate overloads create the layout and delegate to bind. bind either returns the
 * holder or throws naming the missing id.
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

public final class ItemFasciaOfflineYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView yearNameTv;

  private ItemFasciaOfflineYearBinding(@NonNull LinearLayout rootView,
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
  public static ItemFasciaOfflineYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFasciaOfflineYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fascia_offline_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFasciaOfflineYearBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup breaks out to the throw on failure, leaving id set to year_name_tv for the
    // message.
    missingId: {
      id = R.id.year_name_tv;
      TextView yearNameTv = (TextView) rootView.findViewById(id);
      if (yearNameTv == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast fails.
      return new ItemFasciaOfflineYearBinding((LinearLayout) rootView, yearNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
