/*
 * Binds the item_menstruation_record_body_feeling layout to its one required TextView, found under
 * a ConstraintLayout root by the id tv_menstruation_body_feeling. inflate builds and optionally
 * attaches the view tree, then bind performs the lookup and builds the binding, or throws when the
 * view is absent.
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

public final class ItemMenstruationRecordBodyFeelingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMenstruationBodyFeeling;

  private ItemMenstruationRecordBodyFeelingBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMenstruationRecordBodyFeelingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruationRecordBodyFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menstruation_record_body_feeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, because inflation did not attach.
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationRecordBodyFeelingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_menstruation_body_feeling;
      TextView tvMenstruationBodyFeeling = ViewBindings.findChildViewById(rootView, id);
      // A missing view breaks out of the labelled block to the throw, where id still holds
      // tv_menstruation_body_feeling so the message can name it.
      if (tvMenstruationBodyFeeling == null) {
        break missingId;
      }

      return new ItemMenstruationRecordBodyFeelingBinding((ConstraintLayout) rootView,
          tvMenstruationBodyFeeling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
