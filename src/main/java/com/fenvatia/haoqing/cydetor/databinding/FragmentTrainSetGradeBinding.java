/*
 * Binds the fragment_train_set_grade layout: a NestedScrollView root holding a tip ImageView, a
 * LinearLayout, three TrainStepGradeView choices and two TextViews. A caller either inflates
 * through one of the inflate overloads or hands an existing root to bind. Both paths end in bind,
 * which looks up all seven children in a fixed order. The constructor is reached only when none of
 * the lookups is null, and a missing view instead produces an exception that names its id.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.cydetor.export.view.TrainStepGradeView;

public final class FragmentTrainSetGradeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivGradeTip;

  @NonNull
  public final LinearLayout layoutGradeFilter;

  @NonNull
  public final TrainStepGradeView layoutHigh;

  @NonNull
  public final TrainStepGradeView layoutJunior;

  @NonNull
  public final TrainStepGradeView layoutMiddle;

  @NonNull
  public final TextView tvPlanDeviceDesc;

  @NonNull
  public final TextView tvPlanGradeTitle;

  /**
   * Private, so every instance comes from bind with views that were already checked for null. It
   * only stores them.
   */
  private FragmentTrainSetGradeBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivGradeTip, @NonNull LinearLayout layoutGradeFilter,
      @NonNull TrainStepGradeView layoutHigh, @NonNull TrainStepGradeView layoutJunior,
      @NonNull TrainStepGradeView layoutMiddle, @NonNull TextView tvPlanDeviceDesc,
      @NonNull TextView tvPlanGradeTitle) {
    this.rootView = rootView;
    this.ivGradeTip = ivGradeTip;
    this.layoutGradeFilter = layoutGradeFilter;
    this.layoutHigh = layoutHigh;
    this.layoutJunior = layoutJunior;
    this.layoutMiddle = layoutMiddle;
    this.tvPlanDeviceDesc = tvPlanDeviceDesc;
    this.tvPlanGradeTitle = tvPlanGradeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching, so the root has no
   * container-derived layout params.
   */
  @NonNull
  public static FragmentTrainSetGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attach and adds the root itself afterwards, so the same
   * layout root reaches bind either way. Passing true to inflate would return the parent instead.
   * attachToParent set to true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentTrainSetGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_train_set_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the NestedScrollView at the top of this layout. The cast below happens
   * after the seven lookups succeed.
   */
  @NonNull
  public static FragmentTrainSetGradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step sets id before it searches, so a break leaves id on the view that was not found.
    // If iv_grade_tip is absent, the break happens at the first step, and none of the other six
    // lookups runs.
    missingId: {
      id = R.ViewIds.iv_grade_tip;
      ImageView ivGradeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeTip == null) {
        break missingId;
      }

      id = R.ViewIds.layout_grade_filter;
      LinearLayout layoutGradeFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradeFilter == null) {
        break missingId;
      }

      id = R.ViewIds.layout_high;
      TrainStepGradeView layoutHigh = ViewBindings.findChildViewById(rootView, id);
      if (layoutHigh == null) {
        break missingId;
      }

      id = R.ViewIds.layout_junior;
      TrainStepGradeView layoutJunior = ViewBindings.findChildViewById(rootView, id);
      if (layoutJunior == null) {
        break missingId;
      }

      id = R.ViewIds.layout_middle;
      TrainStepGradeView layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_plan_device_desc;
      TextView tvPlanDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDeviceDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_plan_grade_title;
      TextView tvPlanGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanGradeTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found. A root that is not a NestedScrollView fails
      // here with ClassCastException.
      return new FragmentTrainSetGradeBinding((NestedScrollView) rootView, ivGradeTip,
          layoutGradeFilter, layoutHigh, layoutJunior, layoutMiddle, tvPlanDeviceDesc,
          tvPlanGradeTitle);
    }
    // Only a break reaches this line. The id is turned into its resource name so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
