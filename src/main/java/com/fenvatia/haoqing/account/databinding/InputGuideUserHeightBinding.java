/*
 * Holds typed references to the views of the input_guide_user_height layout so callers can reach
 * them without their own lookups. Both inflate overloads lead into bind, which resolves each
 * required child by ID and either returns a fully populated instance or throws. The root view also
 * serves as bgView, so the layout's root must be a RelativeLayout.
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

public final class InputGuideUserHeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind fills this with the root itself, not with a child, so it is the same object as rootView.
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
  public final NumberWheelLayout heightWheelPicker;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final View topView;

  /**
   * Private: only bind builds instances, and only after every lookup has passed its null check.
   */
  private InputGuideUserHeightBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgView, @NonNull TextView btnBackTv, @NonNull TextView btnSaveTv,
      @NonNull RelativeLayout heightContent, @NonNull NumberWheelLayout heightWheelPicker,
      @NonNull RelativeLayout titleRl, @NonNull View topView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnBackTv = btnBackTv;
    this.btnSaveTv = btnSaveTv;
    this.heightContent = heightContent;
    this.heightWheelPicker = heightWheelPicker;
    this.titleRl = titleRl;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputGuideUserHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputGuideUserHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches below; passing parent still lets the inflater build
    // layout params suited to it.
    View root = inflater.inflate(R.layout.input_guide_user_height, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputGuideUserHeightBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the return and reaches the error path with id still
    // set to the lookup that failed.
    missingId: {
      // Throws ClassCastException unless the root is a RelativeLayout.
      RelativeLayout bgView = (RelativeLayout) rootView;
      id = com.fenvatia.scale.R.id.btn_back_tv;
      // findChildViewById searches the root's descendants, not the root itself.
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
      NumberWheelLayout heightWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (heightWheelPicker == null) {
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

      return new InputGuideUserHeightBinding((RelativeLayout) rootView, bgView, btnBackTv,
          btnSaveTv, heightContent, heightWheelPicker, titleRl, topView);
    }
    // For example, if btn_save_tv is absent, id still holds that ID, and getResourceName gives its
    // full "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
