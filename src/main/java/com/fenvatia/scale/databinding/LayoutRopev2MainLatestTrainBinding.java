/*
 * Binds layout_dralerex_main_latest_train, whose root is a GeneralRoundConstraintLayout holding
 * three text views. The inflate overloads inflate without attaching, add the root to a parent only
 * when asked, and call bind. bind looks up latestTrainBtn, latestTrainDateTv and latestTrainTypeTv
 * in that order and throws a NullPointerException naming the first one that is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Holds references to the three text views of layout_dralerex_main_latest_train, and latestTrainBtn
 * is typed as a plain TextView. The root is a GeneralRoundConstraintLayout.
 */
public final class LayoutRopev2MainLatestTrainBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  /**
   * Declared as TextView, so the widget behind this id must be a TextView or a subclass of it;
   * otherwise assigning the findViewById result in bind fails with ClassCastException.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2MainLatestTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the layout root itself; with true it would return the
    // parent, which bind could not cast to GeneralRoundConstraintLayout.
    View root = inflater.inflate(R.layout.layout_dralerex_main_latest_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2MainLatestTrainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.latestTrainBtn;
      TextView latestTrainBtn = rootView.findViewById(id);
      if (latestTrainBtn == null) {
        break missingId;
      }

      id = R.id.latestTrainDateTv;
      TextView latestTrainDateTv = rootView.findViewById(id);
      if (latestTrainDateTv == null) {
        break missingId;
      }

      id = R.id.latestTrainTypeTv;
      TextView latestTrainTypeTv = rootView.findViewById(id);
      if (latestTrainTypeTv == null) {
        break missingId;
      }

      // Reached only once all three text views exist; the root cast requires a
      // GeneralRoundConstraintLayout at the top of the layout.
      return new LayoutRopev2MainLatestTrainBinding((GeneralRoundConstraintLayout) rootView,
          latestTrainBtn, latestTrainDateTv, latestTrainTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
