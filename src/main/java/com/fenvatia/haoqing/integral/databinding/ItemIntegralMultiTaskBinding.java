/*
 * Keeps typed references to three text views and one LinearLayout inside an item layout with a
 * ConstraintLayout root. The inflate overloads produce the tree and delegate to bind. bind checks
 * the four children in a fixed order and either returns a fully populated holder or throws, naming
 * the first child it could not find.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemIntegralMultiTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMultiTaskPoint;

  @NonNull
  public final TextView tvMultiTaskPointAdd;

  @NonNull
  public final TextView tvMultiTaskPointName;

  /**
   * Typed as LinearLayout; if the view with this id is of another type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout viewMultiTaskPoint;

  private ItemIntegralMultiTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMultiTaskPoint, @NonNull TextView tvMultiTaskPointAdd,
      @NonNull TextView tvMultiTaskPointName, @NonNull LinearLayout viewMultiTaskPoint) {
    this.rootView = rootView;
    this.tvMultiTaskPoint = tvMultiTaskPoint;
    this.tvMultiTaskPointAdd = tvMultiTaskPointAdd;
    this.tvMultiTaskPointName = tvMultiTaskPointName;
    this.viewMultiTaskPoint = viewMultiTaskPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralMultiTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralMultiTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root itself; with true it would return
    // parent, and bind would then search parent instead.
    View root = inflater.inflate(R.layout.item_integral_multi_task, parent, false);
    // Attaching after inflation needs a non-null parent; a null parent with true throws on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralMultiTaskBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Example: a layout missing only tv_multi_task_point_add passes the first check and breaks
      // at the second, and the exception names tv_multi_task_point_add.
      id = R.id.tv_multi_task_point;
      TextView tvMultiTaskPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiTaskPoint == null) {
        break missingId;
      }

      id = R.id.tv_multi_task_point_add;
      TextView tvMultiTaskPointAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiTaskPointAdd == null) {
        break missingId;
      }

      id = R.id.tv_multi_task_point_name;
      TextView tvMultiTaskPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiTaskPointName == null) {
        break missingId;
      }

      id = R.id.view_multi_task_point;
      LinearLayout viewMultiTaskPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewMultiTaskPoint == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every field of the new holder is non-null.
      return new ItemIntegralMultiTaskBinding((ConstraintLayout) rootView, tvMultiTaskPoint,
          tvMultiTaskPointAdd, tvMultiTaskPointName, viewMultiTaskPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
