/*
 * Wraps the item_weight_precision_config layout so callers reach its root ConstraintLayout and two
 * TextViews through typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind, which resolves every child view once and builds the holder. A caller creates the binding
 * once, then reads its fields or getRoot for as long as the view lives.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemWeightPrecisionConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvWeightPrecisionSubTitle;

  @NonNull
  public final TextView tvWeightPrecisionTitle;

  /**
   * Private, so instances only come from bind, which has already checked that every field refers
   * to a located, non-null view.
   */
  private ItemWeightPrecisionConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvWeightPrecisionSubTitle, @NonNull TextView tvWeightPrecisionTitle) {
    this.rootView = rootView;
    this.tvWeightPrecisionSubTitle = tvWeightPrecisionSubTitle;
    this.tvWeightPrecisionTitle = tvWeightPrecisionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightPrecisionConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightPrecisionConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from the
    // parent without attaching. Attaching is done by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_weight_precision_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightPrecisionConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed and
      // the error below can name it.
      id = R.id.tv_weight_precision_sub_title;
      TextView tvWeightPrecisionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightPrecisionSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_precision_title;
      TextView tvWeightPrecisionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightPrecisionTitle == null) {
        break missingId;
      }

      return new ItemWeightPrecisionConfigBinding((ConstraintLayout) rootView,
          tvWeightPrecisionSubTitle, tvWeightPrecisionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
