/*
 * Wraps the inflated fascia_offline_layout tree, whose root is a LinearLayout, and gives typed
 * references to nine of the views below it: a title bar, an upload RecyclerView, an empty-state
 * view, and the text and layout views for upload, selection count and delete. Instances come only
 * from bind, which both inflate overloads call after inflating. bind resolves every view by id
 * before the constructor runs, so each public field is set once and is never null. A layout that
 * lacks any of these ids makes bind throw rather than return a partial binding.
 */
package com.fenvatia.haoqing.gardania.databinding;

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

import com.fenvatia.haoqing.gardania.R;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * Final, with a private constructor, so the set of views is fixed for the life of each instance.
 */
public final class FasciaOfflineLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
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

  /**
   * Private, so bind is the only path that builds an instance, and it does so only after checking
   * every argument for null.
   */
  private FasciaOfflineLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView allUploadBtn,
      @NonNull RelativeLayout allUploadLayout, @NonNull RelativeLayout choiceActionLayout,
      @NonNull TextView choiceNumTv, @NonNull TextView deleteTv,
      @NonNull CustomListNoDataLayout noDataLayout, @NonNull CustomTitleView titleLayout,
      @NonNull RecyclerView uploadRcy, @NonNull TextView uploadTv) {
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
    return rootView;
  }

  @NonNull
  public static FasciaOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FasciaOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent still supplies layout params for the
    // root, and the inflater returns the inflated root itself rather than the parent. The addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fascia_offline_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FasciaOfflineLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if a required view is missing.
    int id;
    // The labeled block lets each failed lookup jump past the return while id still holds the id
    // that was not found.
    missingId: {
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

      // The cast assumes the root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new FasciaOfflineLayoutBinding((LinearLayout) rootView, allUploadBtn, allUploadLayout,
          choiceActionLayout, choiceNumTv, deleteTv, noDataLayout, titleLayout, uploadRcy,
          uploadTv);
    }
    // Reached only through a break. getResourceName turns the id left from the failed step into
    // its package:type/entry name, so a missing delete_tv gives a message ending in id/delete_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
