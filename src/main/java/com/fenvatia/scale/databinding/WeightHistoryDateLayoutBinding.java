/*
 * Binds weight_history_date_layout, a LinearLayout root with one required tv_date TextView.
 * inflate ends in bind, which throws with that id's resource name if the view is missing.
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

public final class WeightHistoryDateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  private WeightHistoryDateLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightHistoryDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightHistoryDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so only addView attaches the row. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.weight_history_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightHistoryDateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // tv_date is the only id looked up, so a break always reports that view.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of another type throws ClassCastException even when
      // tv_date exists.
      return new WeightHistoryDateLayoutBinding((LinearLayout) rootView, tvDate);
    }
    // Example: a missing date view yields "com.fenvatia.scale:id/tv_date". A null rootView fails
    // earlier, at findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
