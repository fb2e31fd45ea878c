/*
 * Binds the evaluate-confirm dialog layout, whose LinearLayout root holds a divider and two text
 * views. inflate creates the views from the layout and hands the root to bind. bind finds each
 * child by id and builds the binding only once all three are present. Otherwise it throws with the
 * resource name of the first one missing.
 */
package com.fenvatia.haoqing.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.app.mall.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent, when given, only supplies layout params. Attaching is
    // done by the check below.
    View root = inflater.inflate(R.layout.dialog_evaluate_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateConfirmBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID for the error below.
    int id;
    // Lookups run in field order, so when several views are absent the one reported is the
    // earliest: btnDivider before evaluate_no before evaluate_yes.
    missingId: {
      View btnDivider = ViewBindings.findChildViewById(rootView, R.id.btnDivider);
      if (btnDivider == null) {
        id = R.id.btnDivider;
        break missingId;
      }
      TextView evaluateNo = ViewBindings.findChildViewById(rootView, R.id.evaluate_no);
      if (evaluateNo == null) {
        id = R.id.evaluate_no;
        break missingId;
      }
      TextView evaluateYes = ViewBindings.findChildViewById(rootView, R.id.evaluate_yes);
      if (evaluateYes == null) {
        id = R.id.evaluate_yes;
        break missingId;
      }
      // The cast to LinearLayout happens only after all children are found, so a wrong root type
      // surfaces here as ClassCastException.
      return new DialogEvaluateConfirmBinding((LinearLayout) rootView, btnDivider, evaluateNo,
          evaluateYes);
    }
    // getResourceName gives the full package:type/entry name, which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
