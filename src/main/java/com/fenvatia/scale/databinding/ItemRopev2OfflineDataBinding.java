/*
 * Binds the eight child views of a data item layout to typed fields on a RelativeLayout root.
 * These are a Button, a CheckBox, a plain View and five TextViews. Both inflate overloads create
 * the tree and delegate to bind. bind looks each child up by ID in a fixed order and builds the
 * instance only when all eight resolve. If any is missing, bind throws and names the first ID it
 * could not find. The snake_case resource IDs, such as R.id.btn_upload, are stored under camelCase
 * fields, such as btnUpload.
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

/**
 * Holds the views of item_dralerex_offline_data. An instance exists only once all eight views are
 * found, so every public field is non-null.
 */
public final class ItemRopev2OfflineDataBinding implements ViewBinding {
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

  private ItemRopev2OfflineDataBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpload,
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

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static ItemRopev2OfflineDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to the inflater with attach false yields layout params suited to parent. addView
   * attaches the root only when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static ItemRopev2OfflineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dralerex_offline_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btn_upload to tv_time. Example: if tv_date is absent, the four earlier finds
   * are discarded, id is R.id.tv_date at the break, and tv_model, tv_num and tv_time are never
   * searched.
   */
  @NonNull
  public static ItemRopev2OfflineDataBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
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
      // No cast is applied here, so the view with this ID may be of any View type.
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

      // Throws ClassCastException if the root of the tree is not a RelativeLayout.
      return new ItemRopev2OfflineDataBinding((RelativeLayout) rootView, btnUpload, imgChoice, line,
          tvCalory, tvDate, tvModel, tvNum, tvTime);
    }
    // Converts the numeric ID into its resource name so the exception reads clearly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
