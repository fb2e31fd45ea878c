/*
 * Binds the fascia_course_action_item layout, a ConstraintLayout root with two ImageDraweeView
 * images and two TextViews. inflate creates the view tree and passes it to bind, which resolves
 * each child by id in turn. An instance exists only when all four are present; otherwise a
 * NullPointerException names the first id not found.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class FasciaCourseActionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCover;

  /**
   * This field is filled from the view whose id is iv_fascia_gun_header. Layout edits must keep
   * that id, not one that matches the field name.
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
    // With a null parent, as from the one-argument overload, the layout_ attributes on the XML
    // root have no parent to build params from and are not applied.
    View root = inflater.inflate(R.layout.fascia_course_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FasciaCourseActionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cover;
      // ViewBindings.findChildViewById searches the root's children and their descendants, but not
      // the root itself. It returns null rather than throwing, which is why each result is
      // checked.
      ImageDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_fascia_gun_header;
      ImageDraweeView ivGardaNiaHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivGardaNiaHeader == null) {
        break missingId;
      }

      id = R.id.tv_action_duration;
      TextView tvActionDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDuration == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      return new FasciaCourseActionItemBinding((ConstraintLayout) rootView, ivCover,
          ivGardaNiaHeader, tvActionDuration, tvActionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
