/*
 * Binds the course-explanation dialog's layout to typed fields: two plain View indicators, a
 * confirm text and a title text. inflate creates the tree and calls bind. bind finds the four
 * children in order, throws NullPointerException with the resource name of the first one that is
 * absent, and otherwise passes them to the private constructor. Callers receive either a fully
 * populated instance or the exception.
 */
package com.fenvatia.haoqing.gardania.databinding;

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

public final class DialogFasciaCourseExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only the View API on the two indicators; the layout
   * decides what widget each one actually is.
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
   * Private, so instances come only from bind after every lookup has succeeded.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFasciaCourseExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached; a dialog host normally takes getRoot() as its
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFasciaCourseExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_fascia_course_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFasciaCourseExplainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // desc1 is looked up before desc2, so if both are missing, only desc1 is reported.
      id = R.id.indicator_fascia_course_desc1;
      View indicatorFasciaCourseDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFasciaCourseDesc1 == null) {
        break missingId;
      }

      id = R.id.indicator_fascia_course_desc2;
      View indicatorFasciaCourseDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFasciaCourseDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm_fascia_course_explain;
      TextView tvConfirmFasciaCourseExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmFasciaCourseExplain == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_explain_title;
      TextView tvFasciaCourseExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCourseExplainTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException even though every child was found.
      return new DialogFasciaCourseExplainBinding((ConstraintLayout) rootView,
          indicatorFasciaCourseDesc1, indicatorFasciaCourseDesc2, tvConfirmFasciaCourseExplain,
          tvFasciaCourseExplainTitle);
    }
    // id is the lookup that just returned null, since each successful step overwrites it before
    // the next search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
