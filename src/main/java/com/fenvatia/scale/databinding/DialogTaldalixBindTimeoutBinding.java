/*
 * Wraps the dialog_taldalix_bind_timeout layout, exposing its FrameLayout root under a second
 * name, flClose, and one required TextView, tvOk. bind casts the root, looks up tv_ok and either
 * builds the binding or throws a NullPointerException naming tv_ok.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Holds the views of dialog_taldalix_bind_timeout. flClose is the root itself, so clicks set on it
 * cover the whole dialog area.
 */
public final class DialogTaldalixBindTimeoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final TextView tvOk;

  private DialogTaldalixBindTimeoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flClose, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaldalixBindTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaldalixBindTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root only when not attaching, which bind relies on for
    // the FrameLayout cast; addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_taldalix_bind_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaldalixBindTimeoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Cast first, so a root of another type fails with ClassCastException before tv_ok is
      // searched.
      FrameLayout flClose = (FrameLayout) rootView;

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogTaldalixBindTimeoutBinding((FrameLayout) rootView, flClose, tvOk);
    }
    // tv_ok is the only lookup that can break out, so it is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
