/*
 * Binds the counting-circle layout, whose root is a ConstraintLayout, to typed fields for an
 * image, two text views and a CircularView. Both inflate methods build the view tree and pass it
 * to bind. bind looks up the four children in order and either returns a complete binding or
 * throws an exception naming the first ID it could not find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.dralerex.main.train.views.CircularView;

public final class LayoutCountCirularViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView countCircularCountTargetCompleteImg;

  @NonNull
  public final TextView countCircularCountTargetDescription;

  @NonNull
  public final TextView countCircularCountTv;

  /**
   * A custom view type from the app's train views package; bind gives it the same null check as
   * the platform widgets.
   */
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
    // With no parent, the root has no container LayoutParams and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountCirularViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than the parent.
    // Attaching, if requested, happens separately on the next lines.
    View root = inflater.inflate(R.layout.layout_count_cirular_view, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountCirularViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup leaves id set to that lookup's ID and jumps to the throw
    // below.
    missingId: {
      id = R.id.count_circular_count_target_complete_img;
      ImageView countCircularCountTargetCompleteImg = rootView.findViewById(id);
      if (countCircularCountTargetCompleteImg == null) {
        break missingId;
      }

      id = R.id.count_circular_count_target_description;
      TextView countCircularCountTargetDescription = rootView.findViewById(id);
      if (countCircularCountTargetDescription == null) {
        break missingId;
      }

      id = R.id.count_circular_count_tv;
      TextView countCircularCountTv = rootView.findViewById(id);
      if (countCircularCountTv == null) {
        break missingId;
      }

      id = R.id.count_circular_view;
      // The result is typed CircularView, so the view with this ID must be that class or a
      // subclass; otherwise the assignment throws ClassCastException.
      CircularView countCircularView = rootView.findViewById(id);
      if (countCircularView == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout for this cast to succeed.
      return new LayoutCountCirularViewBinding((ConstraintLayout) rootView,
          countCircularCountTargetCompleteImg, countCircularCountTargetDescription,
          countCircularCountTv, countCircularView);
    }
    // The resource name reported is that of the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
