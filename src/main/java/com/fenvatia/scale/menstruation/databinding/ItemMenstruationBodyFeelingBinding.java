/*
 * Wraps the item_menstruation_body_feeling layout: the inflate overloads create the view tree, and
 * bind looks up its one required TextView under the root and keeps both in final fields. Callers
 * reach the text view through tvMenstruationBodyFeeling and the whole item through getRoot.
 */
package com.fenvatia.scale.menstruation.databinding;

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
    // With no parent, the layout's root is inflated standalone and left unattached for the caller
    // to place later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruationBodyFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // attaching, if asked, is done by hand just after and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menstruation_body_feeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationBodyFeelingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_menstruation_body_feeling;
      TextView tvMenstruationBodyFeeling = ViewBindings.findChildViewById(rootView, id);
      // A null lookup jumps past the return to the throw below, with id still naming the view that
      // was not found.
      if (tvMenstruationBodyFeeling == null) {
        break missingId;
      }

      return new ItemMenstruationBodyFeelingBinding((ConstraintLayout) rootView,
          tvMenstruationBodyFeeling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
