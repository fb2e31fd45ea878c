/*
 * Holds the icon, LinearLayout container and label of an action control after inflate adds them
 * into the caller's parent. Since bind receives that parent, getRoot returns the caller's view
 * group. Three ids are required, checked icon first, then container, then label.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ViewVipActionLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final TextView tvAction;

  private ViewVipActionLayoutBinding(@NonNull View rootView, @NonNull ImageView ivAction,
      @NonNull LinearLayout layoutAction, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.layoutAction = layoutAction;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This rejects a null parent with the message "parent", because attaching requires one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is parent, so nothing is kept and parent is handed to bind as the root.
    inflater.inflate(R.layout.view_vip_action_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVipActionLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If the icon is missing, the search stops there and iv_action is reported, even when the
    // other two are also absent.
    missingId: {
      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // No cast is made on rootView, so any view containing the three children can be bound
      // directly.
      return new ViewVipActionLayoutBinding(rootView, ivAction, layoutAction, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
