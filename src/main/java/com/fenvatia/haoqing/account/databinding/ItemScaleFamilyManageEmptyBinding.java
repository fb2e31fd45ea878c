/*
 * Holds direct references to the image view and two text views of an empty-state item whose root
 * is a ConstraintLayout. Callers either inflate the layout, which passes the new root to bind, or
 * call bind on a view they already have. bind looks up each child by ID and builds the holder only
 * when all three are found. The root is stored privately and returned by getRoot.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemScaleFamilyManageEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScaleFamilyEmpty;

  @NonNull
  public final TextView tvScaleFamilyManageEmptyDesc;

  @NonNull
  public final TextView tvScaleFamilyManageEmptyTip;

  private ItemScaleFamilyManageEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScaleFamilyEmpty, @NonNull TextView tvScaleFamilyManageEmptyDesc,
      @NonNull TextView tvScaleFamilyManageEmptyTip) {
    this.rootView = rootView;
    this.ivScaleFamilyEmpty = ivScaleFamilyEmpty;
    this.tvScaleFamilyManageEmptyDesc = tvScaleFamilyManageEmptyDesc;
    this.tvScaleFamilyManageEmptyTip = tvScaleFamilyManageEmptyTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScaleFamilyManageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScaleFamilyManageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching it. Attaching is done by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_scale_family_manage_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScaleFamilyManageEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. When a child is missing, the labeled
    // break leaves id naming that child, and the error message below reports it.
    missingId: {
      id = R.id.iv_scale_family_empty;
      ImageView ivScaleFamilyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivScaleFamilyEmpty == null) {
        break missingId;
      }

      id = R.id.tv_scale_family_manage_empty_desc;
      TextView tvScaleFamilyManageEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleFamilyManageEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tv_scale_family_manage_empty_tip;
      TextView tvScaleFamilyManageEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleFamilyManageEmptyTip == null) {
        break missingId;
      }

      return new ItemScaleFamilyManageEmptyBinding((ConstraintLayout) rootView, ivScaleFamilyEmpty,
          tvScaleFamilyManageEmptyDesc, tvScaleFamilyManageEmptyTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
