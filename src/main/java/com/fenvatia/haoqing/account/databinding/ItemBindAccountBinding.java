/*
 * Binds the item_bind_account layout, whose root is a RelativeLayout holding a switch, an icon and
 * a title, and keeps those three children as final typed fields. Both inflate overloads end in
 * bind, which looks up each child once by id, so callers never search the tree again. If a child
 * is missing or the root is another type, bind throws instead of returning a partial binding.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;

public final class ItemBindAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch bindSwitch;

  @NonNull
  public final ImageView bindaccountIcon;

  @NonNull
  public final TextView bindaccountTitle;

  private ItemBindAccountBinding(@NonNull RelativeLayout rootView, @NonNull Switch bindSwitch,
      @NonNull ImageView bindaccountIcon, @NonNull TextView bindaccountTitle) {
    this.rootView = rootView;
    this.bindSwitch = bindSwitch;
    this.bindaccountIcon = bindaccountIcon;
    this.bindaccountTitle = bindaccountTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so parent only shapes the root's layout params.
    // Attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindAccountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.ViewIds.bind_switch;
      Switch bindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bindSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.bindaccount_icon;
      ImageView bindaccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (bindaccountIcon == null) {
        break missingId;
      }

      id = R.ViewIds.bindaccount_title;
      TextView bindaccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindaccountTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all
      // three children were found.
      return new ItemBindAccountBinding((RelativeLayout) rootView, bindSwitch, bindaccountIcon,
          bindaccountTitle);
    }
    // Example: with bind_switch present but bindaccount_icon absent, id still holds the icon's id
    // here, so the message names that resource and bindaccount_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
