/*
 * Maps the seven child views of the main_flow_body_composition_item_layout row onto typed fields:
 * the item image, the name, value and status TextViews, the CustomBlockLayout statusBg, the
 * LinearLayout statusNull and the plain View bottomLine. Inflation always goes through bind. bind
 * looks up each id under the RelativeLayout root in a fixed order and returns the binding, or
 * throws naming the first id it cannot find.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class MainFlowBodyCompositionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CustomBlockLayout statusBg;

  @NonNull
  public final LinearLayout statusNull;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView valueText;

  private MainFlowBodyCompositionItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView itemImage, @NonNull TextView nameText,
      @NonNull CustomBlockLayout statusBg, @NonNull LinearLayout statusNull,
      @NonNull TextView statusText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.itemImage = itemImage;
    this.nameText = nameText;
    this.statusBg = statusBg;
    this.statusNull = statusNull;
    this.statusText = statusText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFlowBodyCompositionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFlowBodyCompositionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the explicit addView below does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.main_flow_body_composition_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFlowBodyCompositionItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For a layout that has bottom_line, item_image and name_text but lacks status_bg, the first
    // three checks pass, id is left at R.id.status_bg, the break fires and the message names
    // status_bg; the later ids are never looked up.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.status_bg;
      CustomBlockLayout statusBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBg == null) {
        break missingId;
      }

      id = R.id.status_null;
      LinearLayout statusNull = ViewBindings.findChildViewById(rootView, id);
      if (statusNull == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check; a root of another type fails here with
      // ClassCastException rather than the missing-view message.
      return new MainFlowBodyCompositionItemLayoutBinding((RelativeLayout) rootView, bottomLine,
          itemImage, nameText, statusBg, statusNull, statusText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
