/*
 * Binds the dialog_fascia_course_explain layout, a small dialog with two indicator views, a title
 * and a confirm text, to typed fields. The inflate overloads build the view tree and pass it to
 * bind. bind checks four child ids in order before calling the private constructor. Any id missing
 * from the layout makes bind throw with that id's resource name.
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

/**
 * The private constructor means every instance comes from bind, with all four child references
 * non-null.
 */
public final class DialogFasciaCourseExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View indicatorFasciaCourseDesc1;

  @NonNull
  public final View indicatorFasciaCourseDesc2;

  @NonNull
  public final TextView tvConfirmFasciaCourseExplain;

  @NonNull
  public final TextView tvFasciaCourseExplainTitle;

  /**
   * Stores the four child references and the root without checking them; validation happens only
   * in bind.
   */
  private DialogFasciaCourseExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View indicatorFasciaCourseDesc1, @NonNull View indicatorFasciaCourseDesc2,
      @NonNull TextView tvConfirmFasciaCourseExplain,
      @NonNull TextView tvFasciaCourseExplainTitle) {
    this.rootView = rootView;
    this.indicatorFasciaCourseDesc1 = indicatorFasciaCourseDesc1;
    this.indicatorFasciaCourseDesc2 = indicatorFasciaCourseDesc2;
    this.tvConfirmFasciaCourseExplain = tvConfirmFasciaCourseExplain;
    this.tvFasciaCourseExplainTitle = tvFasciaCourseExplainTitle;
  }

  /**
   * Returns the root ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so no container resolves the root layout
   * parameters.
   */
  @NonNull
  public static DialogFasciaCourseExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFasciaCourseExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.dialog_fascia_course_explain, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFasciaCourseExplainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is set before each lookup, so a break leaves the failed id in place. Checks run in field
    // order, so desc1 is reported before desc2 if both are missing.
    missingId: {
      id = R.id.indicator_fascia_course_desc1;
      View indicatorFasciaCourseDesc1 = rootView.findViewById(R.id.indicator_fascia_course_desc1);
      if (indicatorFasciaCourseDesc1 == null) {
        break missingId;
      }

      id = R.id.indicator_fascia_course_desc2;
      View indicatorFasciaCourseDesc2 = rootView.findViewById(R.id.indicator_fascia_course_desc2);
      if (indicatorFasciaCourseDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm_fascia_course_explain;
      TextView tvConfirmFasciaCourseExplain = rootView.findViewById(R.id.tv_confirm_fascia_course_explain);
      if (tvConfirmFasciaCourseExplain == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_explain_title;
      TextView tvFasciaCourseExplainTitle = rootView.findViewById(R.id.tv_fascia_course_explain_title);
      if (tvFasciaCourseExplainTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is cast without a type check, so a
      // non-ConstraintLayout root throws ClassCastException here.
      return new DialogFasciaCourseExplainBinding((ConstraintLayout) rootView,
          indicatorFasciaCourseDesc1, indicatorFasciaCourseDesc2, tvConfirmFasciaCourseExplain,
          tvFasciaCourseExplainTitle);
    }
    // Converts the failed id to its full resource name, so the message names the missing XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
