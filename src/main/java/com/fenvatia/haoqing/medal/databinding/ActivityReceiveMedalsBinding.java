/*
 * Holds typed references to the views of the activity_receive_medals layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind. bind looks up three child ids in a fixed order
 * and throws, naming the first one missing. contentBg is never looked up; it is the root cast to
 * FrameLayout, so it and getRoot refer to the same view.
 */
package com.fenvatia.haoqing.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.medal.library.SpeedRecyclerView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ActivityReceiveMedalsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, so any change made through it acts on the whole layout
   * root.
   */
  @NonNull
  public final FrameLayout contentBg;

  @NonNull
  public final GeneralRoundConstraintLayout habitView;

  @NonNull
  public final SpeedRecyclerView recyclerView;

  @NonNull
  public final TextView tvMedalGetNum;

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
    // The root is inflated without being attached. Only attachToParent true adds it to parent, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_receive_medals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveMedalsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when every id is present.
      FrameLayout contentBg = (FrameLayout) rootView;

      // Each id is stored before its lookup so that a break reports exactly the view that was
      // absent.
      id = R.id.habit_view;
      GeneralRoundConstraintLayout habitView = ViewBindings.findChildViewById(rootView, id);
      if (habitView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SpeedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_medal_get_num;
      TextView tvMedalGetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalGetNum == null) {
        break missingId;
      }

      return new ActivityReceiveMedalsBinding((FrameLayout) rootView, contentBg, habitView,
          recyclerView, tvMedalGetNum);
    }
    // Resolves the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
