/*
 * Binds the view_body_component_item layout: a FrameLayout root plus seven children, namely two
 * ImageViews, three TextViews, a CustomBlockLayout at item_status_bg and a plain View at
 * bottom_line. Either inflate overload inflates the layout and delegates to bind. bind resolves
 * the children by ID, casts them and builds the binding through the private constructor. An absent
 * child stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;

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
    // With no parent, the root gets no LayoutParams from a container and stays detached; the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBodyComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the LayoutParams. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_body_component_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBodyComponentItemBinding bind(@NonNull View rootView) {
    // Leaving the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.item_image;
      // The cast throws ClassCastException if item_image resolves to a view that is not an
      // ImageView; the same holds for each typed lookup.
      ImageView itemImage = (ImageView) rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = (TextView) rootView.findViewById(id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_status_bg;
      CustomBlockLayout itemStatusBg = (CustomBlockLayout) rootView.findViewById(id);
      if (itemStatusBg == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = (ImageView) rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = (TextView) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      return new ViewBodyComponentItemBinding((FrameLayout) rootView, bottomLine, itemImage,
          itemStatus, itemStatusBg, ivRightArrow, nameText, valueText);
    }
    // break skips every later assignment, so id still holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
