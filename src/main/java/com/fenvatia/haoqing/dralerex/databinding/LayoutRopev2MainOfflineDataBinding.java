/*
 * Binds the offline data layout. inflate expands R.layout.layout_dralerex_main_offline_data and
 * passes the root to bind. bind requires the single TextView offlineCountTv and wraps it with the
 * root cast to GeneralRoundLinearLayout.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundLinearLayout;

/** @noinspection ALL*/
public final class LayoutRopev2MainOfflineDataBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundLinearLayout rootView;

  @NonNull
  public final TextView offlineCountTv;

  private LayoutRopev2MainOfflineDataBinding(@NonNull GeneralRoundLinearLayout rootView,
      @NonNull TextView offlineCountTv) {
    this.rootView = rootView;
    this.offlineCountTv = offlineCountTv;
  }

  @Override
  @NonNull
  public GeneralRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopev2MainOfflineDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2MainOfflineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_dralerex_main_offline_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2MainOfflineDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.offlineCountTv;
      TextView offlineCountTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineCountTv == null) {
        break missingId;
      }

      // The root cast runs only after offlineCountTv was found. A root that is not a
      // GeneralRoundLinearLayout therefore throws ClassCastException instead of the missing-view
      // error.
      return new LayoutRopev2MainOfflineDataBinding((GeneralRoundLinearLayout) rootView,
          offlineCountTv);
    }
    // Here id can only be R.id.offlineCountTv, so the message ends in id/offlineCountTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
