/*
 * Binds the item_deluser layout, a LinearLayout root whose four children delTv, iconIv, nameTv and
 * remarksTv are looked up once and kept as final fields. inflate creates the tree from the layout
 * resource and passes it to bind. bind can also be called on an already inflated view, as long as
 * its root is a LinearLayout that holds all four ids.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;

public final class ItemDeluserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView remarksTv;

  private ItemDeluserBinding(@NonNull LinearLayout rootView, @NonNull TextView delTv,
      @NonNull ImageView iconIv, @NonNull TextView nameTv, @NonNull TextView remarksTv) {
    this.rootView = rootView;
    this.delTv = delTv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.remarksTv = remarksTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeluserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeluserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deluser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the four ids in declaration order and stops at the first absent one, so only that id
   * appears in the error even if several are missing.
   */
  @NonNull
  public static ItemDeluserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.ViewIds.delTv;
      TextView delTv = ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.ViewIds.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.ViewIds.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.ViewIds.remarksTv;
      TextView remarksTv = ViewBindings.findChildViewById(rootView, id);
      if (remarksTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout, after all four
      // children were found.
      return new ItemDeluserBinding((LinearLayout) rootView, delTv, iconIv, nameTv, remarksTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
