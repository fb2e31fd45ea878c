/*
 * Binds the diet-entry row layout to typed references: a LinearLayout root and three TextViews for
 * calorie, name and number. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or pass an already inflated view straight to bind. bind resolves
 * every child before the constructor runs, so a returned binding never holds a null view.
 */
package com.fenvatia.haoqing.health.databinding;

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

public final class ItemShareHealthPunchDietItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDietCalorie;

  @NonNull
  public final TextView tvDietName;

  @NonNull
  public final TextView tvDietNum;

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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ItemShareHealthPunchDietItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareHealthPunchDietItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // is done on the next line, and bind sees the same root either way.
    View root = inflater.inflate(R.layout.item_share_health_punch_diet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareHealthPunchDietItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the first view that was not found;
    // e.g. if tv_diet_name is absent, the exception reports that id and tv_diet_num is never
    // looked up.
    int id;
    missingId: {
      id = R.id.tv_diet_calorie;
      TextView tvDietCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvDietCalorie == null) {
        break missingId;
      }

      id = R.id.tv_diet_name;
      TextView tvDietName = ViewBindings.findChildViewById(rootView, id);
      if (tvDietName == null) {
        break missingId;
      }

      id = R.id.tv_diet_num;
      TextView tvDietNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDietNum == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ItemShareHealthPunchDietItemBinding((LinearLayout) rootView, tvDietCalorie,
          tvDietName, tvDietNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
