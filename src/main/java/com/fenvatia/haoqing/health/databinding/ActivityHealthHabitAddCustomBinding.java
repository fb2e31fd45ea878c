/*
 * Gives typed access to the views of the activity_health_habit_add_custom layout: a text input, a
 * list, a title view and a save text. inflate loads the layout and passes its root to bind. bind
 * finds each child by id, throws a NullPointerException naming the first absent id, and otherwise
 * casts the root to LinearLayout for getRoot.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityHealthHabitAddCustomBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout only after all four lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edHabitName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvSave;

  private ActivityHealthHabitAddCustomBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edHabitName, @NonNull RecyclerView recyclerView,
      @NonNull CustomTitleView titleView, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.edHabitName = edHabitName;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthHabitAddCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthHabitAddCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent shape the root's layout params
    // while inflate still returns the layout root. Attaching, when asked for, is done by addView,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_health_habit_add_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthHabitAddCustomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and a null result breaks out with id still set. If both
    // ed_habit_name and tv_save are absent, the message names ed_habit_name.
    missingId: {
      id = R.id.ed_habit_name;
      EditText edHabitName = ViewBindings.findChildViewById(rootView, id);
      if (edHabitName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityHealthHabitAddCustomBinding((LinearLayout) rootView, edHabitName,
          recyclerView, titleView, tvSave);
    }
    // getResourceName yields the full form "package:id/name" used in the exception text, such as
    // one ending in ":id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
