/*
 * Holds final references to four views of a layout rooted at a ConstraintLayout: an ImageView, two
 * TextViews and a CircularView from the train views package. The inflate overloads produce the
 * tree, attach it only on request, and pass it to bind, which looks up the four ids in a fixed
 * order and constructs the holder only when all are present. The first missing id is reported by
 * resource name through a NullPointerException, and a root of any type other than ConstraintLayout
 * fails at the cast.
 */
package com.fenvatia.haoqing.base.view.databinding;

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

public final class RopeCommonCountCircularViewLayoutBinding implements ViewBinding {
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

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private RopeCommonCountCircularViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView countCircularCountTargetCompleteImg,
      @NonNull TextView countCircularCountTargetDescription, @NonNull TextView countCircularCountTv,
      @NonNull CircularView countCircularView) {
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
  public static RopeCommonCountCircularViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no layout params from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeCommonCountCircularViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the new root rather than the parent; the parent, if
    // any, only provides layout params here.
    View root = inflater.inflate(R.layout.rope_common_count_circular_view_layout, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeCommonCountCircularViewLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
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

      // If both count_circular_count_tv and count_circular_view are missing, the block exits at
      // count_circular_count_tv and only that id is named.
      return new RopeCommonCountCircularViewLayoutBinding((ConstraintLayout) rootView,
          countCircularCountTargetCompleteImg, countCircularCountTargetDescription,
          countCircularCountTv, countCircularView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
