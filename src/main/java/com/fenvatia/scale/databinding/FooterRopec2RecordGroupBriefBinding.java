/*
 * Binds the brief footer of a record group, exposing a down arrow and an up arrow inside a
 * ConstraintLayout root. Inflating goes through bind, which finds both arrows by ID or throws with
 * the name of the first ID it could not find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class FooterRopec2RecordGroupBriefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The down and up arrows are two separate views, so the caller decides which one is visible at a
   * time.
   */
  @NonNull
  public final ImageView briefArrowDown;

  @NonNull
  public final ImageView briefArrowUp;

  private FooterRopec2RecordGroupBriefBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView briefArrowDown, @NonNull ImageView briefArrowUp) {
    this.rootView = rootView;
    this.briefArrowDown = briefArrowDown;
    this.briefArrowUp = briefArrowUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterRopec2RecordGroupBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterRopec2RecordGroupBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the root to the parent by hand if asked; a
    // null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.footer_ropec2_record_group_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterRopec2RecordGroupBriefBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The down arrow is looked up first, so if both arrows are missing, only brief_arrow_down is
      // named in the exception.
      id = R.id.brief_arrow_down;
      ImageView briefArrowDown = rootView.findViewById(id);
      if (briefArrowDown == null) {
        break missingId;
      }

      id = R.id.brief_arrow_up;
      ImageView briefArrowUp = rootView.findViewById(id);
      if (briefArrowUp == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is applied only after both arrows have been found.
      return new FooterRopec2RecordGroupBriefBinding((ConstraintLayout) rootView, briefArrowDown,
          briefArrowUp);
    }
    // After a break, id still holds the ID that failed, and it is converted to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
