/*
 * Binds the input_guide_user_weight layout to typed fields, including two NumberWheelLayout
 * pickers and a TextView. inflate creates the view tree and hands its root to bind. bind resolves
 * eight children by ID in a fixed order, treats the root itself as bgView, and throws on the first
 * child it cannot find. Callers get views only through a successfully built instance, so no field
 * is ever null.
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

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.fenvatia.haoqing.account.R;

public final class InputGuideUserWeightBinding implements ViewBinding {
  /**
   * Same object as bgView; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ageContent;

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
  public final NumberWheelLayout weightDigitsWheelPicker;

  @NonNull
  public final NumberWheelLayout weightPointWheelPicker;

  /**
   * Private and called only from bind, once all eight lookups have passed.
   */
  private InputGuideUserWeightBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ageContent, @NonNull RelativeLayout bgView,
      @NonNull TextView btnBackTv, @NonNull TextView btnSaveTv, @NonNull RelativeLayout titleRl,
      @NonNull View topView, @NonNull TextView tvPoint,
      @NonNull NumberWheelLayout weightDigitsWheelPicker,
      @NonNull NumberWheelLayout weightPointWheelPicker) {
    this.rootView = rootView;
    this.ageContent = ageContent;
    this.bgView = bgView;
    this.btnBackTv = btnBackTv;
    this.btnSaveTv = btnSaveTv;
    this.titleRl = titleRl;
    this.topView = topView;
    this.tvPoint = tvPoint;
    this.weightDigitsWheelPicker = weightDigitsWheelPicker;
    this.weightPointWheelPicker = weightPointWheelPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputGuideUserWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputGuideUserWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root, not the parent, which bind needs;
    // attaching is done below instead.
    View root = inflater.inflate(R.layout.input_guide_user_weight, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputGuideUserWeightBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Any break lands after this block, where id still holds the ID whose lookup failed.
    missingId: {
      // Checked before the root cast, so a missing age_content is reported even when the root is
      // not a RelativeLayout.
      id = com.fenvatia.scale.R.id.age_content;
      RelativeLayout ageContent = ViewBindings.findChildViewById(rootView, id);
      if (ageContent == null) {
        break missingId;
      }

      // The root is reused as bgView; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout bgView = (RelativeLayout) rootView;
      id = com.fenvatia.scale.R.id.btn_back_tv;
      TextView btnBackTv = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.btn_save_tv;
      TextView btnSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.weight_digits_wheel_picker;
      // The cast to NumberWheelLayout on assignment throws ClassCastException if a view of another
      // type holds this ID.
      NumberWheelLayout weightDigitsWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (weightDigitsWheelPicker == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.weight_point_wheel_picker;
      NumberWheelLayout weightPointWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (weightPointWheelPicker == null) {
        break missingId;
      }

      return new InputGuideUserWeightBinding((RelativeLayout) rootView, ageContent, bgView,
          btnBackTv, btnSaveTv, titleRl, topView, tvPoint, weightDigitsWheelPicker,
          weightPointWheelPicker);
    }
    // For example, if only weight_point_wheel_picker is absent, every earlier check passes, the
    // last one breaks, and the message carries that view's full resource name ending in
    // id/weight_point_wheel_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
