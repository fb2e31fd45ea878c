/*
 * Binds the item_fascia_offline_data layout: a RelativeLayout root with eight required children,
 * namely an upload button, a checkbox, a divider view and five text views. inflate creates the
 * layout, optionally adds it to a parent, and then calls bind. bind fetches the children one at a
 * time and aborts at the first absent id. Either every field is set or construction fails, so
 * callers never see a partly filled holder.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

public final class ItemFasciaOfflineDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final CheckBox imgChoice;

  /**
   * Declared as a plain View, so the layout may use any view type for this id.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFasciaOfflineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // explicit addView below then attaches it with those params when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fascia_offline_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFasciaOfflineDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below either succeeds or breaks to the single throw after the block. This keeps
    // one error path for all eight ids.
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = (Button) rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.img_choice;
      CheckBox imgChoice = (CheckBox) rootView.findViewById(id);
      if (imgChoice == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is applied here, unlike the other lookups, so any View with this id is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_calory;
      TextView tvCalory = (TextView) rootView.findViewById(id);
      if (tvCalory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = (TextView) rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reaching this point means all eight lookups returned non-null. The root must also be a
      // RelativeLayout, or the cast throws.
      return new ItemFasciaOfflineDataBinding((RelativeLayout) rootView, btnUpload, imgChoice, line,
          tvCalory, tvDate, tvModel, tvNum, tvTime);
    }
    // Only the first missing id in lookup order appears in the message. For example, if both
    // tv_date and tv_time are absent, tv_date is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
