/*
 * Binds the item_health_drink_record layout under a LinearLayout root: a header ConstraintLayout
 * with record and edit texts, plus a delete container and time and water texts. Each inflate path
 * ends in bind, which resolves six children by id in a fixed order and throws on the first miss.
 * llContent is not looked up by id; it is the root view itself.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemHealthDrinkRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDrinkRecordHeader;

  /**
   * Always the same object as rootView, since bind assigns it from the root cast.
   */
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

  /**
   * Callers that pass attachToParent true must also pass a parent. The inflater itself is always
   * told not to attach, so the returned binding wraps the item root.
   */
  @NonNull
  public static ItemHealthDrinkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_drink_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthDrinkRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_drink_record_header;
      ConstraintLayout clDrinkRecordHeader = rootView.findViewById(id);
      if (clDrinkRecordHeader == null) {
        break missingId;
      }

      // Taken from the root rather than by id, after the header lookup. If the root is not a
      // LinearLayout, this throws ClassCastException before ll_del is searched.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_del;
      LinearLayout llDel = rootView.findViewById(id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.tv_drink_record;
      TextView tvDrinkRecord = rootView.findViewById(id);
      if (tvDrinkRecord == null) {
        break missingId;
      }

      id = R.id.tv_drink_record_edit;
      TextView tvDrinkRecordEdit = rootView.findViewById(id);
      if (tvDrinkRecordEdit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = rootView.findViewById(id);
      if (tvWater == null) {
        break missingId;
      }

      return new ItemHealthDrinkRecordBinding((LinearLayout) rootView, clDrinkRecordHeader,
          llContent, llDel, tvDrinkRecord, tvDrinkRecordEdit, tvTime, tvWater);
    }
    // Example: the header and ll_del are found but tv_drink_record is missing. id is then
    // R.id.tv_drink_record here, and the last three ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
