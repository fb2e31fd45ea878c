/*
 * Binds the select_province_dialog layout, whose LinearLayout root holds a close icon, two
 * LinearLayout rows, a RecyclerView and two TextViews. Both inflate overloads inflate without
 * attaching through the inflater, add the root to the parent if asked, and finish in bind. bind
 * resolves the six children in a fixed order and builds the binding only when all are present.
 * Every public field is therefore non-null once an instance exists.
 */
package com.fenvatia.haoqing.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.rank.R;

public final class SelectProvinceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLocateCurrent;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvLocation;

  private SelectProvinceDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llLocateCurrent, @NonNull LinearLayout llLocation,
      @NonNull RecyclerView recycleview, @NonNull TextView tvCurrent, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llLocateCurrent = llLocateCurrent;
    this.llLocation = llLocation;
    this.recycleview = recycleview;
    this.tvCurrent = tvCurrent;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectProvinceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectProvinceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps root as the layout's own LinearLayout. Attaching is done
    // by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.select_province_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectProvinceDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in the order iv_close, ll_Locate_current, ll_location, recycleview, tv_current,
    // tv_location. If both recycleview and tv_location are absent, for example, the message names
    // recycleview.
    missingId: {
      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The ID keeps the mixed case of ll_Locate_current exactly, and Java identifiers are
      // case-sensitive, so this reference must match the declared resource name letter for letter.
      id = R.ViewIds.ll_Locate_current;
      LinearLayout llLocateCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llLocateCurrent == null) {
        break missingId;
      }

      id = R.ViewIds.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.ViewIds.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.ViewIds.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new SelectProvinceDialogBinding((LinearLayout) rootView, ivClose, llLocateCurrent,
          llLocation, recycleview, tvCurrent, tvLocation);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    // It throws Resources.NotFoundException if the ID is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
