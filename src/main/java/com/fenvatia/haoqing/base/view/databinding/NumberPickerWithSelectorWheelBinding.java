/*
 * Binds the single AlertNumberScroller.CustomEditText with id alertnp__numberscroll_input inside a
 * parent the layout is inflated into. The contents are added to the caller's ViewGroup and that
 * same ViewGroup becomes the root, so no separate root view exists; bind fails with a
 * NullPointerException naming the id when the input is absent.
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

public final class NumberPickerWithSelectorWheelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AlertNumberScroller.CustomEditText alertnpNumberscrollInput;

  private NumberPickerWithSelectorWheelBinding(@NonNull View rootView,
      @NonNull AlertNumberScroller.CustomEditText alertnpNumberscrollInput) {
    this.rootView = rootView;
    this.alertnpNumberscrollInput = alertnpNumberscrollInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerWithSelectorWheelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly, since the parent is needed both as the inflation target and as the
    // root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With only a parent given, the inflater attaches the contents to it, which is why bind
    // receives the parent directly.
    inflater.inflate(R.layout.number_picker_with_selector_wheel, parent);
    return bind(parent);
  }

  @NonNull
  public static NumberPickerWithSelectorWheelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.alertnp__numberscroll_input;
      AlertNumberScroller.CustomEditText alertnpNumberscrollInput =
          ViewBindings.findChildViewById(rootView, id);
      if (alertnpNumberscrollInput == null) {
        break missingId;
      }

      return new NumberPickerWithSelectorWheelBinding(rootView, alertnpNumberscrollInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
