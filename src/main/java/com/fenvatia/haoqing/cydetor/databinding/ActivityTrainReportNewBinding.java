/*
 * Gives typed access to the views of the activity_train_report_new layout through public final
 * fields. Both inflate methods create the view tree and pass it to bind, and a caller that already
 * holds an inflated root can call bind directly. bind looks up each required child by ID in field
 * order. The train report child is then handed to LayoutShareTrainReportContentBinding.bind so
 * that its own children are bound as well. If any lookup fails, no binding is built, and a
 * NullPointerException names the missing ID.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityTrainReportNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final CustomTitleView targetTitle;

  @NonNull
  public final LayoutShareTrainReportContentBinding trainReportView;

  private ActivityTrainReportNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShare, @NonNull FrameLayout layoutTitle,
      @NonNull CustomTitleView targetTitle,
      @NonNull LayoutShareTrainReportContentBinding trainReportView) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.layoutTitle = layoutTitle;
    this.targetTitle = targetTitle;
    this.trainReportView = trainReportView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainReportNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainReportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root
    // while attaching stays with the caller; addView below attaches it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_train_report_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainReportNewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that was not found, so the message names the first missing view in lookup
    // order.
    missingId: {
      id = com.fenvatia.scale.R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.target_title;
      CustomTitleView targetTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.train_report_view;
      View trainReportView = ViewBindings.findChildViewById(rootView, id);
      if (trainReportView == null) {
        break missingId;
      }
      // The nested binding runs its own lookups on this child, so a view missing inside the report
      // content fails there, not in this block.
      LayoutShareTrainReportContentBinding binding_trainReportView = LayoutShareTrainReportContentBinding.bind(trainReportView);

      return new ActivityTrainReportNewBinding((ConstraintLayout) rootView, ivShare, layoutTitle,
          targetTitle, binding_trainReportView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
