/*
 * Binds the views of the ems_report_item_view layout, whose root is a RelativeLayout, to typed
 * final fields. inflate creates the tree and hands it to bind, and bind also accepts a root
 * inflated elsewhere. Ten children are looked up by id in field order, and the first one missing
 * makes bind throw. emsReportItemLayout is not looked up: it is the root itself.
 */
package com.fenvatia.haoqing.ems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ems.R;

public final class EmsReportItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emsReportAlluserValue;

  @NonNull
  public final TextView emsReportDevicename;

  @NonNull
  public final LinearLayout emsReportDevicenameLayout;

  @NonNull
  public final ImageView emsReportItemBodyImg;

  @NonNull
  public final ImageView emsReportItemIndicator;

  /**
   * Holds the same object as rootView. Changes made through this field and through getRoot()
   * therefore affect one and the same view.
   */
  @NonNull
  public final RelativeLayout emsReportItemLayout;

  @NonNull
  public final TextView emsReportTraintimesValue;

  @NonNull
  public final TextView emsReportUsertimeValue;

  @NonNull
  public final TextView tvTotalCalorieTitle;

  @NonNull
  public final TextView tvTotalDaysTitle;

  @NonNull
  public final TextView tvTotalTimeTitle;

  /**
   * Receives the root twice, once as rootView and once as emsReportItemLayout; bind passes the
   * same view for both.
   */
  private EmsReportItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emsReportAlluserValue, @NonNull TextView emsReportDevicename,
      @NonNull LinearLayout emsReportDevicenameLayout, @NonNull ImageView emsReportItemBodyImg,
      @NonNull ImageView emsReportItemIndicator, @NonNull RelativeLayout emsReportItemLayout,
      @NonNull TextView emsReportTraintimesValue, @NonNull TextView emsReportUsertimeValue,
      @NonNull TextView tvTotalCalorieTitle, @NonNull TextView tvTotalDaysTitle,
      @NonNull TextView tvTotalTimeTitle) {
    this.rootView = rootView;
    this.emsReportAlluserValue = emsReportAlluserValue;
    this.emsReportDevicename = emsReportDevicename;
    this.emsReportDevicenameLayout = emsReportDevicenameLayout;
    this.emsReportItemBodyImg = emsReportItemBodyImg;
    this.emsReportItemIndicator = emsReportItemIndicator;
    this.emsReportItemLayout = emsReportItemLayout;
    this.emsReportTraintimesValue = emsReportTraintimesValue;
    this.emsReportUsertimeValue = emsReportUsertimeValue;
    this.tvTotalCalorieTitle = tvTotalCalorieTitle;
    this.tvTotalDaysTitle = tvTotalDaysTitle;
    this.tvTotalTimeTitle = tvTotalTimeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsReportItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   * Otherwise the parent serves only to give the root matching layout params.
   */
  @NonNull
  public static EmsReportItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ems_report_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, or ClassCastException if rootView
   * is not a RelativeLayout. The root is cast partway through, before the remaining lookups run.
   */
  @NonNull
  public static EmsReportItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw. id is assigned before
    // each search, so it always names the child that was missing.
    missingId: {
      id = R.id.ems_report_alluser_value;
      TextView emsReportAlluserValue = ViewBindings.findChildViewById(rootView, id);
      if (emsReportAlluserValue == null) {
        break missingId;
      }

      id = R.id.ems_report_devicename;
      TextView emsReportDevicename = ViewBindings.findChildViewById(rootView, id);
      if (emsReportDevicename == null) {
        break missingId;
      }

      id = R.id.ems_report_devicename_layout;
      LinearLayout emsReportDevicenameLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsReportDevicenameLayout == null) {
        break missingId;
      }

      id = R.id.ems_report_item_body_img;
      ImageView emsReportItemBodyImg = ViewBindings.findChildViewById(rootView, id);
      if (emsReportItemBodyImg == null) {
        break missingId;
      }

      id = R.id.ems_report_item_indicator;
      ImageView emsReportItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (emsReportItemIndicator == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, so it gets no null check. A root of the
      // wrong type fails here, before traintimes, usertime and the three title views are searched
      // for.
      RelativeLayout emsReportItemLayout = (RelativeLayout) rootView;

      id = R.id.ems_report_traintimes_value;
      TextView emsReportTraintimesValue = ViewBindings.findChildViewById(rootView, id);
      if (emsReportTraintimesValue == null) {
        break missingId;
      }

      id = R.id.ems_report_usertime_value;
      TextView emsReportUsertimeValue = ViewBindings.findChildViewById(rootView, id);
      if (emsReportUsertimeValue == null) {
        break missingId;
      }

      id = R.id.tv_total_calorie_title;
      TextView tvTotalCalorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCalorieTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_days_title;
      TextView tvTotalDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDaysTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time_title;
      TextView tvTotalTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeTitle == null) {
        break missingId;
      }

      // Every looked-up view is non-null here, and the root is passed for both the rootView and
      // emsReportItemLayout parameters.
      return new EmsReportItemViewBinding((RelativeLayout) rootView, emsReportAlluserValue,
          emsReportDevicename, emsReportDevicenameLayout, emsReportItemBodyImg,
          emsReportItemIndicator, emsReportItemLayout, emsReportTraintimesValue,
          emsReportUsertimeValue, tvTotalCalorieTitle, tvTotalDaysTitle, tvTotalTimeTitle);
    }
    // id still names the lookup that failed, so the message points at the exact missing child
    // rather than the first id in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
