/*
 * Wraps views inflated from a layout so the picker's input EditText can be reached by field;
 * inflate attaches the layout to the given parent, then bind looks up the EditText under that
 * parent and keeps the parent as root.
 */
package com.fenvatia.scale.lib.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

import java.util.Objects;

public final class NumberPickerWithSelectorWheel2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText npNumberpickerInput;

  private NumberPickerWithSelectorWheel2Binding(@NonNull View rootView,
      @NonNull EditText npNumberpickerInput) {
    this.rootView = rootView;
    this.npNumberpickerInput = npNumberpickerInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerWithSelectorWheel2Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below, which
    // names the missing id's resource; a found view returns directly.
    missingId: {
      id = R.id.np__numberpicker_input;
      EditText npNumberpickerInput = rootView.findViewById(id);
      if (npNumberpickerInput == null) {
        break missingId;
      }

      return new NumberPickerWithSelectorWheel2Binding(rootView, npNumberpickerInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NumberPickerWithSelectorWheel2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it and the parent itself becomes
    // the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.number_picker_with_selector_wheel2, parent);
    return bind(parent);
  }
}
