/*
 * Maps the input_user_height layout's views, among them a NumberWheelLayout, onto typed final
 * fields. Either inflate overload inflates the layout and calls bind, which looks up six required
 * children in a fixed order and throws on the first one missing. Otherwise it returns a binding
 * whose fields are all set.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.fenvatia.haoqing.account.R;

public final class InputUserHeightBinding implements ViewBinding {
  /**
   * The LinearLayout root, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBackTv;

  @NonNull
  public final TextView btnSaveTv;

  @NonNull
  public final RelativeLayout heightContent;

  @NonNull
  public final NumberWheelLayout heightWheelPicker;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final View topView;

  /**
   * Private, reached only from bind after all lookups pass.
   */
  private InputUserHeightBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackTv,
      @NonNull TextView btnSaveTv, @NonNull RelativeLayout heightContent,
      @NonNull NumberWheelLayout heightWheelPicker, @NonNull RelativeLayout titleRl,
      @NonNull View topView) {
    this.rootView = rootView;
    this.btnBackTv = btnBackTv;
    this.btnSaveTv = btnSaveTv;
    this.heightContent = heightContent;
    this.heightWheelPicker = heightWheelPicker;
    this.titleRl = titleRl;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputUserHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputUserHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout root, which bind expects, instead of
    // the parent.
    View root = inflater.inflate(R.layout.input_user_height, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputUserHeightBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each break exits to the throw below, and id keeps the value of the failing lookup.
    missingId: {
      id = com.fenvatia.scale.R.id.btn_back_tv;
      // findChildViewById checks only the root's descendants, so a root carrying this ID does not
      // count.
      TextView btnBackTv = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.btn_save_tv;
      TextView btnSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.height_content;
      RelativeLayout heightContent = ViewBindings.findChildViewById(rootView, id);
      if (heightContent == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.height_wheel_picker;
      // Assigning to a NumberWheelLayout casts the result, so a different view type under
      // height_wheel_picker throws ClassCastException.
      NumberWheelLayout heightWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (heightWheelPicker == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported before a wrong root type.
      return new InputUserHeightBinding((LinearLayout) rootView, btnBackTv, btnSaveTv,
          heightContent, heightWheelPicker, titleRl, topView);
    }
    // For example, a layout lacking btn_back_tv fails the first check, and the message names
    // btn_back_tv's full resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
