/*
 * Wraps the activity_train_report_new layout, exposing three child views plus a nested binding for
 * an included share report section. Both inflate methods create the view tree detached and pass it
 * to bind. bind finds each child by id in order. It builds the nested
 * LayoutShareTrainReportContentBinding from the train_report_view subtree, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityTrainReportNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final CustomTitleView targetTitle;

  /**
   * Nested binding, not a View; its own views are reached through its fields and its root.
   */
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
    // Parent is used only for layout params; attaching, if asked, is done by the addView call
    // below.
    View root = inflater.inflate(R.layout.activity_train_report_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainReportNewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was
    // missing.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = (FrameLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.target_title;
      CustomTitleView targetTitle = (CustomTitleView) rootView.findViewById(id);
      if (targetTitle == null) {
        break missingId;
      }

      id = R.id.train_report_view;
      // Looked up as a plain View because it is never stored directly; only its nested binding is
      // kept.
      View trainReportView = rootView.findViewById(id);
      if (trainReportView == null) {
        break missingId;
      }
      // The nested bind does its own id checks and can throw for views missing inside the included
      // layout, after this outer check has passed.
      LayoutShareTrainReportContentBinding binding_trainReportView = LayoutShareTrainReportContentBinding.bind(trainReportView);

      return new ActivityTrainReportNewBinding((ConstraintLayout) rootView, ivShare, layoutTitle,
          targetTitle, binding_trainReportView);
    }
    // Reached only through a break, so id is always one of the four ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
