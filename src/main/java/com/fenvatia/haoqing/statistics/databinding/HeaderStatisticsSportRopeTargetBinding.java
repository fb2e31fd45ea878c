/*
 * Binds the header_statistics_sport_rope_target layout: a ConstraintLayout root with six required
 * children. These are a cl_target_noset container, a tv_target_noset text, an iv_target_finish
 * image and three text views for the title and values. inflate builds the view tree and delegates
 * to bind, which resolves each child before constructing the instance, so no field is null once a
 * binding exists.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class HeaderStatisticsSportRopeTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTargetNoset;

  @NonNull
  public final ImageView ivTargetFinish;

  @NonNull
  public final TextView tvTargetNoset;

  @NonNull
  public final TextView tvTargetValue;

  @NonNull
  public final TextView tvTargetValue1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind; its call passes the arguments in the same order as
   * the lookups.
   */
  private HeaderStatisticsSportRopeTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTargetNoset, @NonNull ImageView ivTargetFinish,
      @NonNull TextView tvTargetNoset, @NonNull TextView tvTargetValue,
      @NonNull TextView tvTargetValue1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTargetNoset = clTargetNoset;
    this.ivTargetFinish = ivTargetFinish;
    this.tvTargetNoset = tvTargetNoset;
    this.tvTargetValue = tvTargetValue;
    this.tvTargetValue1 = tvTargetValue1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStatisticsSportRopeTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStatisticsSportRopeTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. If attachToParent is true, the root is added explicitly
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.header_statistics_sport_rope_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStatisticsSportRopeTargetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its search, so a break carries the failing id to the exception
    // below. A missing tv_target_value1, for example, ends the block with id equal to
    // R.id.tv_target_value1, and tv_title is never looked up.
    missingId: {
      id = R.id.cl_target_noset;
      ConstraintLayout clTargetNoset = ViewBindings.findChildViewById(rootView, id);
      if (clTargetNoset == null) {
        break missingId;
      }

      id = R.id.iv_target_finish;
      ImageView ivTargetFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetFinish == null) {
        break missingId;
      }

      id = R.id.tv_target_noset;
      TextView tvTargetNoset = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNoset == null) {
        break missingId;
      }

      id = R.id.tv_target_value;
      TextView tvTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetValue == null) {
        break missingId;
      }

      id = R.id.tv_target_value1;
      TextView tvTargetValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetValue1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new HeaderStatisticsSportRopeTargetBinding((ConstraintLayout) rootView, clTargetNoset,
          ivTargetFinish, tvTargetNoset, tvTargetValue, tvTargetValue1, tvTitle);
    }
    // Reached only through a break; the int id becomes its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
