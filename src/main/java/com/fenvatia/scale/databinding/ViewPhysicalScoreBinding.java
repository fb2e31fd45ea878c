/*
 * Binds the view_physical_score layout, either inflating it or taking an already inflated root,
 * then finds three child views by id and keeps them in public final fields beside the root. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so every
 * instance holds all three views.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.main.imagenumview.NumberDanceTextView;

public final class ViewPhysicalScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPhysicalScore;

  /**
   * Typed as NumberDanceTextView, so the view at tv_physical_score_value must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumberDanceTextView tvPhysicalScoreValue;

  @NonNull
  public final TextView tvScore;

  private ViewPhysicalScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPhysicalScore, @NonNull NumberDanceTextView tvPhysicalScoreValue,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.tvPhysicalScore = tvPhysicalScore;
    this.tvPhysicalScoreValue = tvPhysicalScoreValue;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhysicalScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhysicalScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params. Attaching is done
    // by addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_physical_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhysicalScoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_physical_score;
      TextView tvPhysicalScore = rootView.findViewById(id);
      if (tvPhysicalScore == null) {
        break missingId;
      }

      id = R.id.tv_physical_score_value;
      NumberDanceTextView tvPhysicalScoreValue = rootView.findViewById(id);
      if (tvPhysicalScoreValue == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      return new ViewPhysicalScoreBinding((ConstraintLayout) rootView, tvPhysicalScore,
          tvPhysicalScoreValue, tvScore);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
