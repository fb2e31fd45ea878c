/*
 * Binds the item_message_system_group_list layout, whose root is a GeneralRoundConstraintLayout,
 * to seven typed child views. inflate creates the tree from the layout resource and hands it to
 * bind, which resolves the children in a fixed order and either builds the binding or throws
 * NullPointerException naming the first missing ID. Callers then reach the root through getRoot
 * and the children through public fields that never change after construction.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemMessageSystemGroupListBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final ConstraintLayout moreBtn;

  @NonNull
  public final TextView rejectTv;

  @NonNull
  public final TextView replyTv;

  @NonNull
  public final TextView titleTv;

  private ItemMessageSystemGroupListBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull TextView agreeTv, @NonNull TextView descTv, @NonNull LinearLayout inviteLayout,
      @NonNull ConstraintLayout moreBtn, @NonNull TextView rejectTv, @NonNull TextView replyTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.descTv = descTv;
    this.inviteLayout = inviteLayout;
    this.moreBtn = moreBtn;
    this.rejectTv = rejectTv;
    this.replyTv = replyTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSystemGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSystemGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; attaching happens separately
    // below when requested.
    View root = inflater.inflate(R.layout.item_message_system_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSystemGroupListBinding bind(@NonNull View rootView) {
    int id;
    // For example, if agreeTv and descTv are found but inviteLayout is null, id holds
    // R.id.inviteLayout when the break runs, and the lookups for moreBtn through titleTv are
    // skipped.
    missingId: {
      id = R.id.agreeTv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.inviteLayout;
      LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ConstraintLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.rejectTv;
      TextView rejectTv = ViewBindings.findChildViewById(rootView, id);
      if (rejectTv == null) {
        break missingId;
      }

      id = R.id.replyTv;
      TextView replyTv = ViewBindings.findChildViewById(rootView, id);
      if (replyTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a GeneralRoundConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new ItemMessageSystemGroupListBinding((GeneralRoundConstraintLayout) rootView, agreeTv,
          descTv, inviteLayout, moreBtn, rejectTv, replyTv, titleTv);
    }
    // The message carries the resource name of the missing view rather than its raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
