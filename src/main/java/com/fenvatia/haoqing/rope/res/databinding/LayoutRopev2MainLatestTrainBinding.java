/*
 * Binds the latest-training card layout, rooted at a GeneralRoundConstraintLayout, to three
 * TextView fields. inflate creates the root without attaching it, adds it to parent when
 * attachToParent is true, and then bind looks up the three children below it. A missing child
 * stops binding with a NullPointerException whose message carries the absent resource name.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class LayoutRopev2MainLatestTrainBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView latestTrainBtn;

  @NonNull
  public final TextView latestTrainDateTv;

  @NonNull
  public final TextView latestTrainTypeTv;

  private LayoutRopev2MainLatestTrainBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull TextView latestTrainBtn, @NonNull TextView latestTrainDateTv,
      @NonNull TextView latestTrainTypeTv) {
    this.rootView = rootView;
    this.latestTrainBtn = latestTrainBtn;
    this.latestTrainDateTv = latestTrainDateTv;
    this.latestTrainTypeTv = latestTrainTypeTv;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopev2MainLatestTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): it returns a detached root for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2MainLatestTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that the addView step below controls it; a true flag with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_dralerex_main_latest_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2MainLatestTrainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // latestTrainBtn is fetched as a TextView, so the view with this id must be a TextView or a
      // ClassCastException follows. Ids are tried in field order, and the first null is the one
      // reported.
      id = R.id.latestTrainBtn;
      TextView latestTrainBtn = ViewBindings.findChildViewById(rootView, id);
      if (latestTrainBtn == null) {
        break missingId;
      }

      id = R.id.latestTrainDateTv;
      TextView latestTrainDateTv = ViewBindings.findChildViewById(rootView, id);
      if (latestTrainDateTv == null) {
        break missingId;
      }

      id = R.id.latestTrainTypeTv;
      TextView latestTrainTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (latestTrainTypeTv == null) {
        break missingId;
      }

      // The cast fixes the root type; any other root view raises a ClassCastException.
      return new LayoutRopev2MainLatestTrainBinding((GeneralRoundConstraintLayout) rootView,
          latestTrainBtn, latestTrainDateTv, latestTrainTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
