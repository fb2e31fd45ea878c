/*
 * Holds typed references to the seven child views of the yes-or-no dialog layout
 * ymdialogfragment_yesorno: the title and message text, the yes and no buttons, the content
 * container and two divider views. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves each child by ID in a fixed order and builds the holder only when every one
 * is found. All fields are final and set once in the private constructor, so a binding does not
 * change after bind returns.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;

public final class YmdialogfragmentYesornoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View btnDivider;

  @NonNull
  public final View centerDividerLine;

  @NonNull
  public final LinearLayout contentlayout;

  @NonNull
  public final TextView txtDlgBtnNo;

  @NonNull
  public final TextView txtDlgBtnYes;

  @NonNull
  public final TextView txtDlgShowMsg;

  @NonNull
  public final TextView txtDlgTitle;

  private YmdialogfragmentYesornoBinding(@NonNull RelativeLayout rootView,
      @NonNull View btnDivider, @NonNull View centerDividerLine,
      @NonNull LinearLayout contentlayout, @NonNull TextView txtDlgBtnNo,
      @NonNull TextView txtDlgBtnYes, @NonNull TextView txtDlgShowMsg,
      @NonNull TextView txtDlgTitle) {
    this.rootView = rootView;
    this.btnDivider = btnDivider;
    this.centerDividerLine = centerDividerLine;
    this.contentlayout = contentlayout;
    this.txtDlgBtnNo = txtDlgBtnNo;
    this.txtDlgBtnYes = txtDlgBtnYes;
    this.txtDlgShowMsg = txtDlgShowMsg;
    this.txtDlgTitle = txtDlgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YmdialogfragmentYesornoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmdialogfragmentYesornoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and the view is added by hand afterwards, so bind gets the
    // layout's root rather than the parent. Passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ymdialogfragment_yesorno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmdialogfragmentYesornoBinding bind(@NonNull View rootView) {
    // id is assigned just before each lookup, so when a lookup fails and the block is left, id
    // still names the missing view. For example, if btnDivider and center_divider_line exist but
    // contentlayout does not, the exception names contentlayout, and the four later views are
    // never looked up.
    int id;
    missingId: {
      id = R.ViewIds.btnDivider;
      View btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.ViewIds.center_divider_line;
      View centerDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerDividerLine == null) {
        break missingId;
      }

      id = R.ViewIds.contentlayout;
      LinearLayout contentlayout = ViewBindings.findChildViewById(rootView, id);
      if (contentlayout == null) {
        break missingId;
      }

      id = R.ViewIds.txtDlgBtnNo;
      TextView txtDlgBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (txtDlgBtnNo == null) {
        break missingId;
      }

      id = R.ViewIds.txtDlgBtnYes;
      TextView txtDlgBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (txtDlgBtnYes == null) {
        break missingId;
      }

      id = R.ViewIds.txtDlgShowMsg;
      TextView txtDlgShowMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtDlgShowMsg == null) {
        break missingId;
      }

      id = R.ViewIds.txtDlgTitle;
      TextView txtDlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDlgTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new YmdialogfragmentYesornoBinding((RelativeLayout) rootView, btnDivider,
          centerDividerLine, contentlayout, txtDlgBtnNo, txtDlgBtnYes, txtDlgShowMsg, txtDlgTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
