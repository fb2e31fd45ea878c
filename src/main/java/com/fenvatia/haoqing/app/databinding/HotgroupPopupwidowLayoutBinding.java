/*
 * Binds the layout hotgroup_popupwidow_layout, with a RelativeLayout root, to three typed fields:
 * an image, a nested RelativeLayout and a button. inflate creates the layout and passes its root
 * to bind, which finds the three children by id in order and builds the binding through the
 * private constructor. A missing id makes bind throw rather than return a partial binding.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class HotgroupPopupwidowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cannotplaycardclose;

  /**
   * A nested container found by its own id, distinct from the private root even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout hotgroupCannotplaycardLayout;

  @NonNull
  public final Button hotgroupIknow;

  /**
   * Called only from bind after all three lookups succeed, so every field is non-null.
   */
  private HotgroupPopupwidowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cannotplaycardclose,
      @NonNull RelativeLayout hotgroupCannotplaycardLayout, @NonNull Button hotgroupIknow) {
    this.rootView = rootView;
    this.cannotplaycardclose = cannotplaycardclose;
    this.hotgroupCannotplaycardLayout = hotgroupCannotplaycardLayout;
    this.hotgroupIknow = hotgroupIknow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotgroupPopupwidowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotgroupPopupwidowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind needs; parent must be non-null
    // when attachToParent is true, because addView is called on it below.
    View root = inflater.inflate(R.layout.hotgroup_popupwidow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotgroupPopupwidowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure, e.g. with hotgroup_iknow absent
      // the first two are found and the error names hotgroup_iknow.
      id = R.id.cannotplaycardclose;
      ImageView cannotplaycardclose = ViewBindings.findChildViewById(rootView, id);
      if (cannotplaycardclose == null) {
        break missingId;
      }

      id = R.id.hotgroup_cannotplaycard_layout;
      RelativeLayout hotgroupCannotplaycardLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotgroupCannotplaycardLayout == null) {
        break missingId;
      }

      id = R.id.hotgroup_iknow;
      Button hotgroupIknow = ViewBindings.findChildViewById(rootView, id);
      if (hotgroupIknow == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new HotgroupPopupwidowLayoutBinding((RelativeLayout) rootView, cannotplaycardclose,
          hotgroupCannotplaycardLayout, hotgroupIknow);
    }
    // Turns the first missing id into its package:type/entry name so the exception message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
