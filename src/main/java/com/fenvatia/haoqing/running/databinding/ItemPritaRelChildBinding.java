/*
 * Holds typed references to an ImageDraweeView and a TextView inside a LinearLayout root, inflated
 * from the item_run_course_child layout. inflate builds the view tree, and bind looks up both ids,
 * throwing a NullPointerException that names the first one missing.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemPritaRelChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageDraweeView pritaRelImg;

  @NonNull
  public final TextView pritaRelText;

  private ItemPritaRelChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageDraweeView pritaRelImg, @NonNull TextView pritaRelText) {
    this.rootView = rootView;
    this.pritaRelImg = pritaRelImg;
    this.pritaRelText = pritaRelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPritaRelChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. The root is added to parent by hand when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static ItemPritaRelChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_run_course_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPritaRelChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so a break leaves it naming the failed view. If pritaRelImg is
    // found but pritaRelText is not, the message names pritaRelText.
    missingId: {
      id = R.id.pritaRelImg;
      ImageDraweeView pritaRelImg = ViewBindings.findChildViewById(rootView, id);
      if (pritaRelImg == null) {
        break missingId;
      }

      id = R.id.pritaRelText;
      TextView pritaRelText = ViewBindings.findChildViewById(rootView, id);
      if (pritaRelText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout, even when
      // both children exist.
      return new ItemPritaRelChildBinding((LinearLayout) rootView, pritaRelImg, pritaRelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
