/*
 * Binds the input_guide_user_height layout, with a RelativeLayout root, to a holder of eight
 * public view fields. bind casts the root to serve as bgView, then finds seven children by id in
 * order. Each miss breaks out of the labeled block to a NullPointerException that names the id.
 * The two inflate overloads differ only in whether a parent is supplied and whether the root is
 * added to it.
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

public final class InputGuideUserHeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final TextView btnBackTv;

  @NonNull
  public final TextView btnSaveTv;

  @NonNull
  public final RelativeLayout heightContent;

  @NonNull
  public final WheelPicker mWheelHeight;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvLeftUnit;

  private InputGuideUserHeightBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgView, @NonNull TextView btnBackTv, @NonNull TextView btnSaveTv,
      @NonNull RelativeLayout heightContent, @NonNull WheelPicker mWheelHeight,
      @NonNull RelativeLayout titleRl, @NonNull View topView, @NonNull TextView tvLeftUnit) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnBackTv = btnBackTv;
    this.btnSaveTv = btnSaveTv;
    this.heightContent = heightContent;
    this.mWheelHeight = mWheelHeight;
    this.titleRl = titleRl;
    this.topView = topView;
    this.tvLeftUnit = tvLeftUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputGuideUserHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputGuideUserHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the root is attached only by the explicit add
    // below and never twice.
    View root = inflater.inflate(R.layout.input_guide_user_height, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputGuideUserHeightBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the exception can name it.
    int id;
    missingId: {
      // Coming first, this cast throws ClassCastException before any lookup when the root is not a
      // RelativeLayout. It never breaks out of the block.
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

      id = R.id.height_content;
      RelativeLayout heightContent = (RelativeLayout) rootView.findViewById(id);
      if (heightContent == null) {
        break missingId;
      }

      // All six bindings shown import the same WheelPicker class from
      // com.fenvatia.maiwidget.ui.wheel, so this cast accepts the same view class as the
      // drinking-goals and interval bindings.
      id = R.id.mWheelHeight;
      // Must be com.fenvatia.scale.ui.view.WheelPicker in the layout. The drinking-goals and
      // interval bindings use a different WheelPicker class under this same field name.
      WheelPicker mWheelHeight = (WheelPicker) rootView.findViewById(id);
      if (mWheelHeight == null) {
        break missingId;
      }

      id = R.id.titleRl;
      RelativeLayout titleRl = (RelativeLayout) rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Typed as a plain View, so a view of any class at top_view passes.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_left_unit;
      TextView tvLeftUnit = (TextView) rootView.findViewById(id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      // This cast repeats the one made for bgView, so it cannot fail here.
      return new InputGuideUserHeightBinding((RelativeLayout) rootView, bgView, btnBackTv,
          btnSaveTv, heightContent, mWheelHeight, titleRl, topView, tvLeftUnit);
    }
    // If only tv_left_unit is missing, the six earlier lookups succeed, id is R.id.tv_left_unit,
    // and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
