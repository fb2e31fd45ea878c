/*
 * View binding for the dialog_evaluate_confirm layout, a LinearLayout with a divider and two text
 * views. inflate creates the layout and can add it to a parent. bind then looks up the three
 * children by id and returns a binding only if all three exist. Otherwise it throws, naming the
 * first id it could not find.
 */
package com.fenvatia.scale.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class DialogEvaluateConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnDivider;

  @NonNull
  public final TextView evaluateNo;

  @NonNull
  public final TextView evaluateYes;

  private DialogEvaluateConfirmBinding(@NonNull LinearLayout rootView, @NonNull View btnDivider,
      @NonNull TextView evaluateNo, @NonNull TextView evaluateYes) {
    this.rootView = rootView;
    this.btnDivider = btnDivider;
    this.evaluateNo = evaluateNo;
    this.evaluateYes = evaluateYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params for the root, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_evaluate_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      View btnDivider;
      // id is set before each lookup, so when the block is left early it still holds the id of the
      // view that failed.
      id = R.id.btnDivider;
      btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      TextView evaluateNo;
      id = R.id.evaluate_no;
      evaluateNo = ViewBindings.findChildViewById(rootView, id);
      if (evaluateNo == null) {
        break missingId;
      }

      TextView evaluateYes;
      id = R.id.evaluate_yes;
      evaluateYes = ViewBindings.findChildViewById(rootView, id);
      if (evaluateYes == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new DialogEvaluateConfirmBinding((LinearLayout) rootView, btnDivider, evaluateNo,
          evaluateYes);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
