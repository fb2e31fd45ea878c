/*
 * Wraps the dialog_weight_change_confirm layout, a ConstraintLayout root with a border view, an
 * AvatarView, a name text and two action text views, all exposed as final fields. Both inflate
 * overloads produce a detached view, add it to the parent only on request, then call bind. bind
 * looks up the five children in a fixed order and either returns a populated binding or throws for
 * the first missing ID, so a binding never holds a null child.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.AvatarView;

public final class DialogWeightChangeConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so the layout may use any widget type with this ID.
   */
  @NonNull
  public final View irUserBorder;

  /**
   * Found by ID and returned as an AvatarView; a view of another type under this ID fails at the
   * assignment with ClassCastException.
   */
  @NonNull
  public final AvatarView irUserIv;

  @NonNull
  public final TextView irUserName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogWeightChangeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull View irUserBorder, @NonNull AvatarView irUserIv, @NonNull TextView irUserName,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.irUserBorder = irUserBorder;
    this.irUserIv = irUserIv;
    this.irUserName = irUserName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeightChangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightChangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; with attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_weight_change_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeightChangeConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in declaration order and the first failure breaks out with id holding that ID;
    // e.g. if the border and avatar exist but ir_user_name does not, id is R.id.ir_user_name and
    // the cancel and confirm lookups never run.
    missingId: {
      id = R.id.ir_user_border;
      View irUserBorder = ViewBindings.findChildViewById(rootView, id);
      if (irUserBorder == null) {
        break missingId;
      }

      id = R.id.ir_user_iv;
      AvatarView irUserIv = ViewBindings.findChildViewById(rootView, id);
      if (irUserIv == null) {
        break missingId;
      }

      id = R.id.ir_user_name;
      TextView irUserName = ViewBindings.findChildViewById(rootView, id);
      if (irUserName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogWeightChangeConfirmBinding((ConstraintLayout) rootView, irUserBorder,
          irUserIv, irUserName, tvCancel, tvConfirm);
    }
    // The exception message ends with the full resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
