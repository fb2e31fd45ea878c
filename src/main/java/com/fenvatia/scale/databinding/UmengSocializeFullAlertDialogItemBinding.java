/*
 * Binds one row of a full-screen alert dialog list: a LinearLayout root with a divider View, an
 * icon ImageView and two TextViews for status and text. Each inflate overload inflates the row and
 * passes it to bind, which resolves the four children by id in declaration order and builds the
 * instance only when all of them are present. A missing child ends binding with a
 * NullPointerException carrying the resource name of the first id that was not found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class UmengSocializeFullAlertDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View because only its presence and layout matter to the binding, not a
   * widget type.
   */
  @NonNull
  public final View umengSocializeFullAlertDialogDivider;

  @NonNull
  public final ImageView umengSocializeFullAlertDialogItemIcon;

  @NonNull
  public final TextView umengSocializeFullAlertDialogItemStatus;

  @NonNull
  public final TextView umengSocializeFullAlertDialogItemText;

  private UmengSocializeFullAlertDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull View umengSocializeFullAlertDialogDivider,
      @NonNull ImageView umengSocializeFullAlertDialogItemIcon,
      @NonNull TextView umengSocializeFullAlertDialogItemStatus,
      @NonNull TextView umengSocializeFullAlertDialogItemText) {
    this.rootView = rootView;
    this.umengSocializeFullAlertDialogDivider = umengSocializeFullAlertDialogDivider;
    this.umengSocializeFullAlertDialogItemIcon = umengSocializeFullAlertDialogItemIcon;
    this.umengSocializeFullAlertDialogItemStatus = umengSocializeFullAlertDialogItemStatus;
    this.umengSocializeFullAlertDialogItemText = umengSocializeFullAlertDialogItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengSocializeFullAlertDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengSocializeFullAlertDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the row itself; passing attachToParent true with a null parent
    // fails at addView below.
    View root = inflater.inflate(R.layout.umeng_socialize_full_alert_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the four children up in a fixed order; any absent view aborts, so a returned binding
   * never holds a null field.
   */
  @NonNull
  public static UmengSocializeFullAlertDialogItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so the root itself would also match if
      // it carried this id.
      id = R.id.umeng_socialize_full_alert_dialog_divider;
      View umengSocializeFullAlertDialogDivider = rootView.findViewById(id);
      if (umengSocializeFullAlertDialogDivider == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_full_alert_dialog_item_icon;
      ImageView umengSocializeFullAlertDialogItemIcon = rootView.findViewById(id);
      if (umengSocializeFullAlertDialogItemIcon == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_full_alert_dialog_item_status;
      TextView umengSocializeFullAlertDialogItemStatus = rootView.findViewById(id);
      if (umengSocializeFullAlertDialogItemStatus == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_full_alert_dialog_item_text;
      TextView umengSocializeFullAlertDialogItemText = rootView.findViewById(id);
      if (umengSocializeFullAlertDialogItemText == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a wrong root type with
      // missing children reports the missing id first.
      return new UmengSocializeFullAlertDialogItemBinding((LinearLayout) rootView,
          umengSocializeFullAlertDialogDivider, umengSocializeFullAlertDialogItemIcon,
          umengSocializeFullAlertDialogItemStatus, umengSocializeFullAlertDialogItemText);
    }
    // For example, if divider and icon are found but the status view is not, id holds the status
    // id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
