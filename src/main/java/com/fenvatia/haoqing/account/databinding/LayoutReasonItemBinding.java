/*
 * Holds the divider, checkbox and name text of one reason row whose root is a ConstraintLayout.
 * Either inflate overload builds the view tree and passes it to bind. bind resolves the three
 * children by ID in a fixed order and builds the holder only when all are present; otherwise it
 * throws a NullPointerException naming the missing ID.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutReasonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any widget type used as the divider.
   */
  @NonNull
  public final View logoffReasonDivider;

  @NonNull
  public final CheckBox reasonIdCk;

  @NonNull
  public final TextView reasonNameTv;

  private LayoutReasonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View logoffReasonDivider, @NonNull CheckBox reasonIdCk,
      @NonNull TextView reasonNameTv) {
    this.rootView = rootView;
    this.logoffReasonDivider = logoffReasonDivider;
    this.reasonIdCk = reasonIdCk;
    this.reasonNameTv = reasonNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done afterwards with addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReasonItemBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break exits with id still set to that child. If reason_id_ck is
    // absent, for instance, the message names it and reason_name_tv is never searched.
    missingId: {
      id = R.id.logoff_reason_divider;
      View logoffReasonDivider = ViewBindings.findChildViewById(rootView, id);
      if (logoffReasonDivider == null) {
        break missingId;
      }

      id = R.id.reason_id_ck;
      CheckBox reasonIdCk = ViewBindings.findChildViewById(rootView, id);
      if (reasonIdCk == null) {
        break missingId;
      }

      id = R.id.reason_name_tv;
      TextView reasonNameTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonNameTv == null) {
        break missingId;
      }

      return new LayoutReasonItemBinding((ConstraintLayout) rootView, logoffReasonDivider,
          reasonIdCk, reasonNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
