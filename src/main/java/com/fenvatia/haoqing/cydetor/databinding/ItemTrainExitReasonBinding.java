/*
 * Binds the item_train_exit_reason layout, a ConstraintLayout holding an EditText and a TextView,
 * to typed fields. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up both children, then either constructs the binding or throws with the first missing id's
 * resource name.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemTrainExitReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so the lookup in bind throws ClassCastException if the view under
   * et_extra_reason is a different class.
   */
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
    // The inflater never attaches, so the layout root is returned. The addView below attaches it
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_train_exit_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both lookups must succeed in order. A missing first view stops the search before the second is
   * tried.
   */
  @NonNull
  public static ItemTrainExitReasonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.et_extra_reason;
      EditText etExtraReason = ViewBindings.findChildViewById(rootView, id);
      if (etExtraReason == null) {
        break missingId;
      }

      // Example: if et_extra_reason is found and tv_exit_reason is not, id is R.id.tv_exit_reason
      // at the break, so the message names that view.
      id = R.id.tv_exit_reason;
      TextView tvExitReason = ViewBindings.findChildViewById(rootView, id);
      if (tvExitReason == null) {
        break missingId;
      }

      // Casting requires the root passed in to be a ConstraintLayout.
      return new ItemTrainExitReasonBinding((ConstraintLayout) rootView, etExtraReason, tvExitReason);
    }
    // Only a break reaches this point, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
