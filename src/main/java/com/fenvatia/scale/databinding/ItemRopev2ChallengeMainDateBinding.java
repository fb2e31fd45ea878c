/*
 * Turns one inflated date item layout into an object with typed fields for two TextViews, a
 * ProgressView and an ImageView. inflate builds the tree and hands its root to bind. bind resolves
 * the four children in order and creates the binding only when every one is found. If one is
 * missing, bind throws with the resource name of the first one absent. Fields are final and set
 * once in the private constructor.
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
import com.fenvatia.haoqing.ui.view.ProgressView;

/**
 * Holds the views of item_dralerex_challenge_main_date. Every field is set from a successful lookup,
 * so none is null.
 */
public final class ItemRopev2ChallengeMainDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateDayTv;

  @NonNull
  public final TextView dateWeekTv;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ImageView selectedBg;

  private ItemRopev2ChallengeMainDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateDayTv, @NonNull TextView dateWeekTv,
      @NonNull ProgressView progressView, @NonNull ImageView selectedBg) {
    this.rootView = rootView;
    this.dateDayTv = dateDayTv;
    this.dateWeekTv = dateWeekTv;
    this.progressView = progressView;
    this.selectedBg = selectedBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned detached and without container layout params.
   */
  @NonNull
  public static ItemRopev2ChallengeMainDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to create fitting layout params. addView attaches the root
   * afterwards when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static ItemRopev2ChallengeMainDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dralerex_challenge_main_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks out with id left on that view's constant. For example, a missing
   * selectedBg leaves id equal to R.id.selectedBg after the other three were found.
   */
  @NonNull
  public static ItemRopev2ChallengeMainDateBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.dateDayTv;
      TextView dateDayTv = (TextView) rootView.findViewById(id);
      if (dateDayTv == null) {
        break missingId;
      }

      id = R.id.dateWeekTv;
      TextView dateWeekTv = (TextView) rootView.findViewById(id);
      if (dateWeekTv == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = (ProgressView) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.selectedBg;
      ImageView selectedBg = (ImageView) rootView.findViewById(id);
      if (selectedBg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a ConstraintLayout.
      return new ItemRopev2ChallengeMainDateBinding((ConstraintLayout) rootView, dateDayTv,
          dateWeekTv, progressView, selectedBg);
    }
    // Maps the int ID to a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
