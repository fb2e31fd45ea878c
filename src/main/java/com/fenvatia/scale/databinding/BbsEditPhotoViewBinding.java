/*
 * Binds the bbs_edit_photo_view layout, with a FrameLayout as root, to eight final fields: a
 * FrameLayout, a SimpleDraweeView, two LinearLayouts and four TextViews. inflate builds the tree
 * and calls bind. bind checks each id in a fixed order, stops at the first one not found and
 * throws for it; otherwise it passes every view to the private constructor.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;

public final class BbsEditPhotoViewBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind stores it only after casting it to FrameLayout.
   */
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsEditPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsEditPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only serves to create the root's layout params. Attaching is a separate
    // addView call below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.bbs_edit_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsEditPhotoViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Searches run from fl_content to tv_data_value. For example, if ll_data_type is missing, id
    // holds R.id.ll_data_type at the break and the four TextView lookups are skipped.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.image_view;
      SimpleDraweeView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_data_days;
      LinearLayout llDataDays = rootView.findViewById(id);
      if (llDataDays == null) {
        break missingId;
      }

      id = R.id.ll_data_type;
      LinearLayout llDataType = rootView.findViewById(id);
      if (llDataType == null) {
        break missingId;
      }

      id = R.id.tv_data_days;
      TextView tvDataDays = rootView.findViewById(id);
      if (tvDataDays == null) {
        break missingId;
      }

      id = R.id.tv_data_type;
      TextView tvDataType = rootView.findViewById(id);
      if (tvDataType == null) {
        break missingId;
      }

      id = R.id.tv_data_unit;
      TextView tvDataUnit = rootView.findViewById(id);
      if (tvDataUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_value;
      TextView tvDataValue = rootView.findViewById(id);
      if (tvDataValue == null) {
        break missingId;
      }

      // Only reached when all eight views were found; the cast throws ClassCastException unless
      // the root is a FrameLayout.
      return new BbsEditPhotoViewBinding((FrameLayout) rootView, flContent, imageView, llDataDays,
          llDataType, tvDataDays, tvDataType, tvDataUnit, tvDataValue);
    }
    // getResourceName turns the id into package:type/entry form, so the example above reports
    // id/ll_data_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
