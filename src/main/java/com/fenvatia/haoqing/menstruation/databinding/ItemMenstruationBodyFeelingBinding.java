/*
 * Binds the item_menstruation_body_feeling layout, whose ConstraintLayout root holds one required
 * TextView, tvMenstruationBodyFeeling. inflate creates the tree and optionally attaches it. bind
 * then checks for the text view and builds the instance through the private constructor.
 */
package com.fenvatia.haoqing.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.menstruation.R;

public final class ItemMenstruationBodyFeelingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMenstruationBodyFeeling;

  private ItemMenstruationBodyFeelingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMenstruationBodyFeeling) {
    this.rootView = rootView;
    this.tvMenstruationBodyFeeling = tvMenstruationBodyFeeling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenstruationBodyFeelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruationBodyFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. addView below does it only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menstruation_body_feeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationBodyFeelingBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed, and a missing view is reported straight
    // away with its resource name.
    int id = R.ViewIds.tv_menstruation_body_feeling;
    TextView tvMenstruationBodyFeeling = ViewBindings.findChildViewById(rootView, id);
    if (tvMenstruationBodyFeeling == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
    return new ItemMenstruationBodyFeelingBinding((ConstraintLayout) rootView,
        tvMenstruationBodyFeeling);
  }
}
