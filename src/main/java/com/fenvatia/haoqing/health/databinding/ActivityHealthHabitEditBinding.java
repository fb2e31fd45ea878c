/*
 * Gives typed access to the views of the activity_health_habit_edit layout: a title view, two text
 * labels and two NoScrollRecyclerView lists. inflate loads the layout and passes its root to bind.
 * bind finds each child by id, throws a NullPointerException naming the first missing id, and
 * otherwise casts the root to ConstraintLayout for getRoot.
 */
package com.fenvatia.haoqing.health.databinding;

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
import com.fenvatia.haoqing.health.view.NoScrollRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityHealthHabitEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both list fields are NoScrollRecyclerView. bind assigns each lookup to that type, so a view
   * with this id of any other type, even a plain RecyclerView, throws ClassCastException rather
   * than the missing-id error.
   */
  @NonNull
  public final NoScrollRecyclerView rvMyHabit;

  @NonNull
  public final NoScrollRecyclerView rvOtherHabit;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvMyHabit;

  @NonNull
  public final TextView tvOtherHabit;

  private ActivityHealthHabitEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoScrollRecyclerView rvMyHabit, @NonNull NoScrollRecyclerView rvOtherHabit,
      @NonNull CustomTitleView titleLayout, @NonNull TextView tvMyHabit,
      @NonNull TextView tvOtherHabit) {
    this.rootView = rootView;
    this.rvMyHabit = rvMyHabit;
    this.rvOtherHabit = rvOtherHabit;
    this.titleLayout = titleLayout;
    this.tvMyHabit = tvMyHabit;
    this.tvOtherHabit = tvOtherHabit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthHabitEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthHabitEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind. A given parent only
    // supplies layout params, and addView attaches the root when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_health_habit_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthHabitEditBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still holding the failed id. The constructor runs only
    // if all five children are found.
    missingId: {
      id = R.id.rv_my_habit;
      NoScrollRecyclerView rvMyHabit = ViewBindings.findChildViewById(rootView, id);
      if (rvMyHabit == null) {
        break missingId;
      }

      id = R.id.rv_other_habit;
      NoScrollRecyclerView rvOtherHabit = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherHabit == null) {
        break missingId;
      }

      // The title_layout id is also used by the drink settings layout. R.id values are shared
      // across the app's layouts, and each bind searches only under the root it is given.
      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_habit;
      TextView tvMyHabit = ViewBindings.findChildViewById(rootView, id);
      if (tvMyHabit == null) {
        break missingId;
      }

      id = R.id.tv_other_habit;
      TextView tvOtherHabit = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherHabit == null) {
        break missingId;
      }

      return new ActivityHealthHabitEditBinding((ConstraintLayout) rootView, rvMyHabit,
          rvOtherHabit, titleLayout, tvMyHabit, tvOtherHabit);
    }
    // getResourceName turns the failing id into text such as one ending in ":id/tv_other_habit",
    // which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
