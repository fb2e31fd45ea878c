/*
 * Binds the challenge statistics screen, which combines a calendar view, navigation buttons, data
 * and date sections, a title bar and several text fields. inflate builds the view tree and hands
 * it to bind. bind resolves all twelve ids one after another and only then calls the private
 * constructor, so no binding exists with some of its views unset. The first id that cannot be
 * found stops the search and is reported by resource name.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.views.RopeV2ChallengeCalendarView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * Holds the views of layout_activity_challenge_statstics. The root must be a ConstraintLayout, and
 * every field below must be found under it with its declared class, including the custom
 * RopeV2ChallengeCalendarView and CustomTitleView.
 */
public final class LayoutActivityChallengeStatsticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnLast;

  @NonNull
  public final FrameLayout btnNext;

  @NonNull
  public final RopeV2ChallengeCalendarView calendarView;

  /**
   * dataLayout and titleLayout share id names with LayoutActivityRopev2ChallengeMainBinding, where
   * the same ids resolve to other classes. Each binding checks only the class its own field
   * declares.
   */
  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final LinearLayout dataParentLayout;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final LinearLayout shareUseLayout;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvRopeContinue;

  @NonNull
  public final TextView tvRopeCount;

  @NonNull
  public final TextView tvRopePunch;

  @NonNull
  public final TextView tvTitle;

  private LayoutActivityChallengeStatsticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnLast, @NonNull FrameLayout btnNext,
      @NonNull RopeV2ChallengeCalendarView calendarView, @NonNull ConstraintLayout dataLayout,
      @NonNull LinearLayout dataParentLayout, @NonNull ConstraintLayout dateLayout,
      @NonNull LinearLayout shareUseLayout, @NonNull CustomTitleView titleLayout,
      @NonNull TextView tvRopeContinue, @NonNull TextView tvRopeCount,
      @NonNull TextView tvRopePunch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.calendarView = calendarView;
    this.dataLayout = dataLayout;
    this.dataParentLayout = dataParentLayout;
    this.dateLayout = dateLayout;
    this.shareUseLayout = shareUseLayout;
    this.titleLayout = titleLayout;
    this.tvRopeContinue = tvRopeContinue;
    this.tvRopeCount = tvRopeCount;
    this.tvRopePunch = tvRopePunch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityChallengeStatsticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityChallengeStatsticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params but never attached by the inflater. It
    // is added only when attachToParent is true, and then bound.
    View root = inflater.inflate(R.layout.layout_activity_challenge_statstics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityChallengeStatsticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The twelve lookups run in field order. If, say, tvRopeCount is missing, the nine lookups
      // before it succeed, id holds tvRopeCount, tvRopePunch and tvTitle are skipped, and the
      // error names tvRopeCount.
      id = R.id.btnLast;
      FrameLayout btnLast = ViewBindings.findChildViewById(rootView, id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btnNext;
      FrameLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.calendarView;
      // A view with this id that is not a RopeV2ChallengeCalendarView fails the implicit cast at
      // this assignment with ClassCastException, not the missing-view exception.
      RopeV2ChallengeCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.dataParentLayout;
      LinearLayout dataParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataParentLayout == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.shareUseLayout;
      LinearLayout shareUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareUseLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvRopeContinue;
      TextView tvRopeContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeContinue == null) {
        break missingId;
      }

      id = R.id.tvRopeCount;
      TextView tvRopeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeCount == null) {
        break missingId;
      }

      id = R.id.tvRopePunch;
      TextView tvRopePunch = ViewBindings.findChildViewById(rootView, id);
      if (tvRopePunch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters. Several share a type: two
      // FrameLayouts, two ConstraintLayouts, two LinearLayouts and four TextViews. A swap among
      // them would still compile but attach views to the wrong fields.
      return new LayoutActivityChallengeStatsticsBinding((ConstraintLayout) rootView, btnLast,
          btnNext, calendarView, dataLayout, dataParentLayout, dateLayout, shareUseLayout,
          titleLayout, tvRopeContinue, tvRopeCount, tvRopePunch, tvTitle);
    }
    // Only a break reaches here, so id names the first absent view, and lookups after it were
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
