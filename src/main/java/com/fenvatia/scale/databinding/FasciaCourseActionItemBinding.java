/*
 * Binds the fascia_course_action_item layout, whose root is a ConstraintLayout, to four typed
 * child views: two ImageDraweeView images and two TextViews. The inflate overloads create the
 * layout and pass the root to bind. bind looks up each child by id and constructs the binding only
 * when all four exist. Otherwise it throws NullPointerException with the resource name of the
 * first missing id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class FasciaCourseActionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCover;

  /**
   * Filled from the view with id iv_fascia_gun_header, not from an id that matches this field's
   * name.
   */
  @NonNull
  public final ImageDraweeView ivGardaNiaHeader;

  @NonNull
  public final TextView tvActionDuration;

  @NonNull
  public final TextView tvActionName;

  private FasciaCourseActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCover, @NonNull ImageDraweeView ivGardaNiaHeader,
      @NonNull TextView tvActionDuration, @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivGardaNiaHeader = ivGardaNiaHeader;
    this.tvActionDuration = tvActionDuration;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FasciaCourseActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FasciaCourseActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself. parent, if given, supplies layout
    // parameters, and it is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fascia_course_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FasciaCourseActionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_fascia_gun_header;
      ImageDraweeView ivGardaNiaHeader = rootView.findViewById(id);
      if (ivGardaNiaHeader == null) {
        break missingId;
      }

      id = R.id.tv_action_duration;
      TextView tvActionDuration = rootView.findViewById(id);
      if (tvActionDuration == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout passes all lookups and
      // then fails with ClassCastException.
      return new FasciaCourseActionItemBinding((ConstraintLayout) rootView, ivCover,
          ivGardaNiaHeader, tvActionDuration, tvActionName);
    }
    // Example: without tv_action_duration, the two image lookups succeed and id holds
    // R.id.tv_action_duration. tv_action_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
