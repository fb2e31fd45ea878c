/*
 * Binds the dialog_fragment_location layout, whose RelativeLayout root holds a single required
 * text view for permission settings. inflate builds the tree, and bind checks that one id and
 * wraps the views, or throws a NullPointerException naming the missing resource.
 */
package com.fenvatia.scale.lib.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class DialogFragmentLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locationPermissionSettings;

  private DialogFragmentLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView locationPermissionSettings) {
    this.rootView = rootView;
    this.locationPermissionSettings = locationPermissionSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment; the caller must place getRoot() into a container itself.
   */
  @NonNull
  public static DialogFragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The only lookup is location_permission_settings, so that is the only id the exception can
   * name. The root is cast to RelativeLayout when the binding is built.
   */
  @NonNull
  public static DialogFragmentLocationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.location_permission_settings;
      TextView locationPermissionSettings = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionSettings == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in has a different root type, even
      // though the child was found.
      return new DialogFragmentLocationBinding((RelativeLayout) rootView,
          locationPermissionSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
