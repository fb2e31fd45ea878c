/*
 * Binds the dialog_fragment_gps layout: a checkbox, a close frame, a detail text, an enable button
 * and the RelativeLayout root. bind looks up the four children by id in order, throws at the first
 * one that is absent, and reuses the root itself as gpsPermissionLayout. inflate only adds
 * optional attachment before handing off to bind.
 */
package com.fenvatia.scale.lib.util.databinding;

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

import com.fenvatia.scale.R;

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
   * Holds the root view, so it is identical to what getRoot returns; it has no lookup of its own
   * and cannot be missing.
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

  /**
   * The parent, if given, only supplies layout parameters during inflation; a true attachToParent
   * then adds the root with addView and needs a non-null parent.
   */
  @NonNull
  public static DialogFragmentGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is check_box, fl_close, gps_detail_textview, gps_enable_button. The first one that
   * is absent decides which id the exception names.
   */
  @NonNull
  public static DialogFragmentGpsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.gps_detail_textview;
      TextView gpsDetailTextview = ViewBindings.findChildViewById(rootView, id);
      if (gpsDetailTextview == null) {
        break missingId;
      }

      id = R.id.gps_enable_button;
      TextView gpsEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (gpsEnableButton == null) {
        break missingId;
      }

      // Filled by casting the root, not by an id search. A root that is not a RelativeLayout
      // throws ClassCastException here, after all four lookups have passed.
      RelativeLayout gpsPermissionLayout = (RelativeLayout) rootView;

      return new DialogFragmentGpsBinding((RelativeLayout) rootView, checkBox, flClose,
          gpsDetailTextview, gpsEnableButton, gpsPermissionLayout);
    }
    // id is the id of the lookup that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
