/*
 * Binds the views of the item_fascia_offline_data layout to typed fields, so a caller gets the
 * RelativeLayout root plus an upload Button, a CheckBox, a divider View and five TextViews without
 * repeated lookups. Callers either use an inflate overload, which creates the layout and hands its
 * root to bind, or call bind directly on a view that was inflated elsewhere. bind looks up each
 * child by id in a fixed order and either builds the binding or throws, so every public field is
 * non-null once an instance exists.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.gardania.R;

public final class ItemFasciaOfflineDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final CheckBox imgChoice;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCalory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private ItemFasciaOfflineDataBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpload,
      @NonNull CheckBox imgChoice, @NonNull View line, @NonNull TextView tvCalory,
      @NonNull TextView tvDate, @NonNull TextView tvModel, @NonNull TextView tvNum,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.imgChoice = imgChoice;
    this.line = line;
    this.tvCalory = tvCalory;
    this.tvDate = tvDate;
    this.tvModel = tvModel;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFasciaOfflineDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFasciaOfflineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, and bind receives the right view; attaching is done separately below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_fascia_offline_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFasciaOfflineDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so after a break id holds exactly the id that
    // failed; for example, if btn_upload is found but img_choice is not, the message names
    // img_choice and the later views are never looked up.
    missingId: {
      id = com.fenvatia.scale.R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.img_choice;
      CheckBox imgChoice = ViewBindings.findChildViewById(rootView, id);
      if (imgChoice == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_calory;
      TextView tvCalory = ViewBindings.findChildViewById(rootView, id);
      if (tvCalory == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemFasciaOfflineDataBinding((RelativeLayout) rootView, btnUpload, imgChoice, line,
          tvCalory, tvDate, tvModel, tvNum, tvTime);
    }
    // Reached only through a break; the numeric id is turned into its full resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
