/*
 * Gives typed access to the dialog_long_course_progress layout, whose GeneralRoundConstraintLayout
 * root contains one required TextView. bind is the only way to create an instance and throws a
 * NullPointerException naming tv_seek_progress when that view is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class DialogLongCourseProgressBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView tvSeekProgress;

  private DialogLongCourseProgressBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull TextView tvSeekProgress) {
    this.rootView = rootView;
    this.tvSeekProgress = tvSeekProgress;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    // Returns the same root passed to bind, typed as GeneralRoundConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogLongCourseProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLongCourseProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the GeneralRoundConstraintLayout root that bind
    // casts; the manual addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_long_course_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLongCourseProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_seek_progress;
      TextView tvSeekProgress = rootView.findViewById(id);
      if (tvSeekProgress == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a GeneralRoundConstraintLayout.
      return new DialogLongCourseProgressBinding((GeneralRoundConstraintLayout) rootView,
          tvSeekProgress);
    }
    // With a single lookup, the only id that can reach this point is tv_seek_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
