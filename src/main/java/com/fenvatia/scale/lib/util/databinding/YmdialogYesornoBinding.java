/*
 * View binding for the yes/no dialog layout. inflate builds the layout, and bind looks up six
 * required child views and wraps them with the root LinearLayout in an immutable holder. The
 * private constructor is reached only through bind, which throws when any view is missing, so
 * every field is non-null once a binding exists.
 */
package com.fenvatia.scale.lib.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class YmdialogYesornoBinding implements ViewBinding {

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

  private YmdialogYesornoBinding(
      @NonNull LinearLayout rootView,
      @NonNull View btnDivider,
      @NonNull View centerDividerLine,
      @NonNull TextView txtDlgBtnNo,
      @NonNull TextView txtDlgBtnYes,
      @NonNull TextView txtDlgShowMsg,
      @NonNull TextView txtDlgTitle
  ) {
    this.rootView = rootView;
    this.btnDivider = btnDivider;
    this.centerDividerLine = centerDividerLine;
    this.txtDlgBtnNo = txtDlgBtnNo;
    this.txtDlgBtnYes = txtDlgBtnYes;
    this.txtDlgShowMsg = txtDlgShowMsg;
    this.txtDlgTitle = txtDlgTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root are not applied.
   */
  @NonNull
  public static YmdialogYesornoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmdialogYesornoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false and then attached by hand, so root is the layout
    // itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ymdialog_yesorno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmdialogYesornoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so the labelled break leaves id pointing at the
    // first missing view for the error message.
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new YmdialogYesornoBinding((LinearLayout) rootView, btnDivider, centerDividerLine,
          txtDlgBtnNo, txtDlgBtnYes, txtDlgShowMsg, txtDlgTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
