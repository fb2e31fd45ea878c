/*
 * Binds the input_user_age layout, whose root is a LinearLayout, to typed fields including a
 * DateWheelLayout. inflate builds the tree and passes its root to bind, which finds six children
 * by ID and either returns a complete binding or throws.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.fenvatia.haoqing.account.R;

public final class InputUserAgeBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the guide layouts' bindings, no other field refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ageContent;

  @NonNull
  public final DateWheelLayout birthWheelPicker;

  @NonNull
  public final TextView btnBackTv;

  @NonNull
  public final TextView btnSaveTv;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final View topView;

  /**
   * Only bind calls this, after all six lookups succeed.
   */
  private InputUserAgeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout ageContent,
      @NonNull DateWheelLayout birthWheelPicker, @NonNull TextView btnBackTv,
      @NonNull TextView btnSaveTv, @NonNull RelativeLayout titleRl, @NonNull View topView) {
    this.rootView = rootView;
    this.ageContent = ageContent;
    this.birthWheelPicker = birthWheelPicker;
    this.btnBackTv = btnBackTv;
    this.btnSaveTv = btnSaveTv;
    this.titleRl = titleRl;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputUserAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputUserAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind requires;
    // attachment happens separately below.
    View root = inflater.inflate(R.layout.input_user_age, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputUserAgeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block to the exception below, with id left on that
    // lookup's ID.
    missingId: {
      id = com.fenvatia.scale.R.id.age_content;
      RelativeLayout ageContent = ViewBindings.findChildViewById(rootView, id);
      if (ageContent == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.birth_wheel_picker;
      // A view of another type under birth_wheel_picker throws ClassCastException at this
      // assignment.
      DateWheelLayout birthWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (birthWheelPicker == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.btn_back_tv;
      TextView btnBackTv = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.btn_save_tv;
      TextView btnSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      // This layout uses the topView ID, not top_view as in the guide layouts.
      id = com.fenvatia.scale.R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this cast runs only after
      // every child has been found.
      return new InputUserAgeBinding((LinearLayout) rootView, ageContent, birthWheelPicker,
          btnBackTv, btnSaveTv, titleRl, topView);
    }
    // If topView were missing, for example, id would hold its ID and the message would end in
    // id/topView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
