/*
 * Binds a dialog layout's four text views and two divider views to final fields so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each child by id and builds the holder only when all six exist; otherwise it
 * throws with the first absent id.
 */
package com.fenvatia.haoqing.integral.databinding;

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

public final class IntegralYmdialogYesornoBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts it to LinearLayout before storing it.
   */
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

  private IntegralYmdialogYesornoBinding(@NonNull LinearLayout rootView,
      @NonNull View btnDivider, @NonNull View centerDividerLine, @NonNull TextView txtDlgBtnNo,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralYmdialogYesornoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent, and bind needs that root; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.integral_ymdialog_yesorno, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralYmdialogYesornoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if btnDivider is found but
      // center_divider_line is not, id keeps the latter and the message names it.
      id = R.id.btnDivider;
      View btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.id.center_divider_line;
      View centerDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerDividerLine == null) {
        break missingId;
      }

      id = R.id.txtDlgBtnNo;
      TextView txtDlgBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (txtDlgBtnNo == null) {
        break missingId;
      }

      id = R.id.txtDlgBtnYes;
      TextView txtDlgBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (txtDlgBtnYes == null) {
        break missingId;
      }

      id = R.id.txtDlgShowMsg;
      TextView txtDlgShowMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtDlgShowMsg == null) {
        break missingId;
      }

      id = R.id.txtDlgTitle;
      TextView txtDlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDlgTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // six children were found.
      return new IntegralYmdialogYesornoBinding((LinearLayout) rootView, btnDivider,
          centerDividerLine, txtDlgBtnNo, txtDlgBtnYes, txtDlgShowMsg, txtDlgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
