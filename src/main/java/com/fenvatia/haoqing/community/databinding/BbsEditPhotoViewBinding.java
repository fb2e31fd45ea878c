/*
 * Exposes the eight required child views of the bbs_edit_photo_view layout, whose root is a
 * FrameLayout, as typed final fields. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each id in field order and either returns an instance with every
 * field set or throws, naming the first id it could not find.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.haoqing.community.R;

public final class BbsEditPhotoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final LinearLayout llDataDays;

  @NonNull
  public final LinearLayout llDataType;

  @NonNull
  public final TextView tvDataDays;

  @NonNull
  public final TextView tvDataType;

  @NonNull
  public final TextView tvDataUnit;

  @NonNull
  public final TextView tvDataValue;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private BbsEditPhotoViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull SimpleDraweeView imageView, @NonNull LinearLayout llDataDays,
      @NonNull LinearLayout llDataType, @NonNull TextView tvDataDays, @NonNull TextView tvDataType,
      @NonNull TextView tvDataUnit, @NonNull TextView tvDataValue) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.imageView = imageView;
    this.llDataDays = llDataDays;
    this.llDataType = llDataType;
    this.tvDataDays = tvDataDays;
    this.tvDataType = tvDataType;
    this.tvDataUnit = tvDataUnit;
    this.tvDataValue = tvDataValue;
  }

  /**
   * Returns the FrameLayout given to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsEditPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsEditPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root takes its layout params from it, but attachToRoot stays
    // false: with true, inflate would return the parent instead of the layout's own root, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.bbs_edit_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsEditPhotoViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Any failed lookup breaks out to the throw below and skips the return. Lookups run in field
    // order, so if fl_content is found but image_view is not, id still holds R.id.image_view at
    // the break.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.image_view;
      SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_data_days;
      LinearLayout llDataDays = ViewBindings.findChildViewById(rootView, id);
      if (llDataDays == null) {
        break missingId;
      }

      id = R.id.ll_data_type;
      LinearLayout llDataType = ViewBindings.findChildViewById(rootView, id);
      if (llDataType == null) {
        break missingId;
      }

      id = R.id.tv_data_days;
      TextView tvDataDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDataDays == null) {
        break missingId;
      }

      id = R.id.tv_data_type;
      TextView tvDataType = ViewBindings.findChildViewById(rootView, id);
      if (tvDataType == null) {
        break missingId;
      }

      id = R.id.tv_data_unit;
      TextView tvDataUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDataUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_value;
      TextView tvDataValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataValue == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException rather than the NullPointerException below.
      return new BbsEditPhotoViewBinding((FrameLayout) rootView, flContent, imageView, llDataDays,
          llDataType, tvDataDays, tvDataType, tvDataUnit, tvDataValue);
    }
    // getResourceName gives the package:id/name form, so the message names the absent view's id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
