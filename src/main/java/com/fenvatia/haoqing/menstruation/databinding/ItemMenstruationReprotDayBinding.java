/*
 * Binds the item_menstruation_reprot_day layout with no child references, so the holder wraps only
 * the root View. inflate inflates without attaching unless asked, and bind wraps whatever root it
 * gets. No id lookups happen, so bind fails only on a null root.
 */
package com.fenvatia.haoqing.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.menstruation.R;

public final class ItemMenstruationReprotDayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemMenstruationReprotDayBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenstruationReprotDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruationReprotDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_menstruation_reprot_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationReprotDayBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is caught explicitly here, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMenstruationReprotDayBinding(rootView);
  }
}
