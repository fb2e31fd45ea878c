/*
 * Binds the receive-medals layout, whose root FrameLayout doubles as contentBg, and exposes a
 * rounded container, a custom recycler and a count text view. bind takes contentBg from the root
 * before any lookup, then resolves the other three children by id in order and throws with the
 * name of the first one missing. The inflate overloads only create the tree and hand it to bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.medal.library.SpeedRecyclerView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ActivityReceiveMedalsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentBg;

  @NonNull
  public final GeneralRoundConstraintLayout habitView;

  @NonNull
  public final SpeedRecyclerView recyclerView;

  @NonNull
  public final TextView tvMedalGetNum;

  /**
   * Private; bind is the single entry point, so rootView and contentBg are always the same
   * FrameLayout object.
   */
  private ActivityReceiveMedalsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentBg, @NonNull GeneralRoundConstraintLayout habitView,
      @NonNull SpeedRecyclerView recyclerView, @NonNull TextView tvMedalGetNum) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.habitView = habitView;
    this.recyclerView = recyclerView;
    this.tvMedalGetNum = tvMedalGetNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveMedalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveMedalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout parameters without adding the
    // view; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_receive_medals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveMedalsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view; it is reported if that view is missing.
    int id;
    missingId: {
      // The root fills this field directly, so it needs no id and cannot cause the error path.
      FrameLayout contentBg = (FrameLayout) rootView;

      id = R.id.habit_view;
      // findViewById searches the root and all its descendants, so these children may sit at any
      // depth in the layout.
      GeneralRoundConstraintLayout habitView = (GeneralRoundConstraintLayout) rootView.findViewById(id);
      if (habitView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SpeedRecyclerView recyclerView = (SpeedRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_medal_get_num;
      TextView tvMedalGetNum = (TextView) rootView.findViewById(id);
      if (tvMedalGetNum == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast and the earlier one to succeed.
      return new ActivityReceiveMedalsBinding((FrameLayout) rootView, contentBg, habitView,
          recyclerView, tvMedalGetNum);
    }
    // id still holds the id of the lookup that returned null, for example tv_medal_get_num if only
    // the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
