/*
 * Binds the item_login_account_add_or_visitor_footer layout, a LinearLayout root holding two text
 * views, loginUserAddLayout and loginUserVisitorLayout. inflate builds the tree and hands it to
 * bind, which finds both by id and throws naming the first one missing.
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

public final class ItemLoginAccountAddOrVisitorFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the Layout suffix, bind casts this view to TextView, so the layout must declare it as
   * a TextView or a subclass.
   */
  @NonNull
  public final TextView loginUserAddLayout;

  @NonNull
  public final TextView loginUserVisitorLayout;

  private ItemLoginAccountAddOrVisitorFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginUserAddLayout, @NonNull TextView loginUserVisitorLayout) {
    this.rootView = rootView;
    this.loginUserAddLayout = loginUserAddLayout;
    this.loginUserVisitorLayout = loginUserVisitorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginAccountAddOrVisitorFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginAccountAddOrVisitorFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only provides layout params; attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_login_account_add_or_visitor_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginAccountAddOrVisitorFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in this order, so when both views are absent the error names
      // login_user_add_layout.
      id = R.id.login_user_add_layout;
      TextView loginUserAddLayout = (TextView) rootView.findViewById(id);
      if (loginUserAddLayout == null) {
        break missingId;
      }

      id = R.id.login_user_visitor_layout;
      TextView loginUserVisitorLayout = (TextView) rootView.findViewById(id);
      if (loginUserVisitorLayout == null) {
        break missingId;
      }

      return new ItemLoginAccountAddOrVisitorFooterBinding((LinearLayout) rootView,
          loginUserAddLayout, loginUserVisitorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
