/*
 * Turns the dialog_fragment_gps layout into an object with typed fields: a CheckBox, a close
 * FrameLayout and two TextViews, plus the RelativeLayout root. inflate builds the tree and passes
 * it to bind. bind looks up four children in order and throws a NullPointerException naming the
 * first one missing. The root is stored twice, once as the private rootView behind getRoot and
 * once as the public gpsPermissionLayout.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;

public final class DialogFragmentGpsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final TextView gpsDetailTextview;

  @NonNull
  public final TextView gpsEnableButton;

  /**
   * Holds the same object as rootView, so changes made through either field affect the one view.
   */
  @NonNull
  public final RelativeLayout gpsPermissionLayout;

  private DialogFragmentGpsBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull FrameLayout flClose, @NonNull TextView gpsDetailTextview,
      @NonNull TextView gpsEnableButton, @NonNull RelativeLayout gpsPermissionLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.flClose = flClose;
    this.gpsDetailTextview = gpsDetailTextview;
    this.gpsEnableButton = gpsEnableButton;
    this.gpsPermissionLayout = gpsPermissionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. Attaching is done by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGpsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Only four of the five public fields are looked up. The fifth comes from the root, so only
    // these four can cause the exception below.
    missingId: {
      id = R.ViewIds.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.ViewIds.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.ViewIds.gps_detail_textview;
      TextView gpsDetailTextview = ViewBindings.findChildViewById(rootView, id);
      if (gpsDetailTextview == null) {
        break missingId;
      }

      id = R.ViewIds.gps_enable_button;
      TextView gpsEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (gpsEnableButton == null) {
        break missingId;
      }

      // The root itself serves as this view, so there is no lookup or null check. A root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout gpsPermissionLayout = (RelativeLayout) rootView;

      return new DialogFragmentGpsBinding((RelativeLayout) rootView, checkBox, flClose,
          gpsDetailTextview, gpsEnableButton, gpsPermissionLayout);
    }
    // id still holds the failing lookup's id, so the message names that child alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
