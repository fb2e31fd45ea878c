/*
 * Wraps the add diet package item layout, a LinearLayout root holding two images, a plain view and
 * two text views, and exposes each child as a typed field. Either inflate overload inflates the
 * layout and passes it to bind. bind looks up the five children in a fixed order and builds the
 * binding only when all are present; the first missing one ends the search and is named in the
 * thrown exception.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemHealthDietAddPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDietDelect;

  @NonNull
  public final ImageDraweeView ivIcon;

  /**
   * Declared as a plain View because nothing more specific is required of it. Non-null, like every
   * other child field, because bind constructs only after all lookups succeed.
   */
  @NonNull
  public final View lightView;

  @NonNull
  public final TextView tvDietName;

  @NonNull
  public final TextView tvDietNum;

  private ItemHealthDietAddPackageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDietDelect, @NonNull ImageDraweeView ivIcon, @NonNull View lightView,
      @NonNull TextView tvDietName, @NonNull TextView tvDietNum) {
    this.rootView = rootView;
    this.ivDietDelect = ivDietDelect;
    this.ivIcon = ivIcon;
    this.lightView = lightView;
    this.tvDietName = tvDietName;
    this.tvDietNum = tvDietNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthDietAddPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthDietAddPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params. Attachment is done by addView below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_health_diet_add_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthDietAddPackageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_diet_delect, iv_icon, light_view, tv_diet_name, tv_diet_num, with id updated
    // before each. If only tv_diet_num is missing, all four earlier lookups succeed and the break
    // leaves id at tv_diet_num. If iv_icon is missing, the later three are never looked up.
    missingId: {
      id = R.id.iv_diet_delect;
      ImageView ivDietDelect = rootView.findViewById(id);
      if (ivDietDelect == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageDraweeView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.light_view;
      View lightView = rootView.findViewById(id);
      if (lightView == null) {
        break missingId;
      }

      id = R.id.tv_diet_name;
      TextView tvDietName = rootView.findViewById(id);
      if (tvDietName == null) {
        break missingId;
      }

      id = R.id.tv_diet_num;
      TextView tvDietNum = rootView.findViewById(id);
      if (tvDietNum == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemHealthDietAddPackageBinding((LinearLayout) rootView, ivDietDelect, ivIcon,
          lightView, tvDietName, tvDietNum);
    }
    // Reached only by a break, so id always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
