/*
 * Binds one AlertNumberScroller.CustomEditText inside a parent that the layout is inflated
 * straight into. inflate adds the layout's contents to the given parent and then binds that
 * parent, so getRoot returns the caller's own ViewGroup rather than a new view.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.component.AlertNumberScroller;

public final class NumberPickerMaterialBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AlertNumberScroller.CustomEditText npNumberpickerInput;

  private NumberPickerMaterialBinding(@NonNull View rootView,
      @NonNull AlertNumberScroller.CustomEditText npNumberpickerInput) {
    this.rootView = rootView;
    this.npNumberpickerInput = npNumberpickerInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both inflation target and bound root, so there is no detached form and a null
    // parent is refused up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.number_picker_material, parent);
    return bind(parent);
  }

  @NonNull
  public static NumberPickerMaterialBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.np__numberpicker_input;
      AlertNumberScroller.CustomEditText npNumberpickerInput = ViewBindings.findChildViewById(rootView, id);
      if (npNumberpickerInput == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any view holding the input id can be
      // bound.
      return new NumberPickerMaterialBinding(rootView, npNumberpickerInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
