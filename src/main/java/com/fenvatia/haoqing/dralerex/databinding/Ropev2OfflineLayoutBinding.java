/*
 * Wraps the dralerex_offline_layout view tree in an object whose public fields point straight at
 * nine child views, with the LinearLayout root kept behind getRoot. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing tree to bind, and both inflate
 * paths end in bind. bind looks up every child by id and calls the private constructor only after
 * all of them are found. A caller therefore gets either a fully populated binding or an exception,
 * never a partial one.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.dralerex.R;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * Holds the views of dralerex_offline_layout, looked up once so callers reach them as fields. Every
 * field is non-null once an instance exists.
 */
public final class Ropev2OfflineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allUploadBtn;

  @NonNull
  public final RelativeLayout allUploadLayout;

  @NonNull
  public final RelativeLayout choiceActionLayout;

  @NonNull
  public final TextView choiceNumTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final CustomListNoDataLayout noDataLayout;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final RecyclerView uploadRcy;

  @NonNull
  public final TextView uploadTv;

  private Ropev2OfflineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allUploadBtn, @NonNull RelativeLayout allUploadLayout,
      @NonNull RelativeLayout choiceActionLayout, @NonNull TextView choiceNumTv,
      @NonNull TextView deleteTv, @NonNull CustomListNoDataLayout noDataLayout,
      @NonNull CustomTitleView titleLayout, @NonNull RecyclerView uploadRcy,
      @NonNull TextView uploadTv) {
    this.rootView = rootView;
    this.allUploadBtn = allUploadBtn;
    this.allUploadLayout = allUploadLayout;
    this.choiceActionLayout = choiceActionLayout;
    this.choiceNumTv = choiceNumTv;
    this.deleteTv = deleteTv;
    this.noDataLayout = noDataLayout;
    this.titleLayout = titleLayout;
    this.uploadRcy = uploadRcy;
    this.uploadTv = uploadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, so it is the view a caller adds to a window
    // or container.
    return rootView;
  }

  @NonNull
  public static Ropev2OfflineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are dropped and nothing is attached; the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2OfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only supplies layout params for the root. Attaching is
    // done separately below, so parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dralerex_offline_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2OfflineLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so if several views are absent, only
      // the earliest in this list is reported.
      id = com.fenvatia.scale.R.id.all_upload_btn;
      TextView allUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (allUploadBtn == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.all_upload_layout;
      RelativeLayout allUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (allUploadLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.choice_action_layout;
      RelativeLayout choiceActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceActionLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.choice_num_tv;
      TextView choiceNumTv = ViewBindings.findChildViewById(rootView, id);
      if (choiceNumTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.noDataLayout;
      CustomListNoDataLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.upload_rcy;
      RecyclerView uploadRcy = ViewBindings.findChildViewById(rootView, id);
      if (uploadRcy == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.upload_tv;
      TextView uploadTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, but only after all nine lookups succeed.
      return new Ropev2OfflineLayoutBinding((LinearLayout) rootView, allUploadBtn, allUploadLayout,
          choiceActionLayout, choiceNumTv, deleteTv, noDataLayout, titleLayout, uploadRcy,
          uploadTv);
    }
    // Reached only through a break. getResourceName turns the raw int id into its full resource
    // name, so a missing delete_tv is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
