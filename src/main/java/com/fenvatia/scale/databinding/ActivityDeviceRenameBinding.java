/*
 * Binds the activity_device_rename layout's three required children: a TextView, an ImageView and
 * a CustomTitleView. The inflate overloads delegate to bind. bind looks these up in that order,
 * throws on the first one absent, and otherwise wraps them with the root.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityDeviceRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the lookup accepts any TextView subclass under this ID, and callers
   * see only TextView methods.
   */
  @NonNull
  public final TextView etDeviceName;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityDeviceRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etDeviceName, @NonNull ImageView ivClearInput,
      @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.etDeviceName = etDeviceName;
    this.ivClearInput = ivClearInput;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; a true attachToParent adds the root
    // with addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceRenameBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup leaves this block by break, with id still naming it. Example: if
    // iv_clear_input is absent, et_device_name is found, id becomes R.id.iv_clear_input, the
    // lookup returns null, and the exception reports that ID.
    missingId: {
      id = R.id.et_device_name;
      TextView etDeviceName = rootView.findViewById(id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.iv_clear_input;
      ImageView ivClearInput = rootView.findViewById(id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws a ClassCastException after
      // all three lookups have passed.
      return new ActivityDeviceRenameBinding((ConstraintLayout) rootView, etDeviceName,
          ivClearInput, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
