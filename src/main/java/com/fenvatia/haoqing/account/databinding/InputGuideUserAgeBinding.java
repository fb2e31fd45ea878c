/*
 * Holds typed references to the input_guide_user_age layout: a RelativeLayout root with a title
 * bar, back and save texts, a plain View and a DateWheelLayout picker from the wheelpicker
 * library. inflate produces the root and passes it to bind, which finds each child by id in order
 * and throws on the first one that is missing.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.fenvatia.scale.R;

public final class InputGuideUserAgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ageContent;

  /**
   * This is the same object as rootView; it comes from casting the root, not from a lookup by id.
   */
  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final DateWheelLayout birthWheelPicker;

  @NonNull
  public final TextView btnBackTv;

  @NonNull
  public final TextView btnSaveTv;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final View topView;

  /**
   * Several parameters share the RelativeLayout and TextView types, so the call in bind must keep
   * this exact order; a swapped pair would still compile and bind the wrong views.
   */
  private InputGuideUserAgeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ageContent, @NonNull RelativeLayout bgView,
      @NonNull DateWheelLayout birthWheelPicker, @NonNull TextView btnBackTv,
      @NonNull TextView btnSaveTv, @NonNull RelativeLayout titleRl, @NonNull View topView) {
    this.rootView = rootView;
    this.ageContent = ageContent;
    this.bgView = bgView;
    this.birthWheelPicker = birthWheelPicker;
    this.btnBackTv = btnBackTv;
    this.btnSaveTv = btnSaveTv;
    this.titleRl = titleRl;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputGuideUserAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached; if attachToParent is true, parent must be non-null for the later
   * addView.
   */
  @NonNull
  public static InputGuideUserAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_guide_user_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputGuideUserAgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // age_content is looked up before the root is cast, so a missing age_content is reported
      // even when the root is not a RelativeLayout.
      id = R.id.age_content;
      RelativeLayout ageContent = ViewBindings.findChildViewById(rootView, id);
      if (ageContent == null) {
        break missingId;
      }

      // The root is cast here and again at the end. A root of another type throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout bgView = (RelativeLayout) rootView;

      // The view under this id must be a DateWheelLayout, otherwise the cast at the assignment
      // fails.
      id = R.id.birth_wheel_picker;
      DateWheelLayout birthWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (birthWheelPicker == null) {
        break missingId;
      }

      id = R.id.btn_back_tv;
      TextView btnBackTv = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = R.id.btn_save_tv;
      TextView btnSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = R.id.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all six lookups found a view.
      return new InputGuideUserAgeBinding((RelativeLayout) rootView, ageContent, bgView,
          birthWheelPicker, btnBackTv, btnSaveTv, titleRl, topView);
    }
    // For example, a missing top_view leaves id at R.id.top_view, and the thrown message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
