/*
 * Binds the input_toast layout, a LinearLayout root with one required TextView exposed as inputTv.
 * inflate builds the view and bind looks up R.id.input_tv, throwing NullPointerException with the
 * resource name when it is absent, so a returned binding always holds a non-null inputTv.
 */
package com.fenvatia.haoqing.bodysize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.bodysize.R;

public final class InputToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputTv;

  private InputToastBinding(@NonNull LinearLayout rootView, @NonNull TextView inputTv) {
    this.rootView = rootView;
    this.inputTv = inputTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; the parent only supplies layout params, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.input_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputToastBinding bind(@NonNull View rootView) {
    int id = R.id.input_tv;
    TextView inputTv = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup there is no labeled block, so the failure is handled inline.
    if (inputTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast runs after the lookup, so a root that is not a LinearLayout throws
    // ClassCastException only once input_tv was found.
    return new InputToastBinding((LinearLayout) rootView, inputTv);
  }
}
