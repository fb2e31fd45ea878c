/*
 * Binds the record group item layout, handing out its progress bar and two text views as final
 * fields. Both inflate overloads funnel into bind. bind looks up the three views in a fixed order
 * and either builds the binding through the private constructor or throws, naming the first id it
 * could not find.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Holds the views of item_dralerex_record_group_item. The root must be a ConstraintLayout, and all
 * three ids must exist under it, or bind throws.
 */
public final class ItemRopev2RecordGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbRopeRecordCombination;

  @NonNull
  public final TextView tvCombinationFrequency;

  @NonNull
  public final TextView tvSortNum;

  private ItemRopev2RecordGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbRopeRecordCombination, @NonNull TextView tvCombinationFrequency,
      @NonNull TextView tvSortNum) {
    this.rootView = rootView;
    this.pbRopeRecordCombination = pbRopeRecordCombination;
    this.tvCombinationFrequency = tvCombinationFrequency;
    this.tvSortNum = tvSortNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRopev2RecordGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRopev2RecordGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The view is added to parent below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dralerex_record_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRopev2RecordGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for the error message. If pb_rope_record_combination is found but
      // tv_combination_frequency is not, id still holds tv_combination_frequency at the break, the
      // message names it, and tv_sort_num is never searched.
      id = R.id.pb_rope_record_combination;
      ProgressBar pbRopeRecordCombination = ViewBindings.findChildViewById(rootView, id);
      if (pbRopeRecordCombination == null) {
        break missingId;
      }

      id = R.id.tv_combination_frequency;
      TextView tvCombinationFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinationFrequency == null) {
        break missingId;
      }

      id = R.id.tv_sort_num;
      TextView tvSortNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSortNum == null) {
        break missingId;
      }

      // All three views are non-null here. The cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new ItemRopev2RecordGroupItemBinding((ConstraintLayout) rootView,
          pbRopeRecordCombination, tvCombinationFrequency, tvSortNum);
    }
    // This line is reached only through a break, so id is the view that was missing.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
