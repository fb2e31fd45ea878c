/*
 * Holds typed references to the delete container and the time and water texts of the
 * item_health_drink_home layout, whose root is a LinearLayout. The inflate overloads create the
 * view tree and pass it to bind. bind finds the three children in a fixed order and throws on the
 * first one absent.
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

public final class ItemHealthDrinkHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWater;

  private ItemHealthDrinkHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDel,
      @NonNull TextView tvTime, @NonNull TextView tvWater) {
    this.rootView = rootView;
    this.llDel = llDel;
    this.tvTime = tvTime;
    this.tvWater = tvWater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthDrinkHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for its layout params but never lets the inflater attach. Attaching is
   * a separate addView, so bind receives the item root rather than the parent.
   */
  @NonNull
  public static ItemHealthDrinkHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_drink_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthDrinkHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_del;
      LinearLayout llDel = rootView.findViewById(id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = rootView.findViewById(id);
      if (tvWater == null) {
        break missingId;
      }

      return new ItemHealthDrinkHomeBinding((LinearLayout) rootView, llDel, tvTime, tvWater);
    }
    // Example: with ll_del present but tv_time absent, the block exits while id is R.id.tv_time.
    // The message carries that resource name, and tv_water is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
