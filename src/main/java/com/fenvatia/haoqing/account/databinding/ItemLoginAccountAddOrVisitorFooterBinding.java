/*
 * Binds the item_login_account_add_or_visitor_footer layout, a LinearLayout root with two
 * children, to final fields. loginUserAddLayout and loginUserVisitorLayout are typed as TextView,
 * so the views carrying those ids must be TextView instances. inflate creates the tree and calls
 * bind, which throws when either child is absent.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;

public final class ItemLoginAccountAddOrVisitorFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public static ItemLoginAccountAddOrVisitorFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, no container layout params are generated and the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginAccountAddOrVisitorFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which is what bind
    // needs. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_login_account_add_or_visitor_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginAccountAddOrVisitorFooterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.ViewIds.login_user_add_layout;
      TextView loginUserAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginUserAddLayout == null) {
        break missingId;
      }

      id = R.ViewIds.login_user_visitor_layout;
      TextView loginUserVisitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginUserVisitorLayout == null) {
        break missingId;
      }

      return new ItemLoginAccountAddOrVisitorFooterBinding((LinearLayout) rootView,
          loginUserAddLayout, loginUserVisitorLayout);
    }
    // Example: with login_user_add_layout found but login_user_visitor_layout absent, id holds the
    // second id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
