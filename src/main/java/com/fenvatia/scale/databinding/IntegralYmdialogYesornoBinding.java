/*
 * Binds the views of the integral_ymdialog_yesorno layout into one object with a typed field per
 * view: a LinearLayout root holding two divider views and four TextViews (title, message, yes,
 * no). Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated view straight to bind. bind looks up each child once, in a
 * fixed order, and throws a NullPointerException naming the first id it cannot find. The
 * constructor is private and called only after every lookup succeeded, so a built instance holds
 * six non-null children.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class IntegralYmdialogYesornoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnDivider;

  @NonNull
  public final View centerDividerLine;

  @NonNull
  public final TextView txtDlgBtnNo;

  @NonNull
  public final TextView txtDlgBtnYes;

  @NonNull
  public final TextView txtDlgShowMsg;

  @NonNull
  public final TextView txtDlgTitle;

  private IntegralYmdialogYesornoBinding(@NonNull LinearLayout rootView, @NonNull View btnDivider,
      @NonNull View centerDividerLine, @NonNull TextView txtDlgBtnNo,
      @NonNull TextView txtDlgBtnYes, @NonNull TextView txtDlgShowMsg,
      @NonNull TextView txtDlgTitle) {
    this.rootView = rootView;
    this.btnDivider = btnDivider;
    this.centerDividerLine = centerDividerLine;
    this.txtDlgBtnNo = txtDlgBtnNo;
    this.txtDlgBtnYes = txtDlgBtnYes;
    this.txtDlgShowMsg = txtDlgShowMsg;
    this.txtDlgTitle = txtDlgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralYmdialogYesornoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralYmdialogYesornoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply to the root, while false makes the inflater
    // return the inflated root rather than the parent; attaching is done by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.integral_ymdialog_yesorno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralYmdialogYesornoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below with id still set to that
    // lookup; the return is reached only when all six views are found.
    missingId: {
      id = R.id.btnDivider;
      View btnDivider = rootView.findViewById(id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.id.center_divider_line;
      View centerDividerLine = rootView.findViewById(id);
      if (centerDividerLine == null) {
        break missingId;
      }

      id = R.id.txtDlgBtnNo;
      TextView txtDlgBtnNo = rootView.findViewById(id);
      if (txtDlgBtnNo == null) {
        break missingId;
      }

      id = R.id.txtDlgBtnYes;
      TextView txtDlgBtnYes = rootView.findViewById(id);
      if (txtDlgBtnYes == null) {
        break missingId;
      }

      id = R.id.txtDlgShowMsg;
      TextView txtDlgShowMsg = rootView.findViewById(id);
      if (txtDlgShowMsg == null) {
        break missingId;
      }

      id = R.id.txtDlgTitle;
      TextView txtDlgTitle = rootView.findViewById(id);
      if (txtDlgTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new IntegralYmdialogYesornoBinding((LinearLayout) rootView, btnDivider,
          centerDividerLine, txtDlgBtnNo, txtDlgBtnYes, txtDlgShowMsg, txtDlgTitle);
    }
    // For example, if txtDlgBtnYes is absent, id still holds R.id.txtDlgBtnYes and the message
    // ends with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
