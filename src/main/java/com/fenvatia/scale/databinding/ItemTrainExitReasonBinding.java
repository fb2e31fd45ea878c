/*
 * Binds the item_train_exit_reason layout: a ConstraintLayout root with an EditText and a
 * TextView, both required. inflate reads the layout against an optional parent and hands the root
 * to bind. bind looks up the two views by id, stops at the first one missing, and otherwise keeps
 * both in final fields for callers.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemTrainExitReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etExtraReason;

  @NonNull
  public final TextView tvExitReason;

  private ItemTrainExitReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etExtraReason, @NonNull TextView tvExitReason) {
    this.rootView = rootView;
    this.etExtraReason = etExtraReason;
    this.tvExitReason = tvExitReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainExitReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainExitReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root, not parent, because attach is false. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_train_exit_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainExitReasonBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // A missing view breaks out of this labeled block with id still naming it, so the code after
    // the block runs only when a lookup fails.
    missingId: {
      // et_extra_reason is checked first, so if both views are missing the error names
      // et_extra_reason.
      id = R.id.et_extra_reason;
      EditText etExtraReason = rootView.findViewById(id);
      if (etExtraReason == null) {
        break missingId;
      }

      id = R.id.tv_exit_reason;
      TextView tvExitReason = rootView.findViewById(id);
      if (tvExitReason == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemTrainExitReasonBinding((ConstraintLayout) rootView, etExtraReason,
          tvExitReason);
    }
    // The message carries the full resource name, such as one ending in id/tv_exit_reason when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
