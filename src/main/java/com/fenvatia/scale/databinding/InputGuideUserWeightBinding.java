/*
 * Binds the input_guide_user_weight layout, with a RelativeLayout root, into a holder with two
 * WheelPicker views, wheel_digits and wheel_point, and the text views tv_point and tv_year. bind
 * checks age_content first, takes the root itself as bgView, then finds eight more ids in order.
 * It shares the age_content and tv_year ids and the field shape of the age binding, differing in
 * tv_point and the two wheel ids. Any missing id ends in a NullPointerException naming it.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class InputGuideUserWeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ageContent;

  /**
   * The same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final TextView btnBackTv;

  @NonNull
  public final TextView btnSaveTv;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final WheelPicker wheelDigits;

  @NonNull
  public final WheelPicker wheelPoint;

  private InputGuideUserWeightBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ageContent, @NonNull RelativeLayout bgView,
      @NonNull TextView btnBackTv, @NonNull TextView btnSaveTv, @NonNull RelativeLayout titleRl,
      @NonNull View topView, @NonNull TextView tvPoint, @NonNull TextView tvYear,
      @NonNull WheelPicker wheelDigits, @NonNull WheelPicker wheelPoint) {
    this.rootView = rootView;
    this.ageContent = ageContent;
    this.bgView = bgView;
    this.btnBackTv = btnBackTv;
    this.btnSaveTv = btnSaveTv;
    this.titleRl = titleRl;
    this.topView = topView;
    this.tvPoint = tvPoint;
    this.tvYear = tvYear;
    this.wheelDigits = wheelDigits;
    this.wheelPoint = wheelPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputGuideUserWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputGuideUserWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the parent receives the root only
    // through the addView below.
    View root = inflater.inflate(R.layout.input_guide_user_weight, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputGuideUserWeightBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, for use in the error message.
    int id;
    missingId: {
      id = R.id.age_content;
      RelativeLayout ageContent = (RelativeLayout) rootView.findViewById(id);
      if (ageContent == null) {
        break missingId;
      }

      // Placed after the age_content check, so a missing age_content is reported before a root of
      // the wrong type throws ClassCastException here.
      RelativeLayout bgView = (RelativeLayout) rootView;

      id = R.id.btn_back_tv;
      TextView btnBackTv = (TextView) rootView.findViewById(id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = R.id.btn_save_tv;
      TextView btnSaveTv = (TextView) rootView.findViewById(id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = R.id.titleRl;
      RelativeLayout titleRl = (RelativeLayout) rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = (TextView) rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = (TextView) rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The WheelPicker in both casts is the class imported from com.fenvatia.maiwidget.ui.wheel,
      // the same class every binding shown here uses.
      id = R.id.wheel_digits;
      // Both wheels must be com.fenvatia.scale.ui.view.WheelPicker. Any other class throws
      // ClassCastException.
      WheelPicker wheelDigits = (WheelPicker) rootView.findViewById(id);
      if (wheelDigits == null) {
        break missingId;
      }

      id = R.id.wheel_point;
      WheelPicker wheelPoint = (WheelPicker) rootView.findViewById(id);
      if (wheelPoint == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned non-null.
      return new InputGuideUserWeightBinding((RelativeLayout) rootView, ageContent, bgView,
          btnBackTv, btnSaveTv, titleRl, topView, tvPoint, tvYear, wheelDigits, wheelPoint);
    }
    // If wheel_point alone is absent, every earlier lookup succeeds, id is R.id.wheel_point, and
    // the message names wheel_point after all other views were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
