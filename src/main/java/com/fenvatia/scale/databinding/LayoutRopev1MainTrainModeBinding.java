/*
 * View binding for the rope main training-mode picker. It has a RelativeLayout root with three
 * ConstraintLayout buttons, for count, freedom and timing, each paired with an ImageView, plus a
 * text view. The inflate overloads inflate detached, optionally add the view to the parent, then
 * delegate to bind. bind looks up all seven children in a fixed order, and the first one missing
 * ends the lookup with a NullPointerException naming its resource id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class LayoutRopev1MainTrainModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The mode buttons are ConstraintLayout containers, not Button widgets, so click listeners and
   * selection state go on these containers.
   */
  @NonNull
  public final ConstraintLayout ropev1MainTrainCountBtn;

  /**
   * Each of the three images belongs to the button with the matching count, freedom or timing
   * name.
   */
  @NonNull
  public final ImageView ropev1MainTrainCountImg;

  @NonNull
  public final ConstraintLayout ropev1MainTrainFreedomBtn;

  @NonNull
  public final ImageView ropev1MainTrainFreedomImg;

  @NonNull
  public final TextView ropev1MainTrainText;

  @NonNull
  public final ConstraintLayout ropev1MainTrainTimingBtn;

  @NonNull
  public final ImageView ropev1MainTrainTimingImg;

  private LayoutRopev1MainTrainModeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout ropev1MainTrainCountBtn, @NonNull ImageView ropev1MainTrainCountImg,
      @NonNull ConstraintLayout ropev1MainTrainFreedomBtn, @NonNull ImageView ropev1MainTrainFreedomImg,
      @NonNull TextView ropev1MainTrainText, @NonNull ConstraintLayout ropev1MainTrainTimingBtn,
      @NonNull ImageView ropev1MainTrainTimingImg) {
    this.rootView = rootView;
    this.ropev1MainTrainCountBtn = ropev1MainTrainCountBtn;
    this.ropev1MainTrainCountImg = ropev1MainTrainCountImg;
    this.ropev1MainTrainFreedomBtn = ropev1MainTrainFreedomBtn;
    this.ropev1MainTrainFreedomImg = ropev1MainTrainFreedomImg;
    this.ropev1MainTrainText = ropev1MainTrainText;
    this.ropev1MainTrainTimingBtn = ropev1MainTrainTimingBtn;
    this.ropev1MainTrainTimingImg = ropev1MainTrainTimingImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopev1MainTrainModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev1MainTrainModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back. Adding it to parent is
    // a separate step, and that step throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ropev1_main_train_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev1MainTrainModeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a break leaves the block it still holds the id
    // that failed. For example, if the freedom image is missing, the count lookups succeed and the
    // error names ropev1_main_train_freedom_img.
    missingId: {
      id = R.id.ropev1_main_train_count_btn;
      ConstraintLayout ropev1MainTrainCountBtn = rootView.findViewById(id);
      if (ropev1MainTrainCountBtn == null) {
        break missingId;
      }

      id = R.id.ropev1_main_train_count_img;
      ImageView ropev1MainTrainCountImg = rootView.findViewById(id);
      if (ropev1MainTrainCountImg == null) {
        break missingId;
      }

      id = R.id.ropev1_main_train_freedom_btn;
      ConstraintLayout ropev1MainTrainFreedomBtn = rootView.findViewById(id);
      if (ropev1MainTrainFreedomBtn == null) {
        break missingId;
      }

      id = R.id.ropev1_main_train_freedom_img;
      ImageView ropev1MainTrainFreedomImg = rootView.findViewById(id);
      if (ropev1MainTrainFreedomImg == null) {
        break missingId;
      }

      id = R.id.ropev1_main_train_text;
      TextView ropev1MainTrainText = rootView.findViewById(id);
      if (ropev1MainTrainText == null) {
        break missingId;
      }

      id = R.id.ropev1_main_train_timing_btn;
      ConstraintLayout ropev1MainTrainTimingBtn = rootView.findViewById(id);
      if (ropev1MainTrainTimingBtn == null) {
        break missingId;
      }

      id = R.id.ropev1_main_train_timing_img;
      ImageView ropev1MainTrainTimingImg = rootView.findViewById(id);
      if (ropev1MainTrainTimingImg == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException
      // even when every child was found.
      return new LayoutRopev1MainTrainModeBinding((RelativeLayout) rootView,
          ropev1MainTrainCountBtn, ropev1MainTrainCountImg, ropev1MainTrainFreedomBtn,
          ropev1MainTrainFreedomImg, ropev1MainTrainText, ropev1MainTrainTimingBtn,
          ropev1MainTrainTimingImg);
    }
    // The message gives the full resource name, not the numeric id, so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
