/*
 * Binds the views of the dialog_health_punch_input layout to final fields. The layout has a
 * ConstraintLayout root, two TextViews, a RelativeLayout and a WheelPicker. inflate builds the
 * tree and passes it to bind. bind looks up the four children in order and returns the holder, or
 * throws NullPointerException naming the first ID that is absent.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class DialogHealthPunchInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBackTv;

  @NonNull
  public final TextView btnSaveTv;

  @NonNull
  public final RelativeLayout titleRl;

  /**
   * Typed WheelPicker, so bind's lookup casts the found view to that class and fails with
   * ClassCastException on any other type.
   */
  @NonNull
  public final WheelPicker wheelInputType;

  private DialogHealthPunchInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBackTv, @NonNull TextView btnSaveTv, @NonNull RelativeLayout titleRl,
      @NonNull WheelPicker wheelInputType) {
    this.rootView = rootView;
    this.btnBackTv = btnBackTv;
    this.btnSaveTv = btnSaveTv;
    this.titleRl = titleRl;
    this.wheelInputType = wheelInputType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthPunchInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthPunchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_health_punch_input, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthPunchInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup. For example, if btn_save_tv is the first one missing, the
      // break leaves id equal to btn_save_tv.
      id = R.id.btn_back_tv;
      TextView btnBackTv = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = R.id.btn_save_tv;
      TextView btnSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = R.id.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.wheel_input_type;
      WheelPicker wheelInputType = ViewBindings.findChildViewById(rootView, id);
      if (wheelInputType == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogHealthPunchInputBinding((ConstraintLayout) rootView, btnBackTv, btnSaveTv,
          titleRl, wheelInputType);
    }
    // Converts the failing ID to its resource name so the message identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
