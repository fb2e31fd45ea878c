/*
 * Holds typed references to the views of the body-shape layout, so callers reach them without
 * repeated ID lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already-inflated root straight to bind. bind looks up
 * sixteen child views by ID in a fixed order and stops at the first one it cannot find, throwing
 * an exception that names that view's resource. Only when every lookup succeeds does it build the
 * instance, whose final fields then refer to one fixed view tree.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class LayoutBodyShapeNewBinding implements ViewBinding {
  /**
   * The root view is the same object bind received, cast to RelativeLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlHorizontalLayout;

  @NonNull
  public final RelativeLayout rlVerticalIndex;

  @NonNull
  public final TextView shapeBmi18;

  @NonNull
  public final TextView shapeBmi21;

  @NonNull
  public final TextView shapeBmi24;

  @NonNull
  public final TextView shapeBmi28;

  @NonNull
  public final TextView shapeBmi35;

  @NonNull
  public final ImageView shapeCurrentType;

  @NonNull
  public final ImageView shapeDefault;

  @NonNull
  public final TextView shapeFat1;

  @NonNull
  public final TextView shapeFat2;

  @NonNull
  public final TextView shapeFat3;

  @NonNull
  public final TextView shapeFat4;

  @NonNull
  public final TextView shapeFat5;

  @NonNull
  public final TextView shapeFatTv;

  @NonNull
  public final TextView shapeMusuleTv;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private LayoutBodyShapeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHorizontalLayout, @NonNull RelativeLayout rlVerticalIndex,
      @NonNull TextView shapeBmi18, @NonNull TextView shapeBmi21, @NonNull TextView shapeBmi24,
      @NonNull TextView shapeBmi28, @NonNull TextView shapeBmi35,
      @NonNull ImageView shapeCurrentType, @NonNull ImageView shapeDefault,
      @NonNull TextView shapeFat1, @NonNull TextView shapeFat2, @NonNull TextView shapeFat3,
      @NonNull TextView shapeFat4, @NonNull TextView shapeFat5, @NonNull TextView shapeFatTv,
      @NonNull TextView shapeMusuleTv) {
    this.rootView = rootView;
    this.rlHorizontalLayout = rlHorizontalLayout;
    this.rlVerticalIndex = rlVerticalIndex;
    this.shapeBmi18 = shapeBmi18;
    this.shapeBmi21 = shapeBmi21;
    this.shapeBmi24 = shapeBmi24;
    this.shapeBmi28 = shapeBmi28;
    this.shapeBmi35 = shapeBmi35;
    this.shapeCurrentType = shapeCurrentType;
    this.shapeDefault = shapeDefault;
    this.shapeFat1 = shapeFat1;
    this.shapeFat2 = shapeFat2;
    this.shapeFat3 = shapeFat3;
    this.shapeFat4 = shapeFat4;
    this.shapeFat5 = shapeFat5;
    this.shapeFatTv = shapeFatTv;
    this.shapeMusuleTv = shapeMusuleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared as RelativeLayout rather than View, narrowing the ViewBinding return type so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutBodyShapeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBodyShapeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams for that parent.
    // attachToRoot is false because with true LayoutInflater returns the parent instead of the
    // inflated view, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.layout_body_shape_new, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBodyShapeNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Any break skips the return and falls through to the throw below, so the block ends either
    // with a complete binding or with the error.
    missingId: {
      // Lookups run in this fixed order: if both rl_horizontal_layout and shape_fat_3 were absent,
      // only rl_horizontal_layout would be reported.
      id = R.id.rl_horizontal_layout;
      // findViewById searches the root and all its descendants and returns null when no view has
      // the ID. Assigning the result to the declared type casts it, so a view of another class
      // with this ID throws ClassCastException.
      RelativeLayout rlHorizontalLayout = rootView.findViewById(id);
      if (rlHorizontalLayout == null) {
        break missingId;
      }

      id = R.id.rl_vertical_index;
      RelativeLayout rlVerticalIndex = rootView.findViewById(id);
      if (rlVerticalIndex == null) {
        break missingId;
      }

      id = R.id.shape_bmi_18;
      TextView shapeBmi18 = rootView.findViewById(id);
      if (shapeBmi18 == null) {
        break missingId;
      }

      id = R.id.shape_bmi_21;
      TextView shapeBmi21 = rootView.findViewById(id);
      if (shapeBmi21 == null) {
        break missingId;
      }

      id = R.id.shape_bmi_24;
      TextView shapeBmi24 = rootView.findViewById(id);
      if (shapeBmi24 == null) {
        break missingId;
      }

      id = R.id.shape_bmi_28;
      TextView shapeBmi28 = rootView.findViewById(id);
      if (shapeBmi28 == null) {
        break missingId;
      }

      id = R.id.shape_bmi_35;
      TextView shapeBmi35 = rootView.findViewById(id);
      if (shapeBmi35 == null) {
        break missingId;
      }

      id = R.id.shape_current_type;
      ImageView shapeCurrentType = rootView.findViewById(id);
      if (shapeCurrentType == null) {
        break missingId;
      }

      id = R.id.shape_default;
      ImageView shapeDefault = rootView.findViewById(id);
      if (shapeDefault == null) {
        break missingId;
      }

      id = R.id.shape_fat_1;
      TextView shapeFat1 = rootView.findViewById(id);
      if (shapeFat1 == null) {
        break missingId;
      }

      id = R.id.shape_fat_2;
      TextView shapeFat2 = rootView.findViewById(id);
      if (shapeFat2 == null) {
        break missingId;
      }

      id = R.id.shape_fat_3;
      TextView shapeFat3 = rootView.findViewById(id);
      if (shapeFat3 == null) {
        break missingId;
      }

      id = R.id.shape_fat_4;
      TextView shapeFat4 = rootView.findViewById(id);
      if (shapeFat4 == null) {
        break missingId;
      }

      id = R.id.shape_fat_5;
      TextView shapeFat5 = rootView.findViewById(id);
      if (shapeFat5 == null) {
        break missingId;
      }

      id = R.id.shape_fat_tv;
      TextView shapeFatTv = rootView.findViewById(id);
      if (shapeFatTv == null) {
        break missingId;
      }

      id = R.id.shape_musule_tv;
      TextView shapeMusuleTv = rootView.findViewById(id);
      if (shapeMusuleTv == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a RelativeLayout; any other root class
      // throws ClassCastException here, even after all lookups succeeded.
      return new LayoutBodyShapeNewBinding((RelativeLayout) rootView, rlHorizontalLayout,
          rlVerticalIndex, shapeBmi18, shapeBmi21, shapeBmi24, shapeBmi28, shapeBmi35,
          shapeCurrentType, shapeDefault, shapeFat1, shapeFat2, shapeFat3, shapeFat4, shapeFat5,
          shapeFatTv, shapeMusuleTv);
    }
    // getResourceName turns the numeric ID into its full package:id/name form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
