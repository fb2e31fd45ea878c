/*
 * Binds the single TextView of the ymdialog_switch_account_succ layout, whose root is a
 * RelativeLayout. It follows the same flow as the other binding: the inflater never attaches, and
 * bind throws NullPointerException naming card_success_tv if that id is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class YmdialogSwitchAccountSuccBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardSuccessTv;

  private YmdialogSwitchAccountSuccBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardSuccessTv) {
    this.rootView = rootView;
    this.cardSuccessTv = cardSuccessTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YmdialogSwitchAccountSuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmdialogSwitchAccountSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build LayoutParams and attaches with addView afterwards, so bind gets
    // the layout's own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ymdialog_switch_account_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmdialogSwitchAccountSuccBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_success_tv;
      TextView cardSuccessTv = rootView.findViewById(id);
      if (cardSuccessTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new YmdialogSwitchAccountSuccBinding((RelativeLayout) rootView, cardSuccessTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
