/*
 * Gives typed references to the views of the fragment_train_set_duration layout, whose root is a
 * NestedScrollView holding a LinearLayout, three TrainStepFilterRoundView options and two
 * TextViews. Both inflate overloads lead into bind. bind resolves each child by id once and passes
 * them all to the private constructor, so a caller gets either a fully populated instance or an
 * exception. The references are fixed at construction and are not looked up again, so they stay
 * tied to the view tree that was bound.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.cydetor.export.view.TrainStepFilterRoundView;

public final class FragmentTrainSetDurationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutDurationFilter;

  @NonNull
  public final TrainStepFilterRoundView layoutForty;

  @NonNull
  public final TrainStepFilterRoundView layoutThirty;

  @NonNull
  public final TrainStepFilterRoundView layoutTwenty;

  @NonNull
  public final TextView tvPlanDurationDesc;

  @NonNull
  public final TextView tvPlanDurationTitle;

  /**
   * Private, so bind is the only way to create an instance, and it passes in only views it has
   * already checked for null.
   */
  private FragmentTrainSetDurationBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutDurationFilter, @NonNull TrainStepFilterRoundView layoutForty,
      @NonNull TrainStepFilterRoundView layoutThirty, @NonNull TrainStepFilterRoundView layoutTwenty,
      @NonNull TextView tvPlanDurationDesc, @NonNull TextView tvPlanDurationTitle) {
    this.rootView = rootView;
    this.layoutDurationFilter = layoutDurationFilter;
    this.layoutForty = layoutForty;
    this.layoutThirty = layoutThirty;
    this.layoutTwenty = layoutTwenty;
    this.tvPlanDurationDesc = tvPlanDurationDesc;
    this.tvPlanDurationTitle = tvPlanDurationTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentTrainSetDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so the inflater can build layout params for the root, but attach is
   * always false so inflate returns the layout's own root rather than the parent. When
   * attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentTrainSetDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_train_set_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated. The root must itself be a NestedScrollView, because
   * it is cast only after every child lookup has succeeded.
   */
  @NonNull
  public static FragmentTrainSetDurationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds the failing id, so only the
    // first missing view in this order is reported. For example, if layout_thirty and
    // layout_twenty are both absent, the break happens at layout_thirty and that name is reported.
    missingId: {
      id = R.ViewIds.layout_duration_filter;
      LinearLayout layoutDurationFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDurationFilter == null) {
        break missingId;
      }

      id = R.ViewIds.layout_forty;
      TrainStepFilterRoundView layoutForty = ViewBindings.findChildViewById(rootView, id);
      if (layoutForty == null) {
        break missingId;
      }

      id = R.ViewIds.layout_thirty;
      TrainStepFilterRoundView layoutThirty = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirty == null) {
        break missingId;
      }

      id = R.ViewIds.layout_twenty;
      TrainStepFilterRoundView layoutTwenty = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwenty == null) {
        break missingId;
      }

      id = R.ViewIds.tv_plan_duration_desc;
      TextView tvPlanDurationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDurationDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_plan_duration_title;
      TextView tvPlanDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDurationTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. A root of any other type makes this
      // cast throw ClassCastException.
      return new FragmentTrainSetDurationBinding((NestedScrollView) rootView, layoutDurationFilter,
          layoutForty, layoutThirty, layoutTwenty, tvPlanDurationDesc, tvPlanDurationTitle);
    }
    // Runs only after a break. It turns the numeric id into its full resource name so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
