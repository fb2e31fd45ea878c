/*
 * Gives typed access to the bind_account_activity layout, a LinearLayout root with one
 * RecyclerView child. Both inflate overloads lead into bind. bind fails with a
 * NullPointerException naming bind_account_rcy when that child is absent, and with
 * ClassCastException when the root is not a LinearLayout.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;

public final class BindAccountActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bindAccountRcy;

  private BindAccountActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bindAccountRcy) {
    this.rootView = rootView;
    this.bindAccountRcy = bindAccountRcy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root gets no parent-derived layout params and
   * is not attached anywhere.
   */
  @NonNull
  public static BindAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, because an attached inflate would return the parent; adding the
    // root separately below keeps bind working on the new root.
    View root = inflater.inflate(R.layout.bind_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindAccountActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // With a single lookup, reaching the code after this block always means bind_account_rcy was
    // not found.
    missingId: {
      id = R.ViewIds.bind_account_rcy;
      RecyclerView bindAccountRcy = ViewBindings.findChildViewById(rootView, id);
      if (bindAccountRcy == null) {
        break missingId;
      }

      return new BindAccountActivityBinding((LinearLayout) rootView, bindAccountRcy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
