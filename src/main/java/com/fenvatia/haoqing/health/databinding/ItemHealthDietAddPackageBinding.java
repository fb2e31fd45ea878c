/*
 * Holds references to the five child views of the item_health_diet_add_package layout, whose root
 * is a LinearLayout. Both inflate overloads funnel into bind, which finds the children by id in a
 * fixed order and either builds the holder or throws an exception naming the first id it could not
 * find.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemHealthDietAddPackageBinding implements ViewBinding {
  /**
   * Private root; bind casts the passed view to LinearLayout, so binding a view of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDietDelect;

  @NonNull
  public final ImageDraweeView ivIcon;

  @NonNull
  public final ImageView lightView;

  @NonNull
  public final TextView tvDietName;

  @NonNull
  public final TextView tvDietNum;

  private ItemHealthDietAddPackageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDietDelect, @NonNull ImageDraweeView ivIcon,
      @NonNull ImageView lightView, @NonNull TextView tvDietName, @NonNull TextView tvDietNum) {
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
    // Inflates with no parent and does not attach, leaving the root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthDietAddPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; attaching, when asked,
    // is done by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_health_diet_add_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthDietAddPackageBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the error path with id still holding that view's id; falling
    // through to the return means all five were found.
    missingId: {
      id = R.id.iv_diet_delect;
      ImageView ivDietDelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDietDelect == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.light_view;
      ImageView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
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

      return new ItemHealthDietAddPackageBinding((LinearLayout) rootView, ivDietDelect, ivIcon,
          lightView, tvDietName, tvDietNum);
    }
    // Reports the resource name of the missing id, for example iv_icon when iv_diet_delect was
    // found but iv_icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
