/*
 * Wraps the multi-task layout's root and six child views in typed final fields so callers reach
 * them without repeated lookups. A binding is made in one of two ways. inflate adds the layout
 * straight into a parent and then binds that parent. bind works on a view that already holds the
 * children. Both reach the private constructor only after every child has been found, so no public
 * field is left null.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ViewIntegralMultiTaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivMultiTaskBg;

  @NonNull
  public final RecyclerView rvMultiTaskPoint;

  @NonNull
  public final TextView tvMultiTaskName;

  @NonNull
  public final TextView tvMultiTaskStatus;

  @NonNull
  public final TextView tvMultiTaskSubName;

  @NonNull
  public final TextView tvMultiTaskTitleName;

  private ViewIntegralMultiTaskBinding(@NonNull View rootView, @NonNull ImageView ivMultiTaskBg,
      @NonNull RecyclerView rvMultiTaskPoint, @NonNull TextView tvMultiTaskName,
      @NonNull TextView tvMultiTaskStatus, @NonNull TextView tvMultiTaskSubName,
      @NonNull TextView tvMultiTaskTitleName) {
    this.rootView = rootView;
    this.ivMultiTaskBg = ivMultiTaskBg;
    this.rvMultiTaskPoint = rvMultiTaskPoint;
    this.tvMultiTaskName = tvMultiTaskName;
    this.tvMultiTaskStatus = tvMultiTaskStatus;
    this.tvMultiTaskSubName = tvMultiTaskSubName;
    this.tvMultiTaskTitleName = tvMultiTaskTitleName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntegralMultiTaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the annotation is not enforced at runtime. The layout is added
    // directly into parent and parent is then bound, so there is nothing to bind without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the children land inside parent and
    // the returned view is not needed.
    inflater.inflate(R.layout.view_integral_multi_task, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIntegralMultiTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are looked up in the fixed order below, and the first missing one stops the search.
    // Breaking out skips the return and falls through to the throw.
    missingId: {
      id = R.id.iv_multi_task_bg;
      ImageView ivMultiTaskBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiTaskBg == null) {
        break missingId;
      }

      id = R.id.rv_multi_task_point;
      RecyclerView rvMultiTaskPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiTaskPoint == null) {
        break missingId;
      }

      id = R.id.tv_multi_task_name;
      TextView tvMultiTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiTaskName == null) {
        break missingId;
      }

      id = R.id.tv_multi_task_status;
      TextView tvMultiTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_multi_task_sub_name;
      TextView tvMultiTaskSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiTaskSubName == null) {
        break missingId;
      }

      id = R.id.tv_multi_task_title_name;
      TextView tvMultiTaskTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiTaskTitleName == null) {
        break missingId;
      }

      return new ViewIntegralMultiTaskBinding(rootView, ivMultiTaskBg, rvMultiTaskPoint,
          tvMultiTaskName, tvMultiTaskStatus, tvMultiTaskSubName, tvMultiTaskTitleName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
