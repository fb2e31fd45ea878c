/*
 * Gives typed access to the two child views of the exercise_home_tab_child layout, whose root is a
 * RelativeLayout. Callers either call inflate, which creates the layout and passes it to bind, or
 * call bind directly on a view that already exists. Both paths reach the private constructor only
 * after every required child has been found, so no field of a returned binding is null.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ExerciseHomeTabChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabIndex;

  @NonNull
  public final TextView tabName;

  private ExerciseHomeTabChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tabIndex, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.tabIndex = tabIndex;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseHomeTabChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseHomeTabChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added afterwards. parent still supplies layout
    // parameters, while attachment follows only the attachToParent flag. Passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.exercise_home_tab_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseHomeTabChildBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. After a break it still names the view that could not be found.
    missingId: {
      id = R.id.tab_index;
      ImageView tabIndex = ViewBindings.findChildViewById(rootView, id);
      if (tabIndex == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      return new ExerciseHomeTabChildBinding((RelativeLayout) rootView, tabIndex, tabName);
    }
    final String missingId =
        rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the missing id, so the error names the absent
    // view rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
