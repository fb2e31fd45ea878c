/*
 * Holds typed references to the FrameLayout root and eight child views of the
 * view_body_component_complar_item layout, so callers can reach them without doing their own
 * lookups. Both inflate overloads inflate that layout and pass its root to bind. bind finds each
 * child by ID in a fixed order, casts it, and hands all of them to the private constructor. bind
 * is the only caller of that constructor and returns only after every lookup succeeds, so each
 * public field is non-null once a binding exists.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;

public final class ViewBodyComponentComplarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final CustomBlockLayout itemEndStatus;

  @NonNull
  public final CustomBlockLayout itemStartStatus;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tvEndStatus;

  @NonNull
  public final TextView tvEndValue;

  @NonNull
  public final TextView tvStartStatus;

  @NonNull
  public final TextView tvStartValue;

  private ViewBodyComponentComplarItemBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomLine, @NonNull CustomBlockLayout itemEndStatus,
      @NonNull CustomBlockLayout itemStartStatus, @NonNull TextView nameText,
      @NonNull TextView tvEndStatus, @NonNull TextView tvEndValue,
      @NonNull TextView tvStartStatus, @NonNull TextView tvStartValue) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.itemEndStatus = itemEndStatus;
    this.itemStartStatus = itemStartStatus;
    this.nameText = nameText;
    this.tvEndStatus = tvEndStatus;
    this.tvEndValue = tvEndValue;
    this.tvStartStatus = tvStartStatus;
    this.tvStartValue = tvStartValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBodyComponentComplarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBodyComponentComplarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets LayoutInflater build LayoutParams suited
    // to parent without adding the view. When attachToParent is true, the next step adds it, and a
    // null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_body_component_complar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBodyComponentComplarItemBinding bind(@NonNull View rootView) {
    // Leaving the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.item_end_status;
      CustomBlockLayout itemEndStatus = (CustomBlockLayout) rootView.findViewById(id);
      if (itemEndStatus == null) {
        break missingId;
      }

      id = R.id.item_start_status;
      CustomBlockLayout itemStartStatus = (CustomBlockLayout) rootView.findViewById(id);
      if (itemStartStatus == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_end_status;
      TextView tvEndStatus = (TextView) rootView.findViewById(id);
      if (tvEndStatus == null) {
        break missingId;
      }

      id = R.id.tv_end_value;
      TextView tvEndValue = (TextView) rootView.findViewById(id);
      if (tvEndValue == null) {
        break missingId;
      }

      id = R.id.tv_start_status;
      TextView tvStartStatus = (TextView) rootView.findViewById(id);
      if (tvStartStatus == null) {
        break missingId;
      }

      id = R.id.tv_start_value;
      TextView tvStartValue = (TextView) rootView.findViewById(id);
      if (tvStartValue == null) {
        break missingId;
      }

      return new ViewBodyComponentComplarItemBinding((FrameLayout) rootView, bottomLine,
          itemEndStatus, itemStartStatus, nameText, tvEndStatus, tvEndValue, tvStartStatus,
          tvStartValue);
    }
    // The checks run in a fixed order, so if both tv_end_status and tv_start_value are absent, id
    // holds tv_end_status. getResourceName turns it into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
