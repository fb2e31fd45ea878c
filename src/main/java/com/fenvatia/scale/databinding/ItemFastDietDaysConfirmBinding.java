/*
 * Holds the views of the item_fast_diet_days_confirm layout: a ConstraintLayout root with one
 * required image and one required text view. Inflation through either inflate overload ends in
 * bind. bind checks the image first, then the text, and throws naming whichever id is missing
 * first.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemFastDietDaysConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFastDietDay;

  @NonNull
  public final TextView tvFastDietDay;

  private ItemFastDietDaysConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFastDietDay, @NonNull TextView tvFastDietDay) {
    this.rootView = rootView;
    this.ivFastDietDay = ivFastDietDay;
    this.tvFastDietDay = tvFastDietDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastDietDaysConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent-derived layout params. The caller is responsible for
    // adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastDietDaysConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params without receiving the view. The conditional addView after
    // this line does the attaching.
    View root = inflater.inflate(R.layout.item_fast_diet_days_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastDietDaysConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leads to the throw, carrying whichever id was being resolved at
    // the time.
    missingId: {
      id = R.id.iv_fast_diet_day;
      ImageView ivFastDietDay = (ImageView) rootView.findViewById(id);
      if (ivFastDietDay == null) {
        break missingId;
      }

      // This lookup is reached only when the image was found, so a missing text view is reported
      // only if the image exists.
      id = R.id.tv_fast_diet_day;
      TextView tvFastDietDay = (TextView) rootView.findViewById(id);
      if (tvFastDietDay == null) {
        break missingId;
      }

      return new ItemFastDietDaysConfirmBinding((ConstraintLayout) rootView, ivFastDietDay,
          tvFastDietDay);
    }
    // The numeric id is turned into its resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
