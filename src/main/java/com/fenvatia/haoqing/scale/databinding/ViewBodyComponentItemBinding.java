/*
 * Holds typed references to the views of the view_body_component_item layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind, which callers may also use on a view already
 * inflated from that layout. bind resolves seven required children by id and throws at the first
 * absent one, so every field of a returned instance is non-null. The instance keeps no other
 * state.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class ViewBodyComponentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final CustomBlockLayout itemStatusBg;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  /**
   * Private so that instances come only from bind, after each argument has been looked up and
   * found.
   */
  private ViewBodyComponentItemBinding(@NonNull FrameLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView itemImage, @NonNull TextView itemStatus,
      @NonNull CustomBlockLayout itemStatusBg, @NonNull ImageView ivRightArrow,
      @NonNull TextView nameText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.itemImage = itemImage;
    this.itemStatus = itemStatus;
    this.itemStatusBg = itemStatusBg;
    this.ivRightArrow = ivRightArrow;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBodyComponentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBodyComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call because inflate would otherwise return the parent rather than
    // the layout root, which bind needs; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_body_component_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBodyComponentItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves id set to the lookup that failed: if item_image is absent, bottom_line has
    // already passed and id is R.id.item_image when the throw below runs.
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

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_status_bg;
      CustomBlockLayout itemStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusBg == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ViewBodyComponentItemBinding((FrameLayout) rootView, bottomLine, itemImage,
          itemStatus, itemStatusBg, ivRightArrow, nameText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
