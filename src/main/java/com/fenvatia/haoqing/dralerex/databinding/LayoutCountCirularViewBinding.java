/*
 * Holds typed references to the views of the layout_count_cirular_view layout. inflate builds the
 * view tree, optionally adds it to a parent and passes it to bind. bind finds four required
 * descendants by ID and hands them, with the root, to the private constructor. Every field is
 * final, so a binding keeps pointing at the views it was built from, and bind throws rather than
 * return one with a view missing.
 */
package com.fenvatia.haoqing.dralerex.databinding;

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
import com.fenvatia.haoqing.dralerex.main.train.views.CircularView;

public final class LayoutCountCirularViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView countCircularCountTargetCompleteImg;

  @NonNull
  public final TextView countCircularCountTargetDescription;

  @NonNull
  public final TextView countCircularCountTv;

  @NonNull
  public final CircularView countCircularView;

  private LayoutCountCirularViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView countCircularCountTargetCompleteImg,
      @NonNull TextView countCircularCountTargetDescription,
      @NonNull TextView countCircularCountTv, @NonNull CircularView countCircularView) {
    this.rootView = rootView;
    this.countCircularCountTargetCompleteImg = countCircularCountTargetCompleteImg;
    this.countCircularCountTargetDescription = countCircularCountTargetDescription;
    this.countCircularCountTv = countCircularCountTv;
    this.countCircularView = countCircularView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountCirularViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountCirularViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root, and attaching is
    // always false here. Attaching is done by hand below, so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_count_cirular_view, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountCirularViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so when one returns null the break leaves id holding that view's
    // ID for the error below. The search stops at the first view not found.
    missingId: {
      id = R.id.count_circular_count_target_complete_img;
      ImageView countCircularCountTargetCompleteImg = ViewBindings.findChildViewById(rootView, id);
      if (countCircularCountTargetCompleteImg == null) {
        break missingId;
      }

      id = R.id.count_circular_count_target_description;
      TextView countCircularCountTargetDescription = ViewBindings.findChildViewById(rootView, id);
      if (countCircularCountTargetDescription == null) {
        break missingId;
      }

      id = R.id.count_circular_count_tv;
      TextView countCircularCountTv = ViewBindings.findChildViewById(rootView, id);
      if (countCircularCountTv == null) {
        break missingId;
      }

      id = R.id.count_circular_view;
      CircularView countCircularView = ViewBindings.findChildViewById(rootView, id);
      if (countCircularView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is given a root that is not a
      // ConstraintLayout.
      return new LayoutCountCirularViewBinding((ConstraintLayout) rootView,
          countCircularCountTargetCompleteImg, countCircularCountTargetDescription,
          countCircularCountTv, countCircularView);
    }
    // getResourceName turns the integer ID into its full resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
