/*
 * Holds final references to the views of a drink record item: a ConstraintLayout, a LinearLayout
 * and four TextViews, plus the root. Either inflate overload leads to bind, which resolves those
 * six children by id in a fixed order and builds the holder through the private constructor. The
 * root LinearLayout is stored twice, once as rootView for getRoot and once as llContent.
 */
package com.fenvatia.haoqing.health.databinding;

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

public final class ItemHealthDrinkRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDrinkRecordHeader;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final TextView tvDrinkRecord;

  @NonNull
  public final TextView tvDrinkRecordEdit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWater;

  private ItemHealthDrinkRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDrinkRecordHeader, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDel, @NonNull TextView tvDrinkRecord,
      @NonNull TextView tvDrinkRecordEdit, @NonNull TextView tvTime, @NonNull TextView tvWater) {
    this.rootView = rootView;
    this.clDrinkRecordHeader = clDrinkRecordHeader;
    this.llContent = llContent;
    this.llDel = llDel;
    this.tvDrinkRecord = tvDrinkRecord;
    this.tvDrinkRecordEdit = tvDrinkRecordEdit;
    this.tvTime = tvTime;
    this.tvWater = tvWater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthDrinkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthDrinkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that container.
    // Attaching stays false so that it happens only in the step below.
    View root = inflater.inflate(R.layout.item_health_drink_record, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthDrinkRecordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // On the first null lookup the break skips the rest and leaves id set to that view. For
    // example, if ll_del is absent while cl_drink_record_header was found, the message names
    // ll_del.
    missingId: {
      id = R.id.cl_drink_record_header;
      ConstraintLayout clDrinkRecordHeader = ViewBindings.findChildViewById(rootView, id);
      if (clDrinkRecordHeader == null) {
        break missingId;
      }

      // llContent is the root view itself, taken by cast instead of a child lookup. It therefore
      // never triggers the missing-view error and is the same object that getRoot returns.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.tv_drink_record;
      TextView tvDrinkRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkRecord == null) {
        break missingId;
      }

      id = R.id.tv_drink_record_edit;
      TextView tvDrinkRecordEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkRecordEdit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      // rootView and llContent receive the same object here. The cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemHealthDrinkRecordBinding((LinearLayout) rootView, clDrinkRecordHeader,
          llContent, llDel, tvDrinkRecord, tvDrinkRecordEdit, tvTime, tvWater);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
