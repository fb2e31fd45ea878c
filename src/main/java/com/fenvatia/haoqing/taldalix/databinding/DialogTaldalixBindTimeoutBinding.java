/*
 * Binds the dialog_taldalix_bind_timeout layout. inflate creates the tree, then bind casts the
 * root to FrameLayout and looks up tv_ok. It passes the root and tv_ok to the private constructor,
 * where the root fills both rootView and flClose. If the layout lacks tv_ok, bind throws a
 * NullPointerException that names it instead of returning.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Binding for dialog_taldalix_bind_timeout. flClose is the root itself, so tvOk is the only lookup
 * that can fail.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaldalixBindTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the dialog's FrameLayout; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_taldalix_bind_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaldalixBindTimeoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      // Fails with a ClassCastException before the lookup if the root is not a FrameLayout.
      FrameLayout flClose = (FrameLayout) rootView;

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogTaldalixBindTimeoutBinding((FrameLayout) rootView, flClose, tvOk);
    }
    // With one possible break, id equals R.id.tv_ok whenever this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
