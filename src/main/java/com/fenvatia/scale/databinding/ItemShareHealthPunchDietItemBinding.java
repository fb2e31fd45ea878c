/*
 * Binds one row of the item_share_health_punch_diet_item layout: a LinearLayout root holding three
 * TextViews for calorie, name and number. Both inflate overloads end in bind. bind looks up each
 * child by ID, and the private constructor stores them as final fields that stay fixed for the
 * binding's life.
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

public final class ItemShareHealthPunchDietItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDietCalorie;

  @NonNull
  public final TextView tvDietName;

  @NonNull
  public final TextView tvDietNum;

  /**
   * The three parameters are all TextViews, so only their order tells them apart. That order is
   * calorie, name, number, matching the bind call below.
   */
  private ItemShareHealthPunchDietItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDietCalorie, @NonNull TextView tvDietName, @NonNull TextView tvDietNum) {
    this.rootView = rootView;
    this.tvDietCalorie = tvDietCalorie;
    this.tvDietName = tvDietName;
    this.tvDietNum = tvDietNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareHealthPunchDietItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareHealthPunchDietItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit false makes inflate return the layout root rather than the parent. That result
    // must be the LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.item_share_health_punch_diet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareHealthPunchDietItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in alphabetical field order: tv_diet_calorie, tv_diet_name, tv_diet_num. On the
    // first null, control leaves the block and id still holds that ID for the message.
    missingId: {
      id = R.id.tv_diet_calorie;
      TextView tvDietCalorie = (TextView) rootView.findViewById(id);
      if (tvDietCalorie == null) {
        break missingId;
      }

      id = R.id.tv_diet_name;
      TextView tvDietName = (TextView) rootView.findViewById(id);
      if (tvDietName == null) {
        break missingId;
      }

      id = R.id.tv_diet_num;
      TextView tvDietNum = (TextView) rootView.findViewById(id);
      if (tvDietNum == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout, even though all three
      // texts were found.
      return new ItemShareHealthPunchDietItemBinding((LinearLayout) rootView, tvDietCalorie,
          tvDietName, tvDietNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
