/*
 * Binds the dialog layout ymdialog_switch_account_succ to a typed holder whose only child
 * reference is the platform message TextView. Both inflate overloads end in bind, which looks that
 * view up once and throws if it is absent.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;

public final class YmdialogSwitchAccountSuccBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  private YmdialogSwitchAccountSuccBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YmdialogSwitchAccountSuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmdialogSwitchAccountSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attachToRoot false lets the parent supply layout params while the
    // returned view stays the layout's own root. A true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.ymdialog_switch_account_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmdialogSwitchAccountSuccBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is the framework's android.R.id.message, not one from this module's R, so the
      // layout must give its TextView that platform ID.
      TextView message = ViewBindings.findChildViewById(rootView, android.R.id.message);
      if (message == null) {
        id = android.R.id.message;
        break missingId;
      }

      return new YmdialogSwitchAccountSuccBinding((RelativeLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
