/*
 * Binds the item_fascia_offline_year layout, whose LinearLayout root holds a single required
 * TextView, to typed fields. The inflate overloads create the layout and pass its root to bind,
 * which looks up the TextView by id and throws if it is absent, so yearNameTv is never null on a
 * built instance.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.gardania.R;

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
    // Inflates detached and adds the root to parent only when asked, so bind always gets the
    // layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fascia_offline_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFasciaOfflineYearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.year_name_tv;
      TextView yearNameTv = ViewBindings.findChildViewById(rootView, id);
      if (yearNameTv == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new ItemFasciaOfflineYearBinding((LinearLayout) rootView, yearNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
