/*
 * Binds the fragment_train_set_start_date layout, a NestedScrollView root holding a LinearLayout
 * and three TrainStepFilterRoundView options. The inflate overloads create that root and pass it
 * to bind. bind resolves the four children in a fixed order and builds the instance only if every
 * one is present. The first absent view stops the process with an exception carrying its resource
 * name.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.cydetor.export.view.TrainStepFilterRoundView;

public final class FragmentTrainSetStartDateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TrainStepFilterRoundView layoutAfterTomorrow;

  @NonNull
  public final LinearLayout layoutTargetFilter;

  @NonNull
  public final TrainStepFilterRoundView layoutToday;

  @NonNull
  public final TrainStepFilterRoundView layoutTomorrow;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private FragmentTrainSetStartDateBinding(@NonNull NestedScrollView rootView,
      @NonNull TrainStepFilterRoundView layoutAfterTomorrow,
      @NonNull LinearLayout layoutTargetFilter, @NonNull TrainStepFilterRoundView layoutToday,
      @NonNull TrainStepFilterRoundView layoutTomorrow) {
    this.rootView = rootView;
    this.layoutAfterTomorrow = layoutAfterTomorrow;
    this.layoutTargetFilter = layoutTargetFilter;
    this.layoutToday = layoutToday;
    this.layoutTomorrow = layoutTomorrow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no layout params from a container.
   */
  @NonNull
  public static FragmentTrainSetStartDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false here, so inflate returns this layout's root rather than the parent.
   * Attachment, when requested, is a separate addView on parent, which must then be non-null.
   */
  @NonNull
  public static FragmentTrainSetStartDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_train_set_start_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's NestedScrollView. The same id name layout_target_filter also
   * appears in the target screen's binding, but each lookup searches only below the root it is
   * given.
   */
  @NonNull
  public static FragmentTrainSetStartDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks out with id left on the failing lookup. For example, if layout_today is
    // missing, layout_after_tomorrow and layout_target_filter have already been found, the break
    // happens there, and layout_tomorrow is never searched.
    missingId: {
      id = R.ViewIds.layout_after_tomorrow;
      TrainStepFilterRoundView layoutAfterTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutAfterTomorrow == null) {
        break missingId;
      }

      id = R.ViewIds.layout_target_filter;
      LinearLayout layoutTargetFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetFilter == null) {
        break missingId;
      }

      id = R.ViewIds.layout_today;
      TrainStepFilterRoundView layoutToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutToday == null) {
        break missingId;
      }

      id = R.ViewIds.layout_tomorrow;
      TrainStepFilterRoundView layoutTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutTomorrow == null) {
        break missingId;
      }

      // Reached only when all four views exist. A root that is not a NestedScrollView throws
      // ClassCastException here.
      return new FragmentTrainSetStartDateBinding((NestedScrollView) rootView, layoutAfterTomorrow,
          layoutTargetFilter, layoutToday, layoutTomorrow);
    }
    // Runs only after a break and turns id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
