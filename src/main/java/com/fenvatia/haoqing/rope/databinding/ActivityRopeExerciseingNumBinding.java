/*
 * Binds the views of the activity_rope_exerciseing_num layout to typed final fields. inflate
 * creates the tree from that resource and passes its root to bind; callers holding an inflated
 * root can call bind themselves. bind looks up nine children in a fixed order, including a
 * CountCircularView target, and builds the object through the private constructor only if every
 * one is found. Otherwise it throws a NullPointerException naming the first id that was missing.
 * The instance keeps only these view references and no other state.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.fenvatia.haoqing.ui.view.rope.CountCircularView;

public final class ActivityRopeExerciseingNumBinding implements ViewBinding {
  /**
   * Root of the tree, private and handed out only by getRoot; bind requires it to be a
   * ConstraintLayout because it casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding obtained from the included view; its children are reached through it.
   */
  @NonNull
  public final ItemMainTitleLayoutBinding includeLayout;

  @NonNull
  public final RelativeLayout ropeActionLayout;

  /**
   * Filled from the child with id rope_train_info_layout.
   */
  @NonNull
  public final LinearLayout ralviVoInfoLayout;

  /**
   * A CountCircularView found at id ropev1_train_count_mode_target_layout, where the time-based
   * layouts in this package hold a TimeCircularView instead.
   */
  @NonNull
  public final CountCircularView ropev1TrainCountModeTargetLayout;

  @NonNull
  public final RunRoundProgressBar runningStopPb;

  @NonNull
  public final RopeStopButtonRelativeLayout stopLayout;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Called only from bind, after each lookup returned a view, so no field is ever null.
   */
  private ActivityRopeExerciseingNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMainTitleLayoutBinding includeLayout, @NonNull RelativeLayout ropeActionLayout,
      @NonNull LinearLayout ralviVoInfoLayout,
      @NonNull CountCircularView ropev1TrainCountModeTargetLayout,
      @NonNull RunRoundProgressBar runningStopPb, @NonNull RopeStopButtonRelativeLayout stopLayout,
      @NonNull TextView tvEnergy, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.ropeActionLayout = ropeActionLayout;
    this.ralviVoInfoLayout = ralviVoInfoLayout;
    this.ropev1TrainCountModeTargetLayout = ropev1TrainCountModeTargetLayout;
    this.runningStopPb = runningStopPb;
    this.stopLayout = stopLayout;
    this.tvEnergy = tvEnergy;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is neither attached nor
   * given parent layout parameters.
   */
  @NonNull
  public static ActivityRopeExerciseingNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is invoked on it.
   */
  @NonNull
  public static ActivityRopeExerciseingNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false so that it returns the layout root itself; the parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_rope_exerciseing_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeExerciseingNumBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its id.
    int id;
    // The order of the lookups below decides which id is reported when more than one view is
    // absent.
    missingId: {
      id = R.id.include_layout;
      View include_layout = ViewBindings.findChildViewById(rootView, id);
      if (include_layout == null) {
        break missingId;
      }
      // This runs before the later lookups, so the nested binding exists even if a later check
      // then fails.
      ItemMainTitleLayoutBinding includeLayout = ItemMainTitleLayoutBinding.bind(include_layout);

      id = R.id.rope_action_Layout;
      RelativeLayout ropeActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropeActionLayout == null) {
        break missingId;
      }

      id = R.id.rope_train_info_layout;
      LinearLayout ralviVoInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ralviVoInfoLayout == null) {
        break missingId;
      }

      id = R.id.ropev1_train_count_mode_target_layout;
      CountCircularView ropev1TrainCountModeTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropev1TrainCountModeTargetLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root passed in is not a ConstraintLayout.
      return new ActivityRopeExerciseingNumBinding((ConstraintLayout) rootView, includeLayout,
          ropeActionLayout, ralviVoInfoLayout, ropev1TrainCountModeTargetLayout, runningStopPb,
          stopLayout, tvEnergy, tvTime, tvType);
    }
    // id was last set to the missing view's id. For example, if tv_energy is absent, the message
    // ends with a name of the form package:id/tv_energy rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
