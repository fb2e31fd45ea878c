/*
 * Binds the views of the activity_rope_exerciseing_freedom layout to typed final fields. Both
 * inflate overloads end in bind, which may also be called directly with an inflated root. bind
 * finds nine children by id one after another and stops at the first one missing, throwing a
 * NullPointerException that carries its resource name. Only a complete set reaches the private
 * constructor. Compared with the mode layouts in this package, this one holds three plain text
 * views and a count text view, and has no circular target view.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.rope.view.RopeStopButtonRelativeLayout;
import com.fenvatia.haoqing.running.activity.run.view.RunRoundProgressBar;

public final class ActivityRopeExerciseingFreedomBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the root to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included view, not the view itself.
   */
  @NonNull
  public final ItemMainTitleLayoutBinding includeLayout;

  @NonNull
  public final RunRoundProgressBar runningStopPb;

  @NonNull
  public final RopeStopButtonRelativeLayout stopLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  private ActivityRopeExerciseingFreedomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMainTitleLayoutBinding includeLayout, @NonNull RunRoundProgressBar runningStopPb,
      @NonNull RopeStopButtonRelativeLayout stopLayout, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView tvEnergy,
      @NonNull TextView tvNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.runningStopPb = runningStopPb;
    this.stopLayout = stopLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.tvEnergy = tvEnergy;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityRopeExerciseingFreedomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true, addView is called on it.
   */
  @NonNull
  public static ActivityRopeExerciseingFreedomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater here; parent only supplies its layout parameters,
    // and the attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.activity_rope_exerciseing_freedom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeExerciseingFreedomBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its id.
    int id;
    // A required view found under a different type would fail at the assignment with
    // ClassCastException, not through this block.
    missingId: {
      id = R.id.include_layout;
      View include_layout = ViewBindings.findChildViewById(rootView, id);
      if (include_layout == null) {
        break missingId;
      }
      // Bound before the remaining checks, so a later missing view still throws after this nested
      // binding was made.
      ItemMainTitleLayoutBinding includeLayout = ItemMainTitleLayoutBinding.bind(include_layout);

      id = R.id.running_stop_pb;
      RunRoundProgressBar runningStopPb = ViewBindings.findChildViewById(rootView, id);
      if (runningStopPb == null) {
        break missingId;
      }

      id = R.id.stop_layout;
      RopeStopButtonRelativeLayout stopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopLayout == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // text1, text2 and text3 are passed in lookup order, matching the constructor's parameter
      // order.
      return new ActivityRopeExerciseingFreedomBinding((ConstraintLayout) rootView, includeLayout,
          runningStopPb, stopLayout, text1, text2, text3, tvEnergy, tvNum, tvTime);
    }
    // For a missing tv_num, id equals R.id.tv_num here, and the message ends with its full name in
    // the form package:id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
